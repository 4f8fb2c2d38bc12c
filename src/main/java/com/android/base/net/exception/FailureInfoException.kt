package com.android.base.net.exception

/** The failure parameter of RequestObserver.onFailure under its older name. */
typealias FailureInfoException = ApiException?
