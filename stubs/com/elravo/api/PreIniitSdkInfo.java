// Stand-in for the ad SDK's pre-init parameters of a third-party network (ad-SDK internal); name as the callers spell it.
package com.elravo.api;

import android.content.Context;

public class PreIniitSdkInfo {
    public int sdkId;
    public String sdkName;
    public String appId;
    public String appName;
    public String dataSetting;
    public String extraDataString;
    public Context context;
    public boolean useLocation;
}
