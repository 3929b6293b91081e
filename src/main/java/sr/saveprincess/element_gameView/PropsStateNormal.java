/*
 * Idle prop state: loops the frames, keeps the prop resting on a solid obstacle just below it, and
 * switches to PropsStateDestroy once the prop has been collected.
 */
package sr.saveprincess.element_gameView;

public class PropsStateNormal extends PropsState {

    public PropsStateNormal(Props props) {
        super(props);
        // Resets sheet, frame count and size from the normal values, so size always matches the
        // sheet in use.
        this.props.frameCount = this.props.frameCount_normal;
        this.props.bmpzu = this.props.bmpzu_normla;

        this.props.width = this.props.bmpzu.getWidth() / this.props.frameCount;
        this.props.height = this.props.bmpzu.getHeight();
    }

    @Override
    public PropsState toNextState() {
        PropsState state_next = this;

        // With 7 frames the index runs 0 to 6, then wraps back to 0.
        if (props.bmpIndx >= props.frameCount - 1) {
            props.bmpIndx = 0;
        } else {
            props.bmpIndx++;
        }

        // 道具下方10像素内有障碍物时，贴合到障碍物顶部
        float y = props.weizhiy + 10;
        // Obstacles that have lost collision and ladder obstacles are skipped, and the first match
        // wins.
        for (int i = 0; i < props.gameView.list_obstacle.size(); i++) {
            if (props.gameView.list_obstacle.get(i).isCollsion == false) {
                continue;
            }
            if (props.gameView.list_obstacle.get(i).type == Obstacle.TYPE_TIZI) {
                continue;
            }
            // The test uses the prop's horizontal centre. Example: a prop at y 100 that is 30 px
            // tall probes a bottom of 140. An obstacle spanning 135 to 175 contains that point, so
            // y becomes 135 - 30 = 105. A prop already resting on the top probes inside the
            // obstacle and stays where it is.
            if (props.weizhix + props.width / 2 >= props.gameView.list_obstacle.get(i).weizhix
                    && props.weizhix
                            + props.width
                                    / 2 <= props.gameView.list_obstacle.get(i).weizhix
                                            + props.gameView.list_obstacle.get(i).width) {
                if (y + props.height >= props.gameView.list_obstacle.get(i).weizhiy
                        && y + props.height <= props.gameView.list_obstacle.get(i).weizhiy
                                + props.gameView.list_obstacle.get(i).heigth) {
                    props.weizhiy = props.gameView.list_obstacle.get(i).weizhiy - props.height;
                    break;
                }
            }
        }

        //判断动画，播放，销毁
        if (props.isCollision == false) {
            // bmpIndx was already advanced this tick, and the destroy constructor resets it to 0.
            state_next = new PropsStateDestroy(props);
        }

        return state_next;
    }

}
