/*
 * Hex and segment-lookup helpers: a lowercase hex character table, a converter from one hex
 * character to its value, and a binary search for the segment holding a byte position.
 */
package app.buffer;

import kotlin.jvm.internal.Intrinsics;

import io.SegmentedByteString;

public abstract class HexCodec {
    public static final char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Accepts 0-9, a-f and A-F; subtracting 'W' (87) maps 'a' to 10, and '7' (55) maps 'A' to 10.
     * Any other character throws.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    // Index of the segment that holds the byte at pos.
    public static final int binarySearch(SegmentedByteString byteString, int pos) {
        Intrinsics.checkNotNullParameter(byteString, "<this>");
        // If directory begins with segment end offsets 3 and 7, pos 2 searches for 3 and hits
        // index 0, while pos 3 searches for 4, misses, and yields insertion point 1.
        int key = pos + 1;
        int length = byteString.segments.length;
        int[] directory = byteString.directory;
        Intrinsics.checkNotNullParameter(directory, "<this>");
        int high = length - 1;
        int low = 0;
        int result;
        while (true) {
            if (low > high) {
                result = (-low) - 1;
                break;
            }
            int mid = (low + high) >>> 1;
            int value = directory[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                result = mid;
                break;
            }
        }
        // A miss comes back as -(insertion point) - 1, and ~result restores the insertion point.
        return result < 0 ? ~result : result;
    }
}
