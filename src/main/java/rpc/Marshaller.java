package rpc;

public interface Marshaller {
}
