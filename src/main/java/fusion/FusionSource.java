package fusion;

/**
 * requestFusionMode answers a requested fusion mode with the mode granted, 0 for none.
 */
public interface FusionSource {
    int requestFusionMode(int mode);
}
