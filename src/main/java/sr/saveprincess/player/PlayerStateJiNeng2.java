/*
 * Performs the second skill attack, with damage of three times the normal roll plus 20. It steps
 * frames like the other skills: one frame per call, damage on the step that reaches the last
 * frame, and standing on the next call. Unlike the first and third skills, it hits every in-range,
 * on-screen enemy whatever the facing.
 */
package sr.saveprincess.player;

public class PlayerStateJiNeng2 extends PlayerState{
	public PlayerStateJiNeng2(Player player)
	{
		super(player);
		this.player.playerAction=8;
		this.player.playerLastAction=8;
		this.player.bmpzu_current=this.player.bmpzu_jineng2;
		this.player.bmpIndex=0;
		this.player.AttackType=0;
		this.player.atk=(player.setAtk(player.atk_normal, player.atk_normal_fudong))*3+20;
		this.player.offsetPointX=16/41.0f;
		this.player.offsetPointY=58/77.0f;
		this.player.frameCount=this.player.frameCount_jineng2;
		this.player.weizhiY=this.player.weizhiY+this.player.height-this.player.bmpzu_current.getHeight()*this.player.offsetPointY;
	    this.player.weizhiX=this.player.weizhiX+this.player.width*17/39-this.player.bmpzu_current.getWidth()/this.player.frameCount*this.player.offsetPointX;
	    	 this.player.width=this.player.bmpzu_current.getWidth()/this.player.frameCount;
	         this.player.height=this.player.bmpzu_current.getHeight();
	         player.gameView.playSound(10);
	}
   @SuppressWarnings("null")
   @Override
	public PlayerState toNextState()
	{
	   PlayerState state=null;
	   // Damage is dealt in the else branch on the step that reaches the last frame, so it lands
	   // once. This branch only clamps and hands over to standing.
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
			   //进行攻击计算
			   for(int i=0;i<player.gameView.list_enemy.size();i++)
			   {
				   if(player.gameView.list_enemy.get(i).isInScreen())
				   {
					   // Same box test as the directional skills. The reach is width times (1 -
					   // 16/41), about 0.61 of the sprite width.
					   if(player.weizhiY+player.height>player.gameView.list_enemy.get(i).weizhiy
					   		   &&player.weizhiY<player.gameView.list_enemy.get(i).weizhiy+player.gameView.list_enemy.get(i).height
					   		   &&Math.abs((player.gameView.list_enemy.get(i).weizhix+player.gameView.list_enemy.get(i).width*player.gameView.list_enemy.get(i).offsetPointX
					   				  -(player.weizhiX+player.width*player.offsetPointX)))<=player.width*(1-player.offsetPointX))
				   {
					   player.gameView.list_enemy.get(i).toBeAttacked(player.atk, player.faceTo, player.AttackType);
				   }
				   }
			   }
		   }
	   }
	   
	   return state==null?this:state;
	   
	}

}
