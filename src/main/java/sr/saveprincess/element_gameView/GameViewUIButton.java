/*
 * Implements a skill button with a circular hit area, drawn in the bottom-right corner over a
 * shared background image. The type picks the released and pressed images and the circle within
 * the background. isBeTouch tests a point against that circle and swaps in the pressed image on a
 * hit, while notBeTouch restores the released one. A miss leaves the image unchanged, so the
 * caller must call notBeTouch to release the button.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

//- - - - - - - - - - - - - - - - UI按钮- - - - - - - - -- 	
//拥有按下、没按下两种状态、能绘画、并能判断触屏
public class GameViewUIButton {
    public GameView gameView;
    public Bitmap bmp_jineng, bmp_jineng_true, bmp_jineng_false, bmp_background, //技能图、技能背景
            bmp_jineng_null;// 无技能
    public float weizhix, weizhiy,// 初始位置
            width, height;// 图片宽高
    public float centerX, centerY, // 圆心
            radius; // 半径
    public int type;
    public static final int
            TYPE_GONGJI = 0,
            TYPE_JINENG_01 = 1,
            TYPE_JINENG_02 = 2,
            TYPE_JINENG_03 = 3,
            TYPE_JINENG_04 = 4;

    public GameViewUIButton(GameView gameView, int type) {
        this.gameView = gameView;
        this.type = type;
        // =====================选择按键类型，并记录===================
        switch (this.type) {
            case TYPE_GONGJI:
                // bmp_jineng starts as the released image; a type not listed here leaves all three
                // skill images null.
                bmp_jineng = bmp_jineng_false = this.gameView.bmp_ui_attack_false;
                bmp_jineng_true = this.gameView.bmp_ui_attack_true;
                break;
            case TYPE_JINENG_01:
                bmp_jineng = bmp_jineng_false = this.gameView.bmp_ui_xiaojineng01_false;
                bmp_jineng_true = this.gameView.bmp_ui_xiaojineng01_true;
                break;
            case TYPE_JINENG_02:
                bmp_jineng = bmp_jineng_false = this.gameView.bmp_ui_xiaojineng02_false;
                bmp_jineng_true = this.gameView.bmp_ui_xiaojineng02_true;
                break;
            case TYPE_JINENG_03:
                bmp_jineng = bmp_jineng_false = this.gameView.bmp_ui_xiaojineng03_false;
                bmp_jineng_true = this.gameView.bmp_ui_xiaojineng03_true;
                break;
            case TYPE_JINENG_04:
                bmp_jineng = bmp_jineng_false = this.gameView.bmp_ui_dajineng_false;
                bmp_jineng_true = this.gameView.bmp_ui_dajineng_true;
                break;

            default:
                break;
        }
        bmp_background = this.gameView.bmp_ui_jineng_background;
        width = bmp_background.getWidth();
        height = bmp_background.getHeight();
        // Every button uses the same background size, so all five share one origin in the screen's
        // bottom-right corner and differ only in their hit circles.
        weizhix = MainActivity.screenW - width;
        weizhiy = MainActivity.screenH - height;
        switch (this.type) {
            case TYPE_GONGJI:
                // Centres and radii are fractions of the background size; with a 200 by 210
                // background the attack circle centres at (weizhix+145, weizhiy+150) with radius
                // 80, and each small skill circle has radius 25.
                centerX = weizhix + width * 145 / 200;
                centerY = weizhiy + height * 15 / 21;
                radius = width * 2 / 5;
                break;
            case TYPE_JINENG_01:
                centerX = weizhix + width * 35 / 200;
                centerY = weizhiy + height * 18 / 21;
                radius = width / 8;
                break;
            case TYPE_JINENG_02:
                centerX = weizhix + width * 45 / 200;
                centerY = weizhiy + height * 11 / 21;
                radius = width / 8;
                break;
            case TYPE_JINENG_03:
                centerX = weizhix + width * 95 / 200;
                centerY = weizhiy + height * 6 / 21;
                radius = width / 8;
                break;
            case TYPE_JINENG_04:
                centerX = weizhix + width * 165 / 200;
                centerY = weizhiy + height * 4 / 21;
                radius = width / 8;
                break;
            default:
                break;
        }
    }

    public void myDraw(Canvas canvas, Paint paint) {
        // Only the attack button paints the background, so it must be drawn before the other
        // buttons or it would cover their icons.
        if (this.type == TYPE_GONGJI) { // 画背景
            canvas.drawBitmap(bmp_background, weizhix, weizhiy, paint);
        }
        // 技能图与背景图同位置绘画
        canvas.drawBitmap(bmp_jineng, weizhix, weizhiy, paint);
    }

    public void logic() {
    }

    public boolean isBeTouch(float screenX, float screenY) {
        boolean touch;
        // Comparing squared distances avoids a square root; a point exactly on the circle does not
        // count as a hit.
        if ((screenX - centerX) * (screenX - centerX) + (screenY - centerY) * (screenY - centerY) < radius
                * radius) {
            touch = true;
            beTouch();
        } else {
            touch = false;
        }
        return touch;
    }

    public void beTouch() {
        bmp_jineng = bmp_jineng_true;
    }

    public void notBeTouch() {
        bmp_jineng = bmp_jineng_false;
    }
}
