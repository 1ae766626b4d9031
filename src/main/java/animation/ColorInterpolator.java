/*
 * Blends two packed ARGB colors. Red, green and blue are converted from sRGB to linear light,
 * interpolated there and converted back, while alpha is interpolated directly.
 */
package animation;

public class ColorInterpolator {
    /**
     * sRGB decoding: inputs up to 0.04045 use the linear segment, and larger ones use the 2.4
     * power curve.
     */
    private static float toLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((double) ((0.055f + f) / 1.055f), 2.4000000953674316d);
    }

    private static float toSrgb(float f) {
        return f <= 0.0031308f ? 12.92f * f : (float) (Math.pow((double) f, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }

    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Equal colors return unchanged, which skips the conversions and any rounding drift they
        // could add.
        if (startColor == endColor) {
            return startColor;
        }
        float startAlpha = ((float) ((startColor >> 24) & 255)) / 255.0f;
        float startRed = toLinear(((float) ((startColor >> 16) & 255)) / 255.0f);
        float startGreen = toLinear(((float) ((startColor >> 8) & 255)) / 255.0f);
        float startBlue = toLinear(((float) (startColor & 255)) / 255.0f);
        float endRed = toLinear(((float) ((endColor >> 16) & 255)) / 255.0f);
        float endGreen = toLinear(((float) ((endColor >> 8) & 255)) / 255.0f);
        float endBlue = toLinear(((float) (endColor & 255)) / 255.0f);
        float red = toSrgb(startRed + ((endRed - startRed) * fraction)) * 255.0f;
        float green = toSrgb(startGreen + ((endGreen - startGreen) * fraction)) * 255.0f;
        float blue = toSrgb(startBlue + (fraction * (endBlue - startBlue))) * 255.0f;
        // Alpha goes into bits 24 to 31. For example, fraction 0.5 from alpha 0 to 255 gives
        // round(127.5) = 128.
        int alpha = Math.round((startAlpha + (((((float) ((endColor >> 24) & 255)) / 255.0f) - startAlpha) * fraction)) * 255.0f) << 24;
        return (Math.round(red) << 16) | alpha | (Math.round(green) << 8) | Math.round(blue);
    }
}
