/*
 * Draws a picture cut into a 3 by 3, 4 by 4 or 5 by 5 grid of pieces placed in shuffled cells, and
 * lets the player drag one piece onto a neighbouring cell so the two pieces trade places. The
 * constructor reads the piece count and the picture. onSizeChanged then scales the picture to the
 * view, computes the cell size, shuffles the piece-to-cell table random_array and builds the
 * per-piece source rectangles, so it must run before any touch or draw uses them. A touch-down
 * finds the touched cell and the grab offset, each move places that cell's piece under the finger,
 * and a touch-up resolves the drop cell and swaps two entries of random_array. draw rebuilds the
 * on-screen cell rectangles every time, paints each piece into its cell, keeps a dragged piece on
 * top and, when no drag is active, sets ismatached once random_array is back in order.
 */
package sollabex.hot.puzzle_lite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * The touch listener and the drawing code share all game state through fields. srcPos and destPos
 * are cell indexes counted row by row from the top-left. random_array maps a piece index to the
 * cell that piece occupies. rectArray is indexed by cell rather than by piece, which is why the
 * drawing code reads it through random_array.
 */
public class mainView_Medium extends View{
	
	protected static final int REFRESH=0;
	/**
	 * The picture being cut up. onSizeChanged replaces it with a copy stretched to the view's
	 * exact width and height, so every rectangle computed later is in view pixels and matches the
	 * picture one to one.
	 */
	Bitmap mainImage;
	/**
	 * One Paint serves both the piece bitmaps and the red, 16-pixel piece numbers that draw writes
	 * near each cell's corner.
	 */
	Paint pnt;
	Context context;
	Canvas myCanvas;	
	Resources res;	
	GameLevelOptions game_level_obj;
	/**
	 * Supplies the stored piece count as text, which the constructor parses into pieces_of_mage.
	 */
	NumberOfPieces no_of_pieces;
	// Holds the number of pieces as text: "9" for 3*3, "16" for 4*4, "25" for 5*5
	String pieces;
	
	/**
	 * Size of one grid cell in view pixels: the view width or height divided by 3, 4 or 5 with
	 * integer division. Both stay 0 until onSizeChanged runs. Example: a 500-pixel-wide view split
	 * into 3 columns gives 166, so the cells cover 498 pixels and the last 2 columns of pixels
	 * belong to no cell.
	 */
	int spritewidth,spriteheight;
	/**
	 * Latest finger position during a move, truncated to int. Movehandling09 subtracts the grab
	 * offset from it to place the dragged piece.
	 */
	int destX,destY;
	/**
	 * Point where the current gesture went down. It selects the source cell and the grab offset,
	 * and the finalFrameIndex methods test it again when the finger lifts.
	 */
	float initialX,initialY;
	/**
	 * Point where the gesture lifted. The finalFrameIndex methods map it to the drop cell.
	 */
	float finalX,finalY;
	boolean temp=false;
	/**
	 * srcPos is the cell the gesture started in, and destPos is the cell the piece is dropped
	 * onto. Both are cell indexes, not piece indexes; random_array links the two kinds.
	 */
	int srcPos,destPos;
	/**
	 * Offset of the down point from the top-left corner of the touched cell. It keeps the same
	 * spot of the piece under the finger, instead of snapping the piece's corner to the finger.
	 */
	int diffX,diffY;
	/**
	 * Every size-dependent branch in the class keys off 9, 16 or 25. Any other count leaves
	 * sourceRect, rectArray and random_array unallocated, and draw then paints nothing.
	 */
	int pieces_of_mage;
	int frameindex=0;
	int right=1;
	boolean should_add=true;
	/**
	 * status starts at 0, which equals STOP_DRAGGING, so the first frames draw the grid at rest.
	 * START_DRAGGING and STOP_DRAGGING are ordinary instance fields holding 1 and 0, not
	 * constants.
	 */
	int status,START_DRAGGING=1,STOP_DRAGGING=0;
	/**
	 * sourceRect[i] is the region of the scaled picture that belongs to piece i, in reading order.
	 * It is built once per size change and never changes during play.
	 */
	Rect sourceRect[];
	/**
	 * rectArray[c] is the on-screen rectangle of cell c. draw rebuilds every entry each frame, and
	 * while dragging Movehandling09 then replaces the entry for the dragged cell.
	 */
	Rect rectArray[];
	
	/**
	 * Set by draw to true only when random_array equals the order 0, 1, 2 and so on, meaning every
	 * piece sits in its own cell.
	 */
	boolean ismatached=false;
	
	/**
	 * Source of the random draws used to shuffle random_array; randNumber holds the most recent
	 * draw.
	 */
	Random rand;
	int randNumber;
	/**
	 * random_array[i] is the cell where piece i is drawn. After shuffling it is a permutation of 0
	 * to n-1, and the swaps in the finalFrameIndex methods keep it one. Because it is static, all
	 * instances of this view share one table, so a size change on any instance replaces the layout
	 * for all of them.
	 */
	static int random_array[];
	
	/**
	 * Index of the piece found in the dragged cell. draw paints that piece a second time so it
	 * lies above the others.
	 */
	int posForFirstDraw;
		
	/**
	 * Both span the whole unscaled picture as it was read in the constructor. They are not updated
	 * when onSizeChanged rescales the picture.
	 */
	Rect srcrect,destrect;
    
    int game_level;
    GameLevelOptions g_level;
    int internal_game_level;
	int drawSourceX,drawSourceY;
	int touchX,touchY;
		
    
	/**
	 * Runs when the view is inflated from layout XML with its attributes. It only reads settings
	 * and the picture; no grid geometry exists yet, because the view has no size until
	 * onSizeChanged.
	 */
	public mainView_Medium (Context context,AttributeSet attr){
		super(context,attr);
		this.context=context;
		// Touch handling uses the arrays and cell sizes built in onSizeChanged, so it depends on a
		// size change having happened first.
		setOnTouchListener(onTouchListener);
		game_level_obj=new GameLevelOptions(context);
		no_of_pieces=new NumberOfPieces(context);
		pieces=no_of_pieces.getNumberOfPieces();
		// Integer.parseInt throws NumberFormatException when the stored text is not a plain
		// integer, so a bad setting stops the view from being built.
		pieces_of_mage=Integer.parseInt(pieces);
		// pieces_of_mage is an integer and it is equal to either 9 or 16 or 25
		game_level=Integer.parseInt(game_level_obj.getGameLevel());
		// The picture comes from a static field of ShowImage. That field must already hold a
		// bitmap at this point, because getWidth is called on it a few lines below.
		this.mainImage=ShowImage.mainImage;
		// A new unseeded Random produces a different shuffle each time the view is created.
		rand=new Random();
		
		this.pnt=new Paint();
		// Red text at 16 pixels for the piece numbers, drawn 5 pixels right of and 15 pixels below
		// each rectangle's top-left corner.
		pnt.setColor(Color.RED);
		pnt.setTextSize(16f);
		// Rectangles covering the full picture at its original size. They are computed before any
		// scaling and are not recomputed afterwards.
		srcrect=new Rect(0, 0, mainImage.getWidth(), mainImage.getHeight());
		destrect=new Rect(0, 0, mainImage.getWidth(), mainImage.getHeight());
			
		// spritewidth and spriteheight are still 0 here, so these lines print 0. Only
		// onSizeChanged sets them.
		System.out.println("spriteheight "+spriteheight);
        System.out.println("spritewidth "+spritewidth);
	    
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		System.out.println("********w***** "+w);
	    System.out.println("********h***** "+h);
		
		// The stretch ignores the picture's aspect ratio and uses filtering. It works from the
		// bitmap already held, which after the first call is the earlier scaled copy. Android
		// rejects a zero width or height here.
		mainImage=Bitmap.createScaledBitmap(mainImage, w, h, true);
		
		// The three blocks differ only in the divisor and the array lengths. Example for 9 pieces
		// in a 480 by 720 view: the cells are 160 by 240 pixels.
		if(pieces_of_mage==9)
		{
		spritewidth=mainImage.getWidth()/3;
		spriteheight=mainImage.getHeight()/3;
		sourceRect=new Rect[9];
		rectArray=new Rect[9];
		// random_array is reallocated before the shuffle, so each size change starts from a fresh
		// table.
		random_array=new int[9];
		// The shuffle must finish before draw reads random_array. The source rectangles depend
		// only on the cell size, so their order relative to the shuffle does not matter.
		settingDestinationArray09();
		 updateSrc09();

		}
		if(pieces_of_mage==16){

			spritewidth=mainImage.getWidth()/4;
			spriteheight=mainImage.getHeight()/4;
			sourceRect=new Rect[16];
			rectArray=new Rect[16];
		    random_array=new int[16];
			// Same setup for 16 pieces, with cells a quarter of the view in each direction.
			settingDestinationArray16();
			updateSrc16();

		}
		if(pieces_of_mage==25){
			spritewidth=mainImage.getWidth()/5;
			spriteheight=mainImage.getHeight()/5;
			sourceRect=new Rect[25];
			rectArray=new Rect[25];
			random_array=new int[25];
			// Same setup for 25 pieces, with cells a fifth of the view in each direction.
			settingDestinationArray25();
			updateSrc25();

		}
	}
	
	
	
	/**
	 * Moves the on-screen rectangle of the dragged cell so that its top-left is the finger
	 * position minus the grab offset, keeping a full cell size. Example with 160-pixel cells: a
	 * touch at (200, 50) is in cell 1, giving diffX 40 and diffY 50; moving to (300, 120) yields
	 * the rectangle (260, 70, 420, 230). It uses only srcPos and the cell size, so draw calls it
	 * for all three grid sizes.
	 */
	public void Movehandling09()
	{
		int dest1X=(destX-diffX);
		int dest1Y=(destY-diffY);
		// Unlike the updateDest methods, this rectangle does not shave one pixel off its right and
		// bottom edges, so the dragged piece is drawn at full cell size.
		rectArray[srcPos]=new Rect(dest1X, dest1Y, dest1X+spritewidth, dest1Y+spriteheight);
    }
 
    
    /**
     * Drives the game state from touch events. It only changes fields; the picture changes when
     * draw next runs.
     */
    OnTouchListener onTouchListener = new OnTouchListener(){
		
		@Override
		public boolean onTouch(View v, MotionEvent me) {

			System.out.println("performing "+me.getAction());
			// Only the four listed actions change state. Any other action falls through the switch
			// and is ignored.
			switch(me.getAction()){
				case MotionEvent.ACTION_DOWN : 
				{
					// The down point is stored before the helpers run, because both of them read
					// initialX and initialY.
					initialX=me.getX();
					initialY=me.getY();
					if(pieces_of_mage==9)
					{
					// initialFrameIndex must run before findDifference, which reads the srcPos it
					// sets.
					initialFrameIndex09();
					findDifference09();
					}
					else if(pieces_of_mage==16)
					{
						// 4 by 4 versions of the same two steps, in the same order.
						initialFrameIndex16();
						findDifference16();
					}
					else if(pieces_of_mage==25)
					{
						// 5 by 5 versions of the same two steps, in the same order.
						initialFrameIndex25();
						findDifference25();
					}
					temp=true;
					System.out.println("in Action down event");
					break;
				}
			
				case MotionEvent.ACTION_MOVE : 
				{
					// The position is truncated to int here, while initialX and initialY keep
					// their fractional parts.
					destX=(int)me.getX();
					destY=(int)(me.getY());
					
					// A move event exactly at the down point leaves status unchanged, so a touch
					// that never moves does not start a drag. Because destX and destY are whole
					// numbers, this only matches when the down point itself had no fractional
					// part.
					if(initialX==destX && initialY==destY){
						break;
					}
					// From here until an up or cancel event, draw takes its dragging branch.
					status=START_DRAGGING;
					// This writes only rectArray. draw calls the same method again after
					// rebuilding the grid, because its updateDest step overwrites this entry.
					Movehandling09();
					break;
				}
				
				case MotionEvent.ACTION_UP :
				{
					// Clearing the drag status means the next draw restores every cell's grid
					// rectangle, so the piece snaps into whatever cell random_array now gives it.
					status=STOP_DRAGGING;
					finalX=me.getX();
					finalY=me.getY();
					
					if(pieces_of_mage==9)
					{
						// The finalFrameIndex methods both pick the drop cell and swap the two
						// pieces in random_array.
						finalFrameIndex09();
					}
					else if(pieces_of_mage==16)
					{
						finalFrameIndex16();
					}
					else if(pieces_of_mage==25)
					{
					    finalFrameIndex25();
					}
				   break;
				}
				
				case MotionEvent.ACTION_CANCEL :
				{
					// A cancelled gesture ends the drag without calling finalFrameIndex, so
					// random_array is unchanged and the piece returns to its own cell on the next
					// draw.
					status=STOP_DRAGGING;
					break;
				}
			}
			return true;
		}
	};
	

