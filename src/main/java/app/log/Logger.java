/*
 * Static logging calls with one-, two- and three-argument variants; log, the logWith methods and
 * clear all have empty bodies, so calling them has no effect.
 */
package app.log;

public final class Logger
{
    private static final boolean debugEnabled = false;
    private static final int MAX_LENGTH = 127;

    private Logger()
    {
    }

    private static String truncate(String message)
    {
        // A 200-character message comes back as its first 126 characters; one of 127 characters or
        // fewer is returned unchanged.
        return message.length() > MAX_LENGTH ? message.substring(0, MAX_LENGTH - 1) : message;
    }

    public static void log(String message)
    {
    }

    public static void logWith1(String message, Object arg1)
    {
    }

    public static void logWith2(String message, Object arg1, Object arg2)
    {
    }

    public static void logWith3(String message, Object arg1, Object arg2, Object arg3)
    {
    }

    public static void clear()
    {
    }
}
