package sr.saveprincess.player;

import sr.saveprincess.content.GameValue;
import sr.saveprincess.element_gameView.Obstacle;
import sr.yszc.MainActivity;

/**
 * Standing and walking. Every other state returns here. It walks while playerAction is 1, falls
 * when nothing holds the feet, and enters the open door.
 */
public class PlayerStateStand extends PlayerState {
	public PlayerStateStand(Player player) {
		super(player);
		// Actions that ended here are cleared; walking and climbing requests stay.
		if (this.player.playerAction != 1 && this.player.playerAction != 4) {
			this.player.playerAction = 0;
		}
		this.player.bmpzu_current = this.player.bmpzu_stand;
		this.player.bmpIndex = 0;
		this.player.frameCount = this.player.frameCount_stand;
		// The old anchor becomes the stand anchor at 17/39 of the width, feet at the bottom; this
		// reads the old size and offsets, so it runs before they are replaced.
		this.player.weizhiY = this.player.weizhiY + this.player.height * this.player.offsetPointY
				- this.player.bmpzu_current.getHeight();
		this.player.weizhiX = this.player.weizhiX + this.player.width * this.player.offsetPointX
				- this.player.bmpzu_current.getWidth() / this.player.frameCount * 17.0f / 39.0f;
		this.player.offsetPointX = 17.0f / 39.0f;
		this.player.offsetPointY = 1.0f;
		this.player.width = this.player.bmpzu_current.getWidth() / this.player.frameCount;
		this.player.height = this.player.bmpzu_current.getHeight();
	}

	@Override
	public PlayerState toNextState() {
		// Walking and standing share the frame size, so only the strip changes.
		if (player.playerAction == 1) {
			player.bmpzu_current = player.bmpzu_move;
			player.frameCount = player.frameCount_move;
			walk();
		} else {
			player.bmpzu_current = player.bmpzu_stand;
			player.frameCount = player.frameCount_stand;
		}
		if (player.bmpIndex >= player.frameCount - 1) {
			player.bmpIndex = 0;
		} else {
			player.bmpIndex++;
		}
		if (!isOnGround()) {
			return new PlayerStateDown(player);
		}
		if (player.gameView.door.isOpen && isAtDoor()) {
			return new PlayerStateJinMen(player);
		}
		return this;
	}

	/**
	 * One step toward faceTo unless a wall on that side is in the way. Near the screen edges the
	 * world scrolls instead, as long as the map goes on.
	 */
	public void walk() {
		float speed = GameValue.playerMoveSpeed;
		float futureX = player.faceTo == 1 ? player.weizhiX + speed : player.weizhiX - speed;
		for (int i = 0; i < player.gameView.list_obstacle.size(); i++) {
			Obstacle o = player.gameView.list_obstacle.get(i);
			if (o.isInScreen() && o.type != Obstacle.TYPE_TIZI && o.isCollsion
					&& futureX + player.width >= o.weizhix && futureX <= o.weizhix + o.width
					&& player.weizhiY + 3 * player.height / 4 >= o.weizhiy
					&& player.weizhiY + 3 * player.height / 4 <= o.weizhiy + o.heigth) {
				if ((player.faceTo == 1 && o.weizhix > player.weizhiX)
						|| (player.faceTo == 0 && o.weizhix < player.weizhiX)) {
					return;
				}
			}
		}
		float centerX = futureX + player.width / 2;
		// How far the map still reaches beyond the screen on the side he walks to.
		float room = player.faceTo == 1
				? player.gameView.locator.weizhiX + player.gameView.mapW - MainActivity.screenW
				: -player.gameView.locator.weizhiX;
		if (room > 0 && (player.faceTo == 1 ? centerX > MainActivity.screenW * 0.6f
				: centerX < MainActivity.screenW * 0.4f)) {
			player.gameView.screenMoveX(player.faceTo, Math.min(speed, room));
		} else {
			player.weizhiX = Math.max(0, Math.min(MainActivity.screenW - player.width, futureX));
		}
	}

	/**
	 * Ground under the feet holds the hero and snaps them onto its top; a ladder holds him where
	 * he is.
	 */
	public boolean isOnGround() {
		float centerX = player.weizhiX + player.width / 2;
		float feet = player.weizhiY + player.height;
		boolean onLadder = false;
		for (int i = 0; i < player.gameView.list_obstacle.size(); i++) {
			Obstacle o = player.gameView.list_obstacle.get(i);
			if (!o.isInScreen() || !o.isCollsion || centerX < o.weizhix || centerX > o.weizhix + o.width) {
				continue;
			}
			if (o.type == Obstacle.TYPE_TIZI) {
				if (feet >= o.weizhiy && feet <= o.weizhiy + o.heigth) {
					onLadder = true;
				}
			} else if (feet + 2 >= o.weizhiy && feet <= o.weizhiy + o.heigth / 2) {
				player.weizhiY = o.weizhiy - player.height;
				return true;
			}
		}
		return onLadder;
	}

	public boolean isAtDoor() {
		float centerX = player.weizhiX + player.width / 2;
		return centerX >= player.gameView.door.weizhix
				&& centerX <= player.gameView.door.weizhix + player.gameView.door.width
				&& player.weizhiY + player.height > player.gameView.door.weizhiy
				&& player.weizhiY < player.gameView.door.weizhiy + player.gameView.door.height;
	}
}
