/*
 * Holds the app's shared constants: the local database name and schema version, names of stored
 * preference keys, server endpoint URLs, and the SQL statements that create each local table. Most
 * tables come as a triple: a table-name field, a String array of column names, and a CREATE TABLE
 * IF NOT EXISTS statement built by indexing that array, so the position of a name in its array
 * decides which SQL type its column gets. All fields are static and are set once, in declaration
 * order, when the class is first initialized. The non-final fields act as process-wide mutable
 * state that any class can read or reassign, such as the current paper id, the video title or the
 * background-load flags.
 */
package com.obvelia.medical.obvelia.Constant;

import com.obvelia.medical.obvelia.model.VideoDownload;

import java.util.HashMap;

/**
 * Every member is static, so the class is used through its name. Its static initializer runs on
 * first use and builds every computed string below in declaration order. An exception there, for
 * example an array index past the end of a keys array, surfaces as ExceptionInInitializerError on
 * that first access, and any later access then throws NoClassDefFoundError.
 */
public class Constant {

    /**
     * A compile-time constant. It is the only input to versionCode below, so raising it to 40
     * changes that string to "V1.0.40".
     */
    public static final int version = 39;
    /**
     * Held as a String and set independently of version, so changing one never changes the other.
     */
    public static final String packageVersion = "2";
    /**
     * Built at class initialization as "V1.0." + "39", giving "V1.0.39". The field is not final,
     * so any later assignment replaces that text and it stops following version.
     */
    public static String versionCode = "V1.0." + String.valueOf(version);
    /**
     * The same text "nursing" also appears in PREF_NAME and, through assignment, in appName. These
     * are separate fields, so editing this literal does not rename the preference file.
     */
    public static final String databaseName = "nursing";
    /**
     * The create statements below all use IF NOT EXISTS and never alter a table that already
     * exists. A column added to one of them only appears where that table is created fresh.
     */
    public static final int DATABASE_VERSION = 21;
    /**
     * A non-final copy of databaseName taken at initialization. faqtargetUrl and faqUrl read it
     * while the class initializes, so reassigning appName afterwards does not change those two
     * URLs.
     */
    public static String appName = databaseName;

    // Keys and names used for stored preferences
    public static final String AESKey = "AESKey";
    /**
     * Holds the same "nursing" text as databaseName, but as its own constant, so the two can be
     * changed separately.
     */
    public static final String PREF_NAME = "nursing";
    public static final String PREF_NAME_CourseId = "courseId";
    public static final String SIGNUP_PREF_NAME = "signup";
    public static final String firstOpen = "firstOpen";

    /**
     * Its nine names are read by position in createPrepareBodyTable. The array reference is final
     * but its elements are not, and changing an element after initialization does not change the
     * already-built statement.
     */
    public static final String[] prepareBodyKeys = {"id", "name", "image", "totalModules", "modulesComplete", "headID",
            "orderShow", "isActive", "info"};
    /**
     * The last entry, "prepareBodyKeys", is used as a plain column name of type TEXT in
     * createPrepareTable.
     */
    public static final String[] prepareTableKeys = {"id", "name", "cellName", "orderShow", "isActive", "prepareBodyKeys"};
    public static final String prepareTable = "prepareHeads";
    public static final String prepareBody = "prepareBody";
    /**
     * Base of most endpoints, ending in '/' so that paths can be appended directly. Because it and
     * each literal-only concatenation with it are constant expressions, Java inlines the resulting
     * strings into the classes that reference them at compile time, so changing this base requires
     * recompiling those classes.
     */
    public static final String mainServerUrl = "https://backend.example/apis/v1/";
    /**
     * Resolves to mainServerUrl followed by "dashboard/dashboard.php?". The trailing '?' means any
     * text appended after it is read as the query string.
     */
    public static final String serverUrl = mainServerUrl + "dashboard/dashboard.php?";
    public static final String courseTableName = "courses";
    public static final String[] courseTableNameKeys = {"id", "name", "isActive"};
    /**
     * Indexing an array is not a constant expression, so this string is built at class
     * initialization rather than inlined. With the current keys it reads "CREATE TABLE IF NOT
     * EXISTS courses(id INTEGER PRIMARY KEY,name TEXT,isActive TEXT)", which allows one row per
     * id.
     */
    public static final String createCourseTableName = "CREATE TABLE IF NOT EXISTS " + courseTableName + "(" +
            courseTableNameKeys[0] + " INTEGER PRIMARY KEY," +
            courseTableNameKeys[1] + " TEXT," +
            courseTableNameKeys[2] + " TEXT)";
    /**
     * The stored table name is spelled "dashBaordCourseTitle". Code that refers to the table
     * should use this field rather than a retyped name, or it will point at a different table.
     */
    public static final String dashBoardCourseTitle = "dashBaordCourseTitle";
    /**
     * Eight names that map to createDashBoardCourseTitle by index. Here id (index 0) is the
     * primary key, and courseId and orderShow (indexes 5 and 6) are INTEGER columns.
     */
    public static final String[] dashBoardCourseTitleKeys = {"id", "name", "displayType", "rowHeight", "rowRadius", "courseId", "orderShow", "rowPadding"};
    /**
     * The "Text" spelling for the displayType column works because SQL type names are
     * case-insensitive. rowHeight, rowRadius and rowPadding are stored as TEXT, not as numbers.
     */
    public static final String createDashBoardCourseTitle = "CREATE TABLE IF NOT EXISTS " + dashBoardCourseTitle + "(" +
            dashBoardCourseTitleKeys[0] + " INTEGER PRIMARY KEY," +
            dashBoardCourseTitleKeys[1] + " TEXT," +
            dashBoardCourseTitleKeys[2] + " Text," +
            dashBoardCourseTitleKeys[3] + " TEXT," +
            dashBoardCourseTitleKeys[4] + " TEXT," +
            dashBoardCourseTitleKeys[5] + " INTEGER," +
            dashBoardCourseTitleKeys[6] + " INTEGER," +
            dashBoardCourseTitleKeys[7] + " TEXT)";
    /**
     * Holds the rows shown under each dashboard title. Its create statement declares no primary
     * key, so inserting the same values twice leaves two rows.
     */
    public static final String dashBoardValues = "dashBoardValues";
    /**
     * Unlike the other arrays, the first entry is "ordershow" in lower case and there is no id
     * column. Only the entries at indexes 0 and 7 (ordershow and titleId) become INTEGER columns.
     */
    public static final String[] dashBaordCourseValuesKeys = {"ordershow", "name", "icon", "saleText", "onClickFunction", "url", "imageRadius", "titleId", "bgColor"};
    public static final String createDashBoardValues = "CREATE TABLE IF NOT EXISTS " + dashBoardValues + "(" +
            dashBaordCourseValuesKeys[0] + " INTEGER," +
            dashBaordCourseValuesKeys[1] + " TEXT," +
            dashBaordCourseValuesKeys[2] + " Text," +
            dashBaordCourseValuesKeys[3] + " TEXT," +
            dashBaordCourseValuesKeys[4] + " TEXT," +
            dashBaordCourseValuesKeys[5] + " TEXT," +
            dashBaordCourseValuesKeys[6] + " TEXT," +
            dashBaordCourseValuesKeys[7] + " INTEGER," +
            dashBaordCourseValuesKeys[8] + " TEXT)";
    public static final String displayTop = "displayTop";
    public static final String displaySecondTop = "displaySecondTop";
    /**
     * Resolves to mainServerUrl followed by "notifications/notifications.php?".
     */
    public static final String notificationFromServer = mainServerUrl + "notifications/notifications.php?";
    public static final int srpPackId = 52;
    /**
     * The srpFaculty, srpDates and srpCity tables declare no primary key, so duplicate rows are
     * kept unless callers delete or replace them.
     */
    public static final String srpFacultyTableName = "srpFaculty";
    public static final String[] srpFacultyTableNameKeys = {"id", "name", "subject", "image", "orderShow", "classInfo"};
    public static final String createSrpFacultyTable = "CREATE TABLE IF NOT EXISTS " + srpFacultyTableName + "(" +
            srpFacultyTableNameKeys[0] + " INTEGER," +
            srpFacultyTableNameKeys[1] + " TEXT," +
            srpFacultyTableNameKeys[2] + " TEXT," +
            srpFacultyTableNameKeys[3] + " TEXT," +
            srpFacultyTableNameKeys[4] + " INTEGER," +
            srpFacultyTableNameKeys[5] + " TEXT)";
    public static final String srpDatesTableName = "srpDates";
    /**
     * In createSrpDatesTable, amount (index 2) is stored as TEXT, while orderShow, cityId and
     * booked (indexes 3 to 5) are INTEGER.
     */
    public static final String[] srpDatesTableNameKeys = {"id", "name", "amount", "orderShow", "cityId", "booked"};
    public static final String createSrpDatesTable = "CREATE TABLE IF NOT EXISTS " + srpDatesTableName + "(" +
            srpDatesTableNameKeys[0] + " INTEGER," +
            srpDatesTableNameKeys[1] + " TEXT," +
            srpDatesTableNameKeys[2] + " TEXT," +
            srpDatesTableNameKeys[3] + " INTEGER," +
            srpDatesTableNameKeys[4] + " INTEGER," +
            srpDatesTableNameKeys[5] + " INTEGER)";
    public static final String srpCityTableName = "srpCity";
    /**
     * Five names; index 3, facultyId, becomes an INTEGER column next to the INTEGER orderShow.
     */
    public static final String[] srpCityTableNameKeys = {"id", "name", "orderShow", "facultyId", "cityImage"};
    public static final String createSrpCitiesTable = "CREATE TABLE IF NOT EXISTS " + srpCityTableName + "(" +
            srpCityTableNameKeys[0] + " INTEGER," +
            srpCityTableNameKeys[1] + " TEXT," +
            srpCityTableNameKeys[2] + " INTEGER," +
            srpCityTableNameKeys[3] + " INTEGER," +
            srpCityTableNameKeys[4] + " TEXT)";

