/*
 * Shows a picture cut into a 3×3, 4×4 or 5×5 grid of pieces in shuffled places, and lets the
 * player drag a piece onto another cell so the two pieces swap places. The constructor reads the
 * piece count and level from settings objects. Once the view's size is known, onSizeChanged scales
 * the picture to fill the view, works out the cell size, shuffles random_array and cuts
 * sourceRect. State shared by every method: random_array entry i names the grid cell where piece i
 * is drawn, and rectArray holds one screen rectangle per cell index. Touch-down picks a cell and
 * the finger's offset inside it, moves shift that cell's rectangle under the finger, and touch-up
 * swaps two entries of random_array. draw paints each piece at its cell, paints the dragged piece
 * last so it sits on top, and when no drag is running sets ismatached once random_array reads 0,
 * 1, 2 … in order.
 */
package sollabex.hot.puzzle_lite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public class mainView_Easy extends View{

	Context context;
	/**
	 * Worked value: a 720-pixel-wide view with 16 pieces gives 720 / 4 = 180. Integer division
	 * drops the remainder, so a 722-pixel view with 25 pieces gives 144, and the last 2 pixel
	 * columns fall in no cell.
	 */
	int spritewidth; // width of the sprite to calculate the cutting out
                                   // process
	int spriteheight; // height of the sprite

	int game_level;
	/**
	 * The piece count as text ("9", "16" or "25"). onSizeChanged compares this string, while the
	 * touch handler and draw compare the parsed copy in pieces_of_mage, so the two must agree.
	 */
	String pieces;
	float x, y; // x and y coordinates of the sprite
	/**
	 * Index i is piece i, cut in row-major order: row i / n and column i % n, where n is 3, 4 or
	 * 5.
	 */
	Rect [] sourceRect; // the rectangle to be drawn from the animation bitmap
	Rect srcrect,destrect;
	int frameindex = 0;

	Paint pnt;
	Bitmap mainImage;
	Bitmap partImage;
	int right = 1;
	boolean should_add = true;
		
	NumberOfPieces no_of_pieces;
	GameLevelOptions game_level_obj;
	Resources res;
	Random rand;
	/**
	 * Static, so one array is shared by every instance of this view. Each onSizeChanged replaces
	 * it with a new array. After shuffling, it holds each of 0..n-1 once, and entry i is the cell
	 * where piece i is drawn.
	 */
	static int[] random_array;
	
	boolean temp2 = false;
	boolean temp = false;
	int destX, destY,touchX,touchY;
	int begX, begY;
	/**
	 * Offset of the touch-down point from the top-left corner of the touched cell. Moves subtract
	 * it, so the piece keeps the same point under the finger instead of jumping so that its corner
	 * sits there.
	 */
	int diffX, diffY;
	/**
	 * Starts at 0, which equals STOP_DRAGGING. It becomes START_DRAGGING only on a move away from
	 * the down point, and goes back on up or cancel. draw picks its branch from this value.
	 */
	int status;
	int START_DRAGGING = 1;
	int STOP_DRAGGING = 0;
	int drawSourceX,drawSourceY;
	/**
	 * Both are row-major cell indices, like those used for rectArray. srcPos comes from the
	 * touch-down point and destPos from the touch-up point. srcPos starts at 0.
	 */
	int srcPos, destPos;
	/**
	 * Raw touch coordinates in view pixels. Since the bitmap is scaled to the view size, they are
	 * also bitmap pixels.
	 */
	float initialX, initialY, finalX, finalY;
	int randNumber;
	/**
	 * Index of the piece whose cell is srcPos. draw paints that piece a second time so it lands
	 * above every other piece.
	 */
	int posForFirstDraw;
	/**
	 * Screen rectangle for each cell index. updateDest rebuilds the grid on every draw, and during
	 * a drag the entry at srcPos is then replaced by the rectangle under the finger.
	 */
	Rect[] rectArray;
	Canvas myCanvas;
	int internal_game_level;
	/**
	 * The piece count as an int (9, 16 or 25). The touch handler and draw choose their grid size
	 * from this value.
	 */
	int pieces_of_mage;
	protected static final int REFRESH = 0;
	
	/**
	 * This is the two-argument View constructor, the one used when the view is inflated from a
	 * layout. Integer.parseInt throws NumberFormatException if either settings string is not a
	 * plain integer. ShowImage.mainImage must already hold a bitmap, or the getWidth calls below
	 * throw.
	 */
	public mainView_Easy(Context context, AttributeSet attr ) {
		super(context, attr);
		this.context = context;
		
		// Instance field initializers run right after super() returns, so onTouchListener is
		// already built when it is registered here.
		setOnTouchListener(onTouchListener);
		game_level_obj = new GameLevelOptions(this.context);
		no_of_pieces = new NumberOfPieces(this.context);
		this.pieces = no_of_pieces.getNumberOfPieces();
		pieces_of_mage = Integer.parseInt(pieces);
		this.game_level = Integer.parseInt(game_level_obj.getGameLevel());
		
		// Takes the bitmap held in ShowImage's static field. onSizeChanged later points this
		// view's field at a scaled copy.
		mainImage = ShowImage.mainImage;
		rand = new Random();
		
		srcrect = new Rect(0, 0, mainImage.getWidth(), mainImage.getHeight());
		destrect = new Rect(0, 0, mainImage.getWidth(),mainImage.getHeight());
	}

	// If the view size changes, gets the scaled mainImage
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// The framework calls this when layout gives the view its size, and again on every later
		// size change. Worked case: w = 720, h = 960 with "16" gives 180 × 240 pixel pieces. A
		// piece string other than the three handled leaves sourceRect, rectArray and random_array
		// null.
		System.out.println("********w***** "+w);
		System.out.println("********h***** "+h);
		// Scaling to exactly w × h puts touch coordinates and bitmap pixels in one space, which
		// every hit test and offset relies on. On a later size change, the input is the copy
		// scaled the previous time.
		mainImage = Bitmap.createScaledBitmap(mainImage, w, h, true);
		// Each branch allocates the arrays before the two calls that write into them. A size
		// change therefore reshuffles the board and discards earlier swaps.
		if (pieces.equalsIgnoreCase("9")) {
			this.spritewidth = mainImage.getWidth() / 3;
			this.spriteheight = mainImage.getHeight() / 3;
			sourceRect = new Rect[9];
			rectArray = new Rect[9];
			random_array = new int[9];
			settingDestinationArray09();
			updateSrc09();
		}
		if (pieces.equalsIgnoreCase("16")) {
			this.spritewidth = mainImage.getWidth() / 4;
			this.spriteheight = mainImage.getHeight() / 4;
			sourceRect = new Rect[16];
			rectArray = new Rect[16];
			random_array = new int[16];
			settingDestinationArray16();
			updateSrc16();
		}
		if (pieces.equalsIgnoreCase("25")) {
			this.spritewidth = mainImage.getWidth() / 5;
			this.spriteheight = mainImage.getHeight() / 5;
			sourceRect = new Rect[25];
			rectArray = new Rect[25];
			random_array = new int[25];
			settingDestinationArray25();
			updateSrc25();
		}
	}
	

	/**
	 * Cuts the 3×3 source tiles. The constructor calls fix each tile's row (top and bottom), and
	 * the field writes below set its column (left and right). Worked case with 100 × 100 tiles:
	 * sourceRect[5] gets top 100, bottom 200, left 200 and right 300.
	 */
	public void updateSrc09() {
		sourceRect[0] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[1] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[2] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[3] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[4] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[5] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[6] = new Rect(0, spriteheight * 2, spritewidth,spriteheight * 3);
		sourceRect[7] = new Rect(0, spriteheight * 2, spritewidth,spriteheight * 3);
		sourceRect[8] = new Rect(0, spriteheight * 2, spritewidth,spriteheight * 3);

		// Rect exposes left, top, right and bottom as public ints, so these assignments change the
		// tile in place.
		sourceRect[0].left = spritewidth * 0;
		sourceRect[0].right = sourceRect[0].left + spritewidth ;

		sourceRect[1].left = spritewidth * 1;
		sourceRect[1].right = sourceRect[1].left + spritewidth ;

		sourceRect[2].left = spritewidth * 2;
		sourceRect[2].right = sourceRect[2].left + spritewidth ;

		sourceRect[3].left = spritewidth * 0;
		// The right edge is read from sourceRect[0].left, which holds the same column's left value
		// (0). The result therefore equals this tile's own left plus spritewidth. This only works
		// because the row-0 tiles were set just above.
		sourceRect[3].right = sourceRect[0].left + spritewidth ;

		sourceRect[4].left = spritewidth * 1;
		sourceRect[4].right = sourceRect[1].left + spritewidth ;

		sourceRect[5].left = spritewidth * 2;
		sourceRect[5].right = sourceRect[2].left + spritewidth ;

		sourceRect[6].left = spritewidth * 0;
		sourceRect[6].right = sourceRect[0].left + spritewidth ;

		sourceRect[7].left = spritewidth * 1;
		sourceRect[7].right = sourceRect[1].left + spritewidth ;

		sourceRect[8].left = spritewidth * 2;
		sourceRect[8].right = sourceRect[2].left + spritewidth ;
	}

	/**
	 * The 4×4 cut, following the same scheme as updateSrc09. Worked case with 180 × 240 tiles:
	 * sourceRect[9] is row 2, column 1, giving (180, 480, 360, 720).
	 */
	public void updateSrc16() {
		sourceRect[0] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[1] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[2] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[3] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[4] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[5] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[6] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[7] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[8] = new Rect(0, spriteheight * 2, spritewidth,spriteheight * 3);
		sourceRect[9] = new Rect(0, spriteheight * 2, spritewidth,spriteheight * 3);
		sourceRect[10] = new Rect(0, spriteheight * 2, spritewidth,spriteheight * 3);
		sourceRect[11] = new Rect(0, spriteheight * 2, spritewidth, spriteheight * 3);
		sourceRect[12] = new Rect(0, spriteheight * 3, spritewidth,spriteheight * 4);
		sourceRect[13] = new Rect(0, spriteheight * 3, spritewidth,spriteheight * 4);
		sourceRect[14] = new Rect(0, spriteheight * 3, spritewidth,spriteheight * 4);
		sourceRect[15] = new Rect(0, spriteheight * 3, spritewidth,spriteheight * 4);

		sourceRect[0].left = spritewidth * 0;
		sourceRect[0].right = sourceRect[0].left + spritewidth ;

		sourceRect[1].left = spritewidth * 1;
		sourceRect[1].right = sourceRect[1].left + spritewidth ;

		sourceRect[2].left = spritewidth * 2;
		sourceRect[2].right = sourceRect[2].left + spritewidth ;

		sourceRect[3].left = spritewidth * 3;
		sourceRect[3].right = sourceRect[3].left + spritewidth ;

		// For rows 1 to 3, each right edge is read from the row-0 tile of the same column, so
		// those four tiles must be set first.
		sourceRect[4].left = spritewidth * 0;
		sourceRect[4].right = sourceRect[0].left + spritewidth ;

		sourceRect[5].left = spritewidth * 1;
		sourceRect[5].right = sourceRect[1].left + spritewidth ;

		sourceRect[6].left = spritewidth * 2;
		sourceRect[6].right = sourceRect[2].left + spritewidth ;

		sourceRect[7].left = spritewidth * 3;
		sourceRect[7].right = sourceRect[3].left + spritewidth ;

		sourceRect[8].left = spritewidth * 0;
		sourceRect[8].right = sourceRect[0].left + spritewidth ;

		sourceRect[9].left = spritewidth * 1;
		sourceRect[9].right = sourceRect[1].left + spritewidth ;

		sourceRect[10].left = spritewidth * 2;
		sourceRect[10].right = sourceRect[2].left + spritewidth ;

		sourceRect[11].left = spritewidth * 3;
		sourceRect[11].right = sourceRect[3].left + spritewidth ;

		sourceRect[12].left = spritewidth * 0;
		sourceRect[12].right = sourceRect[0].left + spritewidth ;

		sourceRect[13].left = spritewidth * 1;
		sourceRect[13].right = sourceRect[1].left + spritewidth ;

		sourceRect[14].left = spritewidth * 2;
		sourceRect[14].right = sourceRect[2].left + spritewidth ;

		sourceRect[15].left = spritewidth * 3;
		sourceRect[15].right = sourceRect[3].left + spritewidth ;
	}

	/**
	 * The 5×5 cut. Worked case in a 500 × 500 view with 100 × 100 tiles: sourceRect[17] is row 3,
	 * column 2, giving (200, 300, 300, 400).
	 */
	public void updateSrc25() {
		sourceRect[0] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[1] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[2] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[3] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[4] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[5] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[6] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[7] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[8] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[9] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
		sourceRect[10] = new Rect(0, spriteheight * 2, spritewidth,spriteheight * 3);
		sourceRect[11] = new Rect(0, spriteheight * 2, spritewidth,spriteheight * 3);
		sourceRect[12] = new Rect(0, spriteheight * 2, spritewidth,spriteheight * 3);
		sourceRect[13] = new Rect(0, spriteheight * 2, spritewidth,spriteheight * 3);
		sourceRect[14] = new Rect(0, spriteheight * 2, spritewidth,spriteheight * 3);
		sourceRect[15] = new Rect(0, spriteheight * 3, spritewidth,spriteheight * 4);
		sourceRect[16] = new Rect(0, spriteheight * 3, spritewidth,spriteheight * 4);
		sourceRect[17] = new Rect(0, spriteheight * 3, spritewidth,spriteheight * 4);
		sourceRect[18] = new Rect(0, spriteheight * 3, spritewidth,spriteheight * 4);
		sourceRect[19] = new Rect(0, spriteheight * 3, spritewidth,spriteheight * 4);
		sourceRect[20] = new Rect(0, spriteheight * 4, spritewidth,spriteheight * 5);
		sourceRect[21] = new Rect(0, spriteheight * 4, spritewidth,spriteheight * 5);
		sourceRect[22] = new Rect(0, spriteheight * 4, spritewidth,spriteheight * 5);
		sourceRect[23] = new Rect(0, spriteheight * 4, spritewidth,spriteheight * 5);
		sourceRect[24] = new Rect(0, spriteheight * 4, spritewidth,spriteheight * 5);

		sourceRect[0].left = spritewidth * 0;
		sourceRect[0].right = sourceRect[0].left + spritewidth ;

		sourceRect[1].left = spritewidth * 1;
		sourceRect[1].right = sourceRect[1].left + spritewidth ;

		sourceRect[2].left = spritewidth * 2;
		sourceRect[2].right = sourceRect[2].left + spritewidth ;

		sourceRect[3].left = spritewidth * 3;
		sourceRect[3].right = sourceRect[3].left + spritewidth ;

		sourceRect[4].left = spritewidth * 4;
		sourceRect[4].right = sourceRect[4].left + spritewidth ;

		sourceRect[5].left = spritewidth * 0;
		sourceRect[5].right = sourceRect[0].left + spritewidth ;

		sourceRect[6].left = spritewidth * 1;
		sourceRect[6].right = sourceRect[1].left + spritewidth ;

		sourceRect[7].left = spritewidth * 2;
		sourceRect[7].right = sourceRect[2].left + spritewidth ;

		sourceRect[8].left = spritewidth * 3;
		sourceRect[8].right = sourceRect[3].left + spritewidth ;

		sourceRect[9].left = spritewidth * 4;
		sourceRect[9].right = sourceRect[4].left + spritewidth ;

		sourceRect[10].left = spritewidth * 0;
		sourceRect[10].right = sourceRect[0].left + spritewidth ;

		sourceRect[11].left = spritewidth * 1;
		sourceRect[11].right = sourceRect[1].left + spritewidth ;

		sourceRect[12].left = spritewidth * 2;
		sourceRect[12].right = sourceRect[2].left + spritewidth ;

		sourceRect[13].left = spritewidth * 3;
		sourceRect[13].right = sourceRect[3].left + spritewidth ;

		sourceRect[14].left = spritewidth * 4;
		sourceRect[14].right = sourceRect[4].left + spritewidth ;

		sourceRect[15].left = spritewidth * 0;
		sourceRect[15].right = sourceRect[0].left + spritewidth ;
		// Debug output to standard out. The second line prints tile 16 while its horizontal edges
		// still hold the constructor's column-0 values.
		System.out.println("sourceRect.length"+sourceRect.length);
		System.out.println("sourceRect.length"+sourceRect[16]);
		sourceRect[16].left = spritewidth * 1;
		sourceRect[16].right = sourceRect[1].left + spritewidth ;

		sourceRect[17].left = spritewidth * 2;
		sourceRect[17].right = sourceRect[2].left + spritewidth ;

		sourceRect[18].left = spritewidth * 3;
		sourceRect[18].right = sourceRect[3].left + spritewidth ;

		sourceRect[19].left = spritewidth * 4;
		sourceRect[19].right = sourceRect[4].left + spritewidth ;

		sourceRect[20].left = spritewidth * 0;
		sourceRect[20].right = sourceRect[0].left + spritewidth ;

		sourceRect[21].left = spritewidth * 1;
		sourceRect[21].right = sourceRect[1].left + spritewidth ;

		sourceRect[22].left = spritewidth * 2;
		sourceRect[22].right = sourceRect[2].left + spritewidth ;

		sourceRect[23].left = spritewidth * 3;
		sourceRect[23].right = sourceRect[3].left + spritewidth ;

		sourceRect[24].left = spritewidth * 4;
		sourceRect[24].right = sourceRect[4].left + spritewidth ;
	}
	
	/**
	 * Created during instance initialization, before the constructor body runs, which registers
	 * it. Every gesture on the view passes through it.
	 */
	OnTouchListener onTouchListener = new OnTouchListener() {

		// Splits one gesture into three stages. Down picks the touched cell and the offset. Move
		// drags that cell's rectangle. Up swaps two pieces in random_array. Cancel ends the drag
		// without a swap.
		@Override
		public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
			switch (paramMotionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				initialX = paramMotionEvent.getX();
				initialY = paramMotionEvent.getY();
				
				// initialFrameIndex must run before findDifference, because findDifference reads
				// the srcPos it sets.
				if (pieces_of_mage == 9) {
					initialFrameIndex09();
					findDifference09();
				} else if (pieces_of_mage == 16) {
					initialFrameIndex16();
					findDifference16();
				} else if (pieces_of_mage == 25) {
					initialFrameIndex25();
					findDifference25();
				}
				break;
			case MotionEvent.ACTION_UP:
				// Status is cleared first, so the next draw uses the non-drag branch and puts
				// every piece back on the grid.
				status = STOP_DRAGGING;
				finalX = paramMotionEvent.getX();
				finalY = paramMotionEvent.getY();
				// The finalFrameIndex methods use the srcPos picked at the matching touch-down.
				if (pieces_of_mage == 9) {
					finalFrameIndex09();
				} else if (pieces_of_mage == 16) {
					finalFrameIndex16();
				} else if (pieces_of_mage == 25) {
					finalFrameIndex25();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				
				// The cast truncates, so a move reported at 150.7 becomes 150.
				destX = (int) paramMotionEvent.getX();
				destY = (int) paramMotionEvent.getY();
				// destX is widened back to float for this compare. A down at 150.0 followed by a
				// move at 150.7 gives 150 == 150.0, so that event is ignored and no drag starts.
				if (initialX == destX && initialY == destY) {
					break;
				}
				status = START_DRAGGING;
				// Movehandling09 serves every grid size, because it uses only the tile size,
				// srcPos and the stored offset.
				Movehandling09();
				break;
			// random_array is left as it was. The next draw rebuilds rectArray through updateDest,
			// so the dragged piece returns to its cell.
			case MotionEvent.ACTION_CANCEL:
				status = STOP_DRAGGING;
				break;
			}
			// Returning true for every action, ACTION_DOWN included, is what keeps the later move
			// and up events of the gesture coming to this listener.
			return true;
		}
	};

	/**
	 * Places cell srcPos's rectangle so the touch point keeps its offset. Worked case with 100 ×
	 * 100 tiles: a down at (150, 130) in cell 4 gives an offset of (50, 30), and a move to (260,
	 * 40) gives the rectangle (210, 10, 310, 110).
	 */
	public void Movehandling09() {
		int dest1X = destX - diffX;
		int dest1Y = destY - diffY;

		// This rectangle is a full tile in size, while updateDest's grid rectangles are one pixel
		// narrower and shorter.
		rectArray[srcPos] = new Rect(dest1X, dest1Y, dest1X + spritewidth, dest1Y+ spriteheight);
	}

	/**
	 * Offset of the down point from cell srcPos's corner, where column = srcPos % 3 and row =
	 * srcPos / 3. Worked case: srcPos 5 with 100 × 100 tiles and a touch at (230, 160) gives (30,
	 * 60). If srcPos was kept from an earlier gesture, the offset can be negative or larger than a
	 * tile.
	 */
	public void findDifference09() {
		if (srcPos == 0) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 1) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 2) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 3) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 4) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 5) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 6) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 2);
		} else if (srcPos == 7) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 2);
		} else if (srcPos == 8) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 2);
		}
	}

	/**
	 * The same rule on the 4×4 grid, with column = srcPos % 4 and row = srcPos / 4. Worked case:
	 * srcPos 9 with 180 × 240 tiles and a touch at (200, 500) gives (20, 20).
	 */
	public void findDifference16() {
		if (srcPos == 0) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 1) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 2) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 3) {
			diffX = ((int) initialX - spritewidth * 3);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 4) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 5) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 6) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 7) {
			diffX = ((int) initialX - spritewidth * 3);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 8) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 2);
		} else if (srcPos == 9) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 2);
		} else if (srcPos == 10) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 2);
		} else if (srcPos == 11) {
			diffX = ((int) initialX - spritewidth * 3);
			diffY = ((int) initialY - spriteheight * 2);
		} else if (srcPos == 12) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 3);
		} else if (srcPos == 13) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 3);
		} else if (srcPos == 14) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 3);
		} else if (srcPos == 15) {
			diffX = ((int) initialX - spritewidth * 3);
			diffY = ((int) initialY - spriteheight * 3);
		}
	}

	/**
	 * The same rule on the 5×5 grid, with column = srcPos % 5 and row = srcPos / 5. Worked case:
	 * srcPos 17 with 100 × 100 tiles and a touch at (245, 310) gives (45, 10).
	 */
	public void findDifference25() {
		if (srcPos == 0) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 1) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 2) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 3) {
			diffX = ((int) initialX - spritewidth * 3);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 4) {
			diffX = ((int) initialX - spritewidth * 4);
			diffY = ((int) initialY - spriteheight * 0);
		} else if (srcPos == 5) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 6) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 7) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 8) {
			diffX = ((int) initialX - spritewidth * 3);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 9) {
			diffX = ((int) initialX - spritewidth * 4);
			diffY = ((int) initialY - spriteheight * 1);
		} else if (srcPos == 10) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 2);
		} else if (srcPos == 11) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 2);
		} else if (srcPos == 12) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 2);
		} else if (srcPos == 13) {
			diffX = ((int) initialX - spritewidth * 3);
			diffY = ((int) initialY - spriteheight * 2);
		} else if (srcPos == 14) {
			diffX = ((int) initialX - spritewidth * 4);
			diffY = ((int) initialY - spriteheight * 2);
		} else if (srcPos == 15) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 3);
		} else if (srcPos == 16) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 3);
		} else if (srcPos == 17) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 3);
		} else if (srcPos == 18) {
			diffX = ((int) initialX - spritewidth * 3);
			diffY = ((int) initialY - spriteheight * 3);
		} else if (srcPos == 19) {
			diffX = ((int) initialX - spritewidth * 4);
			diffY = ((int) initialY - spriteheight * 3);
		} else if (srcPos == 20) {
			diffX = ((int) initialX - spritewidth * 0);
			diffY = ((int) initialY - spriteheight * 4);
		} else if (srcPos == 21) {
			diffX = ((int) initialX - spritewidth * 1);
			diffY = ((int) initialY - spriteheight * 4);
		} else if (srcPos == 22) {
			diffX = ((int) initialX - spritewidth * 2);
			diffY = ((int) initialY - spriteheight * 4);
		} else if (srcPos == 23) {
			diffX = ((int) initialX - spritewidth * 3);
			diffY = ((int) initialY - spriteheight * 4);
		} else if (srcPos == 24) {
			diffX = ((int) initialX - spritewidth * 4);
			diffY = ((int) initialY - spriteheight * 4);
		}
	}

	/**
	 * Builds the 3×3 screen cells in row-major order. Each right and bottom edge stops one pixel
	 * short of the next cell's start. With 100 × 100 tiles, rectArray[4] is (100, 100, 199, 199),
	 * so drawBitmap scales a 100 × 100 tile into a 99 × 99 cell.
	 */
	public void updateDest09() {
		rectArray[0] = new Rect(spritewidth * 0, spriteheight * 0, spritewidth
				* 1 - 1, spriteheight * 1 - 1);
		rectArray[1] = new Rect(spritewidth * 1, spriteheight * 0, spritewidth
				* 2 - 1, spriteheight * 1 - 1);
		rectArray[2] = new Rect(spritewidth * 2, spriteheight * 0, spritewidth
				* 3 - 1, spriteheight * 1 - 1);
		rectArray[3] = new Rect(spritewidth * 0, spriteheight * 1, spritewidth
				* 1 - 1, spriteheight * 2 - 1);
		rectArray[4] = new Rect(spritewidth * 1, spriteheight * 1, spritewidth
				* 2 - 1, spriteheight * 2 - 1);
		rectArray[5] = new Rect(spritewidth * 2, spriteheight * 1, spritewidth
				* 3 - 1, spriteheight * 2 - 1);
		rectArray[6] = new Rect(spritewidth * 0, spriteheight * 2, spritewidth
				* 1 - 1, spriteheight * 3 - 1);
		rectArray[7] = new Rect(spritewidth * 1, spriteheight * 2, spritewidth
				* 2 - 1, spriteheight * 3 - 1);
		rectArray[8] = new Rect(spritewidth * 2, spriteheight * 2, spritewidth
				* 3 - 1, spriteheight * 3 - 1);
	}

	/**
	 * The 4×4 cells, laid out as in updateDest09. With 180 × 240 tiles, rectArray[6] is (360, 240,
	 * 539, 479).
	 */
	public void updateDest16() {
		rectArray[0] = new Rect(spritewidth * 0, spriteheight * 0, spritewidth
				* 1 - 1, spriteheight * 1 - 1);
		rectArray[1] = new Rect(spritewidth * 1, spriteheight * 0, spritewidth
				* 2 - 1, spriteheight * 1 - 1);
		rectArray[2] = new Rect(spritewidth * 2, spriteheight * 0, spritewidth
				* 3 - 1, spriteheight * 1 - 1);
		rectArray[3] = new Rect(spritewidth * 3, spriteheight * 0, spritewidth
				* 4 - 1, spriteheight * 1 - 1);
		rectArray[4] = new Rect(spritewidth * 0, spriteheight * 1, spritewidth
				* 1 - 1, spriteheight * 2 - 1);
		rectArray[5] = new Rect(spritewidth * 1, spriteheight * 1, spritewidth
				* 2 - 1, spriteheight * 2 - 1);
		rectArray[6] = new Rect(spritewidth * 2, spriteheight * 1, spritewidth
				* 3 - 1, spriteheight * 2 - 1);
		rectArray[7] = new Rect(spritewidth * 3, spriteheight * 1, spritewidth
				* 4 - 1, spriteheight * 2 - 1);
		rectArray[8] = new Rect(spritewidth * 0, spriteheight * 2, spritewidth
				* 1 - 1, spriteheight * 3 - 1);
		rectArray[9] = new Rect(spritewidth * 1, spriteheight * 2, spritewidth
				* 2 - 1, spriteheight * 3 - 1);
		rectArray[10] = new Rect(spritewidth * 2, spriteheight * 2, spritewidth
				* 3 - 1, spriteheight * 3 - 1);
		rectArray[11] = new Rect(spritewidth * 3, spriteheight * 2, spritewidth
				* 4 - 1, spriteheight * 3 - 1);
		rectArray[12] = new Rect(spritewidth * 0, spriteheight * 3, spritewidth
				* 1 - 1, spriteheight * 4 - 1);
		rectArray[13] = new Rect(spritewidth * 1, spriteheight * 3, spritewidth
				* 2 - 1, spriteheight * 4 - 1);
		rectArray[14] = new Rect(spritewidth * 2, spriteheight * 3, spritewidth
				* 3 - 1, spriteheight * 4 - 1);
		rectArray[15] = new Rect(spritewidth * 3, spriteheight * 3, spritewidth
				* 4 - 1, spriteheight * 4 - 1);
	}

	/**
	 * The 5×5 cells, laid out as in updateDest09. With 100 × 100 tiles, rectArray[24] is (400,
	 * 400, 499, 499).
	 */
	public void updateDest25() {
		rectArray[0] = new Rect(spritewidth * 0, spriteheight * 0, spritewidth
				* 1 - 1, spriteheight * 1 - 1);
		rectArray[1] = new Rect(spritewidth * 1, spriteheight * 0, spritewidth
				* 2 - 1, spriteheight * 1 - 1);
		rectArray[2] = new Rect(spritewidth * 2, spriteheight * 0, spritewidth
				* 3 - 1, spriteheight * 1 - 1);
		rectArray[3] = new Rect(spritewidth * 3, spriteheight * 0, spritewidth
				* 4 - 1, spriteheight * 1 - 1);
		rectArray[4] = new Rect(spritewidth * 4, spriteheight * 0, spritewidth
				* 5 - 1, spriteheight * 1 - 1);
		rectArray[5] = new Rect(spritewidth * 0, spriteheight * 1, spritewidth
				* 1 - 1, spriteheight * 2 - 1);
		rectArray[6] = new Rect(spritewidth * 1, spriteheight * 1, spritewidth
				* 2 - 1, spriteheight * 2 - 1);
		rectArray[7] = new Rect(spritewidth * 2, spriteheight * 1, spritewidth
				* 3 - 1, spriteheight * 2 - 1);
		rectArray[8] = new Rect(spritewidth * 3, spriteheight * 1, spritewidth
				* 4 - 1, spriteheight * 2 - 1);
		rectArray[9] = new Rect(spritewidth * 4, spriteheight * 1, spritewidth
				* 5 - 1, spriteheight * 2 - 1);
		rectArray[10] = new Rect(spritewidth * 0, spriteheight * 2, spritewidth
				* 1 - 1, spriteheight * 3 - 1);
		rectArray[11] = new Rect(spritewidth * 1, spriteheight * 2, spritewidth
				* 2 - 1, spriteheight * 3 - 1);
		rectArray[12] = new Rect(spritewidth * 2, spriteheight * 2, spritewidth
				* 3 - 1, spriteheight * 3 - 1);
		rectArray[13] = new Rect(spritewidth * 3, spriteheight * 2, spritewidth
				* 4 - 1, spriteheight * 3 - 1);
		rectArray[14] = new Rect(spritewidth * 4, spriteheight * 2, spritewidth
				* 5 - 1, spriteheight * 3 - 1);
		rectArray[15] = new Rect(spritewidth * 0, spriteheight * 3, spritewidth
				* 1 - 1, spriteheight * 4 - 1);
		rectArray[16] = new Rect(spritewidth * 1, spriteheight * 3, spritewidth
				* 2 - 1, spriteheight * 4 - 1);
		rectArray[17] = new Rect(spritewidth * 2, spriteheight * 3, spritewidth
				* 3 - 1, spriteheight * 4 - 1);
		rectArray[18] = new Rect(spritewidth * 3, spriteheight * 3, spritewidth
				* 4 - 1, spriteheight * 4 - 1);
		rectArray[19] = new Rect(spritewidth * 4, spriteheight * 3, spritewidth
				* 5 - 1, spriteheight * 4 - 1);
		rectArray[20] = new Rect(spritewidth * 0, spriteheight * 4, spritewidth
				* 1 - 1, spriteheight * 5 - 1);
		rectArray[21] = new Rect(spritewidth * 1, spriteheight * 4, spritewidth
				* 2 - 1, spriteheight * 5 - 1);
		rectArray[22] = new Rect(spritewidth * 2, spriteheight * 4, spritewidth
				* 3 - 1, spriteheight * 5 - 1);
		rectArray[23] = new Rect(spritewidth * 3, spriteheight * 4, spritewidth
				* 4 - 1, spriteheight * 5 - 1);
		rectArray[24] = new Rect(spritewidth * 4, spriteheight * 4, spritewidth
				* 5 - 1, spriteheight * 5 - 1);
	}

	/**
	 * Shuffles by rejection. Each draw from 0..8 is kept only if no earlier slot holds it;
	 * otherwise i-- repeats the same slot. Every kept value is uniform among the unused ones, so
	 * every order is equally likely, the solved order included. This takes about 9 × (1 + 1/2 + …
	 * + 1/9) ≈ 25 draws on average.
	 */
	public void settingDestinationArray09() {
		for (int i = 0; i < 9; i++) {
			randNumber = rand.nextInt(9);
			System.out.println("randNumber  " + randNumber);
			if (correctRandNumber(randNumber, i))
				random_array[i] = randNumber;
			else
				i--;
		}
		// Debug output of the finished order to standard out.
		for (int j = 0; j < random_array.length; j++)
			System.out.println("temp_array  " + random_array[j]);
	}

	/**
	 * The same rejection shuffle over 0..15, taking about 54 draws on average.
	 */
	public void settingDestinationArray16() {
		for (int i = 0; i < 16; i++) {
			randNumber = rand.nextInt(16);
			System.out.println("randNumber  " + randNumber);
			if (correctRandNumber(randNumber, i))
				random_array[i] = randNumber;
			else
				i--;
		}
		for (int j = 0; j < random_array.length; j++)
			System.out.println("temp_array  " + random_array[j]);
	}

	/**
	 * The same rejection shuffle over 0..24, taking about 95 draws on average. The later slots
	 * retry most often, since few values remain unused.
	 */
	public void settingDestinationArray25() {
		for (int i = 0; i < 25; i++) {
			randNumber = rand.nextInt(25);
			System.out.println("randNumber  " + randNumber);
			if (correctRandNumber(randNumber, i))
				random_array[i] = randNumber;
			else
				i--;
		}
		for (int j = 0; j < random_array.length; j++)
			System.out.println("temp_array  " + random_array[j]);
	}

	/**
	 * Returns false as soon as randNum already sits in random_array[0..j-1], and true otherwise;
	 * for j = 0 there is nothing to check. Only the slots filled in the current shuffle are read,
	 * so whatever the rest of the array holds has no effect.
	 */
	public boolean correctRandNumber(int randNum, int j) {
		boolean numberIsThere = true;
		if (j != 0) {
			for (int i = 0; i < j; i++)

				if (random_array[i] == randNum)
					return false;

		} else {
			numberIsThere = true;
		}
		return numberIsThere;
	}

	/**
	 * Maps the down point to a cell index. X ranges are half-open [c·w, (c+1)·w), while Y ranges
	 * include both ends. Rows are tested top first, so a Y exactly on a boundary goes to the upper
	 * row. Worked case with 100 × 100 tiles: (250, 100) gives srcPos 2. A point inside no range,
	 * such as the leftover pixels past 3·w, leaves srcPos unchanged.
	 */
	public void initialFrameIndex09() {
		if (this.initialX >= spritewidth * 0 && this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 0;
	

		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 1;
		

		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 2;
	

		} else if (this.initialX >= spritewidth * 0
				&& this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 3;
		

		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 4;
		

		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 5;
		

		} else if (this.initialX >= spritewidth * 0
				&& this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 6;
		

		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 7;
		

		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 8;
		

		}
	}

	/**
	 * Finds the drop cell with the same hit test, then swaps the two pieces. swap1 is the piece
	 * drawn in the touched cell and swap2 the piece drawn in the drop cell. Worked case:
	 * random_array starts [4, 0, …], srcPos 4 and destPos 0 give swap1 = 0 and swap2 = 1.
	 * Afterwards the array reads [0, 4, …]: piece 0 is in cell 0 and piece 1 in cell 4.
	 */
	public void finalFrameIndex09() {
		// a touch outside every cell leaves the piece in its place
		this.destPos = this.srcPos;
		if (this.finalX >= spritewidth * 0 && this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 0;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 1;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 2;
		} else if (this.finalX >= spritewidth * 0
				&& this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 3;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 4;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 5;
		} else if (this.finalX >= spritewidth * 0
				&& this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 6;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 7;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 8;
		}

		// random_array holds each cell index once, so each search below stops at exactly one slot.
		// When destPos equals srcPos both searches find the same slot and the swap leaves the
		// array as it was.
		int swap1 = 0, swap2 = 0;
		for (int j = 0; j < random_array.length; j++) {
			if (random_array[j] == this.srcPos) {
				swap1 = j;
				break;
			}
		}
		for (int k = 0; k < random_array.length; k++) {
			if (random_array[k] == this.destPos) {
				swap2 = k;
				break;
			}
		}
		// Within this method, the local temp2 hides the boolean field of the same name.
		int temp1 = random_array[swap1];
		int temp2 = random_array[swap2];
		random_array[swap1] = temp2;
		random_array[swap2] = temp1;
	}

	/**
	 * The 4×4 version of initialFrameIndex09, with the same half-open X, closed Y and
	 * upper-row-wins rule. Worked case with 180 × 240 tiles: (540, 300) gives column 3, row 1,
	 * srcPos 7.
	 */
	public void initialFrameIndex16() {
		if (this.initialX >= spritewidth * 0 && this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 0;
		
		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 1;

		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 2;

		} else if (this.initialX >= spritewidth * 3
				&& this.initialX < spritewidth * 4
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 3;

		} else if (this.initialX >= spritewidth * 0
				&& this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 4;

		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 5;

		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 6;

		} else if (this.initialX >= spritewidth * 3
				&& this.initialX < spritewidth * 4
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 7;
			
		} else if (this.initialX >= spritewidth * 0
				&& this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 8;
			
		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 9;
	

		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 10;
		
		}

		else if (this.initialX >= spritewidth * 3
				&& this.initialX < spritewidth * 4
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 11;

		} else if (this.initialX >= spritewidth * 0
				&& this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 3
				&& this.initialY <= spriteheight * 4) {
			this.srcPos = 12;


		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 3
				&& this.initialY <= spriteheight * 4) {
			this.srcPos = 13;
		

		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 3
				&& this.initialY <= spriteheight * 4) {
			this.srcPos = 14;
	

		} else if (this.initialX >= spritewidth * 3
				&& this.initialX < spritewidth * 4
				&& this.initialY >= spriteheight * 3
				&& this.initialY <= spriteheight * 4) {
			this.srcPos = 15;


		} 
	}

	/**
	 * The 4×4 drop hit test and swap, following the same rules as finalFrameIndex09. Worked case:
	 * srcPos 7 dropped at (10, 10) gives destPos 0. The pieces drawn in cells 7 and 0 then trade
	 * places.
	 */
	public void finalFrameIndex16() {
		// a touch outside every cell leaves the piece in its place
		this.destPos = this.srcPos;
		if (this.finalX >= spritewidth * 0 && this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 0;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 1;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 2;
		} else if (this.finalX >= spritewidth * 3
				&& this.finalX < spritewidth * 4
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 3;
		} else if (this.finalX >= spritewidth * 0
				&& this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 4;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 5;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 6;
		} else if (this.finalX >= spritewidth * 3
				&& this.finalX < spritewidth * 4
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 7;
		} else if (this.finalX >= spritewidth * 0
				&& this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 8;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 9;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 10;
		} else if (this.finalX >= spritewidth * 3
				&& this.finalX < spritewidth * 4
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 11;
		} else if (this.finalX >= spritewidth * 0
				&& this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 3
				&& this.finalY <= spriteheight * 4) {
			this.destPos = 12;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 3
				&& this.finalY <= spriteheight * 4) {
			this.destPos = 13;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 3
				&& this.finalY <= spriteheight * 4) {
			this.destPos = 14;
		} else if (this.finalX >= spritewidth * 3
				&& this.finalX < spritewidth * 4
				&& this.finalY >= spriteheight * 3
				&& this.finalY <= spriteheight * 4) {
			this.destPos = 15;
		}

		// Each search finds one slot, because random_array holds each cell index 0..15 once.
		int swap1 = 0, swap2 = 0;
		for (int j = 0; j < random_array.length; j++) {
			if (random_array[j] == this.srcPos) {
				swap1 = j;
				break;
			}
		}
		for (int k = 0; k < random_array.length; k++) {
			if (random_array[k] == this.destPos) {
				swap2 = k;
				break;
			}
		}
		int temp1 = random_array[swap1];
		int temp2 = random_array[swap2];
		random_array[swap1] = temp2;
		random_array[swap2] = temp1;
	}

	/**
	 * The 5×5 version of initialFrameIndex09. Worked case with 100 × 100 tiles: (430, 400) gives
	 * column 4, and Y = 400 matches row 3 first, so srcPos is 19.
	 */
	public void initialFrameIndex25() {
		if (this.initialX >= spritewidth * 0 && this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 0;
		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 1;
		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 2;
		} else if (this.initialX >= spritewidth * 3
				&& this.initialX < spritewidth * 4
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 3;
		} else if (this.initialX >= spritewidth * 4
				&& this.initialX < spritewidth * 5
				&& this.initialY >= spriteheight * 0
				&& this.initialY <= spriteheight * 1) {
			this.srcPos = 4;
		} else if (this.initialX >= spritewidth * 0
				&& this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 5;
		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 6;
		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 7;
		} else if (this.initialX >= spritewidth * 3
				&& this.initialX < spritewidth * 4
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 8;
		} else if (this.initialX >= spritewidth * 4
				&& this.initialX < spritewidth * 5
				&& this.initialY >= spriteheight * 1
				&& this.initialY <= spriteheight * 2) {
			this.srcPos = 9;
		} else if (this.initialX >= spritewidth * 0
				&& this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 10;
		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 11;
		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 12;
		} else if (this.initialX >= spritewidth * 3
				&& this.initialX < spritewidth * 4
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 13;
		} else if (this.initialX >= spritewidth * 4
				&& this.initialX < spritewidth * 5
				&& this.initialY >= spriteheight * 2
				&& this.initialY <= spriteheight * 3) {
			this.srcPos = 14;
		} else if (this.initialX >= spritewidth * 0
				&& this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 3
				&& this.initialY <= spriteheight * 4) {
			this.srcPos = 15;
		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 3
				&& this.initialY <= spriteheight * 4) {
			this.srcPos = 16;
		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 3
				&& this.initialY <= spriteheight * 4) {
			this.srcPos = 17;
		} else if (this.initialX >= spritewidth * 3
				&& this.initialX < spritewidth * 4
				&& this.initialY >= spriteheight * 3
				&& this.initialY <= spriteheight * 4) {
			this.srcPos = 18;
		} else if (this.initialX >= spritewidth * 4
				&& this.initialX < spritewidth * 5
				&& this.initialY >= spriteheight * 3
				&& this.initialY <= spriteheight * 4) {
			this.srcPos = 19;
		} else if (this.initialX >= spritewidth * 0
				&& this.initialX < spritewidth * 1
				&& this.initialY >= spriteheight * 4
				&& this.initialY <= spriteheight * 5) {
			this.srcPos = 20;
		} else if (this.initialX >= spritewidth * 1
				&& this.initialX < spritewidth * 2
				&& this.initialY >= spriteheight * 4
				&& this.initialY <= spriteheight * 5) {
			this.srcPos = 21;
		} else if (this.initialX >= spritewidth * 2
				&& this.initialX < spritewidth * 3
				&& this.initialY >= spriteheight * 4
				&& this.initialY <= spriteheight * 5) {
			this.srcPos = 22;
		} else if (this.initialX >= spritewidth * 3
				&& this.initialX < spritewidth * 4
				&& this.initialY >= spriteheight * 4
				&& this.initialY <= spriteheight * 5) {
			this.srcPos = 23;
		} else if (this.initialX >= spritewidth * 4
				&& this.initialX < spritewidth * 5
				&& this.initialY >= spriteheight * 4
				&& this.initialY <= spriteheight * 5) {
			this.srcPos = 24;
		}
	}

	/**
	 * The 5×5 drop hit test and swap, following the same rules as finalFrameIndex09. Worked case
	 * with 100 × 100 tiles: a drop at (120, 480) gives destPos 21.
	 */
	public void finalFrameIndex25() {
		// a touch outside every cell leaves the piece in its place
		this.destPos = this.srcPos;
		if (this.finalX >= spritewidth * 0 && this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 0;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 1;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 2;
		} else if (this.finalX >= spritewidth * 3
				&& this.finalX < spritewidth * 4
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 3;
		} else if (this.finalX >= spritewidth * 4
				&& this.finalX < spritewidth * 5
				&& this.finalY >= spriteheight * 0
				&& this.finalY <= spriteheight * 1) {
			this.destPos = 4;
		} else if (this.finalX >= spritewidth * 0
				&& this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 5;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 6;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 7;
		} else if (this.finalX >= spritewidth * 3
				&& this.finalX < spritewidth * 4
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 8;
		} else if (this.finalX >= spritewidth * 4
				&& this.finalX < spritewidth * 5
				&& this.finalY >= spriteheight * 1
				&& this.finalY <= spriteheight * 2) {
			this.destPos = 9;
		} else if (this.finalX >= spritewidth * 0
				&& this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 10;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 11;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 12;
		} else if (this.finalX >= spritewidth * 3
				&& this.finalX < spritewidth * 4
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 13;
		} else if (this.finalX >= spritewidth * 4
				&& this.finalX < spritewidth * 5
				&& this.finalY >= spriteheight * 2
				&& this.finalY <= spriteheight * 3) {
			this.destPos = 14;
		} else if (this.finalX >= spritewidth * 0
				&& this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 3
				&& this.finalY <= spriteheight * 4) {
			this.destPos = 15;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 3
				&& this.finalY <= spriteheight * 4) {
			this.destPos = 16;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 3
				&& this.finalY <= spriteheight * 4) {
			this.destPos = 17;
		} else if (this.finalX >= spritewidth * 3
				&& this.finalX < spritewidth * 4
				&& this.finalY >= spriteheight * 3
				&& this.finalY <= spriteheight * 4) {
			this.destPos = 18;
		} else if (this.finalX >= spritewidth * 4
				&& this.finalX < spritewidth * 5
				&& this.finalY >= spriteheight * 3
				&& this.finalY <= spriteheight * 4) {
			this.destPos = 19;
		} else if (this.finalX >= spritewidth * 0
				&& this.finalX < spritewidth * 1
				&& this.finalY >= spriteheight * 4
				&& this.finalY <= spriteheight * 5) {
			this.destPos = 20;
		} else if (this.finalX >= spritewidth * 1
				&& this.finalX < spritewidth * 2
				&& this.finalY >= spriteheight * 4
				&& this.finalY <= spriteheight * 5) {
			this.destPos = 21;
		} else if (this.finalX >= spritewidth * 2
				&& this.finalX < spritewidth * 3
				&& this.finalY >= spriteheight * 4
				&& this.finalY <= spriteheight * 5) {
			this.destPos = 22;
		} else if (this.finalX >= spritewidth * 3
				&& this.finalX < spritewidth * 4
				&& this.finalY >= spriteheight * 4
				&& this.finalY <= spriteheight * 5) {
			this.destPos = 23;
		} else if (this.finalX >= spritewidth * 4
				&& this.finalX < spritewidth * 5
				&& this.finalY >= spriteheight * 4
				&& this.finalY <= spriteheight * 5) {
			this.destPos = 24;
		}
		// If the drop cell equals srcPos, both searches return the same slot and nothing moves.
		int swap1 = 0, swap2 = 0;
		for (int j = 0; j < random_array.length; j++) {
			if (random_array[j] == this.srcPos) {
				swap1 = j;
				break;
			}
		}
		for (int k = 0; k < random_array.length; k++) {
			if (random_array[k] == this.destPos) {
				swap2 = k;
				break;
			}
		}
		int temp1 = random_array[swap1];
		int temp2 = random_array[swap2];
		random_array[swap1] = temp2;
		random_array[swap2] = temp1;
	}

	/**
	 * Set only by draw's non-drag branch. It is true when random_array reads 0..n-1 in order,
	 * meaning every piece i is drawn in cell i. During a drag it keeps its last value.
	 */
	boolean ismatached = false;

	/**
	 * Scans every slot for the piece whose cell is srcPos. Because random_array holds each cell
	 * once, there is exactly one match. If there were none, posForFirstDraw would keep its
	 * previous value.
	 */
	public void findPositionForFirstDraw() {
		for (int i = 0; i < random_array.length; i++) {
			if (random_array[i] == this.srcPos)
				posForFirstDraw = i;
		}
	}

	
	/**
	 * This overrides draw itself and calls only super.onDraw, so View's own draw steps such as the
	 * background are not run here. Everything shown comes from the drawBitmap calls below. Each
	 * piece i is copied from sourceRect[i] into rectArray[random_array[i]].
	 */
	@Override
	public void draw(Canvas canvas) {
		super.onDraw(canvas);
		if (pieces_of_mage == 9) {

			// The expected order 0..n-1. Slot 0 is left at Java's default of 0, which already
			// matches.
			int temp_array1[] = new int[9];
			temp_array1[1] = 1;
			temp_array1[2] = 2;
			temp_array1[3] = 3;
			temp_array1[4] = 4;
			temp_array1[5] = 5;
			temp_array1[6] = 6;
			temp_array1[7] = 7;
			temp_array1[8] = 8;
			// Rebuilds the grid on every frame, which wipes the drag rectangle. The Movehandling09
			// call below has to come after this to put it back.
			updateDest09();
			temp2 = true;
			if (status == START_DRAGGING) {
				// Each pass calls Movehandling09 and computes the same rectangle. From the first
				// pass on, rectArray[srcPos] is the rectangle under the finger, so the piece drawn
				// in cell srcPos follows the drag.
				for (int i = 0; i < 9; i++) {
					Movehandling09();
					canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]],
							pnt);
				}
				// Paints the dragged piece once more after all the others, so it covers any piece
				// it overlaps.
				findPositionForFirstDraw();
				System.out.println("posForFirstDraw  " + posForFirstDraw);
				System.out.println("srcPos  " + srcPos);
				canvas.drawBitmap(mainImage, sourceRect[posForFirstDraw],
						rectArray[random_array[posForFirstDraw]], pnt);
			} else {
				// With no drag running, every piece lands on its grid cell. This is how a piece
				// snaps into place after a swap or a cancel.
				for (int i = 0; i < 9; i++) {
					canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]],
							pnt);
					// Ends true only if every slot matches; the break leaves it false at the first
					// mismatch. For example, [0,1,2,3,4,5,6,8,7] stops at j = 7 with false. The
					// outer loop repeats this check with the same result each time.
					for (int j = 0; j < 9; j++) {
						if (random_array[j] != temp_array1[j]) {
							ismatached = false;
							break;
						}
						ismatached = true;
					}
				}
			}
		} else if (pieces_of_mage == 16) {

			// The expected order for 16 pieces. Slot 0 keeps Java's default of 0.
			int temp_array1[] = new int[16];
			temp_array1[1] = 1;
			temp_array1[2] = 2;
			temp_array1[3] = 3;
			temp_array1[4] = 4;
			temp_array1[5] = 5;
			temp_array1[6] = 6;
			temp_array1[7] = 7;
			temp_array1[8] = 8;
			temp_array1[9] = 9;
			temp_array1[10] = 10;
			temp_array1[11] = 11;
			temp_array1[12] = 12;
			temp_array1[13] = 13;
			temp_array1[14] = 14;
			temp_array1[15] = 15;
			// Rebuilds the 4×4 cells before the drag rectangle is put back below.
			updateDest16();
			if (status == START_DRAGGING) {
				for (int i = 0; i < 16; i++) {
					// The same drag step as in the 3×3 branch; it moves rectArray[srcPos] under
					// the finger.
					Movehandling09();

					canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]],
							pnt);
				}
				// Redraws the dragged piece last so it sits above the others.
				findPositionForFirstDraw();

				canvas.drawBitmap(mainImage, sourceRect[posForFirstDraw],
						rectArray[random_array[posForFirstDraw]], pnt);
			} else {
				for (int i = 0; i < 16; i++) {
					canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]],
							pnt);
					// The solved check for 16 pieces: true only when random_array[j] == j for
					// every j.
					for (int j = 0; j < 16; j++) {
						if (random_array[j] != temp_array1[j]) {
							ismatached = false;
							break;
						}
						ismatached = true;
					}
				}
			}
		} else if (pieces_of_mage == 25) {

			// The expected order for 25 pieces. Slot 0 keeps Java's default of 0.
			int temp_array1[] = new int[25];
			temp_array1[1] = 1;
			temp_array1[2] = 2;
			temp_array1[3] = 3;
			temp_array1[4] = 4;
			temp_array1[5] = 5;
			temp_array1[6] = 6;
			temp_array1[7] = 7;
			temp_array1[8] = 8;
			temp_array1[9] = 9;
			temp_array1[10] = 10;
			temp_array1[11] = 11;
			temp_array1[12] = 12;
			temp_array1[13] = 13;
			temp_array1[14] = 14;
			temp_array1[15] = 15;
			temp_array1[16] = 16;
			temp_array1[17] = 17;
			temp_array1[18] = 18;
			temp_array1[19] = 19;
			temp_array1[20] = 20;
			temp_array1[21] = 21;
			temp_array1[22] = 22;
			temp_array1[23] = 23;
			temp_array1[24] = 24;
			// Rebuilds the 5×5 cells, which clears any drag rectangle until Movehandling09 runs
			// again below.
			updateDest25();
			if (status == START_DRAGGING) {
				for (int i = 0; i < 25; i++) {
					Movehandling09();
					canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]],
							pnt);
				}
				// Finds and redraws the dragged piece on top. The two println calls write debug
				// output to standard out.
				findPositionForFirstDraw();
				System.out.println("posForFirstDraw  " + posForFirstDraw);
				System.out.println("srcPos  " + srcPos);
				canvas.drawBitmap(mainImage, sourceRect[posForFirstDraw],
						rectArray[random_array[posForFirstDraw]], pnt);
			} else {
				for (int i = 0; i < 25; i++) {
					canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]],
							pnt);
					// The solved check for 25 pieces. Any pair of pieces still swapped leaves
					// ismatached false.
					for (int j = 0; j < 25; j++) {
						if (random_array[j] != temp_array1[j]) {
							ismatached = false;
							break;
						}
						ismatached = true;
					}
				}
			}

		}
	}




}
