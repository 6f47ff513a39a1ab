package graphics

import androidx.compose.ui.graphics.Color

/** Packed colour values used by the Java composable bodies. */
object Colors {
    // The focused keypad key gets the same white border as the other focused buttons.
    @JvmField
    val KEY_BORDER: Long = Color.White.value.toLong()
}
