// Stand-in for the compare helper of the Thrift code bundled in the MiPush SDK (the SDK is not
// served): orders two field values of a message struct, for its compareTo.
package app.util4;

import java.util.Iterator;
import java.util.List;

public final class ComparisonUtil {
    private ComparisonUtil() {
    }

    public static int compareStrings(String a, String b) {
        return a.compareTo(b);
    }

    public static int compareLongs(long a, long b) {
        return Long.compare(a, b);
    }

    public static int compareBooleans(boolean a, boolean b) {
        return Boolean.compare(a, b);
    }

    @SuppressWarnings("unchecked")
    public static int compareComparables(Comparable a, Comparable b) {
        return a.compareTo(b);
    }

    @SuppressWarnings("unchecked")
    public static int compareLists(List a, List b) {
        int result = Integer.compare(a.size(), b.size());
        if (result != 0) {
            return result;
        }
        Iterator ia = a.iterator();
        Iterator ib = b.iterator();
        while (ia.hasNext()) {
            result = ((Comparable) ia.next()).compareTo(ib.next());
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
