/*
 * Runs a five-step in-game tutorial. It loads the hint artwork and places a centred hint panel
 * with a confirm button, then draws the current step's panel plus a sliding arrow (step 1) or a
 * blinking bar (step 2). logic() runs each tick: it moves the arrow, holds the game in state 5
 * while a panel is pending, and advances steps 1, 3 and 4 when the player's gem count, ladder
 * count or the props list change. The touch handler reads the button rectangle, currentIndex and
 * isDraw to dismiss panels, and only it advances step 2.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.content.LoadImage;
import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;
import sr.yszc.R;

/**
 * 游戏中关于新手引导的类
 */

public class GameViewNewPlayer {
    public GameView gameView;

    /**
     * loadRes() must run before init(), because init() sizes the panel, button and arrow from the
     * bitmaps; gameView.player must already be set, since init() reads its position.
     */
    public GameViewNewPlayer(GameView gameView) {
        this.gameView = gameView;
        loadRes();
        init();
    }

    public Bitmap bmp_wenzi_background, bmp_wenzi_background_button, bmp_wenzi_01, bmp_wenzi_02,
            bmp_wenzi_03, bmp_wenzi_04, bmp_wenzi_05, bmp_jiantou, bmp_jindutiao;

    public float width_tishi, height_tishi;
    public float weizhix_tishi, weizhiy_tishi;
    public float width_button, height_button;
    public float weizhix_button, weizhiy_button;
    public float width_jiantou, height_jiantou;
    public float weizhix_jiantou, weizhiy_jiantou, weizhix_jiantou_qishi;

    /**
     * currentIndex is the tutorial step from 1 to 5; isDraw is true while that step's panel is
     * waiting to be dismissed.
     */
    public int currentIndex = 1, maxIndex = 5;
    public boolean isDraw = true;
    /**
     * flashSpeed counts down once per myDraw call in step 2, and jiantou_flashSpeed once per logic
     * tick; both restart from their Max values.
     */
    public int flashSpeed = 5, flashSpeedMax = 5;
    public int jiantou_flashSpeed = 5, jiantou_flashSpeedMax = 5;


    public void loadRes() {
        bmp_wenzi_background = LoadImage.createImageById(gameView.mainSurfaceView.mainActivity, R.drawable.xinshou_wenzi_background);
        bmp_wenzi_background_button = LoadImage.createImageById(gameView.mainSurfaceView.mainActivity, R.drawable.xinshou_button);
        bmp_wenzi_01 = LoadImage.createImageById(gameView.mainSurfaceView.mainActivity, R.drawable.xinshou_wenzi_01);
        bmp_wenzi_02 = LoadImage.createImageById(gameView.mainSurfaceView.mainActivity, R.drawable.xinshou_wenzi_02);
        bmp_wenzi_03 = LoadImage.createImageById(gameView.mainSurfaceView.mainActivity, R.drawable.xinshou_wenzi_3);
        bmp_wenzi_04 = LoadImage.createImageById(gameView.mainSurfaceView.mainActivity, R.drawable.xinshou_wenzi_04);
        bmp_wenzi_05 = LoadImage.createImageById(gameView.mainSurfaceView.mainActivity, R.drawable.xinshou_wenzi_05);
        bmp_jiantou = LoadImage.createImageById(gameView.mainSurfaceView.mainActivity, R.drawable.xinshou_jiantou);
        bmp_jindutiao = LoadImage.createImageById(gameView.mainSurfaceView.mainActivity, R.drawable.xinshou_baoshitiao);
    }

    public void init() {
        width_tishi = bmp_wenzi_background.getWidth();
        height_tishi = bmp_wenzi_background.getHeight();
        // Centres the panel: its top-left is half the screen minus half the bitmap size on each
        // axis.
        weizhix_tishi = MainActivity.screenW / 2.0f - width_tishi / 2;
        weizhiy_tishi = MainActivity.screenH / 2.0f - height_tishi / 2;
        width_button = bmp_wenzi_background_button.getWidth();
        height_button = bmp_wenzi_background_button.getHeight();
        // Puts the button centre at 194/238 of the panel width and 36/62 of its height, so on a
        // 238-pixel-wide panel the button centre is 194 pixels from the left edge.
        weizhix_button = weizhix_tishi + width_tishi * 194 / 238 - width_button / 2;
        weizhiy_button = weizhiy_tishi + height_tishi * 36 / 62 - height_button / 2;
        // The arrow starts three player widths right of the player, level with the player's top;
        // this is captured once and does not follow the player later.
        weizhix_jiantou_qishi = weizhix_jiantou = gameView.player.weizhiX + gameView.player.width * 3;
        weizhiy_jiantou = gameView.player.weizhiY;
        width_jiantou = bmp_jiantou.getWidth();
        height_jiantou = bmp_jiantou.getHeight();
    }

