/*
 * Draws a full-screen about image and returns to view 0 when a touch is lifted. The constructor
 * loads the bitmap before calling init, because init reads its size.
 */
package sr.saveprincess.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import sr.yszc.MainActivity;
import sr.yszc.R;

public class AboutView {
	public Bitmap bmp_background;
	
	public float scale;
	public float width_background;
	public float height_background;
	public float weizhix_background;
	public float weizhiy_background;

	
	public MainSurfaceView mainSurfaceView;
	public AboutView(MainSurfaceView mainSurfaceView) {
		this.mainSurfaceView  = mainSurfaceView;
		loadRes();
		init();
	}
	public void loadRes(){
		bmp_background = BitmapFactory.decodeResource(mainSurfaceView.getResources(), R.drawable.aboutview_background);
	}
	public void init(){
		width_background = bmp_background.getWidth();
		height_background = bmp_background.getHeight();
		weizhix_background = MainActivity.screenW/2.0f-width_background/2.0f;
		weizhiy_background = MainActivity.screenH/2.0f-height_background/2.0f;
		// Taking the smaller ratio fits the whole image on screen. For example, an 800x480 screen
		// and a 400x300 image give ratios of 2 and 1.6, so scale is 1.6 and the image is drawn at
		// 640x480.
		float scale1 = MainActivity.screenW/width_background; 
		float scale2 = MainActivity.screenH/height_background; 
		if(scale1<scale2){
			scale = scale1;
		}else{
			scale = scale2;
		}
	}
	public void myDraw(Canvas canvas,Paint paint){
		canvas.save();
		// Scaling about the screen centre keeps the pre-centred bitmap centred, and save and
		// restore keep the scale off later drawing.
		canvas.scale(scale, scale, MainActivity.screenW/2.0f, MainActivity.screenH/2.0f);
		canvas.drawBitmap(bmp_background, weizhix_background, weizhiy_background, paint);
		canvas.restore();
	}
	public boolean onTouchEvent(MotionEvent event){
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			//屏幕按下
		    break;
		case MotionEvent.ACTION_MOVE:
			//屏幕移动
		    break;
		case MotionEvent.ACTION_UP:
			//触屏抬起
			mainSurfaceView.gotoNextView(0);
		    break;
		}
		// Every action is consumed, including down and move, which do nothing.
		return true;
	}
}
