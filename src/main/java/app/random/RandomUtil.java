/*
 * Wraps one shared Random to give uniform floats in a range or around a centre, and the absolute
 * value of a Gaussian sample.
 */
package app.random;

import java.util.Random;

public class RandomUtil {
    private static Random generator = new Random();

    public static float random(float center, float range) {
        // Uniform over [center - range, center + range): center 5 and range 2 give a value from 3
        // up to, but not including, 7.
        return randomBetween(center - range, range + center);
    }

    public static float randomBetween(float min, float max) {
        return min + (max - min) * generator.nextFloat();
    }

    public static float randomFloat() {
        return generator.nextFloat();
    }

    public static double randomGaussianAbs() {
        return Math.abs(generator.nextGaussian());
    }

    /**
     * Reseeding affects every later call in the process, since the generator is shared.
     */
    public static void setRandomSeed(long seed) {
        generator.setSeed(seed);
    }
}
