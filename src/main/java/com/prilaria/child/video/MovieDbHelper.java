/*
 * Creates and opens the local SQLite store for watch history. It holds one table keyed by mid,
 * with title, image, source, redirect flag and dateline columns. The table name is public static,
 * and MainActivity also passes it as the database name.
 */
package com.prilaria.child.video;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MovieDbHelper extends SQLiteOpenHelper{

	public static String tableName = "movie";
	
	MovieDbHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Because mid is the primary key, a second row with the same mid cannot be inserted.
		String sql = "CREATE TABLE IF NOT EXISTS " + tableName + "(mid INTEGER primary key, title VARCHAR(1000), img VARCHAR(1000), src VARCHAR(100), redirect INTEGER, dateline INTEGER)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

}
