// Stand-in for androidx.compose.ui.layout.MeasurePolicy (a Row's) under an invented name.
package layout

import androidx.compose.ui.layout.MeasurePolicy

class RowPolicy(
    @JvmField
    val policy: MeasurePolicy,
) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is RowPolicy && other.policy == policy

    override fun hashCode(): Int = policy.hashCode()
}
