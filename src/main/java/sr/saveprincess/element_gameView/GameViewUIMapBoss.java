/*
 * Shows the boss enemy as a red dot on a minimap. The constructor finds the boss in the game
 * view's enemy list. Each call to logic maps the boss's world position onto the minimap rectangle
 * and copies its alive flag, and myDraw draws the dot only while that flag is set.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import sr.saveprincess.enemy.Enemy;

public class GameViewUIMapBoss
{
	public GameViewUIMap gameViewMap;
	public Enemy boss;
	public float weizhix, weizhiy;
	/**
	 * Starts false, so nothing is drawn until logic has run at least once.
	 */
	public boolean islive;

	public GameViewUIMapBoss (GameViewUIMap gameViewMap, float weizhix, float weizhiy)
	{
		this.gameViewMap = gameViewMap;
		this.weizhix = this.gameViewMap.title / 2.0f + weizhix;
		this.weizhiy = this.gameViewMap.title / 2.0f + weizhiy;

		// The loop keeps overwriting boss, so the last enemy flagged isBoss is the one chosen;
		// logic needs at least one to exist.
		for (int i = 0; i < this.gameViewMap.gameViewUI.gameView.list_enemy.size(); i++)
		{
			if (this.gameViewMap.gameViewUI.gameView.list_enemy.get(i).isBoss)
			{
				boss = this.gameViewMap.gameViewUI.gameView.list_enemy.get(i);
			}
		}
	}

	public void myDraw (Canvas canvas, Paint paint)
	{
		if (islive)
		{
			paint.setColor(Color.RED);
			canvas.drawCircle(weizhix,
			weizhiy,
			gameViewMap.title / 2.0f,
			paint);
		}
	}

	public void logic ()
	{
		// Example: 20 columns of TitleW 32 give a world 640 wide, so a point at 320 with the
		// locator at 0 lands halfway across the minimap width.
		weizhix =
		(boss.weizhix + boss.width * boss.offsetPointX -
		gameViewMap.gameViewUI.gameView.locator.weizhiX) /
		(gameViewMap.gameViewUI.gameView.map[0].length *
		gameViewMap.gameViewUI.gameView.TitleW) * gameViewMap.width +
		gameViewMap.weizhix;
		weizhiy =
		(boss.weizhiy + boss.height * boss.offsetPointY -
		gameViewMap.gameViewUI.gameView.locator.weizhiY) /
		(gameViewMap.gameViewUI.gameView.map.length *
		gameViewMap.gameViewUI.gameView.TitleH) * gameViewMap.height +
		gameViewMap.weizhiy -
		gameViewMap.title / 2.0f;

		islive = boss.islive;
	}

}
