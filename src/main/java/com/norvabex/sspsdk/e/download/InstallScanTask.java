/*
 * Background pass over every stored ad record that, for each app now installed, drops the record,
 * reports an installed event, cancels any live download task and notifies that ad's listeners with
 * status 7 and 100.
 */
package com.norvabex.sspsdk.e.download;

import static com.norvabex.sspsdk.component.webview.PackageUtils.isInstalled;

import com.norvabex.sspsdk.ad.report.EventReporter;
import com.norvabex.sspsdk.common.download.AdInfo;
import com.norvabex.sspsdk.constant.EventKey;
import com.norvabex.sspsdk.constant.EventType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class InstallScanTask implements Runnable {
    final DownloadStateManager manager;

    InstallScanTask(DownloadStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        List<AdInfo> all = manager.adStore.getAll();
        for (AdInfo info : all) {
            String packageName = info.getPackageName();
            int downloadType = info.getDownloadType();

            DownloadStatus status = new DownloadStatus(7, 100);
            if (isInstalled(packageName)) {
                String realId = info.getAdId();
                int event = info.getStatus();
                // Records with status 0 or 5 are skipped, with no event or notification, unless
                // InstallGuard allows the install; e.g. a record with status 9 whose app is
                // installed is always processed.
                if ((event == 0 || event == 5) && !InstallGuard.isInstallAllowed()) {
                    continue;
                }
                // Removal comes before reporting, so a later scan no longer sees this record.
                manager.adStore.remove(realId);
                Map<EventKey, Object> extra = new HashMap<>();
                extra.put(EventKey.KEY_DOWNLOAD_TYPE, downloadType);
                extra.put(EventKey.KEY_INSTALL_EVENT_TYPE, event);
                EventReporter.getInstance().report(realId, info.getEventInfo(), EventType.AD_EVENT_INSTALLED, extra);
                DownloadStateManager.cancelTask(manager, realId);

                manager.notifyListeners(realId, status);
            }
        }
    }
}
