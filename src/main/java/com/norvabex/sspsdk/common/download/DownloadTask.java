/*
 * Downloads one ad's file on a new thread, appending to a .tmp file in files/ssp_download and
 * renaming it to the final name when the stream ends. start, pause and cancel only change the
 * volatile state field. The loop reads that field before each read, so a call takes effect at the
 * next chunk. Each status the thread reaches is saved to AdStore through record, and each event
 * reaches the listener through post on the main thread.
 */
package com.norvabex.sspsdk.common.download;

import android.content.Context;

import com.norvabex.sspsdk.util.AppContext;
import com.norvabex.sspsdk.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an ad's app file on its own thread into files/ssp_download, resuming a paused file,
 * keeps the record in AdStore, and reports to its listener on the main thread.
 * States: 0 idle, 1 running, 2 paused, 5 complete, 6 failed.
 */
public class DownloadTask {
    private final Context context;
    private final AdInfo info;
    private final DownloadListener listener;
    private final AdStore store;
    /**
     * Written by callers and by the download thread. start is synchronized and sets 1 before it
     * releases the lock, so a second quick call returns without a second thread.
     */
    private volatile int state;
    private volatile float progress;

    public DownloadTask(Context context, AdInfo info, DownloadListener listener) {
        this.context = context;
        this.info = info;
        this.listener = listener;
        this.store = AdStore.create(context);
        info.prepare();
    }

    public int getState() {
        return state;
    }

    public float getProgress() {
        return progress;
    }

    public synchronized void start() {
        // Idle, paused and failed tasks start again. A paused or failed one resumes from the
        // length of the .tmp file left behind.
        if (state == 1 || state == 5) {
            return;
        }
        state = 1;
        // The running status is saved before the thread starts, along with the progress from the
        // last run.
        record(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "ssp-download").start();
    }

    /** The running download stops at its next chunk and reports paused. */
    public void pause() {
        if (state == 1) {
            state = 2;
        }
    }

    /** Stops the download without a report and deletes the record's partial file. */
    public void cancel() {
        // There is no state check, so a complete task also goes back to idle, while only the .tmp
        // file is deleted. The loop sees 0 and ends without a report.
        state = 0;
        new File(dir(), info.getFileName() + ".tmp").delete();
    }

    private File dir() {
        return new File(context.getFilesDir(), "ssp_download");
    }

    private void download() {
        final String adId = info.getAdId();
        File part = new File(dir(), info.getFileName() + ".tmp");
        HttpURLConnection conn = null;
        try {
            dir().mkdirs();
            long loaded = part.length();
            conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            if (loaded > 0) {
                // Example: 3 MB already on disk sends bytes=3145728- and expects a 206.
                conn.setRequestProperty("Range", "bytes=" + loaded + "-");
            }
            int code = conn.getResponseCode();
            if (code != 200 && code != 206) {
                throw new IllegalStateException("http " + code);
            }
            if (code == 200) {
                loaded = 0;
            }
            // The content length counts only the bytes still to come. Example: 3 MB on disk plus a
            // 7 MB 206 body gives a total of 10 MB.
            final long total = loaded + conn.getContentLength();
            final long startAt = loaded;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadStarted(adId, total, startAt);
                }
            });
            long begin = System.currentTimeMillis();
            // Append is used only on 206. On a 200 the partial file is overwritten, matching
            // loaded reset to 0.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part, code == 206)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while (state == 1 && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    loaded += n;
                    progress = total > 0 ? loaded * 100f / total : 0;
                    final long now = loaded;
                    final float percent = progress;
                    // Bytes per second of this run alone, leaving out the resumed bytes. max(1, …)
                    // keeps the first millisecond from dividing by zero. Example: 2 MB in 4000 ms
                    // gives 524288.
                    final float speed = (now - startAt) * 1000f / Math.max(1, System.currentTimeMillis() - begin);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadProgress(adId, now, percent, speed);
                        }
                    });
                }
            }
            if (state == 2) {
                record(2);
                final float percent = progress;
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadPaused(adId, percent);
                    }
                });
                return;
            }
            // Any other state here means cancel ran, so the run ends with no record and no report.
            if (state != 1) {
                return;
            }
            final File file = new File(dir(), info.getFileName());
            if (!part.renameTo(file)) {
                throw new IllegalStateException("rename failed");
            }
            progress = 100;
            state = 5;
            record(5);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadComplete(adId, info.getFileName(), file.getAbsolutePath());
                }
            });
        } catch (Exception e) {
            // Any failure, a bad HTTP code or a failed rename included, saves status 6 and keeps
            // the .tmp file, so the next start resumes from its length.
            Logger.error("ssp_download", "download " + adId, e);
            state = 6;
            record(6);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFailed(adId);
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void record(int lastStatus) {
        info.setLastStatus(lastStatus);
        info.setProgress(progress);
        store.save(info);
    }

    private void post(Runnable event) {
        if (listener != null) {
            AppContext.postTask(event);
        }
    }
}
