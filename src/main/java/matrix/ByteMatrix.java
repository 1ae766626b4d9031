/*
 * Fixed-size byte grid stored by rows as bytes[y][x], so every accessor takes the column x before
 * the row y. getArray returns the live backing rows, so writes through it show up in get. toString
 * prints 0 and 1 as digits and any other value as blank space.
 */
package matrix;

import java.util.Arrays;

public final class ByteMatrix {
    private final byte[][] bytes;
    private final int width;
    private final int height;

    /**
     * The outer array is indexed by height, and every cell starts at 0 until clear or set changes
     * it.
     */
    public ByteMatrix(int width, int height) {
        bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public void clear(byte value) {
        for (byte[] b : bytes) {
            Arrays.fill(b, value);
        }
    }

    public byte get(int x, int y) {
        return bytes[y][x];
    }

    public byte[][] getArray() {
        return bytes;
    }

    public int getHeight() {
        return height;
    }

    public void set(int x, int y, byte value) {
        bytes[y][x] = value;
    }

    public int getWidth() {
        return width;
    }

    /**
     * The cast keeps only the low 8 bits, so a value of 257 is stored as 1 and 255 is stored as
     * -1.
     */
    public void set(int x, int y, int value) {
        bytes[y][x] = (byte) value;
    }

    public void set(int x, int y, boolean value) {
        bytes[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        // Each cell adds two characters; the builder grows as needed because this capacity does
        // not count each row's newline.
        StringBuilder res = new StringBuilder(width * 2 * height + 2);
        for (int y = 0; y < height; y++) {
            byte[] bytesY = bytes[y];
            for (int x = 0; x < width; x++) {
                switch (bytesY[x]) {
                    case 0:
                        res.append(" 0");
                        break;
                    case 1:
                        res.append(" 1");
                        break;
                    // Any value other than 0 or 1, such as -1, prints as two spaces so that
                    // columns stay aligned.
                    default:
                        res.append("  ");
                        break;
                }
            }
            res.append('\n');
        }
        return res.toString();
    }
}
