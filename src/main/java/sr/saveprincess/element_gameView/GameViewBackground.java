/*
 * Draws the scenery bitmap scaled to cover the screen, then draws the two tree layers shu01 and
 * shu02 on top. logic is forwarded to both layers. xMove shifts only the trees, by a tenth of the
 * given speed, so they move slower than that speed while the main bitmap stays fixed.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

/**
 * @Description:场景的背景类
 */
public class GameViewBackground {
	public GameView gameView;
	public Bitmap bmp_background;
	public float weizhix;
	public float weizhiy;
	public float width;
	public float height;
	public float scale;
	public GameViewBackgroundShu shu01;
	public GameViewBackgroundShu shu02;
	/*****************  构造方法  **********************/
	public GameViewBackground(GameView gameView) {
		this.gameView = gameView;
		bmp_background = this.gameView.bmp_background;
		width = bmp_background.getWidth();
		height = bmp_background.getHeight();
		// The bitmap is centred horizontally with its bottom on the screen bottom. The scale pivot
		// in myDraw is that bottom-centre point, so the enlarged image grows up and sideways and
		// keeps its bottom on the screen edge.
		weizhix = MainActivity.screenW/2.0F-width/2;
		weizhiy = MainActivity.screenH-height;
		
		float scalex = MainActivity.screenW/width;
		float scaley = MainActivity.screenH/height;
		if(scalex>scaley){
			scale = scalex;
		}else{
			scale = scaley;
		}

		shu01 = new GameViewBackgroundShu(this.gameView, 0);
		shu02 = new GameViewBackgroundShu(this.gameView, 1);
	}

	public void myDraw(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.scale(scale, scale, weizhix + width / 2, weizhiy + height);
		canvas.drawBitmap(bmp_background, weizhix, weizhiy, paint);
		canvas.restore();
		
		shu01.myDraw(canvas, paint);
		shu02.myDraw(canvas, paint);
	}
	
	public void logic(){
		shu01.logic();
		shu02.logic();
	}

	/**
	 * @Description:背景树根据x轴的速率进行移动
	 */
	public void xMove(float moveSpeed) {
		// The 0.1 factor makes a speed of 20 move each tree layer by 2 px.
		shu01.weizhix += moveSpeed * 0.1;
		shu02.weizhix += moveSpeed * 0.1;
	}
	
}
