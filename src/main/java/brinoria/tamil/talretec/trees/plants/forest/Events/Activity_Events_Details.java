/*
 * Shows the details of one event that arrive in the launching intent's extras. onCreate reads each
 * string and int extra and finds the detail views. It fills them with labelled dates and times,
 * location, organiser, description, category and title, and turns the contact number into a
 * clickable span. It hides the organiser row when that value is empty, and shows and loads the
 * event image only when a source URL is given. Click handlers on the report, share, image and back
 * views hand the activity and the event values to listener classes.
 */
package brinoria.tamil.talretec.trees.plants.forest.Events;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import app.panel.ViewUtils;

import app.image.ImageLoadOptions;

import java.util.List;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.text.StringUtils;

import app.events.ReportClickListener;
import app.events.PhoneSpan;
import app.events.EventsHolder;
import app.keyboard.DialogClickListener;

public class Activity_Events_Details extends AppCompatActivity {
    public String url_location;
    public List list;
    public List<ResolveInfo> eventList, items;
    public String content;
    public TextView v_heading_text;
    public int id;
    public int reg;
    public String defaultText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainning_view_details);

        // Every later getString call reads from this bundle, so onCreate expects the intent to
        // carry extras for each of these keys.
        Bundle bundle = getIntent().getExtras();
        String day = bundle.getString("dayname");
        String contact_by = bundle.getString("contact_by");
        String event_date = bundle.getString("event_date");
        String event_time = bundle.getString("event_time");
        String end_event_date = bundle.getString("end_event_date");
        String end_event_time = bundle.getString("end_event_time");
        String location_area = bundle.getString("location_area");
        String address_main = bundle.getString("address_main");
        String description = bundle.getString("description");
        String title = bundle.getString("title");
        String contact_no = bundle.getString("contact_no");
        String source_url = bundle.getString("source_url");

        // Bundle.getInt returns 0 when a key is absent, so id and reg are 0 if the sender left
        // them out.
        id = bundle.getInt("id");
        reg = bundle.getInt("reg_user_id");
        String category = bundle.getString("category");
        Toolbar toolbar_rel = (Toolbar) findViewById(R.id.toolbar_rel);
        TextView v_event_date = (TextView) findViewById(R.id.v_event_date);

        v_heading_text = findViewById(R.id.v_heading_text);

        TextView v_event_time = (TextView) findViewById(R.id.v_event_time);
        TextView v_event_location = (TextView) findViewById(R.id.v_event_location);
        TextView v_event_address = (TextView) findViewById(R.id.v_event_address);
        TextView v_event_organaiser = (TextView) findViewById(R.id.v_event_organaiser);
        TextView v_event_contact = (TextView) findViewById(R.id.v_event_contact);
        TextView v_event_detail = (TextView) findViewById(R.id.v_event_detail);
        TextView event_title = (TextView) findViewById(R.id.event_title);
        TextView v_end_event_time = (TextView) findViewById(R.id.v_end_event_time);
        TextView v_end_event_date = (TextView) findViewById(R.id.v_end_event_date);
        ImageView reportClick = findViewById(R.id.img_report);
        ImageView v_event_src = findViewById(R.id.v_event_src);
        ImageView imagebackspace = findViewById(R.id.imagebackspace);
        ImageView share = findViewById(R.id.share);

        LinearLayout ads;
        ads = (LinearLayout) findViewById(R.id.ads_lay);

        // The same listener class serves both the report icon and the back icon, told apart by the
        // integer passed in: 0 here and 1 for the back icon.
        reportClick.setOnClickListener(new ReportClickListener(Activity_Events_Details.this, 0));

        LinearLayout l4 = (LinearLayout) findViewById(R.id.l4);

        // Only compares the day name; the result is not used
        if (!day.equalsIgnoreCase("monday") && !day.equalsIgnoreCase("tuesday")
                && !day.equalsIgnoreCase("wednesday") && !day.equalsIgnoreCase("thursday")
                && !day.equalsIgnoreCase("friday") && !day.equalsIgnoreCase("saturday")) {
            day.equalsIgnoreCase("sunday");
        }
        // Hides the whole organiser row l4, not just its text, when no organiser is given.
        if (contact_by.equals(""))
            l4.setVisibility(View.GONE);

        v_event_date.setText("தொடங்கும் தேதி : " + event_date);
        v_event_time.setText("தொடங்கும் நேரம் : " + event_time);
        v_event_location.setText(location_area);
        v_event_address.setText(address_main);
        v_event_organaiser.setText(contact_by);
        v_event_detail.setText(description);
        v_heading_text.setText(category);
        v_end_event_date.setText("முடியும் தேதி : " + end_event_date);
        v_end_event_time.setText("முடியும் நேரம் : " + end_event_time);
        event_title.setText(title);
        // The span runs from 0 to the full length of the text from StringUtils, so the whole
        // displayed number is the tap target for PhoneSpan.
        SpannableStringBuilder str = new SpannableStringBuilder(StringUtils.getSpanTxt("", contact_no));
        str.setSpan(new PhoneSpan(Activity_Events_Details.this, contact_no), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v_event_contact.setText(str);
        // Without LinkMovementMethod the TextView does not pass taps on to clickable spans, so the
        // number would not react.
        v_event_contact.setMovementMethod(LinkMovementMethod.getInstance());

        // An empty source URL hides the image view entirely instead of showing the placeholder.
        if (!source_url.equals("")) {
            v_event_src.setVisibility(View.VISIBLE);

            // The default picture shows both while the image loads and if loading fails, and the
            // memory cache stays enabled.
            Glide.with(Activity_Events_Details.this).load(source_url).placeholder(R.drawable.default_pic)
                    .error(R.drawable.default_pic).skipMemoryCache(false)
                    .diskCacheStrategy(ImageLoadOptions.DEFAULT_OPTIONS)
                    .into(v_event_src);


            v_event_src.setOnClickListener(new DialogClickListener(Activity_Events_Details.this, 13, source_url));
        } else
            v_event_src.setVisibility(View.GONE);

        // The share listener is handed the raw event values read from the extras, not the labelled
        // texts shown in the views.
        share.setOnClickListener(new EventsHolder(Activity_Events_Details.this, contact_by, category, title, event_date, end_event_date, event_time, end_event_time, location_area, contact_no, address_main, description));

        imagebackspace.setOnClickListener(new ReportClickListener(Activity_Events_Details.this, 1));
    }

}
