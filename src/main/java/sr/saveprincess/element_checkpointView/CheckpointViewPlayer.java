/*
 * Draws the player marker on the checkpoint map and, once started, moves it through the view's
 * position array by one entry per logic() call. It uses the view's positionId as the shared cursor
 * for this walk. When the cursor passes the last entry, it is clamped back, the walk is marked
 * ended, MainActivity.current_chickPoint is incremented, and the view is told to go to that
 * checkpoint.
 */
package sr.saveprincess.element_checkpointView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.CheckpointsView;
import sr.yszc.MainActivity;

public class CheckpointViewPlayer {
	public CheckpointsView checkPointsView;
	
	public Bitmap bmp;
	public float weizhix;
	public float weizhiy;
	public float width;
	public float height;
	
	public boolean isStartAnim = false;
	public boolean isEndAnim = false;

	public CheckpointViewPlayer(CheckpointsView view,int x,int y) {
		this.checkPointsView = view;
		bmp = checkPointsView.bmp_player;
		width = bmp.getWidth();
		height = bmp.getHeight();
		
		// This is the same tile-to-screen mapping the checkpoint markers use, so for the same tile
		// the player is centred on the marker.
		weizhix = x * checkPointsView.titleW - width/2 + MainActivity.screenW / 2.0F - checkPointsView.background.width_map*checkPointsView.background.scale_map / 2;
		weizhiy = y * checkPointsView.titleH - height/2 + MainActivity.screenH / 2.0F - checkPointsView.background.height_map*checkPointsView.background.scale_map / 2;

	}
	
	public void myDraw(Canvas canvas,Paint paint){
		
		canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
	}
	
	
	public void logic(){
		if(isStartAnim){
			moveToNext();
		}
	}
	
	private void moveToNext(){
		// Each position entry is read as x then y in tiles, and positionId must index an existing
		// entry when this runs.
		weizhix = checkPointsView.position[checkPointsView.positionId][0]*checkPointsView.titleW - width/2 + MainActivity.screenW / 2.0F - checkPointsView.background.width_map*checkPointsView.background.scale_map / 2;
		weizhiy = checkPointsView.position[checkPointsView.positionId][1]*checkPointsView.titleH - height/2 + MainActivity.screenH / 2.0F - checkPointsView.background.height_map*checkPointsView.background.scale_map / 2;
		checkPointsView.positionId++;

		// With 4 entries, the calls at ids 0 to 3 each move the marker, and the fourth call raises
		// the id to 4, which ends the walk on the last position.
		if (checkPointsView.positionId >= checkPointsView.position.length) {
			checkPointsView.positionId = checkPointsView.position.length - 1;
			isStartAnim = false;
			isEndAnim = true;
			MainActivity.current_chickPoint++;
			checkPointsView.toNextView(MainActivity.current_chickPoint);
		}
	}
	
	public void startAnimation(){
		// isEndAnim is only ever set to true, so once a walk ends, later starts are ignored and
		// toNextView runs at most once per player object.
		if(!isEndAnim){
			isStartAnim = true;
		}
	}
}
