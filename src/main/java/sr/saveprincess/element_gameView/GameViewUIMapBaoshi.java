/*
 * Marks one gem on the minimap as a red dot that fills its tile and disappears once islive is
 * cleared.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

//小地图上宝石的位置
public class GameViewUIMapBaoshi {
    public GameViewUIMap gameViewMap;
    public float weizhix, weizhiy;
    public int id = -1;
    public boolean islive = true;

    public GameViewUIMapBaoshi(GameViewUIMap gameViewMap, float weizhix, float weizhiy, int id) {
        super();
        this.gameViewMap = gameViewMap;
        // Adding half a tile moves the stored point from the tile's corner to its centre.
        this.weizhix = this.gameViewMap.title / 2 + weizhix;
        this.weizhiy = this.gameViewMap.title / 2 + weizhiy;
        this.id = id;
    }

    public void myDraw(Canvas canvas, Paint paint) {
        if (islive) {
            paint.setColor(Color.RED);
            canvas.drawCircle(weizhix, weizhiy, gameViewMap.title / 2, paint);
        }
    }

    public void logic() {
    }
}
