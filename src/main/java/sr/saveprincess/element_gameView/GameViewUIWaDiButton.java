/*
 * A button that flashes while the player's reference point is inside any destroyable obstacle.
 * logic sets isFlash from that hit test, and myDraw draws an overlay on every third frame while
 * flashing, plus an arrow in one specific scene and checkpoint. A touch flips the image between
 * false and true, and notBeTouch returns it to false.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

public class GameViewUIWaDiButton
{
	public GameView gameView;
	public float weizhix, weizhiy, width, height;

	public Bitmap bmp_shanshuo;
	public Bitmap bmp_jiantou;
	public Bitmap bmp_wadi, bmp_wadi_false, bmp_wadi_true;
	public boolean isFlash;
	/**
	 * Starting at the maximum makes the overlay appear on the very first flashing frame.
	 */
	public int flashSpeed=3, flashSpeedMax=3;

	public GameViewUIWaDiButton (GameView gameView)
	{
		this.gameView = gameView;
		bmp_wadi = bmp_wadi_false = this.gameView.bmp_ui_wadi_false;
		bmp_wadi_true = this.gameView.bmp_ui_wadi_true;

		bmp_shanshuo = this.gameView.bmp_ui_wadi_shanshuo;

		bmp_jiantou = this.gameView.bmp_ui_wadi_jiantou;

		width = bmp_wadi.getWidth();
		height = bmp_wadi.getHeight();
		weizhiy = MainActivity.screenH - height * 1.2f;
		// Sits 1.2 heights above the bottom, centred at 6/10 of the screen width.
		weizhix = MainActivity.screenW * 6f / 10 - width / 2;
	}

	public void myDraw (Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(bmp_wadi, weizhix, weizhiy, paint);
		if (isFlash)
		{
			// The counter resets to 0 and then increments to 1, so values 3, 1, 2, 3 produce an
			// overlay every third call; it holds its value while not flashing.
			if(flashSpeed>=flashSpeedMax){
				flashSpeed=0;
				canvas.drawBitmap(bmp_shanshuo, weizhix, weizhiy, paint);
				// The arrow is centred over the button and raised 1.5 of its own height above it.
				if (MainActivity.current_scene == MainActivity.SCENE_LV_DI
					&& MainActivity.current_chickPoint == 3)
				{
					canvas.drawBitmap(bmp_jiantou,
									  weizhix + width / 2 - bmp_jiantou.getWidth() / 2,
									  weizhiy - bmp_jiantou.getHeight() * 1.5f,
									  paint);
				}
			}
			
			flashSpeed++;
		}
	}

	public void logic ()
	{
		boolean havaFensan = false;
		for (int i = 0; i < gameView.list_obstacle.size(); i++)
		{
			if (gameView.list_obstacle.get(i).isableDestroy)
			{
				// Tests whether the point at the player's horizontal offset and bottom edge lies
				// within the obstacle's bounds, edges included; the first hit ends the search.
				if (gameView.player.weizhiX + gameView.player.width * gameView.player.offsetPointX >= gameView.list_obstacle.get(i).weizhix
						&& gameView.player.weizhiX + gameView.player.width * gameView.player.offsetPointX <= gameView.list_obstacle.get(i).weizhix + gameView.list_obstacle.get(i).width
						&& gameView.player.weizhiY + gameView.player.height >= gameView.list_obstacle.get(i).weizhiy
						&& gameView.player.weizhiY + gameView.player.height <= gameView.list_obstacle.get(i).weizhiy + gameView.list_obstacle.get(i).heigth)
				{
					havaFensan = true;
					break;
				}
			}
		}

		if (havaFensan)
		{
			isFlash = true;
		}
		else
		{
			isFlash = false;
		}
	}

	public boolean isBeTouch (float touchX, float touchY)
	{
		boolean isTouch = false;
		if (touchX > weizhix && touchX < weizhix + width
				&& touchY > weizhiy && touchY < weizhiy + height)
		{
			// Only the false and true images alternate; any other current image stays unchanged.
			if (bmp_wadi == bmp_wadi_false)
			{
				bmp_wadi = bmp_wadi_true;
			}
			else if (bmp_wadi == bmp_wadi_true)
			{
				bmp_wadi = bmp_wadi_false;
			}

			isTouch = true;
		}

		return isTouch;
	}

	public void notBeTouch ()
	{
		// Clears a true selection and leaves the false image alone.
		if (bmp_wadi == bmp_wadi_true)
		{
			bmp_wadi = bmp_wadi_false;
		}
	}
}
