// Stand-in for the struct descriptor of the Thrift code bundled in the MiPush SDK (the SDK is not
// served; app/util4 copies its message structs): the name a struct is written under.
package app.util4;

public class StructDesc {
    public final String name;

    public StructDesc() {
        this("");
    }

    public StructDesc(String name) {
        this.name = name;
    }
}
