package sollabex.hot.puzzle_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.AppConstants;
import android.engine.UpdateDialog;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.StandInServer;

/** The app in Robolectric with the stand-in server up, its static state as on a new start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected StandInServer server;

	@Before
	public void startServer() throws IOException {
		// The device's clock shows today's date (Robolectric's starts in 1970).
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		UpdateDialog.exitApp = false;
		UpdateDialog.installUpdate = false;
		AppConstants.appPurchased = false;
		AddManager.activityState = "Resumed";
		MainMenu.masterAdsPageShown = false;
		MainMenu.mainMenuStarted = false;
		MainCategory.isActivityStartedFromVideoPlayer = false;
		ShowImage.mainImage = null;
		server = new StandInServer(StandInServer.dataFolder());
		server.start();
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	protected void serverDown() {
		server.stop();
		server = null;
	}

	/** Puts in the stand-in server's place one that accepts every connection and never answers. */
	protected ServerSocket silentServer() throws IOException {
		serverDown();
		return new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"));
	}

	/** The screen that the last one started, started as the app starts it. */
	protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup();
	}

	/** The link that the screen last opened in a browser. */
	protected static String nextViewedUrl(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	/** The main menu, once the screens it opens by itself on start are out of the way. */
	protected static MainMenu mainMenu() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		while (shadowOf(menu).getNextStartedActivity() != null)
			;
		return menu;
	}

	/** Runs the main looper, while the app's background threads work, until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Presses a dialog's button, as a user does. */
	protected static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for an alert with that message, shown and not covered by one that the app opens on its own. */
	protected static AlertDialog waitForPrompt(String message) {
		AlertDialog[] found = new AlertDialog[1];
		try {
			waitFor(() -> {
				for (Dialog dialog : ShadowDialog.getShownDialogs())
					if (dialog instanceof AlertDialog && dialog.isShowing()
							&& message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))
						found[0] = (AlertDialog) dialog;
				return found[0] != null;
			});
		} catch (AssertionError e) {
			AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
			throw new AssertionError("no prompt \"" + message + "\"; the last one: "
					+ (last == null ? null : shadowOf(last).getMessage()));
		}
		return found[0];
	}
}
