/*
 * Stores doubt records in the local SQLite tables doubts and doubtsMainTable and turns them back
 * into Doubts and DoubtInformation objects. insertDoubts writes a summary row of counts through
 * insertDoubt, then one row per DoubtInformation tagged with its page. getDoubtArray uses that
 * page tag to return one page or all of them, optionally limited to chosen subject ids.
 * getFiltered and getSectionName read the same table without paging, and placeholders builds the
 * bound IN lists that the readers share. Errors inside the try blocks are caught and dropped, so
 * callers see only an empty, partial or null result.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.DoubtInformation;
import com.obvelia.medical.obvelia.model.Doubts;

import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseHandlerDoubts {
    /**
     * A refresh of 0 with a non-empty list first clears both tables, so the incoming data replaces
     * everything. Any other refresh value keeps the existing rows and adds or replaces on top of
     * them. A null or empty list never triggers the clear, but a non-null empty list still writes
     * the summary row.
     */
    public void insertDoubts(Doubts s, SQLiteOpenHelper openHelper, int refresh, int pagination) {
        try {
            SQLiteDatabase db = openHelper.getWritableDatabase();
            if (refresh == 0 && s != null && s.getDoubtInformations() != null && s.getDoubtInformations().size() > 0) {
                db.execSQL("delete from doubts");
                db.execSQL("delete from doubtsMainTable");
            }
            if (s != null && s.getDoubtInformations() != null) {
                // The summary row is written before the detail rows. insertDoubt gets its database
                // from the same helper and does not close it, so the close at the end of this
                // method is what releases it.
                insertDoubt(s, openHelper);
                ArrayList<DoubtInformation> doubtInformations = s.getDoubtInformations();

                // The page is stored as text with an @@ suffix, so page 3 is saved as 3@@.
                // getDoubtArray matches exactly this form, so the two places must change together.
                for (int i = 0; i < doubtInformations.size(); i++) {
                    // text values are bound as arguments so quotes in them cannot break the statement
                    db.execSQL(
                            "INSERT OR REPLACE INTO doubts" +
                                    "(id,doubt,doubtDate,subjectId,sectionName,doubtText,orderShow,isActive,quesId," +
                                    "paperId,nextShow," +
                                    "pagination)" +
                                    " values " +
                                    "(?,?,?,?,?,?,?,?,?,?,?,?)",
                            new Object[]{
                                    doubtInformations.get(i).getId(),
                                    String.valueOf(doubtInformations.get(i).getDoubt()),
                                    String.valueOf(doubtInformations.get(i).getDoubtDate()),
                                    doubtInformations.get(i).getSectionId(),
                                    String.valueOf(doubtInformations.get(i).getSectionName()),
                                    String.valueOf(doubtInformations.get(i).getDoubtText()),
                                    doubtInformations.get(i).getOrdersShow(),
                                    doubtInformations.get(i).getIsActive(),
                                    doubtInformations.get(i).getQuesId(),
                                    String.valueOf(doubtInformations.get(i).getPaperId()),
                                    doubtInformations.get(i).getNextShow(),
                                    pagination + "@@"
                            });
                }
            }

            db.close();
        } catch (Exception e) {

        }

    }

    /**
     * Writes both counters as one row by concatenating them into the statement text. Whether this
     * adds a row or replaces one depends on the table's keys. It never closes the database, so a
     * direct call leaves the connection open.
     */
    public void insertDoubt(Doubts s, SQLiteOpenHelper openHelper) {
        try {
            SQLiteDatabase db = openHelper.getWritableDatabase();
            db.execSQL(
                    "INSERT OR REPLACE INTO doubtsMainTable" +
                            "(doubtsLeft,doubtsCount)" +
                            " values " +
                            "(" +
                            "" + s.getDoubtsLeft() + "," +
                            "" + s.getDoubtsCount() + "" +
                            ")");

        } catch (Exception e) {

        }


    }

    /**
     * Columns are read by position, doubtsLeft first and doubtsCount second. Each row overwrites
     * s, so with several rows the last one from the cursor is returned, and an empty table gives
     * null. The database is opened outside the try block, so a failure to open reaches the caller.
     */
    public Doubts getDoubts(SQLiteOpenHelper openHelper) {
        Doubts s = null;
        SQLiteDatabase db = openHelper.getReadableDatabase();
        try {
            String selectQuery = "SELECT  * FROM doubtsMainTable";
            Cursor c = db.rawQuery(selectQuery, null);
            if (c.moveToFirst()) {
                do {
                    s = new Doubts();
                    s.setDoubtsLeft(c.getInt(0));
                    s.setDoubtsCount(c.getInt(1));

                } while (c.moveToNext());

            }
            c.close();
            db.close();
        } catch (Exception e) {

        }

        return s;
    }

    /**
     * Chooses one of four queries. A pagination of 0 means every page, and a non-empty
     * filteredData limits rows to those subject ids. For example, pagination 2 with ids 4 and 7
     * runs where pagination='2@@' and subjectId in (?,?) with those two ids bound. Rows come back
     * by orderShow descending.
     */
    public ArrayList<DoubtInformation> getDoubtArray(SQLiteOpenHelper openHelper, String key1, int refresh, int pagination, ArrayList<String> filteredData) {
        ArrayList<DoubtInformation> doubts = new ArrayList<DoubtInformation>();
        try {
            CommonForVolley common = new CommonForVolley();
            String query = "";
            String[] args = null;
            SQLiteDatabase db = openHelper.getReadableDatabase();
            if (pagination != 0) {
                if (filteredData != null && filteredData.size() > 0) {
                    query = "SELECT  * FROM doubts where pagination='" + pagination + "@@'" + " and subjectId in (" + placeholders(filteredData.size()) + ") ORDER BY orderShow DESC , null";
                    args = filteredData.toArray(new String[0]);
                } else
                    query = "SELECT  * FROM doubts where pagination='" + pagination + "@@'" + " ORDER BY orderShow DESC , null";
            } else {
                if (filteredData != null && filteredData.size() > 0) {
                    query = "SELECT  * FROM doubts where subjectId in (" + placeholders(filteredData.size()) + ") ORDER BY orderShow DESC , null";
                    args = filteredData.toArray(new String[0]);
                } else
                    query = "SELECT  * FROM doubts ORDER BY orderShow DESC , null";
            }
            if (query.equalsIgnoreCase("")) return doubts;
            else {
                Cursor c = db.rawQuery(query, args);
                if (c.moveToFirst()) {
                    do {


                        DoubtInformation s = new DoubtInformation();
                        s.setId(c.getInt(0));
                        // Columns 1 and 5 pass through CommonForVolley.GetData with key1 before
                        // being set. The "" + prefix turns a null column into the text "null"
                        // instead of passing null.
                        s.setDoubt(common.GetData("" + c.getString(1), key1));
                        s.setDoubtDate(c.getString(2));

                        // Column 3 was written from getSectionId into subjectId, which is the
                        // column the subject filters match against.
                        s.setSectionId(c.getInt(3));
                        s.setSectionName(c.getString(4));
                        s.setDoubtText(common.GetData("" + c.getString(5), key1));
                        s.setOrdersShow(c.getInt(6));
                        s.setIsActive(c.getInt(7));
                        s.setQuesId(c.getInt(8));
                        s.setPaperId("" + c.getString(9));
                        s.setNextShow(c.getInt(10));
                        doubts.add(s);
                    } while (c.moveToNext());

                }
                c.close();

            }

            db.close();
            return doubts;
        } catch (Exception e) {

        }


        return doubts;
    }

    /**
     * Uses the same row mapping as getDoubtArray, but with no page filter and no ORDER BY, so rows
     * come in whatever order SQLite returns them.
     */
    public ArrayList<DoubtInformation> getFiltered(SQLiteOpenHelper openHelper, ArrayList<String> filteredData, String key1) {
        ArrayList<DoubtInformation> doubts = new ArrayList<DoubtInformation>();
        try {
            String s1 = TextUtils.join(",", filteredData);

            String query = "";
            String[] args = null;
            // An empty list joins to an empty string and selects every row. A list holding a
            // single empty string does the same.
            if (!s1.equals("")) {
                query = "SELECT  * FROM doubts" + " where " + "subjectId in" + "(" + placeholders(filteredData.size()) + ")";
                args = filteredData.toArray(new String[0]);
            } else
                query = "SELECT  * FROM doubts";

            SQLiteDatabase db = openHelper.getReadableDatabase();


            Cursor c = db.rawQuery(query, args);
            if (c.moveToFirst()) {
                do {

                    DoubtInformation s = new DoubtInformation();
                    s.setId(c.getInt(0));
                    s.setDoubt(CommonForVolley.GetData("" + c.getString(1), key1));
                    s.setDoubtDate(c.getString(2));

                    s.setSectionId(c.getInt(3));
                    s.setSectionName(c.getString(4));
                    s.setDoubtText(CommonForVolley.GetData("" + c.getString(5), key1));
                    s.setOrdersShow(c.getInt(6));
                    s.setIsActive(c.getInt(7));
                    s.setQuesId(c.getInt(8));
                    s.setPaperId("" + c.getString(9));
                    s.setNextShow(c.getInt(10));
                    doubts.add(s);
                } while (c.moveToNext());

            }
            c.close();


            db.close();
            return doubts;
        } catch (Exception e) {

        }

        return doubts;
    }

    /**
     * Builds one ? per value separated by commas, so 3 gives ?,?,? and 0 gives an empty string.
     * Callers use it only with a non-empty list.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) sb.append(',');
            sb.append('?');
        }
        return sb.toString();
    }

    /**
     * Maps subjectId to sectionName for active rows. DISTINCT applies to the pair, so if one
     * subjectId appears with two names, whichever pair the cursor returns last wins. HashMap
     * iteration order is not the query order.
     */
    public HashMap<Integer, String> getSectionName(SQLiteOpenHelper helper) {
        HashMap<Integer, String> arrayList = new HashMap<Integer, String>();
        SQLiteDatabase db = null;

        try {
            db = helper.getReadableDatabase();
            String query = "SELECT  distinct subjectId,sectionName FROM doubts where isActive=1";
            Cursor c = db.rawQuery(query, null);

            if (c.moveToFirst()) {
                do {

                    arrayList.put(c.getInt(0), c.getString(1));


                } while (c.moveToNext());

            }
            c.close();

            db.close();


        } catch (Exception e) {

        }

        return arrayList;
    }

}
