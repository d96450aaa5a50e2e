package app.text;

import java.text.Normalizer;

/**
 * Puts shared text into Unicode composed form (NFC), so the same Tamil letters always have the
 * same code points.
 */
public final class TextNormalizer {

	public static String normalize(String text) {
		return Normalizer.normalize(text, Normalizer.Form.NFC);
	}
}
