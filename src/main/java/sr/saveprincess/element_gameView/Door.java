/*
 * A door placed on the tile grid that settles onto the obstacle below it and plays an opening
 * animation from a horizontal sprite strip. The constructor turns tile coordinates into pixels
 * using the GameView tile size. logic snaps the door onto an obstacle each frame and, once
 * openDoor has set the flag, moves forward one frame per call. isOpen turns true when the last
 * frame is reached, and myDraw clips the strip to show only the current frame.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

/**
 * @Description:门的类
 */
public class Door {
	public GameView gameView;
	public Bitmap bmp;
	/** 门的位置 */
	public float weizhix;
	public float weizhiy;
	public float weizhix_draw;
	public float weizhiy_draw;
	public float width;
	public float height;
	public int frameCount;
	/** 动画标记*/
	public boolean isAnmStart = false;
	public int bmpIndx;
	/** 门锁打开标记 */
	public boolean isOpen = false;

	/****************** 构造方法 **************************/
	public Door(GameView gameView, int x, int y) {
		this.gameView = gameView;
		bmp = this.gameView.bmp_door;
		bmpIndx = 0;
		// The number of frames in the strip depends on the current scene, and the width of one
		// frame is the strip width divided by that count.
		if(MainActivity.current_scene!=MainActivity.SCENE_DI_JING_CHAO_XUE) {
			frameCount = 9;
		}else {
			frameCount = 2;
		}
		width = bmp.getWidth()/frameCount;
		height = bmp.getHeight();
		// Centres the door on tile column x and puts its bottom on the bottom of tile row y. For
		// example, with TitleW 40, x 3 and a frame width of 30, the centre is at 140 and weizhix
		// is 125.
		weizhix = this.gameView.TitleW*(x+0.5f)-width/2;
		weizhiy = this.gameView.TitleH*y+this.gameView.TitleH-height;
		weizhix_draw = weizhix;
		weizhiy_draw = weizhiy;
	}

	public void myDraw(Canvas canvas, Paint paint) {

		// Shifting the whole strip left by bmpIndx frame widths puts the current frame inside the
		// clip rectangle. For example, with width 30 and bmpIndx 2, the strip is drawn at weizhix
		// - 60.
		weizhix_draw = weizhix - bmpIndx * width;
		weizhiy_draw = weizhiy;
		canvas.save();
		canvas.clipRect(weizhix, weizhiy, weizhix + width, weizhiy + height);
		canvas.drawBitmap(bmp, weizhix_draw, weizhiy_draw, paint);
		canvas.restore();
	}

	public void logic() {
		// Probes 10 px below the current position, so an obstacle just under the door also counts.
		// The door's horizontal centre must lie within a collidable obstacle. The first match puts
		// the door's bottom on that obstacle's top.
		float positiony = weizhiy + 10;
		for (int i = 0; i < gameView.list_obstacle.size(); i++) {
			if (this.weizhix + width / 2 >= gameView.list_obstacle.get(i).weizhix && gameView.list_obstacle.get(i).isCollsion &&   // 是否能碰撞
					this.weizhix + width / 2 <= gameView.list_obstacle.get(i).weizhix + gameView.list_obstacle.get(i).width
					&& positiony + height >= gameView.list_obstacle.get(i).weizhiy&& positiony <= gameView.list_obstacle
							.get(i).weizhiy + gameView.list_obstacle.get(i).heigth) {
				this.weizhiy = gameView.list_obstacle.get(i).weizhiy - height;
				break;
			}
		}
		if (isAnmStart) {
			// The index stops at the last frame, and isOpen stays true on every later call.
			if (bmpIndx >= frameCount-1) {
				bmpIndx = frameCount-1;
				isOpen = true;
			} else {
				bmpIndx++;
			}
		}
	}
	
	/**
	 * @Description:开门
	 */
	public void openDoor(){
		isAnmStart = true;
	}
	
	
}
