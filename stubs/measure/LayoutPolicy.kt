// Stand-in for androidx.compose.ui.layout.MeasurePolicy (a Box's) under an invented name; the
// Column and Row policy names extend it.
package measure

import androidx.compose.ui.layout.MeasurePolicy

open class LayoutPolicy(
    @JvmField
    val policy: MeasurePolicy,
) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as LayoutPolicy).policy == policy

    override fun hashCode(): Int = policy.hashCode()
}
