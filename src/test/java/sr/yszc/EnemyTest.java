/*
 * Drives monsters and bosses through real levels with GameHost's ticks and taps, and checks their
 * states, positions, damage, drawn bitmaps, drops and respawns. Monsters are found by the map cell
 * they stand in, worked out from their anchor point and feet relative to the scrolling locator and
 * the tile size; anchor and placeHero give the matching points for the hero. Each test starts a
 * level with startLevel, moves the hero or calls toBeAttacked directly, then ticks, often through
 * tickUntil so a state change is awaited within a bound rather than after a fixed count.
 */
package sr.yszc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import sr.saveprincess.element_gameView.GameViewRefreshTimer;
import sr.saveprincess.element_gameView.GameViewUIButton;
import sr.saveprincess.element_gameView.Props;
import sr.saveprincess.enemy.Enemy;
import sr.saveprincess.enemy.EnemyStateAttack;
import sr.saveprincess.enemy.EnemyStateDeath;
import sr.saveprincess.enemy.EnemyStateHurt;
import sr.saveprincess.enemy.EnemyStateJiNeng;
import sr.saveprincess.enemy.EnemyStateMove;
import sr.saveprincess.enemy.EnemyStateStand;
import sr.saveprincess.player.Player;
import sr.saveprincess.player.PlayerStateHurt;
import sr.saveprincess.view.GameView;

public class EnemyTest extends GameHost {
	/** The monster standing in a map cell. */
	static Enemy enemy(GameView g, int column, int row) {
		// Column is the tile under the anchor, truncated; row is one above the tile the feet rest
		// on. Feet at locatorY + 6 * TitleH round to 6, giving row 5, and an anchor 25.5 tiles in
		// truncates to column 25. Null when no monster matches.
		for (Enemy e : g.list_enemy) {
			if ((int) ((anchor(e) - g.locator.weizhiX) / g.TitleW) == column
					&& Math.round((feet(e) - g.locator.weizhiY) / g.TitleH) - 1 == row) {
				return e;
			}
		}
		return null;
	}

	static float anchor(Enemy e) {
		return e.weizhix + e.width * e.offsetPointX;
	}

	static float feet(Enemy e) {
		return e.weizhiy + e.height * e.offsetPointY;
	}

	static float anchor(Player p) {
		return p.weizhiX + p.width * p.offsetPointX;
	}

	/** Puts the hero's anchor (feet) at x, y on the screen. */
	static void placeHero(Player p, float x, float y) {
		// The feet are taken as the bottom of the frame, not offsetPointY, so the hero's lower
		// frame edge ends up at y.
		p.weizhiX = x - p.width * p.offsetPointX;
		p.weizhiY = y - p.height;
	}

	/** Ticks until done holds, at most max ticks; returns the ticks taken. */
	int tickUntil(BooleanSupplier done, int max) {
		for (int i = 1; i <= max; i++) {
			tick(1);
			if (done.getAsBoolean()) {
				return i;
			}
		}
		fail("not within " + max + " ticks");
		return -1;
	}

	@Test
	public void aMonsterStandsThenWalksItsPlatformTurningAtBothEdges() {
		GameView g = startLevel(1, 3);
		Enemy e = enemy(g, 25, 5);
		// map_1_3: it stands in column 25 of row 5, on the platform of row 6, columns 20 to 26.
		float top = 6 * g.TitleH + g.locator.weizhiY;
		// The platform covers columns 20 to 26, so its right edge is the left edge of column 27.
		float left = 20 * g.TitleW + g.locator.weizhiX, right = 27 * g.TitleW + g.locator.weizhiX;
		assertTrue(e.state instanceof EnemyStateStand);
		assertEquals(25.5f * g.TitleW + g.locator.weizhiX, anchor(e), 0.01f);
		assertEquals(top, feet(e), 0.01f);

		// One tick turns the standing monster into a walking one.
		tick(1);
		assertTrue(e.state instanceof EnemyStateMove);
		assertSame(e.bmpzu_move, e.bmpCurrent);
		float min = anchor(e), max = anchor(e);
		int turns = 0, face = e.faceTo;
		// Over 120 ticks the feet stay on the platform top and the anchor strictly inside it,
		// while the facing flips at least twice and the walk comes within one body width of each
		// edge.
		for (int t = 0; t < 120; t++) {
			tick(1);
			assertEquals(top, feet(e), 0.01f);
			assertTrue(anchor(e) > left && anchor(e) < right);
			min = Math.min(min, anchor(e));
			max = Math.max(max, anchor(e));
			turns += e.faceTo != face ? 1 : 0;
			face = e.faceTo;
		}
		assertTrue(turns >= 2);
		assertTrue(min < left + e.width && max > right - e.width);

		// map_4_1: lava is no footing, so the monster of column 10 turns back before columns 14 to 17.
		GameView lava = startLevel(4, 1);
		Enemy m = enemy(lava, 10, 12);
		float edge = 14 * lava.TitleW + lava.locator.weizhiX;
		// After one tick it walks; it is then faced right, toward the lava, and must turn back
		// left before column 14.
		tick(1);
		m.faceTo = 1;
		tickUntil(() -> m.faceTo == 0, 40);
		assertTrue(anchor(m) < edge);
	}

