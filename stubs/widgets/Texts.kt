// Java-callable form of androidx.tv.material3.Text for widgets.Texts and W0.Q_2: packed values, and
// the library's default mask (in its 17-parameter numbering; fontStyle and textAlign were cut away).
package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text

@Composable
fun textWithDefaults(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?,
    defaults: Int,
) {
    fun given(bit: Int) = (defaults and (1 shl bit)) == 0
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(3)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        textDecoration = textDecoration,
        lineHeight = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
        overflow = when {
            !given(11) -> TextOverflow.Clip
            // Only the packed values 2 and 3 are decoded here; any other given value, including
            // one the library defines, becomes Clip in this stub, whereas the library's
            // TextOverflow would keep that int as it is.
            overflow == 2 -> TextOverflow.Ellipsis
            overflow == 3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        },
        softWrap = if (given(12)) softWrap else true,
        maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
        minLines = if (given(14)) minLines else 1,
        onTextLayout = onTextLayout,
        style = style ?: TextStyle.Default,
    )
}

/** The TextUnit whose packed value is given (sp or em; anything else is Unspecified). */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}
