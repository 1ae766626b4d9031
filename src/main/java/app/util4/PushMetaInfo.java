/*
 * Holds the metadata of one push message and moves it to and from a StructProtocol stream as a
 * tagged struct with field ids 1 to 13. Reference-typed fields count as present when they are
 * non-null. The five primitive fields other than passThrough and notifyId share a BitSet of
 * presence flags, with passThrough and notifyId in it as well, filled in by the typed setters and
 * by read. write, read, compareFields, isEqualTo and toString all walk the fields in the same
 * field-id order. read accepts only streams that carry messageTs, and both read and write call
 * validate, which insists on a non-null id. The copy constructor gives each copy its own maps and
 * presence bits.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import app.connection.Strings;

/**
 * A value object that is both a field-by-field comparable and a stream-serializable struct; its
 * ordering and equality depend on which fields are present, not only on their values.
 */
public class PushMetaInfo implements ThriftSerializable, Serializable, Cloneable {
    /**
     * Struct header passed to writeStructBegin; read never consults it.
     */
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("PushMetaInfo");
    /**
     * Each descriptor pairs a wire type code with a field id. The type code matches the writer
     * call used for the field, for example 11 with writeString and 10 with writeI64. The ids must
     * stay in step with the cases of the switch in read, or the fields will be skipped on input.
     */
    private static final FieldDescriptor idField = new FieldDescriptor("", (byte) 11, (short) 1);
    private static final FieldDescriptor messageTsField = new FieldDescriptor("", (byte) 10, (short) 2);
    private static final FieldDescriptor topicField = new FieldDescriptor("", (byte) 11, (short) 3);
    private static final FieldDescriptor titleField = new FieldDescriptor("", (byte) 11, (short) 4);
    private static final FieldDescriptor descriptionField = new FieldDescriptor("", (byte) 11, (short) 5);
    /**
     * Type code 8 is the one used with writeI32 and readI32, as for passThrough and notifyId.
     */
    private static final FieldDescriptor notifyTypeField = new FieldDescriptor("", (byte) 8, (short) 6);
    private static final FieldDescriptor urlField = new FieldDescriptor("", (byte) 11, (short) 7);
    private static final FieldDescriptor passThroughField = new FieldDescriptor("", (byte) 8, (short) 8);
    private static final FieldDescriptor notifyIdField = new FieldDescriptor("", (byte) 8, (short) 9);
    /**
     * Type code 13 marks a map field; extra, internal and apsProperFields all use it with string
     * keys and string values.
     */
    private static final FieldDescriptor extraField = new FieldDescriptor("", (byte) 13, (short) 10);
    private static final FieldDescriptor internalField = new FieldDescriptor("", (byte) 13, (short) 11);
    /**
     * Type code 2 is paired with writeBool and readBool.
     */
    private static final FieldDescriptor ignoreRegInfoField = new FieldDescriptor("", (byte) 2, (short) 12);
    private static final FieldDescriptor apsProperFieldsField = new FieldDescriptor("", (byte) 13, (short) 13);
    /**
     * Presence flags for primitives, which have no null to mark absence. Bit 0 is messageTs, 1
     * notifyType, 2 passThrough, 3 notifyId and 4 ignoreRegInfo. Writing a primitive field
     * directly leaves its bit untouched, so the value is then ignored by write, compareFields and
     * toString.
     */
    private BitSet optionalBits = new BitSet(5);
    public boolean ignoreRegInfo;
    /**
     * Required field: validate throws when it is null, so write fails and read fails at the end of
     * the struct.
     */
    public String id;
    /**
     * Must appear in the incoming stream for read to succeed, but write always emits it whatever
     * its presence bit says.
     */
    public long messageTs;
    public String topic;
    public String title;
    public String description;
    public int notifyType;
    public String url;
    public int passThrough;
    public int notifyId;
    public Map<String, String> extra;
    public Map<String, String> internal;
    public Map<String, String> apsProperFields;

