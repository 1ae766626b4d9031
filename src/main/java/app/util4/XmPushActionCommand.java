/*
 * Command record exchanged as a struct through StructProtocol: write emits each present field
 * under its numeric id, and read rebuilds it. read skips unknown ids and fields whose type code
 * does not match. validate runs before write emits anything and after read reaches the end; it
 * requires commandId, appId and cmdName. Reference fields count as present when non-null, while
 * updateCache, response2Client and createdTs count as present only when bits 0, 1 and 2 of
 * __isset_bit_vector are set. compareToTyped, typedEquals, write and toString all follow these
 * presence rules.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class XmPushActionCommand implements ThriftSerializable, Serializable, Cloneable {

    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("XmPushActionCommand");
    /**
     * Each descriptor pairs a type code with a field id. write and read pair code 12 with the
     * target struct, 11 with strings, 15 with the string list, 2 with booleans and 10 with the i64
     * createdTs. Ids 1 and 8 have no descriptor, so read skips them in its default branch.
     */
    private static final FieldDescriptor TARGET_FIELD_DESC = new FieldDescriptor("", (byte)12, (short)2);
    private static final FieldDescriptor ID_FIELD_DESC = new FieldDescriptor("", (byte)11, (short)3);
    private static final FieldDescriptor APP_ID_FIELD_DESC = new FieldDescriptor("", (byte)11, (short)4);
    private static final FieldDescriptor CMD_NAME_FIELD_DESC = new FieldDescriptor("", (byte)11, (short)5);
    private static final FieldDescriptor CMD_ARGS_FIELD_DESC = new FieldDescriptor("", (byte)15, (short)6);
    private static final FieldDescriptor PACKAGE_NAME_FIELD_DESC = new FieldDescriptor("", (byte)11, (short)7);
    private static final FieldDescriptor CATEGORY_FIELD_DESC = new FieldDescriptor("", (byte)11, (short)9);
    private static final FieldDescriptor UPDATE_CACHE_FIELD_DESC = new FieldDescriptor("", (byte)2, (short)10);
    private static final FieldDescriptor RESPONSE_TO_CLIENT_FIELD_DESC = new FieldDescriptor("", (byte)2, (short)11);
    private static final FieldDescriptor CREATED_TS_FIELD_DESC = new FieldDescriptor("", (byte)10, (short)12);

    public Target2 target;
    public String commandId;
    public String appId;
    public String cmdName;
    public java.util.List<String> cmdArgs;
    public String packageName;
    public String category;
    /**
     * Bit 0 marks updateCache, bit 1 response2Client and bit 2 createdTs as present. Assigning
     * those public fields directly leaves the bit unchanged, so the value is not written, compared
     * or printed until the matching setter (setUpdateCacheSet, setResponse2ClientSet or
     * setCreatedTsSet) is called with true.
     */
    private BitSet __isset_bit_vector;
    public boolean updateCache;
    public boolean response2Client;
    public long createdTs;

    /**
     * Presence for target is plain non-null, as for every reference field.
     */
    public boolean hasTarget() {
        return target != null;
    }

    /**
     * Orders field by field in id order. First it compares presence, and an absent field sorts
     * before a present one because Boolean false precedes true. When both sides are present, it
     * compares values through ValueUtil, and the first difference decides. For example, a command
     * without a target sorts before one with a target, whatever the later fields hold.
     */
    public int compareToTyped(XmPushActionCommand other) {
        // Different runtime classes are ordered by class name. A null argument throws
        // NullPointerException at other.getClass().
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }

        int result = Boolean.valueOf(this.hasTarget()).compareTo(Boolean.valueOf(other.hasTarget()));
        if(result != 0) {
            return result;
        }
        if(this.hasTarget()) {
            result = ValueUtil.compareComparables(this.target, other.target);
            if(result != 0) {
                return result;
            }
        }

        // Reached only when both targets are absent or compare equal.
        result = Boolean.valueOf(this.hasCommandId()).compareTo(Boolean.valueOf(other.hasCommandId()));
        if(result != 0) {
            return result;
        }
        if(this.hasCommandId()) {
            result = ValueUtil.compareStrings(this.commandId, other.commandId);
            if(result != 0) {
                return result;
            }
        }

        result = Boolean.valueOf(this.hasAppId()).compareTo(Boolean.valueOf(other.hasAppId()));
        if(result != 0) {
            return result;
        }
        if(this.hasAppId()) {
            result = ValueUtil.compareStrings(this.appId, other.appId);
            if(result != 0) {
                return result;
            }
        }

        result = Boolean.valueOf(this.hasCmdName()).compareTo(Boolean.valueOf(other.hasCmdName()));
        if(result != 0) {
            return result;
        }
        if(this.hasCmdName()) {
            result = ValueUtil.compareStrings(this.cmdName, other.cmdName);
            if(result != 0) {
                return result;
            }
        }

        result = Boolean.valueOf(this.hasCmdArgs()).compareTo(Boolean.valueOf(other.hasCmdArgs()));
        if(result != 0) {
            return result;
        }
        if(this.hasCmdArgs()) {
            result = ValueUtil.compareLists(this.cmdArgs, other.cmdArgs);
            if(result != 0) {
                return result;
            }
        }

        result = Boolean.valueOf(this.hasPackageName()).compareTo(Boolean.valueOf(other.hasPackageName()));
        if(result != 0) {
            return result;
        }
        if(this.hasPackageName()) {
            result = ValueUtil.compareStrings(this.packageName, other.packageName);
            if(result != 0) {
                return result;
            }
        }

        result = Boolean.valueOf(this.hasCategory()).compareTo(Boolean.valueOf(other.hasCategory()));
        if(result != 0) {
            return result;
        }
        if(this.hasCategory()) {
            result = ValueUtil.compareStrings(this.category, other.category);
            if(result != 0) {
                return result;
            }
        }

        // isUpdateCache reports the presence bit, not the value, so the value comparison below
        // runs only when both sides have bit 0 set.
        result = Boolean.valueOf(this.isUpdateCache()).compareTo(Boolean.valueOf(other.isUpdateCache()));
        if(result != 0) {
            return result;
        }
        if(this.isUpdateCache()) {
            result = ValueUtil.compareBooleans(this.updateCache, other.updateCache);
            if(result != 0) {
                return result;
            }
        }

        result = Boolean.valueOf(this.isResponse2Client()).compareTo(Boolean.valueOf(other.isResponse2Client()));
        if(result != 0) {
            return result;
        }
        if(this.isResponse2Client()) {
            result = ValueUtil.compareBooleans(this.response2Client, other.response2Client);
            if(result != 0) {
                return result;
            }
        }

        // createdTs values are compared only when both have bit 2 set. Two commands with different
        // createdTs values but clear bits tie on this field.
        result = Boolean.valueOf(this.isCreatedTsSet()).compareTo(Boolean.valueOf(other.isCreatedTsSet()));
        if(result != 0) {
            return result;
        }
        if(this.isCreatedTsSet()) {
            result = ValueUtil.compareLongs(this.createdTs, other.createdTs);
            if(result != 0) {
                return result;
            }
        }

        return 0;
    }

    /**
     * Setters return this, so calls can be chained, for example
     * setCommandId(...).setAppId(...).setCmdName(...) to satisfy validate.
     */
    public XmPushActionCommand setCommandId(String commandId) {
        this.commandId = commandId;
        return this;
    }

    public String getCmdName() {
        return this.cmdName;
    }

    /**
     * Checks only the three required fields, in id order, and throws on the first one missing. The
     * messages embed toString, which prints a missing field as "null".
     */
    public void validate() throws jg {
        if(this.commandId == null) {
            throw new jg("Required field \'id\' was not present! Struct: " + this.toString());
        } else if(this.appId == null) {
            throw new jg("Required field \'appId\' was not present! Struct: " + this.toString());
        } else if(this.cmdName == null) {
            throw new jg("Required field \'cmdName\' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Creates the list on first use, so hasCmdArgs turns true after the first call.
     */
    public void addCmdArg(String arg) {
        if(this.cmdArgs == null) {
            this.cmdArgs = new ArrayList();
        }
        this.cmdArgs.add(arg);
    }

    /**
     * Sets presence only. The value itself is the public updateCache field.
     */
    public void setUpdateCacheSet(boolean isSet) {
        this.__isset_bit_vector.set(0, isSet);
    }

    /**
     * A field absent on both sides matches, and a field present on only one side returns false.
     * Otherwise the values must be equal, with target compared through fieldsEqual. For example,
     * two commands whose createdTs bits are both clear match on that field even if their createdTs
     * values differ.
     */
    public boolean typedEquals(XmPushActionCommand other) {
        if(other == null) {
            return false;
        }

        boolean thisSet = this.hasTarget();
        boolean otherSet = other.hasTarget();
        if(thisSet || otherSet) {
            if(!thisSet || !otherSet) {
                return false;
            }
            if(!this.target.fieldsEqual(other.target)) {
                return false;
            }
        }

        thisSet = this.hasCommandId();
        otherSet = other.hasCommandId();
        if(thisSet || otherSet) {
            if(!thisSet || !otherSet) {
                return false;
            }
            if(!this.commandId.equals(other.commandId)) {
                return false;
            }
        }

        thisSet = this.hasAppId();
        otherSet = other.hasAppId();
        if(thisSet || otherSet) {
            if(!thisSet || !otherSet) {
                return false;
            }
            if(!this.appId.equals(other.appId)) {
                return false;
            }
        }

        thisSet = this.hasCmdName();
        otherSet = other.hasCmdName();
        if(thisSet || otherSet) {
            if(!thisSet || !otherSet) {
                return false;
            }
            if(!this.cmdName.equals(other.cmdName)) {
                return false;
            }
        }

        thisSet = this.hasCmdArgs();
        otherSet = other.hasCmdArgs();
        if(thisSet || otherSet) {
            if(!thisSet || !otherSet) {
                return false;
            }
            if(!this.cmdArgs.equals(other.cmdArgs)) {
                return false;
            }
        }

        thisSet = this.hasPackageName();
        otherSet = other.hasPackageName();
        if(thisSet || otherSet) {
            if(!thisSet || !otherSet) {
                return false;
            }
            if(!this.packageName.equals(other.packageName)) {
                return false;
            }
        }

        thisSet = this.hasCategory();
        otherSet = other.hasCategory();
        if(thisSet || otherSet) {
            if(!thisSet || !otherSet) {
                return false;
            }
            if(!this.category.equals(other.category)) {
                return false;
            }
        }

        // As in compareToTyped, the boolean and long fields are judged by their presence bits
        // before their values.
        thisSet = this.isUpdateCache();
        otherSet = other.isUpdateCache();
        if(thisSet || otherSet) {
            if(!thisSet || !otherSet) {
                return false;
            }
            if(this.updateCache != other.updateCache) {
                return false;
            }
        }

        thisSet = this.isResponse2Client();
        otherSet = other.isResponse2Client();
        if(thisSet || otherSet) {
            if(!thisSet || !otherSet) {
                return false;
            }
            if(this.response2Client != other.response2Client) {
                return false;
            }
        }

        thisSet = this.isCreatedTsSet();
        otherSet = other.isCreatedTsSet();
        if(thisSet || otherSet) {
            if(!thisSet || !otherSet) {
                return false;
            }
            if(this.createdTs != other.createdTs) {
                return false;
            }
        }

        return true;
    }

    public XmPushActionCommand setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public boolean hasCommandId() {
        return this.commandId != null;
    }

    /**
     * Without this, a response2Client value assigned directly is neither written nor shown by
     * toString.
     */
    public void setResponse2ClientSet(boolean isSet) {
        this.__isset_bit_vector.set(1, isSet);
    }

    public XmPushActionCommand setCmdName(String cmdName) {
        this.cmdName = cmdName;
        return this;
    }

    /**
     * Set to true after assigning createdTs, or write leaves the timestamp out.
     */
    public void setCreatedTsSet(boolean isSet) {
        this.__isset_bit_vector.set(2, isSet);
    }

    public XmPushActionCommand setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public boolean hasAppId() {
        return this.appId != null;
    }

    public boolean hasCmdName() {
        return this.cmdName != null;
    }

    @Override
    public void write(StructProtocol commandProtocol) throws iz {
        // validate throws before anything of this struct reaches the protocol, so a missing
        // required field produces no partial output.
        this.validate();
        commandProtocol.writeStructBegin(STRUCT_DESC);
        // Fields go out in ascending id order. The null checks on the three required fields always
        // pass once validate has returned.
        if(this.target != null && this.hasTarget()) {
            commandProtocol.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.write(commandProtocol);
            commandProtocol.writeFieldEnd();
        }

        if(this.commandId != null) {
            commandProtocol.writeFieldBegin(ID_FIELD_DESC);
            commandProtocol.writeString(this.commandId);
            commandProtocol.writeFieldEnd();
        }

        if(this.appId != null) {
            commandProtocol.writeFieldBegin(APP_ID_FIELD_DESC);
            commandProtocol.writeString(this.appId);
            commandProtocol.writeFieldEnd();
        }

        if(this.cmdName != null) {
            commandProtocol.writeFieldBegin(CMD_NAME_FIELD_DESC);
            commandProtocol.writeString(this.cmdName);
            commandProtocol.writeFieldEnd();
        }

        if(this.cmdArgs != null && this.hasCmdArgs()) {
            commandProtocol.writeFieldBegin(CMD_ARGS_FIELD_DESC);
            // The list header uses element type code 11, the same code as string fields, followed
            // by the element count.
            commandProtocol.writeListBegin(new ListMetadata((byte)11, this.cmdArgs.size()));
            for(String arg : this.cmdArgs) {
                commandProtocol.writeString(arg);
            }

            commandProtocol.writeListEnd();
            commandProtocol.writeFieldEnd();
        }

        if(this.packageName != null && this.hasPackageName()) {
            commandProtocol.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            commandProtocol.writeString(this.packageName);
            commandProtocol.writeFieldEnd();
        }

        if(this.category != null && this.hasCategory()) {
            commandProtocol.writeFieldBegin(CATEGORY_FIELD_DESC);
            commandProtocol.writeString(this.category);
            commandProtocol.writeFieldEnd();
        }

        // Booleans and createdTs go out only when their bit is set. A fresh instance therefore
        // does not write its default response2Client of true.
        if(this.isUpdateCache()) {
            commandProtocol.writeFieldBegin(UPDATE_CACHE_FIELD_DESC);
            commandProtocol.writeBool(this.updateCache);
            commandProtocol.writeFieldEnd();
        }

        if(this.isResponse2Client()) {
            commandProtocol.writeFieldBegin(RESPONSE_TO_CLIENT_FIELD_DESC);
            commandProtocol.writeBool(this.response2Client);
            commandProtocol.writeFieldEnd();
        }

        if(this.isCreatedTsSet()) {
            commandProtocol.writeFieldBegin(CREATED_TS_FIELD_DESC);
            commandProtocol.writeI64(this.createdTs);
            commandProtocol.writeFieldEnd();
        }

        // Ends the field sequence that read loops over.
        commandProtocol.writeFieldStop();
        commandProtocol.writeStructEnd();
    }

    public XmPushActionCommand setCategory(String category) {
        this.category = category;
        return this;
    }

    public boolean hasCmdArgs() {
        return this.cmdArgs != null;
    }

    public boolean hasPackageName() {
        return this.packageName != null;
    }

    /**
     * Returns presence bit 0, not the updateCache value. A command with updateCache true but the
     * bit clear reports false here.
     */
    public boolean isUpdateCache() {
        return this.__isset_bit_vector.get(0);
    }

    public boolean hasCategory() {
        return this.category != null;
    }

    /**
     * Returns presence bit 1, not the response2Client value, which defaults to true.
     */
    public boolean isResponse2Client() {
        return this.__isset_bit_vector.get(1);
    }

    public boolean isCreatedTsSet() {
        return this.__isset_bit_vector.get(2);
    }

    @Override
    public void read(StructProtocol commandProtocol) throws iz {
        // Fields already on this object are not cleared first, so any id missing from the input
        // keeps its previous value.
        commandProtocol.readStructBegin();

        while(true) {
            FieldDescriptor field = commandProtocol.readFieldBegin();
            // Type code 0 ends the struct. Validation runs only after every field has been read,
            // so required fields may arrive in any order.
            if(field.type == 0) {
                commandProtocol.readStructEnd();
                this.validate();
                return;
            }

            Target2 newTarget;
            ListMetadata listMeta;
            switch(field.fieldId) {
                case 2:
                    // A new Target2 replaces any existing target before reading its own fields.
                    if(field.type == 12) {
                        newTarget = new Target2();
                        this.target = newTarget;
                        this.target.read(commandProtocol);
                    } else {
                        ProtocolUtil.skip(commandProtocol, field.type);
                    }
                    break;
                case 3:
                    if(field.type == 11) {
                        this.commandId = commandProtocol.readString();
                    } else {
                        ProtocolUtil.skip(commandProtocol, field.type);
                    }
                    break;
                case 4:
                    if(field.type == 11) {
                        this.appId = commandProtocol.readString();
                    } else {
                        ProtocolUtil.skip(commandProtocol, field.type);
                    }
                    break;
                case 5:
                    if(field.type == 11) {
                        this.cmdName = commandProtocol.readString();
                    } else {
                        ProtocolUtil.skip(commandProtocol, field.type);
                    }
                    break;
                case 6:
                    if(field.type == 15) {
                        listMeta = commandProtocol.readListBegin();
                        // Capacity and loop count both come from the header size. A size of 0
                        // yields an empty list that is not null, so hasCmdArgs still reports true.
                        this.cmdArgs = new ArrayList(listMeta.size);

                        for(int index = 0; index < listMeta.size; ++index) {
                            String arg = commandProtocol.readString();
                            this.cmdArgs.add(arg);
                        }

                        commandProtocol.readListEnd();
                    } else {
                        ProtocolUtil.skip(commandProtocol, field.type);
                    }
                    break;
                case 7:
                    if(field.type == 11) {
                        this.packageName = commandProtocol.readString();
                    } else {
                        ProtocolUtil.skip(commandProtocol, field.type);
                    }
                    break;
                case 9:
                    if(field.type == 11) {
                        this.category = commandProtocol.readString();
                    } else {
                        ProtocolUtil.skip(commandProtocol, field.type);
                    }
                    break;
                case 10:
                    if(field.type == 2) {
                        // Reading a boolean also sets its presence bit, so a later write emits the
                        // same field again.
                        this.updateCache = commandProtocol.readBool();
                        this.setUpdateCacheSet(true);
                    } else {
                        ProtocolUtil.skip(commandProtocol, field.type);
                    }
                    break;
                case 11:
                    if(field.type == 2) {
                        this.response2Client = commandProtocol.readBool();
                        this.setResponse2ClientSet(true);
                    } else {
                        ProtocolUtil.skip(commandProtocol, field.type);
                    }
                    break;
                case 12:
                    if(field.type == 10) {
                        // The long value and bit 2 are set together, matching what write checks.
                        this.createdTs = commandProtocol.readI64();
                        this.setCreatedTsSet(true);
                    } else {
                        ProtocolUtil.skip(commandProtocol, field.type);
                    }
                    break;
                // Unknown ids, including 1 and 8, are skipped according to their declared type, so
                // extra fields in the input do not break reading.
                default:
                    ProtocolUtil.skip(commandProtocol, field.type);
            }

            commandProtocol.readFieldEnd();
        }
    }

    @Override
    public int compareTo(Object other) {
        // The cast throws ClassCastException for an argument of any other type.
        return this.compareToTyped((XmPushActionCommand)other);
    }

    @Override
    public boolean equals(Object other) {
        if(other == null) {
            return false;
        } else {
            return other instanceof XmPushActionCommand?this.typedEquals((XmPushActionCommand)other):false;
        }
    }

    @Override
    public int hashCode() {
        // Returns the same value for every instance, which stays consistent with equals whatever
        // the field values are.
        return 0;
    }

    /**
     * Output starts with the target only when it is set. The "first" flag decides whether a comma
     * comes before id. id, appId and cmdName are always printed, and optional fields appear only
     * when present.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("XmPushActionCommand(");
        boolean first;
        if(this.hasTarget()) {
            builder.append("target:");
            if(this.target == null) {
                builder.append("null");
            } else {
                builder.append(this.target);
            }

            first = false;
        } else {
            first = true;
        }

        if(!first) {
            builder.append(", ");
        }

        builder.append("id:");
        if(this.commandId == null) {
            builder.append("null");
        } else {
            builder.append(this.commandId);
        }

        builder.append(", ");
        builder.append("appId:");
        if(this.appId == null) {
            builder.append("null");
        } else {
            builder.append(this.appId);
        }

        builder.append(", ");
        builder.append("cmdName:");
        if(this.cmdName == null) {
            builder.append("null");
        } else {
            builder.append(this.cmdName);
        }

        if(this.hasCmdArgs()) {
            builder.append(", ");
            builder.append("cmdArgs:");
            if(this.cmdArgs == null) {
                builder.append("null");
            } else {
                builder.append(this.cmdArgs);
            }
        }

        if(this.hasPackageName()) {
            builder.append(", ");
            builder.append("packageName:");
            if(this.packageName == null) {
                builder.append("null");
            } else {
                builder.append(this.packageName);
            }
        }

        if(this.hasCategory()) {
            builder.append(", ");
            builder.append("category:");
            if(this.category == null) {
                builder.append("null");
            } else {
                builder.append(this.category);
            }
        }

        // Boolean and long fields are printed only when their presence bit is set, so a fresh
        // instance omits response2Client.
        if(this.isUpdateCache()) {
            builder.append(", ");
            builder.append("updateCache:");
            builder.append(this.updateCache);
        }

        if(this.isResponse2Client()) {
            builder.append(", ");
            builder.append("response2Client:");
            builder.append(this.response2Client);
        }

        if(this.isCreatedTsSet()) {
            builder.append(", ");
            builder.append("createdTs:");
            builder.append(this.createdTs);
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * All three presence bits start clear. updateCache defaults to false and response2Client to
     * true, but neither counts as present until its bit is set.
     */
    public XmPushActionCommand() {
        this.__isset_bit_vector = new BitSet(3);
        this.updateCache = false;
        this.response2Client = true;
    }
}
