/*
 * Moves the player along a ladder and decides when climbing ends. The constructor swaps in the
 * climbing strip with its pivot at the bottom centre and keeps the player's feet in place. Each
 * toNextState() call animates and moves only while playerAction is 4, in the direction given by
 * climbto, either shifting the player or scrolling the screen through gameView. isFinished() ends
 * the climb when the next step would leave every collidable ladder. With playerAction 1, the
 * player may step sideways off the ladder into the falling state if no wall blocks that side.
 */
package sr.saveprincess.player;

import sr.saveprincess.element_gameView.Obstacle;
import sr.yszc.MainActivity;

public class PlayerStateClimb extends PlayerState {
    public PlayerStateClimb(Player player)
    {
        super(player);
        this.player.bmpzu_current = this.player.bmpzu_patizi;
        this.player.bmpIndex = 0;
        this.player.offsetPointX = 0.5f;//0.500F
        this.player.offsetPointY = 1.f;
        this.player.frameCount = this.player.frameCount_climb;

        // Uses the old width and height, so it must come before the two lines that replace them.
        // The bottom stays fixed, and the new frame is centred on the point 17/39 across the old
        // one.
        this.player.weizhiY = this.player.weizhiY+this.player.height- this.player.bmpzu_current.getHeight();
        this.player.weizhiX = this.player.weizhiX+this.player.width*17.0f/39.0f- this.player.bmpzu_current.getWidth()/this.player.frameCount/2;
        this.player.width = this.player.bmpzu_current.getWidth()/this.player.frameCount;
        this.player.height = this.player.bmpzu_current.getHeight();
    }
    @Override
    public PlayerState toNextState() {
        PlayerState ps = this;
        // The frame index wraps to zero but advances only while climbing, so the figure holds
        // still on the ladder when idle.
        if(this.player.bmpIndex >= this.player.frameCount - 1) {
            this.player.bmpIndex = 0;
        }
        else
        {
            if(this.player.playerAction == 4)
            {
                this.player.bmpIndex++;
            }
        }
        //爬梯子时的移动
        if(this.player.playerAction == 4) {
            //先判断是否已经结束
            //判断是否继续，是否可以爬
            //再判断屏幕是否进行位置的转移
            switch(this.player.climbto)
            {
                case 0://向上爬
                    // Climbing up stalls while the point at mid width and two thirds down the body
                    // lies inside any non-ladder obstacle; the first such obstacle ends the
                    // search.
                    boolean isover = true;
                    for (int i = 0; i < this.player.gameView.list_obstacle.size(); i++) {
                        if (this.player.gameView.list_obstacle.get(i).type != Obstacle.TYPE_TIZI) {
                            if (this.player.weizhiX + this.player.width / 2 > this.player.gameView.list_obstacle.get(i).weizhix &&
                                    this.player.weizhiX + this.player.width / 2 < this.player.gameView.list_obstacle.get(i).weizhix + this.player.gameView.list_obstacle.get(i).width &&
                                    this.player.weizhiY + this.player.height * 2.f / 3 > this.player.gameView.list_obstacle.get(i).weizhiy &&
                                    this.player.weizhiY + this.player.height * 2.f/3 < this.player.gameView.list_obstacle.get(i).weizhiy + this.player.gameView.list_obstacle.get(i).heigth) {
                                isover = false;
                                break;
                            }
                        }
                    }
                    if (isover) {

                        // The player moves itself while its top is below the line that would
                        // centre it on screen, or when locator.weizhiY is 0 or more. Otherwise the
                        // screen scrolls by downSpeed and the player keeps its place.
                        if (this.player.weizhiY > MainActivity.screenH / 2.0f - this.player.height / 2
                                || this.player.gameView.locator.weizhiY >= 0) {
                            if (isFinished()) {
                                ps = new PlayerStateStand(this.player);
                            } else {
                                this.player.weizhiY -= this.player.downSpeed;
                            }
                        } else {
                            this.player.gameView.screenMoveY(this.player.climbto, this.player.downSpeed);
                            if (isFinished()) {
                                ps = new PlayerStateStand(this.player);
                            }
                        }
                    }
                    break;
                case 1://向下爬
                    // Mirror case for climbing down. The player moves while one more step keeps it
                    // above the centring line, or when the map bottom would already be in view
                    // (locator.weizhiY + mapH - downSpeed <= screenH); otherwise the screen
                    // scrolls.
                    if (this.player.weizhiY + this.player.downSpeed < MainActivity.screenH / 2.0f - this.player.height / 2
                            || this.player.gameView.locator.weizhiY + this.player.gameView.mapH - this.player.downSpeed <= MainActivity.screenH) {
                        if (isFinished()) {
                            ps = new PlayerStateStand(this.player);
                        } else {
                            this.player.weizhiY += this.player.downSpeed;
                        }
                    } else {
                        this.player.gameView.screenMoveY(this.player.climbto, this.player.downSpeed);
                        if (isFinished()) {
                            ps = new PlayerStateStand(this.player);
                        }
                    }
                    break;
            }
        }
        //从梯子上下来
        switch(this.player.playerAction)
        {
            case 1:
                //先检测两边是否有墙能下来
                boolean isableDown = true;
                for (int i = 0; i < this.player.gameView.list_obstacle.size(); i++)
                {
                    // Only on-screen non-ladder obstacles that overlap the player's box, from its
                    // bottom edge up to mid height, can block. faceTo 0 is blocked by one starting
                    // left of the player, faceTo 1 by one starting right of it.
                    if (this.player.gameView.list_obstacle.get(i).isInScreen() && this.player.gameView.list_obstacle.get(i).type!=Obstacle.TYPE_TIZI)
                    {
                        if (this.player.weizhiX + this.player.width >= this.player.gameView.list_obstacle.get(i).weizhix&&
                                this.player.weizhiX <= this.player.gameView.list_obstacle.get(i).weizhix + this.player.gameView.list_obstacle.get(i).width&&
                                this.player.weizhiY + this.player.height >= this.player.gameView.list_obstacle.get(i).weizhiy&&
                                this.player.weizhiY+this.player.height/2 <= this.player.gameView.list_obstacle.get(i).weizhiy+this.player.gameView.list_obstacle.get(i).heigth)
                        {
                            switch(player.faceTo)
                            {
                                case 0:
                                    if (this.player.gameView.list_obstacle.get(i).weizhix < this.player.weizhiX)
                                    {
                                        isableDown = false;
                                    }
                                    break;
                                case 1:
                                    if (this.player.gameView.list_obstacle.get(i).weizhix > this.player.weizhiX)
                                    {
                                        isableDown = false;
                                    }
                                    break;
                            }
                            if (!isableDown) {
                                break;
                            }
                        }
                    }
                }
                // Before falling, the player shifts half a width plus one pixel toward the side it
                // faces: right for faceTo 1, left for faceTo 0.
                if(isableDown == true) {
                    /**可以下来的话，移动切换状态*/
                    switch(this.player.faceTo)
                    {
                        case 1:
                            this.player.weizhiX += this.player.width/2 + 1;
                            break;
                        case 0:
                            this.player.weizhiX -= this.player.width/2 + 1;
                            break;
                    }
                    ps = new PlayerStateDown(this.player);
                }
                break;
        }
        return  ps;
    }
    public boolean isFinished()
    {
        // The test looks one downSpeed step ahead in the climb direction: climbto 1 means down,
        // anything else up.
        float positionY = 0;
        if(this.player.climbto == 1)
        {
            positionY = this.player.weizhiY+this.player.downSpeed;
        }
        else{
            positionY = this.player.weizhiY-this.player.downSpeed;
        }
        boolean isover = true;
        for(int i = 0;i<this.player.gameView.list_obstacle.size();i++) {
            // The climb goes on while the feet at that next position fall inside a ladder's
            // vertical span and the body's centre x lies strictly within its width; only ladders
            // with isCollsion set count. For example, weizhiY 200, height 60 and downSpeed 5 while
            // climbing up test the feet at 255.
            if (this.player.gameView.list_obstacle.get(i).type == Obstacle.TYPE_TIZI) {
                //添加检测是否结束的方法
                if (positionY + this.player.height >= this.player.gameView.list_obstacle.get(i).weizhiy &&
                        positionY + this.player.height <= this.player.gameView.list_obstacle.get(i).weizhiy + this.player.gameView.list_obstacle.get(i).heigth &&
                        this.player.weizhiX + this.player.width / 2  > this.player.gameView.list_obstacle.get(i).weizhix &&
                        this.player.weizhiX + this.player.width / 2  < this.player.gameView.list_obstacle.get(i).weizhix + this.player.gameView.list_obstacle.get(i).width) {
                    //如果不结束，不进入站人状态
                    if(this.player.gameView.list_obstacle.get(i).isCollsion) {
                        isover = false;
                        break;
                    }
                }
            }
        }
        return isover;
    }
}
