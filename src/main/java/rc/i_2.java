package rc;

import net.jalvovia.NameValuePair;

public final class i_2 extends NameValuePair {

    public i_2(String name, String value) {
        super(name, value);
    }

}
