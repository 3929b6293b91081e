/*
 * Attack state of an enemy: on entry it switches to the attack sprite strip, keeps feet and anchor
 * in place and turns toward the player. Each toNextState call advances one frame, tests a hit on
 * the player at the last frame, and once the enemy's stateIndex is 0 returns a new stand state.
 */
package sr.saveprincess.enemy;

public class EnemyStateAttack extends EnemyState {

	public EnemyStateAttack(Enemy enemy) {
		super(enemy);

		this.enemy.stateIndex=2;
		this.enemy.bmpCurrent=this.enemy.bmpzu_Attack;
		this.enemy.frameCount=this.enemy.frameCount_attack;
		this.enemy.bmpIndex=0;
		// Keeps the bottom edge fixed; this and the next line must read the old size and offset,
		// so they run before those are replaced.
		enemy.weizhiy=enemy.weizhiy+enemy.height-this.enemy.bmpCurrent.getHeight();
		// Keeps the anchor x: old x 100, width 40, offset 0.5 give anchor 120; a 60-wide frame
		// with offset 0.5 then starts at 90.
		enemy.weizhix=enemy.weizhix+enemy.width*enemy.offsetPointX-this.enemy.bmpCurrent.getWidth()/enemy.frameCount*this.enemy.offsetX_gongji;
		enemy.offsetPointX=this.enemy.offsetX_gongji;enemy.offsetPointY=this.enemy.offsetY_gongji;
		enemy.width=this.enemy.bmpCurrent.getWidth()/enemy.frameCount;enemy.height=this.enemy.bmpCurrent.getHeight();
		// faceTo 1 faces larger x and 0 smaller x, matching the hit test below.
		if(this.enemy.faceTo==0&&this.enemy.weizhix+this.enemy.width*this.enemy.offsetPointX<this.enemy.gameView.player.weizhiX+this.enemy.gameView.player.width*this.enemy.gameView.player.offsetPointX)
			this.enemy.faceTo=1;
		else if(this.enemy.faceTo==1&&this.enemy.weizhix+this.enemy.width*this.enemy.offsetPointX>this.enemy.gameView.player.weizhiX+this.enemy.gameView.player.width*this.enemy.gameView.player.offsetPointX)
			this.enemy.faceTo=0;
	}

	@Override
	public EnemyState toNextState() {
		EnemyState nextEnemyState=this;
		enemy.attackRate=0;
		// The last frame is held and the enemy is told to stand.
		if(enemy.bmpIndex>=enemy.frameCount-1)
		{
			enemy.bmpIndex=enemy.frameCount-1;
			enemy.toStandState();
		}
		else enemy.bmpIndex++;
		
		/** 检测攻击到玩家 **/
		if(enemy.bmpIndex==enemy.frameCount-1&&enemy.stateIndex!=0)
		{
			// A hit is checked once, on the step that reaches the last frame (the held step above
			// has already asked for stand): vertical overlap, anchors within distance_gongji, and
			// the player on the facing side.
			if(enemy.weizhiy+enemy.height>enemy.gameView.player.weizhiY&&enemy.weizhiy<enemy.gameView.player.weizhiY+enemy.gameView.player.height)
			{
				if(Math.abs((enemy.weizhix+enemy.width*enemy.offsetPointX)-(enemy.gameView.player.weizhiX+enemy.gameView.player.width*enemy.gameView.player.offsetPointX))<=enemy.distance_gongji)
				{
					switch(enemy.faceTo)
					{
					case 0:
						if(enemy.gameView.player.weizhiX+enemy.gameView.player.width*enemy.gameView.player.offsetPointX<=enemy.weizhix+enemy.width*enemy.offsetPointX)
							enemy.gameView.player.toBeAttacked(enemy.atk, enemy.faceTo);
						break;
					case 1:
						if(enemy.gameView.player.weizhiX+enemy.gameView.player.width*enemy.gameView.player.offsetPointX>=enemy.weizhix+enemy.width*enemy.offsetPointX)
							enemy.gameView.player.toBeAttacked(enemy.atk, enemy.faceTo);
						break;
					}
				}
			}
		}
		
		switch(enemy.stateIndex)
		{
		case 0:
			nextEnemyState=new EnemyStateStand(enemy);
			break;
		}
		return nextEnemyState;
	}
}
