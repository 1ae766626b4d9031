/*
 * Packs a field number and three-bit wire type into one tag int and splits it back.
 */
package app.util4;

public final class WireFormat {

    public static int getWireType(int tag) {
        return tag & 0x7;
    }


    /**
     * For example makeTag(3, 2) is 3 << 3 | 2 = 26, from which getFieldNumber gives 3 and
     * getWireType 2.
     */
    public static int makeTag(int fieldNumber, int wireType) {
        return fieldNumber << 3 | wireType;
    }


    public static int getFieldNumber(int tag) {
        return tag >>> 3;
    }

    public static final int
            TAG_GROUP_START_1 = makeTag(1, 3) ,
			TAG_GROUP_END_1  = makeTag(1, 4) ;
    public static final int  TAG_VARINT_2 = makeTag(2, 0);
    public static final int TAG_LENGTH_3  = makeTag(3, 2);
 

}
