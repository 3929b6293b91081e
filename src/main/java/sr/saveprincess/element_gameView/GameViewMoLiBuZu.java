/*
 * A centred low-mana hint that lasts a fixed number of frames. Each logic call lowers lifeSpan by
 * one, and at zero isLive turns false, after which GameViewLogic drops the hint.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.content.LoadImage;
import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;
import sr.yszc.R;

/**
 * @Description:魔力不足的提示
 */
public class GameViewMoLiBuZu {
	public GameView gameView;
	public Bitmap bmp;
	public float width;
	public float height;
	public float weizhix;
	public float weizhiy;
	
	/**寿命（提示显示的帧数）*/
	public float lifeSpan = 20;
	public boolean isLive = true;
	/*********************** 构造方法 *****************************/
	public GameViewMoLiBuZu(GameView gameView) {
		this.gameView = gameView;
		bmp = LoadImage.createImageById(this.gameView.mainSurfaceView.mainActivity, R.drawable.gameview_molibuzu
		);
		width = bmp.getWidth();
		height = bmp.getHeight() ;
		weizhix = MainActivity.screenW / 2.0F - width / 2;
		weizhiy = MainActivity.screenH / 2.0F - height / 2;
	}

	public void myDraw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
	}

	public void logic() {
		
		lifeSpan--;
		if(lifeSpan<=0){
			isLive = false;
		}
	}
}
