// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda) under an invented name.
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class Lambdas {
    private Lambdas() {
    }

    /** rememberComposableLambda(key, true, block): the block is a compiled body, run with the composer as a v.o_2. */
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, v.o_2.body(block), v.o_2.unwrap(composer), 0);
    }

    /** The same for the root content. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, v.o_2.body(block), v.o_2.unwrap(composer), 0);
    }
}
