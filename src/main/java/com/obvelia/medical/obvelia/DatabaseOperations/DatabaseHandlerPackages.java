/*
 * Mirrors the package catalogue in the local packages table. insertPackage wipes the whole table
 * and writes twelve key columns per package; getPackageArray and getPackage read rows back as
 * Packages objects. On reading, columns 1-4, 8, 9 and 11 are passed through
 * CommonForVolley.GetData with the caller's language code, while columns 0, 5, 6, 7 and 10 are
 * returned as stored. Every method catches all exceptions, so a failure shows up only as an empty
 * or partial list, or a null package.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.Packages;

import java.util.ArrayList;

public class DatabaseHandlerPackages {


    /**
     * The delete has no WHERE clause, so each call replaces the whole catalogue, and an empty list
     * leaves the table empty. Keys 0 to 11 are written in order, one per getter. An exception
     * after the delete, for example from a null list, is caught and leaves only the rows inserted
     * so far.
     */
    public void insertPackage(ArrayList<Packages> packageArrayList, SQLiteOpenHelper mDbHelper) {

        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            db.execSQL("delete from packages");

            for (int i = 0; i < packageArrayList.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(Constant.packagesTableKeys[0], packageArrayList.get(i).getId());
                values.put(Constant.packagesTableKeys[1], packageArrayList.get(i).getName());
                values.put(Constant.packagesTableKeys[2], packageArrayList.get(i).getDiscription());
                values.put(Constant.packagesTableKeys[3], packageArrayList.get(i).getAmount());
                values.put(Constant.packagesTableKeys[4], packageArrayList.get(i).getDetails());
                values.put(Constant.packagesTableKeys[5], packageArrayList.get(i).getValidity());
                values.put(Constant.packagesTableKeys[6], packageArrayList.get(i).getOrderShow());
                values.put(Constant.packagesTableKeys[7], packageArrayList.get(i).getIsPurchased());
                values.put(Constant.packagesTableKeys[8], packageArrayList.get(i).getDiscount());
                values.put(Constant.packagesTableKeys[9], packageArrayList.get(i).getDiscountCode());
                values.put(Constant.packagesTableKeys[10], packageArrayList.get(i).getCourseId());
                values.put(Constant.packagesTableKeys[11], packageArrayList.get(i).getImageIcon());
                db.insert("packages", null, values);
            }
            db.close();
        } catch (Exception e) {

        }
    }

    public ArrayList<Packages> getPackageArray(SQLiteOpenHelper mDbHelper, String lan) {
        ArrayList<Packages> packageArrayList = new ArrayList<Packages>();
        try {
            CommonForVolley commonForVolley = new CommonForVolley();
            // Rows come back sorted ascending by the seventh key column (index 6). The trailing
            // null is a constant sort term and adds no ordering between ties.
            String selectQuery = "SELECT  * FROM packages ORDER BY "
                    + Constant.packagesTableKeys[6] + " ASC, null";

            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {
                    // For each translated column, "" is appended before GetData, so a NULL value
                    // reaches it as the text "null". Untranslated columns keep a NULL as a Java
                    // null.
                    packageArrayList.add(new Packages(c.getString(0),
                            commonForVolley.GetData(c.getString(1) + "", lan),
                            commonForVolley.GetData(c.getString(2) + "", lan),
                            commonForVolley.GetData(c.getString(3) + "", lan),
                            commonForVolley.GetData(c.getString(4) + "", lan),
                            c.getString(5),
                            c.getString(6),
                            c.getString(7),
                            commonForVolley.GetData(c.getString(8) + "", lan),
                            commonForVolley.GetData(c.getString(9) + "", lan),
                            c.getString(10),
                            commonForVolley.GetData(c.getString(11) + "", lan)));
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } catch (Exception e) {

        }
        // If an exception interrupts the loop, the rows built before it are still returned.
        return packageArrayList;
    }

    /**
     * Looks up one package by the first key column, bound as a parameter. The do-while overwrites
     * the result for each matching row, so with duplicate ids the last row the cursor returns
     * wins. With no match, or on any exception, null is returned, so callers must check for it.
     */
    public Packages getPackage(SQLiteOpenHelper mDbHelper, String lan, String packageId) {
        Packages packages = null;
        try {
            String selectQuery = "SELECT  * FROM packages where " + Constant.packagesTableKeys[0] + " = ?";
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(packageId)});

            if (c.moveToFirst()) {
                do {
                    // GetData is called on the class here and on an instance in getPackageArray.
                    // Both resolve to the same static method, and the column mapping matches
                    // getPackageArray exactly.
                    packages = new Packages(c.getString(0),
                            CommonForVolley.GetData(c.getString(1) + "", lan),
                            CommonForVolley.GetData(c.getString(2) + "", lan),
                            CommonForVolley.GetData(c.getString(3) + "", lan),
                            CommonForVolley.GetData(c.getString(4) + "", lan),
                            c.getString(5),
                            c.getString(6),
                            c.getString(7),
                            CommonForVolley.GetData(c.getString(8) + "", lan),
                            CommonForVolley.GetData(c.getString(9) + "", lan),
                            c.getString(10),
                            CommonForVolley.GetData(c.getString(11) + "", lan));
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } catch (Exception e) {
        }
        return packages;
    }
}
