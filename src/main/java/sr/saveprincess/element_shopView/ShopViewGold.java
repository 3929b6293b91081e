/*
 * Shows the player's gold as a row of digit bitmaps. The gold value is read from shared
 * preferences under "playergold" and split into decimal digits, and each digit indexes the digit
 * bitmap array. logic re-reads the value on every call, so a change in gold appears on the next
 * frame.
 */
package sr.saveprincess.element_shopView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.ShopView;
import sr.yszc.MainActivity;

/**
 * 购物界面金币数量
 * */
public class ShopViewGold {
	public Bitmap[] bmp;
	
	public float weizhix;
	public float weizhiy;
	public float width;
	public float height;
	
	public int[] everyNumber;
	public ShopView shopView;
	
	public ShopViewGold(ShopView shopView){
		this.shopView = shopView;
		bmp = shopView.bmp_shuzi;
		width = bmp[0].getWidth();
		height = bmp[0].getHeight();
		
		// Anchored at 11/28.2 of the background width, and centred vertically on the line at
		// 4.27/16.45 of its height.
		weizhix = shopView.background.weizhix + shopView.background.width * 11/28.2F;
		weizhiy = shopView.background.weizhiy + shopView.background.height * 4.27F/16.45F - height/2.0F;
		
		everyNumber = splitNumer(String.valueOf(MainActivity.preferences.getInt("playergold",0)));
	}
	/**
	 *  draw 
	 * @params:
	 * 	canvas
	 * 	paint
	 * @return:
	 * 	no
	 */
	public void myDraw(Canvas canvas, Paint paint){
		for(int i = 0; i < everyNumber.length; i++){
			// Digits go from left to right, each step equal to the width of the first digit
			// bitmap.
			canvas.drawBitmap(bmp[everyNumber[i]], weizhix + i*width, weizhiy, paint);
		}
	}
	/**
	 *  logical
	 * @params:
	 * @return:
	 * 	no
	 */
	public void logic(){
		upData();
	}
	/**
	 *  更新金币数字
	 * @params:
	 * @return:
	 * 	no
	 */
	public void upData(){
		everyNumber = splitNumer(
				String.valueOf(MainActivity.preferences.getInt("playergold",0)));
	}
	/**
	 *  分割数字·
	 * @params:
	 * 	string
	 * @return:
	 * 	每一位数字
	 */
	public int[] splitNumer(String str){
		// First builds the power of ten for the leading digit, then takes off one digit at a time
		// with division and remainder. For "305", tem starts at 100 and the digits come out as 3,
		// 0, 5.
		int count = str.length();
		int[] n = new int[count];
		int tem = 1;
		for(int i = 0; i < count - 1; i++){
			tem *= 10;
		}
		int a = Integer.parseInt(str);
		for(int i = 0; i < count; i++){
			n[i] = a / tem;
			a = a % tem;
			tem = tem / 10;
		}
		return n;
	}
}
