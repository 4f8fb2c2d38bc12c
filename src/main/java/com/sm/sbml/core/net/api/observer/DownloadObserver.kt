package com.sm.sbml.core.net.api.observer

import com.sm.sbml.network.SilentObserver

/** The download report's observer (LoginApiClient): its answer is not used, as with DefaultRequestObserver. */
typealias DownloadObserver = SilentObserver<Any>
