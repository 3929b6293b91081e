/*
 * A game-over picture that fades from full colour to grey, holds for a while, and then leaves the
 * game screen. Each logic call lowers blackValue. myDraw uses that value as the saturation of a
 * colour matrix filter set on the paint. Once saturation reaches zero or below, stopTime counts
 * down, and then gotoNextView switches views.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import sr.saveprincess.content.LoadImage;
import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;
import sr.yszc.R;

/**
 * @Description:游戏失败的类
 */
public class GameViewLose {
	public GameView gameView;
	public float weizhix_draw;
	public float weizhiy_draw;
	public Bitmap bmp_zu;
	public float width;
	public float height;
	public float weizhix;
	public float weizhiy;
	public int bmpIndex = 0;
	public int frame = 1;

	/**
	 * Saturation 1 keeps the original colours, and 0 gives greyscale.
	 */
	public float blackValue = 1;
	public ColorMatrix colorMatrix = new ColorMatrix();// 颜色特效笔刷
	public ColorFilter cf;

	/**
	 * Starting from 1 and taking 0.1 per frame, the picture takes about ten frames to turn grey,
	 * then stays for the 20 frames of stopTime.
	 */
	public float blackSpeed = 0.1f;// 设置图片变黑的速率
	
	/**停止时间( 图片显示时间)*/
	public int stopTime = 20;
	
	/*********************** 构造方法 *****************************/
	public GameViewLose(GameView gameView) {
		this.gameView = gameView;
		bmp_zu = LoadImage.createImageById(this.gameView.mainSurfaceView.mainActivity, R.drawable.gamelose01);
		width = bmp_zu.getWidth() / frame;
		height = bmp_zu.getHeight();
		weizhix = MainActivity.screenW / 2.0F - width / 2;
		weizhiy = MainActivity.screenH / 2.0F - height / 2;
	}

	public void myDraw(Canvas canvas, Paint paint) {
		weizhix_draw = weizhix;
		weizhiy_draw = weizhiy;

		// 变暗的效果
		colorMatrix.setSaturation(blackValue);
		cf = paint.getColorFilter();
		// The filter is set on the paint that was passed in, and it stays there after this call.
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

		canvas.save();
		canvas.drawBitmap(bmp_zu, weizhix_draw, weizhiy_draw, paint);
		canvas.restore();
	}

	public void logic() {
		// With frame at 1, bmpIndex is held at 0.
		if (bmpIndex >= frame-1) {
			bmpIndex = frame-1;
		}else{
			bmpIndex++;
		}

		if (blackValue > 0) {
			blackValue -= blackSpeed;
		} else {
			stopTime--;
			if (stopTime <= 0) {
				gotoNextView();
			}
		}
	}

	public void gotoNextView() {
		gameView.isDraw = false;
		// The next view number depends on the current scene: 2 for this scene and 3 for all
		// others.
		if (MainActivity.current_scene == MainActivity.SCENE_DI_JING_CHAO_XUE) {
			gameView.mainSurfaceView.gotoNextView(2);
		} else {
			gameView.mainSurfaceView.gotoNextView(3);

		}
		// The surface view is given a new default Paint, which carries no colour filter.
		gameView.mainSurfaceView.paint = new Paint();
	}
}
