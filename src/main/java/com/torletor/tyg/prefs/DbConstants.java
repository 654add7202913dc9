/*
 * Table and column names shared by DatabaseHelper's create statements and ChatDao's queries. The
 * COLUMN_CONTENT_* names repeat the plain column strings because chatcontent reuses the chat
 * table's column names.
 */
package com.torletor.tyg.prefs;

public class DbConstants {

	public static String TABLE_CHAT = "chat";
	
	public static String TABLE_HELLO = "hello";
	
	 public static String TABLE_CHAT_CONTENT = "chatcontent";
	
	 public static  String COLUMN_USER_ID = "userId";
	
	public static String COLUMN_ICON = "icon";
	
	public static String COLUMN_NAME = "name";
	
	public static String  COLUMN_TIME= "time";
	
	public static String COLUMN_CONTENT = "content";
	
	public static String COLUMN_CONTENT_USER_ID = "userId";
	
	public static String COLUMN_CONTENT_ICON = "icon";
	
	public static String COLUMN_CONTENT_NAME = "name";
	
	public static String  COLUMN_CONTENT_TIME= "time";
	
	public static String COLUMN_CONTENT_TEXT = "content";
	
	/**
	 * Holds the message's type value.
	 */
	public static String COLUMN_ORIENTATION="orientation";
	
	public static String COLUMN_MY_USER_ID ="myUserId";
	
	public static String COLUMN_ID = "_id";
	
}
