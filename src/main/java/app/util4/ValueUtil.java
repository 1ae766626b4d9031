/*
 * Static helpers for ordering values and for reading ByteBuffers. Numeric comparisons return -1, 0
 * or 1, while strings and other Comparables return whatever compareTo gives. Lists, sets, maps and
 * byte arrays compare by size first, then element by element through the shared GenericComparator,
 * which dispatches back into these methods so nested collections recurse. The buffer helpers read
 * the backing array between position and limit and never move the position.
 */
package app.util4;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class ValueUtil {
    /**
     * One shared instance serves every collection comparison; its constructor is private, and this
     * is the only instance this class creates.
     */
    private static final Comparator defaultComparator = new GenericComparator();

    /**
     * Sizes decide first; equal-sized sets are copied into TreeSets so both are walked in
     * comparator order. Example: {1, 2} against {3, 1} sorts to 1, 2 and 1, 3; the first pair
     * ties, and 2 against 3 gives -1.
     */
    public static int compareSets(Set set1, Set set2) {
        int result = compareInts(set1.size(), set2.size());
        if (result != 0) return result;
        SortedSet sortedSet1 = new TreeSet(defaultComparator);
        sortedSet1.addAll(set1);
        SortedSet sortedSet2 = new TreeSet(defaultComparator);
        sortedSet2.addAll(set2);
        Iterator it1 = sortedSet1.iterator();
        Iterator it2 = sortedSet2.iterator();
        while (it1.hasNext() && it2.hasNext()) {
            Object element1 = it1.next();
            Object element2 = it2.next();
            result = defaultComparator.compare(element1, element2);
            if (result != 0) return result;
        }
        return 0;
    }

    public static int compareBytes(byte byte1, byte byte2) {
        if (byte1 < byte2) return -1;
        else if (byte2 < byte1) return 1;
        else return 0;
    }

    public static int compareInts(int int1, int int2) {
        if (int1 < int2) return -1;
        else if (int2 < int1) return 1;
        else return 0;
    }

    public static int compareLongs(long long1, long long2) {
        if (long1 < long2) return -1;
        else if (long2 < long1) return 1;
        else return 0;
    }

    public static int compareComparables(Comparable comp1, Comparable comp2) {
        return comp1.compareTo(comp2);
    }

    /**
     * Copies from position to limit straight out of the backing array, so the buffer must have
     * one. dst needs room for remaining() bytes from dstPos, and the method returns the number of
     * bytes copied.
     */
    public static int copyRemaining(ByteBuffer src, byte[] dst, int dstPos) {
        int len = src.remaining();
        System.arraycopy(src.array(), src.arrayOffset() + src.position(), dst, dstPos, len);
        return len;
    }

    /**
     * Neither argument may be null, since compareTo is called on the first with the second.
     */
    public static int compareStrings(String str1, String str2) {
        return str1.compareTo(str2);
    }

    /**
     * Length decides before content, so [9] sorts before [1, 2]; lists of equal length are
     * compared index by index.
     */
    public static int compareLists(List list1, List list2) {
        int result = compareInts(list1.size(), list2.size());
        if (result != 0) return result;
        for (int i = 0; i < list1.size(); i++) {
            Object element1 = list1.get(i);
            Object element2 = list2.get(i);
            result = defaultComparator.compare(element1, element2);
            if (result != 0) return result;
        }
        return 0;
    }

    /**
     * Both maps are re-sorted by key and their entries compared pairwise, key before value, so
     * with equal sizes the first differing key or value decides.
     */
    public static int compareMaps(Map map1, Map map2) {
        int result = compareInts(map1.size(), map2.size());
        if (result != 0) return result;
        SortedMap sortedMap1 = new TreeMap(defaultComparator);
        sortedMap1.putAll(map1);
        Iterator it1 = sortedMap1.entrySet().iterator();
        SortedMap sortedMap2 = new TreeMap(defaultComparator);
        sortedMap2.putAll(map2);
        Iterator it2 = sortedMap2.entrySet().iterator();
        while (it1.hasNext() && it2.hasNext()) {
            Map.Entry entry1 = (Map.Entry) it1.next();
            Map.Entry entry2 = (Map.Entry) it2.next();
            result = defaultComparator.compare(entry1.getKey(), entry2.getKey());
            if (result != 0) return result;
            result = defaultComparator.compare(entry1.getValue(), entry2.getValue());
            if (result != 0) return result;
        }
        return 0;
    }

    public static int compareShorts(short short1, short short2) {
        if (short1 < short2) return -1;
        else if (short2 < short1) return 1;
        else return 0;
    }

    public static int compareBooleans(boolean bool1, boolean bool2) {
        return Boolean.valueOf(bool1).compareTo(bool2);
    }

    /**
     * Length first, then signed bytes, so a byte holding 0x80, which is -128, sorts before one
     * holding 0x01.
     */
    public static int compareByteArrays(byte[] arr1, byte[] arr2) {
        int result = compareInts(arr1.length, arr2.length);
        if (result != 0) return result;
        for (int i = 0; i < arr1.length; i++) {
            result = compareBytes(arr1[i], arr2[i]);
            if (result != 0) return result;
        }
        return 0;
    }

    /**
     * Returns buf itself when it already spans its whole array; otherwise wraps a new copy of the
     * remaining bytes, starting at position 0.
     */
    public static ByteBuffer ensureArrayBacked(ByteBuffer buf) {
        if (isFullArray(buf)) {
            return buf;
        } else {
            return ByteBuffer.wrap(toByteArray(buf));
        }
    }

    /**
     * Setting bit 8 forces three hex digits, and substring(1) trims them to two, keeping any
     * leading zero. Example: 10 becomes 0x10A, then "10A", then "0A"; -1 becomes 0x1FF, then "FF".
     */
    public static String toHex(byte b) {
        return Integer.toHexString((b | 0x100) & 0x1ff)
                .toUpperCase().substring(1);
    }

    // Appends at most 128 bytes as space-separated hex, followed by "..." if truncated.
    public static void appendHex(ByteBuffer buf, StringBuilder ret) {
        byte[] bytes = buf.array();
        int start = buf.arrayOffset() + buf.position();
        int end = buf.arrayOffset() + buf.limit();
        // Example: a buffer with 200 remaining bytes prints only the first 128.
        if (end - start > 128) {
            end = start + 128;
        }

        for (int i = start; i < end; i++) {
            if (i > start) ret.append(" ");
            ret.append(toHex(bytes[i]));
        }

        // True exactly when end was cut short above.
        if (buf.arrayOffset() + buf.limit() != end) {
            ret.append("...");
        }
    }

    /**
     * True only when the view starts at index 0 of its array and its remaining bytes cover the
     * whole array.
     */
    public static boolean isFullArray(ByteBuffer buf) {
        return (buf.hasArray() &&
                buf.position() == 0 &&
                buf.arrayOffset() == 0 &&
                buf.remaining() == buf.array().length);
    }

    /**
     * When the buffer is full, this returns the backing array itself, so writes to the result show
     * through the buffer; otherwise it returns a fresh copy.
     */
    public static byte[] toByteArray(ByteBuffer buf) {
        if (isFullArray(buf)) {
            return buf.array();
        } else {
            byte[] ret = new byte[buf.remaining()];
            copyRemaining(buf, ret, 0);
            return ret;
        }
    }

    public static class GenericComparator implements Comparator {
        private GenericComparator() {
        }

        @Override
        public int compare(Object first, Object second) {
            // null sorts before any non-null value.
            if (first == null && second == null) {
                return 0;
            } else if (first == null) {
                return -1;
            } else if (second == null) {
                return 1;
            }
            // Dispatch looks only at the type of first, so second must be the same kind or the
            // cast fails; any other value must be Comparable.
            if (first instanceof List) {
                return compareLists((List) first, (List) second);
            } else if (first instanceof Set) {
                return compareSets((Set) first, (Set) second);
            } else if (first instanceof Map) {
                return compareMaps((Map) first, (Map) second);
            } else if (first instanceof byte[]) {
                return compareByteArrays((byte[]) first, (byte[]) second);
            } else {
                return compareComparables((Comparable) first, (Comparable) second);
            }
        }
    }
}
