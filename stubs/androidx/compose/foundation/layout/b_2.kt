// Stand-in for merged SizeKt and PaddingKt modifiers under an obfuscated name (not a real class).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    /** Modifier.fillMaxWidth(). */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** Modifier.height(value.dp). */
    @JvmStatic
    fun b(value: Int): Modifier = Modifier.height(value.dp)

    /** Modifier.width(value.dp). */
    @JvmStatic
    fun h(value: Int): Modifier = Modifier.width(value.dp)

    /** modifier.padding(value.dp). */
    @JvmStatic
    fun d(modifier: Modifier, value: Int): Modifier = modifier.padding(value.dp)
}
