package bitmap.cache;

interface BitmapListener
{
	/**
	 * Called when bitmap becomes available
	 * <p>
	 * Called on the main thread
	 * 
	 * @param updated
	 *            true if the state is updated
	 */
	void onBitmapChanged(String key, float scale, boolean updated);
}
