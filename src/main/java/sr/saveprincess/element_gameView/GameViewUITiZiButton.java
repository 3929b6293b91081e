/*
 * A button with three images (empty, false, true) plus a row of digit images showing
 * player.TiZiCount. logic switches between the empty image and the others as the count changes,
 * then refreshes the digits through updata. A touch flips the image between false and true, and
 * notBeTouch puts it back to false.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

public class GameViewUITiZiButton
{
	public GameView gameView;
	public float weizhix, weizhiy;
	public float width, height;

	public float weizhix_shuliang, weizhiy_shuliang;
	public float width_shuliang, height_shuliang;

	public Bitmap bmp_tizi;
	public Bitmap bmp_tizi_true, bmp_tizi_false, bmp_tizi_kong;
	public Bitmap[] bmp_tizi_shuliang;
	public int[] everyNumber;

	public GameViewUITiZiButton (GameView gameView)
	{
		this.gameView = gameView;
		bmp_tizi_false = this.gameView.bmp_ui_tizi_false;
		bmp_tizi_true = this.gameView.bmp_ui_tizi_true;
		bmp_tizi_kong = this.gameView.bmp_ui_tizi_null;
		bmp_tizi = bmp_tizi_kong;

		bmp_tizi_shuliang = gameView.bmp_ui_tizishuliang;

		width = bmp_tizi.getWidth();
		height = bmp_tizi.getHeight();
		// Sits 1.2 bitmap heights above the screen bottom, centred at 7/10 of the screen width.
		weizhiy = MainActivity.screenH - height * 1.2f;
		weizhix = MainActivity.screenW * 7.0F / 10 - width / 2;

		width_shuliang = bmp_tizi_shuliang[0].getWidth();
		height_shuliang = bmp_tizi_shuliang[0].getHeight();
		weizhix_shuliang = weizhix +
				width * 255F / 320 -
				width_shuliang / 2;
		weizhiy_shuliang = weizhiy +
				height * 250F / 320 -
				height_shuliang / 2;

		updata();
	}

	public void myDraw (Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(bmp_tizi, weizhix, weizhiy, paint);

		// For counts 0 to 9, the count itself indexes a digit image; the loop below also draws
		// each digit of the count.
		if (gameView.player.TiZiCount <= 9)
		{
			canvas.drawBitmap(bmp_tizi_shuliang[gameView.player.TiZiCount],
					weizhix_shuliang,
					weizhiy_shuliang,
					paint);
		}
		for (int i = 0; i < everyNumber.length; i++)
		{
			canvas.drawBitmap(bmp_tizi_shuliang[everyNumber[i]],
					weizhix_shuliang + width_shuliang * i,
					weizhiy_shuliang,
					paint);
		}
	}

	public void logic ()
	{
		// Only leaves the empty state, so a true selection is not undone while the count stays
		// positive.
		if (gameView.player.TiZiCount > 0 && bmp_tizi == bmp_tizi_kong)
		{
			bmp_tizi = bmp_tizi_false;
		}

		if (gameView.player.TiZiCount <= 0)
		{
			bmp_tizi = bmp_tizi_kong;
		}

		updata();
	}

	public boolean isBeTouch (float touchX, float touchY)
	{
		boolean isTouch = false;
		if (touchX > weizhix && touchX < weizhix + width
				&& touchY > weizhiy && touchY < weizhiy + height)
		{
			// In the empty state neither branch changes the image, but the touch is still reported
			// as hit.
			if (bmp_tizi == bmp_tizi_false)
			{
				bmp_tizi = bmp_tizi_true;
			}
			else if (bmp_tizi == bmp_tizi_true)
			{
				bmp_tizi = bmp_tizi_false;
			}

			isTouch = true;
		}

		return isTouch;
	}

	public void notBeTouch ()
	{
		if (bmp_tizi == bmp_tizi_true)
		{
			bmp_tizi = bmp_tizi_false;
		}
	}

	public void updata ()
	{
		everyNumber = splitNumer(gameView.player.TiZiCount + "");
		// Centres the last digit on the point at 255/320 of the width. The first digit starts at
		// that point − w(n−0.5); for example, with n = 2 the last digit starts at the point − w/2.
		weizhix_shuliang = weizhix + width * 255F / 320 -
				width_shuliang * (everyNumber.length - 0.5f);
	}

	public int[] splitNumer (String src)
	{
		// Splits a decimal string into its digits, most significant first. For "407": the divisor
		// starts at 100, 407/100 = 4 leaves 7, 7/10 = 0, 7/1 = 7, giving [4,0,7].
		int[] shuzu = new int[src.length()];
		int beichushu = 1;
		for (int i = 0; i < shuzu.length - 1; i++)
		{
			beichushu = beichushu * 10;
		}
		int yushu = Integer.parseInt(src);
		for (int i = 0; i < shuzu.length; i++)
		{
			shuzu[i] = yushu / beichushu;
			yushu = yushu % beichushu;
			beichushu = beichushu / 10;
		}

		return shuzu;
	}

}
