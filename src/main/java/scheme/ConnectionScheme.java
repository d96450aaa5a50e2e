package scheme;

public final class ConnectionScheme {
}
