/*
 * Holds the shop screen's background bitmap, which it takes from the ShopView when constructed,
 * and draws it at its stored position. Other shop elements use its position and size as the frame
 * they lay themselves out in.
 */
package sr.saveprincess.element_shopView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.ShopView;

/**
 * 购物界面背景类
 * */
public class ShopViewBackground {
	/**
	 * Nothing in this class sets the position, so it stays 0 unless the owner assigns it, and
	 * elements placed relative to it follow.
	 */
	public float weizhix;
	public float weizhiy;
	public float width;
	public float height;
	
	public ShopView shopView;
	public Bitmap bmp;
	public ShopViewBackground(ShopView shopView){
		this.shopView = shopView;
		bmp = shopView.bmp_backgroud;
		width = bmp.getWidth();
		height = bmp.getHeight();	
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
	
	public void logic(){
		
	}
}
