/*
 * Keeps a local SQLite copy of the prepare screens: dashboard heads and their bodies, MCQ tabs and
 * tab values, paper headers and paper info, and per-topic MCQ HTML state. Insert methods take
 * model lists from the caller and clear the rows they replace first. Read methods rebuild the
 * models from fixed column positions and pass stored text fields through CommonForVolley.GetData
 * with the caller's security key. Each method opens its own database from the passed
 * SQLiteOpenHelper. Most methods swallow SQLiteException and return an empty list, null or
 * nothing. getAllMcqTabValues also sets the static Prepare_Second_Page_Fragment.quesBank flag as
 * it reads rows.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.McqStart;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.PaperHeaders;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.PrepareDashboardBody;
import com.obvelia.medical.obvelia.model.PrepareHeads;
import com.obvelia.medical.obvelia.model.TabName;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DatabaseHandlerPrepare {
	/**
	 * Replaces the whole dashboard: both tables are emptied first, so heads or bodies from an
	 * earlier sync never survive. Each head row stores, in its sixth key column, the comma-joined
	 * body ids returned by insertPrepareBody. For example, bodies with ids 4, 7 and 9 give the
	 * text "4,7,9".
	 */
	public void insertPrepareHeads(ArrayList<PrepareHeads> prepareHeads,SQLiteOpenHelper helper) {
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			String deleteQuery = "delete from prepareHeads";
			db.execSQL(deleteQuery);
			deleteQuery = "delete from prepareBody";
			db.execSQL(deleteQuery);
			db.close();
			// The database is reopened after the deletes because close() was called on it just
			// before.
			db = helper.getWritableDatabase();
			if (prepareHeads != null) {
				for (int i = 0; i < prepareHeads.size(); i++) {
					ContentValues values = new ContentValues();
					values.put(Constant.prepareTableKeys[0], prepareHeads.get(i).getId());
					values.put(Constant.prepareTableKeys[1], prepareHeads.get(i).getName());
					values.put(Constant.prepareTableKeys[2], prepareHeads.get(i).getCellName());
					values.put(Constant.prepareTableKeys[3], prepareHeads.get(i).getOrderBy());
					values.put(Constant.prepareTableKeys[4], prepareHeads.get(i).getIsActive());
					// insertPrepareBody writes the head's bodies through the same helper before
					// this head row is inserted, so its return value is ready to store.
					values.put(Constant.prepareTableKeys[5], insertPrepareBody(prepareHeads.get(i).getPrepareDashboardBodies(),helper));
					db.insert("prepareHeads", null, values);
				}
			}
			db.close();
		} catch (SQLiteException e) {
		}

	}

	/**
	 * Inserts each body into prepareBody and returns their ids joined by commas without a trailing
	 * comma. On a null or empty list, ids is still "" when substring(0, -1) runs. That throws, the
	 * catch absorbs it, and "" is returned. The database is left open here, because
	 * insertPrepareHeads goes on to use it.
	 */
	public String insertPrepareBody(ArrayList<PrepareDashboardBody> prepareDashboardBodies,SQLiteOpenHelper helper) {
		String ids = "";
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			if (prepareDashboardBodies != null) {
				for (int i = 0; i < prepareDashboardBodies.size(); i++) {
					ContentValues values = new ContentValues(); 
					values.put(Constant.prepareBodyKeys[0],prepareDashboardBodies.get(i).getId());
					values.put(Constant.prepareBodyKeys[1],prepareDashboardBodies.get(i).getName());
					values.put(Constant.prepareBodyKeys[2],prepareDashboardBodies.get(i).getImage());
					values.put(Constant.prepareBodyKeys[3],prepareDashboardBodies.get(i).getTotalModules());
					values.put(Constant.prepareBodyKeys[4],prepareDashboardBodies.get(i).getModulesComplete());
					values.put(Constant.prepareBodyKeys[5],prepareDashboardBodies.get(i).getHeadID());
					values.put(Constant.prepareBodyKeys[6],prepareDashboardBodies.get(i).getOrderBy());
					values.put(Constant.prepareBodyKeys[7],prepareDashboardBodies.get(i).getIsActive());
					values.put(Constant.prepareBodyKeys[8],prepareDashboardBodies.get(i).getDoctorName());
					values.put(Constant.prepareBodyKeys[9],prepareDashboardBodies.get(i).getInfo());
					db.insert("prepareBody", null, values);
					// Each id is followed by a comma, and the substring below removes the last
					// one. For example, ids 3 then 5 build "3,5," and then "3,5".
					ids += prepareDashboardBodies.get(i).getId() + ",";
				}
			}
			ids = ids.substring(0, ids.length() - 1);
		} catch (Exception e) {	
		}
		return ids;
	}

	/**
	 * Returns only heads whose isActive key column is 1, sorted by their order key. Each head's
	 * bodies are rebuilt by a second query on headID rather than from the stored id list. On a
	 * SQLiteException, the heads gathered so far are returned.
	 */
	public ArrayList<PrepareHeads> getAllPrepareHeads(SQLiteOpenHelper helper,String securityKey) {
		ArrayList<PrepareHeads> prepareHeads = new ArrayList<PrepareHeads>();
		try {
			String selectQuery = "SELECT  * FROM prepareHeads where "+ Constant.prepareTableKeys[4]+" = 1 ORDER BY "
					+ Constant.prepareTableKeys[3] + " ASC , null";
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor cursur = db.rawQuery(selectQuery, null);
			PrepareHeads heads;
			if (cursur.moveToFirst()) {
				do {
					 // Only the name column goes through GetData. The cell name is used as stored.
					 // Integer columns are turned into strings to fit the PrepareHeads
					 // constructor.
					 heads = new PrepareHeads(""+cursur.getInt(0),CommonForVolley.GetData(cursur.getString(1), securityKey), cursur.getString(2), ""+cursur.getInt(3), ""+cursur.getInt(4));
					// getDashBoardBodyList does not close the database, so this cursor and db stay
					// usable until the loop ends.
					heads.setPrepareDashboardBodies(getDashBoardBodyList(helper,securityKey, cursur.getInt(0)));
					prepareHeads.add(heads);
				} while (cursur.moveToNext());
			}
			cursur.close();
			db.close();
		} catch (SQLiteException e) {
		}
		return prepareHeads;
	}

    
  	/**
  	 * Reads active bodies of one head, sorted by their order key. Name and image go through
  	 * GetData, and the other columns are read by position 0 to 9 in the order insertPrepareBody
  	 * writes them.
  	 */
  	public ArrayList<PrepareDashboardBody> getDashBoardBodyList(SQLiteOpenHelper helper,String securityKey, int headID) {
  		ArrayList<PrepareDashboardBody> prepareDashboardBodies = new ArrayList<PrepareDashboardBody>();
  		try {
  			String selectQuery = "SELECT  * FROM prepareBody where "+ Constant.prepareBodyKeys[5]+" = "+headID+" and "+Constant.prepareBodyKeys[7]+" = 1 ORDER BY "
  					+ Constant.prepareBodyKeys[6] + " ASC , null";
  			SQLiteDatabase db = helper.getReadableDatabase();
  			Cursor cursur = db.rawQuery(selectQuery, null);
  			if (cursur.moveToFirst()) {
  				do {
  					PrepareDashboardBody dashboardBody = new PrepareDashboardBody(""+cursur.getInt(0),
  							CommonForVolley.GetData(cursur.getString(1), securityKey), CommonForVolley.GetData(cursur.getString(2), securityKey), ""+cursur.getInt(3),""+cursur.getInt(4),
  							""+cursur.getInt(5), ""+cursur.getInt(6), ""+cursur.getInt(7), cursur.getString(8), cursur.getString(9));
  					prepareDashboardBodies.add(dashboardBody);
  				} while (cursur.moveToNext());
  			}
  			cursur.close();
  		} catch (SQLiteException e) {
  		}
   		return prepareDashboardBodies;
  	}

	 
	/**
	 * The steps run in this order: delete this subject and category's tab values, delete every
	 * mcqTabs row for all categories, write the new tab names for this category, then insert the
	 * new values. subjectID and categoryId come from the parameters rather than from the items, so
	 * every inserted row is filed under them.
	 */
	public void insertMcqTabs(ArrayList<McqTabValues> mcqTabValuesList,SQLiteOpenHelper helper, int subjectID,ArrayList<TabName> tabNames,int categoryId) {
		try {
			SQLiteDatabase sqdb = helper.getWritableDatabase();
			String deleteQuery = "delete from mcqTabValues where subjectID = "+subjectID+" and categoryId = "+categoryId;
			sqdb.execSQL(deleteQuery);
			deleteQuery = "delete from mcqTabs";
			sqdb.execSQL(deleteQuery);
			// insertTabName uses the same helper and does not close the database, so the close()
			// after it still applies to an open connection.
			insertTabName(tabNames, helper,categoryId);
			sqdb.close();
			sqdb = helper.getWritableDatabase();
			if (mcqTabValuesList != null) {
				for (int i = 0; i < mcqTabValuesList.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("id", mcqTabValuesList.get(i).getId());
					values.put("name", mcqTabValuesList.get(i).getName());
					values.put("image", mcqTabValuesList.get(i).getImage());
					values.put("subjectID", subjectID);
					values.put("topicName",mcqTabValuesList.get(i).getTopicName());
					values.put("tabID", mcqTabValuesList.get(i).getTabId());
					values.put("status", mcqTabValuesList.get(i).getStatus());
					values.put("statusText", mcqTabValuesList.get(i).getStatusText());
					values.put("duration", mcqTabValuesList.get(i).getDuration());
					values.put("orderSHOW", mcqTabValuesList.get(i).getOrderShow());
					values.put("isActive",mcqTabValuesList.get(i).getIsActive());
					values.put("function", mcqTabValuesList.get(i).getFunction());
					values.put("isOnline", mcqTabValuesList.get(i).getIsOnline());
					values.put("prevQuesOnline", mcqTabValuesList.get(i).getPrevQuesOnline());
					values.put("paperDate", mcqTabValuesList.get(i).getPaperDate());
					values.put("syllabus", mcqTabValuesList.get(i).getSyllabus());
					values.put("info", mcqTabValuesList.get(i).getInfo());
					values.put("categoryId", categoryId);
					sqdb.insert("mcqTabValues", null, values);
				}
			}
			sqdb.close();
		} catch (SQLiteException e) {
		}
	}
	
	/**
	 * Groups one subject's rows for a single function by topicName. categoryId is not filtered or
	 * read here. Returns null, not an empty map, when no row matched.
	 */
	public LinkedHashMap<String, ArrayList<McqTabValues>> getOnlyMcq(SQLiteOpenHelper helper,String securityKey,int subjectID,String function) {
		LinkedHashMap<String, ArrayList<McqTabValues>> mcqTabValues = new LinkedHashMap<String, ArrayList<McqTabValues>>();
		boolean containsValues = false;
		try {
			// The subject id is put into the SQL text, while function is passed as a bound
			// argument.
			String selectQuery = "SELECT  * FROM mcqTabValues where subjectID = " + subjectID + " and function = ?  ORDER BY orderSHOW ASC , null";
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor cursur = db.rawQuery(selectQuery, new String[]{function});
			
			String topicName;
			if (cursur.moveToFirst()) {
				containsValues = true;
				do {
					McqTabValues mcqTabValues2 = new McqTabValues();
					mcqTabValues2.setId(cursur.getString(0));
					mcqTabValues2.setName(CommonForVolley.GetData(cursur.getString(1), securityKey));
					mcqTabValues2.setImage(CommonForVolley.GetData(cursur.getString(2), securityKey));
					mcqTabValues2.setSubjectId(cursur.getInt(3));
					mcqTabValues2.setTopicName(cursur.getString(4));
					// Column 5 (tabID) is skipped, so the other indexes follow the insert order in
					// insertMcqTabs.
					mcqTabValues2.setStatus(cursur.getInt(6));
					mcqTabValues2.setStatusText(cursur.getString(7));
					mcqTabValues2.setDuration(CommonForVolley.GetData(cursur.getString(8), securityKey));
					mcqTabValues2.setOrderShow(cursur.getInt(9));
					mcqTabValues2.setIsActive(cursur.getInt(10));
					mcqTabValues2.setFunction(cursur.getString(11));
					mcqTabValues2.setIsOnline(cursur.getInt(12));
					mcqTabValues2.setPrevQuesOnline(cursur.getInt(13));
					mcqTabValues2.setPaperDate(cursur.getString(14));
					mcqTabValues2.setSyllabus(cursur.getString(15));
					mcqTabValues2.setInfo(cursur.getString(16));
					// The LinkedHashMap keeps topics in the order they first appear, and rows come
					// sorted by orderSHOW. For example, topics A, B, A give {A: [1st, 3rd], B:
					// [2nd]}.
					if (mcqTabValues.containsKey(cursur.getString(4))) {
						mcqTabValues.get(cursur.getString(4)).add(mcqTabValues2);
					} else {
						topicName = cursur.getString(4);
						ArrayList<McqTabValues> mcqTabValuesList = new ArrayList<McqTabValues>();
						mcqTabValuesList.add(mcqTabValues2);
						mcqTabValues.put(topicName, mcqTabValuesList);
					}

				} while (cursur.moveToNext());
			}
			db.close();
		} catch (SQLiteException e) {
		}
		if (containsValues) {

			return mcqTabValues;
		}
		return null;
	}
	
	/**
	 * Like getOnlyMcq, but also filters by categoryId and may widen the function filter with a
	 * second function. The branch is chosen by substrings of function, and order matters. A
	 * function containing both "video" and "hindi" takes the video branch. One containing "video"
	 * and "free" never reaches the plain "video" one.
	 */
	public LinkedHashMap<String, ArrayList<McqTabValues>> getAllMcqTabValues(SQLiteOpenHelper helper,String securityKey,int subjectID,int categoryId,String function) {
		LinkedHashMap<String, ArrayList<McqTabValues>> mcqTabValues = new LinkedHashMap<String, ArrayList<McqTabValues>>();
		boolean containsValues = false;
		try {
			String selectQuery = "";
			// This branch and the english-plus-hindi one add freemcqController rows. The plain
			// video and plain hindi branches add mcqController rows. Any other function matches
			// only itself.
			if(function.contains("video")&&function.contains("free")){
				selectQuery = "SELECT  * FROM mcqTabValues"
						+ " where subjectID = "
						+ subjectID
						+ " and function in (" + "?" + ",'freemcqController'" + ") and categoryId = "
						+ categoryId 
						+ " ORDER BY orderSHOW ASC , null";
			}
            else if(function.contains("video")){
                selectQuery = "SELECT  * FROM mcqTabValues"
                        + " where subjectID = "
                        + subjectID
                        + " and function in (" + "?" + ",'mcqController'" + ") and categoryId = "
                        + categoryId
                        + " ORDER BY orderSHOW ASC , null";
            }
			else if(function.contains("english")&&function.contains("hindi")){
				selectQuery = "SELECT  * FROM mcqTabValues"
						+ " where subjectID = "
						+ subjectID
						+ " and function in (" + "?" + ",'freemcqController'" + ") and categoryId = "
						+ categoryId
						+ " ORDER BY orderSHOW ASC , null";
			}
			else if(function.contains("hindi")){
				selectQuery = "SELECT  * FROM mcqTabValues"
						+ " where subjectID = "
						+ subjectID
						+ " and function in (" + "?" + ",'mcqController'" + ") and categoryId = "
						+ categoryId
						+ " ORDER BY orderSHOW ASC , null";
			}
			else{
				selectQuery = "SELECT  * FROM mcqTabValues"
						+ " where subjectID = "
						+ subjectID
						+ " and function in (" + "?" + ") and categoryId = "
						+ categoryId
						+ " ORDER BY orderSHOW ASC , null";
			}
			SQLiteDatabase db = helper.getReadableDatabase();
			// Every branch has exactly one "?", so the same one-element argument array fits all of
			// them.
			Cursor cursur = db.rawQuery(selectQuery, new String[]{function});
			if (cursur.moveToFirst()) {
				containsValues = true;
				String topicName;
				do {

					McqTabValues mcqTabValues2 = new McqTabValues();
					mcqTabValues2.setId(cursur.getString(0));
					mcqTabValues2.setName(CommonForVolley.GetData(cursur.getString(1), securityKey));
					mcqTabValues2.setImage(CommonForVolley.GetData(cursur.getString(2), securityKey));
					mcqTabValues2.setSubjectId(cursur.getInt(3));
					mcqTabValues2.setTopicName(cursur.getString(4));
					mcqTabValues2.setStatus(cursur.getInt(6));
					mcqTabValues2.setStatusText(cursur.getString(7));
					mcqTabValues2.setDuration(CommonForVolley.GetData(cursur.getString(8), securityKey));
					mcqTabValues2.setOrderShow(cursur.getInt(9));
					mcqTabValues2.setIsActive(cursur.getInt(10));
					mcqTabValues2.setFunction(cursur.getString(11));
					mcqTabValues2.setIsOnline(cursur.getInt(12));
					mcqTabValues2.setPrevQuesOnline(cursur.getInt(13));
					mcqTabValues2.setPaperDate(cursur.getString(14));
					mcqTabValues2.setSyllabus(cursur.getString(15));
					mcqTabValues2.setInfo(cursur.getString(16));
					// Column 17 is categoryId, which only this reader copies into the model.
					mcqTabValues2.setCategoryid(cursur.getInt(17));
					// quesBank is a static flag that is only ever set to 1 here, never cleared. It
					// is raised when function is exactly "video" or exactly "hindi" and any
					// returned row is an mcqController row. A substring match such as "freevideo"
					// does not raise it.
					if(function.equals("video") && mcqTabValues2.getFunction().equals("mcqController")){
						Prepare_Second_Page_Fragment.quesBank = 1;
					}
					if(function.equals("hindi") && mcqTabValues2.getFunction().equals("mcqController")){
						Prepare_Second_Page_Fragment.quesBank = 1;
					}
					if (mcqTabValues.containsKey(cursur.getString(4))) {
						mcqTabValues.get(cursur.getString(4)).add(mcqTabValues2);
					} else {
						topicName = cursur.getString(4);
						ArrayList<McqTabValues> mcqTabValuesList = new ArrayList<McqTabValues>();
						mcqTabValuesList.add(mcqTabValues2);
						mcqTabValues.put(topicName, mcqTabValuesList);
					}

				} while (cursur.moveToNext());
			}
			db.close();
		} catch (SQLiteException e) {
		}
		if (containsValues) {

			return mcqTabValues;
		}
		return null;
	}
	/**
	 * Selects rows across all subjects and categories. type 7, 8 and 3 are checked first and
	 * ignore access. Otherwise access 1 picks video rows by isActive range, and any other access
	 * picks mcqController rows by statusText.
	 */
	public LinkedHashMap<String, ArrayList<McqTabValues>> getFilteredMcqTabValues(SQLiteOpenHelper helper,String securityKey,String function,int access,int type) {
		LinkedHashMap<String, ArrayList<McqTabValues>> mcqTabValues = new LinkedHashMap<String, ArrayList<McqTabValues>>();
		boolean containsValues = false;
		try {
			String selectQuery = "";
			String[] selectArgs = null;
			// The "?" here is bound to function only in the type 3 branch. The other queries have
			// no placeholder, so selectArgs stays null.
			String functions = "?,'mcqController'";
			if(type==7) {
				selectQuery = "SELECT  * FROM mcqTabValues where function = 'video'  ORDER BY orderSHOW ASC , null";
			}else
			if(type==8) {
				selectQuery = "SELECT  * FROM mcqTabValues where function = 'mcqController'  ORDER BY orderSHOW ASC , null";
			}
			else if(type==3){
				selectQuery = "SELECT  * FROM mcqTabValues where function in (" + functions+ ")  ORDER BY orderSHOW ASC , null";
				selectArgs = new String[]{function};
			}
			else if(access==1) {
				switch (type) {
					case 0:
						// isActive ranges split the video rows: case 0 takes 1 to 96, case 1 takes
						// above 96, and case 2 takes exactly 0. For example, isActive 97 falls in
						// case 1.
						selectQuery = "SELECT  * FROM mcqTabValues where "+ "  function='video' and isActive>0 and isActive<=96 ORDER BY orderSHOW ASC , null";
						break;
					case 1:
						selectQuery = "SELECT  * FROM mcqTabValues where " + "  function='video' and isActive>96 ORDER BY orderSHOW ASC , null";
						break;
					case 2:
						selectQuery = "SELECT  * FROM mcqTabValues where "+ "  function='video' and isActive=0 "+" ORDER BY orderSHOW ASC , null";
						break;
				}
			}
			else{
				switch (type) {
					case 0:
						// statusText values are those written by updateMcqStatus: '1' when all
						// questions were attempted, '0' when some were, and '2' when none were.
						selectQuery = "SELECT  * FROM mcqTabValues where "+ "  function='mcqController' and statusText='0' ORDER BY orderSHOW ASC , null";
						break;
					case 1:
						selectQuery = "SELECT  * FROM mcqTabValues where " + "  function='mcqController' and statusText='1' ORDER BY orderSHOW ASC , null";
						break;
					case 2:
						selectQuery = "SELECT  * FROM mcqTabValues where "+ "  function='mcqController' and statusText='2' ORDER BY orderSHOW ASC , null";
						break;
				}
			}
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor cursur = db.rawQuery(selectQuery, selectArgs);
			if (cursur.moveToFirst()) {
				containsValues = true;
				String topicName;
				do {

					McqTabValues mcqTabValues2 = new McqTabValues();
					mcqTabValues2.setId(cursur.getString(0));
					mcqTabValues2.setName(CommonForVolley.GetData(cursur.getString(1), securityKey));
					mcqTabValues2.setImage(CommonForVolley.GetData(cursur.getString(2), securityKey));
					mcqTabValues2.setSubjectId(cursur.getInt(3));
					mcqTabValues2.setTopicName(cursur.getString(4));
					mcqTabValues2.setStatus(cursur.getInt(6));
					mcqTabValues2.setStatusText(cursur.getString(7));
					mcqTabValues2.setDuration(CommonForVolley.GetData(cursur.getString(8), securityKey));
					mcqTabValues2.setOrderShow(cursur.getInt(9));
					mcqTabValues2.setIsActive(cursur.getInt(10));
					mcqTabValues2.setFunction(cursur.getString(11));
					mcqTabValues2.setIsOnline(cursur.getInt(12));
					mcqTabValues2.setPrevQuesOnline(cursur.getInt(13));
					mcqTabValues2.setPaperDate(cursur.getString(14));
					// Unlike the other tab-value readers, this one passes syllabus through GetData
					// and leaves info and categoryId unset.
					mcqTabValues2.setSyllabus(CommonForVolley.GetData(cursur.getString(15), securityKey));
					if (mcqTabValues.containsKey(cursur.getString(4))) {
						mcqTabValues.get(cursur.getString(4)).add(mcqTabValues2);
					} else {
						topicName = cursur.getString(4);
						ArrayList<McqTabValues> mcqTabValuesList = new ArrayList<McqTabValues>();
						mcqTabValuesList.add(mcqTabValues2);
						mcqTabValues.put(topicName, mcqTabValuesList);
					}

				} while (cursur.moveToNext());
			}
			db.close();
		} catch (SQLiteException e) {
		}
		if (containsValues) {

			return mcqTabValues;
		}
		return null;
	}

	/**
	 * Inserts tab names tagged with categoryId and does not delete first. insertMcqTabs clears
	 * mcqTabs before calling it. The database is not closed here.
	 */
	public void insertTabName(ArrayList<TabName> tabNames,SQLiteOpenHelper helper,int categoryId) {
		try {
			SQLiteDatabase sqdb = helper.getWritableDatabase();
			if (tabNames != null) {
				for (int i = 0; i < tabNames.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("id", tabNames.get(i).getId());
					values.put("name", tabNames.get(i).getName());
					values.put("orderShOW", tabNames.get(i).getOrderShow());
					values.put("function",tabNames.get(i).getFunctionName());
					values.put("isActive", tabNames.get(i).getIsActive());
					values.put("categoryID",categoryId);
					sqdb.insert("mcqTabs", null, values);
				}
			}
		} catch (SQLiteException e) {

		}
	}
 
	/**
	 * Returns active tabs of one category, sorted by orderShow. categoryId is a String so it can
	 * be passed as a bound argument. Columns 0 to 4 are read by position as id, name, orderShow,
	 * isActive and function name.
	 */
	public ArrayList<TabName> getAllTabName(SQLiteOpenHelper helper,String securityKey,String categoryId) {
		ArrayList<TabName> tabNamesList = new ArrayList<TabName>();
		try {
			String selectQuery = "SELECT  * FROM mcqTabs where isActive=1 and categoryId = ?" + " ORDER BY orderShow ASC , null";
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor cursur = db.rawQuery(selectQuery, new String[]{categoryId});
			if (cursur.moveToFirst()) {
				do {
					TabName tabName = new TabName();
					tabName.setId(cursur.getInt(0));
					tabName.setName(CommonForVolley.GetData(cursur.getString(1), securityKey));
					tabName.setOrderShow(cursur.getInt(2));
					tabName.setIsActive(cursur.getInt(3));
					tabName.setFunctionName(cursur.getString(4));
					tabNamesList.add(tabName);
				} while (cursur.moveToNext());
			}
			db.close();
		} catch (SQLiteException e) {
		}
		return tabNamesList;
	}
	
	/**
	 * Writes each paper with INSERT OR REPLACE, so a row that clashes on a unique or primary key
	 * is replaced rather than duplicated. Text fields are quoted with
	 * DatabaseUtils.sqlEscapeString, numeric fields go in as they are, and status is wrapped in
	 * single quotes. The tabID parameter is not used: each row's tabID comes from its item.
	 */
	public void insertPaperInfo(ArrayList<PaperInfo> papaerInfos,int tabID,SQLiteOpenHelper helper) {
		try {
			SQLiteDatabase sqdb = helper.getWritableDatabase();
			if (papaerInfos != null) {
				for (int i = 0; i < papaerInfos.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("id", papaerInfos.get(i).getId());
					values.put("tabID", papaerInfos.get(i).getTabID());
					values.put("headID", papaerInfos.get(i).getHeadID());
					values.put("paperID", papaerInfos.get(i).getPaperID());
					values.put("paperName", papaerInfos.get(i).getPaperName());
					values.put("image", papaerInfos.get(i).getImage());
					values.put("paperDate", papaerInfos.get(i).getPaperDate());
					values.put("paperDuration", papaerInfos.get(i).getPaperDuration());
					values.put("isOnline",papaerInfos.get(i).getIsOnline());
					values.put("isComplete", papaerInfos.get(i).getIsComplete());
					values.put("status", papaerInfos.get(i).getStatus());
					values.put("orderShow", papaerInfos.get(i).getOrderShow());
					values.put("isActive", papaerInfos.get(i).getIsActive());
					values.put("paperQuestions", papaerInfos.get(i).getPaperQuestions());
					sqdb.execSQL("INSERT OR REPLACE INTO paperInfo(id,tabID,headID,paperID,paperName,image,paperQuestions," +
							"paperDate,paperDuration,isOnline,isComplete,status,orderShow,isActive,functionName) values"+ " ("
							+papaerInfos.get(i).getId()+","
							+ papaerInfos.get(i).getTabID()+","
							+ papaerInfos.get(i).getHeadID()+","
							+ DatabaseUtils.sqlEscapeString(String.valueOf(papaerInfos.get(i).getPaperID())) + ","
							+ DatabaseUtils.sqlEscapeString(String.valueOf(papaerInfos.get(i).getPaperName())) + ","
							+ DatabaseUtils.sqlEscapeString(String.valueOf(papaerInfos.get(i).getImage())) + ","
							+ DatabaseUtils.sqlEscapeString(String.valueOf(papaerInfos.get(i).getPaperQuestions())) + ","
							+ DatabaseUtils.sqlEscapeString(String.valueOf(papaerInfos.get(i).getPaperDate())) + ","
							+ DatabaseUtils.sqlEscapeString(String.valueOf(papaerInfos.get(i).getPaperDuration())) + ","
							+papaerInfos.get(i).getIsOnline()+","
							+papaerInfos.get(i).getIsComplete()+","
							+ "'"+ papaerInfos.get(i).getStatus()+"',"
							+papaerInfos.get(i).getOrderShow()+","
							+papaerInfos.get(i).getIsActive()+","
							+ "'test'"+ ")");
				}
			}
		} catch (SQLiteException e) {

		}
	}
    
	/**
	 * Clears this head's paper headers and its 'test' paper info, then inserts the new headers. If
	 * insertPaperInfo ran first for papers of the same headID, those rows would be deleted here.
	 * Papers must therefore be written after this call.
	 */
	public void insertPaperHeaders(ArrayList<PaperHeaders> paperHeaders,int headID,SQLiteOpenHelper helper) {
		try {
			SQLiteDatabase sqdb = helper.getWritableDatabase();
			String deleteQuery = "delete from paperHeaders where headID = " + headID;
			String deleteQuery1 = "delete from paperInfo where headID = " + headID+ " and functionName='test'";
			sqdb.execSQL(deleteQuery);
			sqdb.execSQL(deleteQuery1);
			sqdb =helper.getWritableDatabase();
			if (paperHeaders != null) {
				for (int i = 0; i < paperHeaders.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("id", paperHeaders.get(i).getId());
					values.put("headID", paperHeaders.get(i).getHeadID());
					values.put("name", paperHeaders.get(i).getName());
					values.put("orderShow", paperHeaders.get(i).getOrderShow());
					values.put("isActive",paperHeaders.get(i).getIsActive());
					sqdb.insert("paperHeaders", null, values);
				}
			}
			sqdb.close();
		} catch (SQLiteException e) {

		}
	}

	/**
	 * Returns active headers of one head, sorted by orderShow. Each header's id is passed to
	 * getPaperInfo as the tabID, so a paper is attached to the header whose id equals its tabID.
	 */
	public ArrayList<PaperHeaders> getPaperHeaders(int headID,SQLiteOpenHelper helper,String securityKey) {
		ArrayList<PaperHeaders> paperHeadersList = new ArrayList<PaperHeaders>();
		try {
			String selectQuery = "SELECT  * FROM paperHeaders"
					+ " where headID = "
					+ headID
					+ " and isActive=1 ORDER BY orderShow ASC , null";
			SQLiteDatabase db =helper.getReadableDatabase();
			Cursor cursur = db.rawQuery(selectQuery, null);
			if (cursur.moveToFirst()) {
				do {
					PaperHeaders paperHeaders2 = new PaperHeaders();
					paperHeaders2.setId(cursur.getInt(0));
					paperHeaders2.setName(CommonForVolley.GetData(cursur.getString(1), securityKey));
					// headID is taken from the parameter rather than column 2, which the query
					// already restricts to that value.
					paperHeaders2.setHeadID(headID);
					paperHeaders2.setOrderShow(cursur.getInt(3));
					paperHeaders2.setIsActive(cursur.getInt(4));
					paperHeaders2.setPaperInfos(getPaperInfo(headID, paperHeaders2.getId(),helper,securityKey));
					paperHeadersList.add(paperHeaders2);

				} while (cursur.moveToNext());
			}
			db.close();
		} catch (SQLiteException e) {
		}
		return paperHeadersList;
	}
	
	/**
	 * Reads active 'test' papers for one head and tab. Every text column from 3 to 8 goes through
	 * GetData, and the integer columns 9 to 13 are read as they are.
	 */
	public ArrayList<PaperInfo> getPaperInfo(int headID, int tabID,SQLiteOpenHelper helper,String securityKey) {
		ArrayList<PaperInfo> paperInfoList = new ArrayList<PaperInfo>();
		try {
			String selectQuery = "SELECT  * FROM paperInfo"
					+ " where headID = "
					+ headID
					+ " and tabID = "
					+ tabID
					+ " and isActive=1 and functionName = 'test' ORDER BY orderShow ASC , null";
			SQLiteDatabase db =  helper.getReadableDatabase();
			Cursor cursur = db.rawQuery(selectQuery, null);
			if (cursur.moveToFirst()) {
				do {
					PaperInfo paperInfo2 = new PaperInfo();
					paperInfo2.setId(cursur.getInt(0));
					paperInfo2.setTabID(cursur.getInt(1));
					paperInfo2.setHeadID(cursur.getInt(2));
					paperInfo2.setPaperID(CommonForVolley.GetData(cursur.getString(3), securityKey));
					paperInfo2.setPaperName(CommonForVolley.GetData(cursur.getString(4), securityKey));
					paperInfo2.setImage(CommonForVolley.GetData(cursur.getString(5), securityKey));
					paperInfo2.setPaperQuestions(CommonForVolley.GetData(cursur.getString(6), securityKey));
					paperInfo2.setPaperDate(CommonForVolley.GetData(cursur.getString(7), securityKey));
					paperInfo2.setPaperDuration(CommonForVolley.GetData(cursur.getString(8), securityKey));
					paperInfo2.setIsOnline(cursur.getInt(9));
					paperInfo2.setIsComplete(cursur.getInt(10));
					paperInfo2.setStatus(cursur.getInt(11));
					paperInfo2.setOrderShow(cursur.getInt(12));
					paperInfo2.setIsActive(cursur.getInt(13));
					paperInfoList.add(paperInfo2);

				} while (cursur.moveToNext());
			}
			db.close();
		} catch (SQLiteException e) {
		}
		return paperInfoList;
	}

	/**
	 * Changes only the isComplete column of the paperInfo row whose id matches paperInfo.getId().
	 * The other fields of paperInfo are ignored.
	 */
	public void updatePaperInfo(PaperInfo paperInfo,SQLiteOpenHelper helper,int isComplete) {
		try {
			SQLiteDatabase sqdb =  helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("isComplete",isComplete);
			sqdb.update("paperInfo", values, "id = " + paperInfo.getId(), null);
			sqdb.close();
		} catch (Exception e) {

		}
	}

	/**
	 * Stores one topic's MCQ HTML state keyed by subTopicID. The total count, the attempted count
	 * and paper date are bound through the three "?" placeholders in order. HTML and text fields
	 * are escaped into the SQL, and messageOnScreen is always written as an empty string.
	 */
	public void insertMcq(McqStart mcqStart,SQLiteOpenHelper helper) {
		try {
			SQLiteDatabase sqd = helper.getWritableDatabase();
			sqd.execSQL("INSERT OR REPLACE INTO mcqTabValuesHTML(subTopicID,htmlContent,totalMCQQuestions," +
					"attemptedMCQQuestions,status,paperDate,isOnline,bookMarkHTML,totalBookmarkedQuestions,incorrectHtml,totalIncorrectQuestions,messageOnScreen) values"
					+ " (" + mcqStart.getSubTopicID() + ","
					+ DatabaseUtils.sqlEscapeString(mcqStart.getHtmlContent())+","
					+ "?,"
					+ "?,"
					+ " " +mcqStart.getStatus()+","
					+ "?,"
					+mcqStart.getIsOnline()+","
					+ DatabaseUtils.sqlEscapeString(mcqStart.getBookMarkQuestionText()) + ","
					+ mcqStart.getBookMarkQuestions()+","
					+ DatabaseUtils.sqlEscapeString(mcqStart.getIncorrectText()) + ","
					+ mcqStart.getIncorrectQuestions()+","
					+"'')",
					new Object[]{mcqStart.getTotalMCQQuestions(),
							String.valueOf(mcqStart.getAttemptedMCQQuestions()),
							String.valueOf(mcqStart.getPaperDate())});
			sqd.close();
		} catch (SQLiteException e) {
		}
	}
	
	 /**
	  * Rewrites the stored HTML and the attempted count for one topic. Status in mcqTabValues is
	  * refreshed only when the count equals the total or is "1" or "2". For example, with total
	  * "20": attempted "20" gives status 1, "1" gives status 0, and "5" leaves the status as it
	  * was.
	  */
	 public void updateMcqStartCurrentYear(int subTopicID,SQLiteOpenHelper helper,McqStart mcqStart,String securityKey){
		 try{
			 SQLiteDatabase sqd = helper.getWritableDatabase();
			 // Stored form: random key + IV + encrypted content + first 10 chars of the encrypted security key
			 String ivKey = CommonForVolley.GenerateIVKey();
				String randomKey = CommonForVolley.GenerateRendomKey();
				// A new random key and IV are made on each call, so saving the same content twice
				// gives different stored text.
				String html = randomKey+ivKey+CommonForVolley.encrypt(securityKey, ivKey, mcqStart.getHtmlContent())+CommonForVolley.encrypt(randomKey, ivKey, securityKey).substring(0,10);
			 ContentValues contentValues =  new ContentValues();
			 contentValues.put("htmlContent", html);
			 contentValues.put("attemptedMCQQuestions", mcqStart.getAttemptedMCQQuestions());
			 sqd.update("mcqTabValuesHTML", contentValues,"subTopicID = "+subTopicID,null);
			 sqd.close();
			 if(mcqStart.getAttemptedMCQQuestions().equals(mcqStart.getTotalMCQQuestions())) {
				 // updateMcqStatus opens its own database, which is why it is called only after
				 // this one is closed.
				 updateMcqStatus(mcqStart,helper);
			 }else if(mcqStart.getAttemptedMCQQuestions().equals("1")||mcqStart.getAttemptedMCQQuestions().equals("2")){
				 updateMcqStatus(mcqStart,helper);
			 }
		 }catch(Exception e){
		 
		 }
	 }
	 
	 /**
	  * Derives statusText for the mcqTabValues row whose id is the subtopic id: 1 when attempted
	  * equals total, 0 when attempted is above zero, and 2 otherwise. For example, attempted "0"
	  * of "10" gives 2. A non-numeric attempted count throws in parseInt, the catch absorbs it,
	  * and nothing is updated.
	  */
	 public void updateMcqStatus(McqStart mcqStart,SQLiteOpenHelper helper){
		 try{
			 SQLiteDatabase sqd = helper.getWritableDatabase();
			 int value = 2;
			 if(mcqStart.getAttemptedMCQQuestions().equals(mcqStart.getTotalMCQQuestions())){
				 value = 1;
			 }else{
				 if(Integer.parseInt(mcqStart.getAttemptedMCQQuestions())>0){
					 value = 0;
				 }
			 }
			 String selectQuery = "update mcqTabValues set statusText = '"+value+"' where id="+mcqStart.getSubTopicID()+ "";
			 sqd.execSQL(selectQuery);
			 sqd.close();
		 }catch(Exception e){
			 
		 }
		 
	 }

	/**
	 * Sets the attempted count for one topic. This method has no try/catch, so unlike the others a
	 * SQLiteException reaches the caller.
	 */
	public void updateMCQStartQuesBankNo(int subTopicID,SQLiteOpenHelper helper,String attemptedMCQQuestions){
		SQLiteDatabase sqd = helper.getWritableDatabase();
		Log.d("deleted111","deleted");
		String queryString = "update mcqTabValuesHTML set attemptedMCQQuestions = ? where subTopicID = "+subTopicID+"";
		Log.d("query is",queryString);
		sqd.execSQL(queryString, new Object[]{String.valueOf(attemptedMCQQuestions)});
		sqd.close();
	 }

	/**
	 * Returns null when no row exists for subTopicID. If several rows matched, the loop would
	 * leave the values of the last one. HTML, bookmark text and incorrect text go through GetData.
	 * Counts and the date are read as they are.
	 */
	public McqStart getMcqStart(int subTopicID,SQLiteOpenHelper helper,String securityKey) {
		McqStart mcqStart = null;
		try {
			String selectQuery = "SELECT  * FROM mcqTabValuesHTML where subTopicID= "+subTopicID;
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor cursur = db.rawQuery(selectQuery, null);
			if (cursur.moveToFirst()) {
				do {
					mcqStart = new McqStart();
					mcqStart.setSubTopicID(subTopicID);
					mcqStart.setHtmlContent(CommonForVolley.GetData(cursur.getString(1), securityKey));
					// The total is read as an int and turned into text, so a stored "20" comes
					// back as "20" and can be compared with the attempted string in
					// updateMcqStatus.
					mcqStart.setTotalMCQQuestions(""+cursur.getInt(2));
					mcqStart.setAttemptedMCQQuestions(cursur.getString(3));
					mcqStart.setStatus(cursur.getInt(4));
					mcqStart.setPaperDate(cursur.getString(5));
					mcqStart.setIsOnline(cursur.getInt(6));
					mcqStart.setBookMarkQuestionText(CommonForVolley.GetData(cursur.getString(7), securityKey));
					mcqStart.setBookMarkQuestions(cursur.getInt(8));
					mcqStart.setIncorrectText(CommonForVolley.GetData(cursur.getString(9), securityKey));
					mcqStart.setIncorrectQuestions(cursur.getInt(10));
				} while (cursur.moveToNext());
			}
			cursur.close();
			db.close();
		} catch (Exception e) {
		 
		}
		return mcqStart;
	}

	/**
	 * Lists tab values whose statusText equals a cdn value in videoDownloadTable, sorted by
	 * orderSHOW. A tab value is repeated once for each download row with the same cdn. Returns an
	 * empty list, never null, when nothing matches.
	 */
	public ArrayList<McqTabValues> getDownloadedVidoes(SQLiteOpenHelper helper, String securityKey) {
		ArrayList<McqTabValues> mcqTabValues = new ArrayList<McqTabValues>();
		try {
			SQLiteDatabase db = helper.getReadableDatabase();

			String query = "SELECT * from mcqTabValues a inner join "
					+ "videoDownloadTable b on a.statusText=b.cdn " + "  ORDER BY a.orderSHOW ASC , null";
			Cursor cursur = db.rawQuery(query, null);
			if (cursur.moveToFirst()) {
				do {
					McqTabValues mcqTabValues2 = new McqTabValues();
					mcqTabValues2.setId(cursur.getString(0));
					mcqTabValues2.setName(CommonForVolley.GetData(cursur.getString(1), securityKey));
					mcqTabValues2.setImage(CommonForVolley.GetData(cursur.getString(2), securityKey));
					mcqTabValues2.setSubjectId(cursur.getInt(3));
					mcqTabValues2.setTopicName(cursur.getString(4));
					mcqTabValues2.setStatus(cursur.getInt(6));
					mcqTabValues2.setStatusText(cursur.getString(7));
					mcqTabValues2.setDuration(CommonForVolley.GetData(cursur.getString(8), securityKey));
					mcqTabValues2.setOrderShow(cursur.getInt(9));
					mcqTabValues2.setIsActive(cursur.getInt(10));
					mcqTabValues2.setFunction(cursur.getString(11));
					mcqTabValues2.setIsOnline(cursur.getInt(12));
					mcqTabValues2.setPrevQuesOnline(cursur.getInt(13));
					mcqTabValues2.setPaperDate(cursur.getString(14));
					mcqTabValues2.setSyllabus(CommonForVolley.GetData(cursur.getString(15), securityKey));
					mcqTabValues2.setInfo(cursur.getString(16));

					// mcqTabValues has 18 columns (0 to 17), so videoDownloadTable's cdn is 18 and
					// its downloadStatus 19. Any value other than 1 maps to download status 2.
					if (cursur.getInt(19) == 1) {
						mcqTabValues2.setDownloadStatus(1);
					} else {
						mcqTabValues2.setDownloadStatus(2);
					}
					mcqTabValues.add(mcqTabValues2);

				} while (cursur.moveToNext());
			}

			db.close();
		} catch (SQLiteException e) {

		}
		return mcqTabValues;
	}
}
