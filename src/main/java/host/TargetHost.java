package host;

public final class TargetHost {
	public String schemeName;
}
