/*
 * Draws the top-centre gem progress bar and the player's coin count on it. logic turns the gem
 * count into a clip edge and re-splits the coin count into digits; myDraw paints the background,
 * the bar clipped to that edge, then one digit image per digit.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

//- - - - - - - - - - - - - - - - UI宝石进度条及金币数量显示- - - - - - - - - - - - - - - - - -- 	
public class GameViewUIBaoshiTiao {
    public GameView gameView;
    public Bitmap bmp_background, bmp_tiao, // 背景、进度
            bmpzu_jinbi[];
    public float weizhix, weizhiy, // 位置
            width, height, // 背景宽高
            length, // 进度条可以绘画的长度（自身总长度已去除两端）
            startPosition,// 进度条绘画的起点位置
            jianqiedian; // 绘画剪切点
    public int everyNumber[]; // 保存每一个要显示的数
    public float width_shuliang, height_shuliang, // 金币数量图片的宽高
            weizhix_shulinag, weizhiy_shuliang;

    public GameViewUIBaoshiTiao(GameView gameView) {
        this.gameView = gameView;
        bmp_background = this.gameView.bmp_ui_jindutiao_background;
        bmp_tiao = this.gameView.bmp_ui_jindutiao_tiao;
        bmpzu_jinbi = this.gameView.bmp_ui_jinbi_shuzi;

        width = bmp_background.getWidth();
        height = bmp_background.getHeight();
        weizhix = MainActivity.screenW / 2.0F - width / 2;
        weizhiy = 0;
        // Offsets are fractions of the background width; with a 111 px background the fillable
        // length is 76 px, starting 22 px in from its left.
        length = width * 76 / 111;
        startPosition = weizhix + width * 22 / 111;

        width_shuliang = bmpzu_jinbi[0].getWidth();
        height_shuliang = bmpzu_jinbi[0].getHeight();
        weizhix_shulinag = weizhix + width * 46 / 111;
        weizhiy_shuliang = weizhiy + height * 172 / 225 - height_shuliang / 2;
        upData();
    }

    public void myDraw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bmp_background, weizhix, weizhiy, paint);
        // 用剪切画布的方式来画去掉一部分的图
        canvas.save();
        // Only the part of the bar left of jianqiedian shows; before the first logic call
        // jianqiedian is 0, so the clip is empty while weizhix is positive.
        canvas.clipRect(weizhix, weizhiy, jianqiedian, weizhiy + height);
        canvas.drawBitmap(bmp_tiao, weizhix, weizhiy, paint);
        canvas.restore();
        for (int i = 0; i < everyNumber.length; i++) {
            // Each digit value 0 to 9 indexes bmpzu_jinbi, and digits are laid left to right one
            // image width apart.
            canvas.drawBitmap(bmpzu_jinbi[everyNumber[i]], weizhix_shulinag + i * width_shuliang, weizhiy_shuliang, paint);
        }
    }

    public void logic() {
        // The float cast keeps the ratio fractional: 5 of 10 gems with a length of 76 gives
        // startPosition + 38.
        jianqiedian = startPosition + length * ((float) gameView.player.BaoShiCount / gameView.baoshiMax);
        upData();
    }

    public void upData() {
        everyNumber = splitNumer(gameView.player.JinBiCount + "");
    }

    // 把一个数字分隔成每一个数字，放在数组里
    public int[] splitNumer(String number) {
        // Splits by dividing by the largest power of ten: for "305", tem starts at 100 and the
        // digits come out 3, 0, 5.
        int NumberBit = number.length();
        int[] mz = new int[NumberBit];
        int tem = 1;
        for (int i = 0; i < NumberBit - 1; i++) {
            tem *= 10;
        }
        int n = Integer.parseInt(number);
        for (int i = 0; i < NumberBit; i++) {
            mz[i] = n / tem;
            n = n % tem;
            tem = tem / 10;
        }
        return mz;
    }

}
