// Stand-in for okio.Segment (internal in okio) under an invented package.
package io;

/** A piece of a buffer: data[pos, limit) holds its bytes; segments link into a ring. */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public Segment next;
    public Segment prev;
}
