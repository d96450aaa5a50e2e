package action;

public final class ClickAction {
	public String url;
}
