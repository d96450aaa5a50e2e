package ac;

import net.jalvovia.HttpEntity;

/**
 * A POST to url carrying the entity n.
 */
public final class b_2 {
    public final String url;
    public HttpEntity n;

    public b_2(String url) {
        this.url = url;
    }
}
