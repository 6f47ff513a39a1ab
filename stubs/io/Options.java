// Stand-in for okio.Options under an invented package, exposing the trie that okio keeps internal.
package io;

public final class Options {
    public final int[] trie;

    private Options(int[] trie) {
        this.trie = trie;
    }

    /** Options for the given byte strings, in that order, with the trie that okio builds for them. */
    public static Options of(okio.ByteString... byteStrings) {
        return new Options(okio.Options.of(byteStrings).getTrie$okio());
    }
}
