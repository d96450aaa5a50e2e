package rpc;

public interface KavithaiLoadTask {
}
