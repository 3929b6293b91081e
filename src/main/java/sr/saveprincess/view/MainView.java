/*
 * Shows the main menu: a logo, three buttons and looping music that starts when the view is built.
 * A touch presses a button on down, and an action runs only if the finger lifts over that same
 * button while it still shows as pressed: button_kaishi leads to screen 1, button_xuanxiang to
 * screen 5, and button_tuichu calls tuiChuYouXi. In the pause state the pause menu is drawn on
 * top, and the next lift returns to the menu and resumes the music.
 */
package sr.saveprincess.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import sr.saveprincess.content.LoadImage;
import sr.saveprincess.element_everyView.PauseMenu;
import sr.saveprincess.element_mainView.MainViewButton;
import sr.saveprincess.element_mainView.MainViewLogo;
import sr.yszc.MainActivity;
import sr.yszc.R;

/**
 * 主菜单：标题和开始、选项、退出三个按钮
 */
public class MainView {
	public MainSurfaceView mainSurfaceView;
	/**
	 * Set to null by deteSound when the menu is left.
	 */
	public MediaPlayer mediaPlayer;
	public static final int STATE_NORMAL = 0;
	public static final int STATE_PAUSE = 1;
	public int state_current = STATE_NORMAL;
	public PauseMenu pause;

	public Bitmap bmp_logo, bmp_button_true, bmp_button_false, bmp_wenzi_kaishi, bmp_wenzi_xuanxiang,
			bmp_wenzi_tuichu;
	public MainViewLogo logo;
	public MainViewButton button_kaishi, button_xuanxiang, button_tuichu;

	/**
	 * loadRes must come first, because init's startSound needs mediaPlayer.
	 */
	public MainView(MainSurfaceView mainSurfaceView) {
		this.mainSurfaceView = mainSurfaceView;
		loadRes();
		init();
	}

	public void loadRes() {
		bmp_logo = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.mainview_logo);
		bmp_button_true = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.mainview_button_true);
		bmp_button_false = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.mainview_button_false);
		bmp_wenzi_kaishi = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.mainview_wenzi_kaishi);
		bmp_wenzi_xuanxiang = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.mainview_wenzi_xuanxiang);
		bmp_wenzi_tuichu = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.mainview_wenzi_tuichu);
		// Loops until deteSound stops it.
		mediaPlayer = MediaPlayer.create(mainSurfaceView.mainActivity, R.raw.sound_01);
		mediaPlayer.setLooping(true);
	}

	public void init() {
		logo = new MainViewLogo(this);
		button_kaishi = new MainViewButton(this, MainViewButton.KAI_SHI);
		button_xuanxiang = new MainViewButton(this, MainViewButton.XUAN_XIANG);
		button_tuichu = new MainViewButton(this, MainViewButton.TUI_CHU);
		pause = new PauseMenu(mainSurfaceView.mainActivity);
		startSound();
	}

	public void myDraw(Canvas canvas, Paint paint) {
		logo.myDraw(canvas, paint);
		button_kaishi.myDraw(canvas, paint);
		button_xuanxiang.myDraw(canvas, paint);
		button_tuichu.myDraw(canvas, paint);
		if (state_current == STATE_PAUSE) {
			pause.myDraw(canvas, paint);
		}
	}

	public void logic() {
		logo.logic();
		button_kaishi.logic();
		button_xuanxiang.logic();
		button_tuichu.logic();
	}

	/** 按下时显示按下的按钮，在同一个按钮上抬起才执行 */
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// While paused, every other action is ignored and any lift resumes the menu.
		if (state_current == STATE_PAUSE) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				gotoNormal();
			}
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only the first button hit is pressed; the else chain stops there.
			if (button_kaishi.isBeTouched(x, y)) {
				button_kaishi.buttonDown();
			} else if (button_xuanxiang.isBeTouched(x, y)) {
				button_xuanxiang.buttonDown();
			} else if (button_tuichu.isBeTouched(x, y)) {
				button_tuichu.buttonDown();
			}
			break;
		case MotionEvent.ACTION_UP:
			// The action needs the button pressed on down and the lift over it, so sliding off
			// before lifting cancels it.
			if (isPressed(button_kaishi) && button_kaishi.isBeTouched(x, y)) {
				mainSurfaceView.gotoNextView(1);
			} else if (isPressed(button_xuanxiang) && button_xuanxiang.isBeTouched(x, y)) {
				mainSurfaceView.gotoNextView(5);
			} else if (isPressed(button_tuichu) && button_tuichu.isBeTouched(x, y)) {
				mainSurfaceView.mainActivity.tuiChuYouXi();
			}
			// Every button is released on each lift, whether it was hit or not.
			button_kaishi.buttonUp();
			button_xuanxiang.buttonUp();
			button_tuichu.buttonUp();
			break;
		}
		return true;
	}

	public boolean isPressed(MainViewButton button) {
		// A button counts as pressed when its current back bitmap is the same object as its
		// pressed bitmap (a reference comparison).
		return button.bmp_back == button.bmp_back_true;
	}

	public void gotoNormal() {
		state_current = STATE_NORMAL;
		startSound();
	}

	public void gotoPause() {
		state_current = STATE_PAUSE;
		// After deteSound the player is null and nothing is paused.
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
	}

	public void startSound() {
		if (mediaPlayer != null && MainActivity.isMuteYinYue == false) {
			mediaPlayer.start();
		}
	}

	public void deteSound() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer = null;
		}
	}
}
