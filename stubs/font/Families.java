// Stand-in for androidx.compose.ui.text.font.FontFamily.Companion under an invented name.
package font;

import androidx.compose.ui.text.font.FontFamily;

public final class Families {
    public static final FontFamily MONOSPACE = FontFamily.Companion.getMonospace();
}
