// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt under an invented name.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Corners {
    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun rounded(radius: Float): CornerShape = CornerShape(RoundedCornerShape(radius.dp))
}
