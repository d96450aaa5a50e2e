package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Events_Details;
import brinoria.tamil.talretec.trees.plants.forest.Events.Web_Activity_training;

public class EventsTest extends AppTest {

	/** Spinners report a selection on layout, once, as on a device (the filters reload on each report). */
	@Before
	public void realSpinnerSelection() {
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void shadowSpinnerSelection() {
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	/** Adds an event through the stand-in's add-event form, as a browser would post it. */
	static void addEvent(String title, String date, int district, int category) throws Exception {
		String[] f = {"title", title, "description", "about " + title, "eventdate", date, "enddate", date, "eventtime", "08:00 AM",
				"endtime", "10:00 AM", "contactno", "9876511111", "place", "place of " + title, "address", "hall road",
				"contact_by", "organiser of " + title, "district", "" + district, "category", "" + category};
		StringBuilder body = new StringBuilder("userid=3");
		for (int i = 0; i < f.length; i += 2) body.append('&').append(f[i]).append('=').append(URLEncoder.encode(f[i + 1], "UTF-8"));
		HttpsURLConnection c = (HttpsURLConnection) new URL("https://app.example/talretec/user_training.php?userid=3").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		c.getInputStream().readAllBytes();
	}

	/** Scrolls to the end of the list, as often as it grows, until the stand-in has no more rows. */
	static void settle(Activity_Event events) {
		until(() -> {
			ListView list = events.newsList;
			if (list.getAdapter() != null && list.getCount() > 0) shadowOf(list).getOnScrollListener().onScroll(list, 0, list.getCount(), list.getCount());
			return events.loadedCount == 1;
		});
	}

	static Object last(java.util.List<?> list) {
		return list.get(list.size() - 1);
	}

	/** Opens the filter dialog and applies the filter of the given radio button. */
	static void filter(Activity_Event events, int button) {
		events.filterButton.performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((RadioButton) d.findViewById(button)).setChecked(true);
		d.findViewById(R.id.done).performClick();
	}

	@Test
	public void findEventsBySortSearchAndFilterAndOpenOne() throws Exception {
		for (int i = 1; i <= 6; i++) addEvent("fest-" + i, "2027-01-0" + i, 5, 3);
		shareTarget();
		PlacesTest.homePage2().textView5.performClick();
		Activity_Event events = follow(Activity_Event.class);
		until(() -> events.eventPlaces.size() >= 10);
		settle(events);
		assertTrue(events.eventPlaces.size() > 10);
		assertEquals("fest-6", last(events.eventPlaces));

		events.accountButton.performClick();
		settle(events);
		assertEquals("fest-6", events.eventPlaces.get(0));
		events.accountButton.performClick();
		settle(events);
		assertEquals("fest-6", last(events.eventPlaces));

		events.searchWiseButton.performClick();
		events.searchEdit.setText("fest-");
		events.searchButtonText.performClick();
		settle(events);
		assertEquals(6, events.eventPlaces.size());
		events.searchWiseButton.performClick();
		settle(events);

		filter(events, R.id.button_1);
		until(() -> events.keywordExtra.equals("1"));
		settle(events);
		events.districtSpinner.setSelection(4);
		until(() -> events.keywordExtra.equals("5"));
		settle(events);
		assertEquals(6, events.eventPlaces.size());
		events.searchWiseButton.performClick();
		settle(events);

		filter(events, R.id.button_2);
		until(() -> events.selectedTaluk.equals("1"));
		settle(events);
		events.districtSpinner.setSelection(2);
		until(() -> events.selectedTaluk.equals("3"));
		settle(events);
		assertTrue(events.eventPlaces.contains("fest-6"));
		for (Object category : events.eventDescriptions) assertEquals("பயிற்சி", category);
		events.searchWiseButton.performClick();
		settle(events);

		filter(events, R.id.button_3);
		until(() -> !events.keyword.isEmpty());
		settle(events);
		events.districtSpinner.setSelection(events.eventPrices.indexOf("2027-01-03"));
		until(() -> events.keyword.equals("2027-01-03"));
		settle(events);
		assertEquals(java.util.List.of("fest-3"), events.eventPlaces);

		shadowOf(events.newsList).performItemClick(0);
		Activity_Events_Details details = follow(Activity_Events_Details.class);
		assertEquals("fest-3", ((TextView) details.findViewById(R.id.event_title)).getText().toString());
		assertEquals("தொடங்கும் தேதி : 2027-01-03", ((TextView) details.findViewById(R.id.v_event_date)).getText().toString());
		assertEquals("முடியும் நேரம் : 10:00 AM", ((TextView) details.findViewById(R.id.v_end_event_time)).getText().toString());
		assertEquals("place of fest-3, காரைக்கால்", ((TextView) details.findViewById(R.id.v_event_location)).getText().toString());
		assertEquals("organiser of fest-3", ((TextView) details.findViewById(R.id.v_event_organaiser)).getText().toString());
		TextView contact = details.findViewById(R.id.v_event_contact);
		((Spanned) contact.getText()).getSpans(0, contact.length(), ClickableSpan.class)[0].onClick(contact);
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:9876511111", dial.getDataString());

		details.findViewById(R.id.share).performClick();
		assertTrue(sharedText().contains("fest-3"));

		details.findViewById(R.id.img_report).performClick();
		Dialog report = ShadowDialog.getLatestDialog();
		((RadioButton) report.findViewById(R.id.radioButton2)).setChecked(true);
		report.findViewById(R.id.report_send).performClick();
		assertEquals("தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.", PlacesTest.toast());
	}

	/** Posts the page's form as a browser would (multipart, as its enctype says), with the given values. */
	static String submitForm(String pageUrl, java.util.Map<String, String> values) throws Exception {
		String page = new String(new URL(pageUrl).openStream().readAllBytes(), StandardCharsets.UTF_8);
		java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(page);
		assertTrue(form.find());
		java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
		java.util.regex.Matcher in = java.util.regex.Pattern.compile("<(input|select)([^>]*)>").matcher(page);
		while (in.find()) {
			if (in.group(2).contains("type=\"file\"")) continue;
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(in.group(2));
			java.util.regex.Matcher value = java.util.regex.Pattern.compile("value=\"([^\"]*)\"").matcher(in.group(2));
			if (name.find()) fields.put(name.group(1), value.find() ? value.group(1) : "");
		}
		assertTrue(fields.keySet().containsAll(values.keySet()));
		fields.putAll(values);
		String boundary = "----form" + System.nanoTime();
		StringBuilder body = new StringBuilder();
		for (java.util.Map.Entry<String, String> e : fields.entrySet()) {
			body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(e.getKey())
					.append("\"\r\n\r\n").append(e.getValue()).append("\r\n");
		}
		body.append("--").append(boundary).append("--\r\n");
		HttpsURLConnection c = (HttpsURLConnection) new URL(new URL(pageUrl), form.group(1).replace("&amp;", "&")).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	public void addEventThroughTheWebFormAfterTermsAndStatusCheck() throws Exception {
		PlacesTest.loggedIn("9876543212", "3");
		PlacesTest.homePage2().textView5.performClick();
		Activity_Event events = follow(Activity_Event.class);
		settle(events);
		events.searchButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
		assertEquals(1, events.preferenceHelper.getInt(events, "tc_event"));
		until(() -> shadowOf(events).peekNextStartedActivity() != null);
		Web_Activity_training web = follow(Web_Activity_training.class);
		String url = "https://app.example/talretec/user_training.php?userid=3";
		assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());

		java.util.Map<String, String> values = new java.util.HashMap<>();
		values.put("title", "tree walk by the lake");
		values.put("description", "a walk to name the trees");
		values.put("eventdate", "2026-05-20");
		values.put("enddate", "2026-05-20");
		values.put("eventtime", "07:00 AM");
		values.put("endtime", "09:00 AM");
		values.put("contactno", "9876543212");
		values.put("place", "lake side");
		values.put("contact_by", "kannan");
		values.put("district", "2");
		values.put("category", "2");
		submitForm(url, values);
		web.onBackPressed();

		events.searchWiseButton.performClick();
		events.searchEdit.setText("tree walk");
		events.searchButtonText.performClick();
		settle(events);
		assertEquals(java.util.List.of("tree walk by the lake"), events.eventPlaces);
		assertEquals("2026-05-20", events.filterStates.get(0));

		events.searchButton.performClick();
		until(() -> shadowOf(events).peekNextStartedActivity() != null);
		assertEquals(url, follow(Web_Activity_training.class).url);
	}

	@Test
	public void emptySearchesAndFiltersWithoutEventsAreExplained() {
		PlacesTest.homePage2().textView5.performClick();
		Activity_Event events = follow(Activity_Event.class);
		settle(events);
		events.searchWiseButton.performClick();
		events.searchButtonText.performClick();
		assertEquals("நிகழ்ச்சிகளை தேடுவதற்கு உள்ளீடு செய்யவும்...", PlacesTest.toast());
		events.filterButton.performClick();
		assertEquals("தேடலை நீக்கிய பின்பு வடிக்கட்டுக...", PlacesTest.toast());
		events.searchWiseButton.performClick();
		settle(events);

		filter(events, R.id.button_1);
		until(() -> events.keywordExtra.equals("1"));
		settle(events);
		events.districtSpinner.setSelection(3);
		until(() -> events.keywordExtra.equals("4") && events.noRecordView.getVisibility() == android.view.View.VISIBLE);
		assertEquals("நீங்கள் தேர்ந்தெடுத்த மாவட்டத்தில் நிகழ்ச்சிகள் ஏதும் இல்லை. புதியதாக நிகழ்ச்சிகள் பதிவேற்றும் வரை காத்திருக்கவும்...",
				events.noRecordView.getText().toString());
	}
}
