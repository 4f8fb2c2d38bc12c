/*
 * Turns an ad-network id from a ServerConfig into an AdnInstance adapter for one AdRequest, and
 * runs that network's dependency loading and init check. loadDependencies picks a serial or a
 * concurrent path from remote and shell config, and both paths end in createAdn. createAdn hands
 * the work to the plugin class loader, or to a host-supplied ISdkCreateAdnNotify, or calls
 * initAndCreateAdn itself. initAndCreateAdn builds the adapter by reflection through
 * createAdnInstance, starts an adnInit monitor span and passes an AdnInitResult to the network
 * helper's checkInit. Results go back through AdnCreateCallback, where null means no adapter was
 * produced; with a TaskExecutor, results of non-whitelisted networks wait until its tasks
 * complete.
 */
package com.elravo.sdk.business.adn;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.ISdkCreateAdnNotify;
import com.elravo.api.PreIniitSdkInfo;
import com.elravo.api.SdkLoadPluginInput;
import com.elravo.apm.model.CtType;
import com.elravo.logger.NHLogger;
import com.elravo.logger.util.RunLog;
import com.elravo.remote.ISdkClassLoader;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.service.SdkPluginLoader;
import com.elravo.sdk.service.SdkServiceHub;
import com.elravo.sdk.util.AdnInitCallback;
import com.elravo.sdk.util.LogUtil;
import com.elravo.sdk.util.ReflectInvoker;
import com.elravo.sdk.util.ReflectUtil;
import com.elravo.sdk.util.StringUtil;
import com.elravo.sdk.util.TaskExecutor;
import com.elravo.sdk.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static. The only shared state is the id-to-helper-class table, which the static
 * initializer fills once and later code only reads.
 */
public class AdnCreator {
    private static final String LOG_TAG = "ADNCreator";

    /**
     * Maps an adn id to the class whose static checkInit(AdnInitCallback) reports init state. Only
     * checkAdnInit reads it. For an id that was never put, SparseArray.get returns null, and
     * checkAdnInit treats that the same as a class it cannot load.
     */
    private static final SparseArray<String> ADN_CLASS_NAMES = new SparseArray<>();

    static {
        ADN_CLASS_NAMES.put(9, "com.elravo.adn.alimama.AlimamaAdHelper");
        ADN_CLASS_NAMES.put(21, "");
        ADN_CLASS_NAMES.put(7,  "");
        ADN_CLASS_NAMES.put(4, "com.elravo.adn.hongshun.HSAdRequestHelper");
        ADN_CLASS_NAMES.put(10, "");
        ADN_CLASS_NAMES.put(1, "");
        ADN_CLASS_NAMES.put(14, "");
        ADN_CLASS_NAMES.put(15, "");
        ADN_CLASS_NAMES.put(11, "");
        ADN_CLASS_NAMES.put(6, "");
        ADN_CLASS_NAMES.put(8, "");
        // 穿山甲
        ADN_CLASS_NAMES.put(2, "com.elravo.adn.pangolin.PangolinHelper");
        ADN_CLASS_NAMES.put(5, "");
        // tencent
        ADN_CLASS_NAMES.put(3, "com.elravo.adn.tencent.TencentHelper");
        ADN_CLASS_NAMES.put(18, "");
        ADN_CLASS_NAMES.put(20, "com.elravo.adn.leyou.LeyouHelper");
        ADN_CLASS_NAMES.put(17, "");
        ADN_CLASS_NAMES.put(22, "");
        ADN_CLASS_NAMES.put(23, "");
    }

    // 控制并发load依赖的-等待依赖载入的(拉广告之前)执行超时时间
    private static final long CONCURRENT_LOAD_TIMEOUT_MS = 500;

    /**
     * Receives the outcome for one network entry. The result is null when createAdnInstance
     * produced no adapter or when creation threw on one of the guarded paths.
     */
    public interface AdnCreateCallback {
        void onAdnResult(AdnResult adnResult);
    }

