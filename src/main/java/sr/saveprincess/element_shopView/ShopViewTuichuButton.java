/*
 * The exit button, placed at the background's top-right corner. A press inside it enlarges the
 * button, and any release shrinks it back. If the release is still inside, it plays a sound,
 * passes the shop results to the player through afterShopping, and switches the game view back to
 * normal.
 */
package sr.saveprincess.element_shopView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import sr.saveprincess.view.ShopView;

/**
 * 退出按钮
 * */
public class ShopViewTuichuButton {
	public Bitmap bmp;
	public float weizhix;
	public float weizhiy;
	public float width;
	public float height;
	//按钮位置的伸缩比例
	public float scale = 1, scaleMax = 1.5f;	
	public ShopView shopView;
	
	public ShopViewTuichuButton(ShopView shopView){
		this.shopView = shopView;
		bmp = this.shopView.bmp_tuichu;
		width = bmp.getWidth();
		height = bmp.getHeight();
		weizhix = this.shopView.background.weizhix + this.shopView.background.width - width;
		weizhiy = this.shopView.background.weizhiy;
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
	    // Scaling pivots on the top-right corner, so the enlarged button stays pinned to the
	    // background's corner.
	    float virtualPointX = weizhix + width;
		float virtualPointY = weizhiy;
		canvas.save();//否则跟其他画布一起旋转、解决多画布同时旋转的问题
		canvas.scale(scale, scale, virtualPointX, virtualPointY);
		canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
		canvas.restore();
	}
	/**
	 * 消息接收
	 * */
	public void onTouchEvent(MotionEvent event){
		// Touch coordinates are divided by the view scale before both hit tests.
		float x = event.getX() / shopView.scalex;
		float y = event.getY() / shopView.scaley;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			//判断是否点中
			if(isBeTouch(x, y)){
				isDown();
			}			
			break;
		case MotionEvent.ACTION_UP:
			// Shrinks on every release, even one outside the button, so sliding off the button
			// before letting go cancels the exit.
			isUp();
			//这里再次判断是否在范围内
			if(isBeTouch(x, y)){				
				//replay sound
				shopView.mainSurfaceView.gameView.playSound(0);
				//把数据返回给player类、只在返回的时候存入
				upDataPlayerAttr();
				shopView.mainSurfaceView.gameView.gotoNormal();
			}			
			break;
		}
	}
	/**
	 * 判断按钮是否被点击
	 * @params:
	 * 	x,y
	 * @return:
	 * 	boolean
	 * */
	public boolean isBeTouch(float x, float y){
		if(x > weizhix &&
				x < weizhix + width &&
				y > weizhiy &&
				y < weizhiy + height){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * 变大
	 * */
	public void isDown() {
		scale = scaleMax;
	}
	/**
	 * 归一
	 * */
	public void isUp() {
		scale = 1;
	}
	/**
	 * 传递数据类
	 * */
	public void upDataPlayerAttr(){
		//传递player属性数据
		shopView.mainSurfaceView.gameView.player.afterShopping();
	}
}
