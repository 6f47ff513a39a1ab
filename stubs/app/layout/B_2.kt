// Stand-in for androidx.compose.ui.layout.MeasurePolicy (a Row's) under an obfuscated name.
package app.layout

import androidx.compose.ui.layout.MeasurePolicy
import measure.LayoutPolicy

class B_2(policy: MeasurePolicy) : LayoutPolicy(policy)
