/*
 * Exposes plugin management through one integer-coded call entry. Most codes read a plugin name
 * from slot 0 of the ValueSet and pass it to Zeus or PluginManager. Codes 6 and 105 both check
 * installation, and codes 7 and 104 both check loading. A null ValueSet gives false for the
 * boolean queries, null for the rest and a default string for the version name. Unknown codes
 * return null.
 */
package com.bytedance.sdk.openadsdk.api.plugin.bridge;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPluginListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginManager;

import proto.values.ValueSetBuilder;

public final class PluginBridge implements Bridge {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PluginBridge instance;
    public static PluginBridge getInstance() {
        if (instance == null) {
            synchronized (PluginBridge.class) {
                if (instance == null) {
                    instance = new PluginBridge();
                }
            }
        }
        return instance;
    }

    @Override
    public <T> T call(int code, ValueSet paramsSet, Class<T> extra) {
        if (code == 4) {
            // getPluginClassLoader
            if (paramsSet != null) {
                // Zeus.getPlugin is called without a name check here, unlike resolvePlugin; a
                // plugin that is not installed gives null.
                Plugin plugin = Zeus.getPlugin(paramsSet.stringValue(0));
                return plugin != null ? (T) plugin.mClassLoader : null;
            }
            return null;
        }

        if (code == 5) {
            // loadPlugin
            return (T) Boolean.valueOf(paramsSet != null ? Zeus.loadPlugin(paramsSet.stringValue(0)) : false);
        }
        
        if (code == 105) {
            // isPluginInstalled
            return (T) Boolean.valueOf(paramsSet != null ? Zeus.isPluginInstalled(paramsSet.stringValue(0)) : false);
        }
        
        if (code == 100) {
            // unInstallPlugin
            if (paramsSet != null) {
                Zeus.unInstallPlugin(paramsSet.stringValue(0));
            }
            return null;
        }
        
        if (code == 6) {
            // isPluginInstalled
            return (T) Boolean.valueOf(paramsSet != null ? Zeus.isPluginInstalled(paramsSet.stringValue(0)) : false);
        }
        
        // Codes 101 to 103 share resolvePlugin, so an empty name returns null and Zeus is not
        // called.
        if (code == 101) {
            // getApiVersionCode of Plugin;
            Plugin plugin = resolvePlugin(paramsSet);
            if (plugin != null) {
                return (T) Integer.valueOf(plugin.getApiVersionCode());
            }
            return null;
        }
        
        if (code == 102) {
            // getInternalVersionCode of Plugin;
            Plugin plugin = resolvePlugin(paramsSet);
            if (plugin != null) {
                return (T) Integer.valueOf(plugin.getInternalVersionCode());
            }
            return null;
        }
        
        if (code == 103) {
            // getVersion of Plugin;
            Plugin plugin = resolvePlugin(paramsSet);
            if (plugin != null) {
                return (T) Integer.valueOf(plugin.getVersion());
            }
            return null;
        }
        
        if (code == 104) {
            // isPluginLoaded
            return (T) Boolean.valueOf(paramsSet != null ? Zeus.isPluginLoaded(paramsSet.stringValue(0)) : false);
        }
        
        
        // Slot 0 here holds a listener object, not a name. Without one the call does nothing.
        if (code == 106) {
            // registers a plugin listener
            TTPluginListener listener = paramsSet != null ? paramsSet.objectValue(0, TTPluginListener.class) : null;
            if (listener != null) {
                PluginManager.getInstance(TTAppContextHolder.getContext()).addPluginListener(listener);
            }
            return null;
        }
        
        if (code == 7) {
            // isPluginLoaded
            return (T) Boolean.valueOf(paramsSet != null ? Zeus.isPluginLoaded(paramsSet.stringValue(0)) : false);
        }
        
        if (code == 8) {
            // version name of Plugin, "0.0.0.0" when unknown
            String version = paramsSet != null ? PluginManager.getPluginVersion(paramsSet.stringValue(0)) : "";
            if (TextUtils.isEmpty(version)) {
                return (T) "0.0.0.0";
            }
            return (T) version;
        }
        
        return null;
    }

    @Override
    public ValueSet values() {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.create();
        valueSetBuilder.add(10000, 4);
        return valueSetBuilder.build();
    }

    
    /**
     * Returns null for a null set or an empty name, so version queries never pass an empty name to
     * Zeus.
     */
    private Plugin resolvePlugin(ValueSet set) {
        if (set == null) {
            return null;
        }
        
        String pluginName = set.stringValue(0);
        if (TextUtils.isEmpty(pluginName)) {
            return null;
        }
        
        return Zeus.getPlugin(pluginName);
    }
}