    /**
     * Sets ignoreRegInfo to false without setting bit 4, so the flag still counts as absent and
     * write leaves it out.
     */
    public PushMetaInfo() {
        this.ignoreRegInfo = false;
    }

    /**
     * Copies presence state first and then values. Strings and primitives are shared or copied as
     * is. Each present map is rebuilt as a new HashMap, so later puts on the copy do not reach the
     * source. A null argument throws NullPointerException at the first access.
     */
    public PushMetaInfo(PushMetaInfo obj) {
        // Clearing and then OR-ing reproduces the source's five presence bits exactly.
        optionalBits.clear();
        optionalBits.or(obj.optionalBits);
        if (obj.hasId()) {
            this.id = obj.id;
        }
        // Primitives are copied whether or not their bits are set. An unset value therefore
        // travels along but stays hidden behind the copied bit.
        this.messageTs = obj.messageTs;
        if (obj.hasTopic()) {
            this.topic = obj.topic;
        }
        if (obj.hasTitle()) {
            this.title = obj.title;
        }
        if (obj.hasDescription()) {
            this.description = obj.description;
        }
        this.notifyType = obj.notifyType;
        if (obj.hasUrl()) {
            this.url = obj.url;
        }
        this.passThrough = obj.passThrough;
        this.notifyId = obj.notifyId;
        if (obj.hasExtra()) {
            // A fresh HashMap holding the same entries; only the outer map is new, and the key and
            // value strings are the same objects.
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, String> entry : obj.extra.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
            this.extra = map;
        }
        if (obj.hasInternal()) {
            Map<String, String> map2 = new HashMap<>();
            for (Map.Entry<String, String> entry2 : obj.internal.entrySet()) {
                map2.put(entry2.getKey(), entry2.getValue());
            }
            this.internal = map2;
        }
        this.ignoreRegInfo = obj.ignoreRegInfo;
        if (obj.hasApsProperFields()) {
            Map<String, String> map3 = new HashMap<>();
            for (Map.Entry<String, String> entry3 : obj.apsProperFields.entrySet()) {
                map3.put(entry3.getKey(), entry3.getValue());
            }
            this.apsProperFields = map3;
        }
    }

    /**
     * Stores the caller's map itself rather than a copy, so later changes the caller makes to that
     * map show through this object. Passing null makes extra absent.
     */
    public PushMetaInfo setExtra(Map<String, String> map) {
        this.extra = map;
        return this;
    }

    public int getNotifyType() {
        return this.notifyType;
    }

