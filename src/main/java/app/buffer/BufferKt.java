/*
 * Reads from a segmented byte buffer. One helper consumes a UTF-8 line whose terminator position
 * is already known. The other matches the leading bytes against a flattened options trie without
 * consuming them. select walks the circular segment list from head, reading each segment's pos,
 * limit and data directly.
 */
package app.buffer;

import kotlin.jvm.internal.Intrinsics;

import app.buffer.Buffer;
import io.Options;
import io.Segment;

import kotlin.text.Charsets;

import java.io.EOFException;

public abstract class BufferKt {
    /**
     * Lowercase hex digit bytes, indexed by nibble value 0 to 15.
     */
    public static final byte[] hexDigits;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        hexDigits = bytes;
    }

    /**
     * newline is the index of the line-feed byte. A preceding 13 (carriage return) is dropped as
     * well, so "ab\r\n" with newline 3 yields "ab" and consumes four bytes. When newline is 0,
     * getByte is not called, which avoids index -1.
     */
    public static final String readUtf8Line(long newline, Buffer buffer) throws EOFException {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        String string;
        if (newline <= 0 || buffer.getByte(newline - 1) != 13) {
            string = buffer.readString(newline, Charsets.UTF_8);
            buffer.skip(1L);
        } else {
            string = buffer.readString(newline - 1, Charsets.UTF_8);
            buffer.skip(2L);
        }
        return string;
    }

    // Walks the options trie over the buffered bytes; -2 means the buffer ended before a decision.
    public static final int select(Buffer buffer, Options options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        Segment head = buffer.head;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        int prefixIndex = -1;
        int triePos = 0;
        outer:
        while (true) {
            int[] trie = options.trie;
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            // Remember the option that matches if input ends at this node; a mismatch later falls
            // back to it.
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment is null once the walk has wrapped back to head, meaning every buffered byte
            // was read.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // For example, a count of -3 with triePos 10 puts the literals at 10..12 and gives
                // trieLimit 13.
                int trieLimit = (scanOrSelect * (-1)) + triePos;
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 255;
                    int nextTriePos = triePos + 1;
                    if (value != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == trieLimit;
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(segment);
                        segment = segment.next;
                        Intrinsics.checkNotNull(segment);
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        if (segment == head) {
                            // Data ran out in the middle of a literal, so no option can be
                            // decided.
                            if (!scanComplete) {
                                break outer;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                nextPos = pos + 1;
                int value = data[pos] & 255;
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }
                    if (value == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            // Wrapping to head here ends the search at the following node.
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is a finished option and is returned even if more bytes follow.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        return selectTruncated ? -2 : prefixIndex;
    }
}
