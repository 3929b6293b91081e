/*
 * Plays the death animation once and then clears the player's live flag. The constructor swaps in
 * the death strip and keeps the feet and horizontal centre where the previous state left them.
 * Each toNextState call advances one frame, then holds the last frame and keeps returning this
 * state.
 */
package sr.saveprincess.player;

public class PlayerStateDeath extends PlayerState{
  
	public PlayerStateDeath(Player player)
	{
		super(player);
		this.player.playerAction=5;
		this.player.bmpzu_current=this.player.bmpzu_siwang;
		this.player.bmpIndex=0;
		this.player.offsetPointX=1.0f/2.0f;
		this.player.offsetPointY=1.0f;
		this.player.frameCount=this.player.frameCount_death;
		// These two lines use the previous width and height, so they must run before width and
		// height are reassigned below.
		this.player.weizhiY=this.player.weizhiY+this.player.height-this.player.bmpzu_current.getHeight();
		this.player.weizhiX=this.player.weizhiX+this.player.width/2-this.player.bmpzu_current.getWidth()/this.player.frameCount/2;
		this.player.width=this.player.bmpzu_current.getWidth()/this.player.frameCount;
		this.player.height=this.player.bmpzu_current.getHeight();
		player.gameView.playSound(13);
	}
   @Override
	public PlayerState toNextState()
	{
	   
	   if(player.bmpIndex>=player.frameCount-1)
	   {
		   player.bmpIndex=player.frameCount-1;
		   player.islive=false;
		   //游戏结束
	   }
	   else
	   {
		   player.bmpIndex++;
	   }
	   
	   switch(player.playerAction)
	   {
	   
	   default:return this;
	   }
	}

}
