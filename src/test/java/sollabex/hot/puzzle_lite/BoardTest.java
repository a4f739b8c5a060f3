package sollabex.hot.puzzle_lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BoardTest extends AppTest {

	private ActivityController<? extends Activity> start(Class<? extends Activity> puzzle, String level, String pieces) {
		ShowImage.mainImage = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
		Activity context = Robolectric.setupActivity(Activity.class);
		new GameLevelOptions(context).setGameLevel(level);
		new NumberOfPieces(context).setNumberOfPieces(pieces);
		return Robolectric.buildActivity(puzzle).setup();
	}

	static void drag(View board, int side, int from, int to) {
		float w = board.getWidth() / (float) side, h = board.getHeight() / (float) side;
		touch(board, (from % side + 0.5f) * w, (from / side + 0.5f) * h, (to % side + 0.5f) * w, (to / side + 0.5f) * h);
	}

	private static void touch(View board, float downX, float downY, float upX, float upY) {
		long now = SystemClock.uptimeMillis();
		board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, downX, downY, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, upX, upY, 0));
	}

	static int[] board(View view) {
		return view instanceof mainView_Easy ? mainView_Easy.random_array
				: view instanceof mainView_Medium ? mainView_Medium.random_array : mainView_Expert.random_array;
	}

	/** Drags every piece onto every place of a solved board and checks which moves swap. */
	private void checkMoves(Class<? extends Activity> puzzle, String level, boolean anyPlace) {
		for (int side = 3; side <= 5; side++) {
			ActivityController<? extends Activity> controller = start(puzzle, level, "" + side * side);
			View view = controller.get().findViewById(R.id.View01);
			int[] board = board(view);
			for (int from = 0; from < board.length; from++)
				for (int to = 0; to < board.length; to++) {
					int[] expected = new int[board.length];
					for (int i = 0; i < board.length; i++)
						board[i] = expected[i] = i;
					boolean oneStep = Math.abs(from / side - to / side) <= 1 && Math.abs(from % side - to % side) <= 1;
					if (anyPlace || oneStep) {
						expected[from] = to;
						expected[to] = from;
					}
					drag(view, side, from, to);
					assertArrayEquals(side * side + " pieces, " + from + " to " + to, expected, board);
				}
			// After a move, touches that begin or end past the board's edge move nothing.
			drag(view, side, 0, 1);
			int[] moved = board.clone();
			touch(view, -5, -5, -5, -5);
			assertArrayEquals(side * side + " pieces, down and up outside", moved, board);
			touch(view, 1, 1, -5, -5);
			assertArrayEquals(side * side + " pieces, up outside", moved, board);
			controller.pause();
		}
	}

	/** Draws the board, as the device's display does after the timer's redraw request. */
	static void display(View board) {
		board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	static boolean solved(View view) {
		display(view);
		return view instanceof mainView_Easy ? ((mainView_Easy) view).ismatached
				: view instanceof mainView_Medium ? ((mainView_Medium) view).ismatached : ((mainView_Expert) view).ismatached;
	}

	@Test
	public void aBoardIsSolvedOnlyWithEveryPieceInItsPlace() {
		List<Class<? extends Activity>> puzzles = Arrays.asList(PuzzleMainActivity_Easy.class,
				PuzzleMainActivity_Medium.class, PuzzleMainActivity_Expert.class);
		for (int mode = 1; mode <= 3; mode++)
			for (int side = 3; side <= 5; side++) {
				ActivityController<? extends Activity> controller = start(puzzles.get(mode - 1), "" + mode, "" + side * side);
				View view = controller.get().findViewById(R.id.View01);
				int[] board = board(view);
				for (int i = 0; i < board.length; i++)
					board[i] = i;
				board[board.length - 2] = board.length - 1;
				board[board.length - 1] = board.length - 2;
				assertFalse(solved(view));
				board[board.length - 2] = board.length - 2;
				board[board.length - 1] = board.length - 1;
				assertTrue(side * side + " pieces, mode " + mode, solved(view));
				controller.pause();
			}
	}

	private static int subCategoriesOpened(Activity puzzle) {
		int opened = 0;
		for (Intent intent; (intent = shadowOf(puzzle).getNextStartedActivity()) != null;)
			if (intent.getComponent().getClassName().equals(MainSubCategory.class.getName()))
				opened++;
		return opened;
	}

	@Test
	public void aLostPictureOpensTheSubCategoriesOnce() throws InterruptedException {
		List<Class<? extends Activity>> puzzles = Arrays.asList(PuzzleMainActivity_Easy.class,
				PuzzleMainActivity_Medium.class, PuzzleMainActivity_Expert.class);
		for (int mode = 1; mode <= 3; mode++) {
			ActivityController<? extends Activity> controller = start(puzzles.get(mode - 1), "" + mode, "9");
			ShowImage.mainImage = null;
			int opened = 0;
			for (long end = System.currentTimeMillis() + 10000; opened == 0 && System.currentTimeMillis() < end;) {
				Thread.sleep(100);
				opened += subCategoriesOpened(controller.get());
			}
			Thread.sleep(500); // five more ticks of the timer
			assertEquals("mode " + mode, 1, opened + subCategoriesOpened(controller.get()));
			controller.pause();
		}
	}

	@Test
	public void beginnerSwapsAnyTwoPieces() {
		checkMoves(PuzzleMainActivity_Easy.class, "1", true);
	}

	@Test
	public void intermediateMovesOneStepToAnAdjacentOrDiagonalPlace() {
		checkMoves(PuzzleMainActivity_Medium.class, "2", false);
	}

	@Test
	public void expertMovesOneStepToAnAdjacentOrDiagonalPlace() {
		checkMoves(PuzzleMainActivity_Expert.class, "3", false);
	}
}
