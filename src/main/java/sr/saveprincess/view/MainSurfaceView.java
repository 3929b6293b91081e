/*
 * Hosts the whole game on one surface. It keeps the current screen as a number in view_current,
 * sends drawing and touches to that screen's object, and switches screens through gotoNextView,
 * which stops the leaving screen's music and builds the next one. When the surface is created it
 * starts a drawing loop on its own thread plus a MainLogicThread, and when the surface is
 * destroyed it clears both flags so the loops end. Screen 6, the shop, is painted by the running
 * GameView.
 */
package sr.saveprincess.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import sr.saveprincess.thread.MainLogicThread;
import sr.yszc.MainActivity;

/**
 * 游戏的画布：持有画笔、绘画线程、逻辑线程和当前界面
 */
public class MainSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	public MainActivity mainActivity;
	public SurfaceHolder surfaceHolder;
	public Paint paint;
	/** 绘画线程标志位 */
	public volatile boolean flag = false;
	/**
	 * Started in surfaceCreated; it leaves its loop once flag is false, and the volatile flag
	 * makes that change visible across threads.
	 */
	public Thread drawThread;
	public MainLogicThread mainLogicThread;

	/**
	 * 0 MainView, 1 StoryView, 2 SceneView, 3 CheckpointsView, 4 GameView, 5 AboutView,
	 * 6 ShopView, 8 the ending (a StoryView)
	 */
	public int view_current = 0;
	public MainView mainView;
	public StoryView storyView;
	public SceneView sceneView;
	public CheckpointsView checkPointsView;
	public GameView gameView;
	public AboutView aboutView;
	public ShopView shopView;

	/**
	 * gotoNextView(0) builds the main menu while view_current is still 0, which is why case 0 in
	 * gotoNextView checks mainView for null.
	 */
	public MainSurfaceView(MainActivity mainActivity) {
		super(mainActivity);
		this.mainActivity = mainActivity;
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		paint = new Paint();
		paint.setAntiAlias(true);
		setFocusable(true);
		gotoNextView(0);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// New threads are made on each surface creation, because a finished Java Thread cannot be
		// started again.
		flag = true;
		drawThread = new Thread(this);
		drawThread.start();
		mainLogicThread = new MainLogicThread(this);
		mainLogicThread.flag = true;
		mainLogicThread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the flags are cleared; each loop ends after its current pass and is not joined.
		flag = false;
		mainLogicThread.flag = false;
	}

	/** 绘画线程：锁定画布，画当前界面，提交 */
	@Override
	public void run() {
		// One frame about every 50 ms, so at most about 20 frames a second; an exception while
		// drawing is printed and the loop goes on.
		while (flag) {
			Canvas canvas = null;
			try {
				canvas = surfaceHolder.lockCanvas();
				// The holder may give no canvas (the surface is not ready): that frame is skipped.
				if (canvas != null) {
					myDraw(canvas);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Unlocking in finally posts the canvas even when drawing threw.
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void myDraw(Canvas canvas) {
		// The frame is cleared to black first, so a view that covers only part of the screen
		// leaves nothing of the last frame.
		canvas.drawColor(Color.BLACK);
		switch (view_current) {
		case 0:
			mainView.myDraw(canvas, paint);
			break;
		case 1:
		case 8:
			storyView.myDraw(canvas, paint);
			break;
		case 2:
			sceneView.myDraw(canvas, paint);
			break;
		case 3:
			checkPointsView.myDraw(canvas, paint);
			break;
		case 4:
		case 6:
			// The shop is drawn by the game, over the level.
			gameView.myDraw(canvas, paint);
			break;
		case 5:
			aboutView.myDraw(canvas, paint);
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Routed the same way as myDraw; the event is always reported as handled.
		switch (view_current) {
		case 0:
			mainView.onTouchEvent(event);
			break;
		case 1:
		case 8:
			storyView.onTouchEvent(event);
			break;
		case 2:
			sceneView.onTouchEvent(event);
			break;
		case 3:
			checkPointsView.onTouchEvent(event);
			break;
		case 4:
		case 6:
			gameView.onTouchEvent(event);
			break;
		case 5:
			aboutView.onTouchEvent(event);
			break;
		}
		return true;
	}

	/** 建立目标界面并切换过去，停止离开的界面的音乐 */
	public void gotoNextView(int next) {
		// The leaving screen's music is stopped first; the game's music is not stopped when the
		// target is the shop, so it is still there after shopping.
		switch (view_current) {
		case 0:
			if (mainView != null) {
				mainView.deteSound();
			}
			break;
		case 1:
		case 8:
			storyView.deteSound();
			break;
		case 4:
			if (next != 6) {
				gameView.deteSound();
			}
			break;
		}
		switch (next) {
		case 0:
			mainView = new MainView(this);
			break;
		case 1:
			storyView = new StoryView(this);
			break;
		case 2:
			sceneView = new SceneView(this);
			break;
		case 3:
			checkPointsView = new CheckpointsView(this);
			break;
		case 4:
			// Leaving the shop returns to the level that opened it.
			if (view_current == 6) {
				// When coming back from the shop, afterShopping runs first, then gotoNormal sets
				// view_current to 4; the return skips building a new GameView and the assignment
				// below.
				gameView.player.afterShopping();
				gameView.gotoNormal();
				return;
			}
			gameView = new GameView(this);
			break;
		case 5:
			aboutView = new AboutView(this);
			break;
		case 6:
			shopView = new ShopView(this);
			break;
		case 8:
			storyView = new StoryView(this, true);
			break;
		}
		// Set last, so the first switch still sees the screen being left.
		view_current = next;
	}
}
