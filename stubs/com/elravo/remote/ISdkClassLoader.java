// Stand-in for the ad SDK's class loader of ad-network plugins (ad-SDK internal).
package com.elravo.remote;

import com.elravo.api.SdkLoadPluginInput;

public interface ISdkClassLoader {
    Class loadClass(String className);

    boolean loadDependBySdk(SdkLoadPluginInput input);
}
