/*
 * Contract for comparable, serializable structs that read and write themselves through a
 * StructProtocol.
 */
package app.util4;

import com.xiaomi.push.iz;

import java.io.Serializable;

public interface ThriftSerializable<T extends ThriftSerializable, F> extends Serializable, Comparable<T> {
    void read(StructProtocol protocol) throws iz;
    
    void write(StructProtocol protocol) throws iz;
}