    public static final String packageNameTable = "packages";
    /**
     * Twelve names, all mapped to TEXT in createPackageTable, including amount, orderShow and
     * isPurchased. Sorting on a TEXT column compares characters, so an orderShow of "10" comes
     * before "9".
     */
    public static final String[] packagesTableKeys = {"id", "name", "discription", "amount", "details", "validity", "orderShow"
            , "isPurchased", "discount", "discountCode", "courseId", "imageIcon"};
    /**
     * Uses indexes 0 through 11, matching the twelve entries above. Removing an entry from the
     * array makes the index 11 access throw while the class initializes.
     */
    public static final String createPackageTable = "CREATE TABLE IF NOT EXISTS " + packageNameTable + "(" +
            packagesTableKeys[0] + " TEXT," +
            packagesTableKeys[1] + " TEXT," +
            packagesTableKeys[2] + " TEXT," +
            packagesTableKeys[3] + " TEXT," +
            packagesTableKeys[4] + " TEXT," +
            packagesTableKeys[5] + " TEXT," +
            packagesTableKeys[6] + " TEXT," +
            packagesTableKeys[7] + " TEXT," +
            packagesTableKeys[8] + " TEXT," +
            packagesTableKeys[9] + " TEXT," +
            packagesTableKeys[10] + " TEXT," +
            packagesTableKeys[11] + " TEXT)";
    /**
     * Both this URL and getServerBlogList end in '?', so parameters can be appended directly.
     */
    public static final String getServerPackageList = mainServerUrl + "packages/packages.php?";
    public static final String blogTableName = "blog";
    /**
     * In createBlogTable, id is an INTEGER primary key, and courseId and orderShow (indexes 6 and
     * 7) are INTEGER. The date column at index 5 is TEXT.
     */
    public static final String[] blogTableNameKeys = {"id", "name", "image", "intro", "fullText",
            "date", "courseId", "orderShow"};
    public static final String createBlogTable = "CREATE TABLE IF NOT EXISTS " + blogTableName + "(" +
            blogTableNameKeys[0] + " INTEGER PRIMARY KEY," +
            blogTableNameKeys[1] + " TEXT," +
            blogTableNameKeys[2] + " TEXT," +
            blogTableNameKeys[3] + " TEXT," +
            blogTableNameKeys[4] + " TEXT," +
            blogTableNameKeys[5] + " TEXT," +
            blogTableNameKeys[6] + " INTEGER," +
            blogTableNameKeys[7] + " INTEGER)";
    public static final String getServerBlogList = mainServerUrl + "blogs/articles.php?";
    /**
     * Unlike its neighbours, this URL does not end in '?', so anything appended to it is read as
     * part of the path unless the caller adds the separator.
     */
    public static final String searchBlogServer = mainServerUrl + "articleSearch.php";
    public static final String getSingleBlog = mainServerUrl + "blogs/singleArticle.php?";

    public static final String booksTableName = "book";
    /**
     * Thirty-one names (indexes 0 to 30), consumed one-for-one by createBookTable. An entry added
     * here without a matching line there is simply left out of the table.
     */
    public static final String[] booksTableNameKeys = {"id", "name", "bookUniqueId", "price", "description",
            "discount", "book_cashback", "bookStock", "edition", "isbn10", "isbn13", "publishingDate",
            "bookDimensions", "numberOfPages", "bookInCart", "publisherName", "language",
            "author_description", "author_designation", "author_name", "images",
            "star1", "star2", "star3", "star4", "star5", "total_reviews", "average", "percentage", "orderShow", "rateReview"};

    /**
     * The type of each column depends on its position. orderShow sits at index 29 and is the only
     * INTEGER column, so inserting a new name before it would move orderShow to index 30 and make
     * it TEXT. id is a TEXT primary key, so ids are compared as strings.
     */
    public static final String createBookTable = "CREATE TABLE IF NOT EXISTS " + booksTableName + "(" +
            booksTableNameKeys[0] + " TEXT PRIMARY KEY," +
            booksTableNameKeys[1] + " TEXT," +
            booksTableNameKeys[2] + " TEXT," +
            booksTableNameKeys[3] + " TEXT," +
            booksTableNameKeys[4] + " TEXT," +
            booksTableNameKeys[5] + " TEXT," +
            booksTableNameKeys[6] + " TEXT," +
            booksTableNameKeys[7] + " TEXT," +
            booksTableNameKeys[8] + " TEXT," +
            booksTableNameKeys[9] + " TEXT," +
            booksTableNameKeys[10] + " TEXT," +
            booksTableNameKeys[11] + " TEXT," +
            booksTableNameKeys[12] + " TEXT," +
            booksTableNameKeys[13] + " TEXT," +
            booksTableNameKeys[14] + " TEXT," +
            booksTableNameKeys[15] + " TEXT," +
            booksTableNameKeys[16] + " TEXT," +
            booksTableNameKeys[17] + " TEXT," +
            booksTableNameKeys[18] + " TEXT," +
            booksTableNameKeys[19] + " TEXT," +
            booksTableNameKeys[20] + " TEXT," +
            booksTableNameKeys[21] + " TEXT," +
            booksTableNameKeys[22] + " TEXT," +
            booksTableNameKeys[23] + " TEXT," +
            booksTableNameKeys[24] + " TEXT," +
            booksTableNameKeys[25] + " TEXT," +
            booksTableNameKeys[26] + " TEXT," +
            booksTableNameKeys[27] + " TEXT," +
            booksTableNameKeys[28] + " TEXT," +
            booksTableNameKeys[29] + " INTEGER," +
            booksTableNameKeys[30] + " TEXT)";

    public static final String rateReviewEcomTableName = "rateReviewEcom";
    /**
     * Three names; id (index 0) is the INTEGER primary key and rating (index 2) is stored as
     * INTEGER.
     */
    public static final String[] rateReviewEcomTableNameKeys = {"id", "message", "rating"};

    public static final String createRateReviewEcomTable = "CREATE TABLE IF NOT EXISTS " + rateReviewEcomTableName + "(" +
            rateReviewEcomTableNameKeys[0] + " INTEGER PRIMARY KEY," +
            rateReviewEcomTableNameKeys[1] + " TEXT," +
            rateReviewEcomTableNameKeys[2] + " INTEGER)";

    /**
     * The stored table name equals the field name, "booksCategoryTableName".
     */
    public static final String booksCategoryTableName = "booksCategoryTableName";
    public static final String[] booksCategoryTableNameKeys = {"id", "bookCategory", "bookArrayList", "orderShow", "courseId"};
    /**
     * The id at index 0 is TEXT with no primary key. orderShow and courseId at indexes 3 and 4 are
     * INTEGER, and bookArrayList is stored in a single TEXT column.
     */
    public static final String createBookCategoryTable = "CREATE TABLE IF NOT EXISTS " + booksCategoryTableName + "(" +
            booksCategoryTableNameKeys[0] + " TEXT," +
            booksCategoryTableNameKeys[1] + " TEXT," +
            booksCategoryTableNameKeys[2] + " TEXT," +
            booksCategoryTableNameKeys[3] + " INTEGER," +
            booksCategoryTableNameKeys[4] + " INTEGER)";
    /**
     * Non-final and unset until some class assigns it, so it holds null until then. It is shared
     * across the whole process.
     */
    public static String html;
    public static final String overallAnalysisTableName = "overAllAnalysisTableName";
    /**
     * Fourteen names; in createOverallAnalysisTable, paperId is a TEXT primary key, so the table
     * holds at most one analysis row per paper id.
     */
    public static final String[] overallAnalysisTableNameKeys = {"paperId", "marksObtained", "totalMarks", "myPercentageMarks", "myRank", "totalTestTakers", "myPercentile"
            , "topperMarks", "accuracy", "totalAttempted", "guess", "totalCorrect", "totalSkipped", "totalIncorrect"};
    /**
     * Every column here is TEXT, numeric ones included, so values such as marks and ranks are
     * stored and compared as text.
     */
    public static final String createOverallAnalysisTable = "CREATE TABLE IF NOT EXISTS " + overallAnalysisTableName + "(" +
            overallAnalysisTableNameKeys[0] + " TEXT PRIMARY KEY," +
            overallAnalysisTableNameKeys[1] + " TEXT," +
            overallAnalysisTableNameKeys[2] + " TEXT," +
            overallAnalysisTableNameKeys[3] + " TEXT," +
            overallAnalysisTableNameKeys[4] + " TEXT," +
            overallAnalysisTableNameKeys[5] + " TEXT," +
            overallAnalysisTableNameKeys[6] + " TEXT," +
            overallAnalysisTableNameKeys[7] + " TEXT," +
            overallAnalysisTableNameKeys[8] + " TEXT," +
            overallAnalysisTableNameKeys[9] + " TEXT," +
            overallAnalysisTableNameKeys[10] + " TEXT," +
            overallAnalysisTableNameKeys[11] + " TEXT," +
            overallAnalysisTableNameKeys[12] + " TEXT," +
            overallAnalysisTableNameKeys[13] + " TEXT)";

