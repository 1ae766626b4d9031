/*
 * Static front for animation logging that forwards every debug and warning call to one shared
 * Logger. That Logger starts as a LogcatLogger, and setLogger can swap it to redirect all later
 * output.
 */
package animation;

import core.Logger;

public class AnimationLogger {
   private static Logger logger = new LogcatLogger();

   public static void debug(String message) {
      logger.debug(message);
   }

   public static void debugError(String message, Throwable error) {
      logger.debugError(message, error);
   }

   public static void debugThrowable(String message, Throwable error) {
      logger.debugThrowable(message, error);
   }

   /**
    * Not synchronized, and the replacement affects calls from every thread.
    */
   public static void setLogger(Logger newLogger) {
      logger = newLogger;
   }

   public static void warningOnce(String message, Throwable error) {
      logger.warningOnce(message, error);
   }

   public static void warning(String message) {
      logger.warning(message);
   }
}
