/*
 * Holds one unregistration request as a set of nullable members and turns it into, and back from,
 * a Thrift-style field stream through StructProtocol. read walks the incoming fields by numeric id
 * and fills the matching member; it skips any field whose id or wire type it does not expect, then
 * calls validate. write calls validate first, then emits each present field in ascending id order
 * and ends with a stop marker. String and struct members count as present when non-null, while
 * needAck and createdTs keep their presence in a two-bit BitSet that read, write, equalsStruct,
 * compareFields and toString all consult. validate requires id and appId, so both must be set
 * before write can run.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.BitSet;

/**
 * Instances are mutable and have no synchronization. The setters return this so calls can be
 * chained, for example new UnRegistrationAction().setId(a).setAppId(b) before write.
 */
public class UnRegistrationAction implements ThriftSerializable, Serializable, Cloneable {
   
    /**
     * Passed to writeStructBegin at the start of every write; its name is the same one toString
     * prints as its prefix.
     */
    private static final StructDescriptor STRUCT_DESC
            = new StructDescriptor("XmPushActionUnRegistration");
    /**
     * Each descriptor pairs a wire type code with the field id that read switches on. Type 11 is
     * the code read accepts before calling readString, and id 1 is the debug case.
     */
    private static final FieldDescriptor DEBUG_FIELD_DESC
            = new FieldDescriptor("", (byte) 11, (short) 1);
    /**
     * Type 12 is the code read requires before it builds a nested Target2 and hands the stream to
     * that object's read; this is field id 2.
     */
    private static final FieldDescriptor TARGET_FIELD_DESC
            = new FieldDescriptor("", (byte) 12, (short) 2);
    /**
     * Field 3 carries id, one of the two members validate requires, so every completed write
     * includes it.
     */
    private static final FieldDescriptor ID_FIELD_DESC
            = new FieldDescriptor("", (byte) 11, (short) 3);
    /**
     * Field 4 carries appId, the other member validate requires.
     */
    private static final FieldDescriptor APP_ID_FIELD_DESC
            = new FieldDescriptor("", (byte) 11, (short) 4);
    /**
     * Ids 5 through 10 are optional strings, each written with writeString only when the member is
     * non-null.
     */
    private static final FieldDescriptor REG_ID_FIELD_DESC
            = new FieldDescriptor("", (byte) 11, (short) 5);
    private static final FieldDescriptor APP_VERSION_FIELD_DESC
            = new FieldDescriptor("", (byte) 11, (short) 6);
    private static final FieldDescriptor PACKAGE_NAME_FIELD_DESC
            = new FieldDescriptor("", (byte) 11, (short) 7);
    private static final FieldDescriptor TOKEN_FIELD_DESC
            = new FieldDescriptor("", (byte) 11, (short) 8);
    private static final FieldDescriptor DEVICE_ID_FIELD_DESC
            = new FieldDescriptor("", (byte) 11, (short) 9);
    private static final FieldDescriptor ALIAS_NAME_FIELD_DESC
            = new FieldDescriptor("", (byte) 11, (short) 10);
    /**
     * Type 2 is the code read accepts before readBool; this is field 11.
     */
    private static final FieldDescriptor NEED_ACK_FIELD_DESC
            = new FieldDescriptor("", (byte) 2, (short) 11);
    /**
     * Type 10 is the code read accepts before readI64; this is field 12.
     */
    private static final FieldDescriptor CREATED_TS_FIELD_DESC
            = new FieldDescriptor("", (byte) 10, (short) 12); 
    public String debug; 
    /**
     * Nested struct. equalsStruct compares it with its fieldsEqual, and compareFields orders it
     * through ValueUtil.compareComparables.
     */
    public Target2 target; 
    /**
     * Required: read fails after consuming the stream, and write fails before emitting anything,
     * while this is null.
     */
    public String id; 
    public String appId; 
    public String regId; 
    public String appVersion; 
    /**
     * Declared before packageName, but on the wire token is id 8 and packageName is id 7. write
     * follows id order, not declaration order.
     */
    public String token; 
    public String packageName; 
    public String deviceId; 
    public String aliasName; 
    /**
     * Defaults to true, but presence bit 0 starts clear, so a fresh instance leaves field 11 out
     * of write and toString. It stays out until read or setNeedAckIsSet(true) sets the bit;
     * assigning this member directly never touches the bit.
     */
    public boolean needAck = true; 
    /**
     * Written, compared and printed only while presence bit 1 is set; a plain assignment leaves
     * that bit unchanged.
     */
    public long createdTs; 

