/*
 * Stores a growable bit sequence packed into int words, with bit i at position i%32 of word i/32.
 * Every append calls ensureCapacity first, which replaces the shared empty array, or a full one,
 * with a larger zeroed copy. It then sets only the one bits and advances size, which counts the
 * bits written. get, equality, hashing and the text form all read that packing.
 */
package app.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public int[] bits;
    public int size;

    public BitArray() {
        this.bits = EMPTY_BITS;
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.bits;
            int index = this.size / 32;
            words[index] = (1 << (this.size & 31)) | words[index];
        }
        this.size++;
    }

    /**
     * Writes the low numBits of value, highest first: appendBits(5, 3) on an empty array sets
     * positions 0 and 2, so word 0 becomes 5.
     */
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        int position = this.size;
        ensureCapacity(position + numBits);
        // Most significant bit first.
        for (int bitIndex = numBits - 1; bitIndex >= 0; bitIndex--) {
            if (((1 << bitIndex) & value) != 0) {
                this.bits[position / 32] |= 1 << (position & 31);
            }
            position++;
        }
        this.size = position;
    }

    public final void ensureCapacity(int numBits) {
        if (numBits > this.bits.length * 32) {
            // Grow with some headroom so repeated appends don't reallocate every time.
            int[] grown = new int[((int) Math.ceil(numBits / 0.75f) + 31) / 32];
            int[] words = this.bits;
            System.arraycopy(words, 0, grown, 0, words.length);
            this.bits = grown;
        }
    }

    @Override
    public final Object clone() {
        int[] words = this.bits;
        BitArray copy = new BitArray(0);
        copy.bits = Arrays.copyOf(words, words.length);
        copy.size = this.size;
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        // Arrays.equals also compares array lengths, so two arrays holding the same bits but grown
        // to different capacities are not equal.
        return this.size == bitArray.size && Arrays.equals(this.bits, bitArray.bits);
    }

    public final int getSizeInBytes() {
        return (this.size + 7) / 8;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bits) + (this.size * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((this.size / 8) + 1 + this.size);
        for (int i = 0; i < this.size; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    // Leaves the fields unset; the caller fills them in.
    public BitArray(int ignored) {
    }

    public final boolean get(int i) {
        // Indexes at or past size but inside the words read as false, and an index past the last
        // word throws ArrayIndexOutOfBoundsException.
        return ((1 << (i & 31)) & this.bits[i / 32]) != 0;
    }

    public static final int[] EMPTY_BITS = new int[0];
}
