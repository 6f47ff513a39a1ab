package app.layout

import androidx.compose.ui.Alignment

/** The box layout's settings that its placement step reads: where children sit in the box. */
class PlacementPolicy(val alignment: Alignment)
