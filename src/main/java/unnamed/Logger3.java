/*
 * Sends log messages to each registered LoggerAdapter that accepts the priority and tag, with both
 * methods synchronized on the instance. A tag parked in localTag is used once by the next
 * logFormatted call on that thread.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Logger3 {
   public final ThreadLocal<String> localTag = new ThreadLocal<>();
   public final List<LoggerAdapter> loggers = new ArrayList<>();

   public synchronized void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
      // With a message and a throwable, the stack trace is added after a separator; with only a
      // throwable, the trace becomes the message; null or empty text falls back to a fixed string.
      if (throwable != null && message != null) {
         StringBuilder builder = new StringBuilder();
         builder.append(message);
         builder.append(Res.strings.get(3198));
         builder.append(android.util.Log.getStackTraceString(throwable));
         message = builder.toString();
      }

      if (throwable != null && message == null) {
         message = android.util.Log.getStackTraceString(throwable);
      }

      String text = message;
      if (text == null || text.length() == 0) {
         text = Res.strings.get(3199);
      }

      for (LoggerAdapter logger : this.loggers) {
         if (logger.isLoggable(priority, tag)) {
            logger.log(priority, tag, text);
         }
      }

   }

   public final synchronized void logFormatted(int priority, @Nullable Throwable throwable, @NonNull String format, @Nullable Object... args) {
      Objects.requireNonNull(format);
      String tag = this.localTag.get();
      if (tag != null) {
         this.localTag.remove();
      } else {
         tag = null;
      }

      // Formatting runs only when args are given, so a format string with no args is logged as is,
      // % signs included.
      this.log(priority, tag, args != null && args.length != 0 ? String.format(format, args) : format, throwable);
   }
}
