/*
 * Logger that writes to Android's Log under the tag LOTTIE. Debug output appears only while
 * DebugConfig.enabled is set, and warnings are written once per distinct message text.
 */
package animation;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import core.DebugConfig;
import core.Logger;

public class LogcatLogger implements Logger {
   /**
    * Shared by all instances, not synchronized, and it grows by one entry for each new warning
    * text.
    */
   private static final Set<String> warnedMessages = new HashSet<>();

   @Override
   public void debugThrowable(String message, Throwable error) {
      if (DebugConfig.enabled) {
         Log.d("LOTTIE", message, error);
      }

   }

   @Override
   public void warningOnce(String message, Throwable error) {
      // Deduplication uses only the message, so the same text with a different throwable is still
      // suppressed.
      if (!warnedMessages.contains(message)) {
         Log.w("LOTTIE", message, error);
         warnedMessages.add(message);
      }
   }

	@Override
	public void debugError(String message, Throwable error) {
		if (DebugConfig.enabled) {
			Log.d("LOTTIE", message, error);
		}
	}

	@Override
	public void debug(String message) {
		debugError(message, null);
	}

	@Override
	public void warning(String message) {
		warningOnce(message, null);
	}
}
