/*
 * Spawns one enemy of the given type at a fixed position after a delay: logic() counts time down
 * once per call and, on the 401st call, adds an Enemy to gameView.list_enemy; islive then blocks
 * any further spawn.
 */
package sr.saveprincess.element_gameView;

import sr.saveprincess.enemy.Enemy;
import sr.saveprincess.view.GameView;

/**
 * 游戏中关于计时刷怪的类
 */

public class GameViewRefreshTimer {
    public float weizhix, weizhiy;
    public int time = 400;
    public boolean islive = true;
    public int type;
    public GameView gameView;

    public GameViewRefreshTimer(GameView gameView, float weizhix, float weizhiy, int type) {
        this.weizhix = weizhix;
        this.weizhiy = weizhiy;
        this.type = type;
        this.gameView = gameView;
    }

    public void logic() {
        time--;
        if (time < 0 && islive) {
            addNpc();
            islive = false;
        }
    }

    public void addNpc() {
        Enemy enemy = new Enemy(gameView, weizhix, weizhiy, type);
        gameView.list_enemy.add(enemy);
    }
}
