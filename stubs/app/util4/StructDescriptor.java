// Stand-in for the MiPush SDK's struct descriptor under the name some of the copied structs use
// (Target2, PushMetaInfo, ...); it is the StructDesc the protocol takes.
package app.util4;

public class StructDescriptor extends StructDesc {
    public StructDescriptor(String name) {
        super(name);
    }
}
