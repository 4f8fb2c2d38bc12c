// Stand-in for the ad SDK's plugin-load parameters (ad-SDK internal).
package com.elravo.api;

import java.util.concurrent.ExecutorService;

public class SdkLoadPluginInput {
    public int adnId;
    public boolean async;
    public boolean existBusinessModule;
    public ISdkCreateAdnNotify.ILoadAdnDependResult adnDependNotify;
    public ExecutorService executer;
}
