// Stand-in for kotlin.jvm.functions.Function1 (a Kotlin lambda) under an invented name.
package functions;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
public interface Callback1 extends Function1 {
}
