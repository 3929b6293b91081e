/*
 * Draws one main-menu button: a background bitmap with a caption bitmap centred on it, both scaled
 * by the screen width relative to 800 px. The constructor id picks the caption and a fixed screen
 * spot. buttonDown and buttonUp swap the background between the pressed and released images, and
 * isBeTouched tests a point against the scaled background rectangle.
 */
package sr.saveprincess.element_mainView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.MainView;
import sr.yszc.MainActivity;

public class MainViewButton {
    /**
     * Ids passed to the constructor; each selects a caption bitmap and a screen position.
     */
    public static final int KAI_SHI = 0;
    public static final int XUAN_XIANG = 1;
    public static final int TUI_CHU = 2;

    public final static float speed = 50;
    public static final int DelayTime_KaiShi = 5, DelayTime_XuanXiang = 8, DelayTime_TuiChu = 11;

    public float scale;
    public float width_wenzi, height_wenzi;
    public float width_background, height_background;
    public Bitmap bmp_wenzi, bmp_back, bmp_back_false, bmp_back_true;
    public float weizhix_background, weizhiy_background;
    public float weizhix_start, weizhix_end;
    public float startTime;

    public MainView mainView;

    public MainViewButton(MainView mainView, int id) {
        this.mainView = mainView;

        bmp_back_false = this.mainView.bmp_button_false;
        bmp_back_true = this.mainView.bmp_button_true;

        bmp_back = bmp_back_false;

        width_background = bmp_back.getWidth();
        height_background = bmp_back.getHeight();

        // An 800 px wide screen gives scale 1, and a 1600 px screen gives 2.
        scale = MainActivity.screenW  / 800;

        // The background size is stored already scaled, which is the on-screen size isBeTouched
        // compares against.
        width_background *= scale;
        height_background *= scale;

        width_wenzi *= scale;
        height_wenzi *= scale;


        // Positions are the background's top-left. On an 800x480 screen with a 200 px background,
        // KAI_SHI sits at (300, 240). An id outside these cases leaves bmp_wenzi null, and
        // getWidth below throws.
        switch (id) {
            case KAI_SHI:
                bmp_wenzi = this.mainView.bmp_wenzi_kaishi;
                startTime = DelayTime_KaiShi;
                weizhiy_background = MainActivity.screenH  / 2;

                weizhix_background = MainActivity.screenW  / 2 - width_background / 2;
                break;
            case XUAN_XIANG:
                bmp_wenzi = this.mainView.bmp_wenzi_xuanxiang;
                startTime = DelayTime_XuanXiang;
                weizhiy_background = MainActivity.screenH  * 2 / 3;
                weizhix_background = MainActivity.screenW  * 3 / 4 - width_background / 2;
                break;
            case TUI_CHU:
                bmp_wenzi = this.mainView.bmp_wenzi_tuichu;
                startTime = DelayTime_TuiChu;
                weizhiy_background = MainActivity.screenH  * 2 / 3;
                weizhix_background = MainActivity.screenW  / 4 - width_background / 2;
                break;
        }

        // Caption size is kept unscaled because it is drawn inside the scaled canvas.
        width_wenzi = bmp_wenzi.getWidth();
        height_wenzi = bmp_wenzi.getHeight();
    }

    public void myDraw(Canvas canvas, Paint paint) {
        canvas.save();
        // Scaling about the top-left keeps that corner fixed, so the image covers width_background
        // by height_background from there.
        canvas.scale(scale, scale, weizhix_background, weizhiy_background);

        canvas.drawBitmap(bmp_back, weizhix_background,
                weizhiy_background, paint);

        // Drawn in unscaled coordinates: width_background / scale recovers the bitmap width, so
        // the caption is centred before the canvas scale and stays centred after it.
        canvas.drawBitmap(bmp_wenzi,
                weizhix_background + width_background / scale / 2 - width_wenzi / 2,
                weizhiy_background + height_background / scale / 2 - height_wenzi / 2, paint);

        canvas.restore();
    }

    public void logic() {
    }

    public boolean isBeTouched(float x, float y) {
        // Strict comparisons, so a touch exactly on the edge misses.
        if (x > weizhix_background && x < weizhix_background + width_background &&
                y > weizhiy_background && y < weizhiy_background + height_background) {
            return true;
        }
        return false;
    }

    public void buttonDown() {
        bmp_back = bmp_back_true;
    }

    public void buttonUp() {
        bmp_back = bmp_back_false;
    }
}
