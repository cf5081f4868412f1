/*
 * Stores a three-level hierarchy of faculties, their cities and each city's dates in the
 * srpFaculty, srpCity and srpDates tables of the SQLiteOpenHelper passed in, and reads it back as
 * nested model objects. insertFaculty must run first because it empties all three tables. City
 * rows then take the faculty id, and date rows the city id, that the caller supplies. Reads go the
 * other way: each faculty loads its cities and each city loads its dates. The text columns that
 * are read pass through CommonForVolley.GetData with the caller's key, and every method swallows
 * exceptions.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.srpCity;
import com.obvelia.medical.obvelia.model.srpDates;
import com.obvelia.medical.obvelia.model.srpFaculty;

import java.util.ArrayList;

public class DatabaseHandlerSrp {
    /**
     * Replaces the whole data set. It also clears srpCity and srpDates, so any cities or dates
     * inserted before this call are lost; insert faculties first and their children afterwards.
     * Values go in by position in Constant.srpFacultyTableNameKeys. An exception part-way leaves
     * the tables emptied, holding only the rows inserted so far.
     */
    public void insertFaculty(ArrayList<srpFaculty> srpFaculties, SQLiteOpenHelper dbHelper) {

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL("delete from srpCity");
            db.execSQL("delete from srpFaculty");
            db.execSQL("delete from srpDates");

            for (int i = 0; i < srpFaculties.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(Constant.srpFacultyTableNameKeys[0], srpFaculties.get(i).getId());
                values.put(Constant.srpFacultyTableNameKeys[1], srpFaculties.get(i).getName());
                values.put(Constant.srpFacultyTableNameKeys[2], srpFaculties.get(i).getSubject());
                values.put(Constant.srpFacultyTableNameKeys[3], srpFaculties.get(i).getImage());
                values.put(Constant.srpFacultyTableNameKeys[4], srpFaculties.get(i).getOrderShow());
                values.put(Constant.srpFacultyTableNameKeys[5], srpFaculties.get(i).getClassInfo());

                // SQLiteDatabase.insert returns -1 instead of throwing when a row violates a table
                // constraint, so such a row is skipped and the loop goes on.
                db.insert("srpFaculty", null, values);
            }
            db.close();
        }catch (Exception e){

        }
    }

    /**
     * Appends the cities of one faculty without deleting anything first. facultyId is written into
     * key index 3 of every row, which is the link getCityArray filters on. Calling this twice for
     * the same faculty stores the cities twice unless a table constraint rejects them.
     */
    public void insertSrpCityValues(ArrayList<srpCity> srpCities, SQLiteOpenHelper dbHelper,int facultyId) {

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            for (int i = 0; i < srpCities.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(Constant.srpCityTableNameKeys[0], srpCities.get(i).getId());
                values.put(Constant.srpCityTableNameKeys[1], srpCities.get(i).getName());
                values.put(Constant.srpCityTableNameKeys[2], srpCities.get(i).getOrderShow());
                values.put(Constant.srpCityTableNameKeys[3], facultyId);
                values.put(Constant.srpCityTableNameKeys[4], srpCities.get(i).getCityimage());
                db.insert("srpCity", null, values);
            }
            db.close();
        }catch (Exception e){

        }

    }

    /**
     * Appends the dates of one city and stamps cityId into key index 4, the column getSrpDates
     * filters on. Nothing is deleted here, so old dates are cleared only by insertFaculty.
     */
    public void insertDatesValues(ArrayList<srpDates> srpDates, SQLiteOpenHelper dbHelper,int cityId) {

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            for (int i = 0; i < srpDates.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(Constant.srpDatesTableNameKeys[0], srpDates.get(i).getId());
                values.put(Constant.srpDatesTableNameKeys[1], srpDates.get(i).getName());
                values.put(Constant.srpDatesTableNameKeys[2], srpDates.get(i).getAmount());
                values.put(Constant.srpDatesTableNameKeys[3], srpDates.get(i).getOrderShow());
                values.put(Constant.srpDatesTableNameKeys[4], cityId);
                values.put(Constant.srpDatesTableNameKeys[5], srpDates.get(i).getBooked());
                db.insert("srpDates", null, values);
            }
            db.close();
        }catch (Exception e){

        }

    }


    /**
     * Looks up one faculty by id and attaches its cities and their dates. If several rows match,
     * each pass of the loop overwrites the result, so the last row wins. No match, or any
     * exception, returns null.
     */
    public srpFaculty getFaculty(String id, SQLiteOpenHelper dbHelper, String key){
        srpFaculty mysrpFaculty = null;

        try {
            String selectQuery = "SELECT  * FROM srpFaculty where " + Constant.srpFacultyTableNameKeys[0] + " = ?";

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{id});

            if (cursor.moveToFirst()) {
                do {
                    mysrpFaculty = new srpFaculty();
                    mysrpFaculty.setId(cursor.getInt(0));
                    mysrpFaculty.setName(CommonForVolley.GetData(cursor.getString(1),key));
                    mysrpFaculty.setSubject(CommonForVolley.GetData(cursor.getString(2),key));
                    mysrpFaculty.setImage(CommonForVolley.GetData(cursor.getString(3),key));
                    mysrpFaculty.setOrderShow(cursor.getInt(4));
                    mysrpFaculty.setClassInfo(CommonForVolley.GetData(cursor.getString(5),key));

                    // cursor.getInt(0) is the faculty id; it loads that faculty's cities and,
                    // through getCityArray, each city's dates.
                    mysrpFaculty.setSrpCities(getCityArray(cursor.getInt(0),dbHelper,key));

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ignored) {
        }
        return mysrpFaculty;
    }


    /**
     * Returns all faculties sorted by the order column at key index 4, each with its nested cities
     * and dates. An exception part-way returns the faculties collected so far. An empty table
     * gives an empty list, never null.
     */
    public ArrayList<srpFaculty> getFacultyArray(SQLiteOpenHelper dbHelper, String key){
        ArrayList<srpFaculty> myFacultyArrayList = new ArrayList<>();

        try {
            String selectQuery = "SELECT  * FROM srpFaculty ORDER BY " + Constant.srpFacultyTableNameKeys[4] + " ASC"+", null";

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    srpFaculty mysrpFaculty;
                    mysrpFaculty = new srpFaculty();
                    mysrpFaculty.setId(cursor.getInt(0));
                    mysrpFaculty.setName(CommonForVolley.GetData(cursor.getString(1),key));
                    mysrpFaculty.setSubject(CommonForVolley.GetData(cursor.getString(2),key));
                    mysrpFaculty.setImage(CommonForVolley.GetData(cursor.getString(3),key));
                    mysrpFaculty.setOrderShow(cursor.getInt(4));
                    mysrpFaculty.setClassInfo(CommonForVolley.GetData(cursor.getString(5),key));

                    mysrpFaculty.setSrpCities(getCityArray(cursor.getInt(0),dbHelper,key));

                    myFacultyArrayList.add(mysrpFaculty);
                } while (cursor.moveToNext());
            }

            cursor.close();
            // The database is closed only here, after the nested city and date queries run inside
            // the loop have closed their own cursors.
            db.close();
        } catch (Exception ignored) {
        }
        return myFacultyArrayList;
    }

    /**
     * Loads the cities whose facultyId equals id, ordered by key index 2, and fills each one with
     * its dates. Columns are read by position: index 3, the faculty link, is skipped and the image
     * is taken from index 4.
     */
    public ArrayList<srpCity> getCityArray(int id, SQLiteOpenHelper dbHelper, String key){
        ArrayList<srpCity> mysrpCityArrayList = new ArrayList<>();

        try {
            String selectQuery = "SELECT  * FROM srpCity where facultyId="+id +" ORDER BY " + Constant.srpCityTableNameKeys[2] + " ASC"+", null";

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    srpCity mysrpCity;
                    mysrpCity = new srpCity();

                    mysrpCity.setId(cursor.getInt(0));
                    mysrpCity.setName(CommonForVolley.GetData(cursor.getString(1),key));
                    mysrpCity.setOrderShow(cursor.getInt(2));

                    // This runs one extra query per city, so a faculty with three cities runs
                    // three getSrpDates queries.
                    mysrpCity.setSrpDatesList(getSrpDates(cursor.getInt(0),dbHelper,key));
                    mysrpCity.setCityimage(CommonForVolley.GetData(cursor.getString(4),key));

                    mysrpCityArrayList.add(mysrpCity);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception ignored) {
        }
        return mysrpCityArrayList;
    }


    /**
     * Loads the dates whose cityId equals id, ordered by key index 3. Index 4 holds the city link
     * and is not read. booked comes from index 5 as an integer, while name and amount pass through
     * GetData.
     */
    public ArrayList<srpDates> getSrpDates(int id, SQLiteOpenHelper dbHelper, String key){
        ArrayList<srpDates> mysrpDatesArrayList = new ArrayList<>();

        try {
            String selectQuery = "SELECT  * FROM srpDates where cityId="+id +" ORDER BY " + Constant.srpDatesTableNameKeys[3] + " ASC, null";

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    srpDates mysrpDates;
                    mysrpDates = new srpDates();
                    mysrpDates.setId(cursor.getInt(0));
                    mysrpDates.setName(CommonForVolley.GetData(cursor.getString(1),key));
                    mysrpDates.setAmount(CommonForVolley.GetData(cursor.getString(2),key));
                    mysrpDates.setOrderShow(cursor.getInt(3));
                    mysrpDates.setBooked(cursor.getInt(5));


                    mysrpDatesArrayList.add(mysrpDates);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception ignored) {
        }
        return mysrpDatesArrayList;
    }


}
