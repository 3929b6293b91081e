/*
 * Base for prop states; toNextState returns the state for the next tick.
 */
package sr.saveprincess.element_gameView;

abstract public class PropsState {
    public Props props;

    public PropsState(Props props) {
        this.props = props;
    }

    abstract public PropsState toNextState();
}
