// Stand-in for androidx.compose.ui.Modifier under an invented name.
package uicore;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A real Modifier that hands every call to the modifier it stands for, so it can go wherever
 * Compose takes a Modifier. G.l_2 is the one implementation family.
 */
public interface UiModifier extends Modifier {
    /** The real modifier behind this one. */
    Modifier modifier();

    @Override
    default <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return modifier().foldIn(initial, operation);
    }

    @Override
    default <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return modifier().foldOut(initial, operation);
    }

    @Override
    default boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return modifier().any(predicate);
    }

    @Override
    default boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return modifier().all(predicate);
    }

    @Override
    default UiModifier then(Modifier other) {
        return G.l_2.wrap(modifier().then(unwrap(other)));
    }

    static Modifier unwrap(Modifier modifier) {
        return modifier instanceof UiModifier ? ((UiModifier) modifier).modifier() : modifier;
    }
}
