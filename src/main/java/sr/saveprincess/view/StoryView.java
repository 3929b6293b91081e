/*
 * Shows a sequence of full-screen story pages with looping music and a skip button, then switches
 * MainSurfaceView to view 2. Construction loads the page bitmaps, the skip bitmap and the
 * MediaPlayer, then init adds page 1 and starts the music. Each tap tells the newest
 * StoryViewBackGround to finish and appends the next one to list_background, where logic and
 * myDraw step and paint every page added so far. gotoPause and gotoNormal pause and resume the
 * music and toggle the pause-menu overlay.
 */
package sr.saveprincess.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import sr.saveprincess.content.LoadImage;
import sr.saveprincess.element_everyView.PauseMenu;
import sr.saveprincess.element_storyView.StoryViewBackGround;
import sr.yszc.MainActivity;
import sr.yszc.R;

public class StoryView {
	public MainSurfaceView mainSurfaceView;
	public MediaPlayer mediaPlayer;
	public static final int STATE_NORMAL=0;
	public static final int STATE_PAUSE=1;
	public boolean isDraw=true;
	public PauseMenu pause;
	public Bitmap bmp_skip;
	public float width_skip;
	public float height_skip;
	public float weizhix_skip;
	public float weizhiy_skip;
	public int[] int_background=new int[]{R.drawable.storyview_01,
			R.drawable.storyview_02,R.drawable.storyview_03,R.drawable.storyview_04,R.drawable.storyview_05};
	public int[] int_background_end=new int[]{R.drawable.gamewinview};
	
	public Bitmap[] bmp_background=new Bitmap[int_background.length];
	
	public List<StoryViewBackGround> list_background=new ArrayList<StoryViewBackGround>();
	/**
	 * Number of the next page to add, counted from 1; init adds page 1 and sets this to 2, so the
	 * newest page is number currentPage-1.
	 */
	public int currentPage=1;
	/**
	 * Field initializers run before either constructor body, so this and bmp_background are first
	 * sized for the five story pages, and the ending constructor must reset both.
	 */
	public int PageMax=int_background.length;
	
	public int state_current=STATE_NORMAL;
	
	public StoryView(MainSurfaceView mainSurfaceView) {
		this.mainSurfaceView=mainSurfaceView;
		loadRes();
		init();
	}

	/** 首页直接显示（此界面没有逻辑线程）；结局只有int_background_end一页 */
	public StoryView(MainSurfaceView mainSurfaceView,boolean isEnd) {
		this.mainSurfaceView=mainSurfaceView;
		// The one-page array is swapped in before loadRes, because loadRes loads one bitmap for
		// each entry of int_background.
		if(isEnd){
			int_background=int_background_end;
			bmp_background=new Bitmap[int_background.length];
			PageMax=int_background.length;
		}
		loadRes();
		init();
		list_background.get(0).alphaCurrent=255;
	}
	
	public void loadRes(){
		for(int i=0;i<int_background.length;i++){
			bmp_background[i]=LoadImage.createImageById(mainSurfaceView.mainActivity,int_background[i]);
		}
		bmp_skip=LoadImage.createImageById(mainSurfaceView.mainActivity,R.drawable.storyview_skip);
		mediaPlayer=MediaPlayer.create(mainSurfaceView.mainActivity,R.raw.sound_03);
		mediaPlayer.setLooping(true);
	}
	
	public void init(){
		list_background.add(new StoryViewBackGround(this,currentPage));
		currentPage++;
		pause=new PauseMenu(mainSurfaceView.mainActivity);
		width_skip=bmp_skip.getWidth();
		height_skip=bmp_skip.getHeight();
		// Bottom-right placement: on an 800x480 screen with a 100x40 bitmap, the button sits at
		// x=670, y=420, leaving 30 px on the right and 20 px below.
		weizhix_skip=MainActivity.screenW-width_skip*1.3f;
		weizhiy_skip=MainActivity.screenH-height_skip*1.5f;
		startSound();
	}
	
	public void myDraw(Canvas canvas,Paint paint){
		if(isDraw==true){
			canvas.drawColor(Color.BLACK);
			for(int i=0;i<list_background.size();i++){
				list_background.get(i).myDraw(canvas, paint);
			}
			canvas.drawBitmap(bmp_skip, weizhix_skip, weizhiy_skip, paint);
			if(state_current==STATE_PAUSE){
				pause.myDraw(canvas, paint);
			}
		}
	}
	
	public void logic(){
		for(int i=0;i<list_background.size();i++){
			list_background.get(i).logic();
		}
	}
	
	public boolean onTouchEvent(MotionEvent event){
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			float x=event.getX();
			float y=event.getY();
			switch (state_current) {
			// The skip hit box is twice the bitmap's size and reaches half a width and half a
			// height past each edge; in the example above x runs from 620 to 820.
			case STATE_NORMAL:
				// a touch around the skip button leaves the story, any other touch turns the page
				if(x>=weizhix_skip-width_skip*0.5 &&x<=weizhix_skip+width_skip*1.5f
						&&y>=weizhiy_skip-height_skip*0.5f&&y<=weizhiy_skip+height_skip*1.5f){
					gotoNextView();
					return true;
				}
				gotoNextPage();
				return true;
			case STATE_PAUSE:
				gotoNormal();
				return true;
			default:
				return true;
			}
		}
		return true;
	}
	
	public void gotoNormal(){
		state_current=STATE_NORMAL;
		startSound();
	}
	
	public void gotoPause(){
		state_current=STATE_PAUSE;
		if(mediaPlayer!=null){
			mediaPlayer.pause();
		}
	}
	
	
	/**
	 * After this, startSound and gotoPause do nothing, because the player reference is null.
	 */
	public void deteSound(){
		if(mediaPlayer!=null){
			mediaPlayer.pause();
			mediaPlayer.stop();
			mediaPlayer=null;
		}
	}
	
	public void startSound(){
		if(mediaPlayer!=null&&MainActivity.isMuteYinYue==false){
			mediaPlayer.start();
		}
	}
	
	public void gotoNextPage(){
		// With five pages, currentPage is 2 after init; four taps add pages 2 to 5 and leave it at
		// 6, and the fifth tap leaves the story. The one-page ending leaves on its first tap.
		if(currentPage>PageMax){
			gotoNextView();
		}else{
			// Index currentPage-2 is the newest page.
			list_background.get(currentPage-2).finishAnim();
			list_background.add(new StoryViewBackGround(this,currentPage));
			currentPage++;
		}
	}
	
	public void gotoNextView(){
		freemMemory();
		mainSurfaceView.gotoNextView(2);
	}
	
	
	public void freemMemory(){
		isDraw=false;
	}

}
