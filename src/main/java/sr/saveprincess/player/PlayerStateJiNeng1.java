/*
 * Performs the first skill attack. The constructor sets the action codes, rolls damage, swaps in
 * the skill strip and re-anchors the position. toNextState advances one frame per call. On the
 * step that reaches the last frame, it hits every on-screen enemy in range on the side the player
 * faces, and the call after that returns a standing state.
 */
package sr.saveprincess.player;

public class PlayerStateJiNeng1 extends PlayerState{

	public PlayerStateJiNeng1(Player player)
	{
		super(player);
		this.player.playerAction=8;
		this.player.playerLastAction=8;
		
		this.player.bmpzu_current=this.player.bmpzu_jineng1;
		this.player.bmpIndex=0;
		this.player.AttackType=0;
		// The setAtk roll is scaled here, so a roll of 20 gives 50 damage.
		this.player.atk=(player.setAtk(player.atk_normal, player.atk_normal_fudong))*2+10;
		this.player.offsetPointX=16/40f;
		this.player.offsetPointY=82/87.0f;
		this.player.frameCount=this.player.frameCount_jineng1;
		//这里player前一个状态的宽度位置
		this.player.weizhiY=this.player.weizhiY+this.player.height-this.player.bmpzu_current.getHeight()*this.player.offsetPointY;
	    // Puts the point at 17/39 of the previous width onto the new sprite's anchor column, so
	    // this must run before width is replaced.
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
					   //碰撞体积判断是不是碰到
					   if(player.weizhiY+player.height>player.gameView.list_enemy.get(i).weizhiy
					   		   &&player.weizhiY<player.gameView.list_enemy.get(i).weizhiy+player.gameView.list_enemy.get(i).height
					   		   &&Math.abs((player.gameView.list_enemy.get(i).weizhix+player.gameView.list_enemy.get(i).width*player.gameView.list_enemy.get(i).offsetPointX
					   				  -(player.weizhiX+player.width*player.offsetPointX)))<=player.width*(1-player.offsetPointX))
				         {
					   // With faceTo 0 only enemies whose anchor is at or left of the player's are
					   // hit, and with 1 only those at or right of it. Any other value hits
					   // nothing.
					   switch(player.faceTo)
					   {
					   case 0:
						   if(player.weizhiX+player.width*player.offsetPointX>=player.gameView.list_enemy.get(i).weizhix+
						   player.gameView.list_enemy.get(i).width*player.gameView.list_enemy.get(i).offsetPointX)
						   {
							   player.gameView.list_enemy.get(i).toBeAttacked(player.atk, player.faceTo, player.AttackType);
						   }
						   break;
					   case 1:
						   if(player.weizhiX+player.width*player.offsetPointX<=player.gameView.list_enemy.get(i).weizhix
								   +player.gameView.list_enemy.get(i).width*player.gameView.list_enemy.get(i).offsetPointX)
						   {
							   player.gameView.list_enemy.get(i).toBeAttacked(player.atk, player.faceTo, player.AttackType);
						   }
						   break;
					   }
				   }
			   }
		   }
		   }
	   }
	   
	   return state==null?this:state;
	   
	}

}
