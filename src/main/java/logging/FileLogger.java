/*
 * Appends log lines to a file chosen by setConfig, one line per call: the prefix followed by ", "
 * and each entry. Nothing is written until both the file name and the prefix are non-empty. The
 * file is rewritten from scratch once the next line would take it past 51200. All methods lock on
 * the class, and I/O failures are silently dropped.
 */
package logging;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import util.StringUtil;

public final class FileLogger {
    private static String logDir = "";
    private static String logFileName = "";
    private static String logPrefix = "";

    public static synchronized void log(String message) {
        List<String> entries = new ArrayList<>();
        entries.add(message);
        writeLogs(entries);
    }

    public static synchronized void setConfig(String dir, String fileName, String prefix) {
        logDir = dir;
        logFileName = fileName;
        logPrefix = prefix;
    }

    /**
     * A null throwable still writes a line, with an empty entry after the prefix.
     */
    public static synchronized void logException(Throwable th) {
        List<String> entries = new ArrayList<>();
        String trace = "";
        if (th != null) {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            trace = stringWriter.toString();
        }
        entries.add(trace);
        writeLogs(entries);
    }

    private static synchronized void writeLogs(List<String> entries) {
        if (!StringUtil.isEmpty(logFileName)) {
            if (!StringUtil.isEmpty(logPrefix)) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(logPrefix);
                for (String entry : entries) {
                    stringBuffer.append(", " + entry);
                }
                stringBuffer.append("\n");
                try {
                    File file = new File(logDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File logFile = new File(logDir, logFileName);
                    if (!logFile.exists()) {
                        logFile.createNewFile();
                    }
                    // Compares bytes already on disk with the characters of the new line. For
                    // example, a 51000-byte file plus a 300-character line exceeds 51200, so the
                    // file is truncated before writing.
                    long length = logFile.length();
                    // Append while the file stays within 50 KB, otherwise start it over
                    FileWriter fileWriter = length + ((long) stringBuffer.length()) <= 51200 ? new FileWriter(logFile, true) : new FileWriter(logFile);
                    try {
                        fileWriter.write(stringBuffer.toString());
                        fileWriter.flush();
                    } finally {
                        // Closed in finally so a failed write does not leave the file open.
                        fileWriter.close();
                    }
                } catch (Exception unused) {
                }
            }
        }
    }
}
