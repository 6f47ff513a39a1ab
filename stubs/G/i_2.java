// Stand-in for androidx.compose.ui.Modifier.Companion (the empty modifier) under an obfuscated name.
package G;

import androidx.compose.ui.Modifier;

public class i_2 implements l_2 {
    public static final i_2 a = new i_2();

    @Override
    public Modifier modifier() {
        return Modifier.Companion;
    }
}
