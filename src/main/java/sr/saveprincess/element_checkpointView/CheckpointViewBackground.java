/*
 * Centres and scales the checkpoint screen's background and map bitmaps, both taken from the
 * owning CheckpointsView, and draws them. The constructor centres each bitmap at its natural size
 * and picks one uniform scale per bitmap. myDraw applies that scale about the screen centre, so
 * each image grows or shrinks in place. The checkpoint and player classes read width_map,
 * height_map and scale_map through the view's background field to turn map tiles into screen
 * positions.
 */
package sr.saveprincess.element_checkpointView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.CheckpointsView;
import sr.yszc.MainActivity;

public class CheckpointViewBackground {
	public CheckpointsView checkpointView;
	public Bitmap bmp_background;
	public Bitmap bmp_map;
	public float weizhix_background;
	public float weizhiy_background;
	public float weizhix_map;
	public float weizhiy_map;
	public float width_background;
	public float height_background;
	public float width_map;
	public float height_map;
	
	/**
	 * 地图应该缩放到多大
	 */
	public float scale_map;
	public float scale_background;

	public CheckpointViewBackground(CheckpointsView view) {
		checkpointView = view;
		bmp_background = checkpointView.bmp_background;
		bmp_map = checkpointView.bmp_map;
		width_background = bmp_background.getWidth();
		height_background = bmp_background.getHeight();
		width_map = bmp_map.getWidth();
		height_map = bmp_map.getHeight();
		
		// These are top-left corners that centre the unscaled bitmap: on a screen 800 wide, a
		// bitmap 400 wide starts at x = 200.
		weizhix_background = MainActivity.screenW / 2.0F - width_background / 2;
		weizhiy_background = MainActivity.screenH / 2.0F - height_background / 2;
		weizhix_map = MainActivity.screenW / 2.0F - width_map / 2;
		weizhiy_map = MainActivity.screenH / 2.0F - height_map / 2;
		
		
		float scaleX_temp_background = MainActivity.screenW/width_background;
		float scaleY_temp_background = MainActivity.screenH/height_background;
		
		// Keeping the larger ratio makes the background cover the whole screen and crop the
		// overflow: on 800x480 a 400x400 bitmap gets 2.0 over 1.2 and is cut at top and bottom.
		if(scaleX_temp_background > scaleY_temp_background){
			scale_background = scaleX_temp_background;
		}else{
			scale_background = scaleY_temp_background;
		}
		
		float scaleX_temp_map = MainActivity.screenW/width_map;
		float scaleY_temp_map = MainActivity.screenH/height_map;
		// The smaller of the map's own ratios is kept, so the whole map fits the screen.
		if(scaleX_temp_map > scaleY_temp_map){
			scale_map = scaleY_temp_map;
		}else{
			scale_map = scaleX_temp_map;
		}

	}
	/**
	 * 将背景渲染出来
	 * @param canvas
	 * @param paint
	 */
	public void myDraw(Canvas canvas,Paint paint){
		
		// Each save/restore pair confines one scale to one bitmap, so the map's scale is not
		// multiplied by the background's.
		canvas.save();
		
		// The pivot is the screen centre, where the bitmap's centre already sits, so it stays
		// centred at any scale.
		canvas.scale(scale_background,scale_background,MainActivity.screenW/2.0F,MainActivity.screenH/2.0F);
		canvas.drawBitmap(bmp_background, weizhix_background, weizhiy_background, paint);
		canvas.restore();
		
		canvas.save();
		
		canvas.scale(scale_map,scale_map,MainActivity.screenW/2.0F,MainActivity.screenH/2.0F);
		canvas.drawBitmap(bmp_map, weizhix_map, weizhiy_map, paint);
		canvas.restore();
	}
	
	

}
