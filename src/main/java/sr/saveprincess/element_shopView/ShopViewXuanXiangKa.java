/*
 * Runs one tab card of the shop: each instance builds a tab label, a content panel and five
 * purchase buttons for its type. The static ShopView.type picks the active card; every card draws
 * its tab, but only the active one draws its panel and buttons and can buy. On release all buttons
 * are un-pressed, then the tab and purchase hits are tested.
 */
package sr.saveprincess.element_shopView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import sr.saveprincess.view.ShopView;

/** 商店选项卡 **/
public class ShopViewXuanXiangKa {
	public ShopView shopView;
	
	public ShopViewBiaoQianButton biaoQian;
	public ShopViewNeiRong neirong;
	public ShopViewGouMaiButton button01,button02,button03,button04,button05;
	
	/**
	 * Category of this card; the card is active only while it equals the shared static
	 * ShopView.type.
	 */
	public int type;
	
	public ShopViewXuanXiangKa(ShopView shopView,int type)
	{
		this.shopView=shopView;
		this.type=type;
		init();
	}
	public void init()
	{
		biaoQian=new ShopViewBiaoQianButton(this, type);
		button01=new ShopViewGouMaiButton(shopView,type,1);
		button02=new ShopViewGouMaiButton(shopView,type,2);
		button03=new ShopViewGouMaiButton(shopView,type,3);
		button04=new ShopViewGouMaiButton(shopView,type,4);
		button05=new ShopViewGouMaiButton(shopView,type,5);
		neirong=new ShopViewNeiRong(this, type);
	}
	public void myDraw(Canvas canvas,Paint paint)
	{
		biaoQian.myDraw(canvas, paint);
		// Inactive cards draw just their tab, so only one panel and button set shows at a time.
		if(this.type==ShopView.type)
		{
			neirong.myDraw(canvas, paint);
			button01.myDraw(canvas, paint);button02.myDraw(canvas, paint);
			button03.myDraw(canvas, paint);button04.myDraw(canvas, paint);
			button05.myDraw(canvas, paint);
		}
	}

	
	
	public void onToucheEvent(MotionEvent event)
	{
		float touchx=event.getX();
		float touchy=event.getY();
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			if(button01.isBeTouch(touchx, touchy))button01.touchDown();
			else if(button02.isBeTouch(touchx, touchy))button02.touchDown();
			if(button03.isBeTouch(touchx, touchy))button03.touchDown();
			if(button04.isBeTouch(touchx, touchy))button04.touchDown();
			if(button05.isBeTouch(touchx, touchy))button05.touchDown();
				
			break;
		}
		case MotionEvent.ACTION_UP:
		{
			// Every button is released on lift wherever the finger ends, so none stays pressed.
			button01.touchUp();
			button02.touchUp();
			button03.touchUp();
			button04.touchUp();
			button05.touchUp();
			if(biaoQian.isBeTouch(touchx, touchy))
			{
				shopView.mainSurfaceView.gameView.playSound(0);
				ShopView.type=this.type;
			}
			// Runs after the selection update, so the same release that taps this card's tab can
			// also buy here; the else-if chain buys at most one item per release, each with a
			// click sound.
			if(this.type==ShopView.type)
			{
				if(button01.isBeTouch(touchx, touchy))
				{
					shopView.mainSurfaceView.gameView.playSound(0);
					button01.buy();
				}
				else if(button02.isBeTouch(touchx, touchy))
				{
					shopView.mainSurfaceView.gameView.playSound(0);
					button02.buy();
				}
				else if(button03.isBeTouch(touchx, touchy))
				{
					shopView.mainSurfaceView.gameView.playSound(0);
					button03.buy();
				}
				else if(button04.isBeTouch(touchx, touchy))
				{
					shopView.mainSurfaceView.gameView.playSound(0);
					button04.buy();
				}
				else if(button05.isBeTouch(touchx, touchy))
				{
					shopView.mainSurfaceView.gameView.playSound(0);
					button05.buy();
				}
					
			}
			break;
		}
		}
	}
	
}
