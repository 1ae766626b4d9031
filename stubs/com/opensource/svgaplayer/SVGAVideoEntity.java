// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// a loaded animation file. The stand-in keeps the file's bytes and reads an SVGA 2 movie (a
// deflated MovieEntity) only as far as its view box and its first frame's rect and ellipse shapes
// with their fill colours; other files and shapes give nothing to draw.
package com.opensource.svgaplayer;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;

public class SVGAVideoEntity {

    private final byte[] data;
    private final String cacheKey;
    float viewBoxWidth;
    float viewBoxHeight;
    /** The first frame's shapes in view box units, and their fill colours. */
    final List<Path> paths = new ArrayList<>();
    final List<Integer> fills = new ArrayList<>();

    public SVGAVideoEntity(byte[] data, String cacheKey) {
        this.data = data;
        this.cacheKey = cacheKey;
        try {
            readMovie(inflate(data));
        } catch (Exception e) {
            paths.clear();
            fills.clear();
        }
    }

    // MovieEntity: 2 params (1 viewBoxWidth, 2 viewBoxHeight), 4 sprites; SpriteEntity: 2 frames;
    // FrameEntity: 1 alpha, 5 shapes; ShapeEntity: 1 type (1 rect, 2 ellipse), 3 rect (x, y,
    // width, height, cornerRadius), 4 ellipse (x, y, radiusX, radiusY), 10 styles (1 fill: r, g, b, a).
    private void readMovie(byte[] movie) {
        Map<Integer, List<Object>> m = fields(movie);
        Map<Integer, List<Object>> params = fields((byte[]) m.get(2).get(0));
        viewBoxWidth = num(params, 1);
        viewBoxHeight = num(params, 2);
        for (Object sprite : m.getOrDefault(4, new ArrayList<>())) {
            List<Object> frames = fields((byte[]) sprite).get(2);
            Map<Integer, List<Object>> frame = frames == null ? new HashMap<>() : fields((byte[]) frames.get(0));
            if (num(frame, 1) <= 0) continue;
            for (Object s : frame.getOrDefault(5, new ArrayList<>())) {
                Map<Integer, List<Object>> shape = fields((byte[]) s);
                List<Object> styles = shape.get(10);
                List<Object> fill = styles == null ? null : fields((byte[]) styles.get(0)).get(1);
                int type = shape.containsKey(1) ? ((Long) shape.get(1).get(0)).intValue() : 0;
                if (fill == null || !shape.containsKey(type + 2)) continue;
                Map<Integer, List<Object>> a = fields((byte[]) shape.get(type + 2).get(0));
                Path path = new Path();
                if (type == 1) {
                    path.addRoundRect(new RectF(num(a, 1), num(a, 2), num(a, 1) + num(a, 3), num(a, 2) + num(a, 4)),
                            num(a, 5), num(a, 5), Path.Direction.CW);
                } else if (type == 2) {
                    path.addOval(new RectF(num(a, 1) - num(a, 3), num(a, 2) - num(a, 4), num(a, 1) + num(a, 3),
                            num(a, 2) + num(a, 4)), Path.Direction.CW);
                } else {
                    continue;
                }
                Map<Integer, List<Object>> c = fields((byte[]) fill.get(0));
                paths.add(path);
                fills.add(Color.argb(Math.round(num(c, 4) * 255), Math.round(num(c, 1) * 255),
                        Math.round(num(c, 2) * 255), Math.round(num(c, 3) * 255)));
            }
        }
    }

    private static byte[] inflate(byte[] data) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && inflater.needsInput()) throw new java.util.zip.DataFormatException("truncated");
            out.write(buffer, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    /** One protobuf message's fields by number: a Long (varint), Double, Float or byte[] each. */
    private static Map<Integer, List<Object>> fields(byte[] message) {
        Map<Integer, List<Object>> out = new HashMap<>();
        ByteBuffer in = ByteBuffer.wrap(message).order(ByteOrder.LITTLE_ENDIAN);
        while (in.hasRemaining()) {
            long key = varint(in);
            Object value;
            switch ((int) (key & 7)) {
                case 0:
                    value = varint(in);
                    break;
                case 1:
                    value = in.getDouble();
                    break;
                case 2:
                    byte[] bytes = new byte[(int) Math.min(varint(in), in.remaining() + 1L)];
                    in.get(bytes);
                    value = bytes;
                    break;
                case 5:
                    value = in.getFloat();
                    break;
                default:
                    throw new IllegalArgumentException("wire type " + (key & 7));
            }
            out.computeIfAbsent((int) (key >>> 3), k -> new ArrayList<>()).add(value);
        }
        return out;
    }

    private static long varint(ByteBuffer in) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = in.get();
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) return value;
        }
    }

    private static float num(Map<Integer, List<Object>> message, int field) {
        List<Object> values = message.get(field);
        return values == null ? 0 : (Float) values.get(0);
    }
}
