// Stand-in for androidx.compose.ui.Alignment.Companion under an obfuscated name.
package G;

import androidx.compose.ui.Alignment;

public final class a_2 {
    public static final Alignment.Horizontal o = Alignment.Companion.getStart();
    public static final Alignment.Vertical m = Alignment.Companion.getCenterVertically();
}
