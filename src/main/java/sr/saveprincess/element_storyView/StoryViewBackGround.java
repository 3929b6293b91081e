/*
 * Story picture that fades in and out: taken from the story view's bitmap list, scaled to cover
 * the screen and centred. Each logic() tick raises alpha toward 255, and after finishAnim() lowers
 * it toward 0; myDraw paints with that alpha, then puts the shared paint back to 255.
 */
package sr.saveprincess.element_storyView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.StoryView;
import sr.yszc.MainActivity;

/** 剧情解说图片类 **/
public class StoryViewBackGround {
	public StoryView storyView;
	public Bitmap bmp;
	public int index;
	public int alphaCurrent=0,alphaEnd=255;
	public int speed_start=5,speed_end=40;
	public float weizhix,weizhiy;
	public float scale;
	public float width,height;
	public boolean isStartFinish=false,isEndStart=false;
	
	public StoryViewBackGround(StoryView storyView,int index)
	{
		this.storyView=storyView;
		this.index=index;
		// index is 1-based: index 1 reads element 0.
		bmp=this.storyView.bmp_background[index-1];
		width=bmp.getWidth();height=bmp.getHeight();
		/** 获取缩放比例inScale **/
		float inScaleW=MainActivity.screenW/width;float inScaleH=MainActivity.screenH/height;
		// The larger ratio covers the screen: a 400x400 bitmap on an 800x480 screen gets 2.0 over
		// 1.2, filling the width and cropping the height.
		if(inScaleW>inScaleH)this.scale=inScaleW;
		else this.scale=inScaleH;
		weizhix=MainActivity.screenW/2f-width/2;weizhiy=MainActivity.screenH/2f-height/2;
	}
	public void myDraw(Canvas canvas,Paint paint)
	{
		paint.setAlpha(alphaCurrent);
		canvas.save();
		canvas.scale(scale, scale, weizhix+width/2, weizhiy+height/2);
		canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
		canvas.restore();
		paint.setAlpha(255);
	}
	public void logic()
	{
		if(isStartFinish==false)
		{
			if(alphaCurrent+speed_start>alphaEnd)
			{
				alphaCurrent=alphaEnd;
				isStartFinish=true;
			}
			else alphaCurrent+=speed_start;
		}
		if(isEndStart)
		{
			if(alphaCurrent-speed_end<0)alphaCurrent=0;
			else alphaCurrent-=speed_end;
		}
	}
	public void finishAnim()
	{
		// Ending the fade-in too keeps it from adding alpha back while the fade-out lowers it.
		isStartFinish=true;
		isEndStart=true;
	}
}
