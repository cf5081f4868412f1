/*
 * Checks, under Robolectric, the sealed-text envelope that CommonForVolley.GetData opens, and the
 * dashboard cache that VolleyOperations parses and DatabaseHandler stores. Each test instance
 * makes one AES key and seals its texts with it through envelope. The second test sends JSON
 * titles and cells through the parsers, writes every parsed group to the database, then reads
 * course 1 back with the key so the texts come back decoded.
 */
package com.obvelia.medical.obvelia;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.DashBoardValues;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The envelope that replies and stored rows use, and the dashboard cache built on it. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * One key per test instance: every envelope here is sealed with it, and every read passes it
     * back to open them.
     */
    private final String aes = CommonForVolley.GenerateAESKey();

    /** An envelope made the way the app stores its own HTML (DatabaseHandlerPrepare). */
    private static String envelope(String key, String text) {
        // An envelope is laid out as the random key, then the IV, then the text encrypted under
        // the given key, then the first ten characters of the given key encrypted under the random
        // key with the same IV.
        String iv = CommonForVolley.GenerateIVKey();
        String randomKey = CommonForVolley.GenerateRendomKey();
        return randomKey + iv + CommonForVolley.encrypt(key, iv, text)
                + CommonForVolley.encrypt(randomKey, iv, key).substring(0, 10);
    }

    @Test
    public void getDataOpensOnlyAnIntactEnvelopeOfItsKey() {
        String sealed = envelope(aes, "Q-bank & notes ü");
        assertEquals("Q-bank & notes ü", CommonForVolley.GetData(sealed, aes));
        // A newly made key must not open the envelope: GetData is expected to hand the input back
        // unchanged instead of throwing.
        assertEquals(sealed, CommonForVolley.GetData(sealed, CommonForVolley.GenerateAESKey()));
        // Character 40 becomes '#', so the envelope no longer opens, and GetData again returns its
        // input as is.
        String damaged = sealed.substring(0, 40) + "#" + sealed.substring(41);
        assertEquals(damaged, CommonForVolley.GetData(damaged, aes));
        // Text that is not an envelope, such as a plain URL, passes through unchanged, and null
        // comes back as the empty string.
        assertEquals("https://cdn.example/a.png", CommonForVolley.GetData("https://cdn.example/a.png", aes));
        assertEquals("", CommonForVolley.GetData(null, aes));
    }

    @Test
    public void dashboardReplyIsStoredAndReadBackDecodedInOrder() throws Exception {
        // Two titles of course 1: id 7 is active, while id 8 has isActive 0 and must not be read
        // back.
        JSONArray titles = new JSONArray()
                .put(new JSONObject().put("id", 7).put("name", envelope(aes, "Prepare")).put("tableCell", "card")
                        .put("rowHeight", "90").put("rowRadius", "4").put("orderBy", 1).put("rowPadding", "2")
                        .put("courseID", 1).put("isActive", 1))
                .put(new JSONObject().put("id", 8).put("name", envelope(aes, "Hidden")).put("tableCell", "card")
                        .put("rowHeight", "90").put("rowRadius", "4").put("orderBy", 2).put("rowPadding", "2")
                        .put("courseID", 1).put("isActive", 0));
        // The cells are listed with orderBy 2 before orderBy 1, so the read-back order shows that
        // the cache sorts by orderBy and not by insertion.
        JSONArray values = new JSONArray()
                .put(value(2, "Tests", "testSeries"))
                .put(value(1, "Q-bank", "qbank"));

        VolleyOperations vo = new VolleyOperations();
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        for (Map.Entry<Integer, ArrayList<dashBoardCourseTitle>> e : vo.getDashBoardCourseTitle(titles).entrySet()) {
            db.insertDatabaseTitle(e.getValue(), e.getKey());
        }
        for (Map.Entry<Integer, ArrayList<DashBoardValues>> e : vo.getDashBoardValues(values).entrySet()) {
            db.insertDatabaseValues(e.getValue(), e.getKey());
        }

        // One title comes back, with its two cells decoded and Q-bank first.
        List<dashBoardCourseTitle> stored = db.getCourseTitle(1, aes);
        assertEquals(1, stored.size());
        assertEquals("Prepare", stored.get(0).getName());
        List<DashBoardValues> cells = stored.get(0).getDashBoardValues();
        assertEquals("Q-bank", cells.get(0).getName());
        assertEquals("qbank", cells.get(0).getOnCLick());
        assertEquals("Tests", cells.get(1).getName());
    }

    /**
     * A cell of title 7: its texts are sealed with the instance key, while imageRadius and
     * isActive stay plain strings.
     */
    private JSONObject value(int order, String name, String function) throws Exception {
        return new JSONObject().put("orderBy", order).put("name", envelope(aes, name)).put("icon", envelope(aes, "f00c"))
                .put("saleText", envelope(aes, "")).put("function", envelope(aes, function))
                .put("url", envelope(aes, "")).put("imageRadius", "0").put("bgColor", envelope(aes, "#ffffff"))
                .put("titleID", 7).put("isActive", "1");
    }
}
