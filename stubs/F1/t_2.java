// Stand-in for kotlin.text.Regex (field e = its compiled java.util.regex.Pattern) under an obfuscated name.
package F1;

import java.util.regex.Pattern;
import kotlin.text.Regex;

public final class t_2 {
    public final Pattern e;

    public t_2(String pattern) {
        this.e = new Regex(pattern).toPattern();
    }
}
