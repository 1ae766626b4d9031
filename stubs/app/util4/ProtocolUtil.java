// Stand-in for the skip helper of the Thrift code bundled in the MiPush SDK (the SDK is not
// served): reads past one value of the given type, so a struct can skip fields it does not know.
package app.util4;

import com.xiaomi.push.iz;

public final class ProtocolUtil {
    private ProtocolUtil() {
    }

    public static void skip(StructProtocol protocol, byte type) throws iz {
        switch (type) {
            case 2:
                protocol.readBool();
                break;
            case 3:
                protocol.readByte();
                break;
            case 4:
                protocol.readDouble();
                break;
            case 6:
                protocol.readI16();
                break;
            case 8:
                protocol.readI32();
                break;
            case 10:
                protocol.readI64();
                break;
            case 11:
                protocol.readBinary();
                break;
            case 12:
                protocol.readStructBegin();
                while (true) {
                    FieldInfo field = protocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    skip(protocol, field.type);
                    protocol.readFieldEnd();
                }
                protocol.readStructEnd();
                break;
            case 13: {
                ProtocolHeader map = protocol.readMapBegin();
                for (int i = 0; i < map.length; i++) {
                    skip(protocol, map.kind);
                    skip(protocol, map.elemType);
                }
                protocol.readMapEnd();
                break;
            }
            case 14: {
                ListHeader2 set = protocol.readListHeader2();
                for (int i = 0; i < set.size; i++) {
                    skip(protocol, set.elemType);
                }
                protocol.readListHeader2End();
                break;
            }
            case 15: {
                ListMetadata list = protocol.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(protocol, list.type);
                }
                protocol.readListEnd();
                break;
            }
            default:
                break;
        }
    }
}
