/*
 * Plays whole levels through GameHost: entering from the scene and checkpoint maps, the new player
 * guide, the draw order of a frame, the pause menu, taking gems to open the door and win, dying
 * with the revival offer and the lose screen, the back key dialog and muted sound. Frames are
 * checked either as recorded draw calls, with Frame.above chaining each group after the previous
 * one, or as pixels, with assertShows comparing one sample point of a bitmap. holdRight and
 * tapPause act through the on-screen controls, so movement and menus follow the same touch path as
 * a player's.
 */
package sr.yszc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sr.saveprincess.element_gameView.GameViewPause;
import sr.saveprincess.element_gameView.GameViewUI;
import sr.saveprincess.element_gameView.GameViewUIDirection;
import sr.saveprincess.element_gameView.GameViewUIMapBaoshi;
import sr.saveprincess.element_gameView.Obstacle;
import sr.saveprincess.element_gameView.Props;
import sr.saveprincess.enemy.Enemy;
import sr.saveprincess.player.Player;
import sr.saveprincess.player.PlayerStateDeath;
import sr.saveprincess.view.GameView;

public class GameViewTest extends GameHost {
	/**
	 * A draw record in the form Frame.above matches: the bitmap, or null for a circle, and its
	 * left and top.
	 */
	static Object[] at(Bitmap bmp, float left, float top) {
		return new Object[] { bmp, left, top };
	}

	/** bmp's pixel an eighth across and halfway down, drawn at left/top, shows on the frame. */
	static void assertShows(Bitmap frame, Bitmap bmp, float left, float top) {
		// One sample point: a 200x100 bitmap at 300,190 is checked at its pixel 25,50 against the
		// frame's pixel 325,240.
		int x = bmp.getWidth() / 8, y = bmp.getHeight() / 2;
		assertEquals(bmp.getPixel(x, y), frame.getPixel((int) left + x, (int) top + y));
	}

	/** The scene's checkpoint map, a tap on checkpoint cp, and the marker's walk into the level. */
	GameView playFromMap(int scene, int cp) {
		// View 2 is the scene view; the scene is tapped at mid height, and 30 ticks let the
		// checkpoint map come up before the checkpoint is tapped.
		view.gotoNextView(2);
		tap(SceneTest.sceneX(scene), 240);
		tick(30);
		float[] point = SceneTest.checkpoint(cp);
		tap(point[0], point[1]);
		// The marker walks for up to 50 ticks; the level, view 4, must then be showing.
		for (int i = 0; i < 50 && view.view_current == 3; i++) {
			tick(1);
		}
		assertEquals(4, view.view_current);
		return view.gameView;
	}

	/** Holds a finger on the right pad, a tick per move, until done or n ticks; then lifts it. */
	void holdRight(int n, BooleanSupplier done) {
		GameViewUIDirection pad = view.gameView.UI.dir_right;
		float x = pad.weizhix + pad.width_dir / 2, y = pad.weizhiy + pad.height_dir / 2;
		// One press, then a move and a tick per step so the pad stays held; done is checked before
		// each step, so a condition already met sends only the press and the release.
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 0; i < n && !done.getAsBoolean(); i++) {
			touch(MotionEvent.ACTION_MOVE, x, y);
			tick(1);
		}
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Stands the hero (in stand shape) with his feet on the bottom middle of the box. */
	static void standAt(Player hero, float x, float y, float w, float h) {
		// Centres the hero on the box: a box at x 100, 40 wide, with a hero 60 wide gives weizhiX
		// 90.
		hero.weizhiX = x + w / 2 - hero.width / 2;
		hero.weizhiY = y + h - hero.height;
	}

	static Props gem(GameView game, int column) {
		for (Props p : game.list_props) {
			// A gem's column comes from its centre: with TitleW 40 and the locator at 0, a centre
			// at 180 gives 4.5 - 0.5 = 4.
			if (p.type == Props.TYPE_BAOSHI && Math.round((p.weizhix + p.width / 2 - game.locator.weizhiX) / game.TitleW - 0.5f) == column) {
				return p;
			}
		}
		throw new AssertionError("no gem in column " + column);
	}

