// Stand-in for the plugin framework (not served): an in-memory registry of installed and loaded
// plugins. Nothing downloads plugins here; installPlugin registers one.
package com.bytedance.pangle;

import com.bytedance.pangle.plugin.Plugin;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Zeus {
    private static final Map<String, Plugin> installed = new ConcurrentHashMap<>();
    private static final Set<String> loaded = new HashSet<>();

    private Zeus() {
    }

    public static void installPlugin(Plugin plugin) {
        installed.put(plugin.mPkgName, plugin);
    }

    public static Plugin getPlugin(String name) {
        return name == null ? null : installed.get(name);
    }

    public static synchronized boolean loadPlugin(String name) {
        if (getPlugin(name) == null) {
            return false;
        }
        loaded.add(name);
        return true;
    }

    public static boolean isPluginInstalled(String name) {
        return getPlugin(name) != null;
    }

    public static synchronized boolean isPluginLoaded(String name) {
        return loaded.contains(name);
    }

    public static synchronized void unInstallPlugin(String name) {
        if (name != null) {
            installed.remove(name);
            loaded.remove(name);
        }
    }
}
