/*
 * Plays the hero through levels that startLevel opens, steering him only with on-screen controls
 * whose centres are read from game.UI and advancing play with tick. Each test then checks his
 * state object, sprite group, position, stats and played sounds. x() and feet() convert screen
 * positions to world coordinates by subtracting game.locator's offset, so expected positions stay
 * valid after the view scrolls. Values written to MainActivity.editor before a level starts set up
 * potions, experience and gear, and preferences are read back to check what play saved. Most tests
 * clear list_enemy so that only the hero acts.
 */
package sr.yszc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sr.saveprincess.content.GameValue;
import sr.saveprincess.element_gameView.GameViewUIDirection;
import sr.saveprincess.element_gameView.GameViewUIMapBaoshi;
import sr.saveprincess.element_gameView.Obstacle;
import sr.saveprincess.element_gameView.Props;
import sr.saveprincess.enemy.Enemy;
import sr.saveprincess.player.Player;
import sr.saveprincess.player.PlayerStateAttack;
import sr.saveprincess.player.PlayerStateClimb;
import sr.saveprincess.player.PlayerStateDown;
import sr.saveprincess.player.PlayerStateHurt;
import sr.saveprincess.player.PlayerStateJiNeng1;
import sr.saveprincess.player.PlayerStateJiNeng2;
import sr.saveprincess.player.PlayerStateStand;
import sr.saveprincess.player.PlayerStateWaDi;
import sr.saveprincess.view.GameView;

/** The hero in a level: map_1_2 has a floor (top at y 520), ladders at columns 7 and 17, a platform on row 9 (top 360). */
public class PlayerTest extends GameHost {
	/**
	 * The level and hero of the current test, both replaced by every level() call.
	 */
	GameView game;
	Player hero;

	/** Starts a level, with or without its monsters. */
	void level(int scene, int cp, boolean monsters) {
		game = startLevel(scene, cp);
		hero = game.player;
		if (!monsters) {
			// Clearing list_enemy leaves the map and its props in place but removes every monster
			// that could interrupt movement.
			game.list_enemy.clear();
		}
	}

	/** The hero's anchor (mid-feet) and feet in world coordinates. */
	float x() {
		// The sprite width times offsetPointX gives the anchor, and subtracting locator.weizhiX
		// (negative once the world scrolls) adds back the scroll, e.g. weizhiX 300, width 60,
		// offset 0.5, locator −100 gives 430.
		return hero.weizhiX + hero.width * hero.offsetPointX - game.locator.weizhiX;
	}

	float feet() {
		// The hero's bottom edge in world y, compared with the floor top 520 and the platform top
		// 360.
		return hero.weizhiY + hero.height - game.locator.weizhiY;
	}

	void pad(GameViewUIDirection pad, int action) {
		touch(action, pad.weizhix + pad.width_dir / 2, pad.weizhiy + pad.height_dir / 2);
	}

	void hold(GameViewUIDirection pad, int ticks) {
		// The pad stays pressed for the given number of ticks, so an unblocked walk covers ticks ×
		// playerMoveSpeed.
		pad(pad, MotionEvent.ACTION_DOWN);
		tick(ticks);
		pad(pad, MotionEvent.ACTION_UP);
	}

	/** Holds a pad until the hero stands again (a climb or a fall has ended). */
	void holdUntilStand(GameViewUIDirection pad) {
		pad(pad, MotionEvent.ACTION_DOWN);
		// The i > 0 guard skips the first check, since he is still standing when the pad goes
		// down; the loop then ends on the first tick he stands again, or after 100 ticks.
		for (int i = 0; i < 100 && !(i > 0 && hero.state instanceof PlayerStateStand); i++) {
			tick(1);
		}
		pad(pad, MotionEvent.ACTION_UP);
	}

	/** Walks until the anchor is within half a step of x. */
	void walkTo(float x) {
		// The direction is chosen once from where the target lies; the loop stops within 4 px of x
		// or after 300 ticks, so a blocked walk ends only by the cap.
		GameViewUIDirection pad = x > x() ? game.UI.dir_right : game.UI.dir_left;
		pad(pad, MotionEvent.ACTION_DOWN);
		for (int i = 0; i < 300 && Math.abs(x - x()) > 4; i++) {
			tick(1);
		}
		pad(pad, MotionEvent.ACTION_UP);
	}

	void untilStand() {
		// Without a guard this returns at once if he already stands, and gives up after 100 ticks.
		for (int i = 0; i < 100 && !(hero.state instanceof PlayerStateStand); i++) {
			tick(1);
		}
	}

