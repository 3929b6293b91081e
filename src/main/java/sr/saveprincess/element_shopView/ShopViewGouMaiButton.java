/*
 * A buy button for one item slot in a shop tab. On init it places itself, by ID, on one of five
 * slots on the background. It then picks its bitmap and enabled flag from the purchase state
 * stored in shared preferences; each item after the first in a chain needs the item before it in
 * the same chain bought. A press enlarges it. buy forwards to the activity's purchase method for
 * its type and ID. The goto methods open the confirm or not-enough-gold overlay by setting the
 * ShopView's currentState.
 */
package sr.saveprincess.element_shopView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.ShopView;
import sr.yszc.MainActivity;

public class ShopViewGouMaiButton {
	
	public ShopView shopView;
	public int ID;//按钮ID
	public Bitmap bmp_goumai;
	public Bitmap bmp_bunenggoumai;
	public Bitmap bmp_yijing;	
	public Bitmap bmp;
	
	public int type;//0护身符 1武器
	public float weizhix;
	public float weizhiy;
	public float width;
	public float height;
	/**
	 * True only when the item can be bought; isBeTouch ignores all touches otherwise.
	 */
	public boolean isAbleUse = false;
	
	/**
	 * These three codes are what isableBuy returns and what init switches on.
	 */
	public int state_keyi = 0;//可以购买
	public int state_buxing = 1;//不行
	public int state_yijing = 2;//已经购买
	
	//按钮位置的伸缩比例
	public float touchScale = 1.5f;
	/**
	 * The scale applied around the button centre when drawing: touchDown sets it to touchScale,
	 * and touchUp sets it back to 1.
	 */
	public float currentScale = 1;
	
	public ShopViewGouMaiButton(ShopView shopView,int type,int ID){
		this.shopView = shopView;//背景的Layout
		this.ID = ID;//button标签
		this.type = type;//武器还是护身符
		init();
	}
	public void init(){
		bmp_goumai = shopView.bmp_goumai;
		bmp_bunenggoumai = shopView.bmp_bunenggoumai;
		bmp_yijing = shopView.bmp_button_yijing;
		width = bmp_goumai.getWidth();
		height = bmp_goumai.getHeight();
		// Slots 1 to 4 form a two-by-two grid, and slot 5 sits below the right column; any other
		// ID leaves the position at 0. For a 282-by-170 background at the origin and a 40-by-20
		// button, slot 1 lands at x 134-20=114 and y 68-10=58.
		switch(ID){
		case 1:
			weizhix = shopView.background.weizhix + shopView.background.width*134/282.0f - width/2;
			weizhiy = shopView.background.weizhiy + shopView.background.height*68/170.0f - height/2;
			break;
		case 2:
			weizhix = shopView.background.weizhix + shopView.background.width*246/282.0f - width/2;
			weizhiy = shopView.background.weizhiy + shopView.background.height*68/170.0f - height/2;
			break;
		case 3:
			weizhix = shopView.background.weizhix + shopView.background.width*134/282.0f - width/2;
			weizhiy = shopView.background.weizhiy + shopView.background.height*104/170.0f - height/2;
			break;
		case 4:
			weizhix = shopView.background.weizhix + shopView.background.width*246/282.0f - width/2;
			weizhiy = shopView.background.weizhiy + shopView.background.height*104/170.0f - height/2;
			break;
		case 5:
			weizhix = shopView.background.weizhix + shopView.background.width*246/282.0f - width/2;
			weizhiy = shopView.background.weizhiy + shopView.background.height*144/170.0f - height/2;
			break;
		}
		// The purchase state sets both the bitmap that is shown and whether touches are accepted.
		switch(isableBuy()){
		case 0://显示可购买
			isAbleUse = true;
			bmp = bmp_goumai;
			break;
		case 1://显示不能购买前置没完成
			bmp = bmp_bunenggoumai;
			isAbleUse = false;
			break;
		case 2://显示已经买过了
			bmp = bmp_yijing;
			isAbleUse = false;
			break;
		}
	}
	
	public void myDraw(Canvas canvas, Paint paint){
		canvas.save();
		// Scaling about the button centre makes it grow evenly in place. save and restore keep the
		// scale from affecting later draws.
		canvas.scale(currentScale, currentScale, 
				weizhix + width/2,
				weizhiy + height/2);
		canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
		canvas.restore();
	}
	
	public boolean isBeTouch(float x, float y){
		// A disabled button never reports a hit, so a locked or already-bought item cannot open
		// the confirm dialog.
		if(!isAbleUse)return false;
		
		// Screen coordinates are divided by the view scale so the test runs in layout space.
		float sx = x / shopView.scalex;
		float sy = y / shopView.scaley;
		if(sx > weizhix &&
				sx < weizhix + width &&
				sy > weizhiy &&
				sy < weizhiy + height){
			return true;
		}else{
			return false;
		}
	}
	
