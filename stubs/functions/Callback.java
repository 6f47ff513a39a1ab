// Stand-in for kotlin.jvm.functions.Function0 (a Kotlin lambda) under an invented name.
package functions;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("rawtypes")
public interface Callback extends Function0 {
}
