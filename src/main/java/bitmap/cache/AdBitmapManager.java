/*
 * Extends the bitmap cache with shared handles and owned buffers. getHandle makes sure a cache
 * entry exists, then returns one BitmapHandle per path and scale, and that handle registers itself
 * as a listener on the entry. When a decode finishes, the handle forwards the event to
 * onBitmapChanged, which asks the renderer reached through adManager to invalidate that handle.
 * recycleAll frees the buffers made here along with the cached bitmaps. Until setAdManager is
 * called, the invalidation fails inside the try and is skipped.
 */
package bitmap.cache;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.HashSet;

public class AdBitmapManager extends BitmapManager implements BitmapListener, BitmapSource
{
	private com.zk.adengine.lk_sdkwrapper.AdManager adManager;
	private HashMap<String, BitmapHandle> handles = new HashMap<String, BitmapHandle>();
	private HashSet<BitmapBuffer> buffers = new HashSet<BitmapBuffer>();

	public void setAdManager(com.zk.adengine.lk_sdkwrapper.AdManager adManager)
	{
		this.adManager = adManager;
	}

	public BitmapBuffer createBuffer(int w, int h, Bitmap.Config config)
	{
		BitmapBuffer buf = new BitmapBuffer(w, h, config);

		buffers.add(buf);

		return buf;
	}

	/**
	 * The getBitmap call runs before the lookup, so a decode is queued even when the handle
	 * already exists. Priority 1 posts a background decode message, and duplicate messages for one
	 * entry are dropped.
	 */
	public synchronized BitmapHandle getHandle(String key, float scale, int priority) 
	{
		// create entry to decode, if missing
		getBitmap(key, scale, priority);
		
    // create or get handle
		String cacheKey = makeKey(key, scale);
		BitmapHandle handle = handles.get(cacheKey);
		if (handle == null) 
    {
			handle = new BitmapHandle(this, key, scale);
			handles.put(cacheKey, handle);
		}
		
		return handle;
	}

	@Override
	public int getHeight(String key, float scale) 
  {
		// Precondition: getCached never creates entries, so an entry for this key and scale must
		// already exist, for example from getHandle.
		BitmapEntry e = getCached(key, scale);
		return e.getHeight();
	}

	@Override
	public int getWidth(String key, float scale) 
  {
		BitmapEntry e = getCached(key, scale);
		return e.getWidth();
	}

	@Override
	public void onBitmapChanged(String key, float scale, boolean updated) 
  {
		// Unload events (updated false, posted by recycleAll) cause no redraw.
		if (!updated)
			return;

		try
		{
			
		String cacheKey = makeKey(key, scale);
		BitmapHandle handle = handles.get(cacheKey);
		if (handle == null)
			return;

		adManager.getRenderer().invalidate(handle);
		}
		catch(Exception e)
		{
			
		}
	}

	@Override
	public synchronized void release()
	{
		super.release();

		// After this, onBitmapChanged fails inside its try and does nothing.
		handles = null;
		adManager = null;
	}

	@Override
	public void recycleAll()
	{
		for (BitmapBuffer buf : buffers)
			buf.recycle();

		super.recycleAll();
	}
}