	@Test
	public void aMonsterTurnsAtAWallAndIsNotPushedIntoIt() {
		GameView g = startLevel(1, 1);
		tick(1);
		assertEquals(5, g.gameState);
		// Level 1_1 opens with the guide in state 5; tapping its button returns the level to play,
		// state 0.
		tap(g.newPlayer.weizhix_button + g.newPlayer.width_button / 2, g.newPlayer.weizhiy_button + g.newPlayer.height_button / 2);
		assertEquals(0, g.gameState);
		// map_1_1: it walks left from column 21 toward the block on columns 14 to 16.
		Enemy e = enemy(g, 21, 12);
		// The block ends at column 16, so the wall face is the left edge of column 17; the turn
		// must come within two moveSpeed steps of it.
		float wall = 17 * g.TitleW + g.locator.weizhiX;
		assertEquals(0, e.faceTo);
		tickUntil(() -> e.faceTo == 1, 300);
		assertTrue(anchor(e) > wall && anchor(e) < wall + e.moveSpeed * 2);

		// A hit toward the wall does not push it in.
		e.toBeAttacked(1, 0, 1);
		tickUntil(() -> e.state instanceof EnemyStateHurt, 2);
		tickUntil(() -> e.state instanceof EnemyStateStand, 20);
		assertTrue(anchor(e) > wall);
		float x = anchor(e);
		// Walking right again, away from the wall, the anchor grows.
		tick(10);
		assertTrue(anchor(e) > x);
	}

	@Test
	public void aMonsterStandsBeforeTheHeroUntilItsAttackIsReadyThenHitsHim() {
		GameView g = startLevel(2, 1);
		Player p = g.player;
		// map_2_1: type 25 on the ground in column 10, the hero's floor; he stands just out of its body.
		Enemy e = enemy(g, 10, 12);
		// The hero stands 40 pixels left of the monster on the same floor.
		placeHero(p, anchor(e) - 40, feet(e));
		// Until one tick short of attackRateMax the monster only stands and the hero keeps full
		// HP.
		tick(e.attackRateMax - 1);
		assertTrue(e.state instanceof EnemyStateStand);
		assertTrue(frame().bitmaps.contains(e.bmpzu_stand));
		assertEquals(p.HPmax, p.HP, 0);

		tickUntil(() -> e.state instanceof EnemyStateAttack, 2);
		assertSame(e.bmpzu_Attack, e.bmpCurrent);
		assertEquals(0, e.faceTo);
		assertTrue(frame().bitmaps.contains(e.bmpzu_Attack));
		tickUntil(() -> e.state instanceof EnemyStateStand, 10);
		// Damage is the monster's atk less the hero's hujia, and attackRate starts over below its
		// maximum.
		assertEquals(p.HPmax - (e.atk - p.hujia), p.HP, 0);
		assertTrue(p.state instanceof PlayerStateHurt);
		assertTrue(e.attackRate < e.attackRateMax);
	}

	@Test
	public void aBossWalksUpAndUsesItsSkillFromAfar() {
		GameView g = startLevel(1, 6);
		Player p = g.player;
		// map_1_6: the boss (20) starts in column 24 of the hero's floor.
		Enemy boss = enemy(g, 24, 12);
		tickUntil(() -> boss.state instanceof EnemyStateJiNeng, 300);
		assertSame(boss.bmpzu_jineng1, boss.bmpCurrent);
		// The skill fires from beyond the plain attack range but within distance_jineng.
		float distance = Math.abs(anchor(boss) - anchor(p));
		assertTrue(distance > boss.distance_gongji && distance <= boss.distance_jineng);
		float hp = p.HP;
		tickUntil(() -> !(boss.state instanceof EnemyStateJiNeng), 20);
		assertEquals(hp - (boss.atk - p.hujia), p.HP, 0);
		assertTrue(p.state instanceof PlayerStateHurt);
	}