	void attack() {
		tap(game.UI.button_jineng_gongji.centerX, game.UI.button_jineng_gongji.centerY);
	}

	void skill1() {
		tap(game.UI.button_jineng_01.centerX, game.UI.button_jineng_01.centerY);
	}

	void red() {
		tap(game.UI.hongButton.weizhix_background + 5, game.UI.hongButton.weizhiy_background + 5);
	}

	void blue() {
		tap(game.UI.lanButton.weizhix_background + 5, game.UI.lanButton.weizhiy_background + 5);
	}

	void ladderButton() {
		tap(game.UI.button_tizi.weizhix + game.UI.button_tizi.width / 2, game.UI.button_tizi.weizhiy + game.UI.button_tizi.height / 2);
	}

	boolean played(int sound) {
		return shadowOf(game.soundPool).wasResourcePlayed(sound);
	}

	@Test
	public void theHeroStandsOnTheGround() {
		level(1, 2, false);
		float y = hero.weizhiY;
		// Records each frame index seen over ten ticks; seeing both the first and last stand
		// frames shows the animation cycles, and an unchanged weizhiY shows he neither sinks nor
		// falls.
		boolean[] frames = new boolean[hero.frameCount_stand];
		for (int i = 0; i < 10; i++) {
			tick(1);
			frames[hero.bmpIndex] = true;
		}
		assertTrue(frames[0] && frames[hero.frameCount_stand - 1]);
		assertTrue(hero.state instanceof PlayerStateStand);
		assertSame(hero.bmpzu_stand, hero.bmpzu_current);
		assertEquals(520, feet(), 0);
		assertEquals(y, hero.weizhiY, 0);
		draw();
	}

	@Test
	public void heWalksBothWaysStopsAtTheScreenEdgeAndAtWallsAndTheWorldScrolls() {
		// map_1_3: floor top 400, a ladder down at column 16 into a cellar (floor top 520) walled at columns 8 and 17.
		level(1, 3, false);
		float x = x();
		pad(game.UI.dir_right, MotionEvent.ACTION_DOWN);
		tick(10);
		assertSame(hero.bmpzu_move, hero.bmpzu_current);
		pad(game.UI.dir_right, MotionEvent.ACTION_UP);
		// Ten ticks on the right pad must move the anchor by exactly 10 × playerMoveSpeed.
		assertEquals(x + 10 * GameValue.playerMoveSpeed, x(), 0.01);
		assertEquals(1, hero.faceTo);
		hold(game.UI.dir_left, 20);
		assertEquals(0, hero.faceTo);
		// Twenty ticks left from near the start run him into the screen edge, where weizhiX stops
		// at 0.
		assertEquals(0, hero.weizhiX, 0);

		// Walking to 660 scrolls the world: locator goes negative while his centre stays no
		// further right than 60% of screenW plus one step.
		walkTo(660);
		assertTrue(game.locator.weizhiX < 0);
		assertTrue(hero.weizhiX + hero.width / 2 <= MainActivity.screenW * 0.6f + GameValue.playerMoveSpeed);
		// Down at column 16 takes the ladder into the cellar, whose floor top is 520.
		holdUntilStand(game.UI.dir_down);
		assertEquals(520, feet(), 1);
		// Sixty ticks each way run him into the cellar walls: column 8 spans 320–360 and column 17
		// starts at 680, so he stops within one step of 360 on the left and 680 on the right.
		hold(game.UI.dir_left, 60);
		float left = hero.weizhiX - game.locator.weizhiX;
		assertTrue(left >= 360 && left < 360 + GameValue.playerMoveSpeed);
		hold(game.UI.dir_right, 60);
		float right = hero.weizhiX + hero.width - game.locator.weizhiX;
		assertTrue(right <= 680 && right > 680 - GameValue.playerMoveSpeed);
		assertEquals(520, feet(), 0);
	}

	/** Walks to the ladder at column 7 and climbs it to the platform on row 9. */
	void climbToThePlatform() {
		// x 300 lies in column 7 (280–320), where the ladder stands.
		walkTo(300);
		holdUntilStand(game.UI.dir_up);
	}

