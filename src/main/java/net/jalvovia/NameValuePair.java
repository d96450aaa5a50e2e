package net.jalvovia;

/**
 * A name and a value, for example one field of a form.
 */
public class NameValuePair {

    public final String name;

    public final String value;

    public NameValuePair(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

}
