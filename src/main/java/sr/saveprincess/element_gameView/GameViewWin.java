/*
 * Shows a centred end-of-level image, then after a countdown of logic calls moves on to the next
 * view. Which image is shown and which view comes next both depend on whether the current
 * checkpoint equals MAX_CHICKPOINT.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.content.LoadImage;
import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;
import sr.yszc.R;

public class GameViewWin
{
	public GameView gameView;
	public Bitmap bmp_zu;
	/**
	 * With frame at 1 there is only one frame, so bmpIndex stays at 0.
	 */
	public int bmpIndex = 0, frame = 1;

	public float weizhix, weizhiy;
	public float width, height;

	public float weizhix_draw, weizhiy_draw;

	public int freenzenTime=20;

	public GameViewWin (GameView gameView)
	{
		this.gameView = gameView;

		// The last checkpoint gets its own image; every other checkpoint uses the alternative one.
		if (MainActivity.current_chickPoint == MainActivity.MAX_CHICKPOINT)
		{
			bmp_zu = LoadImage.createImageById(this.gameView.mainSurfaceView.mainActivity,
											   R.drawable.gamewin01);
		}
		else
		{
			bmp_zu = LoadImage.createImageById(this.gameView.mainSurfaceView.mainActivity,
											   R.drawable.gamewin_null);
		}

		width = bmp_zu.getWidth() / frame;
		height = bmp_zu.getHeight();

		// Centres the image on the screen.
		weizhix = MainActivity.screenW / 2 - width / 2;
		weizhiy = MainActivity.screenH / 2 - height / 2;
	}

	public void myDraw (Canvas canvas, Paint paint)
	{
		weizhix_draw = weizhix ;
		weizhiy_draw = weizhiy ;

		canvas.drawBitmap(bmp_zu,
						  weizhix_draw,
						  weizhiy_draw,
						  paint);

	}

	public void logic ()
	{
		// With frame at 1 this branch runs on every call, so gotoNextView fires on the 20th call
		// and on each call after it while logic keeps running.
		if (bmpIndex >= frame - 1)
		{
			bmpIndex = frame - 1;
			
			freenzenTime--;
			if(freenzenTime<=0){
				gotoNextView();
			}
		}
		else
		{
			bmpIndex++;
		}
	}

	public void gotoNextView ()
	{
		// Drawing is stopped before the view switch; the argument passed is 2 after the last
		// checkpoint and 3 otherwise.
		gameView.isDraw = false;
		if (MainActivity.current_chickPoint == MainActivity.MAX_CHICKPOINT)
		{
			gameView.mainSurfaceView.gotoNextView(2);
		}
		else
		{
			gameView.mainSurfaceView.gotoNextView(3);
		}
	}
}
