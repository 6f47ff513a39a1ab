/*
 * Each constant is one app palette colour's packed value widened to Long, and @JvmField makes it a
 * plain static field that Java code reads without a getter.
 */
package theme

import app.theme.AppColors

/** The app palette ([AppColors]) as packed colour values, for the Java composable bodies. */
object Palette {
    @JvmField
    val TEXT: Long = AppColors.TextPrimary.value.toLong()
    @JvmField
    val TEXT_SECONDARY: Long = AppColors.TextSecondary.value.toLong()
    @JvmField
    val TEXT_MUTED: Long = AppColors.TextMuted.value.toLong()
    /**
     * SURFACE takes the Panel colour, while BUTTON further down takes the Surface colour.
     */
    @JvmField
    val SURFACE: Long = AppColors.Panel.value.toLong()
    @JvmField
    val OUTLINE: Long = AppColors.Border.value.toLong()
    @JvmField
    val ERROR: Long = AppColors.Danger.value.toLong()
    @JvmField
    val ACCENT: Long = AppColors.Accent.value.toLong()
    @JvmField
    val BUTTON: Long = AppColors.Surface.value.toLong()
    @JvmField
    val ON_ACCENT: Long = AppColors.OnAccent.value.toLong()
}
