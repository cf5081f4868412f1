/*
 * Caches target banners in the targetbanner table under a function name. insertExams replaces the
 * rows for one function, and getSubjectsArray reads them back in orderBy order as TargetBanner
 * objects built from ten string columns.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.TargetBanner;

import java.util.ArrayList;

public class DatabaseHandlerTargetBanner {

    /**
     * Deletes the rows whose function equals functionname, then inserts the list. Key index 4
     * always receives the literal "targetbanner", whatever functionname is. An exception after the
     * delete is swallowed, so the function may be left with fewer banners or none.
     */
    public void insertExams(ArrayList<TargetBanner> targetbanner, SQLiteOpenHelper dbHelper, String functionname) {
        try {

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String deleteQuery = "delete from " + "targetbanner where function = ?";
            db.execSQL(deleteQuery, new Object[]{String.valueOf(functionname)});

            for (int i = 0; i < targetbanner.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(Constant.targetbannerTableKeys[0], targetbanner.get(i).getName());
                values.put(Constant.targetbannerTableKeys[1], targetbanner.get(i).getTitleID());
                values.put(Constant.targetbannerTableKeys[2], targetbanner.get(i).getIcon());
                values.put(Constant.targetbannerTableKeys[3], targetbanner.get(i).getSaleText());
                values.put(Constant.targetbannerTableKeys[4], "targetbanner");
                values.put(Constant.targetbannerTableKeys[5], targetbanner.get(i).getUrl());
                values.put(Constant.targetbannerTableKeys[6], targetbanner.get(i).getBgColor());
                values.put(Constant.targetbannerTableKeys[7], targetbanner.get(i).getImageRadius());
                values.put(Constant.targetbannerTableKeys[8], targetbanner.get(i).getOrderBy());
                values.put(Constant.targetbannerTableKeys[9], targetbanner.get(i).getIsActive());

                db.insert("targetbanner", null, values);
            }

            db.close();
        } catch (Exception e) {

        }
    }

    /**
     * This reader has no catch: a query error reaches the caller, and the finally block only makes
     * sure the cursor is closed. Every column is read as a string, and a NULL becomes the text
     * "null" except in column 0.
     */
    public ArrayList<TargetBanner> getSubjectsArray(SQLiteOpenHelper dbHelper, String key, String functionname){
        ArrayList<TargetBanner> targetbannerArrayList = new ArrayList<TargetBanner>();
        new CommonForVolley();

        String selectQuery = "SELECT  * FROM targetbanner where function = ?" + " ORDER BY " + Constant.targetbannerTableKeys[8] + " ASC "+ ", null" ;

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(functionname)});
        try {

        if (cursor.moveToFirst()) {
            do {
                targetbannerArrayList
                        .add(new TargetBanner(cursor.getString(0), ""+cursor.getString(1), ""+cursor.getString(2),
                                ""+cursor.getString(3), ""+cursor.getString(4), ""+cursor.getString(5), ""+cursor.getString(6),
                                ""+cursor.getString(7), ""+cursor.getString(8), ""+cursor.getString(9)));
            } while (cursor.moveToNext());
        }

        } finally {
            cursor.close();
        }
        // Reached only when the loop finishes without throwing.
        db.close();
        return targetbannerArrayList;
    }
}
