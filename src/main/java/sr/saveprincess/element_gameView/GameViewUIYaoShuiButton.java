/*
 * A potion-style button drawn with one of two bitmaps chosen by type, with a row of digit images
 * showing the matching player count. upDataCount splits that count into digits, logic refreshes it
 * and centres the row, and isBeTouched hit-tests the background bitmap.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GameViewUIYaoShuiButton
{
	/**
	 * These two values are the only types the constructor switch handles.
	 */
	public static final int TYPE_HONG = 0x001;
	public static final int TYPE_LAN = 0x002;

	public int type = TYPE_HONG;
	public GameViewUI gameViweUI;
	public float weizhix_background, weizhiy_background;
	public float weizhix_shuliang, weizhiy_shuliang;
	public float width_bakcground, height_background;
	public float width_shuliang, height_shuliang;
	public Bitmap bmp;
	public Bitmap[] bmpzu_yaoshui;
	public int[] everyNumber;

	public GameViewUIYaoShuiButton (GameViewUI gameViweUI, int type, float weizhix, float weizhiy)
	{
		this.gameViweUI = gameViweUI;
		this.type = type;

		// Any other type leaves bmp null, so the getWidth call below requires one of the two
		// constants.
		switch (this.type)
		{
			case TYPE_HONG:
				bmp = this.gameViweUI.gameView.bmp_ui_yaoshui_hong;
				break;
			case TYPE_LAN:
				bmp = this.gameViweUI.gameView.bmp_ui_yaoshui_lan;
				break;
		}
		width_bakcground = bmp.getWidth();
		height_background = bmp.getHeight();

		// The given point is the bottom-centre anchor: the bitmap is centred on weizhix and its
		// top sits 1.2 heights above weizhiy.
		this.weizhix_background = weizhix - width_bakcground / 2;
		this.weizhiy_background = weizhiy - height_background * 1.2f;

		bmpzu_yaoshui = this.gameViweUI.gameView.bmp_ui_jinbi_shuzi;
		width_shuliang = bmpzu_yaoshui[0].getWidth();
		height_shuliang = bmpzu_yaoshui[0].getHeight();
		// This start is not yet centred; logic replaces it with a centred value.
		weizhix_shuliang = weizhix_background +
				width_bakcground * 165f / 232f;
		weizhiy_shuliang = weizhiy_background + height_background -
				height_shuliang * 1.5f;

		upDataCount();
	}

	public void upDataCount ()
	{
		switch (type)
		{
			case TYPE_HONG:
				everyNumber = splitNumer(gameViweUI.gameView.player.hongyaoshuiCount + "");
				break;
			case TYPE_LAN:
				everyNumber = splitNumer(gameViweUI.gameView.player.lanyaoshuiCount + "");
				break;
		}
	}

	public int[] splitNumer (String src)
	{
		// Splits a decimal string into digits, most significant first; "12" gives [1,2].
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

	public void myDraw (Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(bmp, weizhix_background, weizhiy_background, paint);

		for (int i = 0; i < everyNumber.length; i++)
		{
			// Each digit value indexes bmp_ui_jinbi_shuzi directly.
			canvas.drawBitmap(bmpzu_yaoshui[everyNumber[i]],
							  weizhix_shuliang + width_shuliang * i,
							  weizhiy_shuliang,
							  paint);
		}
	}

	public void logic ()
	{
		upDataCount();

		// Centres n digits on the point at 165/232 of the background width; with three digits the
		// row starts 1.5 digit widths to the left of that point.
		weizhix_shuliang = weizhix_background + width_bakcground * 165f / 232f -
				width_shuliang * (everyNumber.length / 2.0f);
	}

	public boolean isBeTouched (float touchX, float touchY)
	{
		boolean isTouch = false;
		// Left, top and bottom edges count as hits; the right edge does not.
		if (touchX >= weizhix_background && touchX < weizhix_background + width_bakcground
				&& touchY >= weizhiy_background && touchY <= weizhiy_background + height_background)
		{
			isTouch = true;
		}

		return isTouch;
	}

	public void beTouched()
	{

	}

	public void notBeTouched ()
	{

	}
}
