package httpmessage;

public interface HttpResponse {
}
