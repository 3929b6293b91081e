/*
 * Models one enemy. init picks its stats by type from GameValue, loads its animation strips by
 * resource name and sizes it from the stand strip, then start records the spawn point and enters
 * the stand state. Each frame logic lets the current EnemyState choose the next state, counts the
 * attack cooldown up and ages the floating damage numbers, and myDraw paints the current frame,
 * hit effect, HP bar and numbers. toBeAttacked is the entry for hero hits: it either asks for the
 * hurt state through stateIndex or swaps in the death state. dropRes and addRefreshTimer add a
 * prop or a respawn timer to the game view's lists.
 */
package sr.saveprincess.enemy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import sr.saveprincess.content.GameValue;
import sr.saveprincess.content.LoadImage;
import sr.saveprincess.element_gameView.GameViewRefreshTimer;
import sr.saveprincess.element_gameView.Props;
import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

/**
 * 敌人：类型20到35，数值取自GameValue；20、24、28、31、34是boss
 */
public class Enemy {
	/** 死亡时掉落的道具：金币、小血瓶、钱袋、蓝瓶 */
	public static final int[] DROP = { Props.TYPE_GOLD, Props.TYPE_XUEPING_S, Props.TYPE_PURSE, Props.TYPE_LANPING };

	public GameView gameView;
	public int type;
	/**
	 * Current state object; logic replaces it with whatever toNextState returns, and toBeAttacked
	 * may replace it with a death state directly.
	 */
	public EnemyState state;
	/** 0站立 1移动 2攻击 3受伤 4死亡 5技能 */
	public int stateIndex = 0;

	/**
	 * Top-left corner of the current frame in screen coordinates; width is one frame of the
	 * current strip and height the strip height.
	 */
	public float weizhix, weizhiy, width, height;
	/**
	 * Fractions of width and height that locate the anchor inside the frame; x 0.5 is the column
	 * used for mirroring, the hit effect and drops.
	 */
	public float offsetPointX, offsetPointY;
	/** 出生点（世界坐标），刷怪时用 */
	public float startX, startY;
	/** 0朝左 1朝右 */
	public int faceTo = 0;

	/**
	 * Each bmpzu_ field is a horizontal strip of equal-width frames; bmpCurrent is the one drawn
	 * and bmpIndex picks the frame within it.
	 */
	public Bitmap bmpCurrent, bmpzu_stand, bmpzu_move, bmpzu_Attack, bmpzu_hurt, bmpzu_death, bmpzu_jineng1,
			bmpzu_jineng2;
	/**
	 * Shared hit-effect frames taken from the game view rather than loaded for each enemy.
	 */
	public Bitmap[] bmpzu_hit_effect;
	public Bitmap bmpHitEffectCurrent;
	public int bmpHitEffectIndex = 0;
	public boolean isPlayHitEffect = false;
	public int frameCount, bmpIndex;
	/**
	 * Frames per strip; these must match the images, since width is the strip width divided by the
	 * count.
	 */
	public int frameCount_stand = 4, frameCount_move = 4, frameCount_attack = 4, frameCount_hurt = 2,
			frameCount_death = 4, frameCount_jineng1 = 4, frameCount_jineng2 = 4;
	public float offsetX_stand = 0.5f, offsetY_stand = 1, offsetX_move = 0.5f, offsetY_move = 1,
			offsetX_gongji = 0.5f, offsetY_gongji = 1, offsetX_hurt = 0.5f, offsetY_hurt = 1, offsetX_death = 0.5f,
			offsetY_death = 1, offsetX_jineng = 0.5f, offsetY_jineng = 1;

	public float moveSpeed;
	/**
	 * All of these come from GameValue by type in init; jingyan is the experience handed to the
	 * hero on the kill.
	 */
	public int HP, HPmax, atk, collisionAtk, jingyan;
	/**
	 * attackRate counts up by one per logic call and stops at attackRateMax.
	 */
	public int attackRate = 0, attackRateMax;
	/**
	 * Reach for a normal attack and for a skill, in pixels, derived from the tile width in init.
	 */
	public float distance_gongji, distance_jineng;
	public boolean isBoss, isableAtk;
	public boolean islive = true;
	/**
	 * Set from the last hit together with direction_AttackBack, the attacker's facing, which is
	 * the side the enemy is knocked toward.
	 */
	public int AttackType;
	public int direction_AttackBack;
	public float distance_AttackBack;

