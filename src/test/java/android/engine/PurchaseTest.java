package android.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import sollabex.hot.puzzle_lite.AppTest;
import sollabex.hot.puzzle_lite.MainMenu;
import sollabex.hot.puzzle_lite.R;

public class PurchaseTest extends AppTest {

	static final String NEXT_YEAR = "" + (Integer.parseInt(new SimpleDateFormat("yy").format(new Date())) + 1);
	static final String[] VALID = { "Ann Lee", "4111111111111111", "12", NEXT_YEAR, "123", "ann@mail.example", "447700900123" };
	static final int[] FIELDS = { R.id.EditText_card_name, R.id.EditText_card_no, R.id.EditText_exp_month,
			R.id.EditText_exp_year, R.id.EditText_cvv_code, R.id.EditText_email, R.id.EditText_phone };

	private PurchasingActivity purchaseForm(MainMenu menu) {
		while (shadowOf(menu).getNextStartedActivity() != null)
			;
		menu.findViewById(R.id.Button_buy_app).performClick();
		waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
		return next(menu, PurchasingActivity.class).get();
	}

	private static void submit(PurchasingActivity form, String... values) {
		for (int i = 0; i < FIELDS.length; i++)
			((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
		form.findViewById(R.id.Button_submit).performClick();
	}

	private static void answer(PurchasingActivity form, String billingAnswer) {
		ReflectionHelpers.callInstanceMethod(form, "handleBillingResponce",
				ClassParameter.from(String.class, billingAnswer));
	}

	private static void assertStillLocked(MainMenu menu) {
		Config config = new Config(menu);
		config.initialize2(menu);
		assertEquals("1", config.getFTYPE());
		EngineIO engineIO = new EngineIO(menu);
		assertTrue(engineIO.isAddEnable());
		assertFalse(engineIO.getAuthorizationStatus());
		MainMenu again = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertEquals(View.VISIBLE, again.findViewById(R.id.Button_buy_app).getVisibility());
	}

	@Test
	public void aValidCardFormGetsTheUnpaidAnswerAndTheAppStaysLocked() {
		MainMenu menu = mainMenu();
		PurchasingActivity form = purchaseForm(menu);
		assertEquals(" 1.99 USD (inclusive of all taxes)",
				((TextView) form.findViewById(R.id.TextView_price)).getText().toString());
		submit(form, VALID);
		waitForPrompt("Payment declined, the card was not charged.");
		assertTrue(server.requests.stream().map(r -> URLDecoder.decode(r, StandardCharsets.UTF_8))
				.anyMatch(r -> r.startsWith("POST /Android/Download/BangoBill.aspx?new=1&name=Ann Lee&")
						&& r.contains("cardno=4111111111111111") && r.contains("expiry=12" + NEXT_YEAR)));
		assertStillLocked(menu);
	}

	@Test
	public void removeAdsOnTheMasterAdsPageOpensThePurchaseForm() {
		mainMenu();
		Master_Adds masterAds = Robolectric.buildActivity(Master_Adds.class).setup().get();
		masterAds.findViewById(R.id.master_adds_remove_adds).performClick();
		waitFor(() -> shadowOf(masterAds).peekNextStartedActivity() != null);
		assertEquals("1.99 USD", next(masterAds, PurchasingActivity.class).get().getIntent()
				.getStringExtra("android.engine.app_price"));
	}

	@Test
	public void buyWithoutAPricePrompts() {
		MainMenu menu = mainMenu();
		serverDown();
		menu.findViewById(R.id.Button_buy_app).performClick();
		waitForPrompt("Unable to connect, Please try later.");
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void eachWrongFieldHasItsPrompt() {
		PurchasingActivity form = purchaseForm(mainMenu());
		String lastYear = "" + (Integer.parseInt(NEXT_YEAR) - 2);
		String[][] mistakes = { { "", "", "", "", "", "", "", "Please enter all the details." },
				{ "", null, null, null, null, null, null, "Please enter name." },
				{ null, "", null, null, null, null, null, "Please enter card number." },
				{ null, "4111", null, null, null, null, null, "Card number is not valid." },
				{ null, null, "", null, null, null, null, "Please enter expiration date." },
				{ null, null, "13", null, null, null, null, "Expiry month is not valid." },
				{ null, null, null, lastYear, null, null, null, "Expiry year is not valid." },
				{ null, null, null, null, "", null, null, "Please enter CVV number." },
				{ null, null, null, null, "12", null, null, "CVV number is not valid." },
				{ null, null, null, null, null, "", null, "Please enter Email Id." },
				{ null, null, null, null, null, "an", null, "Email Id is not valid." },
				{ null, null, null, null, null, "ann@mail", null, "Email Id is not valid." },
				{ null, null, null, null, null, null, "", "Please enter phone number." },
				{ null, null, null, null, null, null, "12345", "Phone number is not valid." } };
		for (String[] mistake : mistakes) {
			String[] values = VALID.clone();
			for (int i = 0; i < values.length; i++)
				if (mistake[i] != null)
					values[i] = mistake[i];
			submit(form, values);
			click(waitForPrompt(mistake[7]), DialogInterface.BUTTON_POSITIVE);
		}
		assertTrue(server.requests.stream().noneMatch(r -> r.contains("BangoBill")));
	}

	@Test
	public void theOtherBillingAnswersPromptAndUnlockNothing() {
		MainMenu menu = mainMenu();
		PurchasingActivity form = purchaseForm(menu);
		String[][] answers = { { "-1", "Invalid parameters" }, { "Error:Card expired", "Card expired" },
				{ "Key:1234", "Invalid Key:1234" }, { "OK", "Unknown responce OK" } };
		for (String[] answer : answers) {
			answer(form, answer[0]);
			click(waitForPrompt(answer[1]), DialogInterface.BUTTON_POSITIVE);
		}
		serverDown();
		submit(form, VALID);
		waitForPrompt("Unable to connect.");
		assertStillLocked(menu);
	}

	@Test
	public void aPaidAnswerUnlocksTheFullVersion() {
		ActivityController<MainMenu> menu = Robolectric.buildActivity(MainMenu.class).setup();
		PurchasingActivity form = purchaseForm(menu.get());
		// The billing stand-in never answers paid: the test gives the paid answer itself.
		answer(form, "1");
		click(waitForPrompt("You are registered successfully.Thanks for buying Brightleaf application."),
				DialogInterface.BUTTON_POSITIVE);
		assertTrue(form.isFinishing());
		Config config = new Config(form);
		assertEquals("3", config.getFTYPE());
		assertEquals("3", config.readFile(Config.tempConfig));
		EngineIO engineIO = new EngineIO(form);
		assertFalse(engineIO.isAddEnable());
		assertFalse(engineIO.getBuyAppEnableStatus());

		menu.pause().resume();
		assertNull("main_page has no ad slot", menu.get().findViewById(R.id.ImageView_top_add));
		assertEquals(View.GONE, menu.get().findViewById(R.id.Button_buy_app).getVisibility());
	}

	@Test
	public void aFileType3WithoutAuthorisationGoesBackToTheVersionWithAds() {
		MainMenu menu = mainMenu();
		Config config = new Config(menu);
		config.setFTYPE("3");
		new EngineIO(menu).saveMasterResponse(new NetHandler(menu).getDataFrmUrl(AppConstants.primaryMasterLink));
		config.initialize2(menu);
		assertEquals("1", config.getFTYPE());
		assertEquals("1", config.readFile(Config.tempConfig));
		EngineIO engineIO = new EngineIO(menu);
		assertTrue(engineIO.isAddEnable());
		assertEquals("8", engineIO.getAddPosions());
		assertFalse("the licence stand-in never authorises", engineIO.getAuthorizationStatus());
	}
}
