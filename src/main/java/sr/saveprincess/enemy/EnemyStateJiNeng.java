/*
 * Plays an enemy's skill animation as one state of its state machine. The constructor moves the
 * enemy onto a skill sprite sheet while keeping its feet and anchor point in place, then turns it
 * toward the player. Each toNextState call advances one frame and tests for a hit on the middle
 * frame. After the last frame it returns a stand state.
 */
package sr.saveprincess.enemy;

public class EnemyStateJiNeng extends EnemyState {

    public EnemyStateJiNeng(Enemy enemy) {
        super(enemy);
        this.enemy.stateIndex=5;
        // Type 34 picks one of two skill animations at even odds each time it enters this state;
        // every other type always uses the first.
        if (this.enemy.type==34) {
            if (Math.random()>0.5) {
                this.enemy.bmpCurrent=this.enemy.bmpzu_jineng1;
                this.enemy.frameCount=this.enemy.frameCount_jineng1;
            }else{
                this.enemy.bmpCurrent=this.enemy.bmpzu_jineng2;
                this.enemy.frameCount=this.enemy.frameCount_jineng2;
            }
        }else{
            this.enemy.bmpCurrent=this.enemy.bmpzu_jineng1;
            this.enemy.frameCount=this.enemy.frameCount_jineng1;
        }

        this.enemy.bmpIndex=0;
        // Must run before width, height and the offset point are replaced, because it reads the
        // old values. With weizhiy 100, old height 60 and a new sheet 80 high, weizhiy becomes 80
        // and the bottom stays at 160.
        this.enemy.weizhiy=this.enemy.weizhiy+this.enemy.height-this.enemy.bmpCurrent.getHeight();
        // Frames sit side by side, so one frame is sheet width / frameCount; this keeps the anchor
        // x, weizhix + width*offsetPointX, fixed across the swap.
        this.enemy.weizhix=this.enemy.weizhix+this.enemy.width*this.enemy.offsetPointX-this.enemy.bmpCurrent.getWidth()/this.enemy.frameCount*this.enemy.offsetX_jineng;
        this.enemy.offsetPointX=this.enemy.offsetX_jineng;
        this.enemy.offsetPointY=this.enemy.offsetY_jineng;
        this.enemy.width=this.enemy.bmpCurrent.getWidth()/this.enemy.frameCount;
        this.enemy.height=this.enemy.bmpCurrent.getHeight();


        if (this.enemy.faceTo == 0&&this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX
                < this.enemy.gameView.player.weizhiX
                + this.enemy.gameView.player.width*this.enemy.gameView.player.offsetPointX) {
            this.enemy.faceTo = 1;
        } else if (this.enemy.faceTo == 1&&this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX
                > this.enemy.gameView.player.weizhiX
                + this.enemy.gameView.player.width*this.enemy.gameView.player.offsetPointX) {
            this.enemy.faceTo = 0;
        }
    }

    @Override
    public EnemyState toNextState() {
        EnemyState enemyState = this;
        // Held at 0 for the whole skill, so the attackRateMax checks in the stand and move states
        // fail right after it.
        this.enemy.attackRate = 0;
        if (this.enemy.bmpIndex >= this.enemy.frameCount - 1) {
            this.enemy.bmpIndex = this.enemy.frameCount - 1;
            this.enemy.toStandState();
        } else {
            this.enemy.bmpIndex++;
        }
        // Damage is tested on one frame only, frame 4 of 8. It needs the two boxes to overlap
        // vertically, the anchor distance to be within distance_jineng, and the player to be on
        // the faced side or level with the anchor.
        if (this.enemy.bmpIndex==this.enemy.frameCount/2) {
            if (this.enemy.weizhiy+this.enemy.height>=this.enemy.gameView.player.weizhiY&&
                    this.enemy.weizhiy<=this.enemy.gameView.player.weizhiY+this.enemy.gameView.player.height) {
                if (Math.abs((this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX)
                                - (this.enemy.gameView.player.weizhiX
                                + this.enemy.gameView.player.width*this.enemy.gameView.player.offsetPointX)) <=
                        this.enemy.distance_jineng) {
                    switch (this.enemy.faceTo) {
                        case 0:
                            if (this.enemy.gameView.player.weizhiX + this.enemy.gameView.player.width*this.enemy.gameView.player.offsetPointX <= this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX) {
                                this.enemy.gameView.player.toBeAttacked(this.enemy.atk,this.enemy.faceTo);
                            }
                            break;
                        case 1:
                            if (this.enemy.gameView.player.weizhiX + this.enemy.gameView.player.width*this.enemy.gameView.player.offsetPointX >= this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX) {
                                this.enemy.gameView.player.toBeAttacked(this.enemy.atk,this.enemy.faceTo);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Only index 0 yields a new state; any other value returns this object and the skill keeps
        // playing.
        switch (this.enemy.stateIndex) {
            case 0:
                enemyState = new EnemyStateStand(this.enemy);

                break;

            default:
                break;
        }
        return enemyState;
    }

}
