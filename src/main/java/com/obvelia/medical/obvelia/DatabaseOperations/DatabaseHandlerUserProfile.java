/*
 * Keeps a single user's profile in local SQLite tables and reads it back. insertUserProfile clears
 * userProfile and userProfileStudy, stores the speciality performance rows through
 * insertUserProfileSpecialityValues, then inserts the profile row. getUserProfile rebuilds a
 * UserProfile from that row and attaches the list from getSpecialityPerformance. Every method
 * takes its SQLiteOpenHelper from the caller and swallows any exception, so a failure shows up
 * only as missing rows, a null profile or an empty list.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.model.SpecialityPerformance;
import com.obvelia.medical.obvelia.model.UserProfile;

import java.util.ArrayList;

public class DatabaseHandlerUserProfile {
    public void insertUserProfile(UserProfile profile, SQLiteOpenHelper dbHelper) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Both tables are emptied first so that only this profile and its study rows remain.
            // The study rows are written through a second handle from the same helper before the
            // profile row is inserted.
            db.execSQL("delete from userProfile");
            db.execSQL("delete from userProfileStudy");
            ContentValues values = new ContentValues();
            values.put("id", profile.getId());
            values.put("name", profile.getName());
            values.put("email", profile.getEmail());
            values.put("image", profile.getImage());
            values.put("prepCash", profile.getPrepCash());
            values.put("modulesComplete", profile.getModulesComplete());
            values.put("overallProgress", profile.getOverallProgress());
            values.put("premiumUser", Integer.valueOf(profile.getPremiumUser()));
            insertUserProfileSpecialityValues(profile.getStudyPerformace(), dbHelper);
            db.insert("userProfile", null, values);
            db.close();
        } catch (Exception e) {
        }
    }


    /**
     * Appends one userProfileStudy row per entry and deletes nothing, so a call on its own adds to
     * the rows already there. The single ContentValues is reused, with each put overwriting the
     * previous entry's four columns. An empty list inserts nothing, and a null list throws inside
     * the try, where the exception is ignored.
     */
    public void insertUserProfileSpecialityValues(ArrayList<SpecialityPerformance> specialtyPerformanceList, SQLiteOpenHelper dbHelper) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            for (int i = 0; i < specialtyPerformanceList.size(); i++) {
                values.put("icon", specialtyPerformanceList.get(i).getIcon());
                values.put("label", specialtyPerformanceList.get(i).getLabel());
                values.put("value", specialtyPerformanceList.get(i).getValue());
                values.put("orderShow", specialtyPerformanceList.get(i).getOrderShow());

                db.insert("userProfileStudy", null, values);
            }

        } catch (Exception e) {
        }
    }


    /**
     * Columns are read by position, so these indexes must match the column order of userProfile.
     * With several rows the loop overwrites profile and the last row wins. With no rows, or on any
     * error, null is returned.
     */
    public UserProfile getUserProfile(SQLiteOpenHelper dbHelper, String id) {
        UserProfile profile = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String selectQuery = "SELECT  * FROM userProfile";

            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    profile = new UserProfile();
                    profile.setId(cursor.getString(0));
                    profile.setName(cursor.getString(1));
                    profile.setEmail(cursor.getString(2));
                    profile.setImage(cursor.getString(3));
                    profile.setPrepCash(cursor.getString(4));
                    profile.setModulesComplete(cursor.getString(5));
                    profile.setOverallProgress(cursor.getString(6));
                    profile.setPremiumUser(cursor.getInt(13));
                    profile.setStudyPerformace(getSpecialityPerformance(dbHelper, id));
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e) {
        }
        return profile;
    }

    /**
     * Sorts by orderShow ascending and copies only icon, label and value from the first three
     * columns. Returns an empty list rather than null when there are no rows or the query fails.
     */
    public ArrayList<SpecialityPerformance> getSpecialityPerformance(SQLiteOpenHelper dbHelper, String userId) {
        ArrayList<SpecialityPerformance> spl = new ArrayList<>();
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String selectQuery = "SELECT  * FROM userProfileStudy order by orderShow ASC,null";

            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    SpecialityPerformance sp = new SpecialityPerformance();
                    sp.setIcon(cursor.getString(0));
                    sp.setLabel(cursor.getString(1));
                    sp.setValue(cursor.getString(2));

                    spl.add(sp);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return spl;
    }

    public void updateUserImage(String image, SQLiteOpenHelper dbHelper) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // `is not ?` skips rows that already hold this image and, unlike `=`, also matches
            // rows whose image is NULL. String.valueOf turns a null image into the text "null".
            db.execSQL("update userProfile set image =? where image is not ?", new Object[]{String.valueOf(image), String.valueOf(image)});
            db.close();
        } catch (Exception e) {

        }
    }

}
