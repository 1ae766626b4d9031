/*
 * Holds five string fields, a nested Target2 and three longs, and converts them to and from a
 * tagged struct named XmPushActionUnRegistrationResult through StructProtocol. The string and
 * Target2 fields count as present when non-null, while the three longs use bits of a BitSet;
 * presence tests, comparison, equality, write and toString all follow that split. write validates
 * id and appId before emitting anything. read accepts fields by id and type code, skips the rest,
 * then demands errorCode and re-validates. Ordering and equality both walk the fields in id order.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.BitSet;

public class UnRegistrationResult implements ThriftSerializable, Serializable, Cloneable {
    /**
     * Each descriptor pairs a type code with a field id: strings use code 11, longs 10 and target
     * 12. The ids run 1 to 10 with no 5, so an incoming field 5 reaches the default branch of read
     * and is skipped.
     */
    private static final FieldInfo appIdField = new FieldInfo("", (byte) 11, (short) 4);
    private static final FieldInfo costTimeField = new FieldInfo("", (byte) 10, (short) 10);
    private static final FieldInfo debugField = new FieldInfo("", (byte) 11, (short) 1);
    private static final FieldInfo errorCodeField = new FieldInfo("", (byte) 10, (short) 6);
    private static final FieldInfo idField = new FieldInfo("", (byte) 11, (short) 3);
    private static final FieldInfo packageNameField = new FieldInfo("", (byte) 11, (short) 8);
    private static final FieldInfo reasonField = new FieldInfo("", (byte) 11, (short) 7);
    private static final FieldInfo targetField = new FieldInfo("", (byte) 12, (short) 2);
    /**
     * This is the struct name handed to writeStructBegin; toString uses the same text as its
     * prefix.
     */
    private static final StructDesc structDesc = new StructDesc("XmPushActionUnRegistrationResult");
    private static final FieldInfo unRegisteredAtField = new FieldInfo("", (byte) 10, (short) 9);
    public String appId;
    public long costTime;
    public String debug;
    public long errorCode;
    public String id;
    public String packageName;
    public String reason;
    public Target2 target;
    public long unRegisteredAt;
    /**
     * Bit 0 marks errorCode, bit 1 unRegisteredAt and bit 2 costTime. Code that assigns these
     * public fields directly must also call the matching setter with true. Without that,
     * unRegisteredAt and costTime are not compared, matched, written or printed. For errorCode the
     * bit affects only ordering and the required check in read.
     */
    private BitSet optionalFieldBits = new BitSet(3);

    public void setUnRegisteredAtSet(boolean z) {
        this.optionalFieldBits.set(1, z);
    }

    /**
     * Walks the fields from debug to costTime in id order. For each one, an unset field sorts
     * before a set one, values are compared only when both are set, and the first nonzero result
     * wins. Example: if this has no debug and the other has debug, false versus true gives a
     * negative result and no later field is consulted. Different runtime classes are ordered by
     * class name.
     */
    public int compareItem(UnRegistrationResult unRegistrationResult) {
        int i = 0;
        if (getClass().equals(unRegistrationResult.getClass())) {
            int compareTo = Boolean.valueOf(isDebugSet()).compareTo(Boolean.valueOf(unRegistrationResult.isDebugSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isDebugSet()) {
                i = ValueUtil.compareStrings(this.debug, unRegistrationResult.debug);
                if (i != 0) {
                    return i;
                }
            }
            compareTo = Boolean.valueOf(isTargetSet()).compareTo(Boolean.valueOf(unRegistrationResult.isTargetSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isTargetSet()) {
                i = ValueUtil.compareComparables(this.target, unRegistrationResult.target);
                if (i != 0) {
                    return i;
                }
            }
            compareTo = Boolean.valueOf(isIdSet()).compareTo(Boolean.valueOf(unRegistrationResult.isIdSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isIdSet()) {
                i = ValueUtil.compareStrings(this.id, unRegistrationResult.id);
                if (i != 0) {
                    return i;
                }
            }
            compareTo = Boolean.valueOf(isAppIdSet()).compareTo(Boolean.valueOf(unRegistrationResult.isAppIdSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isAppIdSet()) {
                i = ValueUtil.compareStrings(this.appId, unRegistrationResult.appId);
                if (i != 0) {
                    return i;
                }
            }
            compareTo = Boolean.valueOf(isErrorCodeSet()).compareTo(Boolean.valueOf(unRegistrationResult.isErrorCodeSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isErrorCodeSet()) {
                // Here the errorCode bit matters, so two results with equal codes still differ
                // when only one was flagged by read or by setErrorCodeSet.
                i = ValueUtil.compareLongs(this.errorCode, unRegistrationResult.errorCode);
                if (i != 0) {
                    return i;
                }
            }
            compareTo = Boolean.valueOf(isReasonSet()).compareTo(Boolean.valueOf(unRegistrationResult.isReasonSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isReasonSet()) {
                i = ValueUtil.compareStrings(this.reason, unRegistrationResult.reason);
                if (i != 0) {
                    return i;
                }
            }
            compareTo = Boolean.valueOf(isPackageNameSet()).compareTo(Boolean.valueOf(unRegistrationResult.isPackageNameSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isPackageNameSet()) {
                i = ValueUtil.compareStrings(this.packageName, unRegistrationResult.packageName);
                if (i != 0) {
                    return i;
                }
            }
            compareTo = Boolean.valueOf(isUnRegisteredAtSet()).compareTo(Boolean.valueOf(unRegistrationResult.isUnRegisteredAtSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isUnRegisteredAtSet()) {
                i = ValueUtil.compareLongs(this.unRegisteredAt, unRegistrationResult.unRegisteredAt);
                if (i != 0) {
                    return i;
                }
            }
            compareTo = Boolean.valueOf(isCostTimeSet()).compareTo(Boolean.valueOf(unRegistrationResult.isCostTimeSet()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isCostTimeSet()) {
                i = ValueUtil.compareLongs(this.costTime, unRegistrationResult.costTime);
                if (i != 0) {
                    return i;
                }
            }
            return 0;
        }
        return getClass().getName().compareTo(unRegistrationResult.getClass().getName());
    }

    public String getPackageName() {
        return this.packageName;
    }

    /**
     * Only id and appId are required by this check; errorCode is enforced separately in read. id
     * is tested first, so when both are null the message names id.
     */
    public void validate() throws jg {
        if (this.id == null) {
            throw new jg("Required field 'id' was not present! Struct: " + toString());
        } else if (this.appId == null) {
            throw new jg("Required field 'appId' was not present! Struct: " + toString());
        }
    }

    public void setErrorCodeSet(boolean z) {
        this.optionalFieldBits.set(0, z);
    }

    public boolean isDebugSet() {
        return this.debug != null;
    }

    /**
     * Each object field must be absent on both sides or present and equal on both, and target is
     * compared through fieldsEqual. errorCode is compared by value alone. unRegisteredAt and
     * costTime need matching bits and, when both are set, equal values. Example: costTime 7 on
     * both sides but flagged on only one returns false.
     */
    public boolean matches(UnRegistrationResult unRegistrationResult) {
        if (unRegistrationResult == null) {
            return false;
        }
        boolean isDebugSet = isDebugSet();
        boolean isDebugSet2 = unRegistrationResult.isDebugSet();
        if (isDebugSet || isDebugSet2) {
            // If exactly one side has the field, this returns false; debug null versus debug "x"
            // fails here before any value is compared.
            if (!(isDebugSet && isDebugSet2 && this.debug.equals(unRegistrationResult.debug))) {
                return false;
            }
        }
        isDebugSet = isTargetSet();
        isDebugSet2 = unRegistrationResult.isTargetSet();
        if (isDebugSet || isDebugSet2) {
            if (!(isDebugSet && isDebugSet2 && this.target.fieldsEqual(unRegistrationResult.target))) {
                return false;
            }
        }
        isDebugSet = isIdSet();
        isDebugSet2 = unRegistrationResult.isIdSet();
        if (isDebugSet || isDebugSet2) {
            if (!(isDebugSet && isDebugSet2 && this.id.equals(unRegistrationResult.id))) {
                return false;
            }
        }
        isDebugSet = isAppIdSet();
        isDebugSet2 = unRegistrationResult.isAppIdSet();
        if (isDebugSet || isDebugSet2) {
            if (!(isDebugSet && isDebugSet2 && this.appId.equals(unRegistrationResult.appId))) {
                return false;
            }
        }
        // There is no presence test here, so an unflagged errorCode of 0 equals a flagged
        // errorCode of 0.
        if (this.errorCode != unRegistrationResult.errorCode) {
            return false;
        }
        isDebugSet = isReasonSet();
        isDebugSet2 = unRegistrationResult.isReasonSet();
        if (isDebugSet || isDebugSet2) {
            if (!(isDebugSet && isDebugSet2 && this.reason.equals(unRegistrationResult.reason))) {
                return false;
            }
        }
        isDebugSet = isPackageNameSet();
        isDebugSet2 = unRegistrationResult.isPackageNameSet();
        if (isDebugSet || isDebugSet2) {
            if (!(isDebugSet && isDebugSet2 && this.packageName.equals(unRegistrationResult.packageName))) {
                return false;
            }
        }
        isDebugSet = isUnRegisteredAtSet();
        isDebugSet2 = unRegistrationResult.isUnRegisteredAtSet();
        if (isDebugSet || isDebugSet2) {
            if (!(isDebugSet && isDebugSet2 && this.unRegisteredAt == unRegistrationResult.unRegisteredAt)) {
                return false;
            }
        }
        isDebugSet = isCostTimeSet();
        isDebugSet2 = unRegistrationResult.isCostTimeSet();
        if (isDebugSet || isDebugSet2) {
            if (!(isDebugSet && isDebugSet2 && this.costTime == unRegistrationResult.costTime)) {
                return false;
            }
        }
        return true;
    }

    public boolean isTargetSet() {
        return this.target != null;
    }

    public void setCostTimeSet(boolean z) {
        this.optionalFieldBits.set(2, z);
    }

    public boolean isAppIdSet() {
        return this.appId != null;
    }

    public boolean isIdSet() {
        return this.id != null;
    }

    public boolean isErrorCodeSet() {
        return this.optionalFieldBits.get(0);
    }

    public boolean isReasonSet() {
        return this.reason != null;
    }

    public boolean isUnRegisteredAtSet() {
        return this.optionalFieldBits.get(1);
    }

    public boolean isPackageNameSet() {
        return this.packageName != null;
    }

    public boolean isCostTimeSet() {
        return this.optionalFieldBits.get(2);
    }

    @Override
    public void write(StructProtocol structProtocol) throws iz {
        // Runs before writeStructBegin, so a result missing id or appId emits nothing.
        validate();
        structProtocol.writeStructBegin(structDesc);
        // Optional object fields are emitted only when non-null; isDebugSet is itself a null test.
        if (this.debug != null && isDebugSet()) {
            structProtocol.writeFieldBegin(debugField);
            structProtocol.writeString(this.debug);
            structProtocol.writeFieldEnd();
        }
        if (this.target != null && isTargetSet()) {
            structProtocol.writeFieldBegin(targetField);
            // Target2 writes its own nested fields between this field's begin and end markers.
            this.target.write(structProtocol);
            structProtocol.writeFieldEnd();
        }
        if (this.id != null) {
            structProtocol.writeFieldBegin(idField);
            structProtocol.writeString(this.id);
            structProtocol.writeFieldEnd();
        }
        if (this.appId != null) {
            structProtocol.writeFieldBegin(appIdField);
            structProtocol.writeString(this.appId);
            structProtocol.writeFieldEnd();
        }
        // errorCode is emitted unconditionally, which fits read, since read rejects input that
        // lacks it.
        structProtocol.writeFieldBegin(errorCodeField);
        structProtocol.writeI64(this.errorCode);
        structProtocol.writeFieldEnd();
        if (this.reason != null && isReasonSet()) {
            structProtocol.writeFieldBegin(reasonField);
            structProtocol.writeString(this.reason);
            structProtocol.writeFieldEnd();
        }
        if (this.packageName != null && isPackageNameSet()) {
            structProtocol.writeFieldBegin(packageNameField);
            structProtocol.writeString(this.packageName);
            structProtocol.writeFieldEnd();
        }
        // unRegisteredAt and costTime are emitted only when their bits are set, so a value
        // assigned to the public field without the setter call is dropped from the output.
        if (isUnRegisteredAtSet()) {
            structProtocol.writeFieldBegin(unRegisteredAtField);
            structProtocol.writeI64(this.unRegisteredAt);
            structProtocol.writeFieldEnd();
        }
        if (isCostTimeSet()) {
            structProtocol.writeFieldBegin(costTimeField);
            structProtocol.writeI64(this.costTime);
            structProtocol.writeFieldEnd();
        }
        structProtocol.writeFieldStop();
        structProtocol.writeStructEnd();
    }

    @Override
    public void read(StructProtocol structProtocol) throws iz {
        // Fields are not reset first, so any field absent from the input keeps its earlier value
        // and bit, and a repeated id overwrites the earlier value.
        structProtocol.readStructBegin();
        while (true) {
            FieldInfo readFieldBegin = structProtocol.readFieldBegin();
            byte b = readFieldBegin.type;
            // A type code of 0 ends the field loop before any id is examined.
            if (b == (byte) 0) {
                break;
            }
            switch (readFieldBegin.fieldId) {
                case (short) 1:
                    // A known id that arrives with the wrong type code is skipped as though the id
                    // were unknown, and the field keeps its current value.
                    if (b != (byte) 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    this.debug = structProtocol.readString();
                    break;
                case (short) 2:
                    if (b != (byte) 12) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    // A fresh Target2 is created for each occurrence and consumes the nested
                    // struct itself before readFieldEnd runs.
                    this.target = new Target2();
                    this.target.read(structProtocol);
                    break;
                case (short) 3:
                    if (b != (byte) 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    this.id = structProtocol.readString();
                    break;
                case (short) 4:
                    if (b != (byte) 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    this.appId = structProtocol.readString();
                    break;
                case (short) 6:
                    if (b != (byte) 10) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    this.errorCode = structProtocol.readI64();
                    // The errorCode check after the loop relies on this bit, not on the value
                    // read.
                    setErrorCodeSet(true);
                    break;
                case (short) 7:
                    if (b != (byte) 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    this.reason = structProtocol.readString();
                    break;
                case (short) 8:
                    if (b != (byte) 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    this.packageName = structProtocol.readString();
                    break;
                case (short) 9:
                    if (b != (byte) 10) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    this.unRegisteredAt = structProtocol.readI64();
                    setUnRegisteredAtSet(true);
                    break;
                case (short) 10:
                    if (b != (byte) 10) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    }
                    this.costTime = structProtocol.readI64();
                    setCostTimeSet(true);
                    break;
                default:
                    ProtocolUtil.skip(structProtocol, b);
                    break;
            }
            structProtocol.readFieldEnd();
        }
        structProtocol.readStructEnd();
        // errorCode is required on input even though validate does not check it; validate then
        // still demands id and appId.
        if (!isErrorCodeSet()) {
            throw new jg("Required field 'errorCode' was not found in serialized data! Struct: " + toString());
        }
        validate();
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for an object of any other type.
        return compareItem((UnRegistrationResult) obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // instanceof also admits subclass instances, which matches then compares field by field.
        if (obj instanceof UnRegistrationResult) {
            return matches((UnRegistrationResult) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("XmPushActionUnRegistrationResult(");
        // i stays 1 until debug or target is printed, then becomes 0 so that the next entry gets a
        // leading separator. Example: with neither set the output begins with "(id:" and no comma;
        // with debug "d" it begins "(debug:d, id:".
        int i = 1;
        if (isDebugSet()) {
            stringBuilder.append("debug:");
            if (this.debug == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.debug);
            }
            i = 0;
        }
        if (isTargetSet()) {
            if (i == 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append("target:");
            if (this.target == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.target);
            }
            i = 0;
        }
        // id, appId and errorCode are printed on every call. The optional fields after them always
        // follow errorCode, so each takes a fixed leading separator.
        if (i == 0) {
            stringBuilder.append(", ");
        }
        stringBuilder.append("id:");
        if (this.id == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.id);
        }
        stringBuilder.append(", ");
        stringBuilder.append("appId:");
        if (this.appId == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.appId);
        }
        stringBuilder.append(", ");
        stringBuilder.append("errorCode:");
        stringBuilder.append(this.errorCode);
        // Optional strings appear only when non-null, and the inner null branch cannot then be
        // reached.
        if (isReasonSet()) {
            stringBuilder.append(", ");
            stringBuilder.append("reason:");
            if (this.reason == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.reason);
            }
        }
        if (isPackageNameSet()) {
            stringBuilder.append(", ");
            stringBuilder.append("packageName:");
            if (this.packageName == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.packageName);
            }
        }
        // The long fields appear only when their presence bits are set.
        if (isUnRegisteredAtSet()) {
            stringBuilder.append(", ");
            stringBuilder.append("unRegisteredAt:");
            stringBuilder.append(this.unRegisteredAt);
        }
        if (isCostTimeSet()) {
            stringBuilder.append(", ");
            stringBuilder.append("costTime:");
            stringBuilder.append(this.costTime);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
