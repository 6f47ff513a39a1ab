package app.fling;

/** One point of the fling curve: the share of the distance covered and the curve's slope there. */
public final class CurveSample {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public CurveSample(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }
}
