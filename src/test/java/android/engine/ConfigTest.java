package android.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

	Context context = RuntimeEnvironment.getApplication();

	private Config start() {
		Config config = new Config(context);
		config.initialize2(context);
		return config;
	}

	private void setStoredVersion(String version) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				context.getFilesDir().getAbsolutePath() + "/Config.db", null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("update ConfigTable set VERSION = ?", new Object[] { version });
		db.close();
	}

	@Test
	public void firstStartFillsTheTableFromConfigxml() {
		Config config = start();
		assertEquals("Picture Puzzle", config.getAppName());
		assertEquals("1", config.getVersion());
		assertEquals("1", config.getBuildNumber());
		assertEquals("1", config.getAdsID());
		assertEquals("3", config.getEngineVersion());
		EngineIO engineIO = new EngineIO(context);
		assertTrue(engineIO.isAddEnable());
		assertTrue(engineIO.getBuyAppEnableStatus());
		assertTrue(engineIO.getFreeAppEnableStatus());
		assertEquals("1", config.readFile(Config.tempConfig));
	}

	@Test
	public void aDeviceWithoutASimFillsTheTableToo() {
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(null);
		assertEquals("Picture Puzzle", start().getAppName());
	}

	@Test
	public void anEmptyFileReadsAsEmpty() throws Exception {
		Config config = start();
		config.writeFile(Config.tempConfig, "");
		assertEquals("", Executors.newSingleThreadExecutor()
				.submit(() -> config.readFile(Config.tempConfig)).get(10, TimeUnit.SECONDS));
	}

	@Test
	public void aNewerConfigxmlVersionResetsTheEngineAndRereadsTheFile() {
		start();
		EngineIO engineIO = new EngineIO(context);
		engineIO.setFreeAppEnableStatus("0");
		engineIO.setAuthorizationStatus("1");
		setStoredVersion("0");

		Config config = start();
		assertEquals("1", config.getVersion());
		assertTrue(engineIO.getFreeAppEnableStatus());
		assertFalse(engineIO.getAuthorizationStatus());
	}

	@Test
	public void theSameVersionKeepsWhatIsStored() {
		start();
		EngineIO engineIO = new EngineIO(context);
		engineIO.setFreeAppEnableStatus("0");

		start();
		assertFalse(engineIO.getFreeAppEnableStatus());
	}
}
