/*
 * Process-wide singleton that starts, pauses and tracks ad app downloads and fans status changes
 * out to listeners. Listeners are kept per ad id as weak references in a map guarded by listLock,
 * added by queryStatus and dropped by removeListener or after collection; live DownloadTask
 * objects sit in a concurrent map per ad id and report back through DownloadCallback. Persisted
 * records in adStore answer status queries when no task is live, while an install scan queued at
 * construction and the install receiver created on the first downloadOrPause clear records of apps
 * that got installed.
 */
package com.norvabex.sspsdk.e.download;

import static com.norvabex.sspsdk.component.webview.PackageUtils.isInstalled;
import static com.norvabex.sspsdk.component.webview.PackageUtils.isInvalid;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.common.EventLogger;
import com.norvabex.sspsdk.common.download.AdDispatcher;
import com.norvabex.sspsdk.common.download.AdInfo;
import com.norvabex.sspsdk.common.download.AdStore;
import com.norvabex.sspsdk.common.download.DownloadTask;
import com.norvabex.sspsdk.executor.TaskExecutor;
import com.norvabex.sspsdk.util.AppContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadStateManager {

    public interface StatusListener {
        void onStatusChanged(DownloadStatus status);
    }

    /**
     * HashMap and ArrayList are not thread-safe, so every access to this map and its lists holds
     * listLock.
     */
    private final Map<String, List<WeakReference<StatusListener>>> listenerMap = new HashMap<>();

    private final int[] listLock = new int[0];

    /**
     * One task per ad id, created by downloadOrPause and dropped by cancelTask; a concurrent map,
     * so lookups need no lock.
     */
    private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();

    PackageInstallReceiver installReceiver;

    private final PackageInstallReceiver.Listener receiverCallback = new PackageInstallReceiver.Listener() {};

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built manager.
     */
    private static volatile  DownloadStateManager instance;

    final AdStore adStore;


    private DownloadStateManager() {
        // The store must exist before the scan is queued, since the scan task reads adStore.
        adStore = AdStore.create(AppContext.getContext());

        // 扫描已安装包
        scanInstalledApps();
    }

    public static DownloadStateManager getInstance() {
        if (instance == null) {
            synchronized (DownloadStateManager.class) {
                if (instance == null) {
                    instance = new DownloadStateManager();
                }
            }
        }
        return instance;
    }

    public int startDownload(@NonNull AdInfo info) {

        info.prepare();

        // Checks run in order: an invalid id returns 6 without notifying; an installed package
        // notifies listeners with 7 and returns 7; otherwise the record gets status 9 and
        // AdDispatcher's result picks 1 or 6.
        if (isInvalid(info.getAdId())) {
            return 6;
        }

        if (isInstalled(info.getPackageName())) {
            DownloadStatus status = new DownloadStatus(7, 100);
            notifyListeners(info.getAdId(), status);
            return 7;
        }

        info.setStatus(9);

        boolean success = AdDispatcher.start(info.getUrl(), info.getFileName(), info);
        return success ? 1 : 6;
    }

    /**
     * 开始或暂停下载任务，始终返回 true
     */
    public boolean downloadOrPause(@NonNull AdInfo info) {
        // The first call creates the install receiver, marks it so register and unregister will
        // act, and posts a ReceiverRegistrar; later calls reuse it.
        if (installReceiver == null) {
            installReceiver = new PackageInstallReceiver();
            installReceiver.setListener(receiverCallback);
            installReceiver.markRegistered();
            AppContext.postTask(new ReceiverRegistrar(this));
        }
        // 任务已存在
        DownloadTask task = taskMap.get(info.getAdId());
        if (task != null) {
            // An existing task in state 1 is paused; in any other state it is started again.
            if (task.getState() == 1) {
                EventLogger.log(AppContext.getContext(), "", 1);
                task.pause();
            } else {
                EventLogger.log(AppContext.getContext(), "", 1);
                task.start();
            }

        } else {
            // The callback routes this task's progress, pause, failure and completion to
            // notifyListeners.
            DownloadTask newTask = new DownloadTask(AppContext.getContext(), info, new DownloadCallback(this));
            taskMap.put(info.getAdId(), newTask);
            newTask.start();
        }

        return true;
    }

    /**
     * 查询下载状态
     */
    public DownloadStatus queryStatus(@NonNull AdInfo info, StatusListener listener) {
        if (info == null) return null;

        String adId = info.getAdId();

        // Invalid ids and installed packages return at once, before the registration step below,
        // so those calls register nothing.
        if (isInvalid(adId)) {
            return new DownloadStatus(6, 0);
        }

        if (isInstalled(info.getPackageName())) {
            return new DownloadStatus(7, 0);
        }

        synchronized (listLock) {
            List<WeakReference<StatusListener>> list = listenerMap.get(adId);
            if (list == null) {
                List<WeakReference<StatusListener>> listeners = new ArrayList<WeakReference<StatusListener>>();
                listeners.add(new WeakReference<StatusListener>(listener));

                listenerMap.put(adId, listeners);
            } else {
                // A listener already registered for this ad is not added twice.
                boolean known = false;
                for (WeakReference<StatusListener> ref : list) {
                    known |= ref.get() == listener;
                }
                if (!known) {
                    list.add(new WeakReference<StatusListener>(listener));
                }
            }
        }

        // A live task wins over the stored record. Without one: no record, or stored status 0 or
        // 5, gives (0, 0); download type 3 or higher gives (0, 0); last status 5 gives (5, 100);
        // anything else gives (2, stored progress).
        DownloadTask task = taskMap.get(adId);
        if (task != null) {
            return new DownloadStatus(task.getState(), task.getProgress());
        }

        AdInfo stored = adStore.find(adId);
        if (stored == null || stored.getStatus() == 0 || stored.getStatus() == 5) {
            return new DownloadStatus(0, 0);
        }

        if (stored.getDownloadType() >= 3) {
            return new DownloadStatus(0, 0);
        }

        if (stored.getLastStatus() == 5) {
            return new DownloadStatus(5, 100);
        } else {
            return new DownloadStatus(2, stored.getProgress());
        }

    }


    /**
     * 取消对某个广告的监听
     */
    public void removeListener(@NonNull AdInfo info, StatusListener listener) {
        if (info == null) return;

        String adId = info.getAdId();

        if (isInvalid(adId)) {
            return;
        }

        synchronized (listLock) {
            List<WeakReference<StatusListener>> listeners = listenerMap.get(adId);
            if (listeners == null || listeners.isEmpty()) {
                return;
            }

            // Only the first match is removed, which suffices because queryStatus never adds the
            // same listener twice for an ad; collected references are left for notifyListeners to
            // prune.
            Iterator<WeakReference<StatusListener>> iterator = listeners.iterator();

            while (iterator.hasNext()) {
                WeakReference<StatusListener> ref = iterator.next();
                if (ref.get() == listener) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    // 取消并移除下载任务
    static void cancelTask(DownloadStateManager manager, String adId) {
        DownloadTask task = manager.taskMap.get(adId);
        if (task != null) {
            task.cancel();
        }
        // remove also runs when there is no task and then changes nothing.
        manager.taskMap.remove(adId);
    }

    /**
     * 扫描一遍已安装的 App
     */
    private void scanInstalledApps() {
        // Runs on the executor, so construction returns before the scan finishes.
        TaskExecutor.getInstance().execute(new InstallScanTask(this));
    }


    void notifyListeners(String adId, DownloadStatus status) {
        // Callbacks run while listLock is held; Java monitors are reentrant, so a callback on the
        // same thread may call queryStatus or removeListener, while other threads wait until every
        // callback returns.
        synchronized (listLock) {
            List<WeakReference<StatusListener>> listeners = listenerMap.get(adId);
            if (listeners == null || listeners.isEmpty()) {
                return;
            }

            // A copy is iterated, so a listener may remove itself or query again from its callback.
            Iterator<WeakReference<StatusListener>> iterator = new ArrayList<>(listeners).iterator();

            while (iterator.hasNext()) {
                WeakReference<StatusListener> ref = iterator.next();
                StatusListener listener = ref.get();

                if (listener == null) {
                    // Collected listeners are pruned from the real list as the copy meets them.
                    listeners.remove(ref);
                    continue;
                }

                listener.onStatusChanged(status);
            }
        }
    }
}