    /**
     * With a host notifier, the host gets the first chance to load the dependency. This code only
     * calls initPangolinSdk itself when the host reports failure and asks for a retry. With no
     * notifier it initializes directly.
     */
    public static void preInitThirdPartySdk(final PreIniitSdkInfo info, ISdkCreateAdnNotify sdkCreateAdnNotify) {
        LogUtil.logModuleInfo("", LOG_TAG, new String[]{"preInitThirdPartySdk adnId = " + info.sdkId});
        if (sdkCreateAdnNotify != null) {
            sdkCreateAdnNotify.notifyCreateAdn(info.sdkId, info.sdkName, new ISdkCreateAdnNotify.ILoadAdnDependResult() {
                @Override
                public void loadDependComplete(boolean success, boolean retry) {
                    // A successful load and a failed load without retry both end here with no
                    // further action from this class.
                    if (!success && retry) {
                        AdnCreator.initPangolinSdk(info);
                    }
                }
            });
        } else {
            initPangolinSdk(info);
        }
    }

    /**
     * Acts only for sdkId 2 and returns without doing anything for any other id. The helper class
     * is resolved with initialize=true through the class loader that loaded the ISdkClassLoader
     * interface, not through AdContext's SDK class loader. The static init call then runs on the
     * ThreadUtil thread selected by 2, so this method returns before initialization finishes. A
     * failed class lookup is printed and swallowed.
     */
    public static void initPangolinSdk(@NonNull final PreIniitSdkInfo info) {
        if (2 == info.sdkId) {
            try {
                final Class pangolinClass = Class.forName("com.elravo.adn.pangolin.PangolinHelper", true, ISdkClassLoader.class.getClassLoader());
                ThreadUtil.runOnThread(2, new Runnable() {
                    @Override
                    public void run() {
                        // The value array must line up with the Class[] signature: context, appId,
                        // appName, useLocation as a primitive boolean, dataSetting,
                        // extraDataString. If either array is reordered, the reflective lookup no
                        // longer matches.
                        ReflectInvoker.callStatic(pangolinClass, "init", new Class[]{Context.class, String.class, String.class, boolean.class, String.class, String.class}, new Object[]{info.context, info.appId, info.appName, info.useLocation, info.dataSetting, info.extraDataString});
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Package-private step that first builds the adapter. When createAdnInstance returns null, it
     * reports stage 68 and calls back with null on the current thread. Otherwise it starts the
     * adnInit span and leaves the rest of the flow to the network's init check.
     */
    static void initAndCreateAdn(@NonNull ServerConfig entry, @NonNull final AdRequest adRequest, AdnCreateCallback adnCreateCallback) {

        final AdnInstance adnInstance = createAdnInstance(entry, adRequest);
        if (adnInstance != null) {
            final int adnId = entry.getAdnId();
            // Span key is the adn id joined directly to the current thread name. For example, adn
            // 3 on a thread named "worker-2" gives "3worker-2". The same key goes into
            // AdnInitResult.
            final String adnInitKey = adnId + Thread.currentThread().getName();
            // Label in the form "name-placementId". A name X with placement 42 gives "X-42".
            String adName = adnInstance.getAdnInfo().getName() + "-" + adnInstance.getAdnInfo().getPlacementId();
            final Map<String, String> params = new HashMap<>();
            params.put("", adnId + "");
            adRequest.getMonitor().start(CtType.adnInit, adnInitKey, params);

            // From here on, AdnInitResult holds the caller's callback and the created instance.
            // Whatever the helper's checkInit reports to it decides what happens next.
            checkAdnInit(adnId, new AdnInitResult(adnId, adRequest, entry, adName, adnInitKey, adnCreateCallback, adnInstance));
        } else {
            // Stage 68 carries the slot id and then the app key, in that order.
            adRequest.reportStage(68, new String[]{entry.getSlotId(), entry.getAppKey()});
            adnCreateCallback.onAdnResult(null);
        }
    }

    /**
     * 检查adn的初始化结果
     *
     * @param callback 回调初始化结果
     */
    private static void checkAdnInit(int adnId, AdnInitCallback callback) {
        // The lookup needs both a non-empty registered name and a loaded AdContext SDK class
        // loader. If either is missing, or the class cannot be loaded, the network is treated as
        // initialized and callback.success() is called at once.
        String adnClassName = ADN_CLASS_NAMES.get(adnId);
        Class actualCls = null;
        ISdkClassLoader sdkClassLoader = AdContext.getSdkClassLoader();
        if (StringUtil.isNotEmpty(adnClassName) && sdkClassLoader != null) {
            actualCls = sdkClassLoader.loadClass(adnClassName);
        }
        if (null != actualCls) {
            try {
                // The receiver is null because checkInit is called as a static method. Its single
                // parameter must be declared as AdnInitCallback.
                ReflectUtil.invoke(null, actualCls, "checkInit", new Class[]{AdnInitCallback.class}, new Object[]{callback});
            } catch (Throwable e) {
                // If the reflective call throws, the exception is reported and the flow still
                // continues as a success, so an init-check failure does not block creating the
                // adapter.
                NHLogger.sendException(e);
                callback.success();
            }
        } else {
            // For an id with no table entry, the %s argument is null.
            RunLog.e(LOG_TAG, "class not found: %s, adn id: %d", adnClassName, adnId);
            callback.success();
        }
    }

    /**
     * 同步加载并实例化adapter
     *
     * @param className         类名
     * @param constructorParams 构造函数的参数类型
     * @param args              构造函数的参数
     */
    @Nullable
    private static AdnInstance newAdnInstance(String className, Class[] constructorParams, Object[] args) {
        // Returns null in three cases: the class loader yields no class, the object built is not
        // an AdnInstance, or anything throws. A null AdContext SDK class loader also ends up here,
        // through the Throwable catch. Every caller in this class passes empty type and argument
        // arrays, so the adapter needs a public no-arg constructor.
        try {
            ISdkClassLoader sdkClassLoader = AdContext.getSdkClassLoader();
            Class adCls = sdkClassLoader.loadClass(className);
            if (null != adCls) {
                // getConstructor looks only at public constructors with exactly these parameter
                // types. A private or differently typed constructor throws NoSuchMethodException,
                // which the catch turns into null.
                Object instance = adCls.getConstructor(constructorParams).newInstance(args);
                // An object of the wrong type is not returned. Control falls through to the
                // failure log below.
                if (instance instanceof AdnInstance) {
                    LogUtil.d("", LOG_TAG, "createAdnInstance success, className = " + instance.getClass().getSimpleName());
                    return (AdnInstance) instance;
                }
            } else {
                // Only the case where the class could not be found notifies the service hub.
                // Constructor and cast failures do not.
                SdkServiceHub.getInstance().onAdnClassMissing();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.d(LOG_TAG, e.getMessage());
        }
        // Reached by every failure branch above, so each null return logs the class name it tried.
        LogUtil.d(LOG_TAG, "createAdnInstance failed, className = " + className);
        return null;
    }

    /**
     * 并发加载各 adn 的依赖
     */
    public static void loadDependenciesConcurrently(@NonNull final AdRequest adRequest,
                                                    @NonNull final List<ServerConfig> entries,
                                                    @NonNull final AdnCreateCallback callback) {
        // Per-slot remote switch, where a value of 1 means a network's init and the ad request may
        // run together. The default comes from the request info's enableConcurrentLoadDefault.
        final boolean concurrentInitAndGetAd =
                adRequest.getEngine().getRemoteConfig().getIntConfig(adRequest.getSlotKey(),
                        "concurrent_adn_init_and_get_ad", adRequest.getRequestInfo().enableConcurrentLoadDefault) == 1;

        final long concurrentLoadTimeOutMillis;
        // In concurrent mode the timeout is 0, and the executor is also kept out of createAdn (see
        // the task body), so results are not held back. Otherwise the remote per-slot timeout
        // applies, defaulting to 500 ms.
        if (concurrentInitAndGetAd) {
            // 如果支持并发加载和广告请求，表示不需要等待加载完成，可直接走网络请求获取广告数据
            concurrentLoadTimeOutMillis = 0;
        } else {
            concurrentLoadTimeOutMillis = adRequest.getEngine().getRemoteConfig().getLongConfig(
                    adRequest.getSlotKey(), "concurrent_load_dependencies_time", CONCURRENT_LOAD_TIMEOUT_MS);
        }
        RunLog.i(LOG_TAG, "Load dependencies concurrently, timeout = %d", concurrentLoadTimeOutMillis);
        final TaskExecutor taskExecutor = new TaskExecutor(concurrentLoadTimeOutMillis);

        // If another dependency load is still pending, dispatch waits for the DependencyWaiter. It
        // may hand back a different list of entries.
        if (DependencyWaiter.getInstance().isPending()) {
            // 处理等待其他依赖加载场景
            DependencyWaiter.getInstance().waitForDependencies(adRequest, entries, new DependencyWaiter.Listener() {
                @Override
                public void onReady(@Nullable List<ServerConfig> entries) {
                    // A null or empty list from the waiter dispatches no tasks, and the callback
                    // is not called for the original entries.
                    if (entries != null && entries.size() > 0) {
                        loadDependenciesInParallel(adRequest, entries, callback, taskExecutor, concurrentInitAndGetAd);
                    }
                }
            });
        } else {
            loadDependenciesInParallel(adRequest, entries, callback, taskExecutor, concurrentInitAndGetAd);
        }
    }

    /**
     * Wraps each entry in its own task and hands the whole batch to the executor. A task runs
     * createAdn for that entry, passing the executor unless in concurrent mode.
     */
    private static void loadDependenciesInParallel(@NonNull final AdRequest adRequest,
                                                   @NonNull final List<ServerConfig> entries,
                                                   @NonNull final AdnCreateCallback callback,
                                                   final TaskExecutor taskExecutor,
                                                   final boolean concurrentInitAndGetAd) {
        final List<Runnable> taskRunnables = new ArrayList<>();
        for (final ServerConfig entry : entries) {
            Runnable taskRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        createAdn(entry, adRequest,
                                concurrentInitAndGetAd ? null : taskExecutor,
                                new AdnCreateCallback() {
                                    @Override
                                    public void onAdnResult(AdnResult adnResult) {
                                        // The caller's callback is guarded on its own. If it
                                        // throws, the exception is reported here and does not
                                        // reach the outer catch, which would otherwise call the
                                        // callback a second time with null.
                                        try {
                                            callback.onAdnResult(adnResult);
                                        } catch (Throwable e) {
                                            NHLogger.sendException(e);
                                        }
                                    }
                                });
                    } catch (Throwable e) {
                        // Only an exception thrown by createAdn itself reaches this point. It
                        // turns that entry's outcome into a null result.
                        NHLogger.sendException(e);
                        callback.onAdnResult(null);
                    }
                }
            };
            taskRunnables.add(taskRunnable);
        }
        // The executor that runs these tasks is also the one createAdn queues its deferred
        // callbacks on, unless the mode is concurrent.
        taskExecutor.executeAll(taskRunnables);
    }

    /**
     * 加载依赖任务
     *
     * @param adRequest 此次广告请求的对象，用于adn config获取
     * @param entries   加用的广告平台的信息
     * @param callback  回调
     */
    public static void loadDependencies(@NonNull final AdRequest adRequest,
                                        @NonNull final List<ServerConfig> entries,
                                        @NonNull final AdnCreateCallback callback) {
        // Stage 64 is reported before either path is chosen.
        adRequest.reportStage(64, new String[]{});
        final int shouldLoadDependenciesConcurrently =
                adRequest.getEngine().getRemoteConfig().getIntConfig(adRequest.getSlotKey(), "should_get_ad_concurrently", 1);
        boolean serverConfigLoadAdConcurrent = adRequest.getEngine().getShellGlobalConfig().shouldLoadAdConcurrently();
        // Both switches are needed for the concurrent path: the per-slot remote flag
        // "should_get_ad_concurrently" (default 1) and the shell global config. If either is off,
        // the entries are handled serially.
        boolean shouldLoadConcurrent = shouldLoadDependenciesConcurrently == 1 && serverConfigLoadAdConcurrent;
        if (shouldLoadConcurrent) {
            // Stage 65 marks that the concurrent path was taken.
            adRequest.reportStage(65, new String[]{});
            loadDependenciesConcurrently(adRequest, entries, callback);
        } else {
            RunLog.i(LOG_TAG, "Load dependencies serialized");
            // Serial path: entries go to createAdn in list order on the calling thread, with no
            // executor. Each result is forwarded as soon as it arrives.
            for (final ServerConfig entry : entries) {
                createAdn(entry, adRequest, callback);
            }
        }
    }

    /**
     * Same as the four-argument form with no executor, so results are never held back.
     */
    public static void createAdn(@NonNull ServerConfig serverConfig, @NonNull AdRequest adRequest, @NonNull AdnCreateCallback callback) {
        createAdn(serverConfig, adRequest, null, callback);
    }

    /**
     * Tries three routes in order: the plugin loader, if it accepts the load; then a host
     * ISdkCreateAdnNotify, if configured; otherwise initAndCreateAdn directly. Only the first
     * route that applies runs.
     */
    public static void createAdn(
            @NonNull final ServerConfig config,
            @NonNull final AdRequest request,
            final TaskExecutor taskExecutor,
            @NonNull final AdnCreateCallback callback
    ) {
        final int adnId = config.getAdnId();
        final String adnName = config.getAdnName();

        LogUtil.logModuleInfo("", LOG_TAG, new String[]{"" + adnId + "" + adnName});

        // 如果传入了taskExecutor, 那么要等到这个taskExecutor的任务执行完毕才能再回调
        // 白名单内的 adn 支持并发初始化与请求广告，该回调不用等待
        final AdnCreateCallback selfCallback = new AdnCreateCallback() {
            @Override
            public void onAdnResult(final AdnResult adnResult) {
                // A result is held until the executor finishes its tasks only when an executor was
                // passed in and the network is not on the whitelist. Whitelisted networks, and
                // calls with no executor, forward the result at once.
                if (taskExecutor != null && !isConcurrentInitWhitelisted(request, adnId)) {
                    taskExecutor.runWhenComplete(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdnResult(adnResult);
                        }
                    });
                } else {
                    callback.onAdnResult(adnResult);
                }
            }
        };

        // The object that the plugin loader or the host is given to report back when dependency
        // loading ends. It holds both the gated and the raw callback, plus the executor.
        AdnDependNotify dependNotify = new AdnDependNotify(config, request, selfCallback, callback, adnId, adnName, taskExecutor);

        // 支持插件的 adn 先尝试通过插件加载依赖
        if (SdkPluginLoader.isPluginAdn(adnId)) {
            SdkLoadPluginInput input = new SdkLoadPluginInput();
            input.adnId = adnId;
            // Loading is async exactly when the SDK config does not ask for synchronous adn
            // dependency loading.
            input.async = !AdContext.getSdkConfig().isLoadAdnDependSync();
            input.adnDependNotify = dependNotify;
            input.existBusinessModule = false;
            input.executer = ThreadUtil.sdkExecutor;
            // if the sdk handles loading the dependency, then return
            if (AdContext.getSdkClassLoader().loadDependBySdk(input)) {
                return;
            }
        }
        ISdkCreateAdnNotify sdkCreateAdnNotify = AdContext.getSdkConfig().getSdkCreateAdnNotify();
        if (null != sdkCreateAdnNotify) {
            sdkCreateAdnNotify.notifyCreateAdn(adnId, adnName, dependNotify);
        } else {
            // With an executor, initAndCreateAdn itself is deferred until the executor's tasks
            // complete, and a throw inside it becomes a null result. Without one, it runs now on
            // the current thread.
            if (taskExecutor != null) {
                taskExecutor.runWhenComplete(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            initAndCreateAdn(config, request, callback);
                        } catch (Throwable e) {
                            callback.onAdnResult(null);
                        }
                    }
                });
            } else {
                try {
                    initAndCreateAdn(config, request, callback);
                } catch (Throwable e) {
                    callback.onAdnResult(null);
                }
            }
        }
    }

    /**
     * Reads a per-slot, comma-separated id list, defaulting to "7,11". Matching compares whole
     * tokens exactly. With "7,11", id 11 matches and id 1 does not. With "7, 11", the second token
     * is " 11", so id 11 no longer matches.
     */
    static boolean isConcurrentInitWhitelisted(AdRequest adRequest, int adnId) {
        String adnWhiteList = adRequest.getEngine().getRemoteConfig().getStringConfig(adRequest.getSlotKey(),
                "concurrent_adn_init_and_get_ad_white", "7,11");
        // A null or empty list whitelists nothing.
        if (StringUtil.isEmpty(adnWhiteList)) {
            return false;
        }
        try {
            String[] adnArray = adnWhiteList.split(",");
            List<String> adnList = Arrays.asList(adnArray);
            return adnList.contains(String.valueOf(adnId));
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 创建广告平台的对象
     *
     * @param entry 广告平台信息
     * @return adn instance
     */
    @Nullable
    public static AdnInstance createAdnInstance(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        // Dispatches on adn id to a builder, and each builder then dispatches on the entry's ad
        // type. An id with no case, such as 0 or 24, gives null. Several builders write the SDK
        // version into the entry, so the log after the switch shows whatever those builders
        // stored.
        int adnId = entry.getAdnId();
        AdnInstance adnInstance;
        switch (adnId) {
            case -1:
                adnInstance = createAdnTypeUnset(entry, adRequest);
                break;
            case 1:
            case 14:
            case 15:
                adnInstance = createAdnType1Or14Or15(entry, adRequest);
                break;
            case 2: // PANGOLIN
                adnInstance = createPangolinAdn(entry, adRequest);
                break;
            case 3: // TENCENT
                adnInstance = createTencentAdn(entry, adRequest);
                break;
            case 4:
                adnInstance = createHongshunAdn(entry, adRequest);
                break;
            case 5:
                adnInstance = createAdnType5(entry, adRequest);
                break;
            case 6:
                adnInstance = createAdnType6(entry, adRequest);
                break;
            case 7:
                adnInstance = createAdnType7(entry, adRequest);
                break;
            case 8:
                adnInstance = createAdnType8(entry, adRequest);
                break;
            case 9:
                adnInstance = createAlimamaAdn(entry, adRequest);
                break;
            case 10:
                adnInstance = createAdnType10(entry, adRequest);
                break;
            case 11:
                adnInstance = createAdnType11(entry, adRequest);
                break;
            case 12:
            case 13:
            case 16:
            case 19:
                adnInstance = createAdnType12Or13Or16Or19(entry, adRequest);
                break;
            case 17:
                adnInstance = createAdnType17(entry, adRequest);
                break;
            case 18:
                adnInstance = createAdnType18(entry, adRequest);
                break;
            case 20:
                adnInstance = createLeyouAdn(entry, adRequest);
                break;
            case 21:
                adnInstance = createAdnType21(entry, adRequest);
                break;
            case 22:
                adnInstance = createAdnType22(entry, adRequest);
                break;
            case 23:
                adnInstance = createAdnType23(entry, adRequest);
                break;
            case 10006: {
                adnInstance = createAdnType10006(entry, adRequest);
                break;
            }
            case 10005: {
                adnInstance = createAdnType10005(entry, adRequest);
                break;
            }
            case 10003: {
                adnInstance = createAdnType10003(entry, adRequest);
                break;
            }
            case 10004: {
                adnInstance = createAdnType10004(entry, adRequest);
                break;
            }
            case 10002: {
                adnInstance = createAdnType10002(entry, adRequest);
                break;
            }
            case 10001: {
                adnInstance = createAdnType10001(entry, adRequest);
                break;
            }
            case 10010: {
                adnInstance = createAdnType10010(entry, adRequest);
                break;
            }
            case 10000: {
                adnInstance = createAdnType10000(entry, adRequest);
                break;
            }
            case 10008:
            case 10009: {
                adnInstance = createAdnType10008To10009(entry, adRequest);
                break;
            }
            case 10007: {
                adnInstance = createAdnType10007(entry, adRequest);
                break;
            }
            default:
                adnInstance = null;
                break;
        }

        // Runs after the switch, so the SDK version and plugin version logged are the values the
        // chosen builder may have just set on the entry.
        RunLog.i(LOG_TAG, "",
                adnId,
                entry.getSdkVersion(),
                entry.getSdkPluginVersion());
        return adnInstance;
    }

    /**
     * Handles ad types 7, 10 and 11. Any other type leaves className null, so the method returns
     * null before any reflection or version lookup.
     */
    @Nullable
    private static AdnInstance createAdnType22(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 7:
                className = "";
                break;
            case 10:
                className = "";
                break;
            case 11:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        // The version is recorded on the entry before the adapter is built, so it stays set even
        // if newAdnInstance then returns null.
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1, 6 and 7. Other types return null before the version lookup.
     */
    private static AdnInstance createAdnType23(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 6:
                className = "";
                break;
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles only ad type 7 and does not record an SDK version. Other types return null.
     */
    @Nullable
    private static AdnInstance createAdnType21(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1 and 7 for adn 20. Other types return null without touching the entry.
     */
    @Nullable
    private static AdnInstance createLeyouAdn(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        // The version is stored before instantiation, so it is kept even when the adapter cannot
        // be created.
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1, 6 and 7. For those types it records the SDK version before
     * instantiating.
     */
    @Nullable
    private static AdnInstance createAdnType18(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 6:
                className = "";
                break;
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1 and 6 only. Any other type returns null before the entry is changed.
     */
    @Nullable
    private static AdnInstance createAdnType17(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 6:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Shared by adn ids 12, 13, 16 and 19. It handles ad types 1, 7 and 8 and records no SDK
     * version.
     */
    @Nullable
    private static AdnInstance createAdnType12Or13Or16Or19(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 7:
                className = "";
                break;
            case 8:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Refuses every request on API level 18 (JELLY_BEAN_MR2) before looking at the ad type.
     * Otherwise it handles ad types 1 and 7.
     */
    @Nullable
    private static AdnInstance createAdnType11(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return null;
        }
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        // Reached only above API 18 or below it, and only for a handled type. The version is set
        // before the adapter is built.
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1, 6 and 7, and records the SDK version before instantiating.
     */
    @Nullable
    private static AdnInstance createAdnType10(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 6:
                className = "";
                break;
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles only ad type 7 for adn 9 and records no SDK version on the entry.
     */
    @Nullable
    private static AdnInstance createAlimamaAdn(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1, 5, 6 and 7. Other types return null before the version lookup.
     */
    @Nullable
    private static AdnInstance createAdnType8(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1, 5, 6 and 7. The version is recorded on the entry ahead of instantiation.
     */
    @Nullable
    private static AdnInstance createAdnType7(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1, 6 and 7. Other types return null with the entry unchanged.
     */
    @Nullable
    private static AdnInstance createAdnType6(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 6:
                className = "";
                break;
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1, 2 to 4 (which share one branch), 6 and 7. Other types return null.
     */
    @Nullable
    private static AdnInstance createAdnType5(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 2:
            case 3:
            case 4:
                className = "";
                break;
            case 6:
                className = "";
                break;
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1, 2 to 4 together, 6 and 7. For those types it records the version
     * reported by the helper class before instantiating.
     */
    @Nullable
    private static AdnInstance createHongshunAdn(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 2:
            case 3:
            case 4:
                className = "";
                break;
            case 6:
                className = "";
                break;
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        // The reflective result is cast to String, so a helper returning another type would throw
        // ClassCastException out of this builder. A null result stores a null version.
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("com.elravo.adn.hongshun.HSAdRequestHelper", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Shared by adn ids 1, 14 and 15. It handles ad types 1, 6 and 7 and records no SDK version.
     */
    @Nullable
    private static AdnInstance createAdnType1Or14Or15(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 6:
                className = "";
                break;
            case 7:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1, 2 to 4 together, 5, 6, 7 and 9. Other types return null before the
     * version lookup.
     */
    @Nullable
    private static AdnInstance createTencentAdn(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 2:
            case 3:
            case 4:
                className = "";
                break;
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
            case 7:
                className = "";
                break;
            case 9:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("com.elravo.adn.tencent.TencentHelper", "getSdkVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles the widest set of ad types: 1, 2 to 4 together, 5, 6, 7, 8 and 9. It is the only
     * builder that also records a plugin version.
     */
    @Nullable
    private static AdnInstance createPangolinAdn(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 2:
            case 3:
            case 4:
                className = "";
                break;
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
            case 7:
                className = "";
                break;
            case 8:
                className = "";
                break;
            case 9:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        entry.setSdkVersion((String) ReflectUtil.invokeStatic("com.elravo.adn.pangolin.PangolinHelper", "getSdkVer", new Object[0]));
        // Both versions are read from the helper's static methods and stored before instantiation,
        // so createAdnInstance's log shows them even if the adapter cannot be built.
        entry.setSdkPluginVersion((String) ReflectUtil.invokeStatic("com.elravo.adn.pangolin.PangolinHelper", "getSdkPluginVer", new Object[0]));
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Used for adn id -1. It handles ad types 1 and 6 and records no version.
     */
    @Nullable
    private static AdnInstance createAdnTypeUnset(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 6:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 5 and 6. Any other type returns null without reflection.
     */
    @Nullable
    private static AdnInstance createAdnType10000(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
        }

        if (StringUtil.isEmpty(className)) {
            return null;
        }

        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 2 to 4 together, 5 and 6.
     */
    @Nullable
    private static AdnInstance createAdnType10001(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 2:
            case 3:
            case 4:
                className = "";
                break;
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
        }

        // The log comes before the empty check, so an unhandled ad type is logged with a null
        // class name before the method returns null.
        LogUtil.logInfo(LOG_TAG, new String[]{"entry.getAdType() = " + entry.getAdType() + ", createStartApp = " + className});

        if (StringUtil.isEmpty(className)) {
            return null;
        }

        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 3, 5 and 6. Unlike several other builders, ad types 2 and 4 are not grouped
     * with 3 here.
     */
    @Nullable
    private static AdnInstance createAdnType10010(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 3:
                className = "";
                break;
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
        }

        if (StringUtil.isEmpty(className)) {
            return null;
        }

        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1, 2 to 4 together, 5 and 6. Other types return null.
     */
    @Nullable
    private static AdnInstance createAdnType10007(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 2:
            case 3:
            case 4:
                className = "";
                break;
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
        }

        if (StringUtil.isEmpty(className)) {
            return null;
        }

        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Shared by adn ids 10008 and 10009. It is the only builder with a branch for ad type 100,
     * alongside 1 and 2 to 4.
     */
    @Nullable
    private static AdnInstance createAdnType10008To10009(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 2:
            case 3:
            case 4:
                className = "";
                break;
            case 100:
                className = "";
                break;
        }
        if (StringUtil.isEmpty(className)) {
            return null;
        }
        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 1, 2 to 4 together, 5 and 6, and records no SDK version.
     */
    @Nullable
    private static AdnInstance createAdnType10006(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 1:
                className = "";
                break;
            case 2:
            case 3:
            case 4:
                className = "";
                break;
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
        }

        if (StringUtil.isEmpty(className)) {
            return null;
        }

        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 2 to 4 together, 5 and 6. Ad type 1 is not handled and returns null.
     */
    @Nullable
    private static AdnInstance createAdnType10005(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 2:
            case 3:
            case 4:
                className = "";
                break;
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
        }

        if (StringUtil.isEmpty(className)) {
            return null;
        }

        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 2 to 4 together, 5 and 6. Other types return null before reflection.
     */
    @Nullable
    private static AdnInstance createAdnType10003(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 2:
            case 3:
            case 4:
                className = "";
                break;
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
        }

        if (StringUtil.isEmpty(className)) {
            return null;
        }

        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 2 to 4 together, 5 and 6, and records no version on the entry.
     */
    @Nullable
    private static AdnInstance createAdnType10004(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;
        switch (entry.getAdType()) {
            case 2:
            case 3:
            case 4:
                className = "";
                break;
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
        }

        if (StringUtil.isEmpty(className)) {
            return null;
        }

        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }

    /**
     * Handles ad types 5 and 6 only.
     */
    @Nullable
    private static AdnInstance createAdnType10002(@NonNull ServerConfig entry, @NonNull AdRequest adRequest) {
        String className = null;

        switch (entry.getAdType()) {
            case 5:
                className = "";
                break;
            case 6:
                className = "";
                break;
        }

        if (StringUtil.isEmpty(className)) {
            // The only builder that logs when it cannot choose a class. Other builders return null
            // silently, apart from 10001's earlier log.
            LogUtil.d(LOG_TAG, "unsupported getAdnName id, create adn failed");
            return null;
        }

        return newAdnInstance(className, new Class[]{}, new Object[]{});
    }
}
