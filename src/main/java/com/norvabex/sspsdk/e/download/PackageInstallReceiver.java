/*
 * Broadcast receiver for package add and remove events that clears a matching ad record when its
 * app is installed and passes adds and removals on to InstallTracker. Registration takes two
 * steps: markRegistered sets the flag, and only then do register and unregister reach the system;
 * onReceive does nothing until a listener is set.
 */
package com.norvabex.sspsdk.e.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.norvabex.sspsdk.ad.report.EventReporter;
import com.norvabex.sspsdk.common.download.AdInfo;
import com.norvabex.sspsdk.constant.EventKey;
import com.norvabex.sspsdk.constant.EventType;
import com.norvabex.sspsdk.device.InstallTracker;
import com.norvabex.sspsdk.util.AppContext;
import com.norvabex.sspsdk.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PackageInstallReceiver extends BroadcastReceiver {

    public interface Listener {
    }

    private final AtomicBoolean registered = new AtomicBoolean(false); // 添加是否动态注册标志
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void markRegistered() {
        registered.set(true);
    }

    public void register() {
        // 如果是动态注册，则必须手动解绑
        if (!registered.get()) return;
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // The package scheme makes each intent's data a package URI whose scheme-specific part
            // is the package name.
            filter.addDataScheme("package");
            AppContext.getContext().registerReceiver(this, filter);
        } catch (Exception ex) {
            Logger.error("ssp_receiver", "register install re ex:", ex);
        }
    }

    public void unregister() {
        if (!registered.get()) return;
        // Failures are logged, not thrown; unregistering a receiver the context never registered
        // throws IllegalArgumentException, which lands in this catch.
        try {
            AppContext.getContext().unregisterReceiver(this);
        } catch (Exception e) {
            Logger.error("ssp_receiver", "register install re ex:", e);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) ||
                Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {

            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }

            // The listener only acts as a gate here; the interface declares no methods to call.
            if (listener != null) {
                String packageName = uri.getSchemeSpecificPart();

                String action = intent.getAction();

                DownloadStateManager manager = DownloadStateManager.getInstance();

                if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                    // 安装成功事件
                    AdInfo info = manager.adStore.find(packageName);
                    // Progress 0 and the package name ride along, unlike the scan's status with
                    // 100.
                    DownloadStatus status = new DownloadStatus(7, 0);
                    // 存入包名
                    status.setPackageName(packageName);
                    if (info != null) {
                        String realId = info.getAdId();
                        int event = info.getStatus();
                        // Same guard as the install scan; returning here also skips
                        // InstallTracker.onInstalled for this package.
                        if ((event == 0 || event == 5) && !InstallGuard.isInstallAllowed()) {
                            return;
                        }
                        manager.adStore.remove(realId);
                        Map<EventKey, Object> extra = new HashMap<>();
                        extra.put(EventKey.KEY_DOWNLOAD_TYPE, info.getDownloadType());
                        extra.put(EventKey.KEY_INSTALL_EVENT_TYPE, info.getStatus());
                        EventReporter.getInstance().report(realId, info.getEventInfo(), EventType.AD_EVENT_INSTALLED, extra);

                        DownloadStateManager.cancelTask(manager, realId);

                        manager.notifyListeners(realId, status);
                    } else {
                        manager.notifyListeners(packageName, status);
                    }

                    // Reached for every added package that passes the guard, whether or not an ad
                    // record matched.
                    InstallTracker.getInstance().onInstalled(packageName);

                } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                    // 卸载完成
                    InstallTracker.getInstance().onRemoved(packageName);
                }
            }
        }
    }
}