	@Test
	public void heClimbsALadderUpAndDown() {
		level(1, 2, false);
		walkTo(300);
		// Four climbing ticks lift his feet by 4 × downSpeed, so he climbs at downSpeed per tick.
		hold(game.UI.dir_up, 4);
		assertTrue(hero.state instanceof PlayerStateClimb);
		assertSame(hero.bmpzu_patizi, hero.bmpzu_current);
		assertEquals(520 - 4 * hero.downSpeed, feet(), 0.01);
		holdUntilStand(game.UI.dir_up);
		assertTrue(hero.state instanceof PlayerStateStand);
		// The last climbing step can overshoot, so the platform top is matched within one
		// downSpeed.
		assertEquals(360, feet(), hero.downSpeed);
		// Five idle ticks show he rests on the platform instead of sliding back down.
		tick(5);
		assertEquals(360, feet(), hero.downSpeed);
		holdUntilStand(game.UI.dir_down);
		assertTrue(hero.state instanceof PlayerStateStand);
		assertEquals(520, feet(), 0);
	}

	@Test
	public void heFallsOffTheEndOfAPlatformAndStaysWhereHeLandsOnceTheFingerIsOff() {
		level(1, 2, false);
		climbToThePlatform();
		walkTo(500);
		assertEquals(360, feet(), 0);
		// Holding right from 500 walks him off the platform's end; the loop stops on the first
		// tick he is in PlayerStateDown.
		pad(game.UI.dir_right, MotionEvent.ACTION_DOWN);
		for (int i = 0; i < 100 && !(hero.state instanceof PlayerStateDown); i++) {
			tick(1);
		}
		// The finger leaves the pad while he falls: once down he stands still.
		pad(game.UI.dir_right, MotionEvent.ACTION_UP);
		assertTrue(hero.state instanceof PlayerStateDown);
		assertTrue(x() > 640);
		untilStand();
		assertEquals(520, feet(), 0);
		// Ten idle ticks after landing must not move him, so the released pad no longer drives
		// him.
		float x = x();
		tick(10);
		assertEquals(x, x(), 0);
	}

	@Test
	public void heDigsThroughDiggableGroundIntoTheCellar() {
		// map_1_3: type-10 ground at columns 10 and 11 of row 10 over a cellar.
		level(1, 3, false);
		float digX = game.UI.button_wadi.weizhix + game.UI.button_wadi.width / 2;
		float digY = game.UI.button_wadi.weizhiy + game.UI.button_wadi.height / 2;
		// One tick lets the UI update isFlash; away from diggable ground it stays off and a tap on
		// the button leaves him standing.
		tick(1);
		assertFalse(game.UI.button_wadi.isFlash);
		tap(digX, digY);
		assertTrue(hero.state instanceof PlayerStateStand);

		// At 420 he stands over column 10 (400–440), so the button flashes and the tap starts
		// PlayerStateWaDi with sound yinxiao_09.
		walkTo(420);
		tick(1);
		assertTrue(game.UI.button_wadi.isFlash);
		tap(digX, digY);
		assertTrue(hero.state instanceof PlayerStateWaDi);
		assertTrue(played(R.raw.yinxiao_09));
		untilStand();
		assertEquals(520, feet(), 0);
		tick(10);
		// After he lands, the type-10 tile at world x 400 is gone while the one at 440 remains, so
		// only the tile under him is removed.
		boolean left10 = false, left11 = false;
		for (Obstacle o : game.list_obstacle) {
			if (o.type == 10) {
				left10 |= o.weizhix - game.locator.weizhiX == 400;
				left11 |= o.weizhix - game.locator.weizhiX == 440;
			}
		}
		assertFalse(left10);
		assertTrue(left11);
	}

