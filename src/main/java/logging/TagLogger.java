package logging;

import java.util.Locale;

/**
 * Provides consistent and filterable logging.
 *
 * <p>Uses {@link android.util.Log#isLoggable(String, int)} for per-tag filtering.
 */
public final class TagLogger {
  public final String tag;
  public final String prefix;
  public final int level;

  /**
   * Creates a new TagLogger.
   *
   * @param tag An 23-or-fewer-character TAG to use in log messages.
   * @param args Additional string args to include as text (for example, "extra" and "context") in
   *     each log line. These are included at the beginning of the message in a format similar to
   *     javascript arrays.
   */
  public TagLogger(String tag, String... args) {
    // With args "a" and "b" the prefix is "[a,b] ".
    this.prefix = args.length == 0 ? "" : makeContextString(args);
    this.tag = tag;
    // Tags over 23 characters throw here instead of failing later at the logging call.
    if (tag.length() > 23) {
      throw new IllegalArgumentException(
          String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
    }

    // lowest level enabled for this tag, or one past ASSERT if none is
    int lowest;
    for (lowest = android.util.Log.VERBOSE;
        lowest <= android.util.Log.ASSERT && !android.util.Log.isLoggable(tag, lowest);
        lowest++) {}

    this.level = lowest;
  }

  /** Takes an array of String args and intersperses "," between each item, inside brackets. */
  private static String makeContextString(String... args) {
    StringBuilder context = new StringBuilder();
    context.append('[');
    for (String arg : args) {
      // A length over 1 means an item follows the opening bracket, so a comma is needed.
      if (context.length() > 1) {
        context.append(",");
      }
      context.append(arg);
    }
    context.append("] ");
    return context.toString();
  }

  /** Outputs a debug line (if enabled). */
  public final void debug(String message, Object... params) {
    if (level <= android.util.Log.DEBUG) {
      android.util.Log.d(this.tag, formatMessage(message, params));
    }
  }

  /** Outputs a warning line. */
  public final void warn(String message, Object... params) {
    android.util.Log.w(this.tag, formatMessage(message, params));
  }

  /** Builds a log message. */
  public final String formatMessage(String message, Object... params) {
    // Without params the message is not run through format, so a literal '%' is kept as is.
    if (params.length > 0) {
      message = String.format(Locale.US, message, params);
    }
    return prefix + message;
  }
}
