package com.android.base.net

/** The server's JSON envelope: code (0 is success), message and data. */
class BaseResponse<T> {
    /**
     * Defaults to 0, so a body without a code counts as success.
     */
    var code: Int = 0
    var message: String? = null
    var data: T? = null

    fun isSuccess(): Boolean = code == SUCCESS

    companion object {
        const val SUCCESS = 0
    }
}
