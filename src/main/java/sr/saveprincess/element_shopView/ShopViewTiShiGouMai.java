/*
 * A confirm-purchase dialog shown over the shop. It decodes its own background and two button
 * bitmaps, centres the background on the screen, and places the cancel and confirm buttons at
 * fixed fractions of it. A press on confirm runs the ShopView purchase method for the stored tab
 * and button ID, sets the view back to state 0 and asks it to refresh its buttons. A press on
 * cancel only sets state 0.
 */
package sr.saveprincess.element_shopView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import sr.saveprincess.view.ShopView;
import sr.yszc.MainActivity;
import sr.yszc.R;

/**
 *商店界面提示购买 
 * */
public class ShopViewTiShiGouMai {
	public Bitmap bmp_background;//提示购买背景
	public Bitmap bmp_queren;
	public Bitmap bmp_quxiao;
	public float width_background;
	public float height_background;
	public float weizhix_background;
	public float weizhiy_background;
	public float width_button;
	public float height_button;
	public float weizhix_queren;
	public float weizhiy_queren;
	public float weizhix_quxiao;
	public float weizhiy_quxiao;
		
	public ShopView shopView;
	/**
	 * 0 means amulets and 1 means weapons, the same codes as the buy button's type.
	 */
	public int biaoqian;//哪个标签的button可以传递
	public int buttonId;//点击的是哪个按钮
	
	public ShopViewTiShiGouMai(ShopView shopView, int biaoqian, int id){
		this.shopView = shopView;
		this.biaoqian = biaoqian;
		this.buttonId = id;
		bmp_background = BitmapFactory.decodeResource(shopView.mainSurfaceView.getResources(), 
				R.drawable.shopview_tishigoumai);
		bmp_queren = BitmapFactory.decodeResource(shopView.mainSurfaceView.getResources(), 
				R.drawable.shopview_tishi_button_queren);
		bmp_quxiao = BitmapFactory.decodeResource(shopView.mainSurfaceView.getResources(), 
				R.drawable.shopview_tishi_button_quxiao);
		width_background = bmp_background.getWidth();
		height_background = bmp_background.getHeight();
		width_button = bmp_queren.getWidth();
		// Both buttons use the confirm bitmap's size for layout and hit testing.
		height_button = bmp_queren.getHeight();
		
		//这个按钮布局可以一样
		weizhix_background = MainActivity.screenW / 2.0F - width_background/2;
		weizhiy_background = MainActivity.screenH / 2.0F - height_background/2;
		// Cancel is centred at 17.2/24.2 and confirm at 20.8/24.2 of the background width, both on
		// the line at 2.9/7 of its height.
		weizhix_quxiao = weizhix_background + width_background * 17.2F / 24.2F - width_button/2;
		weizhiy_quxiao = weizhiy_background + height_background * 2.9F / 7F - height_button/2;
		weizhix_queren = weizhix_background + width_background * 20.8F / 24.2F - width_button/2;
		weizhiy_queren = weizhiy_background + height_background * 2.9F / 7F - height_button/2;
	}
	public void myDraw(Canvas canvas, Paint paint){
		canvas.drawBitmap(bmp_background, weizhix_background, weizhiy_background, paint);
		canvas.drawBitmap(bmp_quxiao, weizhix_quxiao, weizhiy_quxiao, paint);
		canvas.drawBitmap(bmp_queren, weizhix_queren, weizhiy_queren, paint);	
	}
	public void onToucheEvent(MotionEvent event){
		// Compared in raw screen pixels, the same space the dialog is laid out in.
		float x = event.getX();
		float y = event.getY();
		// Only ACTION_DOWN is handled, so a choice takes effect on press; a touch outside both
		// buttons leaves the dialog open.
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			if(x > weizhix_queren && 
					x < weizhix_queren + width_button && 
					y > weizhiy_queren &&
					y < weizhiy_queren + height_button){
				//确认购买
				//audio
				shopView.mainSurfaceView.gameView.playSound(0);
				buy();	
				// Setting state 0 closes the dialog before the ShopView is asked to refresh its
				// buttons.
				shopView.currentState = 0;
				shopView.updata_button();
			}else if(x > weizhix_quxiao && 
					x < weizhix_quxiao + width_button && 
					y > weizhiy_quxiao &&
					y < weizhiy_quxiao + height_button){
				//取消购买
				//audio
				shopView.mainSurfaceView.gameView.playSound(0);
				shopView.currentState = 0;
			}
			break;
		}
	}
	/**
	 *  buy  装备购买具体函数
	 */
	public void buy(){
		// When the ShopView method for the chosen item returns true, that tab button's bitmap is
		// swapped to the cannot-buy image; isAbleUse is left unchanged here.
		switch(biaoqian){
		case 0://护身符
			switch(buttonId){
			case 1://福星云
				if(shopView.getFuXinYun()){
					shopView.huShenXuanXiangKa.button01.bmp = shopView.huShenXuanXiangKa.button01.bmp_bunenggoumai;
				}
				break;
			case 2://福黑暗
				if(shopView.getFuHeiAn()){
					shopView.huShenXuanXiangKa.button02.bmp = shopView.huShenXuanXiangKa.button02.bmp_bunenggoumai;
				}
				break;
			case 3://福守护兽
				if(shopView.getFuShouhu()){
					shopView.huShenXuanXiangKa.button03.bmp = shopView.huShenXuanXiangKa.button03.bmp_bunenggoumai;
				}
				break;
			case 4://福魔力
				if(shopView.getFuMoli()){
					shopView.huShenXuanXiangKa.button04.bmp = shopView.huShenXuanXiangKa.button04.bmp_bunenggoumai;
				}
				break;
			case 5://福神龙
				if(shopView.getFuShenlong()){
					shopView.huShenXuanXiangKa.button05.bmp = shopView.huShenXuanXiangKa.button05.bmp_bunenggoumai;
				}
				break;
			}
			
			break;
		case 1://武器
			switch(buttonId){
			case 1://武器大地
				if(shopView.getJianDadi()){
					shopView.wuqiXuanXiangKa.button01.bmp = shopView.wuqiXuanXiangKa.button01.bmp_bunenggoumai;
				}
				break;
			case 2://武器精灵
				if(shopView.getJianJingling()){
					shopView.wuqiXuanXiangKa.button02.bmp = shopView.wuqiXuanXiangKa.button02.bmp_bunenggoumai;
				}
				break;
			case 3://武器卓越
				if(shopView.getJianZhuoyue()){
					shopView.wuqiXuanXiangKa.button03.bmp = shopView.wuqiXuanXiangKa.button03.bmp_bunenggoumai;
				}
				break;
			case 4://武器星月
				if(shopView.getJianZhanHun()){
					shopView.wuqiXuanXiangKa.button04.bmp = shopView.wuqiXuanXiangKa.button04.bmp_bunenggoumai;
				}
				break;
			case 5://武器用者
				if(shopView.getJianYongZhe()){
					shopView.wuqiXuanXiangKa.button05.bmp = shopView.wuqiXuanXiangKa.button05.bmp_bunenggoumai;
				}
				break;
			}
			break;
		}
	}	
}
