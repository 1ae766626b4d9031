/*
 * Carries the outcome of a feedback send as seven fields and moves it through a field-tagged
 * StructProtocol. read loops over field headers until a stop marker, keeps each field whose id and
 * type code match, and skips the rest. It then insists that errorCode arrived and that id and
 * appId are set. write validates first, then emits the set fields in id order, ending with a stop
 * marker. Because errorCode is a primitive, its presence is kept in a one-bit BitSet that read
 * sets and compareFields consults, while every other field counts as present when non-null.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.BitSet;

public class SendFeedbackResult implements ThriftSerializable, Serializable, Cloneable {

    /**
     * Name handed to writeStructBegin; the descriptors below pair each type code with the field id
     * that read dispatches on.
     */
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("XmPushActionSendFeedbackResult");
    
    /**
     * Field ids run 1 to 4 and 6 to 8. No descriptor uses 5, so read drops a field 5 through its
     * default branch.
     */
    private static final FieldDescriptor DEBUG_FIELD_DESC = new FieldDescriptor("", (byte) 11, (short) 1);
    private static final FieldDescriptor TARGET_FIELD_DESC = new FieldDescriptor("", (byte) 12, (short) 2);
    private static final FieldDescriptor ID_FIELD_DESC = new FieldDescriptor("", (byte) 11, (short) 3);
    private static final FieldDescriptor APP_ID_FIELD_DESC = new FieldDescriptor("", (byte) 11, (short) 4);
    private static final FieldDescriptor ERROR_CODE_FIELD_DESC = new FieldDescriptor("", (byte) 10, (short) 6);
    private static final FieldDescriptor REASON_FIELD_DESC = new FieldDescriptor("", (byte) 11, (short) 7);
    private static final FieldDescriptor CATEGORY_FIELD_DESC = new FieldDescriptor("", (byte) 11, (short) 8);
    
    public String debug;
    public Target2 target;
    public String id;
    public String appId;
    /**
     * Defaults to 0. Whether a value was actually received is recorded in errorCodeSet, not in
     * this value.
     */
    public long errorCode;
    public String reason;
    public String category;
    
    /**
     * Only bit 0 is used. read sets it when field 6 arrives with type 10, and setErrorCodeSet can
     * set or clear it.
     */
    private BitSet errorCodeSet = new BitSet(1);

    
    public boolean hasId() {
        return this.id != null;
    }

    
    /**
     * Orders two results field by field in id order. For each field, a result lacking it sorts
     * before one having it, because false compares below true. When both have it the values
     * decide, and the first difference wins. Example: this.debug null and other.debug "x" returns
     * -1 at once. Results of different classes are ordered by class name.
     */
    public int compareFields(SendFeedbackResult other) {
        int cc;
        if(this.getClass().equals(other.getClass())) {
            cc = Boolean.valueOf(hasDebug()).compareTo(Boolean.valueOf(other.hasDebug()));
            if(cc != 0) {
                return cc;
            }

            // Testing only this side is enough, because the presence comparison just above has
            // already shown that both sides match.
            if(hasDebug()) {
                cc = ValueUtil.compareStrings(this.debug, other.debug);
                if(cc != 0) {
                    return cc;
                }
            }

            cc = Boolean.valueOf(hasTarget()).compareTo(Boolean.valueOf(other.hasTarget()));
            if(cc != 0) {
                return cc;
            }

            if(hasTarget()) {
                cc = ValueUtil.compareComparables(this.target, other.target);
                if(cc != 0) {
                    return cc;
                }
            }

            cc = Boolean.valueOf(hasId()).compareTo(Boolean.valueOf(other.hasId()));
            if(cc != 0) {
                return cc;
            }

            if(hasId()) {
                cc = ValueUtil.compareStrings(this.id, other.id);
                if(cc != 0) {
                    return cc;
                }
            }

            cc = Boolean.valueOf(hasAppId()).compareTo(Boolean.valueOf(other.hasAppId()));
            if(cc != 0) {
                return cc;
            }

            if(hasAppId()) {
                cc = ValueUtil.compareStrings(this.appId, other.appId);
                if(cc != 0) {
                    return cc;
                }
            }

            cc = Boolean.valueOf(isErrorCodeSet()).compareTo(Boolean.valueOf(other.isErrorCodeSet()));
            if(cc != 0) {
                return cc;
            }

            // errorCode takes part only when its flag is set. If the flag is clear on both sides,
            // differing values are not compared.
            if(isErrorCodeSet()) {
                cc = ValueUtil.compareLongs(this.errorCode, other.errorCode);
                if(cc != 0) {
                    return cc;
                }
            }

            cc = Boolean.valueOf(hasReason()).compareTo(Boolean.valueOf(other.hasReason()));
            if(cc != 0) {
                return cc;
            }

            if(hasReason()) {
                cc = ValueUtil.compareStrings(this.reason, other.reason);
                if(cc != 0) {
                    return cc;
                }
            }

            cc = Boolean.valueOf(hasCategory()).compareTo(Boolean.valueOf(other.hasCategory()));
            if(cc != 0) {
                return cc;
            }

            if(hasCategory()) {
                cc = ValueUtil.compareStrings(this.category, other.category);
                if(cc != 0) {
                    return cc;
                }
            }

            return 0;
        } else {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
    }


    /**
     * Checks id before appId, so when both are missing the message names only id. Each message
     * embeds the toString output.
     */
    public void validate() throws jg {
        if(this.id == null) {
            throw new jg("Required field \'id\' was not present! Struct: " + this.toString());
        } else if(this.appId == null) {
            throw new jg("Required field \'appId\' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Sets or clears bit 0 without touching errorCode itself.
     */
    public void setErrorCodeSet(boolean set) {
        this.errorCodeSet.set(0, set);
    }


    public boolean hasDebug() {
        return this.debug != null;
    }

    /**
     * Each nullable field must be present on both sides or absent on both, and present values must
     * be equal; target is compared with its fieldsEqual. errorCode is compared by value alone and
     * its flag is ignored, so two results that differ only in errorCodeSet are equal.
     */
    public boolean equalsStruct(SendFeedbackResult other) {
        if(other == null) {
            return false;
        }

        boolean this_present_debug = hasDebug();
        boolean other_present_debug = other.hasDebug();
        if(this_present_debug || other_present_debug) {
            if(!this_present_debug || !other_present_debug) {
                return false;
            }

            if(!this.debug.equals(other.debug)) {
                return false;
            }
        }

        boolean this_present_target = hasTarget();
        boolean other_present_target = other.hasTarget();
        if(this_present_target || other_present_target) {
            if(!this_present_target || !other_present_target) {
                return false;
            }

            if(!this.target.fieldsEqual(other.target)) {
                return false;
            }
        }

        boolean this_present_id = hasId();
        boolean other_present_id = other.hasId();
        if(this_present_id || other_present_id) {
            if(!this_present_id || !other_present_id) {
                return false;
            }

            if(!this.id.equals(other.id)) {
                return false;
            }
        }

        boolean this_present_appId = hasAppId();
        boolean other_present_appId = other.hasAppId();
        if(this_present_appId || other_present_appId) {
            if(!this_present_appId || !other_present_appId) {
                return false;
            }

            if(!this.appId.equals(other.appId)) {
                return false;
            }
        }

        if(this.errorCode != other.errorCode) {
            return false;
        }

        boolean this_present_reason = hasReason();
        boolean other_present_reason = other.hasReason();
        if(this_present_reason || other_present_reason) {
            if(!this_present_reason || !other_present_reason) {
                return false;
            }

            if(!this.reason.equals(other.reason)) {
                return false;
            }
        }

        boolean this_present_category = hasCategory();
        boolean other_present_category = other.hasCategory();
        if(this_present_category || other_present_category) {
            if(!this_present_category || !other_present_category) {
                return false;
            }

            if(!this.category.equals(other.category)) {
                return false;
            }
        }

        return true;
    }

    public boolean hasTarget() {
        return this.target != null;
    }

    public boolean hasAppId() {
        return this.appId != null;
    }

    public boolean isErrorCodeSet() {
        return this.errorCodeSet.get(0);
    }

    public boolean hasCategory() {
        return this.category != null;
    }

    public boolean hasReason() {
        return this.reason != null;
    }

    /**
     * Writes the fields in id order, and each optional string or target only when it is non-null.
     */
    @Override
    public void write(StructProtocol oprot) throws iz {
        // Runs first, so a missing id or appId throws before anything reaches the protocol.
        validate();

        oprot.writeStructBegin(STRUCT_DESC);

        if(this.debug != null) {
            if(hasDebug()) {
                oprot.writeFieldBegin(DEBUG_FIELD_DESC);
                oprot.writeString(this.debug);
                oprot.writeFieldEnd();
            }
        }

        if(this.target != null) {
            if(hasTarget()) {
                oprot.writeFieldBegin(TARGET_FIELD_DESC);
                this.target.write(oprot);
                oprot.writeFieldEnd();
            }
        }

        // validate has already ensured that id and appId are non-null, so both are always written.
        if(this.id != null) {
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }

        if(this.appId != null) {
            oprot.writeFieldBegin(APP_ID_FIELD_DESC);
            oprot.writeString(this.appId);
            oprot.writeFieldEnd();
        }

        // Written even when errorCodeSet is clear, so an unset code goes out as 0, and reading
        // that data back sets the flag.
        oprot.writeFieldBegin(ERROR_CODE_FIELD_DESC);
        oprot.writeI64(this.errorCode);
        oprot.writeFieldEnd();

        if(this.reason != null) {
            if(hasReason()) {
                oprot.writeFieldBegin(REASON_FIELD_DESC);
                oprot.writeString(this.reason);
                oprot.writeFieldEnd();
            }
        }

        if(this.category != null) {
            if(hasCategory()) {
                oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
                oprot.writeString(this.category);
                oprot.writeFieldEnd();
            }
        }

        // The stop marker ends read's field loop, which breaks on type code 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    
    /**
     * Fields may arrive in any order, and a repeated id overwrites the earlier value. Fields are
     * not cleared first, so values set before the call survive when the data omits them. A known
     * id with the wrong type code is skipped like an unknown one. Example: field 3 sent as type 10
     * leaves id unchanged, and validate then throws if id was still null.
     */
    @Override
    public void read(StructProtocol iprot) throws iz {
    	FieldDescriptor field;

        iprot.readStructBegin();

        // Field type codes: 0 = stop, 10 = i64, 11 = string, 12 = struct
        while(true) {
            field = iprot.readFieldBegin();
            if(field.type == 0) {
                break;
            }

            switch(field.fieldId) {
                case 1:
                    if(field.type == 11) {
                        this.debug = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if(field.type == 12) {
                        this.target = new Target2();
                        this.target.read(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if(field.type == 11) {
                        this.id = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if(field.type == 11) {
                        this.appId = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if(field.type == 10) {
                        this.errorCode = iprot.readI64();
                        setErrorCodeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if(field.type == 11) {
                        this.reason = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if(field.type == 11) {
                        this.category = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, field.type);
            }

            // Called after every field, whether stored or skipped, so the protocol stays in step
            // for the next header.
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();

        // Tests the flag rather than the value, so data lacking field 6 is rejected unless the
        // flag was already set before read began. The check for id and appId follows only after
        // this one.
        if(!isErrorCodeSet()) {
            throw new jg("Required field \'errorCode\' was not found in serialized data! Struct: " + this.toString());
        } else {
            validate();
        }
    }


    @Override
    public int compareTo(Object other) {
        // Casts without checking the type, so an argument of another class throws
        // ClassCastException.
        return compareFields((SendFeedbackResult) other);
    }

    @Override
    public boolean equals(Object other) {
        if(other == null) {
            return false;
        }
        if(other instanceof SendFeedbackResult) {
            return equalsStruct((SendFeedbackResult) other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, so equal results always share a hash code whatever their
        // fields hold.
        return 0;
    }

    /**
     * debug, target, reason and category appear only when present, while id, appId and errorCode
     * always appear, with "null" for a missing string. Example: id "a", appId "b" and nothing else
     * give XmPushActionSendFeedbackResult(id:a, appId:b, errorCode:0).
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("XmPushActionSendFeedbackResult(");
        boolean first = true;

        if(hasDebug()) {
            result.append("debug:");
            if(this.debug == null) {
                result.append("null");
            } else {
                result.append(this.debug);
            }
            first = false;
        }

        if(hasTarget()) {
            if(!first) {
                result.append(", ");
            }
            result.append("target:");

            if(this.target == null) {
                result.append("null");
            } else {
                result.append(this.target);
            }
            first = false;
        }

        // A separator is needed here only if debug or target was printed. Each later field can
        // prepend one unconditionally, because id always comes before it.
        if(!first) {
            result.append(", ");
        }
        result.append("id:");

        if(this.id == null) {
            result.append("null");
        } else {
            result.append(this.id);
        }

        result.append(", ");
        result.append("appId:");

        if(this.appId == null) {
            result.append("null");
        } else {
            result.append(this.appId);
        }

        result.append(", ");
        result.append("errorCode:");
        result.append(this.errorCode);

        if(hasReason()) {
            result.append(", ");
            result.append("reason:");
            if(this.reason == null) {
                result.append("null");
            } else {
                result.append(this.reason);
            }
        }

        if(hasCategory()) {
            result.append(", ");
            result.append("category:");
            if(this.category == null) {
                result.append("null");
            } else {
                result.append(this.category);
            }
        }

        result.append(")");
        return result.toString();
    }
}
