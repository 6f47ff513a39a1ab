// Stand-in for androidx.compose.ui.layout.MeasurePolicy (a Row's) under an obfuscated name.
package app.layout

import androidx.compose.ui.layout.MeasurePolicy

class B_2(
    @JvmField
    val policy: MeasurePolicy,
) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is B_2 && other.policy == policy

    override fun hashCode(): Int = policy.hashCode()
}