	public EnemyHp hp;
	/**
	 * Damage numbers shown over the enemy; each is removed once it reports itself not alive.
	 */
	public List<EnemyHurtNumber> list_hurtNumber = new ArrayList<EnemyHurtNumber>();

	/** x, y are the grid cell the enemy stands in. */
	public Enemy(GameView gameView, int x, int y, int type) {
		this.gameView = gameView;
		this.type = type;
		// init runs first because the placement below needs the stand frame's width and height.
		init();
		// Centers the anchor on the cell and puts the frame bottom on the cell bottom; e.g. TitleW
		// 40, x 2, frame width 60 gives 40 * 2.5 - 60 * 0.5 = 70.
		weizhix = gameView.TitleW * (x + 0.5f) - width * offsetPointX;
		weizhiy = gameView.TitleH * (y + 1) - height;
		// start runs after placement so the spawn point it records is the final position.
		start();
	}

	/** x, y are the screen position of the standing frame's corner, as a refresh timer keeps it. */
	public Enemy(GameView gameView, float x, float y, int type) {
		this.gameView = gameView;
		this.type = type;
		init();
		weizhix = x;
		weizhiy = y;
		start();
	}

	/**
	 * Looks up the drawable named enemy<type>_<action>, e.g. enemy23_move, at run time, so every
	 * type needs one image per action under that naming.
	 */
	public Bitmap loadStrip(String action) {
		MainActivity mainActivity = gameView.mainSurfaceView.mainActivity;
		return LoadImage.createImageById(mainActivity, mainActivity.getResources()
				.getIdentifier("enemy" + type + "_" + action, "drawable", mainActivity.getPackageName()));
	}

