/*
 * Red health bar above an enemy, 0.9 tile wide and 0.1 tall, centred on the enemy's anchor x.
 * logic() must run before myDraw to follow the enemy and set the bar's right end.
 */
package sr.saveprincess.enemy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class EnemyHp {
	public Enemy enemy;
	public float pointX;
	public float width,height;
	public float weizhix,weizhiy;
	
	public EnemyHp(Enemy enemy)
	{
		this.enemy=enemy;
		width=this.enemy.gameView.TitleW*0.9f;height=this.enemy.gameView.TitleW*0.1f;
		weizhix=this.enemy.weizhix+this.enemy.width*this.enemy.offsetPointX-width/2;
		weizhiy=this.enemy.weizhiy-height*2;
	}
	
	
	public void myDraw(Canvas canvas,Paint paint)
	{
		paint.setColor(Color.RED);
		canvas.drawRect(weizhix, weizhiy, pointX, weizhiy+height, paint);
	}

	public void logic()
	{
		weizhix=enemy.weizhix+enemy.width*enemy.offsetPointX-width/2;
		weizhiy=enemy.weizhiy-height*2.5f;
		// The float cast keeps the ratio from truncating to 0: HP 30 of 120 fills a quarter of the
		// width.
		pointX=weizhix+width*((float)enemy.HP/enemy.HPmax);
	}
}
