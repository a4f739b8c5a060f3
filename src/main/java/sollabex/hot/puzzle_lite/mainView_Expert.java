/*
 * Cuts a bitmap into a 3×3, 4×4 or 5×5 grid, shuffles the pieces and lets the player drag one
 * piece onto any of the up to eight cells around it to swap the two. The grid size comes from a
 * stored setting read in the constructor. onSizeChanged then scales the image, sizes the cells,
 * shuffles the static random_array and cuts sourceRect. A touch down records the cell and grip
 * offset, moves drag a piece-sized rect with the finger, and lifting the finger swaps two entries
 * of random_array. draw rebuilds the cell rects every frame, paints piece i into cell
 * random_array[i] and sets ismatached once the array is the identity.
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

/**
 * Extends View directly and paints everything itself in draw. Touch handling, the piece-to-cell
 * mapping and the drawing share state only through the fields below. Each grid size has its own
 * copy of every step, chosen by comparing pieces_of_mage with 9, 16 or 25, so a change to one
 * grid's behaviour has to be repeated in the other two.
 */
public class mainView_Expert extends View {

    /**
     * Starts as the bitmap held in ShowImage.mainImage and is replaced in onSizeChanged by a copy
     * stretched to the view. Every sourceRect is measured in the scaled copy's pixels, so the cell
     * sizes must be worked out after the scaling, which is the order onSizeChanged uses.
     */
    Bitmap mainImage;
    Context context;
    /**
     * Region of the scaled image for each piece, in row-major order. Index i is the piece's
     * identity and does not change after onSizeChanged; random_array records which cell that piece
     * currently occupies.
     */
    Rect[] sourceRect;
    Paint pnt;
    Rect srcrect;
    Rect destrect;
    /**
     * Raw setting text. Only after it is parsed into pieces_of_mage does it pick the grid, and any
     * value other than 9, 16 or 25 leaves every array unallocated.
     */
    String pieces;
    /**
     * Cell width in pixels, found by integer division of the scaled width by the column count, so
     * leftover pixels are dropped. A 481-pixel view with 3 columns gives 160, and its last pixel
     * column belongs to no cell. spriteheight follows the same rule with the row count.
     */
    int spritewidth;
    int spriteheight;

    /**
     * Screen rectangle of each cell, indexed by cell number rather than by piece. draw rebuilds it
     * from the grid on every frame, and Movehandling09 then overwrites the touched cell's entry
     * while a drag is in progress.
     */
    Rect[] rectArray;

    int touchX;
    int touchY;
    int drawSourceX, drawSourceY;
    boolean temp = false;
    int frameindex = 0;
    Canvas myCanvas;

    int right = 1;

    /**
     * Offset of the first touch from the top-left corner of the touched cell, set on touch down.
     * Subtracting it from the finger position keeps the dragged piece held at the same point,
     * instead of snapping its corner to the finger.
     */
    int diffX;
    int diffY;

    /**
     * Position of the touch down. Both initialFrameIndex and finalFrameIndex derive the source
     * cell from it, so it has to stay unchanged until the matching touch up.
     */
    float initialX;
    float initialY;

    /**
     * Position where the finger was lifted; it is used only to choose the destination cell.
     */
    float finalX;
    float finalY;

    /**
     * Latest finger position during a drag, truncated to whole pixels. Movehandling09 reads it on
     * every frame of the drag.
     */
    int destX;
    int destY;

    boolean should_add = true;

    /**
     * Static, so every instance of this view shares one array and it outlives any single view.
     * Entry i holds the cell number where piece i is currently drawn, and the puzzle is solved
     * exactly when entry i equals i for every i. Each onSizeChanged replaces it with a freshly
     * shuffled arrangement.
     */
    static int[] random_array;

    /**
     * One generator is reused for every shuffle. randNumber only carries the latest draw from the
     * loop into correctRandNumber.
     */
    Random rand;
    int randNumber;

    Resources res;

    /**
     * Cell number under the touch down, in row-major order (row × columns + column). It names a
     * cell, not a piece, and is read by findDifference, Movehandling09 and the swap.
     */
    int srcPos;
    /**
     * Cell chosen on touch up. It is one of the up to eight cells touching srcPos that contains
     * the lift point, or srcPos itself when the finger ends anywhere else, which makes the swap a
     * no-op.
     */
    int destPos;

    GameLevelOptions game_level_obj;
    int game_level;
    int internal_game_level;

    NumberOfPieces no_of_pieces;
    /**
     * Drag state read by draw. It is set to START_DRAGGING on the first move that leaves the
     * touch-down point, and back to STOP_DRAGGING on touch up before the swap is made. It starts
     * at 0, which equals STOP_DRAGGING, so the first frame draws the resting grid.
     */
    int status;
    int START_DRAGGING = 1;
    int STOP_DRAGGING = 0;

    /**
     * Grid size as a piece count. Every method dispatches on it being exactly 9, 16 or 25, which
     * fixes 3, 4 or 5 cells per side.
     */
    int pieces_of_mage;

    protected static final int REFRESH = 0;
    /**
     * Index of the piece currently sitting in cell srcPos. findPositionForFirstDraw sets it so
     * that draw can paint that piece a second time, on top of the others.
     */
    int posForFirstDraw;

    /**
     * Reads the grid-size and level settings and takes the shared bitmap. ShowImage.mainImage must
     * already hold a bitmap, because its width and height are read here. No array is allocated
     * yet: sizing waits for onSizeChanged, when the view's real dimensions are known.
     */
    public mainView_Expert(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        // onTouchListener is a field initializer, and Java runs those after super() and before the
        // rest of the constructor body, so it is already set when it is registered here.
        setOnTouchListener(onTouchListener);

        game_level_obj = new GameLevelOptions(this.context);
        no_of_pieces = new NumberOfPieces(this.context);

        // The setting arrives as text and is parsed on the next line. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException out of the constructor, and so does the
        // level setting below.
        pieces = no_of_pieces.getNumberOfPieces();
        // Parsed once. Every method reads this int rather than the text, so a later change to the
        // stored setting does not reach an existing view.
        pieces_of_mage = Integer.parseInt(pieces);

        game_level = Integer.parseInt(game_level_obj.getGameLevel());

        mainImage = ShowImage.mainImage;

        // A Paint with default settings, created once and reused for every drawBitmap call.
        rand = new Random();
        pnt = new Paint();

        srcrect = new Rect(0, 0, mainImage.getWidth(), mainImage.getHeight());
        destrect = new Rect(0, 0, mainImage.getWidth(), mainImage.getHeight());

    }

    // scales the image to the view and prepares the shuffled grid
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {


        // Debug output of the new size. Each call also reshuffles the board, so any size change of
        // the view starts a new puzzle.
        System.out.println("********w***** " + w);
        System.out.println("********h***** " + h);




        // Stretches the image to exactly the view's width and height, so the aspect ratio is not
        // kept; the last argument asks for filtering while resampling. Because the result replaces
        // mainImage, a later size change scales this already scaled copy, not the bitmap from
        // ShowImage.
        mainImage = Bitmap.createScaledBitmap(mainImage, w, h, true);

        // 3 × 3 grid: a 480 × 720 view gives cells of 160 × 240 pixels. The arrays are allocated
        // fresh, so the previous arrangement is discarded.
        if (pieces_of_mage == 9) {

            spritewidth = (mainImage.getWidth()) / 3;
            spriteheight = mainImage.getHeight() / 3;
            // Both rect arrays are sized to the piece count. Indexing them with srcPos or with
            // values from random_array depends on those staying below 9.
            sourceRect = new Rect[9];

            rectArray = new Rect[9];

            random_array = new int[9];
            // The shuffle has to follow the allocation at this size, because correctRandNumber
            // scans random_array. rectArray stays empty here; updateDest09 fills it at the start
            // of every draw.
            settingDestinationArray09();
            updateSrc09();

        }
        // 4 × 4 grid: the same 480 × 720 view gives 120 × 180 cells. These are separate ifs rather
        // than else-ifs, but pieces_of_mage holds a single value, so at most one block runs.
        if (pieces_of_mage == 16) {

            spritewidth = (mainImage.getWidth()) / 4;
            spriteheight = mainImage.getHeight() / 4;
            sourceRect = new Rect[16];
            rectArray = new Rect[16];

            random_array = new int[16];
            settingDestinationArray16();
            updateSrc16();

        }
        // 5 × 5 grid: a 480 × 720 view gives 96 × 144 cells.
        if (pieces_of_mage == 25) {

            spritewidth = (mainImage.getWidth()) / 5;
            spriteheight = mainImage.getHeight() / 5;
            sourceRect = new Rect[25];
            rectArray = new Rect[25];

            random_array = new int[25];
            // The shuffle and the cut do not read each other's arrays, so their order does not
            // matter. Both need spritewidth and spriteheight set first only for the cut.
            settingDestinationArray25();

            updateSrc25();

        }

    }

