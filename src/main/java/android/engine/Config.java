/*
 * Keeps one row of app settings in an SQLite file copied from the app's assets, fills that row
 * from a bundled XML asset plus SIM, locale and device data, and exposes getters and setters for
 * each column. The constructor copies the database if it cannot be opened and then opens it.
 * `initialize2` must run before any XML or telephony work because it creates `xmlParser`,
 * `engineIO` and `telephonyManager`. `initialize2` refreshes or inserts the row, syncs the SIM and
 * language columns, and reconciles FTYPE with the authorization state held by `EngineIO`, copying
 * FTYPE into a private text file. Setters target the row with _id=1, while getters read whichever
 * row the query returns first.
 */
package android.engine;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Config extends SQLiteOpenHelper {

	/**
	 * Static flag that `initialize2` sets to true; nothing here sets it back to false.
	 */
	public static boolean isAppRunning = false;
	/**
	 * Used three ways: as the asset to copy, as the file name under `DB_PATH`, and as the helper's
	 * database name.
	 */
	private static String DB_NAME = "Config.db";
	/**
	 * Opened directly from `DB_PATH` by `openDataBase` rather than through the helper's getters;
	 * every query and update in this class goes through it, so it is null if opening failed.
	 */
	private SQLiteDatabase myDB;
	/**
	 * Stays null until `initialize2` assigns it, as do `engineIO` and `telephonyManager`.
	 */
	XMLParser xmlParser;
	/**
	 * Private file that mirrors the current FTYPE value as plain text.
	 */
	public static String tempConfig = "TempConfig.txt";
	EngineIO engineIO;
	Context mContext;
	TelephonyManager telephonyManager;

	/**
	 * Asset holding the XML config that `getConfigFileVersion` and `getDataFromXML` parse.
	 */
	String configFileName = "Configxml.txt";
	String configData;
	String tableName = "ConfigTable";
	String databaseName = "ConfigurationDB";
	/**
	 * Appears only in a log message here; the helper itself is built with the literal version 1.
	 */
	int dbVersion = 1;
	String configValues[];
	/**
	 * Column names; each column accessor below builds its projection and ContentValues keys from
	 * these.
	 */
	public String _ID_KEY = "_id";
	public String APP_NAME_KEY = "APP_NAME";
	public String PID_KEY = "PID";
	public String DUC_KEY = "DUC";
	public String VERSION_KEY = "VERSION";
	public String BUILD_NUMBER_KEY = "BUILD_NUMBER";
	public String FTYPE_KEY = "FTYPE";
	public String UTYPE_KEY = "UTYPE";
	public String IMEI_KEY = "IMEI";
	public String IMSI_KEY = "IMSI";
	public String LANGUAGE_KEY = "LANGUAGE";
	public String ONAME_KEY = "ONAME";
	public String CCODE_KEY = "CCODE";
	public String MODEL_KEY = "MODEL";
	public String ADD_ID_KEY = "ADD_ID";
	public String USER_AGENT_KEY = "USER_AGENT";
	public String ENGINE_VERSION_KEY = "ENGINE_VERSION";
	public String BANNER_VERSION_KEY = "BANNER_VERSION";
	public String BANNER_COUNT_KEY = "BANNER_COUNT";
	public String CPButton_KEY="CPButton";

	/**
	 * Schema text: an autoincrement _id followed by 19 text columns, so numbers such as the banner
	 * count are kept as text.
	 */
	String createTable = "create table " + tableName + "(" + _ID_KEY
			+ " integer primary key autoincrement," + APP_NAME_KEY + " text,"
			+ PID_KEY + " text," + DUC_KEY + " text," + VERSION_KEY + " text,"
			+ BUILD_NUMBER_KEY + " text," + FTYPE_KEY + " text," + UTYPE_KEY
			+ " text," + IMEI_KEY + " text," + IMSI_KEY + " text,"
			+ LANGUAGE_KEY + " text," + ONAME_KEY + " text," + CCODE_KEY
			+ " text," + MODEL_KEY + " text," + ADD_ID_KEY + " text,"
			+ USER_AGENT_KEY + " text," + ENGINE_VERSION_KEY + " text,"
			+ BANNER_VERSION_KEY + " text," + BANNER_COUNT_KEY + " text,"+ CPButton_KEY + " text);";

	/**
	 * Snapshot fields filled only by `initAllVariables`; the setters below do not update them.
	 */
	public String APP_NAME;
	public String PID;
	public String DUC;
	public String VERSION;
	public String BUILD_NUMBER;
	public String FTYPE;
	public String UTYPE;
	public String IMEI;
	public String IMSI;
	public String LANGUAGE;
	public String ONAME;
	public String CCODE;
	public String MODEL;
	public String ADD_ID;
	public String USER_AGENT;
	public String ENGINE_VERSION;

	private String DB_PATH;
	String tag = "Engine";

	/**
	 * The order matters: `createDataBase` must put the file in place before `openDataBase` opens
	 * it. Exceptions are only printed, which can leave `myDB` null.
	 */
	public Config(Context context) {
		// `onCreate` and `onUpgrade` are empty, so the table's schema comes only from the copied
		// asset file.
		super(context, DB_NAME, null, 1);
		DB_PATH = context.getFilesDir().getAbsolutePath() + "/";
		mContext = context;
		try {
			createDataBase();
			openDataBase();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Re-reads the row from the XML asset when the asset is newer. For example, a stored VERSION
	 * 3, BUILD 10, FTYPE 1 against an asset with 3, 10, 3 triggers an update through the FTYPE 1→3
	 * rule. An asset with 3, 9, 1 changes nothing, because lower values are never written back. A
	 * non-numeric value or a null parser throws, and the catch only logs it, which skips the
	 * update.
	 */
	public void getConfigFileVersion() {
		try {
			String data = readConfigFrmAsset(configFileName);
			if (data != null) {
				xmlParser.parseXML(data);
				int fileVersion = Integer.parseInt(xmlParser.getAppVersionNo());
				int newBuildNo = Integer.parseInt(xmlParser.getAppBuildNo());
				int newFType = Integer.parseInt(xmlParser.getFileType());
				Log.v(tag, "fileVersion = " + fileVersion);

				// Runs only when a row already exists; the first insert is left to `initialize2`.
				if (tableExists()) {

					int oldVersion = Integer.parseInt(getVersion());
					int oldBuildNo = Integer.parseInt(getBuildNumber());
					int oldFType = Integer.parseInt(getFTYPE());
					Log.v(tag, "fileVersion = " + fileVersion
							+ " and dbVersion= " + dbVersion);

					if (fileVersion > oldVersion || newBuildNo > oldBuildNo
							|| (oldFType == 1 && newFType == 3)
							|| (oldFType == 2 && newFType == 3)) {
						Log.v(tag, "Updating config");
						// Clears the stored data in `EngineIO` and recreates its file before the
						// row is overwritten.
						engineIO.deleteMasterResponseDetails();
						engineIO.deleteUpgradedAppDetails();

						engineIO.reCreateFile();

						getDataFromXML("Updating Table");

					}

				}
			}
		} catch (Exception e) {
			Log.v(tag, "exception occurd in getConfigversio = " + e);
		}
	}

	/**
	 * Returns true only when the table holds at least one row. An empty table gives false, and so
	 * does a missing table, because its query throws and is caught.
	 */
	public boolean tableExists() {
		boolean isTableExist = false;
		Cursor c = null;
		try {
			c = myDB.query(tableName, null, null, null, null, null, null);
			if (c == null) {
				c.close();
			} else if (c.getCount() > 0) {
				c.close();
				isTableExist = true;
			} else {
				c.close();
			}
		} catch (Exception e) {
			if (c != null) {
				c.close();
			}
		}
		return isTableExist;
	}

	/**
	 * Sizes the buffer from `available()`, then loops until the buffer is full or the stream ends.
	 * The bytes are decoded with the platform default charset and trimmed. It returns null when
	 * the asset cannot be opened or read.
	 */
	public String readConfigFrmAsset(String fileName) {
		String data = null;
		try {
			AssetManager mngr = mContext.getAssets();
			InputStream is = mngr.open(fileName);
			byte[] buffer = new byte[is.available()];
			int read = 0, n;
			while (read < buffer.length
					&& (n = is.read(buffer, read, buffer.length - read)) != -1)
				read += n;
			is.close();
			data = new String(buffer);
			data = data.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}

	/**
	 * The parameters shadow the public fields of the same names. It returns the new row id, or -1
	 * when `SQLiteDatabase.insert` fails.
	 */
	public long insertValues(String APP_NAME, String PID, String DUC,
			String VERSION, String BUILD_NUMBER, String FTYPE, String UTYPE,
			String IMEI, String IMSI, String LANGUAGE, String ONAME,
			String CCODE, String MODEL, String ADD_ID, String USER_AGENT,
			String ENGINE_VERSION, String BANNER_VERSION, String BANNER_COUNT,String CPButton) {
		ContentValues values = new ContentValues();
		values.put(APP_NAME_KEY, APP_NAME);
		values.put(PID_KEY, PID);
		values.put(DUC_KEY, DUC);
		values.put(VERSION_KEY, VERSION);
		values.put(BUILD_NUMBER_KEY, BUILD_NUMBER);
		values.put(FTYPE_KEY, FTYPE);
		values.put(UTYPE_KEY, UTYPE);
		values.put(IMEI_KEY, IMEI);
		values.put(IMSI_KEY, IMSI);
		values.put(LANGUAGE_KEY, LANGUAGE);
		values.put(ONAME_KEY, ONAME);
		values.put(CCODE_KEY, CCODE);
		values.put(MODEL_KEY, MODEL);
		values.put(ADD_ID_KEY, ADD_ID);
		values.put(USER_AGENT_KEY, USER_AGENT);
		values.put(ENGINE_VERSION_KEY, ENGINE_VERSION);
		values.put(BANNER_VERSION_KEY, BANNER_VERSION);
		values.put(BANNER_COUNT_KEY, BANNER_COUNT);
		values.put(CPButton_KEY, CPButton);
		return myDB.insert(tableName, null, values);
	}

	/**
	 * The where clause selects _id=1 only, so if the single row has another id nothing changes.
	 */
	public void updateValues(String APP_NAME, String PID, String DUC,String VERSION, 
			String BUILD_NUMBER, String FTYPE, String UTYPE,String IMEI, String IMSI, String LANGUAGE, String ONAME,
			String CCODE, String MODEL, String ADD_ID, String USER_AGENT,
			String ENGINE_VERSION, String BANNER_VERSION, String BANNER_COUNT,String CPButton) {
		ContentValues values = new ContentValues();
		values.put(APP_NAME_KEY, APP_NAME);
		values.put(PID_KEY, PID);
		values.put(DUC_KEY, DUC);
		values.put(VERSION_KEY, VERSION);
		values.put(BUILD_NUMBER_KEY, BUILD_NUMBER);
		values.put(FTYPE_KEY, FTYPE);
		values.put(UTYPE_KEY, UTYPE);
		values.put(IMEI_KEY, IMEI);
		values.put(IMSI_KEY, IMSI);
		values.put(LANGUAGE_KEY, LANGUAGE);
		values.put(ONAME_KEY, ONAME);
		values.put(CCODE_KEY, CCODE);
		values.put(MODEL_KEY, MODEL);
		values.put(ADD_ID_KEY, ADD_ID);
		values.put(USER_AGENT_KEY, USER_AGENT);
		values.put(ENGINE_VERSION_KEY, ENGINE_VERSION);
		values.put(BANNER_VERSION_KEY, BANNER_VERSION);
		values.put(BANNER_COUNT_KEY, BANNER_COUNT);
		values.put(CPButton_KEY, CPButton);
		myDB.update(tableName,values, _ID_KEY+"=1", null);		
	}

	/**
	 * The column order in `allVals` must match the `getString` indices 0–14. On an empty table,
	 * `moveToFirst` fails and the first `getString` throws.
	 */
	public void initAllVariables() {
		String allVals[] = { APP_NAME_KEY, PID_KEY, DUC_KEY, VERSION_KEY,
				BUILD_NUMBER_KEY, FTYPE_KEY, UTYPE_KEY, IMEI_KEY, IMSI_KEY,
				LANGUAGE_KEY, ONAME_KEY, CCODE_KEY, MODEL_KEY, ADD_ID_KEY,
				USER_AGENT_KEY };
		Cursor c = myDB.query(tableName, allVals, null, null, null, null, null);
		c.moveToFirst();
		APP_NAME = c.getString(0);
		PID = c.getString(1);
		DUC = c.getString(2);
		VERSION = c.getString(3);
		BUILD_NUMBER = c.getString(4);
		FTYPE = c.getString(5);
		UTYPE = c.getString(6);
		IMEI = c.getString(7);
		IMSI = c.getString(8);
		LANGUAGE = c.getString(9);
		ONAME = c.getString(10);
		CCODE = c.getString(11);
		MODEL = c.getString(12);
		ADD_ID = c.getString(13);
		USER_AGENT = c.getString(14);
		c.close();
	}

	/**
	 * Falls back to a fixed name when there is no row, the value is empty, or anything throws; a
	 * null column value reaches that fallback through the exception.
	 */
	public String getAppName() {
		try {
			String data = "";
			Cursor c = myDB.query(tableName, new String[] { APP_NAME_KEY },
					null, null, null, null, null);
			if (c.moveToNext()) {
				data = c.getString(0);
			}
			c.close();
			if (!data.equals("")) {
				return data;
			} else {
				return "Water Tracker";
			}
		} catch (Exception e) {
			return "Water Tracker";
		}
	}

	/**
	 * Shared getter pattern: read the first row's column and return "0" when there is no row or
	 * the value is empty. Here a NULL column makes `equals` throw, unlike the getters below that
	 * check for null first.
	 */
	public String getPID() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { PID_KEY }, null, null,
				null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data.equals(""))
			data = "0";

		return data;
	}

	public String getDUC() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { DUC_KEY }, null, null,
				null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data.equals(""))
			data = "0";
		return data;
	}

	public String getVersion() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { VERSION_KEY }, null,
				null, null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data.equals(""))
			data = "0";
		return data;
	}

	public String getBuildNumber() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { BUILD_NUMBER_KEY },
				null, null, null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data.equals(""))
			data = "0";
		return data;

	}

	/**
	 * Returns the number of rows updated, which is 0 when no row has _id=1.
	 */
	public int setFTYPE(String FTYPE) {
		ContentValues values = new ContentValues();
		values.put(FTYPE_KEY, FTYPE);
		return myDB.update(tableName, values, _ID_KEY + "" + "=1", null);

	}

	public String getFTYPE() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { FTYPE_KEY }, null,
				null, null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data.equals(""))
			data = "0";
		return data;

	}

	public String getUtype() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { UTYPE_KEY }, null, null,
				null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data.equals(""))
			data = "0";

		return data;

	}

	public int setIMEI(String IMEI) {
		ContentValues values = new ContentValues();
		values.put(IMEI_KEY, IMEI);
		return myDB.update(tableName, values, _ID_KEY + "" + "=1", null);
	}

	/**
	 * A missing or empty IMEI yields a fixed 15-digit string rather than "0".
	 */
	public String getIMEI() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { IMEI_KEY }, null, null,
				null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data == null || data.equals(""))
			data = "123456789012345";
		return data;
	}

	/**
	 * Prints the value and the where clause to stdout before updating.
	 */
	public int setIMSI(String IMSI) {
		System.out.println(" IMSI = " + IMSI + " and _ID_KEY+=1 = " + _ID_KEY
				+ "=1");
		ContentValues values = new ContentValues();
		values.put(IMSI_KEY, IMSI);
		return myDB.update(tableName, values, _ID_KEY + "" + "=1", null);
	}

	public String getIMSI() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { IMSI_KEY }, null, null,
				null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data == null || data.equals(""))
			data = "0";

		return data;
	}

	/**
	 * Ignores the row count that `update` returns.
	 */
	public void setPhoneLanguage(String language) {
		ContentValues values = new ContentValues();
		values.put(LANGUAGE_KEY, language);
		myDB.update(tableName, values, _ID_KEY + "" + "=1", null);
	}

	public String getPhoneLanguage() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { LANGUAGE_KEY }, null,
				null, null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data == null || data.equals(""))
			data = "0";

		return data;
	}

	public int setONAME(String ONAME) {
		ContentValues values = new ContentValues();
		values.put(ONAME_KEY, ONAME);
		return myDB.update(tableName, values, _ID_KEY + "" + "=1", null);
	}

	public String getONAME() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { ONAME_KEY }, null, null,
				null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data == null || data.equals(""))
			data = "0";

		return data;
	}

	/**
	 * Does not trim the value; `initialize2` cuts it to three characters before calling this.
	 */
	public void setCountryCode(String countryCode) {

		ContentValues values = new ContentValues();
		values.put(CCODE_KEY, countryCode);
		myDB.update(tableName, values, _ID_KEY + "" + "=1", null);
	}

	public String getCountryCode() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { CCODE_KEY }, null,
				null, null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data == null || data.equals(""))
			data = "0";

		return data;
	}

	public int setMODEL(String MODEL) {
		ContentValues values = new ContentValues();
		values.put(MODEL_KEY, MODEL);
		return myDB.update(tableName, values, _ID_KEY + "" + "=1", null);
	}

	public String getMODEL() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { MODEL_KEY }, null, null,
				null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data == null || data.equals(""))
			data = "0";

		return data;
	}

	/**
	 * Ignores the row count that `update` returns.
	 */
	public void setUSER_AGENT(String USER_AGENT) {
		ContentValues values = new ContentValues();
		values.put(USER_AGENT_KEY, USER_AGENT);
		myDB.update(tableName, values, _ID_KEY + "" + "=1", null);

	}

	public String getUserAgent() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { USER_AGENT_KEY }, null,
				null, null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data == null || data.equals(""))
			data = "0";

		return data;
	}

	public String getAdsID() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { ADD_ID_KEY }, null,
				null, null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data == null || data.equals(""))
			data = "0";

		return data;
	}

	public String getEngineVersion() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { ENGINE_VERSION_KEY },
				null, null, null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data.equals(""))
			data = "0";
		return data;
	}

	/**
	 * Stored as text and read back by `getBANNER_VERSION`, which returns "0" when the value is
	 * empty.
	 */
	public int setBANNER_VERSION(String bannerVersion) {
		ContentValues values = new ContentValues();
		values.put(BANNER_VERSION_KEY, bannerVersion);
		return myDB.update(tableName, values, _ID_KEY + "" + "=1", null);
	}

	public String getBANNER_VERSION() {
		String data = "";
		Cursor c = myDB.query(tableName,
				new String[] { BANNER_VERSION_KEY }, null, null, null, null,
				null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data == null || data.equals(""))
			data = "0";
		return data;
	}

	/**
	 * The int is stored in a text-affinity column, so SQLite keeps it as text; for example, 5 is
	 * stored as "5" and `getBANNER_COUNT` returns 5.
	 */
	public int setBANNER_COUNT(int BANNER_COUNT) {
		ContentValues values = new ContentValues();
		values.put(BANNER_COUNT_KEY, BANNER_COUNT);
		return myDB.update(tableName, values, _ID_KEY + "" + "=1", null);
	}

	/**
	 * Parses the stored text. Empty or null gives 0, and any non-numeric text throws
	 * NumberFormatException.
	 */
	public int getBANNER_COUNT() {
		String data = "";
		Cursor c = myDB.query(tableName,
				new String[] { BANNER_COUNT_KEY }, null, null, null,
				null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data != null && !data.equals("")) {
			return Integer.parseInt(data);
		}
		return 0;
	}

	/**
	 * The int status is stored as text; `getCPButtonStatus` returns it as a string, with "0" when
	 * it is missing.
	 */
	public int setCPButtonStatus(int status) {
		ContentValues values = new ContentValues();
		values.put(CPButton_KEY, status);
		return myDB.update(tableName, values, _ID_KEY + "" + "=1", null);
	}

	public String getCPButtonStatus() {
		String data = "";
		Cursor c = myDB.query(tableName, new String[] { CPButton_KEY }, null,
				null, null, null, null);
		if (c.moveToNext()) {
			data = c.getString(0);
		}
		c.close();
		if (data == null || data.equals(""))
			data = "0";
		return data;
	}

	/**
	 * Removes all rows but keeps the table, so `tableExists` then returns false and the next
	 * `initialize2` inserts a fresh row.
	 */
	public void deleteConfigTable() {
		myDB.execSQL("delete from " + tableName);
	}

	/**
	 * Replaces each ASCII space with "%20" and keeps every other character, so "a b" becomes
	 * "a%20b". Tabs and other whitespace pass through unchanged, and null returns null.
	 */
	public String removeWhiteSpace(String value) {
		if (value != null) {
			char ch[] = value.toCharArray();
			StringBuffer strbfr = new StringBuffer();
			for (int i = 0; i < value.length(); i++) {
				if (ch[i] != ' ') {
					strbfr.append(ch[i]);
				} else {
					strbfr.append("%20");
				}

			}

			return strbfr.toString();
		}
		return null;
	}

	/**
	 * `dataStatus` must be exactly "Creating Table" or "Updating Table"; any other value stores
	 * nothing, although the three `EngineIO` flags below are still written. It needs `initialize2`
	 * to have run, because it uses the parser, `EngineIO` and the telephony service.
	 */
	public void getDataFromXML(String dataStatus) {
		String configData = readConfigFrmAsset(configFileName);
		if (configData != null) {
			xmlParser.parseXML(configData);
			String APP_NAME_VAL = xmlParser.getApplicationName();
			String PID_VAL = xmlParser.getOffset();
			String DUC_VAL = xmlParser.getDUC();
			String VERSION_VAL = xmlParser.getAppVersionNo();
			String BUILD_NUMBER_VAL = xmlParser.getAppBuildNo();

			String FTYPE_VAL = xmlParser.getFileType();

			String ADD_ID_VAL = xmlParser.getAdsID();
			String ENGINE_VERSION_VAL = xmlParser.getEngVerNo();

			// These three flags go to `EngineIO`, not to the table, and are written before the
			// row.
			String ENABLE_FREEAPP_VAL = xmlParser.getFreeAppStatus();
			engineIO.setFreeAppEnableStatus(ENABLE_FREEAPP_VAL);

			String ENABLE_BUYAPP_VAL = xmlParser.getBuyAppStatus();
			engineIO.setBuyAppEnableStatus(ENABLE_BUYAPP_VAL);

			String IS_ADD_ENABLE = xmlParser.getAdsStatus();
			engineIO.setIsAddEnable(IS_ADD_ENABLE);
			
			String CPButton_VAL=xmlParser.getCPButtonStatus();

			// The row is always written with UTYPE "1".
			String UTYPE_VAL = "1";

			// These device values come from `TelephonyManager` and may be null; the getters later
			// map null to their fallbacks.
			String IMEI_VAL = telephonyManager.getDeviceId();
			String IMSI_VAL = telephonyManager.getSimSerialNumber();
			String LANGUAGE_VAL = java.util.Locale.getDefault()
					.getDisplayLanguage();
			String ONAME_VAL = telephonyManager.getSimOperatorName();
			String simOperator = telephonyManager.getSimOperator();
			System.out.println("simOperator = " + simOperator
					+ " and simOperator.length() = "
					+ (simOperator != null ? simOperator.length() : 0));
			String CCODE_VAL;
			// Takes the first three characters of the SIM operator code, so "310260" gives "310".
			// A shorter or null code stores a fixed three-digit default.
			if (simOperator != null && simOperator.length() >= 3) {
				CCODE_VAL = simOperator.substring(0, 3);
			}else{
				CCODE_VAL="404";
			}
			
			
			// `Build.MODEL` is used as is; a fixed string is substituted only when it is null.
			String MODEL_VAL = Build.MODEL;
			if (MODEL_VAL == null) {
				MODEL_VAL = "HTC";
			}
			// The user agent is fixed, and the banner version and count are reset to "0" on both
			// insert and update, so an update erases any banner progress.
			String USER_AGENT_VAL = "htc";
			String BANNER_VERSION_VAL = "0";
			String BANNER_COUNT_VAL = "0";

			if (dataStatus.equals("Creating Table")) {
				insertValues(APP_NAME_VAL, PID_VAL, DUC_VAL, VERSION_VAL,
						BUILD_NUMBER_VAL, FTYPE_VAL, UTYPE_VAL, IMEI_VAL,
						IMSI_VAL, LANGUAGE_VAL, ONAME_VAL, CCODE_VAL,
						MODEL_VAL, ADD_ID_VAL, USER_AGENT_VAL,
						ENGINE_VERSION_VAL, BANNER_VERSION_VAL,
						BANNER_COUNT_VAL,CPButton_VAL);
			} else if (dataStatus.equals("Updating Table")) {
				updateValues(APP_NAME_VAL, PID_VAL, DUC_VAL, VERSION_VAL,
						BUILD_NUMBER_VAL, FTYPE_VAL, UTYPE_VAL, IMEI_VAL,
						IMSI_VAL, LANGUAGE_VAL, ONAME_VAL, CCODE_VAL,
						MODEL_VAL, ADD_ID_VAL, USER_AGENT_VAL,
						ENGINE_VERSION_VAL, BANNER_VERSION_VAL,
						BANNER_COUNT_VAL,CPButton_VAL);
			}

		}
	}

	/**
	 * The fields must be created first, because both `getConfigFileVersion` and `getDataFromXML`
	 * use them. After that it refreshes the row, syncs SIM and locale data, reconciles FTYPE with
	 * authorization, and may start a billing check.
	 */
	public void initialize2(Context internalMContext) {
		mContext = internalMContext;
		isAppRunning = true;
		xmlParser = new XMLParser();
		engineIO = new EngineIO(mContext);
		telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		//This method checks for version change in xml file and if it differ it updates the table
		getConfigFileVersion();
		// When no row exists after the version check, a new row is inserted, provided the asset
		// can be read.
		boolean isTableExist = tableExists();
		if (!isTableExist) {
			String res = readConfigFrmAsset(configFileName);
			if (res != null) {
				getDataFromXML("Creating Table");
			}
		}

		// Re-syncs the SIM values into the row on each start.
		if (tableExists()) {
			String simSerialNumber = telephonyManager.getSimSerialNumber();
			// Since `&&` binds tighter than `||`, the branch is entered when the serial is
			// non-empty or when the stored IMSI is "0". For example, with a null serial and a
			// stored "0", `setIMSI(null)` stores NULL, which `getIMSI` reports as "0" again.
			if (simSerialNumber != null && !simSerialNumber.equals("")
					&& simSerialNumber.length() > 0 || getIMSI().equals("0")) {
				if (!getIMSI().equals(simSerialNumber)) {
					setIMSI(simSerialNumber);
				}
			} else {
				setIMSI("0");
			}

			// Same pattern as the IMSI block, applied to the operator name through `getONAME` and
			// `setONAME`.
			String opName = telephonyManager.getSimOperatorName();
			if (opName != null && !opName.equals("") && opName.length() > 0
					|| getONAME().equals("0")) {
				if (!getONAME().equals(opName)) {
					setONAME(opName);
				}
			} else {
				setONAME("0");
			}

			// A non-empty operator code is cut to its first three characters and stored if it
			// differs; an empty or null code stores a fixed zero string.
			String countryCode = telephonyManager.getSimOperator();
			if(countryCode!=null && countryCode.length()>3){
				countryCode=countryCode.substring(0, 3);
			}
			if (countryCode != null && !countryCode.equals("")
					&& countryCode.length() > 0
					|| getCountryCode().equals("000000")) {
				if (!getCountryCode().equals(countryCode.substring(0, 3))) {
					setCountryCode(countryCode.substring(0, 3));
				}
			} else {
				setCountryCode("00000");
			}
			// The display language, for example "English", is written only when it differs from
			// the stored value.
			String language = java.util.Locale.getDefault()
					.getDisplayLanguage();
			if (language != null && language.length() > 0) {
				if (!getPhoneLanguage().equals(language)) {
					setPhoneLanguage(language);
				}
			}

		}

		// Save the current FTYPE value in the tempConfig file if it is missing.
		if (!mContext.getFileStreamPath(tempConfig).exists()) {
			// Seeds the file with the current FTYPE only on the first run; later runs rewrite it
			// only in the branches below.
			String flag1 = getFTYPE();
			writeFile(tempConfig, flag1);
		}

		// An FTYPE of "3" without authorization in `EngineIO` is lowered to "1" with ads turned
		// back on. The mirror file is updated to "1" to match.
		String temp = getFTYPE();
		if (temp.equals("3") && !engineIO.getAuthorizationStatus()) {
			setFTYPE("1");
			engineIO.setIsAddEnable("1");
			engineIO.setAddPosions("8");
			writeFile(tempConfig, "1");
		}
		// Runs after the demotion above, so an auth status of "2" always ends at FTYPE 3. Setting
		// the authorization to "1" lets the check above pass on later starts.
		String authStatus = engineIO.getAuthStatus();

		if (authStatus.equals("2")) {
			engineIO.setIsAddEnable("0");
			engineIO.setAddPosions("3");
			engineIO.setBuyAppEnableStatus("0");
			setFTYPE("3");
			engineIO.setAuthorizationStatus("1");
			writeFile(tempConfig, "3");
		}

		// When billing is done, ask the server for the billing info again.
		String ailStatus = readFile("BillingInfo.txt");
		if (ailStatus.equals("BillingDone")) {
			// The URL carries the PID and IMEI, where the IMEI may be the fixed fallback. The
			// request runs on a new thread because Android forbids network access on the main
			// thread.
			final NetHandler netHandler = new NetHandler(mContext);
			AppConstants.billinInfoLink2 = "https://billing.example/android/download/bangodetails.aspx?"
					+ "pid=" + getPID() + "&imei=" + getIMEI() + "&os=Android";

			new Thread() {

				public void run() {
					String mesage = netHandler
							.getDataFrmUrl(AppConstants.billinInfoLink2);
					if (mesage != null) {
						// Only the reply "1" applies the paid state. Writing "InfoRecieved" stops
						// the request from repeating on the next start, since the status no longer
						// equals "BillingDone".
						if (mesage.equals("1")) {
							setFTYPE("3");
							engineIO.setInstallationTime(System
									.currentTimeMillis());
							engineIO.setIsAddEnable("0");
							engineIO.setAddPosions("3");
							engineIO.setBuyAppEnableStatus("0");
							engineIO.setAuthorizationStatus("1");
							writeFile("BillingInfo.txt", "InfoRecieved");
						}
					}

				}

			}.start();

		}

	}

	/**
	 * `MODE_PRIVATE` replaces any earlier content of the file. The data string doubles as the log
	 * tag, and an IOException is only printed.
	 */
	public void writeFile(String fileName, String data) {

		try {
			Log.v(data, "write file called with = " + data);
			FileOutputStream fOut = mContext.openFileOutput(fileName,
					Context.MODE_PRIVATE);
			fOut.write(data.getBytes());
			fOut.flush();
			fOut.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Returns the trimmed file text, or "NoInfo" if opening or reading throws. The buffer is sized
	 * from `available()` and decoded with the default charset.
	 */
	public String readFile(String fileName) {
		String data = "NoInfo";

		try {
			FileInputStream fIn = mContext.openFileInput(fileName);
			byte[] buffer = new byte[fIn.available()];
			while (fIn.read(buffer) > 0)
				;
			fIn.close();
			data = new String(buffer);
			data = data.trim();
			Log.v("Test", "Data from file2  =  " + data.trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * When no database opens at `DB_PATH`, the helper is touched first and the asset is then
	 * copied over. A copy failure becomes an Error, which the constructor's catch of Exception
	 * does not intercept, so it propagates.
	 */
	public void createDataBase() throws IOException {

		boolean dbExist = checkDataBase();

		if (!dbExist) {
			// Creates an empty database in the default system path so that it
			// can be overwritten with the bundled database.
			this.getReadableDatabase();
			try {
				copyDataBase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		// An SQLiteException while opening means the file is missing or unusable, and the method
		// reports false.
		SQLiteDatabase checkDB = null;
		try {
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
		}

		if (checkDB != null) {
			checkDB.close();
		}

		return checkDB != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 * */
	private void copyDataBase() throws IOException {
		// Open your local db as the input stream
		InputStream myInput = mContext.getAssets().open(DB_NAME);

		// The target path is the files directory, the same path that `openDataBase` and
		// `checkDataBase` use.
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[myInput.available()];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Opens read-write and throws if the file at `DB_PATH` is missing or unreadable.
	 */
	public void openDataBase() throws SQLException {
		myDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Closes the directly opened `myDB` as well as any database the helper opened itself.
	 */
	@Override
	public synchronized void close() {
		if (myDB != null) {
			myDB.close();
		}
		super.close();

	}

	/**
	 * Left empty because the table arrives with the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
