/*
 * Caches exam sections in the local mocktest table and reads them back, grouped by a function
 * value the caller passes. insertExams replaces the rows of one function group. getSubjectsArray
 * returns that group sorted by the fourth key column, so a read reflects the last insert made with
 * the same function string.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.AllRecentExam;

import java.util.ArrayList;

public class DatabaseHandlerMostRecentExam {

    public DatabaseHandlerMostRecentExam() {
    }


    /**
     * The group's rows are deleted first, then one row is inserted per exam, with the function
     * value stored in the seventh key column. An empty list leaves the group empty. Any exception
     * is swallowed, so the caller cannot tell whether the write finished.
     */
    public void insertExams(ArrayList<AllRecentExam> AllRecentExam, SQLiteOpenHelper mDbHelper, String functions) {

        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            db.execSQL("delete from mocktest where function = ?", new Object[]{String.valueOf(functions)});

            for (int i = 0; i < AllRecentExam.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(Constant.mocktestTableKeys[0], AllRecentExam.get(i).getSectionID());
                values.put(Constant.mocktestTableKeys[1], AllRecentExam.get(i).getSectionName());
                values.put(Constant.mocktestTableKeys[2], AllRecentExam.get(i).getImage());
                values.put(Constant.mocktestTableKeys[3], AllRecentExam.get(i).getOrderBy());
                values.put(Constant.mocktestTableKeys[4], AllRecentExam.get(i).getIsActive());
                values.put(Constant.mocktestTableKeys[5], AllRecentExam.get(i).getDesc());
                values.put(Constant.mocktestTableKeys[6], functions);
                db.insert("mocktest", null, values);
            }

            db.close();
        } catch (Exception e) {

        }
    }


    public ArrayList<AllRecentExam> getSubjectsArray(SQLiteOpenHelper mDbHelper, String orderBy, String functions) {
        ArrayList<AllRecentExam> AllRecentExam = new ArrayList<AllRecentExam>();
        Cursor c = null;
        try {
            CommonForVolley commonForVolley = new CommonForVolley();
            // The trailing null in ORDER BY is a constant sort term, so rows tied on the fourth
            // key column get no further ordering.
            String selectQuery = "SELECT  * FROM mocktest where function = ? ORDER BY "
                    + Constant.mocktestTableKeys[3] + " ASC, null";
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            c = db.rawQuery(selectQuery, new String[]{String.valueOf(functions)});

            if (c.moveToFirst()) {
                do {
                    // Cursor column 6 is skipped, so the ten constructor arguments come from
                    // positions 0-5 and 7-10. Appending "" turns a SQL NULL into the text "null"
                    // for every column except the first.
                    AllRecentExam.add(new AllRecentExam(c.getString(0),
                            c.getString(1) + "",
                            c.getString(2) + "",
                            c.getString(3) + "",
                            c.getString(4) + "",
                            c.getString(5) + "",
                            c.getString(7) + "",
                            c.getString(8) + "",
                            c.getString(9) + "",
                            c.getString(10) + ""));
                } while (c.moveToNext());
            }

            db.close();
        } catch (Exception e) {
        } finally {
            // The cursor is closed even after an error, and whatever rows were collected up to
            // that point, possibly none, are returned.
            if (c != null) {
                c.close();
            }
        }

        return AllRecentExam;
    }

}
