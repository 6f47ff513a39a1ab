// Stand-in for androidx.compose.runtime.Composer (ComposerImpl with its getters read as fields) under an invented name.
package runtime;

public abstract class ComposerState extends Composer {
    /** getInserting(), current after every call. */
    public boolean inserting;
    /** getCompoundKeyHash(), current after every call. */
    public int compoundKeyHash;

    protected ComposerState(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }

    @Override
    protected void sync() {
        inserting = delegate.getInserting();
        compoundKeyHash = delegate.getCompoundKeyHash();
    }

    /** getCurrentCompositionLocalMap(). */
    public final LocalMap currentLocalMap() {
        return LocalMap.wrap(delegate.getCurrentCompositionLocalMap());
    }

    /** The end of a group: endNode() when isNode, otherwise endReplaceGroup(). */
    public final void end(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }
}
