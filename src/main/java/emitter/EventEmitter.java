package emitter;

public interface EventEmitter {
}
