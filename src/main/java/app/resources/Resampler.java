/*
 * Converts interleaved 8-bit unsigned or 16-bit little-endian PCM to another sample rate and width
 * in one pass inside the constructor. read first buffers up to maxFrames frames and decodes them
 * into one array of doubles per channel, roughly in [-1, 1). Each output frame is then linearly
 * interpolated, scaled by the attenuation gain, and encoded by write. getOutputSize reports the
 * total bytes written.
 */
package app.resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * PCM重采样：构造时即从输入流读取交错的PCM数据，按线性插值从inRate转换到outRate，写入输出流。
 * 每个采样的字节数为1（无符号8位）或2（有符号16位小端）。
 */
public class Resampler {
    private long outputSize;

    /**
     * @param in          输入PCM
     * @param out         输出PCM
     * @param inRate      输入采样率
     * @param outRate     输出采样率
     * @param inBytes     输入每个采样的字节数
     * @param outBytes    输出每个采样的字节数
     * @param channels    声道数
     * @param maxFrames   最多读取的帧数
     * @param attenuation 衰减（dB），0为不衰减
     * @param dither      抖动类型，0为不抖动
     * @param quiet       不输出进度
     */
    public Resampler(InputStream in, OutputStream out, int inRate, int outRate, int inBytes, int outBytes,
                     int channels, int maxFrames, double attenuation, int dither, boolean quiet) throws IOException {
        if (inRate <= 0 || outRate <= 0 || channels <= 0 || (inBytes != 1 && inBytes != 2) || (outBytes != 1 && outBytes != 2)) {
            throw new IOException("unsupported format");
        }
        // channels is at least 1 here, so samples[0] exists. With empty input inFrames is 0 and no
        // frame is written.
        double[][] samples = read(in, inBytes, channels, maxFrames);
        int inFrames = samples[0].length;
        // Turns decibels into a linear factor, e.g. 6 dB gives about 0.501.
        double gain = Math.pow(10, -attenuation / 20.0);
        // Example: 1000 frames from 48000 to 44100 gives 918.75, floored to 918.
        long outFrames = (long) Math.floor((double) inFrames * outRate / inRate);
        byte[] frame = new byte[outBytes * channels];
        for (long i = 0; i < outFrames; i++) {
            // Because i < outFrames, pos stays below inFrames. Example: at 48000 to 44100, i=1
            // gives pos 1.088, so index 1 and frac 0.088.
            double pos = (double) i * inRate / outRate;
            int index = (int) pos;
            double frac = pos - index;
            // The last input frame interpolates with itself.
            int next = Math.min(index + 1, inFrames - 1);
            for (int c = 0; c < channels; c++) {
                double value = (samples[c][index] * (1 - frac) + samples[c][next] * frac) * gain;
                write(frame, c * outBytes, outBytes, value);
            }
            out.write(frame);
            outputSize += frame.length;
        }
        out.flush();
    }

    /**
     * 写出的字节数
     */
    public long getOutputSize() {
        return outputSize;
    }

    private static double[][] read(InputStream in, int bytes, int channels, int maxFrames) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        // Reading may overshoot this byte limit by up to one chunk; the frame count below trims
        // the excess and drops any trailing partial frame.
        long limit = (long) maxFrames * bytes * channels;
        int n;
        while (buffer.size() < limit && (n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        byte[] data = buffer.toByteArray();
        int frames = (int) Math.min(data.length / (bytes * channels), maxFrames);
        double[][] samples = new double[channels][frames];
        for (int f = 0; f < frames; f++) {
            for (int c = 0; c < channels; c++) {
                int offset = (f * channels + c) * bytes;
                if (bytes == 1) {
                    samples[c][f] = ((data[offset] & 0xFF) - 128) / 128.0;
                } else {
                    // The high byte keeps its sign, so bytes 0x00 0x80 give -32768, which maps to
                    // -1.0.
                    samples[c][f] = (short) ((data[offset] & 0xFF) | (data[offset + 1] << 8)) / 32768.0;
                }
            }
        }
        return samples;
    }

    private static void write(byte[] frame, int offset, int bytes, double value) {
        value = Math.max(-1.0, Math.min(1.0, value));
        if (bytes == 1) {
            // Maps -1 to 1, 0 to 128 and 1 to 255.
            frame[offset] = (byte) (Math.round(value * 127) + 128);
        } else {
            // Stored low byte first, matching the little-endian input.
            int v = (int) Math.round(value * 32767);
            frame[offset] = (byte) v;
            frame[offset + 1] = (byte) (v >> 8);
        }
    }
}
