/*
 * Registers the round-robin load-balancing policy under the name round_robin. It reports itself as
 * always available with priority 5 and creates a RoundRobinLoadBalancer bound to the given helper.
 */
package app.balancer;

import java.util.Map;

import loadbalancing.ConfigOrError;
import loadbalancing.Helper;
import loadbalancing.LoadBalancer;
import loadbalancing.LoadBalancerProvider;

public final class RoundRobinProvider extends LoadBalancerProvider {
    public static final int priority = 0;

    @Override // loadbalancing.LoadBalancerProvider
    public String getPolicyName() {
        return "round_robin";
    }

    @Override // loadbalancing.LoadBalancerProvider
    public int getPriority() {
        return 5;
    }

    @Override // loadbalancing.LoadBalancerProvider
    public boolean isAvailable() {
        return true;
    }

    @Override // loadbalancing.LoadBalancerProvider
    public ConfigOrError parseConfig(Map map) {
        // The map is not read; every call returns a ConfigOrError built from the same fixed
        // string.
        return new ConfigOrError("no service config");
    }

    @Override // loadbalancing.LoadBalancerProvider
    public final LoadBalancer newLoadBalancer(Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }
}
