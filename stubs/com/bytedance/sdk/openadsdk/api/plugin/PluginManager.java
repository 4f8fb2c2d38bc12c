// Stand-in for the ad SDK's plugin manager (not served): keeps the registered plugin listeners and
// gives an installed plugin's version from the plugin framework stand-in.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTPluginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginManager {
    private static final PluginManager instance = new PluginManager();
    private final List<TTPluginListener> listeners = new CopyOnWriteArrayList<>();

    public static PluginManager getInstance(Context context) {
        return instance;
    }

    public void addPluginListener(TTPluginListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static String getPluginVersion(String name) {
        Plugin plugin = Zeus.getPlugin(name);
        return plugin == null ? null : String.valueOf(plugin.getVersion());
    }
}
