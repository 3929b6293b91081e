/*
 * Represents one map obstacle. It takes its bitmap from the GameView according to its type, takes
 * its size from that bitmap, and draws itself only while it overlaps the screen. Each logic call
 * hands control to the current ObstacleState, which returns the state to use next. The normal
 * state animates the rongyan frames and switches to the destroy state once a destroyable obstacle
 * has lost collision. toBeAttack triggers that switch, and the destroy frames end with islive set
 * to false.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

public class Obstacle {
    public static final int TYPE_TIZI = 15;
    public static final int TYPE_rongyan = 16;
    public static final int TYPE_01 = 1;
    public static final int TYPE_02 = 2;
    public static final int TYPE_03 = 3;
    public static final int TYPE_04 = 4;
    public static final int TYPE_05 = 5;
    public static final int TYPE_06 = 6;
    public static final int TYPE_07 = 7;
    public static final int TYPE_08 = 8;
    public static final int TYPE_09 = 9;
    public static final int TYPE_10 = 10;

    public int type;
    public Bitmap bmp;
    public Bitmap[] bmpzu_destroy;
    
    public Bitmap[] bmp_rongyan;
    public int bmpRongyanIndex = 0;
    
    public float weizhix, weizhiy;
    public float heigth, width;
    public int HP;
    public boolean islive = true;
    public boolean isCollsion = true;
    public boolean isableDestroy = false;

    public GameView gameView;

    public int bmpIndex = 0;

    public ObstacleState state;

    /**
     * Grid constructor: x and y are cell indices multiplied by this obstacle's own bitmap size, so
     * init must run first. A 40 px wide bitmap at x = 3 lands at 120.
     */
    public Obstacle(GameView gameView, int x, int y, int type) {
        this.gameView = gameView;
        this.type = type;
        init();
        this.weizhix = x * width;
        this.weizhiy = y * heigth;
    }

    /**
     * Pixel constructor: x and y are used directly as the top-left corner.
     */
    public Obstacle(GameView gameView, float x, float y, int type) {
        this.gameView = gameView;
        this.type = type;
        init();
        this.weizhix = x;
        this.weizhiy = y;
    }

    /**
     * type must match one of the cases; otherwise bmp stays null and getWidth below throws. Only
     * TYPE_10 is made destroyable.
     */
    public void init() {
        switch (type) {
            case TYPE_01:
                bmp = gameView.bmp_obstacle_01;
                break;
            case TYPE_02:
                bmp = gameView.bmp_obstacle_02;
                break;
            case TYPE_03:
                bmp = gameView.bmp_obstacle_03;
                break;
            case TYPE_04:
                bmp = gameView.bmp_obstacle_04;
                break;
            case TYPE_05:
                bmp = gameView.bmp_obstacle_05;
                break;
            case TYPE_06:
                bmp = gameView.bmp_obstacle_06;
                break;
            case TYPE_07:
                bmp = gameView.bmp_obstacle_07;
                break;
            case TYPE_08:
                bmp = gameView.bmp_obstacle_08;
                break;
            case TYPE_09:
                bmp = gameView.bmp_obstacle_09;
                break;
            case TYPE_10:
                bmp = gameView.bmp_obstacle_10;
                isableDestroy = true;
                break;
            case TYPE_TIZI:
                bmp = gameView.bmp_obstacle_tizi;
                break;
            case TYPE_rongyan:
                // Lava uses a frame array, and frame 0 is shown until the normal state starts
                // cycling.
                bmp_rongyan = gameView.bmp_obstacle_rongyan;
                bmp = bmp_rongyan[0];
                break;
        }
        bmpzu_destroy = gameView.bmp_obstacle_destroy;

        width = bmp.getWidth();
        heigth = bmp.getHeight();
        state = new ObstacleStateNormal(this);
    }

    public void myDraw(Canvas canvas, Paint paint) {
        if(isInScreen()) {
            canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
        }
    }

    public void logic() {
        //状态机
        state = state.toNextState();
    }

    /**
     * Only destroyable obstacles react. Clearing isCollsion makes the normal state switch to the
     * destroy animation on the next logic call.
     */
    public void toBeAttack() {
        if (isableDestroy) {
            isCollsion = false;
        }
    }
    
    public boolean isInScreen() {
        // True when the bitmap rectangle overlaps the screen at all, edges included, so a 40 px
        // obstacle at x = -40 still counts.
        if((weizhix + width >= 0 && weizhix <= MainActivity.screenW) 
            && (weizhiy + heigth >= 0 && weizhiy <= MainActivity.screenH)) {
            return true;
        }
        return false;
    }
}
