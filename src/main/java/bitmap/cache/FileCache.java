/*
 * Reads whole files into memory once per path and keeps the bytes until clear is called. The map
 * lock is held only to find or create the per-path record. Each record has its own lock, so
 * concurrent readers of one file wait for a single read.
 */
package bitmap.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

class FileCache {
	HashMap<String, CachedFile> files = new HashMap<String, FileCache.CachedFile>();

	public synchronized void clear() {
		files.clear();
	}

	public byte[] getBytes(String path) {
		CachedFile file;

		synchronized (this) {
			file = files.get(path);
			if (file == null) {
				file = new CachedFile(path);
				files.put(path, file);
			}
		}

		// The read runs outside the map lock, so reading one file does not block lookups of other
		// paths.
		return file.read();
	}

	class CachedFile {
		String path;
		byte[] data;

		CachedFile(String path) {
			this.path = path;
		}

		public synchronized byte[] read() {
			if (data != null)
				return data;

			// read file
			FileInputStream fis = null;

			try {
				File file = new File(path);
				fis = new FileInputStream(file);

				int len = (int) file.length();
				data = new byte[len];

				int bytesRead = 0;

				while (bytesRead < len) {
					int count = fis.read(data, bytesRead, len - bytesRead);
					if (count == -1)
						break;

					bytesRead += count;
				}
			} catch (Exception e) {
				// A failed read leaves data null, so the next call tries the file again.
				data = null;
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
					}
				}
			}

			return data;
		}
	}
}
