// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.h

/** The install listener under its short name. */
typealias a = com.meltezo.adsdkgroup.download.IDown

/** UI change callback. */
fun interface b {
    fun a()
}
