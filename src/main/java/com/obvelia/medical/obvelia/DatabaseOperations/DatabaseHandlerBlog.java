/*
 * Caches blog entries in the blog table and reads them back as Blog objects, using the column
 * names from Constant.blogTableNameKeys. insertBlog replaces the table's contents with the given
 * list. getBlogArray and searchBlog select one course's entries by orderShow ascending and pass
 * every text column through CommonForVolley.GetData. getBlog returns the stored strings for a
 * single id. updateSearchBlog applies the same GetData step to an in-memory list without touching
 * the database. No method catches exceptions, so SQL errors reach the caller.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.Blog;

import java.util.ArrayList;

public class DatabaseHandlerBlog {

     /**
      * An empty list leaves the table empty. The delete and each insert run as separate statements
      * with no enclosing transaction, so a failure partway keeps the rows written up to that
      * point.
      */
     public void insertBlog(ArrayList<Blog> blogArrayList, SQLiteOpenHelper dbHelper){
         SQLiteDatabase db=dbHelper.getWritableDatabase();
         db.execSQL("delete from blog");
         for(int i=0;i<blogArrayList.size();i++){
             String q="INSERT OR REPLACE INTO blog("+Constant.blogTableNameKeys[0]+
                     ","+Constant.blogTableNameKeys[1]+", "+Constant.blogTableNameKeys[2]+
                     ","+Constant.blogTableNameKeys[3]+","+Constant.blogTableNameKeys[4]+","+
                     Constant.blogTableNameKeys[5]+","+Constant.blogTableNameKeys[6]+","+
                     Constant.blogTableNameKeys[7]+") values (?,?,?,?,?,?,?,?)";
             // Values bind in the order of blogTableNameKeys 0–7: id, then five text fields
             // through String.valueOf (null becomes "null"), then courseId and orderShow as
             // numbers.
             db.execSQL(q, new Object[]{
                     blogArrayList.get(i).getId(),
                     String.valueOf(blogArrayList.get(i).getName()),
                     String.valueOf(blogArrayList.get(i).getImage()),
                     String.valueOf(blogArrayList.get(i).getIntro()),
                     String.valueOf(blogArrayList.get(i).getFullText()),
                     String.valueOf(blogArrayList.get(i).getDate()),
                     blogArrayList.get(i).getCourseId(),
                     blogArrayList.get(i).getOrderShow()});
         }
         db.close();
     }
    /**
     * Returns only blogs for courseId, sorted by the orderShow key ascending. Text is opened with the
     * device key, with a null column becoming the text "null".
     */
    public ArrayList<Blog> getBlogArray(SQLiteOpenHelper dbHelper,String deviceKey,int courseId){
        ArrayList<Blog> blogArrayList=new ArrayList<Blog>();
        CommonForVolley common=new CommonForVolley();
        String query="SELECT  * FROM blog where "+Constant.blogTableNameKeys[6]+" = "+courseId+" ORDER BY "+Constant.blogTableNameKeys[7]+" ASC , null";
        SQLiteDatabase db = null;
        db = dbHelper.getReadableDatabase();
        //get database cursor
        Cursor cursor =db.rawQuery(query,null);
        //insert data into blog objects
        if (cursor.moveToFirst()) {
            do {
                Blog blog=new Blog();
                // Columns are read by position, so the table's column order must match key indexes
                // 0–7 as used in insertBlog.
                blog.setId(cursor.getInt(0));
                blog.setName(common.GetData(""+cursor.getString(1),deviceKey));
                blog.setImage(common.GetData(""+cursor.getString(2),deviceKey));
                blog.setIntro(common.GetData(""+cursor.getString(3),deviceKey));
                blog.setFullText(common.GetData(""+cursor.getString(4),deviceKey));
                blog.setDate(common.GetData(""+cursor.getString(5),deviceKey));
                blog.setCourseId(cursor.getInt(6));
                blog.setOrderShow(cursor.getInt(7));
                blogArrayList.add(blog);
            } while (cursor.moveToNext());}
        Cursor cursor1=dbHelper.getReadableDatabase().rawQuery("Select count(id) from blog",null);
        if(cursor1.moveToFirst()){
            int count=cursor1.getInt(0);
            int pagecount=count/30;
        }
        cursor1.close();
        cursor.close();
        db.close();
        return blogArrayList;
    }
    /**
     * Returns null when no row has this id, and the last match if there are several. The strings
     * are returned as stored, without GetData, and a null column becomes "null".
     */
    public Blog getBlog(String deviceKey,int blogId,SQLiteOpenHelper dbHelper){
        String query="SELECT  * FROM blog where "+Constant.blogTableNameKeys[0]+" = "+blogId;
        SQLiteDatabase db = null;
        db = dbHelper.getReadableDatabase();
        //get database cursor
        Cursor cursor =db.rawQuery(query,null);
        //insert data into blog object
        Blog blog=null;
        if (cursor.moveToFirst()) {
            do {
                blog=new Blog();
                blog.setId(cursor.getInt(0));
                blog.setName(""+cursor.getString(1));
                blog.setImage(""+cursor.getString(2));
                blog.setIntro(""+cursor.getString(3));
                blog.setFullText(""+cursor.getString(4));
                blog.setDate(""+cursor.getString(5));
                blog.setCourseId(cursor.getInt(6));
                blog.setOrderShow(cursor.getInt(7));
            } while (cursor.moveToNext());}
            cursor.close();
            db.close();
        return blog;

    }
    /**
     * The LIKE match runs on the stored name, intro and full text, before GetData is applied to
     * them. For example, match "heart" becomes the pattern "%heart%" bound to all three
     * placeholders.
     */
    public ArrayList<Blog> searchBlog(String match,SQLiteOpenHelper dbHelper,int courseId,String deviceKey){
        ArrayList<Blog> blogArrayList=new ArrayList<Blog>();
        CommonForVolley common=new CommonForVolley();
        String query="SELECT  * FROM blog where "+Constant.blogTableNameKeys[6]+" = "+courseId+" and (" +Constant.blogTableNameKeys[1]+" like ? or "+ Constant.blogTableNameKeys[3]+" like ? or "+ Constant.blogTableNameKeys[4]+ " like ? ) ORDER BY "+Constant.blogTableNameKeys[7]+" ASC , null";
        // Any % or _ inside match also act as LIKE wildcards, and SQLite's default LIKE ignores
        // case for ASCII letters.
        String pattern="%"+match+"%";
        SQLiteDatabase db = null;
        db = dbHelper.getReadableDatabase();
        //get database cursor
        Cursor cursor =db.rawQuery(query,new String[]{pattern,pattern,pattern});
        //insert data into blog objects
        if (cursor.moveToFirst()) {
            do {
                Blog blog=new Blog();
                blog.setId(cursor.getInt(0));
                blog.setName(common.GetData(""+cursor.getString(1),deviceKey));
                blog.setImage(common.GetData(""+cursor.getString(2),deviceKey));
                blog.setIntro(common.GetData(""+cursor.getString(3),deviceKey));
                blog.setFullText(common.GetData(""+cursor.getString(4),deviceKey));
                blog.setDate(common.GetData(""+cursor.getString(5),deviceKey));
                blog.setCourseId(cursor.getInt(6));
                blog.setOrderShow(cursor.getInt(7));
                blogArrayList.add(blog);
            } while (cursor.moveToNext());}
        cursor.close();
        db.close();
        return blogArrayList;
    }
    /**
     * Builds new Blog objects instead of changing the input list. Each text field goes through
     * GetData with deviceKey, and id and orderShow are copied across.
     */
    public ArrayList<Blog> updateSearchBlog(ArrayList<Blog> blogArrayList,SQLiteOpenHelper mDatabaseHelper,String deviceKey) {
        ArrayList<Blog> blogArrayList1 = new ArrayList<Blog>();
        for(int i=0;i<blogArrayList.size();i++){
            Blog blog=new Blog();
            blog.setId(blogArrayList.get(i).getId());
            blog.setName(CommonForVolley.GetData(blogArrayList.get(i).getName(), deviceKey));
            blog.setImage(CommonForVolley.GetData(blogArrayList.get(i).getImage(),deviceKey));
            blog.setIntro(CommonForVolley.GetData(blogArrayList.get(i).getIntro(),deviceKey));
            blog.setFullText(CommonForVolley.GetData(blogArrayList.get(i).getFullText(),deviceKey));
            blog.setDate(CommonForVolley.GetData(blogArrayList.get(i).getDate(),deviceKey));
            // Every returned blog gets course id 1, whatever the input entry held.
            blog.setCourseId(1);
            blog.setOrderShow(blogArrayList.get(i).getOrderShow());
            blogArrayList1.add(blog);
        }
        return blogArrayList1;
    }
}