	void tapPause(GameView game) {
		tap(game.UI.zanting.weizhix + game.UI.zanting.width / 2, game.UI.zanting.weizhiy + game.UI.zanting.height / 2);
	}

	@Test
	public void aNewPlayersFirstLevelStartsWithItsMusicAndTheGuideHoldsPlayUntilOk() {
		GameView game = playFromMap(1, 1);
		assertEquals(1, MainActivity.current_chickPoint);
		assertTrue(game.mediaPlayer.isPlaying());
		tick(1);
		// After one tick the guide holds the level in state 5, and holding right leaves the hero
		// where he was.
		assertEquals(5, game.gameState);
		float heroX = game.player.weizhiX;
		holdRight(5, () -> false);
		assertEquals(heroX, game.player.weizhiX, 0);

		tap(game.newPlayer.weizhix_button + game.newPlayer.width_button / 2,
				game.newPlayer.weizhiy_button + game.newPlayer.height_button / 2);
		assertEquals(0, game.gameState);
		// Once the guide is dismissed the same hold moves the hero right.
		holdRight(5, () -> false);
		assertEquals(0, game.gameState);
		assertTrue(game.player.weizhiX > heroX);
	}

	@Test
	public void theLevelDrawsBackgroundTilesGemsDoorMonstersHeroControlsAndMiniMapInThatOrder() {
		GameView game = startLevel(1, 2);
		// Level 1_2 has no guide, so one tick puts it in play.
		assertNull(game.newPlayer);
		tick(1);
		assertEquals(0, game.gameState);
		Frame frame = frame();

		int z = frame.above(-1, at(game.bmp_background, game.backGround.weizhix, game.backGround.weizhiy));
		List<Object[]> tiles = new ArrayList<Object[]>();
		for (Obstacle o : game.list_obstacle) {
			if (o.isInScreen()) {
				tiles.add(at(o.bmp, o.weizhix, o.weizhiy));
			}
		}
		assertTrue(tiles.size() > 20);
		z = frame.above(z, tiles.toArray(new Object[0][]));
		assertEquals(3, game.baoshiMax);
		List<Object[]> items = new ArrayList<Object[]>();
		for (Props p : game.list_props) {
			// Animated strips are recorded at their left less the frame index times the frame
			// width, where the whole strip lands; the door, monsters and hero follow the same
			// rule.
			items.add(at(p.bmpzu, p.weizhix - p.bmpIndx * p.width, p.weizhiy));
		}
		z = frame.above(z, items.toArray(new Object[0][]));
		z = frame.above(z, at(game.bmp_door, game.door.weizhix - game.door.bmpIndx * game.door.width, game.door.weizhiy));
		List<Object[]> monsters = new ArrayList<Object[]>();
		for (Enemy e : game.list_enemy) {
			if (e.isInScreen()) {
				monsters.add(at(e.bmpCurrent, e.weizhix - e.bmpIndex * e.width, e.weizhiy));
			}
		}
		assertEquals(2, monsters.size());
		z = frame.above(z, monsters.toArray(new Object[0][]));
		Player hero = game.player;
		z = frame.above(z, at(hero.bmpzu_current, hero.weizhiX - hero.bmpIndex * hero.width, hero.weizhiY));
		GameViewUI ui = game.UI;
		z = frame.above(z, at(ui.button_jineng_gongji.bmp_jineng, ui.button_jineng_gongji.weizhix, ui.button_jineng_gongji.weizhiy),
				at(ui.dir_right.bmp_dir, ui.dir_right.weizhix, ui.dir_right.weizhiy),
				at(ui.zanting.bmp, ui.zanting.weizhix, ui.zanting.weizhiy), at(ui.shop.bmp, ui.shop.weizhix, ui.shop.weizhiy));
		assertEquals(3, ui.map.list_baoshi.size());
		for (GameViewUIMapBaoshi b : ui.map.list_baoshi) {
			// Mini-map gems and the hero marker are circles recorded by centre; each must come
			// after the controls, but their order among themselves is not checked.
			frame.above(z, at(null, b.weizhix, b.weizhiy));
		}
		frame.above(z, at(null, ui.map.playerPoint.weizhix, ui.map.playerPoint.weizhiy));
	}

