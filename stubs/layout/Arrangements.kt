// Stand-in for androidx.compose.foundation.layout.Arrangement under an invented name.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmField
    val ROW_DEFAULT: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic
    fun spacedBy(space: Int): Spacing = Spacing(Arrangement.spacedBy(space.dp))
}
