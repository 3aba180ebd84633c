/*
 * Minimal logging interface with two implementations. AndroidLogger maps java.util.logging levels
 * to logcat priorities and writes under a fixed tag, and ConsoleLogger prints to standard output.
 * The throwable variants add the stack trace after the message.
 */
package unnamed;

import android.util.Log;

import java.io.PrintStream;
import java.util.Objects;
import java.util.logging.Level;

@SuppressWarnings({"unused", "deprecation"})
public interface Logger2 {

  void log(Level level, String msg);

  void logWithThrowable(Level level, String msg, Throwable throwable);

  class AndroidLogger implements Logger2 {

    /**
     * Set once at class load by trying to load a class by name; true only if that succeeds.
     */
    public static final boolean hasLogcat;

    static {
      boolean available = false;
      try {
        Class.forName(z.f.a(135));
        available = true;
      } catch (ClassNotFoundException ignored) {
      }
      hasLogcat = available;
    }

    /**
     * The tag argument is not used; output goes under a fixed tag.
     */
    public AndroidLogger(String tag) {
    }

    @Override
    public void log(Level level, String msg) {
      // Level.OFF suppresses output entirely.
      if (level != Level.OFF) {
        Log.println(toPriority(level), z.f.a(136), msg);
      }
    }

    @Override public void logWithThrowable(Level level, String msg, Throwable throwable) {
      if (level != Level.OFF) {
        int priority = toPriority(level);
        String attribute = StringBuilders.of(msg, z.f.a(137)).append(Log.getStackTraceString(throwable)).toString();
        Log.println(priority, z.f.a(138), attribute);
      }
    }

    /**
     * Maps by threshold: below FINE gives VERBOSE, below INFO gives DEBUG, below WARNING gives
     * INFO, below SEVERE gives WARN, and anything else gives ERROR; e.g. CONFIG (700) lies between
     * FINE (500) and INFO (800), so it maps to DEBUG.
     */
    public int toPriority(Level level) {
      int intLevel = level.intValue();
      if (intLevel < Level.INFO.intValue()) {
        return intLevel < Level.FINE.intValue()
            ? Log.VERBOSE
            : Log.DEBUG;
      }
      if (intLevel < Level.WARNING.intValue()) {
        return Log.INFO;
      }
      if (intLevel < Level.SEVERE.intValue()) {
        return Log.WARN;
      }
      return Log.ERROR;
    }
  }

  class ConsoleLogger implements Logger2 {
    public ConsoleLogger() {
    }

    @Override public void log(Level level, String msg) {
      System.out.println(z.f.a(149) + level + z.f.a(150) + msg);
    }

    @Override public void logWithThrowable(Level level, String msg, Throwable throwable) {
      System.out.println(z.f.a(151) + level + z.f.a(152) + msg);
      // The stack trace goes to the same System.out stream as the message line.
      PrintStream out = System.out;
      Objects.requireNonNull(throwable);
      throwable.printStackTrace(out);
    }
  }

}
