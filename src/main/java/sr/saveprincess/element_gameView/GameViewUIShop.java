/*
 * Pins a shop icon to the top-right corner of the screen, draws its bitmap there, and reports
 * whether a touch lands inside it.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

public class GameViewUIShop
{
	GameView gameView;

	public float weizhix, weizhiy, width, height;
	public Bitmap bmp;

	public GameViewUIShop (GameView gameView)
	{
		this.gameView = gameView;
		bmp = this.gameView.bmp_ui_shangdian;
		width = bmp.getWidth();
		height = bmp.getHeight();
		// Puts the bitmap's right edge on the screen's right edge.
		weizhix = MainActivity.screenW - width;
		weizhiy = 0;
	}

	public void myDraw (Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(bmp,
		weizhix,
		weizhiy,
		paint);
	}

	public boolean isBeTouch (float touchX, float touchY)
	{
		boolean isTouch = false;
		// The comparisons are strict, so a touch exactly on the border does not count.
		if (touchX > weizhix && touchX < weizhix + width
				&& touchY > weizhiy && touchY < weizhiy + height)
		{
			isTouch = true;
		}

		return isTouch;
	}
}
