package protocol;

public interface HttpContext {
}
