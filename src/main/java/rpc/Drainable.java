package rpc;

public interface Drainable {
}
