// Stand-in for the plugin framework's installed plugin (not served): its versions and class loader.
// The stand-in runs a plugin's code from the host's own class loader.
package com.bytedance.pangle.plugin;

public class Plugin {
    public ClassLoader mClassLoader = Plugin.class.getClassLoader();
    public final String mPkgName;
    private final int apiVersionCode, internalVersionCode, version;

    public Plugin(String pkgName, int apiVersionCode, int internalVersionCode, int version) {
        this.mPkgName = pkgName;
        this.apiVersionCode = apiVersionCode;
        this.internalVersionCode = internalVersionCode;
        this.version = version;
    }

    public int getApiVersionCode() {
        return apiVersionCode;
    }

    public int getInternalVersionCode() {
        return internalVersionCode;
    }

    public int getVersion() {
        return version;
    }
}
