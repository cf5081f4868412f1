/*
 * Stores bookmarked questions in the bookMarkQuestions SQLite table in pages and reads them back
 * as BookMarkQuestions objects. insertBookMarkedQuestions tags each row with a page marker such as
 * "3@@". The two list readers filter by that marker and/or by section ids, binding the ids through
 * placeholders, and map columns 0–8 back into objects, passing the text and html columns through
 * CommonForVolley.GetData with the device key. setBookMarked changes or removes single rows. Each
 * public method opens its own database from the helper and swallows exceptions, so readers return
 * whatever they had collected, often an empty list or map.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;

import java.util.ArrayList;
import java.util.HashMap;

public class DataHandlerBookMarked {


    //=====================================================Function for inserting bookmarked questions to database=============
    public void insertBookMarkedQuestions(ArrayList<BookMarkQuestions> bookMarksList,SQLiteOpenHelper dbHelper,int pageNo,int pagination) {
        //open database
        try{
            SQLiteDatabase db = null;
            db = dbHelper.getWritableDatabase();
            // first page replaces all stored bookmarks
            if (pageNo == 0 && bookMarksList != null && bookMarksList.size() > 0) {
                // The wipe happens only when page 0 arrives with at least one row, so an empty or
                // null first page leaves previously stored bookmarks untouched.
                db.execSQL("delete from bookMarkQuestions");
            }
            if (bookMarksList != null && bookMarksList.size() > 0) {
                for (int i = 0; i < bookMarksList.size(); i++) {
                    String q = "INSERT OR REPLACE INTO bookMarkQuestions(sectionID" +
                            ",sectionName,paperID,paperName,quesID,quesText,html,isBookMarked,orderShow,isActive,pagination) values (?,?,?,?,?,?,?,?,?,?,?)";
                    // Values bind in the same order as the column list. The stored page marker
                    // comes from the pagination argument, not pageNo; for example, pagination 3 is
                    // stored as "3@@", the exact text getBookMarkQuestions compares against for
                    // pageNo 3. String.valueOf turns a null name or text into the string "null".
                    db.execSQL(q, new Object[]{
                            bookMarksList.get(i).getSectionID(),
                            String.valueOf(bookMarksList.get(i).getSectionName()),
                            String.valueOf(bookMarksList.get(i).getPaperID()),
                            String.valueOf(bookMarksList.get(i).getPaperName()),
                            bookMarksList.get(i).getQuesID(),
                            String.valueOf(bookMarksList.get(i).getQuesText()),
                            String.valueOf(bookMarksList.get(i).getHtml()),
                            bookMarksList.get(i).getIsBookMarked(),
                            bookMarksList.get(i).getOrderShow(),
                            bookMarksList.get(i).getIsActive(),
                            pagination + "@@"});
                }
            }
            // Reached only when every insert succeeded; after an exception the catch block does
            // nothing further.
            db.close();
        }catch (Exception e){

        }
    }

    /**
     * pageNo 0 returns rows from all pages and any other value returns only rows tagged with that
     * page. A null or empty sectionIds means no section filter. Rows come back with the highest
     * orderShow first.
     */
    public ArrayList<BookMarkQuestions> getBookMarkQuestions(SQLiteOpenHelper dbHelper,String deviceKey,int pageNo,ArrayList<String> sectionIds){
        ArrayList<BookMarkQuestions> bookMarksList=new ArrayList<BookMarkQuestions>();
        try{
        CommonForVolley common=new CommonForVolley();
            String query = "";
            String[] args = null;
            SQLiteDatabase db = null;
            db = dbHelper.getReadableDatabase();
            //build the query for the page and the selected sections
            if (sectionIds != null && sectionIds.size() > 0) {
                // args stays null when no sections are given, which matches the query variants
                // below that contain no ? placeholders.
                args = sectionIds.toArray(new String[0]);
            }
            if (pageNo != 0) {
                if (sectionIds != null && sectionIds.size() > 0) {
                    // Example: pageNo 2 with sections ["4","7"] gives "... where pagination='2@@'
                    // and sectionID in (?,?) ORDER BY orderShow DESC , null", with 4 and 7 bound
                    // to the two placeholders.
                    query = "SELECT  * FROM bookMarkQuestions where pagination='" + (pageNo) + "@@' and sectionID in (" + placeholders(sectionIds.size()) + ") ORDER BY orderShow DESC , null";
                } else {
                    query = "SELECT  * FROM bookMarkQuestions where pagination='" + (pageNo) + "@@' ORDER BY orderShow DESC , null";
                }
            } else {
                if (sectionIds != null && sectionIds.size() > 0) {
                    query = "SELECT  * FROM bookMarkQuestions where sectionID in (" + placeholders(sectionIds.size()) + ") ORDER BY orderShow DESC , null";
                } else {
                    query = "SELECT  * FROM bookMarkQuestions ORDER BY orderShow DESC , null";
                }
            }


            if(query!="") {
                // Columns are read by position, so the table's column order must match the order
                // used in the insert: sectionID, sectionName, paperID, paperName, quesID,
                // quesText, html, isBookMarked, orderShow.
                Cursor cursor = db.rawQuery(query, args);
                //insert data into bookmark question objects
                if (cursor.moveToFirst()) {
                    do {
                        BookMarkQuestions bookMarkQuestions = new BookMarkQuestions();
                        bookMarkQuestions.setSectionID(cursor.getInt(0));
                        bookMarkQuestions.setSectionName(cursor.getString(1));
                        bookMarkQuestions.setPaperID(cursor.getString(2));
                        bookMarkQuestions.setPaperName(cursor.getString(3));
                        bookMarkQuestions.setQuesID(cursor.getInt(4));
                        // Only the question text and html pass through GetData. The isActive and
                        // pagination columns are not read back into the object.
                        bookMarkQuestions.setQuesText(common.GetData(cursor.getString(5), deviceKey));
                        bookMarkQuestions.setHtml(common.GetData(cursor.getString(6), deviceKey));
                        bookMarkQuestions.setIsBookMarked(cursor.getInt(7));
                        bookMarkQuestions.setOrderShow(cursor.getInt(8));
                        bookMarksList.add(bookMarkQuestions);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            db.close();
        }catch (Exception e){
        }
        return bookMarksList;
    }

    /**
     * Keyed by sectionID. If one section id appears with two different names among active rows,
     * the name the cursor returns last is the one kept.
     */
    public HashMap<Integer,String> getSectionName(SQLiteOpenHelper dbHelper){
        HashMap<Integer,String> sectionName=new HashMap<>();
        try{
            SQLiteDatabase db = null;
            String query="SELECT  distinct sectionID,sectionName FROM bookMarkQuestions where isActive="+1;
            db = dbHelper.getReadableDatabase();

            Cursor cursor = db.rawQuery(query, null);
            //collect section ids and names
            if (cursor.moveToFirst()) {
                do {
                   sectionName.put(cursor.getInt(0),cursor.getString(1));
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }catch (Exception e){
        }
        return sectionName;
    }

    public ArrayList<BookMarkQuestions> getFiltered(SQLiteOpenHelper dbHelper,ArrayList<String> sectionID,String deviceKey){
        ArrayList<BookMarkQuestions> bookMarkQuestionsArrayList=new ArrayList<>();
        try{
            // The joined string is only used to test for emptiness. An empty list, or a list
            // holding only empty strings such as [""], joins to "" and selects the unfiltered
            // branch.
            String s=android.text.TextUtils.join(",", sectionID);
            ArrayList<String> selectedString=new ArrayList<>();
            String query="";
            String[] args = null;
                if (!s.isEmpty()) {
                    // This filtered query has no ORDER BY, so rows come back in SQLite's own
                    // order, whereas the unfiltered branch sorts by orderShow descending. Neither
                    // branch filters by page.
                    query = "SELECT  * FROM bookMarkQuestions where sectionID in(" + placeholders(sectionID.size()) + ")";
                    args = sectionID.toArray(new String[0]);
                } else {
                    query = "SELECT  * FROM bookMarkQuestions order by orderShow DESC,null";
                }
            SQLiteDatabase db = null;
            db = dbHelper.getReadableDatabase();
            //get database cursor
            Cursor cursor = db.rawQuery(query, args);
            //insert data into bookmark question objects
            if (cursor.moveToFirst()) {
                do {
                    BookMarkQuestions bookMarkQuestions=new BookMarkQuestions();
                    bookMarkQuestions.setSectionID(cursor.getInt(0));
                    bookMarkQuestions.setSectionName(cursor.getString(1));
                    bookMarkQuestions.setPaperID(cursor.getString(2));
                    bookMarkQuestions.setPaperName(cursor.getString(3));
                    bookMarkQuestions.setQuesID(cursor.getInt(4));
                    bookMarkQuestions.setQuesText(CommonForVolley.GetData(cursor.getString(5), deviceKey));
                    bookMarkQuestions.setHtml(CommonForVolley.GetData(cursor.getString(6), deviceKey));
                    bookMarkQuestions.setIsBookMarked(cursor.getInt(7));
                    bookMarkQuestions.setOrderShow(cursor.getInt(8));
                    bookMarkQuestionsArrayList.add(bookMarkQuestions);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }catch (Exception e){
        }

        return bookMarkQuestionsArrayList;

    }
    /**
     * Passing 1 sets the flag on rows matching both paperID and quesID. Any other value deletes
     * those rows instead of storing the value.
     */
    public void setBookMarked(String paperID,int quesID,SQLiteOpenHelper dbHelper,int isBookMarked){
        try{
            String query="";
            if(isBookMarked==1) {
                 query = "update bookMarkQuestions set isBookMarked = " + (isBookMarked) + " where paperID = ? and quesID = ?";
            }
            else{
                query="delete from bookMarkQuestions where paperID = ? and quesID = ?";
            }
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            db.execSQL(query, new Object[]{paperID, quesID});
            db.close();
        }
        catch (Exception e){

        }
    }

    /**
     * Builds a comma-separated list of ? marks for an IN clause: count 3 gives "?,?,?", and count
     * 0 gives "". Callers here only call it with a positive size.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('?');
        }
        return sb.toString();
    }
}
