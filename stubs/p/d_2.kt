// Stand-in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical under an obfuscated name.
package p

import androidx.compose.foundation.layout.Arrangement

class d_2(
    @JvmField
    val arrangement: Arrangement.HorizontalOrVertical,
) : Arrangement.HorizontalOrVertical by arrangement {
    override fun equals(other: Any?): Boolean = other is d_2 && other.arrangement == arrangement

    override fun hashCode(): Int = arrangement.hashCode()
}
