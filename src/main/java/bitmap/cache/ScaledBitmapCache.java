/*
 * Decodes file bytes into bitmaps at a requested scale. It remembers the last result for each path
 * and scale through a weak reference, so the same Bitmap is returned while something else holds it
 * and it is not recycled. Each path-and-scale pair gets a ScaledBitmap that keeps its target size.
 * decode locks that object, so one key decodes at a time while different keys can run in parallel.
 */
package bitmap.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.lang.ref.WeakReference;
import java.util.HashMap;

class ScaledBitmapCache {
	private HashMap<String, ScaledBitmap> entries = new HashMap<String, ScaledBitmap>();

	/**
	 * @param scale
	 *            If -1, use the width/height.
	 */
	private ScaledBitmap getOrCreate(String path, float scale, int width, int height) {
		String key = makeKey(path, scale);

		synchronized (this) {
			// The width and height from the first request for a key are kept; later calls with
			// other sizes reuse them.
			if (entries.get(key) == null)
				entries.put(key, new ScaledBitmap(path, scale, width, height));

			return entries.get(key);
		}
	}

	protected String makeKey(String path, float scale) {
		return path + "_" + scale;
	}

	public Bitmap decode(String path, float scale, int width, int height, byte[] data) {
		return getOrCreate(path, scale, width, height).decode(data);
	}

	class ScaledBitmap {
		private String path;
		private float scale;
		private int width, height;
		private WeakReference<Bitmap> cached;

		ScaledBitmap(String path, float scale, int width, int height) {
			this.path = path;
			this.scale = scale;
			this.width = width;
			this.height = height;
		}

		public synchronized Bitmap decode(byte[] data) {
			if (cached != null) {
				Bitmap memCached = cached.get();
				if (memCached != null) {
					if (!memCached.isRecycled()) {
						return memCached;
					}
				}
			}
			if (data == null) {
				return null;
			}
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap == null) {
				//Try loading from storage
				byte[] stored = new FileCache().getBytes(path);
				bitmap = stored != null ? BitmapFactory.decodeByteArray(stored, 0, stored.length) : null;
				if(bitmap == null) {
					return null;
				}
			}
			// Scale -1, or a target of exactly 480x854, resizes to width and height. Otherwise the
			// bitmap is scaled by the factor, so 200x100 at 0.5 gives 100x50, and scale 1 keeps
			// the decoded bitmap as it is.
			if (scale != -1 && (width != 480 || height != 854)) {
				if (scale != 1) {
					Matrix m = new Matrix();
					m.postScale(scale, scale);

					Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
					// The unscaled source is recycled at once, so only the scaled copy stays in
					// memory.
					bitmap.recycle();

					bitmap = scaled;
				}
			} else if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
				Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
				bitmap.recycle();
				bitmap = scaled;
			}
			WeakReference<Bitmap> result = new WeakReference<Bitmap>(bitmap);
			cached = result;
			// The local variable still holds the bitmap, so get() returns it here.
			return result.get();
		}
	}
}
