/*
 * Stores and reads a test paper's result analysis and its per-question solutions in local SQLite
 * tables, all keyed by paper id. The insert methods first delete the paper's existing rows and
 * then write fresh ones. The read methods rebuild model objects from fixed cursor column
 * positions, and some decrypt section names with a password the caller passes in. insertSolution
 * sets the static flag Analysis.insertSol to 0, and getSolutions reads nothing unless that flag is
 * 0. Most methods catch every exception themselves, so callers get an empty or default result
 * instead of an error.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.OverallAnalysis;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.model.SubjectWiseAnalysis;
import com.obvelia.medical.obvelia.testSeries.Analysis;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no fields, so every method works only through the SQLiteOpenHelper passed in, and one
 * instance can serve any paper.
 */
public class DataHandlerAnalysis {

    /**
     * Replaces the saved analysis for one paper. Both the overall row and the subject-wise rows
     * are deleted by the paper id before anything is inserted, so calling this again for the same
     * paper leaves one fresh set of rows rather than duplicates. Any exception ends the method
     * quietly, and the steps after the failing one do not run.
     */
    public void insertOverAllAnalysis(OverallAnalysis overAllAnalysisModel, ArrayList<SubjectWiseAnalysis> subjectWiseAnalysisArrayList, SQLiteOpenHelper sqLiteOpenHelper){
        try{
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            String delete = "delete from overAllAnalysisTableName1 where "+ Constant.overallAnalysisTableNameKeys1[0]+ "=?";
            String delete1 = "delete from subjectWiseAnalysisTableName where "+ Constant.subjectWiseAnalysisTableNameKeys[0]+ "=?";
            // Both deletes use the overall model's paper id, so the subject-wise list passed in is
            // expected to belong to that same paper.
            db.execSQL(delete, new Object[]{overAllAnalysisModel.getPaperId()});
            db.execSQL(delete1, new Object[]{overAllAnalysisModel.getPaperId()});
            ContentValues cv = new ContentValues();
            // The 18 ContentValues keys come from positions 0 to 17 of
            // Constant.overallAnalysisTableNameKeys1, and getOverallAnalysis reads them back by
            // the same cursor positions, so the key order and the table's column order must match.
            cv.put(Constant.overallAnalysisTableNameKeys1[0],overAllAnalysisModel.getPaperId());
            cv.put(Constant.overallAnalysisTableNameKeys1[1],overAllAnalysisModel.getMarksObtained());
            cv.put(Constant.overallAnalysisTableNameKeys1[2],overAllAnalysisModel.getTotalMarks());
            cv.put(Constant.overallAnalysisTableNameKeys1[3],overAllAnalysisModel.getMyPercentageMarks());
            cv.put(Constant.overallAnalysisTableNameKeys1[4],overAllAnalysisModel.getMyRank());
            cv.put(Constant.overallAnalysisTableNameKeys1[5],overAllAnalysisModel.getTotalTestTakers());
            cv.put(Constant.overallAnalysisTableNameKeys1[6],overAllAnalysisModel.getMyPercentile());
            cv.put(Constant.overallAnalysisTableNameKeys1[7],overAllAnalysisModel.getTopperMarks());
            cv.put(Constant.overallAnalysisTableNameKeys1[8],overAllAnalysisModel.getAccuracy());
            cv.put(Constant.overallAnalysisTableNameKeys1[9],overAllAnalysisModel.getTotalAttempted());
            cv.put(Constant.overallAnalysisTableNameKeys1[10],overAllAnalysisModel.getGuessed());
            cv.put(Constant.overallAnalysisTableNameKeys1[11],overAllAnalysisModel.getTotalCorrect());
            cv.put(Constant.overallAnalysisTableNameKeys1[12],overAllAnalysisModel.getTotalSkipped());
            cv.put(Constant.overallAnalysisTableNameKeys1[13],overAllAnalysisModel.getTotalIncorrect());
            cv.put(Constant.overallAnalysisTableNameKeys1[14],overAllAnalysisModel.getPapername());
            cv.put(Constant.overallAnalysisTableNameKeys1[15],overAllAnalysisModel.getPapersubtitle());
            cv.put(Constant.overallAnalysisTableNameKeys1[16],overAllAnalysisModel.getUsername());
            cv.put(Constant.overallAnalysisTableNameKeys1[17],overAllAnalysisModel.getSharebtntxt());
            db.insert("overAllAnalysisTableName1",null,cv);
            // Subject-wise rows are written only after the overall row is inserted; that method
            // opens its own writable handle from the same helper.
            insertSubjetWiseAnalysis(subjectWiseAnalysisArrayList,sqLiteOpenHelper);
            db.close();
        }catch (Exception ex) {

        }
    }

