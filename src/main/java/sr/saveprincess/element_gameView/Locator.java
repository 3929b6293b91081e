/*
 * Holds the world offset that the minimap markers subtract from object positions.
 */
package sr.saveprincess.element_gameView;

public class Locator
{
	public float weizhiX, weizhiY;

	public Locator (float weizhiX, float weizhiY)
	{
		this.weizhiX = weizhiX;
		this.weizhiY = weizhiY;
	}
}
