package app.theme

import androidx.compose.ui.graphics.Color

/** The app's colours: a dark panel with a teal accent, light text and a red for danger. */
object AppColors {
    val Accent = Color(0xFF2DD4BF)
    val OnAccent = Color(0xFF042F2A)
    val Panel = Color(0xFF11151D)
    val Surface = Color(0xFF1C2230)
    val Dark = Color(0xFF0B0D12)
    val Border = Color(0xFF2E3746)
    val TextPrimary = Color(0xFFF1F5F9)
    val TextSecondary = Color(0xFF94A9BC)
    val TextMuted = Color(0xFF7A8797)
    val Danger = Color(0xFFEF4444)
}
