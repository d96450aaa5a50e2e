package data;

public interface DataSource {
}
