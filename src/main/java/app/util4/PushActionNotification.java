/*
 * Holds one push notification action as a set of optional fields plus a required id and
 * requireAck, and converts it to and from a field-tagged struct through StructProtocol. write()
 * validates, then emits each present field tagged with its descriptor's id and type code, and ends
 * with a stop marker. read() consumes fields until that marker, skips unknown ids or mismatched
 * types, and then checks the required fields. Object fields count as present when non-null, while
 * presence of the three primitive fields is kept as bits in setBits. compareToTyped and isEqual
 * test presence first and then values, and toString prints the present fields, each walking the
 * fields in ascending id order.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

public class PushActionNotification implements ThriftSerializable, Serializable, Cloneable {
    private static final StructDesc STRUCT_DESC = new StructDesc("XmPushActionNotification");
    /**
     * Each descriptor pairs a field id with the type code that write() emits for that field and
     * that read() expects before reading it.
     */
    private static final FieldInfo DEBUG_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 1);
    private static final FieldInfo TARGET_FIELD_DESC = new FieldInfo("", (byte) 12, (short) 2);
    private static final FieldInfo ID_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 3);
    private static final FieldInfo APP_ID_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 4);
    private static final FieldInfo TYPE_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 5);
    private static final FieldInfo REQUIRE_ACK_FIELD_DESC = new FieldInfo("", (byte) 2, (short) 6);
    private static final FieldInfo PAYLOAD_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 7);
    private static final FieldInfo EXTRA_FIELD_DESC = new FieldInfo("", (byte) 13, (short) 8);
    private static final FieldInfo PACKAGE_NAME_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 9);
    private static final FieldInfo CATEGORY_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 10);
    private static final FieldInfo REG_ID_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 12);
    private static final FieldInfo ALIAS_NAME_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 13);
    private static final FieldInfo BINARY_EXTRA_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 14);
    private static final FieldInfo CREATED_TS_FIELD_DESC = new FieldInfo("", (byte) 10, (short) 15);
    /**
     * Field id 20 follows 15 directly; ids 11 and 16 to 19 have no descriptor, so read() skips
     * them like any other unknown id.
     */
    private static final FieldInfo ALREADY_LOG_CLICK_FIELD_DESC = new FieldInfo("", (byte) 2, (short) 20);
    public String debug;
    public Target2 target;
    public String id;
    public String appId;
    public String type;
    public boolean requireAck;
    public String payload;
    /**
     * Held by reference: setExtra stores the caller's map as given, and putExtra then adds to that
     * same map, so the caller sees those additions.
     */
    public Map<String, String> extra;
    public String packageName;
    public String category;
    public String regId;
    public String aliasName;
    public ByteBuffer binaryExtra;
    public long createdTs;
    public boolean alreadyLogClickInXmq;
    /**
     * Presence flags for the primitive fields, which cannot be null: bit 0 is requireAck, bit 1 is
     * createdTs and bit 2 is alreadyLogClickInXmq.
     */
    private BitSet setBits;

    public PushActionNotification() {
        this.setBits = new BitSet(3);
        // requireAck starts true but bit 0 stays clear, so a fresh object reports
        // isRequireAckIsSet() false even though write() still emits true for it.
        this.requireAck = true;
        // alreadyLogClickInXmq starts false with bit 2 clear, so write() omits field 20 until
        // setAlreadyLogClickIsSet(true) is called.
        this.alreadyLogClickInXmq = false;
    }

    /**
     * Unlike the no-argument constructor, this raises bit 0, so requireAck counts as present in
     * compareToTyped; a null id is stored as given and only fails later in validate().
     */
    public PushActionNotification(String id, boolean requireAck) {
        this();
        this.id = id;
        this.requireAck = requireAck;
        setRequireAckIsSet(true);
    }

    public PushActionNotification decode(byte[] bytes) {
        // Sets only binaryExtra and parses nothing from the bytes; ByteBuffer.wrap shares the
        // array without copying, so later writes to that array show through in the buffer.
        setBinaryExtra(ByteBuffer.wrap(bytes));
        return this;
    }

    /**
     * Orders field by field in id order: presence is compared first, and an absent field sorts
     * before a present one because Boolean false is less than true; values are compared only when
     * both sides hold the field. For example, if only this object has debug,
     * Boolean.TRUE.compareTo(FALSE) gives 1 and this sorts after other before any later field is
     * examined. A null other throws NullPointerException at getClass().
     */
    public int compareToTyped(PushActionNotification other) {
        // Objects of different runtime classes are ordered by class name alone, and no field is
        // compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int i = Boolean.valueOf(hasDebug()).compareTo(Boolean.valueOf(other.hasDebug()));
        if (i != 0) {
            return i;
        }
        // The value comparison inside the condition runs only when hasDebug() is true, and because
        // the presence comparison just returned 0, other holds debug too.
        if (hasDebug() && (i = ValueUtil.compareStrings(this.debug, other.debug)) != 0) {
            return i;
        }
        i = Boolean.valueOf(hasTarget()).compareTo(Boolean.valueOf(other.hasTarget()));
        if (i != 0) {
            return i;
        }
        if (hasTarget() && (i = ValueUtil.compareComparables(this.target, other.target)) != 0) {
            return i;
        }
        i = Boolean.valueOf(hasId()).compareTo(Boolean.valueOf(other.hasId()));
        if (i != 0) {
            return i;
        }
        if (hasId() && (i = ValueUtil.compareStrings(this.id, other.id)) != 0) {
            return i;
        }
        i = Boolean.valueOf(hasAppId()).compareTo(Boolean.valueOf(other.hasAppId()));
        if (i != 0) {
            return i;
        }
        if (hasAppId() && (i = ValueUtil.compareStrings(this.appId, other.appId)) != 0) {
            return i;
        }
        i = Boolean.valueOf(hasType()).compareTo(Boolean.valueOf(other.hasType()));
        if (i != 0) {
            return i;
        }
        if (hasType() && (i = ValueUtil.compareStrings(this.type, other.type)) != 0) {
            return i;
        }
        // requireAck, createdTs and alreadyLogClickInXmq take their presence from the setBits
        // flags rather than from their values, so equal values with different flags still compare
        // as different.
        i = Boolean.valueOf(isRequireAckIsSet()).compareTo(Boolean.valueOf(other.isRequireAckIsSet()));
        if (i != 0) {
            return i;
        }
        if (isRequireAckIsSet() && (i = ValueUtil.compareBooleans(this.requireAck, other.requireAck)) != 0) {
            return i;
        }
        i = Boolean.valueOf(hasPayload()).compareTo(Boolean.valueOf(other.hasPayload()));
        if (i != 0) {
            return i;
        }
        if (hasPayload() && (i = ValueUtil.compareStrings(this.payload, other.payload)) != 0) {
            return i;
        }
        i = Boolean.valueOf(hasExtra()).compareTo(Boolean.valueOf(other.hasExtra()));
        if (i != 0) {
            return i;
        }
        if (hasExtra() && (i = ValueUtil.compareMaps(this.extra, other.extra)) != 0) {
            return i;
        }
        i = Boolean.valueOf(hasPackageName()).compareTo(Boolean.valueOf(other.hasPackageName()));
        if (i != 0) {
            return i;
        }
        if (hasPackageName() && (i = ValueUtil.compareStrings(this.packageName, other.packageName)) != 0) {
            return i;
        }
        i = Boolean.valueOf(hasCategory()).compareTo(Boolean.valueOf(other.hasCategory()));
        if (i != 0) {
            return i;
        }
        if (hasCategory() && (i = ValueUtil.compareStrings(this.category, other.category)) != 0) {
            return i;
        }
        i = Boolean.valueOf(hasRegId()).compareTo(Boolean.valueOf(other.hasRegId()));
        if (i != 0) {
            return i;
        }
        if (hasRegId() && (i = ValueUtil.compareStrings(this.regId, other.regId)) != 0) {
            return i;
        }
        i = Boolean.valueOf(hasAliasName()).compareTo(Boolean.valueOf(other.hasAliasName()));
        if (i != 0) {
            return i;
        }
        if (hasAliasName() && (i = ValueUtil.compareStrings(this.aliasName, other.aliasName)) != 0) {
            return i;
        }
        i = Boolean.valueOf(hasBinaryExtra()).compareTo(Boolean.valueOf(other.hasBinaryExtra()));
        if (i != 0) {
            return i;
        }
        if (hasBinaryExtra() && (i = ValueUtil.compareComparables(this.binaryExtra, other.binaryExtra)) != 0) {
            return i;
        }
        i = Boolean.valueOf(isCreatedTsIsSet()).compareTo(Boolean.valueOf(other.isCreatedTsIsSet()));
        if (i != 0) {
            return i;
        }
        if (isCreatedTsIsSet() && (i = ValueUtil.compareLongs(this.createdTs, other.createdTs)) != 0) {
            return i;
        }
        i = Boolean.valueOf(isAlreadyLogClickIsSet()).compareTo(Boolean.valueOf(other.isAlreadyLogClickIsSet()));
        if (i != 0) {
            return i;
        }
        if (isAlreadyLogClickIsSet() && (i = ValueUtil.compareBooleans(this.alreadyLogClickInXmq, other.alreadyLogClickInXmq)) != 0) {
            return i;
        }
        // Zero means every field matched in presence and, where present on both sides, in value.
        return 0;
    }

    public Target2 getTarget() {
        return this.target;
    }

    /**
     * Object-field setters return this for chaining and keep no flag; passing null makes the field
     * absent for every has-check.
     */
    public PushActionNotification setId(String id) {
        this.id = id;
        return this;
    }

    public PushActionNotification setBinaryExtra(ByteBuffer binaryExtra) {
        this.binaryExtra = binaryExtra;
        return this;
    }

    public PushActionNotification setExtra(Map<String, String> extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Besides storing the value, this raises bit 0, which compareToTyped uses as requireAck's
     * presence.
     */
    public PushActionNotification setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
        setRequireAckIsSet(true);
        return this;
    }

    public String getId() {
        return this.id;
    }

    public Map<String, String> getExtra() {
        return this.extra;
    }

    /**
     * Creates a HashMap on first use, so extras can be added without calling setExtra; a repeated
     * key replaces its earlier value.
     */
    public void putExtra(String key, String value) {
        if (this.extra == null) {
            this.extra = new HashMap();
        }
        this.extra.put(key, value);
    }

    /**
     * id is the only field checked here; write() calls this before emitting anything, and read()
     * calls it after the stop marker.
     */
    public void validate() throws jg {
        if (this.id == null) {
            throw new jg("Required field 'id' was not present! Struct: " + toString());
        }
    }

    public void setRequireAckIsSet(boolean value) {
        // BitSet.set(index, false) clears the bit, so passing false marks requireAck absent again
        // without changing its value.
        this.setBits.set(0, value);
    }

    public boolean hasDebug() {
        return this.debug != null;
    }

    /**
     * binaryExtra is replaced with the result of ValueUtil.ensureArrayBacked before its backing array is
     * returned. Callers get that array itself, not a copy.
     */
    public byte[] toBytes() {
        setBinaryExtra(ValueUtil.ensureArrayBacked(this.binaryExtra));
        // ByteBuffer.array() ignores position and limit, so the caller receives the whole backing
        // array.
        return this.binaryExtra.array();
    }

    /**
     * Walks the fields in the same order as compareToTyped: absent on both sides passes, present
     * on only one side returns false, and present on both compares values. For example, debug null
     * here and "x" in other returns false at the first check without looking further.
     */
    public boolean isEqual(PushActionNotification other) {
        if (other == null) {
            return false;
        }
        boolean thisHasDebug = hasDebug();
        boolean otherHasDebug = other.hasDebug();
        if (thisHasDebug || otherHasDebug) {
            if (!thisHasDebug || !otherHasDebug) {
                return false;
            }
            if (!this.debug.equals(other.debug)) {
                return false;
            }
        }
        boolean thisHasTarget = hasTarget();
        boolean otherHasTarget = other.hasTarget();
        if (thisHasTarget || otherHasTarget) {
            if (!thisHasTarget || !otherHasTarget) {
                return false;
            }
            if (!this.target.fieldsEqual(other.target)) {
                return false;
            }
        }
        boolean thisHasId = hasId();
        boolean otherHasId = other.hasId();
        if (thisHasId || otherHasId) {
            if (!thisHasId || !otherHasId) {
                return false;
            }
            if (!this.id.equals(other.id)) {
                return false;
            }
        }
        boolean thisHasAppId = hasAppId();
        boolean otherHasAppId = other.hasAppId();
        if (thisHasAppId || otherHasAppId) {
            if (!thisHasAppId || !otherHasAppId) {
                return false;
            }
            if (!this.appId.equals(other.appId)) {
                return false;
            }
        }
        boolean thisHasType = hasType();
        boolean otherHasType = other.hasType();
        if (thisHasType || otherHasType) {
            if (!thisHasType || !otherHasType) {
                return false;
            }
            if (!this.type.equals(other.type)) {
                return false;
            }
        }
        // requireAck is compared by value alone, with no regard to bit 0, so a true value with the
        // flag clear equals a true value with the flag set.
        if (this.requireAck != other.requireAck) {
            return false;
        }
        boolean thisHasPayload = hasPayload();
        boolean otherHasPayload = other.hasPayload();
        if (thisHasPayload || otherHasPayload) {
            if (!thisHasPayload || !otherHasPayload) {
                return false;
            }
            if (!this.payload.equals(other.payload)) {
                return false;
            }
        }
        boolean thisHasExtra = hasExtra();
        boolean otherHasExtra = other.hasExtra();
        if (thisHasExtra || otherHasExtra) {
            if (!thisHasExtra || !otherHasExtra) {
                return false;
            }
            // Map.equals compares entries, so two distinct maps holding the same pairs match
            // whatever their iteration order.
            if (!this.extra.equals(other.extra)) {
                return false;
            }
        }
        boolean thisHasPackageName = hasPackageName();
        boolean otherHasPackageName = other.hasPackageName();
        if (thisHasPackageName || otherHasPackageName) {
            if (!thisHasPackageName || !otherHasPackageName) {
                return false;
            }
            if (!this.packageName.equals(other.packageName)) {
                return false;
            }
        }
        boolean thisHasCategory = hasCategory();
        boolean otherHasCategory = other.hasCategory();
        if (thisHasCategory || otherHasCategory) {
            if (!thisHasCategory || !otherHasCategory) {
                return false;
            }
            if (!this.category.equals(other.category)) {
                return false;
            }
        }
        boolean thisHasRegId = hasRegId();
        boolean otherHasRegId = other.hasRegId();
        if (thisHasRegId || otherHasRegId) {
            if (!thisHasRegId || !otherHasRegId) {
                return false;
            }
            if (!this.regId.equals(other.regId)) {
                return false;
            }
        }
        boolean thisHasAliasName = hasAliasName();
        boolean otherHasAliasName = other.hasAliasName();
        if (thisHasAliasName || otherHasAliasName) {
            if (!thisHasAliasName || !otherHasAliasName) {
                return false;
            }
            if (!this.aliasName.equals(other.aliasName)) {
                return false;
            }
        }
        boolean thisHasBinaryExtra = hasBinaryExtra();
        boolean otherHasBinaryExtra = other.hasBinaryExtra();
        if (thisHasBinaryExtra || otherHasBinaryExtra) {
            if (!thisHasBinaryExtra || !otherHasBinaryExtra) {
                return false;
            }
            // ByteBuffer.equals compares only the bytes between position and limit, so buffers
            // over different arrays with the same remaining bytes are equal.
            if (!this.binaryExtra.equals(other.binaryExtra)) {
                return false;
            }
        }
        // The two flag-tracked fields compare like the object fields, with the setBits flag
        // standing in for a null test.
        boolean thisHasCreatedTs = isCreatedTsIsSet();
        boolean otherHasCreatedTs = other.isCreatedTsIsSet();
        if (thisHasCreatedTs || otherHasCreatedTs) {
            if (!thisHasCreatedTs || !otherHasCreatedTs) {
                return false;
            }
            if (this.createdTs != other.createdTs) {
                return false;
            }
        }
        boolean thisHasAlreadyLogClick = isAlreadyLogClickIsSet();
        boolean otherHasAlreadyLogClick = other.isAlreadyLogClickIsSet();
        if (thisHasAlreadyLogClick || otherHasAlreadyLogClick) {
            if (!thisHasAlreadyLogClick || !otherHasAlreadyLogClick) {
                return false;
            }
            if (this.alreadyLogClickInXmq != other.alreadyLogClickInXmq) {
                return false;
            }
        }
        return true;
    }

    public PushActionNotification setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * Emits fields in ascending id order between writeStructBegin and writeFieldStop; read()
     * depends on that stop marker to end its loop.
     */
    @Override
    public void write(StructProtocol oprot) throws iz {
        // Runs before anything is written, so a missing id throws before any part of the struct
        // reaches the protocol.
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Object fields are written only when non-null; the has-check tests the same null
        // condition again.
        if (this.debug != null && hasDebug()) {
            oprot.writeFieldBegin(DEBUG_FIELD_DESC);
            oprot.writeString(this.debug);
            oprot.writeFieldEnd();
        }
        if (this.target != null && hasTarget()) {
            oprot.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.write(oprot);
            oprot.writeFieldEnd();
        }
        // id needs no has-check because validate() has already rejected a null id.
        if (this.id != null) {
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }
        if (this.appId != null && hasAppId()) {
            oprot.writeFieldBegin(APP_ID_FIELD_DESC);
            oprot.writeString(this.appId);
            oprot.writeFieldEnd();
        }
        if (this.type != null && hasType()) {
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeString(this.type);
            oprot.writeFieldEnd();
        }
        // requireAck is written whatever bit 0 says, because read() rejects any data that lacks
        // it.
        oprot.writeFieldBegin(REQUIRE_ACK_FIELD_DESC);
        oprot.writeBool(this.requireAck);
        oprot.writeFieldEnd();
        if (this.payload != null && hasPayload()) {
            oprot.writeFieldBegin(PAYLOAD_FIELD_DESC);
            oprot.writeString(this.payload);
            oprot.writeFieldEnd();
        }
        if (this.extra != null && hasExtra()) {
            oprot.writeFieldBegin(EXTRA_FIELD_DESC);
            // The map header carries the key type code, the value type code and the entry count,
            // and each entry then follows as a key string and a value string; both codes match the
            // one the string fields use.
            oprot.writeMapBegin(new ProtocolHeader((byte) 11, (byte) 11, this.extra.size()));
            for (Map.Entry<String, String> entry : this.extra.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (this.packageName != null && hasPackageName()) {
            oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            oprot.writeString(this.packageName);
            oprot.writeFieldEnd();
        }
        if (this.category != null && hasCategory()) {
            oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
            oprot.writeString(this.category);
            oprot.writeFieldEnd();
        }
        if (this.regId != null && hasRegId()) {
            oprot.writeFieldBegin(REG_ID_FIELD_DESC);
            oprot.writeString(this.regId);
            oprot.writeFieldEnd();
        }
        if (this.aliasName != null && hasAliasName()) {
            oprot.writeFieldBegin(ALIAS_NAME_FIELD_DESC);
            oprot.writeString(this.aliasName);
            oprot.writeFieldEnd();
        }
        if (this.binaryExtra != null && hasBinaryExtra()) {
            oprot.writeFieldBegin(BINARY_EXTRA_FIELD_DESC);
            oprot.writeBinary(this.binaryExtra);
            oprot.writeFieldEnd();
        }
        // Primitive fields have no null state, so their flags alone decide whether they are
        // written; createdTs keeps its default 0 and is omitted until bit 1 is set.
        if (isCreatedTsIsSet()) {
            oprot.writeFieldBegin(CREATED_TS_FIELD_DESC);
            oprot.writeI64(this.createdTs);
            oprot.writeFieldEnd();
        }
        if (isAlreadyLogClickIsSet()) {
            oprot.writeFieldBegin(ALREADY_LOG_CLICK_FIELD_DESC);
            oprot.writeBool(this.alreadyLogClickInXmq);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public String getAppId() {
        return this.appId;
    }

    /**
     * Bit 1 marks createdTs as present; read() raises it when field 15 arrives.
     */
    public void setCreatedTsIsSet(boolean value) {
        this.setBits.set(1, value);
    }

    public boolean hasTarget() {
        return this.target != null;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public PushActionNotification setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Bit 2 marks alreadyLogClickInXmq as present; read() raises it when field 20 arrives.
     */
    public void setAlreadyLogClickIsSet(boolean value) {
        this.setBits.set(2, value);
    }

    public PushActionNotification setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public boolean hasId() {
        return this.id != null;
    }

    public boolean hasAppId() {
        return this.appId != null;
    }

    public boolean hasType() {
        return this.type != null;
    }

    public boolean isAlreadyLogClickIsSet() {
        return this.setBits.get(2);
    }

    /**
     * Reads into this object without clearing it first, so a field absent from the stream keeps
     * its earlier value and flags that are already raised stay raised.
     */
    @Override
    public void read(StructProtocol iprot) throws iz {
        iprot.readStructBegin();
        while (true) {
            FieldInfo field = iprot.readFieldBegin();
            // A field type of 0 is the stop marker that write() emits through writeFieldStop; only
            // here does the loop end.
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                // requireAck must have arrived in the stream or been flagged before this call, or
                // read() throws even when id is present; validate() then checks id.
                if (isRequireAckIsSet()) {
                    validate();
                    return;
                }
                throw new jg("Required field 'requireAck' was not found in serialized data! Struct: " + toString());
            }
            ProtocolHeader mapHeader;
            int i;
            // Each case reads its field only when the wire type matches the descriptor's code and
            // otherwise skips the value with ProtocolUtil.skip so the rest of the struct still
            // parses; a repeated id overwrites the earlier value.
            switch (field.fieldId) {
                case (short) 1:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.debug = iprot.readString();
                        break;
                    }
                case (short) 2:
                    if (field.type != (byte) 12) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        // A new Target2 is created for each occurrence and fills itself from the
                        // same protocol, replacing any earlier target.
                        this.target = new Target2();
                        this.target.read(iprot);
                        break;
                    }
                case (short) 3:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.id = iprot.readString();
                        break;
                    }
                case (short) 4:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.appId = iprot.readString();
                        break;
                    }
                case (short) 5:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.type = iprot.readString();
                        break;
                    }
                case (short) 6:
                    if (field.type != (byte) 2) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.requireAck = iprot.readBool();
                        // Raising bit 0 here is what satisfies the required-field check at the
                        // stop marker.
                        setRequireAckIsSet(true);
                        break;
                    }
                case (short) 7:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.payload = iprot.readString();
                        break;
                    }
                case (short) 8:
                    if (field.type != (byte) 13) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        mapHeader = iprot.readMapBegin();
                        // Capacity is twice the announced count; a count of 0 yields an empty map,
                        // and a negative count makes the HashMap constructor throw
                        // IllegalArgumentException. Java evaluates the key argument first, so each
                        // entry is read key then value, and a repeated key keeps its last value.
                        this.extra = new HashMap(mapHeader.length * 2);
                        for (i = 0; i < mapHeader.length; i++) {
                            this.extra.put(iprot.readString(), iprot.readString());
                        }
                        iprot.readMapEnd();
                        break;
                    }
                case (short) 9:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.packageName = iprot.readString();
                        break;
                    }
                case (short) 10:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.category = iprot.readString();
                        break;
                    }
                case (short) 12:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.regId = iprot.readString();
                        break;
                    }
                case (short) 13:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.aliasName = iprot.readString();
                        break;
                    }
                case (short) 14:
                    if (field.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.binaryExtra = iprot.readBinary();
                    break;
                case (short) 15:
                    if (field.type != (byte) 10) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.createdTs = iprot.readI64();
                        // Raising the flag lets write() send createdTs back out and lets
                        // compareToTyped and isEqual count it as present.
                        setCreatedTsIsSet(true);
                        break;
                    }
                case (short) 20:
                    if (field.type != (byte) 2) {
                        ProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.alreadyLogClickInXmq = iprot.readBool();
                        setAlreadyLogClickIsSet(true);
                        break;
                    }
                // Ids with no case, such as 11, are skipped by their wire type, so unknown fields
                // do not stop parsing.
                default:
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Runs after every field, skipped ones included, before the next readFieldBegin.
            iprot.readFieldEnd();
        }
    }

    public boolean isRequireAckIsSet() {
        return this.setBits.get(0);
    }

    public boolean hasCategory() {
        return this.category != null;
    }

    public boolean hasPayload() {
        return this.payload != null;
    }

    public boolean hasExtra() {
        return this.extra != null;
    }

    public boolean hasPackageName() {
        return this.packageName != null;
    }

    public boolean hasAliasName() {
        return this.aliasName != null;
    }

    public boolean hasRegId() {
        return this.regId != null;
    }

    public boolean hasBinaryExtra() {
        return this.binaryExtra != null;
    }

    public boolean isCreatedTsIsSet() {
        return this.setBits.get(1);
    }

    /**
     * The cast throws ClassCastException for any other type; a null argument passes the cast and
     * then fails in compareToTyped.
     */
    @Override
    public int compareTo(Object otherObject) {
        return compareToTyped((PushActionNotification) otherObject);
    }

    /**
     * Every instance returns the same value, so any two objects that equals() accepts share a hash
     * code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        // instanceof admits subclasses, which isEqual then compares field by field, while
        // compareToTyped orders objects of different classes by class name.
        if (otherObject instanceof PushActionNotification) {
            return isEqual((PushActionNotification) otherObject);
        }
        return false;
    }

    /**
     * Lists only the present fields, with id and requireAck always included. For example, a fresh
     * object with only id "a" set gives XmPushActionNotification(id:a, requireAck:true).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("XmPushActionNotification(");
        // first2 stays true only while neither debug nor target has been printed, and it decides
        // whether id needs a leading separator.
        boolean first2;
        if (hasDebug()) {
            sb.append("debug:");
            if (this.debug == null) {
                sb.append("null");
            } else {
                sb.append(this.debug);
            }
            first2 = false;
        } else {
            first2 = true;
        }
        if (hasTarget()) {
            if (!first2) {
                sb.append(", ");
            }
            sb.append("target:");
            if (this.target == null) {
                sb.append("null");
            } else {
                sb.append(this.target);
            }
            first2 = false;
        }
        // id is always printed, so every field after it adds its separator without checking
        // first2.
        if (!first2) {
            sb.append(", ");
        }
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        if (hasAppId()) {
            sb.append(", ");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
        }
        if (hasType()) {
            sb.append(", ");
            sb.append("type:");
            if (this.type == null) {
                sb.append("null");
            } else {
                sb.append(this.type);
            }
        }
        sb.append(", ");
        sb.append("requireAck:");
        sb.append(this.requireAck);
        if (hasPayload()) {
            sb.append(", ");
            sb.append("payload:");
            if (this.payload == null) {
                sb.append("null");
            } else {
                sb.append(this.payload);
            }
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
        if (hasPackageName()) {
            sb.append(", ");
            sb.append("packageName:");
            if (this.packageName == null) {
                sb.append("null");
            } else {
                sb.append(this.packageName);
            }
        }
        if (hasCategory()) {
            sb.append(", ");
            sb.append("category:");
            if (this.category == null) {
                sb.append("null");
            } else {
                sb.append(this.category);
            }
        }
        if (hasRegId()) {
            sb.append(", ");
            sb.append("regId:");
            if (this.regId == null) {
                sb.append("null");
            } else {
                sb.append(this.regId);
            }
        }
        if (hasAliasName()) {
            sb.append(", ");
            sb.append("aliasName:");
            if (this.aliasName == null) {
                sb.append("null");
            } else {
                sb.append(this.aliasName);
            }
        }
        if (hasBinaryExtra()) {
            sb.append(", ");
            sb.append("binaryExtra:");
            if (this.binaryExtra == null) {
                sb.append("null");
            } else {
                // binaryExtra is rendered through ValueUtil.appendHex instead of
                // ByteBuffer.toString.
                ValueUtil.appendHex(this.binaryExtra, sb);
            }
        }
        // The flag-tracked fields appear only when their bits are set, while requireAck above is
        // printed whatever bit 0 says.
        if (isCreatedTsIsSet()) {
            sb.append(", ");
            sb.append("createdTs:");
            sb.append(this.createdTs);
        }
        if (isAlreadyLogClickIsSet()) {
            sb.append(", ");
            sb.append("alreadyLogClickInXmq:");
            sb.append(this.alreadyLogClickInXmq);
        }
        sb.append(")");
        return sb.toString();
    }
}
