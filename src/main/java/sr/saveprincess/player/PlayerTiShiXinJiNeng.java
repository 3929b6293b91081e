/*
 * Shows a five-image hint at the left screen edge, centred vertically, plays it once and then
 * holds the last image until islive turns false. logic picks the frame, and myDraw draws whatever
 * bmp logic last chose.
 */
package sr.saveprincess.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.content.LoadImage;
import sr.yszc.MainActivity;
import sr.yszc.R;

public class PlayerTiShiXinJiNeng {

	public int[] int_tishi = {
			R.drawable.tishi_xijineng01, 
			R.drawable.tishi_xijineng02, 
			R.drawable.tishi_xijineng03, 
			R.drawable.tishi_xijineng04, 
			R.drawable.tishi_xijineng05, 
	};
	public Bitmap[] bmpzu = new Bitmap[int_tishi.length];
	public Bitmap bmp;
	public boolean islive = true;
	public int freezenTime = 10;
	public int frameSpeedMax = 2;
	public int frameSpeed = 2;
	public float widht;
	public float height;
	public float weizhix;
	public float weizhiy;
	public int bmpIndex;
	
	Player player;
	
	public PlayerTiShiXinJiNeng(Player player){
		this.player = player;
		for (int i = 0; i < int_tishi.length; i++) {
			bmpzu[i] = LoadImage.createImageById(this.player.gameView.mainSurfaceView.mainActivity,int_tishi[i]);
		}
		bmp = bmpzu[0];
		widht = bmp.getWidth();
		height = bmp.getHeight();
		weizhix = 0;
		weizhiy = MainActivity.screenH/2.0f-height/2.0f;
	}
	public void myDraw(Canvas canvas,Paint paint){
		canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
	}
	public void logic(){
		if(bmpIndex<bmpzu.length){
			bmp = bmpzu[bmpIndex];
			// frameSpeed starts at the max, so the first image shows for one call and each later
			// image for two.
			if (frameSpeed >= frameSpeedMax) {
				bmpIndex++;
				frameSpeed = 0;
			}
			frameSpeed++;
		}else{
			freezenTime--;
			// Stepping back to the last index lets the if branch redraw that frame. This cycle
			// repeats every third call, so a freezenTime of 10 holds the frame for about 30 calls.
			bmpIndex--;
			if(freezenTime<=0){
				islive = false;
			}
		}
	}
}
