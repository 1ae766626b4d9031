/*
 * Holds one push action envelope and converts it to and from a StructProtocol stream. write runs
 * validate, then emits fields 1 to 8 in id order; read loops over field headers until a type 0
 * header, dispatching by field id and skipping unknown or mistyped fields. The six reference
 * fields count as set when non-null, while the two booleans track set-ness in a BitSet that their
 * setters, the public set-flag methods and read update. compareActions orders by each field's set
 * state, then its value; isEqualTo and equals compare values, and toString renders most fields for
 * error messages.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;

public class PushActionContainer implements ThriftSerializable, Serializable, Cloneable {

    /**
     * Each header pairs a wire id with a type code. read's switch shows how the codes are used: 8
     * is read with readI32, 2 with readBool, 11 with readBinary or readString, and 12 as a nested
     * struct.
     */
    private static final FieldInfo ACTION_FIELD_DESC = new FieldInfo("", (byte) 8, (short) 1);
    private static final FieldInfo ENCRYPT_ACTION_FIELD_DESC = new FieldInfo("", (byte) 2, (short) 2);
    private static final FieldInfo IS_REQUEST_FIELD_DESC = new FieldInfo("", (byte) 2, (short) 3);
    private static final StructDesc STRUCT_DESC = new StructDesc("XmPushActionContainer");
    private static final FieldInfo PACKAGE_NAME_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 6);

    private static final FieldInfo META_INFO_FIELD_DESC = new FieldInfo("", (byte) 12, (short) 8);

    private static final FieldInfo PUSH_ACTION_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 4);

    private static final FieldInfo APPID_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 5);

    private static final FieldInfo TARGET_FIELD_DESC = new FieldInfo("", (byte) 12, (short) 7);

    /**
     * Required, so validate rejects null. It is written as its getValue int and read back through
     * MessageType.findByValue.
     */
    public MessageType action;

    public String appid;

    /**
     * Required payload for field 4. toString never prints it.
     */
    public ByteBuffer pushAction;

    public PushMetaInfo metaInfo;

    public String packageName;

    /**
     * Required nested struct for field 7. read fills a fresh Target2 each time the field appears.
     */
    public Target2 target;

    // set flags of the required boolean fields: bit 0 encryptAction, bit 1 isRequest
    private BitSet isSetBits = new BitSet(2);

    /**
     * Defaults to true, but its set bit starts clear. A new container therefore counts as unset
     * here until setEncryptAction, setEncryptActionSet or read runs, although write sends the
     * value either way. isRequest below follows the same rule with bit 1.
     */
    public boolean encryptAction = true;

    public boolean isRequest = true;

    public PushActionContainer setAppid(String str) {
        this.appid = str;
        return this;
    }

    /**
     * Walks the fields in wire-id order, first comparing whether each is set and then, if both are
     * set, its value; the first nonzero result wins. Boolean false sorts before true, so an unset
     * field sorts first. For example, if only the other container has an action, the result is -1.
     * Containers of different runtime classes are ordered by class name.
     */
    public int compareActions(PushActionContainer paramPushActionContainer) {
        if (!getClass().equals(paramPushActionContainer.getClass())) {
            return getClass().getName().compareTo(paramPushActionContainer.getClass().getName());
        }
        int j;
        int k = Boolean.valueOf(isSetAction()).compareTo(Boolean.valueOf(paramPushActionContainer.isSetAction()));
        if (k != 0)
            return k;
        if (isSetAction()) {
            j = ValueUtil.compareComparables(this.action, paramPushActionContainer.action);
            if (j != 0)
                return j;
        }
        // For the booleans, set state comes from isSetBits rather than the value. Two containers
        // that both hold the default true can still differ here if only one was set explicitly.
        k = Boolean.valueOf(isSetEncryptAction()).compareTo(Boolean.valueOf(paramPushActionContainer.isSetEncryptAction()));
        if (k != 0)
            return k;
        if (isSetEncryptAction()) {
            j = ValueUtil.compareBooleans(this.encryptAction, paramPushActionContainer.encryptAction);
            if (j != 0)
                return j;
        }
        k = Boolean.valueOf(isSetIsRequest()).compareTo(Boolean.valueOf(paramPushActionContainer.isSetIsRequest()));
        if (k != 0)
            return k;
        if (isSetIsRequest()) {
            j = ValueUtil.compareBooleans(this.isRequest, paramPushActionContainer.isRequest);
            if (j != 0)
                return j;
        }
        k = Boolean.valueOf(isSetPushAction()).compareTo(Boolean.valueOf(paramPushActionContainer.isSetPushAction()));
        if (k != 0)
            return k;
        if (isSetPushAction()) {
            j = ValueUtil.compareComparables(this.pushAction, paramPushActionContainer.pushAction);
            if (j != 0)
                return j;
        }
        k = Boolean.valueOf(isSetAppid()).compareTo(Boolean.valueOf(paramPushActionContainer.isSetAppid()));
        if (k != 0)
            return k;
        if (isSetAppid()) {
            j = ValueUtil.compareStrings(this.appid, paramPushActionContainer.appid);
            if (j != 0)
                return j;
        }
        k = Boolean.valueOf(isSetPackageName()).compareTo(Boolean.valueOf(paramPushActionContainer.isSetPackageName()));
        if (k != 0)
            return k;
        if (isSetPackageName()) {
            j = ValueUtil.compareStrings(this.packageName, paramPushActionContainer.packageName);
            if (j != 0)
                return j;
        }
        k = Boolean.valueOf(isSetTarget()).compareTo(Boolean.valueOf(paramPushActionContainer.isSetTarget()));
        if (k != 0)
            return k;
        if (isSetTarget()) {
            j = ValueUtil.compareComparables(this.target, paramPushActionContainer.target);
            if (j != 0)
                return j;
        }
        k = Boolean.valueOf(isSetMetaInfo()).compareTo(Boolean.valueOf(paramPushActionContainer.isSetMetaInfo()));
        if (k != 0)
            return k;
        if (isSetMetaInfo()) {
            j = ValueUtil.compareComparables(this.metaInfo, paramPushActionContainer.metaInfo);
            if (j != 0)
                return j;
        }
        return 0;
    }

    public MessageType getAction() {
        return this.action;
    }

    public PushMetaInfo getMetaInfo() {
        return this.metaInfo;
    }

    public PushActionContainer setAction(MessageType paramMessageType) {
        this.action = paramMessageType;
        return this;
    }

    public PushActionContainer setMetaInfo(PushMetaInfo paramPushMetaInfo) {
        this.metaInfo = paramPushMetaInfo;
        return this;
    }

    public PushActionContainer setTarget(Target2 paramTarget2) {
        this.target = paramTarget2;
        return this;
    }

    /**
     * Reference setters need no set flag, because set-ness for these fields is just non-null.
     */
    public PushActionContainer setPushAction(ByteBuffer paramArrayOfByte) {
        this.pushAction = paramArrayOfByte;
        return this;
    }

    public PushActionContainer setEncryptAction(boolean paramBoolean) {
        this.encryptAction = paramBoolean;
        setEncryptActionSet(true);
        return this;
    }

    /**
     * Checks only action, pushAction and target. The two booleans can't be null, so read checks
     * their presence through the set bits instead.
     */
    public void validate() throws jg {
        if (this.action == null)
            throw new jg("Required field 'action' was not present! Struct: " + toString());
        if (this.pushAction == null)
            throw new jg("Required field 'pushAction' was not present! Struct: " + toString());
        if (this.target == null)
            throw new jg("Required field 'target' was not present! Struct: " + toString());
    }

    public String getAppid() {
        return this.appid;
    }

    public void setEncryptActionSet(boolean paramBoolean) {
        this.isSetBits.set(0, paramBoolean);
    }

    public boolean isSetAction() {
        return (this.action != null);
    }

    /**
     * Replaces pushAction with the buffer that ValueUtil.ensureArrayBacked returns before calling
     * array(). Afterwards the field refers to that returned buffer.
     */
    public byte[] getPushActionArray() {
        setPushAction(ValueUtil.ensureArrayBacked(this.pushAction));
        return this.pushAction.array();
    }

    /**
     * A field present on one side only makes the containers unequal. The booleans are compared by
     * value alone and ignore isSetBits, so, unlike compareActions, an explicitly set true equals a
     * default true. target is compared with fieldsEqual and metaInfo with isEqualTo.
     */
    public boolean isEqualTo(PushActionContainer paramPushActionContainer) {
        if (paramPushActionContainer == null)
            return false;
        boolean bool1 = isSetAction();
        boolean bool2 = paramPushActionContainer.isSetAction();
        if (bool1 || bool2) {
            if (!bool1 || !bool2)
                return false;
            if (!this.action.equals(paramPushActionContainer.action))
                return false;
        }
        if (this.encryptAction != paramPushActionContainer.encryptAction)
            return false;
        if (this.isRequest != paramPushActionContainer.isRequest)
            return false;
        bool1 = isSetPushAction();
        bool2 = paramPushActionContainer.isSetPushAction();
        if (bool1 || bool2) {
            if (!bool1 || !bool2)
                return false;
            if (!this.pushAction.equals(paramPushActionContainer.pushAction))
                return false;
        }
        bool1 = isSetAppid();
        bool2 = paramPushActionContainer.isSetAppid();
        if (bool1 || bool2) {
            if (!bool1 || !bool2)
                return false;
            if (!this.appid.equals(paramPushActionContainer.appid))
                return false;
        }
        bool1 = isSetPackageName();
        bool2 = paramPushActionContainer.isSetPackageName();
        if (bool1 || bool2) {
            if (!bool1 || !bool2)
                return false;
            if (!this.packageName.equals(paramPushActionContainer.packageName))
                return false;
        }
        bool1 = isSetTarget();
        bool2 = paramPushActionContainer.isSetTarget();
        if (bool1 || bool2) {
            if (!bool1 || !bool2)
                return false;
            if (!this.target.fieldsEqual(paramPushActionContainer.target))
                return false;
        }
        bool1 = isSetMetaInfo();
        bool2 = paramPushActionContainer.isSetMetaInfo();
        if (bool1 || bool2) {
            if (!bool1 || !bool2)
                return false;
            if (!this.metaInfo.isEqualTo(paramPushActionContainer.metaInfo))
                return false;
        }
        return true;
    }

    public PushActionContainer setPackageName(String paramString) {
        this.packageName = paramString;
        return this;
    }

    @Override
    public void write(StructProtocol paramStructProtocol) throws iz {
        // Runs first, so a container missing action, pushAction or target throws before any bytes
        // reach the protocol.
        validate();
        paramStructProtocol.writeStructBegin(STRUCT_DESC);
        if (this.action != null) {
            paramStructProtocol.writeFieldBegin(ACTION_FIELD_DESC);
            paramStructProtocol.writeI32(this.action.getValue());
            paramStructProtocol.writeFieldEnd();
        }
        // Both booleans are written whatever their set flags say. A written container therefore
        // always carries fields 2 and 3 and passes read's presence check.
        paramStructProtocol.writeFieldBegin(ENCRYPT_ACTION_FIELD_DESC);
        paramStructProtocol.writeBool(this.encryptAction);
        paramStructProtocol.writeFieldEnd();
        paramStructProtocol.writeFieldBegin(IS_REQUEST_FIELD_DESC);
        paramStructProtocol.writeBool(this.isRequest);
        paramStructProtocol.writeFieldEnd();
        if (this.pushAction != null) {
            paramStructProtocol.writeFieldBegin(PUSH_ACTION_FIELD_DESC);
            paramStructProtocol.writeBinary(this.pushAction);
            paramStructProtocol.writeFieldEnd();
        }
        // Optional fields are omitted when null; the isSet call repeats the null test.
        if ((this.appid != null) && (isSetAppid())) {
            paramStructProtocol.writeFieldBegin(APPID_FIELD_DESC);
            paramStructProtocol.writeString(this.appid);
            paramStructProtocol.writeFieldEnd();
        }
        if ((this.packageName != null) && (isSetPackageName())) {
            paramStructProtocol.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            paramStructProtocol.writeString(this.packageName);
            paramStructProtocol.writeFieldEnd();
        }
        if (this.target != null) {
            paramStructProtocol.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.write(paramStructProtocol);
            paramStructProtocol.writeFieldEnd();
        }
        if ((this.metaInfo != null) && (isSetMetaInfo())) {
            paramStructProtocol.writeFieldBegin(META_INFO_FIELD_DESC);
            this.metaInfo.write(paramStructProtocol);
            paramStructProtocol.writeFieldEnd();
        }
        // The stop marker ends the field list, and read's loop exits when it meets a type 0
        // header.
        paramStructProtocol.writeFieldStop();
        paramStructProtocol.writeStructEnd();
    }

    public PushActionContainer setIsRequest(boolean paramBoolean) {
        this.isRequest = paramBoolean;
        setIsRequestSet(true);
        return this;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setIsRequestSet(boolean paramBoolean) {
        this.isSetBits.set(1, paramBoolean);
    }

    public boolean isSetEncryptAction() {
        return this.isSetBits.get(0);
    }

    public boolean isEncryptAction() {
        return this.encryptAction;
    }

    public boolean isSetIsRequest() {
        return this.isSetBits.get(1);
    }

    public boolean isSetAppid() {
        return (this.appid != null);
    }

    public boolean isSetPushAction() {
        return (this.pushAction != null);
    }

    public boolean isSetPackageName() {
        return (this.packageName != null);
    }

    public boolean isSetTarget() {
        return (this.target != null);
    }

    @Override
    public void read(StructProtocol paramStructProtocol) throws iz {
        paramStructProtocol.readStructBegin();
        // Each pass reads one field header. Fields may arrive in any order, and a field seen twice
        // keeps the last value read.
        while (true) {
            FieldInfo localTField = paramStructProtocol.readFieldBegin();
            if (localTField.type == 0)
                break;
            switch (localTField.fieldId) {
                default:
                    // Unknown ids are skipped by their type so that later fields stay aligned in
                    // the stream.
                    ProtocolUtil.skip(paramStructProtocol, localTField.type);
                    break;
                case 1:
                    if (localTField.type == 8) {
                        this.action = MessageType.findByValue(paramStructProtocol.readI32());
                        break;
                    }
                    // A known id with an unexpected type is also skipped, which leaves the field
                    // at its previous value.
                    ProtocolUtil.skip(paramStructProtocol, localTField.type);
                    break;
                case 2:
                    if (localTField.type == 2) {
                        this.encryptAction = paramStructProtocol.readBool();
                        setEncryptActionSet(true);
                        break;
                    }
                    ProtocolUtil.skip(paramStructProtocol, localTField.type);
                    break;
                case 3:
                    if (localTField.type == 2) {
                        this.isRequest = paramStructProtocol.readBool();
                        setIsRequestSet(true);
                        break;
                    }
                    ProtocolUtil.skip(paramStructProtocol, localTField.type);
                    break;
                case 4:
                    if (localTField.type == 11) {
                        this.pushAction = paramStructProtocol.readBinary();
                        break;
                    }
                    ProtocolUtil.skip(paramStructProtocol, localTField.type);
                    break;
                case 5:
                    if (localTField.type == 11) {
                        this.appid = paramStructProtocol.readString();
                        break;
                    }
                    ProtocolUtil.skip(paramStructProtocol, localTField.type);
                    break;
                case 6:
                    if (localTField.type == 11) {
                        this.packageName = paramStructProtocol.readString();
                        break;
                    }
                    ProtocolUtil.skip(paramStructProtocol, localTField.type);
                    break;
                case 7:
                    if (localTField.type == 12) {
                        this.target = new Target2();
                        this.target.read(paramStructProtocol);
                        break;
                    }
                    ProtocolUtil.skip(paramStructProtocol, localTField.type);
                    break;
                case 8:
                    if (localTField.type == 12) {
                        this.metaInfo = new PushMetaInfo();
                        this.metaInfo.read(paramStructProtocol);
                        break;
                    }
                    ProtocolUtil.skip(paramStructProtocol, localTField.type);
                    break;
            }
            paramStructProtocol.readFieldEnd();
        }
        paramStructProtocol.readStructEnd();
        // Presence checks run after readStructEnd, and encryptAction is checked before isRequest,
        // so data lacking both reports encryptAction. If both are present, validate then requires
        // action, pushAction and target. For example, a stream carrying only fields 1, 2, 4 and 7
        // throws for isRequest.
        if (isSetEncryptAction()) {
            if (isSetIsRequest()) {
                validate();
                return;
            }
            throw new jg("Required field 'isRequest' was not found in serialized data! Struct: " + toString());
        }
        throw new jg("Required field 'encryptAction' was not found in serialized data! Struct: " + toString());
    }

    public boolean isSetMetaInfo() {
        return (this.metaInfo != null);
    }

    @Override
    public int compareTo(Object paramObject) {
        // An argument that is not a PushActionContainer throws ClassCastException at the cast.
        return compareActions((PushActionContainer) paramObject);
    }

    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == null)
            return false;
        if ((paramObject instanceof PushActionContainer))
            return isEqualTo((PushActionContainer) paramObject);
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the same constant for every instance, which stays consistent with equals
        // whatever the field values.
        return 0;
    }

    @Override
    public String toString() {
        // Always prints action, both booleans and target. appid, packageName and metaInfo appear
        // only when non-null, and pushAction is never included.
        StringBuilder localStringBuilder = new StringBuilder("XmPushActionContainer(");
        localStringBuilder.append("action:");
        if (this.action == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.action);
        }
        localStringBuilder.append(", ");
        localStringBuilder.append("encryptAction:");
        localStringBuilder.append(this.encryptAction);
        localStringBuilder.append(", ");
        localStringBuilder.append("isRequest:");
        localStringBuilder.append(this.isRequest);
        if (isSetAppid()) {
            localStringBuilder.append(", ");
            localStringBuilder.append("appid:");
            if (this.appid == null) {
                localStringBuilder.append("null");
            } else {
                localStringBuilder.append(this.appid);
            }
        }
        if (isSetPackageName()) {
            localStringBuilder.append(", ");
            localStringBuilder.append("packageName:");
            if (this.packageName == null) {
                localStringBuilder.append("null");
            } else {
                localStringBuilder.append(this.packageName);
            }
        }
        localStringBuilder.append(", ");
        localStringBuilder.append("target:");
        if (this.target == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.target);
        }
        if (isSetMetaInfo()) {
            localStringBuilder.append(", ");
            localStringBuilder.append("metaInfo:");
            if (this.metaInfo == null) {
                localStringBuilder.append("null");
            } else {
                localStringBuilder.append(this.metaInfo);
            }
        }
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
}
