// Stand-in for a merged library composable under an invented name: androidx.tv.material3.Button.
package common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.tv.material3.ButtonBorder;
import androidx.tv.material3.ButtonColors;
import androidx.tv.material3.ButtonKt;
import androidx.tv.material3.ButtonScale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeWidgets {
    /**
     * Button(onClick, modifier, scale, colors, border, content). changed and defaults are the
     * caller's masks; every parameter they leave to its default is one this call does not take.
     */
    public static void button(Function0 onClick, Modifier modifier, ButtonScale scale, ButtonColors colors,
            ButtonBorder border, Object content, Composer composer, int changed, int defaults) {
        // 32: contentPadding (parameter 5) keeps its default.
        ButtonKt.Button(onClick, modifier, scale, colors, border, null, (Function3) content, composer, 0, 32);
    }
}
