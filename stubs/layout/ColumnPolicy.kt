// Stand-in for androidx.compose.ui.layout.MeasurePolicy (a Column's) under an invented name.
package layout

import androidx.compose.ui.layout.MeasurePolicy

class ColumnPolicy(
    @JvmField
    val policy: MeasurePolicy,
) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is ColumnPolicy && other.policy == policy

    override fun hashCode(): Int = policy.hashCode()
}
