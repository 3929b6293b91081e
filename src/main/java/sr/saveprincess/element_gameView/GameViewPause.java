/*
 * Shows the pause panel: a dimmed screen, a centred background and three buttons in one row. Each
 * button is a shared pressed or unpressed image with a label drawn over it. The hit tests, called
 * by the touch handler, both report a hit and switch that button to its pressed image, and
 * allButtonUp() switches all three back. The bitmaps come from gameView, so they must be loaded
 * there before construction.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

/**
 * 游戏中关于暂停界面的类
 */

public class GameViewPause {

    GameView gameView;

    public GameViewPause(GameView gameView) {
        this.gameView = gameView;
        init();
    }

    public Bitmap bmp_background, bmp_button_true, bmp_button_false, bmp_button_chongwan,
            bmp_button_jixu, bmp_button_xuanguan, bmp_wenzi_chongwan, bmp_wenzi_jixu, bmp_wenzi_xuanguan;

    public float width_background, height_background;
    public float weizhix_background, weizhiy_background;
    public float width_button, height_button;
    public float weizhix_jixu, weizhiy_jixu;
    public float weizhix_chongwan, weizhiy_chongwan;
    public float weizhix_xuanguan, weizhiy_xuanguan;

    public void init() {
        bmp_background = gameView.bmp_pause_background;
        bmp_button_true = gameView.bmp_pause_button_true;
        bmp_button_false = gameView.bmp_pause_button_false;
        // A button's state is simply which shared bitmap it points to; all start unpressed, and
        // the tests compare by reference.
        bmp_button_chongwan = bmp_button_jixu = bmp_button_xuanguan = bmp_button_false;
        bmp_wenzi_chongwan = gameView.bmp_pause_wenzi_chongwan;
        bmp_wenzi_jixu = gameView.bmp_pause_wenzi_jixu;
        bmp_wenzi_xuanguan = gameView.bmp_pause_wenzi_xuanguan;
        width_background = bmp_background.getWidth();
        height_background = bmp_background.getHeight();
        // The button size is taken from the pressed image and used for both images.
        width_button = bmp_button_true.getWidth();
        height_button = bmp_button_true.getHeight();
        weizhix_background = MainActivity.screenW / 2.0f - width_background / 2;
        weizhiy_background = MainActivity.screenH / 2.0f - height_background / 2;
        // Button centres sit at 5.4, 8.0 and 10.6 out of 14.4 of the panel width, all at 5.8/10.4
        // of its height; on a 144-pixel panel the continue button centre is 54 pixels from the
        // left edge.
        weizhix_jixu = weizhix_background + width_background * 5.4f / 14.4f - width_button / 2;
        weizhiy_jixu = weizhiy_background + height_background * 5.8f / 10.4f - height_button / 2;
        weizhix_chongwan = weizhix_background + width_background * 8.0f / 14.4f - width_button / 2;
        weizhiy_chongwan = weizhiy_background + height_background * 5.8f / 10.4f - height_button / 2;
        weizhix_xuanguan = weizhix_background + width_background * 10.6f / 14.4f - width_button / 2;
        weizhiy_xuanguan = weizhiy_background + height_background * 5.8f / 10.4f - height_button / 2;
    }

    public void logic() {

    }

    public void myDraw(Canvas canvas, Paint paint) {
        // The shared paint draws a black overlay at alpha 150, then alpha goes back to 255 so the
        // bitmaps are opaque; the colour stays black for later users of this paint.
        paint.setColor(Color.BLACK);
        paint.setAlpha(150);
        canvas.drawRect(0, 0, MainActivity.screenW, MainActivity.screenH, paint);
        paint.setAlpha(255);
        canvas.drawBitmap(bmp_background, weizhix_background, weizhiy_background, paint);

        canvas.drawBitmap(bmp_button_chongwan, weizhix_chongwan, weizhiy_chongwan, paint);
        canvas.drawBitmap(bmp_button_jixu, weizhix_jixu, weizhiy_jixu, paint);
        canvas.drawBitmap(bmp_button_xuanguan, weizhix_xuanguan, weizhiy_xuanguan, paint);
        // Labels are drawn after all the buttons, at the same top-left as their button.
        canvas.drawBitmap(bmp_wenzi_chongwan, weizhix_chongwan, weizhiy_chongwan, paint);
        canvas.drawBitmap(bmp_wenzi_jixu, weizhix_jixu, weizhiy_jixu, paint);
        canvas.drawBitmap(bmp_wenzi_xuanguan, weizhix_xuanguan, weizhiy_xuanguan, paint);
    }

    public boolean isJiXueDown(float x, float y) {
        boolean isDown = false;
        // Bounds are strict, so a touch exactly on an edge misses; any hit returns true whether or
        // not the button was already pressed.
        if (x > weizhix_jixu && x < weizhix_jixu + width_button && y > weizhiy_jixu && y < weizhiy_jixu + height_button) {
            if (bmp_button_jixu == bmp_button_false) {
                bmp_button_jixu = bmp_button_true;
                isDown = true;
            }
            isDown = true;
        }
        return isDown;
    }

    public boolean isChongWanDown(float x, float y) {
        boolean isDown = false;
        if (x > weizhix_chongwan && x < weizhix_chongwan + width_button && y > weizhiy_chongwan && y < weizhiy_chongwan + height_button) {
            if (bmp_button_chongwan == bmp_button_false) {
                bmp_button_chongwan = bmp_button_true;
                isDown = true;
            }
            isDown = true;
        }
        return isDown;
    }

    public boolean isXuanGuanDown(float x, float y) {
        boolean isDown = false;
        if (x > weizhix_xuanguan && x < weizhix_xuanguan + width_button && y > weizhiy_xuanguan && y < weizhiy_xuanguan + height_button) {
            if (bmp_button_xuanguan == bmp_button_false) {
                bmp_button_xuanguan = bmp_button_true;
                isDown = true;
            }
            isDown = true;
        }
        return isDown;
    }

    // 所有按钮恢复为未按下状态
    public void allButtonUp() {
        bmp_button_chongwan = bmp_button_false;
        bmp_button_jixu = bmp_button_false;
        bmp_button_xuanguan = bmp_button_false;
    }
}
