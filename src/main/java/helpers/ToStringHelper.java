package helpers;

/**
 * Builds strings like "ClassName{name=value, other=value}".
 */
public final class ToStringHelper {

    public final String className;

    public final StringBuilder fields = new StringBuilder();

    public ToStringHelper(String className) {
        this.className = className;
    }

    public final ToStringHelper add(Object value, String name) {
        if (this.fields.length() > 0) {
            this.fields.append(", ");
        }
        this.fields.append(name).append('=').append(value);
        return this;
    }

    public final String toString() {
        return this.className + "{" + this.fields + "}";
    }

}
