package analytics;

import campaign.ImpressionList;

public final class CampaignEvent {
	public final String campaignId;
	public final ImpressionList impressions;

	public CampaignEvent(String campaignId, ImpressionList impressions) {
		this.campaignId = campaignId;
		this.impressions = impressions;
	}
}
