/*
 * Decodes the drawable with the given resource id into a Bitmap, using the context's resources.
 */
package sr.saveprincess.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 根据资源id读取图片
 */
public class LoadImage {

	public static Bitmap createImageById(Context context, int id) {
		return BitmapFactory.decodeResource(context.getResources(), id);
	}
}
