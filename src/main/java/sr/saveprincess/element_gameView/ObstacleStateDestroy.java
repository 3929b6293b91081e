/*
 * Plays the destroy frames once, then marks the obstacle dead while remaining its state.
 */
package sr.saveprincess.element_gameView;

public class ObstacleStateDestroy extends ObstacleState {

    public ObstacleStateDestroy(Obstacle obstacle) {
        super(obstacle);
        // Centres the first destroy frame on the old width: a 40 px obstacle with a 60 px frame
        // moves 10 px left.
        this.obstacle.bmp = this.obstacle.bmpzu_destroy[0];

        this.obstacle.weizhix += (this.obstacle.width / 2) 
                            - this.obstacle.bmp.getWidth() / 2;
    }
    
    @Override
    public ObstacleState toNextState() {
        
        // bmpIndex starts wherever the obstacle left it, which is 0 by default. With 5 frames,
        // calls one to five show frames 0 to 4, and the sixth call sets islive false.
        if (obstacle.bmpIndex >= obstacle.bmpzu_destroy.length) {
            obstacle.bmpIndex = obstacle.bmpzu_destroy.length - 1;
            obstacle.islive = false;
        } else {
            obstacle.bmp = obstacle.bmpzu_destroy[obstacle.bmpIndex];
            obstacle.bmpIndex++;
        }
        return this;
    }

}
