package app.httpconn;

public interface ClientConnectionOperator {
}
