/*
 * Default obstacle state: loops the lava frames and hands over to ObstacleStateDestroy when a
 * destroyable obstacle loses collision.
 */
package sr.saveprincess.element_gameView;

public class ObstacleStateNormal extends ObstacleState {

    public ObstacleStateNormal(Obstacle obstacle) {
        super(obstacle);
    }

    @Override
    public ObstacleState toNextState() {
        ObstacleState state_next = this;

        //熔岩动画
        if(obstacle.type==Obstacle.TYPE_rongyan){
            // Reaching the end resets the index without drawing a frame, so the last frame of a
            // 4-frame set stays up for two ticks before frame 0 returns.
            if(obstacle.bmpRongyanIndex>=obstacle.bmp_rongyan.length){
                obstacle.bmpRongyanIndex = 0;
            }else{
                obstacle.bmp = obstacle.bmp_rongyan[obstacle.bmpRongyanIndex];
                obstacle.bmpRongyanIndex++;
            }
        }

        if (obstacle.isCollsion == false && obstacle.isableDestroy) {
            state_next = new ObstacleStateDestroy(obstacle);
        }

        return state_next;
    }

}
