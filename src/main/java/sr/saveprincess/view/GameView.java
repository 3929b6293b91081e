/*
 * Runs one level. The constructor loads every bitmap, sound and the looping music once; then init
 * reads the level's map from a raw text resource, builds the world from it cell by cell, creates
 * the helpers that update, draw and handle touches, and scrolls so the hero is on screen. Every
 * helper is given this object and works on its public fields, so the lists, player, door and
 * gameState are shared state. Each frame, myDraw paints the world back to front and then the
 * overlay chosen by gameState, and logic runs the level's rules and then checks for a loss.
 * Scrolling moves every world object by the same offset through moveWorld.
 */
package sr.saveprincess.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import sr.saveprincess.content.LoadImage;
import sr.saveprincess.element_gameView.Door;
import sr.saveprincess.element_gameView.GameViewBackground;
import sr.saveprincess.element_gameView.GameViewLogic;
import sr.saveprincess.element_gameView.GameViewLose;
import sr.saveprincess.element_gameView.GameViewMapFactory;
import sr.saveprincess.element_gameView.GameViewMoLiBuZu;
import sr.saveprincess.element_gameView.GameViewNewPlayer;
import sr.saveprincess.element_gameView.GameViewOnTouchEvent;
import sr.saveprincess.element_gameView.GameViewPause;
import sr.saveprincess.element_gameView.GameViewRefreshTimer;
import sr.saveprincess.element_gameView.GameViewTongGuan;
import sr.saveprincess.element_gameView.GameViewUI;
import sr.saveprincess.element_gameView.GameViewWin;
import sr.saveprincess.element_gameView.Locator;
import sr.saveprincess.element_gameView.Obstacle;
import sr.saveprincess.element_gameView.Props;
import sr.saveprincess.enemy.Enemy;
import sr.saveprincess.player.Player;
import sr.yszc.MainActivity;
import sr.yszc.R;

/**
 * 游戏界面：一个关卡
 */
public class GameView {
	/** 各场景各关卡的地图，场景5只有一关 */
	public static final int[][] int_map = {
			{ R.raw.map_1_1, R.raw.map_1_2, R.raw.map_1_3, R.raw.map_1_4, R.raw.map_1_5, R.raw.map_1_6 },
			{ R.raw.map_2_1, R.raw.map_2_2, R.raw.map_2_3, R.raw.map_2_4, R.raw.map_2_5, R.raw.map_2_6 },
			{ R.raw.map_3_1, R.raw.map_3_2, R.raw.map_3_3, R.raw.map_3_4, R.raw.map_3_5, R.raw.map_3_6 },
			{ R.raw.map_4_1, R.raw.map_4_2, R.raw.map_4_3, R.raw.map_4_4, R.raw.map_4_5, R.raw.map_4_6 },
			{ R.raw.map_5_1 } };
	/**
	 * Indexed by current_scene - 1, so scenes 1 to 5 pick entries 0 to 4; a scene outside that
	 * range throws.
	 */
	public static final int[] int_background = { R.drawable.gameview_background01, R.drawable.gameview_background02,
			R.drawable.gameview_background03, R.drawable.gameview_background04, R.drawable.gameview_background05 };
	/**
	 * Uses the same scene indexing and is loaded into bmp_background_shu.
	 */
	public static final int[] int_background_shu = { R.drawable.gameview_shu01, R.drawable.gameview_shu02,
			R.drawable.gameview_shu03, R.drawable.gameview_shu04, R.drawable.gameview_shu05 };
	/** playSound的下标对应的音效，0为没有 */
	public static final int[] int_sound = { R.raw.yinxiao_00, 0, 0, 0, 0, 0, 0, R.raw.yinxiao_07, R.raw.yinxiao_08,
			R.raw.yinxiao_09, R.raw.yinxiao_10, R.raw.yinxiao_11, R.raw.yinxiao_12, R.raw.yinxiao_13,
			R.raw.yinxiao_14, 0, R.raw.yinxiao_16 };

