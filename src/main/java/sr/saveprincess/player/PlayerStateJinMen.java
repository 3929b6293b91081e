/*
 * Plays the level-exit animation and then advances the game to the next checkpoint. Frames step
 * once per call and hold on the last one. The state never hands over to another state by itself.
 */
package sr.saveprincess.player;

public class PlayerStateJinMen extends PlayerState{ 
	/**
	 * Guard flag. It stays false until the checkpoint advance has run and is never reset in this
	 * class, so further calls on the held last frame do nothing.
	 */
	public boolean isUpdata=false;
    public PlayerStateJinMen(Player player)
    {
    	super(player);
    	this.player.playerAction=12;
    	 this.player.bmpzu_current=this.player.bmpzu_guoguan;
    	 this.player.offsetPointX=1.0f/2.0f;
  		this.player.offsetPointY=1.0f;
    	 this.player.frameCount=this.player.frameCount_guoguan;
    	 this.player.bmpIndex=0;
    	 this.player.weizhiX=this.player.weizhiX+this.player.width*17/39-this.player.bmpzu_current.getWidth()/this.player.frameCount/2;
    	 this.player.weizhiY=this.player.weizhiY+this.player.height-this.player.bmpzu_current.getHeight();
    	 this.player.width=this.player.bmpzu_current.getWidth()/this.player.frameCount;
         this.player.height=this.player.bmpzu_current.getHeight();

	
    }
   @Override
	public PlayerState toNextState()
	{
	   if(player.bmpIndex>=player.frameCount-1)
	   {
		   player.bmpIndex=player.frameCount-1;
		   //动画播完后只进入下一关一次
		   if(isUpdata==false)
		   {
			   player.gameView.setNextCheckPoint();
			   isUpdata=true;
		   }
	
	   }
	   else
	   {
		   player.bmpIndex++;
	   }
	   return this;
	}
   
}
