/*
 * Keeps a second paper cache in the paperInfofilter table, scoped by function name, subject id and
 * a selected tab id. insertPaperInfo replaces one function, subject and tab set. getPaperFilters
 * gives "All" plus that set's distinct dates, and getPaperInfoFilterd takes one of those labels,
 * with "All" dropping the date condition. The readers group papers by the third piece of the name
 * and return whatever they collected before an exception.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.model.PaperInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DatabaseHandlerTestsFiltered {

    public void insertPaperInfo(ArrayList<PaperInfo> paperInfos, SQLiteOpenHelper dbHelper, String functionName, String subjectId, String selectedtabid) {
        // Exceptions are dropped, so the caller cannot tell whether the replacement finished, and
        // rows deleted before a failure stay deleted.
        try {

            // A null or empty list deletes nothing, so the stored set survives a call with no
            // papers.
            if (paperInfos != null && paperInfos.size() > 0) {
                SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
                // The delete matches all three keys, so rows for other tabs under the same
                // function and subject are kept.
                sqLiteDatabase.execSQL("delete from paperInfofilter where functionName = ? and subjectId=? and selectedtabid=?", new Object[]{String.valueOf(functionName), String.valueOf(subjectId), String.valueOf(selectedtabid)});
                for (int i = 0; i < paperInfos.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("id", paperInfos.get(i).getId());
                    values.put("tabID", paperInfos.get(i).getTabID());
                    values.put("headID", paperInfos.get(i).getHeadID());
                    values.put("paperID", paperInfos.get(i).getPaperID());
                    values.put("paperName", paperInfos.get(i).getPaperName());
                    values.put("image", paperInfos.get(i).getImage());
                    values.put("paperDate", paperInfos.get(i).getPaperDate());
                    values.put("paperDuration", paperInfos.get(i).getPaperDuration());
                    values.put("functionName", functionName);
                    values.put("isOnline", paperInfos.get(i).getIsOnline());
                    values.put("isComplete", paperInfos.get(i).getIsComplete());
                    values.put("status", paperInfos.get(i).getStatus());
                    values.put("orderShow", paperInfos.get(i).getOrderShow());
                    values.put("isActive", paperInfos.get(i).getIsActive());
                    values.put("paperQuestions", paperInfos.get(i).getPaperQuestions());
                    values.put("isPDF", paperInfos.get(i).getIsPDF());
                    values.put("subjectId", subjectId);
                    values.put("selectedtabid", selectedtabid);
                    // Numbers go in inline and text goes through sqlEscapeString, with null image,
                    // questions, date and duration written as NULL. The four ? marks
                    // take paperID, functionName, subjectId and selectedtabid, in that order.
                    sqLiteDatabase.execSQL("INSERT OR REPLACE INTO paperInfofilter(id,tabID,headID,paperID,paperName,image"
                            + ",paperQuestions,paperDate,paperDuration,functionName,isOnline"
                            + ",isComplete,status,orderShow,isActive,isPDF,subjectId,selectedtabid) values (" + paperInfos.get(i).getId() + "," + paperInfos.get(i).getTabID() + "," + paperInfos.get(i).getHeadID() + ","
                            + "?," + DatabaseUtils.sqlEscapeString(paperInfos.get(i).getPaperName()) + "," + escapeOrNull(paperInfos.get(i).getImage())
                            + "," + escapeOrNull(paperInfos.get(i).getPaperQuestions()) + "," + escapeOrNull(paperInfos.get(i).getPaperDate()) + "," + escapeOrNull(paperInfos.get(i).getPaperDuration()) + ",?,"
                            + paperInfos.get(i).getIsOnline() + "," + paperInfos.get(i).getIsComplete() + "," + paperInfos.get(i).getStatus() + "," + paperInfos.get(i).getOrderShow() + "," + paperInfos.get(i).getIsActive() + "," + paperInfos.get(i).getIsPDF() + ",?,?)",
                            new Object[]{String.valueOf(paperInfos.get(i).getPaperID()), String.valueOf(functionName), subjectId, selectedtabid});
                }

            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the SQL text for one value: the NULL keyword for null, otherwise the value in single
     * quotes with inner quotes doubled, so it's becomes 'it''s'.
     */
    private static String escapeOrNull(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Returns the date labels for one function, subject and tab set, each distinct non-empty date
     * once.
     */
    public ArrayList<String> getPaperFilters(SQLiteOpenHelper databaseData, String functionName, String SubjectId, String selectedTabId) {

        ArrayList<String> paperFilters = new ArrayList<String>();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT  distinct paperDate FROM paperInfofilter where functionName = ? and subjectId = ? and selectedtabid = ? ORDER BY orderShow ASC , null";
            SQLiteDatabase dba = databaseData.getReadableDatabase();
            cursor = dba.rawQuery(selectQuery, new String[]{String.valueOf(functionName), String.valueOf(SubjectId), String.valueOf(selectedTabId)});
            // "All" is added only after the query succeeds, so a failure while opening or querying
            // yields an empty list.
            paperFilters.add("All");
            if (cursor.moveToFirst()) {
                do {
                    // Empty dates are skipped. A NULL date makes equals throw, and the catch
                    // closes the cursor and returns the labels so far.
                    if (!cursor.getString(0).equals(""))
                        paperFilters.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // The null check covers a failure that happens before rawQuery has returned a cursor.
            if (cursor != null) cursor.close();
        }
        return paperFilters;
    }

    /**
     * Returns the papers of one function, subject and tab, limited to one date unless date is
     * "All", grouped by the third piece of the name. Groups appear in the order of their first
     * paper by orderShow, and each list keeps that order. A null date throws before the query, so
     * the result is an empty map.
     */
    public LinkedHashMap<String, ArrayList<PaperInfo>> getPaperInfoFilterd(SQLiteOpenHelper databaseData, String date, String functionName, String subjectId, String selectedTabId) {

        LinkedHashMap<String, ArrayList<PaperInfo>> paperInfos = new LinkedHashMap<>();
        SQLiteDatabase dba = null;
        Cursor cursor = null;
        try {

            String selectQuery = null;
            String[] selectionArgs = null;
            // The match is case-sensitive, so "all" is treated as a real date value.
            if (!date.equals("All")) {
                selectQuery = "SELECT  * FROM paperInfofilter where paperDate=? and functionName = ? and subjectId = ? " + "and selectedtabid = ? " + "ORDER BY orderShow ASC , null";
                selectionArgs = new String[]{date, String.valueOf(functionName), String.valueOf(subjectId), String.valueOf(selectedTabId)};
            } else {
                selectQuery = "SELECT  * FROM paperInfofilter where functionName = ? and subjectId = ? and selectedtabid = ? ORDER BY orderShow ASC , null";
                selectionArgs = new String[]{String.valueOf(functionName), String.valueOf(subjectId), String.valueOf(selectedTabId)};
            }

            dba = databaseData.getReadableDatabase();
            cursor = dba.rawQuery(selectQuery, selectionArgs);
            if (cursor.moveToFirst()) {
                do {
                    PaperInfo info = new PaperInfo();
                    // Columns are read by position, so this depends on the table's column order,
                    // and position 14 is not read.
                    info.setId(cursor.getInt(0));
                    info.setTabID(cursor.getInt(1));
                    info.setHeadID(cursor.getInt(2));
                    info.setPaperID(cursor.getString(3));
                    info.setPaperName(cursor.getString(4));
                    info.setImage(cursor.getString(5));
                    info.setPaperQuestions(cursor.getString(6));
                    info.setPaperDate(cursor.getString(7));
                    info.setPaperDuration(cursor.getString(8));
                    info.setIsOnline(cursor.getInt(9));
                    info.setIsComplete(cursor.getInt(10));
                    info.setStatus(cursor.getInt(11));
                    info.setOrderShow(cursor.getInt(12));
                    info.setIsActive(cursor.getInt(13));
                    info.setIsPDF(cursor.getInt(15));
                    // The grouping key is the third piece after splitting on the regex ".::.",
                    // where each dot means any character. A name with fewer than three pieces is
                    // skipped.
                    String arr[] = info.getPaperName().split(".::.");
                    // In a do-while, continue goes to the while test, so the cursor still
                    // advances.
                    if (arr.length < 3) continue;
                    if (paperInfos.containsKey(arr[2])) {
                        paperInfos.get(arr[2]).add(info);
                    } else {
                        ArrayList<PaperInfo> papers = new ArrayList<PaperInfo>();
                        papers.add(info);
                        paperInfos.put(arr[2], papers);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            dba.close();

        } catch (Exception exception) {
            // Either reference can still be null if opening the database or running the query
            // failed, so each is checked before closing.
            if (cursor != null) cursor.close();
            if (dba != null) dba.close();
        }
        return paperInfos;
    }

    /**
     * Gives the same result as getPaperInfoFilterd with date "All": every paper of the function,
     * subject and tab, grouped by name piece.
     */
    public LinkedHashMap<String, ArrayList<PaperInfo>> getPaperInfo(SQLiteOpenHelper databaseData, String functionName, String subjectId, String stabid) {

        LinkedHashMap<String, ArrayList<PaperInfo>> paperInfos = new LinkedHashMap<>();
        Cursor cursor = null;
        try {

            String selectQuery = "SELECT  * FROM paperInfofilter where functionName = ? and subjectId = ? and selectedtabid = ? ORDER BY orderShow ASC , null";
            SQLiteDatabase dba = databaseData.getReadableDatabase();
            cursor = dba.rawQuery(selectQuery, new String[]{String.valueOf(functionName), String.valueOf(subjectId), String.valueOf(stabid)});
            if (cursor.moveToFirst()) {
                do {
                    PaperInfo info = new PaperInfo();
                    info.setId(cursor.getInt(0));
                    info.setTabID(cursor.getInt(1));
                    info.setHeadID(cursor.getInt(2));
                    info.setPaperID(cursor.getString(3));
                    info.setPaperName(cursor.getString(4));
                    info.setImage(cursor.getString(5));
                    info.setPaperQuestions(cursor.getString(6));
                    info.setPaperDate(cursor.getString(7));
                    info.setPaperDuration(cursor.getString(8));
                    info.setIsOnline(cursor.getInt(9));
                    info.setIsComplete(cursor.getInt(10));
                    info.setStatus(cursor.getInt(11));
                    info.setOrderShow(cursor.getInt(12));
                    info.setIsActive(cursor.getInt(13));
                    info.setIsPDF(cursor.getInt(15));
                    // Only the third piece matters: "Mock.::.Part A.::.Physics.::.Extra" gives
                    // four pieces and the key "Physics", and the fourth piece is ignored.
                    String arr[] = info.getPaperName().split(".::.");
                    // A name with fewer than three pieces is left out of every group.
                    if (arr.length < 3) continue;
                    if (paperInfos.containsKey(arr[2])) {
                        paperInfos.get(arr[2]).add(info);
                    } else {
                        ArrayList<PaperInfo> papers = new ArrayList<PaperInfo>();
                        papers.add(info);
                        paperInfos.put(arr[2], papers);
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
            dba.close();

        } catch (Exception exception) {
            if (cursor != null) cursor.close();
        }
        return paperInfos;
    }


}
