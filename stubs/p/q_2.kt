// Stand-in for androidx.compose.ui.layout.MeasurePolicy (a Column's) under an obfuscated name.
package p

import androidx.compose.ui.layout.MeasurePolicy
import measure.LayoutPolicy

class q_2(policy: MeasurePolicy) : LayoutPolicy(policy)
