// Stand-in for androidx.compose.ui.layout.Placeable and its PlacementScope under an invented package.
package uilayout

typealias Placeable = androidx.compose.ui.layout.Placeable

typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
