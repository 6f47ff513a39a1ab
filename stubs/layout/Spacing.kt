// Stand-in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical under an invented name.
package layout

import androidx.compose.foundation.layout.Arrangement

class Spacing(
    @JvmField
    val arrangement: Arrangement.HorizontalOrVertical,
) : Arrangement.HorizontalOrVertical by arrangement {
    override fun equals(other: Any?): Boolean = other is Spacing && other.arrangement == arrangement

    override fun hashCode(): Int = arrangement.hashCode()
}
