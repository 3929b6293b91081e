/*
 * Slides the menu logo from just above the top edge down to y 0. The logo is scaled by screen
 * width relative to 800 px and centred horizontally.
 */
package sr.saveprincess.element_mainView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.MainView;
import sr.yszc.MainActivity;

public class MainViewLogo {
    public float width, height;
    public float weizhix, weizhiy_start, weizhiy_end, weizhiy;
    public int startTime = 0;
    public float speed = 30;
    public float scale;

    public Bitmap bmp;

    public MainView mainView;

    public MainViewLogo(MainView mainView) {
        this.mainView = mainView;
        bmp = this.mainView.bmp_logo;
        
        width = bmp.getWidth();
        height = bmp.getHeight();

        scale = MainActivity.screenW  / 800;

        width *= scale;
        height *= scale;

        weizhix = MainActivity.screenW  / 2 - width / 2;
        weizhiy_start = height * -1;
        weizhiy_end = 0;

        weizhiy = weizhiy_start;
    }

    public void myDraw(Canvas canvas, Paint paint) {
        canvas.save();
        // Pivoting at the top-left keeps the scaled logo's corner at the computed position.
        canvas.scale(scale, scale, weizhix, weizhiy);
        canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
        canvas.restore();
    }

    /**
     * startTime is decremented and clamped to 0 before the logo moves, so with its initial 0 the
     * logo moves on the first call. At speed 30, a 120 px tall logo goes from -120 to 0 in four
     * calls, then stays clamped there.
     */
    public void logic() {
        startTime--;
        if (startTime <= 0) {
            startTime = 0;
            weizhiy += speed;
            if (weizhiy >= weizhiy_end) {
                weizhiy = weizhiy_end;
            }
        }
    }
}
