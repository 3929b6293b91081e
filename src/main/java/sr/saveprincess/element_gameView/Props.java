/*
 * Holds a collectible item animated from a horizontal sprite sheet of equal-width frames. width is
 * the sheet width divided by the frame count, and bmpIndx picks the visible frame. Position is the
 * top-left of one frame, derived from a bottom-centre anchor in both constructors. logic delegates
 * to a PropsState that advances bmpIndx and returns the next state. toBeCollied clears isCollision
 * so the normal state swaps in the collect animation, which ends by setting islive to false.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;

public class Props {
    public static final int TYPE_BAOSHI = 50;
    public static final int TYPE_TIZI = 51;
    public static final int TYPE_GOLD = 52;
    public static final int TYPE_XUEPING_S = 53;
    public static final int TYPE_PURSE = 54;
    public static final int TYPE_LANPING = 56;

    public int type;
    public int bmpIndx;

    public Bitmap bmpzu;
    public Bitmap bmpzu_normla;
    public Bitmap bmpzu_destroy;
    public int frameCount;
    public int frameCount_normal;
    /**
     * Frame count of the collect sheet used by the destroy state.
     */
    public int frameCount_destroy = 8;

    public float weizhix_draw, weizhiy_draw;
    public float weizhix, weizhiy;

    public float width, height;

    public boolean islive = true;
    public boolean isCollision = true;
    public int id = -1;

    GameView gameView;

    public PropsState state;

    /**
     * Centres the prop in tile x and rests it on the bottom of tile y. With TitleW 40, width 20
     * and x = 2, weizhix = 40 * 2.5 - 10 = 90. With TitleH 40, height 30 and y = 1, weizhiy = 80 -
     * 30 = 50.
     */
    public Props(GameView gameView, int x, int y, int type) {
        this.gameView = gameView;
        this.type = type;
        init();
        this.weizhix = this.gameView.TitleW * (x + 0.5f) - width / 2;
        this.weizhiy = this.gameView.TitleH * (y + 1) - height;

        state = new PropsStateNormal(this);
    }

    /**
     * Here (x, y) is the bottom-centre point of the prop.
     */
    public Props(GameView gameView, float x, float y, int type) {
        this.gameView = gameView;
        this.type = type;
        init();
        this.weizhix = x - width / 2;
        this.weizhiy = y - height;

        state = new PropsStateNormal(this);

    }

    /**
     * type must match a case; otherwise bmpzu stays null and getWidth below throws.
     */
    public void init() {
        switch (type) {
            case TYPE_BAOSHI:
                bmpzu_normla = gameView.bmp_daoju_baoshi;
                bmpzu = bmpzu_normla;
                frameCount_normal = 7;
                break;
            case TYPE_TIZI:
                bmpzu_normla = gameView.bmp_daoju_tizi;
                bmpzu = bmpzu_normla;
                frameCount_normal = 8;
                break;
            case TYPE_GOLD:
                bmpzu_normla = gameView.bmp_daoju_jinbi;
                bmpzu = bmpzu_normla;
                frameCount_normal = 9;
                break;
            case TYPE_XUEPING_S:
                bmpzu_normla = gameView.bmp_daoju_xiaoxueping;
                bmpzu = bmpzu_normla;
                frameCount_normal = 7;
                break;
            case TYPE_PURSE:
                bmpzu_normla = gameView.bmp_daoju_qiandai;
                bmpzu = bmpzu_normla;
                frameCount_normal = 8;
                break;
            case TYPE_LANPING:
                bmpzu_normla = gameView.bmp_daoju_lanping;
                bmpzu = bmpzu_normla;
                frameCount_normal = 7;
                break;
        }

        bmpzu_destroy = gameView.bmp_daoju_shouji;

        bmpIndx = 0;

        frameCount = frameCount_normal;

        // getWidth and frameCount are ints, so the division truncates: a 143 px sheet with 7
        // frames gives width 20.
        width = bmpzu.getWidth() / frameCount;
        height = bmpzu.getHeight();
    }

    public void myDraw(Canvas canvas, Paint paint) {
        // Shifts the whole sheet left so frame bmpIndx lands in the clip. With width 20 and
        // bmpIndx 3, the sheet is drawn 60 px left of weizhix.
        weizhix_draw = weizhix - bmpIndx * width;
        weizhiy_draw = weizhiy;

        // save and restore keep the one-frame clip from affecting later drawing.
        canvas.save();
        canvas.clipRect(
            weizhix, weizhiy, weizhix + width, weizhiy + height);
        canvas.drawBitmap(bmpzu, weizhix_draw, weizhiy_draw, paint);
        canvas.restore();
    }

    public void logic() {
        state = state.toNextState();
    }
    
    public void toBeCollied() {
        isCollision = false;
    }

}
