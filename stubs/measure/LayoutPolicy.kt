// Stand-in for androidx.compose.ui.layout.MeasurePolicy (a Box's) under an invented name.
package measure

import androidx.compose.ui.layout.MeasurePolicy

class LayoutPolicy(
    @JvmField
    val policy: MeasurePolicy,
) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is LayoutPolicy && other.policy == policy

    override fun hashCode(): Int = policy.hashCode()
}
