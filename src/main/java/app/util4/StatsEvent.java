/*
 * Holds one statistics record of ten numbered fields and moves it to and from a field-by-field
 * protocol stream. write() first calls validate(), then emits chid, type and value unconditionally
 * and each of the other seven only when present, ending with a stop marker. read() consumes fields
 * by id until that marker and then insists that chid, type, value and connpt arrived. The six
 * primitive fields record presence in a bit set that their setters raise, while the four strings
 * count as present when non-null. compareFields, isEqualTo and toString all consult these presence
 * rules.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.BitSet;

/**
 * Instances are ordered by compareFields and judged equal by isEqualTo, and all share one hash
 * code, so equal instances always hash alike.
 */
public class StatsEvent implements ThriftSerializable, Serializable, Cloneable {
    /**
     * Passed to writeStructBegin; read() never checks a struct name, since it ignores what
     * readStructBegin returns.
     */
    private static final StructDesc STRUCT_DESC = new StructDesc("StatsEvent");
    /**
     * Each descriptor carries the type code and field id written before a value. The codes match
     * what read() demands for the same id: id 1 with code 3 before readByte, ids 2, 3, 6, 9 and 10
     * with code 8 before readI32, and ids 4, 5, 7 and 8 with code 11 before readString.
     */
    private static final FieldInfo CHID_FIELD_DESC = new FieldInfo("", (byte) 3, (short) 1);
    private static final FieldInfo TYPE_FIELD_DESC = new FieldInfo("", (byte) 8, (short) 2);
    private static final FieldInfo VALUE_FIELD_DESC = new FieldInfo("", (byte) 8, (short) 3);
    private static final FieldInfo CONNPT_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 4);
    private static final FieldInfo HOST_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 5);
    private static final FieldInfo SUBVALUE_FIELD_DESC = new FieldInfo("", (byte) 8, (short) 6);
    private static final FieldInfo ANNOTATION_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 7);
    private static final FieldInfo USER_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 8);
    private static final FieldInfo TIME_FIELD_DESC = new FieldInfo("", (byte) 8, (short) 9);
    private static final FieldInfo CLIENT_IP_FIELD_DESC = new FieldInfo("", (byte) 8, (short) 10);
    /**
     * The fields are public, but assigning a primitive one directly leaves its bit in isSet
     * unchanged. write() then skips subvalue, time and clientIp, and compareFields treats them as
     * absent; the setters raise the bit.
     */
    public byte chid;
    public int type;
    public int value;
    /**
     * connpt is the only string that validate() requires; for all four strings a null value means
     * the field is absent.
     */
    public String connpt;
    public String host;
    public int subvalue;
    public String annotation;
    public String user;
    public int time;
    public int clientIp;
    // Presence flags for the primitive fields: chid, type, value, subvalue, time, clientIp.
    private BitSet isSet = new BitSet(6);

    /**
     * Bit 0 of isSet; bits 1 to 5 belong to type, value, subvalue, time and clientIp, in that
     * order.
     */
    public boolean isChidSet() {
        return isSet.get(0);
    }

    /**
     * Orders records field by field in field id order, stopping at the first difference. For each
     * field, presence is compared first: Boolean false sorts before true, so a record lacking the
     * field comes first. Values are compared only when both records have the field. Example: both
     * have chid 4, a has type 2 and b has no type. The chid values tie, then type presence gives
     * true against false, so the result is 1 and a sorts after b.
     */
    public int compareFields(StatsEvent other) {
        // Records of different runtime classes are ordered by class name alone, without looking at
        // any field.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isChidSet()).compareTo(Boolean.valueOf(other.isChidSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Presence already matched, so testing this side is enough to know both sides hold a
        // value.
        if (isChidSet()) {
            lastComparison = ValueUtil.compareBytes(chid, other.chid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isTypeSet()).compareTo(Boolean.valueOf(other.isTypeSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isTypeSet()) {
            lastComparison = ValueUtil.compareInts(type, other.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isValueSet()).compareTo(Boolean.valueOf(other.isValueSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isValueSet()) {
            lastComparison = ValueUtil.compareInts(value, other.value);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isConnptSet()).compareTo(Boolean.valueOf(other.isConnptSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isConnptSet()) {
            // Both strings are non-null here, which compareStrings needs because it calls
            // compareTo on them.
            lastComparison = ValueUtil.compareStrings(connpt, other.connpt);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isHostSet()).compareTo(Boolean.valueOf(other.isHostSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isHostSet()) {
            lastComparison = ValueUtil.compareStrings(host, other.host);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSubvalueSet()).compareTo(Boolean.valueOf(other.isSubvalueSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSubvalueSet()) {
            lastComparison = ValueUtil.compareInts(subvalue, other.subvalue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isAnnotationSet()).compareTo(Boolean.valueOf(other.isAnnotationSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isAnnotationSet()) {
            lastComparison = ValueUtil.compareStrings(annotation, other.annotation);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isUserSet()).compareTo(Boolean.valueOf(other.isUserSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isUserSet()) {
            lastComparison = ValueUtil.compareStrings(user, other.user);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isTimeSet()).compareTo(Boolean.valueOf(other.isTimeSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isTimeSet()) {
            lastComparison = ValueUtil.compareInts(time, other.time);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isClientIpSet()).compareTo(Boolean.valueOf(other.isClientIpSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isClientIpSet()) {
            lastComparison = ValueUtil.compareInts(clientIp, other.clientIp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Primitive setters store the value, raise its presence bit and return this, so calls chain as
     * in new StatsEvent().setChid(c).setType(t).setValue(v).
     */
    public StatsEvent setChid(byte chid) {
        this.chid = chid;
        setChidIsSet(true);
        return this;
    }

    public StatsEvent setType(int type) {
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    /**
     * String setters only assign: presence is derived from non-null, so passing null marks the
     * field absent again.
     */
    public StatsEvent setConnpt(String connpt) {
        this.connpt = connpt;
        return this;
    }

    /**
     * Only connpt is checked, because chid, type and value are primitives whose presence read()
     * checks through their bits. write() calls this first, so a record without connpt writes
     * nothing at all.
     */
    public void validate() throws jg {
        if (connpt == null) {
            throw new jg("Required field 'connpt' was not present! Struct: " + toString());
        }
    }

    /**
     * Passing false clears the bit, so the field counts as absent even though its old value stays
     * in the field.
     */
    public void setChidIsSet(boolean set) {
        isSet.set(0, set);
    }

    /**
     * chid, type and value are compared by value alone, ignoring their presence bits, so two fresh
     * records with all zeros are equal. Every later field must be present on both sides or on
     * neither, and then hold equal values.
     */
    public boolean isEqualTo(StatsEvent that) {
        if (that == null) {
            return false;
        }
        if (chid != that.chid) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        if (value != that.value) {
            return false;
        }
        boolean thisPresent_connpt = isConnptSet();
        boolean thatPresent_connpt = that.isConnptSet();
        // If only one side has the field the records differ; if neither has it, the field is
        // ignored.
        if (thisPresent_connpt || thatPresent_connpt) {
            if (!(thisPresent_connpt && thatPresent_connpt))
                return false;
            // Both sides are non-null at this point, so equals is never called on null.
            if (!connpt.equals(that.connpt))
                return false;
        }
        boolean thisPresent_host = isHostSet();
        boolean thatPresent_host = that.isHostSet();
        if (thisPresent_host || thatPresent_host) {
            if (!(thisPresent_host && thatPresent_host))
                return false;
            if (!host.equals(that.host))
                return false;
        }
        boolean thisPresent_subvalue = isSubvalueSet();
        boolean thatPresent_subvalue = that.isSubvalueSet();
        if (thisPresent_subvalue || thatPresent_subvalue) {
            if (!(thisPresent_subvalue && thatPresent_subvalue))
                return false;
            if (subvalue != that.subvalue)
                return false;
        }
        boolean thisPresent_annotation = isAnnotationSet();
        boolean thatPresent_annotation = that.isAnnotationSet();
        if (thisPresent_annotation || thatPresent_annotation) {
            if (!(thisPresent_annotation && thatPresent_annotation))
                return false;
            if (!annotation.equals(that.annotation))
                return false;
        }
        boolean thisPresent_user = isUserSet();
        boolean thatPresent_user = that.isUserSet();
        if (thisPresent_user || thatPresent_user) {
            if (!(thisPresent_user && thatPresent_user))
                return false;
            if (!user.equals(that.user))
                return false;
        }
        boolean thisPresent_time = isTimeSet();
        boolean thatPresent_time = that.isTimeSet();
        if (thisPresent_time || thatPresent_time) {
            if (!(thisPresent_time && thatPresent_time))
                return false;
            if (time != that.time)
                return false;
        }
        boolean thisPresent_clientIp = isClientIpSet();
        boolean thatPresent_clientIp = that.isClientIpSet();
        if (thisPresent_clientIp || thatPresent_clientIp) {
            if (!(thisPresent_clientIp && thatPresent_clientIp))
                return false;
            if (clientIp != that.clientIp)
                return false;
        }
        return true;
    }

    public StatsEvent setValue(int value) {
        this.value = value;
        setValueIsSet(true);
        return this;
    }

    public void setTypeIsSet(boolean set) {
        isSet.set(1, set);
    }

    public StatsEvent setHost(String host) {
        this.host = host;
        return this;
    }

    public boolean isTypeSet() {
        return isSet.get(1);
    }

    public StatsEvent setSubvalue(int subvalue) {
        this.subvalue = subvalue;
        setSubvalueIsSet(true);
        return this;
    }

    public void setValueIsSet(boolean set) {
        isSet.set(2, set);
    }

    public StatsEvent setAnnotation(String annotation) {
        this.annotation = annotation;
        return this;
    }

    public boolean isValueSet() {
        return isSet.get(2);
    }

    /**
     * Emits struct begin, then each field wrapped in writeFieldBegin and writeFieldEnd in
     * ascending id order, then the stop marker and struct end that read() needs to leave its loop.
     */
    @Override
    public void write(StructProtocol out) throws iz {
        validate();
        out.writeStructBegin(STRUCT_DESC);
        // chid, type and value are written whatever their presence bits say, so a never-set field
        // goes out as 0, and read() will then mark it set.
        out.writeFieldBegin(CHID_FIELD_DESC);
        out.writeByte(chid);
        out.writeFieldEnd();
        out.writeFieldBegin(TYPE_FIELD_DESC);
        out.writeI32(type);
        out.writeFieldEnd();
        out.writeFieldBegin(VALUE_FIELD_DESC);
        out.writeI32(value);
        out.writeFieldEnd();
        if (connpt != null) {
            out.writeFieldBegin(CONNPT_FIELD_DESC);
            out.writeString(connpt);
            out.writeFieldEnd();
        }
        // For strings the null test and the presence test are the same check, since isHostSet is
        // just host != null.
        if (host != null && isHostSet()) {
            out.writeFieldBegin(HOST_FIELD_DESC);
            out.writeString(host);
            out.writeFieldEnd();
        }
        // For optional primitives only the bit decides whether the value is written.
        if (isSubvalueSet()) {
            out.writeFieldBegin(SUBVALUE_FIELD_DESC);
            out.writeI32(subvalue);
            out.writeFieldEnd();
        }
        if (annotation != null && isAnnotationSet()) {
            out.writeFieldBegin(ANNOTATION_FIELD_DESC);
            out.writeString(annotation);
            out.writeFieldEnd();
        }
        if (user != null && isUserSet()) {
            out.writeFieldBegin(USER_FIELD_DESC);
            out.writeString(user);
            out.writeFieldEnd();
        }
        if (isTimeSet()) {
            out.writeFieldBegin(TIME_FIELD_DESC);
            out.writeI32(time);
            out.writeFieldEnd();
        }
        if (isClientIpSet()) {
            out.writeFieldBegin(CLIENT_IP_FIELD_DESC);
            out.writeI32(clientIp);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    public StatsEvent setTime(int time) {
        this.time = time;
        setTimeIsSet(true);
        return this;
    }

    public StatsEvent setUser(String user) {
        this.user = user;
        return this;
    }

    public void setSubvalueIsSet(boolean set) {
        isSet.set(3, set);
    }

    public void setTimeIsSet(boolean set) {
        isSet.set(4, set);
    }

    /**
     * Strings have no bit in isSet; presence is simply non-null.
     */
    public boolean isConnptSet() {
        return connpt != null;
    }

    public boolean isHostSet() {
        return host != null;
    }

    public boolean isSubvalueSet() {
        return isSet.get(3);
    }

    public void setClientIpIsSet(boolean set) {
        isSet.set(5, set);
    }

    public boolean isAnnotationSet() {
        return annotation != null;
    }

    public boolean isUserSet() {
        return user != null;
    }

    /**
     * Reads field headers until one has type 0, dispatching on field id. Fields may arrive in any
     * order, and a repeated id overwrites the earlier value. An unknown id or an unexpected type
     * is passed to ProtocolUtil.skip instead of being stored.
     */
    @Override
    public void read(StructProtocol in) throws iz {
        in.readStructBegin();
        while (true) {
            FieldInfo field = in.readFieldBegin();
            // A field type of 0 marks the end of the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.fieldId) {
                case 1:
                    // A matching type reads the value and raises its bit. Otherwise the field
                    // keeps whatever it held before and its presence bit is left alone.
                    if (field.type == 3) {
                        this.chid = in.readByte();
                        setChidIsSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(in, field.type);
                        break;
                    }
                case 2:
                    if (field.type == 8) {
                        this.type = in.readI32();
                        setTypeIsSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(in, field.type);
                        break;
                    }
                case 3:
                    if (field.type == 8) {
                        this.value = in.readI32();
                        setValueIsSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(in, field.type);
                        break;
                    }
                case 4:
                    if (field.type == 11) {
                        // String fields have no bit to set; assigning the value is all that marks
                        // them present.
                        this.connpt = in.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(in, field.type);
                        break;
                    }
                case 5:
                    if (field.type == 11) {
                        this.host = in.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(in, field.type);
                        break;
                    }
                case 6:
                    if (field.type == 8) {
                        this.subvalue = in.readI32();
                        setSubvalueIsSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(in, field.type);
                        break;
                    }
                case 7:
                    if (field.type == 11) {
                        this.annotation = in.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(in, field.type);
                        break;
                    }
                case 8:
                    if (field.type == 11) {
                        this.user = in.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(in, field.type);
                        break;
                    }
                case 9:
                    if (field.type == 8) {
                        this.time = in.readI32();
                        setTimeIsSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(in, field.type);
                        break;
                    }
                case 10:
                    if (field.type == 8) {
                        this.clientIp = in.readI32();
                        setClientIpIsSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(in, field.type);
                        break;
                    }
                default:
                    ProtocolUtil.skip(in, field.type);
                    break;
            }
            // Called after every field, stored or skipped, so each readFieldBegin is paired with a
            // readFieldEnd.
            in.readFieldEnd();
        }
        in.readStructEnd();
        // Required fields are checked only after the whole struct is consumed. read() never clears
        // earlier state, so read into a new instance if these checks must reflect this stream
        // alone.
        if (!isChidSet()) {
            throw new jg("Required field 'chid' was not found in serialized data! Struct: " + toString());
        }
        if (!isTypeSet()) {
            throw new jg("Required field 'type' was not found in serialized data! Struct: " + toString());
        }
        if (!isValueSet()) {
            throw new jg("Required field 'value' was not found in serialized data! Struct: " + toString());
        }
        // Last comes the check for connpt, the one required string.
        validate();
    }

    public boolean isTimeSet() {
        return isSet.get(4);
    }

    public boolean isClientIpSet() {
        return isSet.get(5);
    }

    /**
     * The argument must be a StatsEvent: anything else fails at the cast, and null fails when
     * compareFields calls getClass on it.
     */
    @Override
    public int compareTo(Object other) {
        return compareFields((StatsEvent) other);
    }

    /**
     * Null and non-StatsEvent arguments give false; otherwise the field rules of isEqualTo decide.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof StatsEvent) {
            return isEqualTo((StatsEvent) that);
        }
        return false;
    }

    /**
     * Every instance returns 0, which keeps hashing consistent with isEqualTo whatever fields
     * differ.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * chid, type, value and connpt are always printed, with a null connpt shown as null. The other
     * fields appear only when present, each after a comma. Example: chid 1, type 2, value 3,
     * connpt a and time 9 give StatsEvent(chid:1, type:2, value:3, connpt:a, time:9).
     */
    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder("StatsEvent(");
        ret.append("chid:");
        ret.append(this.chid);
        ret.append(", ");
        ret.append("type:");
        ret.append(this.type);
        ret.append(", ");
        ret.append("value:");
        ret.append(this.value);
        ret.append(", ");
        ret.append("connpt:");
        if (this.connpt == null) {
            ret.append("null");
        } else {
            ret.append(this.connpt);
        }
        if (isHostSet()) {
            ret.append(", ");
            ret.append("host:");
            if (this.host == null) {
                ret.append("null");
            } else {
                ret.append(this.host);
            }
        }
        if (isSubvalueSet()) {
            ret.append(", ");
            ret.append("subvalue:");
            ret.append(this.subvalue);
        }
        if (isAnnotationSet()) {
            ret.append(", ");
            ret.append("annotation:");
            if (this.annotation == null) {
                ret.append("null");
            } else {
                ret.append(this.annotation);
            }
        }
        if (isUserSet()) {
            ret.append(", ");
            ret.append("user:");
            if (this.user == null) {
                ret.append("null");
            } else {
                ret.append(this.user);
            }
        }
        if (isTimeSet()) {
            ret.append(", ");
            ret.append("time:");
            ret.append(this.time);
        }
        if (isClientIpSet()) {
            ret.append(", ");
            ret.append("clientIp:");
            ret.append(this.clientIp);
        }
        ret.append(")");
        return ret.toString();
    }
}
