// Replacement for androidx.tv.material3 LocalContentColor (the tv-material3 artifact is not served by Maven).
package androidx.tv.material3

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colour that Text uses when none is given; Button provides its content colour here. */
val LocalContentColor = compositionLocalOf { Color.Black }
