package android.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sollabex.hot.puzzle_lite.AppTest;
import sollabex.hot.puzzle_lite.MainMenu;
import sollabex.hot.puzzle_lite.R;

public class RegistrationTest extends AppTest {

	private MainMenu menu;

	/** Starts the main menu and waits for the new-user dialog. */
	private AlertDialog newUserDialog() {
		menu = mainMenu();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Button01) != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Picture Puzzle", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	/** Starts the main menu again and checks that the login server's check ends with no dialog. */
	private void assertNotAskedOnTheNextStart() {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		long uses = appUses();
		mainMenu();
		waitFor(() -> appUses() > uses);
		shadowOf(Looper.getMainLooper()).idle(); // the check's message, if any, comes before AppUses
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
	}

	private long appUses() {
		return server.requests.stream().filter(r -> r.contains("AppUses.aspx")).count();
	}

	private boolean registered() {
		return new Config(menu).readFile("IMEIRegistration.txt").equals("yes");
	}

	private static void signIn(String user, String password, String confirm) {
		AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) login.findViewById(R.id.user_name)).setText(user);
		((EditText) login.findViewById(R.id.password)).setText(password);
		((EditText) login.findViewById(R.id.confirm_password)).setText(confirm);
		click(login, DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void aNewUserRegistersWithTheOwnLoginOnceAndIsNotAskedAgain() {
		newUserDialog().findViewById(R.id.Button01).performClick();
		signIn("ann@mail.example", "secret", "secret");
		waitFor(this::registered);
		assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /appservices/facebook/fblogin.aspx")
				&& r.contains("Email=ann%40mail.example") && r.contains("Login=sollabex")));
		assertNotAskedOnTheNextStart();
	}

	@Test
	public void eachWrongFieldOfTheOwnLoginHasItsPrompt() {
		newUserDialog().findViewById(R.id.Button01).performClick();
		String[][] mistakes = { { "", "", "", "Please enter login details." },
				{ "", "secret", "secret", "Please enter email-id." },
				{ "ann@mail", "secret", "secret", "Please enter valid email-id." },
				{ "ann@mail.example", "", "secret", "Please enter password." },
				{ "ann@mail.example", "secret", "", "Please enter confirm password." },
				{ "ann@mail.example", "secret", "secrets", "Passwords do not match." } };
		for (String[] mistake : mistakes) {
			signIn(mistake[0], mistake[1], mistake[2]);
			click(waitForPrompt(mistake[3]), DialogInterface.BUTTON_POSITIVE);
		}
		assertFalse(registered());
	}

	@Test
	public void aLoginServerThatCantBeReachedRegistersNothing() {
		newUserDialog().findViewById(R.id.Button01).performClick();
		serverDown();
		signIn("ann@mail.example", "secret", "secret");
		waitForPrompt("Unable to connect with server.");
		assertFalse(registered());
	}

	@Test
	public void aLoginServerThatDoesNotAnswerLeavesTheScreenFree() throws IOException {
		newUserDialog().findViewById(R.id.Button01).performClick();
		try (ServerSocket silent = silentServer()) {
			long start = System.currentTimeMillis();
			signIn("ann@mail.example", "secret", "secret");
			assertTrue(System.currentTimeMillis() - start < 5000);
		}
		waitForPrompt("Unable to connect with server.");
		assertFalse(registered());
	}

	@Test
	public void facebookCantSignInButTheEmailRegisters() {
		newUserDialog().findViewById(R.id.Button02).performClick();
		AlertDialog email = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) email.findViewById(R.id.user_mail_id)).setText("ann@mail.example");
		click(email, DialogInterface.BUTTON_POSITIVE);
		click(waitForPrompt("Please accept Terms & Conditions"), DialogInterface.BUTTON_POSITIVE);

		email = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) email.findViewById(R.id.user_mail_id)).setText("ann.example");
		((CheckBox) email.findViewById(R.id.user_check)).setChecked(true);
		click(email, DialogInterface.BUTTON_POSITIVE);
		click(waitForPrompt("Invalid Email Id."), DialogInterface.BUTTON_POSITIVE);
		assertFalse(registered());

		email = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) email.findViewById(R.id.user_mail_id)).setText("ann@mail.example");
		((CheckBox) email.findViewById(R.id.user_check)).setChecked(true);
		click(email, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Authentication with Facebook cancelled!", ShadowToast.getTextOfLatestToast());
		waitFor(this::registered);
	}

	@Test
	public void noThanksLeavesTheUserUnregistered() {
		AlertDialog dialog = newUserDialog();
		dialog.findViewById(R.id.Button03).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(registered());
	}

	@Test
	public void aDeviceTheLoginServerKnowsIsNotAsked() {
		newUserDialog().findViewById(R.id.Button01).performClick();
		signIn("ann@mail.example", "secret", "secret");
		waitFor(this::registered);
		new Config(menu).writeFile("IMEIRegistration.txt", "No");
		assertNotAskedOnTheNextStart();
		assertTrue(registered());
	}

	@Test
	public void theDialogWaitsForTheMainMenu() {
		MainMenu.mainMenuStarted = false;
		long uses = appUses();
		Robolectric.buildActivity(MainMenu.class).create();
		waitFor(() -> appUses() > uses);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}
}
