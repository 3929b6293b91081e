/*
 * Models the hero. The constructor loads the animation strips, then init reads level, experience,
 * ladders, potions and gold from the shared preferences and derives the stats through setAttr. The
 * to... methods are the input entries: they set playerAction for the current state to read, or
 * swap in a new PlayerState when their conditions hold. Each frame logic runs the state machine,
 * counts the invincibility timer, regenerates HP and MP, handles enemy contact and pickups, and
 * ages the effect lists. Position, frame fields and playerAction are shared with the state classes
 * such as PlayerStateStand, which rewrite them; saveData and the per-item setters write progress
 * back.
 */
package sr.saveprincess.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import sr.saveprincess.content.GameValue;
import sr.saveprincess.content.LoadImage;
import sr.saveprincess.element_gameView.GameViewMoLiBuZu;
import sr.saveprincess.element_gameView.Obstacle;
import sr.saveprincess.element_gameView.Props;
import sr.saveprincess.enemy.Enemy;
import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;
import sr.yszc.R;

/**
 * 玩家：位置、动画、状态机、属性、道具和存档
 */
public class Player {
	/** 装备带来的属性：每件武器加攻击，每件护身符加防御和血量 */
	public static final String[] WUQI = { "dadi", "jingling", "zhuoyue", "zhanhun", "yongzhe" };
	/**
	 * Both arrays hold preference keys storing how many of each item is owned; setAttr walks them
	 * with one index, so they must keep the same length.
	 */
	public static final String[] HUSHENFU = { "xingyun", "heian", "shouhu", "moli", "shenlong" };
	public static final int WUQI_ATK = 5, HUSHENFU_HUJIA = 2, HUSHENFU_HP = 20;
	/** 技能2、3、4开启的等级 */
	public static final int LV_JINENG2 = 2, LV_JINENG3 = 4, LV_JINENG4 = 6;
	/** 金币、钱袋拾取的数量 */
	public static final int GOLD_JINBI = 10, GOLD_QIANDAI = 50;

	public GameView gameView;
	public MainActivity mainActivity;
	public PlayerState state;

	/**
	 * Top-left of the current frame in screen coordinates; width and height are one frame of the
	 * current strip.
	 */
	public float weizhiX, weizhiY, width, height;
	/** 动画的锚点（脚下的点）在一帧中的比例 */
	public float offsetPointX, offsetPointY;
	/** 0朝左 1朝右 */
	public int faceTo = 1;

	public Bitmap bmpzu_current, bmpzu_stand, bmpzu_move, bmpzu_down, bmpzu_patizi, bmpzu_gongji, bmpzu_zhongji,
			bmpzu_jineng1, bmpzu_jineng2, bmpzu_jineng3, bmpzu_jineng4, bmpzu_hurt, bmpzu_siwang, bmpzu_guoguan,
			bmpzu_wadi;
	public int frameCount, bmpIndex;
	/**
	 * Frame counts per strip; width is the strip width divided by these, so they must match the
	 * images.
	 */
	public int frameCount_stand = 4, frameCount_move = 6, frameCount_down = 2, frameCount_climb = 4,
			frameCount_gongji = 5, frameCount_zhongji = 6, frameCount_jineng1 = 6, frameCount_jineng2 = 6,
			frameCount_jineng3 = 6, frameCount_jineng4 = 6, frameCount_hurt = 3, frameCount_death = 5,
			frameCount_guoguan = 6, frameCount_wadi = 5;

	/**
	 * 0 stand, 1 walk, 3 attack, 4 climb, 5 death, 8-10 skills, 12 door, 14 dig; the controls set
	 * 0, 1 and 4, the states the others.
	 */
	public int playerAction = 0, playerLastAction = 0;
	/** 0向上爬 1向下爬 */
	public int climbto = 0;
	public float gravity = GameValue.playerGrivaty;
	public float downSpeed = GameValue.playerDownSpeed;
	/**
	 * Side the hero is knocked toward after a hit, copied from the attacker's facing.
	 */
	public int direction_back;
	public boolean islive = true;

	public float HP, HPmax, MP, MPmax;
	public int atk, atk_normal, atk_normal_fudong, atk_zhongji, atk_zhongji_fudong, hujia;
	public int AttackType = 0;
	public int zhongJiFrequency = 3, zhongJiFrequencyMax = 3;
	/**
	 * Invincibility counter: it starts full, hits are ignored while it is below playerWuDiTime,
	 * and logic counts it up by one per frame.
	 */
	public int WuDiTimecurrent = GameValue.playerWuDiTime;
	/**
	 * Frame counters for the periodic HP and MP regeneration in logic.
	 */
	public int restoreHpTime = 0, restoreMpTime = 0;

