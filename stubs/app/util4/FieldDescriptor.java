// Stand-in for the MiPush SDK's field descriptor under the name some of the copied structs use
// (Target2, PushMetaInfo, ...); it is the FieldInfo (name, type, id) the protocol reads and
// writes.
package app.util4;

public class FieldDescriptor extends FieldInfo {
    public FieldDescriptor() {
        super();
    }

    public FieldDescriptor(String name, byte type, short fieldId) {
        super(name, type, fieldId);
    }
}
