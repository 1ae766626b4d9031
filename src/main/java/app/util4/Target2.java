/*
 * A Thrift-style Target struct with a channel id, a required user id, server, resource, a preview
 * flag and a token, read from and written to a StructProtocol. The two primitive fields, channelId
 * and isPreview, record presence in a BitSet because they cannot be null; the string fields count
 * as present when non-null. write always emits channelId, emits the other fields only when
 * present, and checks userId first. read fills fields by id, marks which primitives arrived, and
 * afterwards requires channelId and userId. Ordering, equality and toString walk the fields in id
 * order.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.BitSet;

public class Target2 implements ThriftSerializable, Serializable, Cloneable
{

    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("Target");
    private static final FieldDescriptor CHANNEL_ID_DESC;
    private static final FieldDescriptor USER_ID_DESC;
    private static final FieldDescriptor SERVER_DESC;
    private static final FieldDescriptor RESOURCE_DESC;
    private static final FieldDescriptor PREVIEW_DESC;
    private static final FieldDescriptor TOKEN_DESC;

    /**
     * Presence is tracked by bit 0 of flags, not by the value, so the default set in the
     * constructor does not count as present.
     */
    public long channelId;
    public String userId;
    public String server;
    public String resource;
    /**
     * Presence is tracked by bit 1 of flags; a false value is sent only when that bit is set.
     */
    public boolean isPreview;
    public String token;

    /**
     * Bit 0 marks channelId as set and bit 1 marks isPreview as set; only read and the two setters
     * change them.
     */
    private BitSet flags;

    static{
        // Field ids run 1 to 5 and then 7; the cases and type checks in read must match these ids
        // and codes.
        CHANNEL_ID_DESC = new FieldDescriptor("", (byte)10, (short)1);
        USER_ID_DESC = new FieldDescriptor("", (byte)11, (short)2);
        SERVER_DESC = new FieldDescriptor("", (byte)11, (short)3);
        RESOURCE_DESC = new FieldDescriptor("", (byte)11, (short)4);
        PREVIEW_DESC = new FieldDescriptor("", (byte)2, (short)5);
        TOKEN_DESC = new FieldDescriptor("", (byte)11, (short)7);
    }

    /**
     * Gives channelId, server, resource and isPreview default values but leaves both flag bits
     * clear, so a fresh object reports isChannelIdSet false while channelId holds 5.
     */
    public Target2(){
        flags = new BitSet(2);
        channelId = 5L;
        server = "xiaomi.com";
        resource = "";
        isPreview = false;
    }

    public boolean hasUserId()
    {
        return userId != null;
    }

    /**
     * Same scheme as the other struct types: class name first, then for each field absent before
     * present, then value. channelId presence comes from the flag, so a fresh object with 5 sorts
     * before a read one also holding 5 (false against true gives -1).
     */
    public int compareValues(Target2 that)
    {
        if(!getClass().equals(that.getClass()))
            return getClass().getName().compareTo(that.getClass().getName());
        int compareValue = 0;
        compareValue = Boolean.valueOf(isChannelIdSet()).compareTo(Boolean.valueOf(that.isChannelIdSet()));
        if(compareValue != 0)
            return compareValue;
        if(isChannelIdSet())
        {
            compareValue = ValueUtil.compareLongs(channelId, that.channelId);
            if(compareValue != 0)
                return compareValue;
        }
        compareValue = Boolean.valueOf(hasUserId()).compareTo(Boolean.valueOf(that.hasUserId()));
        if(compareValue != 0)
            return compareValue;
        if(hasUserId())
        {
            compareValue = ValueUtil.compareStrings(userId, that.userId);
            if(compareValue != 0)
                return compareValue;
        }
        compareValue = Boolean.valueOf(hasServer()).compareTo(Boolean.valueOf(that.hasServer()));
        if(compareValue != 0)
            return compareValue;
        if(hasServer())
        {
            compareValue = ValueUtil.compareStrings(server, that.server);
            if(compareValue != 0)
                return compareValue;
        }
        compareValue = Boolean.valueOf(hasResource()).compareTo(Boolean.valueOf(that.hasResource()));
        if(compareValue != 0)
            return compareValue;
        if(hasResource())
        {
            compareValue = ValueUtil.compareStrings(resource, that.resource);
            if(compareValue != 0)
                return compareValue;
        }
        compareValue = Boolean.valueOf(isPreviewSet()).compareTo(Boolean.valueOf(that.isPreviewSet()));
        if(compareValue != 0)
            return compareValue;
        if(isPreviewSet())
        {
            compareValue = ValueUtil.compareBooleans(isPreview, that.isPreview);
            if(compareValue != 0)
                return compareValue;
        }
        compareValue = Boolean.valueOf(hasToken()).compareTo(Boolean.valueOf(that.hasToken()));
        if(compareValue != 0)
            return compareValue;
        if(hasToken())
        {
            compareValue = ValueUtil.compareStrings(token, that.token);
            if(compareValue != 0)
                return compareValue;
        }
        return 0;
    }

    /**
     * Only userId is checked here; the channelId check happens in read, because write always emits
     * channelId.
     */
    public void validate()
            throws jg
    {
        if(userId == null)
            throw new jg("Required field 'userId' was not present! Struct: " + toString());
        else
            return;
    }

    public void setChannelIdSet(boolean value)
    {
        flags.set(0, value);
    }

    public boolean isChannelIdSet()
    {
        return flags.get(0);
    }

    /**
     * channelId is treated as present on both sides and compared by value whatever its flag says,
     * while isPreview counts only when its flag is set. So two objects both holding 5, one with
     * the channelId flag set, match here.
     */
    public boolean fieldsEqual(Target2 that)
    {
        if(that == null)
            return false;
        boolean this_present_channelId = true;
        boolean that_present_channelId = true;
        if(this_present_channelId || that_present_channelId)
        {
            if(!this_present_channelId || !that_present_channelId)
                return false;
            if(channelId != that.channelId)
                return false;
        }
        boolean this_present_userId = hasUserId();
        boolean that_present_userId = that.hasUserId();
        if(this_present_userId || that_present_userId)
        {
            if(!this_present_userId || !that_present_userId)
                return false;
            if(!userId.equals(that.userId))
                return false;
        }
        boolean this_present_server = hasServer();
        boolean that_present_server = that.hasServer();
        if(this_present_server || that_present_server)
        {
            if(!this_present_server || !that_present_server)
                return false;
            if(!server.equals(that.server))
                return false;
        }
        boolean this_present_resource = hasResource();
        boolean that_present_resource = that.hasResource();
        if(this_present_resource || that_present_resource)
        {
            if(!this_present_resource || !that_present_resource)
                return false;
            if(!resource.equals(that.resource))
                return false;
        }
        boolean this_present_isPreview = isPreviewSet();
        boolean that_present_isPreview = that.isPreviewSet();
        if(this_present_isPreview || that_present_isPreview)
        {
            if(!this_present_isPreview || !that_present_isPreview)
                return false;
            if(isPreview != that.isPreview)
                return false;
        }
        boolean this_present_token = hasToken();
        boolean that_present_token = that.hasToken();
        if(this_present_token || that_present_token)
        {
            if(!this_present_token || !that_present_token)
                return false;
            if(!token.equals(that.token))
                return false;
        }
        return true;
    }

    public void setPreviewSet(boolean value)
    {
        flags.set(1, value);
    }

    public boolean hasServer()
    {
        return server != null;
    }

    public boolean hasResource()
    {
        return resource != null;
    }

    public boolean hasToken()
    {
        return token != null;
    }

    public boolean isPreviewSet()
    {
        return flags.get(1);
    }

    @Override
    public void write(StructProtocol protocol)
            throws iz
    {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // Written without any presence check, so a fresh object sends its default channelId.
        protocol.writeFieldBegin(CHANNEL_ID_DESC);
        protocol.writeI64(channelId);
        protocol.writeFieldEnd();
        if(userId != null)
        {
            protocol.writeFieldBegin(USER_ID_DESC);
            protocol.writeString(userId);
            protocol.writeFieldEnd();
        }
        if(server != null && hasServer())
        {
            protocol.writeFieldBegin(SERVER_DESC);
            protocol.writeString(server);
            protocol.writeFieldEnd();
        }
        if(resource != null && hasResource())
        {
            protocol.writeFieldBegin(RESOURCE_DESC);
            protocol.writeString(resource);
            protocol.writeFieldEnd();
        }
        // Assigning isPreview alone does not send it; setPreviewSet(true) must also be called.
        if(isPreviewSet())
        {
            protocol.writeFieldBegin(PREVIEW_DESC);
            protocol.writeBool(isPreview);
            protocol.writeFieldEnd();
        }
        if(token != null && hasToken())
        {
            protocol.writeFieldBegin(TOKEN_DESC);
            protocol.writeString(token);
            protocol.writeFieldEnd();
        }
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
                    if(field.type == 10)
                    {
                        channelId = protocol.readI64();
                        // Marking the flag is what lets the check after the loop accept the
                        // struct.
                        setChannelIdSet(true);
                    } else
                    {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if(field.type == 11)
                    {
                        userId = protocol.readString();
                    } else
                    {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if(field.type == 11)
                    {
                        server = protocol.readString();
                    } else
                    {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if(field.type == 11)
                    {
                        resource = protocol.readString();
                    } else
                    {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 5:
                    if(field.type == 2)
                    {
                        isPreview = protocol.readBool();
                        // Records that isPreview arrived, so write, toString and comparisons will
                        // include it.
                        setPreviewSet(true);
                    } else
                    {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 7:
                    if(field.type == 11)
                    {
                        token = protocol.readString();
                    } else
                    {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                // Any id other than those above, including 6, is skipped by its type.
                default:
                    ProtocolUtil.skip(protocol, field.type);
                    break;
            }
            protocol.readFieldEnd();
        } while(true);
        protocol.readStructEnd();
        // The check reads the flag, which read sets when field 1 arrives with type 10; a channelId
        // field of another type is skipped and leads to this exception, unless the flag was
        // already set before read.
        if(!isChannelIdSet())
        {
            throw new jg("Required field 'channelId' was not found in serialized data! Struct: " + toString());
        } else
        {
            // userId is required as well; a stream without field 2 fails here.
            validate();
            return;
        }
    }

    @Override
    public int compareTo(Object obj)
    {
        Target2 a = this;
        Target2 b = (Target2)obj;
        return a.compareValues(b);
    }

    @Override
    public boolean equals(Object that)
    {
        if(that == null)
            return false;
        if(that instanceof Target2)
            return fieldsEqual((Target2)that);
        else
            return false;
    }

    @Override
    public int hashCode()
    {
        // A constant value stays consistent with equals for any field values, but every instance
        // shares one hash bucket.
        return 0;
    }

    @Override
    public String toString()
    {
        // channelId and userId are always printed; server, resource and token only when non-null,
        // and isPreview only when its flag is set.
        StringBuilder sb = new StringBuilder("Target(");
        sb.append("channelId:");
        sb.append(channelId);
        sb.append(", ");
        sb.append("userId:");
        if(userId == null)
        {
            sb.append("null");
        } else
        {
            sb.append(userId);
        }
        if(hasServer())
        {
            sb.append(", ");
            sb.append("server:");
            if(server == null)
            {
                sb.append("null");
            } else
            {
                sb.append(server);
            }
        }
        if(hasResource())
        {
            sb.append(", ");
            sb.append("resource:");
            if(resource == null)
            {
                sb.append("null");
            } else
            {
                sb.append(resource);
            }
        }
        if(isPreviewSet())
        {
            sb.append(", ");
            sb.append("isPreview:");
            sb.append(isPreview);
        }
        if(hasToken())
        {
            sb.append(", ");
            sb.append("token:");
            if(token == null)
            {
                sb.append("null");
            } else
            {
                sb.append(token);
            }
        }
        sb.append(")");
        return sb.toString();
    }

}
