/*
 * Splits byte arrays that begin with the MAGIC bytes into a header and a body, and decodes them
 * through a codec. Codecs.decodeWith checks the prefix and calls parse to read the header. When
 * the frame type is nonzero and equals the codec's id, it passes the body and the declared length
 * to decompress; in every other case it returns the parsed body, or the array unchanged if it has
 * no MAGIC prefix.
 */
package app.util4;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.GZIPInputStream;

public class Frame
{
	// ASCII "PUSH"
	public static final byte[] MAGIC = new byte[] { 80, 85, 83, 72 };
	
	private byte type;
	private short version = 1;
	private int length;
	private byte[] body;
	
	public Frame(short version, byte type, int length, byte[] body)
	{
		this.body = body;
		this.length = length;
		this.type = type;
		this.version = version;
	}
	
	public Frame(byte type, int length, byte[] body)
	{
		this((short) 1, type, length, body);
	}

	public static byte getType(Frame frame)
	{
		return frame.type;
	}

	public static byte[] getBody(Frame frame)
	{
		return frame.body;
	}

	public static int getLength(Frame frame)
	{
		return frame.length;
	}

	public static Frame create(byte type, int len, byte[] body)
	{
		return new Frame(type, len, body);
	}

	public static Frame createVersioned(short version, byte type, int len, byte[] body)
	{
		return new Frame(version, type, len, body);
	}

	public static boolean hasMagic(byte[] body)
	{
		// Arrays shorter than four bytes give false, so short input is treated as unframed rather
		// than throwing.
		return prefixMatches(MAGIC, body, MAGIC.length);
	}

	/**
	 * Compares only the first len bytes. If either array is shorter than len the result is false,
	 * and a len of 0 gives true.
	 */
	public static boolean prefixMatches(byte[] a, byte[] b, int len)
	{
		if ((a.length >= len) && (b.length >= len))
		{
			for (int index = 0; index < len; index++)
			{
				if (a[index] != b[index])
				{
					return false;
				}
			}

			return true;
		}

		return false;
	}

	/**
	 * The big-endian header holds 4 marker bytes, a 2-byte version, a 1-byte type, a 4-byte length
	 * and a 4-byte body size, 15 bytes in all. Bytes after the body are ignored, and a marked
	 * array too short for the header throws BufferUnderflowException. Unmarked input becomes a
	 * type-0 frame whose length is the array length and whose body is that same array.
	 */
	public static Frame parse(byte[] body)
	{
		if (hasMagic(body))
		{
			ByteBuffer buf = ByteBuffer.wrap(body).order(ByteOrder.BIG_ENDIAN);

			// skip the magic
			buf.getInt();

			short version = buf.getShort();
			byte type = buf.get();
			int length = buf.getInt();
			int tags = buf.getInt();

			// Example: a size of 10 with 6 bytes left, or any negative size, throws here before
			// anything is allocated.
			if ((tags < 0) || (tags > buf.remaining()))
			{
				throw new BufferUnderflowException();
			}

			byte[] data = new byte[tags];
			buf.get(data);

			return createVersioned(version, type, length, data);
		}

		return create((byte) 0, body.length, body);
	}

	public static class Codecs
	{
		public static final NoOpCodec IDENTITY = new NoOpCodec();
		public static final GzipCodec GZIP = new GzipCodec();

		public static byte[] decode(byte[] body)
		{
			return decodeWith(body, GZIP);
		}

		public static byte[] decodeWith(byte[] body, Codec codec)
		{
			if (hasMagic(body))
			{
				Frame frame = parse(body);
				// Type 0 is never decompressed. With GZIP only type 2 is, and any other type
				// returns the parsed body as it is.
				if ((getType(frame) != 0) && (getType(frame) == codec.getId()))
				{
					return codec.decompress(getBody(frame), getLength(frame));
				}

				return getBody(frame);
			}

			return body;
		}
	}

	public static abstract interface Codec
	{
		public abstract byte getId();

		public abstract byte[] decompress(byte[] input, int inflatedLen);
	}

	public static final class NoOpCodec
	{
	}

	public static final class GzipCodec
			implements Frame.Codec
	{
		@Override
		public byte getId()
		{
			return 2;
		}

		@Override
		public byte[] decompress(byte[] input, int inflatedLen)
		{
			GZIPInputStream gzIn = null;
			byte[] data;
			try
			{
				gzIn = new GZIPInputStream(new ByteArrayInputStream(input));
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] chunk = new byte[4096];
				// Caps the output at inflatedLen. For 10000 the reads ask for at most 4096, 4096,
				// then 1808 bytes, and a shorter stream stops earlier. A zero or negative
				// inflatedLen reads nothing and gives an empty array once the gzip header is
				// accepted.
				int remaining = inflatedLen;
				int n;
				while ((remaining > 0)
						&& ((n = gzIn.read(chunk, 0, Math.min(chunk.length, remaining))) != -1))
				{
					out.write(chunk, 0, n);
					remaining -= n;
				}
				data = out.toByteArray();
			}
			catch (IOException e)
			{
				// fall back to the raw input
				return input;
			}
			finally
			{
				// Close failures are ignored, so they never replace the result or the fallback.
				if (gzIn != null)
					try
					{
						gzIn.close();
					}
					catch (IOException localIOException)
					{
					}
			}

			return data;
		}
	}
}
