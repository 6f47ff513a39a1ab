// Stand-in for androidx.compose.foundation.layout.Arrangement under an obfuscated name.
package p

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object h_2 {
    @JvmField
    val b: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic
    fun g(space: Int): d_2 = d_2(Arrangement.spacedBy(space.dp))
}
