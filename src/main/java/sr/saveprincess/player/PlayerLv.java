/*
 * Draws the player's level as an "lv" label followed by digit bitmaps above the player's standing
 * sprite. The ten digit images are decoded once in the constructor. logic() only moves the label
 * and digits to the player's current position. The digits are recomputed only in upDataLv(), so it
 * must be called after player.lv changes.
 */
package sr.saveprincess.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.yszc.R;

/**显示人物等级*/
public class PlayerLv {
    public Player player;
    /**
     * Indexed by digit value, so everyNumber entries 0 to 9 pick the matching bitmap.
     */
    public int[] int_shuzi = {R.drawable.lv0,R.drawable.lv1,R.drawable.lv2,
            R.drawable.lv3,R.drawable.lv4,R.drawable.lv5,R.drawable.lv6,
            R.drawable.lv7,R.drawable.lv8,R.drawable.lv9};
    public Bitmap[] bmp_shuzi = new Bitmap[int_shuzi.length];
    public float weizhix_shuzi,weizhiy_shuzi;
    public float width_shuzi,height_shuzi;
    public int[] everyNumber;

    //lv资源
    public Bitmap bmp_lv;
    public float weizhix_lv,weizhiy_lv;
    public float width_lv,height_lv;

    public PlayerLv(Player player)
    {
        this.player = player;
        this.bmp_lv = this.player.gameView.bmp_playerlv_lv;
        for(int i = 0;i<int_shuzi.length;i++)
        {
            bmp_shuzi[i] = BitmapFactory.decodeResource(this.player.gameView.mainSurfaceView.getResources(),int_shuzi[i]);
        }
        //对图片赋初值
        width_lv = bmp_lv.getWidth();
        height_lv = bmp_lv.getHeight();
        width_shuzi = bmp_shuzi[0].getWidth();
        height_shuzi = bmp_shuzi[0].getHeight();

        //对位置赋初值
        setPosition();
        //更新等级显示
        upDataLv();
    }
    public void myDraw(Canvas canvas,Paint paint)
    {
        canvas.drawBitmap(bmp_lv,weizhix_lv,weizhiy_lv,paint);
        for(int i = 0;i<everyNumber.length;i++)
        {
            canvas.drawBitmap(bmp_shuzi[everyNumber[i]],weizhix_shuzi+i*width_shuzi,weizhiy_shuzi,paint);
        }
    }
    public void logic()
    {
        setPosition();
    }
    public void setPosition()
    {
        // Both rows share one top edge. It is the player's anchor y, raised by the standing
        // sprite's height and then by the label height, so the label sits just above a standing
        // figure even while another animation is shown.
        weizhiy_lv = weizhiy_shuzi = this.player.weizhiY+this.player.height*this.player.offsetPointY-this.player.bmpzu_stand.getHeight()-this.height_lv;
        // The label ends at the player's anchor x and the digits start right after it.
        weizhix_lv = this.player.weizhiX+this.player.width*this.player.offsetPointX-this.width_lv;
        weizhix_shuzi = weizhix_lv+width_lv;
    }
    public void upDataLv()
    {
        everyNumber = splitNumer(this.player.lv+"");
    }
    public int[] splitNumer(String str)//将数字字符串拆分为每一位
    {
        int[] thisInt;
        int i = 0;
        int strLength = str.length();
        int chaifenshu = 1;
        int tem_int;
        thisInt = new int[strLength];
        for( i= 0;i<strLength-1;i++)//计算最高位的除数
        {
            chaifenshu*=10;
        }
        tem_int = Integer.parseInt(str);
        for(i = 0;i<strLength;i++)
        {
            thisInt[i] = tem_int/chaifenshu;
            tem_int = tem_int%chaifenshu;
            chaifenshu/=10;
        }
        return thisInt;
    }
}
