package net.jalvovia.form;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import net.jalvovia.NameValuePair;
import org.junit.Test;

public class UrlEncodedFormEntityTest {

	private static String body(NameValuePair... pairs) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new UrlEncodedFormEntity(new ArrayList<>(Arrays.asList(pairs))).writeTo(out);
		return out.toString("ISO-8859-1");
	}

	@Test
	public void encodesPairsInOrderWithEmptyNullValues() throws Exception {
		assertEquals("action=get+x&q=a%26b%3Dc&n=", body(new NameValuePair("action", "get x"),
				new NameValuePair("q", "a&b=c"), new NameValuePair("n", null)));
	}

	@Test
	public void tamilTextThatTheScreensEncodeFirstSurvivesTheLatinOneForm() throws Exception {
		String poem = "மரம் வளர்ப்போம்";
		String sent = body(new NameValuePair("story", URLEncoder.encode(poem, "UTF-8")));
		String received = URLDecoder.decode(sent.substring("story=".length()), "ISO-8859-1");
		assertEquals(poem, URLDecoder.decode(received, "UTF-8"));
		assertEquals("s=%3F", body(new NameValuePair("s", "ம")));
	}
}
