package network;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import http.DefaultHttpEngine;
import net.jalvovia.entity.BaseEntity;

/**
 * A multipart/form-data upload to post_page.php. Text fields and files are added in order (a name
 * may repeat), and execute posts them and returns the reply line by line.
 */
public final class MultipartRequest extends BaseEntity {
    public static final String URL = "https://app.example/talretec/api/post_page.php";
    private static final String LINE_FEED = "\r\n";
    public final String boundary;
    public final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MultipartRequest() {
        this.boundary = "===" + System.currentTimeMillis() + "===";
        setContentType("multipart/form-data; boundary=" + this.boundary);
    }

    private void write(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        this.body.write(bytes, 0, bytes.length);
    }

    public final void addFormField(String name, String value) {
        write("--" + this.boundary + LINE_FEED
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_FEED
                + "Content-Type: text/plain; charset=UTF-8" + LINE_FEED + LINE_FEED
                + value + LINE_FEED);
    }

    public final void addParam(String name, String value) {
        addFormField(name, value);
    }

    public final void addField(String name, String value) {
        addFormField(name, value);
    }

    public final void addFilePart(File file, String name) throws IOException {
        String fileName = file.getName();
        String type = URLConnection.guessContentTypeFromName(fileName);
        write("--" + this.boundary + LINE_FEED
                + "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"" + LINE_FEED
                + "Content-Type: " + (type != null ? type : "application/octet-stream") + LINE_FEED
                + "Content-Transfer-Encoding: binary" + LINE_FEED + LINE_FEED);
        InputStream input = new FileInputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = input.read(buffer)) != -1) {
                this.body.write(buffer, 0, length);
            }
        } finally {
            input.close();
        }
        write(LINE_FEED);
    }

    public final void addFile(File file, String name) throws IOException {
        addFilePart(file, name);
    }

    /**
     * Closes the body, posts it and returns the reply lines; any status other than 200 throws.
     */
    public final ArrayList<String> execute() throws IOException {
        write("--" + this.boundary + "--" + LINE_FEED);
        HttpURLConnection connection = DefaultHttpEngine.open(URL, this);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned non-OK status: " + status);
            }
            ArrayList<String> response = new ArrayList<>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
            } finally {
                reader.close();
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    public final ArrayList<String> finish() throws IOException {
        return execute();
    }

    public final ArrayList<String> send() throws IOException {
        return execute();
    }

    @Override
    public final long getContentLength() {
        return this.body.size();
    }

    @Override
    public final InputStream getContent() {
        return new ByteArrayInputStream(this.body.toByteArray());
    }

    @Override
    public final void writeTo(OutputStream outstream) throws IOException {
        this.body.writeTo(outstream);
        outstream.flush();
    }

    @Override
    public final boolean isStreaming() {
        return false;
    }

    @Override
    public final boolean isRepeatable() {
        return true;
    }
}
