/*
 * Immutable result of a successful pairing poll, carrying the screen token and an optional render
 * URL, with value-based equality.
 */
package app.pairing;

import kotlin.jvm.internal.Intrinsics;

public final class PairClaimed implements PairResult {
    /**
     * Null when the status answer had no renderUrl or an empty one.
     */
    public final String renderUrl;
    public final String screenToken;

    public PairClaimed(String screenToken, String renderUrl) {
        this.screenToken = screenToken;
        this.renderUrl = renderUrl;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairClaimed)) {
            return false;
        }
        PairClaimed pairClaimed = (PairClaimed) other;
        return Intrinsics.areEqual(this.screenToken, pairClaimed.screenToken) && Intrinsics.areEqual(this.renderUrl, pairClaimed.renderUrl);
    }

    public final int hashCode() {
        // screenToken is hashed without a null check, so it must be non-null; a null renderUrl
        // contributes 0, giving screenToken.hashCode() * 31 + 0.
        int hashCode = this.screenToken.hashCode() * 31;
        String str = this.renderUrl;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Claimed(screenToken=");
        sb.append(this.screenToken);
        sb.append(", renderUrl=");
        sb.append(this.renderUrl);
        sb.append(')');
        return sb.toString();
    }
}
