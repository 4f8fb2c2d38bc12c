package bitmap.render;

import android.graphics.Bitmap;

/**
 * A bitmap the renderer draws, with the size it is laid out at (known before the bitmap exists).
 */
public interface BitmapProvider {
	/**
	 * Layout width; the renderer may read it before getBitmap has anything to return.
	 */
	int getWidth();

	int getHeight();

	Bitmap getBitmap();
}