    // bit 0: needAck is set, bit 1: createdTs is set
    private BitSet __isset_bit_vector = new BitSet(2);

    /**
     * String and struct members use non-null as their presence flag and have no separate bit, so
     * setting one to null unsets it.
     */
    public boolean hasDebug() {
        return this.debug != null;
    }

    public boolean hasTarget() {
        return this.target != null;
    }

    public boolean hasId() {
        return this.id != null;
    }

    public boolean hasAppId() {
        return this.appId != null;
    }

    /**
     * Setters only assign and return this for chaining; passing null clears the field's presence.
     */
    public UnRegistrationAction setAppId(String appId) {
        this.appId = appId;

        return this;
    }

    public boolean hasRegId() {
        return this.regId != null;
    }

    public UnRegistrationAction setRegId(String regId) {
        this.regId = regId;

        return this;
    }

    public boolean hasAppVersion() {
        return this.appVersion != null;
    }

    public boolean hasPackageName() {
        return this.packageName != null;
    }

    public UnRegistrationAction setPackageName(String packageName) {
        this.packageName = packageName;

        return this;
    }

    public boolean hasToken() {
        return this.token != null;
    }

    public UnRegistrationAction setToken(String token) {
        this.token = token;

        return this;
    }

    public boolean hasDeviceId() {
        return this.deviceId != null;
    }

    public boolean hasAliasName() {
        return this.aliasName != null;
    }

    /**
     * Returns presence bit 0, not the stored boolean; code that needs the value itself reads the
     * needAck member.
     */
    public boolean isNeedAck() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * read calls this with true right after readBool, which is what makes a decoded needAck
     * visible to write, equalsStruct and toString.
     */
    public void setNeedAckIsSet(boolean __value) {
        this.__isset_bit_vector.set(0, __value);
    }

    public UnRegistrationAction setId(String id) {
        this.id = id;

        return this;
    }

    /**
     * Returns presence bit 1, which read sets after readI64 and which gates createdTs everywhere
     * else.
     */
    public boolean isCreatedTsSet() {
        return this.__isset_bit_vector.get(1);
    }

    public void setCreatedTsIsSet(boolean __value) {
        this.__isset_bit_vector.set(1, __value);
    }

