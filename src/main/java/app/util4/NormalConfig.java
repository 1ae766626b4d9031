/*
 * Holds a Thrift-style struct with a version number, a list of OnlineConfigItem entries and an
 * optional ConfigType, and reads or writes it field by field through a StructProtocol. read loops
 * over incoming fields by id and skips unknown ids or mismatched wire types. After the stop field
 * it requires both version and configItems. write validates first, then emits the fields in id
 * order. Whether version was set is tracked in a BitSet because an int cannot be null, while the
 * other two fields count as set when non-null.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class NormalConfig implements ThriftSerializable, Serializable, Cloneable {
    private static final StructDescriptor structDesc = new StructDescriptor("NormalConfig");
    /**
     * The type codes in these descriptors match the checks in read: 8 is read with readI32 and 15
     * with readListBegin.
     */
    private static final FieldDescriptor versionFieldDesc = new FieldDescriptor("", (byte) 8, (short) 1);
    private static final FieldDescriptor configItemsFieldDesc = new FieldDescriptor("", (byte) 15, (short) 2);
    private static final FieldDescriptor typeFieldDesc = new FieldDescriptor("", (byte) 8, (short) 3);
    /**
     * Bit 0 records whether version was assigned, since 0 is a valid version and cannot mark
     * absence.
     */
    private BitSet issetFlags = new BitSet(1);

    public int version;

    public List<OnlineConfigItem> configItems;

    public ConfigType type;

    /**
     * version is compared directly, even when neither side has set it. configItems and type match
     * only when both are absent, or both are present and equal.
     */
    public boolean isEqualTo(NormalConfig other) {
        if (other == null) {
            return false;
        }
        if (this.version != other.version) {
            return false;
        }
        boolean thisExists = isSetConfigItems();
        boolean otherExists = other.isSetConfigItems();
        // Example: this has a list and other has null, so thisExists is true and the both-present
        // test fails, returning false.
        if ((thisExists || otherExists) && !(thisExists && otherExists && this.configItems.equals(other.configItems))) {
            return false;
        }
        boolean thisExists2 = isSetType();
        boolean otherExists2 = other.isSetType();
        return (!thisExists2 && !otherExists2) || (thisExists2 && otherExists2 && this.type.equals(other.type));
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Orders first by class name, then field by field in id order. For each field, unset sorts
     * before set (false < true), then the values are compared. The first nonzero result wins.
     * other must not be null, because its getClass is called.
     */
    public int compareWith(NormalConfig other) {
        int cmp;
        int cmp2;
        int cmp3;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int isSetCmp = Boolean.valueOf(isSetVersion()).compareTo(Boolean.valueOf(other.isSetVersion()));
        if (isSetCmp != 0) {
            return isSetCmp;
        }
        if (isSetVersion() && (cmp3 = ValueUtil.compareInts(this.version, other.version)) != 0) {
            return cmp3;
        }
        int isSetCmp2 = Boolean.valueOf(isSetConfigItems()).compareTo(Boolean.valueOf(other.isSetConfigItems()));
        if (isSetCmp2 != 0) {
            return isSetCmp2;
        }
        if (isSetConfigItems() && (cmp2 = ValueUtil.compareLists(this.configItems, other.configItems)) != 0) {
            return cmp2;
        }
        int isSetCmp3 = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
        if (isSetCmp3 != 0) {
            return isSetCmp3;
        }
        if (isSetType() && (cmp = ValueUtil.compareComparables(this.type, other.type)) != 0) {
            return cmp;
        }
        return 0;
    }

    public ConfigType getType() {
        return this.type;
    }

    /**
     * Only configItems is checked here; the presence of version is enforced in read, after the
     * stop field.
     */
    public void validate() throws jg {
        if (this.configItems == null) {
            throw new jg("Required field 'configItems' was not present! Struct: " + toString());
        }
    }

    public boolean isSetConfigItems() {
        return this.configItems != null;
    }

    public boolean isSetType() {
        return this.type != null;
    }

    @Override
    public void read(StructProtocol iprot) throws iz {
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor schemeField = iprot.readFieldBegin();
            // Wire type 0 marks the end of the struct. Required fields are checked only then, so a
            // stream missing version fails even if configItems arrived.
            if (schemeField.type == 0) {
                iprot.readStructEnd();
                if (!isSetVersion()) {
                    throw new jg("Required field 'version' was not found in serialized data! Struct: " + toString());
                }
                validate();
                return;
            }
            switch (schemeField.fieldId) {
                case 1:
                    if (schemeField.type == 8) {
                        // A repeated field id 1 simply overwrites the earlier value.
                        this.version = iprot.readI32();
                        setVersionIsset(true);
                        break;
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                case 2:
                    if (schemeField.type == 15) {
                        ListMetadata listMeta = iprot.readListBegin();
                        // A negative size is rejected before any element is read. A size of 0
                        // still yields an empty, non-null list, which passes validate.
                        if (listMeta.size < 0) {
                            throw new jg("Negative list size: " + listMeta.size);
                        }
                        // A fresh list replaces any earlier one, so a duplicated field id 2 keeps
                        // only the last list.
                        this.configItems = new ArrayList<>();
                        for (int i = 0; i < listMeta.size; i++) {
                            OnlineConfigItem item = new OnlineConfigItem();
                            item.read(iprot);
                            this.configItems.add(item);
                        }
                        iprot.readListEnd();
                        break;
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                case 3:
                    if (schemeField.type == 8) {
                        this.type = ConfigType.findByValue(iprot.readI32());
                        break;
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                default:
                    ProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    @Override
    public void write(StructProtocol oprot) throws iz {
        validate();
        oprot.writeStructBegin(structDesc);
        // version is written every time, even when its isset flag is false, so an unassigned 0 is
        // sent.
        oprot.writeFieldBegin(versionFieldDesc);
        oprot.writeI32(this.version);
        oprot.writeFieldEnd();
        if (this.configItems != null) {
            oprot.writeFieldBegin(configItemsFieldDesc);
            // Elements are tagged with struct type 12 and counted from the list's current size.
            // Each element then writes itself.
            oprot.writeListBegin(new ListMetadata((byte) 12, this.configItems.size()));
            for (OnlineConfigItem item : this.configItems) {
                item.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // type is left off the wire when null, so a reader sees it as unset.
        if (this.type != null && isSetType()) {
            oprot.writeFieldBegin(typeFieldDesc);
            oprot.writeI32(this.type.getValue());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public boolean isSetVersion() {
        return this.issetFlags.get(0);
    }

    public void setVersionIsset(boolean value) {
        this.issetFlags.set(0, value);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Every instance gets the same hash, which trivially agrees with equals for equal
        // instances.
        return 0;
    }

    @Override
    public int compareTo(Object obj) {
        // The unchecked cast means a non-NormalConfig argument throws ClassCastException before
        // compareWith's class-name comparison can run.
        return compareWith((NormalConfig) obj);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof NormalConfig) {
            return isEqualTo((NormalConfig) o);
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("NormalConfig(");
        stringBuilder.append("version:");
        stringBuilder.append(this.version);
        stringBuilder.append(", ");
        stringBuilder.append("configItems:");
        if (this.configItems == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.configItems);
        }
        // version and configItems are always printed, but type appears only when set.
        if (isSetType()) {
            stringBuilder.append(", ");
            stringBuilder.append("type:");
            if (this.type == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.type);
            }
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
