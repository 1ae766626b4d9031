/*
 * Holds a send-message request of twelve optional fields and moves it to and from a struct
 * protocol by numbered field IDs 1 to 12. A reference field counts as present when it is non-null;
 * needAck counts as present only when bit 0 of setFields is set, which only read and
 * setNeedAckIsSet do. write validates first, then emits present fields in ID order and a stop
 * marker. read consumes field headers until the stop type and then validates, so both directions
 * require messageId and appId. deepEquals, compareValues and toString walk the fields in that same
 * order.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

public class XmPushActionSendMessage implements ThriftSerializable, Serializable, Cloneable {
    /**
     * Passed to writeStructBegin when the struct is written.
     */
    private static final StructDesc STRUCT_DESC = new StructDesc("XmPushActionSendMessage");
    /**
     * Each descriptor pairs a wire type code with a field ID; the switch in read must use the same
     * ID and code, e.g. ID 3 with code 11 for messageId, or the field is skipped on the way back
     * in.
     */
    private static final FieldInfo DEBUG_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 1);
    private static final FieldInfo TARGET_FIELD_DESC = new FieldInfo("", (byte) 12, (short) 2);
    private static final FieldInfo ID_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 3);
    private static final FieldInfo APP_ID_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 4);
    private static final FieldInfo PACKAGE_NAME_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 5);
    private static final FieldInfo TOPIC_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 6);
    private static final FieldInfo ALIAS_NAME_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 7);
    private static final FieldInfo MESSAGE_FIELD_DESC = new FieldInfo("", (byte) 12, (short) 8);
    private static final FieldInfo NEED_ACK_FIELD_DESC = new FieldInfo("", (byte) 2, (short) 9);
    private static final FieldInfo PARAMS_FIELD_DESC = new FieldInfo("", (byte) 13, (short) 10);
    private static final FieldInfo CATEGORY_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 11);
    private static final FieldInfo USER_ACCOUNT_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 12);
    /**
     * The public fields can be assigned directly; for all but needAck, assigning null is how a
     * field is marked absent.
     */
    public String appId;
    public String debug;
    public String messageId;
    public String packageName;
    /**
     * Bit 0 marks needAck as present. The default of true below does not set it, so a new object
     * reports isNeedAck false and write leaves needAck out.
     */
    private BitSet setFields = new BitSet(1);
    public String aliasName;
    public String topic;
    public Target2 target;
    public PushMessage message;
    public String category;
    public Map<String, String> params;
    public boolean needAck=true;
    public String userAccount;

    /**
     * Each field goes through three cases: both absent counts as equal, only one present fails,
     * and both present compares values. target uses fieldsEqual, message uses deepEquals, params
     * uses Map.equals. A null argument gives false.
     */
    public boolean deepEquals(XmPushActionSendMessage xmPushActionSendMessage) {
        if (xmPushActionSendMessage == null) {
            return false;
        }
        boolean isSetDebug = isSetDebug();
        boolean isSetDebug2 = xmPushActionSendMessage.isSetDebug();
        if ((isSetDebug || isSetDebug2) && !(isSetDebug && isSetDebug2 && this.debug.equals(xmPushActionSendMessage.debug))) {
            return false;
        }
        boolean isSetTarget = isSetTarget();
        boolean isSetTarget2 = xmPushActionSendMessage.isSetTarget();
        if ((isSetTarget || isSetTarget2) && !(isSetTarget && isSetTarget2 && this.target.fieldsEqual(xmPushActionSendMessage.target))) {
            return false;
        }
        boolean isSetMessageId = isSetMessageId();
        boolean isSetMessageId2 = xmPushActionSendMessage.isSetMessageId();
        if ((isSetMessageId || isSetMessageId2) && !(isSetMessageId && isSetMessageId2 && this.messageId.equals(xmPushActionSendMessage.messageId))) {
            return false;
        }
        boolean isSetAppId = isSetAppId();
        boolean isSetAppId2 = xmPushActionSendMessage.isSetAppId();
        if ((isSetAppId || isSetAppId2) && !(isSetAppId && isSetAppId2 && this.appId.equals(xmPushActionSendMessage.appId))) {
            return false;
        }
        boolean isSetPackageName = isSetPackageName();
        boolean isSetPackageName2 = xmPushActionSendMessage.isSetPackageName();
        if ((isSetPackageName || isSetPackageName2) && !(isSetPackageName && isSetPackageName2 && this.packageName.equals(xmPushActionSendMessage.packageName))) {
            return false;
        }
        boolean isSetTopic = isSetTopic();
        boolean isSetTopic2 = xmPushActionSendMessage.isSetTopic();
        if ((isSetTopic || isSetTopic2) && !(isSetTopic && isSetTopic2 && this.topic.equals(xmPushActionSendMessage.topic))) {
            return false;
        }
        boolean isSetAliasName = isSetAliasName();
        boolean isSetAliasName2 = xmPushActionSendMessage.isSetAliasName();
        if ((isSetAliasName || isSetAliasName2) && !(isSetAliasName && isSetAliasName2 && this.aliasName.equals(xmPushActionSendMessage.aliasName))) {
            return false;
        }
        boolean isSetMessage = isSetMessage();
        boolean isSetMessage2 = xmPushActionSendMessage.isSetMessage();
        if ((isSetMessage || isSetMessage2) && !(isSetMessage && isSetMessage2 && this.message.deepEquals(xmPushActionSendMessage.message))) {
            return false;
        }
        // Presence here is the setFields bit, so two objects whose bits are both clear are equal
        // even when their needAck values differ.
        boolean isNeedAck = isNeedAck();
        boolean isNeedAck2 = xmPushActionSendMessage.isNeedAck();
        if ((isNeedAck || isNeedAck2) && !(isNeedAck && isNeedAck2 && this.needAck == xmPushActionSendMessage.needAck)) {
            return false;
        }
        boolean isSetParams = isSetParams();
        boolean isSetParams2 = xmPushActionSendMessage.isSetParams();
        if ((isSetParams || isSetParams2) && !(isSetParams && isSetParams2 && this.params.equals(xmPushActionSendMessage.params))) {
            return false;
        }
        boolean isSetCategory = isSetCategory();
        boolean isSetCategory2 = xmPushActionSendMessage.isSetCategory();
        if ((isSetCategory || isSetCategory2) && !(isSetCategory && isSetCategory2 && this.category.equals(xmPushActionSendMessage.category))) {
            return false;
        }
        boolean isSetUserAccount = isSetUserAccount();
        boolean isSetUserAccount2 = xmPushActionSendMessage.isSetUserAccount();
        return !(isSetUserAccount || isSetUserAccount2) || (isSetUserAccount && isSetUserAccount2 && this.userAccount.equals(xmPushActionSendMessage.userAccount));
    }

    /**
     * Orders field by field in ID order, and the first difference decides. Presence is compared
     * before value with Boolean ordering, so absent sorts before present. If this has no debug and
     * the other does, false compared to true gives -1 at once. Objects of different classes are
     * ordered by class name. A null argument throws NullPointerException at getClass.
     */
    public int compareValues(XmPushActionSendMessage xmPushActionSendMessage) {
        int internalCompareTo;
        if (!getClass().equals(xmPushActionSendMessage.getClass())) {
            return getClass().getName().compareTo(xmPushActionSendMessage.getClass().getName());
        }
        int compareTo = Boolean.valueOf(isSetDebug()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isSetDebug()));
        if (compareTo != 0) {
            return compareTo;
        }
        // The assignment inside the condition runs only when debug is present; presence already
        // matched above, so both sides hold a value.
        if (isSetDebug() && (internalCompareTo = ValueUtil.compareStrings(this.debug, xmPushActionSendMessage.debug)) != 0) {
            return internalCompareTo;
        }
        int compareTo2 = Boolean.valueOf(isSetTarget()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isSetTarget()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetTarget()) {
            // Both targets are present here because presence matched in the step above.
            int internalCompareTo2 = ValueUtil.compareComparables(this.target, xmPushActionSendMessage.target);
            if (internalCompareTo2 != 0) {
                return internalCompareTo2;
            }
        }
        int compareTo3 = Boolean.valueOf(isSetMessageId()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isSetMessageId()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (isSetMessageId()) {
            int internalCompareTo3 = ValueUtil.compareStrings(this.messageId, xmPushActionSendMessage.messageId);
            if (internalCompareTo3 != 0) {
                return internalCompareTo3;
            }
        }
        int compareTo4 = Boolean.valueOf(isSetAppId()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isSetAppId()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (isSetAppId()) {
            int internalCompareTo4 = ValueUtil.compareStrings(this.appId, xmPushActionSendMessage.appId);
            if (internalCompareTo4 != 0) {
                return internalCompareTo4;
            }
        }
        int compareTo5 = Boolean.valueOf(isSetPackageName()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isSetPackageName()));
        if (compareTo5 != 0) {
            return compareTo5;
        }
        if (isSetPackageName()) {
            int internalCompareTo5 = ValueUtil.compareStrings(this.packageName, xmPushActionSendMessage.packageName);
            if (internalCompareTo5 != 0) {
                return internalCompareTo5;
            }
        }
        int compareTo6 = Boolean.valueOf(isSetTopic()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isSetTopic()));
        if (compareTo6 != 0) {
            return compareTo6;
        }
        if (isSetTopic()) {
            int internalCompareTo6 = ValueUtil.compareStrings(this.topic, xmPushActionSendMessage.topic);
            if (internalCompareTo6 != 0) {
                return internalCompareTo6;
            }
        }
        int compareTo7 = Boolean.valueOf(isSetAliasName()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isSetAliasName()));
        if (compareTo7 != 0) {
            return compareTo7;
        }
        if (isSetAliasName()) {
            int internalCompareTo7 = ValueUtil.compareStrings(this.aliasName, xmPushActionSendMessage.aliasName);
            if (internalCompareTo7 != 0) {
                return internalCompareTo7;
            }
        }
        int compareTo8 = Boolean.valueOf(isSetMessage()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isSetMessage()));
        if (compareTo8 != 0) {
            return compareTo8;
        }
        if (isSetMessage()) {
            int internalCompareTo8 = ValueUtil.compareComparables(this.message, xmPushActionSendMessage.message);
            if (internalCompareTo8 != 0) {
                return internalCompareTo8;
            }
        }
        // Uses the setFields bit, not the needAck value, so the value is compared only when both
        // objects have the bit set.
        int compareTo9 = Boolean.valueOf(isNeedAck()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isNeedAck()));
        if (compareTo9 != 0) {
            return compareTo9;
        }
        if (isNeedAck()) {
            int internalCompareTo9 = ValueUtil.compareBooleans(this.needAck, xmPushActionSendMessage.needAck);
            if (internalCompareTo9 != 0) {
                return internalCompareTo9;
            }
        }
        int compareTo10 = Boolean.valueOf(isSetParams()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isSetParams()));
        if (compareTo10 != 0) {
            return compareTo10;
        }
        if (isSetParams()) {
            // Reached only when both maps are present.
            int internalCompareTo10 = ValueUtil.compareMaps(this.params, xmPushActionSendMessage.params);
            if (internalCompareTo10 != 0) {
                return internalCompareTo10;
            }
        }
        int compareTo11 = Boolean.valueOf(isSetCategory()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isSetCategory()));
        if (compareTo11 != 0) {
            return compareTo11;
        }
        if (isSetCategory()) {
            int internalCompareTo11 = ValueUtil.compareStrings(this.category, xmPushActionSendMessage.category);
            if (internalCompareTo11 != 0) {
                return internalCompareTo11;
            }
        }
        int compareTo12 = Boolean.valueOf(isSetUserAccount()).compareTo(Boolean.valueOf(xmPushActionSendMessage.isSetUserAccount()));
        if (compareTo12 != 0) {
            return compareTo12;
        }
        if (isSetUserAccount()) {
            int internalCompareTo12 = ValueUtil.compareStrings(this.userAccount, xmPushActionSendMessage.userAccount);
            if (internalCompareTo12 != 0) {
                return internalCompareTo12;
            }
        }
        // Every present field matched, and presence matched for all twelve.
        return 0;
    }

    public PushMessage getMessage() {
        return this.message;
    }

    public String getMessageId() {
        return this.messageId;
    }

    /**
     * Checks messageId first, reported under its wire name 'id', then appId; only the first
     * missing one is reported. The message includes toString output of the whole struct.
     */
    public void validate() throws jg {
        if (this.messageId == null) {
            throw new jg("Required field 'id' was not present! Struct: " + toString());
        } else if (this.appId == null) {
            throw new jg("Required field 'appId' was not present! Struct: " + toString());
        }
    }


    /**
     * Sets or clears the presence bit without touching needAck. Passing true makes a later write
     * emit the current value, whatever it is.
     */
    public void setNeedAckIsSet(boolean z) {
        this.setFields.set(0, z);
    }

    public boolean isSetDebug() {
        return this.debug != null;
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean isSetTarget() {
        return this.target != null;
    }

    public boolean isSetMessageId() {
        return this.messageId != null;
    }

    public String getTopic() {
        return this.topic;
    }

    public String getAliasName() {
        return this.aliasName;
    }

    public boolean isSetAppId() {
        return this.appId != null;
    }

    public boolean isSetPackageName() {
        return this.packageName != null;
    }



    public String getCategory() {
        return this.category;
    }

    public String getUserAccount() {
        return this.userAccount;
    }


    @Override
    public void write(StructProtocol structProtocol) throws iz {
        validate();
        structProtocol.writeStructBegin(STRUCT_DESC);
        if (this.debug != null && isSetDebug()) {
            structProtocol.writeFieldBegin(DEBUG_FIELD_DESC);
            structProtocol.writeString(this.debug);
            structProtocol.writeFieldEnd();
        }
        if (this.target != null && isSetTarget()) {
            structProtocol.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.write(structProtocol);
            structProtocol.writeFieldEnd();
        }
        // No presence check is needed for the two required fields, because validate has already
        // rejected null.
        if (this.messageId != null) {
            structProtocol.writeFieldBegin(ID_FIELD_DESC);
            structProtocol.writeString(this.messageId);
            structProtocol.writeFieldEnd();
        }
        if (this.appId != null) {
            structProtocol.writeFieldBegin(APP_ID_FIELD_DESC);
            structProtocol.writeString(this.appId);
            structProtocol.writeFieldEnd();
        }
        if (this.packageName != null && isSetPackageName()) {
            structProtocol.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            structProtocol.writeString(this.packageName);
            structProtocol.writeFieldEnd();
        }
        if (this.topic != null && isSetTopic()) {
            structProtocol.writeFieldBegin(TOPIC_FIELD_DESC);
            structProtocol.writeString(this.topic);
            structProtocol.writeFieldEnd();
        }
        if (this.aliasName != null && isSetAliasName()) {
            structProtocol.writeFieldBegin(ALIAS_NAME_FIELD_DESC);
            structProtocol.writeString(this.aliasName);
            structProtocol.writeFieldEnd();
        }
        if (this.message != null && isSetMessage()) {
            structProtocol.writeFieldBegin(MESSAGE_FIELD_DESC);
            this.message.write(structProtocol);
            structProtocol.writeFieldEnd();
        }
        // The bit alone decides. A value of true left at its default is not written, and false is
        // written once the bit is set.
        if (isNeedAck()) {
            structProtocol.writeFieldBegin(NEED_ACK_FIELD_DESC);
            structProtocol.writeBool(this.needAck);
            structProtocol.writeFieldEnd();
        }
        if (this.params != null && isSetParams()) {
            structProtocol.writeFieldBegin(PARAMS_FIELD_DESC);
            // Header gives code 11 for both key and value and the entry count, followed by
            // alternating key and value strings: {"a":"1"} gives count 1, then "a", then "1".
            structProtocol.writeMapBegin(new ProtocolHeader((byte) 11, (byte) 11, this.params.size()));
            for (Map.Entry<String, String> entry : this.params.entrySet()) {
                structProtocol.writeString(entry.getKey());
                structProtocol.writeString(entry.getValue());
            }
            structProtocol.writeMapEnd();
            structProtocol.writeFieldEnd();
        }
        if (this.category != null && isSetCategory()) {
            structProtocol.writeFieldBegin(CATEGORY_FIELD_DESC);
            structProtocol.writeString(this.category);
            structProtocol.writeFieldEnd();
        }
        if (this.userAccount != null && isSetUserAccount()) {
            structProtocol.writeFieldBegin(USER_ACCOUNT_FIELD_DESC);
            structProtocol.writeString(this.userAccount);
            structProtocol.writeFieldEnd();
        }
        // Ends the field list; read recognises it as field type 0.
        structProtocol.writeFieldStop();
        structProtocol.writeStructEnd();
    }

    public boolean isSetTopic() {
        return this.topic != null;
    }

    public boolean isSetAliasName() {
        return this.aliasName != null;
    }

    public boolean isSetMessage() {
        return this.message != null;
    }
    public boolean isSetParams() {
        return this.params != null;
    }

    /**
     * Returns the presence bit, not the needAck value; read needAck for the value.
     */
    public boolean isNeedAck() {
        return this.setFields.get(0);
    }

    public boolean isSetCategory() {
        return this.category != null;
    }

    public boolean isSetUserAccount() {
        return this.userAccount != null;
    }

    @Override
    public void read(StructProtocol structProtocol) throws iz {
        structProtocol.readStructBegin();
        while (true) {
            FieldInfo readFieldBegin = structProtocol.readFieldBegin();
            byte b = readFieldBegin.type;
            // Type 0 is the stop marker written by writeFieldStop, and it ends the loop.
            if (b == 0) {
                structProtocol.readStructEnd();
                validate();
                return;
            }
            switch (readFieldBegin.fieldId) {
                case 1:
                    // A known ID carrying an unexpected type is skipped, not rejected, so the
                    // field stays as it was.
                    if (b != 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        this.debug = structProtocol.readString();
                        break;
                    }
                case 2:
                    if (b != 12) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        // A fresh Target2 is built for each occurrence, so an earlier target
                        // object is never partly overwritten.
                        this.target = new Target2();
                        this.target.read(structProtocol);
                        break;
                    }
                case 3:
                    if (b != 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        this.messageId = structProtocol.readString();
                        break;
                    }
                case 4:
                    if (b != 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        this.appId = structProtocol.readString();
                        break;
                    }
                case 5:
                    if (b != 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        this.packageName = structProtocol.readString();
                        break;
                    }
                case 6:
                    if (b != 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        this.topic = structProtocol.readString();
                        break;
                    }
                case 7:
                    if (b != 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        this.aliasName = structProtocol.readString();
                        break;
                    }
                case 8:
                    if (b != 12) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        this.message = new PushMessage();
                        this.message.read(structProtocol);
                        break;
                    }
                case 9:
                    if (b != 2) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        // Setting the bit makes a later write emit the value just read, so a read
                        // and a write carry needAck through.
                        this.needAck = structProtocol.readBool();
                        setNeedAckIsSet(true);
                        break;
                    }
                case 10:
                    if (b != 13) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        // Map header from the stream: its length is the entry count that the loop
                        // below consumes.
                        ProtocolHeader readMapBegin = structProtocol.readMapBegin();
                        // Capacity is twice the entry count. A negative count makes the HashMap
                        // constructor throw IllegalArgumentException.
                        this.params = new HashMap<>(readMapBegin.length * 2);
                        for (int i = 0; i < readMapBegin.length; i++) {
                            // Java evaluates arguments left to right, so the key string is read
                            // before the value. A repeated key keeps its last value.
                            this.params.put(structProtocol.readString(), structProtocol.readString());
                        }
                        structProtocol.readMapEnd();
                        break;
                    }
                case 11:
                    if (b != 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        this.category = structProtocol.readString();
                        break;
                    }
                case 12:
                    if (b != 11) {
                        ProtocolUtil.skip(structProtocol, b);
                        break;
                    } else {
                        this.userAccount = structProtocol.readString();
                        break;
                    }
                default:
                    // Unknown field IDs are skipped.
                    ProtocolUtil.skip(structProtocol, b);
                    break;
            }
            // Runs after every field, whether it was kept or skipped, to close the field header
            // opened above.
            structProtocol.readFieldEnd();
        }
    }

    @Override
    public int compareTo(Object obj) {
        // An argument of another class throws ClassCastException here, before compareValues can
        // order by class name.
        return compareValues((XmPushActionSendMessage) obj);
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that is not an XmPushActionSendMessage, including null, is unequal; otherwise
        // the field comparison in deepEquals decides.
        if (obj == null) {
            return false;
        }
        if (obj instanceof XmPushActionSendMessage) {
            return deepEquals((XmPushActionSendMessage) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, so objects that are equal under deepEquals always share a hash
        // code.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionSendMessage(");
        boolean z = true;
        if (isSetDebug()) {
            sb.append("debug:");
            String str = this.debug;
            if (str == null) {
                sb.append("null");
            } else {
                sb.append(str);
            }
            z = false;
        }
        if (isSetTarget()) {
            if (!z) {
                sb.append(", ");
            } else {
                z = false;
            }
            sb.append("target:");
            Target2 target2 = this.target;
            if (target2 == null) {
                sb.append("null");
            } else {
                sb.append(target2);
            }
        }
        // The comma comes before id only when debug or target was printed.
        if (!z) {
            sb.append(", ");
        }
        // id and appId are always printed, shown as "null" when absent, so every optional field
        // after them is written with a leading comma.
        sb.append("id:");
        String str2 = this.messageId;
        if (str2 == null) {
            sb.append("null");
        } else {
            sb.append(str2);
        }
        sb.append(", ");
        sb.append("appId:");
        String str3 = this.appId;
        if (str3 == null) {
            sb.append("null");
        } else {
            sb.append(str3);
        }
        if (isSetPackageName()) {
            sb.append(", ");
            sb.append("packageName:");
            String str4 = this.packageName;
            if (str4 == null) {
                sb.append("null");
            } else {
                sb.append(str4);
            }
        }
        if (isSetTopic()) {
            sb.append(", ");
            sb.append("topic:");
            String str5 = this.topic;
            if (str5 == null) {
                sb.append("null");
            } else {
                sb.append(str5);
            }
        }
        if (isSetAliasName()) {
            sb.append(", ");
            sb.append("aliasName:");
            String str6 = this.aliasName;
            if (str6 == null) {
                sb.append("null");
            } else {
                sb.append(str6);
            }
        }
        if (isSetMessage()) {
            sb.append(", ");
            sb.append("message:");
            PushMessage pushMessage = this.message;
            if (pushMessage == null) {
                sb.append("null");
            } else {
                sb.append(pushMessage);
            }
        }
        // Printed only when the presence bit is set, matching what write would emit.
        if (isNeedAck()) {
            sb.append(", ");
            sb.append("needAck:");
            sb.append(this.needAck);
        }
        if (isSetParams()) {
            sb.append(", ");
            sb.append("params:");
            Map<String, String> map = this.params;
            if (map == null) {
                sb.append("null");
            } else {
                sb.append(map);
            }
        }
        if (isSetCategory()) {
            sb.append(", ");
            sb.append("category:");
            String str7 = this.category;
            if (str7 == null) {
                sb.append("null");
            } else {
                sb.append(str7);
            }
        }
        if (isSetUserAccount()) {
            sb.append(", ");
            sb.append("userAccount:");
            String str8 = this.userAccount;
            if (str8 == null) {
                sb.append("null");
            } else {
                sb.append(str8);
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
