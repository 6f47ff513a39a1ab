/*
 * Immutable snapshot of a pairing session as returned by the start request: the code shown to the
 * user, the secret used when polling, timing values and the claim link. Equality, hashing and
 * toString cover all seven fields.
 */
package app.pairing;

import kotlin.jvm.internal.Intrinsics;
import F1.h_2;

public final class PairSession {
    public final String claimUrl;
    public final String code;
    /**
     * Raw expiresAt string from the server, possibly empty; the derived lifetimeSeconds is what
     * carries the timing.
     */
    public final String expiresAtIso;
    /**
     * Seconds until expiry measured against the server's clock, kept between 30 and 3600, or 900
     * when it could not be computed.
     */
    public final long lifetimeSeconds;
    /**
     * Between 2 and 15; the start request clamps the server's value and defaults to 3.
     */
    public final int pollIntervalSeconds;
    public final String pollSecret;
    /**
     * SystemClock.elapsedRealtime at receipt; because that clock is monotonic, time since receipt
     * can be measured regardless of wall-clock changes.
     */
    public final long receivedAtElapsedMs;

    public PairSession(String code, String pollSecret, String expiresAtIso, int pollIntervalSeconds, String claimUrl,
            long lifetimeSeconds, long receivedAtElapsedMs) {
        this.code = code;
        this.pollSecret = pollSecret;
        this.expiresAtIso = expiresAtIso;
        this.pollIntervalSeconds = pollIntervalSeconds;
        this.claimUrl = claimUrl;
        this.lifetimeSeconds = lifetimeSeconds;
        this.receivedAtElapsedMs = receivedAtElapsedMs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairSession)) {
            return false;
        }
        PairSession pairSession = (PairSession) other;
        String otherCode = pairSession.code;
        if (!Intrinsics.areEqual(this.code, otherCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pollSecret, pairSession.pollSecret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresAtIso, pairSession.expiresAtIso)) {
            return false;
        }
        if (this.pollIntervalSeconds != pairSession.pollIntervalSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimUrl, pairSession.claimUrl)) {
            return false;
        }
        if (this.lifetimeSeconds != pairSession.lifetimeSeconds) {
            return false;
        }
        // The receipt time is part of equality, so two sessions built from identical answers at
        // different moments are not equal.
        return this.receivedAtElapsedMs == pairSession.receivedAtElapsedMs;
    }

    public final int hashCode() {
        // code, pollSecret, expiresAtIso and claimUrl are hashed without null checks, so all four
        // must be non-null.
        int hashCode = this.code.hashCode() * 31;
        int iHashCode = (this.pollSecret.hashCode() + hashCode) * 31;
        int iHashCode2 = (this.expiresAtIso.hashCode() + iHashCode) * 31;
        int iCombineInt = h_2.d(this.pollIntervalSeconds, iHashCode2, 31);
        int hashCode2 = (this.claimUrl.hashCode() + iCombineInt) * 31;
        return Long.hashCode(this.receivedAtElapsedMs) + h_2.f(hashCode2, 31, this.lifetimeSeconds);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PairSession(code=");
        sb.append(this.code);
        sb.append(", pollSecret=");
        sb.append(this.pollSecret);
        sb.append(", expiresAtIso=");
        sb.append(this.expiresAtIso);
        sb.append(", pollIntervalSeconds=");
        sb.append(this.pollIntervalSeconds);
        sb.append(", claimUrl=");
        sb.append(this.claimUrl);
        sb.append(", lifetimeSeconds=");
        sb.append(this.lifetimeSeconds);
        sb.append(", receivedAtElapsedMs=");
        sb.append(this.receivedAtElapsedMs);
        sb.append(')');
        return sb.toString();
    }
}
