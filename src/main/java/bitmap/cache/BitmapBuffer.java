/*
 * Holds a fixed-size bitmap that allocates its pixels at construction. It can be recycled and
 * later reallocated by ensureBitmap, and its accessors share a lock with those two calls.
 */
package bitmap.cache;

import android.graphics.Bitmap;

import bitmap.render.BitmapProvider;

public class BitmapBuffer implements BitmapProvider {
	public int width, height;
	public Bitmap bitmap;

	public Bitmap.Config config;

	public BitmapBuffer(int width, int height, Bitmap.Config config) {
		this.width = width;
		this.height = height;
		this.config = config;

		ensureBitmap();
	}

	/**
	 * Allocates only when no bitmap is held, so after recycle it creates a fresh one of the stored
	 * size and config.
	 */
	public synchronized void ensureBitmap() {
		if (bitmap != null)
			return;

		bitmap = Bitmap.createBitmap(width, height, config);

	}

	public synchronized void recycle() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	public synchronized int getHeight() {
		return height;
	}

	@Override
	public synchronized int getWidth() {
		return width;
	}

	@Override
	public synchronized Bitmap getBitmap() {
		return bitmap;
	}
}
