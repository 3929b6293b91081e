/*
 * Advances one frame of game state, chosen by gameView.gameState. In state 0 it updates the
 * player, enemies, UI, door, obstacles, props and refresh timers in that order. It then opens the
 * door when no gem prop and no boss enemy remain, and afterwards updates the background, newPlayer
 * and the low-mana hint. Objects that are no longer alive after their update are collected in
 * scratch lists and removed only after each loop. States 2, 3, 4 and 6 update just their overlay
 * object when it exists. The method is synchronized on this instance.
 */
package sr.saveprincess.element_gameView;

import java.util.ArrayList;
import java.util.List;

import sr.saveprincess.enemy.Enemy;
import sr.saveprincess.view.GameView;

/**
 * @Description:游戏逻辑类
 */
public class GameViewLogic {
	public GameView gameView;
	/**
	 * Scratch lists for removal, cleared right after each removeAll, so they are empty between
	 * uses.
	 */
	public List<Obstacle> list_dete_obstract = new ArrayList<Obstacle>();
	public List<Props> list_dete_props = new ArrayList<Props>();
	public List<GameViewRefreshTimer> list_dete_refresh = new ArrayList<GameViewRefreshTimer>();
	public List<Enemy> list_dete_enmey = new ArrayList<Enemy>();
	/*********************** 构造方法*******************************/
	public GameViewLogic(GameView gameView) {
		super();
		this.gameView = gameView;
	}

	/** 游戏逻辑 */
	public synchronized void logic() {
		switch (gameView.gameState) {
		case 0:  // 游戏中
			// An exception anywhere in a play frame is printed and the rest of that frame is
			// skipped. The next call starts again from the player.
			try {
					if (gameView.player != null) {
						gameView.player.logic();   // 角色的逻辑
					}
					
					for (int i = 0; i < gameView.list_enemy.size(); i++) {   // 敌人的逻辑
						gameView.list_enemy.get(i).logic();
						if (!gameView.list_enemy.get(i).islive) {
							list_dete_enmey.add(gameView.list_enemy.get(i));
						}
					}
					// Removing after the loop, not inside it, keeps the index-based loop from
					// skipping the element that follows a removed one.
					gameView.list_enemy.removeAll(list_dete_enmey);
					list_dete_enmey.clear();
								
					gameView.UI.logic();  // 界面的逻辑
					gameView.door.logic();  // 门的逻辑
					for (int i = 0; i < gameView.list_obstacle.size(); i++) {
						gameView.list_obstacle.get(i).logic();   // 物体的逻辑
						if (!gameView.list_obstacle.get(i).islive) {
							list_dete_obstract.add(gameView.list_obstacle
									.get(i));
						}
					}
					gameView.list_obstacle.removeAll(list_dete_obstract);
					list_dete_obstract.clear();
					
					for (int i = 0; i < gameView.list_props.size(); i++) {
						gameView.list_props.get(i).logic();// 道具的逻辑
						if (!gameView.list_props.get(i).islive) {
							list_dete_props.add(gameView.list_props.get(i));
						}
					}
					
					gameView.list_props.removeAll(list_dete_props);
					list_dete_props.clear();
					for (int i = 0; i < gameView.list_refreshTimer.size(); i++) {
						gameView.list_refreshTimer.get(i).logic();
						if (!gameView.list_refreshTimer.get(i).islive) {
							list_dete_refresh
									.add(gameView.list_refreshTimer.get(i));
						}
					}
					gameView.list_refreshTimer.removeAll(list_dete_refresh);
					list_dete_refresh.clear();

					// This check runs every frame, so openDoor may be called many times; each call
					// only sets the same flag again. If both lists are empty, isfinish stays true.
					boolean isfinish = true;
					for (int i = 0; i < gameView.list_props.size(); i++) {
						if (gameView.list_props.get(i).type == Props.TYPE_BAOSHI) {
							isfinish = false;
							break;
						}
					}

					for (int i = 0; i < gameView.list_enemy.size(); i++) {   // boss
						if (gameView.list_enemy.get(i).isBoss) {
							isfinish = false;
							break;
						}
					}
					if (isfinish) {   // 宝石已收集且没有boss时开门
						gameView.door.openDoor();
					}

					gameView.backGround.logic();  // 背景的逻辑
			
				if (gameView.newPlayer != null) {
					gameView.newPlayer.logic();
				}
				// The hint object is set to null once its lifespan has run out, so it is neither
				// updated nor kept any longer.
				if(gameView.molibuzu!=null){
					gameView.molibuzu.logic();
					if(!gameView.molibuzu.isLive)
						gameView.molibuzu = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		
		case 2:// 游戏胜利
			if(gameView.gameWin!=null)
				gameView.gameWin.logic();
			break;
		case 3:
			if(gameView.gameLose!=null)
				gameView.gameLose.logic();
			break;
		case 4:
			if(gameView.gameTongGuan!=null)
				gameView.gameTongGuan.logic();
			break;
		case 5:
			// State 5 holds the player in the standing pose while only newPlayer is updated.
			// States with no case here update nothing.
			gameView.player.toStand();
			if (gameView.newPlayer != null) {
				gameView.newPlayer.logic();
			}
			break;
		case 6:
			if(gameView.shop!=null)
				gameView.shop.logic();
			break;
		}

	}
}
