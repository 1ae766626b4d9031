/*
 * Holds one configuration entry as a struct of seven optional fields, ids 1 to 7, and moves it to
 * and from a StructProtocol. write emits only the fields marked present, in id order, then a stop
 * field; read loops over incoming fields, stores those whose id and type code match, skips the
 * rest, and marks each stored field present. Presence of six fields lives in one shared BitSet,
 * while stringValue counts as present whenever it is non-null. Ordering, equality and toString all
 * consult the same presence flags, so the value of an unset field never affects them.
 */
package app.util4;

import com.xiaomi.push.iz;

import java.io.Serializable;
import java.util.BitSet;

public class OnlineConfigItem implements ThriftSerializable, Serializable, Cloneable {
    /**
     * Descriptors are filled once by the static block and reused by every write call.
     */
    private static final FieldDescriptor BOOL_VALUE_FIELD_DESC;
    private static final FieldDescriptor CLEAR_FIELD_DESC;
    private static final FieldDescriptor INT_VALUE_FIELD_DESC;
    private static final FieldDescriptor KEY_FIELD_DESC;
    private static final StructDescriptor STRUCT_DESC;
    private static final FieldDescriptor STRING_VALUE_FIELD_DESC;
    private static final FieldDescriptor TYPE_FIELD_DESC;
    private static final FieldDescriptor LONG_VALUE_FIELD_DESC;
    /**
     * Presence flags: bit 0 key, 1 type, 2 clear, 3 intValue, 4 longValue, 5 boolValue. Assigning
     * a public value field does not set its bit, so write, equals, compareWith and toString treat
     * that value as absent until the matching setter is called with true.
     */
    private BitSet __isset_bit_vector;
    public boolean boolValue;
    public boolean clear;
    public int intValue;
    public int key;
    public long longValue;
    /**
     * Has no presence bit; a non-null value is what makes it present, and null makes it absent.
     */
    public String stringValue;
    public int type;

    /**
     * Passing anything other than an OnlineConfigItem throws ClassCastException.
     */
    @Override
    public int compareTo(Object obj) {
        return compareWith((OnlineConfigItem) obj);
    }

    /**
     * All six bits start false, so a new item writes only the stop field and equals any other new
     * item whose string is null.
     */
    public OnlineConfigItem() {
        this.__isset_bit_vector = new BitSet(6);
    }

    public boolean isKeySet() {
        return this.__isset_bit_vector.get(0);
    }

    public int getKey() {
        return this.key;
    }

    /**
     * Changes only the presence bit; clearing it leaves the key value in place but hides it from
     * write, equality and ordering.
     */
    public void setKeySet(boolean z) {
        this.__isset_bit_vector.set(0, z);
    }

    public int getType() {
        return this.type;
    }

    public boolean isTypeSet() {
        return this.__isset_bit_vector.get(1);
    }

    public void setTypeSet(boolean z) {
        this.__isset_bit_vector.set(1, z);
    }

    public boolean isClearSet() {
        return this.__isset_bit_vector.get(2);
    }

    public void setClearSet(boolean z) {
        this.__isset_bit_vector.set(2, z);
    }

    public int getIntValue() {
        return this.intValue;
    }

    public boolean isIntValueSet() {
        return this.__isset_bit_vector.get(3);
    }

    public void setIntValueSet(boolean z) {
        this.__isset_bit_vector.set(3, z);
    }

    public long getLongValue() {
        return this.longValue;
    }

    public boolean isLongValueSet() {
        return this.__isset_bit_vector.get(4);
    }

    public void setLongValueSet(boolean z) {
        this.__isset_bit_vector.set(4, z);
    }

    public String getStringValue() {
        return this.stringValue;
    }

    /**
     * Uses a null check rather than a bit, so no setter exists; assign null to the field to unset
     * it.
     */
    public boolean isStringValueSet() {
        return this.stringValue != null;
    }

    public boolean isBoolValueSet() {
        return this.__isset_bit_vector.get(5);
    }

    public boolean getBoolValue() {
        return this.boolValue;
    }

    public void setBoolValueSet(boolean z) {
        this.__isset_bit_vector.set(5, z);
    }

