/*
 * Caches decoded bitmaps by path and scale and loads them at a requested level. Level 0 only
 * returns what is cached, levels 1 to 3 post read or decode messages to a background
 * HandlerThread, and level 4 decodes on the caller's thread. File bytes come from FileCache and
 * are decoded and scaled by ScaledBitmapCache. Results are stored in a BitmapEntry, and listeners
 * are notified on the main thread through mainHandler. Entries that got a size or a bitmap are
 * tracked in queue and lastUsed so recycleAll can free them, and release clears everything and
 * suppresses later notifications.
 */
package bitmap.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public class BitmapManager {
	HashMap<String, BitmapEntry> entries = new HashMap<String, BitmapEntry>();
	FileCache fileCache = new FileCache();
	ScaledBitmapCache decoder = new ScaledBitmapCache();
	Handler mainHandler = new Handler(Looper.getMainLooper());
	private HandlerThread thread;
	private UiHandler uiHandler;
	private PendingHandler pendingHandler;
	private PendingHandler idlePendingHandler;
	private DecodeHandler decodeHandler;
	private int threshold = 1;
	private ArrayList<BitmapEntry> queue = new ArrayList<BitmapEntry>();
	/**
	 * Each value is the entry's estimated byte size, width times height times 4; for example,
	 * 100x50 gives 20000. The map also acts as a set, so each entry enters queue only once.
	 */
	private HashMap<BitmapEntry, Long> lastUsed = new HashMap<BitmapEntry, Long>();

	private int screenWidth = -1, screenHeight = -1;

	private int maxLevel = 4, minLevel = 0;
	private boolean throttling = false;

	private int requestCount = -1;

	private boolean released = false;

	private boolean load_ads = true;

	public BitmapManager() {
		// decode thread
		startThread();
	}

	/**
	 * Cancels pending messages with PendingHandler
	 */
	private synchronized void cancelPending() {
		if (pendingHandler != null) {
			pendingHandler.setActive(true);
			throw null;
		}
	}

	/**
	 * Cancels pending idle messages
	 */
	private synchronized void cancelPendingIdle() {
		if (idlePendingHandler != null) {
			idlePendingHandler.setActive(true);
			throw null;
		}
	}

	/**
	 * Levels: 0 returns only a cached bitmap, 2 queues a file read, 1 and 3 queue a decode, 4
	 * decodes on the calling thread; other values are clamped to 0..4.
	 */
	public Bitmap getBitmap(String key, float scale, int level) // level 1 (HIGHEST PRIORITY)
	{
		synchronized (this) {
			// clamp to require max and min priority
			requestCount++;

			if (level > maxLevel)
				level = maxLevel;
			else if (level < minLevel)
				level = minLevel;

			// requestCount starts at -1 and is incremented first, so the first call sees 0. With
			// the default threshold of 1, only that first call would be forced to level 4.
			if (throttling && requestCount < threshold)
				level = 4; // decode x first bitmaps in the calling thread
		}

		BitmapEntry e = getEntry(key, scale, true);
		Bitmap b = e.getBitmap();
		if (b != null)
			return b;

		if (level == 0)
			return b;

		// read size and put in queue
		try {
			// Bounds are read once per entry because hasSize stays true afterward. Level 4 skips
			// this step since the decoded bitmap sets the real size.
			if (level != 4 && !e.hasSize()) {
				BitmapFactory.Options opts = readBounds(key);

				// Scale -1 means fit to the screen, so the target is the screen size rather than
				// the file's size.
				if (scale == -1) {
					int w, h;
					synchronized (this) {
						w = screenWidth;
						h = screenHeight;
					}
					e.setSize(w, h);
				} else
					e.setSize((int) (opts.outWidth * scale + 0.5f), (int) (opts.outHeight * scale + 0.5f));

				int memSize = e.getWidth() * e.getHeight();

				synchronized (this) {
					if (!lastUsed.containsKey(e)) {
						lastUsed.put(e, memSize * 4L);
						queue.add(e);
					}
				}
			}
		} catch (Exception ignored) {
		}

		try {
			// Level 2 only preloads the file bytes and notifies no one, so a later request must
			// still decode. Levels 1 and 3 post a decode whose result arrives through the
			// listeners.
			if (level == 2) {
				enqueue(e, true);
			} else if (level == 1 || level == 3) {
				enqueue(e, false);
			}
		} catch (Exception ignored) {
		}

		if (level == 4) {
			// The inline decode still posts a notification, so listeners update the same way as
			// after a background decode.
			b = decodeBitmap(key, scale);
			if (b != null) {
				e.setBitmap(b);
				int memSize = e.getWidth() * e.getHeight();
				synchronized (this) {
					if (!lastUsed.containsKey(e)) {
						lastUsed.put(e, memSize * 4L);
						queue.add(e);
					}
				}
				postNotify(key, scale, true);
			}
		}

		return e.getBitmap();
	}

	public void addListener(String key, float scale, BitmapListener lis) {
		BitmapEntry e = getEntry(key, scale, true);
		e.addListener(lis);
	}

	/**
	 * Stops decoding and frees all cached bitmaps and file data
	 */
	public synchronized void release() {
		// released is set first, so recycleAll's unload notifications are not posted. The decode
		// handler is stopped before recycling, so a decode that finishes on the worker recycles
		// its result instead of storing it.
		released = true;

		stopDecodeThread();
		recycleAll();
		pauseDecoding();

		thread.quit();
		clearMessages();
		entries.clear();
		fileCache.clear();
		// With decoder null, decodeBitmap returns null for any later call.
		decoder = null;
		queue.clear();
		lastUsed.clear();
	}

	/**
	 * Resume queued decode messages
	 */
	public synchronized void resume() {
		if (decodeHandler == null)
			return;

		decodeHandler.resume();
	}

	public synchronized void setThreshold(int threshold) {
		this.threshold = threshold;
	}

	public synchronized void setScreenSize(int w, int h) {
		// 480x853 is treated as 480x854
		if (w == 480 && h == 853)
			h = 854;

		screenWidth = w;
		screenHeight = h;
	}

	/**
	 * Makes the decode thread wait up to the given time before handling the next message
	 */
	public synchronized void setDecodeDelay(long delay) {
		// Creates the handler if needed, so the wait applies to the next message it handles.
		if (decodeHandler == null)
			decodeHandler = new DecodeHandler(thread.getLooper());

		decodeHandler.setWaitDelay(delay);
	}

	/**
	 * For example, "/a.png" at scale 0.5 becomes "/a.png_0.5", so each scale of a file gets its
	 * own entry.
	 */
	protected String makeKey(String path, float scale) {
		return path + "_" + scale;
	}

	private synchronized void clearMessages() {
		if (uiHandler != null)
			uiHandler.removeMessages(0);
	}

	private BitmapFactory.Options readBounds(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);

		return opts;
	}

	private void startThread() {
		thread = new HandlerThread("BitmapManager", -1);
		thread.start();
	}

	private synchronized void enqueue(BitmapEntry e, boolean urgent) {
		if (decodeHandler == null)
			decodeHandler = new DecodeHandler(thread.getLooper());

		if (!load_ads)
			return;

		// message 0 only reads the file, message 1 decodes the bitmap
		int msg = 0;

		if (urgent)
			msg = 0;
		else
			msg = 1;

		// The same entry is not queued twice with the same message type while one is pending, so
		// repeated requests post one message.
		if (decodeHandler.hasMessages(msg, e))
			return;

		Message m = decodeHandler.obtainMessage(msg, e);
		decodeHandler.sendMessage(m);
	}

	private void notifyListeners(String key, float scale, boolean updated) {
		if (released)
			return;

		BitmapEntry e = getEntry(key, scale, false);
		if (e == null)
			return;

		// Cleared listeners are pruned first, and notification is skipped when none remain.
		if (e.pruneListeners() == 0)
			return;

		e.notifyListeners(updated);
	}

	private void postNotify(final String key, final float scale, final boolean updated) {
		if (released)
			return;

		// Posting makes listeners run on the main looper, whichever thread did the decode.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				notifyListeners(key, scale, updated);
			}
		});
	}

	/**
	 * Notification passes make as false, so it never creates entries.
	 */
	private synchronized BitmapEntry getEntry(String key, float scale, boolean make) {
		String cacheKey = makeKey(key, scale);
		BitmapEntry e = entries.get(cacheKey);
		if (make && e == null) {
			e = new BitmapEntry(key, scale);
			entries.put(cacheKey, e);
		}

		return e;
	}

	private Bitmap decodeBitmap(String key, float scale) {
		int w = 0, h = 0;
		// Only scale -1 passes the screen size; other scales pass 0x0, and ScaledBitmapCache then
		// scales by the factor.
		if (scale == -1) {
			synchronized (this) {
				w = screenWidth;
				h = screenHeight;
			}
		}
		try {
			// The file bytes are read on the current thread, and any Throwable, including
			// OutOfMemoryError, turns into a null result.
			return decoder != null ? decoder.decode(key, scale, w, h, fileCache.getBytes(key)) : null;
		} catch (Throwable e) {
		}
		return null;
	}

	/**
	 * Returns the cached entry without creating one
	 */
	public synchronized BitmapEntry getCached(String key, float scale) {
		String cacheKey = makeKey(key, scale);
		return entries.get(cacheKey);
	}

	/**
	 * Cancels pending idle messages and clears the file cache
	 */
	public synchronized void pauseDecoding() {
		cancelPendingIdle();
		fileCache.clear();
	}

	public synchronized void recycleAll() {
		cancelPending();

		// Only entries in queue, meaning those that got a size or a level 4 bitmap, are recycled,
		// and each posts an updated=false event. The entries stay cached, so a later request
		// decodes them again.
		for (int i = 0; i < queue.size(); i++) {
			BitmapEntry e = queue.get(i);
			e.recycle();
			postNotify(e.key, e.scale, false);
		}
	}

	/**
	 * Stops the decode thread
	 */
	public synchronized void stopDecodeThread() {
		if (decodeHandler == null)
			return;

		decodeHandler.setStopped(true);
		// The next enqueue builds a new handler on the same looper. This one ignores its remaining
		// messages because stopped is set.
		decodeHandler = null;
	}

	class DecodeHandler extends Handler {
		public volatile boolean stopped = false;
		public volatile boolean waiting = false;

		private volatile long delay = 0;

		public DecodeHandler(Looper looper) {
			super(looper);
		}

		public synchronized void resume() {
			waiting = false;

			// Wakes a handleMessage that is blocked in wait(delay).
			notify();
		}

		public synchronized void setWaitDelay(long delay) {
			// The wait applies to the next single message only, because handleMessage clears
			// waiting afterward.
			waiting = true;
			this.delay = delay;
		}

		public synchronized void setStopped(boolean stopped) {
			this.stopped = stopped;

			resume();
			// Only read messages are removed; queued decode messages are dropped by the stopped
			// checks instead.
			removeMessages(0);
		}

		@Override
		public void handleMessage(final Message msg) {
			if (stopped)
				return;

			synchronized (this) {
				if (waiting) {
					try {
						// Waits up to delay ms (a delay of 0 waits not at all); resume() or stop ends
						// it sooner.
						if (delay > 0)
							wait(delay);
					} catch (InterruptedException e) {
					}

					waiting = false;
				}
			}
			// Checked again because setStopped can end the wait.
			if (stopped)
				return;
			BitmapEntry e = (BitmapEntry) msg.obj;
			// An entry that is already filled, for example by a level 4 decode, needs no work.
			if (e.getBitmap() != null)
				return;
			if (msg.what == 0) {
				// prefetch the file bytes only
				fileCache.getBytes(e.key);
			} else {
				Bitmap bmp = decodeBitmap(e.key, e.scale);
				if (bmp != null) {
					// If stopped was set during the decode, the new bitmap is freed instead of
					// being stored.
					if (stopped) {
						bmp.recycle();
						return;
					}
					e.setBitmap(bmp);
					postNotify(e.key, e.scale, true);
				}

			}
		}
	}

	class UiHandler extends Handler {
	}

	class PendingHandler extends Handler {
		public void setActive(boolean active) {
			throw null;
		}
	}
}
