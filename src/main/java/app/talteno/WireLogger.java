/*
 * Turns raw bytes into readable debug lines on a commons-logging Log, and counts as enabled only
 * when debug logging is. logStream reads to end of stream, escapes control and high bytes, and
 * emits one quoted, prefixed line per LF; logOutput feeds an array through it with the ">> "
 * prefix.
 */
package app.talteno;

import java.io.ByteArrayInputStream;

import org.apache.commons.logging.Log;

public final class WireLogger {
    public final Log log;

    public WireLogger(Log log) {
        this.log = log;
    }

    public final boolean isEnabled() {
        return this.log.isDebugEnabled();
    }

    public final void logOutput(byte[] bytes) {
        if (bytes != null) {
            logStream(new ByteArrayInputStream(bytes), ">> ");
        } else {
            throw new IllegalArgumentException("Output may not be null");
        }
    }

    public final void logStream(ByteArrayInputStream byteArrayInputStream, String prefix) {
        StringBuilder builder = new StringBuilder();
        while (true) {
            int read = byteArrayInputStream.read();
            if (read != -1) {
                if (read == 13) {
                    builder.append("[\\r]");
                } else if (read == 10) {
                    // LF closes a line: bytes O, K, CR, LF with prefix ">> " log >> "OK[\r][\n]",
                    // and the builder is emptied for the next line.
                    builder.append("[\\n]\"");
                    builder.insert(0, "\"");
                    builder.insert(0, prefix);
                    this.log.debug(builder.toString());
                    builder.setLength(0);
                } else if (read < 32 || read > 127) {
                    builder.append("[0x");
                    builder.append(Integer.toHexString(read));
                    builder.append("]");
                } else {
                    builder.append((char) read);
                }
            } else if (builder.length() > 0) {
                builder.append('\"');
                builder.insert(0, '\"');
                builder.insert(0, prefix);
                this.log.debug(builder.toString());
                return;
            } else {
                return;
            }
        }
    }
}
