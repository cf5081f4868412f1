/*
 * Caches question-bank data in two SQLite tables reached through a caller-supplied
 * SQLiteOpenHelper: subject sections in qbank1 and MCQ tab entries in mcqTabValues. Each insert
 * method first deletes the rows for its subject and function (and, in the ibq variant, tab ID) and
 * then inserts the given list, so it replaces that slice of the cache. Each read method selects
 * the same slice ordered by its sort column. The mcqTabValues readers group rows by topic name
 * into a LinkedHashMap and return null when nothing matched. Every method opens its own database
 * handle and closes it on the normal path, and the exceptions each one catches are discarded.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.model.McqTabValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DatabaseHandlerQBank {

    /**
     * Replaces the cached sections for one subject and function. Rows matching subID and function
     * are deleted, then each AllSubjects is inserted with function and subID in the last two key
     * columns so getSubjectsArray can find them again. No transaction wraps the delete and
     * inserts, so an exception partway through, which the catch discards, leaves only the rows
     * inserted before it. A null list throws at size() after the delete has already run.
     */
    public void insertSubjects(ArrayList<AllSubjects> subjects, SQLiteOpenHelper dbhandler, String function, String subID) {
        try {
            SQLiteDatabase db = dbhandler.getWritableDatabase();
            db.execSQL("delete from " + "qbank1" + " where subjectID = ? and function = ?", new Object[]{subID, function});
            ContentValues values;
            for (int i = 0; i < subjects.size(); i++) {
                values = new ContentValues();
                values.put(Constant.qbankTableKeys1[0], subjects.get(i).getSectionID());
                values.put(Constant.qbankTableKeys1[1], subjects.get(i).getSectionName());
                values.put(Constant.qbankTableKeys1[2], subjects.get(i).getImage());
                // orderBy is stored as an integer so sorting is numeric: "10" sorts after "2",
                // where as text it would sort before it. A value that is not a number throws
                // NumberFormatException, which stops the remaining inserts.
                values.put(Constant.qbankTableKeys1[3], Integer.parseInt(subjects.get(i).getOrderBy()));
                values.put(Constant.qbankTableKeys1[4], subjects.get(i).getIsActive());
                values.put(Constant.qbankTableKeys1[5], subjects.get(i).getEnotes());
                values.put(Constant.qbankTableKeys1[6], subjects.get(i).getReviewQuestions());
                values.put(Constant.qbankTableKeys1[7], subjects.get(i).getPracticeQuestions());
                values.put(Constant.qbankTableKeys1[8], subjects.get(i).getIbQuestions());
                values.put(Constant.qbankTableKeys1[9], function);
                values.put(Constant.qbankTableKeys1[10], subID);
                db.insert("qbank1", null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reads back the rows stored by insertSubjects for the same subID and function, ordered by the
     * integer order column. Columns 0 to 8 are mapped by position onto the AllSubjects
     * constructor, so the table's column order must match that argument order. Returns an empty
     * list when nothing matches or when any exception is caught.
     */
    public ArrayList<AllSubjects> getSubjectsArray(SQLiteOpenHelper dbhandler, String key, String function, String subID) {
        ArrayList<AllSubjects> sections = new ArrayList<>();
        try {
            String GetQuERY ="";
            new CommonForVolley();

            GetQuERY = "SELECT  * FROM qbank1 where subjectID = ? and function = ? ORDER BY " + Constant.qbankTableKeys1[3] + " ASC, null";
            SQLiteDatabase db = dbhandler.getReadableDatabase();

            Cursor cursor = db.rawQuery(GetQuERY, new String[]{String.valueOf(subID), String.valueOf(function)});
            try {

            if (cursor.moveToFirst()) {
                do {
                    // Prefixing with "" turns a null column into the text "null" for every field
                    // except the first, which is passed on exactly as getString returns it.
                    sections.add(new AllSubjects(cursor.getString(0), "" + cursor.getString(1), "" + cursor.getString(2), "" + cursor.getString(3), "" + cursor.getString(4), "" + cursor.getString(5), "" + cursor.getString(6), "" + cursor.getString(7), "" + cursor.getString(8)));
                } while (cursor.moveToNext());
            }
            } finally {
                // Closing in finally releases the cursor and database even when building an
                // AllSubjects throws; the outer catch then returns the rows gathered so far.
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
        }
        return sections;
    }

    /**
     * Clears every mcqTabValues row for this subject and function, across all tab IDs, then
     * inserts the given tabs; a null list leaves the slice empty. Only SQLiteException is caught,
     * so an item whose getFunction() is null throws NullPointerException to the caller after the
     * delete has run.
     */
    public void insertMcqTabs(ArrayList<McqTabValues> tabValues, SQLiteOpenHelper dbhandler, int id, String function) {
        try {
            SQLiteDatabase db = dbhandler.getWritableDatabase();
            db.execSQL("delete from " + "mcqTabValues" + " where subjectID = " + id + " and function = ?", new Object[]{function});
            ContentValues values;
            if (tabValues != null) {
                for (int i = 0; i < tabValues.size(); i++) {
                    values = new ContentValues();

                    values.put("id", tabValues.get(i).getId());
                    values.put("name", tabValues.get(i).getName());
                    values.put("image", tabValues.get(i).getImage());
                    values.put("subjectID", id);
                    values.put("topicName", tabValues.get(i).getTopicName());
                    values.put("tabID", tabValues.get(i).getTabId());
                    values.put("status", tabValues.get(i).getStatus());
                    values.put("statusText", tabValues.get(i).getStatusText());
                    values.put("duration", tabValues.get(i).getDuration());
                    values.put("orderSHOW", tabValues.get(i).getOrderShow());
                    values.put("isActive", tabValues.get(i).getIsActive());
                    // Items with function "pq" are stored as "pq2", so reads must pass "pq2" to
                    // find them; any other function value is stored unchanged. The delete above
                    // matches the caller's function argument, not these per-item values.
                    if (tabValues.get(i).getFunction().equals("pq")) {
                        values.put("function", "pq2");
                    } else {
                        values.put("function", tabValues.get(i).getFunction());

                    }
                    values.put("isOnline", tabValues.get(i).getIsOnline());
                    values.put("prevQuesOnline", tabValues.get(i).getPrevQuesOnline());
                    values.put("paperDate", tabValues.get(i).getPaperDate());
                    values.put("syllabus", tabValues.get(i).getSyllabus());
                    db.insert("mcqTabValues", null, values);
                }
            }
            db.close();
        } catch (SQLiteException e) {
        }
    }

    /**
     * Loads the tabs for one subject and function in ascending orderSHOW and groups them by topic
     * name (column 4). Because LinkedHashMap keeps insertion order, topics appear in the order of
     * their first row: rows A(order 1), B(2), A(3) give {A:[1,3], B:[2]}. Returns null, not an
     * empty map, when no row matched or the query failed.
     */
    public LinkedHashMap<String, ArrayList<McqTabValues>> getOnlyMcq(SQLiteOpenHelper dbhandler, String key, int subjectId, String fun) {
        LinkedHashMap<String, ArrayList<McqTabValues>> mcqTabValues = new LinkedHashMap<>();
        boolean isAdded = false;
        try {
            String GetQuERY = "";
            GetQuERY = "SELECT  * FROM mcqTabValues where subjectID = " + subjectId + " and function = ?" + "  ORDER BY orderSHOW ASC , null";
            SQLiteDatabase db = dbhandler.getReadableDatabase();
            Cursor cursor = db.rawQuery(GetQuERY, new String[]{String.valueOf(fun)});
            try {
                if (cursor.moveToFirst()) {
                    // isAdded is set before the loop, so if an IllegalStateException stops it
                    // partway the groups built so far are still returned.
                    isAdded = true;
                    do {

                        McqTabValues mcqTabValue = new McqTabValues();
                        mcqTabValue.setId(cursor.getString(0));
                        // Name, image and duration go through CommonForVolley.GetData with the
                        // caller's key; the other columns are copied as read, and column 15 is not
                        // read here, unlike getFilteredMcq.
                        mcqTabValue.setName(CommonForVolley.GetData(cursor.getString(1), key));
                        mcqTabValue.setImage(CommonForVolley.GetData(cursor.getString(2), key));
                        mcqTabValue.setSubjectId(cursor.getInt(3));
                        mcqTabValue.setTopicName(cursor.getString(4));
                        mcqTabValue.setStatus(cursor.getInt(6));
                        mcqTabValue.setStatusText(cursor.getString(7));
                        mcqTabValue.setDuration(CommonForVolley.GetData(cursor.getString(8), key));
                        mcqTabValue.setOrderShow(cursor.getInt(9));
                        mcqTabValue.setIsActive(cursor.getInt(10));
                        mcqTabValue.setFunction(cursor.getString(11));
                        mcqTabValue.setIsOnline(cursor.getInt(12));
                        mcqTabValue.setPrevQuesOnline(cursor.getInt(13));
                        mcqTabValue.setPaperDate(cursor.getString(14));

                        if (mcqTabValues.containsKey(cursor.getString(4))) {
                            ArrayList<McqTabValues> mcqTabValue1 = mcqTabValues.get(cursor.getString(4));
                            mcqTabValue1.add(mcqTabValue);
                        } else {
                            ArrayList<McqTabValues> mcqTabValue1 = new ArrayList<>();
                            mcqTabValue1.add(mcqTabValue);
                            mcqTabValues.put(cursor.getString(4), mcqTabValue1);
                        }
                    } while (cursor.moveToNext());
                }
                db.close();
            } catch (IllegalStateException ex) {
            } finally {
                cursor.close();
            }
        } catch (SQLiteException e) {
        }
        if (isAdded)
            return mcqTabValues;
        else
            return null;
    }

    /**
     * Gives the same grouping and null-on-empty result as getOnlyMcq, but narrows the rows by the
     * fonction label and also reads syllabus from column 15. The label is first mapped to a number
     * and the number then picks the query, so a new filter needs a case in both switches. A null
     * label throws NullPointerException from the string switch, which the SQLiteException handler
     * does not catch.
     */
    public LinkedHashMap<String, ArrayList<McqTabValues>> getFilteredMcq(SQLiteOpenHelper dbhandler, String key, int subjectId, String fun, String fonction) {
        LinkedHashMap<String, ArrayList<McqTabValues>> mcqTabValues = new LinkedHashMap<>();
        boolean isAdded = false;
        try {
            String GetQuERY = "";

            int functionUpdation = -1;


            switch (fonction) {
                case "All":
                    functionUpdation = 0;
                    break;
                case "Completed":
                    functionUpdation = 1;
                    break;
                case "Paused":
                    functionUpdation = 2;
                    break;
                case "Unattempted":
                    functionUpdation = 3;
                    break;
            }


            // isActive encodes progress: 1 selects Completed, 0 selects Unattempted, and any other
            // value counts as Paused; All adds no isActive condition.
            switch (functionUpdation) {

                case 0:
                    GetQuERY = "SELECT  * FROM mcqTabValues where subjectID = " + subjectId + " and function = ?" + "  ORDER BY orderSHOW ASC , null";
                    break;
                case 1:
                    GetQuERY = "SELECT  * FROM mcqTabValues where subjectID = " + subjectId + " and function = ?" + " and isActive=1" + " ORDER BY orderSHOW ASC , null";
                    break;

                case 2:
                    GetQuERY = "SELECT  * FROM mcqTabValues where subjectID = " + subjectId + " and function = ?" + " and isActive!=0" + " and isActive!=1" + " ORDER BY orderSHOW ASC , null";
                    break;

                case 3:
                    GetQuERY = "SELECT  * FROM mcqTabValues where subjectID = " + subjectId + " and function = ?" + " and isActive=0" + " ORDER BY orderSHOW ASC , null";
                    break;
            }

            SQLiteDatabase db = dbhandler.getReadableDatabase();
            // An unknown filter leaves the query empty, which has no parameter to bind
            Cursor cursor = db.rawQuery(GetQuERY, GetQuERY.isEmpty() ? null : new String[]{String.valueOf(fun)});

            if (cursor.moveToFirst()) {
                isAdded = true;
                do {

                    McqTabValues mcqTabValue = new McqTabValues();
                    mcqTabValue.setId(cursor.getString(0));
                    mcqTabValue.setName(CommonForVolley.GetData(cursor.getString(1), key));
                    mcqTabValue.setImage(CommonForVolley.GetData(cursor.getString(2), key));
                    mcqTabValue.setSubjectId(cursor.getInt(3));
                    mcqTabValue.setTopicName(cursor.getString(4));
                    mcqTabValue.setStatus(cursor.getInt(6));
                    mcqTabValue.setStatusText(cursor.getString(7));
                    mcqTabValue.setDuration(CommonForVolley.GetData(cursor.getString(8), key));
                    mcqTabValue.setOrderShow(cursor.getInt(9));
                    mcqTabValue.setIsActive(cursor.getInt(10));
                    mcqTabValue.setFunction(cursor.getString(11));
                    mcqTabValue.setIsOnline(cursor.getInt(12));
                    mcqTabValue.setPrevQuesOnline(cursor.getInt(13));
                    mcqTabValue.setPaperDate(cursor.getString(14));
                    mcqTabValue.setSyllabus(cursor.getString(15));


                    if (mcqTabValues.containsKey(cursor.getString(4))) {
                        ArrayList<McqTabValues> mcqTabValue1 = mcqTabValues.get(cursor.getString(4));
                        mcqTabValue1.add(mcqTabValue);
                    } else {
                        ArrayList<McqTabValues> mcqTabValue1 = new ArrayList<>();
                        mcqTabValue1.add(mcqTabValue);
                        mcqTabValues.put(cursor.getString(4), mcqTabValue1);
                    }

                }
                while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (SQLiteException e) {
        }
        if (isAdded)
            return mcqTabValues;
        else
            return null;
    }

    /**
     * Works like insertMcqTabs, but the delete is also limited to one tabID, so rows of other tabs
     * for the same subject and function are kept. Inserted rows take their tabID from each item
     * rather than from the tabID argument, so a later call with that tab removes only rows whose
     * stored tabID equals it.
     */
    public void insertMcqTabsibq(ArrayList<McqTabValues> tabValues, SQLiteOpenHelper dbhandler, int id, String function, String tabID) {
        try {
            SQLiteDatabase db = dbhandler.getWritableDatabase();
            String query = "delete from mcqTabValues where subjectID = " + id + " and function = ?" + "and tabID = ?";
            // The query text is written to the error log on each call; the values bound to its
            // placeholders are not part of that text.
            Log.e("tabid--", "tabid--" + query);
            db.execSQL(query, new Object[]{String.valueOf(function), String.valueOf(tabID)});
            ContentValues values;
            if (tabValues != null) {
                for (int i = 0; i < tabValues.size(); i++) {
                    values = new ContentValues();

                    values.put("id", tabValues.get(i).getId());
                    values.put("name", tabValues.get(i).getName());
                    values.put("image", tabValues.get(i).getImage());
                    values.put("subjectID", id);
                    values.put("topicName", tabValues.get(i).getTopicName());
                    values.put("tabID", tabValues.get(i).getTabId());
                    values.put("status", tabValues.get(i).getStatus());
                    values.put("statusText", tabValues.get(i).getStatusText());
                    values.put("duration", tabValues.get(i).getDuration());
                    values.put("orderSHOW", tabValues.get(i).getOrderShow());
                    values.put("isActive", tabValues.get(i).getIsActive());
                    if (tabValues.get(i).getFunction().equals("pq")) {
                        values.put("function", "pq2");
                    } else {
                        values.put("function", tabValues.get(i).getFunction());

                    }
                    values.put("isOnline", tabValues.get(i).getIsOnline());
                    values.put("prevQuesOnline", tabValues.get(i).getPrevQuesOnline());
                    values.put("paperDate", tabValues.get(i).getPaperDate());
                    values.put("syllabus", tabValues.get(i).getSyllabus());
                    db.insert("mcqTabValues", null, values);
                }
            }
            db.close();
        } catch (SQLiteException e) {
        }
    }

    /**
     * Works like getOnlyMcq with an extra tabID condition, so it reads back the slice that
     * insertMcqTabsibq replaces for that subject, function and tab. It returns null when no row
     * matches.
     */
    public LinkedHashMap<String, ArrayList<McqTabValues>> getOnlyMcqibq(SQLiteOpenHelper dbhandler, String key, int subjectId, String fun, String tabId) {
        LinkedHashMap<String, ArrayList<McqTabValues>> mcqTabValues = new LinkedHashMap<>();
        boolean isAdded = false;
        try {
            String GetQuERY = "";
            GetQuERY = "SELECT  * FROM mcqTabValues where subjectID = " + subjectId + " and function = ?" + " and tabID = ?" + " ORDER BY orderSHOW ASC , null";
            SQLiteDatabase db = dbhandler.getReadableDatabase();
            Cursor cursor = db.rawQuery(GetQuERY, new String[]{String.valueOf(fun), String.valueOf(tabId)});
            try {
                if (cursor.moveToFirst()) {
                    isAdded = true;
                    do {

                        McqTabValues mcqTabValue = new McqTabValues();
                        mcqTabValue.setId(cursor.getString(0));
                        mcqTabValue.setName(CommonForVolley.GetData(cursor.getString(1), key));
                        mcqTabValue.setImage(CommonForVolley.GetData(cursor.getString(2), key));
                        mcqTabValue.setSubjectId(cursor.getInt(3));
                        mcqTabValue.setTopicName(cursor.getString(4));
                        mcqTabValue.setStatus(cursor.getInt(6));
                        mcqTabValue.setStatusText(cursor.getString(7));
                        mcqTabValue.setDuration(CommonForVolley.GetData(cursor.getString(8), key));
                        mcqTabValue.setOrderShow(cursor.getInt(9));
                        mcqTabValue.setIsActive(cursor.getInt(10));
                        mcqTabValue.setFunction(cursor.getString(11));
                        mcqTabValue.setIsOnline(cursor.getInt(12));
                        mcqTabValue.setPrevQuesOnline(cursor.getInt(13));
                        mcqTabValue.setPaperDate(cursor.getString(14));

                        if (mcqTabValues.containsKey(cursor.getString(4))) {
                            ArrayList<McqTabValues> mcqTabValue1 = mcqTabValues.get(cursor.getString(4));
                            mcqTabValue1.add(mcqTabValue);
                        } else {
                            ArrayList<McqTabValues> mcqTabValue1 = new ArrayList<>();
                            mcqTabValue1.add(mcqTabValue);
                            mcqTabValues.put(cursor.getString(4), mcqTabValue1);
                        }
                    } while (cursor.moveToNext());
                }
                db.close();
            } catch (IllegalStateException ex) {
            } finally {
                cursor.close();
            }
        } catch (SQLiteException e) {
        }
        if (isAdded)
            return mcqTabValues;
        else
            return null;
    }
}
