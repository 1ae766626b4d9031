/*
 * Wraps a required list of OnlineConfigItem structs for transfer over a StructProtocol. write
 * validates, then emits the list as field 1 one item at a time; read rebuilds the list, skips any
 * other field and validates at the end. compareConfigs, isEqualTo and toString all work on that
 * single list.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PushActionCustomConfig implements ThriftSerializable, Serializable, Cloneable {

    /**
     * Field 1 with type code 15, which read opens with readListBegin.
     */
    private static final FieldInfo CUSTOM_CONFIGS_FIELD_DESC = new FieldInfo("", (byte) 15, (short) 1);

    private static final StructDesc STRUCT_DESC = new StructDesc("XmPushActionCustomConfig");

    /**
     * Required: null fails validate both before writing and after reading, while an empty list
     * passes.
     */
    public List<OnlineConfigItem> customConfigs;

    /**
     * An absent list sorts before a present one, and two present lists are ordered by
     * ValueUtil.compareLists. Objects of different runtime classes are ordered by class name.
     */
    public int compareConfigs(PushActionCustomConfig paramPushActionCustomConfig) {
        if (!getClass().equals(paramPushActionCustomConfig.getClass()))
            return getClass().getName().compareTo(paramPushActionCustomConfig.getClass().getName());
        int j = Boolean.valueOf(isSetCustomConfigs()).compareTo(Boolean.valueOf(paramPushActionCustomConfig.isSetCustomConfigs()));
        if (j != 0)
            return j;
        if (isSetCustomConfigs()) {
            int k = ValueUtil.compareLists(this.customConfigs, paramPushActionCustomConfig.customConfigs);
            if (k != 0)
                return k;
        }
        return 0;
    }

    public List<OnlineConfigItem> getCustomConfigs() {
        return this.customConfigs;
    }

    public void validate() throws jg {
        if (this.customConfigs == null)
            throw new jg("Required field 'customConfigs' was not present! Struct: " + toString());
    }

    public boolean isSetCustomConfigs() {
        return (this.customConfigs != null);
    }

    public boolean isEqualTo(PushActionCustomConfig paramPushActionCustomConfig) {
        if (paramPushActionCustomConfig == null)
            return false;
        boolean bool1 = isSetCustomConfigs();
        boolean bool2 = paramPushActionCustomConfig.isSetCustomConfigs();
        if (bool1 || bool2) {
            if (!bool1 || !bool2)
                return false;
            // Uses List.equals, so both item order and each item's equals decide the result.
            if (!this.customConfigs.equals(paramPushActionCustomConfig.customConfigs))
                return false;
        }
        return true;
    }

    @Override
    public void write(StructProtocol paramStructProtocol) throws iz {
        validate();
        paramStructProtocol.writeStructBegin(STRUCT_DESC);
        if (this.customConfigs != null) {
            paramStructProtocol.writeFieldBegin(CUSTOM_CONFIGS_FIELD_DESC);
            // The header carries element type 12, the nested-struct code, and a count taken from
            // size() before any item is written. The items that follow must match that count.
            paramStructProtocol.writeListBegin(new ListMetadata((byte) 12, this.customConfigs.size()));
            Iterator localIterator = this.customConfigs.iterator();
            while (localIterator.hasNext())
                ((OnlineConfigItem) localIterator.next()).write(paramStructProtocol);
            paramStructProtocol.writeListEnd();
            paramStructProtocol.writeFieldEnd();
        }
        paramStructProtocol.writeFieldStop();
        paramStructProtocol.writeStructEnd();
    }

    @Override
    public void read(StructProtocol paramStructProtocol) throws iz {
        paramStructProtocol.readStructBegin();
        while (true) {
            FieldInfo localField = paramStructProtocol.readFieldBegin();
            if (localField.type == 0)
                break;
            // Only field 1 with the list type is parsed. Anything else, including field 1 with
            // another type, is skipped.
            if ((localField.fieldId == 1) && (localField.type == 15)) {
                ListMetadata localListHeader = paramStructProtocol.readListBegin();
                // Capacity is preset from the header's size, and each item is then read in turn as
                // a nested OnlineConfigItem.
                this.customConfigs = new ArrayList(localListHeader.size);
                for (int i = 0; i < localListHeader.size; i++) {
                    OnlineConfigItem localXmPushActionCustomConfig = new OnlineConfigItem();
                    localXmPushActionCustomConfig.read(paramStructProtocol);
                    this.customConfigs.add(localXmPushActionCustomConfig);
                }
                paramStructProtocol.readListEnd();
            } else {
                ProtocolUtil.skip(paramStructProtocol, localField.type);
            }

            paramStructProtocol.readFieldEnd();
        }
        paramStructProtocol.readStructEnd();
        // A stream without field 1 leaves customConfigs null and fails here. A zero-length list
        // yields an empty list and passes.
        validate();
    }

    @Override
    public int compareTo(Object paramObject) {
        return compareConfigs((PushActionCustomConfig) paramObject);
    }

    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == null)
            return false;
        if ((paramObject instanceof PushActionCustomConfig))
            return isEqualTo((PushActionCustomConfig) paramObject);
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the same constant for every instance, which stays consistent with equals.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder localStringBuilder = new StringBuilder("XmPushActionCustomConfig(");
        localStringBuilder.append("customConfigs:");
        if (this.customConfigs == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.customConfigs);
        }
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
}