	public int BaoShiCount = 0, JinBiCount, TiZiCount, hongyaoshuiCount, lanyaoshuiCount;
	public int lv, jingyan;
	public boolean isBuyTizi = false;
	/**
	 * Set once the revive offer has been sent, so it goes out a single time; while set,
	 * regeneration also stops.
	 */
	public boolean isSendFuHuoMassage = false;
	/**
	 * Skill unlocks derived from the level in setAttr.
	 */
	public boolean isJiNeng2AbleUse, isJiNeng3AbleUse, isJiNeng4AbleUse;

	public List<PlayerAttackEffect> list_attackEffect = new ArrayList<PlayerAttackEffect>();
	public List<PlayerDaoJuEffect> list_daojuEffect = new ArrayList<PlayerDaoJuEffect>();
	public List<PlayerHurtNumber> list_hurtNumber = new ArrayList<PlayerHurtNumber>();
	public PlayerLv playerLv;
	/**
	 * New-skill notice; null while none is showing.
	 */
	public PlayerTiShiXinJiNeng tishiXinJiNeng;

	/** x, y are the grid cell the hero stands in. */
	public Player(GameView gameView, int x, int y) {
		this.gameView = gameView;
		this.mainActivity = gameView.mainSurfaceView.mainActivity;
		// The strips must exist before init, which sizes the hero from the stand strip.
		loadRes();
		init();
		// Anchor on the cell's center column and feet on the cell's bottom, as for enemies.
		weizhiX = gameView.TitleW * (x + 0.5f) - width * offsetPointX;
		weizhiY = gameView.TitleH * (y + 1) - height;
		state = new PlayerStateStand(this);
		playerLv = new PlayerLv(this);
	}

	public void loadRes() {
		bmpzu_stand = LoadImage.createImageById(mainActivity, R.drawable.player_stand);
		bmpzu_move = LoadImage.createImageById(mainActivity, R.drawable.player_move);
		bmpzu_down = LoadImage.createImageById(mainActivity, R.drawable.player_down);
		bmpzu_patizi = LoadImage.createImageById(mainActivity, R.drawable.player_patizi);
		bmpzu_gongji = LoadImage.createImageById(mainActivity, R.drawable.player_gongji);
		bmpzu_zhongji = LoadImage.createImageById(mainActivity, R.drawable.player_zhongji);
		bmpzu_jineng1 = LoadImage.createImageById(mainActivity, R.drawable.player_jineng1);
		bmpzu_jineng2 = LoadImage.createImageById(mainActivity, R.drawable.player_jineng2);
		bmpzu_jineng3 = LoadImage.createImageById(mainActivity, R.drawable.player_jineng3);
		bmpzu_jineng4 = LoadImage.createImageById(mainActivity, R.drawable.player_jineng4);
		bmpzu_hurt = LoadImage.createImageById(mainActivity, R.drawable.player_hurt);
		bmpzu_siwang = LoadImage.createImageById(mainActivity, R.drawable.player_siwang);
		bmpzu_guoguan = LoadImage.createImageById(mainActivity, R.drawable.player_guoguan);
		bmpzu_wadi = LoadImage.createImageById(mainActivity, R.drawable.player_wadi);
	}

	public void init() {
		// The stand frame first, so PlayerStateStand keeps this place.
		bmpzu_current = bmpzu_stand;
		frameCount = frameCount_stand;
		width = bmpzu_stand.getWidth() / frameCount;
		height = bmpzu_stand.getHeight();
		// The anchor sits 17/39 across the stand frame, the same value PlayerStateStand applies.
		offsetPointX = 17.0f / 39.0f;
		offsetPointY = 1.0f;
		// On a first run the defaults give level 1, no experience and nothing owned.
		lv = MainActivity.preferences.getInt("lv", 1);
		jingyan = MainActivity.preferences.getInt("jingyan", 0);
		TiZiCount = MainActivity.preferences.getInt("tizi", 0);
		hongyaoshuiCount = MainActivity.preferences.getInt("hongyaoshui", 0);
		lanyaoshuiCount = MainActivity.preferences.getInt("lanyaoshui", 0);
		// setAttr caps HP at HPmax while HP is still 0, so HP and MP are only filled after it.
		afterShopping();
		HP = HPmax;
		MP = MPmax;
	}

