/*
 * Holds one mutable static string, readable and writable from anywhere in the process.
 */
package com.torletor.tyg.wheel;

/**
 * 时间选择轮当前选中的文字
 */
public class Defaults {
	public static String selectedText = "";
}
