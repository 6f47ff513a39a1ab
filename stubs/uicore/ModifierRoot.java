// Stand-in for androidx.compose.ui.Modifier.Companion (the empty modifier) under an invented name.
package uicore;

public final class ModifierRoot extends G.i_2 {
    public static final ModifierRoot INSTANCE = new ModifierRoot();
}
