// Stand-in for Compose UI's private ScrollCaptureCandidate (androidx.compose.ui.scrollcapture, ScrollCapture.android.kt).
package composescroll

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/** A scrollable node found by the scroll-capture search, with its depth and its viewport in window coordinates. */
class ScrollCaptureCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBoundsInWindow: IntRect,
    val coordinates: LayoutCoordinates,
)
