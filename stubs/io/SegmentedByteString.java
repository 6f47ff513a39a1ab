// Stand-in for okio.SegmentedByteString (internal in okio) under an invented package.
package io;

/**
 * A byte string kept in segments. The directory holds, for each segment, the running byte count
 * at its end, then, for each segment, the offset of its first byte in its array.
 */
public final class SegmentedByteString {
    public final byte[][] segments;
    public final int[] directory;

    public SegmentedByteString(byte[][] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }

    /** The segments and directory of a byte string that okio built from segments, such as okio.Buffer.snapshot(). */
    public static SegmentedByteString of(okio.ByteString byteString) {
        okio.SegmentedByteString segmented = (okio.SegmentedByteString) byteString;
        return new SegmentedByteString(segmented.getSegments$okio(), segmented.getDirectory$okio());
    }
}