	/**
	 * Computes the grab offset as the down point minus the top-left corner of cell srcPos, whose
	 * column is srcPos % 3 and row srcPos / 3. Example with 100 by 80 cells: a touch at (250.7,
	 * 95.2) in cell 5 gives diffX 250 - 200 = 50 and diffY 95 - 80 = 15, since the casts drop the
	 * fractions. A srcPos outside 0 to 8 matches no branch, and the previous offsets stay.
	 */
	public void findDifference09(){
		if(srcPos==0){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==1){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==2){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==3){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==4){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==5){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==6){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*2);}
		else if(srcPos==7){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*2);}
		else if(srcPos==8){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*2);}
	}
	
	/**
	 * Same offset for the 4 by 4 grid, where cell k lies in column k % 4 and row k / 4. For
	 * example, cell 6 has its corner at (2 × spritewidth, 1 × spriteheight), so a touch 30 pixels
	 * into it horizontally gives diffX 30.
	 */
	public void findDifference16(){
		if(srcPos==0){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==1){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==2){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==3){diffX=(int)initialX-(spritewidth*3);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==4){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==5){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==6){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==7){diffX=(int)initialX-(spritewidth*3);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==8){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*2);}
		else if(srcPos==9){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*2);}
		else if(srcPos==10){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*2);}
		else if(srcPos==11){diffX=(int)initialX-(spritewidth*3);diffY=(int)initialY-(spriteheight*2);}
		else if(srcPos==12){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*3);}
		else if(srcPos==13){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*3);}
		else if(srcPos==14){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*3);}
		else if(srcPos==15){diffX=(int)initialX-(spritewidth*3);diffY=(int)initialY-(spriteheight*3);}
	}
	
	
	
	/**
	 * Same offset for the 5 by 5 grid, with column k % 5 and row k / 5. Cell 24 has its corner at
	 * (4 × spritewidth, 4 × spriteheight), and the branches cover 0 to 24 only.
	 */
	public void findDifference25(){
		if(srcPos==0){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==1){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==2){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==3){diffX=(int)initialX-(spritewidth*3);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==4){diffX=(int)initialX-(spritewidth*4);diffY=(int)initialY-(spriteheight*0);}
		else if(srcPos==5){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==6){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==7){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==8){diffX=(int)initialX-(spritewidth*3);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==9){diffX=(int)initialX-(spritewidth*4);diffY=(int)initialY-(spriteheight*1);}
		else if(srcPos==10){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*2);}
		else if(srcPos==11){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*2);}
		else if(srcPos==12){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*2);}
		else if(srcPos==13){diffX=(int)initialX-(spritewidth*3);diffY=(int)initialY-(spriteheight*2);}
		else if(srcPos==14){diffX=(int)initialX-(spritewidth*4);diffY=(int)initialY-(spriteheight*2);}
		else if(srcPos==15){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*3);}
		else if(srcPos==16){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*3);}
		else if(srcPos==17){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*3);}
		else if(srcPos==18){diffX=(int)initialX-(spritewidth*3);diffY=(int)initialY-(spriteheight*3);}
		else if(srcPos==19){diffX=(int)initialX-(spritewidth*4);diffY=(int)initialY-(spriteheight*3);}
		else if(srcPos==20){diffX=(int)initialX-(spritewidth*0);diffY=(int)initialY-(spriteheight*4);}
		else if(srcPos==21){diffX=(int)initialX-(spritewidth*1);diffY=(int)initialY-(spriteheight*4);}
		else if(srcPos==22){diffX=(int)initialX-(spritewidth*2);diffY=(int)initialY-(spriteheight*4);}
		else if(srcPos==23){diffX=(int)initialX-(spritewidth*3);diffY=(int)initialY-(spriteheight*4);}
		else if(srcPos==24){diffX=(int)initialX-(spritewidth*4);diffY=(int)initialY-(spriteheight*4);}
	}
	
	/**
	 * Gives piece k the region of the scaled picture at column k % 3 and row k / 3, which is also
	 * where cell k lies on screen. A piece resting in its own cell therefore shows exactly its
	 * part of the picture, apart from the one-pixel shrink in rectArray. The first block sets each
	 * rectangle's top and bottom by row with a temporary column 0; the second block then sets left
	 * and right per column.
	 */
	public void updateSrc09()
	{
		sourceRect[0]=new Rect(0,0,spritewidth,spriteheight);
		sourceRect[1]=new Rect(0,0,spritewidth,spriteheight);
		sourceRect[2]=new Rect(0,0,spritewidth,spriteheight);
		sourceRect[3]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		sourceRect[4]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		sourceRect[5]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		sourceRect[6]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);
		sourceRect[7]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);
		sourceRect[8]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);

		// Row 0 must be adjusted first, because the right edges of rows 1 and 2 below are computed
		// from sourceRect[0..2].left. Those hold 0, spritewidth and 2 × spritewidth only after
		// these lines.
		sourceRect[0].left=0*spritewidth;
		sourceRect[0].right=sourceRect[0].left+spritewidth;
		sourceRect[1].left =1*spritewidth;
		sourceRect[1].right=sourceRect[1].left+spritewidth;
		sourceRect[2].left=2*spritewidth;
		sourceRect[2].right=sourceRect[2].left+spritewidth;

		sourceRect[3].left=0*spritewidth;
		// Example with 160-pixel cells: sourceRect[4] gets left 160 and right sourceRect[1].left +
		// 160 = 320, the same value it would get from its own left edge.
		sourceRect[3].right=sourceRect[0].left+spritewidth;
		sourceRect[4].left =1*spritewidth;
		sourceRect[4].right=sourceRect[1].left+spritewidth;
		sourceRect[5].left=2*spritewidth;
		sourceRect[5].right=sourceRect[2].left+spritewidth;

		sourceRect[6].left=0*spritewidth;
		sourceRect[6].right=sourceRect[0].left+spritewidth;
		sourceRect[7].left =1*spritewidth;
		sourceRect[7].right=sourceRect[1].left+spritewidth;
		sourceRect[8].left=2*spritewidth;
		sourceRect[8].right=sourceRect[2].left+spritewidth;

	}
	
	/**
	 * 4 by 4 version, where piece k gets column k % 4 and row k / 4. Example with 120 by 90 cells:
	 * sourceRect[6] becomes left 240, top 90, right 360, bottom 180.
	 */
	public void updateSrc16()
	{
		sourceRect[0]=new Rect(0,0,spritewidth,spriteheight);
		sourceRect[1]=new Rect(0,0,spritewidth,spriteheight);
		sourceRect[2]=new Rect(0,0,spritewidth,spriteheight);
		sourceRect[3]=new Rect(0,0,spritewidth,spriteheight);
		
		sourceRect[4]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		sourceRect[5]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		sourceRect[6]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		sourceRect[7]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		
		sourceRect[8]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);
		sourceRect[9]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);
		sourceRect[10]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);
		sourceRect[11]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);
		
		sourceRect[12]=new Rect(0,spriteheight*3,spritewidth,spriteheight*4);
		sourceRect[13]=new Rect(0,spriteheight*3,spritewidth,spriteheight*4);
		sourceRect[14]=new Rect(0,spriteheight*3,spritewidth,spriteheight*4);
		sourceRect[15]=new Rect(0,spriteheight*3,spritewidth,spriteheight*4);
		
		// As in the 3 by 3 case, row 0 is finished before the lower rows read its left edges to
		// compute their right edges.
		sourceRect[0].left=0*spritewidth;
		sourceRect[0].right=sourceRect[0].left+spritewidth;
		sourceRect[1].left =1*spritewidth;
		sourceRect[1].right=sourceRect[1].left+spritewidth;
		sourceRect[2].left=2*spritewidth;
		sourceRect[2].right=sourceRect[2].left+spritewidth;
		sourceRect[3].left=3*spritewidth;
		sourceRect[3].right=sourceRect[3].left+spritewidth;

		sourceRect[4].left=0*spritewidth;
		sourceRect[4].right=sourceRect[0].left+spritewidth;
		sourceRect[5].left =1*spritewidth;
		sourceRect[5].right=sourceRect[1].left+spritewidth;
		sourceRect[6].left=2*spritewidth;
		sourceRect[6].right=sourceRect[2].left+spritewidth;
		sourceRect[7].left=3*spritewidth;
		sourceRect[7].right=sourceRect[3].left+spritewidth;

		sourceRect[8].left=0*spritewidth;
		sourceRect[8].right=sourceRect[0].left+spritewidth;
		sourceRect[9].left =1*spritewidth;
		sourceRect[9].right=sourceRect[1].left+spritewidth;
		sourceRect[10].left=2*spritewidth;
		sourceRect[10].right=sourceRect[2].left+spritewidth;
		sourceRect[11].left=3*spritewidth;
		sourceRect[11].right=sourceRect[3].left+spritewidth;
       
		sourceRect[12].left=0*spritewidth;
		sourceRect[12].right=sourceRect[0].left+spritewidth;
		sourceRect[13].left =1*spritewidth;
		sourceRect[13].right=sourceRect[1].left+spritewidth;
		sourceRect[14].left=2*spritewidth;
		sourceRect[14].right=sourceRect[2].left+spritewidth;
		sourceRect[15].left=3*spritewidth;
		sourceRect[15].right=sourceRect[3].left+spritewidth;
		
	}

	/**
	 * 5 by 5 version, where piece k gets column k % 5 and row k / 5. With 96 by 128 cells, piece
	 * 13 becomes left 288, top 256, right 384, bottom 384.
	 */
	public void updateSrc25()
	{
		sourceRect[0]=new Rect(0,0,spritewidth,spriteheight);
		sourceRect[1]=new Rect(0,0,spritewidth,spriteheight);
		sourceRect[2]=new Rect(0,0,spritewidth,spriteheight);
		sourceRect[3]=new Rect(0,0,spritewidth,spriteheight);
		sourceRect[4]=new Rect(0,0,spritewidth,spriteheight);
		
		sourceRect[5]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		sourceRect[6]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		sourceRect[7]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		sourceRect[8]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		sourceRect[9]=new Rect(0,spriteheight,spritewidth,spriteheight*2);
		
		
		sourceRect[10]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);
		sourceRect[11]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);
		sourceRect[12]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);
		sourceRect[13]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);
		sourceRect[14]=new Rect(0,spriteheight*2,spritewidth,spriteheight*3);
		
		sourceRect[15]=new Rect(0,spriteheight*3,spritewidth,spriteheight*4);
		sourceRect[16]=new Rect(0,spriteheight*3,spritewidth,spriteheight*4);
		sourceRect[17]=new Rect(0,spriteheight*3,spritewidth,spriteheight*4);
		sourceRect[18]=new Rect(0,spriteheight*3,spritewidth,spriteheight*4);
		sourceRect[19]=new Rect(0,spriteheight*3,spritewidth,spriteheight*4);
		
		sourceRect[20]=new Rect(0,spriteheight*4,spritewidth,spriteheight*5);
		sourceRect[21]=new Rect(0,spriteheight*4,spritewidth,spriteheight*5);
		sourceRect[22]=new Rect(0,spriteheight*4,spritewidth,spriteheight*5);
		sourceRect[23]=new Rect(0,spriteheight*4,spritewidth,spriteheight*5);
		sourceRect[24]=new Rect(0,spriteheight*4,spritewidth,spriteheight*5);
		
		
		// Row 0's left edges are set here first, because rows 1 to 4 compute their right edges
		// from sourceRect[0..4].left.
		sourceRect[0].left=0*spritewidth;
		sourceRect[0].right=sourceRect[0].left+spritewidth;
		sourceRect[1].left =1*spritewidth;
		sourceRect[1].right=sourceRect[1].left+spritewidth;
		sourceRect[2].left=2*spritewidth;
		sourceRect[2].right=sourceRect[2].left+spritewidth;
		sourceRect[3].left=3*spritewidth;
		sourceRect[3].right=sourceRect[3].left+spritewidth;
		sourceRect[4].left=4*spritewidth;
		sourceRect[4].right=sourceRect[4].left+spritewidth;
        
		sourceRect[5].left=0*spritewidth;
		sourceRect[5].right=sourceRect[0].left+spritewidth;
		sourceRect[6].left =1*spritewidth;
		sourceRect[6].right=sourceRect[1].left+spritewidth;
		sourceRect[7].left=2*spritewidth;
		sourceRect[7].right=sourceRect[2].left+spritewidth;
		sourceRect[8].left=3*spritewidth;
		sourceRect[8].right=sourceRect[3].left+spritewidth;
		sourceRect[9].left=4*spritewidth;
		sourceRect[9].right=sourceRect[4].left+spritewidth;

		sourceRect[10].left=0*spritewidth;
		sourceRect[10].right=sourceRect[0].left+spritewidth;
		sourceRect[11].left =1*spritewidth;
		sourceRect[11].right=sourceRect[1].left+spritewidth;
		sourceRect[12].left=2*spritewidth;
		sourceRect[12].right=sourceRect[2].left+spritewidth;
		sourceRect[13].left=3*spritewidth;
		sourceRect[13].right=sourceRect[3].left+spritewidth;
		sourceRect[14].left=4*spritewidth;
		sourceRect[14].right=sourceRect[4].left+spritewidth;

		sourceRect[15].left=0*spritewidth;
		sourceRect[15].right=sourceRect[0].left+spritewidth;
		// Diagnostic output only. All 25 entries exist by now, so sourceRect[16] prints with its
		// row-3 top and bottom and its temporary column-0 edges.
		System.out.println("sourceRect.length"+sourceRect.length);
		System.out.println("sourceRect.length"+sourceRect[16]);
		sourceRect[16].left =1*spritewidth;
		sourceRect[16].right=sourceRect[1].left+spritewidth;
		sourceRect[17].left=2*spritewidth;
		sourceRect[17].right=sourceRect[2].left+spritewidth;
		sourceRect[18].left=3*spritewidth;
		sourceRect[18].right=sourceRect[3].left+spritewidth;
		sourceRect[19].left=4*spritewidth;
		sourceRect[19].right=sourceRect[4].left+spritewidth;
	
		sourceRect[20].left=0*spritewidth;
		sourceRect[20].right=sourceRect[0].left+spritewidth;
		sourceRect[21].left =1*spritewidth;
		sourceRect[21].right=sourceRect[1].left+spritewidth;
		sourceRect[22].left=2*spritewidth;
		sourceRect[22].right=sourceRect[2].left+spritewidth;
		sourceRect[23].left=3*spritewidth;
		sourceRect[23].right=sourceRect[3].left+spritewidth;
		sourceRect[24].left=4*spritewidth;
		sourceRect[24].right=sourceRect[4].left+spritewidth;
		
	}
	
	/**
	 * Resets every cell's on-screen rectangle to its place in the 3 by 3 grid, with cell k at
	 * column k % 3 and row k / 3. Right and bottom are one pixel short, so each piece is scaled
	 * into a (spritewidth - 1) by (spriteheight - 1) box and this method leaves a one-pixel line
	 * unpainted between neighbours. Example with 160-pixel cells: cell 4 becomes (160, 160, 319,
	 * 319). draw calls this every frame, and that is what undoes a finished drag.
	 */
	public void updateDest09(){
		rectArray[0]=new Rect(spritewidth*0, spriteheight*0, (spritewidth*1)-1,(spriteheight*1)-1);
		rectArray[1]=new Rect(spritewidth*1, spriteheight*0, (spritewidth*2)-1,(spriteheight*1)-1);
		rectArray[2]=new Rect(spritewidth*2, spriteheight*0, (spritewidth*3)-1,(spriteheight*1)-1);
		rectArray[3]=new Rect(spritewidth*0, spriteheight*1, (spritewidth*1)-1,(spriteheight*2)-1);
		rectArray[4]=new Rect(spritewidth*1, spriteheight*1, (spritewidth*2)-1,(spriteheight*2)-1);
		rectArray[5]=new Rect(spritewidth*2, spriteheight*1, (spritewidth*3)-1,(spriteheight*2)-1);
		rectArray[6]=new Rect(spritewidth*0, spriteheight*2, (spritewidth*1)-1,(spriteheight*3)-1);
		rectArray[7]=new Rect(spritewidth*1, spriteheight*2, (spritewidth*2)-1,(spriteheight*3)-1);
		rectArray[8]=new Rect(spritewidth*2, spriteheight*2, (spritewidth*3)-1,(spriteheight*3)-1);
	}
	
	/**
	 * Same reset for the 4 by 4 grid. With 120-pixel cells, cell 15 becomes (360, 360, 479, 479).
	 */
	public void updateDest16(){
		rectArray[0]=new Rect(spritewidth*0, spriteheight*0, (spritewidth*1)-1,(spriteheight*1)-1);
		rectArray[1]=new Rect(spritewidth*1, spriteheight*0, (spritewidth*2)-1,(spriteheight*1)-1);
		rectArray[2]=new Rect(spritewidth*2, spriteheight*0, (spritewidth*3)-1,(spriteheight*1)-1);
		rectArray[3]=new Rect(spritewidth*3, spriteheight*0, (spritewidth*4)-1,(spriteheight*1)-1);
		
		rectArray[4]=new Rect(spritewidth*0, spriteheight*1, (spritewidth*1)-1,(spriteheight*2)-1);
		rectArray[5]=new Rect(spritewidth*1, spriteheight*1, (spritewidth*2)-1,(spriteheight*2)-1);
		rectArray[6]=new Rect(spritewidth*2, spriteheight*1, (spritewidth*3)-1,(spriteheight*2)-1);
		rectArray[7]=new Rect(spritewidth*3, spriteheight*1, (spritewidth*4)-1,(spriteheight*2)-1);
		
		rectArray[8]=new Rect(spritewidth*0, spriteheight*2, (spritewidth*1)-1,(spriteheight*3)-1);
		rectArray[9]=new Rect(spritewidth*1, spriteheight*2, (spritewidth*2)-1,(spriteheight*3)-1);
		rectArray[10]=new Rect(spritewidth*2, spriteheight*2, (spritewidth*3)-1,(spriteheight*3)-1);
		rectArray[11]=new Rect(spritewidth*3, spriteheight*2, (spritewidth*4)-1,(spriteheight*3)-1);
		
		rectArray[12]=new Rect(spritewidth*0, spriteheight*3, (spritewidth*1)-1,(spriteheight*4)-1);
		rectArray[13]=new Rect(spritewidth*1, spriteheight*3, (spritewidth*2)-1,(spriteheight*4)-1);
		rectArray[14]=new Rect(spritewidth*2, spriteheight*3, (spritewidth*3)-1,(spriteheight*4)-1);
		rectArray[15]=new Rect(spritewidth*3, spriteheight*3, (spritewidth*4)-1,(spriteheight*4)-1);
	}

	/**
	 * Same reset for the 5 by 5 grid. With 96-pixel cells, cell 12 becomes (192, 192, 287, 287).
	 */
	public void updateDest25(){
		rectArray[0]=new Rect(spritewidth*0, spriteheight*0, (spritewidth*1)-1,(spriteheight*1)-1);
		rectArray[1]=new Rect(spritewidth*1, spriteheight*0, (spritewidth*2)-1,(spriteheight*1)-1);
		rectArray[2]=new Rect(spritewidth*2, spriteheight*0, (spritewidth*3)-1,(spriteheight*1)-1);
		rectArray[3]=new Rect(spritewidth*3, spriteheight*0, (spritewidth*4)-1,(spriteheight*1)-1);
		rectArray[4]=new Rect(spritewidth*4, spriteheight*0, (spritewidth*5)-1,(spriteheight*1)-1);
		
		rectArray[5]=new Rect(spritewidth*0, spriteheight*1, (spritewidth*1)-1,(spriteheight*2)-1);
		rectArray[6]=new Rect(spritewidth*1, spriteheight*1, (spritewidth*2)-1,(spriteheight*2)-1);
		rectArray[7]=new Rect(spritewidth*2, spriteheight*1, (spritewidth*3)-1,(spriteheight*2)-1);
		rectArray[8]=new Rect(spritewidth*3, spriteheight*1, (spritewidth*4)-1,(spriteheight*2)-1);
		rectArray[9]=new Rect(spritewidth*4, spriteheight*1, (spritewidth*5)-1,(spriteheight*2)-1);
		
		rectArray[10]=new Rect(spritewidth*0, spriteheight*2, (spritewidth*1)-1,(spriteheight*3)-1);
		rectArray[11]=new Rect(spritewidth*1, spriteheight*2, (spritewidth*2)-1,(spriteheight*3)-1);
		rectArray[12]=new Rect(spritewidth*2, spriteheight*2, (spritewidth*3)-1,(spriteheight*3)-1);
		rectArray[13]=new Rect(spritewidth*3, spriteheight*2, (spritewidth*4)-1,(spriteheight*3)-1);
		rectArray[14]=new Rect(spritewidth*4, spriteheight*2, (spritewidth*5)-1,(spriteheight*3)-1);
		
		rectArray[15]=new Rect(spritewidth*0, spriteheight*3, (spritewidth*1)-1,(spriteheight*4)-1);
		rectArray[16]=new Rect(spritewidth*1, spriteheight*3, (spritewidth*2)-1,(spriteheight*4)-1);
		rectArray[17]=new Rect(spritewidth*2, spriteheight*3, (spritewidth*3)-1,(spriteheight*4)-1);
		rectArray[18]=new Rect(spritewidth*3, spriteheight*3, (spritewidth*4)-1,(spriteheight*4)-1);
		rectArray[19]=new Rect(spritewidth*4, spriteheight*3, (spritewidth*5)-1,(spriteheight*4)-1);
		
		rectArray[20]=new Rect(spritewidth*0, spriteheight*4, (spritewidth*1)-1,(spriteheight*5)-1);
		rectArray[21]=new Rect(spritewidth*1, spriteheight*4, (spritewidth*2)-1,(spriteheight*5)-1);
		rectArray[22]=new Rect(spritewidth*2, spriteheight*4, (spritewidth*3)-1,(spriteheight*5)-1);
		rectArray[23]=new Rect(spritewidth*3, spriteheight*4, (spritewidth*4)-1,(spriteheight*5)-1);
		rectArray[24]=new Rect(spritewidth*4, spriteheight*4, (spritewidth*5)-1,(spriteheight*5)-1);
		
	}

	
	
	/**
	 * Fills random_array with a random permutation of 0 to 8 by rejection. Each slot draws a
	 * number below 9 and keeps it only if correctRandNumber finds it absent from the slots already
	 * filled; otherwise the slot is drawn again. The number of draws varies and averages 9 × (1 +
	 * 1/2 + ... + 1/9), about 25, because the last slots accept few values.
	 */
	public void settingDestinationArray09()
	{
		for(int i=0;i<9;i++)
		{
			
			randNumber=rand.nextInt(9);
			System.out.println("randNumber  "+randNumber);
			// Example: with slots 0 to 2 holding 4, 7 and 1, a draw of 7 is rejected and i-- makes
			// the loop's i++ land on slot 3 again, while a draw of 0 is stored in slot 3.
			if(correctRandNumber(randNumber,i)){
				random_array[i]=randNumber;
			}
			else
			  i--;
		}
		// Prints the finished table for diagnostics.
		for(int i=0;i<9;i++)
		{
		     System.out.println("random_array[i]  "+random_array[i]);
		}
	}
	
	/**
	 * Same rejection shuffle for 16 pieces, giving a permutation of 0 to 15. It averages about 16
	 * × H(16), roughly 54 draws.
	 */
	public void settingDestinationArray16()
	{
		for(int i=0;i<16;i++)
		{
			
			randNumber=rand.nextInt(16);
			System.out.println("randNumber  "+randNumber);
			// A rejected draw retries the same slot through the i-- in the else branch.
			if(correctRandNumber(randNumber,i))
			{
				random_array[i]=randNumber;
			}
			else
			  i--;
		}
	}

	/**
	 * Same rejection shuffle for 25 pieces. It averages about 25 × H(25), roughly 95 draws, since
	 * the last slots accept only one or two of the 25 values.
	 */
	public void settingDestinationArray25()
	{
		for(int i=0;i<25;i++)
		{
			
			randNumber=rand.nextInt(25);
			System.out.println("randNumber  "+randNumber);
			if(correctRandNumber(randNumber,i))
			{
				random_array[i]=randNumber;
			}
			else
			  i--;
		}
	}

	/**
	 * Returns true when randNum does not appear among the first j slots of random_array, and false
	 * at the first match. Only those j slots are scanned, so values left in later slots from an
	 * earlier shuffle are never compared. With j of 0 nothing has been chosen yet and the result
	 * is true. Example: with j of 3 and slots 5, 2, 8, a randNum of 2 gives false and a randNum of
	 * 0 gives true.
	 */
	public boolean correctRandNumber(int randNum,int j)
	{
		// randNum is a random number below 9, 16 or 25 depending on the selected game type
		// j is the number of entries already filled in random_array
		boolean numberIsThere=true;
		if(j!=0)
		{
		for(int i=0;i<j;i++){
			if(random_array[i]==randNum)
			{
				numberIsThere=false;
				break;
			}					
		}
		}
		else
		{numberIsThere=true;}
		return numberIsThere;
	}
	
	/**
	 * Sets srcPos to the cell containing the down point, testing cells in reading order.
	 * Horizontal bounds exclude the right edge, but vertical bounds include the bottom edge. A
	 * point exactly on a row boundary therefore goes to the upper row, which is tested first,
	 * while a point on a column boundary goes to the cell on its right. Example with 160-pixel
	 * cells: (160, 160) becomes cell 1, not 4. A point in no cell, such as leftover pixels past 3
	 * × spritewidth, leaves srcPos at its previous value.
	 */
	public void initialFrameIndex09()
	{
		    if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*0 && initialY<=spriteheight*1){srcPos=0;}
            else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*0 && initialY<=spriteheight*1){srcPos=1;}
            else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*0 && initialY<=spriteheight*1)  {srcPos=2;}
            else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=3;}
            else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=4;}
            else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=5;}
            else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*2 && initialY<=spriteheight*3){srcPos=6;}
            else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*2 && initialY<=spriteheight*3){srcPos=7;}
            else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*2 && initialY<=spriteheight*3)  {srcPos=8;}		
    }
	
	/**
	 * 4 by 4 version with the same edge rules. With 120-pixel cells, the point (250, 130) is
	 * column 2, row 1, so srcPos becomes 6.
	 */
	public void initialFrameIndex16()
	{
		    if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*0 && initialY<=spriteheight*1){srcPos=0;}
		    else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*0 && initialY<=spriteheight*1){srcPos=1;}
		    else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*0 && initialY<=spriteheight*1){srcPos=2;}
		    else if(initialX>=spritewidth*3 && initialX<spritewidth*4 && initialY>=spriteheight*0 && initialY<=spriteheight*1){srcPos=3;}
            else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=4;}
            else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=5;}
            else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=6;}
            else if(initialX>=spritewidth*3 && initialX<spritewidth*4 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=7;}
            else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*2 && initialY<=spriteheight*3){srcPos=8;}
            else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*2 && initialY<=spriteheight*3){srcPos=9;}
            else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*2 && initialY<=spriteheight*3){srcPos=10;}
            else if(initialX>=spritewidth*3 && initialX<spritewidth*4 && initialY>=spriteheight*2 && initialY<=spriteheight*3){srcPos=11;}
            else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*3 && initialY<=spriteheight*4){srcPos=12;}
            else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*3 && initialY<=spriteheight*4){srcPos=13;}
            else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*3 && initialY<=spriteheight*4){srcPos=14;}
            else if(initialX>=spritewidth*3 && initialX<spritewidth*4 && initialY>=spriteheight*3 && initialY<=spriteheight*4){srcPos=15;}
	}

	/**
	 * 5 by 5 version with the same edge rules. With 96-pixel cells, the point (400, 450) is column
	 * 4, row 4, so srcPos becomes 24.
	 */
	public void initialFrameIndex25()
	{
		    if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*0 && initialY<=spriteheight*1){srcPos=0;}
		    else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*0 && initialY<=spriteheight*1){srcPos=1;}
		    else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*0 && initialY<=spriteheight*1){srcPos=2;}
		    else if(initialX>=spritewidth*3 && initialX<spritewidth*4 && initialY>=spriteheight*0 && initialY<=spriteheight*1){srcPos=3;}
		    else if(initialX>=spritewidth*4 && initialX<spritewidth*5 && initialY>=spriteheight*0 && initialY<=spriteheight*1){srcPos=4;}
		    else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=5;}
            else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=6;}
            else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=7;}
            else if(initialX>=spritewidth*3 && initialX<spritewidth*4 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=8;}
            else if(initialX>=spritewidth*4 && initialX<spritewidth*5 && initialY>=spriteheight*1 && initialY<=spriteheight*2){srcPos=9;}
            else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*2 && initialY<=spriteheight*3){srcPos=10;}
            else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*2 && initialY<=spriteheight*3){srcPos=11;}
            else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*2 && initialY<=spriteheight*3){srcPos=12;}
            else if(initialX>=spritewidth*3 && initialX<spritewidth*4 && initialY>=spriteheight*2 && initialY<=spriteheight*3){srcPos=13;}
            else if(initialX>=spritewidth*4 && initialX<spritewidth*5 && initialY>=spriteheight*2 && initialY<=spriteheight*3){srcPos=14;}
            else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*3 && initialY<=spriteheight*4){srcPos=15;}
            else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*3 && initialY<=spriteheight*4){srcPos=16;}
            else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*3 && initialY<=spriteheight*4){srcPos=17;}
            else if(initialX>=spritewidth*3 && initialX<spritewidth*4 && initialY>=spriteheight*3 && initialY<=spriteheight*4){srcPos=18;}
            else if(initialX>=spritewidth*4 && initialX<spritewidth*5 && initialY>=spriteheight*3 && initialY<=spriteheight*4){srcPos=19;}
            else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*4 && initialY<=spriteheight*5){srcPos=20;}
            else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*4 && initialY<=spriteheight*5){srcPos=21;}
            else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*4 && initialY<=spriteheight*5){srcPos=22;}
            else if(initialX>=spritewidth*3 && initialX<spritewidth*4 && initialY>=spriteheight*4 && initialY<=spriteheight*5){srcPos=23;}
            else if(initialX>=spritewidth*4 && initialX<spritewidth*5 && initialY>=spriteheight*4 && initialY<=spriteheight*5){srcPos=24;}
	}

	/**
	 * Resolves the drop cell and trades the two pieces. The start cell is found again from
	 * initialX and initialY with the same tests as initialFrameIndex09. destPos becomes the drop
	 * cell only if the lift point lies in one of the cells touching the start cell, sideways,
	 * vertically or diagonally. A drop back on the start cell, on a farther cell or outside the
	 * grid keeps destPos equal to srcPos, and the swap below then changes nothing.
	 */
	public void finalFrameIndex09()
	{
		// a touch outside every cell leaves the piece in its place
		destPos = srcPos;
		// Diagnostic trace of the gesture's two points.
		System.out.println("initialX in "+"chabgeFrameIndex "+initialX);
		System.out.println("initialY in "+"chabgeFrameIndex "+initialY);
		System.out.println("finalX in "+"chabgeFrameIndex "+finalX);
		System.out.println("finalY in "+"chabgeFrameIndex "+finalY);
		
		// case -> Start Piece 0
		if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*0 && initialY<=spriteheight*1)
		{
			System.out.println("00");
			// Corner cell 0 has three neighbours: 1 to the right, 3 below and 4 diagonally.
			// Example with 160-pixel cells: lifting at (200, 100) is in cell 1, so destPos becomes
			// 1. Because the branches are tested in order, a lift point on a shared boundary goes
			// to the first cell listed.
			if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
		    {  
		      System.out.println("11");
		      destPos = 1;
		    }
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{
				System.out.println("13");
		    	destPos = 3;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
		    {    System.out.println("14");
		    	 destPos = 4;
		    }
			
			else{destPos = 0;}
       }
		
		// case -> Start Piece 1
		else if(initialX>=(int)spritewidth*1 && initialX< spritewidth*2 && initialY >= spriteheight*0  &&  initialY<=spriteheight*1)
		{
			System.out.println("01");
			// Edge cell 1 accepts 0 and 2 beside it and 3, 4 and 5 below it.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*0 && finalY<=spriteheight*1)
			{  
				System.out.println("10");
				destPos = 0;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
		    {   
				System.out.println("12");
		    	destPos = 2;
		    }
			 else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
				{   
					System.out.println("13");
			    	destPos = 3;
				}
			 else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			    {  
				  System.out.println("14");
			    	destPos = 4;
			    }
				 else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
				{
				   System.out.println("15");
			    	destPos = 5;
			    }
			else{destPos = 1;}
		}
		
		else if(initialX>= spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*0 && initialY<=spriteheight*1)
		{
			System.out.println("02");
			// Corner cell 2 accepts 1 beside it, 5 below it and 4 diagonally.
			if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{  
				System.out.println("11");
			   destPos = 1;
			}
			else if(finalX>= spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{   
				System.out.println("14");
		    	destPos = 4;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   
				System.out.println("15");
		    	destPos = 5;
		    }
			else{destPos = 2;}
		}
		
		
		else if(initialX>=spritewidth*0 && initialX < spritewidth*1 && initialY >= spriteheight*1  &&  initialY<=spriteheight*2)
		{
			System.out.println("03");
			// Edge cell 3 accepts 0 and 1 above it, 4 beside it and 6 and 7 below it.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*0 && finalY<=spriteheight*1)
			{  
				System.out.println("10");
				destPos = 0;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*0 &&  finalY<=spriteheight*1)
		    {  
				System.out.println("11");
		    	destPos = 1;
		    }
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{	System.out.println("14");
		    	destPos = 4;
			}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{  System.out.println("16");
		    	destPos = 6;
			}
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{   System.out.println("17");
		    	destPos = 7;
			}
      else{destPos = 3;}
		}
		
		else if(initialX>=spritewidth*1 && initialX< spritewidth*2 && initialY >= spriteheight*1 && initialY<=spriteheight*2)
		{
			System.out.println("04");
			// Centre cell 4 touches all eight other cells, so any drop inside the grid counts.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*0 && finalY<=spriteheight*1)
			{
				System.out.println("10");
				destPos = 0;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*0 &&  finalY<=spriteheight*1)
		    {    System.out.println("11");
		    	 destPos = 1;
		    }
			 else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{ System.out.println("12");
		    	destPos = 2;
			}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{ System.out.println("13");
		    	destPos = 3;
			}
			 else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
				{ 
				 System.out.println("15");
			    	destPos = 5;
				}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{ 
				System.out.println("16");
		    	destPos = 6;
			}
			 else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			    {
				 System.out.println("17");
			    	destPos = 7;
			    }
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
				{
				 System.out.println("18");
			    	destPos = 8;
				}
			else{destPos = 4;}
		}
		
		else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY >= spriteheight*1 && initialY<=spriteheight*2)
		{
			System.out.println("05");
			// Edge cell 5 accepts 1 and 2 above it, 4 beside it and 7 and 8 below it.
			if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*0 && finalY<=spriteheight*1)
			{
				System.out.println("11");
				destPos = 1;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{ System.out.println("12");
		    	destPos = 2;
			}
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{ System.out.println("14");
		    	destPos = 4;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
				{ System.out.println("17");
			    	destPos = 7;
				}
			 else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			    {System.out.println("18");
			    	destPos = 8;
			    }
			else{destPos = 5;}
		}
		
		else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("06");
			// Corner cell 6 accepts 3 above it, 7 beside it and 4 diagonally.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{
				System.out.println("13");
				destPos = 3;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
		    {  System.out.println("14");
	           destPos = 4;
		    }
			 else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			    {System.out.println("17");
		          destPos = 7;
			    }
			else{destPos=6;}
			
		}
		
		 else if(initialX>=spritewidth*1 && initialX< spritewidth*2 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("07");
			 // Edge cell 7 accepts 3, 4 and 5 above it and 6 and 8 beside it.
			 if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{
				System.out.println("13");
				destPos = 3;
			}
			 else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{   System.out.println("14");
		    	destPos = 4;
			}
			 else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
				{ System.out.println("15");
			    	destPos = 5;
				}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{ System.out.println("16");
		    	destPos = 6;
			}
			 else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			    {System.out.println("18");
			    	destPos = 8;
			    }
			else{destPos = 7;}
		}
		
		else if(initialX>=spritewidth*2 && initialX< spritewidth*3 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("08");
			 // Corner cell 8 accepts 5 above it, 7 beside it and 4 diagonally.
			 if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{ System.out.println("14");
		    	destPos = 4;
		     }
			 else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{  System.out.println("15");
		    	destPos = 5;
			}
			 else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			    {System.out.println("17");
			    	destPos = 7;
			    }
			else{destPos = 8;}
		}
		System.out.println("srcPos "+srcPos);
		System.out.println("destPos "+destPos);
		// Both cells are turned into the pieces that occupy them: swap1 becomes the piece drawn in
		// srcPos, and swap2 the piece drawn in destPos. Since random_array is a permutation, each
		// search finds exactly one index, and the 0 starting values are overwritten.
		int swap1=0,swap2=0;
		for(int j=0;j<random_array.length;j++){
			System.out.println("temp_array  "+random_array[j]);
			if(random_array[j]==srcPos)//this array place is changing
			{
				swap1=j;break;}
		}
		
		for(int k=0;k<random_array.length;k++){
			if(random_array[k]==destPos)//this array place is changing
			{
				swap2=k;break;}	
		}
		
		
		// Trading the two entries moves each piece into the other's cell. Example: with
		// random_array starting 2, 0, 1, a drag from cell 0 to cell 1 gives swap1 = 1 and swap2 =
		// 2, and the table becomes 2, 1, 0, so piece 1 now shows in cell 1 and piece 2 in cell 0.
		// When destPos equals srcPos, both indexes are the same and nothing changes. The local int
		// temp hides the boolean field of the same name inside this method.
		int temp =random_array[swap1];
		int temp2=random_array[swap2];
		random_array[swap1]=temp2;
		random_array[swap2]=temp;
		System.out.println("sdfg");
		// Prints the updated table for diagnostics.
		for(int j=0;j<random_array.length;j++){
			System.out.println("temp_array  "+random_array[j]);
		}
	}//end of finalFrameIndex
	
	/**
	 * 4 by 4 version of the drop logic. The start cell is recomputed from initialX and initialY,
	 * the lift point is accepted only in a cell touching the start cell (including diagonals), and
	 * then the pieces in srcPos and destPos trade places in random_array. Corner cells have three
	 * neighbours, edge cells five, and the four inner cells 5, 6, 9 and 10 have eight.
	 */
	public void finalFrameIndex16()
	{
		// a touch outside every cell leaves the piece in its place
		destPos = srcPos;
		// case -> Start Piece 0
		if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*0 && initialY<=spriteheight*1)
		{
		    // Example with 120-pixel cells: starting in cell 0 and lifting at (150, 150) lands in
		    // column 1, row 1, which is cell 5, the diagonal neighbour.
		    if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
		    {  
		        destPos = 1;
		    }
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{
		    	destPos = 4;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
		    {
		    	 destPos = 5;
		    }
			
			else{destPos = 0;}
       }
		
		// case -> Start Piece 1
		else if(initialX>=(int)spritewidth*1 && initialX< spritewidth*2 && initialY >= spriteheight*0  &&  initialY<=spriteheight*1)
		{
			// Edge cell 1 accepts 0 and 2 beside it and 4, 5 and 6 below it.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*0 && finalY<=spriteheight*1)
			{
				destPos = 0;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
		    {
		    	destPos = 2;
		    }
			 else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
				{
			    	destPos = 4;
				}
			 else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			    {
			    	destPos = 5;
			    }
				 else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
				{
			    	destPos = 6;
			    }
			else{destPos = 1;}
		}
		
		else if(initialX>= spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*0 && initialY<=spriteheight*1)
		{
			System.out.println("02");
			// Edge cell 2 accepts 1 and 3 beside it and 5, 6 and 7 below it.
			if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{
			   destPos = 1;
			}
			else if(finalX>= spritewidth*3 && finalX<spritewidth*4 && finalY>=spriteheight*0 && finalY<=spriteheight*1)
			{   System.out.println("13");
				destPos = 3;
			}
			else if(finalX>= spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{   System.out.println("15");
		    	destPos = 5;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("16");
		    	destPos = 6;
		    }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("17");
		    	destPos = 7;
		    }
			else{destPos = 2;}
		}//end of else if
		
		else if(initialX>=spritewidth*3 && initialX<spritewidth*4 && initialY>=spriteheight*0 && initialY<=spriteheight*1)
		{
			System.out.println("03");
			// Corner cell 3 accepts 2 beside it, 7 below it and 6 diagonally.
			if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{  
				System.out.println("12");
			   destPos = 2;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("16");
		    	destPos = 6;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("17");
		    	destPos = 7;
		    }
			else{destPos = 3;}
		}
		
		else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*1 && initialY<=spriteheight*2)
		{
			System.out.println("04");
			// Edge cell 4 accepts 0 and 1 above it, 5 beside it and 8 and 9 below it.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{  
				System.out.println("10");
			   destPos = 0;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{   
		    	destPos = 1;
			}
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{   System.out.println("15");
		    	destPos = 5;
			}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{   System.out.println("18");
		    	destPos = 8;
			}
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{	System.out.println("19");
		    	destPos = 9;
			}
			else{destPos = 4;}
		}
		
		else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*1 && initialY<=spriteheight*2)
		{
			System.out.println("05");
			// Inner cell 5 accepts all eight neighbours: 0, 1, 2, 4, 6, 8, 9 and 10.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{  System.out.println("10");
			   destPos = 0;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{
		    	destPos = 1;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{    System.out.println("12");
		    	destPos = 2;
		    }
			
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{    System.out.println("14");
		    	destPos = 4;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("16");
		    	destPos = 6;
			}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{   System.out.println("18");
		    	destPos = 8;
			}
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{	System.out.println("19");
		    	destPos = 9;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("110");
		    	destPos = 10;
		    }
			else{destPos = 5;}
		}
		
		else if(initialX>=spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*1 && initialY<=spriteheight*2)
		{
			System.out.println("06");
			// Inner cell 6 accepts 1, 2, 3, 5, 7, 9, 10 and 11.
			if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{
			   destPos = 1;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{   System.out.println("12");
		    	destPos = 2;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{   System.out.println("13");
		    	destPos = 3;
	        }
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{   System.out.println("15");
		    	destPos = 5;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("17");
		    	destPos = 7;
		    }
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{   System.out.println("19");
		    	destPos = 9;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("110");
		    	destPos = 10;
		    }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("111");
		    	destPos = 11;
		    }
			else{destPos = 6;}
		}
		
		else if(initialX>=spritewidth*3 && initialX< spritewidth*4 && initialY >= spriteheight*1  &&  initialY<=spriteheight*2)
		{
			System.out.println("07");
			// Edge cell 7 accepts 2 and 3 above it, 6 beside it and 10 and 11 below it.
			if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{   System.out.println("12");
			   destPos = 2;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{   System.out.println("13");
			    destPos = 3;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("16");
		    	destPos = 6;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("110");
		    	destPos = 10;
		    }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("111");
		    	destPos = 11;
		    }
			else{destPos = 7;}
		}
		
		else if(initialX>=spritewidth*0 && initialX< spritewidth*1 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("08");
			// Edge cell 8 accepts 4 and 5 above it, 9 beside it and 12 and 13 below it.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1  && finalY<=spriteheight*2)
			{  System.out.println("14");
			   destPos = 4;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("15");
		    	destPos = 5;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("19");
		    	destPos = 9;
			 }
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{   System.out.println("112");
		    	destPos = 12;
			}
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{   System.out.println("113");
		    	destPos = 13;
			}
			else{destPos = 8;}
		}
		
		else if(initialX>=spritewidth*1 && initialX< spritewidth*2 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("09");
			// Inner cell 9 accepts 4, 5, 6, 8, 10, 12, 13 and 14.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1  && finalY<=spriteheight*2)
			{  System.out.println("14");
			   destPos = 4;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("15");
		    	destPos = 5;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("16");
		    	destPos = 6;
			 }
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{   System.out.println("18");
		    	destPos = 8;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("110");
		    	destPos = 10;
			 }
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{   System.out.println("112");
		    	destPos = 12;
			}
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{   System.out.println("113");
		    	destPos = 13;
			}
			else if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{   System.out.println("114");
		    	destPos = 14;
			}
			else{destPos = 9;}
		}
		
		else if(initialX>=spritewidth*2 && initialX< spritewidth*3 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("010");
			// Inner cell 10 accepts 5, 6, 7, 9, 11, 13, 14 and 15.
			if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1  && finalY<=spriteheight*2)
			{   System.out.println("15");
			   destPos = 5;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("16");
		    	destPos = 6;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("17");
		    	destPos = 7;
			 }
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{   System.out.println("19");
		    	destPos = 9;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("111");
		    	destPos = 11;
			 }
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{ System.out.println("113");
		    	destPos = 13;
			}
			else if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{  System.out.println("114");
		    	destPos = 14;
			}
			else if(finalX>=spritewidth*3 && finalX<spritewidth*4 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{  System.out.println("115");
		    	destPos = 15;
			}
			else{destPos = 10;}
		}
		
		else if(initialX>=spritewidth*3 && initialX< spritewidth*4 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("011");
			// Edge cell 11 accepts 6 and 7 above it, 10 beside it and 14 and 15 below it.
			if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*1  && finalY<=spriteheight*2)
			{  System.out.println("16");
			   destPos = 6;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{
				System.out.println("17");
		    	destPos = 7;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{    System.out.println("110");
		    	destPos = 10;
			 }
			else if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{    System.out.println("114");
		    	destPos = 14;
			}
			else if(finalX>=spritewidth*3 && finalX<spritewidth*4 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{    System.out.println("115");
		    	destPos = 15;
			}
			else{destPos = 11;}
		}
		
		else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY >= spriteheight*3  &&  initialY<=spriteheight*4)
		{
			System.out.println("012");
			// Corner cell 12 accepts 8 above it, 13 beside it and 9 diagonally.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2  && finalY<=spriteheight*3)
			{    System.out.println("18");
			   destPos = 8;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{
				System.out.println("19");
		    	destPos = 9;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{    System.out.println("113");
		    	destPos = 13;
			 }
			else{destPos = 12;}
		}
		
		else if(initialX>=spritewidth*1 && initialX< spritewidth*2 && initialY >= spriteheight*3  &&  initialY<=spriteheight*4)
		{
			System.out.println("013");
			// Edge cell 13 accepts 8, 9 and 10 above it and 12 and 14 beside it.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2  && finalY<=spriteheight*3)
			{   System.out.println("18");
			   destPos = 8;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{ System.out.println("19");
		    	destPos = 9;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("110");
		    	destPos = 10;
			 }
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{   System.out.println("112");
		    	destPos = 12;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{   System.out.println("114");
		    	destPos = 14;
			 }
			else{destPos = 13;}
		}
		
		else if(initialX>=spritewidth*2 && initialX< spritewidth*3 && initialY >= spriteheight*3  &&  initialY<=spriteheight*4)
		{
			System.out.println("014");
			// Edge cell 14 accepts 9, 10 and 11 above it and 13 and 15 beside it.
			if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*2  && finalY<=spriteheight*3)
			{  System.out.println("19");
			   destPos = 9;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{
				System.out.println("110");
		    	destPos = 10;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{ System.out.println("111");
		    	destPos = 11;
			 }
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{  System.out.println("113");
		    	destPos = 13;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{   System.out.println("115");
		    	destPos = 15;
			 }
			else{destPos = 14;}
		}
		
		else if(initialX>=spritewidth*3 && initialX< spritewidth*4 && initialY >= spriteheight*3  &&  initialY<=spriteheight*4)
		{
			System.out.println("015");
			// Corner cell 15 accepts 11 above it, 14 beside it and 10 diagonally.
			if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*2  && finalY<=spriteheight*3)
			{  System.out.println("110");
			   destPos = 10;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{ System.out.println("111");
		    	destPos = 11;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{ System.out.println("114");
		    	destPos = 14;
			 }
			else{destPos = 15;}
		}
		System.out.println("srcPos "+srcPos);
		System.out.println("destPos "+destPos);
		// Same piece swap as in the 3 by 3 case: find the pieces occupying srcPos and destPos and
		// exchange their cells. Equal cells make it a no-op.
		int swap1=0,swap2=0;
		for(int j=0;j<random_array.length;j++){
			System.out.println("temp_array  "+random_array[j]);
			if(random_array[j]==srcPos)//this array place is changing
			{
				swap1=j;break;}
		}
		
		for(int k=0;k<random_array.length;k++){
			if(random_array[k]==destPos)//this array place is changing
			{
				swap2=k;break;}	
		}
		
		
		// Example: if piece 3 sits in cell 5 and piece 9 in cell 6, a drag from cell 5 to cell 6
		// leaves random_array[3] = 6 and random_array[9] = 5.
		int temp =random_array[swap1];
		int temp2=random_array[swap2];
		random_array[swap1]=temp2;
		random_array[swap2]=temp;
		System.out.println("sdfg");
		for(int j=0;j<random_array.length;j++){
			System.out.println("temp_array  "+random_array[j]);
		}
	}// End Of finalFrameIndex16
	
	
	/**
	 * 5 by 5 version of the drop logic, with the same neighbour rule: the four corners accept
	 * three cells, the twelve edge cells five and the nine inner cells eight. The start cell is
	 * recomputed from initialX and initialY, and the swap at the end trades the pieces occupying
	 * srcPos and destPos.
	 */
	public void finalFrameIndex25()
	{
		// a touch outside every cell leaves the piece in its place
		destPos = srcPos;
		System.out.println("fghfgjfgfvgn");
		System.out.println("initialX in "+"chabgeFrameIndex "+initialX);
		System.out.println("initialY in "+"chabgeFrameIndex "+initialY);
		System.out.println("finalX in "+"chabgeFrameIndex "+finalX);
		System.out.println("finalY in "+"chabgeFrameIndex "+finalY);
		
		// case -> Start Piece 0
		if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*0 && initialY<=spriteheight*1)
		{
			System.out.println("00");
			// Unlike the smaller grids, each branch here also rewrites srcPos. Because the tests
			// match initialFrameIndex25, the value equals what the touch-down already stored for
			// the same point.
			srcPos = 0;
			// Example with 96-pixel cells: starting in cell 0 and lifting at (100, 100) lands in
			// column 1, row 1, which is cell 6, the diagonal neighbour.
			if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
		    {  
		        System.out.println("11");
		        destPos = 1;
		    }
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{
				System.out.println("15");
		    	destPos = 5;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
		    {   
				System.out.println("16");
		    	 destPos = 6;
		    }
			else{destPos = 0;}
       }
		
		// case -> Start Piece 1
		else if(initialX>=spritewidth*1 && initialX< spritewidth*2 && initialY >= spriteheight*0  &&  initialY<=spriteheight*1)
		{
			System.out.println("01");
			srcPos = 1;
			// Edge cell 1 accepts 0 and 2 beside it and 5, 6 and 7 below it.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*0 && finalY<=spriteheight*1)
			{
				System.out.println("10");
				destPos = 0;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
		    {
				System.out.println("12");
		    	destPos = 2;
		    }
		    else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{
			 System.out.println("15");
			 destPos = 5;
		    }
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
		    {
				System.out.println("16");
		    	 destPos = 6;
		    }
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{
				System.out.println("17");
		    	 destPos = 7;
			}
			else{destPos = 1;}
		}
		
		else if(initialX>= spritewidth*2 && initialX<spritewidth*3 && initialY>=spriteheight*0 && initialY<=spriteheight*1)
		{
			System.out.println("02");
			srcPos = 2;
			// Edge cell 2 accepts 1 and 3 beside it and 6, 7 and 8 below it.
			if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{
				System.out.println("11");
			   destPos = 1;
			}
			else if(finalX>= spritewidth*3 && finalX<spritewidth*4 && finalY>=spriteheight*0 && finalY<=spriteheight*1)
			{   System.out.println("13");
				destPos = 3;
			}
			else if(finalX>= spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{   System.out.println("16");
		    	destPos = 6;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("17");
		    	destPos = 7;
		    }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("18");
		    	destPos = 8;
		    }
			else{destPos = 2;}
		}//end of else if
		
		else if(initialX>=spritewidth*3 && initialX<spritewidth*4 && initialY>=spriteheight*0 && initialY<=spriteheight*1)
		{
			System.out.println("03");
			srcPos = 3;
			// Edge cell 3 accepts 2 and 4 beside it and 7, 8 and 9 below it.
			if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{  
				System.out.println("12");
			   destPos = 2;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{   System.out.println("14");
		    	destPos = 4;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("17");
		    	destPos = 7;
		    }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("18");
		    	destPos = 8;
		    }
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("19");
		    	destPos = 9;
		    }
			else{destPos = 3;}
		}
		
		else if(initialX>=spritewidth*4 && initialX<spritewidth*5 && initialY>=spriteheight*0 && initialY<=spriteheight*1)
		{
			System.out.println("04");
			srcPos = 4;
			// Corner cell 4 accepts 3 beside it, 9 below it and 8 diagonally.
			if(finalX>=spritewidth*3 && finalX<spritewidth*4 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{  
				System.out.println("13");
			   destPos = 3;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("18");
		    	destPos = 8;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("19");
		    	destPos = 9;
		    }
			else{destPos = 4;}
		}
		
		else if(initialX>=spritewidth*0 && initialX<spritewidth*1 && initialY>=spriteheight*1 && initialY<=spriteheight*2)
		{
			System.out.println("05");
			srcPos = 5;
			// Edge cell 5 accepts 0 and 1 above it, 6 beside it and 10 and 11 below it.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{
				System.out.println("10");
			   destPos = 0;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{   System.out.println("11");
				destPos = 1;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("16");
		    	destPos = 6;
			}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{   System.out.println("110");
		    	destPos = 10;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("111");
		    	destPos = 11;
		    }
			else{destPos = 5;}
		}
		
		else if(initialX>=spritewidth*1 && initialX<spritewidth*2 && initialY>=spriteheight*1 && initialY<=spriteheight*2)
		{
			System.out.println("06");
			srcPos = 6;
			// Inner cell 6 accepts 0, 1, 2, 5, 7, 10, 11 and 12.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{  
				System.out.println("10");
			   destPos = 0;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{   System.out.println("11");
				destPos = 1;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{   System.out.println("12");
		    	destPos = 2;
		    }
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{   
				System.out.println("15");
		        destPos = 5;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("17");
		    	destPos = 7;
			}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{  System.out.println("110");
		    	destPos = 10;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("111");
		    	destPos = 11;
		    }
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("112");
		    	destPos = 12;
		    }
			else{destPos = 6;}
		}
		
		else if(initialX>=spritewidth*2 && initialX< spritewidth*3 && initialY >= spriteheight*1  &&  initialY<=spriteheight*2)
		{
			System.out.println("07");
			srcPos = 7;
			// Inner cell 7 accepts 1, 2, 3, 6, 8, 11, 12 and 13.
			if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{  
				destPos = 1;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{   
			    destPos = 2;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{   System.out.println("13");
			    destPos = 3;
			}
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1 && finalY<=spriteheight*2)
			{   System.out.println("16");
		    	destPos = 6;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("18");
		    	destPos = 8;
		    }
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{   System.out.println("111");
		    	destPos = 11;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("112");
		    	destPos = 12;
		    }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("113");
		    	destPos = 13;
		    }
			else{destPos = 7;}
		}
		
		else if(initialX>=spritewidth*3 && initialX< spritewidth*4 && initialY >= spriteheight*1  &&  initialY<=spriteheight*2)
		{
			System.out.println("08");
			srcPos = 8;
			// Inner cell 8 accepts 2, 3, 4, 7, 9, 12, 13 and 14.
			if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{  System.out.println("12");
			   destPos = 2;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{  System.out.println("13");
			   destPos = 3;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{ System.out.println("14");
		    	destPos = 4;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{   System.out.println("17");
		    	destPos = 7;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{  System.out.println("19");
		    	destPos = 9;
		    }
			else if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{   System.out.println("112");
		    	destPos = 12;
			}
			else if(finalX>=spritewidth*3 && finalX<spritewidth*4 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{   System.out.println("113");
		    	destPos = 13;
			}
			else if(finalX>=spritewidth*4 && finalX<spritewidth*5 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{   System.out.println("114");
		    	destPos = 14;
			}
			else{destPos = 8;}
		}
		
		else if(initialX>=spritewidth*4 && initialX< spritewidth*5 && initialY >= spriteheight*1  &&  initialY<=spriteheight*2)
		{
			System.out.println("09");
			srcPos = 9;
			// Edge cell 9 accepts 3 and 4 above it, 8 beside it and 13 and 14 below it.
			if(finalX>=spritewidth*3 && finalX<spritewidth*4 && finalY>=spriteheight*0  &&   finalY<=spriteheight*1)
			{  System.out.println("13");
			   destPos = 3;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*0  &&  finalY<=spriteheight*1)
			{  System.out.println("14");
			   destPos = 4;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{  System.out.println("18");
		       destPos = 8;
		    }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{ System.out.println("113");
		       destPos = 13;
		    }
			else if(finalX>=spritewidth*4 && finalX<spritewidth*5 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{  System.out.println("114");
		    	destPos = 14;
			}
			else{destPos = 9;}
		}
		
		else if(initialX>=spritewidth*0 && initialX< spritewidth*1 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("010");
			srcPos = 10;
			// Edge cell 10 accepts 5 and 6 above it, 11 beside it and 15 and 16 below it.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1  &&   finalY<=spriteheight*2)
			{  System.out.println("15");
			   destPos = 5;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{  System.out.println("16");
		    	destPos = 6;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{  System.out.println("111");
		    	destPos = 11;
			}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{   System.out.println("110");
		    	destPos = 15;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{   
				System.out.println("111");
		    	destPos = 16;
			}
		    else{destPos = 10;}
		}
		
		else if(initialX>=spritewidth*1 && initialX< spritewidth*2 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("011");
			srcPos = 11;
			// Inner cell 11 accepts 5, 6, 7, 10, 12, 15, 16 and 17.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*1  &&   finalY<=spriteheight*2)
			{  System.out.println("15");
			   destPos = 5;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{  System.out.println("16");
		    	destPos = 6;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{  System.out.println("17");
		    	destPos = 7;
			}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{  System.out.println("110");
		    	destPos = 10;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{  System.out.println("112");
		    	destPos = 12;
			}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{  System.out.println("110");
		    	destPos = 15;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{  System.out.println("111");
		    	destPos = 16;
			}
			else if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{  System.out.println("112");
		    	destPos = 17;
			}
			else{destPos = 11;}
		}
		
		else if(initialX>=spritewidth*2 && initialX< spritewidth*3 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("012");
			srcPos = 12;
			// Centre cell 12 accepts 6, 7, 8, 11, 13, 16, 17 and 18.
			if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*1  &&   finalY<=spriteheight*2)
			{  System.out.println("16");
			   destPos = 6;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{  System.out.println("17");
		    	destPos = 7;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{  System.out.println("18");
		    	destPos = 8;
			}
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{  System.out.println("111");
		    	destPos = 11;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{  System.out.println("113");
		    	destPos = 13;
			}
			else if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{  System.out.println("111");
		    	destPos = 16;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{  System.out.println("112");
		    	destPos = 17;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{  System.out.println("113");
		    	destPos = 18;
			}
			else{destPos = 12;}
		}
		
		else if(initialX>=spritewidth*3 && initialX< spritewidth*4 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("013");
			srcPos = 13;
			// Inner cell 13 accepts 7, 8, 9, 12, 14, 17, 18 and 19.
			if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*1  &&   finalY<=spriteheight*2)
			{ System.out.println("17");
			   destPos = 7;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{  System.out.println("18");
		    	destPos = 8;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{  System.out.println("19");
		    	destPos = 9;
			}
			else if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*2 && finalY<=spriteheight*3)
			{  System.out.println("112");
		    	destPos = 12;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{  System.out.println("114");
		    	destPos = 14;
			}
			else if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{  System.out.println("112");
		    	destPos = 17;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{  System.out.println("113");
		    	destPos = 18;
			}
			else if(finalX>=spritewidth*4 && finalX<spritewidth*5 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{  System.out.println("114");
		    	destPos = 19;
			}
			else{destPos = 13;}
		}
		
		else if(initialX>=spritewidth*4 && initialX< spritewidth*5 && initialY >= spriteheight*2  &&  initialY<=spriteheight*3)
		{
			System.out.println("014");
			srcPos = 14;
			// Edge cell 14 accepts 8 and 9 above it, 13 beside it and 18 and 19 below it.
			if(finalX>=spritewidth*3 && finalX<spritewidth*4 && finalY>=spriteheight*1  &&   finalY<=spriteheight*2)
			{  System.out.println("18");
			   destPos = 8;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*1  &&  finalY<=spriteheight*2)
			{  System.out.println("19");
		    	destPos = 9;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{ System.out.println("113");
		    	destPos = 13;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{  System.out.println("113");
		    	destPos = 18;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{  System.out.println("114");
		    	destPos = 19;
		    }
			else{destPos = 14;}
		}
		
		else if(initialX>=spritewidth*0 && initialX< spritewidth*1 && initialY >= spriteheight*3  &&  initialY<=spriteheight*4)
		{
			System.out.println("010");
			srcPos = 15;
			// Edge cell 15 accepts 10 and 11 above it, 16 beside it and 20 and 21 below it.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2  &&   finalY<=spriteheight*3)
			{ System.out.println("110");
			  destPos = 10;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{ System.out.println("111");
		    	destPos = 11;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{ System.out.println("111");
		    	destPos = 16;
			}
			else if(finalX>=spritewidth*0 && finalX< spritewidth*1 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{ System.out.println("110");
		    	destPos = 20;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{ System.out.println("111");
		    	destPos = 21;
			}
			else{destPos = 15;}
		}
		
		else if(initialX>=spritewidth*1 && initialX< spritewidth*2 && initialY >= spriteheight*3  &&  initialY<=spriteheight*4)
		{
			System.out.println("011");
			srcPos = 16;
			// Inner cell 16 accepts 10, 11, 12, 15, 17, 20, 21 and 22.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*2  &&   finalY<=spriteheight*3)
			{ System.out.println("110");
			  destPos = 10;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{ System.out.println("111");
		    	destPos = 11;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{ System.out.println("112");
		    	destPos = 12;
			}
			else if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*3 && finalY<=spriteheight*4)
			{  System.out.println("110");
		    	destPos = 15;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{  System.out.println("112");
		    	destPos = 17;
			}
			else if(finalX>=spritewidth*0 && finalX< spritewidth*1 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{  System.out.println("110");
		    	destPos = 20;
		    }
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{   System.out.println("111");
		    	destPos = 21;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{   System.out.println("112");
		    	destPos = 22;
			 }
			else{destPos = 16;}
		}
		
		else if(initialX>=spritewidth*2 && initialX< spritewidth*3 && initialY >= spriteheight*3  &&  initialY<=spriteheight*4)
		{
			System.out.println("012");
			srcPos = 17;
			// Inner cell 17 accepts 11, 12, 13, 16, 18, 21, 22 and 23.
			if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*2  &&   finalY<=spriteheight*3)
			{   System.out.println("111");
				destPos = 11;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{  System.out.println("112");
			destPos = 12;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("113");
				destPos = 13;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{   System.out.println("111");
			 destPos = 16;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{    System.out.println("113");
	            destPos = 18;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{    System.out.println("111");
	            destPos = 21;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{     System.out.println("112");
	            destPos = 22;
			 }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{   System.out.println("113");
		        destPos = 23;
			}
			else{destPos = 17;}
		}
		
		else if(initialX>=spritewidth*3 && initialX< spritewidth*4 && initialY >= spriteheight*3  &&  initialY<=spriteheight*4)
		{
			System.out.println("013");
			srcPos = 18;
			// Inner cell 18 accepts 12, 13, 14, 17, 19, 22, 23 and 24.
			if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*2  &&   finalY<=spriteheight*3)
			{    System.out.println("112");
				destPos = 12;
			}
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{   System.out.println("113");
				destPos = 13;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{    System.out.println("114");
				destPos = 14;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{     System.out.println("112");
			destPos = 17;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{       System.out.println("114");
			destPos = 19;
			}
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{  System.out.println("112");
			destPos = 22;
		    }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{  System.out.println("113");
			destPos = 23;
	        }
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{ System.out.println("114");
			destPos = 24;
	        }
			else{destPos = 18;}
		}
		
		else if(initialX>=spritewidth*4 && initialX< spritewidth*5 && initialY >= spriteheight*3  &&  initialY<=spriteheight*4)
		{
			System.out.println("014");
			srcPos = 19;
			// Edge cell 19 accepts 13 and 14 above it, 18 beside it and 23 and 24 below it.
			if(finalX>=spritewidth*3 && finalX<spritewidth*4 && finalY>=spriteheight*2  &&   finalY<=spriteheight*3)
			{ System.out.println("113");
		       destPos = 13;
			}
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*2  &&  finalY<=spriteheight*3)
			{    System.out.println("114");
			destPos = 14;
		    }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{  System.out.println("113");
			destPos = 18;
	        }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{  System.out.println("113");
			destPos = 23;
	        }
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{    System.out.println("114");
			destPos = 24;
	        }
			else{destPos = 19;}
		}
		
		else if(initialX>=spritewidth*0 && initialX< spritewidth*1 && initialY >= spriteheight*4  &&  initialY<=spriteheight*5)
		{
			System.out.println("010");
			srcPos = 20;
			// Corner cell 20 accepts 15 above it, 21 beside it and 16 diagonally.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*3  &&   finalY<=spriteheight*4)
			{   System.out.println("110");
				 destPos = 15;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{    System.out.println("111");
		    	 destPos = 16;
	        } 
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{     System.out.println("111");
				destPos = 21;
            }
			else{destPos = 20;}
		}
		
		else if(initialX>=spritewidth*1 && initialX< spritewidth*2 && initialY >= spriteheight*4  &&  initialY<=spriteheight*5)
		{
			System.out.println("011");
			srcPos = 21;
			// Edge cell 21 accepts 15, 16 and 17 above it and 20 and 22 beside it.
			if(finalX>=spritewidth*0 && finalX<spritewidth*1 && finalY>=spriteheight*3  &&   finalY<=spriteheight*4)
			{ System.out.println("110");
			 destPos = 15;
			}
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{    System.out.println("111");
			destPos = 16;
            }
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{  System.out.println("112");
			  destPos = 17;
	        }
			else if(finalX>=spritewidth*0 && finalX< spritewidth*1 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{  System.out.println("110");
			 destPos = 20;
	        }
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{ System.out.println("112");
			 destPos = 22;
            }
			else{destPos = 21;}
				
		}
		
		else if(initialX>=spritewidth*2 && initialX< spritewidth*3 && initialY >= spriteheight*4  &&  initialY<=spriteheight*5)
		{
			System.out.println("012");
			srcPos = 22;
			// Edge cell 22 accepts 16, 17 and 18 above it and 21 and 23 beside it.
			if(finalX>=spritewidth*1 && finalX<spritewidth*2 && finalY>=spriteheight*3  &&   finalY<=spriteheight*4)
			{   System.out.println("111");
				destPos = 16;
            }
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{     System.out.println("112");
				destPos = 17;
            }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{   System.out.println("113");
				destPos = 18;
            }
			else if(finalX>=spritewidth*1 && finalX< spritewidth*2 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{    System.out.println("111");
				destPos = 21;
            }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{   System.out.println("113");
		       destPos = 23;
            }
			else{destPos = 22;}
		}
		
		else if(initialX>=spritewidth*3 && initialX< spritewidth*4 && initialY >= spriteheight*4  &&  initialY<=spriteheight*5)
		{
			System.out.println("013");
			srcPos = 23;
			// Edge cell 23 accepts 17, 18 and 19 above it and 22 and 24 beside it.
			if(finalX>=spritewidth*2 && finalX<spritewidth*3 && finalY>=spriteheight*3  &&   finalY<=spriteheight*4)
			{    System.out.println("112");
				destPos = 17;
            }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{   System.out.println("113");
				destPos = 18;
            }
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{   System.out.println("114");
				destPos = 19;
            }
			else if(finalX>=spritewidth*2 && finalX< spritewidth*3 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{    System.out.println("112");
				destPos = 22;
            }
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{      System.out.println("114");
				destPos = 24;
            }
            else {destPos = 23; }
		}
		
		else if(initialX>=spritewidth*4 && initialX< spritewidth*5 && initialY >= spriteheight*4  &&  initialY<=spriteheight*5)
		{
			System.out.println("014");
			srcPos = 24;
			// Corner cell 24 accepts 19 above it, 23 beside it and 18 diagonally.
			if(finalX>=spritewidth*3 && finalX<spritewidth*4 && finalY>=spriteheight*3  &&   finalY<=spriteheight*4)
			{   System.out.println("113");
				destPos = 18;
            }
			else if(finalX>=spritewidth*4 && finalX< spritewidth*5 && finalY >= spriteheight*3  &&  finalY<=spriteheight*4)
			{    System.out.println("114");
				destPos = 19;
            }
			else if(finalX>=spritewidth*3 && finalX< spritewidth*4 && finalY >= spriteheight*4  &&  finalY<=spriteheight*5)
			{   System.out.println("113");
				destPos = 23;
            }
			else {destPos = 24; }
		}
		System.out.println("srcPos "+srcPos);
		System.out.println("destPos "+destPos);
		// Same lookup as in the smaller grids: swap1 is the piece in srcPos and swap2 the piece in
		// destPos. Each is found exactly once in the permutation.
		int swap1=0,swap2=0;
		for(int j=0;j<random_array.length;j++){
			System.out.println("temp_array  "+random_array[j]);
			if(random_array[j]==srcPos)//this array place is changing
			{
				swap1=j;break;
			}
		}
		
		for(int k=0;k<random_array.length;k++){
			if(random_array[k]==destPos)//this array place is changing
			{
				swap2=k;break;
			}	
		}
		
		// Example: with piece 0 in cell 12 and piece 7 in cell 13, a drag from cell 12 to cell 13
		// leaves random_array[0] = 13 and random_array[7] = 12. A drop that kept destPos equal to
		// srcPos swaps an entry with itself.
		int temp =random_array[swap1];
		int temp2=random_array[swap2];
		random_array[swap1]=temp2;
		random_array[swap2]=temp;
		System.out.println("sdfg");
		for(int j=0;j<random_array.length;j++){
			System.out.println("temp_array  "+random_array[j]);
		}
	}//end of finalFrameIndex25
	
	/**
	 * Finds the piece drawn in the dragged cell, the index i with random_array[i] equal to srcPos,
	 * and stores it in posForFirstDraw. The loop does not stop at the match, but a permutation
	 * holds each value once, so the result is the same. If no entry matched, posForFirstDraw keeps
	 * its previous value.
	 */
	public void findPositionForFirstDraw()
	{
		for(int i=0;i<random_array.length;i++)
		{
			if(random_array[i] == srcPos)
			{
				posForFirstDraw = i;
			}
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		if(pieces_of_mage==9)
		{
			// temp_array1 holds the solved order 0 to 8; slot 0 keeps Java's default value of 0.
			int[] temp_array1 = new int[9];
			temp_array1[1]=1;temp_array1[2]=2;temp_array1[3]=3;temp_array1[4]=4;temp_array1[5]=5;temp_array1[6]=6;temp_array1[7]=7;temp_array1[8]=8;
			// Rebuilding all cells first discards the dragged position from the previous frame;
			// the dragging branch then reapplies it.
			updateDest09();
		if(status==START_DRAGGING)
		{
			for(int i=0;i<9;i++)
			{
				// Called on every pass, but its inputs stay fixed during this draw, so each call
				// writes the same rectangle. Whichever piece occupies cell srcPos is therefore
				// painted at the finger.
				Movehandling09();
				canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]], pnt);
				// The number is the piece index i, with its baseline 15 pixels below and its start
				// 5 pixels right of the top-left of the rectangle the piece was drawn in.
				canvas.drawText(String.valueOf(i), rectArray[random_array[i]].left+5, rectArray[random_array[i]].top+15, pnt);
			}
			// The dragged piece is painted again last so it covers the pieces it passes over. This
			// second bitmap also hides the number drawn for it in the loop.
			findPositionForFirstDraw();
			canvas.drawBitmap(mainImage, sourceRect[posForFirstDraw], rectArray[random_array[posForFirstDraw]], pnt);
		}
		else
		{
			for(int i=0;i<9;i++)
			{
			  // At rest every cell has its grid rectangle, so pieces appear in the cells
			  // random_array gives them, including the two just swapped by finalFrameIndex09.
			  canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]], pnt);
			  canvas.drawText(String.valueOf(i), rectArray[random_array[i]].left+5, rectArray[random_array[i]].top+15, pnt);  
			  // The solved check compares the whole table with temp_array1 and stops at the first
			  // difference. It runs once per piece with the same result each time. Example: 0, 1,
			  // 2, 3, 4, 5, 6, 8, 7 fails at index 7 and leaves ismatached false.
			  for(int j=0;j<9;j++)
			   {
			    if(random_array[j]!=temp_array1[j])
			    {
			     ismatached=false;
			     break;
			    }
			    else
			    {ismatached=true;}
			   }
			}
		}
		}
		else if(pieces_of_mage==16)
		{
			// Solved order 0 to 15 for the 4 by 4 grid; slot 0 again keeps its default of 0.
			int[] temp_array1 = new int[16];
			temp_array1[1]=1;temp_array1[2]=2;temp_array1[3]=3;temp_array1[4]=4;temp_array1[5]=5;temp_array1[6]=6;temp_array1[7]=7;temp_array1[8]=8;
			temp_array1[9]=9;temp_array1[10]=10;temp_array1[11]=11;temp_array1[12]=12;temp_array1[13]=13;temp_array1[14]=14;temp_array1[15]=15;
			// The cells are rebuilt before any piece is drawn, for the same reason as in the 3 by
			// 3 branch.
			updateDest16();
		if(status==START_DRAGGING)
		{
			for(int i=0;i<16;i++)
			{
				// Movehandling09 needs only srcPos and the cell size, so it places the dragged
				// cell correctly for this grid as well.
				Movehandling09();
				canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]], pnt);
				canvas.drawText(String.valueOf(i), rectArray[random_array[i]].left+5, rectArray[random_array[i]].top+15, pnt);
			}
			findPositionForFirstDraw();
			System.out.println("posForFirstDraw  "+posForFirstDraw);
		    System.out.println("srcPos  "+srcPos);
			// The piece in the dragged cell is drawn last so it stays on top of its neighbours.
			canvas.drawBitmap(mainImage, sourceRect[posForFirstDraw], rectArray[random_array[posForFirstDraw]], pnt);
		}
		else
		{
			for(int i=0;i<16;i++)
			{
			   // Pieces return to their grid cells here, so a finished drag shows the swap made by
			   // finalFrameIndex16.
			   canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]], pnt);  
			   canvas.drawText(String.valueOf(i), rectArray[random_array[i]].left+5, rectArray[random_array[i]].top+15, pnt);
			   // Same solved check against 0 to 15. ismatached becomes true only if all sixteen
			   // entries match.
			   for(int j=0;j<16;j++)
			      { 
				     if(random_array[j]!=temp_array1[j])
				      {
					     ismatached=false;
					     break;
				      }
				     else
				     {ismatached=true;}
			     }
			}
		}
		}
		else if(pieces_of_mage==25)
		{
			// Solved order 0 to 24 for the 5 by 5 grid; slot 0 keeps its default of 0.
			int[] temp_array1 = new int[25];
			temp_array1[1]=1;temp_array1[2]=2;temp_array1[3]=3;temp_array1[4]=4;temp_array1[5]=5;temp_array1[6]=6;temp_array1[7]=7;temp_array1[8]=8;
			temp_array1[9]=9;temp_array1[10]=10;temp_array1[11]=11;temp_array1[12]=12;temp_array1[13]=13;temp_array1[14]=14;temp_array1[15]=15;
			temp_array1[16]=16;temp_array1[17]=17;temp_array1[18]=18;temp_array1[19]=19;temp_array1[20]=20;temp_array1[21]=21;temp_array1[22]=22;temp_array1[23]=23;temp_array1[24]=24;
			// Fresh grid rectangles for all 25 cells, which discard the previous frame's drag
			// position.
			updateDest25();
		if(status==START_DRAGGING)
		{
			for(int i=0;i<25;i++)
			{
				// Places the dragged cell under the finger, as in the smaller grids.
				Movehandling09();
				canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]], pnt);
				canvas.drawText(String.valueOf(i), rectArray[random_array[i]].left+5, rectArray[random_array[i]].top+15, pnt);
			}
			findPositionForFirstDraw();
			System.out.println("posForFirstDraw  "+posForFirstDraw);
		    System.out.println("srcPos  "+srcPos);
			// The piece in the dragged cell is drawn last so it covers the others.
			canvas.drawBitmap(mainImage, sourceRect[posForFirstDraw], rectArray[random_array[posForFirstDraw]], pnt);
		}
		else
		{
			for(int i=0;i<25;i++)
			{
			   // At rest every piece is drawn in its grid cell, showing the result of
			   // finalFrameIndex25.
			   canvas.drawBitmap(mainImage, sourceRect[i], rectArray[random_array[i]], pnt);  
			   canvas.drawText(String.valueOf(i), rectArray[random_array[i]].left+5, rectArray[random_array[i]].top+15, pnt);
			   // Same solved check against 0 to 24. ismatached becomes true only if all
			   // twenty-five entries match.
			   for(int j=0;j<25;j++)
			      { 
				     if(random_array[j]!=temp_array1[j])
				      {
					     ismatached=false;
					     break;
				      }
				     else
				     {ismatached=true;}
			     }
			}
		}

		}
	}
}
