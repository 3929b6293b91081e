/*
 * Performs the fourth skill, which attacks the whole screen with damage of five times the normal
 * roll plus 10. When the animation reaches its last frame, every on-screen enemy is hit with no
 * range or facing test. Each one hit gets a PlayerAttackEffect added to the player's effect list,
 * and the next call returns standing.
 */
package sr.saveprincess.player;

public class PlayerStateJiNeng4 extends PlayerState{
	public PlayerStateJiNeng4(Player player)
	{
		super(player);
		this.player.playerAction=10;
		this.player.playerLastAction=10;
		this.player.bmpzu_current=this.player.bmpzu_jineng4;
		this.player.bmpIndex=0;
		this.player.AttackType=0;
		this.player.atk=(player.setAtk(player.atk_normal, player.atk_normal_fudong))*5+10;
		this.player.offsetPointX=1.0f/2.0f;
		this.player.offsetPointY=1.0f;
		this.player.frameCount=this.player.frameCount_jineng4;
		// offsetPointY is 1 here, so this keeps the bottom edge where it was.
		this.player.weizhiY=this.player.weizhiY+this.player.height-this.player.bmpzu_current.getHeight()*this.player.offsetPointY;
	    this.player.weizhiX=this.player.weizhiX+this.player.width*17/39-this.player.bmpzu_current.getWidth()/this.player.frameCount*this.player.offsetPointX;
	    	 this.player.width=this.player.bmpzu_current.getWidth()/this.player.frameCount;
	         this.player.height=this.player.bmpzu_current.getHeight();
	         player.gameView.playSound(12);
	}
   @SuppressWarnings("null")
   @Override
	public PlayerState toNextState()
	{
	   PlayerState state=null;
	   if(player.bmpIndex>=player.frameCount-1)
	   {
		   player.bmpIndex=player.frameCount-1;
		   state= new PlayerStateStand(player);
	   }
	   else
	   {
		   player.bmpIndex++;
		   if(player.bmpIndex==player.frameCount-1)
		   {
			   //攻击屏幕内所有敌人
			   for(int i=0;i<player.gameView.list_enemy.size();i++)
			   {
				   if(player.gameView.list_enemy.get(i).isInScreen())
				   {
					   player.gameView.list_enemy.get(i).toBeAttacked(player.atk, player.faceTo, player.AttackType);
					   // Effects are created only for enemies actually hit, one per enemy per
					   // cast.
					   player.list_attackEffect.add(new PlayerAttackEffect(player,player.gameView.list_enemy.get(i)));
				   }
			   }
		   }
	   }
	  
	   return state==null?this:state;

	}

}
