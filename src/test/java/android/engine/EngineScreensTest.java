package android.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sollabex.hot.puzzle_lite.AppTest;
import sollabex.hot.puzzle_lite.Help;
import sollabex.hot.puzzle_lite.MainMenu;
import sollabex.hot.puzzle_lite.R;

public class EngineScreensTest extends AppTest {

	private AboutUsMenu about(MainMenu menu) {
		menu.findViewById(R.id.Button_about_us).performClick();
		return next(menu, AboutUsMenu.class).get();
	}

	/** Asks for the master answer the first time (prompting that nothing is stored yet), then acts on it. */
	private void pressTwice(AboutUsMenu about, int button, String firstPrompt) {
		about.findViewById(button).performClick();
		click(waitForPrompt(firstPrompt), DialogInterface.BUTTON_POSITIVE);
		EngineIO engineIO = new EngineIO(about);
		waitFor(() -> engineIO.getUpgradedAppCount() == 2);
		about.findViewById(button).performClick();
	}

	@Test
	public void helpShowsTheHelpTexts() {
		MainMenu menu = mainMenu();
		menu.findViewById(R.id.Button_help).performClick();
		Help help = next(menu, Help.class).get();
		assertTrue(((TextView) help.findViewById(R.id.TextView_help3)).getText().toString()
				.contains("9, 16 or 25 pieces"));
	}

	@Test
	public void moreAppsOpensTheFreeAppsPage() {
		MainMenu menu = mainMenu();
		menu.findViewById(R.id.Button_more_apps).performClick();
		String url = nextViewedUrl(menu);
		assertEquals(AppConstants.free_apps_url, url);
		assertTrue(url.startsWith("http://scms.appvendor.example/Android/Engine/FreeApps.aspx?DUC=a265&Offset=1077"));
	}

	@Test
	public void theMasterAdsPageShowsOnceWhileAdsAreOn() {
		ActivityController<MainMenu> menu = Robolectric.buildActivity(MainMenu.class).setup();
		Master_Adds masterAds = next(menu.get(), Master_Adds.class).get();
		menu.pause().resume();
		assertNull(shadowOf(menu.get()).getNextStartedActivity());

		long now = SystemClock.uptimeMillis();
		View moreApps = masterAds.findViewById(R.id.master_adds_free_apps);
		moreApps.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		moreApps.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(AppConstants.free_apps_url, nextViewedUrl(masterAds));
		masterAds.findViewById(R.id.master_adds_continue).performClick();
		assertTrue(masterAds.isFinishing());
	}

