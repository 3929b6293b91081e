package sr.yszc;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import sr.saveprincess.view.GameView;
import sr.saveprincess.view.MainSurfaceView;
import sr.saveprincess.view.ShopView;

/** Plays the host for the game: starts MainActivity at 800x480, touches the screen, ticks and draws. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameHost {
	protected MainActivity activity;
	protected MainSurfaceView view;

	@Before
	public void startGame() {
		// Robolectric's MediaPlayer plays only media it has been told about.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		MainActivity.current_scene = 0;
		MainActivity.current_chickPoint = 0;
		ShopView.type = 0;
		activity = Robolectric.setupActivity(MainActivity.class);
		view = activity.mainSurfaceView;
	}

	/** A bitmap canvas; Robolectric's legacy canvas fails on bitmaps wholly left or right of it. */
	public static Canvas canvas(Bitmap bitmap) {
		return new Canvas(bitmap) {
			@Override
			public void drawBitmap(Bitmap bmp, float left, float top, Paint paint) {
				if (left < getWidth() && left + bmp.getWidth() > 0) {
					super.drawBitmap(bmp, left, top, paint);
				}
			}
		};
	}

	/** One frame of the draw loop. */
	protected Bitmap draw() {
		Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		view.myDraw(canvas(bitmap));
		return bitmap;
	}

	/** n ticks of the logic thread: the current view's logic, as MainLogicThread runs it. */
	protected void tick(int n) {
		for (int i = 0; i < n; i++) {
			switch (view.view_current) {
			case 0:
				view.mainView.logic();
				break;
			case 1:
				view.storyView.logic();
				break;
			case 2:
				view.sceneView.logic();
				break;
			case 3:
				view.checkPointsView.logic();
				break;
			case 4:
				view.gameView.logic();
				break;
			case 6:
				view.shopView.logic();
				break;
			}
		}
		idle();
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.onTouchEvent(event);
		event.recycle();
		idle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Starts checkpoint cp of scene as the checkpoint map does. */
	protected GameView startLevel(int scene, int cp) {
		MainActivity.current_scene = scene;
		MainActivity.current_chickPoint = cp;
		view.gotoNextView(4);
		return view.gameView;
	}
}
