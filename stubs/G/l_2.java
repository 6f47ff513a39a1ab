// Stand-in for androidx.compose.ui.Modifier under an obfuscated name (the same as uicore.UiModifier).
package G;

import androidx.compose.ui.Modifier;

import uicore.UiModifier;

public interface l_2 extends UiModifier {
    /** Gives the real modifier as an l_2; an l_2 is returned as it is. */
    static l_2 wrap(Modifier modifier) {
        return modifier instanceof l_2 ? (l_2) modifier : new Of(UiModifier.unwrap(modifier));
    }

    final class Of implements l_2 {
        private final Modifier modifier;

        Of(Modifier modifier) {
            this.modifier = modifier;
        }

        @Override
        public Modifier modifier() {
            return modifier;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof UiModifier && ((UiModifier) other).modifier().equals(modifier);
        }

        @Override
        public int hashCode() {
            return modifier.hashCode();
        }

        @Override
        public String toString() {
            return modifier.toString();
        }
    }
}
