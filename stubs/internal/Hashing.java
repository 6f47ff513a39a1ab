// Stand-in for R8 outlines under an invented name: remember groups (end the previous group, start the
// next, read its slot) and a data class's hashCode step.
package internal;

import runtime.Composer;

public final class Hashing {
    private Hashing() {
    }

    /** Ends the open group, starts a replaceable group with key and returns its remembered value. */
    public static Object rememberedAt(int key, Composer composer, boolean isNode) {
        composer.endReplaceableGroup(isNode);
        composer.startReplaceableGroup(key);
        return composer.rememberedValue();
    }

    /** One hashCode step for a float field: (hash + value's hash) * multiplier. */
    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
