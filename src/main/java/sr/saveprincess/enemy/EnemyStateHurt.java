/*
 * Hurt state: on entry it switches to the hurt sprite with feet and anchor kept, sets knockback by
 * attack type (none for type 22) and starts the hit effect. Each toNextState call advances the
 * hurt frames and then holds the last one, plays a hit-effect frame, pushes the enemy unless an
 * obstacle is at the target, undoes the push when no floor is under the anchor, and halves the
 * knockback distance. direction_AttackBack is only read here: 0 pushes toward smaller x, 1 toward
 * larger x.
 */
package sr.saveprincess.enemy;

import sr.saveprincess.element_gameView.Obstacle;

public class EnemyStateHurt extends EnemyState {
	
	public int freezenTime=4;
	/**
	 * Calls that still push; it stays 0, so no push, for type 22 and for attack types other than 0
	 * and 1.
	 */
	public int backTime;
	
	public EnemyStateHurt(Enemy enemy) {
		super(enemy);
		
		this.enemy.stateIndex=3;
		this.enemy.bmpCurrent=this.enemy.bmpzu_hurt;
		this.enemy.frameCount=this.enemy.frameCount_hurt;
		this.enemy.bmpIndex=0;
		enemy.weizhiy=enemy.weizhiy+enemy.height-this.enemy.bmpCurrent.getHeight();
		enemy.weizhix=enemy.weizhix+enemy.width*enemy.offsetPointX-this.enemy.bmpCurrent.getWidth()/enemy.frameCount*this.enemy.offsetX_hurt;
		enemy.offsetPointX=this.enemy.offsetX_hurt;enemy.offsetPointY=this.enemy.offsetY_hurt;
		enemy.width=this.enemy.bmpCurrent.getWidth()/enemy.frameCount;enemy.height=this.enemy.bmpCurrent.getHeight();
		if(this.enemy.type!=22)
		{
			switch(this.enemy.AttackType)
			{
			case 0:
				this.enemy.distance_AttackBack=this.enemy.gameView.TitleW*0.2f;backTime=2;
				break;
			case 1:
				// With halving, type 0 pushes at most 0.2 + 0.1 = 0.3 tile over two calls and type
				// 1 at most 0.375 over four.
				this.enemy.distance_AttackBack=this.enemy.gameView.TitleW*0.2f;backTime=4;
				break;
			}
		}
		else enemy.distance_AttackBack=0;
		enemy.isPlayHitEffect=true;
	}

	@Override
	public EnemyState toNextState() {
		EnemyState nextEnemyState=this;
		// With three frames, calls 1-2 advance, calls 3-6 hold the last frame, and call 6 returns
		// stand.
		if(enemy.bmpIndex>=enemy.frameCount-1)
		{
			enemy.bmpIndex=enemy.frameCount-1;
			freezenTime--;
			if(freezenTime==0)
			{
				nextEnemyState=new EnemyStateStand(enemy);
				// Resetting the effect lets a later hurt start it from its first frame.
				enemy.isPlayHitEffect=false;enemy.bmpHitEffectIndex=0;
			}
		}
		else enemy.bmpIndex++;
		/** 播放受伤时的特效 **/
		if(enemy.isPlayHitEffect)
		{
			if(enemy.bmpHitEffectIndex>=enemy.bmpzu_hit_effect.length)
			{
				enemy.bmpHitEffectIndex=enemy.bmpzu_hit_effect.length-1;
				enemy.isPlayHitEffect=false;
				enemy.bmpHitEffectIndex=0;
			}
			else
			{
				enemy.bmpHitEffectCurrent=enemy.bmpzu_hit_effect[enemy.bmpHitEffectIndex];
				enemy.bmpHitEffectIndex++;
			}
		}
		/** 被打退碰撞检测 **/
		if(backTime>0)
		{
			backTime--;
			float backTimeWeizhi=0;
			switch(enemy.direction_AttackBack)
			{
			case 0:backTimeWeizhi=enemy.weizhix-enemy.distance_AttackBack;break;
			case 1:backTimeWeizhi=enemy.weizhix+enemy.distance_AttackBack;break;
			}
			boolean isBack=false;
			// Blocked if the enemy's vertical middle and its pushed anchor x fall inside any
			// obstacle not of type TYPE_TIZI.
			for(int i=0;i<enemy.gameView.list_obstacle.size();i++) 
			{
				if(enemy.gameView.list_obstacle.get(i).type!=Obstacle.TYPE_TIZI)
				{
					if(enemy.weizhiy+enemy.height/2>=enemy.gameView.list_obstacle.get(i).weizhiy&&enemy.weizhiy+enemy.height/2<=enemy.gameView.list_obstacle.get(i).weizhiy+enemy.gameView.list_obstacle.get(i).heigth
							&&backTimeWeizhi+enemy.width*enemy.offsetPointX>=enemy.gameView.list_obstacle.get(i).weizhix&&backTimeWeizhi+enemy.width*enemy.offsetPointX<=enemy.gameView.list_obstacle.get(i).weizhix+enemy.gameView.list_obstacle.get(i).width)
					{
						isBack=true;break;
					}
				}
			}
			if(isBack==false)
			{
				switch(enemy.direction_AttackBack)
				{
				case 0:enemy.weizhix-=enemy.distance_AttackBack;break;
				case 1:enemy.weizhix+=enemy.distance_AttackBack;break;
				}
			}
		}
		/** 被打退后 敌人是否站立碰撞检测 **/
		boolean isStand=false;
		for(int i=0;i<enemy.gameView.list_obstacle.size();i++) 
		{
			// TYPE_TIZI and TYPE_rongyan obstacles don't count as floor.
			if(enemy.gameView.list_obstacle.get(i).type!=Obstacle.TYPE_TIZI&&enemy.gameView.list_obstacle.get(i).type!=Obstacle.TYPE_rongyan)
			{
				if(enemy.weizhiy+enemy.height*enemy.offsetPointY>=enemy.gameView.list_obstacle.get(i).weizhiy&&enemy.weizhiy+enemy.height*enemy.offsetPointY<=enemy.gameView.list_obstacle.get(i).weizhiy+enemy.gameView.list_obstacle.get(i).heigth
						&&enemy.weizhix+enemy.width*enemy.offsetPointX>=enemy.gameView.list_obstacle.get(i).weizhix&&enemy.weizhix+enemy.width*enemy.offsetPointX<=enemy.gameView.list_obstacle.get(i).weizhix+enemy.gameView.list_obstacle.get(i).width)
				{
					isStand=true;break;
				}
			}
		}
		// Reverses by the current distance, the same amount pushed this call, so a push off a
		// ledge is undone.
		if(isStand==false)
		{
			switch(enemy.direction_AttackBack)
			{
			case 0:enemy.weizhix+=enemy.distance_AttackBack;break;
			case 1:enemy.weizhix-=enemy.distance_AttackBack;break;
			}
		}
		enemy.distance_AttackBack*=0.5f;
		switch(enemy.stateIndex)
		{
		case 0:
			
			break;
		}
		return nextEnemyState;
	}

}
