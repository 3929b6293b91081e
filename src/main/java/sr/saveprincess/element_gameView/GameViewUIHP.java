/*
 * Draws the player's HP and MP bars beside the portrait. Each bar is the full image clipped at a
 * right edge that logic derives from the current-to-maximum ratio.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;

// 血条、能量条
public class GameViewUIHP {
    GameViewUI UI;
    GameView gameView;
    public Bitmap bmp_hp, bmp_mp;
    public float weizhix, weizhiy_hp, weizhiy_mp,// 位置
            width, height,// 图片宽高
            lengthHp, startHp, // 进度图（能剪切的长度、起点）
            positionHp, // 截取图片时的终点
            lengthMp, startMp, positionMp; // 能量条的长度、起点、剪切终点

    public GameViewUIHP(GameView gameView, GameViewUI ui) {
        UI = ui;
        this.gameView = gameView;
        bmp_hp = this.gameView.bmp_ui_hp;
        bmp_mp = this.gameView.bmp_ui_mp;
        width = bmp_hp.getWidth();
        height = bmp_hp.getHeight();
        // Positions come from touxiang's fields, so the portrait must exist first; the HP bar ends
        // and the MP bar starts at 1.1/3.6 of the portrait's height.
        weizhix = UI.touxiang.weizhix_touxiang + UI.touxiang.width_touxiang * 5.3F / 7.3F - width / 2;
        weizhiy_hp = UI.touxiang.weizhiy_touxiang + UI.touxiang.height_touxiang * 1.1F / 3.6F - height;
        weizhiy_mp = UI.touxiang.weizhiy_touxiang + UI.touxiang.height_touxiang * 1.1F / 3.6F;
        lengthHp = width;
        startHp = weizhix;
        positionHp = lengthHp;
        lengthMp = width;
        startMp = weizhix;
        positionMp = lengthMp;
    }

    public void myDraw(Canvas canvas, Paint paint) {
        canvas.save();
        canvas.clipRect(weizhix, weizhiy_hp, positionHp, weizhiy_hp + height);
        canvas.drawBitmap(bmp_hp, weizhix, weizhiy_hp, paint);
        canvas.restore();
        canvas.save();
        canvas.clipRect(weizhix, weizhiy_mp, positionMp, weizhiy_mp + height);
        canvas.drawBitmap(bmp_mp, weizhix, weizhiy_mp, paint);
        canvas.restore();
    }

    public void logic() {
        // The clip edge is the start plus the filled share of the bar: half of HPmax with a 120 px
        // bar gives startHp + 60.
        positionHp = startHp + lengthHp * (gameView.player.HP / gameView.player.HPmax);
        positionMp = startMp + lengthMp * (gameView.player.MP / gameView.player.MPmax);
    }
}
