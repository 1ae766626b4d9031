// Stand-in for the MiPush SDK's event-report store (the SDK is not served), the event counterpart
// of app/perf's PerfRecorder: events are cached by name, flushed as JSON lines into a file of the
// "event" report folder, and on upload those files are moved aside and their paths handed to
// ReportUtils.uploadFiles.
package app.perf;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.logging.Logger;
import app.report.data.PerfEntry;
import app.report.data.ReportEvent;
import app.util4.ReportUtils;

public class LocalEventStore implements PerfSerializer {
    private final Context context;
    private HashMap<String, ArrayList<PerfEntry>> cache;

    public LocalEventStore(Context context) {
        this.context = context;
    }

    @Override
    public void setCache(HashMap<String, ArrayList<PerfEntry>> cache) {
        this.cache = cache;
    }

    @Override
    public void record(PerfEntry entry) {
        if (!(entry instanceof ReportEvent) || cache == null) {
            return;
        }
        ReportEvent event = (ReportEvent) entry;
        ArrayList<PerfEntry> events = cache.get(event.eventName);
        if (events == null) {
            events = new ArrayList<>();
            cache.put(event.eventName, events);
        }
        events.add(event);
    }

    private static String toLine(ReportEvent event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("eventName", event.eventName);
        json.put("eventId", event.eventId);
        json.put("type", event.type);
        json.put("module", event.module);
        json.put("subModule", event.subModule);
        json.put("code", event.code);
        json.put("timestamp", event.timestamp);
        json.put("pkg", event.getPackageName());
        json.put("appId", event.getAppId());
        return json.toString();
    }

    @Override
    public void flush() {
        if (cache == null || cache.isEmpty()) {
            return;
        }
        File folder = context.getExternalFilesDir("event");
        if (folder == null) {
            Logger.logWarning("cannot get folder when to write event");
            cache.clear();
            return;
        }
        folder.mkdirs();
        File file = new File(folder, context.getPackageName());
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            for (ArrayList<PerfEntry> events : cache.values()) {
                for (PerfEntry entry : events) {
                    out.write((toLine((ReportEvent) entry) + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException | JSONException e) {
            Logger.error(e);
        }
        cache.clear();
    }

    @Override
    public void upload() {
        ReportUtils.moveReportFiles(context, "event", "eventUploading");
        File[] files = ReportUtils.listReportFiles(context, "eventUploading");
        if (files == null || files.length == 0) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            if (file != null) {
                paths.add(file.getAbsolutePath());
            }
        }
        ReportUtils.uploadFiles(context, paths);
    }

    @Override
    public byte[] load(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] data = new byte[(int) file.length()];
            file.readFully(data);
            return data;
        } catch (IOException e) {
            Logger.error(e);
            return null;
        }
    }

    @Override
    public String toText(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