	/** 买完东西：装备重新算进属性，金币按存档（商店花的是存档的金币） */
	public void afterShopping() {
		setAttr();
		JinBiCount = MainActivity.preferences.getInt("playergold", 0);
	}

	/** 按等级和十件装备算出攻击、防御、血量、魔法和可用的技能 */
	public void setAttr() {
		int wuqi = 0, hushenfu = 0;
		for (int i = 0; i < WUQI.length; i++) {
			// Each key stores a count, so owning two of one weapon adds 2 * WUQI_ATK.
			wuqi += MainActivity.preferences.getInt(WUQI[i], 0);
			hushenfu += MainActivity.preferences.getInt(HUSHENFU[i], 0);
		}
		// Example: level 3 with 2 weapons gives playerATK + 2 + 10; the heavy attack grows the
		// same way from its own base.
		atk_normal = GameValue.playerATK + (lv - 1) + wuqi * WUQI_ATK;
		atk_normal_fudong = GameValue.playerATK_fudong;
		atk_zhongji = GameValue.playerHeightATK + (lv - 1) + wuqi * WUQI_ATK;
		atk_zhongji_fudong = GameValue.playerHeightATK_fudong;
		// One amulet adds 2 armor and 20 max HP; each level above 1 adds 10 max HP and 10 max MP.
		hujia = GameValue.playerHujia + hushenfu * HUSHENFU_HUJIA;
		HPmax = GameValue.playerHP + (lv - 1) * 10 + hushenfu * HUSHENFU_HP;
		MPmax = GameValue.playerMP + (lv - 1) * 10;
		// Keeps HP inside a maximum that may have dropped; MP is not capped here.
		HP = Math.min(HP, HPmax);
		isJiNeng2AbleUse = lv >= LV_JINENG2;
		isJiNeng3AbleUse = lv >= LV_JINENG3;
		isJiNeng4AbleUse = lv >= LV_JINENG4;
	}

	public void myDraw(Canvas canvas, Paint paint) {
		canvas.save();
		// The strips face right; facing left mirrors the frame about the anchor.
		if (faceTo == 0) {
			canvas.scale(-1, 1, weizhiX + width * offsetPointX, 0);
		}
		canvas.clipRect(weizhiX, weizhiY, weizhiX + width, weizhiY + height);
		canvas.drawBitmap(bmpzu_current, weizhiX - bmpIndex * width, weizhiY, paint);
		canvas.restore();
		// Effects, numbers and the level display are drawn after restore, outside the mirror and
		// the frame clip.
		for (int i = 0; i < list_attackEffect.size(); i++) {
			list_attackEffect.get(i).myDraw(canvas, paint);
		}
		for (int i = 0; i < list_daojuEffect.size(); i++) {
			list_daojuEffect.get(i).myDraw(canvas, paint);
		}
		for (int i = 0; i < list_hurtNumber.size(); i++) {
			list_hurtNumber.get(i).myDraw(canvas, paint);
		}
		playerLv.myDraw(canvas, paint);
		if (tishiXinJiNeng != null) {
			tishiXinJiNeng.myDraw(canvas, paint);
		}
	}

	public void logic() {
		state = state.toNextState();
		if (WuDiTimecurrent < GameValue.playerWuDiTime) {
			WuDiTimecurrent++;
		}
		// No regeneration while dead or while the revive offer is pending.
		if (islive && !isSendFuHuoMassage) {
			restoreHpTime++;
			if (restoreHpTime >= GameValue.PlayerRestoryHpFrequency) {
				restoreHpTime = 0;
				// Every PlayerRestoryHpFrequency frames HP grows by PlayerRestoryHpValue, capped
				// at HPmax; MP follows the same pattern below.
				HP = Math.min(HPmax, HP + GameValue.PlayerRestoryHpValue);
			}
			restoreMpTime++;
			if (restoreMpTime >= GameValue.PlayerRestoryMpFrequency) {
				restoreMpTime = 0;
				MP = Math.min(MPmax, MP + GameValue.PlayerRestroyMpValue);
			}
		}
		// No contact damage and no pickups while dying (5) or entering the door (12).
		if (playerAction != 5 && playerAction != 12) {
			collideEnemy();
			collectProps();
		}
		// Each list is aged from the end so removals don't skip entries.
		for (int i = list_attackEffect.size() - 1; i >= 0; i--) {
			list_attackEffect.get(i).logic();
			if (!list_attackEffect.get(i).islive) {
				list_attackEffect.remove(i);
			}
		}
		for (int i = list_daojuEffect.size() - 1; i >= 0; i--) {
			list_daojuEffect.get(i).logic();
			if (!list_daojuEffect.get(i).islive) {
				list_daojuEffect.remove(i);
			}
		}
		for (int i = list_hurtNumber.size() - 1; i >= 0; i--) {
			list_hurtNumber.get(i).logic();
			if (!list_hurtNumber.get(i).islive) {
				list_hurtNumber.remove(i);
			}
		}
		playerLv.logic();
		if (tishiXinJiNeng != null) {
			tishiXinJiNeng.logic();
			if (!tishiXinJiNeng.islive) {
				tishiXinJiNeng = null;
			}
		}
	}

