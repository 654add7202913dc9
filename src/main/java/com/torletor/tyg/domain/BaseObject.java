package com.torletor.tyg.domain;

import java.io.Serializable;

/**
 * 基本的网络接口实体
 * 
 */
public class BaseObject implements Serializable {
	
	/**
	 * 版本ID
	 */
	private static final long serialVersionUID = 1L;

}
