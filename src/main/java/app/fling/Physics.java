package app.fling;

/** Constants of the fling spline. */
public final class Physics {
    /**
     * Despite its name this is the deceleration rate ln(0.78) / ln(0.9), about 2.358; the gravity
     * constant itself is written out in FlingCalculator.
     */
    public static final float GRAVITY = (float) (Math.log(0.78d) / Math.log(0.9d));

    private Physics() {
    }
}