	@Test
	public void thePauseButtonFreezesTheLevelAndItsMenuContinuesRestartsOrLeavesForTheMap() {
		GameView game = startLevel(1, 2);
		float startX = game.player.weizhiX;
		// Walks right until TiZiCount reaches 1, so the restart can be seen to reset it.
		holdRight(20, () -> game.player.TiZiCount == 1);
		assertEquals(1, game.player.TiZiCount);

		tapPause(game);
		assertEquals(1, game.gameState);
		assertFalse(game.mediaPlayer.isPlaying());
		assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.yinxiao_00));
		GameViewPause menu = game.gamePause;
		assertShows(draw(), menu.bmp_background, menu.weizhix_background, menu.weizhiy_background);
		Props gem = game.list_props.get(0);
		int frame = gem.bmpIndx;
		// A paused level does not advance the gem animation.
		tick(3);
		assertEquals(frame, gem.bmpIndx);

		float x = menu.weizhix_jixu + menu.width_button / 2, y = menu.weizhiy_jixu + menu.height_button / 2;
		// The continue button shows its pressed bitmap while held and its normal one after
		// release, which also resumes play and music.
		touch(MotionEvent.ACTION_DOWN, x, y);
		assertSame(menu.bmp_button_true, menu.bmp_button_jixu);
		touch(MotionEvent.ACTION_UP, x, y);
		assertEquals(0, game.gameState);
		assertSame(menu.bmp_button_false, menu.bmp_button_jixu);
		assertTrue(game.mediaPlayer.isPlaying());
		tick(1);
		assertTrue(frame != gem.bmpIndx);

		tapPause(game);
		menu = game.gamePause;
		Player before = game.player;
		// Restart keeps view 4 but builds a new hero at the start x with TiZiCount 0 and all four
		// props back.
		tap(menu.weizhix_chongwan + menu.width_button / 2, menu.weizhiy_chongwan + menu.height_button / 2);
		assertEquals(4, view.view_current);
		assertEquals(0, game.gameState);
		assertNotSame(before, game.player);
		assertEquals(startX, game.player.weizhiX, 0);
		assertEquals(0, game.player.TiZiCount);
		assertEquals(4, game.list_props.size());

		holdRight(20, () -> game.player.TiZiCount == 1);
		tapPause(game);
		menu = game.gamePause;
		// Leaving for the checkpoint map stops the music, and the saved tizi value then reads 1.
		tap(menu.weizhix_xuanguan + menu.width_button / 2, menu.weizhiy_xuanguan + menu.height_button / 2);
		assertEquals(3, view.view_current);
		assertFalse(game.mediaPlayer != null && game.mediaPlayer.isPlaying());
		assertEquals(1, MainActivity.preferences.getInt("tizi", 0));
	}

	@Test
	public void everyGemPickedUpOpensTheDoorWhichLeadsToTheWinScreenAndTheMapWithTheNextCheckpointOpen() {
		MainActivity.editor.putInt("scene1", 1).commit();
		GameView game = playFromMap(1, 2);
		Player hero = game.player;
		// The gem on the upper platform, reached by walking along it as the world scrolls.
		Props high = gem(game, 22);
		// Four tiles left of the high gem, the walk right scrolls the world, so the locator's x
		// falls.
		standAt(hero, high.weizhix - 4 * game.TitleW, high.weizhiy, high.width, high.height);
		float locator = game.locator.weizhiX;
		holdRight(40, () -> hero.BaoShiCount == 1);
		assertEquals(1, hero.BaoShiCount);
		assertTrue(game.locator.weizhiX < locator);
		// The one on the lower platform and the one on the ground: the door opens only with both.
		Props middle = gem(game, 11), low = gem(game, 4);
		standAt(hero, middle.weizhix, middle.weizhiy, middle.width, middle.height);
		tick(12);
		assertEquals(2, hero.BaoShiCount);
		assertFalse(game.door.isAnmStart);
		standAt(hero, low.weizhix, low.weizhiy, low.width, low.height);
		tick(12);
		assertEquals(3, hero.BaoShiCount);
		// The door starts opening only with the third gem.
		assertTrue(game.door.isAnmStart);

		// Off to the door along the floor, right of the monster there: at the map's end it shows open under the controls.
		standAt(hero, 500, low.weizhiy, low.width, low.height);
		// Walks until the map's right end meets the screen's right edge: with screenW 800 and mapW
		// 3200, until the locator is at -2400 or less.
		holdRight(200, () -> game.locator.weizhiX <= MainActivity.screenW - game.mapW);
		assertTrue(game.door.isOpen);
		// The door's lower half, which the attack button lies over, differs from the frame drawn without the door.
		int x = (int) game.door.weizhix, y = (int) (game.door.weizhiy + game.door.height / 2);
		int w = (int) game.door.width, h = (int) game.door.height / 2;
		Bitmap frame = draw();
		game.door.weizhix += MainActivity.screenW;
		assertFalse(Bitmap.createBitmap(frame, x, y, w, h).sameAs(Bitmap.createBitmap(draw(), x, y, w, h)));
		game.door.weizhix -= MainActivity.screenW;
		// Walking on into the open door ends play in state 2, the win screen; 20 ticks later the
		// map shows checkpoint index 1 finished and checkpoint 3 can be started.
		holdRight(200, () -> game.gameState != 0);
		assertEquals(2, game.gameState);
		assertShows(draw(), game.gameWin.bmp_zu, game.gameWin.weizhix, game.gameWin.weizhiy);
		tick(20);
		assertEquals(3, view.view_current);
		assertEquals(1, view.checkPointsView.checkPoints[1].isfinished);
		float[] three = SceneTest.checkpoint(3);
		tap(three[0], three[1]);
		assertTrue(view.checkPointsView.player.isStartAnim);
	}

	@Test
	public void dyingOffersARevivalOnTheMainThreadAndUnpaidShowsTheLoseScreenThenTheMap() {
		GameView game = startLevel(1, 2);
		Player hero = game.player;
		// The monster with the largest y is chosen, and the hero is stood on it with 1 HP.
		Enemy monster = game.list_enemy.get(0);
		for (Enemy e : game.list_enemy) {
			if (e.weizhiy > monster.weizhiy) {
				monster = e;
			}
		}
		hero.HP = 1;
		standAt(hero, monster.weizhix, monster.weizhiy, monster.width, monster.height);
		// One tick of the logic thread, which cannot show the offer itself: it waits for the main looper.
		game.logic();
		// The hit lands in the logic step itself, but the toast appears only once the main looper
		// runs.
		assertEquals(0, hero.HP, 0);
		assertNull(ShadowToast.getTextOfLatestToast());
		idle();
		assertEquals("提示复活", ShadowToast.getTextOfLatestToast());
		assertEquals(0, game.gameState);
		assertTrue(hero.state instanceof PlayerStateDeath);

		// Within 10 ticks the death leads to state 3, the lose screen; within 40 more the map
		// returns with checkpoint index 1 unfinished.
		for (int i = 0; i < 10 && game.gameState == 0; i++) {
			tick(1);
		}
		assertEquals(3, game.gameState);
		assertFalse(hero.islive);
		assertShows(draw(), game.gameLose.bmp_zu, game.gameLose.weizhix, game.gameLose.weizhiy);
		for (int i = 0; i < 40 && view.view_current == 4; i++) {
			tick(1);
		}
		assertEquals(3, view.view_current);
		assertEquals(0, view.checkPointsView.checkPoints[1].isfinished);
	}

	@Test
	public void theBackKeyInALevelAsksBeforeLeaving() {
		GameView game = startLevel(1, 2);
		// The negative button keeps the level running; the positive one finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(4, view.view_current);
		assertEquals(0, game.gameState);
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withSoundAndMusicOffTheLevelIsSilent() {
		MainActivity.isMuteYinXiao = true;
		MainActivity.isMuteYinYue = true;
		// The mute flags are static, so finally resets them to keep sound on in the other tests.
		try {
			GameView game = startLevel(1, 2);
			assertFalse(game.mediaPlayer.isPlaying());
			tapPause(game);
			assertEquals(1, game.gameState);
			assertFalse(shadowOf(game.soundPool).wasResourcePlayed(R.raw.yinxiao_00));
		} finally {
			MainActivity.isMuteYinXiao = false;
			MainActivity.isMuteYinYue = false;
		}
	}
}
