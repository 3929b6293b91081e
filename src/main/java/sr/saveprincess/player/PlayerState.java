/*
 * Base of the player's state machine; toNextState returns this or a replacement state.
 */
package sr.saveprincess.player;

/**状态机设计*/
public abstract class PlayerState {
    public Player player;
    public PlayerState(Player player)
    {
        this.player = player;
    }
    public abstract PlayerState toNextState();
}
