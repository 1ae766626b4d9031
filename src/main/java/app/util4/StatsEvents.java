/*
 * Holds a uuid, an optional operator and a list of StatsEvent items as a Thrift-style struct read
 * from and written to a StructProtocol. write validates the required fields, then emits each
 * non-null field with its id and type code, and ends with a stop marker. read loops over incoming
 * fields until a field of type 0 arrives, keeps known ids that carry the expected type and skips
 * everything else, then validates. A field counts as present when it is non-null. Ordering,
 * equality and toString all walk the fields in id order: uuid, operator, events.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StatsEvents implements ThriftSerializable, Serializable, Cloneable {

    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("StatsEvents");
    private static final FieldDescriptor UUID_FIELD_DESC;
    private static final FieldDescriptor OPERATOR_FIELD_DESC;
    private static final FieldDescriptor EVENTS_FIELD_DESC;

    static{
        // These ids and type codes must match the cases and type checks in read; write uses code
        // 11 with writeString and code 15 with writeListBegin.
        UUID_FIELD_DESC = new FieldDescriptor("", (byte)11, (short)1);
        OPERATOR_FIELD_DESC = new FieldDescriptor("", (byte)11, (short)2);
        EVENTS_FIELD_DESC = new FieldDescriptor("", (byte)15, (short)3);
    }

    public String uuid;
    public String operator;
    /**
     * Required: validate rejects a null list, though an empty list passes.
     */
    public List<StatsEvent> events;


    public StatsEvents(){
    }

    /**
     * Sets both required fields; operator stays null, so it is left out of write and toString.
     */
    public StatsEvents(String uuid, List<StatsEvent> events){
        this();
        this.uuid = uuid;
        this.events = events;
    }

    public boolean hasEvents()
    {
        return events != null;
    }

    /**
     * Orders by class name first, then for each field puts absent before present (Boolean false
     * sorts below true), then compares values. For example, a null uuid against "x" returns -1
     * without looking further. A null argument throws NullPointerException at that.getClass().
     */
    public int compareValues(StatsEvents that)
    {
        if(!getClass().equals(that.getClass()))
            return getClass().getName().compareTo(that.getClass().getName());
        int compareValue = 0;
        compareValue = Boolean.valueOf(hasUuid()).compareTo(Boolean.valueOf(that.hasUuid()));
        if(compareValue != 0)
            return compareValue;
        if(hasUuid())
        {
            compareValue = ValueUtil.compareStrings(uuid, that.uuid);
            if(compareValue != 0)
                return compareValue;
        }
        compareValue = Boolean.valueOf(hasOperator()).compareTo(Boolean.valueOf(that.hasOperator()));
        if(compareValue != 0)
            return compareValue;
        if(hasOperator())
        {
            compareValue = ValueUtil.compareStrings(operator, that.operator);
            if(compareValue != 0)
                return compareValue;
        }
        compareValue = Boolean.valueOf(hasEvents()).compareTo(Boolean.valueOf(that.hasEvents()));
        if(compareValue != 0)
            return compareValue;
        if(hasEvents())
        {
            compareValue = ValueUtil.compareLists(events, that.events);
            if(compareValue != 0)
                return compareValue;
        }
        return 0;
    }

    public StatsEvents setOperator(String operator){
        this.operator = operator;
        return this;
    }

    /**
     * uuid is checked before events, so a struct missing both reports only uuid.
     */
    public void validate()
            throws jg
    {
        if(uuid == null)
            throw new jg("Required field 'uuid' was not present! Struct: " + toString());
        if(events == null)
        {
            throw new jg("Required field 'events' was not present! Struct: " + toString());
        } else
        {
            return;
        }
    }

    public boolean hasUuid()
    {
        return uuid != null;
    }

    /**
     * A field matches when both sides lack it, or both have it with equal values; present on one
     * side only gives false.
     */
    public boolean fieldsEqual(StatsEvents that)
    {
        if(that == null)
            return false;
        boolean this_present_uuid = hasUuid();
        boolean that_present_uuid = that.hasUuid();
        if(this_present_uuid || that_present_uuid)
        {
            if(!this_present_uuid || !that_present_uuid)
                return false;
            if(!uuid.equals(that.uuid))
                return false;
        }
        boolean this_present_operator = hasOperator();
        boolean that_present_operator = that.hasOperator();
        if(this_present_operator || that_present_operator)
        {
            if(!this_present_operator || !that_present_operator)
                return false;
            if(!operator.equals(that.operator))
                return false;
        }
        boolean this_present_events = hasEvents();
        boolean that_present_events = that.hasEvents();
        if(this_present_events || that_present_events)
        {
            if(!this_present_events || !that_present_events)
                return false;
            if(!events.equals(that.events))
                return false;
        }
        return true;
    }

    public boolean hasOperator()
    {
        return operator != null;
    }

    @Override
    public void write(StructProtocol protocol)
            throws iz
    {
        // Validation runs before anything is written, so an invalid struct emits no bytes.
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        if(uuid != null)
        {
            protocol.writeFieldBegin(UUID_FIELD_DESC);
            protocol.writeString(uuid);
            protocol.writeFieldEnd();
        }
        if(operator != null && hasOperator())
        {
            protocol.writeFieldBegin(OPERATOR_FIELD_DESC);
            protocol.writeString(operator);
            protocol.writeFieldEnd();
        }
        if(events != null)
        {
            protocol.writeFieldBegin(EVENTS_FIELD_DESC);
            // The list header carries the element type code and the count; each event then writes
            // its own struct.
            protocol.writeListBegin(new ListMetadata((byte)12, events.size()));
            for(StatsEvent event : events)
            {
                event.write(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        // The stop marker is what ends the read loop on the receiving side.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(StructProtocol protocol)
            throws iz
    {
        FieldDescriptor field;
        protocol.readStructBegin();
        do
        {
            field = protocol.readFieldBegin();
            // A field of type 0 ends the struct.
            if(field.type == 0)
                break;
            switch(field.fieldId)
            {
                case 1:
                    // A field whose type does not match is skipped, leaving the current value of
                    // uuid untouched.
                    if(field.type == 11)
                    {
                        uuid = protocol.readString();
                    } else
                    {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if(field.type == 11)
                    {
                        operator = protocol.readString();
                    } else
                    {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if(field.type == 15)
                    {
                        ListMetadata _list0 = protocol.readListBegin();
                        // The list is sized to the announced count and replaces any earlier list;
                        // each element is a new StatsEvent that reads itself.
                        events = new ArrayList(_list0.size);
                        for(int _i2 = 0; _i2 < _list0.size; _i2++)
                        {
                            StatsEvent _elem1 = new StatsEvent();
                            _elem1.read(protocol);
                            events.add(_elem1);
                        }

                        protocol.readListEnd();
                    } else
                    {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(protocol, field.type);
                    break;
            }
            protocol.readFieldEnd();
        } while(true);
        protocol.readStructEnd();
        // Validating after the loop makes a stream without uuid or events throw, even though each
        // field is optional while reading.
        validate();
    }

    @Override
    public int compareTo(Object obj)
    {
        // A non-StatsEvents argument throws ClassCastException here.
        StatsEvents a = this;
        StatsEvents b = (StatsEvents)obj;
        return a.compareValues(b);
    }

    @Override
    public boolean equals(Object that)
    {
        if(that == null)
            return false;
        if(that instanceof StatsEvents)
            return fieldsEqual((StatsEvents)that);
        else
            return false;
    }

    @Override
    public int hashCode()
    {
        // A constant value stays consistent with equals for any field values, but every instance
        // lands in the same hash bucket.
        return 0;
    }

    @Override
    public String toString()
    {
        // uuid and events are always printed, with "null" when unset; operator appears only when
        // present.
        StringBuilder sb = new StringBuilder("StatsEvents(");
        sb.append("uuid:");
        if(uuid == null)
        {
            sb.append("null");
        } else
        {
            sb.append(uuid);
        }
        if(hasOperator())
        {
            sb.append(", ");
            sb.append("operator:");
            if(operator == null)
            {
                sb.append("null");
            } else
            {
                sb.append(operator);
            }
        }
        sb.append(", ");
        sb.append("events:");
        if(events == null)
        {
            sb.append("null");
        } else
        {
            sb.append(events);
        }
        sb.append(")");
        return sb.toString();
    }
}
