// Stand-in for okio's private InputStreamSource (okio/JvmOkio.kt).
package okiojvm

import app.ui.isAndroidGetsocknameError
import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.Source
import okio.Timeout

/** A source that reads from [input], checking [timeout] before each read. */
class InputStreamSource(
    private val input: InputStream,
    private val timeout: Timeout,
) : Source {
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        try {
            timeout.throwIfReached()
            val bytes = ByteArray(minOf(byteCount, 8192L).toInt())
            val bytesRead = input.read(bytes, 0, bytes.size)
            if (bytesRead == -1) {
                return -1
            }
            sink.write(bytes, 0, bytesRead)
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // The Android getsockname failure becomes an IOException; other assertion errors pass.
            if (isAndroidGetsocknameError(e)) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout() = timeout

    override fun toString() = "source($input)"
}