    public static final String overallAnalysisTableName1 = "overAllAnalysisTableName1";
    /**
     * Holds the same fourteen names as overallAnalysisTableNameKeys in the same order, plus four
     * more at indexes 14 to 17. Code written against the shorter array therefore lines up with the
     * first fourteen columns of this table.
     */
    public static final String[] overallAnalysisTableNameKeys1 = {"paperId", "marksObtained", "totalMarks", "myPercentageMarks", "myRank", "totalTestTakers", "myPercentile"
            , "topperMarks", "accuracy", "totalAttempted", "guess", "totalCorrect", "totalSkipped", "totalIncorrect", "papername", "papersubtitle", "username",
            "sharebtntext"};
    /**
     * paperId is again the TEXT primary key, and all eighteen columns are TEXT.
     */
    public static final String createOverallAnalysisTable1 = "CREATE TABLE IF NOT EXISTS " + overallAnalysisTableName1 + "(" +
            overallAnalysisTableNameKeys1[0] + " TEXT PRIMARY KEY," +
            overallAnalysisTableNameKeys1[1] + " TEXT," +
            overallAnalysisTableNameKeys1[2] + " TEXT," +
            overallAnalysisTableNameKeys1[3] + " TEXT," +
            overallAnalysisTableNameKeys1[4] + " TEXT," +
            overallAnalysisTableNameKeys1[5] + " TEXT," +
            overallAnalysisTableNameKeys1[6] + " TEXT," +
            overallAnalysisTableNameKeys1[7] + " TEXT," +
            overallAnalysisTableNameKeys1[8] + " TEXT," +
            overallAnalysisTableNameKeys1[9] + " TEXT," +
            overallAnalysisTableNameKeys1[10] + " TEXT," +
            overallAnalysisTableNameKeys1[11] + " TEXT," +
            overallAnalysisTableNameKeys1[12] + " TEXT," +
            overallAnalysisTableNameKeys1[13] + " TEXT," +
            overallAnalysisTableNameKeys1[14] + " TEXT," +
            overallAnalysisTableNameKeys1[15] + " TEXT," +
            overallAnalysisTableNameKeys1[16] + " TEXT," +
            overallAnalysisTableNameKeys1[17] + " TEXT)";

    public static final String subjectWiseAnalysisTableName = "subjectWiseAnalysisTableName";
    /**
     * Eight names, all TEXT in the table below. No primary key is declared, so a paper can have
     * one row per section, and re-inserting the same rows duplicates them.
     */
    public static final String[] subjectWiseAnalysisTableNameKeys = {"paperId", "sectionName", "totalQuestions", "attempted", "correct", "marksObtained", "totalMarks"
            , "timeTaken"};
    public static final String createsubjectWiseOverallAnalysisTable = "CREATE TABLE IF NOT EXISTS " + subjectWiseAnalysisTableName + "(" +
            subjectWiseAnalysisTableNameKeys[0] + " TEXT," +
            subjectWiseAnalysisTableNameKeys[1] + " TEXT," +
            subjectWiseAnalysisTableNameKeys[2] + " TEXT," +
            subjectWiseAnalysisTableNameKeys[3] + " TEXT," +
            subjectWiseAnalysisTableNameKeys[4] + " TEXT," +
            subjectWiseAnalysisTableNameKeys[5] + " TEXT," +
            subjectWiseAnalysisTableNameKeys[6] + " TEXT," +
            subjectWiseAnalysisTableNameKeys[7] + " TEXT)";

    public static final String qbankNameTable = "qbank";
    /**
     * Eleven names. orderShow at index 3 is the only INTEGER column in createQbankTable, and
     * sectionID is TEXT with no primary key.
     */
    public static final String[] qbankTableKeys = {"sectionID", "sectionName", "image", "orderShow", "isActive", "enotes", "reviewQuestions", "practiceQuestions", "ibQuestions", "function", "subjectID"};
    public static final String createQbankTable = "CREATE TABLE IF NOT EXISTS " + qbankNameTable + "(" +
            qbankTableKeys[0] + " TEXT," +
            qbankTableKeys[1] + " TEXT," +
            qbankTableKeys[2] + " TEXT," +
            qbankTableKeys[3] + " INTEGER," +
            qbankTableKeys[4] + " TEXT," +
            qbankTableKeys[5] + " TEXT," +
            qbankTableKeys[6] + " TEXT," +
            qbankTableKeys[7] + " TEXT," +
            qbankTableKeys[8] + " TEXT," +
            qbankTableKeys[9] + " TEXT," +
            qbankTableKeys[10] + " TEXT)";

    public static final String qbankNameTable1 = "qbank1";
    /**
     * Identical in content and order to qbankTableKeys, so the "qbank" and "qbank1" tables share
     * the same column layout while staying separate tables.
     */
    public static final String[] qbankTableKeys1 = {"sectionID", "sectionName", "image", "orderShow", "isActive", "enotes", "reviewQuestions", "practiceQuestions", "ibQuestions", "function", "subjectID"};
    public static final String createQbankTable1 = "CREATE TABLE IF NOT EXISTS " + qbankNameTable1 + "(" +
            qbankTableKeys1[0] + " TEXT," +
            qbankTableKeys1[1] + " TEXT," +
            qbankTableKeys1[2] + " TEXT," +
            qbankTableKeys1[3] + " INTEGER," +
            qbankTableKeys1[4] + " TEXT," +
            qbankTableKeys1[5] + " TEXT," +
            qbankTableKeys1[6] + " TEXT," +
            qbankTableKeys1[7] + " TEXT," +
            qbankTableKeys1[8] + " TEXT," +
            qbankTableKeys1[9] + " TEXT," +
            qbankTableKeys1[10] + " TEXT)";

    public static final String recentexamNameTable = "recentexam";
    /**
     * Seven names; in createRecentExamTable only orderShow (index 3) is INTEGER.
     */
    public static final String[] recentexamTableKeys = {"sectionID", "sectionName", "image", "orderShow", "isActive", "desc", "function"};
    public static final String createRecentExamTable = "CREATE TABLE IF NOT EXISTS " + recentexamNameTable + "(" +
            recentexamTableKeys[0] + " TEXT," +
            recentexamTableKeys[1] + " TEXT," +
            recentexamTableKeys[2] + " TEXT," +
            recentexamTableKeys[3] + " INTEGER," +
            recentexamTableKeys[4] + " TEXT," +
            recentexamTableKeys[5] + " TEXT," +
            recentexamTableKeys[6] + " TEXT)";

    public static final String mocktestNameTable = "mocktest";
    /**
     * Eleven names, where topicname, paperdate, packactive and syllabus follow the same first
     * seven as recentexamTableKeys. Only orderShow is INTEGER.
     */
    public static final String[] mocktestTableKeys = {"sectionID", "sectionName", "image", "orderShow", "isActive", "desc", "function", "topicname", "paperdate", "packactive", "syllabus"};
    public static final String createMockTestTable = "CREATE TABLE IF NOT EXISTS " + mocktestNameTable + "(" +
            mocktestTableKeys[0] + " TEXT," +
            mocktestTableKeys[1] + " TEXT," +
            mocktestTableKeys[2] + " TEXT," +
            mocktestTableKeys[3] + " INTEGER," +
            mocktestTableKeys[4] + " TEXT," +
            mocktestTableKeys[5] + " TEXT," +
            mocktestTableKeys[6] + " TEXT," +
            mocktestTableKeys[7] + " TEXT," +
            mocktestTableKeys[8] + " TEXT," +
            mocktestTableKeys[9] + " TEXT," +
            mocktestTableKeys[10] + " TEXT)";


    public static final String targetvideoTable = "targetvideo";
    /**
     * targetvideo and targetbanner use identical ten-name arrays. In both tables orderShow at
     * index 8 is the only INTEGER column, and no primary key is declared.
     */
    public static final String[] targetvideoTableKeys = {"name", "titleID", "icon", "saleText", "function", "url", "bgColor", "imageRadius", "orderShow", "isActive"};
    public static final String createTargetVideoTable = "CREATE TABLE IF NOT EXISTS " + targetvideoTable + "(" +
            targetvideoTableKeys[0] + " TEXT," +
            targetvideoTableKeys[1] + " TEXT," +
            targetvideoTableKeys[2] + " TEXT," +
            targetvideoTableKeys[3] + " TEXT," +
            targetvideoTableKeys[4] + " TEXT," +
            targetvideoTableKeys[5] + " TEXT," +
            targetvideoTableKeys[6] + " TEXT," +
            targetvideoTableKeys[7] + " TEXT," +
            targetvideoTableKeys[8] + " INTEGER," +
            targetvideoTableKeys[9] + " TEXT)";

    public static final String targetbannerTable = "targetbanner";
    public static final String[] targetbannerTableKeys = {"name", "titleID", "icon", "saleText", "function", "url", "bgColor", "imageRadius", "orderShow", "isActive"};
    public static final String createTargetBannerTable = "CREATE TABLE IF NOT EXISTS " + targetbannerTable + "(" +
            targetbannerTableKeys[0] + " TEXT," +
            targetbannerTableKeys[1] + " TEXT," +
            targetbannerTableKeys[2] + " TEXT," +
            targetbannerTableKeys[3] + " TEXT," +
            targetbannerTableKeys[4] + " TEXT," +
            targetbannerTableKeys[5] + " TEXT," +
            targetbannerTableKeys[6] + " TEXT," +
            targetbannerTableKeys[7] + " TEXT," +
            targetbannerTableKeys[8] + " INTEGER," +
            targetbannerTableKeys[9] + " TEXT)";

