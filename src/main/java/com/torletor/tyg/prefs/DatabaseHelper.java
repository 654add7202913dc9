/*
 * Creates and opens the local SQLite file used by ChatDao and defines the chat, hello and
 * chatcontent tables in one transaction. Android calls onCreate the first time the file is opened
 * and onUpgrade when version rises above the stored one. Table creation uses "if not exists", so
 * running it again keeps existing tables and their rows.
 */
package com.torletor.tyg.prefs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*
 * This class extends SQLiteOpenHelper, manages the SQLite database with the
 * chat, hello and chatcontent tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Passed to SQLiteOpenHelper; raising it makes Android call onUpgrade with the stored value as
	 * oldVersion.
	 */
	private static int version = 1;// 数据库版本

	private static final String DATABASE_NAME = "tuyugu.db";// 数据库名字,在data/data目录下

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion > newVersion) {
			dropTables(db);
			createTables(db);
			return;
		}
		// From version 1 nothing changes; from any other stored version the question table is
		// dropped and the three tables are created only if missing, so chat data is kept.
		switch (oldVersion) {
		case 1:
			break;
		default:
			dropTables(db);
			createTables(db);
			break;
		}
	}

	private void createTables(SQLiteDatabase db) {
		if (db != null) {
			try {
				// If any statement throws, endTransaction runs without setTransactionSuccessful,
				// so none of the three tables is created and the exception propagates.
				db.beginTransaction();
				// 聊天列表表
				db.execSQL("create table if not exists chat("
						+ DbConstants.COLUMN_ID
						+ " integer primary key autoincrement,"
						+ DbConstants.COLUMN_USER_ID + " text,"
						+ DbConstants.COLUMN_ICON + " text,"
						+ DbConstants.COLUMN_NAME + " text,"
						+ DbConstants.COLUMN_TIME + " text,"
						+ DbConstants.COLUMN_CONTENT + " text,"
						+ DbConstants.COLUMN_MY_USER_ID + " text)");
				// hello表
				db.execSQL("create table if not exists hello("
						+ DbConstants.COLUMN_ID
						+ " integer primary key autoincrement,"
						+ DbConstants.COLUMN_USER_ID + " text,"
						+ DbConstants.COLUMN_ICON + " text,"
						+ DbConstants.COLUMN_NAME + " text,"
						+ DbConstants.COLUMN_TIME + " text,"
						+ DbConstants.COLUMN_CONTENT + " text,"
						+ DbConstants.COLUMN_MY_USER_ID + " text)");
				//该userId不是userId本人
				// 聊天内容的表
				db.execSQL("create table if not exists chatcontent("
						+ DbConstants.COLUMN_ID
						+ " integer primary key autoincrement,"
						+ DbConstants.COLUMN_USER_ID + " text,"
						+ DbConstants.COLUMN_ICON + " text,"
						+ DbConstants.COLUMN_NAME + " text,"
						+ DbConstants.COLUMN_TIME + " text,"
						+ DbConstants.COLUMN_CONTENT + " text,"
						+ DbConstants.COLUMN_ORIENTATION + ","
						+ DbConstants.COLUMN_MY_USER_ID + " text)");

				db.setTransactionSuccessful();
			} finally {
				if (db != null)
					db.endTransaction();
			}
		}
	}

	private void dropTables(SQLiteDatabase db) {
		if (db != null) {
			try {
				db.beginTransaction();
				db.execSQL("DROP TABLE IF EXISTS question");
				db.setTransactionSuccessful();
			} finally {
				if (db != null)
					db.endTransaction();
			}
		}
	}

	/**
	 * Closing ends the connection SQLiteOpenHelper keeps, so the next getWritableDatabase or
	 * getReadableDatabase call opens a new one.
	 */
	public void closeDatabase(SQLiteDatabase database) {
		if (database != null)
			database.close();
	}

	public void closeCursorAndDatabase(Cursor cursor, SQLiteDatabase database) {
		if (cursor != null && !cursor.isClosed())
			cursor.close();
		if (database != null)
			database.close();
	}
}