	public MainSurfaceView mainSurfaceView;
	public SoundPool soundPool;
	/**
	 * Sound IDs returned by soundPool.load, at the same index as int_sound; entries whose resource
	 * is 0 are never loaded and keep 0.
	 */
	public int[] soundId = new int[int_sound.length];
	/**
	 * Level music, looping; deteSound sets it to null, after which startSound and gotoPause leave
	 * it alone.
	 */
	public MediaPlayer mediaPlayer;

	/** 0游戏中 1暂停 2胜利 3失败 4通关 5新手引导 6商店 */
	public int gameState = 0;
	public boolean isAbleTouch = true;
	/**
	 * When false, myDraw returns at once and paints nothing; init sets it back to true.
	 */
	public boolean isDraw = true;

	/** 地图：每格一个元素代码 */
	public int[][] map;
	/** 一格的大小，即障碍物图片的大小 */
	public float TitleW, TitleH;
	/**
	 * Map size in pixels: the first row's cell count times TitleW, and the row count times TitleH.
	 */
	public float mapW, mapH;
	/**
	 * Reset to 0 by init before the map is built.
	 */
	public int baoshiMax;
	/** 世界原点在屏幕上的位置 */
	public Locator locator;

	/**
	 * World objects built from the map; moveWorld shifts each of them, and myDraw paints
	 * obstacles, then props, then enemies.
	 */
	public List<Obstacle> list_obstacle = new ArrayList<Obstacle>();
	public List<Enemy> list_enemy = new ArrayList<Enemy>();
	public List<Props> list_props = new ArrayList<Props>();
	/**
	 * Moved with the world by moveWorld but never painted by myDraw.
	 */
	public List<GameViewRefreshTimer> list_refreshTimer = new ArrayList<GameViewRefreshTimer>();
	public Player player;
	public Door door;

	/**
	 * Created by init after the map is built, each one given this view.
	 */
	public GameViewLogic gameLogic;
	public GameViewOnTouchEvent gameTouch;
	public GameViewUI UI;
	public GameViewBackground backGround;
	public GameViewPause gamePause;
	public GameViewWin gameWin;
	public GameViewLose gameLose;
	public GameViewTongGuan gameTongGuan;
	public GameViewNewPlayer newPlayer;
	public GameViewMoLiBuZu molibuzu;
	/**
	 * Set by gotoShopView to the surface view's new shop and painted over the level in state 6.
	 */
	public ShopView shop;

	public Bitmap bmp_background, bmp_background_shu, bmp_door;
	public Bitmap bmp_obstacle_01, bmp_obstacle_02, bmp_obstacle_03, bmp_obstacle_04, bmp_obstacle_05,
			bmp_obstacle_06, bmp_obstacle_07, bmp_obstacle_08, bmp_obstacle_09, bmp_obstacle_10, bmp_obstacle_tizi;
	public Bitmap[] bmp_obstacle_destroy, bmp_obstacle_rongyan;
	public Bitmap bmp_daoju_baoshi, bmp_daoju_jinbi, bmp_daoju_lanping, bmp_daoju_qiandai, bmp_daoju_shouji,
			bmp_daoju_tizi, bmp_daoju_xiaoxueping;
	public Bitmap[] bmp_enemy_hurt_number, bmp_player_hurt_number, bmpzu_enemy_hit_effect;
	public Bitmap bmp_playerlv_lv, bmpzu_player_jineng4_effect;
	public Bitmap bmp_pause_background, bmp_pause_button_false, bmp_pause_button_true, bmp_pause_wenzi_chongwan,
			bmp_pause_wenzi_jixu, bmp_pause_wenzi_xuanguan;
	public Bitmap bmp_ui_attack_false, bmp_ui_attack_true, bmp_ui_dajineng_false, bmp_ui_dajineng_true,
			bmp_ui_xiaojineng01_false, bmp_ui_xiaojineng01_true, bmp_ui_xiaojineng02_false, bmp_ui_xiaojineng02_true,
			bmp_ui_xiaojineng03_false, bmp_ui_xiaojineng03_true, bmp_ui_jineng_background;
	public Bitmap bmp_ui_dir_background, bmp_ui_dir_right_false, bmp_ui_dir_right_true;
	public Bitmap bmp_ui_hp, bmp_ui_mp, bmp_ui_touxiang, bmp_ui_jindutiao_background, bmp_ui_jindutiao_tiao,
			bmp_ui_shangdian, bmp_ui_zanting, bmp_ui_yaoshui_hong, bmp_ui_yaoshui_lan;
	public Bitmap bmp_ui_tizi_false, bmp_ui_tizi_null, bmp_ui_tizi_true;
	public Bitmap bmp_ui_wadi_false, bmp_ui_wadi_true, bmp_ui_wadi_shanshuo, bmp_ui_wadi_jiantou;
	public Bitmap[] bmp_ui_jinbi_shuzi, bmp_ui_tizishuliang;