    public static final String mocktestheadNameTable1 = "mockheadtest1";
    /**
     * Eleven names. paperID (index 9) and isClickable (index 10) are stored as TEXT, like every
     * column except orderShow.
     */
    public static final String[] mocktestheadTableKeys1 = {"sectionID", "label1", "image", "orderShow", "isActive", "label2", "function", "label3", "label4", "paperID", "isClickable"};
    public static final String createMockTestheadTable1 = "CREATE TABLE IF NOT EXISTS " + mocktestheadNameTable1 + "(" +
            mocktestheadTableKeys1[0] + " TEXT," +
            mocktestheadTableKeys1[1] + " TEXT," +
            mocktestheadTableKeys1[2] + " TEXT," +
            mocktestheadTableKeys1[3] + " INTEGER," +
            mocktestheadTableKeys1[4] + " TEXT," +
            mocktestheadTableKeys1[5] + " TEXT," +
            mocktestheadTableKeys1[6] + " TEXT," +
            mocktestheadTableKeys1[7] + " TEXT," +
            mocktestheadTableKeys1[8] + " TEXT," +
            mocktestheadTableKeys1[9] + " TEXT," +
            mocktestheadTableKeys1[10] + " TEXT)";

    public static final String mocktestheadNameTable2 = "mockheadtest2";
    /**
     * The first eleven names match mocktestheadTableKeys1, followed by three date-related names at
     * indexes 11 to 13. The array is identical to mocktestheadTableKeys3, so the two tables differ
     * only in their names.
     */
    public static final String[] mocktestheadTableKeys2 = {"sectionID", "label1", "image", "orderShow", "isActive", "label2", "function", "label3", "label4", "paperID", "isClickable", "scheduleStartDate", "scheduleEndDate", "predate"};
    public static final String createMockTestheadTable2 = "CREATE TABLE IF NOT EXISTS " + mocktestheadNameTable2 + "(" +
            mocktestheadTableKeys2[0] + " TEXT," +
            mocktestheadTableKeys2[1] + " TEXT," +
            mocktestheadTableKeys2[2] + " TEXT," +
            mocktestheadTableKeys2[3] + " INTEGER," +
            mocktestheadTableKeys2[4] + " TEXT," +
            mocktestheadTableKeys2[5] + " TEXT," +
            mocktestheadTableKeys2[6] + " TEXT," +
            mocktestheadTableKeys2[7] + " TEXT," +
            mocktestheadTableKeys2[8] + " TEXT," +
            mocktestheadTableKeys2[9] + " TEXT," +
            mocktestheadTableKeys2[10] + " TEXT," +
            mocktestheadTableKeys2[11] + " TEXT," +
            mocktestheadTableKeys2[12] + " TEXT," +
            mocktestheadTableKeys2[13] + " TEXT)";


    public static final String mocktestheadNameTable3 = "mockheadtest3";
    /**
     * The same fourteen names as mocktestheadTableKeys2; createMockTestheadTable3 maps them to the
     * same types.
     */
    public static final String[] mocktestheadTableKeys3 = {"sectionID", "label1", "image", "orderShow", "isActive", "label2", "function", "label3", "label4", "paperID", "isClickable", "scheduleStartDate", "scheduleEndDate", "predate"};
    public static final String createMockTestheadTable3 = "CREATE TABLE IF NOT EXISTS " + mocktestheadNameTable3 + "(" +
            mocktestheadTableKeys3[0] + " TEXT," +
            mocktestheadTableKeys3[1] + " TEXT," +
            mocktestheadTableKeys3[2] + " TEXT," +
            mocktestheadTableKeys3[3] + " INTEGER," +
            mocktestheadTableKeys3[4] + " TEXT," +
            mocktestheadTableKeys3[5] + " TEXT," +
            mocktestheadTableKeys3[6] + " TEXT," +
            mocktestheadTableKeys3[7] + " TEXT," +
            mocktestheadTableKeys3[8] + " TEXT," +
            mocktestheadTableKeys3[9] + " TEXT," +
            mocktestheadTableKeys3[10] + " TEXT," +
            mocktestheadTableKeys3[11] + " TEXT," +
            mocktestheadTableKeys3[12] + " TEXT," +
            mocktestheadTableKeys3[13] + " TEXT)";


    public static final String subjectsNameTable = "subjects";
    /**
     * Ten names. In createSubjectTable, orderShow at index 3 is INTEGER and categoryid at index 9
     * is TEXT.
     */
    public static final String[] subjectsTableKeys = {"sectionID", "sectionName", "count", "orderShow", "isActive"
            , "enotes", "reviewQuestions", "practiceQuestions", "ibQuestions", "categoryid"};
    public static final String createSubjectTable = "CREATE TABLE IF NOT EXISTS " + subjectsNameTable + "(" +
            subjectsTableKeys[0] + " TEXT ," +
            subjectsTableKeys[1] + " TEXT," +
            subjectsTableKeys[2] + " TEXT," +
            subjectsTableKeys[3] + " INTEGER," +
            subjectsTableKeys[4] + " TEXT," +
            subjectsTableKeys[5] + " TEXT," +
            subjectsTableKeys[6] + " TEXT," +
            subjectsTableKeys[7] + " TEXT," +
            subjectsTableKeys[8] + " TEXT," +
            subjectsTableKeys[9] + " TEXT)";

    public static final String solutionTestTable = "solutionsTest";
    /**
     * Eleven names. In createSolutionTestTable, paperId and html are TEXT and every other column,
     * including the flag columns such as isBookMarked and isGuessed, is INTEGER.
     */
    public static final String[] solutionTestTableKeys = {"sectionId", "paperId", "quesId", "answer"
            , "markedAns", "isBookMarked", "isMistake", "orderShow", "isActive", "isGuessed", "html"};
    public static final String createSolutionTestTable = "CREATE TABLE IF NOT EXISTS " + solutionTestTable + "(" +
            solutionTestTableKeys[0] + " INTEGER," +
            solutionTestTableKeys[1] + " TEXT," +
            solutionTestTableKeys[2] + " INTEGER," +
            solutionTestTableKeys[3] + " INTEGER," +
            solutionTestTableKeys[4] + " INTEGER," +
            solutionTestTableKeys[5] + " INTEGER," +
            solutionTestTableKeys[6] + " INTEGER," +
            solutionTestTableKeys[7] + " INTEGER," +
            solutionTestTableKeys[8] + " INTEGER," +
            solutionTestTableKeys[9] + " INTEGER," +
            solutionTestTableKeys[10] + " TEXT)";

    public static final String solutionTestTable1 = "solutionsTest1";
    public static final String[] solutionTestTableKeys1 = {"sectionId", "paperId", "quesId", "answer"
            , "markedAns", "isBookMarked", "isMistake", "orderShow", "isActive", "isGuessed", "html"};
    /**
     * The statement adds a twelfth column, quesText, written as a literal and not present in
     * solutionTestTableKeys1. Code that builds rows or queries from the array alone will not
     * include that column.
     */
    public static final String createSolutionTestTable1 = "CREATE TABLE IF NOT EXISTS " + solutionTestTable1 + "(" +
            solutionTestTableKeys1[0] + " INTEGER," +
            solutionTestTableKeys1[1] + " TEXT," +
            solutionTestTableKeys1[2] + " INTEGER," +
            solutionTestTableKeys1[3] + " INTEGER," +
            solutionTestTableKeys1[4] + " INTEGER," +
            solutionTestTableKeys1[5] + " INTEGER," +
            solutionTestTableKeys1[6] + " INTEGER," +
            solutionTestTableKeys1[7] + " INTEGER," +
            solutionTestTableKeys1[8] + " INTEGER," +
            solutionTestTableKeys1[9] + " INTEGER," +
            solutionTestTableKeys1[10] + " TEXT," +
            "quesText TEXT)";

    public static final String solutionSubjectTable = "solutionSubjectTable";
    /**
     * Three names: sectionId is INTEGER and paperID is TEXT, with no primary key, so each paper
     * can list several sections.
     */
    public static final String[] solutionSubjectTableKeys = {"sectionId", "sectionName", "paperID"};
    public static final String createSolutionSubjectTable = "CREATE TABLE IF NOT EXISTS " + solutionSubjectTable + "(" +
            solutionSubjectTableKeys[0] + " INTEGER," +
            solutionSubjectTableKeys[1] + " TEXT," +
            solutionSubjectTableKeys[2] + " TEXT)";

    /**
     * Built from prepareTable and prepareTableKeys, which are declared near the top of the class
     * and therefore already set when this line runs. Declaration order matters here, because a
     * static final field used before its initializer runs would still be null.
     */
    public static final String createPrepareTable = "CREATE TABLE IF NOT EXISTS " + prepareTable + "(" +
            prepareTableKeys[0] + " INTEGER PRIMARY KEY," +
            prepareTableKeys[1] + " TEXT," +
            prepareTableKeys[2] + " TEXT," +
            prepareTableKeys[3] + " TEXT," +
            prepareTableKeys[4] + " INTEGER," +
            prepareTableKeys[5] + " TEXT)";

    /**
     * Nine columns from prepareBodyKeys. Indexes 0 and 3 to 7 are INTEGER, while name, image and
     * info are TEXT.
     */
    public static final String createPrepareBodyTable = "CREATE TABLE IF NOT EXISTS " + prepareBody + "(" +
            prepareBodyKeys[0] + " INTEGER," +
            prepareBodyKeys[1] + " TEXT," +
            prepareBodyKeys[2] + " TEXT," +
            prepareBodyKeys[3] + " INTEGER," +
            prepareBodyKeys[4] + " INTEGER," +
            prepareBodyKeys[5] + " INTEGER," +
            prepareBodyKeys[6] + " INTEGER," +
            prepareBodyKeys[7] + " INTEGER," +
            prepareBodyKeys[8] + " TEXT)";

