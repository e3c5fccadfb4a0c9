// Reads okio's internal buffer segments and option trie.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io.codec

import okio.Buffer
import okio.Options
import okio.Segment

/**
 * newline is the index of the '\n' byte. For "ab\r\n" it is 3, so the 2 bytes "ab" are read and 2
 * bytes are skipped.
 */
fun Buffer.readUtf8Line(newline: Long): String {
    return when {
        newline > 0 && this[newline - 1] == '\r'.code.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            readString(newline - 1L, Charsets.UTF_8).also { skip(2) }
        }
        else -> {
            // Read everything until '\n', then skip the '\n'.
            readString(newline, Charsets.UTF_8).also { skip(1) }
        }
    }
}

/**
 * Lowercase hex digits as bytes, indexed by nibble value, so 0xa maps to 'a'.
 */
val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

fun Buffer.select(options: Options, failOnNoMatch: Boolean): Int {
    // An empty buffer returns -2 when a full match is required, otherwise -1.
    val head = this.head ?: return if (failOnNoMatch) -2 else -1
    var segment: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var best = -1
    var prefixIndex = 0

    labelOuter@ while (true) {
        // Each trie node begins with its length. A negative length means a scan of that many
        // bytes.
        val trieLen = trie[prefixIndex++]

        // This is the option index to return if matching stops at this node, or -1 if there is
        // none.
        val selectChoice = trie[prefixIndex++]
        if (selectChoice != -1) best = selectChoice

        // No more segments; return the best choice so far.
        if (segment == null) break@labelOuter

        var nextStep = 0
        var nextPos = pos
        if (trieLen < 0) {
            // This is a scan: every byte of the run must match in turn.
            val scanEnd = prefixIndex - trieLen
            while (true) {
                nextPos = pos + 1
                val byte = data[pos].toInt() and 0xff
                // This function never consumes bytes, so returning on a mismatch leaves the buffer
                // unchanged.
                if (byte != trie[prefixIndex++]) return best
                val scanComplete = prefixIndex == scanEnd

                if (nextPos == limit) {
                    // Segments form a circular list, so next is never null. Arriving back at head
                    // means every buffered byte has been read.
                    segment = segment!!.next!!
                    nextPos = segment.pos
                    limit = segment.limit
                    data = segment.data
                    if (segment === head) {
                        // Out of data in the middle of a scan.
                        if (!scanComplete) break@labelOuter
                        // The scan ended exactly at the end of the data. A null segment makes the
                        // next pass pick up that node's select choice and stop.
                        segment = null
                    }
                }

                if (scanComplete) {
                    // A scan node has a single step, stored right after its scanned bytes.
                    nextStep = trie[prefixIndex]
                    break
                }
                pos = nextPos
            }
        } else {
            // These are the options for the next byte.
            nextPos = pos + 1
            val byte = data[pos].toInt() and 0xff
            // The option bytes fill prefixIndex until selectLimit, and each one's step sits
            // trieLen entries after its byte.
            val selectLimit = prefixIndex + trieLen
            while (true) {
                // No matching option.
                if (prefixIndex == selectLimit) return best
                if (byte == trie[prefixIndex]) {
                    nextStep = trie[prefixIndex + trieLen]
                    if (nextPos == limit) {
                        segment = segment!!.next!!
                        nextPos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        if (segment === head) segment = null
                    }
                    break
                }
                prefixIndex++
            }
        }

        // A non-negative step is the matched option; otherwise it points to the next trie node.
        if (nextStep >= 0) return nextStep
        // A negative step is the negated index of the next trie node.
        prefixIndex = -nextStep
        pos = nextPos
    }

    // Ran out of data; return the best choice so far unless a full match is required.
    return if (failOnNoMatch) -2 else best
}
