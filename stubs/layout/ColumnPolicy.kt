// Stand-in for androidx.compose.ui.layout.MeasurePolicy (a Column's) under an invented name.
package layout

import androidx.compose.ui.layout.MeasurePolicy
import measure.LayoutPolicy

class ColumnPolicy(policy: MeasurePolicy) : LayoutPolicy(policy)