    public static final String studyyourselfTable = "studyyourselfHeads";
    public static final String studyyourselfBody = "studyyourselfBody";
    public static final String[] studyyourselfTableKeys1 = {"id", "name", "image", "orderShow", "isActive", "function", "studyyourselfBodyKeys"};
    public static final String[] studyyourselfBodyKeys1 = {"id", "name", "image", "headID", "orderShow", "isActive", "isSubject", "info", "function"};
    /**
     * Appending "1" to studyyourselfTable gives "studyyourselfHeads1", the same text held in
     * studyyourselfTable1, so both fields name one table.
     */
    public static final String createStudyyourselfTable1 = "CREATE TABLE IF NOT EXISTS " + studyyourselfTable + "1" + "(" +
            studyyourselfTableKeys1[0] + " INTEGER PRIMARY KEY," +
            studyyourselfTableKeys1[1] + " TEXT," +
            studyyourselfTableKeys1[2] + " TEXT," +
            studyyourselfTableKeys1[3] + " TEXT," +
            studyyourselfTableKeys1[4] + " INTEGER," +
            studyyourselfTableKeys1[5] + " TEXT," +
            studyyourselfTableKeys1[6] + " TEXT)";

    /**
     * Appending "1" gives "studyyourselfBody1", matching studyyourselfBody1. This body table has a
     * ninth column, function, that studyyourselfBodyKeys does not include.
     */
    public static final String getCreateStudyyourselfBodyTable1 = "CREATE TABLE IF NOT EXISTS " + studyyourselfBody + "1" + "(" +
            studyyourselfBodyKeys1[0] + " INTEGER," +
            studyyourselfBodyKeys1[1] + " TEXT," +
            studyyourselfBodyKeys1[2] + " TEXT," +
            studyyourselfBodyKeys1[3] + " INTEGER," +
            studyyourselfBodyKeys1[4] + " INTEGER," +
            studyyourselfBodyKeys1[5] + " INTEGER," +
            studyyourselfBodyKeys1[6] + " INTEGER," +
            studyyourselfBodyKeys1[7] + " TEXT," +
            studyyourselfBodyKeys1[8] + " TEXT)";

    public static final String studyyourselfTable1 = "studyyourselfHeads1";
    public static final String studyyourselfBody1 = "studyyourselfBody1";
    public static final String[] studyyourselfTableKeys = {"id", "name", "image", "orderShow", "isActive", "studyyourselfBodyKeys"};
    /**
     * Eight names, one fewer than studyyourselfBodyKeys1, and the un-suffixed tables below are
     * built from these shorter arrays.
     */
    public static final String[] studyyourselfBodyKeys = {"id", "name", "image", "headID", "orderShow", "isActive", "isSubject", "info"};

    /**
     * Creates "studyyourselfHeads" with six columns, without the function column that the "1"
     * variant has.
     */
    public static final String createStudyyourselfTable = "CREATE TABLE IF NOT EXISTS " + studyyourselfTable + "(" +
            studyyourselfTableKeys[0] + " INTEGER PRIMARY KEY," +
            studyyourselfTableKeys[1] + " TEXT," +
            studyyourselfTableKeys[2] + " TEXT," +
            studyyourselfTableKeys[3] + " TEXT," +
            studyyourselfTableKeys[4] + " INTEGER," +
            studyyourselfTableKeys[5] + " TEXT)";

    public static final String getCreateStudyyourselfBodyTable = "CREATE TABLE IF NOT EXISTS " + studyyourselfBody + "(" +
            studyyourselfBodyKeys[0] + " INTEGER," +
            studyyourselfBodyKeys[1] + " TEXT," +
            studyyourselfBodyKeys[2] + " TEXT," +
            studyyourselfBodyKeys[3] + " INTEGER," +
            studyyourselfBodyKeys[4] + " INTEGER," +
            studyyourselfBodyKeys[5] + " INTEGER," +
            studyyourselfBodyKeys[6] + " INTEGER," +
            studyyourselfBodyKeys[7] + " TEXT)";

    public static final String prepareenotesTable = "prepareenotesHeads";
    /**
     * The value is "prepareBody", the same text as prepareBody, so both fields name one table.
     */
    public static final String prepareenotesBody = "prepareBody";
    public static final String[] prepareenotesTableKeys = {"id", "name", "image", "orderShow", "isActive", "function", "prepareenotesKeys"};
    public static final String[] prepareenotesKeys = {"id", "name", "image", "headID", "orderShow", "isActive"};

    public static final String createPrepareENotesTable = "CREATE TABLE IF NOT EXISTS " + prepareenotesTable + "(" +
            prepareenotesTableKeys[0] + " INTEGER PRIMARY KEY," +
            prepareenotesTableKeys[1] + " TEXT," +
            prepareenotesTableKeys[2] + " TEXT," +
            prepareenotesTableKeys[3] + " TEXT," +
            prepareenotesTableKeys[4] + " INTEGER," +
            prepareenotesTableKeys[5] + " TEXT," +
            prepareenotesTableKeys[6] + " TEXT)";

    /**
     * Uses the literal "prepareBody" rather than a field, so renaming prepareBody or
     * prepareenotesBody would not change which table this statement targets.
     */
    public static final String getPrepareEnotesBodyTable1 = "CREATE TABLE IF NOT EXISTS " + "prepareBody" + "(" +
            prepareenotesKeys[0] + " INTEGER," +
            prepareenotesKeys[1] + " TEXT," +
            prepareenotesKeys[2] + " TEXT," +
            prepareenotesKeys[3] + " INTEGER," +
            prepareenotesKeys[4] + " INTEGER," +
            prepareenotesKeys[5] + " INTEGER)";

    public static final String sprintosuccessBody = "sprinttosuccessBody";
    /**
     * Nine names matching studyyourselfBodyKeys1 in content and order, so the
     * "sprinttosuccessBody" table has the same layout as "studyyourselfBody1".
     */
    public static final String[] sprintosuccessBodyKeys = {"id", "name", "image", "headID", "orderShow", "isActive", "isSubject", "info", "function"};

    public static final String getCreatesprintosuccessBodyTable =
            "CREATE TABLE IF NOT EXISTS " + sprintosuccessBody + "(" +
                    sprintosuccessBodyKeys[0] + " INTEGER," +
                    sprintosuccessBodyKeys[1] + " TEXT," +
                    sprintosuccessBodyKeys[2] + " TEXT," +
                    sprintosuccessBodyKeys[3] + " INTEGER," +
                    sprintosuccessBodyKeys[4] + " INTEGER," +
                    sprintosuccessBodyKeys[5] + " INTEGER," +
                    sprintosuccessBodyKeys[6] + " INTEGER," +
                    sprintosuccessBodyKeys[7] + " TEXT," +
                    sprintosuccessBodyKeys[8] + " TEXT)";

    public static final String paperHeadersTableName = "paperHeaders";
    /**
     * The column names are literals with no keys array, so code that reads this table must spell
     * id, name, headID, orderShow and isActive itself.
     */
    public static final String createPaperHeaders = "CREATE TABLE IF NOT EXISTS " + paperHeadersTableName + " (" +
            "id" + " INTEGER," +
            "name" + " TEXT," +
            "headID" + " INTEGER," +
            "orderShow" + " INTEGER," +
            "isActive" + " INTEGER)";

    public static final String papersInfoTable = "paperInfo";
    public static final String papersInfofilterTable = "paperInfofilter";
    /**
     * Seventeen literal columns with no primary key. paperID and subjectId are TEXT, while status,
     * flags and orderShow are INTEGER.
     */
    public static final String createPapersInfoTableName = "CREATE TABLE IF NOT EXISTS " + papersInfoTable + " (" +
            "id" + " INTEGER ," +
            "tabID" + " INTEGER," +
            "headID" + " INTEGER," +
            "paperID" + " TEXT," +
            "paperName" + " TEXT," +
            "image" + " TEXT," +
            "paperQuestions" + " TEXT," +
            "paperDate" + " TEXT," +
            "paperDuration" + " TEXT," +
            "isOnline" + " INTEGER," +
            "isComplete" + " INTEGER," +
            "status" + " INTEGER, " +
            "orderShow" + " INTEGER," +
            "isActive" + " INTEGER," +
            "functionName" + " TEXT," +
            "isPdf" + " INTEGER," +
            "subjectId" + " TEXT)";

    /**
     * The same seventeen columns as paperInfo, plus selectedtabid as TEXT at the end.
     */
    public static final String createPapersInfofilterTableName = "CREATE TABLE IF NOT EXISTS " + papersInfofilterTable + " (" +
            "id" + " INTEGER ," +
            "tabID" + " INTEGER," +
            "headID" + " INTEGER," +
            "paperID" + " TEXT," +
            "paperName" + " TEXT," +
            "image" + " TEXT," +
            "paperQuestions" + " TEXT," +
            "paperDate" + " TEXT," +
            "paperDuration" + " TEXT," +
            "isOnline" + " INTEGER," +
            "isComplete" + " INTEGER," +
            "status" + " INTEGER, " +
            "orderShow" + " INTEGER," +
            "isActive" + " INTEGER," +
            "functionName" + " TEXT," +
            "isPdf" + " INTEGER," +
            "subjectId" + " TEXT," +
            "selectedtabid" + " TEXT)";

    public static final String recordingPlayerTableName = "recordingPackages";
    public static final String createRecordingPlayerTableName = "CREATE TABLE IF NOT EXISTS " + recordingPlayerTableName + " (" +
            "id" + " INTEGER," +
            "name" + " TEXT)";

