/*
 * Shows the player as a blue dot on the minimap. Each call to logic rescales the player's world
 * position to the minimap rectangle, and myDraw always draws the dot.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class GameViewUIMapPlayer
{
	public GameViewUIMap gameViewMap;
	public float weizhix, weizhiy;

	public GameViewUIMapPlayer (GameViewUIMap gameViewMap, float weizhix, float weizhiy)
	{
		this.gameViewMap = gameViewMap;
		// The starting point is offset by half the dot's diameter (title); the first logic call
		// replaces it.
		this.weizhix = this.gameViewMap.title / 2.0f + weizhix;
		this.weizhiy = this.gameViewMap.title / 2.0f + weizhiy;
	}

	public void myDraw (Canvas canvas, Paint paint)
	{
		paint.setColor(Color.BLUE);
		canvas.drawCircle(weizhix,
		weizhiy,
		gameViewMap.title / 2.0f,
		paint);
	}

	public void logic ()
	{
		// Takes the player's reference point minus the locator offset, divides it by the world
		// width (columns × TitleW), then scales it to the minimap width and adds the minimap's
		// left edge.
		weizhix =
		(gameViewMap.gameViewUI.gameView.player.weizhiX +
		gameViewMap.gameViewUI.gameView.player.width * gameViewMap.gameViewUI.gameView.player.offsetPointX -
		gameViewMap.gameViewUI.gameView.locator.weizhiX) /
		(gameViewMap.gameViewUI.gameView.map[0].length *
		gameViewMap.gameViewUI.gameView.TitleW) * gameViewMap.width +
		gameViewMap.weizhix;
		// Uses rows and TitleH in the same way, and also subtracts half the dot diameter, which
		// the x formula does not.
		weizhiy =
		(gameViewMap.gameViewUI.gameView.player.weizhiY +
		gameViewMap.gameViewUI.gameView.player.height * gameViewMap.gameViewUI.gameView.player.offsetPointY -
		gameViewMap.gameViewUI.gameView.locator.weizhiY) /
		(gameViewMap.gameViewUI.gameView.map.length *
		gameViewMap.gameViewUI.gameView.TitleH) * gameViewMap.height +
		gameViewMap.weizhiy -
		gameViewMap.title / 2.0f;
	}

}
