/*
 * Builds the minimap from GameView's tile grid, with one square per tile and dots for gem tiles, a
 * player tile and a boss tile, placed at the right edge under the shop. The constructor scans the
 * grid once per marker kind. logic moves the player and boss markers, and deleteBaoshi hides a gem
 * by id.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import sr.yszc.MainActivity;

//小地图
public class GameViewUIMap {
    public GameViewUI gameViewUI;
    public int[][] map;
    public float weizhix, weizhiy, width, height, title;
    public List<GameViewUIMapBaoshi> list_baoshi = new ArrayList<GameViewUIMapBaoshi>();// 宝石
    public GameViewUIMapPlayer playerPoint; // 小圆点
    public GameViewUIMapBoss bossPoint; // boss坐标

    public GameViewUIMap(GameViewUI gameViewUI) {
        this.gameViewUI = gameViewUI;
        map = this.gameViewUI.gameView.map;
        // title, the tile size, is a thirtieth of the larger of two spaces: the space right of the
        // pause button, and the space between the shop's bottom and mid-screen. For example, 240
        // px wide by 200 px high gives 8 px.
        width = MainActivity.screenW - this.gameViewUI.zanting.weizhix;
        height = MainActivity.screenH / 2.0F - (this.gameViewUI.shop.weizhiy + this.gameViewUI.shop.height);
        if (width > height) {
            title = width / 30;
        } else {
            title = height / 30;
        }
        // The map's size then follows the grid, so map needs at least one row, and its first row
        // fixes the width.
        width = title * map[0].length;
        height = title * map.length;
        weizhix = MainActivity.screenW - width;
        weizhiy = this.gameViewUI.shop.weizhiy + this.gameViewUI.shop.height;
        int lengthx, lengthy;
        int id = 0;
        // 宝石点
        for (int j = 0; j < map.length; j++) {
            for (int k = 0; k < map[j].length; k++) {
                if (map[j][k] == 50) {
                    lengthx = k;
                    lengthy = j;
                    list_baoshi.add(new GameViewUIMapBaoshi(this, weizhix + lengthx * title,
                            weizhiy + lengthy * title, id));
                    // Ids run 0, 1, 2 and so on in row-major order, and deleteBaoshi matches on
                    // them.
                    id++;
                }
            }
        }
        // 玩家位置
        for (int j = 0; j < map.length; j++) {
            for (int k = 0; k < map[j].length; k++) {
                if (map[j][k] == 100) {
                    lengthx = k;
                    lengthy = j;
                    playerPoint = new GameViewUIMapPlayer(this, weizhix + lengthx * title, weizhiy + lengthy
                            * title);
                    break;
                }
            }
        }
        // boss位置
        for (int j = 0; j < map.length; j++) {
            for (int k = 0; k < map[j].length; k++) {
                // The break leaves only the switch, so scanning continues and the last boss tile
                // in row-major order sets bossPoint.
                switch (map[j][k]) {
                    case 20:
                    case 24:
                    case 28:
                    case 31:
                    case 34:
                        lengthx = k;
                        lengthy = j;
                        bossPoint = new GameViewUIMapBoss(this, weizhix + lengthx * title, weizhiy + lengthy * title);
                        break;
                }
            }
        }
    }

    public void myDraw(Canvas canvas, Paint paint) {
        paint.setColor(Color.BLACK);
        paint.setAlpha(100);
        canvas.drawRect(weizhix, weizhiy, weizhix + width, weizhiy + height, paint);
        for (int i = 0; i < list_baoshi.size(); i++) {
            list_baoshi.get(i).myDraw(canvas, paint);
        }
        if (bossPoint != null) {
            bossPoint.myDraw(canvas, paint);
        }
        // playerPoint has no null check, so the grid needs a tile with value 100.
        playerPoint.myDraw(canvas, paint);
        paint.setAlpha(255);
    }

    public void logic() {
        playerPoint.logic();
        if (bossPoint != null) {
            bossPoint.logic();

        }
    }

    public void deleteBaoshi(int id) {
        for (int i = 0; i < list_baoshi.size(); i++) {
            if (list_baoshi.get(i).id == id) {
                // A collected gem stays in the list and is only hidden, so the other ids and list
                // positions do not shift.
                list_baoshi.get(i).islive = false;
            }
        }
    }
}