    /**
     * Orders two instances field by field in id order and returns the first non-zero result. For
     * each field the presence flags are compared first, then the values when both are present.
     * Different runtime classes are ordered by class name instead.
     */
    public int compareFields(PushMetaInfo obj) {
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        // Boolean.FALSE sorts before TRUE, so an instance without an id sorts first. Example: this
        // has an id and obj does not, so TRUE.compareTo(FALSE) gives 1 and the method returns 1
        // without looking further.
        int compareValues = Boolean.valueOf(hasId()).compareTo(Boolean.valueOf(obj.hasId()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (hasId()) {
            compareValues = ValueUtil.compareStrings(this.id, obj.id);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        // For messageTs the ordering uses bit 0, whereas isEqualTo compares the raw values. Two
        // objects can therefore be unequal yet compare as 0 when neither has the bit set.
        compareValues = Boolean.valueOf(isMessageTsSet()).compareTo(Boolean.valueOf(obj.isMessageTsSet()));
        if (compareValues != 0) {
            return compareValues;
        }
        // Both flags are equal at this point, so checking only this side's flag is enough to know
        // both values are present.
        if (isMessageTsSet()) {
            compareValues = ValueUtil.compareLongs(this.messageTs, obj.messageTs);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        compareValues = Boolean.valueOf(hasTopic()).compareTo(Boolean.valueOf(obj.hasTopic()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (hasTopic()) {
            compareValues = ValueUtil.compareStrings(this.topic, obj.topic);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        compareValues = Boolean.valueOf(hasTitle()).compareTo(Boolean.valueOf(obj.hasTitle()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (hasTitle()) {
            compareValues = ValueUtil.compareStrings(this.title, obj.title);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        compareValues = Boolean.valueOf(hasDescription()).compareTo(Boolean.valueOf(obj.hasDescription()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (hasDescription()) {
            compareValues = ValueUtil.compareStrings(this.description, obj.description);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        compareValues = Boolean.valueOf(isNotifyTypeSet()).compareTo(Boolean.valueOf(obj.isNotifyTypeSet()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (isNotifyTypeSet()) {
            compareValues = ValueUtil.compareInts(this.notifyType, obj.notifyType);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        compareValues = Boolean.valueOf(hasUrl()).compareTo(Boolean.valueOf(obj.hasUrl()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (hasUrl()) {
            compareValues = ValueUtil.compareStrings(this.url, obj.url);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        compareValues = Boolean.valueOf(isPassThroughSet()).compareTo(Boolean.valueOf(obj.isPassThroughSet()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (isPassThroughSet()) {
            compareValues = ValueUtil.compareInts(this.passThrough, obj.passThrough);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        compareValues = Boolean.valueOf(isNotifyIdSet()).compareTo(Boolean.valueOf(obj.isNotifyIdSet()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (isNotifyIdSet()) {
            compareValues = ValueUtil.compareInts(this.notifyId, obj.notifyId);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        compareValues = Boolean.valueOf(hasExtra()).compareTo(Boolean.valueOf(obj.hasExtra()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (hasExtra()) {
            compareValues = ValueUtil.compareMaps(this.extra, obj.extra);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        compareValues = Boolean.valueOf(hasInternal()).compareTo(Boolean.valueOf(obj.hasInternal()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (hasInternal()) {
            compareValues = ValueUtil.compareMaps(this.internal, obj.internal);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        compareValues = Boolean.valueOf(isIgnoreRegInfoSet()).compareTo(Boolean.valueOf(obj.isIgnoreRegInfoSet()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (isIgnoreRegInfoSet()) {
            compareValues = ValueUtil.compareBooleans(this.ignoreRegInfo, obj.ignoreRegInfo);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        compareValues = Boolean.valueOf(hasApsProperFields()).compareTo(Boolean.valueOf(obj.hasApsProperFields()));
        if (compareValues != 0) {
            return compareValues;
        }
        if (hasApsProperFields()) {
            compareValues = ValueUtil.compareMaps(this.apsProperFields, obj.apsProperFields);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        // Every field matched in both presence and value.
        return 0;
    }

    public long getMessageTs() {
        return this.messageTs;
    }

    /**
     * Same behavior as the copy constructor, including the new maps.
     */
    public PushMetaInfo copy() {
        return new PushMetaInfo(this);
    }

    /**
     * Setting the value through here also turns on bit 1, which is what makes write, compareFields
     * and toString include notifyType.
     */
    public PushMetaInfo setNotifyType(int i) {
        this.notifyType = i;
        setNotifyTypeSet(true);
        return this;
    }

    /**
     * No presence bit is needed; a non-null id counts as present, and passing null makes it absent
     * again.
     */
    public PushMetaInfo setId(String str) {
        this.id = str;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public Map<String, String> getExtra() {
        return this.extra;
    }

    /**
     * Creates the extra map on first use, so callers can add entries without checking for null
     * first. A duplicate key replaces the earlier value.
     */
    public void putExtra(String str, String str2) {
        if (this.extra == null) {
            this.extra = new HashMap();
        }
        this.extra.put(str, str2);
    }

    /**
     * Checks only that id is non-null. toString is built into the message, so the failing state
     * shows up in the exception text.
     */
    public void validate() throws jg {
        if (this.id == null) {
            throw new jg("Required field 'id' was not present! Struct: " + toString());
        }
    }

    /**
     * Controls bit 0, which read requires once the struct ends. Within this class only read turns
     * it on.
     */
    public void setMessageTsSet(boolean z) {
        this.optionalBits.set(0, z);
    }

    public boolean hasId() {
        return this.id != null;
    }

    public int getPassThrough() {
        return this.passThrough;
    }

    /**
     * Returns true only when every field has the same presence on both sides and, where present,
     * equal values. messageTs is the exception: it is compared directly, with no regard to bit 0.
     */
    public boolean isEqualTo(PushMetaInfo obj) {
        if (obj == null) {
            return false;
        }
        boolean hasValue = hasId();
        boolean otherHasValue = obj.hasId();
        // Both absent counts as equal. Exactly one present is unequal. Both present falls through
        // to the value comparison.
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            if (!this.id.equals(obj.id)) {
                return false;
            }
        }
        // Raw comparison of the stored values, even when neither side has bit 0 set.
        if (this.messageTs != obj.messageTs) {
            return false;
        }
        hasValue = hasTopic();
        otherHasValue = obj.hasTopic();
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            if (!this.topic.equals(obj.topic)) {
                return false;
            }
        }
        hasValue = hasTitle();
        otherHasValue = obj.hasTitle();
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            if (!this.title.equals(obj.title)) {
                return false;
            }
        }
        hasValue = hasDescription();
        otherHasValue = obj.hasDescription();
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            if (!this.description.equals(obj.description)) {
                return false;
            }
        }
        // For bit-tracked primitives, a value stored without its bit set is ignored, so two
        // objects with different raw notifyType values but both bits clear are equal here.
        hasValue = isNotifyTypeSet();
        otherHasValue = obj.isNotifyTypeSet();
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            if (this.notifyType != obj.notifyType) {
                return false;
            }
        }
        hasValue = hasUrl();
        otherHasValue = obj.hasUrl();
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            if (!this.url.equals(obj.url)) {
                return false;
            }
        }
        hasValue = isPassThroughSet();
        otherHasValue = obj.isPassThroughSet();
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            if (this.passThrough != obj.passThrough) {
                return false;
            }
        }
        hasValue = isNotifyIdSet();
        otherHasValue = obj.isNotifyIdSet();
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            if (this.notifyId != obj.notifyId) {
                return false;
            }
        }
        hasValue = hasExtra();
        otherHasValue = obj.hasExtra();
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            // Uses Map.equals, so entry order does not matter, only the set of key-value pairs.
            if (!this.extra.equals(obj.extra)) {
                return false;
            }
        }
        hasValue = hasInternal();
        otherHasValue = obj.hasInternal();
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            if (!this.internal.equals(obj.internal)) {
                return false;
            }
        }
        hasValue = isIgnoreRegInfoSet();
        otherHasValue = obj.isIgnoreRegInfoSet();
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            if (this.ignoreRegInfo != obj.ignoreRegInfo) {
                return false;
            }
        }
        hasValue = hasApsProperFields();
        otherHasValue = obj.hasApsProperFields();
        if (hasValue || otherHasValue) {
            if (!hasValue || !otherHasValue) {
                return false;
            }
            if (!this.apsProperFields.equals(obj.apsProperFields)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Also sets bit 2 so that write emits the value.
     */
    public PushMetaInfo setPassThrough(int i) {
        this.passThrough = i;
        setPassThroughSet(true);
        return this;
    }

    @Override
    public void write(StructProtocol iprot) throws iz {
        // Runs before anything is written, so a null id throws without leaving a partial struct on
        // the protocol.
        validate();
        iprot.writeStructBegin(STRUCT_DESC);
        if (this.id != null) {
            iprot.writeFieldBegin(idField);
            iprot.writeString(this.id);
            iprot.writeFieldEnd();
        }
        // Written unconditionally, unlike the other primitives, because read refuses a stream
        // without it.
        iprot.writeFieldBegin(messageTsField);
        iprot.writeI64(this.messageTs);
        iprot.writeFieldEnd();
        // The null test and hasTopic are the same condition; a null reference field is simply left
        // out of the stream.
        if (this.topic != null && hasTopic()) {
            iprot.writeFieldBegin(topicField);
            iprot.writeString(this.topic);
            iprot.writeFieldEnd();
        }
        if (this.title != null && hasTitle()) {
            iprot.writeFieldBegin(titleField);
            iprot.writeString(this.title);
            iprot.writeFieldEnd();
        }
        if (this.description != null && hasDescription()) {
            iprot.writeFieldBegin(descriptionField);
            iprot.writeString(this.description);
            iprot.writeFieldEnd();
        }
        // Bit-tracked primitives are emitted only when their bit is set. A notifyType stored
        // straight into the field without setNotifyType is not sent.
        if (isNotifyTypeSet()) {
            iprot.writeFieldBegin(notifyTypeField);
            iprot.writeI32(this.notifyType);
            iprot.writeFieldEnd();
        }
        if (this.url != null && hasUrl()) {
            iprot.writeFieldBegin(urlField);
            iprot.writeString(this.url);
            iprot.writeFieldEnd();
        }
        if (isPassThroughSet()) {
            iprot.writeFieldBegin(passThroughField);
            iprot.writeI32(this.passThrough);
            iprot.writeFieldEnd();
        }
        if (isNotifyIdSet()) {
            iprot.writeFieldBegin(notifyIdField);
            iprot.writeI32(this.notifyId);
            iprot.writeFieldEnd();
        }
        if (this.extra != null && hasExtra()) {
            iprot.writeFieldBegin(extraField);
            // The map header carries the key type, the value type (both the string code 11) and
            // the entry count. Exactly that many key and value string pairs must follow before
            // writeMapEnd.
            iprot.writeMapBegin(new ProtocolHeader((byte) 11, (byte) 11, this.extra.size()));
            for (Map.Entry<String, String> entry : this.extra.entrySet()) {
                iprot.writeString(entry.getKey());
                iprot.writeString(entry.getValue());
            }
            iprot.writeMapEnd();
            iprot.writeFieldEnd();
        }
        if (this.internal != null && hasInternal()) {
            iprot.writeFieldBegin(internalField);
            iprot.writeMapBegin(new ProtocolHeader((byte) 11, (byte) 11, this.internal.size()));
            for (Map.Entry<String, String> entry2 : this.internal.entrySet()) {
                iprot.writeString(entry2.getKey());
                iprot.writeString(entry2.getValue());
            }
            iprot.writeMapEnd();
            iprot.writeFieldEnd();
        }
        if (isIgnoreRegInfoSet()) {
            iprot.writeFieldBegin(ignoreRegInfoField);
            iprot.writeBool(this.ignoreRegInfo);
            iprot.writeFieldEnd();
        }
        if (this.apsProperFields != null && hasApsProperFields()) {
            iprot.writeFieldBegin(apsProperFieldsField);
            iprot.writeMapBegin(new ProtocolHeader((byte) 11, (byte) 11, this.apsProperFields.size()));
            for (Map.Entry<String, String> entry3 : this.apsProperFields.entrySet()) {
                iprot.writeString(entry3.getKey());
                iprot.writeString(entry3.getValue());
            }
            iprot.writeMapEnd();
            iprot.writeFieldEnd();
        }
        // Ends the field list; read leaves its loop when it meets a field whose type is 0.
        iprot.writeFieldStop();
        iprot.writeStructEnd();
    }

    public PushMetaInfo setTopic(String str) {
        this.topic = str;
        return this;
    }

    public String getTopic() {
        return this.topic;
    }

    public Map<String, String> getInternal() {
        return this.internal;
    }

    public void setNotifyTypeSet(boolean z) {
        this.optionalBits.set(1, z);
    }

    public void putInternal(String str, String str2) {
        if (this.internal == null) {
            this.internal = new HashMap();
        }
        this.internal.put(str, str2);
    }

    public boolean isMessageTsSet() {
        return this.optionalBits.get(0);
    }

    public PushMetaInfo setNotifyId(int i) {
        this.notifyId = i;
        setNotifyIdSet(true);
        return this;
    }

    public int getNotifyId() {
        return this.notifyId;
    }

    public PushMetaInfo setTitle(String str) {
        this.title = str;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean hasUrl() {
        return this.url != null;
    }

    @Override
    public void read(StructProtocol iprot) throws iz {
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor field = iprot.readFieldBegin();
            // End of the struct. A missing messageTs is an error, checked before validate demands
            // an id.
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                // Only bit 0 is checked, so a messageTs that arrived with the wrong type code was
                // skipped and counts as missing.
                if (isMessageTsSet()) {
                    validate();
                    return;
                }
                throw new jg("Required field 'messageTs' was not found in serialized data! Struct: " + toString());
            }
            int i;
            ProtocolHeader readMapBegin;
            // Each case accepts its field only when the wire type matches the expected code. Any
            // other type is skipped, so a type mismatch loses the field quietly instead of
            // failing.
            switch (field.fieldId) {
                case (short) 1:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.id = iprot.readString();
                    break;
                case (short) 2:
                    if (field.type != (byte) 10) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    // Bit 0 must be set next to the value, or the end-of-struct check throws even
                    // though messageTs arrived.
                    this.messageTs = iprot.readI64();
                    setMessageTsSet(true);
                    break;
                case (short) 3:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.topic = iprot.readString();
                    break;
                case (short) 4:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.title = iprot.readString();
                    break;
                case (short) 5:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.description = iprot.readString();
                    break;
                case (short) 6:
                    if (field.type != (byte) 8) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.notifyType = iprot.readI32();
                    setNotifyTypeSet(true);
                    break;
                case (short) 7:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.url = iprot.readString();
                    break;
                case (short) 8:
                    if (field.type != (byte) 8) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    // Reading a bit-tracked primitive sets its bit so the value counts as present
                    // afterward.
                    this.passThrough = iprot.readI32();
                    setPassThroughSet(true);
                    break;
                case (short) 9:
                    if (field.type != (byte) 8) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.notifyId = iprot.readI32();
                    setNotifyIdSet(true);
                    break;
                case (short) 10:
                    if (field.type != (byte) 13) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    // Replaces any map read earlier, so a field that appears twice keeps only its
                    // last occurrence.
                    readMapBegin = iprot.readMapBegin();
                    // The initial capacity is twice the announced entry count, for example 8 for 4
                    // entries, which avoids resizing at the default load factor. A repeated key
                    // keeps the later value.
                    this.extra = new HashMap(readMapBegin.length * 2);
                    for (i = 0; i < readMapBegin.length; i++) {
                        this.extra.put(iprot.readString(), iprot.readString());
                    }
                    iprot.readMapEnd();
                    break;
                case (short) 11:
                    if (field.type != (byte) 13) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    readMapBegin = iprot.readMapBegin();
                    this.internal = new HashMap(readMapBegin.length * 2);
                    for (i = 0; i < readMapBegin.length; i++) {
                        this.internal.put(iprot.readString(), iprot.readString());
                    }
                    iprot.readMapEnd();
                    break;
                case (short) 12:
                    if (field.type != (byte) 2) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.ignoreRegInfo = iprot.readBool();
                    setIgnoreRegInfoSet(true);
                    break;
                case (short) 13:
                    if (field.type != (byte) 13) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    readMapBegin = iprot.readMapBegin();
                    this.apsProperFields = new HashMap(readMapBegin.length * 2);
                    for (i = 0; i < readMapBegin.length; i++) {
                        this.apsProperFields.put(iprot.readString(), iprot.readString());
                    }
                    iprot.readMapEnd();
                    break;
                // Unknown field ids are skipped by type, which lets streams carry fields this
                // class does not define.
                default:
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Each field, whether accepted or skipped, is closed before the next header is read.
            iprot.readFieldEnd();
        }
    }

    /**
     * Bit 2 marks passThrough present; setPassThrough and read set it.
     */
    public void setPassThroughSet(boolean z) {
        this.optionalBits.set(2, z);
    }

    public boolean hasTopic() {
        return this.topic != null;
    }

    public PushMetaInfo setDescription(String str) {
        this.description = str;
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Bit 3 marks notifyId present; setNotifyId and read set it.
     */
    public void setNotifyIdSet(boolean z) {
        this.optionalBits.set(3, z);
    }

    /**
     * Bit 4 is set only by read. In this class no setter for ignoreRegInfo sets it, so a value
     * assigned directly is not written out.
     */
    public void setIgnoreRegInfoSet(boolean z) {
        this.optionalBits.set(4, z);
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    public boolean hasDescription() {
        return this.description != null;
    }

    public boolean isNotifyTypeSet() {
        return this.optionalBits.get(1);
    }

    public boolean hasInternal() {
        return this.internal != null;
    }

    public boolean isNotifyIdSet() {
        return this.optionalBits.get(3);
    }

    public boolean isPassThroughSet() {
        return this.optionalBits.get(2);
    }

    public boolean hasExtra() {
        return this.extra != null;
    }

    /**
     * Returns the stored value whether or not bit 4 is set, so an absent flag reads as false after
     * the default constructor.
     */
    public boolean isIgnoreRegInfo() {
        return this.ignoreRegInfo;
    }

    public boolean hasApsProperFields() {
        return this.apsProperFields != null;
    }

    @Override
    public int compareTo(Object obj) {
        return compareFields((PushMetaInfo) obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof PushMetaInfo) {
            return isEqualTo((PushMetaInfo) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isIgnoreRegInfoSet() {
        return this.optionalBits.get(4);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PushMetaInfo(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            // Only id passes through Strings.escape; the other strings and maps are appended as
            // they are.
            sb.append(Strings.escape(this.id));
        }
        sb.append(", ");
        sb.append("messageTs:");
        sb.append(this.messageTs);
        if (hasTopic()) {
            sb.append(", ");
            sb.append("topic:");
            if (this.topic == null) {
                sb.append("null");
            } else {
                sb.append(this.topic);
            }
        }
        if (hasTitle()) {
            sb.append(", ");
            sb.append("title:");
            if (this.title == null) {
                sb.append("null");
            } else {
                sb.append(this.title);
            }
        }
        if (hasDescription()) {
            sb.append(", ");
            sb.append("description:");
            if (this.description == null) {
                sb.append("null");
            } else {
                sb.append(this.description);
            }
        }
        // Bit-tracked primitives are printed only when their bit is set, matching what write would
        // emit.
        if (isNotifyTypeSet()) {
            sb.append(", ");
            sb.append("notifyType:");
            sb.append(this.notifyType);
        }
        if (hasUrl()) {
            sb.append(", ");
            sb.append("url:");
            if (this.url == null) {
                sb.append("null");
            } else {
                sb.append(this.url);
            }
        }
        if (isPassThroughSet()) {
            sb.append(", ");
            sb.append("passThrough:");
            sb.append(this.passThrough);
        }
        if (isNotifyIdSet()) {
            sb.append(", ");
            sb.append("notifyId:");
            sb.append(this.notifyId);
        }
        if (hasExtra()) {
            sb.append(", ");
            sb.append("extra:");
            if (this.extra == null) {
                sb.append("null");
            } else {
                sb.append(this.extra);
            }
        }
        if (hasInternal()) {
            sb.append(", ");
            sb.append("internal:");
            if (this.internal == null) {
                sb.append("null");
            } else {
                sb.append(this.internal);
            }
        }
        if (isIgnoreRegInfoSet()) {
            sb.append(", ");
            sb.append("ignoreRegInfo:");
            sb.append(this.ignoreRegInfo);
        }
        if (hasApsProperFields()) {
            sb.append(", ");
            sb.append("apsProperFields:");
            if (this.apsProperFields == null) {
                sb.append("null");
            } else {
                sb.append(this.apsProperFields);
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