	@Test
	public void heAttacksAndKillsAMonsterForExperienceAndALevelThatOpensSkillTwo() {
		// Nine saved experience points are set so that this one kill completes level 1.
		MainActivity.editor.putInt("jingyan", 9).commit();
		level(1, 2, true);
		// Only the monster on the floor (code 21 at column 11) stays.
		game.list_enemy.removeIf(e -> e.startY != 480);
		Enemy monster = game.list_enemy.get(0);
		// Skill two is refused at level 1 and leaves him standing; the same tap after the level-up
		// starts PlayerStateJiNeng2.
		tap(game.UI.button_jineng_02.centerX, game.UI.button_jineng_02.centerY);
		assertTrue(hero.state instanceof PlayerStateStand);
		int hp = monster.HP, hits = 0;
		for (int i = 0; i < 200 && monster.HP > 0; i++) {
			// gap is the horizontal distance between the monster's and the hero's anchors; beyond
			// 45 px he steps one tick toward it, otherwise a press and release of the pad turns
			// him to face it before he attacks.
			float gap = monster.weizhix + monster.width * monster.offsetPointX - (hero.weizhiX + hero.width * hero.offsetPointX);
			GameViewUIDirection toward = gap > 0 ? game.UI.dir_right : game.UI.dir_left;
			if (Math.abs(gap) > 45) {
				hold(toward, 1);
				continue;
			}
			pad(toward, MotionEvent.ACTION_DOWN);
			pad(toward, MotionEvent.ACTION_UP);
			attack();
			// Seven ticks cover one attack; each HP drop must equal the last hurt number shown,
			// except the killing blow, which may show more than the HP left.
			for (int t = 0; t < 7; t++) {
				tick(1);
				if (monster.HP < hp) {
					int shown = monster.list_hurtNumber.get(monster.list_hurtNumber.size() - 1).atk;
					assertTrue(monster.HP > 0 ? shown == hp - monster.HP : shown >= hp);
					hp = monster.HP;
					hits++;
				}
			}
		}
		// Reaching level 2 resets jingyan to 0, raises HPmax to 110, refills HP and sets
		// tishiXinJiNeng.
		assertTrue(hits >= 5);
		assertTrue(played(R.raw.yinxiao_07));
		assertEquals(2, hero.lv);
		assertEquals(0, hero.jingyan);
		assertEquals(110, hero.HPmax, 0);
		assertEquals(hero.HPmax, hero.HP, 0);
		assertNotNull(hero.tishiXinJiNeng);
		// Forty ticks later the dead monster has left list_enemy.
		tick(40);
		assertFalse(game.list_enemy.contains(monster));
		untilStand();
		tap(game.UI.button_jineng_02.centerX, game.UI.button_jineng_02.centerY);
		assertTrue(hero.state instanceof PlayerStateJiNeng2);
	}

	@Test
	public void heUsesASkillUntilHisMagicRunsOutAndIsThenRefused() {
		level(1, 2, false);
		skill1();
		assertTrue(hero.state instanceof PlayerStateJiNeng1);
		assertTrue(played(R.raw.yinxiao_10));
		// Each cast of skill one costs playerSkill_01_xiaohao MP from the starting 100.
		assertEquals(100 - GameValue.playerSkill_01_xiaohao, hero.MP, 0);
		while (hero.MP >= GameValue.playerSkill_01_xiaohao) {
			untilStand();
			skill1();
		}
		untilStand();
		float mp = hero.MP;
		// With MP below the cost, the tap is refused: he stays standing, MP is unchanged and
		// molibuzu is set, then cleared within 25 ticks.
		skill1();
		assertTrue(hero.state instanceof PlayerStateStand);
		assertEquals(mp, hero.MP, 0);
		assertNotNull(game.molibuzu);
		tick(25);
		assertNull(game.molibuzu);
	}

	@Test
	public void heDrinksARedAndABluePotion() {
		MainActivity.editor.putInt("hongyaoshui", 2).putInt("lanyaoshui", 1).commit();
		level(1, 2, false);
		// A 61-point hit minus hujia 1 costs 60 HP (100 → 40), and the six casts below take MP
		// under half of MPmax.
		hero.toBeAttacked(61, 0);
		for (int i = 0; i < 6; i++) {
			untilStand();
			skill1();
		}
		untilStand();
		assertEquals(40, hero.HP, 0);
		float mp = hero.MP;
		assertTrue(mp < hero.MPmax / 2);
		// The red potion adds 50 HP (40 → 90), lowers both the count and the saved hongyaoshui to
		// 1, and adds one effect to list_daojuEffect.
		red();
		assertEquals(90, hero.HP, 0);
		assertEquals(1, hero.hongyaoshuiCount);
		assertEquals(1, MainActivity.preferences.getInt("hongyaoshui", -1));
		assertEquals(1, hero.list_daojuEffect.size());
		// Blue restores half of MPmax and uses the last one; gameState 0 shows that neither potion
		// paused the game.
		blue();
		assertEquals(mp + hero.MPmax / 2, hero.MP, 0);
		assertEquals(0, hero.lanyaoshuiCount);
		assertEquals(0, MainActivity.preferences.getInt("lanyaoshui", -1));
		assertEquals(0, game.gameState);
	}

