/*
 * Keeps an enemy idle while it watches the player, and is where most of its fights start. The
 * constructor re-anchors the enemy onto the stand sprite sheet, keeping its feet and anchor x
 * fixed. Each toNextState call loops the idle frames and turns the enemy toward the player. While
 * the player's action is 0 or 1, it picks moving, attacking or the skill from distance, height and
 * attack readiness. A changed stateIndex is turned into the matching state object.
 */
package sr.saveprincess.enemy;

public class EnemyStateStand extends EnemyState {

    public EnemyStateStand(Enemy enemy) {
        super(enemy);
        this.enemy.stateIndex = 0;
        this.enemy.bmpCurrent = this.enemy.bmpzu_stand;
        this.enemy.frameCount = this.enemy.frameCount_stand;
        this.enemy.bmpIndex = 0;
        // Runs before width, height and offsets are replaced, so the bottom edge and anchor x keep
        // their values across the sprite swap.
        this.enemy.weizhiy = this.enemy.weizhiy + this.enemy.height
                - this.enemy.bmpCurrent.getHeight();
        this.enemy.weizhix = this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX
                - this.enemy.bmpCurrent.getWidth() / this.enemy.frameCount * this.enemy.offsetX_stand;
        this.enemy.offsetPointX = this.enemy.offsetX_stand;
        this.enemy.offsetPointY = this.enemy.offsetY_stand;
        this.enemy.width = this.enemy.bmpCurrent.getWidth()
                / this.enemy.frameCount;
        this.enemy.height = this.enemy.bmpCurrent.getHeight();
    }

    @Override
    public EnemyState toNextState() {
        EnemyState enemyState = this;
        // Idle frames loop, wrapping to 0 after the last.
        if (this.enemy.bmpIndex >= this.enemy.frameCount - 1) {
            this.enemy.bmpIndex = 0;
        } else {
            this.enemy.bmpIndex++;
        }
        // Facing here compares box centres, width / 2, not the offset anchors used for range
        // checks. An enemy at weizhix 100 with width 40 has centre 120; facing 0 with the player's
        // centre at 150, it turns to 1.
        if (this.enemy.faceTo == 0&&this.enemy.weizhix + this.enemy.width / 2
                < this.enemy.gameView.player.weizhiX
                + this.enemy.gameView.player.width / 2) {
            this.enemy.faceTo = 1;
        } else if (this.enemy.faceTo == 1&&this.enemy.weizhix + this.enemy.width / 2
                > this.enemy.gameView.player.weizhiX
                + this.enemy.gameView.player.width / 2) {
            this.enemy.faceTo = 0;
        }


        //判断玩家的状态
        switch (this.enemy.gameView.player.playerAction) {
            case 0:
            case 1:
                // Bosses follow the same rules as in the move state, except that with no vertical
                // overlap they start moving instead of doing nothing.
                if (this.enemy.isBoss){
                    if (this.enemy.weizhiy + this.enemy.height >= this.enemy.gameView.player.weizhiY &&
                            this.enemy.weizhiy <= this.enemy.gameView.player.weizhiY + this.enemy.gameView.player.height) {
                        if (this.enemy.attackRate == this.enemy.attackRateMax) {
                            if (Math.abs((this.enemy.weizhix + this.enemy.width * this.enemy.offsetPointX)
                                    - (this.enemy.gameView.player.weizhiX
                                    + this.enemy.gameView.player.width * this.enemy.gameView.player.offsetPointX)) < this.enemy.distance_gongji) {
                                if (Math.random() > 0.5) {
                                    this.enemy.toAttackState();
                                } else {
                                    this.enemy.toJiNengState();
                                }
                            } else if (Math.abs((this.enemy.weizhix + this.enemy.width * this.enemy.offsetPointX)
                                    - (this.enemy.gameView.player.weizhiX
                                    + this.enemy.gameView.player.width * this.enemy.gameView.player.offsetPointX)) < this.enemy.distance_jineng) {
                                this.enemy.toJiNengState();
                            } else {
                                this.enemy.toMoveState();
                            }
                        } else {
                            if (Math.abs((this.enemy.weizhix + this.enemy.width * this.enemy.offsetPointX)
                                    - (this.enemy.gameView.player.weizhiX
                                    + this.enemy.gameView.player.width * this.enemy.gameView.player.offsetPointX)) > this.enemy.distance_gongji) {
                                this.enemy.toMoveState();
                            } else {
                                this.enemy.toStandState();
                            }
                        }
                    }else{
                        this.enemy.toMoveState();
                    }
                }else{
                    // Ordinary enemies compare bottom edges, not feet lines, by exact equality.
                    // Out of attack range or on another level they start moving. In range they
                    // attack once attackRate equals attackRateMax and otherwise stay put, while
                    // one with isableAtk false moves.
                    if (this.enemy.weizhiy + this.enemy.height == this.enemy.gameView.player.weizhiY
                            + this.enemy.gameView.player.height) {
                        if (Math.abs((this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX)
                                - (this.enemy.gameView.player.weizhiX
                                + this.enemy.gameView.player.width*this.enemy.gameView.player.offsetPointX)) < this.enemy.distance_gongji) {
                            if (this.enemy.isableAtk) {
                                if (this.enemy.stateIndex == 1 || this.enemy.stateIndex == 0) {
                                    if (this.enemy.attackRate == this.enemy.attackRateMax) {
                                        this.enemy.toAttackState();
                                    } else {
                                        this.enemy.toStandState();
                                    }
                                }
                            } else {
                                this.enemy.toMoveState();
                            }
                        } else {
                            this.enemy.toMoveState();
                        }
                    } else {
                        this.enemy.toMoveState();
                    }
                }
                break;
            default:
                break;
        }
        // There is no case 0, so while stateIndex stays 0 this object is returned and the idle
        // loop goes on.
        switch (this.enemy.stateIndex) {
            case 1:
                enemyState = new EnemyStateMove(this.enemy);

                break;
            case 2:
                enemyState = new EnemyStateAttack(this.enemy);

                break;
            case 3:
                enemyState = new EnemyStateHurt(this.enemy);

                break;
            case 4:
                enemyState = new EnemyStateDeath(this.enemy);

                break;
            case 5:
                enemyState = new EnemyStateJiNeng(this.enemy);
                break;
            default:
                break;
        }
        return enemyState;
    }

}
