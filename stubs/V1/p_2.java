// Stand-in for okhttp3.MediaType (c = its type/subtype Pattern) under an obfuscated name.
package V1;

import java.util.regex.Pattern;

public final class p_2 {
    public static final Pattern c = Pattern.compile(
            "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
}
