/*
 * Floating damage number for a hit enemy: the damage is split into decimal digits, drawn left to
 * right from matching digit bitmaps. Each logic() tick lifts it by a speed that halves, and after
 * five ticks islive turns false.
 */
package sr.saveprincess.enemy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** 敌人受伤时的伤害数字 **/
public class EnemyHurtNumber {
	public Enemy enemy;

	public Bitmap[] bmp_shanghai;
	public Bitmap bmp_shi,bmp_ge;
	public int atk;
	
	public float weizhix,weizhiy;
	public float width,height;
	public float speed;
	
	public int lifeSpan;
	public int[] everyNumber;//最高位从0开始
	
	public boolean islive=true;
	
	
	public EnemyHurtNumber(Enemy enemy,int atk)
	{
		this.enemy=enemy;
		bmp_shanghai=this.enemy.gameView.bmp_enemy_hurt_number;
		this.width=bmp_shanghai[0].getWidth();this.height=bmp_shanghai[0].getHeight();
				
		this.weizhix=this.enemy.weizhix+this.enemy.width*this.enemy.offsetPointX;
		this.weizhiy=this.enemy.weizhiy;
		speed=this.enemy.gameView.TitleW*0.3f;
		lifeSpan=5;
		this.atk=atk;
		this.everyNumber=splitNumer(this.atk+"");
		// Shifting left by n-0.5 digit widths ends the number half a digit right of the anchor;
		// two digits start 1.5 widths left.
		this.weizhix-=width*(this.everyNumber.length-0.5f);
	}

	public void myDraw(Canvas canvas,Paint paint)
	{
		for(int i=0;i<everyNumber.length;i++)
			canvas.drawBitmap(bmp_shanghai[everyNumber[i]], weizhix+i*width, weizhiy, paint);
	}
	
	public void logic()
	{
		weizhiy-=speed;speed=speed*0.5f;
		lifeSpan--;
		if(lifeSpan<=0)
		{
			islive=false;
		}
	}

	/**
	 * E.g. "305": desA starts at 100, and the loop yields 3, 0, 5; each digit then indexes the
	 * bitmap array.
	 */
	public int[] splitNumer(String s)
	{
		int length=s.length();
		int[] ii=new int[length];
		int desA=1;
		for(int i=0;i<length-1;i++)desA*=10;
		int atkTem=Integer.parseInt(s);
		int index=0;
		for(int i=0;i<length;i++)
		{
			index=atkTem/desA;
			atkTem=atkTem%desA;
			desA/=10;
			ii[i]=index;
		}
		return ii;
	}
}
