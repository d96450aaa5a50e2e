package loadbalancing;

import java.util.Map;

/**
 * Makes load balancers of one policy.
 */
public abstract class LoadBalancerProvider {

    public abstract String getPolicyName();

    public abstract int getPriority();

    public abstract boolean isAvailable();

    public abstract ConfigOrError parseConfig(Map map);

    public abstract LoadBalancer newLoadBalancer(Helper helper);

}
