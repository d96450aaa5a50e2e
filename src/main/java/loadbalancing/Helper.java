package loadbalancing;

/**
 * Gives a load balancer access to the channel.
 */
public abstract class Helper {
}
