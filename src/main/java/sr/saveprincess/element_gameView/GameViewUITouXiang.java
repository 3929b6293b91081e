/*
 * Draws a portrait bitmap at the top-left corner with player.lv shown over it as a row of digit
 * images. upData splits the level into digits. logic recomputes only the x start so the row stays
 * centred when the digit count changes; the y position is set once in the constructor.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;

public class GameViewUITouXiang
{
	GameView gameView;
	public float weizhix_touxiang, weizhiy_touxiang;
	public float width_touxiang, height_touxiang;

	public float weizhix_dengji, weizhiy_dengji;
	public float width_dengji, height_dengji;

	public Bitmap bmp_touxiang;
	public Bitmap[] bmp_dengji;
	public int[] everyNumber;

	public GameViewUITouXiang (GameView gameView)
	{
		this.gameView = gameView;
		bmp_touxiang = this.gameView.bmp_ui_touxiang;
		bmp_dengji = this.gameView.bmp_ui_tizishuliang;

		width_touxiang = bmp_touxiang.getWidth();
		height_touxiang = bmp_touxiang.getHeight();

		// Digits are spaced at 0.8 of the bitmap width, so neighbouring digits overlap.
		width_dengji = bmp_dengji[0].getWidth() * 0.8f;
		height_dengji = bmp_dengji[0].getHeight();

		weizhix_touxiang = 0;
		weizhiy_touxiang = 0;

		upData();

		// Centres the row of n digits on the point at 4.1/7.3 of the portrait width; with two
		// digits the row starts one width_dengji to the left of that point.
		weizhix_dengji = weizhix_touxiang +
				width_touxiang * 4.1f / 7.3f -
				((everyNumber.length / 2.0f) * width_dengji);
		weizhiy_dengji = weizhiy_touxiang +
				height_touxiang * 2.5f / 3.7f -
				height_dengji / 2;
	}

	public void myDraw (Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(bmp_touxiang, weizhix_touxiang, weizhiy_touxiang, paint);

		for (int i = 0; i < everyNumber.length; i++)
		{
			canvas.save();
			// Scales each digit by 1.2 about the centre of its slot; save and restore keep that
			// scale from carrying into the next digit or later draws.
			canvas.scale(1.2f, 1.2f,
					weizhix_dengji + width_dengji * i +
							width_dengji / 2,
					weizhiy_dengji + height_dengji / 2);
			canvas.drawBitmap(bmp_dengji[everyNumber[i]], weizhix_dengji + width_dengji * i,
					weizhiy_dengji,
					paint);
			canvas.restore();
		}
	}

	public void logic ()
	{
		upData();
		weizhix_dengji = weizhix_touxiang +
				width_touxiang * 4.1f / 7.3f -
				((everyNumber.length / 2.0f) * width_dengji);
	}

	public void upData ()
	{
		everyNumber = splitNumer(gameView.player.lv + "");
	}

	public int[] splitNumer (String src)
	{
		// Returns the decimal digits most significant first, so "25" gives [2,5].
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
