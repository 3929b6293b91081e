/*
 * Covers the scene choice (view 2), the checkpoint map (view 3), level play (view 4) and the
 * ending (view 8). Views are switched with gotoNextView and taps, and progress is read back from
 * MainActivity.preferences keys such as scene1, scene2 and zhengban. sceneX and checkpoint turn
 * scene numbers and checkpoint ids into screen points. openMap fails at once unless the scene's
 * map opens, then ticks 30 times before the test taps it.
 */
package sr.yszc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sr.saveprincess.view.CheckpointsView;
import sr.saveprincess.view.GameView;

public class SceneTest extends GameHost {
	/** Centre of scene n's picture on the scene choice. */
	static float sceneX(int n) {
		// The five pictures split the 800 px width into 160 px columns, so scene n's centre is 800
		// × (2n − 1) / 10: scene 1 at 80 and scene 5 at 720.
		return 800 * (2 * n - 1) / 10f;
	}

	/** Checkpoint id's centre on the map: a grid cell is 40 pixels on an 800x480 screen. */
	static float[] checkpoint(int id) {
		// CHECKPOINT_GRID is indexed by id − 1 and holds cell coordinates; times 40 they become
		// pixels, e.g. cell (3, 9) → (120, 360).
		return new float[] { CheckpointsView.CHECKPOINT_GRID[id - 1][0] * 40f, CheckpointsView.CHECKPOINT_GRID[id - 1][1] * 40f };
	}

	void openMap(int scene) {
		view.gotoNextView(2);
		tap(sceneX(scene), 240);
		assertEquals(3, view.view_current);
		tick(30);
	}

	@Test
	public void aFreshInstallOpensSceneOneOnlyAndUnlockOpensAll() {
		view.gotoNextView(2);
		assertArrayEquals(new boolean[] { true, false, false, false, false }, view.sceneView.isOpen);
		draw();
		// On a fresh save scene 2 is locked, so its tap leaves the choice at view 2.
		tap(sceneX(2), 240);
		assertEquals(2, view.view_current);

		// After unLock every scene is open, and scene 4's checkpoints 1–5 are finished while the
		// sixth is not.
		activity.unLock();
		view.gotoNextView(2);
		assertArrayEquals(new boolean[] { true, true, true, true, true }, view.sceneView.isOpen);
		openMap(4);
		for (int id = 1; id <= 5; id++) {
			assertEquals(1, view.checkPointsView.checkPoints[id - 1].isfinished);
		}
		assertEquals(0, view.checkPointsView.checkPoints[5].isfinished);
	}

	@Test
	public void sceneOneShowsItsMapWhereATapOnCheckpointOneWalksTheMarkerIntoTheLevel() {
		openMap(1);
		assertEquals(1, MainActivity.current_scene);
		Bitmap frame = draw();
		assertEquals(Color.rgb(120, 120, 120), frame.getPixel(120, 360) | 0xff000000);

		float[] two = checkpoint(2);
		// Checkpoint 2 is not reachable on a fresh save, so the marker does not start walking.
		tap(two[0], two[1]);
		assertFalse(view.checkPointsView.player.isStartAnim);

		float[] one = checkpoint(1);
		tap(one[0], one[1]);
		assertTrue(view.checkPointsView.player.isStartAnim);
		// The marker walk takes position.length − 1 ticks while still on the map, and one more
		// tick enters the level as checkpoint 1.
		tick(view.checkPointsView.position.length - 1);
		assertEquals(3, view.view_current);
		tick(1);
		assertEquals(4, view.view_current);
		assertEquals(1, MainActivity.current_chickPoint);
	}

	@Test
	public void backLeavesTheMapForTheSceneChoice() {
		openMap(1);
		CheckpointsView map = view.checkPointsView;
		tap(map.backButton.weizhix + 5, map.backButton.weizhiy + 5);
		assertEquals(2, view.view_current);
		openMap(1);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(2, view.view_current);
	}

	@Test
	public void aWonCheckpointIsPlayedAgainWithoutWalking() {
		// A saved scene1 of 2 marks checkpoint 1 as won, so its tap enters the level without the
		// walk.
		MainActivity.editor.putInt("scene1", 2).commit();
		openMap(1);
		float[] one = checkpoint(1);
		tap(one[0], one[1]);
		assertEquals(4, view.view_current);
		assertEquals(1, MainActivity.current_chickPoint);
	}

	@Test
	public void pastCheckpointThreeTheFullVersionIsAskedForAndUnpaidTheMapStays() {
		// With scene1 at 3, checkpoint 4 is reachable, but without zhengban the tap only shows a
		// toast and the map stays; once the flag is saved, the same tap starts the walk.
		MainActivity.editor.putInt("scene1", 3).commit();
		openMap(1);
		float[] four = checkpoint(4);
		tap(four[0], four[1]);
		assertEquals("提示激活正式版", ShadowToast.getTextOfLatestToast());
		assertEquals(3, view.view_current);
		assertFalse(view.checkPointsView.player.isStartAnim);
		assertFalse(MainActivity.preferences.getBoolean("zhengban", false));

		MainActivity.editor.putBoolean("zhengban", true).commit();
		tap(four[0], four[1]);
		assertTrue(view.checkPointsView.player.isStartAnim);
	}

	@Test
	public void sceneFiveStartsItsLevelDirectly() {
		activity.unLock();
		view.gotoNextView(2);
		// Scene 5 skips the map and opens checkpoint 1 directly.
		tap(sceneX(5), 240);
		assertEquals(4, view.view_current);
		assertEquals(5, MainActivity.current_scene);
		assertEquals(1, MainActivity.current_chickPoint);
	}

	@Test
	public void winningSavesTheHighestCheckpointAndTheLastOneOpensTheNextScene() {
		GameView game = startLevel(1, 2);
		// Winning 1-2 saves scene1 as 2 and leaves scene2 absent; winning 1-1 afterwards does not
		// lower it, and winning 1-6 writes scene2 as 0, which opens scene 2 on the choice.
		game.setNextCheckPoint();
		assertEquals(2, MainActivity.preferences.getInt("scene1", 0));
		assertFalse(MainActivity.preferences.contains("scene2"));
		game = startLevel(1, 1);
		game.setNextCheckPoint();
		assertEquals(2, MainActivity.preferences.getInt("scene1", 0));
		game = startLevel(1, 6);
		game.setNextCheckPoint();
		assertEquals(0, MainActivity.preferences.getInt("scene2", -1));
		view.gotoNextView(2);
		assertTrue(view.sceneView.isOpen[1]);
	}

	@Test
	public void theEndingShowsAfterTheLastWinAndATapLeavesIt() {
		GameView game = startLevel(5, 1);
		game.setNextCheckPoint();
		// The last win sets gameState 4; twenty ticks later the ending shows as view 8, and a tap
		// returns to the scene choice.
		assertEquals(4, game.gameState);
		tick(20);
		assertEquals(8, view.view_current);
		Bitmap frame = draw();
		assertEquals(Color.rgb(230, 190, 80), frame.getPixel(210, 130) | 0xff000000);
		tap(100, 100);
		assertEquals(2, view.view_current);
	}
}
