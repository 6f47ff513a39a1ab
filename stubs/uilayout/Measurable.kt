// Stand-in for androidx.compose.ui.layout.Measurable under an invented package.
package uilayout

typealias Measurable = androidx.compose.ui.layout.Measurable
