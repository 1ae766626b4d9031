/*
 * Holds an int width and height, both set together by the constructor.
 */
package app.model3;

public class SizeHolder {
    public int width;
    public int height;
    public SizeHolder(int width, int height) { this.width = width; this.height = height; }
}
