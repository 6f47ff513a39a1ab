// Stand-in for okio's private SocketAsyncTimeout (okio/JvmOkio.kt).
package okiojvm

import app.ui.isAndroidGetsocknameError
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import java.util.logging.Logger
import okio.AsyncTimeout

/** A timeout that closes [socket] when it fires, so a blocked read or write fails. */
class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Some Android releases throw this from close(); it is logged like an exception.
            if (isAndroidGetsocknameError(e)) {
                logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }

    private companion object {
        val logger: Logger = Logger.getLogger("okio.Okio")
    }
}
