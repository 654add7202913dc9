/*
 * Adds nothing to BaseObject; it serves only as a distinct type.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class GroupPropertyBean extends BaseObject{
}
