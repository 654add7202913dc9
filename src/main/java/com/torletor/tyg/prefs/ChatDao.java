/*
 * Reads and writes chat records in the local SQLite database through DatabaseHelper. It serves
 * three tables: chatcontent holds single messages, while chat and hello share one row layout and
 * therefore share buildChatValues and cursorToChat. Each data method opens the database, runs one
 * insert, query, update or delete, and closes it before returning. Exceptions and other throwables
 * are caught and dropped, so callers see false or an empty list rather than an error.
 */
package com.torletor.tyg.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.bean.ChatContentBean;
import com.torletor.tyg.util2.LogUtils;

import java.util.ArrayList;

public class ChatDao {
	/**
	 * Hands out the database on demand and lives as long as the singleton does.
	 */
	private DatabaseHelper dbHelper;

	/**
	 * Shared by all methods: each call overwrites it with the database it opens and closes it
	 * again before returning, so nothing in it is needed between calls.
	 */
	private SQLiteDatabase database;

	private static ChatDao instance;

	private ChatDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * Created on the first call without locking; later calls ignore their context and return that
	 * first instance.
	 */
	public static ChatDao getInstance(Context context) {
		if (instance == null) {
			instance = new ChatDao(context);
		}
		return instance;
	}

	/**
	 * 添加一条消息
	 * 
	 * @param chatContentBean
	 */
	public boolean insertChatContent(ChatContentBean chatContentBean) {
		// insert returns -1 on failure and a row id from 1 upward on success, so the rowId > 0
		// test maps both a failed insert and a caught exception to false.
		long rowId = 0;
		try {
			database = dbHelper.getWritableDatabase();
			rowId = database.insert(DbConstants.TABLE_CHAT_CONTENT, null,
					buildContentValues(chatContentBean));
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		dbHelper.closeDatabase(database);
		return rowId > 0;
	}

	/**
	 * 获取我和某人的所有消息
	 */
	public ArrayList<ChatContentBean> queryChatContents(String userId,
			String myUserId) {
		ArrayList<ChatContentBean> cList = new ArrayList<ChatContentBean>();
		Cursor cursor = null;
		try {
			database = dbHelper.getWritableDatabase();
			// Matches on the owner and on the other user's id; COLUMN_CONTENT_USER_ID is the same
			// "userId" column as COLUMN_USER_ID. No ORDER BY is given, so rows come back in
			// whatever order SQLite returns them.
			cursor = database.query(DbConstants.TABLE_CHAT_CONTENT, null,
					DbConstants.COLUMN_MY_USER_ID + " = ?" + " and "
							+ DbConstants.COLUMN_CONTENT_USER_ID + " = ?",
					new String[] { myUserId, userId }, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					cList.add(cursorToChatContent(cursor));
				}
			}
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		dbHelper.closeCursorAndDatabase(cursor, database);
		return cList;
	}

	/**
	 * 删除与某人所有消息
	 * 
	 * @param userId
	 * @param myUserId
	 */
	public boolean deleteChatContents(String userId, String myUserId) {
		int rowIds = 0;
		try {
			database = dbHelper.getWritableDatabase();
			// Uses COLUMN_USER_ID where the query above uses COLUMN_CONTENT_USER_ID; both hold
			// "userId", so both match the same rows.
			rowIds = database.delete(DbConstants.TABLE_CHAT_CONTENT,
					DbConstants.COLUMN_MY_USER_ID + " = ?" + " and "
							+ DbConstants.COLUMN_USER_ID + " = ?",
					new String[] { myUserId, userId });

		} catch (Exception e) {
		} catch (Throwable e) {
		}
		dbHelper.closeDatabase(database);
		// rowIds is the number of rows deleted, 0 when none matched or the delete threw.
		LogUtils.error("flag ", "deleteChatFriends----------dev------------"
				+ rowIds);
		return rowIds > 0;

	}

	// 将ChatContentBean的内容转换为ContentValues
	private ContentValues buildContentValues(ChatContentBean chatContentBean) {
		ContentValues values = new ContentValues();
		values.put(DbConstants.COLUMN_CONTENT_USER_ID,
				chatContentBean.getUser_Id());
		values.put(DbConstants.COLUMN_CONTENT_ICON, chatContentBean.getIcon());
		values.put(DbConstants.COLUMN_CONTENT_NAME, chatContentBean.getName());
		values.put(DbConstants.COLUMN_CONTENT_TIME, chatContentBean.getTime());
		// The bean's type goes into the orientation column and cursorToChatContent reads it back
		// with setType, so the two mappings have to change together.
		values.put(DbConstants.COLUMN_ORIENTATION, chatContentBean.getType());
		values.put(DbConstants.COLUMN_CONTENT_TEXT,
				chatContentBean.getContent());
		values.put(DbConstants.COLUMN_MY_USER_ID, chatContentBean.getMyUserId());
		return values;
	}

	// 将Cursor里的内容初始化一个ChatContentBean 对象
	private ChatContentBean cursorToChatContent(Cursor cursor) {
		ChatContentBean chatContent = new ChatContentBean();
		// getColumnIndex returns -1 for a missing column and getString then throws; inside the
		// query loop that ends the loop, and the list built so far is returned.
		chatContent.setUser_Id(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_CONTENT_USER_ID)));
		chatContent.setName(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_CONTENT_NAME)));
		chatContent.setTime(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_CONTENT_TIME)));
		chatContent.setType(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_ORIENTATION)));
		chatContent.setIcon(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_CONTENT_ICON)));
		chatContent.setContent(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_CONTENT_TEXT)));
		chatContent.setMyUserId(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_MY_USER_ID)));
		return chatContent;
	}

	// 向chat表中添加一个聊天
	public boolean insertChat(ChatBean chatBean) {
		long rowId = 0;
		try {
			database = dbHelper.getWritableDatabase();
			// The schema has no unique constraint on myUserId and userId, so inserting the same
			// pair twice stores two rows, and updateChat and deleteChats then act on both.
			rowId = database.insert(DbConstants.TABLE_CHAT, null,
					buildChatValues(chatBean));
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		dbHelper.closeDatabase(database);
		return rowId > 0;
	}

	/**
	 * 获取我的所有聊天，按时间倒序
	 */
	public ArrayList<ChatBean> queryChats(String myUserId) {
		ArrayList<ChatBean> cList = new ArrayList<ChatBean>();
		Cursor cursor = null;
		try {
			// Opens read-only here, unlike every other method in this class, which opens for
			// writing.
			database = dbHelper.getReadableDatabase();
			// time is a text column, so the descending order compares strings character by
			// character: "9" sorts ahead of "10".
			cursor = database.query(DbConstants.TABLE_CHAT, null,
					DbConstants.COLUMN_MY_USER_ID + "= ?",
					new String[] { myUserId }, null, null,
					DbConstants.COLUMN_TIME + " desc");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					cList.add(cursorToChat(cursor));
				}
			}
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		dbHelper.closeCursorAndDatabase(cursor, database);
		return cList;
	}

	// 删除与某人的聊天
	public boolean deleteChats(String userId, String myUserId) {
		int rowId = 0;
		try {
			database = dbHelper.getWritableDatabase();
			rowId = database.delete(DbConstants.TABLE_CHAT,
					DbConstants.COLUMN_MY_USER_ID + " = ?" + " and "
							+ DbConstants.COLUMN_USER_ID + " = ?",
					new String[] { myUserId, userId });

		} catch (Exception e) {
		} catch (Throwable e) {
		}
		dbHelper.closeDatabase(database);
		LogUtils.error("flag ", "deleteChatFriends----------dev------------"
				+ rowId);
		return rowId > 0;

	}

	// 更新
	public boolean updateChat(ChatBean chatBean) {
		int rowId = 0;
		try {
			database = dbHelper.getWritableDatabase();
			// Rewrites every column, userId and myUserId included, from the bean on each row
			// matching the bean's own myUserId and userId; it returns false when no row matched or
			// the update threw.
			rowId = database.update(DbConstants.TABLE_CHAT,
					buildChatValues(chatBean), DbConstants.COLUMN_MY_USER_ID
							+ " = ?" + " and " + DbConstants.COLUMN_USER_ID
							+ " = ?", new String[] { chatBean.getMyUserId(),
							chatBean.getUserId() });
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		dbHelper.closeDatabase(database);
		return rowId > 0;
	}

	/**
	 * 判断某个用户是否存在
	 * 
	 * @param userId
	 * @param myUserId
	 */
	public boolean existsChat(String userId, String myUserId) {
		Cursor cursor = null;
		boolean isExists = false;
		try {
			database = dbHelper.getWritableDatabase();
			cursor = database.query(DbConstants.TABLE_CHAT, null,
					DbConstants.COLUMN_MY_USER_ID + " = ?" + " and "
							+ DbConstants.COLUMN_USER_ID + "= ?",
					new String[] { myUserId, userId }, null, null, null);
			if (cursor != null) {
				// No projection is given, so column 0 is _id, the first column in the create
				// statement. With no matching row moveToFirst returns false, getLong throws and
				// the catch yields false; with a match, autoincrement ids start at 1, so the test
				// is true.
				cursor.moveToFirst();
				isExists = cursor.getLong(0) > 0;
			}
		} catch (Exception e) {
			isExists = false;
		} catch (Throwable e) {
			isExists = false;
		}
		dbHelper.closeCursorAndDatabase(cursor, database);
		return isExists;
	}

	/**
	 * 向hello表中添加一个好友
	 * 
	 * @param friend
	 */
	public boolean insertHelloFriend(ChatBean friend) {
		long rowId = 0;
		try {
			database = dbHelper.getWritableDatabase();
			// hello rows use the chat row layout, so the same ChatBean mapping serves both tables.
			rowId = database.insert(DbConstants.TABLE_HELLO, null,
					buildChatValues(friend));
		} catch (Exception e) {
			e.printStackTrace();
			rowId = 0;
		} catch (Throwable e) {
		}
		dbHelper.closeDatabase(database);
		LogUtils.error("flag ", "addHelloFriends----------dev------------"
				+ rowId);
		return rowId > 0;
	}

	public ArrayList<ChatBean> queryHelloFriends(String myUserId) {
		ArrayList<ChatBean> cList = new ArrayList<ChatBean>();
		Cursor cursor = null;
		try {
			database = dbHelper.getWritableDatabase();
			cursor = database.query(DbConstants.TABLE_HELLO, null,
					DbConstants.COLUMN_MY_USER_ID + "= ?",
					new String[] { myUserId }, null, null,
					DbConstants.COLUMN_TIME + " desc");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					cList.add(cursorToChat(cursor));
				}
			}
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		// Logs the size before closing; a failed query logs 0 or the count read so far.
		LogUtils.error("flag ",
				"searchAllHelloFriends-----------cList-----dev------"
						+ cList.size());
		dbHelper.closeCursorAndDatabase(cursor, database);
		return cList;
	}

	// 删除某个hello好友
	public boolean deleteHelloFriends(String userId, String myUserId) {
		int rowId = 0;
		try {
			database = dbHelper.getWritableDatabase();
			rowId = database.delete(DbConstants.TABLE_HELLO,
					DbConstants.COLUMN_MY_USER_ID + " = ?" + " and "
							+ DbConstants.COLUMN_USER_ID + " = ?",
					new String[] { myUserId, userId });

		} catch (Exception e) {
		} catch (Throwable e) {
		}
		dbHelper.closeDatabase(database);
		LogUtils.error("flag ", "deleteHelloFriends----------dev---------"
				+ rowId);
		return rowId > 0;

	}

	public boolean updateHelloFriend(ChatBean chatBean) {
		int rowId = 0;
		try {
			database = dbHelper.getWritableDatabase();
			// Same match and full overwrite rule as updateChat, applied to the hello table.
			rowId = database.update(DbConstants.TABLE_HELLO,
					buildChatValues(chatBean), DbConstants.COLUMN_MY_USER_ID
							+ " = ?" + " and " + DbConstants.COLUMN_USER_ID
							+ " = ?", new String[] { chatBean.getMyUserId(),
							chatBean.getUserId() });
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		dbHelper.closeDatabase(database);
		LogUtils.error("flag ", "updateHelloFriends-------dev---------------"
				+ rowId);
		return rowId > 0;
	}

	public boolean existsHelloFriend(String userId, String myUserId) {
		Cursor cursor = null;
		boolean isExists = false;
		try {
			database = dbHelper.getWritableDatabase();
			cursor = database.query(DbConstants.TABLE_HELLO, null,
					DbConstants.COLUMN_MY_USER_ID + " = ?" + " and "
							+ DbConstants.COLUMN_USER_ID + "= ?",
					new String[] { myUserId, userId }, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				// Same first-row _id test as existsChat: no match makes getLong throw, which ends
				// as false.
				isExists = cursor.getLong(0) > 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isExists = false;
		} catch (Throwable e) {
			isExists = false;
		}
		dbHelper.closeCursorAndDatabase(cursor, database);
		LogUtils.error("flag ", isExists + "----------------------dev");
		return isExists;
	}

	// 将ChatBean的内容转换为ContentValues
	private ContentValues buildChatValues(ChatBean chatBean) {
		// COLUMN_ID is left out so SQLite assigns the autoincrement key on insert, and an update
		// keeps the existing key.
		ContentValues values = new ContentValues();
		values.put(DbConstants.COLUMN_USER_ID, chatBean.getUserId());
		values.put(DbConstants.COLUMN_ICON, chatBean.getImgUrl());
		values.put(DbConstants.COLUMN_NAME, chatBean.getName());
		values.put(DbConstants.COLUMN_TIME, chatBean.getLastTime());
		values.put(DbConstants.COLUMN_CONTENT, chatBean.getLastMsg());
		values.put(DbConstants.COLUMN_MY_USER_ID, chatBean.getMyUserId());
		return values;
	}

	// 将Cursor里的内容初始化一个ChatBean 对象
	private ChatBean cursorToChat(Cursor cursor) {
		// Reads back every column buildChatValues writes; _id is not read, so a ChatBean carries
		// no row id.
		ChatBean chat = new ChatBean();
		chat.setUserId(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_USER_ID)));
		chat.setImgUrl(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_ICON)));
		chat.setLastMsg(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_CONTENT)));
		chat.setLastTime(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_TIME)));
		chat.setName(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_NAME)));
		chat.setMyUserId(cursor.getString(cursor
				.getColumnIndex(DbConstants.COLUMN_MY_USER_ID)));
		return chat;
	}
}
