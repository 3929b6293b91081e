/*
 * Turns one map cell code into a game object and registers it in GameView. Codes 1 to 10, 15 and
 * 16 become Obstacles in list_obstacle. Codes 20 to 35 become Enemies in list_enemy, and codes 50
 * and 51 become Props in list_props. Code 100 replaces the player and code 110 replaces the door.
 * Any other code adds nothing. The code is passed unchanged as the type argument to Obstacle,
 * Enemy and Props. Because player and door are single fields, a map with several 100 or 110 cells
 * keeps only the last one it creates.
 */
package sr.saveprincess.element_gameView;

import sr.saveprincess.enemy.Enemy;
import sr.saveprincess.player.Player;
import sr.saveprincess.view.GameView;

/**
 * @Description:游戏元素的生产工厂
 */
public class GameViewMapFactory {
	/** 装载地图 */
	public static void createMap(GameView gameView, int weiziX, int weiziY, int type) {
		// The coordinates are passed on as given, and Door treats them as a tile column and row.
		switch (type) {
		case 1:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 2:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 3:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 4:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 5:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 6:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 7:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 8:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 9:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 10:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 15:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 16:
			gameView.list_obstacle
					.add(new Obstacle(gameView, weiziX, weiziY, type));
			break;
		case 20:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 21:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 22:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 23:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 24:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 25:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 26:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 27:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 28:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 29:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 30:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 31:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 32:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 33:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 34:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 35:
			gameView.list_enemy.add(new Enemy(gameView, weiziX, weiziY, type));
			break;
		case 50:
			// Gem props get ids in the order they are loaded, taken from baoshiMax, which is then
			// increased. For example, if baoshiMax is 3, this prop gets id 3 and the counter
			// becomes 4.
			Props pp = new Props(gameView, weiziX, weiziY, type);
			pp.id = gameView.baoshiMax;
			gameView.list_props.add(pp);
			gameView.baoshiMax++;
			break;
		case 51:
			// Props created from code 51 are given no id and do not change baoshiMax.
			gameView.list_props.add(new Props(gameView, weiziX, weiziY, type));
			break;
		case 100:
			// Creates a new Player and drops any player made earlier.
			gameView.player = new Player(gameView, weiziX, weiziY);
			break;
		case 110:
			gameView.door = new Door(gameView, weiziX, weiziY);
			break;
		// An unknown code is dropped without an error, so the map cell stays empty.
		default:
			break;
		}
	}
}
