/*
 * Formats log messages and hands them to whichever Printer is current, tagged with TAG. Message
 * text is built in print. The default printer writes through android.util.Log. setPrinter swaps
 * the printer for all callers. The static v, d, i and e methods call the shared LogPrinter
 * instance, which calls print with the matching priority. Warnings can only be sent through that
 * instance.
 */
package analysis.common.log;

import android.util.Log;

/**
 * The tracking log: messages go to the printer that is set (android.util.Log by default).
 */
public class Logger {
    public static final String TAG = "Qidian";

    /** Where the messages end up. */
    public interface Printer {
        void log(int priority, String tag, String msg, Throwable tr);
    }

    public static class DefaultLogger implements Printer {
        @Override
        public void log(int priority, String tag, String msg, Throwable tr) {
            // Log.println takes no Throwable, so the stack trace text is put after the message on
            // a new line.
            Log.println(priority, tag, tr == null ? msg : msg + '\n' + Log.getStackTraceString(tr));
        }
    }

    /** Formats a message (String.format when it holds a %, else the arguments appended) and prints it. */
    public static class LogPrinter {
        public void v(String msg, Object... args) {
            print(Log.VERBOSE, null, msg, args);
        }

        public void d(String msg, Object... args) {
            print(Log.DEBUG, null, msg, args);
        }

        public void i(String msg, Object... args) {
            print(Log.INFO, null, msg, args);
        }

        public void w(String msg, Object... args) {
            print(Log.WARN, null, msg, args);
        }

        public void e(String msg, Object... args) {
            print(Log.ERROR, null, msg, args);
        }

        public void e(Throwable tr, String msg, Object... args) {
            print(Log.ERROR, tr, msg, args);
        }
    }

    /**
     * Volatile, so a printer set on one thread is seen by logging calls on other threads.
     */
    private static volatile Printer output = new DefaultLogger();
    public static final LogPrinter instance = new LogPrinter();

    public static void setPrinter(Printer printer) {
        // Null restores the default printer, so output is never null when print uses it.
        output = printer == null ? new DefaultLogger() : printer;
    }

    static void print(int priority, Throwable tr, String msg, Object... args) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        String text = String.valueOf(msg);
        if (args != null && args.length > 0) {
            try {
                // Throwing here sends a message without % down the same path as a failed format,
                // so the arguments are added after it, separated by spaces: "count" with 3 gives
                // "count 3", while "count %d" with 3 formats to "count 3".
                if (!text.contains("%")) throw new IllegalArgumentException();
                text = String.format(text, args);
            } catch (RuntimeException e) {
                StringBuilder sb = new StringBuilder(text);
                for (Object arg : args) sb.append(' ').append(arg);
                text = sb.toString();
            }
        }
        output.log(priority, TAG, text, tr);
    }

    public static void v(String msg, Object... args) {
        instance.v(msg, args);
    }

    public static void d(String msg, Object... args) {
        instance.d(msg, args);
    }

    public static void i(String msg, Object... args) {
        instance.i(msg, args);
    }

    public static void e(String msg, Object... args) {
        instance.e(msg, args);
    }

    public static void e(Throwable tr, String msg, Object... args) {
        instance.e(tr, msg, args);
    }
}
