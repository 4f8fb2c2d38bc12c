/*
 * A value object for one download. state, progress and filePath are fixed at construction, and the
 * two-argument constructor leaves filePath null.
 */
package com.norvabex.sspsdk.e.download;

/** A download's state: 0 none, 1 downloading, 2 paused, 5 complete, 6 failed, 7 installed; progress 0..100. */
public class DownloadStatus {
    private final int state;
    private final float progress;
    private final String filePath;
    /**
     * The only mutable field. It stays null until setPackageName is called.
     */
    private String packageName;

    public DownloadStatus(int state, float progress) {
        this(state, progress, null);
    }

    public DownloadStatus(int state, float progress, String filePath) {
        this.state = state;
        this.progress = progress;
        this.filePath = filePath;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getState() {
        return state;
    }

    public float getProgress() {
        return progress;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPackageName() {
        return packageName;
    }
}