    public static final String mcqTabValuesHTMLTableName = "mcqTabValuesHTML";
    /**
     * subTopicID is the INTEGER primary key, so there is one HTML row per subtopic. Inserting a
     * second row for the same subTopicID conflicts with the existing one.
     */
    public static final String createMcqTabValuesHtmlTable = "CREATE TABLE IF NOT EXISTS " + mcqTabValuesHTMLTableName + " (" +
            "subTopicID" + " INTEGER PRIMARY KEY," +
            "htmlContent" + " TEXT," +
            "totalMCQQuestions" + " INTEGER," +
            "attemptedMCQQuestions" + " TEXT," +
            "status" + " INTEGER," +
            "paperDate" + " TEXT," +
            "isOnline" + " INTEGER," +
            "bookMarkHTML" + " TEXT," +
            "totalBookmarkedQuestions" + " INTEGER, " +
            "incorrectHtml" + " TEXT," +
            "totalIncorrectQuestions" + " INTEGER," +
            "messageOnScreen)";
    public static final String mcqTabsTableName = "mcqTabs";
    public static final String mcqTabValuesTableName = "mcqTabValues";
    /**
     * No primary key; orderSHOW keeps its mixed-case spelling, which SQL treats as the same
     * identifier as orderShow.
     */
    public static final String createMcqTabValuesTable = "CREATE TABLE IF NOT EXISTS " + mcqTabValuesTableName + " (" +
            "id" + " INTEGER," +
            "name" + " TEXT," +
            "image" + " TEXT," +
            "subjectID" + " INTEGER," +
            "topicName" + " TEXT," +
            "tabID" + " INTEGER," +
            "status" + " INTEGER," +
            "statusText" + " TEXT," +
            "duration" + " TEXT," +
            "orderSHOW" + " INTEGER," +
            "isActive" + " INTEGER," +
            "function" + " TEXT," +
            "isOnline" + " INTEGER," +
            "prevQuesOnline" + " INTEGER," +
            "paperDate" + " TEXT," +
            "syllabus" + " TEXT," +
            "info" + " TEXT," +
            "categoryId" + " INTEGER)";
    /**
     * id is a TEXT primary key, so tab ids are unique as strings: "1" and "01" count as different
     * keys.
     */
    public static final String createMcqTableName = "CREATE TABLE IF NOT EXISTS " + mcqTabsTableName + " (" +
            "id" + " TEXT PRIMARY KEY," +
            "name" + " TEXT," +
            "orderShow" + " INTEGER," +
            "isActive" + " INTEGER," +
            "function" + " TEXT," +
            "categoryId" + " INTEGER)";
    public static final String bookMarkQuestionsTableName = "bookMarkQuestions";
    /**
     * The composite primary key (paperID, quesID) allows a question to be stored once per paper.
     * The same quesID under two papers makes two rows, and a repeated pair conflicts.
     */
    public static final String createBookMarkQuestionsTable = "CREATE TABLE IF NOT EXISTS " + bookMarkQuestionsTableName + " (" +
            "sectionID" + " INTEGER," +
            "sectionName" + " TEXT," +
            "paperID" + " TEXT," +
            "paperName" + " TEXT," +
            "quesID" + " INTEGER," +
            "quesText" + " TEXT," +
            "html" + " TEXT," +
            "isBookMarked" + " INTEGER," +
            "orderShow" + " INTEGER," +
            "isActive" + " INTEGER," +
            "pagination" + " TEXT, PRIMARY KEY (paperID, quesID))";

    public static final String doubtsMainTable = "doubtsMainTable";
    /**
     * Two INTEGER columns with no key, so nothing in the schema limits the table to a single row.
     */
    public static final String createDoubtsMainTable = "CREATE TABLE IF NOT EXISTS " + doubtsMainTable + " (" +
            "doubtsLeft" + " INTEGER," + "doubtsCount" + " INTEGER)";

    public static final String doubtsTable = "doubts";
    /**
     * id is the INTEGER primary key. paperId is TEXT while quesId and subjectId are INTEGER.
     */
    public static final String createDoubtsTable = "CREATE TABLE IF NOT EXISTS " + doubtsTable + " (" +
            "id" + " INTEGER PRIMARY KEY," +
            "doubt" + " TEXT," +
            "doubtDate" + " TEXT," +
            "subjectId" + " INTEGER," +
            "sectionName" + " TEXT," +
            "doubtText" + " TEXT," +
            "orderShow" + " INTEGER," +
            "isActive" + " INTEGER," +
            "quesId" + " INTEGER," +
            "paperId" + " TEXT," +
            "nextShow" + " INTEGER," +
            "pagination" + " TEXT)";

    public static final String myUserProfileTableName = "myUserProfileTable";
    /**
     * The literal " TEXT,list" closes the tabs column and opens a fifth column named list, so the
     * table has myName, myImage, prepcash, tabs and list, all TEXT.
     */
    public static final String createMyUserProfileTable = "CREATE TABLE IF NOT EXISTS " + myUserProfileTableName + " (" +
            "myName" + " TEXT," +
            "myImage" + " TEXT," +
            "prepcash" + " TEXT," +
            "tabs" + " TEXT,list" + " TEXT)";

    public static final String mysUserProfileTableNameData = "myUserProfileDataTable";
    /**
     * id is the INTEGER primary key. isTab and orderShow are INTEGER, and color and url are TEXT.
     */
    public static final String createMyUserProfileDateTable = "CREATE TABLE IF NOT EXISTS " + mysUserProfileTableNameData + " (" +
            "id" + " INTEGER PRIMARY KEY," +
            "mainText" + " TEXT," +
            "subText" + " TEXT," +
            "image" + " TEXT," +
            "function" + " TEXT," +
            "orderShow" + " INTEGER," +
            "isTab" + " INTEGER," +
            "color" + " TEXT," +
            "url" + " TEXT)";

    public static final String userProfileStudyTableName = "userProfileStudy";
    /**
     * Four columns with no key; only orderShow is INTEGER.
     */
    public static final String createUserProfileStudyTable = "CREATE TABLE IF NOT EXISTS " + userProfileStudyTableName + " (" +
            "icon" + " TEXT," +
            "label" + " TEXT," +
            "value" + " TEXT," +
            "orderShow" + " INTEGER)";

    public static final String userProfileSpecialityTableName = "userProfileSpeciality";
    public static final String createUserProfileSpecialityTable = "CREATE TABLE IF NOT EXISTS " + userProfileSpecialityTableName + " (" +
            "name" + " TEXT," +
            "progress" + " TEXT)";


    public static final String userProfileTableName = "userProfile";
    /**
     * id is a TEXT primary key. Every column except premiumUser (INTEGER) is TEXT, including the
     * counts.
     */
    public static final String createUserProfileTable = "CREATE TABLE IF NOT EXISTS " + userProfileTableName + " (" +
            "id" + " TEXT PRIMARY KEY," +
            "name" + " TEXT," +
            "phone" + " TEXT," +
            "image" + " TEXT," +
            "prepCash" + " TEXT," +
            "email" + " TEXT," +
            "year" + " TEXT," +
            "course" + " TEXT," +
            "collegeName" + " TEXT," +
            "overallProgress" + " TEXT," +
            "modulesComplete" + " TEXT," +
            "videoCredits" + " TEXT," +
            "doubtLeft" + " TEXT," +
            "premiumUser" + " INTEGER" + ")";

    public static final String videoTable = "videoTable";
    /**
     * cdn is the TEXT primary key, so the table keeps at most one watched/total row per cdn value,
     * both stored as TEXT.
     */
    public static final String createVideoTable = "CREATE TABLE IF NOT EXISTS " + videoTable + " (" +
            "cdn" + " TEXT PRIMARY KEY," +
            "watched" + " TEXT," +
            "total" + " TEXT)";

    public static final String videoCreditsTable = "videoCreditsTable";
    /**
     * No primary key, so several rows can share a cdn. videoCredits is INTEGER while speed is
     * TEXT.
     */
    public static final String createVideoCreditsTable = "CREATE TABLE IF NOT EXISTS " + videoCreditsTable + " (" +
            "cdn" + " TEXT," +
            "speed" + " TEXT," +
            "videoCredits" + " INTEGER)";

    public static final String videoDownloadTable = "videoDownloadTable";
    /**
     * cdn is the TEXT primary key, giving one download row per cdn. downloadPercentage is TEXT
     * while downloadStatus and resolution are INTEGER.
     */
    public static final String createVideoDownloadTable = "CREATE TABLE IF NOT EXISTS " + videoDownloadTable + " (" +
            "cdn" + " TEXT PRIMARY KEY," +
            "downloadStatus" + " INTEGER," +
            "downloadPercentage" + " TEXT," +
            "resolution" + " INTEGER," +
            "date" + " TEXT)";

