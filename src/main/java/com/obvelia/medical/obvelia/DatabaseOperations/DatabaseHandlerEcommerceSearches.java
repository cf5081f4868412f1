/*
 * Keeps a bounded list of book entries in the table named by Constant.ecomSearches.
 * insertEcomSearch evicts the oldest row once the table holds more than 15, then adds the new
 * entry. getAllEcommSearchData returns the rows newest first, keyed 0, 1, 2 and onward, and
 * deleteEcomSearch removes entries by books id. Column names come from
 * Constant.ecomSearchesTableNameKeys, and the reader relies on that order by position.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.model.BookSearch;

import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseHandlerEcommerceSearches {
    /**
     * A books id of "-1" is never stored. The count is taken before inserting: at 16 rows the
     * oldest by ROWID is removed and the new one added, so the table stays at 16, while below that
     * it grows by one per call. Only the first image URL is kept, and the database is closed only
     * on this insert path.
     */
    public  void insertEcomSearch(BookSearch s,SQLiteOpenHelper openHelper){
        try {
            SQLiteDatabase db =openHelper.getWritableDatabase();
            if(!s.getBooks_id().equals("-1")) {
                Cursor cursor  = db.rawQuery("SELECT Count(*) FROM "+Constant.ecomSearches, null);
                // keep the recent searches bounded by dropping the oldest entry
                if(cursor.moveToFirst()&& cursor.getInt(0)>15){
                    db.execSQL("delete from "+Constant.ecomSearches +" where id "+" in (select id from "+Constant.ecomSearches+" order by ROWID"+" limit 1" + ")");
                }
                cursor.close();
                // values are bound as arguments so quotes in titles or names cannot break the statement
                db.execSQL(
                        "INSERT OR REPLACE INTO "+ Constant.ecomSearches +"("+
                                "" +Constant.ecomSearchesTableNameKeys[0]+","+

                                Constant.ecomSearchesTableNameKeys[1]+", "+

                                Constant.ecomSearchesTableNameKeys[2]+","+

                                Constant.ecomSearchesTableNameKeys[3]+","+
                                Constant.ecomSearchesTableNameKeys[4]+","+

                                Constant.ecomSearchesTableNameKeys[5]+","+

                                Constant.ecomSearchesTableNameKeys[6]+ ")" + " values (?,?,?,?,?,?,?)",
                        new Object[]{
                                String.valueOf(s.getBooks_id()),

                                String.valueOf(s.getAuthor_name()),

                                String.valueOf(s.getImages().get(0)),

                                String.valueOf(s.getBookUniqueId()),
                                String.valueOf(s.getBooks_title()),

                                String.valueOf(s.getPrice()),

                                String.valueOf(s.getBook_cashback())
                        });
                db.close();

            }



        }catch (Exception e){

        }

    }
    /**
     * Ordering by ROWID descending makes key 0 the most recently inserted row. The map keys are
     * this position, not the book id. Each entry gets a one-item image list from column 2,
     * matching what the insert keeps.
     */
    public HashMap<Integer, BookSearch> getAllEcommSearchData(SQLiteOpenHelper helper){
        HashMap<Integer, BookSearch> bookInformations=new HashMap<Integer, BookSearch>();
        SQLiteDatabase db =null;
        try {
            String selectQuery = "SELECT  * FROM "+Constant.ecomSearches+ " ORDER BY " + "ROWID" + " DESC , null";

            db=helper.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, null);
            BookSearch s;

            int count=0;
            if (c.moveToFirst()) {
                do {

                    s = new BookSearch();
                    s.setBooks_id(c.getString(0));
                    s.setAuthor_name(c.getString(1));
                    ArrayList<String> imgUrl = new ArrayList<>();
                    imgUrl.add(c.getString(2));
                    s.setImages(imgUrl);
                    s.setBookUniqueId(c.getString(3));
                    s.setBooks_title(c.getString(4));
                    s.setPrice(c.getString(5));
                    s.setBook_cashback(c.getString(6));

                    bookInformations.put(count,s);
                    count++;
                }
                while (c.moveToNext());

            }
            c.close();
            db.close();
        }catch (Exception e){

        }


        return bookInformations;
    }
    /**
     * Removes every row whose id equals the entry's books id, which is bound as an argument.
     */
    public void deleteEcomSearch(BookSearch s,SQLiteOpenHelper openHelper){
        try {
            SQLiteDatabase db =openHelper.getWritableDatabase();
            db.execSQL("delete from "+Constant.ecomSearches +" where id "+" = ?", new Object[]{s.getBooks_id()});
            db.close();

       }catch (Exception e){

        }
    }
}
