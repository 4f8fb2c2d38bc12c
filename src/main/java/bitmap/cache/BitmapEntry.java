/*
 * Holds one cache slot for a path and scale. It stores the decoded bitmap, the target size worked
 * out before decoding, and weak references to listeners that are told when the bitmap arrives or
 * is dropped. Size and bitmap share the entry's own lock. The listener set has a separate lock, so
 * notifying never holds the entry lock.
 */
package bitmap.cache;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashSet;

class BitmapEntry {
	/**
	 * -1 means the size is not known yet; hasSize checks for it.
	 */
	private int width = -1, height = -1; // size of destination
	private Bitmap bitmap;

	/**
	 * Weak references keep the cache from holding listeners alive; pruneListeners drops the
	 * cleared ones.
	 */
	private HashSet<WeakReference<BitmapListener>> listeners = new HashSet<WeakReference<BitmapListener>>();
	String key;
	float scale;

	BitmapEntry(String key, float scale) {
		this.key = key;
		this.scale = scale;
	}

	public synchronized Bitmap getBitmap() {
		return bitmap;
	}

	public synchronized void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public synchronized void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;

		// always set the size to the actual bitmap's size
		if (bitmap != null) {
			// The decoded size replaces the estimate from setSize, which can differ by rounding or
			// for scale -1.
			this.width = bitmap.getWidth();
			this.height = bitmap.getHeight();
		}
	}

	public void addListener(BitmapListener lis) {
		synchronized (listeners) {
			// check for duplicates
			for (WeakReference<BitmapListener> ref : listeners) {
				if (ref.get() == lis)
					return;
			}
			
			listeners.add(new WeakReference<BitmapListener>(lis));
		}
	}

	public void notifyListeners(boolean updated) {
		synchronized (listeners) {
			for (WeakReference<BitmapListener> ref : listeners) {
				BitmapListener lis = ref.get();
				if (lis != null)
					lis.onBitmapChanged(key, scale, updated);
			}
		}
	}

	public synchronized int getHeight() {
		return height;
	}

	public synchronized int getWidth() {
		return width;
	}

	public synchronized void recycle() {
		if (bitmap == null)
			return;

		bitmap.recycle();
		this.bitmap = null;
	}

	/**
	 * Prunes listeners list. Returns number of active listeners
	 */
	public int pruneListeners() {
		synchronized (listeners) {
			HashSet<WeakReference<BitmapListener>> newList = new HashSet<WeakReference<BitmapListener>>();

			for (WeakReference<BitmapListener> ref : listeners) {
				if (ref.get() != null)
					newList.add(ref);
			}

			// The set is rebuilt rather than changed during iteration, which would throw
			// ConcurrentModificationException.
			listeners.clear();
			listeners.addAll(newList);

			return listeners.size();
		}
	}

	public synchronized boolean hasSize() {
		return (width != -1 && height != -1);
	}
}
