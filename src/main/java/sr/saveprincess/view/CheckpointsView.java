/*
 * Shows the level map of the current scene: background, checkpoint markers, a walking marker for
 * the hero and a back button. init reads the scene's progress from the preferences, builds the
 * markers and plans the marker's grid path from the last won checkpoint to the next open one with
 * createPosition. logic and myDraw pass each frame on to the elements. onTouchEvent turns a
 * release on a checkpoint into toCheckPoint, which replays a won level at once or starts the walk
 * to the next one.
 */
package sr.saveprincess.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import sr.saveprincess.content.LoadImage;
import sr.saveprincess.element_checkpointView.CheckpointViewBackground;
import sr.saveprincess.element_checkpointView.CheckpointViewButton;
import sr.saveprincess.element_checkpointView.CheckpointViewCheckPoint;
import sr.saveprincess.element_checkpointView.CheckpointViewPlayer;
import sr.yszc.MainActivity;
import sr.yszc.R;

/**
 * 关卡地图：当前场景的六个关卡
 */
public class CheckpointsView {
	/** 地图图片分成的格子数 */
	public static final int GRID_W = 20, GRID_H = 12;
	/** 六个关卡在地图上的格子，及第一关之前小人所在的格子 */
	public static final int[][] CHECKPOINT_GRID = { { 3, 9 }, { 6, 5 }, { 9, 8 }, { 12, 4 }, { 15, 7 }, { 17, 3 } };
	/**
	 * Grid cell of the marker before the first checkpoint is won.
	 */
	public static final int[] START_GRID = { 1, 10 };
	/** 没有正式版时能玩到的最后一关 */
	public static final int FREE_CHECKPOINT_MAX = 3;

	/**
	 * One map per scene, indexed by current_scene - 1, so current_scene must lie in 1..4.
	 */
	public int[] int_map = { R.drawable.checkpointview_map01, R.drawable.checkpointview_map02,
			R.drawable.checkpointview_map03, R.drawable.checkpointview_map04 };

	public MainSurfaceView mainSurfaceView;
	public Bitmap bmp_background, bmp_map, bmp_back_button, bmp_checkpoint_unfinished,
			bmp_checkpoint_finished_background, bmp_player;
	/** 地图上一格在屏幕上的大小 */
	public float titleW, titleH;

	public CheckpointViewBackground background;
	public CheckpointViewButton backButton;
	/**
	 * Must not be longer than CHECKPOINT_GRID, whose rows init reads with the same index.
	 */
	public CheckpointViewCheckPoint[] checkPoints = new CheckpointViewCheckPoint[MainActivity.MAX_CHICKPOINT];
	public CheckpointViewPlayer player;
	/** 小人走向下一关的格子路线 */
	public int[][] position;
	public int positionId = 0;
	/** 存档：最高开启关卡的下标（从0开始），即已完成的关卡数 */
	public int progress;

	public CheckpointsView(MainSurfaceView mainSurfaceView) {
		this.mainSurfaceView = mainSurfaceView;
		loadRes();
		init();
	}

