/*
 * Plays a one-shot attack animation over an enemy from a horizontal strip of frameCount frames.
 * The constructor anchors it on the enemy's anchor point. logic() steps the frame index and clears
 * islive after the last frame. myDraw clips the canvas to one frame's box, so only the current
 * frame of the shifted strip shows.
 */
package sr.saveprincess.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.enemy.Enemy;

public class PlayerAttackEffect {
    public Player player;
    //坐标
    public float weizhix, weizhiy;
    public float weizhix_draw, weizhiy_draw;//绘制坐标
    public int frameCount = 5;
    public Bitmap bmpzu;
    //动画的中心点
    public float offsetPointX;
    public int bmpIndex;
    //bitmap的宽高
    public float width, height;

    public boolean islive = true;
    //播放速率
    public int freezenTimeMax = 2;
    /**
     * Counts down 2, 1, 0 and then wraps to freezenTimeMax; the frame advances only when it equals
     * the max, so one frame per three logic() calls.
     */
    public int freenzeTime = 2;

    public PlayerAttackEffect(Player player, Enemy enemy)
    {
        this.player = player;
        bmpzu = this.player.gameView.bmpzu_player_jineng4_effect;
        bmpIndex = 0;
        height = bmpzu.getHeight();
        width = bmpzu.getWidth()/frameCount;
        offsetPointX = 0.9677419f;

        weizhix = enemy.weizhix+enemy.width * enemy.offsetPointX - width / 2;
        weizhiy = enemy.weizhiy+enemy.height * enemy.offsetPointY - height * offsetPointX;
    }
    public void myDraw(Canvas canvas, Paint paint)
    {
        // Shifting the strip left by bmpIndex frame widths puts the current frame under the clip
        // rectangle set next.
        weizhix_draw = weizhix-(bmpIndex * width);
        weizhiy_draw = weizhiy;
        canvas.save();
        canvas.clipRect(weizhix, weizhiy, weizhix+width, weizhiy+height);
        canvas.drawBitmap(bmpzu,weizhix_draw,weizhiy_draw,paint);
        canvas.restore();
    }
    public void logic()
    {
        if(freenzeTime == freezenTimeMax)
        {
            if(bmpIndex>=frameCount-1)
            {
                bmpIndex = frameCount-1;
                islive = false;
            }
            else
            {
                bmpIndex++;
            }
        }
        freenzeTime--;
        if(freenzeTime<0)
        {
            freenzeTime = freezenTimeMax;
        }

    }
}