	@Test
	public void aHitShowsTheDamageAndTheHpBarAndPushesTheMonsterBack() {
		GameView g = startLevel(2, 1);
		Player p = g.player;
		Enemy e = enemy(g, 10, 12);
		placeHero(p, anchor(e) - 40, feet(e));
		GameViewUIButton attack = g.UI.button_jineng_gongji;
		tap(attack.centerX, attack.centerY);
		tickUntil(() -> e.HP < e.HPmax, 10);
		assertEquals(e.HPmax - p.atk, e.HP);
		assertTrue(e.state instanceof EnemyStateHurt);
		assertSame(e.bmpzu_hurt, e.bmpCurrent);

		Frame f = frame();
		// Reads the drawn damage digits: each bitmap found in bmp_enemy_hurt_number adds its index
		// in drawing order, so a damage of 12 draws indexes 1 then 2 and gives "12"; other bitmaps
		// add nothing.
		String shown = "";
		for (Bitmap b : f.bitmaps) {
			int digit = Arrays.asList(g.bmp_enemy_hurt_number).indexOf(b);
			shown += digit >= 0 ? digit : "";
		}
		assertEquals("" + p.atk, shown);
		RectF bar = null;
		// The HP bar is the last rectangle starting at the bar's x and ending above the monster's
		// top; its width is hp.width scaled by HP/HPmax, so 8 of 10 HP on a 40-wide bar gives 32.
		for (RectF r : f.rects) {
			bar = r.left == e.hp.weizhix && r.bottom <= e.weizhiy ? r : bar;
		}
		assertNotNull(bar);
		assertEquals(e.hp.width * e.HP / e.HPmax, bar.width(), 0.01f);

		float x = anchor(e), y = feet(e);
		int effects = 0;
		// Until the monster stands again, each hit effect frame must be drawn exactly once in
		// total.
		while (!(e.state instanceof EnemyStateStand)) {
			tick(1);
			for (Bitmap b : frame().bitmaps) {
				effects += Arrays.asList(e.bmpzu_hit_effect).contains(b) ? 1 : 0;
			}
		}
		assertEquals(e.bmpzu_hit_effect.length, effects);
		// The hit pushes it 0.3 of a tile to the right, away from the hero, on the same floor.
		assertEquals(x + 0.3f * g.TitleW, anchor(e), 0.01f);
		assertEquals(y, feet(e), 0.01f);
		assertTrue(e.list_hurtNumber.isEmpty());
	}

	@Test
	public void aKilledMonsterDiesWithItsAnimationDropsAPickUpAndComesBack() {
		GameView g = startLevel(2, 1);
		Enemy e = enemy(g, 10, 12);
		float x = anchor(e), y = feet(e);
		int props = g.list_props.size();
		// Taking exactly its HP kills it at once and plays the death sound.
		e.toBeAttacked(e.HP, 1, 0);
		assertEquals(0, e.HP);
		assertTrue(shadowOf(g.soundPool).wasResourcePlayed(R.raw.yinxiao_16));
		Set<Integer> frames = new HashSet<Integer>();
		// While still listed it stays in the death state at the same x; the frame indexes seen
		// must number frameCount_death.
		while (g.list_enemy.contains(e)) {
			assertTrue(e.state instanceof EnemyStateDeath);
			assertSame(e.bmpzu_death, e.bmpCurrent);
			assertEquals(x, anchor(e), 0.01f);
			frames.add(e.bmpIndex);
			tick(1);
		}
		assertEquals(e.frameCount_death, frames.size());
		assertFalse(e.islive);

		// The drop is appended, centred on the monster's anchor with its bottom on the monster's
		// feet.
		assertEquals(props + 1, g.list_props.size());
		Props drop = g.list_props.get(props);
		assertTrue(Arrays.asList(52, 53, 54, 56).contains(drop.type));
		assertEquals(x, drop.weizhix + drop.width / 2, 0.01f);
		assertEquals(y, drop.weizhiy + drop.height, 0.01f);

		assertEquals(1, g.list_refreshTimer.size());
		int count = g.list_enemy.size();
		// Respawn comes on the 400th tick after the kill, not the 399th, of the same type at the
		// same start point with full HP.
		tick(399);
		assertEquals(count, g.list_enemy.size());
		tick(1);
		assertEquals(count + 1, g.list_enemy.size());
		Enemy back = g.list_enemy.get(count);
		assertEquals(25, back.type);
		assertEquals(e.startX, back.startX, 0.01f);
		assertEquals(e.startY, back.startY, 0.01f);
		assertEquals(back.HPmax, back.HP);
		assertTrue(back.islive && back.state instanceof EnemyStateStand);
	}

