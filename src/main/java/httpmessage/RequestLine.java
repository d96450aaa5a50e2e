package httpmessage;

public interface RequestLine {
}
