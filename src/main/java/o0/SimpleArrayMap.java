package o0;

import androidx.collection.internal.ContainerHelpersKt;

import java.util.Map;
import java.util.Objects;

/**
 * Entries with equal hashes must sit next to each other in hashes, since lookups only scan the run
 * around the index found.
 */
public final class SimpleArrayMap {

    // hashes holds the key hashes; array holds keys and values in turn (key at i << 1, value at
    // (i << 1) + 1); size is the number of entries.
    public int[] hashes;
    public Object[] array;
    public int size;

    /**
     * Returns the index of key, or a negative value when absent; ~end gives the insert point, e.g.
     * end 3 gives -4.
     */
    public final int indexOf(int hash, Object key) {
        int N = size;
        // Nothing stored, nothing to find.
        if (N == 0) {
            return -1;
        }

        int index = ContainerHelpersKt.binarySearch(hashes, N, hash);
        // No entry has this hash.
        if (index < 0) {
            return index;
        }

        if (Objects.equals(key, array[index << 1])) {
            return index;
        }

        // Look among the following entries with the same hash.
        int end;
        // end stops at the first different hash, so ~end lies just past the run.
        for (end = index + 1; end < N && hashes[end] == hash; end++) {
            if (Objects.equals(key, array[end << 1])) return end;
        }

        // Look among the preceding entries with the same hash.
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (Objects.equals(key, array[i << 1])) return i;
        }

        // Not found: the complement of the index just past the run of equal hashes.
        return ~end;
    }

    /**
     * Lookup for the null key, which is stored under hash 0 and matched by == null.
     */
    public final int indexOfNull() {
        int N = size;
        // Nothing stored, nothing to find.
        if (N == 0) {
            return -1;
        }

        int index = ContainerHelpersKt.binarySearch(hashes, N, 0);
        // No entry has hash 0.
        if (index < 0) {
            return index;
        }

        if (null == array[index << 1]) {
            return index;
        }

        // Look among the following entries with hash 0.
        int end;
        for (end = index + 1; end < N && hashes[end] == 0; end++) {
            if (null == array[end << 1]) return end;
        }

        // Look among the preceding entries with hash 0.
        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (null == array[i << 1]) return i;
        }

        // Not found: the complement of the index just past the run of zero hashes.
        return ~end;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // get or containsKey may throw on a Map that rejects null or foreign keys; that counts as
        // not equal.
        try {
            if (object instanceof SimpleArrayMap) {
                var map = (SimpleArrayMap) object;
                if (size != map.size) {
                    return false;
                }

                for (var i = 0; i < size; i++) {
                    var key = array[i << 1];
                    var value = array[(i << 1) + 1];
                    // The other map is searched by the same rule: null keys via indexOfNull(), others
                    // via indexOf() with key.hashCode().
                    var mapValue = key == null ? map.indexOfNull() >= 0 ?
                            map.array[(map.indexOfNull() << 1) + 1] : null : map.indexOf(key.hashCode(), key) >= 0 ?
                            map.array[(map.indexOf(key.hashCode(), key) << 1) + 1] : null;

                    if (value == null) {
                        // A null value matches only if the other map holds that key with null, not
                        // if the key is absent.
                        if (mapValue != null || (key == null ? map.indexOfNull() :
                                map.indexOf(key.hashCode(), key)) < 0) {
                            return false;
                        }
                    } else {
                        if (!value.equals(mapValue)) {
                            return false;
                        }
                    }
                }

                return true;
            } else if (object instanceof Map<?, ?>) {
                var map = (Map<?, ?>) object;
                if (size != map.size()) {
                    return false;
                }

                for (var i = 0; i < size; i++) {
                    var key = array[i << 1];
                    var value = array[(i << 1) + 1];
                    var mapValue = map.get(key);

                    if (value == null) {
                        if (mapValue != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else {
                        if (!value.equals(mapValue)) {
                            return false;
                        }
                    }
                }

                return true;
            }
        } catch (NullPointerException e) {
            return false;
        } catch (ClassCastException e) {
            return false;
        }
        return false;
    }

    public int hashCode() {
        var result = 0;
        for (var i = 0; i < size; i++) {
            int j = (i << 1) + 1;
            var value = array[j];
            var hash = hashes[i];
            // Summing hash ^ value hash per entry makes the result independent of order and
            // matches Map.hashCode when hashes holds key hashes; a null value adds the hash alone,
            // e.g. hash 5 with value hash 3 adds 6.
            result += value != null ? value.hashCode() ^ hash : hash;
        }
        return result;
    }

    public String toString() {
        if (size <= 0) {
            return "{}";
        }

        // Initial size only, e.g. 2 entries reserve 56 chars; longer text grows the builder.
        var buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (var i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            var key = array[i << 1];
            // A map holding itself prints a placeholder so toString does not recurse forever.
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            var value = array[(i << 1) + 1];
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