    /**
     * Calls validate first, then writes present fields in ascending id order, each framed by field
     * begin and end. For example key 5 set and boolValue true set writes field 1 as an I32 of 5,
     * field 7 as a bool true, then the stop field.
     */
    @Override
    public void write(StructProtocol thriftProtocol) throws iz {
        validate();
        thriftProtocol.writeStructBegin(STRUCT_DESC);
        if (isKeySet()) {
            thriftProtocol.writeFieldBegin(KEY_FIELD_DESC);
            thriftProtocol.writeI32(this.key);
            thriftProtocol.writeFieldEnd();
        }
        if (isTypeSet()) {
            thriftProtocol.writeFieldBegin(TYPE_FIELD_DESC);
            thriftProtocol.writeI32(this.type);
            thriftProtocol.writeFieldEnd();
        }
        if (isClearSet()) {
            thriftProtocol.writeFieldBegin(CLEAR_FIELD_DESC);
            thriftProtocol.writeBool(this.clear);
            thriftProtocol.writeFieldEnd();
        }
        if (isIntValueSet()) {
            thriftProtocol.writeFieldBegin(INT_VALUE_FIELD_DESC);
            thriftProtocol.writeI32(this.intValue);
            thriftProtocol.writeFieldEnd();
        }
        if (isLongValueSet()) {
            thriftProtocol.writeFieldBegin(LONG_VALUE_FIELD_DESC);
            thriftProtocol.writeI64(this.longValue);
            thriftProtocol.writeFieldEnd();
        }
        if (this.stringValue != null && isStringValueSet()) {
            thriftProtocol.writeFieldBegin(STRING_VALUE_FIELD_DESC);
            thriftProtocol.writeString(this.stringValue);
            thriftProtocol.writeFieldEnd();
        }
        if (isBoolValueSet()) {
            thriftProtocol.writeFieldBegin(BOOL_VALUE_FIELD_DESC);
            thriftProtocol.writeBool(this.boolValue);
            thriftProtocol.writeFieldEnd();
        }
        // The stop field is what ends read's loop on the receiving side.
        thriftProtocol.writeFieldStop();
        thriftProtocol.writeStructEnd();
    }

    /**
     * Fields are not reset first: any field missing from the input keeps whatever value and
     * presence flag the object already had, so reuse an instance only after clearing it.
     */
    @Override
    public void read(StructProtocol thriftProtocol) throws iz {
        thriftProtocol.readStructBegin();
        while (true) {
            FieldDescriptor field = thriftProtocol.readFieldBegin();
            byte b = field.type;
            // Type code 0 is the stop field written at the end of write; reading it closes the
            // struct, runs validate and returns.
            if (b == 0) {
                thriftProtocol.readStructEnd();
                validate();
                return;
            }
            // Each known id is accepted only with the type code its descriptor uses; a mismatched
            // type, like an unknown id, is skipped instead of failing the read.
            switch (field.fieldId) {
                case 1:
                    if (b == 8) {
                        this.key = thriftProtocol.readI32();
                        setKeySet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(thriftProtocol, b);
                        break;
                    }
                case 2:
                    if (b == 8) {
                        this.type = thriftProtocol.readI32();
                        setTypeSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(thriftProtocol, b);
                        break;
                    }
                case 3:
                    if (b == 2) {
                        this.clear = thriftProtocol.readBool();
                        setClearSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(thriftProtocol, b);
                        break;
                    }
                case 4:
                    if (b == 8) {
                        this.intValue = thriftProtocol.readI32();
                        setIntValueSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(thriftProtocol, b);
                        break;
                    }
                case 5:
                    if (b == 10) {
                        this.longValue = thriftProtocol.readI64();
                        setLongValueSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(thriftProtocol, b);
                        break;
                    }
                case 6:
                    if (b == 11) {
                        // No bit is set here; the non-null string alone marks it present.
                        this.stringValue = thriftProtocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(thriftProtocol, b);
                        break;
                    }
                case 7:
                    if (b == 2) {
                        this.boolValue = thriftProtocol.readBool();
                        setBoolValueSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(thriftProtocol, b);
                        break;
                    }
                default:
                    ProtocolUtil.skip(thriftProtocol, b);
                    break;
            }
            // Runs after skipped fields too, keeping begin and end calls paired.
            thriftProtocol.readFieldEnd();
        }
    }

