// Stand-in for kotlin.Unit (its INSTANCE) under an invented name.
package core;

public final class Done {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Done() {
    }
}
