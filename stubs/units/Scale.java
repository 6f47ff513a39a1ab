// Stand-in for androidx.compose.ui.unit.Density under an invented name.
package units;

import androidx.compose.ui.unit.Density;

public interface Scale extends Density {
    /** getDensity(). */
    default float value() {
        return getDensity();
    }
}
