/*
 * Shows the level-clear picture centred on screen and, once its animation has reached the last
 * frame, holds it for a countdown of logic ticks before switching to another view. The constructor
 * loads and centres the image, myDraw paints it, and logic advances the frame and counts down.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;
import sr.yszc.R;

// 通关
public class GameViewTongGuan {
    public GameView gameView;
    public Bitmap bmp_zu;
    public int bmpIndex = 0; // 图片zu中的第几帧
    public float weizhix, weizhiy,// 位置
            weizhix_draw, weizhiy_draw, // 画图时的位置
            width, height;
    /**
     * frame is the number of frames laid side by side in the image; with 1, bmpIndex stays 0 and
     * logic goes straight to counting freenzenTime down, so the switch happens on the 20th call.
     */
    public int frame = 1, freenzenTime = 20;
    public float scale;

    public GameViewTongGuan(GameView gameView) {
        this.gameView = gameView;
        bmp_zu = BitmapFactory.decodeResource(this.gameView.mainSurfaceView.getResources(),
                R.drawable.tongguan01);
        width = bmp_zu.getWidth() / frame;
        height = bmp_zu.getHeight();
        weizhix = MainActivity.screenW / 2.0F - width / 2.0F;
        weizhiy = MainActivity.screenH / 2.0F - height / 2.0F;

    }


    public void myDraw(Canvas canvas, Paint paint) {
        // Shifts the strip left by bmpIndex frame widths so the current frame's left edge lands at
        // weizhix.
        weizhix_draw = weizhix - bmpIndex * width;
        weizhiy_draw = weizhiy;
        canvas.drawBitmap(bmp_zu, weizhix_draw, weizhiy_draw, paint);
    }

    public void logic() {
        if (bmpIndex >= frame - 1) {
            bmpIndex = frame - 1;
            freenzenTime--;
            if (freenzenTime <= 0) {
                gotoEndStoryView();
            }
        } else {
            bmpIndex++;
        }
    }

    public void gotoEndStoryView() {
        gameView.isDraw = false;
        gameView.mainSurfaceView.gotoNextView(8);
    }
}