    /**
     * Called by both write and read; its body is empty, so no field is required.
     */
    public void validate() {
    }

    /**
     * Lists only present fields, in id order, separated by commas; z stays true until the first
     * field is appended so no separator precedes it. For example key 5 and boolValue true give
     * OnlineConfigItem(key:5, boolValue:true).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OnlineConfigItem(");
        boolean z = true;
        if (isKeySet()) {
            sb.append("key:");
            sb.append(this.key);
            z = false;
        }
        if (isTypeSet()) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("type:");
            sb.append(this.type);
            z = false;
        }
        if (isClearSet()) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("clear:");
            sb.append(this.clear);
            z = false;
        }
        if (isIntValueSet()) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("intValue:");
            sb.append(this.intValue);
            z = false;
        }
        if (isLongValueSet()) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("longValue:");
            sb.append(this.longValue);
            z = false;
        }
        if (isStringValueSet()) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("stringValue:");
            String str = this.stringValue;
            if (str == null) {
                str = "null";
            }
            sb.append(str);
            z = false;
        }
        if (isBoolValueSet()) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("boolValue:");
            sb.append(this.boolValue);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Orders items of different classes by class name. For the same class, fields are compared in
     * id order: presence first, where an unset field sorts before a set one since Boolean false is
     * less than true, then the value through ValueUtil only when both are set. The first nonzero
     * result is returned; all fields matching yields 0. A null argument throws
     * NullPointerException at the class check.
     */
    public int compareWith(OnlineConfigItem onlineConfigItem) {
        int compareTo;
        int compareTo2;
        int compareTo3;
        int compareTo4;
        int compareTo5;
        int compareTo6;
        int compareTo7;
        if (!getClass().equals(onlineConfigItem.getClass())) {
            return getClass().getName().compareTo(onlineConfigItem.getClass().getName());
        }
        // Example: this without key against one with key compares false to true, a negative
        // result, before any value is read.
        int compareTo8 = Boolean.valueOf(isKeySet()).compareTo(Boolean.valueOf(onlineConfigItem.isKeySet()));
        if (compareTo8 != 0) {
            return compareTo8;
        }
        if (isKeySet() && (compareTo7 = ValueUtil.compareInts(this.key, onlineConfigItem.key)) != 0) {
            return compareTo7;
        }
        int compareTo9 = Boolean.valueOf(isTypeSet()).compareTo(Boolean.valueOf(onlineConfigItem.isTypeSet()));
        if (compareTo9 != 0) {
            return compareTo9;
        }
        if (isTypeSet() && (compareTo6 = ValueUtil.compareInts(this.type, onlineConfigItem.type)) != 0) {
            return compareTo6;
        }
        int compareTo10 = Boolean.valueOf(isClearSet()).compareTo(Boolean.valueOf(onlineConfigItem.isClearSet()));
        if (compareTo10 != 0) {
            return compareTo10;
        }
        if (isClearSet() && (compareTo5 = ValueUtil.compareBooleans(this.clear, onlineConfigItem.clear)) != 0) {
            return compareTo5;
        }
        int compareTo11 = Boolean.valueOf(isIntValueSet()).compareTo(Boolean.valueOf(onlineConfigItem.isIntValueSet()));
        if (compareTo11 != 0) {
            return compareTo11;
        }
        if (isIntValueSet() && (compareTo4 = ValueUtil.compareInts(this.intValue, onlineConfigItem.intValue)) != 0) {
            return compareTo4;
        }
        int compareTo12 = Boolean.valueOf(isLongValueSet()).compareTo(Boolean.valueOf(onlineConfigItem.isLongValueSet()));
        if (compareTo12 != 0) {
            return compareTo12;
        }
        if (isLongValueSet() && (compareTo3 = ValueUtil.compareLongs(this.longValue, onlineConfigItem.longValue)) != 0) {
            return compareTo3;
        }
        int compareTo13 = Boolean.valueOf(isStringValueSet()).compareTo(Boolean.valueOf(onlineConfigItem.isStringValueSet()));
        if (compareTo13 != 0) {
            return compareTo13;
        }
        if (isStringValueSet() && (compareTo2 = ValueUtil.compareStrings(this.stringValue, onlineConfigItem.stringValue)) != 0) {
            return compareTo2;
        }
        int compareTo14 = Boolean.valueOf(isBoolValueSet()).compareTo(Boolean.valueOf(onlineConfigItem.isBoolValueSet()));
        if (compareTo14 != 0) {
            return compareTo14;
        }
        if (!isBoolValueSet() || (compareTo = ValueUtil.compareBooleans(this.boolValue, onlineConfigItem.boolValue)) == 0) {
            return 0;
        }
        return compareTo;
    }

