// Stand-in for androidx.compose.runtime.Composer (ComposerImpl after R8, getters read as fields) under an obfuscated name.
package v;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import runtime.ComposerState;

public final class o_2 extends ComposerState {
    /** getInserting(), current after every call. */
    public boolean M;
    /** getCompoundKeyHash(), current after every call. */
    public int N;

    private o_2(Composer delegate) {
        super(delegate);
        sync();
    }

    /** The composer the app's compiled bodies expect: c itself when it already is one, else a view of c. */
    public static o_2 wrap(Composer c) {
        return c instanceof o_2 ? (o_2) c : new o_2(c);
    }

    /** The runtime's composer behind a view, c itself otherwise. */
    public static Composer unwrap(Composer c) {
        return c instanceof runtime.Composer ? ((runtime.Composer) c).delegate : c;
    }

    /** A composable block (Function2 of composer and changed) that runs body with the composer wrapped. */
    public static Function2<Composer, Integer, Unit> body2(Function2<? super Composer, ? super Integer, ?> body) {
        return new Body2(body);
    }

    /** A composable block with one parameter (Function3) that runs body with the composer wrapped. */
    public static Function3<Object, Composer, Integer, Unit> body3(Function3<Object, ? super Composer, ? super Integer, ?> body) {
        return new Body3(body);
    }

    /**
     * body2 or body3, by the arity of body. A composable lambda of compiled Kotlin takes any composer
     * and is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public static Object body(Object body) {
        if (body instanceof ComposableLambda) {
            return body;
        }
        if (body instanceof Function2) {
            return body2((Function2<? super Composer, ? super Integer, ?>) body);
        }
        return body3((Function3<Object, ? super Composer, ? super Integer, ?>) body);
    }

    @Override
    protected void sync() {
        super.sync();
        M = inserting;
        N = compoundKeyHash;
    }

    /** getSkipping(). */
    public boolean C() {
        return getSkipping();
    }

    /** skipToGroupEnd(). */
    public void P() {
        skipToGroupEnd();
    }

    /** getCurrentCompositionLocalMap(). */
    public e0_2 m() {
        return currentLocalMap();
    }

    /** startReusableNode(). */
    public void W() {
        startReusableNode();
    }

    /** createNode(factory). */
    public void l(Function0<?> factory) {
        createNode(factory);
    }

    /** useNode(). */
    public void f0() {
        useNode();
    }

    /** rememberedValue(). */
    public Object L() {
        return rememberedValue();
    }

    /** end(isNode): endNode() when true. */
    public void q(boolean isNode) {
        end(isNode);
    }

    static final class Body2 implements Function2<Composer, Integer, Unit> {
        final Function2<? super Composer, ? super Integer, ?> body;

        Body2(Function2<? super Composer, ? super Integer, ?> body) {
            this.body = body;
        }

        @Override
        public Unit invoke(Composer c, Integer changed) {
            body.invoke(wrap(c), changed);
            return Unit.INSTANCE;
        }
    }

    static final class Body3 implements Function3<Object, Composer, Integer, Unit> {
        final Function3<Object, ? super Composer, ? super Integer, ?> body;

        Body3(Function3<Object, ? super Composer, ? super Integer, ?> body) {
            this.body = body;
        }

        @Override
        public Unit invoke(Object p1, Composer c, Integer changed) {
            body.invoke(p1, wrap(c), changed);
            return Unit.INSTANCE;
        }
    }
}
