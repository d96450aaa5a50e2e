package loadbalancing;

public abstract class LoadBalancer {
}
