/*
 * Immutable header of one serialized field: its name, one-byte type code and numeric id. The
 * no-argument form gives an empty name, type 0 and id 0.
 */
package app.util4;

public class FieldInfo {
    public final String name;
    public final byte type;
    public final short fieldId;

    public FieldInfo() {
        this("", (byte) 0, (short) 0);
    }

    public FieldInfo(String name, byte type, short fieldId) {
        this.name = name;
        this.type = type;
        this.fieldId = fieldId;
    }

    @Override
    public String toString() {
        return "<TField name:'" + this.name + "' type:" + this.type + " field-id:" + this.fieldId + ">";
    }
}
