// Stand-in for androidx.tv.material3.TextKt.Text under an invented name.
package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;

public final class Texts {
    /**
     * Text with colours and text units as packed longs. changed and changed1 are the caller's
     * change masks (not passed on); defaults is the library's default mask.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        TextsKt.textWithDefaults(text, modifier, color, fontSize, fontWeight, fontFamily,
                letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, defaults,
                composer, 0, 0);
    }
}