    /**
     * Consumes fields in whatever order the stream supplies them until a stop marker arrives.
     * Members absent from the stream keep the values they held before read, including needAck's
     * default and any presence bits already set, so a reused instance can carry earlier values
     * into the result.
     */
    @Override
    public void read(StructProtocol iprot) throws iz {
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor __field = iprot.readFieldBegin();
            // Type 0 marks the end of the struct; this break is the loop's only exit other than an
            // exception.
            if (__field.type == 0) {
                break;
            }
            // Every case checks the wire type as well as the id, so a field with a known id but a
            // different type is skipped instead of being read with the wrong call.
            switch (__field.fieldId) {
                case 1:
                    if (__field.type == 11) {
                        this.debug = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2:
                    if (__field.type == 12) {
                        // A fresh Target2 replaces any earlier one before its own read consumes
                        // the nested fields.
                        this.target = new Target2();
                        this.target.read(iprot);
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 3:
                    if (__field.type == 11) {
                        this.id = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 4:
                    if (__field.type == 11) {
                        this.appId = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 5:
                    if (__field.type == 11) {
                        this.regId = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 6:
                    if (__field.type == 11) {
                        this.appVersion = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 7:
                    if (__field.type == 11) {
                        this.packageName = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 8:
                    if (__field.type == 11) {
                        this.token = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 9:
                    if (__field.type == 11) {
                        this.deviceId = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 10:
                    if (__field.type == 11) {
                        this.aliasName = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 11:
                    if (__field.type == 2) {
                        this.needAck = iprot.readBool();
                        // Storing the value is not enough by itself. Setting the presence bit is
                        // what lets write send the field back out and lets equalsStruct and
                        // toString include it.
                        setNeedAckIsSet(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 12:
                    if (__field.type == 10) {
                        this.createdTs = iprot.readI64();
                        setCreatedTsIsSet(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                // Unknown ids are skipped according to their wire type, so a stream that carries
                // extra fields is still read to its end.
                default:
                    ProtocolUtil.skip(iprot, __field.type);
                    break;
            }
            // Runs once per field after its case finishes, pairing with the readFieldBegin at the
            // top of the loop.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // Runs only after the whole struct has been consumed, so a stream missing field 3 or 4 is
        // fully read before validate throws.
        validate();
    }

    @Override
    public void write(StructProtocol oprot) throws iz {
        // Validating before writeStructBegin means nothing reaches the protocol when id or appId
        // is null.
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // Fields go out in ascending id order from 1 to 12, and each optional string or struct is
        // emitted only when non-null.
        if (this.debug != null
            && hasDebug()) {
            oprot.writeFieldBegin(DEBUG_FIELD_DESC);
            oprot.writeString(this.debug);
            oprot.writeFieldEnd();
        }

        if (this.target != null
            && hasTarget()) {
            oprot.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.write(oprot);
            oprot.writeFieldEnd();
        }

        // Only a null check guards id and appId here, and validate has already ruled null out for
        // both, so these two are always written.
        if (this.id != null) {
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }

        if (this.appId != null) {
            oprot.writeFieldBegin(APP_ID_FIELD_DESC);
            oprot.writeString(this.appId);
            oprot.writeFieldEnd();
        }

        if (this.regId != null
            && hasRegId()) {
            oprot.writeFieldBegin(REG_ID_FIELD_DESC);
            oprot.writeString(this.regId);
            oprot.writeFieldEnd();
        }

        if (this.appVersion != null
            && hasAppVersion()) {
            oprot.writeFieldBegin(APP_VERSION_FIELD_DESC);
            oprot.writeString(this.appVersion);
            oprot.writeFieldEnd();
        }

        if (this.packageName != null
            && hasPackageName()) {
            oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            oprot.writeString(this.packageName);
            oprot.writeFieldEnd();
        }

        if (this.token != null
            && hasToken()) {
            oprot.writeFieldBegin(TOKEN_FIELD_DESC);
            oprot.writeString(this.token);
            oprot.writeFieldEnd();
        }

        if (this.deviceId != null
            && hasDeviceId()) {
            oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
            oprot.writeString(this.deviceId);
            oprot.writeFieldEnd();
        }

        if (this.aliasName != null
            && hasAliasName()) {
            oprot.writeFieldBegin(ALIAS_NAME_FIELD_DESC);
            oprot.writeString(this.aliasName);
            oprot.writeFieldEnd();
        }

        // Gated on presence bit 0 rather than the value. The default true is therefore never sent
        // by itself, while a read that decoded false sets the bit and sends false back out.
        if (isNeedAck()) {
            oprot.writeFieldBegin(NEED_ACK_FIELD_DESC);
            oprot.writeBool(this.needAck);
            oprot.writeFieldEnd();
        }

        if (isCreatedTsSet()) {
            oprot.writeFieldBegin(CREATED_TS_FIELD_DESC);
            oprot.writeI64(this.createdTs);
            oprot.writeFieldEnd();
        }
        // The stop marker is what read's type 0 check looks for to leave its loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

            /**
             * Checks only the two required members. The message embeds toString, which always
             * prints id and appId, so a missing one shows as null; with nothing else set the tail
             * reads (id:null, appId:x).
             */
            public void validate() throws jg {
        if (this.id == null) {
            throw new jg("Required field 'id' was not present! Struct: " + toString());
        }
        if (this.appId == null) {
            throw new jg("Required field 'appId' was not present! Struct: " + toString());
        }
    }

    /**
     * Orders two structs field by field in id order. For each field, an absent value sorts before
     * a present one; present values are then compared, and the first non-zero result is returned.
     * Example: if only this has debug set, Boolean.valueOf(true).compareTo(false) is 1, so 1 is
     * returned before any later field is looked at. When the runtime classes differ, their names
     * decide the order instead.
     */
    public int compareFields(UnRegistrationAction typedOther) {
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }

        int lastComparison = 0;
        lastComparison = Boolean.valueOf(hasDebug()).compareTo(typedOther.hasDebug());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasDebug()) {
            lastComparison = ValueUtil.compareStrings(this.debug, typedOther.debug);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasTarget()).compareTo(typedOther.hasTarget());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasTarget()) {
            // Delegates to ValueUtil with both Target2 objects; both are known non-null here
            // because the presence check above matched.
            lastComparison = ValueUtil.compareComparables(this.target, typedOther.target);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasId()).compareTo(typedOther.hasId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasId()) {
            lastComparison = ValueUtil.compareStrings(this.id, typedOther.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasAppId()).compareTo(typedOther.hasAppId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasAppId()) {
            lastComparison = ValueUtil.compareStrings(this.appId, typedOther.appId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasRegId()).compareTo(typedOther.hasRegId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasRegId()) {
            lastComparison = ValueUtil.compareStrings(this.regId, typedOther.regId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasAppVersion()).compareTo(typedOther.hasAppVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasAppVersion()) {
            lastComparison = ValueUtil.compareStrings(this.appVersion, typedOther.appVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasPackageName()).compareTo(typedOther.hasPackageName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasPackageName()) {
            lastComparison = ValueUtil.compareStrings(this.packageName, typedOther.packageName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasToken()).compareTo(typedOther.hasToken());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasToken()) {
            lastComparison = ValueUtil.compareStrings(this.token, typedOther.token);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasDeviceId()).compareTo(typedOther.hasDeviceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasDeviceId()) {
            lastComparison = ValueUtil.compareStrings(this.deviceId, typedOther.deviceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasAliasName()).compareTo(typedOther.hasAliasName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasAliasName()) {
            lastComparison = ValueUtil.compareStrings(this.aliasName, typedOther.aliasName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // Presence bits are compared first, and the stored booleans only when both bits are set.
        // Two instances with both bits clear therefore compare equal even if their needAck members
        // differ.
        lastComparison = Boolean.valueOf(isNeedAck()).compareTo(typedOther.isNeedAck());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isNeedAck()) {
            lastComparison = ValueUtil.compareBooleans(this.needAck, typedOther.needAck);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isCreatedTsSet()).compareTo(typedOther.isCreatedTsSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isCreatedTsSet()) {
            lastComparison = ValueUtil.compareLongs(this.createdTs, typedOther.createdTs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // Reached only when every field has the same presence, and the same value where present,
        // on both sides.
        return 0;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }

        if (otherObject instanceof UnRegistrationAction) {
            return equalsStruct((UnRegistrationAction) otherObject);
        }
        return false;
    }

    /**
     * Uses the same presence-then-value rule as compareFields. A field present on one side only
     * makes the structs unequal, and a field absent on both sides is ignored. Strings compare with
     * equals, target with its fieldsEqual, and the primitives with !=.
     */
    public boolean equalsStruct(UnRegistrationAction otherStruct) {
        if (otherStruct == null) {
            return false;
        }

        boolean this_present_debug = hasDebug();
        boolean other_present_debug = otherStruct.hasDebug();
        if (this_present_debug || other_present_debug) {
            if (!(this_present_debug && other_present_debug)) {
                return false;
            }
            if (!this.debug.equals(otherStruct.debug)) {
                return false;
            }
        }

        boolean this_present_target = hasTarget();
        boolean other_present_target = otherStruct.hasTarget();
        if (this_present_target || other_present_target) {
            if (!(this_present_target && other_present_target)) {
                return false;
            }
            if (!this.target.fieldsEqual(otherStruct.target)) {
                return false;
            }
        }

        boolean this_present_id = hasId();
        boolean other_present_id = otherStruct.hasId();
        if (this_present_id || other_present_id) {
            if (!(this_present_id && other_present_id)) {
                return false;
            }
            if (!this.id.equals(otherStruct.id)) {
                return false;
            }
        }

        boolean this_present_appId = hasAppId();
        boolean other_present_appId = otherStruct.hasAppId();
        if (this_present_appId || other_present_appId) {
            if (!(this_present_appId && other_present_appId)) {
                return false;
            }
            if (!this.appId.equals(otherStruct.appId)) {
                return false;
            }
        }

        boolean this_present_regId = hasRegId();
        boolean other_present_regId = otherStruct.hasRegId();
        if (this_present_regId || other_present_regId) {
            if (!(this_present_regId && other_present_regId)) {
                return false;
            }
            if (!this.regId.equals(otherStruct.regId)) {
                return false;
            }
        }

        boolean this_present_appVersion = hasAppVersion();
        boolean other_present_appVersion = otherStruct.hasAppVersion();
        if (this_present_appVersion || other_present_appVersion) {
            if (!(this_present_appVersion && other_present_appVersion)) {
                return false;
            }
            if (!this.appVersion.equals(otherStruct.appVersion)) {
                return false;
            }
        }

        boolean this_present_packageName = hasPackageName();
        boolean other_present_packageName = otherStruct.hasPackageName();
        if (this_present_packageName || other_present_packageName) {
            if (!(this_present_packageName && other_present_packageName)) {
                return false;
            }
            if (!this.packageName.equals(otherStruct.packageName)) {
                return false;
            }
        }

        boolean this_present_token = hasToken();
        boolean other_present_token = otherStruct.hasToken();
        if (this_present_token || other_present_token) {
            if (!(this_present_token && other_present_token)) {
                return false;
            }
            if (!this.token.equals(otherStruct.token)) {
                return false;
            }
        }

        boolean this_present_deviceId = hasDeviceId();
        boolean other_present_deviceId = otherStruct.hasDeviceId();
        if (this_present_deviceId || other_present_deviceId) {
            if (!(this_present_deviceId && other_present_deviceId)) {
                return false;
            }
            if (!this.deviceId.equals(otherStruct.deviceId)) {
                return false;
            }
        }

        boolean this_present_aliasName = hasAliasName();
        boolean other_present_aliasName = otherStruct.hasAliasName();
        if (this_present_aliasName || other_present_aliasName) {
            if (!(this_present_aliasName && other_present_aliasName)) {
                return false;
            }
            if (!this.aliasName.equals(otherStruct.aliasName)) {
                return false;
            }
        }

        // As in compareFields, the needAck values matter only when both presence bits are set.
        boolean this_present_needAck = isNeedAck();
        boolean other_present_needAck = otherStruct.isNeedAck();
        if (this_present_needAck || other_present_needAck) {
            if (!(this_present_needAck && other_present_needAck)) {
                return false;
            }
            if (this.needAck != otherStruct.needAck) {
                return false;
            }
        }

        boolean this_present_createdTs = isCreatedTsSet();
        boolean other_present_createdTs = otherStruct.isCreatedTsSet();
        if (this_present_createdTs || other_present_createdTs) {
            if (!(this_present_createdTs && other_present_createdTs)) {
                return false;
            }
            if (this.createdTs != otherStruct.createdTs) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
       // Every instance hashes to 0, which keeps hashCode consistent with equalsStruct whatever
       // fields are set.
       return 0;
    }

    @Override
    public int compareTo(Object otherObject) {
        // Casts without checking, so an argument of another type raises ClassCastException. A null
        // argument raises NullPointerException at the getClass call inside compareFields.
        return compareFields((UnRegistrationAction) otherObject);
    }

    @Override
    public String toString() {
        // Lists only the fields that are present, separated by ", ", with first tracking whether a
        // separator is still needed. id and appId are printed unconditionally, as null when unset.
        StringBuilder sb = new StringBuilder("XmPushActionUnRegistration(");
        boolean first = true;

        boolean isSetDebug = hasDebug();
        if (isSetDebug) {
            sb.append("debug:");
            if (this.debug == null) {
                sb.append("null");
            }
            else {
                sb.append(this.debug);
            }
            first = false;
        }

        boolean isSetTarget = hasTarget();
        if (isSetTarget) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("target:");
            if (this.target == null) {
                sb.append("null");
            }
            else {
                sb.append(this.target);
            }
            first = false;
        }

        // id is printed whether or not it is set, so it opens the list whenever neither debug nor
        // target was present.
        if (!first) {
            sb.append(", ");
        }
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        }
        else {
            sb.append(this.id);
        }
        first = false;

        // first is always false after id, so this separator is always added.
        if (!first) {
            sb.append(", ");
        }
        sb.append("appId:");
        if (this.appId == null) {
            sb.append("null");
        }
        else {
            sb.append(this.appId);
        }
        first = false;

        boolean isSetRegId = hasRegId();
        if (isSetRegId) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("regId:");
            if (this.regId == null) {
                sb.append("null");
            }
            else {
                sb.append(this.regId);
            }
            first = false;
        }

        boolean isSetAppVersion = hasAppVersion();
        if (isSetAppVersion) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("appVersion:");
            if (this.appVersion == null) {
                sb.append("null");
            }
            else {
                sb.append(this.appVersion);
            }
            first = false;
        }

        boolean isSetPackageName = hasPackageName();
        if (isSetPackageName) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("packageName:");
            if (this.packageName == null) {
                sb.append("null");
            }
            else {
                sb.append(this.packageName);
            }
            first = false;
        }

        boolean isSetToken = hasToken();
        if (isSetToken) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("token:");
            if (this.token == null) {
                sb.append("null");
            }
            else {
                sb.append(this.token);
            }
            first = false;
        }

        boolean isSetDeviceId = hasDeviceId();
        if (isSetDeviceId) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("deviceId:");
            if (this.deviceId == null) {
                sb.append("null");
            }
            else {
                sb.append(this.deviceId);
            }
            first = false;
        }

        boolean isSetAliasName = hasAliasName();
        if (isSetAliasName) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("aliasName:");
            if (this.aliasName == null) {
                sb.append("null");
            }
            else {
                sb.append(this.aliasName);
            }
            first = false;
        }

        // needAck and createdTs appear only when their presence bits are set, matching what write
        // would send.
        boolean isSetNeedAck = isNeedAck();
        if (isSetNeedAck) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("needAck:");
            // Prints the stored boolean; the entry itself was gated on the presence bit above.
            sb.append(this.needAck);
            first = false;
        }

        boolean isSetCreatedTs = isCreatedTsSet();
        if (isSetCreatedTs) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("createdTs:");
            sb.append(this.createdTs);
            first = false;
        }

        // The closing parenthesis is added even when no optional field was printed, giving at
        // least the prefix followed by id and appId.
        sb.append(")");
        return sb.toString();
    }
}
