/*
 * Knocks the player back for a few ticks after a hit and then returns to standing. The constructor
 * swaps in the hurt strip around the old anchor point, resets the invincibility timer and sets the
 * knockback speed to an eighth of the new width. Each tick pushes the player along direction_back
 * through setInScreen, switches to falling if nothing solid is underfoot, and multiplies the speed
 * by 0.8.
 */
package sr.saveprincess.player;

import sr.saveprincess.element_gameView.Obstacle;
import sr.yszc.MainActivity;

public class PlayerStateHurt extends PlayerState{
	/**
	 * Decremented once per tick. Starting at 3, the knockback moves on four ticks (3, 2, 1, 0),
	 * and the fourth tick returns a standing state.
	 */
	public int stateTime=3;
	public int stateTimeMax=3;
	public float backSpeed;
	public PlayerStateHurt(Player player)
	{
		super(player);
		this.player.bmpzu_current=this.player.bmpzu_hurt;
		 this.player.bmpIndex=0;
	     this.player.frameCount=this.player.frameCount_hurt;
	     this.player.weizhiY=this.player.weizhiY+this.player.height-this.player.bmpzu_current.getHeight();
	     // This reads the previous state's offsetPointX, so it must come before offsetPointX is
	     // overwritten two lines below.
	     this.player.weizhiX=this.player.weizhiX+this.player.width*this.player.offsetPointX-this.player.bmpzu_current.getWidth()/this.player.frameCount/2;
		 this.player.offsetPointX=2.0f/4.0f;
		 this.player.offsetPointY=1.0f;
		 this.player.width=this.player.bmpzu_current.getWidth()/this.player.frameCount;
	     this.player.height=this.player.bmpzu_current.getHeight();
	     this.player.WuDiTimecurrent=0;
	     backSpeed=this.player.width/8;
	   player.gameView.playSound(14);
	}
   @Override
	public PlayerState toNextState()
	{
	   PlayerState state=this;
	   if(stateTime>=0)
	   {
		   switch(player.direction_back)
		   {
		   case 0:
			   setInScreen(player.weizhiX-backSpeed);
			   break;
		   case 1:
			   setInScreen(player.weizhiX+backSpeed);
			   break;
		   }
		   // The ground test uses the current feet and horizontal centre. Unlike the falling
		   // check, it counts ladders and excludes an obstacle's bottom edge.
		   boolean down=true;
		   for(int i=0;i<player.gameView.list_obstacle.size();i++)
		   {
			   if(player.gameView.list_obstacle.get(i).isInScreen()
					   &&player.weizhiY+player.height>=player.gameView.list_obstacle.get(i).weizhiy
					   &&player.weizhiY+player.height<player.gameView.list_obstacle.get(i).weizhiy+player.gameView.list_obstacle.get(i).heigth
					   &&player.weizhiX+player.width/2>=player.gameView.list_obstacle.get(i).weizhix
					   &&player.weizhiX+player.width/2<=player.gameView.list_obstacle.get(i).weizhix+player.gameView.list_obstacle.get(i).width
					   &&player.gameView.list_obstacle.get(i).isCollsion)
			   {
				   down=false;
				   break;
			   }
		   }
		   if(down==true)
		   {
			   return new PlayerStateDown(player);
		   }
	   }
	   stateTime--;
	   // For example, a width of 80 gives moves of 10, 8, 6.4 and 5.12 over the four moving ticks.
	   backSpeed*=0.8f;
	   if(stateTime<0)
	   {
		   state= new PlayerStateStand(player);
	   }

	   switch (player.playerAction)
       {
	     default:return state;
       }
	  
	}
   /**
    * Clamps the player to the screen edges. It moves by backSpeed only when futureX stays inside
    * the screen and does not overlap a solid, non-ladder obstacle at three quarters of the
    * player's height. The move repeats the direction switch rather than assigning futureX.
    */
   public void setInScreen(float futureX)
   {
	   boolean isAbleToMove=true;
	   if(futureX<=0)
	   {
		   player.weizhiX=0;
		   isAbleToMove=false;
	   }
	   else if(futureX+player.width>=MainActivity.screenW)
	   {
		   player.weizhiX=MainActivity.screenW-player.width;
		   isAbleToMove=false;
	   }
	  	
		for(int i=0;i<player.gameView.list_obstacle.size();i++)
	   {
		   if(player.gameView.list_obstacle.get(i).isInScreen()
				   &&futureX+player.width>=player.gameView.list_obstacle.get(i).weizhix
				   &&futureX<=player.gameView.list_obstacle.get(i).weizhix+player.gameView.list_obstacle.get(i).width
				   &&player.weizhiY+3*player.height/4>=player.gameView.list_obstacle.get(i).weizhiy
				   &&player.weizhiY+3*player.height/4<=player.gameView.list_obstacle.get(i).weizhiy+player.gameView.list_obstacle.get(i).heigth
				   &&player.gameView.list_obstacle.get(i).type!=Obstacle.TYPE_TIZI
		         &&player.gameView.list_obstacle.get(i).isCollsion==true)
		   {
				  isAbleToMove=false;
		   }
	   }
	   if(isAbleToMove==true)
	   {
		   switch(player.direction_back)
		   {
		   case 0:
			      player.weizhiX-=backSpeed;
				   break;
		   case 1:
			  player.weizhiX+=backSpeed;
				   break;
		   }
	  }
   }
	

   
}
