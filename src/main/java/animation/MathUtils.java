/*
 * Static helpers for animation math: clamping, range tests, linear interpolation, floor modulo,
 * building an Android Path from shape data, and collecting key paths whose names match content.
 * fillPath tracks the previous vertex in one static PointF, so concurrent calls share and
 * overwrite that point.
 */
package animation;

import androidx.annotation.FloatRange;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

import content.ContentModel;

import model.CubicCurve;
import model.KeyPath;

import shape.ShapeData;

public class MathUtils {
	/**
	 * Scratch point holding the pen position during fillPath, shared by every call.
	 */
	private static PointF tempPoint = new PointF();

	public static PointF addPoints(PointF first, PointF second) {
		return new PointF(first.x + second.x, first.y + second.y);
	}

	public static float clamp(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	public static int clampInt(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * Both arguments are truncated toward zero first, so 5.9 and 2.5 become floorMod(5, 2) = 1.
	 */
	public static int floorModFloat(float dividend, float divisor) {
		return floorMod((int)dividend, (int)divisor);
	}

	/**
	 * Java division truncates toward zero. When the signs differ and there is a remainder, one is
	 * subtracted to round toward negative infinity. For -7 / 2 the quotient is -3, the signs
	 * differ and the remainder is nonzero, so the result is -4.
	 */
	private static int floorDiv(int dividend, int divisor) {
		int quotient = dividend / divisor;
		boolean sameSign;
		if ((dividend ^ divisor) >= 0) {
			sameSign = true;
		} else {
			sameSign = false;
		}

		boolean exact;
		if (dividend % divisor == 0) {
			exact = true;
		} else {
			exact = false;
		}

		int result = quotient;
		if (!sameSign) {
			result = quotient;
			if (!exact) {
				result = quotient - 1;
			}
		}

		return result;
	}

	/**
	 * The result takes the divisor's sign: floorMod(-7, 2) = -7 - 2 * -4 = 1. A zero divisor
	 * throws ArithmeticException from the division.
	 */
	private static int floorMod(int dividend, int divisor) {
		return dividend - divisor * floorDiv(dividend, divisor);
	}

	public static double lerp(double start, double end, @FloatRange(from = 0.0D, to = 1.0D) double fraction) {
		return start + fraction * (end - start);
	}

	public static void fillPath(ShapeData shapeData, Path path) {
		path.reset();
		PointF initialPoint = shapeData.getInitialPoint();
		path.moveTo(initialPoint.x, initialPoint.y);
		// Holds the start of the current segment, so each curve's first control point can be
		// compared against it.
		tempPoint.set(initialPoint.x, initialPoint.y);

		for(int i = 0; i < shapeData.getCurves().size(); ++i) {
			CubicCurve curve = (CubicCurve)shapeData.getCurves().get(i);
			PointF controlPoint1 = curve.getControlPoint1();
			PointF controlPoint2 = curve.getControlPoint2();
			PointF vertex = curve.getVertex();
			// A curve whose control points sit on its ends is drawn as a straight line
			if (controlPoint1.equals(tempPoint) && controlPoint2.equals(vertex)) {
				path.lineTo(vertex.x, vertex.y);
			} else {
				path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, vertex.x, vertex.y);
			}

			// This vertex becomes the start point for the next curve.
			tempPoint.set(vertex.x, vertex.y);
		}

		// Closing adds a segment back to the initial point.
		if (shapeData.isClosed()) {
			path.close();
		}

	}

	/**
	 * Adds the key path resolved against content when the key path matches the content name at
	 * this depth; otherwise the accumulator is left unchanged.
	 */
	public static void addMatchingKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath, ContentModel content) {
		if (keyPath.matches(content.getName(), depth)) {
			accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
		}

	}

	public static boolean inRange(float value, float min, float max) {
		boolean result;
		if (value >= min && value <= max) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	public static float lerpFloat(float start, float end, @FloatRange(from = 0.0D, to = 1.0D) float fraction) {
		return start + fraction * (end - start);
	}

	/**
	 * The int cast truncates toward zero, so lerpInt(0, 3, 0.5f) gives 1, not 2.
	 */
	public static int lerpInt(int start, int end, @FloatRange(from = 0.0D, to = 1.0D) float fraction) {
		return (int)((float)start + fraction * (float)(end - start));
	}
}
