/*
 * Implements one arrow of the on-screen direction pad. All four arrows use the right-pointing
 * images and rotate the canvas to face their way, and the right arrow also paints the pad
 * background. isBeTouch tests an enlarged rectangle and sets the pressed or released image to
 * match, and notBeTouch releases the arrow.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

// - - - - - - - - - - - - - - - - UI方向- - - - - - - - -- 	
public class GameViewUIDirection {
    public GameView gameView;
    // 方向、方向上的按键
    public static final int
            // 方向
            DIR_UP = 0,
            DIR_DOWN = 1,
            DIR_LEFT = 2,
            DIR_RIGHT = 3;
    public int direction = 0;
    public Bitmap bmp_dir, bmp_dir_true, bmp_dir_false, bmp_background;
    public float weizhix, weizhiy,// 初始位置
            width_dir, height_dir, // 方向图片宽高
            weizhix_background, weizhiy_background, // 方向背景初始位置
            width_background, height_background; // 方向图片背景宽高

    public GameViewUIDirection(GameView gameView, int direction) {
        this.gameView = gameView;
        this.direction = direction;
        // 四个方向共用向右的图片，绘画时旋转
        bmp_dir = bmp_dir_false = this.gameView.bmp_ui_dir_right_false;
        bmp_dir_true = this.gameView.bmp_ui_dir_right_true;
        bmp_background = this.gameView.bmp_ui_dir_background;
        width_dir = bmp_dir.getWidth();
        height_dir = bmp_dir.getHeight();
        width_background = bmp_background.getWidth();
        height_background = bmp_background.getHeight();
        // 区分方向的不同图片位置不同
        switch (this.direction) {
            case DIR_UP:
                weizhix = width_dir * 1.5F;
                weizhiy = MainActivity.screenH - height_dir * 3.2F;
                break;
            case DIR_DOWN:
                weizhix = width_dir * 1.5F;
                weizhiy = MainActivity.screenH - height_dir * 1.2F;
                break;
            case DIR_LEFT:
                weizhix = width_dir * 0.5F;
                weizhiy = MainActivity.screenH - height_dir * 2.2F;
                break;
            case DIR_RIGHT:
                weizhix = width_dir * 2.5F;
                weizhiy = MainActivity.screenH - height_dir * 2.2F;
                break;
            default:
                break;
        }
        // 背景的位置
        weizhix_background = weizhix + width_dir - width_background;
        weizhiy_background = weizhiy + height_dir / 2 - height_background / 2;
    }

    public void myDraw(Canvas canvas, Paint paint) {
        // Only the right arrow paints the background, so the pad background appears once.
        if (direction == DIR_RIGHT) {
            canvas.drawBitmap(bmp_background, weizhix_background, weizhiy_background, paint);
        }
        // 旋转
        canvas.save();
        switch (direction) {
            case DIR_UP:
                canvas.rotate(-90, weizhix + width_dir / 2, weizhiy + width_dir / 2);
                break;
            case DIR_DOWN:
                canvas.rotate(90, weizhix + width_dir / 2, weizhiy + width_dir / 2);
                break;
            case DIR_LEFT:
                canvas.rotate(180, weizhix + width_dir / 2, weizhiy + width_dir / 2);
                break;
            case DIR_RIGHT:
                break;
            default:
                break;
        }
        canvas.drawBitmap(bmp_dir, weizhix, weizhiy, paint);
        canvas.restore();
    }

    public boolean isBeTouch(float screenX, float screenY) {
        boolean touch;
        // The hit box is the arrow widened by 30% of its size on each side; with a 100 px arrow it
        // spans weizhix-30 to weizhix+130.
        if (screenX > weizhix - width_dir * 0.3F
                && screenX < weizhix + width_dir + width_dir * 0.3F
                && screenY > weizhiy - height_dir * 0.3F
                && screenY < weizhiy + height_dir + height_dir * 0.3F) {
            touch = true;
            bmp_dir = bmp_dir_true;
        } else {
            touch = false;
            bmp_dir = bmp_dir_false;
        }
        return touch;
    }

    public void notBeTouch() {
        bmp_dir = bmp_dir_false;
    }
}
