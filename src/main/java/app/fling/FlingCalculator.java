/*
 * Estimates a fling's travel distance and duration from its start velocity, using a friction
 * factor and a deceleration scaled by screen density, and returns both as a FlingInfo.
 */
package app.fling;

import androidx.compose.ui.unit.Density;

public final class FlingCalculator {
    public final float deceleration;
    public final float friction;

    public FlingCalculator(float friction, Density scale) {
        this.friction = friction;
        float decelerationRate = Physics.GRAVITY;
        this.deceleration = scale.getDensity() * 386.0878f * 160.0f * 0.84f;
    }

    public final double computeLogDeceleration(float velocity) {
        float[] table = FlingCurve.curveTable;
        float scaledFriction = this.friction * this.deceleration;
        // Natural log of 0.35·|velocity| over friction·deceleration; the sign of velocity is
        // ignored.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / scaledFriction);
    }

    public final FlingInfo fling(float velocity) {
        double computeLogDeceleration = computeLogDeceleration(velocity);
        double rateMinusOne = Physics.GRAVITY - 1.0d;
        // The distance is friction·deceleration·exp(GRAVITY/(GRAVITY-1)·logDecel). The duration,
        // in milliseconds, is exp(logDecel/(GRAVITY-1))·1000, truncated to long.
        return new FlingInfo(velocity, (float) (Math.exp((Physics.GRAVITY / rateMinusOne) * computeLogDeceleration) * (double) (this.friction * this.deceleration)), (long) (Math.exp(computeLogDeceleration / rateMinusOne) * 1000.0d));
    }
}
