package app.httpio;

public interface EofSensor {

    boolean hasBufferedData();

}
