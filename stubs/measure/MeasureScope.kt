// Stand-in for androidx.compose.ui.layout.MeasureScope under an invented name, with layoutDirection also as a function.
package measure

import androidx.compose.ui.unit.LayoutDirection

interface MeasureScope : androidx.compose.ui.layout.MeasureScope {
    fun layoutDirection(): LayoutDirection = layoutDirection

    companion object {
        /** The given scope as a [MeasureScope]; every member hands over to [scope]. */
        @JvmStatic
        fun wrap(scope: androidx.compose.ui.layout.MeasureScope): MeasureScope =
            scope as? MeasureScope ?: object : MeasureScope, androidx.compose.ui.layout.MeasureScope by scope {}
    }
}
