/*
 * Declares no fields of its own and only inherits BaseObject.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class PageBean extends BaseObject {
	private static final long serialVersionUID = 1L;
}