	public void init() {
		// Index into the per-type tables; type must lie in 20..35, otherwise each table lookup
		// below throws ArrayIndexOutOfBoundsException.
		int i = type - 20;
		moveSpeed = new float[] { GameValue.enemy20MoveSpeed, GameValue.enemy21MoveSpeed, GameValue.enemy22MoveSpeed,
				GameValue.enemy23MoveSpeed, GameValue.enemy24MoveSpeed, GameValue.enemy25MoveSpeed,
				GameValue.enemy26MoveSpeed, GameValue.enemy27MoveSpeed, GameValue.enemy28MoveSpeed,
				GameValue.enemy29MoveSpeed, GameValue.enemy30MoveSpeed, GameValue.enemy31MoveSpeed,
				GameValue.enemy32MoveSpeed, GameValue.enemy33MoveSpeed, GameValue.enemy34MoveSpeed,
				GameValue.enemy35MoveSpeed }[i];
		HPmax = new int[] { GameValue.enemy20HP, GameValue.enemy21HP, GameValue.enemy22HP, GameValue.enemy23HP,
				GameValue.enemy24HP, GameValue.enemy25HP, GameValue.enemy26HP, GameValue.enemy27HP, GameValue.enemy28HP,
				GameValue.enemy29HP, GameValue.enemy30HP, GameValue.enemy31HP, GameValue.enemy32HP, GameValue.enemy33HP,
				GameValue.enemy34HP, GameValue.enemy35HP }[i];
		atk = new int[] { GameValue.enemy20ATK, GameValue.enemy21ATK, GameValue.enemy22ATK, GameValue.enemy23ATK,
				GameValue.enemy24ATK, GameValue.enemy25ATK, GameValue.enemy26ATK, GameValue.enemy27ATK,
				GameValue.enemy28ATK, GameValue.enemy29ATK, GameValue.enemy30ATK, GameValue.enemy31ATK,
				GameValue.enemy32ATK, GameValue.enemy33ATK, GameValue.enemy34ATK, GameValue.enemy35ATK }[i];
		collisionAtk = new int[] { GameValue.enemy20CollsionATK, GameValue.enemy21CollsionATK,
				GameValue.enmey22CollsionATK, GameValue.enmey23CollsionATK, GameValue.enmey24CollsionATK,
				GameValue.enmey25CollsionATK, GameValue.enmey26CollsionATK, GameValue.enmey27CollsionATK,
				GameValue.enmey28CollsionATK, GameValue.enmey29CollsionATK, GameValue.enmey30CollsionATK,
				GameValue.enmey31CollsionATK, GameValue.enmey32CollsionATK, GameValue.enmey33CollsionATK,
				GameValue.enmey34CollsionATK, GameValue.enmey35CollsionATK }[i];
		attackRateMax = new int[] { GameValue.enemy20AttackRate, GameValue.enemy21AttackRate,
				GameValue.enemy22AttackRate, GameValue.enemy23AttackRate, GameValue.enemy24AttackRate,
				GameValue.enemy25AttackRate, GameValue.enemy26AttackRate, GameValue.enemy27AttackRate,
				GameValue.enemy28AttackRate, GameValue.enemy29AttackRate, GameValue.enemy30AttackRate,
				GameValue.enemy31AttackRate, GameValue.enemy32AttackRate, GameValue.enemy33AttackRate,
				GameValue.enemy34AttackRate, GameValue.enemy35AttackRate }[i];
		jingyan = new int[] { GameValue.enemy20jingyan, GameValue.enemy21jingyan, GameValue.enemy22jingyan,
				GameValue.enemy23jingyan, GameValue.enemy24jingyan, GameValue.enemy25jingyan, GameValue.enemy26jingyan,
				GameValue.enemy27jingyan, GameValue.enemy28jingyan, GameValue.enemy29jingyan, GameValue.enemy30jingyan,
				GameValue.enemy31jingyan, GameValue.enemy32jingyan, GameValue.enemy33jingyan, GameValue.enemy34jingyan,
				GameValue.enemy35jingyan }[i];
		HP = HPmax;
		isBoss = type == 20 || type == 24 || type == 28 || type == 31 || type == 34;
		// isableAtk is false exactly when the type's attack value is 0.
		isableAtk = atk != 0;
		// Boss reach is 2 tiles and others 1.2; with TitleW 40 that is 80 and 48 pixels.
		distance_gongji = gameView.TitleW * (isBoss ? 2.0f : 1.2f);
		distance_jineng = gameView.TitleW * 5;

		bmpzu_stand = loadStrip("stand");
		bmpzu_move = loadStrip("move");
		bmpzu_Attack = loadStrip("attack");
		bmpzu_hurt = loadStrip("hurt");
		bmpzu_death = loadStrip("death");
		// Only bosses use skills; the others' skill strips are their attack.
		if (isBoss) {
			bmpzu_jineng1 = loadStrip("jineng1");
			bmpzu_jineng2 = loadStrip("jineng2");
			// Boss skill strips have 6 frames; the others keep 4, the same as the attack strip
			// they reuse.
			frameCount_jineng1 = frameCount_jineng2 = 6;
		} else {
			bmpzu_jineng1 = bmpzu_jineng2 = bmpzu_Attack;
		}
		bmpzu_hit_effect = gameView.bmpzu_enemy_hit_effect;

		// The stand frame first, so EnemyStateStand keeps this place.
		bmpCurrent = bmpzu_stand;
		frameCount = frameCount_stand;
		// Integer division: a 242-pixel strip of 4 frames gives width 60, and the 2 leftover
		// pixels fall outside every frame.
		width = bmpzu_stand.getWidth() / frameCount;
		height = bmpzu_stand.getHeight();
		offsetPointX = offsetX_stand;
		offsetPointY = offsetY_stand;
	}

	public void start() {
		// Stored relative to the scroll offset so the spawn point stays fixed on the map however
		// far the view scrolls; addRefreshTimer adds the offset back.
		startX = weizhix - gameView.locator.weizhiX;
		startY = weizhiy - gameView.locator.weizhiY;
		state = new EnemyStateStand(this);
		hp = new EnemyHp(this);
	}

