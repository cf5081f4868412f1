/*
 * Caches study-yourself dashboard data, a list of heads that each hold body items, in the
 * studyyourselfHeads1 and studyyourselfBody1 tables. A function column partitions both tables, so
 * several dashboards share them. insertStudyHeads deletes both tables' rows for one function, then
 * writes each head together with its bodies through insertStudyBody. getAllHeads reads the active
 * heads for a function in order and calls getDashBoardBodyList for each head to attach its active
 * bodies. Values go in by the order of Constant.studyyourselfTableKeys1 and
 * Constant.studyyourselfBodyKeys1 and are read back by position.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.obvelia.medical.obvelia.model.StudyyourselfHeads;
import com.obvelia.medical.obvelia.studyyourself.Study_yourself_Activity;

import java.util.ArrayList;

public class DatabaseHandlerStudyyourself {

    /**
     * Replaces the cached data for one function. Heads and bodies are deleted before any insert,
     * so a later failure leaves that function empty or partly filled. A null list only clears.
     * Only SQLiteException is caught; other runtime exceptions reach the caller.
     */
    public void insertStudyHeads(ArrayList<StudyyourselfHeads> studyyourselfHeads, SQLiteOpenHelper dbHelper, String functionname){

        try {

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String deleteQueryHeads = "delete from " + "studyyourselfHeads1 where function = ?" ;
            String deleteQueryBody = "delete from " + "studyyourselfBody1 where function = ?" ;

            db.execSQL(deleteQueryHeads, new Object[]{String.valueOf(functionname)});
            db.execSQL(deleteQueryBody, new Object[]{String.valueOf(functionname)});

            // The database is closed after the deletes and opened again through the same helper
            // for the inserts.
            db.close();

            SQLiteDatabase db1 = dbHelper.getWritableDatabase();


            if(studyyourselfHeads != null) {
                for (int i = 0; i < studyyourselfHeads.size(); i++) {
                    ContentValues valuesHeads = new ContentValues();
                    valuesHeads.put(Constant.studyyourselfTableKeys1[0], studyyourselfHeads.get(i).getId());
                    valuesHeads.put(Constant.studyyourselfTableKeys1[1], studyyourselfHeads.get(i).getName());
                    valuesHeads.put(Constant.studyyourselfTableKeys1[2], studyyourselfHeads.get(i).getImage());
                    valuesHeads.put(Constant.studyyourselfTableKeys1[3], studyyourselfHeads.get(i).getOrderBy());
                    valuesHeads.put(Constant.studyyourselfTableKeys1[4], studyyourselfHeads.get(i).getIsActive());
                    valuesHeads.put(Constant.studyyourselfTableKeys1[5], functionname);

                    // Bodies are written before their head and tagged with the static
                    // Study_yourself_Activity.functionname, not with the functionname argument.
                    // getDashBoardBodyList finds them only under that tag.
                    insertStudyBody(studyyourselfHeads.get(i).getStudyyourselfDashboardBodies(), dbHelper, Study_yourself_Activity.functionname);

                    db1.insert("studyyourselfHeads1", null, valuesHeads);
                }
            }

            db1.close();
        } catch (SQLiteException e){

        }


    }

    /**
     * Appends body rows without deleting anything; insertStudyHeads does the deleting. Any
     * exception stops the loop silently, and the return value is always the empty string.
     */
    public String insertStudyBody(ArrayList<StudyyourselfDashboardBody> studyyourselfDashboardBody, SQLiteOpenHelper dbHelper, String functionname){
        try{
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            if(studyyourselfDashboardBody != null) {
                for (int i = 0; i < studyyourselfDashboardBody.size(); i++) {
                    ContentValues valuesBody = new ContentValues();
                    valuesBody.put(Constant.studyyourselfBodyKeys1[0], studyyourselfDashboardBody.get(i).getId());
                    valuesBody.put(Constant.studyyourselfBodyKeys1[1], studyyourselfDashboardBody.get(i).getName());
                    valuesBody.put(Constant.studyyourselfBodyKeys1[2], studyyourselfDashboardBody.get(i).getImage());
                    valuesBody.put(Constant.studyyourselfBodyKeys1[3], studyyourselfDashboardBody.get(i).getHeadID());
                    valuesBody.put(Constant.studyyourselfBodyKeys1[4], studyyourselfDashboardBody.get(i).getOrderBy());
                    valuesBody.put(Constant.studyyourselfBodyKeys1[5], studyyourselfDashboardBody.get(i).getIsActive());
                    valuesBody.put(Constant.studyyourselfBodyKeys1[6], studyyourselfDashboardBody.get(i).getIsSubject());
                    valuesBody.put(Constant.studyyourselfBodyKeys1[7], studyyourselfDashboardBody.get(i).getInfo());
                    valuesBody.put(Constant.studyyourselfBodyKeys1[8], functionname);

                    db.insert("studyyourselfBody1", null, valuesBody);
                }
            }


        } catch (Exception e){

        }
        return "";
    }

    /**
     * Returns only heads with isActive = 1 for the given function, in ascending orderBy order,
     * each with its active bodies. Because of that filter, the isActive string built from column 4
     * is always "1". key is not used here.
     */
    public ArrayList<StudyyourselfHeads> getAllHeads(SQLiteOpenHelper dbHelper, String key, String functionname) {
        ArrayList<StudyyourselfHeads> myStudyyourselfHeadsArrayList = new ArrayList<>();
        try {
            String selectQuery = "SELECT  * FROM studyyourselfHeads1 where " + Constant.studyyourselfTableKeys1[4] + " = 1 and  function = ?" + " ORDER BY " + Constant.studyyourselfTableKeys1[3] + " ASC "+ ", null" ;

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(functionname)});

            if (cursor.moveToFirst()) {
                do {
                    // Integer columns are turned into strings with "" +, so an id of 7 becomes
                    // "7".
                    StudyyourselfHeads mystudyyourselfHeads = new StudyyourselfHeads(""+ cursor.getInt(0), cursor.getString(1),cursor.getString(2),
                            cursor.getInt(3), ""+ cursor.getInt(4));

                    // Runs one body query per head, using the head id from column 0.
                    mystudyyourselfHeads.setStudyyourselfDashboardBodies(getDashBoardBodyList(dbHelper, key, cursor.getInt(0), functionname));

                    myStudyyourselfHeadsArrayList
                            .add(mystudyyourselfHeads);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (SQLiteException e){

        }
        return myStudyyourselfHeadsArrayList;
    }

    /**
     * Filters on head id, function and isActive = 1. The function argument is copied onto every
     * returned body.
     */
    public ArrayList<StudyyourselfDashboardBody> getDashBoardBodyList(SQLiteOpenHelper dbHelper, String key, int headId, String functionname){
        ArrayList<StudyyourselfDashboardBody> arrayListStudyyourselfDashboardBody = new ArrayList<StudyyourselfDashboardBody>();
        try {
            // headId is an int and goes straight into the SQL text, while function is bound as the
            // only parameter. Rows sort by key index 4.
            String selectQuery = "SELECT  * FROM studyyourselfBody1 where " + Constant.studyyourselfBodyKeys1[3] + " = " + headId + " and " + Constant.studyyourselfBodyKeys1[5] + " = 1 and function = ?" + " ORDER BY " + Constant.studyyourselfBodyKeys1[4] + " ASC" + ", null";


            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(functionname)});

            if (cursor.moveToFirst()) {
                do {
                    arrayListStudyyourselfDashboardBody
                            .add(new StudyyourselfDashboardBody(""+ cursor.getInt(0), cursor.getString(1),cursor.getString(2),
                                    ""+ cursor.getInt(3), ""+ cursor.getInt(4), ""+ cursor.getInt(5), ""+ cursor.getInt(6),
                                    cursor.getString(7), functionname));
                } while (cursor.moveToNext());
            }

            // The database is left open here. getAllHeads calls this inside its cursor loop and
            // closes the database after that loop.
            cursor.close();

        }catch (SQLiteException e){

        }
        return arrayListStudyyourselfDashboardBody;
    }
}
