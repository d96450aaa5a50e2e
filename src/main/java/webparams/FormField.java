package webparams;

import net.jalvovia.NameValuePair;

public final class FormField extends NameValuePair {

    public FormField(String name, String value) {
        super(name, value);
    }

}