	@Test
	public void noMasterAdsPageWithAdsOff() {
		new EngineIO(mainMenu()).setIsAddEnable("0");
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void aboutShowsTheCompanyAndTheProduct() {
		AboutUsMenu about = about(mainMenu());
		about.findViewById(R.id.comp).performClick();
		next(about, AboutCompany.class);
		about.findViewById(R.id.prod).performClick();
		AboutProduct product = next(about, AboutProduct.class).get();
		assertEquals("Picture Puzzle", ((TextView) product.findViewById(R.id.TextView_product_name)).getText().toString());
		assertEquals("Version 1", ((TextView) product.findViewById(R.id.TextView_product_version)).getText().toString());
	}

	@Test
	public void updateClosesTheScreensAndTheMainMenuOpensTheInstallLink() {
		ActivityController<MainMenu> menu = Robolectric.buildActivity(MainMenu.class).setup();
		while (shadowOf(menu.get()).getNextStartedActivity() != null)
			;
		AboutUsMenu about = about(menu.get());
		pressTwice(about, R.id.update_app, "No updated version available now, please try later.");
		click(waitForPrompt("An updated version is available."), DialogInterface.BUTTON_POSITIVE);
		assertTrue(UpdateDialog.installUpdate);
		assertTrue(about.isFinishing());

		menu.pause().resume();
		assertEquals("http://scms.appvendor.example/files/engine/update.html", nextViewedUrl(menu.get()));
		assertTrue(menu.get().isFinishing());
	}

	@Test
	public void exitOnTheUpdateDialogClosesTheApp() {
		ActivityController<MainMenu> menu = Robolectric.buildActivity(MainMenu.class).setup();
		AboutUsMenu about = about(menu.get());
		pressTwice(about, R.id.update_app, "No updated version available now, please try later.");
		click(waitForPrompt("An updated version is available."), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(UpdateDialog.exitApp);
		assertTrue(about.isFinishing());
		ActivityController<Help> help = Robolectric.buildActivity(Help.class).setup();
		assertTrue(help.get().isFinishing());
		menu.pause().resume();
		assertTrue(menu.get().isFinishing());
	}

	@Test
	public void theInstallPromptOpensTheDownloadedUpdate() {
		AboutUsMenu about = about(mainMenu());
		about.handler.sendEmptyMessage(0);
		click(waitForPrompt("Download Complete ,Install Now ?"), DialogInterface.BUTTON_POSITIVE);
		assertEquals("file:///sdcard/" + AppConstants.updatedFileName,
				shadowOf(about).getNextStartedActivity().getDataString());
	}

	@Test
	public void updateWithTheServerDownFindsNoUpdate() {
		AboutUsMenu about = about(mainMenu());
		serverDown();
		about.findViewById(R.id.update_app).performClick();
		waitForPrompt("No updated version available now, please try later.");
		about.findViewById(R.id.upgrade_app).performClick();
		waitForPrompt("No upgraded version available now, please try later.");
		assertFalse(new EngineIO(about).getForceUpdateEnableStatus());
	}

	@Test
	public void upgradeListsTheUpgradedAppsOfTheMasterAnswer() {
		AboutUsMenu about = about(mainMenu());
		pressTwice(about, R.id.upgrade_app, "No upgraded version available now, please try later.");
		Intent intent = shadowOf(about).getNextStartedActivity();
		assertEquals("Entry", intent.getStringExtra("AppState"));
		UpgradedApps apps = Robolectric.buildActivity(UpgradedApps.class, intent).setup().get();
		assertEquals("Back", ((Button) apps.findViewById(R.id.Button_cancel_upgraded_app)).getText().toString());
		waitFor(() -> UpgradedApps.icon[1] != apps.defaultIcon);

		ExpandableListAdapter list = apps.upgradedAppsList.getExpandableListAdapter();
		assertEquals(2, list.getGroupCount());
		ViewGroup free = (ViewGroup) list.getGroupView(0, false, null, apps.upgradedAppsList);
		assertEquals("Word Quest", ((TextView) free.findViewById(2)).getText().toString());
		assertEquals("Free", ((TextView) free.findViewById(4)).getText().toString());
		assertEquals(R.drawable.engine_star4,
				shadowOf(((ImageView) free.findViewById(5)).getDrawable()).getCreatedFromResId());
		assertNotSame(apps.defaultIcon, UpgradedApps.icon[0]);
		ViewGroup paid = (ViewGroup) list.getGroupView(1, false, null, apps.upgradedAppsList);
		assertEquals("0.99 USD", ((TextView) paid.findViewById(4)).getText().toString());

		View details = list.getChildView(1, 0, true, null, apps.upgradedAppsList);
		assertEquals("Play chess against the phone at five levels.",
				((TextView) details.findViewById(R.id.TextView_upgraded_app_ldesc)).getText().toString());
		details.findViewById(R.id.Button_buy_upgraded_app).performClick();
		assertEquals("http://scms.appvendor.example/files/engine/freeapps.html", nextViewedUrl(apps));
		apps.findViewById(R.id.Button_cancel_upgraded_app).performClick();
		assertTrue(apps.isFinishing());
	}

	@Test
	public void theMainMenuShowsTheMasterAnswersAppsButtonAndUpgradedApps() {
		MainMenu first = mainMenu();
		new EngineIO(first).saveMasterResponse(new NetHandler(first).getDataFrmUrl(AppConstants.primaryMasterLink));

		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertEquals(Master_Adds.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(UpgradedApps.class.getName(), intent.getComponent().getClassName());
		assertEquals("Entry", intent.getStringExtra("AppState"));
		Button moreApps = menu.findViewById(R.id.Button_more_apps);
		assertEquals("Free Apps", moreApps.getText().toString());
		assertEquals(32, moreApps.getBackground().getIntrinsicWidth());
	}

	@Test
	public void backAsksBeforeLeavingAndShowsTheUpgradedAppsOnExit() {
		MainMenu menu = mainMenu();
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(waitForPrompt("Do you want to exit?"), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());

		new EngineIO(menu).saveMasterResponse(new NetHandler(menu).getDataFrmUrl(AppConstants.primaryMasterLink));
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(waitForPrompt("Do you want to exit?"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals("Exit", intent.getStringExtra("AppState"));
		UpgradedApps apps = Robolectric.buildActivity(UpgradedApps.class, intent).setup().get();
		assertEquals("Exit", ((Button) apps.findViewById(R.id.Button_cancel_upgraded_app)).getText().toString());
	}

	@Test
	public void feedbackIsSentToTheFeedbackLink() {
		AboutUsMenu about = about(mainMenu());
		about.findViewById(R.id.feedback).performClick();
		FeedBackForm form = next(about, FeedBackForm.class).get();
		form.findViewById(R.id.Button_send_feedback).performClick();
		click(waitForPrompt("Please enter feedback."), DialogInterface.BUTTON_POSITIVE);

		((EditText) form.findViewById(R.id.EditText_feedback)).setText("Great game & fun");
		form.findViewById(R.id.Button_send_feedback).performClick();
		click(waitForPrompt("Thank you for your feedback."), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Great game & fun", server.feedback.get(0));

		serverDown();
		form.findViewById(R.id.Button_send_feedback).performClick();
		waitForPrompt("Unable to connect, Please try later.");
	}

	@Test
	public void theTestPageOpensTheConfigTestLinkAndNamesTheAdsHost() {
		mainMenu();
		TestingModule testing = Robolectric.buildActivity(TestingModule.class).setup().get();
		testing.findViewById(R.id.Button_config).performClick();
		assertTrue(nextViewedUrl(testing).startsWith("http://scms.appvendor.example/Android/Engine/test.aspx?DUC=a265&Offset=1077"));
		testing.findViewById(R.id.Button_ads).performClick();
		waitForPrompt("Ads fetching from maps.appvendor.example IP");
	}
}
