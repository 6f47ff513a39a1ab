// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape under an invented name.
package shapes

import androidx.compose.ui.graphics.Shape

/** RoundedCornerShape is final, so this is a Shape that hands every call to one. */
class CornerShape(
    @JvmField
    val shape: Shape,
) : Shape by shape {
    override fun equals(other: Any?): Boolean = other is CornerShape && other.shape == shape

    override fun hashCode(): Int = shape.hashCode()

    override fun toString(): String = shape.toString()
}