	/** 走进怪物身体：受到它的碰撞伤害，被推向离开它的一边 */
	public void collideEnemy() {
		// Only the anchor column is tested against enemy boxes, so overlap at the edge of the
		// hero's frame does not hurt him.
		float anchorX = weizhiX + width * offsetPointX;
		for (int i = 0; i < gameView.list_enemy.size(); i++) {
			Enemy enemy = gameView.list_enemy.get(i);
			// Enemies in stateIndex 4 (dying) deal no contact damage.
			if (enemy.islive && enemy.stateIndex != 4 && anchorX >= enemy.weizhix
					&& anchorX <= enemy.weizhix + enemy.width && weizhiY + height > enemy.weizhiy
					&& weizhiY < enemy.weizhiy + enemy.height) {
				// An anchor right of the enemy's anchor pushes the hero right (1), otherwise left
				// (0).
				toBeAttacked(enemy.collisionAtk, anchorX >= enemy.weizhix + enemy.width * enemy.offsetPointX ? 1 : 0);
				// At most one enemy hurts the hero per frame.
				return;
			}
		}
	}

	/** 碰到的道具被拾取 */
	public void collectProps() {
		for (int i = 0; i < gameView.list_props.size(); i++) {
			Props props = gameView.list_props.get(i);
			// Full box overlap; props whose isCollision is false are skipped.
			if (props.isCollision && weizhiX < props.weizhix + props.width && weizhiX + width > props.weizhix
					&& weizhiY < props.weizhiy + props.height && weizhiY + height > props.weizhiy) {
				props.toBeCollied();
				// Prop types not listed below are still collided with but add to no counter.
				switch (props.type) {
				case Props.TYPE_BAOSHI:
					BaoShiCount++;
					// Gems are also removed from the map display by their id.
					gameView.UI.map.deleteBaoshi(props.id);
					break;
				case Props.TYPE_TIZI:
					TiZiCount++;
					break;
				case Props.TYPE_GOLD:
					JinBiCount += GOLD_JINBI;
					break;
				case Props.TYPE_PURSE:
					JinBiCount += GOLD_QIANDAI;
					break;
				case Props.TYPE_XUEPING_S:
					hongyaoshuiCount++;
					break;
				case Props.TYPE_LANPING:
					lanyaoshuiCount++;
					break;
				}
			}
		}
	}

	/** 伤害在base上下浮动spread */
	public int setAtk(int base, int spread) {
		// Uniform integer from base - spread to base + spread: base 10 with spread 2 draws 0..4
		// and returns 8..12.
		return base - spread + (int) (Math.random() * (2 * spread + 1));
	}

	/** faceTo is the attacker's facing, so the hero is pushed that way. */
	public void toBeAttacked(int atk, int faceTo) {
		// Ignored while dead, dying, entering the door or within the invincibility time.
		if (!islive || playerAction == 5 || playerAction == 12 || WuDiTimecurrent < GameValue.playerWuDiTime) {
			return;
		}
		// Armor is subtracted but at least 1 is dealt: atk 5 against hujia 8 still costs 1 HP.
		int shanghai = Math.max(1, atk - hujia);
		HP -= shanghai;
		list_hurtNumber.add(new PlayerHurtNumber(this, shanghai));
		if (HP <= 0) {
			HP = 0;
			// The revive offer is asked once, on the main thread.
			if (!isSendFuHuoMassage) {
				isSendFuHuoMassage = true;
				mainActivity.myHandle.sendEmptyMessage(MainActivity.handleMessage_fuhuo);
			}
		}
		direction_back = faceTo;
		// The hurt state is entered even when HP has just reached 0.
		state = new PlayerStateHurt(this);
	}