    /**
     * Each user endpoint below resolves under mainServerUrl and ends in '?', so query text
     * appended to it lands in the query string.
     */
    public static final String registerServer = mainServerUrl + "user/register.php?";
    public static final String uniquephone = mainServerUrl + "user/uniquePhone.php?";
    public static final String changeCourseServer = mainServerUrl + "user/updateUserCourse.php?";
    public static final String loginServer = mainServerUrl + "user/login.php?";
    public static final String fromDrawerServer = mainServerUrl + "drawer/drawer.php?";
    public static final String saveTokenToServer = mainServerUrl + "user/registerToken.php?";
    public static final String uploadImageServer = mainServerUrl + "uploadImage.php?";
    public static final String logout = mainServerUrl + "user/logout.php?";
    public static final String notificationTableName = "notificationsTable";
    public static final String getVideoPreInf = mainServerUrl + "videoInfo.php?";
    /**
     * Eleven columns with id as the INTEGER primary key. read is an INTEGER column, and the
     * description column is spelled "discription".
     */
    public static final String createNotificationsTable = "CREATE TABLE IF NOT EXISTS " + notificationTableName +
            " (" +
            "id" + " INTEGER PRIMARY KEY," +
            "time" + " TEXT," +
            "title" + " TEXT," +
            "discription" + " TEXT," +
            "function" + " TEXT," +
            "value" + " TEXT," +
            "date" + " TEXT," +
            "read" + " INTEGER," +
            "board" + " TEXT," +
            "orderShow" + " INTEGER," +
            "image" + " TEXT" + ")";
    public static final String getStartVideoUrl = mainServerUrl + "prepare/videos/playVideo.php?";
    /**
     * Ends without '?', unlike getStartVideoUrl and getalltests, so callers that append parameters
     * must add the separator themselves.
     */
    public static final String getStartMCQStart = mainServerUrl + "prepare/mcqs/mcqStart2.php";
    public static final String getalltests = mainServerUrl + "prepare/tests/tests.php?";
    public static final String getsprinttosuccess = mainServerUrl + "prepare/sprint-to-success.php?";
    public static final String getschedule = mainServerUrl + "prepare/tests/subjectTestsSorting.php?";
    public static final String starttest = mainServerUrl + "prepare/tests/startTest.php?";
    public static final String getAllSubjectsList = mainServerUrl + "prepare/subjectsWithVideoMcqCount.php?";
    /**
     * Holds exactly the same URL as getAllSubjectsList. The two are independent constants, so
     * changing one does not change the other.
     */
    public static final String getAllQbankList = mainServerUrl + "prepare/subjectsWithVideoMcqCount.php?";
    public static final String getChannelPartner = mainServerUrl + "prepare/get-channel-partners.php?";
    public static final String bookMarkServer = mainServerUrl + "bookmarks/bookmarkedQuestions.php?";
    public static final String bookMarkQuestionServer = mainServerUrl + "bookmarks/removeBookmarkFromListing.php?";
    /**
     * Ends without '?', unlike bookMarkServer and bookMarkQuestionServer.
     */
    public static final String bookmarkQOD = mainServerUrl + "bookmarks/bookmarkQuestion.php";
    public static final String getDoubtsServer = mainServerUrl + "doubts/doubts-list2.php?";
    public static final String previousDoubtsServer = mainServerUrl + "doubts/previous-doubts.php?";
    public static final String doubtsFromVideo = mainServerUrl + "doubts/doubt-from-video.php?";
    public static final String saveServerCurrentSeconds = mainServerUrl + "apps/psychiatry/recordingCredits/credits2.php?";
    public static final String getFromServerMcqTopicList = mainServerUrl + "apps/psychiatry/prepare/prepare7.php?";
    public static final String errata = mainServerUrl + "targetHigh/errdatapdf.php?";
    public static final String promocodeverfify = mainServerUrl + "targetHigh/promocode.php?";


    public static final String analysisServer = mainServerUrl + "analysis/analysis.php?";
    public static final String qodTenDayReport = mainServerUrl + "analysis/qodTenDaysReport.php?";
    public static final String paperrating = mainServerUrl + "analysis/savePaperRating.php?";
    /**
     * Resolves to the same URL as reattemptTest; each must be edited separately.
     */
    public static final String reattempt = mainServerUrl + "prepare/tests/reAttemptTest.php?";

    public static final String reportNotesError = mainServerUrl + "prepare/reportNotesError.php?";
    public static final String getFromServerprepareenotes = mainServerUrl + "prepare/prepareNew.php?";

    public static final String reattemptmcq = mainServerUrl + "prepare/mcqs/reAttempt.php?";
    public static final String userVoice = mainServerUrl + "prepare/userVoice.php?";
    public static final String getFromServerPrepareHeads = mainServerUrl + "prepare/prepare.php?";
    public static final String getFromServerstudyyourself = mainServerUrl + "prepare/videos/videoScreen.php?";
    public static final String reattemptTest = mainServerUrl + "prepare/tests/reAttemptTest.php?";
    public static final String mcqReviewMode = mainServerUrl + "prepare/mcqs/mcqReviewPracticeMode.php?";
    public static final String solutionsServer = mainServerUrl + "analysis/solutions_new.php?";
    public static final String skipqf = mainServerUrl + "prepare/skipQuarterFinal.php?";
    public static final String userProfileFromServer = mainServerUrl + "user/profile3.php?";
    public static final String bookMarkSolutionapi = mainServerUrl + "bookmarks/bookmarkSolutions.php?";
    /**
     * Resolves to the same URL as bookMarkSolutionapi.
     */
    public static final String bookMarkApiVideoApi = mainServerUrl + "bookmarks/bookmarkSolutions.php?";
    public static final String bookMarkVideoApi = mainServerUrl + "bookmarks/bookmarkVideos.php?";
    /**
     * A plain name string, not an endpoint; it is not built from mainServerUrl.
     */
    public static final String notificationNumber = "notificationNumber";
    public static final String logoutfromanotherdevice = mainServerUrl + "user/removeToken.php?";
    public static final String saveVideoProgress = mainServerUrl + "prepare/videos/UpdateVideoProgress.php?";
    public static final String rateVideoApi = mainServerUrl + "prepare/videos/videoRating.php?";
    /**
     * This group uses a separate literal host rather than mainServerUrl, so changing mainServerUrl
     * leaves these three untouched.
     */
    public static final String saveContactsServer = "https://store.example/api/app/v2/apps/psychiatry/contacts/contacts.php?";
    public static final String getReferedContactsServer = "https://store.example/api/app/v2/apps/psychiatry/contacts/get-free-prepcash-list.php?";
    public static final String getInitialReferAndEarn = "https://store.example/api/app/v2/apps/psychiatry/contacts/getMessage.php?";
    public static final String editprofile = mainServerUrl + "user/editProfile.php?";
    /**
     * Written out in full instead of being built from ecomServer, although it shares that base
     * text, so changing ecomServer does not update this URL or searchEcomBook.
     */
    public static final String filterEcomBook = "https://store.example/api/website/books/ecommApi/book_filter.php?";
    public static final String searchEcomBook = "https://store.example/api/website/books/ecommApi/search_api.php?";
    /**
     * Base for the cart, order, notify and review endpoints below, each formed by appending a file
     * name.
     */
    public static final String ecomServer = "https://store.example/api/website/books/ecommApi/";
    public static final String addToCartBook = ecomServer + "add_to_cart.php?";
    public static final String removeFromCart = ecomServer + "remove_from_cart.php?";
    public static final String viewCartBook = ecomServer + "get_user_cart_items.php?";
    public static final String checkOutFromEcom = ecomServer + "place_order.php?";
    public static final String orderEcomFromServer = ecomServer + "get_user_orders.php?";
    public static final String allaboutexmPdf = mainServerUrl + "blogs/get-about-exams-pdf.php?";
    public static final String getstate = mainServerUrl + "user/getStateList.php?";
    public static final String getcolleges = mainServerUrl + "user/getCollegesByCity.php?";
    public static final String savephone = mainServerUrl + "user/savePhone.php?";
    public static final String forgotPasswordScreen1 = mainServerUrl + "user/forgot-pwd.php?";
    /**
     * videoTitle, paperId and paperName are non-final and start as empty strings. Any class can
     * overwrite them, and the last write wins for every reader in the process.
     */
    public static String videoTitle = "";
    public static String paperId = "";
    public static String paperName = "";
    /**
     * autoPlayOn and warningOn hold name-like strings but are not final, so a reassignment changes
     * the name that every later reader uses.
     */
    public static String autoPlayOn = "autoPlay";
    public static String warningOn = "warning";
    public static final String preregister = mainServerUrl + "user/preRegisterInfo.php?";
    public static final String mostRecentPdf = mainServerUrl + "prepare/get-paper-pdf.php?";
    public static final String add_notify_Url = ecomServer + "add_notify.php?";
    /**
     * Same URL as add_notify_Url, held separately.
     */
    public static final String notify_book = ecomServer + "add_notify.php?";
    public static final String registerotp = mainServerUrl + "user/register-otp.php?";
    public static final String addReviewEcom = ecomServer + "add_rate_review_2.php?";
    public static final String postLikeDislike = ecomServer + "reviewLikeDislike.php?";
    /**
     * Ends without '?', unlike the other review endpoints.
     */
    public static final String getAllBookComments = ecomServer + "get_all_review_2.php";
    public static final String ecomBookDiscription = ecomServer + "book_description_2.php?";
    public static final String buyPopUpCoupons = "https://store.example/api/app/v2/buy-popup-coupons.php?";
    /**
     * The "/" pieces join to mainServerUrl + "contact/contactPageApi.php?". The same pattern
     * builds targethighbanner and targethighvideo.
     */
    public static final String contact_us_Url = mainServerUrl + "contact" + "/" + "contactPageApi.php?";
    public static final String targethighbanner = mainServerUrl + "targetHigh" + "/" + "targetWhatsNewBanner.php?";
    public static final String targethighvideo = mainServerUrl + "targetHigh" + "/" + "dashboardVideoThumbnails.php?";

