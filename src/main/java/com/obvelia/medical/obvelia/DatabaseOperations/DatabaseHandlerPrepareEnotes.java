/*
 * Caches a two-level study tree locally: heads in prepareenotesHeads and their entries in
 * prepareBody, linked by the fourth body key column, which holds a head id. insertStudyHeads
 * clears the head rows for one function value and all body rows, then writes each head and,
 * through insertStudyBody, its bodies. getAllHeads reads the active heads for a function value and
 * calls getDashBoardBodyList once per head to attach its active bodies, so a read costs one query
 * per head. Database errors are caught and show up only as missing rows or shorter lists.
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

import java.util.ArrayList;

public class DatabaseHandlerPrepareEnotes {
    public DatabaseHandlerPrepareEnotes() {
    }

    //Heads
    public void insertStudyHeads(ArrayList<StudyyourselfHeads> studyyourselfHeadses, SQLiteOpenHelper mDbHelper, String functions){
        // The body delete has no filter, so the whole prepareBody table is rebuilt from the heads
        // passed in this call. Only SQLiteException is caught; other runtime exceptions reach the
        // caller.
        try{
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
                db.execSQL("delete from prepareenotesHeads where function = ?", new Object[]{String.valueOf(functions)});
                db.execSQL("delete from prepareBody");

             db.close();

            // A new handle is taken because the first one was just closed. insertStudyBody, called
            // inside the loop, gets its handle from the same helper and leaves it open, so this
            // handle is still usable for each head insert.
            db = mDbHelper.getWritableDatabase();

            // A null head list is allowed and simply leaves both tables cleared.
            if(studyyourselfHeadses!=null) {
                for (int i = 0; i < studyyourselfHeadses.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put(Constant.prepareenotesTableKeys[0], studyyourselfHeadses.get(i).getId());
                    values.put(Constant.prepareenotesTableKeys[1], studyyourselfHeadses.get(i).getName());
                    values.put(Constant.prepareenotesTableKeys[2], studyyourselfHeadses.get(i).getImage());
                    values.put(Constant.prepareenotesTableKeys[3],studyyourselfHeadses.get(i).getOrderBy());
                    values.put(Constant.prepareenotesTableKeys[4], studyyourselfHeadses.get(i).getIsActive());
                    // The sixth head column is always set to the literal "enotes", whatever
                    // function value was passed, and the bodies are written under that same
                    // literal.
                    values.put(Constant.prepareenotesTableKeys[5], "enotes");

                    // Each head's bodies are inserted before the head row itself. insertStudyBody
                    // returns "" on every path, so its result carries no status.
                    insertStudyBody(studyyourselfHeadses.get(i).getStudyyourselfDashboardBodies(), mDbHelper, "enotes");
                    db.insert("prepareenotesHeads", null, values);
                }
            }
            db.close();
        }catch (SQLiteException e){

        }
    }
    //DashBodies
public  String insertStudyBody(ArrayList<StudyyourselfDashboardBody> studyyourselfDashboard, SQLiteOpenHelper mDbHelper, String functions){
    // Only appends rows and never deletes, so prepareBody must be cleared first or duplicates
    // result; insertStudyHeads does this before its loop. A null list inserts nothing, and the
    // handle is left open.
    try{
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
            if(studyyourselfDashboard!=null){
                for(int i =0; i < studyyourselfDashboard.size(); i++){
                    ContentValues values = new ContentValues();
                    values.put(Constant.prepareenotesKeys[0], studyyourselfDashboard.get(i).getId());
                    values.put(Constant.prepareenotesKeys[1], studyyourselfDashboard.get(i).getName());
                    values.put(Constant.prepareenotesKeys[2], studyyourselfDashboard.get(i).getImage());
                    values.put(Constant.prepareenotesKeys[3], studyyourselfDashboard.get(i).getHeadID());
                    values.put(Constant.prepareenotesKeys[4], studyyourselfDashboard.get(i).getOrderBy());
                    values.put(Constant.prepareenotesKeys[5],studyyourselfDashboard.get(i).getIsActive());

                    db.insert("prepareBody", null, values);
                }
            }
    }catch (Exception e){

    }
    return "";
}
    //get
    public ArrayList<StudyyourselfHeads> getAllHeads(SQLiteOpenHelper mDbHelper, String columnName, String functions) {

        ArrayList<StudyyourselfHeads> studyyourselfHeadsesArrayList = new ArrayList<>();
        try {

            // Only heads whose fifth key column equals 1 are returned, sorted ascending by the
            // fourth key column. The function value is bound as a parameter.
            String selectQuery = "SELECT  * FROM prepareenotesHeads where " + Constant.prepareenotesTableKeys[4] + " = 1 and  function = ? ORDER BY "
                    + Constant.prepareenotesTableKeys[3] + " ASC , null";

            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(functions)});
            try {
            if (c.moveToFirst()) {
                do {
                    // The id and active flag are read as ints and turned into strings, so a
                    // numeric id 12 becomes "12". The head's id then selects its bodies with one
                    // extra query per row.
                    StudyyourselfHeads studyyourselfHeads = new StudyyourselfHeads(c.getInt(0)+"", c.getString(1), c.getString(2),
                            c.getInt(3), c.getInt(4)+"");
                    studyyourselfHeads.setStudyyourselfDashboardBodies(getDashBoardBodyList(mDbHelper,columnName, c.getInt(0), functions));
                    studyyourselfHeadsesArrayList.add(studyyourselfHeads);
                } while (c.moveToNext());
            }
            } finally {
                // The inner finally closes the cursor even if building a head or its bodies
                // throws. After an SQLiteException, the outer catch returns the heads gathered so
                // far.
                c.close();
            }
            db.close();
        }catch (SQLiteException e){//catch any sql exception
        }

        return studyyourselfHeadsesArrayList;
    }
    //BODY
    public ArrayList<StudyyourselfDashboardBody> getDashBoardBodyList(SQLiteOpenHelper mDbHelper, String columnName, int HeadId, String functions){
        ArrayList<StudyyourselfDashboardBody> studyyourselfDashboardBodyArrayList = new ArrayList<StudyyourselfDashboardBody>();

        try{
            // HeadId is an int concatenated into the SQL. For head 7 the filter reads "<key3> = 7
            // and <key5> = 1", which keeps only that head's active bodies, ordered by the fifth
            // key column.
            String selectQuery = "SELECT  * FROM prepareBody where " +Constant.prepareenotesKeys[3]+" = "+HeadId+ " and "+Constant.prepareenotesKeys[5]+" = 1 ORDER BY "
                    + Constant.prepareenotesKeys[4] + " ASC, null";

            // The handle is not closed here; getAllHeads closes its own handle once all heads and
            // their bodies have been read.
            SQLiteDatabase db=mDbHelper.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, null);
            try {
            if (c.moveToFirst()) {
                do {
                    // Every column except name and image is read as an int and converted to a
                    // string, so the object holds values such as "7" for the head id.
                    studyyourselfDashboardBodyArrayList.add(new StudyyourselfDashboardBody(c.getInt(0)+"", c.getString(1),
                            c.getString(2), c.getInt(3)+"", c.getInt(4)+"", c.getInt(5)+""));
                } while (c.moveToNext());
            }
            } finally {
                c.close();
            }
        }catch (SQLiteException e){//catch any sql exception
        }
        return studyyourselfDashboardBodyArrayList;
    }
    
    
    
}