    /**
     * Null and other types are unequal; instances, including subclasses, go to isEqualTo.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof OnlineConfigItem) {
            return isEqualTo((OnlineConfigItem) obj);
        }
        return false;
    }

    /**
     * For each field, if either side marks it present, both must mark it present and hold equal
     * values; if neither does, the values are ignored. For example two items with key unset but
     * key fields 3 and 7 still match on key.
     */
    public boolean isEqualTo(OnlineConfigItem onlineConfigItem) {
        if (onlineConfigItem == null) {
            return false;
        }
        boolean isKeySet = isKeySet();
        boolean isKeySet2 = onlineConfigItem.isKeySet();
        if ((isKeySet || isKeySet2) && !(isKeySet && isKeySet2 && this.key == onlineConfigItem.key)) {
            return false;
        }
        boolean isTypeSet = isTypeSet();
        boolean isTypeSet2 = onlineConfigItem.isTypeSet();
        if ((isTypeSet || isTypeSet2) && !(isTypeSet && isTypeSet2 && this.type == onlineConfigItem.type)) {
            return false;
        }
        boolean isClearSet = isClearSet();
        boolean isClearSet2 = onlineConfigItem.isClearSet();
        if ((isClearSet || isClearSet2) && !(isClearSet && isClearSet2 && this.clear == onlineConfigItem.clear)) {
            return false;
        }
        boolean isIntValueSet = isIntValueSet();
        boolean isIntValueSet2 = onlineConfigItem.isIntValueSet();
        if ((isIntValueSet || isIntValueSet2) && !(isIntValueSet && isIntValueSet2 && this.intValue == onlineConfigItem.intValue)) {
            return false;
        }
        boolean isLongValueSet = isLongValueSet();
        boolean isLongValueSet2 = onlineConfigItem.isLongValueSet();
        if ((isLongValueSet || isLongValueSet2) && !(isLongValueSet && isLongValueSet2 && this.longValue == onlineConfigItem.longValue)) {
            return false;
        }
        boolean isStringValueSet = isStringValueSet();
        boolean isStringValueSet2 = onlineConfigItem.isStringValueSet();
        // equals is reached only when both strings are non-null, since presence means non-null.
        if ((isStringValueSet || isStringValueSet2) && !(isStringValueSet && isStringValueSet2 && this.stringValue.equals(onlineConfigItem.stringValue))) {
            return false;
        }
        boolean isBoolValueSet = isBoolValueSet();
        boolean isBoolValueSet2 = onlineConfigItem.isBoolValueSet();
        // The last field returns its result directly instead of falling through to true.
        if (isBoolValueSet || isBoolValueSet2) {
            return isBoolValueSet && isBoolValueSet2 && this.boolValue == onlineConfigItem.boolValue;
        }
        return true;
    }

    /**
     * A constant hash keeps equal items with equal hash codes, since equality looks at presence
     * flags and values that this method ignores; every item falls in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // Each id and type code here must match the case in read that accepts it, or fields
        // written with it are skipped when read back.
        StructDescriptor structDescriptor = new StructDescriptor("OnlineConfigItem");
        STRUCT_DESC = structDescriptor;
        KEY_FIELD_DESC = new FieldDescriptor("", (byte) 8, (short) 1);
        TYPE_FIELD_DESC = new FieldDescriptor("", (byte) 8, (short) 2);
        CLEAR_FIELD_DESC = new FieldDescriptor("", (byte) 2, (short) 3);
        INT_VALUE_FIELD_DESC = new FieldDescriptor("", (byte) 8, (short) 4);
        LONG_VALUE_FIELD_DESC = new FieldDescriptor("", (byte) 10, (short) 5);
        STRING_VALUE_FIELD_DESC = new FieldDescriptor("", (byte) 11, (short) 6);
        BOOL_VALUE_FIELD_DESC = new FieldDescriptor("", (byte) 2, (short) 7);
    }
}
