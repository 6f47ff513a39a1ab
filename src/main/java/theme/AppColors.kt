package theme

import app.theme.AppColors as Colors

/** The text colours of the app palette as packed colour values, for the Java composable bodies. */
object AppColors {
    @JvmField
    val primaryText: Long = Colors.TextPrimary.value.toLong()
    @JvmField
    val secondaryText: Long = Colors.TextSecondary.value.toLong()
}
