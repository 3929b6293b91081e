/*
 * Builds the in-game overlay's controls (attack and skill buttons, four direction arrows, gem bar,
 * portrait, pause, shop, HP/MP bars, minimap, ladder, dig and potion buttons) and forwards each
 * frame's draw and logic calls to them. Each part is given the GameView or this UI, and reads
 * screen size from MainActivity. myDraw paints the parts in a fixed order, so later parts cover
 * earlier ones, and logic updates only the parts whose display follows game state.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

//游戏界面的ui，包含按钮、摇杆等的绘画和逻辑
public class GameViewUI {
    public GameView gameView;
    public GameViewUIButton button_jineng_gongji, button_jineng_01, button_jineng_02, button_jineng_03,
            button_jineng_04;
    public GameViewUIDirection dir_up, dir_down, dir_left,
            dir_right;
    public GameViewUIBaoshiTiao baoShiTiao;//进度条
    public GameViewUITouXiang touxiang;
    public GameViewUIZanTing zanting;
    public GameViewUIShop shop;// 商店
    public GameViewUIHP hp;
    public GameViewUIMap map;
    public GameViewUITiZiButton button_tizi;
    public GameViewUIWaDiButton button_wadi;
    public GameViewUIYaoShuiButton hongButton, lanButton;

    /**
     * Construction order matters: hp reads touxiang's position and map reads zanting's and shop's,
     * so those three must be built before hp and map. That is why both receive this UI rather than
     * only the GameView.
     */
    public GameViewUI(GameView gameView) {
        this.gameView = gameView;
        button_jineng_gongji = new GameViewUIButton(this.gameView, GameViewUIButton.TYPE_GONGJI);
        button_jineng_01 = new GameViewUIButton(this.gameView, GameViewUIButton.TYPE_JINENG_01);
        button_jineng_02 = new GameViewUIButton(this.gameView, GameViewUIButton.TYPE_JINENG_02);
        button_jineng_03 = new GameViewUIButton(this.gameView, GameViewUIButton.TYPE_JINENG_03);
        button_jineng_04 = new GameViewUIButton(this.gameView, GameViewUIButton.TYPE_JINENG_04);
        dir_up = new GameViewUIDirection(this.gameView, GameViewUIDirection.DIR_UP);
        dir_down = new GameViewUIDirection(this.gameView, GameViewUIDirection.DIR_DOWN);
        dir_left = new GameViewUIDirection(this.gameView, GameViewUIDirection.DIR_LEFT);
        dir_right = new GameViewUIDirection(this.gameView, GameViewUIDirection.DIR_RIGHT);
        baoShiTiao = new GameViewUIBaoshiTiao(this.gameView);
        touxiang = new GameViewUITouXiang(this.gameView);
        zanting = new GameViewUIZanTing(this.gameView);
        shop = new GameViewUIShop(this.gameView);
        hp = new GameViewUIHP(this.gameView, this);
        map = new GameViewUIMap(this);
        button_tizi = new GameViewUITiZiButton(this.gameView);
        button_wadi = new GameViewUIWaDiButton(this.gameView);

        // 1：红药水，2：蓝药水
        hongButton = new GameViewUIYaoShuiButton(this, GameViewUIYaoShuiButton.TYPE_HONG,
                MainActivity.screenW * 4.0F / 10.0F, MainActivity.screenH);
        lanButton = new GameViewUIYaoShuiButton(this, GameViewUIYaoShuiButton.TYPE_LAN,
                MainActivity.screenW * 5.0F / 10.0F, MainActivity.screenH);
    }

    public void myDraw(Canvas canvas, Paint paint) {

        // The attack button is drawn first because it alone paints the shared skill background
        // that the other skill icons sit on.
        button_jineng_gongji.myDraw(canvas, paint);
        button_jineng_01.myDraw(canvas, paint);
        // Skills 2 to 4 are painted only while the player's matching flag is set; otherwise they
        // are simply skipped.
        if (gameView.player.isJiNeng2AbleUse) {
            button_jineng_02.myDraw(canvas, paint);
        }
        if (gameView.player.isJiNeng3AbleUse) {
            button_jineng_03.myDraw(canvas, paint);
        }
        if (gameView.player.isJiNeng4AbleUse) {
            button_jineng_04.myDraw(canvas, paint);
        }
        button_tizi.myDraw(canvas, paint);
        button_wadi.myDraw(canvas, paint);
        dir_up.myDraw(canvas, paint);
        dir_down.myDraw(canvas, paint);
        dir_left.myDraw(canvas, paint);
        dir_right.myDraw(canvas, paint);

        baoShiTiao.myDraw(canvas, paint);
        touxiang.myDraw(canvas, paint);
        zanting.myDraw(canvas, paint);
        shop.myDraw(canvas, paint);
        hp.myDraw(canvas, paint);
        map.myDraw(canvas, paint);

        hongButton.myDraw(canvas, paint);
        lanButton.myDraw(canvas, paint);
    }

    /**
     * Skill buttons and arrows get no logic call here; their pressed image changes only through
     * isBeTouch and notBeTouch.
     */
    public void logic() {
        baoShiTiao.logic();
        touxiang.logic();
        button_tizi.logic();
        hp.logic();
        map.logic();
        
        lanButton.logic();
        hongButton.logic();
        button_wadi.logic();
    }

}
