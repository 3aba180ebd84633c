/*
 * Formats one log call into a block of lines and writes each line through
 * android.util.Log.println. The block is a header line, an optional thread-name line and
 * separator, a run of caller stack frames, the message, and a footer line. The constructor copies
 * its settings from a Builder, whose defaults show two frames and the thread name. log finds the
 * caller by walking past Logger3 and LogUtils frames, indents each deeper frame further, and
 * passes the message to printChunks. printChunks splits it and prefixes every piece. Every line
 * goes out through printLine, which puts in a fixed tag when none is given.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class AndroidLogger implements LogAdapter {
   /**
    * Number of stack frames printed above the message; at 0, the separator line before the message
    * is also left out.
    */
   public final int methodCount;
   public final boolean showThreadInfo;
   @NonNull
   public final LogStrategy strategy;
   @Nullable
   public final String tag;

   public AndroidLogger(AndroidLogger.Builder builder) {
      this.methodCount = builder.methodCount;
      this.showThreadInfo = builder.showThreadInfo;
      this.strategy = builder.strategy;
      this.tag = builder.tag;
   }

   /**
    * Prints one complete block: header, optional thread info, stack frames, message pieces,
    * footer.
    */
   @Override
   public void log(int priority, @Nullable String onceTag, @NonNull String message) {
      Objects.requireNonNull(message);
      boolean noOnceTag;
      // A null or empty onceTag counts as absent, and the plain tag is used.
      if (onceTag != null && onceTag.length() != 0) {
         noOnceTag = false;
      } else {
         noOnceTag = true;
      }

      String logTag;
      // The two tags are joined only when onceTag is present and differs from the configured tag,
      // so an equal tag is not repeated.
      if (!noOnceTag && this.tag != onceTag && (this.tag == null || onceTag == null || this.tag.length() != onceTag.length() || !this.tag.equals(onceTag))) {
         logTag = this.tag + z.f.a(6034) + onceTag;
      } else {
         logTag = this.tag;
      }

      this.printLine(priority, logTag, z.f.a(6035));
      int methodsToPrint = this.methodCount;
      StackTraceElement[] trace = Thread.currentThread().getStackTrace();
      if (this.showThreadInfo) {
         this.printLine(priority, logTag, StringBuilders.create(z.f.a(6037)).append(Thread.currentThread().getName()).toString());
         this.printLine(priority, logTag, z.f.a(6036));
      }

      // Skips the logger's own frames to find where the call came from.
      int stackOffset;
      findOffset: {
         Objects.requireNonNull(trace);
         // The search starts at frame 5 and walks outward while frames belong to Logger3 or
         // LogUtils. The result is one less than the first other frame, or -1 when every remaining
         // frame is a logger frame.
         int index = 5;

         while(true) {
            if (index >= trace.length) {
               stackOffset = -1;
               break findOffset;
            }

            String frameClass = trace[index].getClassName();
            if (!frameClass.equals(Logger3.class.getName()) && !frameClass.equals(LogUtils.class.getName())) {
               stackOffset = index - 1;
               break;
            }

            ++index;
         }
      }

      int offset = stackOffset + 0;
      // Clamps the count so no frame index passes the end: with 10 frames, offset 8 and
      // methodCount 5, only 10 - 8 - 1 = 1 frame (index 9) is printed.
      if (methodsToPrint + offset > trace.length) {
         methodsToPrint = trace.length - offset - 1;
      }

      String indent = z.f.a(6038);

      // Counts down, so the outermost requested frame prints first and the direct caller
      // (remaining = 1) prints last, with the deepest indent.
      for(int remaining = methodsToPrint; remaining > 0; --remaining) {
         int frame = remaining + offset;
         if (frame < trace.length) {
            StringBuilder line = new StringBuilder();
            StringBuilder prefixed = line.append("\u2502 ").append(indent);
            String className = trace[frame].getClassName();
            Objects.requireNonNull(className);
            String separator = z.f.a(6039);
            // Keeps only the text after the last separator; when the separator is absent,
            // lastIndexOf gives -1 and the whole class name is kept.
            String simpleName = className.substring(className.lastIndexOf(separator) + 1);
            StringBuilder frameLine = prefixed.append(simpleName).append(separator).append(trace[frame].getMethodName()).append(z.f.a(6040)).append(z.f.a(6041)).append(trace[frame].getFileName()).append(z.f.a(6042)).append(trace[frame].getLineNumber()).append(z.f.a(6043));
            // Each printed frame widens the indent for the next one, giving a staircase layout.
            indent = indent + z.f.a(6044);
            this.printLine(priority, logTag, frameLine.toString());
         }
      }

      // Length is counted in encoded bytes, not characters. Pieces are at most 4000 bytes and end
      // on a character boundary, so 9000 single-byte characters go out as 4000, 4000 and 1000.
      byte[] bytes = message.getBytes();
      int length = bytes.length;
      if (length > 4000) {
         if (this.methodCount > 0) {
            this.printLine(priority, logTag, z.f.a(6036));
         }

         // Log output is limited in size, so long messages go out in pieces.
         for(int start = 0; start < length; ) {
            int count = Math.min(length - start, 4000);
            // Bytes whose top two bits are 10 are UTF-8 continuation bytes, so the cut moves back
            // to a character start. Keeping count above 1 makes every piece at least one byte
            // long, so start always advances.
            while (start + count < length && count > 1 && (bytes[start + count] & 0xC0) == 0x80) {
               --count;
            }
            this.printChunks(priority, logTag, new String(bytes, start, count));
            start += count;
         }

         this.printLine(priority, logTag, z.f.a(6045));
      } else {
         if (this.methodCount > 0) {
            this.printLine(priority, logTag, z.f.a(6036));
         }

         this.printChunks(priority, logTag, message);
         this.printLine(priority, logTag, z.f.a(6045));
      }
   }

   /**
    * All output passes through here; the strategy must be set on the Builder, since a null
    * strategy throws on every line.
    */
   public final void printLine(int priority, @Nullable String logTag, @NonNull String line) {
      Objects.requireNonNull(line);
      Objects.requireNonNull(this.strategy);
      String effectiveTag;
      if (logTag == null) {
         effectiveTag = z.f.a(6046);
      } else {
         effectiveTag = logTag;
      }

      Log.println(priority, effectiveTag, line);
   }

   public final void printChunks(int priority, @Nullable String logTag, @NonNull String chunk) {
      // Splits on the value of a system property, which String.split treats as a regular
      // expression; trailing empty pieces are dropped, and each remaining piece gets a fixed
      // prefix.
      String[] lines = chunk.split(System.getProperty(z.f.a(6047)));
      int count = lines.length;

      for(int i = 0; i < count; ++i) {
         String line = lines[i];
         this.printLine(priority, logTag, (new StringBuilder(z.f.a(6048))).append(line).toString());
      }

   }

   /**
    * Settings read once by the AndroidLogger constructor; strategy starts as null and must be
    * assigned before the logger is used.
    */
   public static class Builder {
      public int methodCount;
      public boolean showThreadInfo;
      @Nullable
      public LogStrategy strategy;
      @Nullable
      public String tag;

      public Builder() {
         // Defaults: two stack frames and a thread-name line.
         this.methodCount = 2;
         this.showThreadInfo = true;
         this.tag = z.f.a(3990);
      }
   }
}
