/*
 * Builds a short status bit field for a package and converts thrift-style struct objects to and
 * from byte arrays through the protocol classes.
 */
package app.util4;

import android.content.Context;

import com.xiaomi.push.iz;

import app.logging.Logger;

import app.connection.DeviceChecker;

public class ConfigMessageUtils {
	    public static short getFlagsFromEntry(Context ctx, PushActionContainer entry) {
	        return computeFlags(ctx, entry.packageName);
	    }

	    /**
	     * Starts from the process status value and adds 4, 8 and 16 for each supported capability;
	     * for example status 1 with only the first and last checks passing gives 1 + 4 + 16 = 21,
	     * cast to short.
	     */
	    public static short computeFlags(Context ctx, String packageName) {
		   int flagsValue = ProcessUtil.getStatus(ctx, packageName, false).getValue();
	       if (NetworkChecker.supportsFlagBit2(ctx)) {
	            flagsValue += 0x4;
	        }
	       if (NetworkChecker.supportsFlagBit3(ctx)) {
	            flagsValue += 0x8;
	        }
	       if (DeviceChecker.supportsFlagBit4(ctx)) {
	            flagsValue += 0x10;
	        }
	        return (short)flagsValue;
	    }

	    public static <T extends ThriftSerializable<T, ?>> void deserialize(T m, byte[] data) throws iz {
		     if (data == null) {
	          // Null data is rejected with the checked exception rather than passed to the
	          // decoder.
	          throw new iz("the message byte is empty.");
		     }
		    new PayloadDecoder(new OutputProtocol.Factory(true, true, data.length)).handlePacket(m, data);
	    }

	    /**
	     * Returns null both for null input and when serialization fails, after logging the error.
	     */
	    public static  <T extends ThriftSerializable<T, ?>>  byte[] serialize(T tBase) {
	       if (tBase == null) {
	            return null;
	        }
	        try {
	            return new ThriftSerializer(new OutputProtocol.Factory()).serialize(tBase);
	        } catch (iz e) {
	            Logger.logError("convertThriftObjectToBytes catch TException.", e);
	            return null;
	        }
	    }
}
