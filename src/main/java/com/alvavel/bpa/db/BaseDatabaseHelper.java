package com.alvavel.bpa.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.hantian2018.hantianapp.R;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.alvavel.bpa.system.logs.MyLogger;
import com.alvavel.oaclient.bean.Attach;
import com.alvavel.oaclient.bean.MailDb;
import com.alvavel.oaclient.bean.SkinDb;

import java.sql.SQLException;

public class BaseDatabaseHelper extends OrmLiteSqliteOpenHelper {
	// the database name for our database
	private static final String DATABASE_NAME = "yimioa.db";

	/**
	 * Raising this makes onUpgrade run, which drops and recreates all three tables, so stored
	 * mail, attachments and skins are lost.
	 */
	private static final int DATABASE_VERSION = 1;

	private Dao<MailDb, Long> mailDao = null;
	private Dao<Attach, Long> mailAttachDao = null;
	private Dao<SkinDb, String> skinDao = null;

	private RuntimeExceptionDao<SkinDb, String> skinRuntimeDao = null;

	private RuntimeExceptionDao<MailDb, Long> mailRuntimeDao = null;
	private RuntimeExceptionDao<Attach, Long> mailAttachRuntimeDao = null;

	public BaseDatabaseHelper(Context context) {
		// Table configuration is read from the raw ormlite_config resource, which OrmLite uses in
		// place of scanning annotations at runtime.
		super(context, DATABASE_NAME, null, DATABASE_VERSION,
				R.raw.ormlite_config);
	}

	/**
	 * This is called when the database is first created. Usually you should
	 * call createTable statements here to create the tables that will store
	 * your data.
	 */
	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, MailDb.class);
			TableUtils.createTable(connectionSource, Attach.class);
			TableUtils.createTable(connectionSource, SkinDb.class);
			// Fills the DAO caches right after the tables exist; on later opens onCreate does not
			// run and the getters fill them lazily.
			mailDao = getMailDao();
			mailAttachDao = getMailAttachDao();
			mailRuntimeDao = getMailDataDao();
			mailAttachRuntimeDao = getMailAttachRuntimeDao();
			skinDao = getSkinDao();
			skinRuntimeDao = getSkinRuntimeDao();

		} catch (SQLException e) {
			MyLogger.getLogger(BaseDatabaseHelper.class.getName()).e(
					"Can't create database", e);
			// onCreate cannot throw a checked exception, so failure is rethrown unchecked and
			// opening the database fails.
			throw new RuntimeException(e);
		}
	}

	@Override
	public ConnectionSource getConnectionSource() {
		return super.getConnectionSource();
	}

	/**
	 * This is called when your application is upgraded and it has a higher
	 * version name. This allows you to adjust the various data to match the
	 * changes.
	 * 
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		try {
			Log.i(BaseDatabaseHelper.class.getName(), "onUpgrade");
			// ignoreErrors is true, so a table that is already missing does not stop the upgrade.
			TableUtils.dropTable(connectionSource, MailDb.class, true);
			TableUtils.dropTable(connectionSource, SkinDb.class, true);
			TableUtils.dropTable(connectionSource, Attach.class, true);
			// after we drop the old databases, we create the new ones
			onCreate(db, connectionSource);
		} catch (SQLException e) {
			Log.e(BaseDatabaseHelper.class.getName(), "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the database DAO for the Attach class. It will create
	 * it or just give the cached value.
	 */
	public Dao<Attach, Long> getMailAttachDao() throws SQLException {
		if (mailAttachDao == null) {
			mailAttachDao = getDao(Attach.class);
		}
		return mailAttachDao;
	}

	/**
	 * mail attachment runtime dao
	 */
	public RuntimeExceptionDao<Attach, Long> getMailAttachRuntimeDao() {
		if (mailAttachRuntimeDao == null) {
			mailAttachRuntimeDao = getRuntimeExceptionDao(Attach.class);
		}
		return mailAttachRuntimeDao;
	}

	private Dao<MailDb, Long> getMailDao() throws SQLException {
		if (mailDao == null) {
			mailDao = getDao(MailDb.class);
		}
		return mailDao;
	}

	/**
	 * mailData runtime dao
	 */
	public RuntimeExceptionDao<MailDb, Long> getMailDataDao() {
		if (mailRuntimeDao == null) {
			mailRuntimeDao = getRuntimeExceptionDao(MailDb.class);
		}
		return mailRuntimeDao;
	}

	public RuntimeExceptionDao<SkinDb, String> getSkinRuntimeDao() {
		if (skinRuntimeDao == null) {
			skinRuntimeDao = getRuntimeExceptionDao(SkinDb.class);
		}
		return skinRuntimeDao;
	}

	/**
	 * Returns the database DAO for the SkinDb class. It will create
	 * it or just give the cached value.
	 */
	public Dao<SkinDb, String> getSkinDao() throws SQLException {
		if (skinDao == null) {
			skinDao = getDao(SkinDb.class);
		}
		return skinDao;
	}

	/**
	 * Close the database connections and clear the cached runtime DAOs.
	 */
	@Override
	public void close() {

		// Only the runtime DAOs are cleared, so their getters rebuild them on next use; the plain
		// Dao fields keep their cached instances.
		mailRuntimeDao = null;
		skinRuntimeDao = null;
		mailAttachRuntimeDao = null;
		super.close();
	}

}
