@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.runtime.Composable
import settings.infoRow

/** A label and its value in an info dialog: the settings info row. */
@Composable
fun SummaryEntry(label: String, value: String) {
    infoRow(label, value)
}