	public void myDraw(Canvas canvas, Paint paint) {
		// Off-screen enemies draw nothing at all, including their HP bar and damage numbers.
		if (!isInScreen()) {
			return;
		}
		canvas.save();
		// The strips face left; facing right mirrors the frame about the anchor.
		if (faceTo == 1) {
			canvas.scale(-1, 1, weizhix + width * offsetPointX, 0);
		}
		// Clip to one frame, then shift the whole strip left by bmpIndex frames so only that frame
		// falls inside; frame 2 of width 60 is drawn from weizhix - 120.
		canvas.clipRect(weizhix, weizhiy, weizhix + width, weizhiy + height);
		canvas.drawBitmap(bmpCurrent, weizhix - bmpIndex * width, weizhiy, paint);
		// Restoring before the hit effect keeps the effect from being mirrored or clipped.
		canvas.restore();
		if (isPlayHitEffect && bmpHitEffectCurrent != null) {
			// The hit effect is centered on the anchor column at mid-height.
			canvas.drawBitmap(bmpHitEffectCurrent, weizhix + width * offsetPointX - bmpHitEffectCurrent.getWidth() / 2,
					weizhiy + height / 2 - bmpHitEffectCurrent.getHeight() / 2, paint);
		}
		hp.myDraw(canvas, paint);
		for (int i = 0; i < list_hurtNumber.size(); i++) {
			list_hurtNumber.get(i).myDraw(canvas, paint);
		}
	}

	public void logic() {
		// The state decides the transition and returns either itself or a new state object.
		state = state.toNextState();
		if (attackRate < attackRateMax) {
			attackRate++;
		}
		hp.logic();
		// Walks backwards so removing an entry does not skip the one after it.
		for (int i = list_hurtNumber.size() - 1; i >= 0; i--) {
			list_hurtNumber.get(i).logic();
			if (!list_hurtNumber.get(i).islive) {
				list_hurtNumber.remove(i);
			}
		}
	}

	/**
	 * These setters only change stateIndex; they never replace the state object.
	 */
	public void toStandState() {
		stateIndex = 0;
	}

	public void toMoveState() {
		stateIndex = 1;
	}

	public void toAttackState() {
		stateIndex = 2;
	}

	public void toJiNengState() {
		stateIndex = 5;
	}

	/**
	 * A hit shows its damage, is pushed toward faceTo and asks for the hurt state (3); at HP 0 the
	 * enemy dies (4) whatever it is doing, and the hero gets its experience once.
	 */
	public void toBeAttacked(int atk, int faceTo, int AttackType) {
		// Later hits leave HP unchanged and add no damage numbers.
		if (!islive || stateIndex == 4) {
			return;
		}
		HP -= atk;
		list_hurtNumber.add(new EnemyHurtNumber(this, atk));
		direction_AttackBack = faceTo;
		this.AttackType = AttackType;
		// Overkill is clamped: HP 5 hit for 12 ends at 0, not -7.
		if (HP <= 0) {
			HP = 0;
			gameView.player.addJingyan(jingyan);
			state = new EnemyStateDeath(this);
		} else {
			stateIndex = 3;
		}
	}

	public boolean isInScreen() {
		// Overlap test with the screen rectangle, so a partly visible frame counts as on screen.
		return weizhix + width >= 0 && weizhix <= MainActivity.screenW && weizhiy + height >= 0
				&& weizhiy <= MainActivity.screenH;
	}

	/** 在倒下的地方留下一个道具 */
	public void dropRes() {
		// The prop lands at the anchor point; Math.random() * 4 truncates to 0..3, so each of the
		// four types is equally likely.
		gameView.list_props.add(new Props(gameView, weizhix + width * offsetPointX, weizhiy + height * offsetPointY,
				DROP[(int) (Math.random() * DROP.length)]));
	}

	/** 过一会儿在出生点刷出同类的敌人；boss不刷，关卡才能打完 */
	public void addRefreshTimer() {
		if (!isBoss) {
			gameView.list_refreshTimer.add(new GameViewRefreshTimer(gameView, startX + gameView.locator.weizhiX,
					startY + gameView.locator.weizhiY, type));
		}
	}
}
