/*
 * Base for obstacle states; toNextState runs each tick and returns the successor state.
 */
package sr.saveprincess.element_gameView;

abstract public class ObstacleState {

    public Obstacle obstacle;
    public ObstacleState(Obstacle obstacle) {
        this.obstacle=obstacle;
    }

    abstract public ObstacleState toNextState();

}
