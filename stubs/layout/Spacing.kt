// Stand-in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical under an invented
// name; p.d_2 is the same under an obfuscated one.
package layout

import androidx.compose.foundation.layout.Arrangement

open class Spacing(
    @JvmField
    val arrangement: Arrangement.HorizontalOrVertical,
) : Arrangement.HorizontalOrVertical by arrangement {
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as Spacing).arrangement == arrangement

    override fun hashCode(): Int = arrangement.hashCode()
}
