/*
 * Keeps a local SQLite cache for the app. The helper creates every table and re-runs creation on
 * upgrade, and its methods copy server model objects into rows and read them back into model
 * lists. Most insert methods are full refreshes: they delete a table's rows, then insert the new
 * list, so callers must pass the complete data set each time. Notifications keep each row's read
 * flag across a refresh. The profile screen keeps one header row plus item rows split into tabs
 * and list entries. Most methods catch every exception and return what they had built so far,
 * often an empty list or null.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.Course;
import com.obvelia.medical.obvelia.model.DashBoardValues;
import com.obvelia.medical.obvelia.model.MyUserProfileMore;
import com.obvelia.medical.obvelia.model.MyUserProfileMoreData;
import com.obvelia.medical.obvelia.model.Notification;
import com.obvelia.medical.obvelia.model.RecordingPlayer;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every method opens the database through the inherited helper, so all reads and writes go to the
 * same "nursing" file that the constructor names.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Kept only so that deleteAllContent can remove the database file through it.
     */
    Context context;

    public DatabaseHandler(Context context) {
        // A null cursor factory gives the platform's default cursors. Raising 21 makes the
        // platform call onUpgrade once on devices that hold an older version.
        super(context, "nursing", null, 21);
        this.context = context;
    }

    /**
     * Runs on first open, and again from onUpgrade. The inline statements use IF NOT EXISTS, so
     * re-running them leaves existing tables and their rows as they are, and a changed column list
     * for one of those tables has no effect on a device that already has it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Constant.createUserTable);
        db.execSQL(Constant.createCourseTableName);
        db.execSQL(Constant.createDashBoardCourseTitle);
        db.execSQL(Constant.createDashBoardValues);
        db.execSQL(Constant.createSrpCitiesTable);
        db.execSQL(Constant.createSrpFacultyTable);
        db.execSQL(Constant.createSrpDatesTable);
        db.execSQL(Constant.createPackageTable);
        db.execSQL(Constant.createBlogTable);
        db.execSQL(Constant.createBookTable);
        db.execSQL(Constant.createBookCategoryTable);
        db.execSQL(Constant.createEcomSearchesTableName);
        db.execSQL(Constant.createAddToCartTable);
        db.execSQL(Constant.createorderDetailAddToCartEcommerceTable);
        db.execSQL(Constant.createCartItemEcomTable);
        db.execSQL(Constant.createMyOrdersEcom);
        db.execSQL(Constant.createOverallAnalysisTable);
        db.execSQL(Constant.createOverallAnalysisTable1);
        db.execSQL(Constant.createsubjectWiseOverallAnalysisTable);
        db.execSQL(Constant.createSolutionSubjectTable);
        db.execSQL(Constant.createSolutionTestTable);
        db.execSQL(Constant.createSolutionTestTable1);
        db.execSQL(Constant.createRateReviewEcomTable);
        db.execSQL(Constant.createPrepareTable);
        db.execSQL(Constant.createPrepareBodyTable);
        // paperInfo has no primary key, so inserting the same paper twice stores two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS paperInfo (id INTEGER ,tabID INTEGER,headID INTEGER,paperID TEXT,paperName TEXT,image TEXT,paperQuestions TEXT,paperDate TEXT,paperDuration TEXT,isOnline INTEGER,isComplete INTEGER,status INTEGER, orderShow INTEGER,isActive INTEGER,functionName TEXT,isPdf INTEGER,subjectId TEXT)");
        //selectedtabid handling any subtabId
        db.execSQL("CREATE TABLE IF NOT EXISTS paperInfofilter (id INTEGER ,tabID INTEGER,headID INTEGER,paperID TEXT,paperName TEXT,image TEXT,paperQuestions TEXT,paperDate TEXT,paperDuration TEXT,isOnline INTEGER,isComplete INTEGER,status INTEGER, orderShow INTEGER,isActive INTEGER,functionName TEXT,isPdf INTEGER,subjectId TEXT,selectedtabid TEXT)");
        // mcqTabValues has no key either. mcqTabValuesHTML, created next, keys on subTopicID, so a
        // second insert for the same sub topic is rejected unless the caller replaces it.
        db.execSQL("CREATE TABLE IF NOT EXISTS mcqTabValues (id INTEGER,name TEXT,image TEXT,subjectID INTEGER,topicName TEXT,tabID INTEGER,status INTEGER,statusText TEXT,duration TEXT,orderSHOW INTEGER,isActive INTEGER,function TEXT,isOnline INTEGER,prevQuesOnline INTEGER,paperDate TEXT,syllabus TEXT,info TEXT,categoryId INTEGER)");
        // messageOnScreen is declared without a type, which SQLite accepts, and the column then
        // stores whatever value is given without converting it.
        db.execSQL("CREATE TABLE IF NOT EXISTS mcqTabValuesHTML (subTopicID INTEGER PRIMARY KEY,htmlContent TEXT,totalMCQQuestions INTEGER,attemptedMCQQuestions TEXT,status INTEGER,paperDate TEXT,isOnline INTEGER,bookMarkHTML TEXT,totalBookmarkedQuestions INTEGER, incorrectHtml TEXT,totalIncorrectQuestions INTEGER,messageOnScreen)");
        db.execSQL("CREATE TABLE IF NOT EXISTS mcqTabs (id TEXT PRIMARY KEY,name TEXT,orderShow INTEGER,isActive INTEGER,function TEXT,categoryId INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS paperHeaders (id INTEGER,name TEXT,headID INTEGER,orderShow INTEGER,isActive INTEGER)");
        // The composite key means a question can be bookmarked only once per paper. The same
        // quesID under a different paperID is a separate row.
        db.execSQL("CREATE TABLE IF NOT EXISTS bookMarkQuestions (sectionID INTEGER,sectionName TEXT,paperID TEXT,paperName TEXT,quesID INTEGER,quesText TEXT,html TEXT,isBookMarked INTEGER,orderShow INTEGER,isActive INTEGER,pagination TEXT, PRIMARY KEY (paperID, quesID))");
        db.execSQL("CREATE TABLE IF NOT EXISTS userProfile (id TEXT PRIMARY KEY,name TEXT,phone TEXT,image TEXT,prepCash TEXT,email TEXT,year TEXT,course TEXT,collegeName TEXT,overallProgress TEXT,modulesComplete TEXT,videoCredits TEXT,doubtLeft TEXT,premiumUser INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS userProfileStudy (icon TEXT,label TEXT,value TEXT,orderShow INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS notificationsTable (id INTEGER PRIMARY KEY,time TEXT,title TEXT,discription TEXT,function TEXT,value TEXT,date TEXT,read INTEGER,board TEXT,orderShow INTEGER,image TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS recordingPackages (id INTEGER,name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS doubtsMainTable (doubtsLeft INTEGER,doubtsCount INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS doubts (id INTEGER PRIMARY KEY,doubt TEXT,doubtDate TEXT,subjectId INTEGER,sectionName TEXT,doubtText TEXT,orderShow INTEGER,isActive INTEGER,quesId INTEGER,paperId TEXT,nextShow INTEGER,pagination TEXT)");
        // videoTable and videoDownloadTable key on the cdn text, so each video has one progress
        // row and one download row.
        db.execSQL("CREATE TABLE IF NOT EXISTS videoTable (cdn TEXT PRIMARY KEY,watched TEXT,total TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS myUserProfileTable (myName TEXT,myImage TEXT,prepcash TEXT,tabs TEXT,list TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS myUserProfileDataTable (id INTEGER PRIMARY KEY,mainText TEXT,subText TEXT,image TEXT,function TEXT,orderShow INTEGER,isTab INTEGER,color TEXT,url TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS videoCreditsTable (cdn TEXT,speed TEXT,videoCredits INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS videoDownloadTable (cdn TEXT PRIMARY KEY,downloadStatus INTEGER,downloadPercentage TEXT,resolution INTEGER,date TEXT)");
        db.execSQL(Constant.createSubjectTable);
        db.execSQL(Constant.createQbankTable);
        db.execSQL(Constant.createQbankTable1);
        db.execSQL(Constant.createStudyyourselfTable);
        db.execSQL(Constant.getCreateStudyyourselfBodyTable);
        db.execSQL(Constant.createStudyyourselfTable1);
        db.execSQL(Constant.getCreateStudyyourselfBodyTable1);
        //tables for easy notes
        db.execSQL(Constant.createPrepareENotesTable);
        db.execSQL(Constant.getPrepareEnotesBodyTable1);
        db.execSQL(Constant.createRecentExamTable);
        db.execSQL(Constant.createMockTestTable);
        db.execSQL(Constant.createTargetVideoTable);
        db.execSQL(Constant.createTargetBannerTable);
        db.execSQL(Constant.createMockTestheadTable1);
        db.execSQL(Constant.createMockTestheadTable2);
        db.execSQL(Constant.createMockTestheadTable3);
        db.execSQL(Constant.getCreatesprintosuccessBodyTable);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        if (oldVersion < 10) {
            // Only a device upgrading from a version below 10 loses this table. From version 10
            // upward nothing is dropped, and the onCreate call after this block only adds tables
            // that are missing.
            db.execSQL("DROP TABLE IF EXISTS overAllAnalysisTableName1");
        }
        // Create tables again
        onCreate(db);
    }

    /**
     * Reads the whole courses table by column position, with id, name and active flag at 0 to 2.
     * It returns an empty list when the table is empty, and there is no catch here, so SQL errors
     * reach the caller.
     */
    public ArrayList<Course> getAllCoursesData(String mapp) {
        ArrayList<Course> arrayList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM courses";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Course appInfo = new Course();

                appInfo.setId(cursor.getInt(0));
                // Only the name goes through CommonForVolley.GetData with mapp. The id and
                // isActive values are stored as read.
                appInfo.setName(CommonForVolley.GetData(cursor.getString(1), mapp));
                appInfo.setIsActive(cursor.getString(2));
                arrayList.add(appInfo);
            } while (cursor.moveToNext());
        }
        // The cursor is closed but the database is left open, because the helper's connection is
        // shared by every other method.
        cursor.close();

        return arrayList;
    }

    /**
     * Builds the dashboard sections in stored order, and each section carries its own tiles. For
     * each title row it runs a second query through getDashBoardValues while this cursor is still
     * open. The result is an empty list if the table is empty or any step throws.
     */
    public ArrayList<dashBoardCourseTitle> getCourseTitle(int courseId, String mapp) {
        ArrayList<dashBoardCourseTitle> arrayList = new ArrayList<>();
        try {
            // Index 6 of the title key array is the column that insertDatabaseTitle fills from
            // getOrder(), so sections come back in ascending order. The trailing null is a
            // constant sort term and adds no further ordering.
            String sortOrder = Constant.dashBoardCourseTitleKeys[6] + " ASC, null";

            String selectQuery = "SELECT  * FROM dashBaordCourseTitle ORDER BY " + sortOrder;
            SQLiteDatabase db = this.getWritableDatabase();
            // If the database is not open, nothing is read and the empty list is returned.
            if(db.isOpen()) {
                Cursor cursor = db.rawQuery(selectQuery, null);
                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {

                    do {

                        dashBoardCourseTitle dashBoardTitle = new dashBoardCourseTitle();
                        dashBoardTitle.setId(cursor.getInt(0));
                        dashBoardTitle.setName(CommonForVolley.GetData(cursor.getString(1), mapp));
                        dashBoardTitle.setDisplayType(cursor.getString(2));
                        dashBoardTitle.setRowHeight(cursor.getString(3));
                        dashBoardTitle.setRowRadius(cursor.getString(4));
                        // Column 0 is the title id, which insertDatabaseValues stored as each
                        // tile's dyId. Tiles are therefore matched to their section through that
                        // value.
                        ArrayList<DashBoardValues> dashBoardValues = getDashBoardValues(cursor.getInt(0),mapp);


                        dashBoardTitle.setDashBoardValues(dashBoardValues);
                        // Column 5 (course id) and column 6 (order) are skipped. Only the padding
                        // at 7 is read after the tiles.
                        dashBoardTitle.setRowPadding(cursor.getString(7));
                        arrayList.add(dashBoardTitle);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }catch (Exception e){}
        return arrayList;
    }


    /**
     * Returns the tiles whose titleId equals dyId, in ascending order of key 0, which is the order
     * value written by insertDatabaseValues. If no rows match, the list is empty.
     */
    public ArrayList<DashBoardValues> getDashBoardValues(int dyId,String mapp) {
        ArrayList<DashBoardValues> arrayList = new ArrayList<>();
        try {
            String sortOrder = Constant.dashBaordCourseValuesKeys[0] + " ASC, null";
            // dyId is an int, so it is concatenated directly into the WHERE clause. For dyId 4 the
            // query reads "... where titleId=4 ORDER BY ...".
            String selectQuery = "SELECT  * FROM dashBoardValues where titleId="+dyId + " ORDER BY " + sortOrder;

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list

            if (cursor.moveToFirst()) {

                do {


                    DashBoardValues dashBoardValues = new DashBoardValues();


                    dashBoardValues.setOrder(cursor.getInt(0));
                    dashBoardValues.setName(CommonForVolley.GetData(cursor.getString(1), mapp));
                    dashBoardValues.setIcon(CommonForVolley.GetData(cursor.getString(2), mapp));
                    dashBoardValues.setSaleText(CommonForVolley.GetData(cursor.getString(3), mapp));
                    dashBoardValues.setOnCLick(CommonForVolley.GetData(cursor.getString(4), mapp));
                    dashBoardValues.setUrl(CommonForVolley.GetData(cursor.getString(5), mapp));
                    dashBoardValues.setImageRadius(cursor.getString(6));
                    // Position 7 holds the parent title id and is not copied back. Only the
                    // background colour at 8 follows the image radius at 6.
                    dashBoardValues.setBgColor(CommonForVolley.GetData(cursor.getString(8), mapp));
                    arrayList.add(dashBoardValues);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch(Exception e){}
        return arrayList;

    }

    /**
     * Clears the two dashboard tables, courses and recordingPackages, then refills only
     * recordingPackages from the argument. The dashboard tables stay empty until
     * insertDatabaseTitle and insertDatabaseValues are called.
     */
    public void insertCourse(ArrayList<RecordingPlayer> recordingPackages) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if(db.isOpen()) {
                // Deleting before inserting is what turns the later inserts into a replacement
                // rather than an append, because none of these four are written with a conflict
                // rule here.
                db.execSQL("delete from dashBaordCourseTitle");
                db.execSQL("delete from dashBoardValues");
                db.execSQL("delete from courses");
                db.execSQL("delete from recordingPackages");

                insertRecordingPackages(recordingPackages);
            }
        }catch (Exception e){

        }
    }

    /**
     * Appends one title row per entry. Nothing is deleted first, so calling it twice without
     * insertCourse in between stores every section twice. The courseid argument is written into
     * every row.
     */
    public void insertDatabaseTitle(ArrayList<dashBoardCourseTitle> dashBoardValues,int courseid) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if(db.isOpen()) {

                for (int i = 0; i < dashBoardValues.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put(Constant.dashBoardCourseTitleKeys[0], dashBoardValues.get(i).getId());
                    values.put(Constant.dashBoardCourseTitleKeys[1], dashBoardValues.get(i).getName());
                    values.put(Constant.dashBoardCourseTitleKeys[2], dashBoardValues.get(i).getDisplayType());
                    values.put(Constant.dashBoardCourseTitleKeys[3], dashBoardValues.get(i).getRowHeight());
                    values.put(Constant.dashBoardCourseTitleKeys[4], dashBoardValues.get(i).getRowRadius());
                    // Position 5 holds the course id, and position 6 holds the order that
                    // getCourseTitle later sorts on.
                    values.put(Constant.dashBoardCourseTitleKeys[5], courseid);
                    values.put(Constant.dashBoardCourseTitleKeys[6], dashBoardValues.get(i).getOrder());
                    values.put(Constant.dashBoardCourseTitleKeys[7], dashBoardValues.get(i).getRowPadding());
                    db.insert("dashBaordCourseTitle", null, values);
                }
            }
        }catch (Exception e){}
    }


    /**
     * Appends id and name pairs. recordingPackages has no key, so this method alone does not
     * remove older rows; insertCourse clears them first.
     */
    public void insertRecordingPackages(ArrayList<RecordingPlayer> recordingPackages) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if(db.isOpen()) {

                for (int i = 0; i < recordingPackages.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("id", recordingPackages.get(i).getId());
                    values.put("name", recordingPackages.get(i).getName());
                    db.insert("recordingPackages", null, values);
                }

            }
        }catch (Exception e){}
    }
    /**
     * Returns RecordingPlayer objects in an untyped list, in the table's storage order with no
     * ORDER BY. The name is copied as stored, without the GetData step the dashboard readers
     * apply.
     */
    public ArrayList getRecordingValues(String mapp) {
        ArrayList arrayList = new ArrayList();
        try {
            String selectQuery = "SELECT  * FROM recordingPackages";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list

            if (cursor.moveToFirst()) {

                do {


                    RecordingPlayer dashBoardValues = new RecordingPlayer();


                    dashBoardValues.setId(cursor.getInt(0));
                    dashBoardValues.setName(cursor.getString(1));

                    arrayList.add(dashBoardValues);
                } while (cursor.moveToNext());
            }
            cursor.close();


        }catch (Exception e){}
        return arrayList;
    }


    /**
     * Appends one tile row per entry and tags each with dyId, the parent title id that
     * getDashBoardValues later filters on. Like the title insert it deletes nothing, so it relies
     * on insertCourse having cleared the table.
     */
    public void insertDatabaseValues(ArrayList<DashBoardValues> dashBoardValues,int dyId) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if(db.isOpen()) {

                for (int i = 0; i < dashBoardValues.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put(Constant.dashBaordCourseValuesKeys[0], dashBoardValues.get(i).getOrder());
                    values.put(Constant.dashBaordCourseValuesKeys[1], dashBoardValues.get(i).getName());
                    values.put(Constant.dashBaordCourseValuesKeys[2], dashBoardValues.get(i).getIcon());
                    values.put(Constant.dashBaordCourseValuesKeys[3], dashBoardValues.get(i).getSaleText());
                    values.put(Constant.dashBaordCourseValuesKeys[4], dashBoardValues.get(i).getOnCLick());
                    values.put(Constant.dashBaordCourseValuesKeys[5], dashBoardValues.get(i).getUrl());
                    values.put(Constant.dashBaordCourseValuesKeys[6], dashBoardValues.get(i).getImageRadius());
                    values.put(Constant.dashBaordCourseValuesKeys[7], dyId);
                    values.put(Constant.dashBaordCourseValuesKeys[8], dashBoardValues.get(i).getBgColor());
                    db.insert("dashBoardValues", null, values);
                }
            }
        }catch (Exception e){

        }
    }

    //////////////////////Notification////////////
    public void insertNotification(ArrayList<Notification> notificationArrayList){
        // Replaces the whole notification table while keeping the read flag of any notification
        // that existed before. For example, with stored ids 5 (read=1) and 6 (read=0) and a new
        // list of ids 5 and 7, id 5 is written with read=1, id 7 with read=0, and id 6 is gone.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Maps each stored id to its read value. It must be filled before the delete below,
            // because afterwards the old flags no longer exist.
            HashMap notList=new HashMap();
            if(db.isOpen()) {
                String query="Select id,read from notificationsTable";
                Cursor allRec=db.rawQuery(query,null);
                // remember read state of existing notifications before they are replaced
                if (allRec.moveToFirst()) {

                    do {

                        // The id and read columns are used as the map's key and value, so a later
                        // lookup by the same id returns its read flag.
                        notList.put(allRec.getInt(0),allRec.getInt(1));
                    } while (allRec.moveToNext());
                }
                allRec.close();

                // The rows are removed only after the read flags have been captured above.
                String query1="delete from notificationsTable";
                db.execSQL(query1);

                for (int i = 0; i < notificationArrayList.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("time", notificationArrayList.get(i).getTime());
                    values.put("title", notificationArrayList.get(i).getTitle());
                    values.put("discription", notificationArrayList.get(i).getDiscription());
                    values.put("function", notificationArrayList.get(i).getFunction());
                    values.put("value", notificationArrayList.get(i).getValue());
                    values.put("date", notificationArrayList.get(i).getDate());
                    values.put("board", notificationArrayList.get(i).getBoard());
                    values.put("orderShow", notificationArrayList.get(i).getOrderShow());
                    values.put("image", notificationArrayList.get(i).getImage());
                    values.put("id", notificationArrayList.get(i).getId());
                    // If an id is not in the map, the notification is new and starts unread, which
                    // adds one to getNotificationSize.
                    if(notList.get(notificationArrayList.get(i).getId())!=null)
                        values.put("read", (Integer)notList.get(notificationArrayList.get(i).getId()));
                    else
                        values.put("read",0);
                    // id is the primary key, so a duplicate id inside the new list makes the
                    // second insert fail. SQLiteDatabase.insert then returns -1 and the loop
                    // continues.
                    db.insert("notificationsTable", null, values);
                }
            }
        }catch (Exception e){}
    }

    /**
     * Marks one notification as read. An id with no row updates nothing and does not fail.
     */
    public void updateNotification(int id){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if(db.isOpen()) {
                // For id 12 the statement becomes "update notificationsTable set read=1 where
                // id=12".
                String query="update notificationsTable set read=1 where id="+id;
                db.execSQL(query);

            }
        }catch (Exception e){}
    }

    /**
     * Returns the number of unread notifications, and 0 when the database is not open. There is no
     * catch, so a query error reaches the caller.
     */
    public int getNotificationSize(){
        int count=0;
        SQLiteDatabase db = this.getReadableDatabase();
        if (db.isOpen()) {
            // count(title) skips rows whose title is NULL, so an unread notification stored
            // without a title is not counted.
            String selectQuery = "Select count(title) from notificationsTable where read=0";
            Cursor allRec = db.rawQuery(selectQuery, null);
            if (allRec.moveToFirst()) {

                // An aggregate query returns exactly one row, so this loop runs once and count
                // takes that row's value.
                do {
                    count=allRec.getInt(0);
                } while (allRec.moveToNext());
            }
            allRec.close();
        }
        return count;
    }

    /**
     * Returns notifications with the highest orderShow first. On any exception it returns whatever
     * was collected before the failure.
     */
    public ArrayList<Notification> getNotifications(){
        ArrayList<Notification> arrayList=new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "Select * from notificationsTable order by orderShow DESC,NULL";
            Cursor allRec = db.rawQuery(selectQuery, null);
            if (allRec.moveToFirst()) {

                do {
                    Notification notification=new Notification();
                    notification.setId(allRec.getInt(0));
                    notification.setTime(allRec.getString(1));
                    notification.setTitle(allRec.getString(2));
                    notification.setDiscription(allRec.getString(3));
                    notification.setFunction(allRec.getString(4));
                    notification.setValue(allRec.getString(5));
                    notification.setDate(allRec.getString(6));
                    notification.setRead(allRec.getInt(7));
                    notification.setBoard(allRec.getString(8));
                    // Position 9 (orderShow) is used only for sorting and is not copied. The image
                    // is taken from position 10.
                    notification.setImage(allRec.getString(10));

                    arrayList.add(notification);
                } while (allRec.moveToNext());
            }
            // Closing the database here affects every method of this helper. The next
            // get...Database call opens it again.
            db.close();
        }catch (Exception e){}
        return arrayList;
    }

    /**
     * Deletes the whole "nursing" database file, the same name passed to the constructor, so every
     * table and row is lost. The next open runs onCreate to rebuild the schema.
     */
    public void deleteAllContent(){
        try {
            context.deleteDatabase("nursing");
        }catch (Exception e){}
    }

    public void insertMyUserProfile(MyUserProfileMore myUserProfileMore){
        try {
            // A null profile leaves both profile tables as they are.
            if(myUserProfileMore!=null) {
                SQLiteDatabase db = this.getWritableDatabase();
                // The item rows must be cleared before the two helper calls below write new ones.
                // Otherwise stale tabs and list entries would remain and be read back by
                // getMyUserProfile.
                db.execSQL("delete from myUserProfileDataTable");
                db.execSQL("delete from myUserProfileTable");
                ContentValues values = new ContentValues();
                values.put("myName", myUserProfileMore.getMyName());
                values.put("myImage", myUserProfileMore.getMyImage());
                values.put("prepcash", myUserProfileMore.getPrecash());
                // Each helper inserts its item rows and returns their ids joined by commas. These
                // strings are stored in the header row as tabs and list.
                values.put("tabs", insertMyUserProfileTabs(myUserProfileMore.getMyUserProfileMoreDataArrayListTabs()));
                values.put("list", insertMyUserProfileList(myUserProfileMore.getMyUserProfileMoreDataArrayListList()));
                db.insert("myUserProfileTable", null, values);
                // Closes the shared connection after the single header row is written. Later calls
                // reopen it.
                db.close();
            }
        }catch (Exception e){}
    }
    /**
     * Inserts each entry with isTab=1 and returns their ids as a comma-separated string. For ids 3
     * and 8 the loop builds "3,8," and the trailing comma is cut to give "3,8". A null or empty
     * list inserts nothing and returns "".
     */
    public String insertMyUserProfileTabs(ArrayList<MyUserProfileMoreData> myUserProfileMoreDatas){
        String tabs="";
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            if(myUserProfileMoreDatas!=null&&myUserProfileMoreDatas.size()>0) {
                for(int i=0;i<myUserProfileMoreDatas.size();i++) {
                    ContentValues values = new ContentValues();
                    values.put("id", myUserProfileMoreDatas.get(i).getId());
                    values.put("mainText", myUserProfileMoreDatas.get(i).getMainText());
                    values.put("subText", myUserProfileMoreDatas.get(i).getSubText());
                    values.put("image", myUserProfileMoreDatas.get(i).getImage());
                    values.put("function", myUserProfileMoreDatas.get(i).getFunction());
                    values.put("orderShow", myUserProfileMoreDatas.get(i).getOrderShow());
                    values.put("isTab", 1);
                    values.put("color", myUserProfileMoreDatas.get(i).getColor());
                    values.put("url", myUserProfileMoreDatas.get(i).getUrl());
                    db.insert("myUserProfileDataTable", null, values);
                    // id is the table's primary key, so an id already written, for example by the
                    // list helper, is rejected by the insert but is still added to this string.
                    tabs=tabs+myUserProfileMoreDatas.get(i).getId()+",";
                }
                // Safe only because the loop ran at least once, as the size check above
                // guarantees, so the string ends with a comma to remove.
                tabs=tabs.substring(0,tabs.length()-1);
            }
        }catch (Exception e){}
        return tabs;
    }
    /**
     * Does the same as insertMyUserProfileTabs but writes isTab=0, which getMyUserProfile uses to
     * put these rows in the list section rather than the tabs. It returns "" for a null or empty
     * list.
     */
    public String insertMyUserProfileList(ArrayList<MyUserProfileMoreData> myUserProfileMoreDatas){
        String myList="";
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            if(myUserProfileMoreDatas!=null&&myUserProfileMoreDatas.size()>0) {
                for(int i=0;i<myUserProfileMoreDatas.size();i++) {
                    ContentValues values = new ContentValues();
                    values.put("id", myUserProfileMoreDatas.get(i).getId());
                    values.put("mainText", myUserProfileMoreDatas.get(i).getMainText());
                    values.put("subText", myUserProfileMoreDatas.get(i).getSubText());
                    values.put("image", myUserProfileMoreDatas.get(i).getImage());
                    values.put("function", myUserProfileMoreDatas.get(i).getFunction());
                    values.put("orderShow", myUserProfileMoreDatas.get(i).getOrderShow());
                    values.put("isTab", 0);
                    values.put("color", myUserProfileMoreDatas.get(i).getColor());
                    values.put("url", myUserProfileMoreDatas.get(i).getUrl());
                    db.insert("myUserProfileDataTable", null, values);
                    myList=myList+myUserProfileMoreDatas.get(i).getId()+",";
                }
                // For ids 2, 5 and 9 this turns "2,5,9," into "2,5,9".
                myList=myList.substring(0,myList.length()-1);
            }
        }catch (Exception e){}
        return myList;
    }
    /**
     * Returns null when no header row exists, so callers must check for null before use. Otherwise
     * it rebuilds the profile from the header row and the item table.
     */
    public MyUserProfileMore getMyUserProfile(){
        MyUserProfileMore myUserProfileMore=null;
        try{
            SQLiteDatabase db=this.getReadableDatabase();

                String selectQuery = "Select * from myUserProfileTable";
                Cursor allRec = db.rawQuery(selectQuery, null);
                // insertMyUserProfile keeps one header row. If there were several, each pass
                // creates a new object and the last one is returned.
                if (allRec.moveToFirst()) {

                    do {
                        myUserProfileMore=new MyUserProfileMore();
                        myUserProfileMore.setMyName(allRec.getString(0));
                        myUserProfileMore.setMyImage(allRec.getString(1));
                        myUserProfileMore.setPrecash(allRec.getString(2));
                        String tabs=allRec.getString(3);
                        String list=allRec.getString(4);
                        // Rows with isTab=0 are the list entries. They are read in ascending
                        // orderShow, and positions 5 (orderShow) and 6 (isTab) are not copied.
                        String selectQuery1 = "Select * from myUserProfileDataTable where isTab=0 order by orderShow ASC, null";
                        Cursor allRec1 = db.rawQuery(selectQuery1, null);
                        ArrayList<MyUserProfileMoreData> tabsList=new ArrayList<>();
                        ArrayList<MyUserProfileMoreData> differentList=new ArrayList<>();

                        if (allRec1.moveToFirst()) {

                            do {
                                MyUserProfileMoreData myUserProfileMoreData=new MyUserProfileMoreData();
                                myUserProfileMoreData.setId(allRec1.getInt(0));
                                myUserProfileMoreData.setMainText(allRec1.getString(1));
                                myUserProfileMoreData.setSubText(allRec1.getString(2));
                                myUserProfileMoreData.setImage(allRec1.getString(3));
                                myUserProfileMoreData.setFunction(allRec1.getString(4));
                                myUserProfileMoreData.setColor(allRec1.getString(7));
                                myUserProfileMoreData.setUrl(allRec1.getString(8));
                                differentList.add(myUserProfileMoreData);
                            } while (allRec1.moveToNext());
                        }
                        allRec1.close();
                        // Rows with isTab=1 are the tabs, read with the same column positions and
                        // sort as the list query.
                        String selectQuery2 = "Select * from myUserProfileDataTable where isTab=1 order by orderShow ASC, null";
                        Cursor allRec2 = db.rawQuery(selectQuery2, null);
                        if (allRec2.moveToFirst()) {

                            do {
                                MyUserProfileMoreData myUserProfileMoreData=new MyUserProfileMoreData();
                                myUserProfileMoreData.setId(allRec2.getInt(0));
                                myUserProfileMoreData.setMainText(allRec2.getString(1));
                                myUserProfileMoreData.setSubText(allRec2.getString(2));
                                myUserProfileMoreData.setImage(allRec2.getString(3));
                                myUserProfileMoreData.setFunction(allRec2.getString(4));
                                myUserProfileMoreData.setColor(allRec2.getString(7));
                                myUserProfileMoreData.setUrl(allRec2.getString(8));
                                tabsList.add(myUserProfileMoreData);

                            } while (allRec2.moveToNext());
                        }
                        allRec2.close();
                        // The tab rows (isTab=1) go to the tabs setter and the isTab=0 rows to the
                        // list setter, matching how the two insert helpers flagged them.
                        myUserProfileMore.setMyUserProfileMoreDataArrayListTabs(tabsList);
                        myUserProfileMore.setMyUserProfileMoreDataArrayListList(differentList);
                    } while (allRec.moveToNext());
                }
                allRec.close();

        }catch (Exception e){}
        // Still null if the table was empty or an exception occurred before the first row was
        // read.
        return myUserProfileMore;
    }


}
