/*
 * Drives the main menu through the touch, key, tick and draw helpers inherited from GameHost, and
 * checks which view index the shared view switches to. In these tests 0 is the menu, 1 the story,
 * 2 the scene choice and 5 the about screen. The tests read fields of view, mainView and storyView
 * directly. Dialogs and toasts are read back through Robolectric shadows, and idle() runs before
 * any assertion that depends on a click's posted work.
 */
package sr.yszc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sr.saveprincess.view.StoryView;

public class MainMenuTest extends GameHost {
	// Centres of the start, options and exit buttons on an 800x480 screen.
	static final float[] KAI_SHI = { 400, 270 }, XUAN_XIANG = { 600, 350 }, TUI_CHU = { 200, 350 };

	@Test
	public void startShowsTheMenuAndTheLogicThreadSlidesTheLogoIn() throws Exception {
		assertEquals(0, view.view_current);
		assertTrue(view.mainView.logo.weizhiy < 0);
		// Calling every registered surfaceCreated callback by hand plays the surface appearing,
		// which the test expects to set mainLogicThread moving; the 600 ms sleep gives it time to
		// bring the logo's negative weizhiy up to 0.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
		}
		Thread.sleep(600);
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(view.getHolder());
		}
		// surfaceDestroyed must end the loop: join waits at most 1000 ms and the isAlive check
		// fails the test if the thread is still running.
		view.mainLogicThread.join(1000);
		assertFalse(view.mainLogicThread.isAlive());
		assertEquals(0, view.mainView.logo.weizhiy, 0);

		Bitmap frame = draw();
		// ORing in 0xff000000 forces full alpha so only RGB is compared; the three blue samples
		// sit 90 px left of and 25 px above each button centre, e.g. start at (400, 270) is
		// sampled at (310, 245).
		assertEquals(Color.rgb(200, 150, 40), frame.getPixel(400, 20) | 0xff000000);
		assertEquals(Color.rgb(40, 70, 160), frame.getPixel(310, 245) | 0xff000000);
		assertEquals(Color.rgb(40, 70, 160), frame.getPixel(510, 325) | 0xff000000);
		assertEquals(Color.rgb(40, 70, 160), frame.getPixel(110, 325) | 0xff000000);
	}

	@Test
	public void aButtonActsOnlyWhenReleasedOnItself() {
		// The press lands on start and swaps in its pressed bitmap; releasing over options must
		// neither change view nor leave start looking pressed.
		touch(MotionEvent.ACTION_DOWN, KAI_SHI[0], KAI_SHI[1]);
		assertSame(view.mainView.button_kaishi.bmp_back_true, view.mainView.button_kaishi.bmp_back);
		touch(MotionEvent.ACTION_UP, XUAN_XIANG[0], XUAN_XIANG[1]);
		assertEquals(0, view.view_current);
		assertSame(view.mainView.button_kaishi.bmp_back_false, view.mainView.button_kaishi.bmp_back);
	}

	@Test
	public void startShowsTheStoryWhosePagesTurnUntilSkipLeadsToTheSceneChoice() {
		tap(KAI_SHI[0], KAI_SHI[1]);
		assertEquals(1, view.view_current);
		StoryView story = view.storyView;
		assertTrue(story.mediaPlayer.isPlaying());
		// A tap anywhere turns a page: list_background grows to two entries and the first is
		// marked isEndStart.
		tap(100, 100);
		assertEquals(2, story.list_background.size());
		assertTrue(story.list_background.get(0).isEndStart);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(0, view.view_current);

		tap(KAI_SHI[0], KAI_SHI[1]);
		// The skip position comes from the story reference taken before going back, so it must
		// still match the story shown after the second start; a point 10 px inside its corner
		// jumps straight to view 2.
		tap(story.weizhix_skip + 10, story.weizhiy_skip + 10);
		assertEquals(2, view.view_current);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(0, view.view_current);
	}

	@Test
	public void theLastStoryPageLeadsToTheSceneChoice() {
		tap(KAI_SHI[0], KAI_SHI[1]);
		// Each of the five taps is preceded by a check for view 1, so the first four taps keep the
		// story open and only the fifth reaches the scene choice.
		for (int page = 1; page <= 5; page++) {
			assertEquals(1, view.view_current);
			tap(100, 100);
		}
		assertEquals(2, view.view_current);
	}

	@Test
	public void optionsShowTheAboutScreenAndATapReturns() {
		tap(XUAN_XIANG[0], XUAN_XIANG[1]);
		assertEquals(5, view.view_current);
		// One draw() runs while the about screen is showing, so its rendering is exercised before
		// the tap leaves it.
		draw();
		tap(100, 100);
		assertEquals(0, view.view_current);
		assertNotSame(null, view.mainView);
	}

	@Test
	public void exitAsksAndCancellingKeepsTheGame() {
		tap(TUI_CHU[0], TUI_CHU[1]);
		// The exit tap raises an AlertDialog; its negative button must keep the activity alive and
		// leave the cancel toast.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		assertEquals("onCancelExit", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitConfirmedFinishes() {
		// Back on the menu raises the same exit dialog, and its positive button makes the activity
		// finish.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseStopsTheMusicUntilATap() {
		// onPause stops the menu music; the next tap only restarts it, so even a tap on start
		// leaves view_current at 0.
		assertTrue(view.mainView.mediaPlayer.isPlaying());
		activity.onPause();
		assertFalse(view.mainView.mediaPlayer.isPlaying());
		tap(KAI_SHI[0], KAI_SHI[1]);
		assertEquals(0, view.view_current);
		assertTrue(view.mainView.mediaPlayer.isPlaying());
	}
}
