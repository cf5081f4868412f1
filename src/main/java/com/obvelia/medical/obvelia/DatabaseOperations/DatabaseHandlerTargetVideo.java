/*
 * Caches TargetVideo records in the targetvideo table and reads them back as a list. insertExams
 * replaces the rows whose function column matches a name, and getSubjectsArray selects rows for
 * one function value, sorted ascending on the column under key 8. Each method gets its database
 * from the passed helper and closes it once the work succeeds.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.TargetVideo;

import java.util.ArrayList;

public class DatabaseHandlerTargetVideo {

    public void insertExams(ArrayList<TargetVideo> arrayList, SQLiteOpenHelper databaseData, String functionName) {
        // Any exception is caught and dropped, so the caller cannot tell whether the rows were
        // written.
        try {
            SQLiteDatabase sqldb = databaseData.getWritableDatabase();
            // Deleting first makes a repeated call replace that set instead of adding to it, so an
            // empty list just clears it.
            sqldb.execSQL("delete from targetvideo where function = ?", new Object[]{String.valueOf(functionName)});
            for (int i = 0; i < arrayList.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(Constant.targetvideoTableKeys[0], arrayList.get(i).getName());
                values.put(Constant.targetvideoTableKeys[1], arrayList.get(i).getTitleID());
                values.put(Constant.targetvideoTableKeys[2], arrayList.get(i).getIcon());
                values.put(Constant.targetvideoTableKeys[3], arrayList.get(i).getSaleText());
                // The column under key 4 always gets the fixed text "targetvideo", whatever
                // functionName is passed.
                values.put(Constant.targetvideoTableKeys[4], "targetvideo");
                values.put(Constant.targetvideoTableKeys[5], arrayList.get(i).getUrl());
                values.put(Constant.targetvideoTableKeys[6], arrayList.get(i).getBgColor());
                values.put(Constant.targetvideoTableKeys[7], arrayList.get(i).getImageRadius());
                values.put(Constant.targetvideoTableKeys[8], arrayList.get(i).getOrderBy());
                values.put(Constant.targetvideoTableKeys[9], arrayList.get(i).getIsActive());
                sqldb.insert("targetvideo", null, values);
            }
            sqldb.close();
        } catch (Exception e) {}

    }

    public ArrayList<TargetVideo> getSubjectsArray(SQLiteOpenHelper databaseData, String functionName, String testTabType) {
        ArrayList<TargetVideo> vids = new ArrayList<TargetVideo>();
        CommonForVolley common = new CommonForVolley();
        // Rows are filtered by testTabType, which is bound to the single ? mark.
        String selectQuery = "SELECT  * FROM targetvideo where function = ? ORDER BY " + Constant.targetvideoTableKeys[8] + " ASC, null";
        SQLiteDatabase database = databaseData.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(testTabType)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Concatenating with "" turns a NULL column into the text "null", while column 0
                // is passed as read and can stay null.
                vids.add(new TargetVideo(cursor.getString(0), "" + cursor.getString(1), "" + cursor.getString(2), "" + cursor.getString(3), "" + cursor.getString(4), "" + cursor.getString(5), "" + cursor.getString(6), "" + cursor.getString(7),
                        "" + cursor.getString(8), "" + cursor.getString(9)));
            } while (cursor.moveToNext());
        }

// closing connection
        cursor.close();
        database.close();
        return vids;
    }
}
