package display;

public enum KaturaiUploadTask {
	CLICK
}
