/*
 * Shows the scene chooser: a scaled background and five scene pictures in a row, with a lock drawn
 * over each closed scene. Which scenes are open is read from the saved preferences once, in init.
 * A lift over an open picture sets current_scene and goes to the checkpoint screen, or straight
 * into the level for scene SCENE_DI_JING_CHAO_XUE; a lift over a locked picture does nothing. In
 * the pause state the pause menu is drawn, and the next lift only closes it.
 */
package sr.saveprincess.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import sr.saveprincess.content.LoadImage;
import sr.saveprincess.element_everyView.PauseMenu;
import sr.yszc.MainActivity;
import sr.yszc.R;

/**
 * 选择场景：五个场景，按存档开启或锁住
 */
public class SceneView {
	public MainSurfaceView mainSurfaceView;
	public static final int STATE_NORMAL = 0;
	public static final int STATE_PAUSE = 1;
	public int state_current = STATE_NORMAL;
	public PauseMenu pause;

	public int[] int_scene = new int[] { R.drawable.sceneview_scene01, R.drawable.sceneview_scene02,
			R.drawable.sceneview_scene03, R.drawable.sceneview_scene04, R.drawable.sceneview_scene05 };
	public Bitmap bmp_background, bmp_lock;
	public Bitmap[] bmp_scene = new Bitmap[int_scene.length];
	/**
	 * Scale used in myDraw: the larger of the width and height ratios between screen and
	 * background.
	 */
	public float scale_background;
	public float width_scene, height_scene;
	/** 场景图的左上角，下标0是场景1 */
	public float[] weizhix_scene = new float[int_scene.length];
	public float weizhiy_scene;
	/**
	 * Filled once in init, so saves made later show only in a new SceneView.
	 */
	public boolean[] isOpen = new boolean[int_scene.length];

	public SceneView(MainSurfaceView mainSurfaceView) {
		this.mainSurfaceView = mainSurfaceView;
		loadRes();
		init();
	}

	public void loadRes() {
		bmp_background = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.sceneview_background);
		bmp_lock = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.sceneview_lock);
		for (int i = 0; i < int_scene.length; i++) {
			bmp_scene[i] = LoadImage.createImageById(mainSurfaceView.mainActivity, int_scene[i]);
		}
	}

	public void init() {
		pause = new PauseMenu(mainSurfaceView.mainActivity);
		scale_background = Math.max(MainActivity.screenW / bmp_background.getWidth(),
				MainActivity.screenH / bmp_background.getHeight());
		// Every picture is laid out and hit-tested with the size of the first one.
		width_scene = bmp_scene[0].getWidth();
		height_scene = bmp_scene[0].getHeight();
		// Five pictures centred at 1/10, 3/10 ... 9/10 of the screen width.
		for (int i = 0; i < int_scene.length; i++) {
			// Example: screenW 800 and picture width 100 give 80 - 50 = 30 for i = 0 and 720 - 50
			// = 670 for i = 4.
			weizhix_scene[i] = MainActivity.screenW * (2 * i + 1) / 10.0f - width_scene / 2;
			isOpen[i] = isSceneOpen(i + 1);
		}
		// The row is centred vertically.
		weizhiy_scene = MainActivity.screenH / 2.0f - height_scene / 2;
	}

	/**
	 * Scene 1 is always open; another scene is open once its key "sceneN" has been saved, which
	 * happens when the scene before it is won (or by MainActivity.unLock()).
	 */
	public static boolean isSceneOpen(int scene) {
		return scene == 1 || MainActivity.preferences.contains("scene" + scene);
	}

	public void myDraw(Canvas canvas, Paint paint) {
		// Only the background is scaled; save and restore keep that scale off the pictures drawn
		// after it.
		canvas.save();
		canvas.scale(scale_background, scale_background, 0, 0);
		canvas.drawBitmap(bmp_background, 0, 0, paint);
		canvas.restore();
		for (int i = 0; i < int_scene.length; i++) {
			canvas.drawBitmap(bmp_scene[i], weizhix_scene[i], weizhiy_scene, paint);
			if (!isOpen[i]) {
				// The lock is centred on the scene picture.
				canvas.drawBitmap(bmp_lock, weizhix_scene[i] + width_scene / 2 - bmp_lock.getWidth() / 2,
						weizhiy_scene + height_scene / 2 - bmp_lock.getHeight() / 2, paint);
			}
		}
		if (state_current == STATE_PAUSE) {
			pause.myDraw(canvas, paint);
		}
	}

	/** 场景图是静止的，没有动画 */
	public void logic() {
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Only a lift acts; down and move are ignored.
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		if (state_current == STATE_PAUSE) {
			state_current = STATE_NORMAL;
			return true;
		}
		float x = event.getX();
		float y = event.getY();
		for (int i = 0; i < int_scene.length; i++) {
			// The comparisons are strict, so a lift exactly on a picture's edge misses it.
			if (x > weizhix_scene[i] && x < weizhix_scene[i] + width_scene && y > weizhiy_scene
					&& y < weizhiy_scene + height_scene) {
				// A locked scene starts nothing.
				if (isOpen[i]) {
					// i is 0-based and scene numbers start at 1.
					MainActivity.current_scene = i + 1;
					// Scene 5 is a single level, played without a checkpoint map.
					if (MainActivity.current_scene == MainActivity.SCENE_DI_JING_CHAO_XUE) {
						MainActivity.current_chickPoint = 1;
						mainSurfaceView.gotoNextView(4);
					} else {
						mainSurfaceView.gotoNextView(3);
					}
				}
				// The first picture hit ends the search, whether it is open or not.
				break;
			}
		}
		return true;
	}

	public void gotoPause() {
		// Only the state changes; this screen plays no music of its own.
		state_current = STATE_PAUSE;
	}
}
