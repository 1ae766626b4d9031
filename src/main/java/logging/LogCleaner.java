/*
 * Deletes old log files from one directory on a background thread started by start. Names are
 * sorted as strings, so names like yyyyMMdd.log fall in date order. Today's file is always kept,
 * and the newest older file is also kept when the validator rejects a JSON description of its
 * path. Cleanup runs under the instance lock.
 */
package logging;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import util.FileUtils;

import validation.NameValidator;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCleaner {
    private File logDirectory = null;
    private NameValidator validator = null;

    public LogCleaner(String dirPath, NameValidator nameValidator) {
        this.logDirectory = new File(dirPath);
        this.validator = nameValidator;
    }

    /**
     * Builds a JSON object with type "id" and the content under "error". It returns an empty
     * string if building fails.
     */
    private static String errorJson(String content) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", "id");
            jSONObject.put("error", content);
            return jSONObject.toString();
        } catch (Exception unused) {
            return "";
        }
    }

    public static void runClean(LogCleaner logCleaner) throws JSONException {
        logCleaner.cleanOldLogs();
    }

    private synchronized void cleanOldLogs() throws JSONException {
        if (this.logDirectory == null) {
            return;
        }
        if (this.logDirectory.exists()) {
            if (this.logDirectory.isDirectory()) {
                // Every entry in the directory takes part in sorting and deletion, not just log
                // files.
                if (this.logDirectory.list().length != 0) {
                    List<String> logNames = new ArrayList<>();
                    for (String name : this.logDirectory.list()) {
                        logNames.add(name);
                    }
                    // Lexical sort; the last name counts as the newest log.
                    Collections.sort(logNames);
                    String newestLog = logNames.get(logNames.size() - 1);
                    int size = logNames.size();
                    Date time = Calendar.getInstance().getTime();
                    StringBuilder sb = new StringBuilder();
                    sb.append(new SimpleDateFormat("yyyyMMdd").format(time));
                    sb.append(".log");
                    // Today's log is never deleted
                    if (newestLog.equals(sb.toString())) {
                        // Only today's file exists, so there is nothing to delete.
                        if (logNames.size() < 2) {
                            return;
                        }
                        newestLog = logNames.get(logNames.size() - 2);
                        size--;
                    }
                    // The newest older log is kept when the validator rejects it
                    if (!this.validator.isValid(errorJson(FileUtils.joinPath(this.logDirectory.getAbsolutePath(), newestLog)))) {
                        // Protects logNames[size - 1]. For example, with a, b, c and today's
                        // file, size goes 4 to 3 to 2, and only a and b are deleted.
                        size--;
                    }
                    // Deletes every name before index size; failed deletions are ignored.
                    for (int i = 0; i < size; i++) {
                        new File(this.logDirectory, logNames.get(i)).delete();
                    }
                }
            }
        }
    }

    /**
     * Each call starts a new thread, and the synchronized cleanup makes overlapping runs take
     * turns.
     */
    public final void start() {
        new Thread(new LogCleanTask(this)).start();
    }
}
