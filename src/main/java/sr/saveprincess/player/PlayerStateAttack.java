/*
 * Runs one player attack, either a normal swing or a heavy strike, as its own animation state. The
 * constructor picks the attack and sets the sprite strip, damage, pivot and sound. It then moves
 * the player so the new strip lines up with the old pose. Each toNextState() call advances one
 * frame; the call that reaches the last frame checks hits against on-screen enemies and breakable
 * obstacles, and the next call hands over to the standing state.
 */
package sr.saveprincess.player;

public class PlayerStateAttack extends PlayerState {
    public PlayerStateAttack(Player player)
    {
        super(player);
        // zhongJiFrequency counts attacks down; when it reaches zero the heavy strike plays and
        // the counter is refilled. So every zhongJiFrequencyMax-th attack is heavy; with a max of
        // 3, the third, sixth and so on.
        this.player.zhongJiFrequency--;
        this.player.playerAction = 3;
        if(this.player.zhongJiFrequency == 0)//做重击动画
        {
            this.player.zhongJiFrequency = this.player.zhongJiFrequencyMax;
            this.player.bmpzu_current = this.player.bmpzu_zhongji;
            this.player.bmpIndex =0;
            this.player.AttackType = 1;
            this.player.atk = this.player.setAtk(this.player.atk_zhongji,this.player.atk_zhongji_fudong);
            this.player.offsetPointX = 0.2970297f;
            this.player.offsetPointY = 34.0f/36.f;//34.0F/36.F
            this.player.frameCount = this.player.frameCount_zhongji;
            this.player.gameView.playSound(8);
        }
        else//做攻击动画
        {
            //切换到攻击图
            this.player.bmpzu_current = this.player.bmpzu_gongji;
            this.player.bmpIndex = 0;
            this.player.AttackType = 0;
            this.player.atk = this.player.setAtk(this.player.atk_normal,this.player.atk_normal_fudong);
            this.player.offsetPointX = 0.2f;//0.2F
            this.player.offsetPointY = 34.0f/36.f;//34.0F/36.F
            this.player.frameCount = this.player.frameCount_gongji;
            this.player.gameView.playSound(7);
        }
        //移动人物坐标，使得与动画开始之前的中心点重合
        this.player.weizhiY = this.player.weizhiY+this.player.height- this.player.bmpzu_current.getHeight()*this.player.offsetPointY;
        // The point 17/39 across the old width is matched to the new frame's pivot at
        // offsetPointX.
        this.player.weizhiX = this.player.weizhiX+this.player.width*17.0f/39.0f- this.player.bmpzu_current.getWidth()/this.player.frameCount*this.player.offsetPointX;
        this.player.width = this.player.bmpzu_current.getWidth()/this.player.frameCount;
        this.player.height = this.player.bmpzu_current.getHeight();
    }
    @Override
    public PlayerState toNextState()
    {
        PlayerState ps = this;
        // Once at the last frame, the attack ends and a standing state is returned.
        if(this.player.bmpIndex >= this.player.frameCount - 1)
        {
            this.player.bmpIndex = this.player.frameCount - 1;
            //切换到站立状态
            ps = new PlayerStateStand(this.player);
        }
        else
        {
            this.player.bmpIndex++;
            // Hits are tested only on the call that moves to the last frame, so each attack
            // strikes at most once.
            if(this.player.bmpIndex == this.player.frameCount-1)
            {
                //进行碰撞检测，看是否攻击到敌人
                for (int i = 0; i < this.player.gameView.list_enemy.size(); i++) {
                    //位置过滤
                    if (this.player.gameView.list_enemy.get(i).isInScreen()) {
                        // An enemy counts as hit when the boxes overlap vertically and the pivots
                        // lie within the player's reach plus a fifth of the enemy width. For
                        // example, width 100 and offsetPointX 0.2 give a reach of 80 pixels plus
                        // that fifth.
                        if (this.player.weizhiY + this.player.height > this.player.gameView.list_enemy.get(i).weizhiy
                                && this.player.weizhiY < this.player.gameView.list_enemy.get(i).weizhiy + this.player.gameView.list_enemy.get(i).height) {
                            if (Math.abs(this.player.gameView.list_enemy.get(i).weizhix + (this.player.gameView.list_enemy.get(i).width * this.player.gameView.list_enemy.get(i).offsetPointX) - (this.player.weizhiX + this.player.width * this.player.offsetPointX)) <=
                                    (this.player.width * (1 - this.player.offsetPointX)+this.player.gameView.list_enemy.get(i).width/5.f)) {
                                //攻击力判定，方向判定
                                switch (player.faceTo) {
                                    // faceTo 0 hits only enemies whose pivot is at or left of the
                                    // player's pivot; faceTo 1 hits only those at or right of it.
                                    case 0:
                                        if (this.player.weizhiX + (this.player.width * this.player.offsetPointX) >= this.player.gameView.list_enemy.get(i).weizhix + (this.player.gameView.list_enemy.get(i).width * this.player.gameView.list_enemy.get(i).offsetPointX))
                                        {
                                            this.player.gameView.list_enemy.get(i).toBeAttacked(this.player.atk,this.player.faceTo,this.player.AttackType);
                                        }
                                        break;
                                    case 1:
                                        if (this.player.weizhiX + (this.player.width * this.player.offsetPointX) <= this.player.gameView.list_enemy.get(i).weizhix + (this.player.gameView.list_enemy.get(i).width * this.player.gameView.list_enemy.get(i).offsetPointX))
                                        {
                                            this.player.gameView.list_enemy.get(i).toBeAttacked(this.player.atk,this.player.faceTo,this.player.AttackType);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
                for (int i = 0; i < this.player.gameView.list_obstacle.size(); i++)
                {
                    // Obstacles must be on screen and breakable, and the player's vertical
                    // midpoint must lie strictly inside them.
                    if (this.player.gameView.list_obstacle.get(i).isInScreen()&&this.player.gameView.list_obstacle.get(i).isableDestroy) {
                        if (this.player.weizhiY + this.player.height /2> this.player.gameView.list_obstacle.get(i).weizhiy
                                && this.player.weizhiY+this.player.height/2 < this.player.gameView.list_obstacle.get(i).weizhiy + this.player.gameView.list_obstacle.get(i).heigth)
                        {
                            // Reach is the same pivot-to-far-edge width, measured to the
                            // obstacle's centre with a strict less-than and without the enemy's
                            // extra fifth.
                            if (Math.abs(this.player.gameView.list_obstacle.get(i).weizhix +  this.player.gameView.list_obstacle.get(i).width/2 - (this.player.weizhiX + this.player.width * this.player.offsetPointX)) <
                                    (this.player.width * (1 - this.player.offsetPointX))) {
                                // Direction is judged on the player's left edge against the
                                // obstacle's left edge, not on pivots.
                                switch (player.faceTo) {
                                    case 0:
                                        if (this.player.weizhiX >= this.player.gameView.list_obstacle.get(i).weizhix)
                                        {
                                            this.player.gameView.list_obstacle.get(i).toBeAttack();
                                        }
                                        break;
                                    case 1:
                                        if (this.player.weizhiX <= this.player.gameView.list_obstacle.get(i).weizhix)
                                        {
                                            this.player.gameView.list_obstacle.get(i).toBeAttack();
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return  ps;
    }
}
