// Stand-in for kotlin.Pair under an invented name (the same as core.ValuePair).
package app.base;

public final class ValuePair extends core.ValuePair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