	@Test
	public void withNoPotionsOrLaddersLeftTheUnpaidPurchaseIsAskedForAndNothingIsGranted() {
		level(1, 2, false);
		hero.toBeAttacked(31, 0);
		untilStand();
		float hpBefore = hero.HP;
		int obstacles = game.list_obstacle.size();
		float jixuX = game.gamePause.weizhix_jixu + game.gamePause.width_button / 2;
		float jixuY = game.gamePause.weizhiy_jixu + game.gamePause.height_button / 2;
		// With no red potion left the button pauses play (gameState 1) and shows a purchase toast;
		// tapping the pause screen's jixu button resumes at 0.
		red();
		assertEquals("购买红药水", ShadowToast.getTextOfLatestToast());
		assertEquals(1, game.gameState);
		tap(jixuX, jixuY);
		assertEquals(0, game.gameState);
		blue();
		assertEquals("购买蓝药水", ShadowToast.getTextOfLatestToast());
		tap(jixuX, jixuY);
		ladderButton();
		assertEquals("提示购买梯子", ShadowToast.getTextOfLatestToast());
		tap(jixuX, jixuY);
		// Ticks after the three prompts confirm nothing arrives later: counts, isBuyTizi, HP and
		// obstacles are unchanged.
		tick(5);
		assertEquals(0, hero.hongyaoshuiCount);
		assertEquals(0, hero.lanyaoshuiCount);
		assertEquals(0, hero.TiZiCount);
		assertFalse(hero.isBuyTizi);
		assertEquals(hpBefore, hero.HP, 0);
		assertEquals(obstacles, game.list_obstacle.size());
	}

	@Test
	public void hePutsALadderWhereHeStandsAndClimbsIt() {
		level(1, 2, false);
		// At 500 the button spends his one ladder and appends a TYPE_TIZI obstacle at world (480,
		// 480), the cell of his anchor just above the floor, which he can climb at once.
		walkTo(500);
		assertEquals(1, hero.TiZiCount);
		int obstacles = game.list_obstacle.size();
		ladderButton();
		assertEquals(0, hero.TiZiCount);
		assertEquals(obstacles + 1, game.list_obstacle.size());
		Obstacle ladder = game.list_obstacle.get(obstacles);
		assertEquals(Obstacle.TYPE_TIZI, ladder.type);
		assertEquals(480, ladder.weizhix - game.locator.weizhiX, 0);
		assertEquals(480, ladder.weizhiy - game.locator.weizhiY, 0);
		hold(game.UI.dir_up, 2);
		assertTrue(hero.state instanceof PlayerStateClimb);
		assertTrue(feet() < 520);
	}

	@Test
	public void hePicksUpALadderAGemGoldAPurseAndPotions() {
		level(1, 2, false);
		// What a monster leaves where it falls (Enemy.dropRes), on the hero's way.
		int[] drops = { Props.TYPE_GOLD, Props.TYPE_PURSE, Props.TYPE_XUEPING_S, Props.TYPE_LANPING };
		for (int i = 0; i < drops.length; i++) {
			// The four props sit on the floor at world x 220, 260, 300 and 340, all before 420, so
			// the walk passes over every one.
			game.list_props.add(new Props(game, game.locator.weizhiX + 220 + 40 * i, game.locator.weizhiY + 520, drops[i]));
		}
		walkTo(420);
		assertEquals(1, hero.TiZiCount);
		assertEquals(1, hero.BaoShiCount);
		// The gold count is the sum of one coin's GOLD_JINBI and one purse's GOLD_QIANDAI.
		assertEquals(Player.GOLD_JINBI + Player.GOLD_QIANDAI, hero.JinBiCount);
		assertEquals(1, hero.hongyaoshuiCount);
		assertEquals(1, hero.lanyaoshuiCount);
		// After the gem is picked up, only the map dot with id 2 is no longer islive.
		for (GameViewUIMapBaoshi dot : game.UI.map.list_baoshi) {
			assertEquals(dot.id != 2, dot.islive);
		}
		// Ten ticks later only two props remain, and both are of type TYPE_BAOSHI.
		tick(10);
		for (Props props : game.list_props) {
			assertEquals(Props.TYPE_BAOSHI, props.type);
		}
		assertEquals(2, game.list_props.size());
	}

