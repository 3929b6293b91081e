/*
 * A tab label button for the shop. Its type chooses its bitmap and horizontal position. It draws a
 * highlight overlay when its type equals ShopView's static type, and it hit-tests touches in
 * unscaled layout coordinates. Its position comes from shopView.background, so the background must
 * exist before this button is constructed.
 */
package sr.saveprincess.element_shopView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.ShopView;

/**
 * 选项卡标签按钮类
 * */
public class ShopViewBiaoQianButton {
	
	ShopViewXuanXiangKa xuanxiangka;
	
	public int type;//按钮种类 状态
	
	public float weizhix;
	public float weizhiy;
	public float width;
	public float height;
	
	public Bitmap bmp_xuanzhong;
	public Bitmap bmp;
	
	public ShopViewBiaoQianButton(ShopViewXuanXiangKa xuanxiangka, int type){
		this.xuanxiangka = xuanxiangka;
		this.type = type;
		init();
	}
	
	public void init(){
		// Only types 0 and 1 assign a bitmap; any other type leaves bmp null, and the size lookup
		// below then throws.
		switch(type){
		case 0:
			bmp = xuanxiangka.shopView.bmp_button_hushenfu;		
			// The offset is a fraction of the background width: with a 282-pixel-wide background
			// at x 0, type 0 sits at x 204 and type 1 at x 160.
			weizhix = xuanxiangka.shopView.background.weizhix + 
					xuanxiangka.shopView.background.width*204/282f;
			weizhiy = xuanxiangka.shopView.background.weizhiy;
			break;
		case 1:
			bmp = xuanxiangka.shopView.bmp_button_wuqi;		
			weizhix = xuanxiangka.shopView.background.weizhix + 
					xuanxiangka.shopView.background.width*160/282f;
			weizhiy = xuanxiangka.shopView.background.weizhiy;
			break;
		}
		bmp_xuanzhong = xuanxiangka.shopView.bmp_button_xuanze;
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
		// The highlight is drawn over the normal bitmap at the same spot, only for the tab whose
		// type is currently selected.
		if(type==ShopView.type){
			canvas.drawBitmap(bmp_xuanzhong, weizhix, weizhiy, paint);
		}
	}
	/**
	 * 点击消息
	 * @params:
	 * 	x:横坐标
	 * 	y:纵坐标
	 * @return:
	 * 	是否被点中
	 */
	public boolean isBeTouch(float x, float y){
		// Dividing by the view's scale factors maps screen pixels back into layout space; points
		// exactly on an edge do not count as hits.
		float sx = x / xuanxiangka.shopView.scalex;
		float sy = y / xuanxiangka.shopView.scaley;
		if(sx > weizhix &&
				sx < weizhix + width &&
				sy > weizhiy &&
				sy < weizhiy + height){
			return true;
		}else{
			return false;
		}
	}
}
