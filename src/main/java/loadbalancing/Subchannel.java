package loadbalancing;

/**
 * A logical connection to one group of server addresses.
 */
public abstract class Subchannel {
}
