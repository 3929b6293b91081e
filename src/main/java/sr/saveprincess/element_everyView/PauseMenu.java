/*
 * Loads the pause prompt bitmap once and paints it across the screen. The constructor measures the
 * bitmap and picks one uniform scale. myDraw then draws through a matrix anchored at the top-left
 * corner, so the image covers the screen and any extra falls off the right or bottom edge.
 */
package sr.saveprincess.element_everyView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import sr.yszc.MainActivity;
import sr.yszc.R;

/**
 * @Description:暂停菜单
 */
public class PauseMenu {
	public MainActivity mainActivity;
	Bitmap bmp;
	public float widht;
	public float height;
	public float weizhix;
	public float weizhiy;
	public float scale;

	public PauseMenu(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
		bmp = BitmapFactory.decodeResource(mainActivity.getResources(),
				R.drawable.touch_go_on);
		widht = bmp.getWidth();
		height = bmp.getHeight();
		weizhix = MainActivity.screenW / 2.0F - widht / 2;
		weizhiy = MainActivity.screenH / 2.0F - height / 2;

		// The larger of the two ratios makes the image cover the whole screen. For example, an
		// 800x480 screen and a 400x300 bitmap give scalex 2 and scaley 1.6, so scale is 2 and the
		// drawn image is 800x600, which is 120 px taller than the screen.
		float scalex = MainActivity.screenW / widht;
		float scaley = MainActivity.screenH / height;
		if (scalex > scaley) {
			scale = scalex;
		} else {
			scale = scaley;
		}
	}

	public void myDraw(Canvas canvas, Paint paint) {
		Matrix mx = new Matrix();
		mx.postTranslate(0, 0);
		mx.postScale(scale, scale, 0, 0);
		canvas.drawBitmap(bmp, mx, paint);
	}
}
