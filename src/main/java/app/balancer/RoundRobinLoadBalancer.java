package app.balancer;

import loadbalancing.Helper;
import loadbalancing.LoadBalancer;

/**
 * The "round_robin" load balancer; it picks through RoundRobinPicker.
 */
public final class RoundRobinLoadBalancer extends LoadBalancer {
    public final Helper helper;

    public RoundRobinLoadBalancer(Helper helper) {
        this.helper = helper;
    }
}
