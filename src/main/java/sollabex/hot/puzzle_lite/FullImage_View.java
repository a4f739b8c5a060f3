/*
 * Draws a picture that was loaded elsewhere as a grid of equal tiles that together rebuild the
 * whole image. The constructor reads the tile count and level through NumberOfPieces and
 * GameLevelOptions and takes the bitmap held in ShowImage.mainImage. onSizeChanged then stretches
 * that bitmap to the view's size, derives the tile width and height, and fills the source
 * rectangles for a 3×3, 4×4 or 5×5 grid. Each draw call rebuilds the matching destination
 * rectangles and copies every tile from its source rectangle to a destination with the same
 * bounds, so each tile lands in its home position. Drawing depends on onSizeChanged having filled
 * the source rectangles first.
 */
package sollabex.hot.puzzle_lite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.Random;

public class FullImage_View extends View {
	
	
	/**
	 * Paint handed to each drawBitmap call; Canvas accepts null here, which draws with default
	 * settings.
	 */
	Paint pnt;
	
	Random rand;

	protected static final int REFRESH = 0;

	Bitmap partImage;

	Canvas myCanvas;

	Rect destrect;

	Resources res;

	/**
	 * Size in pixels of one tile: the scaled image's width or height divided by the grid side with
	 * integer division, so leftover pixels at the right and bottom edges are never drawn. Example:
	 * a 302-pixel-wide view with 9 pieces gives 100, leaving 2 columns uncovered.
	 */
	int spritewidth, spriteheight;

	Rect[] rectArray; // To store all pieces of image for the surface

	Rect[] sourceRect; // To store all pieces of image from bigger image
	

	/**
	 * Tile count as an int, parsed from the same string held in pieces; draw branches on this
	 * value while onSizeChanged compares the string.
	 */
	int pieces_of_mage;
	
	
	Rect srcrect;
	
	
	/**
	 * The pieces string selects the grid in onSizeChanged; any value other than "9", "16" or "25"
	 * leaves both rectangle arrays unallocated.
	 */
	NumberOfPieces no_of_pieces; GameLevelOptions game_level_obj; String pieces;
	int game_level;
	
	int internal_game_level;
	
	
	 public FullImage_View(Context context) 
	{	   
		super(context);	
		
		this.context=context;		
		game_level_obj=new GameLevelOptions(this.context);
		no_of_pieces=new NumberOfPieces(this.context);
		pieces=no_of_pieces.getNumberOfPieces();
		// Integer.parseInt throws NumberFormatException if the stored value is not a plain decimal
		// integer, so construction fails in that case; the same holds for the level on the next
		// statement.
		pieces_of_mage=Integer.parseInt(pieces);
		
		game_level=Integer.parseInt(game_level_obj.getGameLevel());	
		
		// The bitmap must already be loaded and non-null here, because its width and height are
		// read right below.
		mainImage = ShowImage.mainImage;
		
		// srcrect and destrect are sized from the unscaled bitmap, before onSizeChanged replaces
		// mainImage with a scaled copy, so they keep the original dimensions.
		srcrect=new Rect(0, 0, mainImage.getWidth(), mainImage.getHeight());
		
		destrect=new Rect(0, 0, mainImage.getWidth(), mainImage.getHeight());
		
		
	}		 
	
	 
	 
	