    /**
     * Inserts one row per list entry into subjectWiseAnalysisTableName, using the eight keys of
     * Constant.subjectWiseAnalysisTableNameKeys. It does not delete older rows, so called on its
     * own it adds to whatever is already stored. A null list inserts nothing.
     */
    public void insertSubjetWiseAnalysis(ArrayList<SubjectWiseAnalysis> subjectWiseAnalysisArrayList, SQLiteOpenHelper sqLiteOpenHelper){
        try{
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            if(subjectWiseAnalysisArrayList!=null) {
                for(int i=0; i<subjectWiseAnalysisArrayList.size();i++)  {
                    SubjectWiseAnalysis subjectWiseAnalysis =subjectWiseAnalysisArrayList.get(i);
                    ContentValues cv = new ContentValues();
                    cv.put(Constant.subjectWiseAnalysisTableNameKeys[0], subjectWiseAnalysis.getPaperId());
                    cv.put(Constant.subjectWiseAnalysisTableNameKeys[1], subjectWiseAnalysis.getSectionName());
                    cv.put(Constant.subjectWiseAnalysisTableNameKeys[2], subjectWiseAnalysis.getTotalQuestions());
                    cv.put(Constant.subjectWiseAnalysisTableNameKeys[3], subjectWiseAnalysis.getAttempted());
                    cv.put(Constant.subjectWiseAnalysisTableNameKeys[4], subjectWiseAnalysis.getCorrect());
                    cv.put(Constant.subjectWiseAnalysisTableNameKeys[5], subjectWiseAnalysis.getMarksObtained());
                    cv.put(Constant.subjectWiseAnalysisTableNameKeys[6], subjectWiseAnalysis.getTotalMarks());
                    cv.put(Constant.subjectWiseAnalysisTableNameKeys[7], subjectWiseAnalysis.getTimeTakenThisSection());

                    db.insert("subjectWiseAnalysisTableName", null, cv);
                }
            }

        }catch (Exception ex) {

        }
    }


    /**
     * Returns null when no row matches paperId or when reading fails. If several rows match, each
     * one replaces the model built before it, so the last row the cursor returns wins.
     */
    public OverallAnalysis getOverallAnalysis(SQLiteOpenHelper sqLiteOpenHelper, String name, String paperId){
        OverallAnalysis overAllAnalysisModel = null;
        try{
            String selectQuery = "SELECT  * FROM overAllAnalysisTableName1 where " +Constant.overallAnalysisTableNameKeys1[0] + "=?";
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();


            Cursor cursor = db.rawQuery(selectQuery, new String[]{paperId});

            // looping through all rows; the last one wins
            if (cursor.moveToFirst()) {
                do {
                     overAllAnalysisModel = new OverallAnalysis();

                    // The paper id is taken from the argument rather than from column 0, which is
                    // already filtered to equal it.
                    overAllAnalysisModel.setPaperId(paperId);
                    overAllAnalysisModel.setMarksObtained(cursor.getString(1));
                    overAllAnalysisModel.setTotalMarks(cursor.getString(2));
                    overAllAnalysisModel.setMyPercentageMarks(cursor.getString(3));
                    overAllAnalysisModel.setMyRank(cursor.getString(4));
                    overAllAnalysisModel.setTotalTestTakers(cursor.getString(5));
					// Column 6 is parsed as an integer into the status. If its text isn't a valid
					// integer, parseInt throws, status keeps its default and the rest of the row
					// is still read.
					try {
						overAllAnalysisModel.setStatus(Integer.parseInt(cursor.getString(6)));
					} catch (Exception e) {
					}
                    overAllAnalysisModel.setTopperMarks(cursor.getString(7));
                    overAllAnalysisModel.setAccuracy(cursor.getString(8));
                    overAllAnalysisModel.setTotalAttempted(cursor.getString(9));
                    overAllAnalysisModel.setGuessed(cursor.getString(10));
                    overAllAnalysisModel.setTotalCorrect(cursor.getString(11));
                    overAllAnalysisModel.setTotalSkipped(cursor.getString(12));
                    overAllAnalysisModel.setTotalIncorrect(cursor.getString(13));
                    overAllAnalysisModel.setPapername(cursor.getString(14));
                    overAllAnalysisModel.setPapersubtitle(cursor.getString(15));
                    overAllAnalysisModel.setUsername(cursor.getString(16));
                    overAllAnalysisModel.setSharebtntxt(cursor.getString(17));

                } while (cursor.moveToNext());
            }


            cursor.close();
            db.close(); // Closing database connection

        }catch (Exception ex) {

        }
        return overAllAnalysisModel;
    }

