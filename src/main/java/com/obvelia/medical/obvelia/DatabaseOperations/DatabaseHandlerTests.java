/*
 * Stores paper listings in the paperInfo table, scoped by function name and subject id, and reads
 * them back either as date filter labels or grouped by a piece of each paper name. insertPaperInfo
 * replaces one function-and-subject set. getPaperFilters returns "All" plus that set's distinct
 * dates, and a chosen label goes to getPaperInfoFilterd, where "All" drops the date condition.
 * updatePaperInfo sets a completion flag by paper id, and getDashBoardBodyList reads the
 * prepareBody table. Every method catches and drops exceptions, and the readers return whatever
 * they collected before the failure.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.PrepareDashboardBody;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DatabaseHandlerTests {
    public void insertPaperInfo(ArrayList<PaperInfo> paperInfos, SQLiteOpenHelper dbHelper, String functionName, String subjectId) {

        // An exception ends the loop and is ignored, so rows deleted or written before it stay as
        // they are.
        try {
            // A null or empty list leaves the stored rows untouched, so calling with no papers
            // does not clear the set.
            if (paperInfos != null && paperInfos.size() > 0) {
                SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
                // Deleting first makes the loop a full replacement of this function-and-subject
                // set, so papers missing from the new list disappear.
                sqLiteDatabase.execSQL("delete from paperInfo where functionName = ? and subjectId=?", new Object[]{String.valueOf(functionName), String.valueOf(subjectId)});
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
                    // Numeric fields are written inline and text fields are quoted by
                    // sqlEscapeString. The three ? marks take paperID, functionName and subjectId,
                    // in that order. OR REPLACE replaces a row that clashes with a table
                    // constraint instead of failing.
                    sqLiteDatabase.execSQL("INSERT OR REPLACE INTO paperInfo(id,tabID,headID,paperID,paperName,image"

                            + ",paperQuestions,paperDate,paperDuration,functionName,isOnline"

                            + ",isComplete,status,orderShow,isActive,isPDF,subjectId) values (" + paperInfos.get(i).getId() + "," + paperInfos.get(i).getTabID() + "," + paperInfos.get(i).getHeadID() + ","
                            + "?," + DatabaseUtils.sqlEscapeString(paperInfos.get(i).getPaperName()) + "," + DatabaseUtils.sqlEscapeString(paperInfos.get(i).getImage())
                            + "," + DatabaseUtils.sqlEscapeString(paperInfos.get(i).getPaperQuestions()) + "," + DatabaseUtils.sqlEscapeString(paperInfos.get(i).getPaperDate()) + "," + DatabaseUtils.sqlEscapeString(paperInfos.get(i).getPaperDuration()) + ",?,"
                            + paperInfos.get(i).getIsOnline() + "," + paperInfos.get(i).getIsComplete() + "," + paperInfos.get(i).getStatus() + "," + paperInfos.get(i).getOrderShow() + "," + paperInfos.get(i).getIsActive() + "," + paperInfos.get(i).getIsPDF() + ",?)",
                            new Object[]{String.valueOf(paperInfos.get(i).getPaperID()), String.valueOf(functionName), subjectId});
                }


            }
        } catch (Exception exception) {
        }
    }

    public ArrayList<String> getPaperFilters(SQLiteOpenHelper databaseData, String functionName, String SubjectId) {
        ArrayList<String> paperFilters = new ArrayList<String>();
        try {
            // DISTINCT keeps one entry per date, so two papers on the same date give a single
            // label.
            String selectQuery = "SELECT  distinct paperDate FROM paperInfo where functionName = ? and subjectId = ? ORDER BY orderShow ASC , null";
            SQLiteDatabase dba = databaseData.getReadableDatabase();
            Cursor cursor = dba.rawQuery(selectQuery, new String[]{String.valueOf(functionName), String.valueOf(SubjectId)});
            try {
            // "All" is added only after the query has run, so a failure while opening or querying
            // leaves the list empty.
            paperFilters.add("All");
            if (cursor.moveToFirst()) {
                do {
                    // Empty dates are left out. A NULL date makes equals throw, and the outer
                    // catch then returns the labels gathered so far.
                    if (!cursor.getString(0).equals(""))
                        paperFilters.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            } finally {
                // The finally block closes the cursor even when a row throws partway through the
                // loop.
                cursor.close();
            }
        } catch (Exception e) {
        }
        return paperFilters;
    }

    /**
     * Returns the papers of one function and subject, limited to one date unless date is "All",
     * and grouped by the third piece of the paper name. The LinkedHashMap keeps the groups in the
     * order their first paper appears by orderShow, and each list keeps that order too. A null
     * date throws before the query and yields an empty map.
     */
    public LinkedHashMap<String, ArrayList<PaperInfo>> getPaperInfoFilterd(SQLiteOpenHelper databaseData, String date, String functionName, String subjectId) {

        LinkedHashMap<String, ArrayList<PaperInfo>> paperInfos = new LinkedHashMap<>();
        try {
            String selectQuery = null;
            String[] selectionArgs = null;
            // The comparison is case-sensitive, so only the exact label "All" removes the date
            // condition.
            if (!date.equals("All")) {
                selectQuery = "SELECT  * FROM paperInfo where paperDate=? and functionName = ? and subjectId = ? " + "ORDER BY orderShow ASC , null";
                selectionArgs = new String[]{date, String.valueOf(functionName), String.valueOf(subjectId)};
            } else {
                selectQuery = "SELECT  * FROM paperInfo where functionName = ? and subjectId = ? ORDER BY orderShow ASC , null";
                selectionArgs = new String[]{String.valueOf(functionName), String.valueOf(subjectId)};
            }

            SQLiteDatabase dba = databaseData.getReadableDatabase();
            Cursor cursor = dba.rawQuery(selectQuery, selectionArgs);
            try {
            if (cursor.moveToFirst()) {
                do {
                    PaperInfo info = new PaperInfo();
                    // Columns are read by position, so this relies on the table's column order,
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
                    // split takes a regex in which each dot matches any character. For example,
                    // "Intro.::.Set 1.::.Anatomy" gives ["Intro", "Set 1", "Anatomy"], so the
                    // group key is "Anatomy". A name with fewer than three parts is skipped.
                    String arr[] = info.getPaperName().split(".::.");
                    // Inside a do-while, continue jumps to the while test, so the cursor still
                    // moves to the next row.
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
            } finally {
                // Closing here releases the cursor and database even when a row throws, for
                // example when a null paper name fails in split.
                cursor.close();
                dba.close();
            }

        } catch (Exception exception) {
        }
        return paperInfos;
    }

    /**
     * Gives the same result as getPaperInfoFilterd with date "All": every paper of the function
     * and subject, grouped by the third piece of its name.
     */
    public LinkedHashMap<String, ArrayList<PaperInfo>> getPaperInfo(SQLiteOpenHelper databaseData, String functionName, String subjectId) {

        LinkedHashMap<String, ArrayList<PaperInfo>> paperInfos = new LinkedHashMap<>();
        try {

            String selectQuery = "SELECT  * FROM paperInfo where functionName = ? and subjectId = ? ORDER BY orderShow ASC , null";
            SQLiteDatabase dba = databaseData.getReadableDatabase();
            Cursor cursor = dba.rawQuery(selectQuery, new String[]{String.valueOf(functionName), String.valueOf(subjectId)});
            try {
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
                    // Because each dot in the regex consumes a character, "Set1::Anatomy::Quiz"
                    // splits into "Set", "natom" and "uiz", so its key is "uiz".
                    String arr[] = info.getPaperName().split(".::.");
                    // A name with only two pieces, such as "Intro.::.Set 1", never reaches the
                    // result.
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
            } finally {
                cursor.close();
                dba.close();
            }

        } catch (Exception exception) {
        }
        return paperInfos;
    }

    /**
     * Sets isComplete on every paperInfo row with this paper id, across all function names and
     * subjects. Rows in paperInfofilter are not changed, and finding no matching row is not an
     * error.
     */
    public void updatePaperInfo(String paperId, SQLiteOpenHelper databaseData, int isComplete) {
        try {
            SQLiteDatabase database = databaseData.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("isComplete", isComplete);
            database.update("paperInfo", values, "paperID = ?", new String[]{String.valueOf(paperId)});
            database.close();
        } catch (Exception e) {
        }

    }

    /**
     * Reads prepareBody rows whose key 5 column equals id and whose key 7 column equals 1, sorted
     * ascending on the key 6 column.
     */
    public ArrayList<PrepareDashboardBody> getDashBoardBodyList(SQLiteOpenHelper databaseData, String testtabtype, int id) {
        ArrayList<PrepareDashboardBody> boards = new ArrayList<PrepareDashboardBody>();
        try {
            String selectQuery = "SELECT  * FROM prepareBody where " + Constant.prepareBodyKeys[5] + " = " + id + " and " + Constant.prepareBodyKeys[7] + " = 1 ORDER BY " + Constant.prepareBodyKeys[6] + " ASC , null";
            SQLiteDatabase dba = databaseData.getReadableDatabase();
            // The query has no ? marks, so null is passed as its arguments.
            Cursor cursor = dba.rawQuery(selectQuery, null);
            try {

            if (cursor.moveToFirst()) {
                do {

                    // Positions 0 and 3 to 7 are read as ints and turned into strings with + "",
                    // while positions 1, 2, 8 and 9 are passed as read.
                    boards.add(new PrepareDashboardBody(cursor.getInt(0) + "", cursor.getString(1), cursor.getString(2), cursor.getInt(3) + "", cursor.getInt(4) + "", cursor.getInt(5) + "", cursor.getInt(6) + "", cursor.getInt(7) + "",
                            cursor.getString(8),
                            cursor.getString(9)));
                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }

        } catch (Exception exception) {
        }


        return boards;
    }
}