	@Test
	public void aMonsterHurtsAndPushesHimBackAndHeStaysThereOnceTheFingerIsOff() {
		level(1, 2, true);
		// Only the floor monster, the one with startY 480, is kept.
		game.list_enemy.removeIf(e -> e.startY != 480);
		Enemy monster = game.list_enemy.get(0);
		pad(game.UI.dir_right, MotionEvent.ACTION_DOWN);
		for (int i = 0; i < 100 && !(hero.state instanceof PlayerStateHurt); i++) {
			tick(1);
		}
		pad(game.UI.dir_right, MotionEvent.ACTION_UP);
		assertTrue(hero.state instanceof PlayerStateHurt);
		// Collision damage is enemy21CollsionATK minus hujia, and it appears as his first hurt
		// number along with sound yinxiao_14.
		int damage = GameValue.enemy21CollsionATK - hero.hujia;
		assertEquals(100 - damage, hero.HP, 0);
		assertEquals(damage, hero.list_hurtNumber.get(0).atk);
		assertTrue(played(R.raw.yinxiao_14));
		assertEquals(0, hero.direction_back);
		float x = x();
		untilStand();
		// Recovery leaves him more than 10 px left of where he was hit and still left of the
		// monster, matching direction_back 0.
		assertTrue(x() < x - 10);
		assertTrue(x() < monster.weizhix - game.locator.weizhiX);
		// The finger left the pad while he was pushed back: he stays where he recovered.
		x = x();
		tick(10);
		assertEquals(x, x(), 0);
	}

	@Test
	public void everyThirdAttackIsTheHeavyOne() {
		level(1, 2, false);
		// Four attacks in a row give types 0, 0, 1, 0: the third uses the heavy base, sprite group
		// and sound, and every atk lies within its own spread of its base.
		int[] types = new int[4];
		for (int i = 0; i < 4; i++) {
			attack();
			assertTrue(hero.state instanceof PlayerStateAttack);
			types[i] = hero.AttackType;
			int base = types[i] == 1 ? hero.atk_zhongji : hero.atk_normal;
			int spread = types[i] == 1 ? hero.atk_zhongji_fudong : hero.atk_normal_fudong;
			assertTrue(Math.abs(hero.atk - base) <= spread);
			if (i == 2) {
				assertSame(hero.bmpzu_zhongji, hero.bmpzu_current);
				assertTrue(played(R.raw.yinxiao_08));
			}
			untilStand();
		}
		assertEquals("[0, 0, 1, 0]", java.util.Arrays.toString(types));
		assertEquals(520, feet(), 0);
	}

	@Test
	public void laddersPotionsGoldAndLevelAreKeptIntoTheNextLevelAndGearCounts() {
		// The three saved keys raise atk_normal, hujia and HPmax by the Player constants when the
		// level starts.
		MainActivity.editor.putInt("hongyaoshui", 1).putInt("dadi", 1).putInt("xingyun", 1).commit();
		level(1, 2, false);
		assertEquals(GameValue.playerATK + Player.WUQI_ATK, hero.atk_normal);
		assertEquals(GameValue.playerHujia + Player.HUSHENFU_HUJIA, hero.hujia);
		assertEquals(GameValue.playerHP + Player.HUSHENFU_HP, hero.HPmax, 0);
		game.list_props.add(new Props(game, game.locator.weizhiX + 140, game.locator.weizhiY + 520, Props.TYPE_PURSE));
		walkTo(140);
		red();
		// Added experience, the purse's gold and the drunk potion are all expected to carry into
		// the next level that setNextCheckPoint leads to.
		hero.addJingyan(15);
		// What entering the open door does (PlayerStateJinMen).
		game.setNextCheckPoint();

		// In level 1-3 the ladder, the purse's gold, level 2 with 5 experience and skill two carry
		// over, while HP is the level-2 maximum with the saved bonus.
		level(1, 3, false);
		assertEquals(1, hero.TiZiCount);
		assertEquals(0, hero.hongyaoshuiCount);
		assertEquals(Player.GOLD_QIANDAI, hero.JinBiCount);
		assertEquals(2, hero.lv);
		assertEquals(5, hero.jingyan);
		assertTrue(hero.isJiNeng2AbleUse);
		assertEquals(GameValue.playerHP + 10 + Player.HUSHENFU_HP, hero.HP, 0);
	}

	@Test
	public void afterAHitHeIsInvincibleForAWhile() {
		level(1, 2, false);
		// An 11-point hit minus hujia 1 costs 10; further hits within playerWuDiTime ticks are
		// ignored, and one tick later a hit costs 10 again.
		hero.toBeAttacked(11, 0);
		assertEquals(90, hero.HP, 0);
		hero.toBeAttacked(11, 0);
		tick(GameValue.playerWuDiTime - 1);
		hero.toBeAttacked(11, 0);
		assertEquals(90, hero.HP, 0);
		tick(1);
		hero.toBeAttacked(11, 0);
		assertEquals(80, hero.HP, 0);
	}
}