	/**
	 * Resources must be loaded before init, because init measures a tile from bmp_obstacle_01 and
	 * init's startSound needs mediaPlayer.
	 */
	public GameView(MainSurfaceView mainSurfaceView) {
		this.mainSurfaceView = mainSurfaceView;
		loadRes();
		init();
	}

	/**
	 * Every picture goes through LoadImage with the activity as context.
	 */
	public Bitmap load(int id) {
		return LoadImage.createImageById(mainSurfaceView.mainActivity, id);
	}

	/** 把一排count帧的图切成count张 */
	public static Bitmap[] cutBitmap(Bitmap bmp, int count) {
		// The frame width uses integer division. For example, a 403-pixel strip cut into 4 gives
		// frames 100 wide at x 0, 100, 200 and 300, and the last 3 pixels are dropped.
		Bitmap[] bmpzu = new Bitmap[count];
		int width = bmp.getWidth() / count;
		for (int i = 0; i < count; i++) {
			bmpzu[i] = Bitmap.createBitmap(bmp, i * width, 0, width, bmp.getHeight());
		}
		return bmpzu;
	}

	public void loadRes() {
		// Scene numbers are 1-based, so each table is read at scene - 1.
		int scene = MainActivity.current_scene;
		bmp_background = load(int_background[scene - 1]);
		bmp_background_shu = load(int_background_shu[scene - 1]);
		// Scene SCENE_DI_JING_CHAO_XUE gets gameview_door05; every other scene shares
		// gameview_door.
		bmp_door = load(scene == MainActivity.SCENE_DI_JING_CHAO_XUE ? R.drawable.gameview_door05 : R.drawable.gameview_door);
		bmp_obstacle_01 = load(R.drawable.obstacle_01);
		bmp_obstacle_02 = load(R.drawable.obstacle_02);
		bmp_obstacle_03 = load(R.drawable.obstacle_03);
		bmp_obstacle_04 = load(R.drawable.obstacle_04);
		bmp_obstacle_05 = load(R.drawable.obstacle_05);
		bmp_obstacle_06 = load(R.drawable.obstacle_06);
		bmp_obstacle_07 = load(R.drawable.obstacle_07);
		bmp_obstacle_08 = load(R.drawable.obstacle_08);
		bmp_obstacle_09 = load(R.drawable.obstacle_09);
		bmp_obstacle_10 = load(R.drawable.obstacle_10);
		bmp_obstacle_tizi = load(R.drawable.obstacle_tizi);
		// These two strips and the enemy hit effect are cut into 4 frames; the strips below cut
		// with 10 give 10 frames each.
		bmp_obstacle_destroy = cutBitmap(load(R.drawable.obstacle_destroy), 4);
		bmp_obstacle_rongyan = cutBitmap(load(R.drawable.obstacle_rongyan), 4);
		bmp_daoju_baoshi = load(R.drawable.daoju_baoshi);
		bmp_daoju_jinbi = load(R.drawable.daoju_jinbi);
		bmp_daoju_lanping = load(R.drawable.daoju_lanping);
		bmp_daoju_qiandai = load(R.drawable.daoju_qiandai);
		bmp_daoju_shouji = load(R.drawable.daoju_shouji);
		bmp_daoju_tizi = load(R.drawable.daoju_tizi);
		bmp_daoju_xiaoxueping = load(R.drawable.daoju_xiaoxueping);
		bmp_enemy_hurt_number = cutBitmap(load(R.drawable.enemy_hurt_number), 10);
		bmpzu_enemy_hit_effect = cutBitmap(load(R.drawable.enemy_hit_effect), 4);
		bmp_player_hurt_number = cutBitmap(load(R.drawable.player_hurt_number), 10);
		bmp_playerlv_lv = load(R.drawable.playerlv_lv);
		bmpzu_player_jineng4_effect = load(R.drawable.player_jineng4_effect);
		bmp_pause_background = load(R.drawable.pause_background);
		bmp_pause_button_false = load(R.drawable.pause_button_false);
		bmp_pause_button_true = load(R.drawable.pause_button_true);
		bmp_pause_wenzi_chongwan = load(R.drawable.pause_wenzi_chongwan);
		bmp_pause_wenzi_jixu = load(R.drawable.pause_wenzi_jixu);
		bmp_pause_wenzi_xuanguan = load(R.drawable.pause_wenzi_xuanguan);
		bmp_ui_attack_false = load(R.drawable.ui_attack_false);
		bmp_ui_attack_true = load(R.drawable.ui_attack_true);
		bmp_ui_dajineng_false = load(R.drawable.ui_dajineng_false);
		bmp_ui_dajineng_true = load(R.drawable.ui_dajineng_true);
		bmp_ui_xiaojineng01_false = load(R.drawable.ui_xiaojineng01_false);
		bmp_ui_xiaojineng01_true = load(R.drawable.ui_xiaojineng01_true);
		bmp_ui_xiaojineng02_false = load(R.drawable.ui_xiaojineng02_false);
		bmp_ui_xiaojineng02_true = load(R.drawable.ui_xiaojineng02_true);
		bmp_ui_xiaojineng03_false = load(R.drawable.ui_xiaojineng03_false);
		bmp_ui_xiaojineng03_true = load(R.drawable.ui_xiaojineng03_true);
		bmp_ui_jineng_background = load(R.drawable.ui_jineng_background);
		bmp_ui_dir_background = load(R.drawable.ui_dir_background);
		bmp_ui_dir_right_false = load(R.drawable.ui_dir_right_false);
		bmp_ui_dir_right_true = load(R.drawable.ui_dir_right_true);
		bmp_ui_hp = load(R.drawable.ui_hp);
		bmp_ui_mp = load(R.drawable.ui_mp);
		bmp_ui_touxiang = load(R.drawable.ui_touxiang);
		bmp_ui_jindutiao_background = load(R.drawable.ui_jindutiao_background);
		bmp_ui_jindutiao_tiao = load(R.drawable.ui_jindutiao_tiao);
		bmp_ui_shangdian = load(R.drawable.ui_shangdian);
		bmp_ui_zanting = load(R.drawable.ui_zanting);
		bmp_ui_yaoshui_hong = load(R.drawable.ui_yaoshui_hong);
		bmp_ui_yaoshui_lan = load(R.drawable.ui_yaoshui_lan);
		bmp_ui_tizi_false = load(R.drawable.ui_tizi_false);
		bmp_ui_tizi_null = load(R.drawable.ui_tizi_null);
		bmp_ui_tizi_true = load(R.drawable.ui_tizi_true);
		bmp_ui_wadi_false = load(R.drawable.ui_wadi_false);
		bmp_ui_wadi_true = load(R.drawable.ui_wadi_true);
		bmp_ui_wadi_shanshuo = load(R.drawable.ui_wadi_shanshuo);
		bmp_ui_wadi_jiantou = load(R.drawable.ui_wadi_jiantou);
		bmp_ui_jinbi_shuzi = cutBitmap(load(R.drawable.ui_jinbi_shuzi), 10);
		bmp_ui_tizishuliang = cutBitmap(load(R.drawable.ui_tizishuliang), 10);

		// At most 4 effects can play at once; each non-zero entry of int_sound is loaded with
		// priority 1.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < int_sound.length; i++) {
			if (int_sound[i] != 0) {
				soundId[i] = soundPool.load(mainSurfaceView.mainActivity, int_sound[i], 1);
			}
		}
		// Created only here, so a level restarted through init reuses this player; once deteSound
		// has nulled it, this GameView plays no more music.
		mediaPlayer = MediaPlayer.create(mainSurfaceView.mainActivity, R.raw.sound_02);
		mediaPlayer.setLooping(true);
	}

	/** 建立（或重新开始）当前关卡 */
	public void init() {
		// init can run again on the same object to restart the level, so lists, the counter and
		// the result screens are cleared first.
		list_obstacle.clear();
		list_enemy.clear();
		list_props.clear();
		list_refreshTimer.clear();
		baoshiMax = 0;
		gameWin = null;
		gameLose = null;
		gameTongGuan = null;
		molibuzu = null;
		newPlayer = null;
		isDraw = true;
		// The tile size comes from the first obstacle picture, and every map cell is laid out at
		// that width and height.
		TitleW = bmp_obstacle_01.getWidth();
		TitleH = bmp_obstacle_01.getHeight();
		// The map is chosen by the 1-based scene and checkpoint: scene 2, checkpoint 3 reads
		// int_map[1][2]. Scene 5 has only checkpoint 1.
		map = loadMap(int_map[MainActivity.current_scene - 1][MainActivity.current_chickPoint - 1]);
		// The width is taken from the first row, so an empty map makes map[0] throw here.
		mapW = map[0].length * TitleW;
		mapH = map.length * TitleH;
		// The world origin starts at the screen's top-left corner and then moves with the world.
		locator = new Locator(0, 0);
		// Each cell's code goes to GameViewMapFactory with its column and row; the steps after
		// this loop read player and door, so the map has to create both.
		for (int row = 0; row < map.length; row++) {
			for (int column = 0; column < map[row].length; column++) {
				GameViewMapFactory.createMap(this, column, row, map[row][column]);
			}
		}
		// The helpers are made after the map, so the world is already in the lists when they are
		// built.
		gameLogic = new GameViewLogic(this);
		gameTouch = new GameViewOnTouchEvent(this);
		backGround = new GameViewBackground(this);
		UI = new GameViewUI(this);
		gamePause = new GameViewPause(this);
		// Bring the hero into view: the world, hero included, scrolls until he is near the middle,
		// within the map.
		float dx = -Math.max(0, Math.min(mapW - MainActivity.screenW, player.weizhiX - MainActivity.screenW / 2));
		float dy = -Math.max(0, Math.min(mapH - MainActivity.screenH, player.weizhiY - MainActivity.screenH / 2));
		moveWorld(dx, dy);
		// moveWorld leaves the player alone, so he is shifted here by the same offset.
		player.weizhiX += dx;
		player.weizhiY += dy;
		// The guide is created only in the first checkpoint of scene SCENE_LV_DI.
		if (MainActivity.current_scene == MainActivity.SCENE_LV_DI && MainActivity.current_chickPoint == 1) {
			newPlayer = new GameViewNewPlayer(this);
		}
		// State 0 is set last, so a restart from a result or pause screen returns to play.
		gameState = 0;
		startSound();
	}

	/** 地图文件：每行一排格子，元素代码用空格分开 */
	public int[][] loadMap(int id) {
		// Blank lines are skipped and codes may be split by any run of whitespace, so the line " 1
		// 0 2 " gives the row {1, 0, 2}. A non-numeric code throws NumberFormatException, which is
		// not caught here. If reading fails, the rows read so far are returned.
		List<int[]> rows = new ArrayList<int[]>();
		try {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(mainSurfaceView.getResources().openRawResource(id)));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0) {
					continue;
				}
				String[] codes = line.split("\\s+");
				int[] row = new int[codes.length];
				for (int i = 0; i < codes.length; i++) {
					row[i] = Integer.parseInt(codes[i]);
				}
				rows.add(row);
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Each row keeps its own length, so lines of different lengths give rows of different
		// lengths.
		return rows.toArray(new int[rows.size()][]);
	}

	public void myDraw(Canvas canvas, Paint paint) {
		if (!isDraw) {
			return;
		}
		// Back to front: background, obstacles, props, door, enemies, hero, then the UI, so later
		// items cover earlier ones.
		backGround.myDraw(canvas, paint);
		for (int i = 0; i < list_obstacle.size(); i++) {
			list_obstacle.get(i).myDraw(canvas, paint);
		}
		for (int i = 0; i < list_props.size(); i++) {
			list_props.get(i).myDraw(canvas, paint);
		}
		door.myDraw(canvas, paint);
		for (int i = 0; i < list_enemy.size(); i++) {
			list_enemy.get(i).myDraw(canvas, paint);
		}
		player.myDraw(canvas, paint);
		UI.myDraw(canvas, paint);
		// The guide and molibuzu are drawn whenever they exist, whatever the state.
		if (newPlayer != null) {
			newPlayer.myDraw(canvas, paint);
		}
		if (molibuzu != null) {
			molibuzu.myDraw(canvas, paint);
		}
		// States 0 and 5 add no overlay; states 2, 3, 4 and 6 use the object set when that state
		// was entered.
		switch (gameState) {
		case 1:
			gamePause.myDraw(canvas, paint);
			break;
		case 2:
			gameWin.myDraw(canvas, paint);
			break;
		case 3:
			gameLose.myDraw(canvas, paint);
			break;
		case 4:
			gameTongGuan.myDraw(canvas, paint);
			break;
		case 6:
			shop.myDraw(canvas, paint);
			break;
		}
	}

	public void logic() {
		// The rules run first, then the loss check; that check needs state 0, so a pause, a win or
		// the shop is never replaced by the loss screen.
		gameLogic.logic();
		// The hero's death animation has ended: the level is lost.
		if (gameState == 0 && !player.islive) {
			gameLose = new GameViewLose(this);
			gameState = 3;
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Every event goes to GameViewOnTouchEvent and is always reported as handled.
		gameTouch.OnToucheEnvent(event);
		return true;
	}

	/** 整个世界平移：障碍物、敌人、道具、门、刷怪点、定位器和背景树 */
	public void moveWorld(float dx, float dy) {
		// Each world object's weizhix and weizhiy are shifted by the same amount; the player is
		// not moved here.
		for (int i = 0; i < list_obstacle.size(); i++) {
			list_obstacle.get(i).weizhix += dx;
			list_obstacle.get(i).weizhiy += dy;
		}
		for (int i = 0; i < list_enemy.size(); i++) {
			list_enemy.get(i).weizhix += dx;
			list_enemy.get(i).weizhiy += dy;
		}
		for (int i = 0; i < list_props.size(); i++) {
			list_props.get(i).weizhix += dx;
			list_props.get(i).weizhiy += dy;
		}
		for (int i = 0; i < list_refreshTimer.size(); i++) {
			list_refreshTimer.get(i).weizhix += dx;
			list_refreshTimer.get(i).weizhiy += dy;
		}
		door.weizhix += dx;
		door.weizhiy += dy;
		// The locator follows the world, so it always holds where the world origin now lies on
		// screen.
		locator.weizhiX += dx;
		locator.weizhiY += dy;
		// The background is given only the horizontal part of the move.
		backGround.xMove(dx);
	}

	/** 竖直卷屏：direction 0 向上看（世界下移），1 向下看（世界上移） */
	public void screenMoveY(int direction, float speed) {
		// Example: direction 0 with speed 5 moves the world down by 5; any other direction moves
		// it up by 5.
		moveWorld(0, direction == 0 ? speed : -speed);
	}

	/** 水平卷屏：direction 1 向右看（世界左移），0 向左看（世界右移） */
	public void screenMoveX(int direction, float speed) {
		// Example: direction 1 with speed 5 moves the world left by 5; any other value moves it
		// right by 5.
		moveWorld(direction == 1 ? -speed : speed, 0);
	}

	public void playSound(int i) {
		// Skipped when effects are muted; i must be an index of int_sound. The sound plays at
		// volume 1 on both channels, priority 0, no loop and rate 1.
		if (!MainActivity.isMuteYinXiao) {
			soundPool.play(soundId[i], 1, 1, 0, 0, 1);
		}
	}

	public void startSound() {
		// Starts only if the player still exists and music is not muted; after a pause,
		// MediaPlayer resumes where it stopped.
		if (mediaPlayer != null && MainActivity.isMuteYinYue == false) {
			mediaPlayer.start();
		}
	}

	public void deteSound() {
		if (mediaPlayer != null) {
			// Once stopped and dropped, this music cannot start again; the next level gets a new
			// GameView with its own player.
			mediaPlayer.stop();
			mediaPlayer = null;
		}
	}

	public void gotoPause() {
		// Pausing works only from play (0) or the guide (5); a result screen or the shop cannot be
		// paused.
		if (gameState == 0 || gameState == 5) {
			gameState = 1;
			if (mediaPlayer != null) {
				mediaPlayer.pause();
			}
		}
	}

	public void gotoNormal() {
		// Any state returns to play: the pause buttons are released and the music resumes.
		gameState = 0;
		gamePause.allButtonUp();
		// Coming back from the shop, view_current is set to 4 here, because gotoNextView(4)
		// returns before assigning it.
		if (mainSurfaceView.view_current == 6) {
			mainSurfaceView.view_current = 4;
		}
		startSound();
	}

	public void gotoShopView() {
		// The shop spends the saved gold, so the gold picked up so far is saved first.
		player.saveData();
		// The level's music waits, as under the pause menu, until gotoNormal starts it again.
		mediaPlayer.pause();
		// Because the target is 6, gotoNextView does not stop this level's music and builds a new
		// ShopView; shop is read after that call, so it gets the new one.
		mainSurfaceView.gotoNextView(6);
		shop = mainSurfaceView.shopView;
		// State 6 makes myDraw paint the shop over the level.
		gameState = 6;
	}

	/** 进门之后：保存进度和玩家数据，显示胜利；场景5之后显示通关 */
	public void setNextCheckPoint() {
		// Player data is saved before any result screen is built.
		player.saveData();
		int scene = MainActivity.current_scene;
		// After scene SCENE_DI_JING_CHAO_XUE only the final screen is shown, and no checkpoint
		// progress is written.
		if (scene == MainActivity.SCENE_DI_JING_CHAO_XUE) {
			gameTongGuan = new GameViewTongGuan(this);
			gameState = 4;
			return;
		}
		// Key "sceneN" keeps the highest checkpoint won in scene N: winning checkpoint 3 of scene
		// 2 with 2 saved writes 3, while replaying checkpoint 1 keeps 3.
		if (MainActivity.preferences.getInt("scene" + scene, 0) < MainActivity.current_chickPoint) {
			MainActivity.editor.putInt("scene" + scene, MainActivity.current_chickPoint);
		}
		// Winning a scene's last checkpoint opens the next scene.
		if (MainActivity.current_chickPoint == MainActivity.MAX_CHICKPOINT
				&& !MainActivity.preferences.contains("scene" + (scene + 1))) {
			// Value 0 marks the next scene open with none of its checkpoints won; a key already
			// present keeps its value.
			MainActivity.editor.putInt("scene" + (scene + 1), 0);
		}
		// All edits are written in one commit before the win screen is set.
		MainActivity.editor.commit();
		gameWin = new GameViewWin(this);
		gameState = 2;
	}
}
