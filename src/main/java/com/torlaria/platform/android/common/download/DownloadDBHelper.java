/*
 * Stores one download_info row per download URL in an SQLite database and serves it to the
 * downloader through a shared instance. Reads map the ten selected columns by position onto the
 * DownloadInfo constructor, so each select list and that constructor's argument order must stay in
 * step. Writes are synchronized on the instance and run inside a transaction that is marked
 * successful only after the statement returns, so a thrown exception rolls it back. The UNIQUE
 * constraint on downloadUrl is what lets the REPLACE statements overwrite an existing row instead
 * of adding a second one.
 */
package com.torlaria.platform.android.common.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Download DB
 */
public class DownloadDBHelper extends SQLiteOpenHelper {

	/**
	 * Lazily created shared helper; getInstance is synchronized so concurrent first calls build
	 * only one.
	 */
	private static DownloadDBHelper mInstance = null;
	
	/**
	 * The context passed on the first call is the one the shared helper keeps; later calls get the
	 * same helper whatever context they pass.
	 */
	public static synchronized DownloadDBHelper getInstance(Context context) {
		if(mInstance == null)
			mInstance = new DownloadDBHelper(context);
		return mInstance;
	}
	
	public DownloadDBHelper(Context context) {
		// The database file name is fixed, so every helper instance opens the same file.
		super(context, "beldelin_download.db", null, 1);
	}// 1为版本号，如果版本号升高的话，就会执行onUpgrade方法，可以在这里面进行更新的一些操作

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is first created; IF NOT EXISTS keeps it harmless if
		// the table already exists. Column order here does not matter to reads because every query
		// names its columns.
		db.execSQL("CREATE TABLE IF NOT EXISTS download_info(" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"appName VARCHAR, " +
				"packageName VARCHAR," +
				"versionCode VARCHAR," +
				"versionName VARCHAR," +
				"downloadUrl VARCHAR UNIQUE," +
				"totalSize Long, " +
				"compeleteSize Long," +
				"lastModified Long," +
				"userId VARCHAR," +
				"isSend INTEGER)");
	}

	public DownloadInfo getInfo(String downloadUrl) {
		SQLiteDatabase db = getReadableDatabase();
		DownloadInfo info = null;
		Cursor cursor = db
				.rawQuery(
						"select appName,packageName, versionCode,versionName,downloadUrl,totalSize,compeleteSize,lastModified,userId,isSend from download_info where downloadUrl=?",
						new String[] { downloadUrl });
		// Because downloadUrl is UNIQUE, at most one row can match; null is returned when none
		// does.
		if (cursor.moveToFirst()) {
			info = new DownloadInfo(cursor.getString(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3),
					cursor.getString(4), cursor.getLong(5), cursor.getLong(6),
					cursor.getLong(7), cursor.getString(8), cursor.getInt(9));
		}
		cursor.close();
		return info;
	}

	public DownloadInfo getInfoByPackage(String packageName) {
		SQLiteDatabase db = getReadableDatabase();
		DownloadInfo info = null;
		Cursor cursor = db
				.rawQuery(
						"select appName,packageName, versionCode,versionName,downloadUrl,totalSize,compeleteSize,lastModified,userId,isSend from download_info where packageName=?",
						new String[] { packageName });
		// packageName is not unique, so when several URLs share a package, moveToFirst takes
		// whichever row SQLite returns first, with no ORDER BY to fix which. The Downloader stores
		// package names trimmed and lower-cased, so callers must pass that form to match.
		if (cursor.moveToFirst()) {
			info = new DownloadInfo(cursor.getString(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3),
					cursor.getString(4), cursor.getLong(5), cursor.getLong(6),
					cursor.getLong(7), cursor.getString(8), cursor.getInt(9));
		}
		cursor.close();
		return info;
	}
	
	public synchronized void saveInfo(DownloadInfo info) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();// 开始事务
		try {
			// REPLACE deletes a row whose downloadUrl conflicts and inserts a new one; every
			// column except _id is listed, so only _id changes on an overwrite.
			db.execSQL(
					"REPLACE INTO download_info(appName,packageName, versionCode,versionName,downloadUrl,totalSize,compeleteSize,lastModified,userId,isSend) values (?,?,?,?,?,?,?,?,?,?)",
					new Object[] { info.getAppName(), info.getPackageName(),
							info.getVersionCode(), info.getVersionName(),
							info.getDownloadUrl(), info.getTotalSize(),
							info.getCompeleteSize(), info.getLastModified(),
							info.getUserId(), info.getIsSend()});
			db.setTransactionSuccessful();// 设置事务成功的标志
		} finally {
			db.endTransaction();// 关闭事务
		}
	}

	public synchronized void saveInfos(List<DownloadInfo> infos) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();// 开始事务
		try {
			// All rows share one transaction: if any statement throws, none of the list is kept.
			// An empty list commits an empty transaction.
			for (DownloadInfo info : infos) {
				db.execSQL(
						"REPLACE INTO download_info(appName,packageName, versionCode,versionName,downloadUrl,totalSize,compeleteSize,lastModified,userId,isSend) values (?,?,?,?,?,?,?,?,?,?)",
						new Object[] { info.getAppName(), info.getPackageName(),
								info.getVersionCode(), info.getVersionName(),
								info.getDownloadUrl(), info.getTotalSize(),
								info.getCompeleteSize(), info.getLastModified(),
								info.getUserId(), info.getIsSend()});
			}
			db.setTransactionSuccessful();// 设置事务成功的标志
		} finally {
			db.endTransaction();// 关闭事务
		}
	}

	public List<DownloadInfo> getInfos(String url) {
		List<DownloadInfo> list = new ArrayList<DownloadInfo>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select appName,packageName, versionCode,versionName,downloadUrl,totalSize,compeleteSize,lastModified,userId,isSend from download_info where downloadUrl=?",
						new String[] { url });
		// Since downloadUrl is UNIQUE the list has zero or one element.
		while (cursor.moveToNext()) {
			DownloadInfo info = new DownloadInfo(cursor.getString(0),
					cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4), cursor.getLong(5),
					cursor.getLong(6), cursor.getLong(7), cursor.getString(8), cursor.getInt(9));
			list.add(info);
		}
		cursor.close();
		return list;
	}

	public synchronized void updataInfos(long compeleteSize, long lastModified, String downloadUrl) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();// 开始事务
		try {
			// Matching no row, for example after delete, is not an error; nothing is written and
			// the transaction still commits.
			db.execSQL(
					"update download_info set compeleteSize=?,lastModified=? where downloadUrl=?",
					new Object[] { compeleteSize, lastModified, downloadUrl });
			db.setTransactionSuccessful();// 设置事务成功的标志
		} finally {
			db.endTransaction();// 关闭事务
		}
	}

	public synchronized void delete(String downloadUrl) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();// 开始事务
		try {
			db.delete("download_info", "downloadUrl=?", new String[] { downloadUrl });
			db.setTransactionSuccessful();// 设置事务成功的标志
		} finally {
			db.endTransaction();// 关闭事务
		}
	}

	/**
	 * The empty body leaves existing tables as they are when the version number is raised.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
