package sollabex.hot.puzzle_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stubs.StandInServer;

public class GameFlowTest extends AppTest {

	/** The screens that stay open under the ones they start, the last opened on top. */
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

	private <T extends Activity> T opened(ActivityController<T> screen) {
		screens.push(screen);
		return screen.get();
	}

	private MainCategory categories() {
		MainMenu menu = mainMenu();
		menu.findViewById(R.id.Button_video_puzzle).performClick();
		MainCategory categories = opened(next(menu, MainCategory.class));
		waitFor(() -> categories.linearLayout.getChildCount() == 2);
		return categories;
	}

	private MainSubCategory subCategories() {
		MainCategory categories = categories();
		categories.linearLayout.getChildAt(1).performClick();
		MainSubCategory subCategories = opened(next(categories, MainSubCategory.class));
		waitFor(() -> subCategories.linearLayout.getChildCount() == 2);
		return subCategories;
	}

	/** A sub-category row's name, which takes the sub-category's number as its id. */
	private static TextView subCategoryName(MainSubCategory subCategories, int row) {
		return (TextView) ((ViewGroup) subCategories.linearLayout.getChildAt(row)).getChildAt(1);
	}

	private ActivityController<? extends Activity> puzzle(String mode, String pieces) {
		MainSubCategory subCategories = subCategories();
		subCategoryName(subCategories, 0).performClick();
		ShowImage showImage = next(subCategories, ShowImage.class).get();
		waitFor(() -> ShowImage.mainImage != null);
		showImage.play.performClick();
		GameLevelActivity level = opened(next(showImage, GameLevelActivity.class));
		clickText(level, mode);
		NumberOfPiecesActivity numberOfPieces = opened(next(level, NumberOfPiecesActivity.class));
		clickText(numberOfPieces, pieces + " Pieces");
		Intent intent = shadowOf(numberOfPieces).getNextStartedActivity();
		return Robolectric.buildActivity(classOf(intent), intent).setup();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static void clickText(Activity activity, String text) {
		for (int id : new int[] { R.id.Button_easy, R.id.Button_medium, R.id.Button_expert,
				R.id.Button_9pieces, R.id.Button_16pieces, R.id.Button_25pieces }) {
			Button button = activity.findViewById(id);
			if (button != null && button.getText().toString().equals(text)) {
				button.performClick();
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** Puts each piece in its place by dragging, one step at a time where the mode asks for it. */
	private static void solve(View board, boolean oneStep) {
		int[] pieces = BoardTest.board(board);
		int side = (int) Math.sqrt(pieces.length);
		for (int piece = 0; piece < pieces.length; piece++)
			while (pieces[piece] != piece) {
				int at = pieces[piece], to = piece;
				if (oneStep)
					to = at % side != piece % side ? at + Integer.signum(piece % side - at % side) : at - side;
				BoardTest.drag(board, side, at, to);
				assertEquals(to, pieces[piece]);
			}
	}

	private void playAndSolve(String mode, String pieces, boolean oneStep) {
		ActivityController<? extends Activity> controller = puzzle(mode, pieces);
		View board = controller.get().findViewById(R.id.View01);
		int[] shuffled = BoardTest.board(board).clone();
		Arrays.sort(shuffled);
		for (int i = 0; i < shuffled.length; i++)
			assertEquals("the pieces are a shuffle of the picture", i, shuffled[i]);
		TextView timer = controller.get().findViewById(R.id.TextView_timer);
		waitFor(() -> timer.getText().toString().equals("Time  2"));
		solve(board, oneStep);
		BoardTest.display(board);
		waitForPrompt("Play video.");
		controller.pause();
	}

	@Test
	public void startOpensTheCategoriesOfTheContentServer() {
		MainCategory categories = categories();
		assertEquals("Landscapes", ((Button) categories.linearLayout.getChildAt(0)).getText().toString());
		assertEquals("Animals", ((Button) categories.linearLayout.getChildAt(1)).getText().toString());
	}

	@Test
	public void aCategoryOpensItsSubCategoriesWithTheirThumbnails() {
		MainSubCategory subCategories = subCategories();
		assertEquals("Birds", subCategoryName(subCategories, 1).getText().toString());
		ImageView thumbnail = (ImageView) ((ViewGroup) subCategories.linearLayout.getChildAt(1)).getChildAt(0);
		assertNotNull(((BitmapDrawable) thumbnail.getDrawable()).getBitmap());
		assertEquals("2", new MainCategoryFile(subCategories).getMainCategory());
	}

	@Test
	public void aSubCategoryShowsItsPictureAndPlayOrCancel() {
		MainSubCategory subCategories = subCategories();
		subCategoryName(subCategories, 0).performClick();
		Intent intent = shadowOf(subCategories).getNextStartedActivity();
		ShowImage showImage = Robolectric.buildActivity(ShowImage.class, intent).setup().get();
		waitFor(() -> ShowImage.mainImage != null);
		assertEquals(ShowImage.mainImage, ((BitmapDrawable) showImage.iv.getDrawable()).getBitmap());
		assertEquals(120, ShowImage.mainImage.getWidth());
		showImage.play.performClick();
		assertEquals(GameLevelActivity.class.getName(),
				shadowOf(showImage).getNextStartedActivity().getComponent().getClassName());
		assertTrue(showImage.isFinishing());

		ShowImage another = Robolectric.buildActivity(ShowImage.class, intent).setup().get();
		another.cancel.performClick();
		assertTrue(another.isFinishing());
	}

	@Test
	public void theChosenModeIsStoredAndAsksForThePieces() {
		GameLevelActivity level = Robolectric.buildActivity(GameLevelActivity.class).setup().get();
		clickText(level, "Intermediate");
		assertEquals("2", new GameLevelOptions(level).getGameLevel());
		assertEquals(NumberOfPiecesActivity.class.getName(),
				shadowOf(level).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theChosenPiecesAreStoredAndOpenThePuzzleOfTheStoredMode() {
		String[][] choices = { { "Beginner", "9", "PuzzleMainActivity_Easy" },
				{ "Intermediate", "16", "PuzzleMainActivity_Medium" },
				{ "Expert", "25", "PuzzleMainActivity_Expert" } };
		for (String[] choice : choices) {
			GameLevelActivity level = Robolectric.buildActivity(GameLevelActivity.class).setup().get();
			clickText(level, choice[0]);
			NumberOfPiecesActivity pieces = next(level, NumberOfPiecesActivity.class).get();
			clickText(pieces, choice[1] + " Pieces");
			assertEquals(choice[1], new NumberOfPieces(pieces).getNumberOfPieces());
			assertEquals(GameLevelActivity.class.getPackage().getName() + "." + choice[2],
					shadowOf(pieces).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void beginnerIsSolvedBySwappingPieces() {
		playAndSolve("Beginner", "9", false);
	}

	@Test
	public void intermediateIsSolvedOneStepAtATime() {
		playAndSolve("Intermediate", "16", true);
	}

	@Test
	public void expertIsSolvedOneStepAtATime() {
		playAndSolve("Expert", "25", true);
	}

	@Test
	public void theFullImageShowsWhileThePuzzleRuns() {
		ActivityController<? extends Activity> controller = puzzle("Beginner", "9");
		controller.get().findViewById(R.id.Button_full_image).performClick();
		ActivityController<FullImageActivity> fullImage = next(controller.get(), FullImageActivity.class);
		controller.pause();
		View content = ((ViewGroup) fullImage.get().findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content instanceof FullImage_View);
		fullImage.get().onBackPressed();
		assertTrue(fullImage.get().isFinishing());
		controller.resume();
		TextView timer = controller.get().findViewById(R.id.TextView_timer);
		String before = timer.getText().toString();
		waitFor(() -> !timer.getText().toString().equals(before));
		controller.pause();
	}

	/** Solves a puzzle and takes the offered video: the player opens in the puzzle's place. */
	private MyVideoPlayer3 rewardVideo() {
		ActivityController<? extends Activity> controller = puzzle("Beginner", "9");
		View board = controller.get().findViewById(R.id.View01);
		solve(board, false);
		BoardTest.display(board);
		click(waitForPrompt("Play video."), DialogInterface.BUTTON_POSITIVE);
		assertTrue(controller.get().isFinishing());
		controller.pause();
		return next(controller.get(), MyVideoPlayer3.class).get();
	}

	/** The device creates the video's surface; here the test does, through Robolectric's shadow. */
	private static void createSurface(MyVideoPlayer3 player) {
		SurfaceView surface = player.findViewById(R.id.SurfaceView01);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
	}

	/** Once the player closes, the screens under it close as they resume, down to the categories. */
	private void assertBackAtTheCategories(MyVideoPlayer3 player) {
		assertTrue(player.isFinishing());
		while (screens.size() > 1) {
			Activity screen = screens.pop().pause().resume().get();
			assertTrue(screen.getClass().getSimpleName() + " closes", screen.isFinishing());
		}
		assertFalse(screens.pop().pause().resume().get().isFinishing());
		assertFalse(MainCategory.isActivityStartedFromVideoPlayer);
	}

	@Test
	public void theRewardVideoIsDownloadedPlayedAndLeadsBackToTheCategories() {
		MyVideoPlayer3 player = rewardVideo();
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.music_files/myvideo1.3gp";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
		createSurface(player);
		waitFor(() -> player.isFileCreated);

		File video = new File(path);
		assertEquals(new File(StandInServer.dataFolder(), "content/1-Landscapes/11-Sunset/video.3gp").length(), video.length());
		MediaPlayer mediaPlayer = ReflectionHelpers.getField(player, "mMediaPlayer");
		assertEquals(DataSource.toDataSource(path), shadowOf(mediaPlayer).getDataSource());
		// The device decodes the file and reports it prepared, with its size; then it plays.
		player.onPrepared(mediaPlayer);
		player.onVideoSizeChanged(mediaPlayer, 176, 144);
		assertTrue(mediaPlayer.isPlaying());
		player.exit.performClick();
		assertBackAtTheCategories(player);

		MyVideoPlayer3 again = rewardVideo();
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertBackAtTheCategories(again);
	}

	@Test
	public void aVideoDownloadThatStallsLeavesThePlayerFreeAndThenPrompts() throws Exception {
		MyVideoPlayer3 player = rewardVideo();
		createSurface(player);
		long end = System.currentTimeMillis() + 15000;
		while (ReflectionHelpers.getField(player, "path_video") == null && System.currentTimeMillis() < end)
			Thread.sleep(20);
		Thread.sleep(200); // the video's address is in; the screen's thread has it to act on
		try (ServerSocket silent = silentServer()) {
			Executors.newSingleThreadScheduledExecutor().schedule(() -> {
				silent.close();
				return null;
			}, 5, TimeUnit.SECONDS);
			long start = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(System.currentTimeMillis() - start < 4000);
		}
		click(waitForPrompt("Unable to connect, Please try later."), DialogInterface.BUTTON_POSITIVE);
		assertTrue(player.isFinishing());
	}

	@Test
	public void categoriesPromptWhenTheServerIsDown() {
		serverDown();
		MainCategory categories = Robolectric.buildActivity(MainCategory.class).setup().get();
		click(waitForPrompt("Unable to connect, Please try later."), DialogInterface.BUTTON_POSITIVE);
		assertTrue(categories.isFinishing());
	}
}
