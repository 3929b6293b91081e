/*
 * Enemy state base: toNextState runs one step and returns the next state.
 */
package sr.saveprincess.enemy;

public abstract class EnemyState {
	public Enemy enemy;
	
	public EnemyState(Enemy enemy)
	{
		this.enemy=enemy;
	}
	public abstract EnemyState toNextState();
}
