/*
 * Represents one checkpoint marker on the map. The constructor picks the finished or unfinished
 * bitmap and places it at a tile position. logic() runs a delayed grow-in of the scale from 0 to
 * animScaleMax, and isTouched() both tests a touch and sets the scale to show the press. Until
 * logic() has counted down animPingTime and grown the scale, myDraw draws at scale 0, so the
 * marker is not visible.
 */
package sr.saveprincess.element_checkpointView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.CheckpointsView;
import sr.yszc.MainActivity;

public class CheckpointViewCheckPoint {
	public CheckpointsView checkPointsView;
	/**
	 * 关卡id
	 */
	public int checkPointId;
	public Bitmap bmp;
	
	/**
	 * 0代表未完成，1代表完成
	 */
	public int isfinished;
	
	/**
	 * 最终被渲染的位置
	 */
	public float weizhix;
	public float weizhiy;
	public float width;
	public float height;
	
	/**
	 * 缩放
	 */
	public float scale = 0;
	public float scaleMAX = 1.2f;
	
	/**
	 * 出现动画时，最大值
	 */
	public float animScaleMax = 1;
	public float animScaleSpeed = 0.15f;
	
	/**
	 * 放缩动画开始前的停顿帧数
	 */
	public int animPingTime = 0;

	public CheckpointViewCheckPoint(CheckpointsView view,int weizhix,int weizhiy,int checkPointId,int isfinished) {
		this.checkPointsView = view;
		this.checkPointId = checkPointId;
		this.isfinished = isfinished;
		// init() must run first, because the position below subtracts half of the width and height
		// that init() reads from the chosen bitmap.
		init();
		
		// Tile coordinates are multiplied by the view's titleW/titleH, the marker is centred on
		// that point, and the left edge of the scaled map (screen centre minus half the scaled map
		// width) is added.
		this.weizhix = weizhix*checkPointsView.titleW - width/2 + MainActivity.screenW / 2.0F - checkPointsView.background.width_map*checkPointsView.background.scale_map / 2;
		this.weizhiy = weizhiy*checkPointsView.titleH - height/2 + MainActivity.screenH / 2.0F - checkPointsView.background.height_map*checkPointsView.background.scale_map / 2;

	}
	
	public void init(){
		// Any isfinished value other than 1 gets the unfinished bitmap.
		if(isfinished == 1){
			bmp = checkPointsView.bmp_checkpoint_finished_background;
		}else{
			bmp = checkPointsView.bmp_checkpoint_unfinished;
		}
		
		width = bmp.getWidth();
		height = bmp.getHeight();
		
		// Ids 1 to 6 wait 3 frames per id, so the markers appear one after another; any other id
		// keeps 0 and starts growing on the first logic() call.
		switch (checkPointId) {
		case 1:
			animPingTime = 3;
			break;
		case 2:
			animPingTime = 6;
			break;
		case 3:
			animPingTime = 9;
			break;
		case 4:
			animPingTime = 12;
			break;
		case 5:
			animPingTime = 15;
			break;
		case 6:
			animPingTime = 18;
			break;
		}
	}
	
	public void myDraw(Canvas canvas,Paint paint){
		
		canvas.save();
		canvas.scale(scale,scale,weizhix+width/2, weizhiy+height/2);
		canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
		canvas.restore();
	}
	
	/**
	 * 逻辑
	 */
	public void logic(){
		
		// With a speed of 0.15 and a max of 1, growth takes 7 calls, since 1.05 is clamped to 1;
		// after that the counter keeps falling below zero with no effect.
		animPingTime--;
		if(animPingTime <= 0){
			if (scale < animScaleMax) {
				animPingTime = 0;
				scale += animScaleSpeed;
				if (scale >= animScaleMax) {
					scale = animScaleMax;
				}
			}
		}
		
	}
	/**
	 * 判断是否点击了这个关卡
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean isTouched(float x,float y){
		boolean isTouched = false;
		// Edges are excluded here, unlike the back button's test, and the rectangle is the
		// unscaled one.
		if (x > weizhix && x < weizhix + width && y > weizhiy && y < weizhiy + height) {
			// This overrides the grow-in: 1.2 is above animScaleMax, so logic() leaves it alone,
			// and a miss sets the scale to 1 even in the middle of the animation.
			scale = scaleMAX;
			isTouched = true;
		}else{
			scale = 1;
			isTouched = false;
		}
		return isTouched;
	}
}
