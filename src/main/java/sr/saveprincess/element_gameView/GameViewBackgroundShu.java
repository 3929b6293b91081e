/*
 * One tile of a tree layer that wraps sideways. Two instances, index 0 and 1, sit side by side,
 * and logic moves a tile that runs past either end to the far side of the pair, so together they
 * form an endless strip.
 */
package sr.saveprincess.element_gameView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

public class GameViewBackgroundShu {

	public GameView gameView;
	public float weizhiy;
	public float weizhix;
	public float scale;
	public int index;
	public Bitmap bmp;
	public float width;
	public float height;

	public GameViewBackgroundShu(GameView gameView, int index) {
		this.gameView = gameView;
		bmp = this.gameView.bmp_background_shu;
		width = bmp.getWidth();
		height = bmp.getHeight();
		float scalex = MainActivity.screenW / width;
		float scaley = MainActivity.screenH / height;
		if (scalex > scaley) {
			scale = scalex;
		} else {
			scale = scaley;
		}
		switch (index) {
		case 0:
			weizhix = 0;
			break;
		case 1:
			// Index 1 starts one scaled width to the right of index 0. Any other index leaves
			// weizhix at 0.
			weizhix = width * scale;
			break;

		default:
			break;
		}

		weizhiy = MainActivity.screenH - height;
	}

	public void myDraw(Canvas canvas, Paint paint) {
		canvas.save();
		// The scale pivots at the tile's bottom-left corner, so weizhix stays the on-screen left
		// edge and width * scale is the drawn width.
		canvas.scale(scale, scale, weizhix, weizhiy + height);
		canvas.drawBitmap(bmp, weizhix, weizhiy, paint);
		canvas.restore();
	}

	public void logic() {
		// Both jumps move the tile by two scaled widths, the span of the pair. For example, with a
		// scaled width of 500 on an 800 px screen, a tile at 510 jumps to -490, and a tile below
		// -200 jumps 1000 px to the right.
		if (weizhix > width * scale) {
			weizhix -= width * scale * 2;
		} else if (weizhix < (MainActivity.screenW - width * 2 * scale)) {
			weizhix += width * scale * 2;
		}
	}

}
