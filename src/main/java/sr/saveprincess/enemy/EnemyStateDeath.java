/*
 * Death state: switches to the death sprite with feet and anchor kept and plays sound 16, then
 * loops the animation three times. After the third pass a still-live enemy starts its respawn
 * timer and drops resources, and islive turns false; no other state is ever returned.
 */
package sr.saveprincess.enemy;

public class EnemyStateDeath extends EnemyState {

	public int freezenTime=3;
	
	public EnemyStateDeath(Enemy enemy) {
		super(enemy);
		
		this.enemy.stateIndex=4;
		this.enemy.bmpCurrent=this.enemy.bmpzu_death;
		this.enemy.frameCount=this.enemy.frameCount_death;
		this.enemy.bmpIndex=0;
		enemy.weizhiy=enemy.weizhiy+enemy.height-this.enemy.bmpCurrent.getHeight();
		enemy.weizhix=enemy.weizhix+enemy.width*enemy.offsetPointX-this.enemy.bmpCurrent.getWidth()/enemy.frameCount*this.enemy.offsetX_death;
		enemy.offsetPointX=this.enemy.offsetX_death;enemy.offsetPointY=this.enemy.offsetY_death;
		enemy.width=this.enemy.bmpCurrent.getWidth()/enemy.frameCount;enemy.height=this.enemy.bmpCurrent.getHeight();
		enemy.gameView.playSound(16);
	}

	@Override
	public EnemyState toNextState() {
		EnemyState nextEnemyState=this;
		if(enemy.bmpIndex>=enemy.frameCount-1)
		{
			enemy.bmpIndex=0;
			freezenTime--;
			if(freezenTime==0)
			{
				// The islive guard lets respawn and drop run only for an enemy not yet marked
				// dead.
				if(enemy.islive)
				{
					enemy.addRefreshTimer();//添加计时器，创建新的敌人
					enemy.dropRes();
				}
				enemy.islive=false;//死亡状态
			}
		}
		else enemy.bmpIndex++;
		
		switch(enemy.stateIndex)
		{
		case 0:
			
			break;
		}
		return nextEnemyState;
	}
	
}