	public void touchUp(){
		currentScale = 1f;
	}
	public void touchDown(){
		currentScale = touchScale;
	}
	/**
	 *  buy  装备购买具体函数
	 */
	public void buy(){
		// Type 0 is the amulet chain and type 1 the weapon chain; each ID maps to one purchase
		// method on the activity.
		switch(type){
		case 0://护身符
			switch(ID){
			case 1://福星云
				shopView.mainSurfaceView.mainActivity.buyBuJia();
				break;
			case 2://福黑暗
				shopView.mainSurfaceView.mainActivity.buyJinLouYi();
				break;
			case 3://福守护兽
				shopView.mainSurfaceView.mainActivity.buyQingGangDun();
				break;
			case 4://福魔力
				shopView.mainSurfaceView.mainActivity.buyHanYanDun();
				break;
			case 5://福神龙
				shopView.mainSurfaceView.mainActivity.buyShenLongHuShenFu();
				break;
			}
			break;
		case 1://武器
			switch(ID){
			case 1://武器大地
				shopView.mainSurfaceView.mainActivity.buyQingTongJian();
				break;
			case 2://武器精灵
				shopView.mainSurfaceView.mainActivity.buyDuanHunJian();
				break;
			case 3://武器卓越
				shopView.mainSurfaceView.mainActivity.buyWanDao();
				break;
			case 4://武器星月
				shopView.mainSurfaceView.mainActivity.buyXingYueWanDao();
				break;
			case 5://武器用者
				shopView.mainSurfaceView.mainActivity.buyYongZheZhiJian();
				break;
			}
			break;
		}
	}
	public void gotoTiShiGouMai(){//提示购买界面
		// The dialog is created with this button's type and ID so that its confirm action knows
		// which item to buy; state 1 makes the ShopView show it.
		shopView.tishiGouMai = new ShopViewTiShiGouMai(shopView, type, ID);
		shopView.currentState = 1;
	}
	public void gotoJinBiBuZu(){//金币不足
		// State 2 makes the ShopView show the not-enough-gold notice.
		shopView.jinbibuzu = new ShopViewJinBiBuZu(shopView);
		shopView.currentState = 2;
	}
	/**
	 *  isableBuy()
	 * @return:
	 * 		购买状态：state_keyi、state_buxing或state_yijing
	 * 		包括前置判断还有是否已经购买
	 */
	public int isableBuy(){
		// Each item reads its own key and, unless it is first in its chain, the key of the item
		// before it, where a 0 means locked. For the first item in a chain, 0 means buyable, 1
		// means bought and any other value means locked.
		switch(type){
		case 0://护身符
			switch(ID){
			case 1://福星云
				if(MainActivity.preferences.getInt("xingyun", 0)==0){
					return state_keyi;
				}else if(MainActivity.preferences.getInt("xingyun", 0)==1){
					return state_yijing;//购买了
				}else{
					return state_buxing;
				}
			case 2://福黑暗
				if(MainActivity.preferences.getInt("xingyun", 0)==0){
					return state_buxing;
				}else if(MainActivity.preferences.getInt("heian", 0)==0){
					return state_keyi;
				}else{
					return state_yijing;//购买了
				}
			case 3://福守护兽
				if(MainActivity.preferences.getInt("heian", 0)==0){
					return state_buxing;
				}else if(MainActivity.preferences.getInt("shouhu", 0)==0){
					return state_keyi;
				}else{
					return state_yijing;//购买了
				}
			case 4://福魔力
				if(MainActivity.preferences.getInt("shouhu", 0)==0){
					return state_buxing;
				}else if(MainActivity.preferences.getInt("moli", 0)==0){
					return state_keyi;
				}else{
					return state_yijing;//购买了
				}
			case 5://福神龙
				if(MainActivity.preferences.getInt("moli", 0)==0){
					return state_buxing;
				}else if(MainActivity.preferences.getInt("shenlong", 0)==0){
					return state_keyi;
				}else{
					return state_yijing;//购买了
				}
			}
			break;
		case 1://武器
			switch(ID){
			case 1://武器大地
				if(MainActivity.preferences.getInt("dadi", 0)==0){
					return state_keyi;
				}else if(MainActivity.preferences.getInt("dadi", 0)==1){
					return state_yijing;//购买了
				}else{
					return state_buxing;
				}
			case 2://武器精灵
				if(MainActivity.preferences.getInt("dadi", 0)==0){
					return state_buxing;
				}else if(MainActivity.preferences.getInt("jingling", 0)==0){
					return state_keyi;
				}else{
					return state_yijing;//购买了
				}
			case 3://武器卓越
				if(MainActivity.preferences.getInt("jingling", 0)==0){
					return state_buxing;
				}else if(MainActivity.preferences.getInt("zhuoyue", 0)==0){
					return state_keyi;
				}else{
					return state_yijing;//购买了
				}
			case 4://武器星月
				if(MainActivity.preferences.getInt("zhuoyue", 0)==0){
					// Weapon item 4 is stored under the key zhanhun, and item 5 checks that same
					// key as its prerequisite.
					return state_buxing;
				}else if(MainActivity.preferences.getInt("zhanhun", 0)==0){
					return state_keyi;
				}else{
					return state_yijing;//购买了
				}
			case 5://武器用者
				if(MainActivity.preferences.getInt("zhanhun", 0)==0){
					return state_buxing;
				}else if(MainActivity.preferences.getInt("yongzhe", 0)==0){
					return state_keyi;
				}else{
					return state_yijing;//购买了
				}
			}
			break;
		}
		// A type or ID not matched above falls through to the locked state.
		return state_buxing;
	}
}
