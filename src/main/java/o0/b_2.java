package o0;

import java.util.Map;
import java.util.Objects;

/**
 * Entries with equal hashes must sit next to each other in a, since lookups only scan the run
 * around the index found.
 */
public final class b_2 {

    // a holds the key hashes; b holds keys and values in turn (key at i << 1, value at (i << 1) + 1);
    // c is the number of entries.
    public int[] a;
    public Object[] b;
    public int c;

    /**
     * Returns the index of key, or a negative value when absent; ~end gives the insert point, e.g.
     * end 3 gives -4.
     */
    public final int a(int hash, Object key) {
        int N = c;
        // Nothing stored, nothing to find.
        if (N == 0) {
            return -1;
        }

        int index = a_2.a(a, N, hash);
        // No entry has this hash.
        if (index < 0) {
            return index;
        }

        if (Objects.equals(key, b[index << 1])) {
            return index;
        }

        // Look among the following entries with the same hash.
        int end;
        // end stops at the first different hash, so ~end lies just past the run.
        for (end = index + 1; end < N && a[end] == hash; end++) {
            if (Objects.equals(key, b[end << 1])) return end;
        }

        // Look among the preceding entries with the same hash.
        for (int i = index - 1; i >= 0 && a[i] == hash; i--) {
            if (Objects.equals(key, b[i << 1])) return i;
        }

        // Not found: the complement of the index just past the run of equal hashes.
        return ~end;
    }

    /**
     * Lookup for the null key, which is stored under hash 0 and matched by == null.
     */
    public final int b() {
        int N = c;
        // Nothing stored, nothing to find.
        if (N == 0) {
            return -1;
        }

        int index = a_2.a(a, N, 0);
        // No entry has hash 0.
        if (index < 0) {
            return index;
        }

        if (null == b[index << 1]) {
            return index;
        }

        // Look among the following entries with hash 0.
        int end;
        for (end = index + 1; end < N && a[end] == 0; end++) {
            if (null == b[end << 1]) return end;
        }

        // Look among the preceding entries with hash 0.
        for (int i = index - 1; i >= 0 && a[i] == 0; i--) {
            if (null == b[i << 1]) return i;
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
            if (object instanceof b_2) {
                var map = (b_2) object;
                if (c != map.c) {
                    return false;
                }

                for (var i = 0; i < c; i++) {
                    var key = b[i << 1];
                    var value = b[(i << 1) + 1];
                    // The other map is searched by the same rule: null keys via b(), others via
                    // a() with key.hashCode().
                    var mapValue = key == null ? map.b() >= 0 ?
                            map.b[(map.b() << 1) + 1] : null : map.a(key.hashCode(), key) >= 0 ?
                            map.b[(map.a(key.hashCode(), key) << 1) + 1] : null;

                    if (value == null) {
                        // A null value matches only if the other map holds that key with null, not
                        // if the key is absent.
                        if (mapValue != null || (key == null ? map.b() :
                                map.a(key.hashCode(), key)) < 0) {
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
                if (c != map.size()) {
                    return false;
                }

                for (var i = 0; i < c; i++) {
                    var key = b[i << 1];
                    var value = b[(i << 1) + 1];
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
        for (var i = 0; i < c; i++) {
            int j = (i << 1) + 1;
            var value = b[j];
            var hash = a[i];
            // Summing hash ^ value hash per entry makes the result independent of order and
            // matches Map.hashCode when a holds key hashes; a null value adds the hash alone, e.g.
            // hash 5 with value hash 3 adds 6.
            result += value != null ? value.hashCode() ^ hash : hash;
        }
        return result;
    }

    public String toString() {
        if (c <= 0) {
            return "{}";
        }

        // Initial size only, e.g. 2 entries reserve 56 chars; longer text grows the builder.
        var buffer = new StringBuilder(c * 28);
        buffer.append('{');
        for (var i = 0; i < c; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            var key = b[i << 1];
            // A map holding itself prints a placeholder so toString does not recurse forever.
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            var value = b[(i << 1) + 1];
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