    // moves the touched cell's rect along with the finger
    public void Movehandling09() {

        // Serves every grid size, because it depends only on the cell size and the touch fields.
        // The dragged piece's top-left corner is the finger position minus the grip offset. With
        // diffX 90, diffY 20 and the finger at (300, 400), the corner lands at (210, 380).
        int randomX = destX - diffX;
        int randomY = destY - diffY;

        // Replaces the cell's rectangle with a full-size one that is not clipped, so the piece can
        // be drawn partly outside the view. draw calls updateDest before this on every frame,
        // which puts the grid back, so the moved rectangle never outlasts the drag.
        rectArray[srcPos] = new Rect(randomX, randomY, randomX + spritewidth,
                randomY + spriteheight);

    }

    /**
     * Handles the gesture in three stages that must come in order. Down fixes the source cell and
     * the grip, move drags the piece, and up picks the destination and swaps. Fields carry the
     * state from one stage to the next.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        // Works only on fields of the enclosing view; v and the other data in the event besides
        // the action and position are not read.
        public boolean onTouch(View v, MotionEvent me) {
            // getAction() includes the pointer-index bits. Secondary-pointer events therefore
            // match none of these cases and fall through untouched. A cancel ends the drag
            // without a swap.
            switch (me.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    // Kept as floats for the cell tests, which compare them against int multiples
                    // of the cell size.
                    initialX = me.getX();
                    initialY = me.getY();

                    // initialFrameIndex must run before findDifference, because the offset is
                    // measured from the corner of the cell it stores in srcPos.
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
                    temp = true;

                    break;

                case MotionEvent.ACTION_UP:

                    // Cleared before the swap, so the next draw paints the plain grid rather than
                    // the drag.
                    status = STOP_DRAGGING;
                    finalX = me.getX();
                    finalY = me.getY();

                    // Each finalFrameIndex both picks destPos and exchanges the two pieces in
                    // random_array.
                    if (pieces_of_mage == 9) {

                        finalFrameIndex09();
                    } else if (pieces_of_mage == 16) {

                        finalFrameIndex16();

                    } else if (pieces_of_mage == 25) {

                        finalFrameIndex25();

                    }

                    break;

                case MotionEvent.ACTION_MOVE:

                    // Truncated to int, so fractions are dropped toward zero and the dragged piece
                    // moves in whole-pixel steps.
                    destX = (int) me.getX();
                    destY = (int) me.getY();

                    // Ignores a move that lands exactly on the touch-down point. A float is
                    // compared with an int here, so a down at 100.0 followed by a move at 100.4
                    // counts as no movement. A down at 100.5 can never compare equal, so any move
                    // starts the drag.
                    if ((initialX == destX) && (initialY == destY)) {
                        break;
                    }

                    status = START_DRAGGING;

                    // Sets the touched cell's rectangle right away. draw rebuilds the grid and
                    // calls this again, so the call only matters until the next frame.
                    Movehandling09();

                    break;

                case MotionEvent.ACTION_CANCEL:

                    status = STOP_DRAGGING;

                    break;
            }

            // Returning true for every event, including unhandled ones, claims the gesture, so the
            // view keeps receiving the move and up events that complete it.
            return true;
        }
    };

    /**
     * Result of the last resting draw: true only when every piece sits in its own cell. It is not
     * updated while a drag is being drawn.
     */
    boolean ismatached = false;

