package org.cocos2dx.javascript

import com.sm.sbml.bus.net.remote.model.VmIdCardCheck
import com.sm.sbml.bus.net.remote.model.VmVersion
import com.sm.sbml.storage.AppInfo
import com.tencent.mmkv.MMKV

/*
 * The names AppActivity reads on the models and stores, over what they hold.
 */

/** Real-name verification is to be done (isReal); a user who needs none counts as certified. */
internal val VmIdCardCheck.isNeedCertify: Boolean get() = isReal
/**
 * Always the negation of isNeedCertify, so exactly one of the two is true.
 */
internal val VmIdCardCheck.isCertified: Boolean get() = !isReal

/** The verification box must pop up (it can't be skipped). */
internal val VmIdCardCheck.isForce: Boolean get() = isLockShow

/** Stored in AppInfo's own store: whether this install requires the real-name check; off until set. */
internal val AppInfo.isRealNameRequired: Boolean get() = MMKV.mmkvWithID("AppInfoData").decodeBool("realNameRequired", false)

/** The device IMEI once read (phone permission granted), in AppInfo's store. */
internal var AppInfo.imei: String?
    get() = MMKV.mmkvWithID("AppInfoData").decodeString("imei", null)
    set(value) { MMKV.mmkvWithID("AppInfoData").encode("imei", value) }

/** Shows the upgrade when the server's version is newer. */
internal fun VmVersion.showUpgrade(activity: android.app.Activity) = checkUpdate(activity)
