/*
 * Caches subject lists per category in the subjects table and reads MCQ tab data from the mcqTabs
 * and mcqTabValues tables. insertSubjects replaces one category's rows, and getSubjectsArray
 * returns them in order. getAllTabName lists the active tabs. getAllMcqTabValues loads a subject's
 * tab entries for a function, groups them by topic name, and as a side effect can set a static
 * flag on Prepare_Second_Page_Fragment. In the MCQ reads, names and several other text values pass
 * through CommonForVolley.GetData with the caller's key.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.TabName;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DatabaseHandlerSubjects {

    /**
     * Deletes the category's subjects, then inserts the new list with categoryId in key index 9.
     * orderBy is stored as an integer so ORDER BY sorts numerically, putting 10 after 9 rather
     * than after 1. A non-numeric orderBy throws NumberFormatException, which the catch swallows,
     * leaving the category with only the rows inserted before it.
     */
    public void insertSubjects(ArrayList<AllSubjects> lisOfSubject, SQLiteOpenHelper dbHelper, String categoryId){

        try {

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String deleteQuery = "delete from " + "subjects where categoryId = ?";


            db.execSQL(deleteQuery, new Object[]{categoryId});

            for (int i = 0; i < lisOfSubject.size(); i++) {
                ContentValues valuesSubjects = new ContentValues();
                valuesSubjects.put(Constant.subjectsTableKeys[0], lisOfSubject.get(i).getSectionID());
                valuesSubjects.put(Constant.subjectsTableKeys[1], lisOfSubject.get(i).getSectionName());
                valuesSubjects.put(Constant.subjectsTableKeys[2], lisOfSubject.get(i).getImage());
                valuesSubjects.put(Constant.subjectsTableKeys[3], Integer.parseInt(lisOfSubject.get(i).getOrderBy()));
                valuesSubjects.put(Constant.subjectsTableKeys[4], lisOfSubject.get(i).getIsActive());
                valuesSubjects.put(Constant.subjectsTableKeys[5], lisOfSubject.get(i).getEnotes());
                valuesSubjects.put(Constant.subjectsTableKeys[6], lisOfSubject.get(i).getReviewQuestions());
                valuesSubjects.put(Constant.subjectsTableKeys[7], lisOfSubject.get(i).getPracticeQuestions());
                valuesSubjects.put(Constant.subjectsTableKeys[8], lisOfSubject.get(i).getIbQuestions());
                valuesSubjects.put(Constant.subjectsTableKeys[9], categoryId);

                db.insert("subjects", null, valuesSubjects);

            }

            db.close();
        }catch (Exception e){

        }


    }

    /**
     * Returns the category's subjects sorted by key index 3. Columns 0 to 8 are read as strings;
     * categoryId is not read. The "" + prefix turns a NULL column into the text "null", while
     * column 0 keeps a NULL as a null reference.
     */
    public ArrayList<AllSubjects> getSubjectsArray(SQLiteOpenHelper dbHelper, String key, String categoryId){
        ArrayList<AllSubjects> subjectsArrayList = new ArrayList<AllSubjects>();
        try {
            new CommonForVolley();

            String selectQuery = "SELECT  * FROM subjects where categoryId = ?" + " ORDER BY " + Constant.subjectsTableKeys[3] + " ASC "+ ", null" ;

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(categoryId)});

            if (cursor.moveToFirst()) {
                do {
                    subjectsArrayList
                            .add(new AllSubjects(cursor.getString(0), ""+cursor.getString(1),
                                    ""+cursor.getString(2), ""+cursor.getString(3), ""+cursor.getString(4),
                                    ""+cursor.getString(5), ""+cursor.getString(6), ""+cursor.getString(7), ""+cursor.getString(8)));
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){

        }
        return subjectsArrayList;
    }

    public AllSubjects getSubjects(SQLiteOpenHelper dbHelper, String key, String subjectId){
        try {

            String selectQuery = "SELECT  * FROM subjects where " +Constant.subjectsTableKeys[0]+ " = ?";

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{subjectId});

            if (cursor.moveToFirst()) {
                do {

                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){

        }
        return null;
    }

    /**
     * Returns the subject's tab values for function, grouped by topic name. Keys follow the order
     * in which each topic first appears in the orderSHOW ordering. Returns null when no row
     * matches or an SQLiteException happens before the first row.
     */
    public LinkedHashMap<String, ArrayList<McqTabValues>> getAllMcqTabValues(SQLiteOpenHelper dbHelper, String key, int id, String function) {
        LinkedHashMap<String, ArrayList<McqTabValues>> mainList = new LinkedHashMap<>();

        boolean status = false;
        try {

            String pdfFunction = "";

            // Video functions also pick up the matching MCQ controller rows
            if(function.contains("video") && function.contains("free")){
                // For function "freevideo" the IN list becomes (?, 'freemcqController'), so rows
                // of both the bound function and the free MCQ controller come back. A function
                // containing "video" but not "free" adds 'mcqController' instead.
                pdfFunction = "?,'freemcqController'";
            } else if(function.contains("video")){

                pdfFunction = "?,'mcqController'";
            } else {

                // Any other function matches only its own rows.
                pdfFunction = "?";
            }

            // subjectID is an int written into the text; function is the only bound value and
            // fills the single ? in every branch.
            String selectQuery = "SELECT  * FROM mcqTabValues where subjectID = " + id + " and function in (" + pdfFunction + ") " + " ORDER BY " + "orderSHOW" + " ASC " + ", null";

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{function});

            if (cursor.moveToFirst()) {
                status = true;
                do {
                    McqTabValues myMcqTabValues = new McqTabValues();
                    myMcqTabValues.setId(cursor.getString(0));
                    myMcqTabValues.setName(CommonForVolley.GetData(cursor.getString(1), key));
                    myMcqTabValues.setImage(CommonForVolley.GetData(cursor.getString(2), key));
                    myMcqTabValues.setSubjectId(cursor.getInt(3));
                    myMcqTabValues.setTopicName(cursor.getString(4));
                    // Column 5 is not read; column 4 is the topic name used as the grouping key
                    // below.
                    myMcqTabValues.setStatus(cursor.getInt(6));
                    myMcqTabValues.setStatusText(cursor.getString(7));
                    myMcqTabValues.setDuration(CommonForVolley.GetData(cursor.getString(8), key));
                    myMcqTabValues.setOrderShow(cursor.getInt(9));
                    myMcqTabValues.setIsActive(cursor.getInt(10));
                    myMcqTabValues.setFunction(cursor.getString(11));
                    myMcqTabValues.setIsOnline(cursor.getInt(12));
                    myMcqTabValues.setPrevQuesOnline(cursor.getInt(13));
                    myMcqTabValues.setPaperDate(cursor.getString(14));
                    myMcqTabValues.setSyllabus(CommonForVolley.GetData(cursor.getString(15), key));

                    // Only an exact function of "video", combined with a row from mcqController,
                    // sets the static flag, so a "freevideo" call never does. This method only
                    // ever sets the flag to 1.
                    if(function.equals("video") && myMcqTabValues.getFunction().equals("mcqController")){
                        Prepare_Second_Page_Fragment.quesBank = 1;
                    }

                    // Rows share one list per topic: topics A, B, A give {A: [row1, row3], B:
                    // [row2]} in that key order.
                    if (mainList.containsKey(cursor.getString(4))) {
                        ArrayList<McqTabValues> subMcqTabValues = mainList.get(cursor.getString(4));
                        subMcqTabValues.add(myMcqTabValues);
                    }else {
                        ArrayList<McqTabValues> subMcqTabValues = new ArrayList<>();
                        subMcqTabValues.add(myMcqTabValues);

                        mainList.put(cursor.getString(4), subMcqTabValues);
                    }

                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        } catch (SQLiteException e) {
        }
        // An empty result gives null rather than an empty map, so callers must check for null.
        if(status)
            return mainList;
        else return null;
    }

    /**
     * Lists the tabs with isActive = 1 sorted by orderShow, decoding only the name. No active tab
     * gives an empty list.
     */
    public ArrayList<TabName> getAllTabName(SQLiteOpenHelper dbHelper, String key) {
        ArrayList<TabName> arrayListTabName = new ArrayList<>();
        try {

            String selectQuery = "SELECT  * FROM mcqTabs where isActive=1 ORDER BY orderShow ASC , null";

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    TabName myTabName = new TabName();
                    myTabName.setId(cursor.getInt(0));
                    myTabName.setName(CommonForVolley.GetData(cursor.getString(1), key));
                    myTabName.setOrderShow(cursor.getInt(2));
                    myTabName.setIsActive(cursor.getInt(3));
                    myTabName.setFunctionName(cursor.getString(4));

                    arrayListTabName.add(myTabName);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        } catch (SQLiteException e) {
        }
        return arrayListTabName;
    }


}