    /**
     * Builds one stored string for the question's row in solutionsTest1 and writes it into the
     * column at Constant.solutionTestTableKeys1[10]. The string is the random key, then the IV
     * key, then the encryption of folderPassword, then the first 10 characters of the encryption
     * of randomKey, joined in that order with no separators.
     */
    public void updateSolutionInfo(Solution solution,SQLiteOpenHelper sqLiteOpenHelper, String testPassword, String folderPassword){
        try{

            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            String ivkey =CommonForVolley.GenerateIVKey();

            String randomKey = CommonForVolley.GenerateRendomKey();
            // If the second encrypt result is shorter than 10 characters, substring throws, the
            // exception is caught and the row is not updated.
            String values=randomKey+ivkey+ CommonForVolley.encrypt(folderPassword,ivkey,testPassword)+CommonForVolley.encrypt(randomKey,ivkey,folderPassword).substring(0,10);
            ContentValues cv = new ContentValues();
            cv.put(Constant.solutionTestTableKeys1[10],values);
            // The question id is placed straight into the WHERE text as a number, while the paper
            // id is bound through the "?" argument.
            db.update("solutionsTest1",cv,Constant.solutionTestTableKeys1[2] + " = " + solution.getQuesId()+" and "+Constant.solutionTestTableKeys1[1]+" = ?",new String[]{solution.getPaperId()});
            db.close();
        }catch (Exception ex) {

        }

    }