	public void loadRes() {
		bmp_background = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.checkpointview_background);
		bmp_map = LoadImage.createImageById(mainSurfaceView.mainActivity, int_map[MainActivity.current_scene - 1]);
		bmp_back_button = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.checkpointview_back);
		bmp_checkpoint_unfinished = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.checkpointview_unfinished);
		bmp_checkpoint_finished_background = LoadImage.createImageById(mainSurfaceView.mainActivity,
				R.drawable.checkpointview_finished);
		bmp_player = LoadImage.createImageById(mainSurfaceView.mainActivity, R.drawable.checkpointview_player);
	}

	public void init() {
		// Per-scene key, e.g. scene2 for scene 2; 0 when the scene has never been played.
		progress = MainActivity.preferences.getInt("scene" + MainActivity.current_scene, 0);
		// The elements below read background's map size and scale, so it is built first.
		background = new CheckpointViewBackground(this);
		// The map is split into 20 by 12 cells over the scaled map image.
		titleW = background.width_map * background.scale_map / GRID_W;
		titleH = background.height_map * background.scale_map / GRID_H;
		backButton = new CheckpointViewButton(this);
		for (int i = 0; i < checkPoints.length; i++) {
			checkPoints[i] = new CheckpointViewCheckPoint(this, CHECKPOINT_GRID[i][0], CHECKPOINT_GRID[i][1], i + 1,
					i < progress ? 1 : 0);
		}
		// The marker starts on the last won checkpoint, clamped so a finished scene starts on the
		// final one.
		int[] from = progress == 0 ? START_GRID : CHECKPOINT_GRID[Math.min(progress, checkPoints.length) - 1];
		player = new CheckpointViewPlayer(this, from[0], from[1]);
		// With every checkpoint won there is no next one, so the path is just the cell the marker
		// stands on.
		if (progress < checkPoints.length) {
			position = createPosition(from, CHECKPOINT_GRID[progress]);
		} else {
			position = new int[][] { from };
		}
	}

	/** 从from一格一格走到to：先横着走，再竖着走 */
	public int[][] createPosition(int[] from, int[] to) {
		// Example from {1, 10} to {3, 9}: stepX 2, stepY 1, path {2, 10}, {3, 10}, {3, 9}; the
		// start cell is left out and equal cells give an empty path.
		int stepX = Math.abs(to[0] - from[0]), stepY = Math.abs(to[1] - from[1]);
		int[][] path = new int[stepX + stepY][2];
		for (int i = 0; i < path.length; i++) {
			if (i < stepX) {
				path[i][0] = from[0] + Integer.signum(to[0] - from[0]) * (i + 1);
				path[i][1] = from[1];
			} else {
				path[i][0] = to[0];
				path[i][1] = from[1] + Integer.signum(to[1] - from[1]) * (i + 1 - stepX);
			}
		}
		return path;
	}

	public void myDraw(Canvas canvas, Paint paint) {
		background.myDraw(canvas, paint);
		for (int i = 0; i < checkPoints.length; i++) {
			checkPoints[i].myDraw(canvas, paint);
		}
		player.myDraw(canvas, paint);
		backButton.myDraw(canvas, paint);
	}

	public void logic() {
		for (int i = 0; i < checkPoints.length; i++) {
			checkPoints[i].logic();
		}
		player.logic();
	}

	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Nothing more is taken while the marker walks to the next level.
		if (player.isStartAnim || player.isEndAnim) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press only passes the touch point to each checkpoint; nothing is chosen until
			// release.
			for (int i = 0; i < checkPoints.length; i++) {
				checkPoints[i].isTouched(x, y);
			}
			break;
		case MotionEvent.ACTION_UP:
			// The back button takes precedence over any checkpoint under it.
			if (backButton.isBeTouch(x, y)) {
				mainSurfaceView.gotoNextView(2);
				break;
			}
			for (int i = 0; i < checkPoints.length; i++) {
				// Only the first touched checkpoint is taken.
				if (checkPoints[i].isTouched(x, y)) {
					toCheckPoint(i + 1);
					break;
				}
			}
			break;
		}
		// Every event is consumed.
		return true;
	}

	/**
	 * A won checkpoint is played again at once; the next open one is walked to first; beyond
	 * FREE_CHECKPOINT_MAX the full version is asked for until it has been bought.
	 */
	public void toCheckPoint(int id) {
		// Example with progress 2: checkpoints 1 and 2 replay, 3 is walked to, and 4 and up are
		// ignored.
		if (id > progress + 1) {
			return;
		}
		// The lock test runs first, so the buy offer only appears for a checkpoint that is already
		// open.
		if (id > FREE_CHECKPOINT_MAX && !MainActivity.preferences.getBoolean("zhengban", false)) {
			mainSurfaceView.mainActivity.buyZhengShiBan();
			return;
		}
		if (id <= progress) {
			toNextView(id);
		} else {
			// The walk ends in CheckpointViewPlayer, which counts current_chickPoint up to id.
			MainActivity.current_chickPoint = id - 1;
			player.startAnimation();
		}
	}

	public void toNextView(int id) {
		// View 4 is entered with the chosen checkpoint already in current_chickPoint.
		MainActivity.current_chickPoint = id;
		mainSurfaceView.gotoNextView(4);
	}
}