	/**
	 * Runs once the view is given a size, which happens before it is first drawn; this is the only
	 * place that allocates sourceRect and rectArray and fills sourceRect, so draw relies on it
	 * having run.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	 
	{
		System.out.println("********w***** "+w);
		
		System.out.println("********h***** "+h);
		 
		// Stretches the image to exactly the view's width and height, ignoring aspect ratio. The
		// result replaces the field, so a later size change scales the already scaled copy and not
		// the bitmap held by ShowImage.
		mainImage=Bitmap.createScaledBitmap(mainImage, w, h, true);
		
		
		
		// At most one of the three branches matches. rectArray is only allocated here; the
		// matching updateDest method fills it during draw.
		if (pieces.equalsIgnoreCase("9")) {
			// Example: a 300×450 view split into 9 pieces gives tiles of 100×150.
			spritewidth = mainImage.getWidth() / 3;
			
			spriteheight = mainImage.getHeight() / 3;
			
			sourceRect = new Rect[9];
			
			 rectArray = new Rect[9];
		    
			// Must come after the tile size is set, because every source rectangle is computed
			// from spritewidth and spriteheight.
			updateSrc09();
			System.out.println("spriteheight "+spriteheight);
			System.out.println("spritewidth "+spritewidth);	    	
			
			
		}
		if (pieces.equalsIgnoreCase("16")) {
			spritewidth = mainImage.getWidth() / 4;
			
			spriteheight = mainImage.getHeight() / 4;
			
			sourceRect = new Rect[16];
			
			 rectArray = new Rect[16];
		    
			updateSrc16();
			System.out.println("spriteheight "+spriteheight);
			System.out.println("spritewidth "+spritewidth);	    	
			
			
			

		}

		if (pieces.equalsIgnoreCase("25")) {
			spritewidth = mainImage.getWidth() / 5;
			
			spriteheight = mainImage.getHeight() / 5;
			
			sourceRect = new Rect[25];
			
			 rectArray = new Rect[25];
		    
			updateSrc25();
			System.out.println("spriteheight "+spriteheight);
			System.out.println("spritewidth "+spritewidth);	    	
			
		}
	 
	}

	
	
	
	boolean temp=false;
	Bitmap mainImage;
	
	
	int begX, begY;
	
	int frameindex=0;
	
	int right=1;
	
	int touchX,touchY;
	
	
	int status;
	
	Context context;
	
	
	



	boolean should_add=true;
	
	
	boolean temp2=false;

	
	
	
	int START_DRAGGING=1;
	int STOP_DRAGGING=0;

	float x, y;
	
	float initialX, initialY, finalX, finalY;
	
	int diffX, diffY;
	
	int srcPos, destPos;
	
	
	
	int drawSourceX,drawSourceY;
	
	
	
	
	/**
	 * Fills sourceRect with the nine tiles of a 3×3 grid in row-major order, index i covering
	 * column i % 3 and row i / 3. Each rectangle is first created with its row's top and bottom
	 * but column 0's left and right, and the second block then shifts left and right to the proper
	 * column.
	 */
	public void updateSrc09() {

		sourceRect[0] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[1] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[2] = new Rect(0, 0, spritewidth, spriteheight);

		sourceRect[3] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);
		sourceRect[4] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);
		sourceRect[5] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);

		sourceRect[6] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);
		sourceRect[7] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);
		sourceRect[8] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);

		// Row 0's lefts are set first because every later row copies its right edge from
		// sourceRect[0..2].left. If row 1 ran first, sourceRect[4] would get left 100 but right 0
		// + 100 = 100, a zero-width tile.
		sourceRect[0].left = spritewidth * 0;
		sourceRect[0].right = sourceRect[0].left + spritewidth;
		sourceRect[1].left = spritewidth * 1;
		sourceRect[1].right = sourceRect[1].left + spritewidth;
		sourceRect[2].left = spritewidth * 2;
		sourceRect[2].right = sourceRect[2].left + spritewidth;

		sourceRect[3].left = spritewidth * 0;
		// Worked example with 100×100 tiles: sourceRect[4] ends as left 100, top 100, right
		// sourceRect[1].left + 100 = 200, bottom 200, the centre tile.
		sourceRect[3].right = sourceRect[0].left + spritewidth;
		sourceRect[4].left = spritewidth * 1;
		sourceRect[4].right = sourceRect[1].left + spritewidth;
		sourceRect[5].left = spritewidth * 2;
		sourceRect[5].right = sourceRect[2].left + spritewidth;

		sourceRect[6].left = spritewidth * 0;
		sourceRect[6].right = sourceRect[0].left + spritewidth;
		sourceRect[7].left = spritewidth * 1;
		sourceRect[7].right = sourceRect[1].left + spritewidth;
		sourceRect[8].left = spritewidth * 2;
		sourceRect[8].right = sourceRect[2].left + spritewidth;

	}

	
	/**
	 * Same scheme as updateSrc09 for a 4×4 grid: index i is column i % 4 and row i / 4, and row
	 * 0's lefts are set before the other rows borrow them for their right edges.
	 */
	public void updateSrc16() {

		sourceRect[0] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[1] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[2] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[3] = new Rect(0, 0, spritewidth, spriteheight);
		

		sourceRect[4] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);
		sourceRect[5] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);
		sourceRect[6] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);
		sourceRect[7] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);

		sourceRect[8] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);
		sourceRect[9] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);
		sourceRect[10] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);
		sourceRect[11] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);

		sourceRect[12] = new Rect(0, spriteheight * 3, spritewidth,
				spriteheight * 4);
		sourceRect[13] = new Rect(0, spriteheight * 3, spritewidth,
				spriteheight * 4);
		sourceRect[14] = new Rect(0, spriteheight * 3, spritewidth,
				spriteheight * 4);
		sourceRect[15] = new Rect(0, spriteheight * 3, spritewidth,
				spriteheight * 4);
		

		sourceRect[0].left = spritewidth * 0;
		sourceRect[0].right = sourceRect[0].left + spritewidth;
		sourceRect[1].left = spritewidth * 1;
		sourceRect[1].right = sourceRect[1].left + spritewidth;
		sourceRect[2].left = spritewidth * 2;
		sourceRect[2].right = sourceRect[2].left + spritewidth;
		sourceRect[3].left = spritewidth * 3;
		sourceRect[3].right = sourceRect[3].left + spritewidth;

		// Example: sourceRect[7] becomes left 3·spritewidth, right sourceRect[3].left +
		// spritewidth = 4·spritewidth, top spriteheight, bottom 2·spriteheight.
		sourceRect[4].left = spritewidth * 0;
		sourceRect[4].right = sourceRect[0].left + spritewidth;
		sourceRect[5].left = spritewidth * 1;
		sourceRect[5].right = sourceRect[1].left + spritewidth;
		sourceRect[6].left = spritewidth * 2;
		sourceRect[6].right = sourceRect[2].left + spritewidth;
		sourceRect[7].left = spritewidth * 3;
		sourceRect[7].right = sourceRect[3].left + spritewidth;

		sourceRect[8].left = spritewidth * 0;
		sourceRect[8].right = sourceRect[0].left + spritewidth;
		sourceRect[9].left = spritewidth * 1;
		sourceRect[9].right = sourceRect[1].left + spritewidth;
		sourceRect[10].left = spritewidth * 2;
		sourceRect[10].right = sourceRect[2].left + spritewidth;
		sourceRect[11].left = spritewidth * 3;
		sourceRect[11].right = sourceRect[3].left + spritewidth;

		sourceRect[12].left = spritewidth * 0;
		sourceRect[12].right = sourceRect[0].left + spritewidth;
		sourceRect[13].left = spritewidth * 1;
		sourceRect[13].right = sourceRect[1].left + spritewidth;
		sourceRect[14].left = spritewidth * 2;
		sourceRect[14].right = sourceRect[2].left + spritewidth;
		sourceRect[15].left = spritewidth * 3;
		sourceRect[15].right = sourceRect[3].left + spritewidth;

	}

	
	/**
	 * Same scheme for a 5×5 grid, index i at column i % 5 and row i / 5; sourceRect needs 25
	 * slots, as allocated in the 25 branch of onSizeChanged.
	 */
	public void updateSrc25() {

		sourceRect[0] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[1] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[2] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[3] = new Rect(0, 0, spritewidth, spriteheight);
		sourceRect[4] = new Rect(0, 0, spritewidth, spriteheight);
		
		sourceRect[5] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);
		sourceRect[6] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);
		sourceRect[7] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);
		sourceRect[8] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);
		sourceRect[9] = new Rect(0, spriteheight, spritewidth,
				spriteheight * 2);

		
		
		sourceRect[10] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);
		sourceRect[11] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);
		sourceRect[12] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);
		sourceRect[13] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);
		sourceRect[14] = new Rect(0, spriteheight * 2, spritewidth,
				spriteheight * 3);

		
		
		sourceRect[15] = new Rect(0, spriteheight * 3, spritewidth,
				spriteheight * 4);
		sourceRect[16] = new Rect(0, spriteheight * 3, spritewidth,
				spriteheight * 4);
		sourceRect[17] = new Rect(0, spriteheight * 3, spritewidth,
				spriteheight * 4);
		sourceRect[18] = new Rect(0, spriteheight * 3, spritewidth,
				spriteheight * 4);
		sourceRect[19] = new Rect(0, spriteheight * 3, spritewidth,
				spriteheight * 4);
		
		
		
		
		sourceRect[20] = new Rect(0, spriteheight * 4, spritewidth,
				spriteheight * 5);
		sourceRect[21] = new Rect(0, spriteheight * 4, spritewidth,
				spriteheight * 5);
		sourceRect[22] = new Rect(0, spriteheight * 4, spritewidth,
				spriteheight * 5);
		sourceRect[23] = new Rect(0, spriteheight * 4, spritewidth,
				spriteheight * 5);
		sourceRect[24] = new Rect(0, spriteheight * 4, spritewidth,
				spriteheight * 5);
		

		sourceRect[0].left = spritewidth * 0;
		sourceRect[0].right = sourceRect[0].left + spritewidth;
		sourceRect[1].left = spritewidth * 1;
		sourceRect[1].right = sourceRect[1].left + spritewidth;
		sourceRect[2].left = spritewidth * 2;
		sourceRect[2].right = sourceRect[2].left + spritewidth;
		sourceRect[3].left = spritewidth * 3;
		sourceRect[3].right = sourceRect[3].left + spritewidth;
		sourceRect[4].left = spritewidth * 4;
		sourceRect[4].right = sourceRect[4].left + spritewidth;

		sourceRect[5].left = spritewidth * 0;
		sourceRect[5].right = sourceRect[0].left + spritewidth;
		sourceRect[6].left = spritewidth * 1;
		sourceRect[6].right = sourceRect[1].left + spritewidth;
		sourceRect[7].left = spritewidth * 2;
		sourceRect[7].right = sourceRect[2].left + spritewidth;
		sourceRect[8].left = spritewidth * 3;
		sourceRect[8].right = sourceRect[3].left + spritewidth;
		sourceRect[9].left = spritewidth * 4;
		sourceRect[9].right = sourceRect[4].left + spritewidth;

		sourceRect[10].left = spritewidth * 0;
		sourceRect[10].right = sourceRect[0].left + spritewidth;
		sourceRect[11].left = spritewidth * 1;
		sourceRect[11].right = sourceRect[1].left + spritewidth;
		sourceRect[12].left = spritewidth * 2;
		sourceRect[12].right = sourceRect[2].left + spritewidth;
		sourceRect[13].left = spritewidth * 3;
		sourceRect[13].right = sourceRect[3].left + spritewidth;
		sourceRect[14].left = spritewidth * 4;
		sourceRect[14].right = sourceRect[4].left + spritewidth;

		// Row 3 starts at index 15; like every row after row 0, its right edges come from the row
		// 0 lefts set above.
		sourceRect[15].left = spritewidth * 0;
		sourceRect[15].right = sourceRect[0].left + spritewidth;
		
		// Logs the array length (25 here) and tile 16 before its column is adjusted, so the
		// printed rectangle still shows column 0's left and right.
		System.out.println("sourceRect.length"+sourceRect.length);
		
		System.out.println("sourceRect.length"+sourceRect[16]);
		
		sourceRect[16].left = spritewidth * 1;
		sourceRect[16].right = sourceRect[1].left + spritewidth;
		sourceRect[17].left = spritewidth * 2;
		sourceRect[17].right = sourceRect[2].left + spritewidth;
		sourceRect[18].left = spritewidth * 3;
		sourceRect[18].right = sourceRect[3].left + spritewidth;
		sourceRect[19].left = spritewidth * 4;
		sourceRect[19].right = sourceRect[4].left + spritewidth;

		sourceRect[20].left = spritewidth * 0;
		sourceRect[20].right = sourceRect[0].left + spritewidth;
		sourceRect[21].left = spritewidth * 1;
		sourceRect[21].right = sourceRect[1].left + spritewidth;
		sourceRect[22].left = spritewidth * 2;
		sourceRect[22].right = sourceRect[2].left + spritewidth;
		sourceRect[23].left = spritewidth * 3;
		sourceRect[23].right = sourceRect[3].left + spritewidth;
		sourceRect[24].left = spritewidth * 4;
		sourceRect[24].right = sourceRect[4].left + spritewidth;

	}

	/**
	 * Builds the on-screen rectangle of each tile of a 3×3 grid in the same row-major order as
	 * sourceRect, tile i spanning (i % 3)·spritewidth to one tile further across and (i /
	 * 3)·spriteheight to one tile further down. Example with 100×100 tiles: rectArray[5] is (200,
	 * 100) to (300, 200).
	 */
	public void updateDest09() {

		rectArray[0] = new Rect(spritewidth * 0, spriteheight * 0, spritewidth
				* 1, spriteheight * 1);
		rectArray[1] = new Rect(spritewidth * 1, spriteheight * 0, spritewidth
				* 2, spriteheight * 1);
		rectArray[2] = new Rect(spritewidth * 2, spriteheight * 0, spritewidth
				* 3, spriteheight * 1);

		rectArray[3] = new Rect(spritewidth * 0, spriteheight * 1, spritewidth
				* 1, spriteheight * 2);
		rectArray[4] = new Rect(spritewidth * 1, spriteheight * 1, spritewidth
				* 2, spriteheight * 2);
		rectArray[5] = new Rect(spritewidth * 2, spriteheight * 1, spritewidth
				* 3, spriteheight * 2);

		rectArray[6] = new Rect(spritewidth * 0, spriteheight * 2, spritewidth
				* 1, spriteheight * 3);
		rectArray[7] = new Rect(spritewidth * 1, spriteheight * 2, spritewidth
				* 2, spriteheight * 3);
		rectArray[8] = new Rect(spritewidth * 2, spriteheight * 2, spritewidth
				* 3, spriteheight * 3);

	}

	
	/**
	 * Destination rectangles for a 4×4 grid, laid out the same way as updateDest09 with column i %
	 * 4 and row i / 4; they equal the bounds updateSrc16 gives each index.
	 */
	public void updateDest16() {

		rectArray[0] = new Rect(spritewidth * 0, spriteheight * 0, spritewidth
				* 1, spriteheight * 1);
		rectArray[1] = new Rect(spritewidth * 1, spriteheight * 0, spritewidth
				* 2, spriteheight * 1);
		rectArray[2] = new Rect(spritewidth * 2, spriteheight * 0, spritewidth
				* 3, spriteheight * 1);
		rectArray[3] = new Rect(spritewidth * 3, spriteheight * 0, spritewidth
				* 4, spriteheight * 1);

		rectArray[4] = new Rect(spritewidth * 0, spriteheight * 1, spritewidth
				* 1, spriteheight * 2);
		rectArray[5] = new Rect(spritewidth * 1, spriteheight * 1, spritewidth
				* 2, spriteheight * 2);
		rectArray[6] = new Rect(spritewidth * 2, spriteheight * 1, spritewidth
				* 3, spriteheight * 2);
		rectArray[7] = new Rect(spritewidth * 3, spriteheight * 1, spritewidth
				* 4, spriteheight * 2);

		rectArray[8] = new Rect(spritewidth * 0, spriteheight * 2, spritewidth
				* 1, spriteheight * 3);
		rectArray[9] = new Rect(spritewidth * 1, spriteheight * 2, spritewidth
				* 2, spriteheight * 3);
		rectArray[10] = new Rect(spritewidth * 2, spriteheight * 2,
				spritewidth * 3, spriteheight * 3);
		rectArray[11] = new Rect(spritewidth * 3, spriteheight * 2,
				spritewidth * 4, spriteheight * 3);

		rectArray[12] = new Rect(spritewidth * 0, spriteheight * 3, spritewidth
				* 1, spriteheight * 4);
		rectArray[13] = new Rect(spritewidth * 1, spriteheight * 3, spritewidth
				* 2, spriteheight * 4);
		rectArray[14] = new Rect(spritewidth * 2, spriteheight * 3,
				spritewidth * 3, spriteheight * 4);
		rectArray[15] = new Rect(spritewidth * 3, spriteheight * 3,
				spritewidth * 4, spriteheight * 4);

	}

	/**
	 * Destination rectangles for a 5×5 grid, column i % 5 and row i / 5, matching updateSrc25
	 * index for index; rectArray must hold 25 entries.
	 */
	public void updateDest25() {

		rectArray[0] = new Rect(spritewidth * 0, spriteheight * 0, spritewidth
				* 1, spriteheight * 1);
		rectArray[1] = new Rect(spritewidth * 1, spriteheight * 0, spritewidth
				* 2, spriteheight * 1);
		rectArray[2] = new Rect(spritewidth * 2, spriteheight * 0, spritewidth
				* 3, spriteheight * 1);
		rectArray[3] = new Rect(spritewidth * 3, spriteheight * 0, spritewidth
				* 4, spriteheight * 1);
		rectArray[4] = new Rect(spritewidth * 4, spriteheight * 0, spritewidth
				* 5, spriteheight * 1);

		rectArray[5] = new Rect(spritewidth * 0, spriteheight * 1, spritewidth
				* 1, spriteheight * 2);
		rectArray[6] = new Rect(spritewidth * 1, spriteheight * 1, spritewidth
				* 2, spriteheight * 2);
		rectArray[7] = new Rect(spritewidth * 2, spriteheight * 1, spritewidth
				* 3, spriteheight * 2);
		rectArray[8] = new Rect(spritewidth * 3, spriteheight * 1, spritewidth
				* 4, spriteheight * 2);
		rectArray[9] = new Rect(spritewidth * 4, spriteheight * 1, spritewidth
				* 5, spriteheight * 2);

		rectArray[10] = new Rect(spritewidth * 0, spriteheight * 2, spritewidth
				* 1, spriteheight * 3);
		rectArray[11] = new Rect(spritewidth * 1, spriteheight * 2, spritewidth
				* 2, spriteheight * 3);
		rectArray[12] = new Rect(spritewidth * 2, spriteheight * 2,
				spritewidth * 3, spriteheight * 3);
		rectArray[13] = new Rect(spritewidth * 3, spriteheight * 2,
				spritewidth * 4, spriteheight * 3);
		rectArray[14] = new Rect(spritewidth * 4, spriteheight * 2,
				spritewidth * 5, spriteheight * 3);

		rectArray[15] = new Rect(spritewidth * 0, spriteheight * 3, spritewidth
				* 1, spriteheight * 4);
		rectArray[16] = new Rect(spritewidth * 1, spriteheight * 3, spritewidth
				* 2, spriteheight * 4);
		rectArray[17] = new Rect(spritewidth * 2, spriteheight * 3,
				spritewidth * 3, spriteheight * 4);
		rectArray[18] = new Rect(spritewidth * 3, spriteheight * 3,
				spritewidth * 4, spriteheight * 4);
		rectArray[19] = new Rect(spritewidth * 4, spriteheight * 3,
				spritewidth * 5, spriteheight * 4);

		rectArray[20] = new Rect(spritewidth * 0, spriteheight * 4, spritewidth
				* 1, spriteheight * 5);
		rectArray[21] = new Rect(spritewidth * 1, spriteheight * 4, spritewidth
				* 2, spriteheight * 5);
		rectArray[22] = new Rect(spritewidth * 2, spriteheight * 4,
				spritewidth * 3, spriteheight * 5);
		rectArray[23] = new Rect(spritewidth * 3, spriteheight * 4,
				spritewidth * 4, spriteheight * 5);
		rectArray[24] = new Rect(spritewidth * 4, spriteheight * 4,
				spritewidth * 5, spriteheight * 5);

	}

	
	

		/**
		 * Overrides View.draw itself and repaints every tile on each call; it calls super.onDraw
		 * inside the loops but not super.draw. Destination rectangles are rebuilt on every call
		 * from spritewidth and spriteheight, while sourceRect is reused from onSizeChanged. A
		 * count other than 9, 16 or 25 matches no branch and draws nothing.
		 */
		@Override
		public void draw(Canvas canvas) {

			// The loop bound in each branch must equal the array length allocated for that count
			// in onSizeChanged, or indexing runs past the arrays.
			if (pieces_of_mage == 9) {

				// Rebuilt before the loop so rectArray reflects the current tile size.
				updateDest09();

				for (int i = 0; i < 9; i++) {
					super.onDraw(canvas);

					// Copies tile i from the scaled image's sourceRect[i] into rectArray[i];
					// because both rectangles cover the same pixels, each tile is drawn at its
					// home position without resizing.
					canvas.drawBitmap(mainImage,
							 sourceRect[i],
							rectArray[i], pnt);

				}

			}

			else if (pieces_of_mage == 16) {

				// Same as the 9-piece branch, for sixteen tiles of a 4×4 grid.
				updateDest16();

				for (int i = 0; i < 16; i++) {
					super.onDraw(canvas);

					canvas.drawBitmap(mainImage,
							 sourceRect[i],
							rectArray[i], pnt);

				}
			}

			else if (pieces_of_mage == 25) {

				// Same as the other branches, for twenty-five tiles of a 5×5 grid.
				updateDest25();

				for (int i = 0; i < 25; i++) {
					super.onDraw(canvas);

					canvas.drawBitmap(mainImage,
							 sourceRect[i],
							rectArray[i], pnt);
					
					

				}

			}

		}
	
	
    
	
	
	

}
