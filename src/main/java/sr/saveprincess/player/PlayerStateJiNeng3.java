/*
 * Performs the third skill attack: it sets playerAction 9, deals four times the normal roll plus
 * 30 and plays sound 11. The frame stepping and the facing-aware hit test match the first skill.
 * Damage is dealt once, on the step that reaches the last frame, and the next call returns
 * standing.
 */
package sr.saveprincess.player;

public class PlayerStateJiNeng3 extends PlayerState{
	 
	public PlayerStateJiNeng3(Player player)
	{
		super(player);
		this.player.playerAction=9;
		this.player.playerLastAction=9;
		this.player.bmpzu_current=this.player.bmpzu_jineng3;
		this.player.bmpIndex=0;
		this.player.AttackType=0;
		// For example, a roll of 20 gives 110 damage.
		this.player.atk=(player.setAtk(player.atk_normal, player.atk_normal_fudong))*4+30;
		this.player.offsetPointX=19/41.0f;
		this.player.offsetPointY=97/113.0f;
		this.player.frameCount=this.player.frameCount_jineng3;
		// The feet stay put because the new sprite's anchor row, at 97/113 of its height, lands on
		// the previous bottom edge.
		this.player.weizhiY=this.player.weizhiY+this.player.height-this.player.bmpzu_current.getHeight()*this.player.offsetPointY;
	    this.player.weizhiX=this.player.weizhiX+this.player.width*17/39-this.player.bmpzu_current.getWidth()/this.player.frameCount*this.player.offsetPointX;
	    	 this.player.width=this.player.bmpzu_current.getWidth()/this.player.frameCount;
	         this.player.height=this.player.bmpzu_current.getHeight();
	         player.gameView.playSound(11);
	}
   @SuppressWarnings("null")
@Override
	public PlayerState toNextState()
	{
	   PlayerState state=null;
	   if(player.bmpIndex>=player.frameCount-1)
	   {
		   // Clamps bmpIndex before handing over to standing.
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
					   // The reach here is width times 22/41, so a frame 41 pixels wide reaches
					   // 22.
					   if(player.weizhiY+player.height>player.gameView.list_enemy.get(i).weizhiy
					   		   &&player.weizhiY<player.gameView.list_enemy.get(i).weizhiy+player.gameView.list_enemy.get(i).height
					   		   &&Math.abs((player.gameView.list_enemy.get(i).weizhix+player.gameView.list_enemy.get(i).width*player.gameView.list_enemy.get(i).offsetPointX
					   				  -(player.weizhiX+player.width*player.offsetPointX)))<=player.width*(1-player.offsetPointX))
				     {
				   // Enemies behind the player, relative to faceTo, are skipped. An enemy whose
				   // anchor is exactly level with the player's is hit in either direction.
				   switch(player.faceTo)
				   {
				   case 0:
					   if(player.weizhiX+player.width*player.offsetPointX>=player.gameView.list_enemy.get(i).weizhix
							   +player.gameView.list_enemy.get(i).width*player.gameView.list_enemy.get(i).offsetPointX)
					   {
						   player.gameView.list_enemy.get(i).toBeAttacked(player.atk, player.faceTo, player.AttackType);
					   }
					   break;
				   case 1:
					   if(player.weizhiX+player.width*player.offsetPointX<=player.gameView.list_enemy.get(i).weizhix+
					   player.gameView.list_enemy.get(i).width*player.gameView.list_enemy.get(i).offsetPointX)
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
