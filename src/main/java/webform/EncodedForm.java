package webform;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import net.jalvovia.NameValuePair;
import net.jalvovia.entity.BaseEntity;
import net.jalvovia.form.UrlEncodedFormEntity;

/**
 * A form body of the given fields, encoded by UrlEncodedFormEntity (ISO-8859-1, "&"-joined).
 */
public class EncodedForm extends BaseEntity {
    public final UrlEncodedFormEntity form;

    @SuppressWarnings("unchecked")
    public EncodedForm(ArrayList<? extends NameValuePair> fields) throws UnsupportedEncodingException {
        this.form = new UrlEncodedFormEntity((ArrayList<NameValuePair>) fields);
        this.contentType = this.form.getContentTypeHeader();
    }

    @Override
    public final long getContentLength() {
        return this.form.getContentLength();
    }

    @Override
    public final InputStream getContent() {
        return this.form.getContent();
    }

    @Override
    public final void writeTo(OutputStream outstream) throws IOException {
        this.form.writeTo(outstream);
    }

    @Override
    public final boolean isStreaming() {
        return this.form.isStreaming();
    }

    @Override
    public final boolean isRepeatable() {
        return this.form.isRepeatable();
    }
}
