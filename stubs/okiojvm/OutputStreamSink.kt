// Stand-in for okio's private OutputStreamSink (okio/JvmOkio.kt).
package okiojvm

import java.io.OutputStream
import okhttp3.internal.checkOffsetAndCount
import okio.Buffer
import okio.Sink
import okio.Timeout

/** A sink that writes to [out], checking [timeout] before each chunk. */
class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout,
) : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val toCopy = minOf(remaining, 8192L)
            source.writeTo(out, toCopy)
            remaining -= toCopy
        }
    }

    override fun flush() = out.flush()

    override fun close() = out.close()

    override fun timeout() = timeout

    override fun toString() = "sink($out)"
}
