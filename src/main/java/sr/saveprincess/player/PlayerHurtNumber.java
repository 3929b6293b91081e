/*
 * Shows the damage the player took as a row of digit bitmaps rising from the player's head. The
 * constructor splits the amount into digits and places the row. logic() lifts it by a halving
 * speed and clears islive after five calls.
 */
package sr.saveprincess.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**玩家受伤时滴数字
 */
public class PlayerHurtNumber {
    public Player player;

    public float weizhix,weizhiy;
    public Bitmap[] bmp_shanghai;
    public float width,height;

    //以下是个位，十位，百位的bmp + 扩展
    public Bitmap bmp_ge,bmp_shi;
    //是否存活
    public boolean islive = true;
    //游戏中一些数值：生命周期，移动速度
    public int lifeSpan;//帧
    public float speed;//像素
    //攻击力
    public int atk;
    //把伤害的数字切割成每位数
    public int[] everyNumber;
    //构造函数
    public PlayerHurtNumber(Player player, //所属者
                            int atk //攻击力
    )
    {
        this.player = player;
        this.bmp_shanghai = this.player.gameView.bmp_player_hurt_number;
        width = bmp_shanghai[0].getWidth();
        height = bmp_shanghai[0].getHeight();
        //创建在上
        weizhix = this.player.weizhiX+this.player.width*this.player.offsetPointX - width/2;
        weizhiy = this.player.weizhiY;//对齐头部底部
        speed = this.player.gameView.TitleW*0.3f;
        //生命周期多久
        lifeSpan = 5;
        // After the split below, weizhix moves left by the digit count minus half a width, on top
        // of the half width already taken, so the row always ends at the player's anchor x; three
        // digits start three widths left of it.
        this.atk = atk;
        //拆分为个位百位
        everyNumber = splitNumer(this.atk+"");
        //坐标偏移
        weizhix-=width*(everyNumber.length-0.5f);

    }
    //绘图
    public void myDraw(Canvas canvas, Paint mPaint)
    {
        for(int i = 0;i<everyNumber.length;i++)
        {
            canvas.drawBitmap(bmp_shanghai[everyNumber[i]],weizhix+i*width,weizhiy,mPaint);
        }
    }
    //逻辑
    public void logic()
    {
        weizhiy -= speed;
        // Halving speed means the total rise over five ticks is 1.9375 times the starting speed.
        speed *= 0.5f;
        lifeSpan--;
        if(lifeSpan <= 0)
        {
            islive = false;
        }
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
            // Digits come out most significant first: "305" gives divisor 100, then 3, 0, 5. atk
            // must not be negative, or the minus sign yields a negative bitmap index.
            thisInt[i] = tem_int/chaifenshu;
            tem_int = tem_int%chaifenshu;
            chaifenshu/=10;
        }
        return thisInt;
    }
}
