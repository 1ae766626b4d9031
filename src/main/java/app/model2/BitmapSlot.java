/*
 * Holds a width, a height and a Bitmap, all public and mutable.
 */
package app.model2;

import android.graphics.Bitmap;

public class BitmapSlot {
    public int width;
    public int height;
    public Bitmap bitmap;

    public BitmapSlot(int width, int height, Bitmap bitmap) {
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }
}
