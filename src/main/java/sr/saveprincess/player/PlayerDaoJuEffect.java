/*
 * Shows a short seven-frame effect that follows the player when an item restores mana, restores
 * health or raises the level. The constructor picks the strip by type and anchors it on the
 * player. Each logic() call steps the frame on a timer and re-anchors the effect, so it moves with
 * the player. myDraw shows one frame through a clip rectangle, and islive turns false once the
 * last frame has been reached, so the owner can remove it.
 */
package sr.saveprincess.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.yszc.R;

/**玩家使用道具时的效果：加蓝，加血，升级*/
public class PlayerDaoJuEffect {
    public static final  int TYPE_MP = 1;//蓝
    public static final  int TYPE_HP = 2;
    public static final  int TYPE_UP = 3;

    //绘图相关
    public int type;
    public int bmpIndex = 0;
    public int frameNumber = 7;
    public float weizhix,weizhiy;
    public float weizhix_draw,weizhiy_draw;
    public float width,height;
    public float offsetPointx = 0.5f,offsetPointy =0.85542166f;
    public Bitmap bmp;

    //播放速度
    public int playSpeed = 2,playSpeedMax = 2;
    //是否存活
    public boolean islive = true;
    public Player player;
    /**传入player和类型*/
    public PlayerDaoJuEffect(Player player,int type)
    {
        this.player  = player;
        this.type = type;
        // type must be one of the three constants; any other value leaves bmp null and the width
        // read below throws.
        switch (this.type)
        {
            case TYPE_MP:
                bmp = BitmapFactory.decodeResource(this.player.gameView.mainSurfaceView.getResources(),R.drawable.player_jialan);
                break;
            case TYPE_HP:
                bmp = BitmapFactory.decodeResource(this.player.gameView.mainSurfaceView.getResources(),R.drawable.player_jiahong);
                break;
            case TYPE_UP:
                bmp = BitmapFactory.decodeResource(this.player.gameView.mainSurfaceView.getResources(),R.drawable.player_shengji);
                break;
        }
        width = bmp.getWidth()/frameNumber;
        height = bmp.getHeight();
        // The effect's centre is placed on the player's anchor. With player width 80 and
        // offsetPointX 0.5, that is weizhiX+40 minus half the effect width.
        weizhix = this.player.weizhiX+this.player.width*this.player.offsetPointX-width*offsetPointx;
        weizhiy = this.player.weizhiY+this.player.height*this.player.offsetPointY-height*offsetPointy;
    }
    public void myDraw(Canvas canvas, Paint paint)
    {
        weizhix_draw = weizhix-(bmpIndex * width);
        weizhiy_draw = weizhiy;
        canvas.save();
        canvas.clipRect(weizhix, weizhiy, weizhix+width, weizhiy+height);
        canvas.drawBitmap(bmp,weizhix_draw,weizhiy_draw,paint);
        canvas.restore();
    }
    public void logic()
    {
        // playSpeed starts at the max, so the first call advances at once; it then counts 0, 1, 2,
        // giving one frame every third call.
        if(playSpeed >= playSpeedMax)
        {
            if(bmpIndex>= frameNumber -1)
            {
                bmpIndex =  frameNumber -1;
                islive = false;
            }
            else
            {
                bmpIndex++;
            }
            playSpeed = 0;
        }
        else
        {
            playSpeed++;
        }
        // Re-anchored every tick so the effect stays on the moving player.
        weizhix = player.weizhiX+player.width*player.offsetPointX-width*offsetPointx;
        weizhiy = player.weizhiY+player.height*player.offsetPointY-height*offsetPointy;
    }
}
