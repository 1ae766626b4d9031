/*
 * Holds a timestamp, a CollectionType and a text payload, and converts them to and from a
 * field-tagged struct through StructProtocol. write validates first and then emits each field with
 * its descriptor. read walks the incoming fields until one has type code 0, keeps only the ids and
 * type codes it recognises, skips the rest, and then enforces the required fields. Presence of the
 * long timestamp is tracked in a one-bit BitSet, while the two object fields count as present when
 * non-null. Ordering and equality both follow these presence rules, field by field in id order.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.BitSet;

public class DataCollectionItem implements ThriftSerializable, Serializable, Cloneable {
    /**
     * Each descriptor pairs a type code with a field id: collectedAt is id 1 with code 10,
     * collectionType id 2 with code 8, and content id 3 with code 11. read checks incoming codes
     * against these same values.
     */
    private static final FieldInfo collectedAtField = new FieldInfo("", (byte) 10, (short) 1);
    private static final FieldInfo collectionTypeField = new FieldInfo("", (byte) 8, (short) 2);
    private static final FieldInfo contentField = new FieldInfo("", (byte) 11, (short) 3);
    private static final StructDesc structDesc = new StructDesc("DataCollectionItem");
    public long collectedAt;
    public CollectionType collectionType;
    public String content;
    /**
     * Bit 0 records whether collectedAt has been assigned, because a long has no null to mark
     * absence; the object fields need no bit.
     */
    private BitSet optionalFieldBits = new BitSet(1);

    public void setCollectedAtSet(boolean z) {
        this.optionalFieldBits.set(0, z);
    }

    /**
     * Walks the fields in id order. An unset field sorts before a set one, two set values are
     * compared by value, and the first nonzero result decides. Example: collectedAt set to 5
     * versus 9 returns a negative result without looking at the other fields. Objects of different
     * runtime classes are ordered by class name instead.
     */
    public int compareItem(DataCollectionItem dataCollectionItem) {
        int i = 0;
        if (getClass().equals(dataCollectionItem.getClass())) {
            int compareTo = Boolean.valueOf(isCollectedAtSet()).compareTo(Boolean.valueOf(dataCollectionItem.isCollectedAtSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isCollectedAtSet()) {
                i = ValueUtil.compareLongs(this.collectedAt, dataCollectionItem.collectedAt);
                if (i != 0) {
                    return i;
                }
            }
            compareTo = Boolean.valueOf(isCollectionTypeSet()).compareTo(Boolean.valueOf(dataCollectionItem.isCollectionTypeSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isCollectionTypeSet()) {
                i = ValueUtil.compareComparables(this.collectionType, dataCollectionItem.collectionType);
                if (i != 0) {
                    return i;
                }
            }
            compareTo = Boolean.valueOf(isContentSet()).compareTo(Boolean.valueOf(dataCollectionItem.isContentSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isContentSet()) {
                i = ValueUtil.compareStrings(this.content, dataCollectionItem.content);
                if (i != 0) {
                    return i;
                }
            }
            return 0;
        }
        return getClass().getName().compareTo(dataCollectionItem.getClass().getName());
    }

    /**
     * Only this setter marks the presence bit. Assigning the public field directly leaves
     * isCollectedAtSet false, which compareItem then treats as unset, though write emits the value
     * regardless.
     */
    public DataCollectionItem setCollectedAt(long j) {
        this.collectedAt = j;
        setCollectedAtSet(true);
        return this;
    }

    public DataCollectionItem setCollectionType(CollectionType collectionType) {
        this.collectionType = collectionType;
        return this;
    }

    public DataCollectionItem setContent(String str) {
        this.content = str;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Only the two object fields are checked here; collectedAt is enforced by read instead.
     * collectionType is tested first, so when both are null the message names collectionType.
     */
    public void validate() throws jg {
        if (this.collectionType == null) {
            throw new jg("Required field 'collectionType' was not present! Struct: " + toString());
        } else if (this.content == null) {
            throw new jg("Required field 'content' was not present! Struct: " + toString());
        }
    }

    public boolean isCollectedAtSet() {
        return this.optionalFieldBits.get(0);
    }

    /**
     * collectedAt is compared by value alone, ignoring its presence bit. Each object field must be
     * either null on both sides or non-null and equal on both.
     */
    public boolean matches(DataCollectionItem dataCollectionItem) {
        if (dataCollectionItem == null || this.collectedAt != dataCollectionItem.collectedAt) {
            return false;
        }
        boolean isCollectionTypeSet = isCollectionTypeSet();
        boolean isCollectionTypeSet2 = dataCollectionItem.isCollectionTypeSet();
        if (isCollectionTypeSet || isCollectionTypeSet2) {
            if (!(isCollectionTypeSet && isCollectionTypeSet2 && this.collectionType.equals(dataCollectionItem.collectionType))) {
                return false;
            }
        }
        boolean isContentSet = isContentSet();
        boolean isContentSet2 = dataCollectionItem.isContentSet();
        if (isContentSet || isContentSet2) {
            if (!(isContentSet && isContentSet2 && this.content.equals(dataCollectionItem.content))) {
                return false;
            }
        }
        return true;
    }

    public boolean isContentSet() {
        return this.content != null;
    }

    public boolean isCollectionTypeSet() {
        return this.collectionType != null;
    }

    @Override
    public void write(StructProtocol structProtocol) throws iz {
        // Runs before writeStructBegin, so an item missing a required field emits nothing.
        validate();
        structProtocol.writeStructBegin(structDesc);
        structProtocol.writeFieldBegin(collectedAtField);
        structProtocol.writeI64(this.collectedAt);
        structProtocol.writeFieldEnd();
        // Null object fields are omitted, while collectedAt above is written unconditionally.
        if (this.collectionType != null) {
            structProtocol.writeFieldBegin(collectionTypeField);
            structProtocol.writeI32(this.collectionType.getValue());
            structProtocol.writeFieldEnd();
        }
        if (this.content != null) {
            structProtocol.writeFieldBegin(contentField);
            structProtocol.writeString(this.content);
            structProtocol.writeFieldEnd();
        }
        structProtocol.writeFieldStop();
        structProtocol.writeStructEnd();
    }

    @Override
    public void read(StructProtocol structProtocol) throws iz {
        // Fields are not cleared first, so reading into a used instance keeps the prior values,
        // and any earlier collectedAt bit, for every field absent from the input. A repeated field
        // id overwrites the earlier value.
        structProtocol.readStructBegin();
        while (true) {
            FieldInfo readFieldBegin = structProtocol.readFieldBegin();
            byte b = readFieldBegin.type;
            // The loop stops at the first field whose type code is 0. Every other field is
            // accepted only when both its id and its type code match a descriptor; anything else
            // is skipped.
            if (b == (byte) 0) {
                break;
            }
            switch (readFieldBegin.fieldId) {
                case (short) 1:
                    if (b != (byte) 10) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    this.collectedAt = structProtocol.readI64();
                    setCollectedAtSet(true);
                    break;
                case (short) 2:
                    if (b != (byte) 8) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    // If findByValue yields null for an unmatched number, collectionType stays
                    // null and the validate call at the end rejects the struct.
                    this.collectionType = CollectionType.findByValue(structProtocol.readI32());
                    break;
                case (short) 3:
                    if (b != (byte) 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    this.content = structProtocol.readString();
                    break;
                default:
                    ProtocolUtil.skip(structProtocol, b);
                    break;
            }
            structProtocol.readFieldEnd();
        }
        structProtocol.readStructEnd();
        // collectedAt is required on input even though validate does not check it. Its absence
        // shows up through the bit that case 1 sets.
        if (!isCollectedAtSet()) {
            throw new jg("Required field 'collectedAt' was not found in serialized data! Struct: " + toString());
        }
        validate();
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for an object of any other type.
        return compareItem((DataCollectionItem) obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof DataCollectionItem) {
            return matches((DataCollectionItem) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // All three fields are printed, with null object fields shown as the text null.
        StringBuilder stringBuilder = new StringBuilder("DataCollectionItem(");
        stringBuilder.append("collectedAt:");
        stringBuilder.append(this.collectedAt);
        stringBuilder.append(", ");
        stringBuilder.append("collectionType:");
        if (this.collectionType == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.collectionType);
        }
        stringBuilder.append(", ");
        stringBuilder.append("content:");
        if (this.content == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.content);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
