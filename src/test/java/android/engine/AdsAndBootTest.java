package android.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sollabex.hot.puzzle_lite.AppTest;
import sollabex.hot.puzzle_lite.Help;
import sollabex.hot.puzzle_lite.MainMenu;
import sollabex.hot.puzzle_lite.R;

public class AdsAndBootTest extends AppTest {

	private void assertAdsShownAndClickable(Activity screen) {
		ImageView top = screen.findViewById(R.id.ImageView_top_add);
		ImageView bottom = screen.findViewById(R.id.ImageView_bottom_add);
		waitFor(() -> top.getDrawable() != null && bottom.getDrawable() != null);
		assertEquals(240, top.getDrawable().getIntrinsicWidth());
		top.performClick();
		assertEquals("http://scms.appvendor.example/files/ads/offer.html", nextViewedUrl(screen));
	}

	private List<String> adRequests() {
		return server.requests.stream().filter(r -> r.startsWith("POST /Services/Android.svc")).collect(Collectors.toList());
	}

	@Test
	public void theMainMenuAndHelpShowTopAndBottomAds() {
		MainMenu menu = mainMenu();
		assertAdsShownAndClickable(menu);
		menu.findViewById(R.id.Button_help).performClick();
		assertAdsShownAndClickable(next(menu, Help.class).get());
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("<getFooterAds1") && r.contains("<Duc>a265</Duc>")
				&& r.contains("<PId>1077</PId>") && r.contains("<W>480</W><H>50</H>")));
	}

	@Test
	public void noAdsAreAskedForWhileAdsAreOff() {
		new EngineIO(RuntimeEnvironment.getApplication()).setIsAddEnable("0");
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(adRequests().isEmpty());
		assertNull(((ImageView) help.findViewById(R.id.ImageView_top_add)).getDrawable());
	}

	@Test
	public void theAdSlotsStayEmptyWithTheServerDown() throws InterruptedException {
		new EngineIO(RuntimeEnvironment.getApplication()).setIsAddEnable("1");
		serverDown();
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(((ImageView) help.findViewById(R.id.ImageView_top_add)).getDrawable());
	}

	@Test
	public void aPausedAppTellsTheAdServer() {
		new EngineIO(RuntimeEnvironment.getApplication()).setIsAddEnable("1");
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		ImageView bottom = help.findViewById(R.id.ImageView_bottom_add);
		waitFor(() -> bottom.getDrawable() != null);
		AddManager.activityState = "Paused";
		int before = adRequests().size();
		new AddManager(help).init(5);
		waitFor(() -> adRequests().size() == before + 2);
		assertTrue(adRequests().get(before + 1).contains("<b>" + AddManager.BackGround_Ads_Referesh + "</b>"));
		AddManager.activityState = "Resumed";
		new AddManager(help).init(5);
		waitFor(() -> adRequests().size() == before + 4);
		assertTrue(adRequests().get(before + 3).contains("<b>0</b>"));
	}

	private void boot(String fileType) {
		MainMenu menu = mainMenu();
		new Config(menu).writeFile(Config.tempConfig, fileType);
		ShadowLog.clear();
		menu.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bootStartsTheAdSdkForFileTypes1And2() {
		boot("1");
		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
		boot("2");
		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
	}

	@Test
	public void bootLeavesTheAdSdkAloneForTheFullVersion() {
		boot("3");
		assertTrue(ShadowLog.getLogsForTag("Airpush").isEmpty());
	}
}
