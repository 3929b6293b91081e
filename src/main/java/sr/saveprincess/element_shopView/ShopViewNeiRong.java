/*
 * The content panel for one shop tab: type 0 shows the amulet bitmap, type 1 the weapon bitmap,
 * and the panel is drawn at its stored position.
 */
package sr.saveprincess.element_shopView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.ShopView;

/**
 * 选项卡里面内容说明
 * */
public class ShopViewNeiRong {
	
	public ShopViewXuanXiangKa xuanxiangka;
	
	public int type;
	
	/**
	 * Nothing in this class sets the position, so it stays 0 unless the owner assigns it.
	 */
	public float weizhix;
	public float weizhiy;
	public float width;
	public float height;
	
	public Bitmap bmp;
	
	public ShopView shopView;
	
	public ShopViewNeiRong(ShopViewXuanXiangKa xuanxiangka, int type){
		this.xuanxiangka = xuanxiangka;
		this.type = type;
		init();
	}
	
	public void init(){
		// Any type other than 0 or 1 leaves bmp null, and the size lookup below then throws.
		switch(type){
		case 0://护身符
			bmp = xuanxiangka.shopView.bmp_hushenfu;	
			break;
		case 1://武器
			bmp = xuanxiangka.shopView.bmp_wuqi;
			break;
		}
		width = bmp.getWidth();
		height = bmp.getHeight();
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
		canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
	}
}