	@Test
	public void aBossDeathOpensTheDoorOnceTheGemsAreTakenAndTheBossNeverComesBack() {
		GameView g = startLevel(1, 6);
		Player p = g.player;
		Enemy boss = enemy(g, 24, 12);
		List<Props> gems = new ArrayList<Props>();
		for (Props gem : g.list_props) {
			if (gem.type == 50) {
				gems.add(gem);
			}
		}
		// Level 1_6 holds three gems of type 50; with all three taken the door stays shut while
		// the boss lives.
		assertEquals(3, gems.size());
		for (Props gem : gems) {
			placeHero(p, gem.weizhix + gem.width / 2, gem.weizhiy + gem.height);
			tickUntil(() -> !g.list_props.contains(gem), 20);
		}
		assertEquals(3, p.BaoShiCount);
		tick(5);
		assertFalse(g.door.isAnmStart);

		boss.toBeAttacked(boss.HP, 1, 0);
		tickUntil(() -> !g.list_enemy.contains(boss), 30);
		assertTrue(g.door.isAnmStart);
		tickUntil(() -> g.door.isOpen, 20);
		// The boss leaves no refresh timer, so it is not respawned.
		for (GameViewRefreshTimer timer : g.list_refreshTimer) {
			assertTrue(timer.type != 20);
		}
	}

	@Test
	public void aMonsterWithoutAttackWalksPastTheHeroAndNeverAttacks() {
		GameView g = startLevel(1, 2);
		Player p = g.player;
		// map_1_2: type 21 (ATK 0) on the ground in column 11, the hero's floor.
		Enemy e = enemy(g, 11, 12);
		placeHero(p, anchor(e) - 40, feet(e));
		boolean inRange = false;
		// Type 21 comes within attack range yet never attacks, and after 150 ticks has walked past
		// the hero to his left.
		for (int t = 0; t < 150; t++) {
			tick(1);
			assertFalse(e.state instanceof EnemyStateAttack);
			inRange |= Math.abs(anchor(e) - anchor(p)) < e.distance_gongji;
		}
		assertTrue(inRange);
		assertTrue(anchor(e) < anchor(p) - e.distance_gongji);
	}

	@Test
	public void theHeroGetsTheExperienceOnceAndType22IsNeverPushedBack() {
		GameView g = startLevel(1, 6);
		Player p = g.player;
		// map_1_6: type 22 on the platform of row 9, far above the hero.
		Enemy e = enemy(g, 12, 8);
		tick(1);
		float x = anchor(e);
		// A hit leaves type 22 exactly where it was.
		e.toBeAttacked(1, 1, 1);
		tickUntil(() -> e.state instanceof EnemyStateHurt, 2);
		tickUntil(() -> e.state instanceof EnemyStateStand, 20);
		assertEquals(x, anchor(e), 0);

		int props = g.list_props.size(), timers = g.list_refreshTimer.size();
		// Overkill and later hits, before and after its removal, grant the experience once and add
		// no second damage number; the death leaves one drop and one timer.
		e.toBeAttacked(e.HP, 1, 0);
		e.toBeAttacked(10, 1, 0);
		assertEquals(e.jingyan, p.jingyan);
		assertEquals(1, e.list_hurtNumber.size());
		tickUntil(() -> !g.list_enemy.contains(e), 30);
		e.toBeAttacked(10, 1, 0);
		assertEquals(e.jingyan, p.jingyan);
		assertEquals(props + 1, g.list_props.size());
		assertEquals(timers + 1, g.list_refreshTimer.size());
	}
}
