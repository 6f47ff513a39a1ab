// Stand-in for androidx.compose.ui.layout.MeasurePolicy (a Column's) under an obfuscated name.
package p

import androidx.compose.ui.layout.MeasurePolicy

class q_2(
    @JvmField
    val policy: MeasurePolicy,
) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is q_2 && other.policy == policy

    override fun hashCode(): Int = policy.hashCode()
}
