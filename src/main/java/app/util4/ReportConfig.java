package app.util4;

/**
 * Config for Report.
 */
public class ReportConfig {
    /**
     * DB file name
     */
    public static String dbFileName = "MessageInfo.db";
    /**
     * Max allowed size of db file.
     */
    public static long maxDbSize = 50 * 1024 * 1024;
    /**
     * Like the fields above it, this is non-final and can be changed at runtime for the whole
     * process.
     */
    public static int maxRecords = 200;
}
