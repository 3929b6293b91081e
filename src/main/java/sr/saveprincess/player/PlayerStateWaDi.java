/*
 * Puts the player into a digging pose, then damages the obstacle under its feet and picks the next
 * state. The constructor swaps in the dig sprite sheet and re-anchors position and size.
 * toNextState is then called once per tick and advances one frame per call. Both loops test the
 * player's bottom-centre point against each on-screen obstacle's bounds, edges included.
 */
package sr.saveprincess.player;

public class PlayerStateWaDi extends PlayerState{

	int freezenTime = 3;// 挖地冻结时间
	
	public PlayerStateWaDi(Player player) {
		super(player);
		player.playerAction = 14;
		player.playerLastAction = 14;

		player.bmpzu_current = player.bmpzu_wadi;
		player.bmpIndex = 0;
		player.offsetPointY = 0.8333333f;
		player.offsetPointX = 0.5f;
		player.frameCount = player.frameCount_wadi;
		
		// These lines read the old height and width before they are overwritten below, so the
		// point at 5/6 of the new frame's height lands on the old feet. For example, an old height
		// of 60 and a new height of 96 give Y += 60 - 80 = -20. The X line likewise centres the
		// new frame on the old centre.
		player.weizhiY =player.weizhiY+player.height - player.bmpzu_current.getHeight() * player.offsetPointY;
		player.weizhiX =player.weizhiX+player.width /2.0f - (player.bmpzu_current.getWidth() / player.frameCount)
		* player.offsetPointX;
		
		player.width = player.bmpzu_current.getWidth() / player.frameCount;
		player.height = player.bmpzu_current.getHeight();
		
		player.gameView.playSound(9);
		
	}

	@Override
	public PlayerState toNextState() {
		PlayerState nextState = this;
		// With four frames, calls one to three step bmpIndex from 0 to 3. Calls four and five only
		// count freezenTime down, and call six digs and returns the next state.
		if (player.bmpIndex >= player.frameCount - 1) {// 挖地动画到最后一帧
			player.bmpIndex = player.frameCount - 1;
			freezenTime--;
			if(freezenTime == 0){
				digGround();
				// This check runs after digGround, so it sees obstacles as toBeAttack left them.
				// The player falls (Down) unless a collidable obstacle is still under the feet.
				boolean isdown = true;//下降判断
				for (int i = 0; i < player.gameView.list_obstacle.size(); i++) {// 障碍物碰撞
					if (!player.gameView.list_obstacle.get(i).isInScreen()) {
						continue;
					}
					if (player.weizhiY + player.height < player.gameView.list_obstacle
							.get(i).weizhiy) {
						continue;
					}
					if (player.weizhiY + player.height > player.gameView.list_obstacle
							.get(i).weizhiy
							+ player.gameView.list_obstacle.get(i).heigth) {
						continue;
					}
					if (player.weizhiX + player.width/2.0f < player.gameView.list_obstacle
							.get(i).weizhix) {
						continue;
					}
					if (player.weizhiX + player.width/2.0f > player.gameView.list_obstacle
							.get(i).weizhix
							+ player.gameView.list_obstacle.get(i).width) {
						continue;
					}
					if (player.gameView.list_obstacle.get(i).isCollsion) {
						isdown = false;
						break;
					}
				}
				if(isdown){
					nextState = new PlayerStateDown(player);
					return nextState;
				}
				nextState = new PlayerStateStand(player);
				return nextState;
			}
		} else {
			player.bmpIndex++;
		}
		
		switch (player.playerAction) {
	default:
		
		break;
			
		}
		
		return nextState;
	}
	
	public void digGround(){
		for (int i = 0; i < player.gameView.list_obstacle.size(); i++) {// 挖掘障碍物
			if (!player.gameView.list_obstacle.get(i).isInScreen()) {
				continue;
			}
			if (player.weizhiY + player.height < player.gameView.list_obstacle
					.get(i).weizhiy) {
				continue;
			}
			if (player.weizhiY + player.height > player.gameView.list_obstacle
					.get(i).weizhiy
					+ player.gameView.list_obstacle.get(i).heigth) {
				continue;
			}
			if (player.weizhiX + player.width/2.0f < player.gameView.list_obstacle
					.get(i).weizhix) {
				continue;
			}
			if (player.weizhiX + player.width/2.0f > player.gameView.list_obstacle
					.get(i).weizhix
					+ player.gameView.list_obstacle.get(i).width) {
				continue;
			}
			// Only the first matching obstacle is hit, because of the break.
			player.gameView.list_obstacle.get(i).toBeAttack();
			break;
		}
	}

}
