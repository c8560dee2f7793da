/*
 * Feeds hand-written JSON replies to the two parsers and checks which models come back. Both
 * return nothing when the reply lacks "status". When a later data element lacks fields, the
 * earlier complete one is still returned.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.json.ParseContent;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.json.ParseCountriesContent;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.model.WordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ParseTest {

    /**
     * One complete dictionary entry with empty social media fields, reused by both checks below.
     */
    private static final String ENTRY = "{\"word\":\"SI\",\"meaning\":\"Condición\",\"word_en\":\"IF\",\"meaning_en\":\"Condition\",\"url_source\":\"http://s\","
            + "\"social_media_facebook\":\"\",\"social_media_instagram\":\"\",\"social_media_twitter\":\"\",\"languages\":[\"es\",\"en\"]}";

    @Test
    public void dictionaryReplyWithoutStatusOrWithAMissingFieldKeepsOnlyWhatCameBefore() {
        // A null constructor argument is enough for getInfo here.
        ParseCountriesContent parser = new ParseCountriesContent(null);
        String data = "\"data\":[{\"SI\":" + ENTRY + "},{\"NO\":{\"word\":\"NO\"}}]";

        // The same data without status yields an empty list rather than an exception.
        assertEquals(0, parser.getInfo("{" + data + "}", RuntimeEnvironment.getApplication()).size());
        // Each data element is an object keyed by its word, here "SI", and that key's value holds
        // the fields.
        ArrayList<WordModel> words = parser.getInfo("{\"status\":\"true\"," + data + "}", RuntimeEnvironment.getApplication());
        assertEquals(1, words.size());
        assertEquals("SI", words.get(0).getId());
        assertEquals("IF", words.get(0).getWordEn());
        assertArrayEquals(new String[]{"es", "en"}, words.get(0).getLanguages());

        // A null or a number where text is expected still gives the entry.
        String odd = ENTRY.replace("\"social_media_facebook\":\"\"", "\"social_media_facebook\":null").replace("\"social_media_twitter\":\"\"", "\"social_media_twitter\":7");
        words = parser.getInfo("{\"status\":\"true\",\"data\":[{\"SI\":" + odd + "}]}", RuntimeEnvironment.getApplication());
        assertEquals(1, words.size());
        // The number 7 comes back as the text "7", and the null facebook field is accepted.
        assertEquals("7", words.get(0).getSocialMediaTwitter());
    }

    @Test
    public void languagesReplyWithoutStatusOrWithAMissingFieldKeepsOnlyWhatCameBefore() {
        ParseContent parser = new ParseContent(null);
        // meaning is read as the native language name; the second element lacks it.
        String data = "\"data\":[{\"word\":\"en\",\"meaning\":\"English\"},{\"word\":\"es\"}]";

        assertEquals(0, parser.getInfo("{" + data + "}").size());
        assertEquals(1, parser.getInfo("{\"status\":\"true\"," + data + "}").size());
        assertEquals("English", parser.getInfo("{\"status\":\"true\"," + data + "}").get(0).getNativeLanguage());
    }
}