	public void toDeath() {
		// Switches straight to the death state whatever the current one is.
		state = new PlayerStateDeath(this);
	}

	/** 得到经验，够了就升级：属性重算，血和魔法回满；升到新技能的等级时提示 */
	public void addJingyan(int value) {
		int lvOld = lv;
		boolean isNewJiNeng = false;
		jingyan += value;
		// Each level needs lv * 10 experience and the rest carries over: at level 1 with 0, adding
		// 35 gives level 2 with 25 left, then level 3 with 5 left.
		while (jingyan >= lv * 10) {
			jingyan -= lv * 10;
			lv++;
			// Several levels gained at once still flag a new skill if any level reached unlocks
			// one.
			isNewJiNeng = isNewJiNeng || lv == LV_JINENG2 || lv == LV_JINENG3 || lv == LV_JINENG4;
		}
		// Gaining experience without a level changes nothing else.
		if (lv > lvOld) {
			setAttr();
			HP = HPmax;
			MP = MPmax;
			playerLv.upDataLv();
			list_daojuEffect.add(new PlayerDaoJuEffect(this, PlayerDaoJuEffect.TYPE_UP));
			if (isNewJiNeng) {
				tishiXinJiNeng = new PlayerTiShiXinJiNeng(this);
			}
		}
	}

	public boolean isStand() {
		return state instanceof PlayerStateStand;
	}

	public void toMoveLeft() {
		// Walking is only taken up from standing or climbing; in any other state the input is
		// dropped.
		if (isStand() || state instanceof PlayerStateClimb) {
			faceTo = 0;
			playerAction = 1;
		}
	}

	public void toMoveRight() {
		if (isStand() || state instanceof PlayerStateClimb) {
			faceTo = 1;
			playerAction = 1;
		}
	}

	public void toMoveUp() {
		toClimb(0);
	}

	public void toMoveDown() {
		toClimb(1);
	}

	/** On a ladder going that way the hero starts (or goes on) climbing. */
	public void toClimb(int climbto) {
		if (state instanceof PlayerStateClimb) {
			this.climbto = climbto;
			playerAction = 4;
		} else if (isStand()) {
			float anchorX = weizhiX + width * offsetPointX;
			// The probe sits one downSpeed above the feet to climb up or below them to climb down,
			// so the ladder must go on in that direction.
			float feet = weizhiY + height + (climbto == 1 ? downSpeed : -downSpeed);
			for (int i = 0; i < gameView.list_obstacle.size(); i++) {
				Obstacle o = gameView.list_obstacle.get(i);
				// The anchor must be strictly inside the ladder's width and the probe within its
				// height.
				if (o.type == Obstacle.TYPE_TIZI && o.isCollsion && anchorX > o.weizhix && anchorX < o.weizhix + o.width
						&& feet >= o.weizhiy && feet <= o.weizhiy + o.heigth) {
					this.climbto = climbto;
					playerAction = 4;
					state = new PlayerStateClimb(this);
					return;
				}
			}
		}
	}

	/** The finger left the pad: a walk or climb request ends in any state. */
	public void toStand() {
		// Any other action, such as an attack or skill in progress, is left alone.
		if (playerAction == 1 || playerAction == 4) {
			playerAction = 0;
		}
	}

	public void toAttack() {
		if (isStand()) {
			state = new PlayerStateAttack(this);
		}
	}

	public void toJiNeng1() {
		// useMp is tested last, so MP is only spent when the other conditions already allow the
		// skill.
		if (isStand() && useMp(GameValue.playerSkill_01_xiaohao)) {
			state = new PlayerStateJiNeng1(this);
		}
	}

	public void toJiNeng2() {
		if (isStand() && isJiNeng2AbleUse && useMp(GameValue.playerSkill_02_xiaohao)) {
			state = new PlayerStateJiNeng2(this);
		}
	}

	public void toJiNeng3() {
		if (isStand() && isJiNeng3AbleUse && useMp(GameValue.playerSkill_03_xiaohao)) {
			state = new PlayerStateJiNeng3(this);
		}
	}

	public void toJiNeng4() {
		if (isStand() && isJiNeng4AbleUse && useMp(GameValue.playerSkill_04_xiaohao)) {
			state = new PlayerStateJiNeng4(this);
		}
	}

