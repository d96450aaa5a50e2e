package loadbalancing;

/**
 * A parsed load-balancing config.
 */
public final class ConfigOrError {

    public final Object config;

    public ConfigOrError(Object config) {
        this.config = config;
    }

}
