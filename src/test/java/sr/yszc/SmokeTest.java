package sr.yszc;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import sr.saveprincess.view.MainSurfaceView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SmokeTest {
	static Canvas canvas(Bitmap b) {
		return new Canvas(b) {
			@Override
			public void drawBitmap(Bitmap bmp, float left, float top, android.graphics.Paint paint) {
				if (left < getWidth() && left + bmp.getWidth() > 0) super.drawBitmap(bmp, left, top, paint);
			}
		};
	}
	@Test
	public void runs() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		MainSurfaceView v = a.mainSurfaceView;
		assertEquals(800f, MainActivity.screenW, 0);
		Bitmap b = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		v.myDraw(canvas(b));
		for (int s = 1; s <= 5; s++) {
			for (int c = 1; c <= (s == 5 ? 1 : 6); c++) {
				MainActivity.current_scene = s;
				MainActivity.current_chickPoint = c;
				v.gotoNextView(4);
				for (int i = 0; i < 300; i++) {
					v.gameView.logic();
					if (v.gameView.gameState == 5) v.gameView.gameState = 0;
				}
				v.myDraw(canvas(b));
				System.out.println(s + "-" + c + " state " + v.gameView.gameState + " player " + v.gameView.player.weizhiX + "," + v.gameView.player.weizhiY + " hp " + v.gameView.player.HP + " enemies " + v.gameView.list_enemy.size());
			}
		}
		v.gotoNextView(2); v.myDraw(canvas(b));
		MainActivity.current_scene = 1; v.gotoNextView(3); v.checkPointsView.logic(); v.myDraw(canvas(b));
		v.gotoNextView(1); v.myDraw(canvas(b));
		v.gotoNextView(5); v.myDraw(canvas(b));
		v.gotoNextView(8); v.myDraw(canvas(b));
	}
}
