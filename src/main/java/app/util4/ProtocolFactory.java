/*
 * Serializable factory that wraps a TTransport in a StructProtocol for reading and writing
 * structs.
 */
package app.util4;

import java.io.Serializable;

/**
 * 构造对于自定义的协议
 */
public interface ProtocolFactory extends Serializable {
    public abstract StructProtocol getProtocol(TTransport transport);
}
