/*
 * Extends upload, record and flush with a list-based cache setter, a byte loader and byte-to-text
 * conversion.
 */
package app.perf;

import java.util.ArrayList;
import java.util.HashMap;

import app.report.data.PerfEntry;

public interface PerfSerializer extends Uploadable, RecordSink {

    void setCache(HashMap<String, ArrayList<PerfEntry>> cache);

    byte[] load(String path);

    String toText(byte[] data);

}
