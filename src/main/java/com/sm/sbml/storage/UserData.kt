/*
 * Holds the signed-in user's identity and profile fields in the "userData" store, each as a
 * property delegated to a typed preference. parseAccessKey stores the access key and takes the
 * user id out of it, and clear blanks the login fields and removes their keys.
 */
package com.sm.sbml.storage

import com.android.base.ext.isNotNullOrEmpty
import com.sm.sbml.storage.mmkv.BaseMmkvStore

object UserData : BaseMmkvStore("userData") {

    private val userIdProp = stringPref(KEY_USER_ID, "0")

    /**
     * Reads the stored user id once, when the object is initialised, and uses it as the nickname
     * default. userIdProp must therefore be declared first, and later changes to userId leave this
     * default as it was.
     */
    private val nickNameProp = stringPref(KEY_NICK_NAME, userIdProp.getValue(this, ::userId))

    private val mobileProp = stringPref(KEY_MOBILE)

    private val photoUrlProp = stringPref(KEY_PHOTO_URL)

    private val accessKeyProp = stringPref(KEY_ACCESS_KEY)

    private val wxCodeProp = stringPref(KEY_WX_CODE)

    // 注册时间
    private val createTimeProp = longPref(KEY_CREATE_TIME)

    private val isRestrictedProp = boolPref(NAME_RESTRICTED, true)

    private val isNewUserProp = boolPref(NAME_NEW_USER)

    var userId: String by userIdProp

    var nickName: String by nickNameProp

    var mobile: String by mobileProp

    var photoUrl: String by photoUrlProp

    var accessKey: String by accessKeyProp

    var wxCode: String by wxCodeProp


    var createTime: Long by createTimeProp

    var isRestricted: Boolean by isRestrictedProp


    var isNewUser: Boolean by isNewUserProp


    /**
     * Falls back to 0 for any id that is not a Long, such as "" after clear, or "abc".
     */
    val userIdAsLong: Long
        get() = userId.toLongOrNull() ?: 0L

    /**
     * Only login and profile keys are removed, so mobile, createTime, Restricted and NewUser keep
     * their values.
     */
    fun clear() {
        userId = ""
        accessKey = ""
        wxCode = ""
        removeKeys(
            KEY_USER_ID,
            KEY_ACCESS_KEY,
            KEY_PHOTO_URL,
            KEY_NICK_NAME,
            KEY_WX_CODE
        )
    }

    fun getNickNameOrDefault(): String {
        return if (nickName.isEmpty()) {
            userId
        } else {
            nickName
        }
    }

    fun hasWxCode(): Boolean {
        return wxCode.isNotNullOrEmpty()
    }

    /**
     * The user id is the second "_"-separated part: "k_1024_x" gives userId "1024". A non-empty
     * key therefore needs at least one underscore, and an empty key updates only accessKey.
     */
    fun parseAccessKey(key: String) {
        accessKey = key
        if (key.isNotEmpty()) {
            key.split("_").toTypedArray().run {
                userId = get(1)
            }
        }
    }

    override fun toString(): String {
        return "UserData:\n" +
                "accessKey:$accessKey"
    }

    /**
     * These keys are const and inlined at compile time, so the property initialisers above can use
     * them even though they are declared later.
     */
    private const val KEY_USER_ID = "userId"

    private const val KEY_NICK_NAME = "nickName"

    private const val KEY_MOBILE = "mobile"

    private const val KEY_PHOTO_URL = "photoUrlUserData"

    private const val KEY_ACCESS_KEY = "accessKey"

    private const val KEY_WX_CODE = "wxCode"

    private const val KEY_CREATE_TIME = "createTime"

    private const val NAME_RESTRICTED = "Restricted"
    private const val NAME_NEW_USER = "NewUser"

    // The forms the callers use. Those named like a property accessor take another JVM name.
    @JvmName("userIdOf") fun getUserId() = userId
    fun getNewUserId() = userId
    @JvmName("accessKeyOf") fun getAccessKey() = accessKey
    @JvmName("photoUrlOf") fun getPhotoUrl() = photoUrl
    /**
     * Renamed because the Boolean property's JVM getter is already isRestricted().
     */
    @JvmName("restrictedOf") fun isRestricted() = isRestricted
    @JvmName("newUserOf") fun isNewUser() = isNewUser
}