    public void myDraw(Canvas canvas, Paint paint) {
        switch (currentIndex) {
            case 1:
                if (isDraw) {
                    canvas.drawBitmap(bmp_wenzi_background, weizhix_tishi, weizhiy_tishi, paint);
                    canvas.drawBitmap(bmp_wenzi_01, weizhix_tishi, weizhiy_tishi, paint);
                    canvas.drawBitmap(bmp_wenzi_background_button, weizhix_button, weizhiy_button, paint);
                }
                // The arrow is drawn in step 1 even after the panel is dismissed.
                canvas.drawBitmap(bmp_jiantou, weizhix_jiantou, weizhiy_jiantou, paint);
                break;
            case 2:
                canvas.drawBitmap(bmp_wenzi_background, weizhix_tishi, weizhiy_tishi, paint);
                canvas.drawBitmap(bmp_wenzi_02, weizhix_tishi, weizhiy_tishi, paint);
                canvas.drawBitmap(bmp_wenzi_background_button, weizhix_button, weizhiy_button, paint);
                // With flashSpeedMax 5 the integer half is 2, so the counter cycles 5,4,3,2,1,0
                // and the bar image shows on the last three of every six frames.
                if (flashSpeed <= flashSpeedMax / 2) {
                    canvas.drawBitmap(bmp_jindutiao, gameView.UI.baoShiTiao.weizhix, gameView.UI.baoShiTiao.weizhiy, paint);
                }
                flashSpeed--;
                if (flashSpeed < 0) {
                    flashSpeed = flashSpeedMax;
                }
                break;
            case 3:
                if (isDraw) {
                    canvas.drawBitmap(bmp_wenzi_background, weizhix_tishi, weizhiy_tishi, paint);
                    canvas.drawBitmap(bmp_wenzi_03, weizhix_tishi, weizhiy_tishi, paint);
                    canvas.drawBitmap(bmp_wenzi_background_button, weizhix_button, weizhiy_button, paint);
                }
                break;
            case 4:
                if (isDraw) {
                    canvas.drawBitmap(bmp_wenzi_background, weizhix_tishi, weizhiy_tishi, paint);
                    canvas.drawBitmap(bmp_wenzi_04, weizhix_tishi, weizhiy_tishi, paint);
                    canvas.drawBitmap(bmp_wenzi_background_button, weizhix_button, weizhiy_button, paint);
                }
                break;
            case 5:
                if (isDraw) {
                    canvas.drawBitmap(bmp_wenzi_background, weizhix_tishi, weizhiy_tishi, paint);
                    canvas.drawBitmap(bmp_wenzi_05, weizhix_tishi, weizhiy_tishi, paint);
                    canvas.drawBitmap(bmp_wenzi_background_button, weizhix_button, weizhiy_button, paint);
                }
                break;
        }
    }

    public void logic() {
        // While a panel is pending and play is in state 0, the game is switched to state 5, where
        // touches only reach the tutorial button.
        if (isDraw && gameView.gameState == 0) {
            gameView.gameState = 5;
        }

        // Each tick moves the arrow a fifth of its width, reaching start plus 4/5 width; on the
        // fifth tick the counter hits 0 and the arrow snaps back to its start.
        weizhix_jiantou += width_jiantou / 5;
        jiantou_flashSpeed--;
        if (jiantou_flashSpeed <= 0) {
            jiantou_flashSpeed = jiantou_flashSpeedMax;
            weizhix_jiantou = weizhix_jiantou_qishi;
        }
        switch (currentIndex) {
            case 1:
                // A step that waits on play sets isDraw again and enters state 5, so the next
                // panel shows at once.
                if (gameView.player.BaoShiCount != 0) {
                    currentIndex++;
                    isDraw = true;
                    gameView.gameState = 5;
                }
                break;
            case 3:
                if (gameView.player.TiZiCount == 1) {
                    currentIndex++;
                    isDraw = true;
                    gameView.gameState = 5;
                }
                break;
            case 4:
                // 场上不再有类型为50的道具时进入下一步
                boolean isfinish = true;
                // Any remaining gem prop keeps the tutorial on step 4; an empty props list counts
                // as finished.
                for (int i = 0; i < gameView.list_props.size(); i++) {
                    if (gameView.list_props.get(i).type == Props.TYPE_BAOSHI) {
                        isfinish = false;
                        break;
                    }
                }
                if (isfinish) {
                    currentIndex++;
                    isDraw = true;
                    gameView.gameState = 5;
                }
                break;
        }
    }
}
