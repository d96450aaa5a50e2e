package httpmessage;

/**
 * One element of a header value, such as "charset=ISO-8859-1".
 */
public final class HeaderElement {

    public final String name;

    public final String value;

    public HeaderElement(String name, String value) {
        this.name = name;
        this.value = value;
    }

}
