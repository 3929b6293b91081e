/*
 * The not-enough-gold notice: one bitmap taken from the ShopView, centred on the screen using the
 * activity's static screen size, and drawn there.
 */
package sr.saveprincess.element_shopView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.ShopView;
import sr.yszc.MainActivity;

public class ShopViewJinBiBuZu {
	public float weizhix;
	public float weizhiy;
	public float width;
	public float height;
	public ShopView shopView;
	public Bitmap bmp;	
	public ShopViewJinBiBuZu(ShopView shopView){
		this.shopView = shopView;
		bmp = this.shopView.bmp_jinbibuzu;
		width = bmp.getWidth();
		height = bmp.getHeight();
		// Centred in raw screen pixels, not relative to the shop background.
		weizhix = MainActivity.screenW / 2.0F - width/2;
		weizhiy = MainActivity.screenH / 2.0F - height/2;
	}
	/**
	 *  draw
	 * @params:
	 * 		paint:传递的画笔
	 * 		canvas:传递的画布
	 * @return
	 * 		none
	 */
	public void myDraw(Canvas canvas, Paint paint){
		canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
	}
	
}
