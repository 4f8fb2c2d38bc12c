// Stand-in for PrivacySentry (privacy-API call watcher), which is not served on Maven Central and whose
// real work needs a build-time bytecode plugin: it only keeps the configuration App.initSentry gives it,
// under the short names App calls (a = result callback, b.f.e = start, c_2 = configuration).
package com.yl.lib.sentry.hook

import android.app.Application

/** Result callback: told the path of the result file. */
interface a {
    fun a(s: String)
}

/** Configuration: result file name, visitor mode, watch time, file result on/off, result callback. */
class c_2 {
    var resultFileName: String? = null
    var visitorModel = false
    var watchTime = 0L
    var fileResult = false
    var callback: a? = null

    fun d(name: String) = apply { resultFileName = name }
    fun e(visitor: Boolean) = apply { visitorModel = visitor }
    fun f(millis: Long) = apply { watchTime = millis }
    fun g(enable: Boolean) = apply { fileResult = enable }
    fun c(listener: a) = apply { callback = listener }
}

class b {
    /** Start: keeps the application and the configuration; no calls are watched here. */
    object f {
        var application: Application? = null
        var config: c_2? = null

        fun e(app: Application, builder: c_2) {
            application = app
            config = builder
        }
    }
}
