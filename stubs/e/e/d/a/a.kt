// Small working replacement for a context-based channel reader the app names by its short path:
// the channel in the signing block of the app's own APK file, or null.
package e.e.d.a

import android.content.Context
import e.h.a.b.a as ApkChannelReader
import java.io.File

object a {
    @JvmStatic
    fun e(context: Context): String? = context.applicationInfo?.sourceDir?.let { ApkChannelReader.b(File(it)) }
}
