/*
 * Keeps a single user row in Constant.userTable and mirrors some user fields into
 * SharedPreferences. insertUser clears the table and inserts the new row in one transaction, and
 * when flag is 1 it also writes preferences. updateUser changes only the course id and phone of
 * the row with the user's id, then rewrites the preferences. getUser and getUserEnc both read the
 * row back: the first passes email and full name through CommonForVolley.GetData, and the second
 * returns the stored values unchanged.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.User;

public class DataHandlerUser {

    public void insertUser(User user,SQLiteOpenHelper mDatabaseHelper,SharedPreferences sharedPreferences,int flag){
        SQLiteDatabase db=null;
        try{
            db=mDatabaseHelper.getWritableDatabase();
            // The delete and the insert share this transaction. If anything throws before
            // setTransactionSuccessful, the catch ends the transaction unmarked, which rolls back
            // the delete and keeps the old row.
            db.beginTransaction();
            db.execSQL("delete from " + Constant.userTable);
            ContentValues cv=new ContentValues();
            cv.put(Constant.userTableKeys[0], user.getId());
            cv.put(Constant.userTableKeys[1], user.getEmail());
            cv.put(Constant.userTableKeys[2], user.getPhone());
            cv.put(Constant.userTableKeys[3], user.getPrepCash());
            cv.put(Constant.userTableKeys[4], user.getFullName());
            // A course id of 0 is stored as 1.
            if(user.getCourseId()!=0) {
                cv.put(Constant.userTableKeys[5], (user.getCourseId()));
            }
            else{
                cv.put(Constant.userTableKeys[5],1);
            }
            // The preferences are committed here, before insertOrThrow, so a later failure rolls
            // back the table but leaves these preference values written.
            if(flag==1) {
                String AESKey = sharedPreferences.getString("AESKey", "");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("userId", user.getId());
                // The email saved to preferences goes through GetData with the key read from the
                // AESKey preference, while the phone and the id are saved as given.
                editor.putString("userEmail", CommonForVolley.GetData(user.getEmail(), AESKey));
                editor.putString("userPhone", user.getPhone());
                editor.putInt("userPrepCash", user.getPrepCash());
                editor.commit();
            }
            // insertOrThrow raises on a constraint failure instead of returning -1, which sends
            // control to the rollback path in the catch.
            db.insertOrThrow(Constant.userTable, null, cv);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }catch(Exception e){
            // db is still null if getWritableDatabase itself threw. Otherwise an open transaction
            // is ended without success, so it rolls back.
            if(db!=null) {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
                db.close();
            }
        }
    }

    public void updateUser(User user,SQLiteOpenHelper mDatabaseHelper,SharedPreferences sharedPreferences,SharedPreferences.Editor editor){
        try{
            SQLiteDatabase db=mDatabaseHelper.getWritableDatabase();
            String query="Update " + Constant.userTable + " set " + Constant.userTableKeys[5] + " ="+user.getCourseId() +","+ Constant.userTableKeys[2] + " ="+user.getPhone()+" where " + Constant.userTableKeys[0] +" = "+user.getId();
            ContentValues cv=new ContentValues();
            cv.put(Constant.userTableKeys[5],user.getCourseId());
            cv.put(Constant.userTableKeys[2], user.getPhone());
            // The update result is not checked, so when no row has this id nothing changes in the
            // table, yet the preferences below are still written.
            db.update(Constant.userTable, cv, "id = " +user.getId(),null);
            db.close();
            editor.putInt("userId", user.getId());
            // Unlike insertUser, the email is written to preferences exactly as the user object
            // holds it.
            editor.putString("userEmail", user.getEmail());
            editor.putString("userPhone", user.getPhone());
            editor.putInt("userPrepCash", user.getPrepCash());
            editor.commit();
        }catch(Exception e){

        }
    }

    /**
     * Returns null when the table is empty or the read fails. With several rows, the loop keeps
     * the last one. Because ""+ is applied before GetData, a null column becomes the text "null".
     */
    public User getUser(SQLiteOpenHelper mDatabaseHelper,String deviceKey){
        User user=null;
        Cursor cursor=null;
        try{
            String query="select * from "+Constant.userTable;
            SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
            cursor =db.rawQuery(query,null);
            //insert data into user object
            if (cursor.moveToFirst()) {
                do {
                     user=new User();
                    user.setId(cursor.getInt(0));
                    user.setEmail(CommonForVolley.GetData(""+cursor.getString(1),deviceKey));
                    user.setPhone(""+cursor.getString(2));
                    user.setPrepCash(cursor.getInt(3));
                    user.setFullName(CommonForVolley.GetData(""+cursor.getString(4),deviceKey));
                    user.setCourseId(cursor.getInt(5));
                } while (cursor.moveToNext());
            }
        }catch (Exception e){

        }finally{
            if(cursor!=null){
                cursor.close();
            }
        }
        return user;
    }
    /**
     * Same read as getUser but without any GetData step and without the ""+ prefix, so null
     * columns stay null in the returned User.
     */
    public User getUserEnc(SQLiteOpenHelper mDatabaseHelper, String deviceKey){
        User user=null;
        Cursor cursor=null;
        try{
            String query="select * from "+Constant.userTable;
            SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
            cursor =db.rawQuery(query,null);
            //insert still-encrypted data into user object
            if (cursor.moveToFirst()) {
                do {
                    user=new User();
                    user.setId(cursor.getInt(0));
                    user.setEmail(cursor.getString(1));
                    user.setPhone(cursor.getString(2));
                    user.setPrepCash(cursor.getInt(3));
                    user.setFullName(cursor.getString(4));
                    user.setCourseId(cursor.getInt(5));
                } while (cursor.moveToNext());
            }
        }catch (Exception e){

        }finally{
            if(cursor!=null){
                cursor.close();
            }
        }
        return user;
    }
}
