/*
 * Returns a pseudo-random int from 0 up to but not including |max|; a max of 0 throws
 * IllegalArgumentException.
 */
package app.util4;

import java.util.Random;

public class RandomUtil{
    private static final Random random = new Random();

    public static final int nextBoundedInt(int max){
        return random.nextInt(Math.abs(max));
    }
}
