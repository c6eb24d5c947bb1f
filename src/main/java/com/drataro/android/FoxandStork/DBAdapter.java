/*
 * Wraps one table of a SQLite database file through SQLiteOpenHelper; the create statement given
 * to the constructor runs only when the file is first created. open must come before selectTable,
 * truncateCURTable or insertTable, because db stays null until then. close releases the last
 * cursor and the helper.
 */
package com.drataro.android.FoxandStork;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter {
	private static final String DATABASE_NAME = "foxandstork.db";
	private static final int DATABASE_VERSION = 1;
	private final String createSql;
	private final String table;
	private final DatabaseHelper helper;
	private SQLiteDatabase db;
	/**
	 * Holds only the latest result of selectTable, which is the one close releases.
	 */
	private Cursor cursor;

	public DBAdapter(Context context, String createSql, String table) {
		this.createSql = createSql;
		this.table = table;
		helper = new DatabaseHelper(context);
	}

	private class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(createSql);
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public void open() {
		// On first use this creates the file and calls onCreate with createSql.
		db = helper.getWritableDatabase();
	}

	public void close() {
		if (cursor != null) {
			cursor.close();
		}
		helper.close();
	}

	public Cursor selectTable(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
		cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
		return cursor;
	}

	public void truncateCURTable() {
		// A null where clause deletes every row but keeps the table.
		db.delete(table, null, null);
	}

	public long insertTable(String table, ContentValues values) {
		// Uses its own table argument, not the field, and throws SQLException instead of returning
		// -1.
		return db.insertOrThrow(table, null, values);
	}
}
