package app.talteno;

import app.httpconn.ClientConnectionOperator;

public abstract class ClientConnectionManager {

    public ClientConnectionOperator operator;

}
