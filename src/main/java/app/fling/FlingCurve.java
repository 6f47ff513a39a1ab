/*
 * Precomputes a normalized fling curve at 1% steps when the class loads, then samples it by linear
 * interpolation. interpolate turns a time fraction into a distance fraction and the local slope of
 * the table.
 */
package app.fling;

import views.Components;

public abstract class FlingCurve {
    public static final float[] curveTable = new float[101];

    // Fills the tables by bisection along two cubic curves.
    static {
        float[] timeTable = new float[101];
        float positionMin = 0.0f;
        float timeMin = 0.0f;
        // Only samples 0 to 99 are solved; entry 100 is set to 1 after the loop.
        for (int i = 0; i < 100; i++) {
            float alpha = i / 100.0f;
            float positionMax = 1.0f;
            float x;
            float oneMinusX;
            float weight;
            float cube;
            while (true) {
                // positionMin is not reset between samples, so each bisection starts from the
                // previous lower bound, which relies on alpha growing with i.
                x = ((positionMax - positionMin) / 2.0f) + positionMin;
                oneMinusX = 1.0f - x;
                weight = x * 3.0f * oneMinusX;
                cube = x * x * x;
                float coordinate = (x * 0.35000002f + oneMinusX * 0.175f) * weight + cube;
                if (Math.abs(coordinate - alpha) < 1.0E-5) {
                    break;
                }
                if (coordinate > alpha) {
                    positionMax = x;
                } else {
                    positionMin = x;
                }
            }
            // With x found, the table stores the second cubic evaluated at that x.
            curveTable[i] = (oneMinusX * 0.5f + x) * weight + cube;
            float timeMax = 1.0f;
            float y;
            float oneMinusY;
            float yWeight;
            float yCube;
            while (true) {
                y = ((timeMax - timeMin) / 2.0f) + timeMin;
                oneMinusY = 1.0f - y;
                yWeight = y * 3.0f * oneMinusY;
                yCube = y * y * y;
                float coordinate = (oneMinusY * 0.5f + y) * yWeight + yCube;
                if (Math.abs(coordinate - alpha) < 1.0E-5) {
                    break;
                }
                if (coordinate > alpha) {
                    timeMax = y;
                } else {
                    timeMin = y;
                }
            }
            timeTable[i] = (y * 0.35000002f + oneMinusY * 0.175f) * yWeight + yCube;
        }
        timeTable[100] = 1.0f;
        curveTable[100] = 1.0f;
    }

    public static CurveSample interpolate(float time) {
        // time is clamped to [0, 1]. For example, 0.257 gives index 25, slope (table[26] -
        // table[25]) / 0.01, and distance table[25] + 0.007 × slope.
        float fraction = Components.clampFloat(time, 0.0f, 1.0f);
        int index = (int) (fraction * 100);
        float velocityCoefficient = 0.0f;
        float distanceCoefficient = 1.0f;
        // At time 1 the index is 100 and there is no next entry, so distance 1 and velocity 0 are
        // returned.
        if (index < 100) {
            float start = index / 100.0f;
            int next = index + 1;
            float[] table = curveTable;
            float startValue = table[index];
            velocityCoefficient = (table[next] - startValue) / ((next / 100.0f) - start);
            distanceCoefficient = startValue + ((fraction - start) * velocityCoefficient);
        }
        return new CurveSample(distanceCoefficient, velocityCoefficient);
    }
}
