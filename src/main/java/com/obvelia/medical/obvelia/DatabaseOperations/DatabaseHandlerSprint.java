/*
 * Caches dashboard body items in the sprinttosuccessBody table, with each row tagged by a function
 * value. insertStudyBody replaces all rows for one function, and getDashBoardBodyList reads back
 * the active rows for that function in ascending order-column order.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;

import java.util.ArrayList;

public class DatabaseHandlerSprint {


    /**
     * Deletes every row for the function, then inserts the list with the function stored under the
     * ninth key; a null list just clears that function's rows. Returns an empty string on every
     * path, including after a caught exception.
     */
    public String insertStudyBody(ArrayList<StudyyourselfDashboardBody> bodyContent, SQLiteOpenHelper sqLiteOpenHelper, String function) {
        try {
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            String table = "sprinttosuccessBody";
            db.execSQL("delete from " + table + " where function = ?", new Object[]{String.valueOf(function)});
            if (null != bodyContent) {
                for (int i = 0; i < bodyContent.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put(Constant.sprintosuccessBodyKeys[0], bodyContent.get(i).getId());
                    values.put(Constant.sprintosuccessBodyKeys[1], bodyContent.get(i).getName());
                    values.put(Constant.sprintosuccessBodyKeys[2], bodyContent.get(i).getImage());
                    values.put(Constant.sprintosuccessBodyKeys[3], bodyContent.get(i).getHeadID());
                    values.put(Constant.sprintosuccessBodyKeys[4], bodyContent.get(i).getOrderBy());
                    values.put(Constant.sprintosuccessBodyKeys[5], bodyContent.get(i).getIsActive());
                    values.put(Constant.sprintosuccessBodyKeys[6], bodyContent.get(i).getIsSubject());
                    values.put(Constant.sprintosuccessBodyKeys[7], bodyContent.get(i).getInfo());
                    values.put(Constant.sprintosuccessBodyKeys[8], function);


                    db.insert(table, null, values);
                }
            }
            db.close();
            return "";
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Returns only rows whose column under sprintosuccessBodyKeys[5], which holds getIsActive(),
     * equals 1, sorted ascending by the column holding getOrderBy(). Inactive rows stay stored but
     * are skipped. Returns an empty list when nothing matches.
     */
    public ArrayList<StudyyourselfDashboardBody> getDashBoardBodyList(SQLiteOpenHelper dbhandler, String fun, int from, String function) {
        ArrayList<StudyyourselfDashboardBody> pq2List = new ArrayList<>();
        try {
            String GetQuERY = "";
            GetQuERY = "SELECT  * FROM " + "sprinttosuccessBody" + " where " + Constant.sprintosuccessBodyKeys[5] + " = 1 and function = ?" + " ORDER BY " + Constant.sprintosuccessBodyKeys[4] + " ASC , null";

            SQLiteDatabase db = dbhandler.getReadableDatabase();
            Cursor cursor = db.rawQuery(GetQuERY, new String[]{String.valueOf(function)});

            if (cursor.moveToFirst()) {
                do {

                    // Columns 0, 3, 4, 5 and 6 are read as integers and turned back into strings,
                    // so the model receives their numeric text form, e.g. a stored id of 7 becomes
                    // "7".
                    StudyyourselfDashboardBody bodyContent = new StudyyourselfDashboardBody("" + cursor.getInt(0), cursor.getString(1), cursor.getString(2), "" + cursor.getInt(3), "" + cursor.getInt(4), "" + cursor.getInt(5), "" + cursor.getInt(6), cursor.getString(7), cursor.getString(8));
                    pq2List.add(bodyContent);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (SQLiteException e) {
        }
        return pq2List;
    }

}
