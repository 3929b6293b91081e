package sr.yszc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import sr.saveprincess.view.GameView;
import sr.saveprincess.view.MainSurfaceView;
import sr.saveprincess.view.ShopView;

/** Plays the host for the game: starts MainActivity at 800x480, touches the screen, ticks and draws. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameHost {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected MainSurfaceView view;

	@Before
	public void startGame() {
		// Robolectric's MediaPlayer plays only media it has been told about.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		MainActivity.current_scene = 0;
		MainActivity.current_chickPoint = 0;
		ShopView.type = 0;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = activity.mainSurfaceView;
	}

	/**
	 * A bitmap canvas that lays bitmaps over what is drawn (source over) at their raw position:
	 * Robolectric's legacy canvas copies them, transparent pixels included, and fails on bitmaps
	 * wholly left or right of it.
	 */
	public static Canvas canvas(final Bitmap bitmap) {
		bitmap.eraseColor(Color.BLACK);
		return new Canvas(bitmap) {
			@Override
			public void drawBitmap(Bitmap bmp, float left, float top, Paint paint) {
				int l = (int) left, t = (int) top;
				int x0 = Math.max(0, l), y0 = Math.max(0, t);
				int w = Math.min(getWidth(), l + bmp.getWidth()) - x0, h = Math.min(getHeight(), t + bmp.getHeight()) - y0;
				if (w <= 0 || h <= 0) {
					return;
				}
				int[] src = new int[w * h], dst = new int[w * h];
				bmp.getPixels(src, 0, w, x0 - l, y0 - t, w, h);
				bitmap.getPixels(dst, 0, w, x0, y0, w, h);
				for (int i = 0; i < src.length; i++) {
					int a = src[i] >>> 24;
					dst[i] = Color.rgb(((src[i] >> 16 & 255) * a + (dst[i] >> 16 & 255) * (255 - a)) / 255,
							((src[i] >> 8 & 255) * a + (dst[i] >> 8 & 255) * (255 - a)) / 255,
							((src[i] & 255) * a + (dst[i] & 255) * (255 - a)) / 255);
				}
				bitmap.setPixels(dst, 0, w, x0, y0, w, h);
			}
		};
	}

	/** A frame that notes, in order, every bitmap drawn (by its top left) and circle (by its centre), the bitmaps alone and the rectangles. */
	static class Frame extends Canvas {
		final List<Object[]> drawn = new ArrayList<Object[]>();
		final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		final List<RectF> rects = new ArrayList<RectF>();

		Frame() {
			super(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawBitmap(Bitmap bmp, float left, float top, Paint paint) {
			drawn.add(new Object[] { bmp, left, top });
			bitmaps.add(bmp);
		}

		@Override
		public void drawCircle(float cx, float cy, float radius, Paint paint) {
			drawn.add(new Object[] { null, cx, cy });
		}

		@Override
		public void drawRect(float left, float top, float right, float bottom, Paint paint) {
			rects.add(new RectF(left, top, right, bottom));
		}

		/** Asserts that each of draws was made after index below; returns the last one's index. */
		int above(int below, Object[]... draws) {
			int top = below;
			for (Object[] draw : draws) {
				int at = -1;
				for (int i = 0; i < drawn.size() && at < 0; i++) {
					Object[] d = drawn.get(i);
					if (d[0] == draw[0] && Math.abs((Float) d[1] - (Float) draw[1]) < 0.01f
							&& Math.abs((Float) d[2] - (Float) draw[2]) < 0.01f) {
						at = i;
					}
				}
				assertTrue("not drawn above " + below + ": " + draw[0] + " at " + draw[1] + "," + draw[2], at > below);
				top = Math.max(top, at);
			}
			return top;
		}
	}

	protected Frame frame() {
		Frame frame = new Frame();
		view.myDraw(frame);
		return frame;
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
