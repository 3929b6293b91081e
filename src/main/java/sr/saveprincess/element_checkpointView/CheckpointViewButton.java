/*
 * Places the view's back-button bitmap so that its centre sits at 254/282 of the screen width and
 * 16/169 of the height, about 720.6 by 45.4 on 800x480. It then draws the bitmap there and tests
 * touches against that rectangle.
 */
package sr.saveprincess.element_checkpointView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.CheckpointsView;
import sr.yszc.MainActivity;

public class CheckpointViewButton {
	public CheckpointsView checkPointView;
	public Bitmap bmp;
	public float weizhix;
	public float weizhiy;
	public float width;
	public float height;
	
	public CheckpointViewButton(CheckpointsView view) {
		checkPointView = view;
		bmp = checkPointView.bmp_back_button;
		width = bmp.getWidth();
		height = bmp.getHeight();
		weizhix = MainActivity.screenW*254.0F/282.0F - width/2;
		weizhiy = MainActivity.screenH*16.0F/169.0F - height/2;
	}
	
	public void myDraw(Canvas canvas,Paint paint){
		canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
	}
	
	/**
	 * 判断是否被点住
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean isBeTouch(float x,float y){
		boolean isOK = false;
		// The test uses the unscaled bitmap rectangle and counts touches on its edges as hits.
		if (x >= weizhix && x <= weizhix + width && y >= weizhiy && y <= weizhiy + height) {
			isOK = true;
		}
		return isOK;
	}

}
