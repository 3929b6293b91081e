package sr.yszc;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * The start command's host (not part of the test run): launches the game at 800x480 landscape,
 * starts its draw and logic threads as the surface would, lets it run, and writes what
 * MainSurfaceView draws to a PNG (target/start.png, or -Dstart.png=FILE; -Dstart.millis=N runs
 * it longer).
 */
public class StartGame extends GameHost {
	@Test
	public void start() throws Exception {
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
		}
		Thread.sleep(Long.getLong("start.millis", 2000));
		Bitmap frame = draw();
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(view.getHolder());
		}
		File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("start: view " + view.view_current + " drawn to " + png);
	}
}
