// Small working replacement for the APK channel reader the app names by its short path: reads a
// channel written into an APK file, b() from an entry of the APK signing block, a() from the zip
// comment; null where there is none or the file can't be read.
package e.h.a.b

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object a {
    /** Id of the signing-block entry that holds the channel (UTF-8). */
    const val CHANNEL_BLOCK_ID = 0x43484e4c
    private const val EOCD_SIGNATURE = 0x06054b50
    private const val EOCD_SIZE = 22
    private val SIG_BLOCK_MAGIC = "APK Sig Block 42".toByteArray(Charsets.US_ASCII)

    /** The channel kept in the APK signing block, or null. */
    @JvmStatic
    fun b(file: File): String? = read(file) { apk, eocd ->
        val cdOffset = eocd.getInt(16).toLong() and 0xffffffffL
        if (cdOffset < 24 + 8) return@read null
        val footer = bytes(apk, cdOffset - 24, 24)
        if (!footer.array().copyOfRange(8, 24).contentEquals(SIG_BLOCK_MAGIC)) return@read null
        val blockSize = footer.getLong(0)
        val start = cdOffset - blockSize - 8
        if (blockSize < 24 || start < 0) return@read null
        // id-value pairs, each led by its length (8 bytes), lie between the leading size and the footer
        val pairs = bytes(apk, start + 8, (blockSize - 24).toInt())
        while (pairs.remaining() >= 12) {
            val length = pairs.getLong()
            if (length < 4 || length > pairs.remaining()) return@read null
            val id = pairs.getInt()
            val value = ByteArray((length - 4).toInt()).also { pairs.get(it) }
            if (id == CHANNEL_BLOCK_ID) return@read String(value, Charsets.UTF_8).ifBlank { null }
        }
        null
    }

    /** The channel kept as the APK's zip comment, or null. */
    @JvmStatic
    fun a(file: File): String? = read(file) { apk, eocd ->
        val commentLength = eocd.getShort(20).toInt() and 0xffff
        String(bytes(apk, apk.filePointer, commentLength).array(), Charsets.UTF_8).trim().ifEmpty { null }
    }

    /** Finds the end-of-central-directory record and hands it (file pointer just past it) to [block]. */
    private fun read(file: File, block: (RandomAccessFile, ByteBuffer) -> String?): String? = try {
        RandomAccessFile(file, "r").use { apk ->
            val length = apk.length()
            var at = length - EOCD_SIZE
            val lowest = maxOf(0L, at - 0xffff)
            var found: ByteBuffer? = null
            while (at >= lowest && found == null) {
                val record = bytes(apk, at, EOCD_SIZE)
                if (record.getInt(0) == EOCD_SIGNATURE && at + EOCD_SIZE + (record.getShort(20).toInt() and 0xffff) == length) {
                    found = record
                } else {
                    at--
                }
            }
            found?.let { apk.seek(at + EOCD_SIZE); block(apk, it) }
        }
    } catch (e: IOException) {
        null
    }

    private fun bytes(apk: RandomAccessFile, offset: Long, count: Int): ByteBuffer {
        val out = ByteArray(count)
        apk.seek(offset)
        apk.readFully(out)
        return ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN)
    }
}
