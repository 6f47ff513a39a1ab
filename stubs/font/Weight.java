// Stand-in for androidx.compose.ui.text.font.FontWeight under an invented name.
package font;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight is final, so this holds one. */
public final class Weight {
    public static final Weight BOLD = new Weight(FontWeight.Companion.getBold());

    public final FontWeight weight;

    public Weight(FontWeight weight) {
        this.weight = weight;
    }
}
