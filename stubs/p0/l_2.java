// Stand-in for androidx.compose.ui.text.font.FontWeight.Companion under an obfuscated name (the same as font.Weight).
package p0;

import androidx.compose.ui.text.font.FontWeight;

public final class l_2 {
    public static final FontWeight i = FontWeight.Companion.getBold();
}
