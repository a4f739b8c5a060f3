package sollabex.hot.puzzle_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.engine.AppConstants;
import android.engine.Config;
import android.engine.EngineIO;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainMenuTest extends AppTest {

	@Test
	public void firstStartReadsTheConfigAndShowsTheMenuItAsksFor() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

		Config config = new Config(menu);
		assertEquals("a265", config.getDUC());
		assertEquals("1077", config.getPID());
		assertEquals("1", config.getFTYPE());
		assertTrue(AppConstants.primaryMasterLink.contains("/Android/Engine/master.aspx?DUC=a265&Offset=1077"));
		assertNotNull("FileType 1 shows main_page_adds", menu.findViewById(R.id.ImageView_top_add));
		Button buy = menu.findViewById(R.id.Button_buy_app);
		Button moreApps = menu.findViewById(R.id.Button_more_apps);
		assertEquals(View.VISIBLE, buy.getVisibility());
		assertEquals(View.VISIBLE, moreApps.getVisibility());
		assertEquals("More Apps", moreApps.getText().toString());
	}

	@Test
	public void buyAndMoreAppsStayHiddenWhenTheirStatusIsOff() {
		MainMenu first = Robolectric.buildActivity(MainMenu.class).setup().get();
		EngineIO engineIO = new EngineIO(first);
		engineIO.setBuyAppEnableStatus("0");
		engineIO.setFreeAppEnableStatus("0");

		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertEquals(View.GONE, menu.findViewById(R.id.Button_buy_app).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.Button_more_apps).getVisibility());
	}
}
