package bitmap.cache;

import android.graphics.Bitmap;

public interface BitmapSource {
	/**
	 * @param priority
	 *            determines if decoding happens immediately or is postponed
	 */
	Bitmap getBitmap(String key, float scale, int priority);

	int getWidth(String key, float scale);

	int getHeight(String key, float scale);

	void addListener(String key, float scale, BitmapListener listener);

	/**
	 * bitmap changed, entry is updated
	 */
	void onBitmapChanged(String key, float scale, boolean exists);
}
