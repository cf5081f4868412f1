/*
 * Caches mock test and exam listings in three SQLite tables and reads them back as model objects.
 * Each insert method first deletes the rows it is about to replace, then adds one row per list
 * item through ContentValues whose column names come from arrays in Constant. For mocktest and
 * mockheadtest2 the delete matches the function key, and for mockheadtest3 it matches a section
 * id. The readers select by function or by isActive, sort on an order column and copy columns by
 * position, skipping the seventh column, since index 6 of each key array is where the inserts put
 * the key. getOnlyMcq groups mocktest rows by topic, while getSubjectsArray returns them as a flat
 * list.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.AllMockTest;
import com.obvelia.medical.obvelia.model.AllRecentExam;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DatabaseHandlerMockTest {
    /**
     * Replaces all mocktest rows for one function key and leaves rows for other keys untouched.
     * The delete runs even when the list is empty, so an empty list clears that key's rows.
     * db.insert signals a failed row by returning -1 rather than throwing, and that result is not
     * checked, so one bad row does not stop the rest.
     */
    public void insertExams(ArrayList<AllRecentExam> moreCourcesArrayList, SQLiteOpenHelper openHelper, String key){
        try {
            SQLiteDatabase db =openHelper.getWritableDatabase();
            db.execSQL("delete from mocktest where function = ?", new Object[]{key});
            for (int i=0;i<moreCourcesArrayList.size();i++){
                ContentValues values = new ContentValues();
                values.put(Constant.mocktestTableKeys[0], moreCourcesArrayList.get(i).getSectionID());
                values.put(Constant.mocktestTableKeys[1], moreCourcesArrayList.get(i).getSectionName());
                values.put(Constant.mocktestTableKeys[2], moreCourcesArrayList.get(i).getImage());
                values.put(Constant.mocktestTableKeys[3], moreCourcesArrayList.get(i).getOrderBy());
                values.put(Constant.mocktestTableKeys[4], moreCourcesArrayList.get(i).getIsActive());
                values.put(Constant.mocktestTableKeys[5], moreCourcesArrayList.get(i).getDesc());
                // Index 6 holds the function key itself, which both the delete above and the
                // readers filter on.
                values.put(Constant.mocktestTableKeys[6], key);
                values.put(Constant.mocktestTableKeys[7], moreCourcesArrayList.get(i).getTopicname());
                values.put(Constant.mocktestTableKeys[8], moreCourcesArrayList.get(i).getPaperdate());
                values.put(Constant.mocktestTableKeys[9], moreCourcesArrayList.get(i).getPackactive());
                values.put(Constant.mocktestTableKeys[10], moreCourcesArrayList.get(i).getSyllabus());
                db.insert("mocktest", null, values);

            }

            db.close();
        }catch (Exception e){

        }

    }
    /**
     * Follows the same delete-then-insert pattern on mockheadtest2, keyed by function, with
     * fourteen columns from mocktestheadTableKeys2. getSuggestedPaperInfo reads these rows back.
     */
    public void insertExamsScrollvalue(ArrayList<AllMockTest> moreCourcesArrayList, SQLiteOpenHelper openHelper, String key){
        try {
            SQLiteDatabase db =openHelper.getWritableDatabase();
            db.execSQL("delete from mockheadtest2 where function = ?", new Object[]{key});
            for (int i=0;i<moreCourcesArrayList.size();i++){
                ContentValues values = new ContentValues();
                values.put(Constant.mocktestheadTableKeys2[0], moreCourcesArrayList.get(i).getSectionID());
                values.put(Constant.mocktestheadTableKeys2[1], moreCourcesArrayList.get(i).getLabel1());
                values.put(Constant.mocktestheadTableKeys2[2], moreCourcesArrayList.get(i).getImage());
                values.put(Constant.mocktestheadTableKeys2[3], moreCourcesArrayList.get(i).getOrderBy());
                values.put(Constant.mocktestheadTableKeys2[4], moreCourcesArrayList.get(i).getIsActive());
                values.put(Constant.mocktestheadTableKeys2[5], moreCourcesArrayList.get(i).getLabel2());
                values.put(Constant.mocktestheadTableKeys2[6], key);
                values.put(Constant.mocktestheadTableKeys2[7], moreCourcesArrayList.get(i).getLabel3());
                values.put(Constant.mocktestheadTableKeys2[8],  moreCourcesArrayList.get(i).getLabel4());
                values.put(Constant.mocktestheadTableKeys2[9], moreCourcesArrayList.get(i).getPaperID());
                values.put(Constant.mocktestheadTableKeys2[10],  moreCourcesArrayList.get(i).getIsClickable());
                values.put(Constant.mocktestheadTableKeys2[11], moreCourcesArrayList.get(i).getScheduleStartDate());
                values.put(Constant.mocktestheadTableKeys2[12], moreCourcesArrayList.get(i).getScheduleEndDate());
                values.put(Constant.mocktestheadTableKeys2[13], moreCourcesArrayList.get(i).getPredate());

                db.insert("mockheadtest2", null, values);

            }

            db.close();
        }catch (Exception e){

        }

    }
    /**
     * Unlike the other inserts, the delete matches the sectionID argument rather than key, so it
     * removes only rows whose stored sectionID equals that argument. Each new row takes its
     * sectionID from its own item, so items with a different sectionID add rows that a later call
     * with this argument will not clear. The key is still written at index 6.
     */
    public void insertScheduleNotification(ArrayList<AllMockTest> moreCourcesArrayList, SQLiteOpenHelper openHelper, String key, String sectionID){
        try {
            SQLiteDatabase db =openHelper.getWritableDatabase();
            db.execSQL("delete from mockheadtest3 where sectionID = ?", new Object[]{sectionID});
            for (int i=0;i<moreCourcesArrayList.size();i++){
                ContentValues values = new ContentValues();
                values.put(Constant.mocktestheadTableKeys3[0], moreCourcesArrayList.get(i).getSectionID());
                values.put(Constant.mocktestheadTableKeys3[1], moreCourcesArrayList.get(i).getLabel1());
                values.put(Constant.mocktestheadTableKeys3[2], moreCourcesArrayList.get(i).getImage());
                values.put(Constant.mocktestheadTableKeys3[3], moreCourcesArrayList.get(i).getOrderBy());
                values.put(Constant.mocktestheadTableKeys3[4], moreCourcesArrayList.get(i).getIsActive());
                values.put(Constant.mocktestheadTableKeys3[5], moreCourcesArrayList.get(i).getLabel2());
                values.put(Constant.mocktestheadTableKeys3[6], key);
                values.put(Constant.mocktestheadTableKeys3[7], moreCourcesArrayList.get(i).getLabel3());
                values.put(Constant.mocktestheadTableKeys3[8],  moreCourcesArrayList.get(i).getLabel4());
                values.put(Constant.mocktestheadTableKeys3[9], moreCourcesArrayList.get(i).getPaperID());
                values.put(Constant.mocktestheadTableKeys3[10],  moreCourcesArrayList.get(i).getIsClickable());
                values.put(Constant.mocktestheadTableKeys3[11], moreCourcesArrayList.get(i).getScheduleStartDate());
                values.put(Constant.mocktestheadTableKeys3[12], moreCourcesArrayList.get(i).getScheduleEndDate());
                values.put(Constant.mocktestheadTableKeys3[13], moreCourcesArrayList.get(i).getPredate());
                db.insert("mockheadtest3", null, values);

            }

            db.close();
        }catch (Exception e){

        }

    }

    //get notification list from database
    public ArrayList<AllMockTest> getScheduleNotificationlist(SQLiteOpenHelper openHelper) {
        ArrayList<AllMockTest> moreInfosArrayList =new ArrayList<>();
        SQLiteDatabase db =null;
        try {
            // Returns every active row of mockheadtest3 regardless of key, sorted by orderShow
            // ascending. Columns are read by position, 0 to 5 and 7 to 13. An error partway
            // through returns the rows already added, and an empty table gives an empty list.
            String selectQuery = "SELECT  * FROM mockheadtest3 where isActive=1 "+" ORDER BY orderShow ASC"+" , null";
            db = openHelper.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, null);
            AllMockTest s;

            if (c.moveToFirst()) {
                do {

                    s = new AllMockTest();
                    s.setSectionID(c.getString(0));
                    s.setLabel1(c.getString(1));
                    s.setImage(c.getString(2));

                    s.setOrderBy(c.getString(3));
                    s.setIsActive(c.getString(4));
                    s.setLabel2(c.getString(5));
                    s.setLabel3(c.getString(7));

                    s.setLabel4(c.getString(8));
                    s.setPaperID(c.getString(9));
                    s.setIsClickable(c.getString(10));

                    s.setScheduleStartDate(c.getString(11));
                    s.setScheduleEndDate(c.getString(12));
                    s.setPredate(c.getString(13));



                    moreInfosArrayList.add(s);
                }
                while (c.moveToNext());

            }
            c.close();
            db.close();
            return moreInfosArrayList;
        }catch (Exception e){

        }
        return moreInfosArrayList;
    }


    //get suggested paper list from database
    public ArrayList<AllMockTest> getSuggestedPaperInfo(SQLiteOpenHelper openHelper,String function) {
        ArrayList<AllMockTest> moreInfosArrayList =new ArrayList<>();
        SQLiteDatabase db =null;
        try {
            // Uses the same mapping as the notification list, but reads from mockheadtest2 and
            // only for the given function, which is bound as an argument.
            String selectQuery = "SELECT  * FROM mockheadtest2 where isActive=1"+" and function = ?"
                    +" ORDER BY orderShow ASC"+" , null";
            db = openHelper.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{function});
            AllMockTest s;

            if (c.moveToFirst()) {
                do {

                    s = new AllMockTest();
                    s.setSectionID(c.getString(0));
                    s.setLabel1(c.getString(1));
                    s.setImage(c.getString(2));

                    s.setOrderBy(c.getString(3));
                    s.setIsActive(c.getString(4));
                    s.setLabel2(c.getString(5));
                    s.setLabel3(c.getString(7));

                    s.setLabel4(c.getString(8));
                    s.setPaperID(c.getString(9));
                    s.setIsClickable(c.getString(10));

                    s.setScheduleStartDate(c.getString(11));
                    s.setScheduleEndDate(c.getString(12));
                    s.setPredate(c.getString(13));



                    moreInfosArrayList.add(s);
                }
                while (c.moveToNext());

            }
            c.close();
            db.close();
            return moreInfosArrayList;
        }catch (Exception e){

        }
        return moreInfosArrayList;
    }


    /**
     * Groups one function's rows by topic name, taken from column 7, in a LinkedHashMap. Topics
     * keep the order of their first row, and each list keeps the sort on mocktestTableKeys[3]. For
     * rows with topics A, B, A, the result is A holding rows one and three, then B holding row
     * two. Returns null rather than an empty map when no row was found or the query failed before
     * the first row.
     */
    public LinkedHashMap<String, ArrayList<AllRecentExam>> getOnlyMcq(SQLiteOpenHelper openHelper, String cat, String function) {
        boolean isdataavailable =false;

        LinkedHashMap<String, ArrayList<AllRecentExam>> moreInfosArrayList =new LinkedHashMap<String, ArrayList<AllRecentExam>>();
        SQLiteDatabase db =null;

        try {
            String selectQuery = "SELECT  * FROM mocktest where function = ? ORDER BY "+ Constant.mocktestTableKeys[3]+" ASC"+" , null";
                  db = openHelper.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{function});
            AllRecentExam s;
            // An IllegalStateException during the loop stops reading but keeps the rows grouped so
            // far, and because isdataavailable is already true they are returned. The finally
            // block closes the cursor and the database either way. Exceptions other than this one
            // and SQLiteException reach the caller.
            try {
                    if (c.moveToFirst()) {
                        isdataavailable=true;
                        do {
                            s = new AllRecentExam();
                            s.setSectionID(c.getString(0));
                            s.setSectionName(c.getString(1));
                            s.setImage(c.getString(2));

                            s.setOrderBy(c.getString(3));
                            s.setIsActive(c.getString(4));
                            s.setDesc(c.getString(5));
                            s.setTopicname(c.getString(7));
                            s.setPaperdate(c.getString(8));
                            s.setPackactive(c.getString(9));
                            s.setSyllabus(c.getString(10));

                            // group exams by topic name
                            if (moreInfosArrayList.containsKey(c.getString(7))) {
                                moreInfosArrayList.get(c.getString(7)).add(s);
                            } else {
                                ArrayList<AllRecentExam> moreInfosArrayList1 = new ArrayList<AllRecentExam>();
                                moreInfosArrayList1.add(s);
                                moreInfosArrayList.put(c.getString(7), moreInfosArrayList1);
                            }

                        }
                        while (c.moveToNext());

                    }
            } catch (IllegalStateException e1) {

        } finally {
                c.close();
                db.close();
            }


        }catch (SQLiteException e){

        }

        if(isdataavailable)
            return moreInfosArrayList;
        else
            return null;
    }


    /**
     * Runs the same query as getOnlyMcq but returns the rows as one flat list in sort order, and
     * gives an empty list rather than null when nothing matches. Every column except the first is
     * prefixed with "", so a null value arrives as the text "null".
     */
    public ArrayList<AllRecentExam> getSubjectsArray(SQLiteOpenHelper openHelper, String key1, String function) {
        ArrayList<AllRecentExam> subjects = new ArrayList<AllRecentExam>();
        try {
            new CommonForVolley();
            String query = "";
            query = "SELECT  * FROM mocktest where function = ? ORDER BY "+ Constant.mocktestTableKeys[3]+" ASC"+" , null";

            SQLiteDatabase db = openHelper.getReadableDatabase();


            Cursor c = db.rawQuery(query, new String[]{function});
            if (c.moveToFirst()) {

                do {

                    subjects.add(new AllRecentExam(c.getString(0),"" + c.getString(1), ""+c.getString(2), ""+c.getString(3), ""+c.getString(4), ""+c.getString(5),
                            "" + c.getString(7), "" + c.getString(8), "" + c.getString(9), ""+c.getString(10)));
                } while (c.moveToNext());

            }


            c.close();
            db.close();
            return subjects;
        } catch (Exception e) {

        }


        return  subjects;
    }


}
