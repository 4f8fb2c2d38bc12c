/*
 * Gives the renderer a drawable view onto a BitmapSource for one path and scale. Each call fetches
 * the size and pixels from the source, and change events go back to the source.
 */
package bitmap.cache;

import android.graphics.Bitmap;

import bitmap.render.BitmapProvider;

public class BitmapHandle implements BitmapProvider, BitmapListener {
	String key;
	float scale;

	BitmapSource source;

	public BitmapHandle(BitmapSource source, String key, float scale) {
		this.source = source;
		this.key = key;
		this.scale = scale;

		// Priority 1 queues a background decode before this handle registers as a listener.
		source.getBitmap(key,scale,1);
		source.addListener(key, scale, this);
	}

	@Override
	public int getHeight() {
		return source.getHeight(key, scale);
	}

	@Override
	public int getWidth() {
		return source.getWidth(key, scale);
	}

	@Override
	public Bitmap getBitmap() {
		// Priority 0 returns only a cached bitmap, or null, and never starts a load.
		return source.getBitmap(key, scale, 0);
	}

	@Override
	public void onBitmapChanged(String key, float scale, boolean ready) {
		source.onBitmapChanged(key, scale, ready);
	}
}
