/*
 * Presents an okio Buffer as a RetryableBody. Each read, skip, write and prefix call consumes
 * bytes from the front of that one buffer, so calls share its position. Okio's EOFException is
 * rethrown as IndexOutOfBoundsException, and reading into a ByteBuffer is unsupported.
 */
package app.io.buffer

import app.retry.RetryableBody
import okio.Buffer
import java.io.EOFException
import java.io.OutputStream
import java.nio.ByteBuffer

class BufferSourceBody(val source: Buffer) : RetryableBody() {
    override fun close() {
        // Discards all unread bytes, after which size() is 0.
        source.clear()
    }

    override fun peekPrefix(n: Int): RetryableBody {
        val prefix = Buffer()
        // moves the first n bytes out of this body into the new one
        prefix.write(source, n.toLong())
        return BufferSourceBody(prefix)
    }

    override fun writeTo(out: OutputStream?, n: Int) {
        // Okio removes the n written bytes from the buffer, and throws if fewer than n remain.
        source.writeTo(out!!, n.toLong())
    }

    override fun read(dst: ByteBuffer?) {
        throw UnsupportedOperationException()
    }

    /**
     * Here len is the starting offset in dst and n is the byte count. For example, len 4 and n 10
     * with reads of 6 and 4 bytes fill dst[4..13].
     */
    override fun readFully(dst: ByteArray?, len: Int, n: Int) {
        var offset = len
        var bytesRemaining = n
        while (bytesRemaining > 0) {
            val read = source.read(dst!!, offset, bytesRemaining)
            // okio returns -1 only when the buffer is empty, so fewer than n available bytes ends
            // in this exception.
            if (read == -1) throw IndexOutOfBoundsException("EOF trying to read $bytesRemaining bytes")
            bytesRemaining -= read
            offset += read
        }
    }

    override fun readByte(): Int {
        return try {
            // Converts the signed byte to 0..255, so byte -1 becomes 255.
            source.readByte().toUByte().toInt()
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    override fun size(): Int {
        // The Long size is narrowed with toInt.
        return source.size.toInt()
    }

    override fun skip(n: Int) {
        try {
            source.skip(n.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }
}
