// Stand-in for androidx.compose.ui.layout.MeasurePolicy (a Row's) under an invented name.
package layout

import androidx.compose.ui.layout.MeasurePolicy
import measure.LayoutPolicy

class RowPolicy(policy: MeasurePolicy) : LayoutPolicy(policy)
