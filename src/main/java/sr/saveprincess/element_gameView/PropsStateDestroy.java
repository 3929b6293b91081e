/*
 * Collect animation for a prop: swaps in the shared collect sheet, runs it once, then marks the
 * prop dead.
 */
package sr.saveprincess.element_gameView;

public class PropsStateDestroy extends PropsState {

    public PropsStateDestroy(Props props) {
        super(props);
        this.props.bmpzu = this.props.bmpzu_destroy;
        this.props.bmpIndx = 0;
        this.props.frameCount_normal = 8; //由于只执行这个动画了，所以也放入normal
        this.props.frameCount = this.props.frameCount_destroy;
        // The centre stays put: the old width and height are read before they are overwritten.
        this.props.weizhix += (this.props.width / 2) - this.props.bmpzu.getWidth()
                / this.props.frameCount / 2;
        this.props.weizhiy += (this.props.height / 2) - this.props.bmpzu.getHeight() / 2;
        // Example: for a 20 px wide prop and a 480 px sheet of 8 frames, x moves by 10 - 30 = -20
        // above, and width becomes 60.
        this.props.width = this.props.bmpzu.getWidth() / this.props.frameCount;
        this.props.height = this.props.bmpzu.getHeight();
    }

    @Override
    public PropsState toNextState() {
        // The index runs from 0 to 7 over seven calls, and the eighth call sets islive false.
        if (props.bmpIndx >= props.frameCount - 1) {
            props.bmpIndx = props.frameCount - 1; //这一行应该不需要
            props.islive = false;
        } else {
            props.bmpIndx++;
        }
        return this;
    }

}