	/** 魔法够就扣除，不够就提示魔力不足 */
	public boolean useMp(int xiaohao) {
		if (MP < xiaohao) {
			// MP is left unchanged when too low, and the shortage notice is stored on the game
			// view.
			gameView.molibuzu = new GameViewMoLiBuZu(gameView);
			return false;
		}
		MP -= xiaohao;
		return true;
	}

	/** 站在可挖的地面上才挖 */
	public void toDig() {
		if (!isStand()) {
			return;
		}
		// Uses the frame's center column, not the anchor, and needs the feet inside a destroyable
		// obstacle's height.
		float centerX = weizhiX + width / 2;
		float feet = weizhiY + height;
		for (int i = 0; i < gameView.list_obstacle.size(); i++) {
			Obstacle o = gameView.list_obstacle.get(i);
			if (o.isableDestroy && o.isCollsion && centerX >= o.weizhix && centerX <= o.weizhix + o.width
					&& feet >= o.weizhiy && feet <= o.weizhiy + o.heigth) {
				state = new PlayerStateWaDi(this);
				return;
			}
		}
	}

	/** 在脚下这一格放一节梯子；没有梯子了就提示购买 */
	public void toPutLadder() {
		if (!isStand()) {
			return;
		}
		// With no ladder left the buy offer is shown instead.
		if (TiZiCount <= 0) {
			mainActivity.buyTiZi();
			return;
		}
		TiZiCount--;
		// Column from the anchor in map coordinates: anchor 130, scroll offset -50 and TitleW 40
		// give (130 + 50) / 40 = 4.5, truncated to 4.
		int column = (int) ((weizhiX + width * offsetPointX - gameView.locator.weizhiX) / gameView.TitleW);
		// Row whose bottom lies nearest the feet: feet at map y 200 with TitleH 40 give round(5) -
		// 1 = 4, a ladder placed at map y 160.
		int row = Math.round((weizhiY + height - gameView.locator.weizhiY) / gameView.TitleH) - 1;
		// Converted back to screen coordinates by adding the scroll offset again.
		gameView.list_obstacle.add(new Obstacle(gameView, column * gameView.TitleW + gameView.locator.weizhiX,
				row * gameView.TitleH + gameView.locator.weizhiY, Obstacle.TYPE_TIZI));
	}

	public void useXueping() {
		if (!islive) {
			return;
		}
		if (hongyaoshuiCount <= 0) {
			mainActivity.buyHongYaoShui();
			return;
		}
		hongyaoshuiCount--;
		// Restores half of HPmax, capped: HPmax 100 with HP 70 gives 100, not 120.
		HP = Math.min(HPmax, HP + HPmax / 2);
		list_daojuEffect.add(new PlayerDaoJuEffect(this, PlayerDaoJuEffect.TYPE_HP));
		// The new count is committed at once rather than waiting for saveData.
		setPlayerHongData();
	}

	public void useLanping() {
		if (!islive) {
			return;
		}
		if (lanyaoshuiCount <= 0) {
			mainActivity.buyLanYaoShui();
			return;
		}
		lanyaoshuiCount--;
		MP = Math.min(MPmax, MP + MPmax / 2);
		list_daojuEffect.add(new PlayerDaoJuEffect(this, PlayerDaoJuEffect.TYPE_MP));
		setPlayerLanData();
	}

	/** 存下金币、等级、经验、梯子和药水 */
	public void saveData() {
		MainActivity.editor.putInt("playergold", JinBiCount);
		MainActivity.editor.putInt("lv", lv);
		MainActivity.editor.putInt("jingyan", jingyan);
		MainActivity.editor.putInt("tizi", TiZiCount);
		MainActivity.editor.putInt("hongyaoshui", hongyaoshuiCount);
		MainActivity.editor.putInt("lanyaoshui", lanyaoshuiCount);
		// commit writes the preferences synchronously before returning.
		MainActivity.editor.commit();
	}

	public void saveDataTizi() {
		MainActivity.editor.putInt("tizi", TiZiCount);
		MainActivity.editor.commit();
	}

	public void setPlayerTiZi() {
		// Same as saveDataTizi.
		saveDataTizi();
	}

	public void setPlayerHongData() {
		MainActivity.editor.putInt("hongyaoshui", hongyaoshuiCount);
		MainActivity.editor.commit();
	}

	public void setPlayerLanData() {
		MainActivity.editor.putInt("lanyaoshui", lanyaoshuiCount);
		MainActivity.editor.commit();
	}
}