    public static final String takeTestUrl = "https://store.example/exam/initializeExam.php?";
    /**
     * Shared, mutable and empty at start; whatever a class last assigns is what the next reader
     * sees.
     */
    public static String quesList = "";
    public static final String getmentors = mainServerUrl + "get-mentors.php?";
    public static final String getnotes = mainServerUrl + "prepare/get-notes.php?";
    public static final String changepw = mainServerUrl + "user/change-pwd.php?";
    public static final String checkUserDetailsServer = mainServerUrl + "user/checkUserInfo.php?";
    /**
     * Ends without '?', so it is used as-is or callers must add the separator.
     */
    public static final String getServerTestSeries = "https://store.example/api/app/v2/listOfExams.php";
    public static final String getServerBookList = "https://store.example/api/website/books/ecommApi/book_listing_app.php?";
    public static final String getSrpDetails = "https://store.example/api/app/v2/externalAPIHelper/srpTeacher.php?";
    /**
     * Built at class initialization with appName, so it ends in "?appName=nursing&a=1". Its query
     * string is already complete, so extra parameters need '&' rather than '?'.
     */
    public static String faqtargetUrl = "https://backend.example/apis/v1/faqs/faqsTarget.php?appName=" + Constant.appName + "&a=1";
    /**
     * A mutable int, 0 at start and shared across the process.
     */
    public static int outside = 0;
    public static final String recentexam = mainServerUrl + "prepare/getExamFilters.php?";
    public static final String getVideoNotes = mainServerUrl + "/" + "apps/psychiatry/notes/getNotes.php?";
    /**
     * Follows the same pattern as faqtargetUrl, using appName's value at class initialization.
     */
    public static String faqUrl = "https://backend.example/apis/v1/faqs/faqs.php?appName=" + Constant.appName + "&a=1";
    /**
     * Non-final, unlike most URLs here, so it is evaluated at initialization and can be reassigned
     * afterwards.
     */
    public static String recorderPersonInfo = mainServerUrl + "apps/psychiatry/recordingCredits/index.php?";
    public static String shareUrl = mainServerUrl + "apps/psychiatry/share/share.php?";
    /**
     * Six mutable flags, all false at start. Plain static booleans carry no visibility guarantee
     * between threads, so a write made on one thread may not be seen on another without outside
     * synchronization.
     */
    public static boolean isBackgroundServerUrl = false;
    public static boolean isBackgroundTestSeries = false;
    public static boolean isBackgroundSrp = false;
    public static boolean isBackgoundPackages = false;
    public static boolean isBackgroundBlog = false;
    public static boolean isBackgroundEcommerce = false;
    public static String cartItemsEcomTable = "cartItemEcomTable";
    /**
     * The name and keys are non-final, but createCartItemEcomTable reads them only once at
     * initialization. Reassigning either later does not change the already-built statement.
     */
    public static String[] cartItemEcomTableKeys = {"id", "bookId", "userId", "payAmount", "bookQuantity", "discount", "deliveryStatus", "bookTitle", "images", "orderID"};
    /**
     * id is the INTEGER primary key. deliveryStatus, bookTitle and images are TEXT, and the fifth
     * to sixth entries (bookQuantity, discount) are INTEGER.
     */
    public static final String createCartItemEcomTable = "CREATE TABLE IF NOT EXISTS " + cartItemsEcomTable +
            "(" +
            cartItemEcomTableKeys[0] + " INTEGER PRIMARY KEY," +
            cartItemEcomTableKeys[1] + " INTEGER," +
            cartItemEcomTableKeys[2] + " INTEGER," +
            cartItemEcomTableKeys[3] + " INTEGER," +
            cartItemEcomTableKeys[4] + " INTEGER," +
            cartItemEcomTableKeys[5] + " INTEGER," +
            cartItemEcomTableKeys[6] + " TEXT," +
            cartItemEcomTableKeys[7] + " TEXT," +
            cartItemEcomTableKeys[8] + " TEXT," +
            cartItemEcomTableKeys[9] + ")";
    public static String myOrdersEcom = "myOrdersEcom";
    /**
     * Six names, all TEXT in createMyOrdersEcom, with cartItems kept in one TEXT column and no
     * primary key.
     */
    public static String[] myOrdersEcomKeys = {"orderNumber", "date", "trackingID", "totalPayment", "deliveryString", "cartItems"};
    public static final String createMyOrdersEcom = "CREATE TABLE IF NOT EXISTS " + myOrdersEcom +
            "(" +
            myOrdersEcomKeys[0] + " TEXT," +
            myOrdersEcomKeys[1] + " TEXT," +
            myOrdersEcomKeys[2] + " TEXT," +
            myOrdersEcomKeys[3] + " TEXT," +
            myOrdersEcomKeys[4] + " TEXT," +
            myOrdersEcomKeys[5] + " TEXT)";

    public static String ecomSearches = "ecomSearches";
    public static String[] ecomSearchesTableNameKeys = {"id", "authorName", "images", "unique_id",
            "label", "price", "cashback"};

    /**
     * id is the TEXT primary key, so each search result id is stored at most once.
     */
    public static final String createEcomSearchesTableName = "CREATE TABLE IF NOT EXISTS " + ecomSearches + "(" +
            ecomSearchesTableNameKeys[0] + " TEXT PRIMARY KEY," +
            ecomSearchesTableNameKeys[1] + " TEXT," +
            ecomSearchesTableNameKeys[2] + " TEXT," +
            ecomSearchesTableNameKeys[3] + " TEXT," +
            ecomSearchesTableNameKeys[4] + " TEXT," +
            ecomSearchesTableNameKeys[5] + " TEXT," +
            ecomSearchesTableNameKeys[6] + " TEXT)";

    public static String addToCartBookTable = "addToCart";
    /**
     * Twenty-one names (indexes 0 to 20), all used by createAddToCartTable. id is the TEXT primary
     * key, and user_id, quantity, discount, cashback flags, status, stock and orderMaxBooks are
     * INTEGER.
     */
    public static String[] addToCartBookKeys = {"id", "book_id", "user_id", "pay_amount"
            , "book_quantity", "discount", "useCashBack", "bookCashBack", "date",
            "status", "bookOrderId", "bookTitle", "bookPrice",
            "bookStock", "orderMaxBooks", "language", "images",
            "bookUniqueId", "author_description", "author_designation", "author_name"};

    public static final String createAddToCartTable = "CREATE TABLE IF NOT EXISTS " + addToCartBookTable + "(" +
            addToCartBookKeys[0] + " TEXT PRIMARY KEY," +
            addToCartBookKeys[1] + " TEXT," +
            addToCartBookKeys[2] + " INTEGER," +
            addToCartBookKeys[3] + " TEXT," +
            addToCartBookKeys[4] + " INTEGER," +
            addToCartBookKeys[5] + " INTEGER," +
            addToCartBookKeys[6] + " INTEGER," +
            addToCartBookKeys[7] + " INTEGER," +
            addToCartBookKeys[8] + " TEXT," +
            addToCartBookKeys[9] + " INTEGER," +
            addToCartBookKeys[10] + " TEXT," +
            addToCartBookKeys[11] + " TEXT," +
            addToCartBookKeys[12] + " TEXT," +
            addToCartBookKeys[13] + " INTEGER," +
            addToCartBookKeys[14] + " INTEGER," +
            addToCartBookKeys[15] + " TEXT," +
            addToCartBookKeys[16] + " TEXT," +
            addToCartBookKeys[17] + " TEXT," +
            addToCartBookKeys[18] + " TEXT," +
            addToCartBookKeys[19] + " TEXT," +
            addToCartBookKeys[20] + " TEXT)";

    public static String orderDetailAddToCartEcommerceTable = "orderDetailAddToCartEcommerce";
    /**
     * Eight names. The five amount columns are INTEGER, the two messages are TEXT, and addToCarts
     * is kept as a single TEXT column.
     */
    public static String[] orderDetailAddToCartEcommerceTableKeys = {"totalOrderPayment", "deliveryCharges", "maxAmountDeliveryCharges",
            "usedPrepCash", "issuedPrepCash", "deliveryMessage", "newPrepCashMessage", "addToCarts"};
    public static final String createorderDetailAddToCartEcommerceTable = "CREATE TABLE IF NOT EXISTS " + orderDetailAddToCartEcommerceTable + "(" +
            orderDetailAddToCartEcommerceTableKeys[0] + " INTEGER," +
            orderDetailAddToCartEcommerceTableKeys[1] + " INTEGER," +
            orderDetailAddToCartEcommerceTableKeys[2] + " INTEGER," +
            orderDetailAddToCartEcommerceTableKeys[3] + " INTEGER," +
            orderDetailAddToCartEcommerceTableKeys[4] + " INTEGER," +
            orderDetailAddToCartEcommerceTableKeys[5] + " TEXT," +
            orderDetailAddToCartEcommerceTableKeys[6] + " TEXT," +
            orderDetailAddToCartEcommerceTableKeys[7] + " TEXT)";

    public static String userTable = "userTable";
    public static String[] userTableKeys = {"id", "email", "phone", "prepCash", "fullName", "courseId"};
    /**
     * id is the INTEGER primary key, with prepCash and courseId as INTEGER and email, phone and
     * fullName as TEXT.
     */
    public static final String createUserTable = "CREATE TABLE IF NOT EXISTS " + userTable + "(" +
            userTableKeys[0] + " INTEGER PRIMARY KEY," +
            userTableKeys[1] + " TEXT," +
            userTableKeys[2] + " TEXT," +
            userTableKeys[3] + " INTEGER," +
            userTableKeys[4] + " TEXT," +
            userTableKeys[5] + " INTEGER)";

    /**
     * blogCounter and blogAddFlag are mutable ints starting at 0 and shared process-wide.
     */
    public static int blogCounter = 0;
    public static int blogAddFlag = 0;
    /**
     * A name string, but non-final, so a reassignment would change the name every later reader
     * uses.
     */
    public static String isTutorialShown = "isTutorialShown";
    // Downloads currently running, keyed by video
    public static HashMap<String, VideoDownload> videoDownloadHashMapInProgres = new HashMap<>();
    /**
     * A mutable name string, as is picturePicture below, an int starting at 0.
     */
    public static String downloadShow = "dialogShow";
    public static int picturePicture = 0;
    /**
     * paperIDAna and paperNameAnal start empty and hold whatever value was last assigned,
     * separately from paperId and paperName.
     */
    public static String paperIDAna = "";
    public static String paperNameAnal = "";
}
