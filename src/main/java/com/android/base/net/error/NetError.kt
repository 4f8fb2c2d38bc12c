package com.android.base.net.error

import com.android.base.net.exception.ApiException

/** The failure parameter of RequestObserver.onFailure under its older name. */
typealias NetError = ApiException?
