/*
 * Handles falling. Each tick advances a looping fall animation and moves the player down by
 * gravity until a solid obstacle underneath is hit, and then it switches to standing. When the
 * player is low on screen and the map can still scroll, the map scrolls instead of the player
 * moving. isColliedtoGround both tests for the landing and snaps the feet onto the obstacle top.
 */
package sr.saveprincess.player;

import sr.saveprincess.element_gameView.Obstacle;
import sr.yszc.MainActivity;

public class PlayerStateDown extends PlayerState{

	public PlayerStateDown(Player player)
	{
		super(player);
		this.player.bmpzu_current=this.player.bmpzu_down;
		this.player.bmpIndex=0;
		this.player.offsetPointX=2.0f/4.0f;
		this.player.offsetPointY=1.0f;
		this.player.frameCount=this.player.frameCount_down;
		this.player.weizhiY=this.player.weizhiY+this.player.height-this.player.bmpzu_current.getHeight();
		this.player.weizhiX=this.player.weizhiX+this.player.width/2-this.player.bmpzu_current.getWidth()/this.player.frameCount/2;
		this.player.width=this.player.bmpzu_current.getWidth()/this.player.frameCount;
		this.player.height=this.player.bmpzu_current.getHeight();
	}
   @Override
	public PlayerState toNextState()
	{
	   PlayerState state=this;
	   // Frames wrap to 0, so the fall animation loops for as long as the player is airborne.
	   if(player.bmpIndex>=player.frameCount-1)
	   {
		   player.bmpIndex=0;
	   }
	   else
	   {
		   player.bmpIndex++;
	   }
	   
	   if(player.weizhiY+player.gravity<MainActivity.screenH/2.0f-player.height/2
			   ||player.gameView.locator.weizhiY+player.gameView.mapH-player.gravity<=MainActivity.screenH)
	  {
		    //人物在屏幕上半部分或地图已到底时，人物自己下落
		   if(isColliedtoGround())
		   {
			   state= new PlayerStateStand(player);
		   }
		   else
		   {
			   player.weizhiY=player.weizhiY+player.gravity;
		   }
	  }
	   else
	   {
		   // Otherwise the view scrolls by gravity, so the player keeps its screen position, and
		   // the ground check runs after the scroll.
		   player.gameView.screenMoveY(1, player.gravity);
		   if(isColliedtoGround())
		   {
			   state= new PlayerStateStand(player);
		   }
	   }
	    
	   return state;
	}
   //判断是否碰到地面或者障碍
	//返回true碰到地面或者障碍，返回false 就没有碰到地面或者障碍
	public boolean isColliedtoGround()
	{
	// Tests the position one gravity step ahead. It checks the player's horizontal centre against
	// obstacles that are on screen, solid and not ladders. On the first match it sets weizhiY so
	// the feet rest on the obstacle top and returns true, so the caller can switch state without
	// moving again.
	float futureY=player.weizhiY+player.gravity;
		//人物碰地障碍
	for(int i=0;i<player.gameView.list_obstacle.size();i++)
	{
	   if(player.gameView.list_obstacle.get(i).isInScreen()&&player.gameView.list_obstacle.get(i).type!=Obstacle.TYPE_TIZI
			   &&futureY+player.height>=player.gameView.list_obstacle.get(i).weizhiy
			   &&futureY+player.height<=player.gameView.list_obstacle.get(i).weizhiy+player.gameView.list_obstacle.get(i).heigth
			   &&player.weizhiX+player.width/2>=player.gameView.list_obstacle.get(i).weizhix
	           &&player.weizhiX+player.width/2<=player.gameView.list_obstacle.get(i).weizhix+player.gameView.list_obstacle.get(i).width
	         &&player.gameView.list_obstacle.get(i).isCollsion==true)
	   {
		   
		   player.weizhiY=player.gameView.list_obstacle.get(i).weizhiy-player.height;
		   
		   return true;
	   }
	}
		return false;
	}
   
}
