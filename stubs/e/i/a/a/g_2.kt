// Small working replacement for a context-based channel reader the app names by its short path:
// the channel in the zip comment of the app's own APK file, or null.
package e.i.a.a

import android.content.Context
import e.h.a.b.a as ApkChannelReader
import java.io.File

object g_2 {
    @JvmStatic
    fun b(context: Context): String? = context.applicationInfo?.sourceDir?.let { ApkChannelReader.a(File(it)) }
}
