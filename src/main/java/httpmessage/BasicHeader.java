package httpmessage;

import java.util.ArrayList;

import net.jalvovia.Header;

/**
 * A header field with a fixed name and value.
 */
public final class BasicHeader implements Header {

    public final String name;

    public final String value;

    public BasicHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    /**
     * Splits the value at "," and ";" into elements of the form name[=value].
     */
    @Override
    public final HeaderElement[] getElements() {
        ArrayList<HeaderElement> elements = new ArrayList<>();
        if (this.value != null) {
            for (String part : this.value.split("[,;]")) {
                part = part.trim();
                if (part.length() > 0) {
                    int eq = part.indexOf('=');
                    elements.add(eq < 0 ? new HeaderElement(part, null)
                            : new HeaderElement(part.substring(0, eq).trim(), part.substring(eq + 1).trim()));
                }
            }
        }
        return elements.toArray(new HeaderElement[elements.size()]);
    }

    public final String toString() {
        return this.name + ": " + this.value;
    }

}
