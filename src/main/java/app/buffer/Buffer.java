/*
 * Keeps a FIFO of bytes in a circular doubly linked list of segments. write fills the tail segment
 * and links in new ones through writableSegment. readString and skip take bytes from the head
 * through consume, which unlinks each segment once it is empty, and getByte reads without removing
 * anything. Each step keeps size equal to the sum of limit minus pos over the segments, and head
 * becomes null once the last byte is consumed.
 */
package app.buffer;

import io.Segment;

import java.io.EOFException;
import java.nio.charset.Charset;

/**
 * A byte queue kept as a ring of segments that starts at head: bytes are appended at the tail and
 * read from the head.
 */
public final class Buffer {
    public Segment head;
    public long size;

    public Buffer write(byte[] source) {
        int offset = 0;
        while (offset < source.length) {
            Segment tail = writableSegment();
            // Copies only what the tail has room for; e.g. 25 bytes with 10 free put 10 here and
            // 15 into a new segment on the next pass.
            int toCopy = Math.min(source.length - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            tail.limit += toCopy;
            offset += toCopy;
            size += toCopy;
        }
        return this;
    }

    public byte getByte(long pos) {
        if (pos < 0 || pos >= size) {
            throw new IndexOutOfBoundsException("pos=" + pos + " size=" + size);
        }
        Segment segment = head;
        // Walks forward, subtracting each segment's readable count; e.g. pos 6 with 4 readable
        // bytes in head reads byte 2 of the next segment.
        while (pos >= segment.limit - segment.pos) {
            pos -= segment.limit - segment.pos;
            segment = segment.next;
        }
        return segment.data[(int) (segment.pos + pos)];
    }

    public String readString(long byteCount, Charset charset) throws EOFException {
        if (byteCount < 0 || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        // Checked before any copying, so a short buffer throws without consuming anything.
        if (size < byteCount) {
            throw new EOFException();
        }
        byte[] bytes = new byte[(int) byteCount];
        int offset = 0;
        while (offset < bytes.length) {
            int toCopy = Math.min(bytes.length - offset, head.limit - head.pos);
            System.arraycopy(head.data, head.pos, bytes, offset, toCopy);
            offset += toCopy;
            consume(toCopy);
        }
        return new String(bytes, charset);
    }

    public void skip(long byteCount) throws EOFException {
        while (byteCount > 0) {
            if (head == null) {
                throw new EOFException();
            }
            // When fewer bytes are held than asked for, the held ones are still dropped before the
            // EOFException is thrown.
            int toSkip = (int) Math.min(byteCount, head.limit - head.pos);
            consume(toSkip);
            byteCount -= toSkip;
        }
    }

    // The tail segment if it has room, otherwise a new one linked in after it.
    private Segment writableSegment() {
        if (head == null) {
            head = new Segment();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        if (tail.limit < Segment.SIZE) {
            return tail;
        }
        Segment segment = new Segment();
        segment.prev = tail;
        segment.next = head;
        tail.next = segment;
        head.prev = segment;
        return segment;
    }

    // Drops count bytes from the front of head, and head itself once it is empty.
    private void consume(int count) {
        // count must not exceed head's readable bytes; both callers cap it with Math.min.
        head.pos += count;
        size -= count;
        if (head.pos == head.limit) {
            Segment next = head.next;
            // A lone segment points at itself, so emptying it leaves the buffer with a null head.
            if (next == head) {
                head = null;
            } else {
                next.prev = head.prev;
                head.prev.next = next;
                head = next;
            }
        }
    }
}
