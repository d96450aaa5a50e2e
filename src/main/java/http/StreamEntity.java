package http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jalvovia.entity.BaseEntity;

/**
 * A response body that can be read once. getContent and openStream return the same stream.
 */
public final class StreamEntity extends BaseEntity {
    public final InputStream content;
    public final long length;

    public StreamEntity(InputStream content, long length, String contentType) {
        this.content = content;
        this.length = length;
        setContentType(contentType);
    }

    @Override
    public final long getContentLength() {
        return this.length;
    }

    @Override
    public final InputStream getContent() {
        return this.content;
    }

    public final InputStream openStream() {
        return this.content;
    }

    @Override
    public final void writeTo(OutputStream outstream) throws IOException {
        byte[] buffer = new byte[4096];
        int length;
        while ((length = this.content.read(buffer)) != -1) {
            outstream.write(buffer, 0, length);
        }
        outstream.flush();
    }

    @Override
    public final boolean isStreaming() {
        return true;
    }

    @Override
    public final boolean isRepeatable() {
        return false;
    }
}
