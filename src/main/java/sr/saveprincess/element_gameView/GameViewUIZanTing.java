/*
 * Draws a fixed pause-style bitmap near the top right and reports whether a touch lands strictly
 * inside it.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

public class GameViewUIZanTing
{
	public GameView gameView;
	public float weizhix, weizhiy, width, height;
	public Bitmap bmp;

	public GameViewUIZanTing (GameView gameView)
	{
		this.gameView = gameView;
		bmp = this.gameView.bmp_ui_zanting;
		width = bmp.getWidth();
		height = bmp.getHeight();
		// Left edge at 10/14 of the screen width, top at half the bitmap height.
		weizhix = MainActivity.screenW * 10.0F / 14;
		weizhiy = height / 2;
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
		// Strict comparisons exclude touches exactly on the border.
		if (touchX > weizhix && touchX < weizhix + width
				&& touchY > weizhiy && touchY < weizhiy + height)
		{
			isTouch = true;
		}

		return isTouch;
	}
}
