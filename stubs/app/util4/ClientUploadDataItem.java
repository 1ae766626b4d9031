// Stand-in for the MiPush SDK's tiny-data item struct (the SDK is not served; app/util4,
// app/connection and push/internal build, cache and upload these items). Its fields cross as a
// Thrift struct: strings, a counter, a timestamp and the from-SDK flag, each under its own field
// id (the ids are this stand-in's own).
package app.util4;

import com.xiaomi.push.iz;


public class ClientUploadDataItem implements ThriftSerializable<ClientUploadDataItem, Object> {
    private static final StructDesc STRUCT = new StructDesc("ClientUploadDataItem");

    public String channel;
    public String data;
    public String name;
    public long counter;
    public long timestamp;
    public boolean fromSdk;
    public String category;
    public String sourcePackage;
    public String id;
    public String pkgName;

    public String getChannel() {
        return channel;
    }

    public ClientUploadDataItem setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getData() {
        return data;
    }

    public ClientUploadDataItem setData(String data) {
        this.data = data;
        return this;
    }

    public String getName() {
        return name;
    }

    public ClientUploadDataItem setName(String name) {
        this.name = name;
        return this;
    }

    public long getCounter() {
        return counter;
    }

    public ClientUploadDataItem setCounter(long counter) {
        this.counter = counter;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ClientUploadDataItem setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public boolean isFromSdk() {
        return fromSdk;
    }

    public ClientUploadDataItem setFromSdk(boolean fromSdk) {
        this.fromSdk = fromSdk;
        return this;
    }

    public String getCategory() {
        return category;
    }

    public ClientUploadDataItem setCategory(String category) {
        this.category = category;
        return this;
    }

    public String getSourcePackage() {
        return sourcePackage;
    }

    public ClientUploadDataItem setSourcePackage(String sourcePackage) {
        this.sourcePackage = sourcePackage;
        return this;
    }

    public String getId() {
        return id;
    }

    public ClientUploadDataItem setId(String id) {
        this.id = id;
        return this;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPackageName() {
        return pkgName;
    }

    public ClientUploadDataItem setPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    private static void writeString(StructProtocol out, short fieldId, String value) throws iz {
        if (value != null) {
            out.writeFieldBegin(new FieldInfo("", (byte) 11, fieldId));
            out.writeString(value);
            out.writeFieldEnd();
        }
    }

    @Override
    public void write(StructProtocol out) throws iz {
        out.writeStructBegin(STRUCT);
        writeString(out, (short) 1, channel);
        writeString(out, (short) 2, data);
        writeString(out, (short) 3, name);
        out.writeFieldBegin(new FieldInfo("", (byte) 10, (short) 4));
        out.writeI64(counter);
        out.writeFieldEnd();
        out.writeFieldBegin(new FieldInfo("", (byte) 10, (short) 5));
        out.writeI64(timestamp);
        out.writeFieldEnd();
        out.writeFieldBegin(new FieldInfo("", (byte) 2, (short) 6));
        out.writeBool(fromSdk);
        out.writeFieldEnd();
        writeString(out, (short) 7, category);
        writeString(out, (short) 8, sourcePackage);
        writeString(out, (short) 9, id);
        writeString(out, (short) 10, pkgName);
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public void read(StructProtocol in) throws iz {
        in.readStructBegin();
        while (true) {
            FieldInfo field = in.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            // Each field is read by its id alone. Thrift-generated read code also checks that the
            // field's type matches the one declared for that id and skips the field when it does
            // not; this stub does not make that check.
            switch (field.fieldId) {
                case 1: channel = in.readString(); break;
                case 2: data = in.readString(); break;
                case 3: name = in.readString(); break;
                case 4: counter = in.readI64(); break;
                case 5: timestamp = in.readI64(); break;
                case 6: fromSdk = in.readBool(); break;
                case 7: category = in.readString(); break;
                case 8: sourcePackage = in.readString(); break;
                case 9: id = in.readString(); break;
                case 10: pkgName = in.readString(); break;
                default: ProtocolUtil.skip(in, field.type); break;
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    @Override
    public int compareTo(ClientUploadDataItem other) {
        // Orders by timestamp alone. Thrift-generated compareTo compares every field in field-id
        // order, looking first at whether each is set and then at its value.
        return Long.compare(timestamp, other.timestamp);
    }

    @Override
    public String toString() {
        return "ClientUploadDataItem(id:" + id + ", channel:" + channel + ", category:" + category
                + ", name:" + name + ", pkgName:" + pkgName + ")";
    }
}
