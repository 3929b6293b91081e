/*
 * Walks an enemy along platforms and decides when it should stand, attack or use its skill. The
 * constructor re-anchors the enemy onto the move sprite sheet, keeping its feet and anchor x
 * fixed. Each toNextState call loops the animation, snaps the enemy onto ground just below it,
 * steps it by moveSpeed, and turns it at walls and platform edges. It then compares its position
 * with the player and returns a new state object when stateIndex names another state, otherwise
 * this one.
 */
package sr.saveprincess.enemy;

import sr.saveprincess.element_gameView.Obstacle;

public class EnemyStateMove extends EnemyState {

    public EnemyStateMove(Enemy enemy) {
        super(enemy);
        this.enemy.stateIndex = 1;
        this.enemy.bmpCurrent = this.enemy.bmpzu_move;
        this.enemy.frameCount = this.enemy.frameCount_move;
        this.enemy.bmpIndex = 0;
        // Reads the old height before it is replaced below, so the bottom edge stays where it was
        // when the taller or shorter move sheet is swapped in.
        this.enemy.weizhiy = this.enemy.weizhiy + this.enemy.height
                - this.enemy.bmpCurrent.getHeight();
        // Keeps the anchor x, weizhix + width*offsetPointX, unchanged while switching to the move
        // frame width and offsetX_move.
        this.enemy.weizhix = this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX
                - this.enemy.bmpCurrent.getWidth() / this.enemy.frameCount * this.enemy.offsetX_move;
        this.enemy.offsetPointX = this.enemy.offsetX_move;
        this.enemy.offsetPointY = this.enemy.offsetY_move;
        this.enemy.width = this.enemy.bmpCurrent.getWidth()
                / this.enemy.frameCount;
        this.enemy.height = this.enemy.bmpCurrent.getHeight();
    }