    // offset of the touch point from the top-left corner of the touched cell
    public void findDifference09() {

        // Turns srcPos into column srcPos % 3 and row srcPos / 3, and subtracts that cell's corner
        // from the touch. A touch at (250, 500) in cell 7 of a 160 × 240 grid gives diffX = 250 −
        // 160 = 90 and diffY = 500 − 480 = 20. If srcPos is outside 0–8, both offsets keep their
        // previous values.
        if (srcPos == 0) {

            // Cell 0's corner is the origin, so the offset is simply the touch position.
            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 1) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 2) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 3) {

            // Cell 3 starts the second row, so the column factor drops back to 0 while the row
            // factor becomes 1. The pattern repeats every three cells.
            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 1;

        } else if (srcPos == 4) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 1;

        } else if (srcPos == 5) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 1;

        } else if (srcPos == 6) {

            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 2;

        } else if (srcPos == 7) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 2;

        } else if (srcPos == 8) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 2;

        }

    }

    /**
     * Same offset for four columns, with column srcPos % 4 and row srcPos / 4. On a 120 × 180
     * grid, a touch at (300, 200) in cell 6 is in column 2, row 1, giving diffX = 300 − 240 = 60
     * and diffY = 200 − 180 = 20.
     */
    public void findDifference16() {

        if (srcPos == 0) {

            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 1) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 2) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 3) {

            diffX = ((int) initialX) - spritewidth * 3;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 4) {

            // Cell 4 opens the second row of four: column factor 0, row factor 1.
            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 1;

        } else if (srcPos == 5) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 1;

        } else if (srcPos == 6) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 1;

        } else if (srcPos == 7) {

            diffX = ((int) initialX) - spritewidth * 3;
            diffY = ((int) initialY) - spriteheight * 1;

        } else if (srcPos == 8) {

            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 2;

        } else if (srcPos == 9) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 2;

        } else if (srcPos == 10) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 2;

        } else if (srcPos == 11) {

            diffX = ((int) initialX) - spritewidth * 3;
            diffY = ((int) initialY) - spriteheight * 2;

        } else if (srcPos == 12) {

            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 3;

        } else if (srcPos == 13) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 3;

        } else if (srcPos == 14) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 3;

        } else if (srcPos == 15) {

            // Last cell of the 4 × 4 grid, with its corner at (360, 540) for 120 × 180 cells; a
            // touch at (400, 600) gives offsets 40 and 60.
            diffX = ((int) initialX) - spritewidth * 3;
            diffY = ((int) initialY) - spriteheight * 3;

        }

    }

    /**
     * Five-column version: column srcPos % 5, row srcPos / 5. With 96 × 144 cells, a touch at
     * (330, 300) in cell 13 lies in column 3, row 2, so diffX = 330 − 288 = 42 and diffY = 300 −
     * 288 = 12.
     */
    public void findDifference25() {

        if (srcPos == 0) {

            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 1) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 2) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 3) {

            diffX = ((int) initialX) - spritewidth * 3;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 4) {

            diffX = ((int) initialX) - spritewidth * 4;
            diffY = ((int) initialY) - spriteheight * 0;

        } else if (srcPos == 5) {

            // Cell 5 opens the second row of five, so the column factor resets to 0.
            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 1;

        } else if (srcPos == 6) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 1;

        } else if (srcPos == 7) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 1;

        } else if (srcPos == 8) {

            diffX = ((int) initialX) - spritewidth * 3;
            diffY = ((int) initialY) - spriteheight * 1;

        } else if (srcPos == 9) {

            diffX = ((int) initialX) - spritewidth * 4;
            diffY = ((int) initialY) - spriteheight * 1;

        }

        else if (srcPos == 10) {

            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 2;

        } else if (srcPos == 11) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 2;

        } else if (srcPos == 12) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 2;

        } else if (srcPos == 13) {

            diffX = ((int) initialX) - spritewidth * 3;
            diffY = ((int) initialY) - spriteheight * 2;

        } else if (srcPos == 14) {

            diffX = ((int) initialX) - spritewidth * 4;
            diffY = ((int) initialY) - spriteheight * 2;

        }

        else if (srcPos == 15) {

            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 3;

        } else if (srcPos == 16) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 3;

        } else if (srcPos == 17) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 3;

        } else if (srcPos == 18) {

            diffX = ((int) initialX) - spritewidth * 3;
            diffY = ((int) initialY) - spriteheight * 3;

        } else if (srcPos == 19) {

            diffX = ((int) initialX) - spritewidth * 4;
            diffY = ((int) initialY) - spriteheight * 3;

        }

        else if (srcPos == 20) {

            // Cell 20 opens the fifth and last row: column factor 0, row factor 4.
            diffX = ((int) initialX) - spritewidth * 0;
            diffY = ((int) initialY) - spriteheight * 4;

        } else if (srcPos == 21) {

            diffX = ((int) initialX) - spritewidth * 1;
            diffY = ((int) initialY) - spriteheight * 4;

        } else if (srcPos == 22) {

            diffX = ((int) initialX) - spritewidth * 2;
            diffY = ((int) initialY) - spriteheight * 4;

        } else if (srcPos == 23) {

            diffX = ((int) initialX) - spritewidth * 3;
            diffY = ((int) initialY) - spriteheight * 4;

        } else if (srcPos == 24) {

            // Cell 24's corner is (4·96, 4·144) = (384, 576) with 96 × 144 cells, so a touch at
            // (400, 600) gives offsets 16 and 24.
            diffX = ((int) initialX) - spritewidth * 4;
            diffY = ((int) initialY) - spriteheight * 4;

        }

    }

    /**
     * Cuts the scaled image into nine source regions in two passes. The first pass gives each rect
     * the top and bottom of its row but a left edge of 0; the second pass moves left and right
     * into the correct column. On a 480 × 720 image, sourceRect[5] ends up as (320, 240, 480,
     * 480).
     */
    public void updateSrc09() {

        // row1
        sourceRect[0] = new Rect(0, 0, spritewidth, spriteheight);
        sourceRect[1] = new Rect(0, 0, spritewidth, spriteheight);
        sourceRect[2] = new Rect(0, 0, spritewidth, spriteheight);

        // row2
        sourceRect[3] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
        sourceRect[4] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
        sourceRect[5] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);

        // row3
        sourceRect[6] = new Rect(0, spriteheight * 2, spritewidth,
                spriteheight * 3);
        sourceRect[7] = new Rect(0, spriteheight * 2, spritewidth,
                spriteheight * 3);
        sourceRect[8] = new Rect(0, spriteheight * 2, spritewidth,
                spriteheight * 3);

        // set Source rect left, and right for the source

        // row1
        sourceRect[0].left = spritewidth * 0;
        sourceRect[0].right = sourceRect[0].left + spritewidth;

        sourceRect[1].left = spritewidth * 1;
        sourceRect[1].right = sourceRect[1].left + spritewidth;

        sourceRect[2].left = spritewidth * 2;
        sourceRect[2].right = sourceRect[2].left + spritewidth;

        // row2
        sourceRect[3].left = spritewidth * 0;
        // From the second row on, the right edge is taken from the first-row rect in the same
        // column. That rect's left is identical, so every piece still comes out exactly
        // spritewidth wide.
        sourceRect[3].right = sourceRect[0].left + spritewidth;

        sourceRect[4].left = spritewidth * 1;
        sourceRect[4].right = sourceRect[1].left + spritewidth;

        sourceRect[5].left = spritewidth * 2;
        sourceRect[5].right = sourceRect[2].left + spritewidth;

        // row3
        sourceRect[6].left = spritewidth * 0;
        sourceRect[6].right = sourceRect[0].left + spritewidth;

        sourceRect[7].left = spritewidth * 1;
        sourceRect[7].right = sourceRect[1].left + spritewidth;

        sourceRect[8].left = spritewidth * 2;
        sourceRect[8].right = sourceRect[2].left + spritewidth;

    }

    /**
     * Same two-pass cut for 16 pieces. With 120 × 180 cells, sourceRect[6] (row 1, column 2)
     * becomes (240, 180, 360, 360). Pixels beyond four whole cells, left over by the integer
     * division, are never drawn.
     */
    public void updateSrc16() {

        // row 1
        sourceRect[0] = new Rect(0, 0, spritewidth, spriteheight);
        sourceRect[1] = new Rect(0, 0, spritewidth, spriteheight);
        sourceRect[2] = new Rect(0, 0, spritewidth, spriteheight);
        sourceRect[3] = new Rect(0, 0, spritewidth, spriteheight);

        // row 2
        sourceRect[4] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
        sourceRect[5] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
        sourceRect[6] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
        sourceRect[7] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);

        // row 3
        sourceRect[8] = new Rect(0, spriteheight * 2, spritewidth,
                spriteheight * 3);
        sourceRect[9] = new Rect(0, spriteheight * 2, spritewidth,
                spriteheight * 3);
        sourceRect[10] = new Rect(0, spriteheight * 2, spritewidth,
                spriteheight * 3);
        sourceRect[11] = new Rect(0, spriteheight * 2, spritewidth,
                spriteheight * 3);

        // row 4
        sourceRect[12] = new Rect(0, spriteheight * 3, spritewidth,
                spriteheight * 4);
        sourceRect[13] = new Rect(0, spriteheight * 3, spritewidth,
                spriteheight * 4);
        sourceRect[14] = new Rect(0, spriteheight * 3, spritewidth,
                spriteheight * 4);
        sourceRect[15] = new Rect(0, spriteheight * 3, spritewidth,
                spriteheight * 4);

        // set the left and right pos of the source rect

        // row1

        sourceRect[0].left = spritewidth * 0;
        sourceRect[0].right = sourceRect[0].left + spritewidth;

        sourceRect[1].left = spritewidth * 1;
        sourceRect[1].right = sourceRect[1].left + spritewidth;

        sourceRect[2].left = spritewidth * 2;
        sourceRect[2].right = sourceRect[2].left + spritewidth;

        sourceRect[3].left = spritewidth * 3;
        sourceRect[3].right = sourceRect[3].left + spritewidth;

        // row2
        sourceRect[4].left = spritewidth * 0;
        sourceRect[4].right = sourceRect[0].left + spritewidth;

        sourceRect[5].left = spritewidth * 1;
        sourceRect[5].right = sourceRect[1].left + spritewidth;

        sourceRect[6].left = spritewidth * 2;
        sourceRect[6].right = sourceRect[2].left + spritewidth;

        sourceRect[7].left = spritewidth * 3;
        sourceRect[7].right = sourceRect[3].left + spritewidth;

        // row3

        sourceRect[8].left = spritewidth * 0;
        sourceRect[8].right = sourceRect[0].left + spritewidth;

        sourceRect[9].left = spritewidth * 1;
        sourceRect[9].right = sourceRect[1].left + spritewidth;

        sourceRect[10].left = spritewidth * 2;
        sourceRect[10].right = sourceRect[2].left + spritewidth;

        sourceRect[11].left = spritewidth * 3;
        sourceRect[11].right = sourceRect[3].left + spritewidth;

        // row4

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
     * Five-by-five version of the cut. With 96 × 144 cells, sourceRect[13] (row 2, column 3)
     * becomes (288, 288, 384, 432).
     */
    public void updateSrc25() {

        // row 1
        sourceRect[0] = new Rect(0, 0, spritewidth, spriteheight);
        sourceRect[1] = new Rect(0, 0, spritewidth, spriteheight);
        sourceRect[2] = new Rect(0, 0, spritewidth, spriteheight);
        sourceRect[3] = new Rect(0, 0, spritewidth, spriteheight);
        sourceRect[4] = new Rect(0, 0, spritewidth, spriteheight);

        // row 2
        sourceRect[5] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
        sourceRect[6] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
        sourceRect[7] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
        sourceRect[8] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);
        sourceRect[9] = new Rect(0, spriteheight, spritewidth, spriteheight * 2);

        // row 3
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

        // row 4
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

        // row 5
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

        // set the left and right pos of the source rect

        // row1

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

        // row2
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

        // row3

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

        // row4

        sourceRect[15].left = spritewidth * 0;
        sourceRect[15].right = sourceRect[0].left + spritewidth;

        // Debug output of the array length and of one rect, printed through its toString.
        System.out.println("sourceRect.length" + sourceRect.length);
        System.out.println("sourceRect.length" + sourceRect[16]);

        sourceRect[16].left = spritewidth * 1;
        sourceRect[16].right = sourceRect[1].left + spritewidth;

        sourceRect[17].left = spritewidth * 2;
        sourceRect[17].right = sourceRect[2].left + spritewidth;

        sourceRect[18].left = spritewidth * 3;
        sourceRect[18].right = sourceRect[3].left + spritewidth;

        sourceRect[19].left = spritewidth * 4;
        sourceRect[19].right = sourceRect[4].left + spritewidth;

        // row5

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
     * Lays out the nine cells at their home positions. Each is one pixel narrower and shorter than
     * a cell, because right and bottom stop one short of the next multiple. A Rect's width is
     * right − left, so rectArray[4] = (160, 240, 319, 479) is 159 × 239, and drawBitmap squeezes
     * the 160 × 240 piece into it, leaving a one-pixel gap between neighbours.
     */
    public void updateDest09() {

        // row1
        rectArray[0] = new Rect(spritewidth * 0, spriteheight * 0,
                (spritewidth * 1) - 1, (spriteheight * 1) - 1);
        rectArray[1] = new Rect(spritewidth * 1, spriteheight * 0,
                (spritewidth * 2) - 1, (spriteheight * 1) - 1);
        rectArray[2] = new Rect(spritewidth * 2, spriteheight * 0,
                (spritewidth * 3) - 1, (spriteheight * 1) - 1);

        // row2
        rectArray[3] = new Rect(spritewidth * 0, spriteheight * 1,
                (spritewidth * 1) - 1, (spriteheight * 2) - 1);
        rectArray[4] = new Rect(spritewidth * 1, spriteheight * 1,
                (spritewidth * 2) - 1, (spriteheight * 2) - 1);
        rectArray[5] = new Rect(spritewidth * 2, spriteheight * 1,
                (spritewidth * 3) - 1, (spriteheight * 2) - 1);

        // row3
        rectArray[6] = new Rect(spritewidth * 0, spriteheight * 2,
                (spritewidth * 1) - 1, (spriteheight * 3) - 1);
        rectArray[7] = new Rect(spritewidth * 1, spriteheight * 2,
                (spritewidth * 2) - 1, (spriteheight * 3) - 1);
        rectArray[8] = new Rect(spritewidth * 2, spriteheight * 2,
                (spritewidth * 3) - 1, (spriteheight * 3) - 1);

    }

    /**
     * Sixteen home cells with the same one-pixel trim; with 120 × 180 cells the last one,
     * rectArray[15], is (360, 540, 479, 719). draw calls this at the start of every frame, which
     * undoes the moved rectangle from the previous drag frame.
     */
    public void updateDest16() {

        // row 1
        rectArray[0] = new Rect(spritewidth * 0, spriteheight * 0,
                (spritewidth * 1) - 1, (spriteheight * 1) - 1);
        rectArray[1] = new Rect(spritewidth * 1, spriteheight * 0,
                (spritewidth * 2) - 1, (spriteheight * 1) - 1);
        rectArray[2] = new Rect(spritewidth * 2, spriteheight * 0,
                (spritewidth * 3) - 1, (spriteheight * 1) - 1);
        rectArray[3] = new Rect(spritewidth * 3, spriteheight * 0,
                (spritewidth * 4) - 1, (spriteheight * 1) - 1);

        // row 2
        rectArray[4] = new Rect(spritewidth * 0, spriteheight * 1,
                (spritewidth * 1) - 1, (spriteheight * 2) - 1);
        rectArray[5] = new Rect(spritewidth * 1, spriteheight * 1,
                (spritewidth * 2) - 1, (spriteheight * 2) - 1);
        rectArray[6] = new Rect(spritewidth * 2, spriteheight * 1,
                (spritewidth * 3) - 1, (spriteheight * 2) - 1);
        rectArray[7] = new Rect(spritewidth * 3, spriteheight * 1,
                (spritewidth * 4) - 1, (spriteheight * 2) - 1);

        // row 3
        rectArray[8] = new Rect(spritewidth * 0, spriteheight * 2,
                (spritewidth * 1) - 1, (spriteheight * 3) - 1);
        rectArray[9] = new Rect(spritewidth * 1, spriteheight * 2,
                (spritewidth * 2) - 1, (spriteheight * 3) - 1);
        rectArray[10] = new Rect(spritewidth * 2, spriteheight * 2,
                (spritewidth * 3) - 1, (spriteheight * 3) - 1);
        rectArray[11] = new Rect(spritewidth * 3, spriteheight * 2,
                (spritewidth * 4) - 1, (spriteheight * 3) - 1);

        // row 4
        rectArray[12] = new Rect(spritewidth * 0, spriteheight * 3,
                (spritewidth * 1) - 1, (spriteheight * 4) - 1);
        rectArray[13] = new Rect(spritewidth * 1, spriteheight * 3,
                (spritewidth * 2) - 1, (spriteheight * 4) - 1);
        rectArray[14] = new Rect(spritewidth * 2, spriteheight * 3,
                (spritewidth * 3) - 1, (spriteheight * 4) - 1);
        rectArray[15] = new Rect(spritewidth * 3, spriteheight * 3,
                (spritewidth * 4) - 1, (spriteheight * 4) - 1);

    }

    /**
     * Twenty-five home cells. For 96 × 144 cells, rectArray[24] is (384, 576, 479, 719), so on a
     * 480 × 720 view the grid stops one pixel short of both far edges.
     */
    public void updateDest25() {

        // row 1
        rectArray[0] = new Rect(spritewidth * 0, spriteheight * 0,
                (spritewidth * 1) - 1, (spriteheight * 1) - 1);
        rectArray[1] = new Rect(spritewidth * 1, spriteheight * 0,
                (spritewidth * 2) - 1, (spriteheight * 1) - 1);
        rectArray[2] = new Rect(spritewidth * 2, spriteheight * 0,
                (spritewidth * 3) - 1, (spriteheight * 1) - 1);
        rectArray[3] = new Rect(spritewidth * 3, spriteheight * 0,
                (spritewidth * 4) - 1, (spriteheight * 1) - 1);
        rectArray[4] = new Rect(spritewidth * 4, spriteheight * 0,
                (spritewidth * 5) - 1, (spriteheight * 1) - 1);

        // row 2
        rectArray[5] = new Rect(spritewidth * 0, spriteheight * 1,
                (spritewidth * 1) - 1, (spriteheight * 2) - 1);
        rectArray[6] = new Rect(spritewidth * 1, spriteheight * 1,
                (spritewidth * 2) - 1, (spriteheight * 2) - 1);
        rectArray[7] = new Rect(spritewidth * 2, spriteheight * 1,
                (spritewidth * 3) - 1, (spriteheight * 2) - 1);
        rectArray[8] = new Rect(spritewidth * 3, spriteheight * 1,
                (spritewidth * 4) - 1, (spriteheight * 2) - 1);
        rectArray[9] = new Rect(spritewidth * 4, spriteheight * 1,
                (spritewidth * 5) - 1, (spriteheight * 2) - 1);

        // row 3
        rectArray[10] = new Rect(spritewidth * 0, spriteheight * 2,
                (spritewidth * 1) - 1, (spriteheight * 3) - 1);
        rectArray[11] = new Rect(spritewidth * 1, spriteheight * 2,
                (spritewidth * 2) - 1, (spriteheight * 3) - 1);
        rectArray[12] = new Rect(spritewidth * 2, spriteheight * 2,
                (spritewidth * 3) - 1, (spriteheight * 3) - 1);
        rectArray[13] = new Rect(spritewidth * 3, spriteheight * 2,
                (spritewidth * 4) - 1, (spriteheight * 3) - 1);
        rectArray[14] = new Rect(spritewidth * 4, spriteheight * 2,
                (spritewidth * 5) - 1, (spriteheight * 3) - 1);

        // row 4
        rectArray[15] = new Rect(spritewidth * 0, spriteheight * 3,
                (spritewidth * 1) - 1, (spriteheight * 4) - 1);
        rectArray[16] = new Rect(spritewidth * 1, spriteheight * 3,
                (spritewidth * 2) - 1, (spriteheight * 4) - 1);
        rectArray[17] = new Rect(spritewidth * 2, spriteheight * 3,
                (spritewidth * 3) - 1, (spriteheight * 4) - 1);
        rectArray[18] = new Rect(spritewidth * 3, spriteheight * 3,
                (spritewidth * 4) - 1, (spriteheight * 4) - 1);
        rectArray[19] = new Rect(spritewidth * 4, spriteheight * 3,
                (spritewidth * 5) - 1, (spriteheight * 4) - 1);

        // row 5
        rectArray[20] = new Rect(spritewidth * 0, spriteheight * 4,
                (spritewidth * 1) - 1, (spriteheight * 5) - 1);
        rectArray[21] = new Rect(spritewidth * 1, spriteheight * 4,
                (spritewidth * 2) - 1, (spriteheight * 5) - 1);
        rectArray[22] = new Rect(spritewidth * 2, spriteheight * 4,
                (spritewidth * 3) - 1, (spriteheight * 5) - 1);
        rectArray[23] = new Rect(spritewidth * 3, spriteheight * 4,
                (spritewidth * 4) - 1, (spriteheight * 5) - 1);
        rectArray[24] = new Rect(spritewidth * 4, spriteheight * 4,
                (spritewidth * 5) - 1, (spriteheight * 5) - 1);

    }

    // fills random_array with a random permutation of 0..8
    public void settingDestinationArray09() {

        // Works by rejection. Each slot draws a number from 0–8 and keeps it only if no earlier
        // slot holds it; otherwise the loop retries the same slot. Later slots reject more often:
        // filling all nine takes about 9 × (1 + 1/2 + … + 1/9) ≈ 25 draws on average, with no
        // fixed upper bound.
        for (int i = 0; i < 9; i++) {

            randNumber = rand.nextInt(9);
            // Every draw is printed, accepted or not, so the log also shows the rejections.
            System.out.println("randNumber  " + randNumber);
            if (correctRandNumber(randNumber, i)) {

                random_array[i] = randNumber;

            } else {

                // Undoes the loop's increment so the next pass refills slot i. The bound is fixed,
                // so only accepted numbers move the loop toward 9.
                i--;

            }

        }

        // Debug dump of the finished arrangement.
        for (int j = 0; j < random_array.length; j++) {

            System.out.println("temp_array  " + random_array[j]);

        }

    }

    /**
     * Same rejection shuffle for 16 slots. The expected number of draws is about 16 × (1 + 1/2 + …
     * + 1/16) ≈ 54.
     */
    public void settingDestinationArray16() {

        for (int i = 0; i < 16; i++) {

            randNumber = rand.nextInt(16);

            System.out.println("randNumber  " + randNumber);
            if (correctRandNumber(randNumber, i)) {

                random_array[i] = randNumber;

            } else {

                i--;

            }

        }

        for (int j = 0; j < random_array.length; j++) {

            System.out.println("temp_array  " + random_array[j]);

        }

    }

    /**
     * 25 slots need about 25 × (1 + 1/2 + … + 1/25) ≈ 95 draws on average. The last slot alone
     * averages 25 draws, since only one value in 25 is still free.
     */
    public void settingDestinationArray25() {

        for (int i = 0; i < 25; i++) {

            randNumber = rand.nextInt(25);
            System.out.println("randNumber  " + randNumber);
            if (correctRandNumber(randNumber, i)) {

                random_array[i] = randNumber;

            } else {

                i--;

            }

        }

        for (int j = 0; j < random_array.length; j++) {

            System.out.println("temp_array  " + random_array[j]);

        }

    }

    // to find correct rand number for the array
    public boolean correctRandNumber(int randNum, int j) {
        // Returns true when randNum is not among the first j entries. Only entries before j are
        // checked, so the zeros left in later slots by the allocation cannot cause a rejection.
        // With slots {3, 7} filled and j = 2, a draw of 7 gives false and 5 gives true.
        boolean numberIsThere = true;

        // With j = 0 there is nothing to compare against, so the first draw is always accepted;
        // the else branch only restates the initial true.
        if (j != 0) {
            for (int i = 0; i < j; i++) {

                if (random_array[i] == randNum) {

                    numberIsThere = false;
                    break;

                }

            }
        } else {

            numberIsThere = true;

        }

        return numberIsThere;

    }

    // finds the grid cell under the initial touch point
    public void initialFrameIndex09() {

        // Tests the nine cells in row-major order. Columns are half-open (left edge in, right edge
        // out) but rows are closed at both ends, so a touch exactly on a row boundary such as y =
        // 240 goes to the upper row, whose test comes first. A touch beyond the last whole cell,
        // such as x = 480.5 on a 481-pixel view with 160-pixel cells, matches nothing and leaves
        // srcPos unchanged.
        if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 0;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 1;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 2;

        } else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            // Cell 3 starts the second row: the column bounds return to the first column while the
            // row bounds move down one cell height.
            srcPos = 3;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 4;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 5;

        } else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 6;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 7;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            // Cell 8's closed row range includes y = 3·spriteheight, the bottom edge of the grid.
            srcPos = 8;

        }

    }

    // finds the neighbouring cell where the drag ended and swaps the two pieces
    public void finalFrameIndex09() {
        // a touch outside every cell leaves the piece in its place
        destPos = srcPos;

        // Repeats the cell test on the touch-down point to find the source, then tests only the
        // cells touching it, diagonals included. The lift point must fall inside one of them, or
        // destPos becomes the source cell. Down at (250, 500) in cell 7 and up at (400, 300) in
        // cell 5 gives destPos 5. Up at (50, 100) in cell 0, which does not touch cell 7, gives
        // destPos 7.
        if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            // Corner cell 0 has only three neighbours: 1 to the right, 3 below and 4 diagonally.
            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            } else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 3;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 4;

            } else {

                // Any lift point outside those three, including back on cell 0, maps to 0, so the
                // swap below leaves the board unchanged.
                destPos = 0;
            }

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            // Top-edge cell 1 has five neighbours: 0 and 2 beside it, and 3, 4 and 5 below.
            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 0;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 2;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 3;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 4;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            } else {

                destPos = 1;
            }

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            // The first two branches rely on initialFrameIndex09 having set srcPos on touch down.
            // From here on each branch also sets it again from the same point, which yields the
            // same value.
            srcPos = 2;

            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 4;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            } else {

                destPos = 2;
            }

        } else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            // Debug output naming the source and destination cells; printing has no effect on the
            // board.
            System.out.println("03");

            srcPos = 3;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                System.out.println("10");

                destPos = 0;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                System.out.println("11");

                destPos = 1;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                System.out.println("14");

                destPos = 4;

            } else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                System.out.println("16");

                destPos = 6;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                System.out.println("17");

                destPos = 7;

            } else {

                destPos = 3;
            }

        }

        else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            System.out.println("04");

            // Centre cell 4 touches all eight other cells, so every lift point inside the grid
            // produces a swap unless it is on cell 4 itself.
            srcPos = 4;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                System.out.println("10");

                destPos = 0;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                System.out.println("11");

                destPos = 1;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                System.out.println("12");

                destPos = 2;

            } else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                System.out.println("13");

                destPos = 3;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                System.out.println("15");

                destPos = 5;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                System.out.println("16");

                destPos = 6;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                System.out.println("17");

                destPos = 7;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                System.out.println("18");

                destPos = 8;

            } else {

                destPos = 4;

            }

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            System.out.println("05");

            srcPos = 5;

            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                System.out.println("11");

                destPos = 1;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                System.out.println("12");

                destPos = 2;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {
                System.out.println("14");
                destPos = 4;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {
                System.out.println("17");
                destPos = 7;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {
                System.out.println("18");
                destPos = 8;

            }

            else {
                destPos = 5;

            }

        }

        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            System.out.println("06");

            srcPos = 6;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                System.out.println("13");

                destPos = 3;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {
                System.out.println("14");
                destPos = 4;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {
                System.out.println("17");
                destPos = 7;

            } else {
                destPos = 6;

            }
        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            System.out.println("07");

            srcPos = 7;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                System.out.println("13");

                destPos = 3;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {
                System.out.println("14");
                destPos = 4;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {
                System.out.println("15");
                destPos = 5;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {
                System.out.println("16");
                destPos = 6;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {
                System.out.println("18");
                destPos = 8;

            } else {

                destPos = 7;

            }

        }

        else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            // Corner cell 8's neighbours are 4, 5 and 7.
            srcPos = 8;
            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 4;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 7;

            }

            else {

                // Outside 4, 5 and 7, cell 8 keeps its own number, so the swap changes nothing.
                destPos = 8;
            }

        }

        // random_array maps pieces to cells, so the swap first finds which piece sits in cell
        // srcPos and which sits in cell destPos. Both searches start at zero; since the array
        // holds each cell number once, each finds exactly one index.
        int swap1 = 0;
        int swap2 = 0;

        for (int j = 0; j < random_array.length; j++) {

            if (random_array[j] == srcPos) {

                swap1 = j;
                break;
            }
        }
        for (int k = 0; k < random_array.length; k++) {

            if (random_array[k] == destPos) {

                swap2 = k;
                break;
            }

        }
        // Exchanging the two cells moves the dragged piece into destPos and the displaced piece
        // into srcPos. With random_array {4, 7, 2, 0, 5, 1, 8, 3, 6}, srcPos 7 and destPos 5, the
        // searches give 1 and 4, and the array becomes {4, 5, 2, 0, 7, 1, 8, 3, 6}. When destPos
        // equals srcPos, both searches return the same index and nothing changes.
        int temp1 = random_array[swap1];
        int temp2 = random_array[swap2];

        random_array[swap1] = temp2;
        random_array[swap2] = temp1;

    }

    /**
     * Four-column version of the same row-major test, with the same boundary rules. On a
     * 722-pixel-tall view each row is 180 pixels, so y = 721 lies below the fourth row and leaves
     * srcPos unchanged, while y = 180 belongs to row 0.
     */
    public void initialFrameIndex16() {
        if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 0;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 1;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 2;

        } else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 3;

        } else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            // Cell 4 opens the second row of four.
            srcPos = 4;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 5;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 6;

        } else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 7;

        }

        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 8;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 9;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 10;

        } else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 11;

        }

        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 12;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 13;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 14;

        } else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 15;

        }

    }

    /**
     * Same neighbour search on the four-by-four grid; here every branch sets srcPos itself. Corner
     * cells have three neighbours, edge cells five, and the four inner cells 5, 6, 9 and 10 have
     * eight.
     */
    public void finalFrameIndex16() {
        // a touch outside every cell leaves the piece in its place
        destPos = srcPos;

        if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            // Cell 0's candidates are 1, 4 and 5; anything else falls through to the final else.
            srcPos = 0;
            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            } else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 4;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            }

            else {
                // Falling back to the source cell makes the swap a no-op, rather than leaving
                // destPos from an earlier gesture.
                destPos = 0;

            }

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 1;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 0;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 2;

            } else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 4;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            } else {
                destPos = 1;
            }

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 2;

            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 3;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            } else {
                destPos = 2;

            }

        } else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 3;

            if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 2;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            } else {

                destPos = 3;
            }

        }

        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 4;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 0;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 8;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 9;

            }

            else {

                destPos = 4;

            }

        }

        else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            // Inner cell 5 touches 0, 1, 2, 4, 6, 8, 9 and 10. With 120 × 180 cells, lifting at
            // (300, 400) is column 2, row 2, which is cell 10, a diagonal neighbour, so destPos
            // becomes 10.
            srcPos = 5;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 0;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 2;

            } else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {
                destPos = 4;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {
                destPos = 6;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {
                destPos = 8;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {
                destPos = 9;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {
                destPos = 10;

            } else {

                // Fallback for lifts on cell 5 itself or on cells two or more steps away, such as
                // 7 or 15.
                destPos = 5;

            }
        }

        else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 6;

            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 2;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 3;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 9;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            }

            else {

                destPos = 6;

            }

        } else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 7;

            if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 2;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 3;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            }

            else {

                destPos = 7;

            }

        }

        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            // Cell 8 is on the left edge, so it has nothing to its left and only 4, 5, 9, 12 and
            // 13 qualify.
            srcPos = 8;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 4;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 9;

            } else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 12;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 13;

            } else {

                destPos = 8;

            }
        }

        else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 9;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 4;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            } else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 8;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 12;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 13;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 14;

            }

            else {

                destPos = 9;

            }
        }

        else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 10;

            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 9;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 13;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 14;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 15;

            }

            else {

                destPos = 10;

            }

        }

        else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 11;

            if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 14;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 15;

            }

            else {

                destPos = 11;

            }

        }

        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 12;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 8;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 9;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 13;

            }

            else {

                // A lift away from 8, 9 and 13 leaves cell 12 as its own destination.
                destPos = 12;

            }

        }

        else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 13;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 8;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 9;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 12;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 14;

            }

            else {
                destPos = 13;
            }

        }

        else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 14;

            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 9;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 13;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 15;

            }

            else {

                destPos = 14;
            }

        }

        else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            // Bottom-right corner 15 can only swap with 10, 11 or 14.
            srcPos = 15;

            if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            }

            // row3
            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 14;

            }

            else {

                destPos = 15;
            }
        }

        // Same piece lookup and exchange as the three-by-three version, over sixteen entries.
        int swap1 = 0;
        int swap2 = 0;

        for (int j = 0; j < random_array.length; j++) {

            if (random_array[j] == srcPos) {

                swap1 = j;
                break;
            }
        }
        for (int k = 0; k < random_array.length; k++) {

            if (random_array[k] == destPos) {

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
     * Five-column row-major test with the same half-open columns and closed rows. With 96-pixel
     * columns on a 482-pixel-wide view, x = 481 lies past the fifth column and leaves srcPos
     * unchanged.
     */
    public void initialFrameIndex25() {

        if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 0;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 1;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 2;

        } else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 3;

        } else if (initialX >= spritewidth * 4 && initialX < spritewidth * 5
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 4;

        }

        // row2
        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 5;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 6;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 7;

        } else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 8;

        } else if (initialX >= spritewidth * 4 && initialX < spritewidth * 5
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 9;

        }

        // row3
        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 10;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 11;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 12;

        } else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 13;

        } else if (initialX >= spritewidth * 4 && initialX < spritewidth * 5
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 14;

        }

        // row4
        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 15;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 16;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 17;

        } else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 18;

        } else if (initialX >= spritewidth * 4 && initialX < spritewidth * 5
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 19;

        }

        // row5
        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 4 && initialY <= spriteheight * 5) {

            srcPos = 20;

        } else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 4 && initialY <= spriteheight * 5) {

            srcPos = 21;

        } else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 4 && initialY <= spriteheight * 5) {

            srcPos = 22;

        } else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 4 && initialY <= spriteheight * 5) {

            srcPos = 23;

        } else if (initialX >= spritewidth * 4 && initialX < spritewidth * 5
                && initialY >= spriteheight * 4 && initialY <= spriteheight * 5) {

            srcPos = 24;

        }

    }

    /**
     * Neighbour search for the five-by-five grid: four corners with three candidates, twelve edge
     * cells with five, and nine inner cells with eight. The lift point takes the first candidate
     * whose box, closed in rows and half-open in columns, contains it.
     */
    public void finalFrameIndex25() {
        // a touch outside every cell leaves the piece in its place
        destPos = srcPos;

        // srcPos =0
        if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            // Cell 0's candidates are 1, 5 and 6.
            srcPos = 0;

            // row1
            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            }

            // row2
            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            }

            else {

                destPos = 0;
            }

        }

        // srcPos = 1
        else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 1;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 0;

            }

            // row1
            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 2;

            } else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            }

            // row 2
            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            }

            else {

                destPos = 1;
            }

        }

        // srcPos = 2
        else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 2;

            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            }

            // row1
            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 3;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 8;

            } else {
                destPos = 2;

            }
        }

        // srcPos = 3
        else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 3;

            if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 2;

            }

            // row1
            else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 4;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            }

            // row 2
            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 8;

            }

            else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 9;

            }

            else {

                destPos = 3;
            }

        }

        // srcPos = 4
        else if (initialX >= spritewidth * 4 && initialX < spritewidth * 5
                && initialY >= spriteheight * 0 && initialY <= spriteheight * 1) {

            srcPos = 4;

            if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 3;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 8;

            } else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 9;

            } else {

                destPos = 4;
            }

        }

        // srcPos = 5
        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 5;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 0;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            }

            else {

                destPos = 5;

            }

        }

        // srcPos = 6
        else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            // Inner cell 6 checks 0, 1, 2, 5, 7, 10, 11 and 12.
            srcPos = 6;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 0;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 2;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 12;

            }

            else {

                destPos = 6;

            }
        }

        // srcpos = 7
        else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 7;
            // Debug output of the lift point, printed only for cell 7; it does not affect the
            // choice.
            System.out.println("finalX for 7th frame  " + finalX);
            System.out.println("finalY for 7th frame  " + finalY);

            // row1
            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 1;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 2;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 3;

            }

            // row 2
            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 8;

            }

            // row3
            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 12;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 13;

            }

            else {

                destPos = 7;
            }

        }

        // srcPos = 8
        else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 8;

            if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 2;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 3;

            } else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 4;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            }

            else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 9;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 12;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 13;

            } else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 14;

            }

            else {
                destPos = 8;
            }

        }

        // srcPos = 9
        else if (initialX >= spritewidth * 4 && initialX < spritewidth * 5
                && initialY >= spriteheight * 1 && initialY <= spriteheight * 2) {

            srcPos = 9;

            if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 3;

            }

            else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 0 && finalY <= spriteheight * 1) {

                destPos = 4;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 8;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 13;

            } else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 14;

            }

            else {

                destPos = 9;

            }
        }

        // srcPos = 10
        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 10;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 15;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 16;

            }

            else {

                destPos = 10;
            }

        }

        // srcPos = 11
        else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 11;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 5;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 12;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 15;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 16;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 17;

            }

            else {

                destPos = 11;

            }

        }

        // srcPos = 12
        else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            // Centre cell 12 touches 6, 7, 8, 11, 13, 16, 17 and 18. With 96 × 144 cells, lifting
            // at (200, 500) is column 2, row 3, so destPos becomes 17.
            srcPos = 12;

            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 6;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 8;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 13;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 16;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 17;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 18;

            }

            else {

                destPos = 12;
            }

        }

        // srcPos = 13
        else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 13;

            if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 7;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 8;

            }

            else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 9;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 12;

            }

            else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {
                destPos = 14;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 17;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 18;

            } else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 19;

            }

            else {

                destPos = 13;

            }
        }

        // srcPos = 14
        else if (initialX >= spritewidth * 4 && initialX < spritewidth * 5
                && initialY >= spriteheight * 2 && initialY <= spriteheight * 3) {

            srcPos = 14;

            if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 8;

            } else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 1 && finalY <= spriteheight * 2) {

                destPos = 9;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 13;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 18;

            } else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 19;

            }

            else {

                destPos = 14;
            }

        }

        // srcPos = 15

        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 15;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 16;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 20;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 21;

            }

            else {

                destPos = 15;
            }

        }

        // srcpos = 16
        else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 16;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 10;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 12;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 15;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {
                destPos = 17;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {
                destPos = 20;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {
                // Debug print only.
                System.out.println("111");
                destPos = 21;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {
                destPos = 22;
            }

            else {

                destPos = 16;

            }
        }

        // srcPos = 17
        else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 17;

            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 11;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 12;

            }

            // row3
            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 13;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 16;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 18;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 21;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 22;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {
                destPos = 23;

            }

            else {
                destPos = 17;
            }

        }

        // srcpos = 18
        else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 18;

            if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 12;

            }

            // row3
            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 13;

            }

            else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 14;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 17;

            }

            else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 19;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 22;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 23;

            }

            else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 24;

            }

            else {

                destPos = 18;
            }
        }

        // srcPos = 19
        else if (initialX >= spritewidth * 4 && initialX < spritewidth * 5
                && initialY >= spriteheight * 3 && initialY <= spriteheight * 4) {

            srcPos = 19;

            // row3
            if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 13;

            } else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 2 && finalY <= spriteheight * 3) {

                destPos = 14;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 18;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 23;

            } else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 24;

            }

            else {

                destPos = 19;

            }

        }

        // srcpos = 20
        else if (initialX >= spritewidth * 0 && initialX < spritewidth * 1
                && initialY >= spriteheight * 4 && initialY <= spriteheight * 5) {

            srcPos = 20;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 15;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 16;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 21;

            }

            else {

                // Bottom-left corner 20 accepts only 15, 16 or 21; any other lift returns 20.
                destPos = 20;

            }

        }

        // srcPos = 21
        else if (initialX >= spritewidth * 1 && initialX < spritewidth * 2
                && initialY >= spriteheight * 4 && initialY <= spriteheight * 5) {

            srcPos = 21;

            if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 15;

            } else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 16;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 17;

            }

            else if (finalX >= spritewidth * 0 && finalX < spritewidth * 1
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 20;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 22;

            }

            else {

                destPos = 21;

            }

        }

        // srcpos = 22
        else if (initialX >= spritewidth * 2 && initialX < spritewidth * 3
                && initialY >= spriteheight * 4 && initialY <= spriteheight * 5) {

            srcPos = 22;

            if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 16;

            } else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 17;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 18;

            }

            else if (finalX >= spritewidth * 1 && finalX < spritewidth * 2
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 21;

            } else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 23;

            }

            else {

                destPos = 22;

            }

        }

        // srcPos = 23
        else if (initialX >= spritewidth * 3 && initialX < spritewidth * 4
                && initialY >= spriteheight * 4 && initialY <= spriteheight * 5) {

            srcPos = 23;

            if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 17;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 18;

            }

            // row4
            else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 19;

            }

            else if (finalX >= spritewidth * 2 && finalX < spritewidth * 3
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 22;

            } else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 24;

            }

            else {

                destPos = 23;

            }

        }

        // srcPos = 24
        else if (initialX >= spritewidth * 4 && initialX < spritewidth * 5
                && initialY >= spriteheight * 4 && initialY <= spriteheight * 5) {

            // Bottom-right corner 24 can swap only with 18, 19 or 23.
            srcPos = 24;

            if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 18;

            }

            else if (finalX >= spritewidth * 4 && finalX < spritewidth * 5
                    && finalY >= spriteheight * 3 && finalY <= spriteheight * 4) {

                destPos = 19;

            }

            else if (finalX >= spritewidth * 3 && finalX < spritewidth * 4
                    && finalY >= spriteheight * 4 && finalY <= spriteheight * 5) {

                destPos = 23;

            }

            else {

                destPos = 24;

            }

        }

        // Same lookup and exchange across all twenty-five entries. On a solved board, swapping two
        // neighbours moves both pieces off their home cells.
        int swap1 = 0;
        int swap2 = 0;

        for (int j = 0; j < random_array.length; j++) {

            if (random_array[j] == srcPos) {

                swap1 = j;
                break;
            }
        }
        for (int k = 0; k < random_array.length; k++) {

            if (random_array[k] == destPos) {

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
     * Scans random_array for the piece whose cell is srcPos. With {4, 7, 2, 0, 5, 1, 8, 3, 6} and
     * srcPos 7, it sets posForFirstDraw to 1.
     */
    public void findPositionForFirstDraw() {

        for (int i = 0; i < random_array.length; i++) {

            if (random_array[i] == srcPos) {
                // Overwrites on each match without stopping; since each cell number appears once,
                // only one index can match.
                posForFirstDraw = i;
            }
        }

    }

    /**
     * Overrides View.draw(Canvas) without calling the superclass, so it is all of this view's
     * painting. The arrays it uses come from onSizeChanged, which runs during layout before the
     * first draw. Each grid size has a block with the same steps: reset the cell rects, then
     * either paint the drag or paint the resting board and check for a solution.
     */
    public void draw(Canvas canvas) {
        if (pieces_of_mage == 9) {

            // Identity arrangement used as the solved pattern, piece i in cell i, rebuilt on every
            // frame.
            int[] temp_array1 = new int[9];

            temp_array1[0] = 0;
            temp_array1[1] = 1;
            temp_array1[2] = 2;
            temp_array1[3] = 3;
            temp_array1[4] = 4;
            temp_array1[5] = 5;
            temp_array1[6] = 6;
            temp_array1[7] = 7;
            temp_array1[8] = 8;

            // Resets every cell rectangle to its home position, so only the current drag shows as
            // moved.
            updateDest09();

            // While dragging, the solution check is skipped and ismatached keeps its last value.
            if (status == START_DRAGGING) {

                for (int i = 0; i < 9; i++) {

                    // Rebuilds the same rectangle on each pass, since srcPos, the finger fields
                    // and the offset do not change during the loop.
                    Movehandling09();

                    // Piece i is cut from sourceRect[i] and scaled into the rectangle of the cell
                    // it occupies. The piece in cell srcPos is painted at the finger here, but
                    // pieces later in the loop may cover it.
                    canvas.drawBitmap(mainImage, sourceRect[i],
                            rectArray[random_array[i]], pnt);
                }

                // draw the piece at the touched position once more
                findPositionForFirstDraw();
                // Drawn after the loop so it covers any later-drawn piece that overlaps the finger
                // position; without this pass the dragged piece could vanish beneath a
                // higher-numbered one.
                canvas.drawBitmap(mainImage, sourceRect[posForFirstDraw],
                        rectArray[random_array[posForFirstDraw]], pnt);

            }

            else {
                // normal action
                for (int i = 0; i < 9; i++) {

                    // Resting board: each piece scaled into its trimmed home-grid cell.
                    canvas.drawBitmap(mainImage, sourceRect[i],
                            rectArray[random_array[i]], pnt);

                    // checks whether every piece is in its own place
                    for (int j = 0; j < 9; j++) {
                        // Stops at the first piece out of place, so ismatached ends true only if
                        // all nine match. The check repeats on every outer pass but always gives
                        // the same answer, because the array does not change during a draw.
                        if (random_array[j] != temp_array1[j]) {
                            ismatached = false;
                            break;
                        } else {

                            ismatached = true;

                        }

                    }

                }

            }

        } else if (pieces_of_mage == 16) {

            // Solved pattern for sixteen pieces, rebuilt each frame.
            int[] temp_array1 = new int[16];

            temp_array1[0] = 0;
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

            // Puts all sixteen cell rectangles back at their home positions before deciding
            // whether a drag is shown.
            updateDest16();

            if (status == START_DRAGGING) {

                for (int i = 0; i < 16; i++) {

                    // Needs no four-column version: it uses only srcPos, destX, destY, the grip
                    // offset and the cell size.
                    Movehandling09();

                    canvas.drawBitmap(mainImage, sourceRect[i],
                            rectArray[random_array[i]], pnt);
                }
                // draw the piece at the touched position once more
                findPositionForFirstDraw();
                // posForFirstDraw indexes pieces, so sourceRect[posForFirstDraw] is the dragged
                // piece's picture and random_array[posForFirstDraw] equals srcPos, the cell whose
                // rect follows the finger.
                canvas.drawBitmap(mainImage, sourceRect[posForFirstDraw],
                        rectArray[random_array[posForFirstDraw]], pnt);

            }

            else {
                // normal action
                for (int i = 0; i < 16; i++) {

                    canvas.drawBitmap(mainImage, sourceRect[i],
                            rectArray[random_array[i]], pnt);

                    // checks whether every piece is in its own place
                    for (int j = 0; j < 16; j++) {
                        // Equivalent to asking whether random_array reads 0 to 15 in order.
                        if (random_array[j] != temp_array1[j]) {
                            ismatached = false;
                            break;
                        } else {

                            ismatached = true;

                        }

                    }

                }

            }

        } else if (pieces_of_mage == 25) {

            // Solved pattern for twenty-five pieces.
            int[] temp_array1 = new int[25];

            temp_array1[0] = 0;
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

            // Home positions for all twenty-five cells, recomputed from the current cell size.
            updateDest25();

            if (status == START_DRAGGING) {

                for (int i = 0; i < 25; i++) {

                    // With 96 × 144 cells, the drag rectangle is a 96 × 144 box whose corner sits
                    // at the finger minus the grip offset.
                    Movehandling09();

                    canvas.drawBitmap(mainImage, sourceRect[i],
                            rectArray[random_array[i]], pnt);
                }
                // draw the piece at the touched position once more
                findPositionForFirstDraw();
                // Painted last because with twenty-five pieces up to 24 others may be drawn over
                // the dragged one during the loop.
                canvas.drawBitmap(mainImage, sourceRect[posForFirstDraw],
                        rectArray[random_array[posForFirstDraw]], pnt);

            }

            else {
                // normal action
                for (int i = 0; i < 25; i++) {

                    canvas.drawBitmap(mainImage, sourceRect[i],
                            rectArray[random_array[i]], pnt);

                    // checks whether every piece is in its own place
                    for (int j = 0; j < 25; j++) {
                        // Twenty-five-entry identity check; a single misplaced piece leaves
                        // ismatached false.
                        if (random_array[j] != temp_array1[j]) {
                            ismatached = false;
                            break;
                        } else {

                            ismatached = true;

                        }

                    }

                }

            }

        }

    }

}
