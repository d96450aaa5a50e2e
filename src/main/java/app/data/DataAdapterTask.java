package app.data;

public final class DataAdapterTask {
    public final DataAdapter adapter;
    public final int kind;

    public DataAdapterTask(DataAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}