    @Override
    public EnemyState toNextState() {
        EnemyState enemyState = this;
        // Walking loops: after the last frame the index wraps to 0.
        if (this.enemy.bmpIndex >= this.enemy.frameCount - 1) {
            this.enemy.bmpIndex = 0;
        } else {
            this.enemy.bmpIndex++;
        }

        // The probe sits 10 units lower, so ground up to 10 below the feet is still found. With
        // offsetPointY 1 and an obstacle top at 300, feet at 295 give a probe of 305, which is at
        // least 300, so weizhiy is set to put the feet exactly at 300. The second test uses the
        // body midpoint, so an obstacle whose bottom lies above the enemy's middle is not taken as
        // ground. The first match wins.
        float jcy = this.enemy.weizhiy + 10;
        // 判断地面的碰撞
        for (int i = 0; i < this.enemy.gameView.list_obstacle.size(); i++) {
            if (this.enemy.gameView.list_obstacle.get(i).type != Obstacle.TYPE_TIZI
                    && this.enemy.gameView.list_obstacle.get(i).isCollsion) {
                if (this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX >= this.enemy.gameView.list_obstacle
                        .get(i).weizhix
                        && this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX <= this.enemy.gameView.list_obstacle
                        .get(i).weizhix
                        + this.enemy.gameView.list_obstacle.get(i).width
                        && jcy + this.enemy.height*this.enemy.offsetPointY >= this.enemy.gameView.list_obstacle
                        .get(i).weizhiy
                        && jcy + this.enemy.height / 2 <= this.enemy.gameView.list_obstacle
                        .get(i).weizhiy
                        + this.enemy.gameView.list_obstacle.get(i).heigth) {
                    this.enemy.weizhiy = this.enemy.gameView.list_obstacle
                            .get(i).weizhiy - this.enemy.height*this.enemy.offsetPointY;
                    break;
                }
            }
        }

        // 向左右两边移动
        if (this.enemy.faceTo == 0) {
            // faceTo 0 subtracts moveSpeed from x and 1 adds it. The step comes before the wall
            // and edge checks, so they test where the enemy has just arrived.
            this.enemy.weizhix -= this.enemy.moveSpeed;
        } else if (this.enemy.faceTo == 1) {
            this.enemy.weizhix += this.enemy.moveSpeed;
        }

        // 判断是否与阻碍物相撞
        for (int i = 0; i < this.enemy.gameView.list_obstacle.size(); i++) {
            if (this.enemy.gameView.list_obstacle.get(i).type != Obstacle.TYPE_TIZI
                    && this.enemy.gameView.list_obstacle.get(i).isCollsion) {
                // The wall test uses the anchor x at three quarters of the way down the body, not
                // the feet line that the ground snap uses. A hit undoes this tick's step and
                // reverses faceTo, so the enemy walks away on the next call.
                if (this.enemy.weizhiy + this.enemy.height*3 / 4 >= this.enemy.gameView.list_obstacle
                        .get(i).weizhiy
                        && this.enemy.weizhiy + this.enemy.height*3 / 4 <= this.enemy.gameView.list_obstacle
                        .get(i).weizhiy
                        + this.enemy.gameView.list_obstacle.get(i).heigth
                        && this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX >= this.enemy.gameView.list_obstacle
                        .get(i).weizhix
                        && this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX <= this.enemy.gameView.list_obstacle
                        .get(i).weizhix
                        + this.enemy.gameView.list_obstacle.get(i).width) {
                    if (this.enemy.faceTo == 0) {
                        this.enemy.weizhix += this.enemy.moveSpeed;
                        this.enemy.faceTo = 1;
                    } else if (this.enemy.faceTo == 1) {
                        this.enemy.weizhix -= this.enemy.moveSpeed;
                        this.enemy.faceTo = 0;
                    }
                }
            }
        }

        // 判断敌人是否站在平台上
        boolean standPlatform = false;
        // This is the edge check. Facing 0 tests the left edge weizhix; facing 1 tests the right
        // edge weizhix+width. Each is tested against obstacles whose vertical range holds the feet
        // line; ladders (15) and lava (16) are no support. With no such support the enemy turns
        // around.
        if (this.enemy.faceTo == 0) {
            for (int i = 0; i < this.enemy.gameView.list_obstacle.size(); i++) {
                if (this.enemy.gameView.list_obstacle.get(i).type != Obstacle.TYPE_TIZI
                        && this.enemy.gameView.list_obstacle.get(i).type != Obstacle.TYPE_rongyan) {
                    if (this.enemy.weizhiy + this.enemy.height*this.enemy.offsetPointY >= this.enemy.gameView.list_obstacle
                            .get(i).weizhiy
                            && this.enemy.weizhiy + this.enemy.height*this.enemy.offsetPointY < this.enemy.gameView.list_obstacle
                            .get(i).weizhiy
                            + this.enemy.gameView.list_obstacle.get(i).heigth
                            && this.enemy.weizhix >= this.enemy.gameView.list_obstacle
                            .get(i).weizhix
                            && this.enemy.weizhix <= this.enemy.gameView.list_obstacle
                            .get(i).weizhix
                            + this.enemy.gameView.list_obstacle.get(i).width) {
                        standPlatform = true;
                        break;
                    }
                }
            }
        } else if (this.enemy.faceTo == 1) {
            for (int i = 0; i < this.enemy.gameView.list_obstacle.size(); i++) {
                if (this.enemy.gameView.list_obstacle.get(i).type != Obstacle.TYPE_TIZI
                        && this.enemy.gameView.list_obstacle.get(i).type != Obstacle.TYPE_rongyan) {
                    if (this.enemy.weizhiy + this.enemy.height*this.enemy.offsetPointY >= this.enemy.gameView.list_obstacle
                            .get(i).weizhiy
                            && this.enemy.weizhiy + this.enemy.height*this.enemy.offsetPointY < this.enemy.gameView.list_obstacle
                            .get(i).weizhiy
                            + this.enemy.gameView.list_obstacle.get(i).heigth
                            && this.enemy.weizhix + this.enemy.width >= this.enemy.gameView.list_obstacle
                            .get(i).weizhix
                            && this.enemy.weizhix + this.enemy.width <= this.enemy.gameView.list_obstacle
                            .get(i).weizhix
                            + this.enemy.gameView.list_obstacle.get(i).width) {
                        standPlatform = true;
                        break;
                    }
                }
            }
        }
        // Turning only flips faceTo; the step already taken this tick stays, and the enemy heads
        // back from the edge on the next call.
        if (!standPlatform) {
            if (this.enemy.faceTo == 0) {
                this.enemy.faceTo = 1;
            } else if (this.enemy.faceTo == 1) {
                this.enemy.faceTo = 0;
            }
        }

        //判断玩家和敌人之间的距离
        if(this.enemy.isBoss){
            // Bosses act only when the two boxes overlap vertically; otherwise the enemy just
            // keeps walking. With attackRate at attackRateMax, inside distance_gongji it picks
            // attack or skill at even odds, inside distance_jineng it uses the skill, and farther
            // out it moves. Before that point it moves when farther than distance_gongji and
            // stands when closer.
            if (this.enemy.weizhiy+this.enemy.height>=this.enemy.gameView.player.weizhiY&&
                    this.enemy.weizhiy<=this.enemy.gameView.player.weizhiY+this.enemy.gameView.player.height){
                if (this.enemy.attackRate==this.enemy.attackRateMax){
                    if (Math.abs((this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX)
                            - (this.enemy.gameView.player.weizhiX
                            + this.enemy.gameView.player.width*this.enemy.gameView.player.offsetPointX)) < this.enemy.distance_gongji){
                        if (Math.random()>0.5){
                            this.enemy.toAttackState();
                        }else{
                            this.enemy.toJiNengState();
                        }
                    }else if (Math.abs((this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX)
                            - (this.enemy.gameView.player.weizhiX
                            + this.enemy.gameView.player.width*this.enemy.gameView.player.offsetPointX)) < this.enemy.distance_jineng) {
                        this.enemy.toJiNengState();
                    }else{
                        this.enemy.toMoveState();
                    }
                }else{
                    if (Math.abs((this.enemy.weizhix + this.enemy.width*this.enemy.offsetPointX)
                            - (this.enemy.gameView.player.weizhiX
                            + this.enemy.gameView.player.width*this.enemy.gameView.player.offsetPointX)) > this.enemy.distance_gongji){
                        this.enemy.toMoveState();
                    }else{
                        this.enemy.toStandState();
                    }
                }
            }
        }else {
            // Ordinary enemies need their feet line to equal the player's by exact float
            // comparison. Inside distance_gongji, an enemy with isableAtk attacks once attackRate
            // has reached attackRateMax and stands otherwise, while one without it keeps moving.
            // Out of range nothing changes.
            if (this.enemy.weizhiy + this.enemy.height*this.enemy.offsetPointY == this.enemy.gameView.player.weizhiY
                    + this.enemy.gameView.player.height*this.enemy.gameView.player.offsetPointY) {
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
                }
            }
        }

        // Maps the stateIndex left by the calls above to a new state object. There is no case 1,
        // so while the index stays 1 this object is returned and keeps its frame index. Indexes 3
        // and 4 are never set in this method but are still honoured if the index holds them.
        switch (this.enemy.stateIndex) {
            case 0:
                enemyState = new EnemyStateStand(this.enemy);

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
