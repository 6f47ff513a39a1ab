// Stand-in for merged SizeKt and PaddingKt modifiers under an obfuscated name (not a real class).
package androidx.compose.foundation.layout

import G.l_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    /** Modifier.fillMaxWidth(). */
    @JvmField
    val a: l_2 = l_2.wrap(Modifier.fillMaxWidth())

    /** Modifier.height(value.dp). */
    @JvmStatic
    fun b(value: Int): l_2 = l_2.wrap(Modifier.height(value.dp))

    /** Modifier.width(value.dp). */
    @JvmStatic
    fun h(value: Int): l_2 = l_2.wrap(Modifier.width(value.dp))

    /** modifier.padding(value.dp). */
    @JvmStatic
    fun d(modifier: Modifier, value: Int): l_2 = l_2.wrap(modifier.padding(value.dp))
}