    /**
     * Returns an empty list, never null, when no subject rows exist for the paper or the query
     * fails, so callers can iterate the result directly.
     */
    public ArrayList<SubjectWiseAnalysis> getSubjectWiseAnalysis(SQLiteOpenHelper sqLiteOpenHelper, String name, String paperId){
        ArrayList<SubjectWiseAnalysis> subjectWiseAnalysisArrayList = new ArrayList<>();
        try{
            CommonForVolley commonForVolley = new CommonForVolley();
            String selectQuery = "SELECT  * FROM subjectWiseAnalysisTableName where " +Constant.subjectWiseAnalysisTableNameKeys[0] + "=?";
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();


            Cursor cursor = db.rawQuery(selectQuery, new String[]{paperId});

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    SubjectWiseAnalysis subjectWiseAnalysis = new SubjectWiseAnalysis();
                    // Column 0 is skipped and the paper id is taken from the argument; columns 1
                    // to 7 follow the order insertSubjetWiseAnalysis writes.
                    subjectWiseAnalysis.setPaperId(paperId);
                    subjectWiseAnalysis.setSectionName(cursor.getString(1));
                    subjectWiseAnalysis.setTotalQuestions(cursor.getString(2));
                    subjectWiseAnalysis.setAttempted(cursor.getString(3));
                    subjectWiseAnalysis.setCorrect(cursor.getString(4));
                    subjectWiseAnalysis.setMarksObtained(cursor.getString(5));
                    subjectWiseAnalysis.setTotalMarks(cursor.getString(6));
                    subjectWiseAnalysis.setTimeTakenThisSection(cursor.getString(7));
                    subjectWiseAnalysisArrayList.add(subjectWiseAnalysis);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close(); // Closing database connection
        }catch (Exception ex) {

        }
        return subjectWiseAnalysisArrayList;
    }
    /**
     * Deletes every solutionsTest1 row for paperId, then runs the caller's prebuilt SQL. The
     * caller must build that SQL for the same paper, because the delete filters only on paperId.
     */
    public int insertSolution(String query,SQLiteOpenHelper sqLiteOpenHelper,String paperId){
        try {
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            db.execSQL("delete from solutionsTest1 where " + Constant.solutionTestTableKeys1[1] + "=?", new Object[]{paperId});
            // An empty query string skips the second statement, which leaves the paper with no
            // solution rows.
            if (!query.equals(""))
                db.execSQL(query);
            // Resetting this shared flag is what lets getSolutions run its query again. If the
            // delete or the query throws, this line is skipped and the flag keeps its old value.
            Analysis.insertSol=0;
        }catch (Exception ex) {

        }
// Returns 1 whether or not the statements succeeded.
return 1;
    }
    /**
     * Rewrites the subject list for one paper in solutionSubjectTable as a single multi-row
     * INSERT, after deleting the paper's old subject rows.
     */
    public void insertSubject(ArrayList<SolutionSubjects> solutionSubjectsArrayList,SQLiteOpenHelper sqLiteOpenHelper,String paperId){
        try {
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            db.execSQL("delete from solutionSubjectTable where " + Constant.solutionSubjectTableKeys[2] + "=?", new Object[]{paperId});
            String query = "";
            if (solutionSubjectsArrayList != null) {
                if (solutionSubjectsArrayList.size() > 0) {
                    // The column list uses keys 0, 1 and 2 of Constant.solutionSubjectTableKeys,
                    // so each value tuple must keep the order section id, section name, paper id.
                    query = "INSERT  INTO solutionSubjectTable(" + Constant.solutionSubjectTableKeys[0] + "," + Constant.solutionSubjectTableKeys[1] + "," + Constant.solutionSubjectTableKeys[2] + ") values";
                }
                for (int i = 0; i < solutionSubjectsArrayList.size(); i++) {
                    // For two subjects with ids 3 and 4 the text becomes
                    // "...values(3,'A','P'),(4,'B','P')," followed by a trailing comma. The
                    // section id is placed in unquoted, while the name and paper id are quoted and
                    // escaped by DatabaseUtils.sqlEscapeString.
                    query = query + "(" + solutionSubjectsArrayList.get(i).getSectionID() + "," + DatabaseUtils.sqlEscapeString(solutionSubjectsArrayList.get(i).getSectionName()) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(solutionSubjectsArrayList.get(i).getPaperID())) + "),";
                }
            }
            // drop the trailing comma of the multi-row insert
            if (!query.equals(""))
                db.execSQL(query.substring(0,query.length()-1));
        }catch (Exception ex) {

        }
    }
    /**
     * Returns a map whose keys are "all", "correct", "wrong", "unattempted" and "guessed". The map
     * is empty if Analysis.insertSol isn't 0, if no active rows match, or if anything throws,
     * because the entries are put in only after the whole cursor has been read.
     */
    public HashMap<String, ArrayList<Solution>> getSolutions(SQLiteOpenHelper sqLiteOpenHelper, String paperId,String testSecPassword){
        ArrayList<Solution> solutionArrayList ;
        ArrayList<Solution> correctsolutionArrayList;
        ArrayList<Solution> unattemptedsolutionArrayList ;
        ArrayList<Solution> wrongolutionArrayList ;
        ArrayList<Solution> guessedArrayList ;
        HashMap<String, ArrayList<Solution>> solutionHashMap = new HashMap<>();
        try{
            boolean flag = false;
            if(Analysis.insertSol==0){
                // The join requires the subject row to belong to the same paper, since section ids
                // alone can repeat across papers. Only rows with isActive 1 are kept, and they
                // come back ordered by orderShow, so every list follows the display order.
                String selectQuery = "SELECT  * FROM solutionsTest1 a inner join solutionSubjectTable b on a.sectionId=b.sectionId where a.paperId = ? and a.isActive = 1 and b.paperId = ? order by a.orderShow";
                SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();


                Cursor cursor = db.rawQuery(selectQuery, new String[]{paperId, paperId});
                solutionArrayList = new ArrayList<>();
                correctsolutionArrayList = new ArrayList<>();
                wrongolutionArrayList = new ArrayList<>();
                unattemptedsolutionArrayList = new ArrayList<>();
                guessedArrayList = new ArrayList<>();

                if (cursor.moveToFirst()) {
                    do {
                        Solution solution = new Solution();
                        // Indexes 0 to 10 are the solutionsTest1 columns, and the joined
                        // solutionSubjectTable columns follow them. Index 11 is read as the
                        // question text and index 13 as the encrypted section name, which
                        // CommonForVolley.GetData decodes with testSecPassword.
                        solution.setSectionId(cursor.getInt(0));
                        solution.setPaperId(cursor.getString(1));
                        solution.setQuesText(cursor.getString(11));
                        solution.setQuesId(cursor.getInt(2));
                        solution.setAnswer(cursor.getString(3));
                        solution.setMarkedAns(cursor.getInt(4));
                        solution.setIsBookMarked(cursor.getInt(5));
                        solution.setIsMistake(cursor.getInt(6));
                        solution.setOrderShow(cursor.getInt(7));
                        solution.setIsActive(cursor.getInt(8));
                        solution.setIsGuessed(cursor.getInt(9));
                        solution.setHtml(cursor.getString(10));
                        solution.setSectionName(CommonForVolley.GetData(cursor.getString(13), testSecPassword));

                        // Each question goes into exactly one of correct, unattempted or wrong,
                        // checked in that order. With answer "2", a marked answer of 2 counts as
                        // correct, 0 as unattempted and 3 as wrong. Because the match is tested
                        // first, an answer stored as "0" with nothing marked lands in correct. A
                        // non-numeric answer throws here, which ends the loop.
                        if (Integer.parseInt(solution.getAnswer()) == solution.getMarkedAns()) {
                            correctsolutionArrayList.add(solution);
                        }
                        else if (solution.getMarkedAns()==0){
                            unattemptedsolutionArrayList.add(solution);
                        }
                        else {
                            wrongolutionArrayList.add(solution);
                        }
                        // The guessed check is separate from the three-way split, so a guessed
                        // question also appears in one of the other lists.
                        if (solution.getIsGuessed()==1){
                            guessedArrayList.add(solution);
                        }
                        solutionArrayList.add(solution);
                        // Set on every row read, so the five entries are put in only when the
                        // cursor returned at least one row.
                        flag = true;
                    } while (cursor.moveToNext());
                }
                cursor.close();
                if (flag) {
                    solutionHashMap.put("all", solutionArrayList);
                    solutionHashMap.put("correct", correctsolutionArrayList);
                    solutionHashMap.put("wrong", wrongolutionArrayList);
                    solutionHashMap.put("unattempted", unattemptedsolutionArrayList);
                    solutionHashMap.put("guessed",guessedArrayList);
                }
            }
        }catch (Exception ex) {

        }
        return solutionHashMap;
    }
    /**
     * Returns active solutions of one paper, filtered by s. The s values "correct", "wrong",
     * "unattempted", "guessed" and "no" (keep all) are handled, and any other value gives an empty
     * list. toFilter is the password used to decode section names. quesIds can limit the rows to
     * those question ids.
     */
    public ArrayList<Solution> getFilterd(SQLiteOpenHelper sqLiteOpenHelper, String paperId, String toFilter, String s, ArrayList<String> quesIds){
        ArrayList<Solution> filteredsolutionArrayList = new ArrayList<>();
        try{
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
            String joined = TextUtils.join(",", quesIds);
            String selectQuery ="";
            String[] selectionArgs;
            if (joined == ""){
                // This form has no id restriction and binds only the paper id. Like the second
                // form, it joins on section id and on matching paper id.
                selectQuery =  "SELECT  * FROM solutionsTest1 a inner join solutionSubjectTable b on a.sectionId=b.sectionId and b.paperId=a.paperId where a."+Constant.solutionTestTableKeys1[1]+ "=? and a." +Constant.solutionTestTableKeys1[8]+" = 1 ";
                selectionArgs = new String[]{paperId};
            }
            else {
                // Argument 0 is the paper id and the question ids follow in list order, one "?"
                // each. For example, ids ["5","9"] give placeholders "?,?" and arguments
                // {paperId,"5","9"}.
                selectionArgs = new String[quesIds.size() + 1];
                selectionArgs[0] = paperId;
                StringBuilder placeholders = new StringBuilder();
                for (int i = 0; i < quesIds.size(); i++) {
                    if (i > 0) {
                        placeholders.append(",");
                    }
                    placeholders.append("?");
                    selectionArgs[i + 1] = quesIds.get(i);
                }
                // The ids are compared against the column at Constant.solutionTestTableKeys1[0].
                selectQuery =  "SELECT  * FROM solutionsTest1 a inner join solutionSubjectTable b on a.sectionId=b.sectionId and b.paperId=a.paperId where a."+Constant.solutionTestTableKeys1[1]+ "=? and a." +Constant.solutionTestTableKeys1[8]+" = 1 and a."+Constant.solutionTestTableKeys1[0]+ " in ("+placeholders+")";
            }
            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
            // looping through all rows and adding the matching ones to list

            if (cursor.moveToFirst()) {
                boolean reset = false;
                do {
                    Solution solution = new Solution();
                    // Uses the same column positions as getSolutions, so both methods depend on
                    // the same table and join layout.
                    solution.setSectionId(cursor.getInt(0));
                    solution.setPaperId(cursor.getString(1));
                    solution.setQuesText(cursor.getString(11));
                    solution.setQuesId(cursor.getInt(2));
                    solution.setAnswer(cursor.getString(3));
                    solution.setMarkedAns(cursor.getInt(4));
                    solution.setIsBookMarked(cursor.getInt(5));
                    solution.setIsMistake(cursor.getInt(6));
                    solution.setOrderShow(cursor.getInt(7));
                    solution.setIsActive(cursor.getInt(8));
                    solution.setIsGuessed(cursor.getInt(9));
                    solution.setHtml(cursor.getString(10));
                    solution.setSectionName(CommonForVolley.GetData(cursor.getString(13), toFilter));
                    // On the first row only, a non-null Constant.quesList is set to a fixed marker
                    // value; the reset flag stops later rows from doing it again. With no rows,
                    // quesList is left as it was.
                    if (!reset&&Constant.quesList!=null){
                        Constant.quesList = ".::.";
                    }
                    reset=true;
                    switch (s){
                        case "correct":{
                            if(Integer.parseInt(solution.getAnswer()) == solution.getMarkedAns())
                                filteredsolutionArrayList.add(solution);break;
						}
                        case "wrong":{
                            // Excluding a marked answer of 0 makes "wrong" match getSolutions,
                            // where unattempted questions never count as wrong.
                            if (solution.getMarkedAns()!=0&&Integer.parseInt(solution.getAnswer()) != solution.getMarkedAns()){
                                filteredsolutionArrayList.add(solution);
                            }
                            break;
                        }
                        case "unattempted":{
                            if (solution.getMarkedAns()==0){
                                filteredsolutionArrayList.add(solution);
                            }
                            break;
                        }
                        case "no":{
                            filteredsolutionArrayList.add(solution);break;
                        }
                        case "guessed":{
                            if(solution.getIsGuessed()==1){
                                filteredsolutionArrayList.add(solution);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } while (cursor.moveToNext());
            }

cursor.close();
db.close();

        }catch (Exception ex) {

        }
        return  filteredsolutionArrayList;
    }

    /**
     * Lists the subjects saved for a paper, with each name decoded through CommonForVolley.GetData
     * using sectionPassword. The list is empty when nothing matches or reading fails.
     */
    public ArrayList<SolutionSubjects> getSolutionSubjects(SQLiteOpenHelper sqLiteOpenHelper, String paperId,String sectionPassword){
        ArrayList<SolutionSubjects> solutionSubjectsArrayList = new ArrayList<>();
        try{
            String selectQuery = "SELECT  * FROM solutionSubjectTable where " +Constant.solutionSubjectTableKeys[2] + "=?";
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();


            Cursor cursor = db.rawQuery(selectQuery, new String[]{paperId});

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    SolutionSubjects subject = new SolutionSubjects();
                    subject.setSectionID(cursor.getInt(0));
                    subject.setSectionName(CommonForVolley.GetData(cursor.getString(1),sectionPassword));
                    // The paper id comes from the argument; column 2 already equals it because of
                    // the WHERE clause.
                    subject.setPaperID(paperId);

                    solutionSubjectsArrayList.add(subject);
                } while (cursor.moveToNext());
            }


            cursor.close();
        }catch (Exception ex) {

        }
        return solutionSubjectsArrayList;
    }
    /**
     * Writes newValue into the column at Constant.solutionTestTableKeys[5] for one question of one
     * paper. newValue and the question id go straight into the SQL text, and the paper id is
     * bound. This method has no try block, so database errors reach the caller.
     */
    public void bookMarkQuestion(SQLiteOpenHelper sqLiteOpenHelper,Solution solution,int newValue){
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        String update="update solutionsTest1 set " + Constant.solutionTestTableKeys[5] + " = " + newValue + " where " + Constant.solutionTestTableKeys[2] + " = " + solution.getQuesId() + " and " + Constant.solutionTestTableKeys[1] + " = ?";
        db.execSQL(update, new Object[]{solution.getPaperId()});
        db.close();
    }
    /**
     * Returns the paper's rows whose column at Constant.solutionTestTableKeys1[5] is 1, read from
     * solutionsTest1 alone, unsorted and with no isActive filter.
     */
    public ArrayList<Solution> getBookMarkedSolutions(SQLiteOpenHelper sqLiteOpenHelper, String paperId, String toFilter){
        ArrayList<Solution> filteredsolutionArrayList = new ArrayList<>();
        try{
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();

            // The paper column name here comes from Constant.solutionSubjectTableKeys[2], so this
            // query works only while that key names a column that solutionsTest1 also has.
            String selectQuery = "SELECT  * FROM solutionsTest1 where " +Constant.solutionSubjectTableKeys[2] + "=? and " + Constant.solutionTestTableKeys1[5]+" = 1";


            Cursor cursor = db.rawQuery(selectQuery, new String[]{paperId});

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Solution solution = new Solution();
                    // Without the join there is no subject data, so the question text and section
                    // name are left unset on these Solution objects.
                    solution.setSectionId(cursor.getInt(0));
                    solution.setPaperId(cursor.getString(1));
                    solution.setQuesId(cursor.getInt(2));
                    solution.setAnswer(cursor.getString(3));
                    solution.setMarkedAns(cursor.getInt(4));
                    solution.setIsBookMarked(cursor.getInt(5));
                    solution.setIsMistake(cursor.getInt(6));
                    solution.setOrderShow(cursor.getInt(7));
                    solution.setIsActive(cursor.getInt(8));
                    solution.setIsGuessed(cursor.getInt(9));
                    solution.setHtml(cursor.getString(10));
                    filteredsolutionArrayList.add(solution);
                } while (cursor.moveToNext());
            }


            cursor.close();
            db.close(); // Closing database connection

        }catch (Exception ex) {

        }
        return  filteredsolutionArrayList;
    }
    /**
     * Removes everything stored for one paper from the four tables: overall analysis, subject-wise
     * analysis, solutions and solution subjects. The deletes run one at a time, not in a
     * transaction, so if one throws, the tables after it keep their rows.
     */
    public void deleteAnalysisPaper(String paperId, SQLiteOpenHelper sqLiteOpenHelper) {
        try {

                SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();



                String query = "delete from overAllAnalysisTableName1 where paperId = ?";
                String query1 = "delete from subjectWiseAnalysisTableName where paperId = ?";
                String query2 = "delete from solutionsTest1 where paperId = ?";
                // The last table's column is written as paperID, while the other three use
                // paperId.
                String query3 = "delete from solutionSubjectTable where paperID = ?";
                db.execSQL(query, new Object[]{paperId});
                db.execSQL(query1, new Object[]{paperId});
                db.execSQL(query2, new Object[]{paperId});
                db.execSQL(query3, new Object[]{paperId});

                db.close(); // Closing database connection

        } catch (Exception ex) {

        }
    }
}
