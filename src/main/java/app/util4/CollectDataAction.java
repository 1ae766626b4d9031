/*
 * Holds one list of DataCollectionItem under the struct name "XmPushActionCollectData" and
 * converts it to and from a StructProtocol stream as field 1. write() checks the list with
 * validate() before writing, and read() checks it again after reading, so a message without the
 * list fails both ways. compareWith and equalsStruct order and compare two instances first by
 * whether the list is set and then by its contents. compareTo and equals pass their argument on to
 * those two methods.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectDataAction implements ThriftSerializable, Serializable,Cloneable{
    private static final StructDesc STRUCT_DESC = new StructDesc("XmPushActionCollectData");
    /**
     * Header of field 1. Type code 15 is the only code read() accepts for this field, and write()
     * uses the same code.
     */
    private static final FieldInfo FIELD_DESC = new FieldInfo("",(byte) 15,(short)1);
    public List<DataCollectionItem> dataCollectionItems;
    /**
     * Objects of different classes are ordered by class name. Otherwise an unset list sorts before
     * a set one, because Boolean false compares below true: unset against set gives -1. Two set
     * lists are ordered by ValueUtil.compareLists, and two unset lists count as equal.
     */
    public int compareWith(CollectDataAction collectDataAction) {
        int s;
        if (!getClass().equals(collectDataAction.getClass())) {
            return getClass().getName().compareTo(collectDataAction.getClass().getName());
        }
        s = Boolean.valueOf(isSetDataCollectionItems()).compareTo(collectDataAction.isSetDataCollectionItems());
        if (s != 0) {
            return s;
        }
        if (!isSetDataCollectionItems() || (s = ValueUtil.compareLists(this.dataCollectionItems, collectDataAction.dataCollectionItems)) == 0) {
            return 0;
        }
        return s;
    }

    public CollectDataAction setDataCollectionItems(List<DataCollectionItem> list) {
        this.dataCollectionItems = list;
        return this;
    }

    public void validate() throws jg {
        if (this.dataCollectionItems == null) {
            throw new jg("Required field 'dataCollectionItems' was not present! Struct: " + toString());
        }
    }

    public boolean isSetDataCollectionItems() {
        return this.dataCollectionItems != null;
    }

    /**
     * Two unset lists are equal, and a set list never equals an unset one. Two set lists are
     * compared with List.equals, which checks the elements in order.
     */
    public boolean equalsStruct(CollectDataAction collectDataAction) {
        if (collectDataAction == null) {
            return false;
        }
        boolean isSetDataCollectionItems = isSetDataCollectionItems();
        boolean isSetDataCollectionItems2 = collectDataAction.isSetDataCollectionItems();
        if (!isSetDataCollectionItems && !isSetDataCollectionItems2) {
            return true;
        }
        if (isSetDataCollectionItems && isSetDataCollectionItems2) {
            return this.dataCollectionItems.equals(collectDataAction.dataCollectionItems);
        }
        return false;
    }

    @Override
    public void write(StructProtocol structProtocol) throws iz {
        // Checked before anything is written, so a null list throws and leaves no partial struct
        // on the stream.
        validate();
        structProtocol.writeStructBegin(STRUCT_DESC);
        if (this.dataCollectionItems != null) {
            structProtocol.writeFieldBegin(FIELD_DESC);
            // The list header carries element type 12 and the element count. Each item then writes
            // itself in list order.
            structProtocol.writeListBegin(new ListMetadata((byte) 12, this.dataCollectionItems.size()));
            for (DataCollectionItem item : this.dataCollectionItems) {
                item.write(structProtocol);
            }
            structProtocol.writeListEnd();
            structProtocol.writeFieldEnd();
        }
        // The stop field closes the field list; read() ends its loop on a header of type 0.
        structProtocol.writeFieldStop();
        structProtocol.writeStructEnd();
    }

    @Override
    public void read(StructProtocol structProtocol) throws iz {
        structProtocol.readStructBegin();
        // Reads field headers until one has type 0. Field 1 with any type other than 15, and any
        // other field id, is skipped through ProtocolUtil.skip, so the stream stays aligned past
        // fields this class does not hold.
        while (true) {
            FieldInfo readFieldBegin = structProtocol.readFieldBegin();
            if (readFieldBegin.type == (byte) 0) {
                break;
            }
            switch (readFieldBegin.fieldId) {
                case 1:
                    if (readFieldBegin.type != (byte) 15) {
                        ProtocolUtil.skip(structProtocol, readFieldBegin.type);
                        break;
                    }
                    ListMetadata readListBegin = structProtocol.readListBegin();
                    // A negative count from the stream is rejected before any list is built.
                    if (readListBegin.size < 0) {
                        throw new jg("Negative list size: " + readListBegin.size);
                    }
                    // A new list replaces any list already held, so reading the same object twice
                    // keeps only the last field 1 seen.
                    this.dataCollectionItems = new ArrayList<>();
                    for (int i = 0; i < readListBegin.size; i++) {
                        DataCollectionItem dataCollectionItem = new DataCollectionItem();
                        dataCollectionItem.read(structProtocol);
                        this.dataCollectionItems.add(dataCollectionItem);
                    }
                    structProtocol.readListEnd();
                    break;
                default:
                    ProtocolUtil.skip(structProtocol, readFieldBegin.type);
                    break;
            }
            structProtocol.readFieldEnd();
        }
        structProtocol.readStructEnd();
        // Fails when the stream held no usable field 1, for example when field 1 came with a
        // different type code and was skipped.
        validate();
    }

    @Override
    public int compareTo(Object obj) {
        // A non-CollectDataAction argument fails at the cast with ClassCastException.
        return compareWith((CollectDataAction) obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CollectDataAction) {
            return equalsStruct((CollectDataAction) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, or the word null when the list is unset.
        StringBuilder stringBuilder = new StringBuilder("XmPushActionCollectData(");
        stringBuilder.append("dataCollectionItems:");
        if (this.dataCollectionItems == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.dataCollectionItems);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
