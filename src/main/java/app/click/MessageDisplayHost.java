package app.click;

/**
 * Holder of the in-app message display that MultiHandler's impression timer reads.
 */
public final class MessageDisplayHost {
	public Display display;

	public static final class Display {
		public Message inAppMessage;
		public Object callbacks;
	}

	public static final class Message {
		public Metadata campaignMetadata;
	}

	public static final class Metadata {
		public Object campaignId;
	}
}
