/*
 * Command-result message that serializes itself field by field through a StructProtocol, with
 * numbered and typed fields in Thrift style. write() validates the three required strings (id,
 * appId, cmdName) and emits fields in ascending id order. read() walks fields until a type-0 stop
 * marker, skipping unknown ids or mismatched types, then requires errorCode and validates.
 * Reference fields count as present when non-null, while the two primitives, errorCode and
 * response2Client, track presence in issetBits. toString, deepEquals and compareToValue consult
 * these presence checks field by field.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

public class XmPushActionCommandResult implements ThriftSerializable, Serializable, Cloneable {

    private static final StructDesc STRUCT_DESC = new StructDesc("XmPushActionCommandResult");
    /**
     * Each descriptor pairs a field id with the wire type that read() expects for it: 12 for the
     * nested Target2, 11 for strings, 10 for the 64-bit errorCode, 15 for the string list and 2
     * for the boolean. These ids must match the cases in read(), and because ids 1, 6 and 11 have
     * no field, read() skips them.
     */
    private static final FieldInfo TARGET_FIELD_DESC = new FieldInfo("", (byte) 12, (short) 2);
    private static final FieldInfo ID_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 3);
    private static final FieldInfo APP_ID_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 4);
    private static final FieldInfo CMD_NAME_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 5);
    private static final FieldInfo ERROR_CODE_FIELD_DESC = new FieldInfo("", (byte) 10, (short) 7);
    private static final FieldInfo REASON_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 8);
    private static final FieldInfo PACKAGE_NAME_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 9);
    private static final FieldInfo CMD_ARGS_FIELD_DESC = new FieldInfo("", (byte) 15, (short) 10);
    private static final FieldInfo CATEGORY_FIELD_DESC = new FieldInfo("", (byte) 11, (short) 12);
    private static final FieldInfo RESPONSE2_CLIENT_FIELD_DESC = new FieldInfo("", (byte) 2, (short) 13);
    /**
     * Bit 0 marks errorCode as present and bit 1 marks response2Client, since primitives cannot be
     * null; only read() and the two setIsSet methods change these bits.
     */
    private BitSet issetBits = new BitSet(2);
    public Target2 target;
    public String id;
    public String appId;
    public String cmdName;
    /**
     * Defaults to 0; whether it holds a real value is tracked in bit 0, not in the value itself.
     */
    public long errorCode;
    public String reason;
    public String packageName;
    public List<String> cmdArgs;
    public String category;
    public boolean response2Client;

    public XmPushActionCommandResult() {
        // Only the value defaults to true. Bit 1 stays clear, so isResponse2Client() is false and
        // write() omits field 13 until setResponse2ClientIsSet(true) is called or read() finds the
        // field.
        this.response2Client = true;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof XmPushActionCommandResult) {
            // Other instances of this class are compared with deepEquals; null or any other type
            // gives false.
            return this.deepEquals((XmPushActionCommandResult) obj);
        } else {
            return false;
        }
    }

    @Override
    public int compareTo(Object obj) {
        // An argument of another type fails the cast with ClassCastException, and a null argument
        // fails in compareToValue when it calls getClass() on it.
        return this.compareToValue((XmPushActionCommandResult) obj);
    }

    @Override
    public int hashCode() {
        // One constant for every instance keeps this consistent with equals, whatever fields
        // differ.
        return 0;
    }

    @Override
    public String toString() {
        // target, reason, packageName, cmdArgs and category appear only when non-null, and
        // response2Client only when its bit is set, while id, appId, cmdName and errorCode are
        // always printed. For example, a fresh object prints XmPushActionCommandResult(id:null,
        // appId:null, cmdName:null, errorCode:0).
        StringBuilder builder = new StringBuilder("XmPushActionCommandResult(");
        boolean first = true;
        if (this.isSetTarget()) {
            builder.append("target:");
            if (this.target == null) {
                builder.append("null");
            } else {
                builder.append(this.target);
            }

            first = false;
        }

        // The separator depends only on whether target was printed, since id always follows.
        if (!first) {
            builder.append(", ");
        }

        builder.append("id:");
        if (this.id == null) {
            builder.append("null");
        } else {
            builder.append(this.id);
        }

        builder.append(", ");
        builder.append("appId:");
        if (this.appId == null) {
            builder.append("null");
        } else {
            builder.append(this.appId);
        }

        builder.append(", ");
        builder.append("cmdName:");
        if (this.cmdName == null) {
            builder.append("null");
        } else {
            builder.append(this.cmdName);
        }

        builder.append(", ");
        builder.append("errorCode:");
        builder.append(this.errorCode);
        if (this.isSetReason()) {
            builder.append(", ");
            builder.append("reason:");
            if (this.reason == null) {
                builder.append("null");
            } else {
                builder.append(this.reason);
            }
        }

        if (this.isSetPackageName()) {
            builder.append(", ");
            builder.append("packageName:");
            if (this.packageName == null) {
                builder.append("null");
            } else {
                builder.append(this.packageName);
            }
        }

        if (this.isSetCmdArgs()) {
            builder.append(", ");
            builder.append("cmdArgs:");
            if (this.cmdArgs == null) {
                builder.append("null");
            } else {
                builder.append(this.cmdArgs);
            }
        }

        if (this.isSetCategory()) {
            builder.append(", ");
            builder.append("category:");
            if (this.category == null) {
                builder.append("null");
            } else {
                builder.append(this.category);
            }
        }

        // Guarded by the presence bit, not the value, so the default true is not shown on a fresh
        // object.
        if (this.isResponse2Client()) {
            builder.append(", ");
            builder.append("response2Client:");
            builder.append(this.response2Client);
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * Checks fields in id order, and for each one both sides must agree on presence; only present
     * values are compared, so a field unset on both sides counts as equal. errorCode is the
     * exception: it is compared by value alone and its bit is ignored. The first difference
     * returns false.
     */
    public boolean deepEquals(XmPushActionCommandResult other) {
        if (other == null) {
            return false;
        } else {
            boolean thisPresent = this.isSetTarget();
            boolean thatPresent = other.isSetTarget();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                // The nested struct is compared through Target2.fieldsEqual.
                if (!this.target.fieldsEqual(other.target)) {
                    return false;
                }
            }

            thisPresent = this.isSetId();
            thatPresent = other.isSetId();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                // Both ids are non-null here because presence means non-null, so this equals call
                // never has a null receiver.
                if (!this.id.equals(other.id)) {
                    return false;
                }
            }

            thisPresent = this.isSetAppId();
            thatPresent = other.isSetAppId();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (!this.appId.equals(other.appId)) {
                    return false;
                }
            }

            thisPresent = this.isSetCmdName();
            thatPresent = other.isSetCmdName();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (!this.cmdName.equals(other.cmdName)) {
                    return false;
                }
            }

            if (this.errorCode != other.errorCode) {
                return false;
            } else {
                thisPresent = this.isSetReason();
                thatPresent = other.isSetReason();
                if (thisPresent || thatPresent) {
                    if (!thisPresent || !thatPresent) {
                        return false;
                    }

                    if (!this.reason.equals(other.reason)) {
                        return false;
                    }
                }

                thisPresent = this.isSetPackageName();
                thatPresent = other.isSetPackageName();
                if (thisPresent || thatPresent) {
                    if (!thisPresent || !thatPresent) {
                        return false;
                    }

                    if (!this.packageName.equals(other.packageName)) {
                        return false;
                    }
                }

                thisPresent = this.isSetCmdArgs();
                thatPresent = other.isSetCmdArgs();
                if (thisPresent || thatPresent) {
                    if (!thisPresent || !thatPresent) {
                        return false;
                    }

                    // List equality is element by element in order, so the same arguments in
                    // another order are unequal.
                    if (!this.cmdArgs.equals(other.cmdArgs)) {
                        return false;
                    }
                }

                thisPresent = this.isSetCategory();
                thatPresent = other.isSetCategory();
                if (thisPresent || thatPresent) {
                    if (!thisPresent || !thatPresent) {
                        return false;
                    }

                    if (!this.category.equals(other.category)) {
                        return false;
                    }
                }

                // Presence here is bit 1, so two objects that both hold true are unequal when only
                // one has the bit set.
                thisPresent = this.isResponse2Client();
                thatPresent = other.isResponse2Client();
                if (thisPresent || thatPresent) {
                    if (!thisPresent || !thatPresent) {
                        return false;
                    }

                    if (this.response2Client != other.response2Client) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    /**
     * Orders first by class name, then field by field in id order. For each field, an unset value
     * sorts before a set one, and only set values are compared through ValueUtil. For example,
     * with equal targets, if this object lacks an id and other has one, the result is -1 at the id
     * step, before appId or any later field is looked at.
     */
    public int compareToValue(XmPushActionCommandResult other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int result;
            // Boolean.valueOf boxes the flag so that compareTo orders false before true.
            result = Boolean.valueOf(this.isSetTarget()).compareTo(other.isSetTarget());
            if (result != 0) {
                return result;
            } else {
                if (this.isSetTarget()) {
                    result = ValueUtil.compareComparables(this.target, other.target);
                    if (result != 0) {
                        return result;
                    }
                }

                result = Boolean.valueOf(this.isSetId()).compareTo(other.isSetId());
                if (result != 0) {
                    return result;
                } else {
                    if (this.isSetId()) {
                        result = ValueUtil.compareStrings(this.id, other.id);
                        if (result != 0) {
                            return result;
                        }
                    }

                    result = Boolean.valueOf(this.isSetAppId()).compareTo(other.isSetAppId());
                    if (result != 0) {
                        return result;
                    } else {
                        if (this.isSetAppId()) {
                            result = ValueUtil.compareStrings(this.appId, other.appId);
                            if (result != 0) {
                                return result;
                            }
                        }

                        result = Boolean.valueOf(this.isSetCmdName()).compareTo(other.isSetCmdName());
                        if (result != 0) {
                            return result;
                        } else {
                            if (this.isSetCmdName()) {
                                result = ValueUtil.compareStrings(this.cmdName, other.cmdName);
                                if (result != 0) {
                                    return result;
                                }
                            }

                            // Unlike deepEquals, errorCode values count here only when the bit is
                            // set on both sides, so two objects with different errorCode values
                            // and both bits clear compare as 0 but are not equal.
                            result = Boolean.valueOf(this.isSetErrorCode()).compareTo(other.isSetErrorCode());
                            if (result != 0) {
                                return result;
                            } else {
                                if (this.isSetErrorCode()) {
                                    result = ValueUtil.compareLongs(this.errorCode, other.errorCode);
                                    if (result != 0) {
                                        return result;
                                    }
                                }

                                result = Boolean.valueOf(this.isSetReason()).compareTo(other.isSetReason());
                                if (result != 0) {
                                    return result;
                                } else {
                                    if (this.isSetReason()) {
                                        result = ValueUtil.compareStrings(this.reason, other.reason);
                                        if (result != 0) {
                                            return result;
                                        }
                                    }

                                    result = Boolean.valueOf(this.isSetPackageName()).compareTo(other.isSetPackageName());
                                    if (result != 0) {
                                        return result;
                                    } else {
                                        if (this.isSetPackageName()) {
                                            result = ValueUtil.compareStrings(this.packageName, other.packageName);
                                            if (result != 0) {
                                                return result;
                                            }
                                        }

                                        result = Boolean.valueOf(this.isSetCmdArgs()).compareTo(other.isSetCmdArgs());
                                        if (result != 0) {
                                            return result;
                                        } else {
                                            if (this.isSetCmdArgs()) {
                                                result = ValueUtil.compareLists(this.cmdArgs, other.cmdArgs);
                                                if (result != 0) {
                                                    return result;
                                                }
                                            }

                                            result = Boolean.valueOf(this.isSetCategory()).compareTo(other.isSetCategory());
                                            if (result != 0) {
                                                return result;
                                            } else {
                                                if (this.isSetCategory()) {
                                                    result = ValueUtil.compareStrings(this.category, other.category);
                                                    if (result != 0) {
                                                        return result;
                                                    }
                                                }

                                                // Presence for response2Client is bit 1, as in
                                                // toString and deepEquals.
                                                result = Boolean.valueOf(this.isResponse2Client()).compareTo(other.isResponse2Client());
                                                if (result != 0) {
                                                    return result;
                                                } else {
                                                    if (this.isResponse2Client()) {
                                                        result = ValueUtil.compareBooleans(this.response2Client, other.response2Client);
                                                        if (result != 0) {
                                                            return result;
                                                        }
                                                    }

                                                    return 0;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public String getId() {
        return this.id;
    }

    public List<String> getCmdArgs() {
        return this.cmdArgs;
    }

    /**
     * Checks id, then appId, then cmdName for null and throws jg naming the first missing one.
     * write() runs this before emitting anything and read() runs it after the stop marker, so a
     * struct lacking any of them makes write() throw before writing and makes read() throw after
     * consuming the whole struct.
     */
    public void validate() throws jg {
        if (this.id == null) {
            throw new jg("Required field \'id\' was not present! Struct: " + this.toString());
        } else if (this.appId == null) {
            throw new jg("Required field \'appId\' was not present! Struct: " + this.toString());
        } else if (this.cmdName == null) {
            throw new jg("Required field \'cmdName\' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Records whether errorCode holds a real value; assigning the public field directly does not
     * set this bit.
     */
    public void setErrorCodeIsSet(boolean value) {
        this.issetBits.set(0, value);
    }

    /**
     * Presence of every reference field is just a non-null test, so assigning null to a public
     * field makes that field absent.
     */
    public boolean isSetTarget() {
        return this.target != null;
    }

    public String getCmdName() {
        return this.cmdName;
    }

    /**
     * Marks response2Client as present; without this bit the field is left out of write(),
     * toString and both comparisons.
     */
    public void setResponse2ClientIsSet(boolean value) {
        this.issetBits.set(1, value);
    }

    public String getCategory() {
        return this.category;
    }

    public boolean isSetId() {
        return this.id != null;
    }

    public boolean isSetAppId() {
        return this.appId != null;
    }

    public boolean isSetCmdName() {
        return this.cmdName != null;
    }

    public boolean isSetReason() {
        return this.reason != null;
    }

    /**
     * read() sets this bit when field 7 arrives and requires it at the stop marker, since a long
     * cannot be null.
     */
    public boolean isSetErrorCode() {
        return this.issetBits.get(0);
    }

    public boolean isSetPackageName() {
        return this.packageName != null;
    }


    /**
     * Validates, then writes fields in ascending id order. Optional reference fields are written
     * only when non-null, errorCode always, and response2Client only when bit 1 is set; a field
     * stop and the struct end close the output.
     */
    @Override
    public void write(StructProtocol protocol) throws iz {
        this.validate();
        protocol.writeStructBegin(STRUCT_DESC);
        if (this.target != null && this.isSetTarget()) {
            protocol.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.write(protocol);
            protocol.writeFieldEnd();
        }

        if (this.id != null) {
            protocol.writeFieldBegin(ID_FIELD_DESC);
            protocol.writeString(this.id);
            protocol.writeFieldEnd();
        }

        if (this.appId != null) {
            protocol.writeFieldBegin(APP_ID_FIELD_DESC);
            protocol.writeString(this.appId);
            protocol.writeFieldEnd();
        }

        if (this.cmdName != null) {
            protocol.writeFieldBegin(CMD_NAME_FIELD_DESC);
            protocol.writeString(this.cmdName);
            protocol.writeFieldEnd();
        }

        // errorCode is written unconditionally, so a reader's errorCode requirement is met even if
        // the bit was never set here; an unassigned errorCode goes out as 0.
        protocol.writeFieldBegin(ERROR_CODE_FIELD_DESC);
        protocol.writeI64(this.errorCode);
        protocol.writeFieldEnd();
        if (this.reason != null && this.isSetReason()) {
            protocol.writeFieldBegin(REASON_FIELD_DESC);
            protocol.writeString(this.reason);
            protocol.writeFieldEnd();
        }

        if (this.packageName != null && this.isSetPackageName()) {
            protocol.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            protocol.writeString(this.packageName);
            protocol.writeFieldEnd();
        }

        if (this.cmdArgs != null && this.isSetCmdArgs()) {
            protocol.writeFieldBegin(CMD_ARGS_FIELD_DESC);
            // The list header carries element type 11 and the size, and each argument follows as a
            // string in list order.
            protocol.writeListBegin(new ListMetadata((byte) 11, this.cmdArgs.size()));
            Iterator iterator = this.cmdArgs.iterator();

            while (iterator.hasNext()) {
                String arg = (String) iterator.next();
                protocol.writeString(arg);
            }

            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }

        if (this.category != null && this.isSetCategory()) {
            protocol.writeFieldBegin(CATEGORY_FIELD_DESC);
            protocol.writeString(this.category);
            protocol.writeFieldEnd();
        }

        // Keyed on bit 1, so a fresh object's default true is not sent; a reader built by this
        // class's constructor still ends up with true when field 13 is absent.
        if (this.isResponse2Client()) {
            protocol.writeFieldBegin(RESPONSE2_CLIENT_FIELD_DESC);
            protocol.writeBool(this.response2Client);
            protocol.writeFieldEnd();
        }

        // The field stop ends the field sequence, matching read(), which ends its loop on a field
        // of type 0.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }


    public boolean isSetCmdArgs() {
        return this.cmdArgs != null;
    }

    public boolean isSetCategory() {
        return this.category != null;
    }

    /**
     * Reports whether bit 1 is set, not the value of response2Client; a fresh object returns false
     * here while the field holds true.
     */
    public boolean isResponse2Client() {
        return this.issetBits.get(1);
    }

    /**
     * Reads fields in whatever order they arrive until a type-0 field ends the struct. A known id
     * with a different wire type, and any unknown id, are skipped through ProtocolUtil, so that
     * field keeps its prior value. Fields are not reset first, so reading into a used object keeps
     * the old value of every field the stream lacks.
     */
    @Override
    public void read(StructProtocol protocol) throws iz {
        protocol.readStructBegin();

        while (true) {
            FieldInfo field = protocol.readFieldBegin();
            byte type = field.type;
            // a field type of 0 marks the end of the struct
            if (type == 0) {
                protocol.readStructEnd();
                // errorCode is checked separately because validate() covers only the three
                // reference fields, and a missing long would otherwise read silently as 0 or as a
                // stale value.
                if (!this.isSetErrorCode()) {
                    throw new jg("Required field \'errorCode\' was not found in serialized data! Struct: " + this.toString());
                }

                this.validate();
                return;
            }

            switch (field.fieldId) {
                case 2:
                    // Only wire type 12 is read as a Target2; any other type under id 2 is skipped
                    // and target keeps its previous value.
                    if (type == 12) {
                        // A fresh Target2 is made for each occurrence of field 2 and reads its own
                        // contents from the same protocol.
                        this.target = new Target2();
                        this.target.read(protocol);
                    } else {
                        ProtocolUtil.skip(protocol, type);
                    }
                    break;
                case 3:
                    if (type == 11) {
                        this.id = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, type);
                    }
                    break;
                case 4:
                    if (type == 11) {
                        this.appId = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, type);
                    }
                    break;
                case 5:
                    if (type == 11) {
                        this.cmdName = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, type);
                    }
                    break;
                case 7:
                    if (type == 10) {
                        this.errorCode = protocol.readI64();
                        // Marks the value as present so that the end-of-struct check passes.
                        this.setErrorCodeIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, type);
                    }
                    break;
                case 8:
                    if (type == 11) {
                        this.reason = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, type);
                    }
                    break;
                case 9:
                    if (type == 11) {
                        this.packageName = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, type);
                    }
                    break;
                case 10:
                    if (type == 15) {
                        ListMetadata header = protocol.readListBegin();
                        // The list is sized from the header and replaces any earlier list, so a
                        // repeated field 10 keeps only the last one.
                        this.cmdArgs = new ArrayList<>(header.size);

                        for (int i = 0; i < header.size; ++i) {
                            String arg = protocol.readString();
                            this.cmdArgs.add(arg);
                        }

                        protocol.readListEnd();
                    } else {
                        ProtocolUtil.skip(protocol, type);
                    }
                    break;
                case 12:
                    if (type == 11) {
                        this.category = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, type);
                    }
                    break;
                case 13:
                    if (type == 2) {
                        this.response2Client = protocol.readBool();
                        // Sets bit 1 so that write(), toString and both comparisons treat the read
                        // value as present.
                        this.setResponse2ClientIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, type);
                    }
                    break;
                default:
                    // Any id not listed above, including 1, 6 and 11, is skipped by its wire type.
                    ProtocolUtil.skip(protocol, type);
            }

            // Called after every field, skipped ones included, to balance readFieldBegin.
            protocol.readFieldEnd();
        }
    }
}
