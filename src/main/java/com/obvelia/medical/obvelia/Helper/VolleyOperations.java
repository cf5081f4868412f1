/*
 * Turns JSON returned by the server into the app's model objects: flat lists, lists grouped in
 * HashMaps under a parent id such as courseID, titleID, testSeriesID or headID, single records,
 * and in one case the text of a SQL INSERT. The class has no fields, so each method stands alone
 * and calls can come in any order. Nearly every method wraps its whole parse in one try block and
 * swallows the exception, so bad input gives an empty or partly filled result instead of an error,
 * and a list keeps only the rows parsed before the failing one. Fields are mostly read as get(key)
 * plus an empty string, so any JSON value becomes text before it is stored or parsed, and a
 * missing key ends the parse. Methods that catch only JSONException let a NumberFormatException
 * from a non-numeric field reach the caller.
 */
package com.obvelia.medical.obvelia.Helper;

import android.database.DatabaseUtils;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.model.AddToCart;
import com.obvelia.medical.obvelia.model.AllMockTest;
import com.obvelia.medical.obvelia.model.AllRecentExam;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.model.Blog;
import com.obvelia.medical.obvelia.model.BookCategory;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.obvelia.medical.obvelia.model.CartItemsEcomOrder;
import com.obvelia.medical.obvelia.model.Course;
import com.obvelia.medical.obvelia.model.DashBoardValues;
import com.obvelia.medical.obvelia.model.DoubtInformation;
import com.obvelia.medical.obvelia.model.Doubts;
import com.obvelia.medical.obvelia.model.FacultyDisplay;
import com.obvelia.medical.obvelia.model.McqStart;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.MyOrdersEcom;
import com.obvelia.medical.obvelia.model.MyUserProfileMore;
import com.obvelia.medical.obvelia.model.MyUserProfileMoreData;
import com.obvelia.medical.obvelia.model.Notification;
import com.obvelia.medical.obvelia.model.OrderDetailEcommerce;
import com.obvelia.medical.obvelia.model.OverallAnalysis;
import com.obvelia.medical.obvelia.model.Packages;
import com.obvelia.medical.obvelia.model.PaperHeaders;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.PaperValues;
import com.obvelia.medical.obvelia.model.PrepareDashboardBody;
import com.obvelia.medical.obvelia.model.PrepareHeads;
import com.obvelia.medical.obvelia.model.RecordingPlayer;
import com.obvelia.medical.obvelia.model.ReferAndEarn;
import com.obvelia.medical.obvelia.model.ReferredList;
import com.obvelia.medical.obvelia.model.RelatedVideos;
import com.obvelia.medical.obvelia.model.ReviewBook;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.model.SpecialityPerformance;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.obvelia.medical.obvelia.model.StudyyourselfHeads;
import com.obvelia.medical.obvelia.model.SubjectWiseAnalysis;
import com.obvelia.medical.obvelia.model.TabName;
import com.obvelia.medical.obvelia.model.TargetBanner;
import com.obvelia.medical.obvelia.model.TargetVideo;
import com.obvelia.medical.obvelia.model.TestSeriesTitle;
import com.obvelia.medical.obvelia.model.TestSeriesValue;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.UserProfile;
import com.obvelia.medical.obvelia.model.Video;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;
import com.obvelia.medical.obvelia.model.srpCity;
import com.obvelia.medical.obvelia.model.srpDates;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.obvelia.medical.obvelia.model.videoResolutions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds fresh model objects from the JSON it is given and returns them. On failure
 * most methods return an empty or partly filled collection rather than null; getSingleBlog and
 * getUserDetails are the ones that can return null.
 */
public class VolleyOperations {

    /**
     * Maps every element to a Course, active or not, because isActive is only stored as text and
     * never checked. The name field holds both the display name and an image, split apart below.
     * The catch is silent, so a failure just shortens the list.
     */
    public ArrayList<Course> getCourseList(JSONArray responce) {
        ArrayList<Course> courseArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                Course c = new Course();
                // Appending an empty string turns any JSON value into text before parsing, so a
                // number 5 and a string "5" both give id 5. A missing key or a non-numeric id
                // throws, and the catch ends the whole loop, returning only the courses built
                // before that row.
                c.setId(Integer.parseInt(object.get("id") + ""));


                // split takes a regular expression in which each dot matches any character, so the
                // separator is any character, two colons and any character: "Surgery.::.s.png"
                // gives ["Surgery", "s.png"]. Any parts after the second are ignored.
                String img[] = (object.get("name") + "").split(".::.");
                c.setName(img[0]);

                // Without a separator split returns the whole string as its only element, so the
                // name is the full text and the image falls back to an empty string.
                if (img.length > 1) {
                    c.setImage(img[1]);
                } else {
                    c.setImage("");
                }


                c.setIsActive(object.get("isActive") + "");

                courseArrayList.add(c);
            }

        } catch (Exception e) {

        }
        return courseArrayList;
    }

    /**
     * Builds one RecordingPlayer per element holding only id and name, in array order. A failure
     * prints its message to standard output and the recordings parsed before it are still
     * returned.
     */
    public ArrayList<RecordingPlayer> getRecording(JSONArray responce) {
        ArrayList<RecordingPlayer> recordingList = new ArrayList<>();
        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                RecordingPlayer recording = new RecordingPlayer();
                recording.setId(Integer.parseInt(object.get("id") + ""));
                recording.setName(object.get("name") + "");
                recordingList.add(recording);

            }
        } catch (Exception e) {
            System.out.println("Exception in handling json Recording object" + e.getMessage());
        }
        return recordingList;
    }

    /**
     * Copies id, name, image, subject and info of every element into FacultyDisplay objects in
     * array order, with no isActive filter. A missing key or non-numeric id prints a message and
     * stops the loop with the entries built so far.
     */
    public ArrayList<FacultyDisplay> getFacultyDisplay(JSONArray responce) {
        ArrayList<FacultyDisplay> FacultyDisplayList = new ArrayList<>();
        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                FacultyDisplay facultyDisplay = new FacultyDisplay();

                facultyDisplay.setId(Integer.parseInt(object.get("id") + ""));
                facultyDisplay.setName(object.get("name") + "");
                facultyDisplay.setOrderShow(Integer.parseInt(object.get("id") + ""));
                facultyDisplay.setImage(object.get("image") + "");
                facultyDisplay.setSubject(object.get("subject") + "");
                facultyDisplay.setInfo(object.get("info") + "");


                FacultyDisplayList.add(facultyDisplay);


            }
        } catch (Exception e) {
            System.out.println("Exception in handling json Faculty Display" + e.getMessage());
        }
        return FacultyDisplayList;
    }


    /**
     * Groups active dashboard titles under their courseID, so a caller gets one course's titles
     * with get(courseId); a course with no active titles has no key at all, and get then returns
     * null. Inside each list the order follows the array, while the HashMap's key order is
     * unspecified, so callers needing order must sort by the stored orderBy value.
     */
    public HashMap<Integer, ArrayList<dashBoardCourseTitle>> getDashBoardCourseTitle(JSONArray responce) {
        HashMap<Integer, ArrayList<dashBoardCourseTitle>> dashBoardCourseTitleHashMap = new HashMap<>();
        // Only a scratch reference: it points at a new list just long enough to put that list into
        // the map, and is never read after that.
        ArrayList<dashBoardCourseTitle> dashBoardCourseTitles;
        try {

            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                // isActive is compared as text, so a numeric 1 and a string "1" both pass, while
                // true or 1.0 (text "1.0") do not. Inactive rows are skipped before any field is
                // read, so their content cannot break the parse.
                if (object.get("isActive").toString().equals("1")) {
                    dashBoardCourseTitle courseTitle = new dashBoardCourseTitle();
                    courseTitle.setId(Integer.parseInt(object.get("id") + ""));
                    courseTitle.setName(object.get("name") + "");
                    courseTitle.setDisplayType(object.get("tableCell") + "");
                    courseTitle.setRowHeight(object.get("rowHeight") + "");
                    courseTitle.setRowRadius(object.get("rowRadius") + "");
                    courseTitle.setOrder(Integer.parseInt(object.get("orderBy") + ""));
                    courseTitle.setRowPadding(object.get("rowPadding") + "");

                    // courseID is parsed up to three times per row. A non-numeric courseID throws
                    // here, after the title object was built, so that title is lost and the loop
                    // stops for all later rows.
                    if (dashBoardCourseTitleHashMap.containsKey(Integer.parseInt(object.get("courseID") + ""))) {
                        dashBoardCourseTitleHashMap.get(Integer.parseInt(object.get("courseID") + "")).add(courseTitle);
                    } else {
                        dashBoardCourseTitles = new ArrayList<>();
                        dashBoardCourseTitles.add(courseTitle);
                        dashBoardCourseTitleHashMap.put(Integer.parseInt(object.get("courseID") + ""), dashBoardCourseTitles);
                    }
                }
            }


        } catch (Exception e) {
            System.out.println("Exception in handling json DashBoardCourseTitle object " + e.getMessage());
        }

        return dashBoardCourseTitleHashMap;
    }

    /**
     * Same grouping pattern as getDashBoardCourseTitle, but active value rows are filed under
     * their integer titleID, so a caller fetches the values of one title with get(titleId). The
     * function field is stored through setOnCLick; url, icon, colour and radius stay as text.
     */
    public HashMap<Integer, ArrayList<DashBoardValues>> getDashBoardValues(JSONArray responce) {
        HashMap<Integer, ArrayList<DashBoardValues>> dashBoardValuesHashMap = new HashMap<>();
        ArrayList<DashBoardValues> dashBoardValues;
        try {
            // This print and the one run when a titleID repeats go to standard output on every
            // call, once per repeated row.
            System.out.println("json length is " + responce.length());
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                if (object.get("isActive").toString().equals("1")) {
                    DashBoardValues courseValues = new DashBoardValues();
                    courseValues.setOrder(Integer.parseInt(object.get("orderBy") + ""));
                    courseValues.setName(object.get("name") + "");
                    courseValues.setIcon(object.get("icon") + "");
                    courseValues.setSaleText(object.get("saleText") + "");
                    courseValues.setOnCLick(object.get("function") + "");
                    courseValues.setUrl(object.get("url") + "");
                    courseValues.setImageRadius(object.get("imageRadius") + "");
                    courseValues.setBgColor(object.get("bgColor") + "");
                    // The first row seen for a titleID creates its list; later rows with the same
                    // titleID append to it, keeping array order.
                    if (dashBoardValuesHashMap.containsKey(Integer.parseInt(object.get("titleID") + ""))) {
                        System.out.println("after list is " + object.get("titleID"));
                        dashBoardValuesHashMap.get(Integer.parseInt(object.get("titleID") + "")).add(courseValues);
                    } else {
                        dashBoardValues = new ArrayList<>();
                        dashBoardValues.add(courseValues);
                        dashBoardValuesHashMap.put(Integer.parseInt(object.get("titleID") + ""), dashBoardValues);
                    }

                }
            }
        } catch (Exception e) {
            System.out.println("Exception in handling json Value object " + e.getMessage());
        }

        return dashBoardValuesHashMap;
    }


    /**
     * Returns the active titles whose courseID text equals id, taking each title id once: the
     * first row with a given id wins, and later rows with that id are dropped even if their name
     * or order differ.
     */
    public ArrayList<TestSeriesTitle> getTestSeriesTitleList(JSONArray responce, int id) {
        ArrayList<TestSeriesTitle> titleArrayList = new ArrayList<>();
        // A list, not a set, so each contains call scans every id kept so far.
        ArrayList<Integer> uniqueIds = new ArrayList<>();
        try {
            for (int i = 0; i < responce.length(); i++) {

                JSONObject object = responce.getJSONObject(i);
                if (object.get("isActive").toString().equals("1")) {
                    // The course filter compares text, so courseID "7" or numeric 7 match id 7,
                    // but "07" does not. The duplicate check comes second and parses id, so a
                    // non-numeric id ends the loop silently.
                    if (object.get("courseID").toString().equals(id + "") && !uniqueIds.contains(Integer.parseInt(object.get("id") + ""))) {
                        TestSeriesTitle title = new TestSeriesTitle();
                        title.setId(Integer.parseInt(object.get("id") + ""));
                        title.setName(object.get("name") + "");
                        // Taken from the argument, which by the filter above equals the row's
                        // courseID.
                        title.setCourseId(id);
                        title.setOrder(Integer.parseInt(object.get("orderBy") + ""));
                        titleArrayList.add(title);
                        uniqueIds.add(title.getId());
                    }
                }
            }

        } catch (Exception e) {

        }
        return titleArrayList;
    }

    /**
     * Groups active series values under their integer testSeriesID. The value's own id is kept as
     * text, while the grouping key is parsed as an int, so a non-numeric testSeriesID ends the
     * loop with only the earlier values filed.
     */
    public HashMap<Integer, ArrayList<TestSeriesValue>> getTestSeriesValues(JSONArray responce) {
        HashMap<Integer, ArrayList<TestSeriesValue>> testSeriesValueHashMap = new HashMap<>();
        ArrayList<TestSeriesValue> testSeriesValues;
        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                if (object.get("isActive").toString().equals("1")) {
                    TestSeriesValue value = new TestSeriesValue();
                    value.setId(object.get("id") + "");
                    value.setName(object.get("name") + "");
                    value.setNumberOfPapers(object.get("numberOfPapers") + "");
                    value.setOrder(Integer.parseInt(object.get("orderBy") + ""));
                    if (testSeriesValueHashMap.containsKey(Integer.parseInt(object.get("testSeriesID") + ""))) {
                        testSeriesValueHashMap.get(Integer.parseInt(object.get("testSeriesID") + "")).add(value);
                    } else {
                        testSeriesValues = new ArrayList<>();
                        testSeriesValues.add(value);
                        testSeriesValueHashMap.put(Integer.parseInt(object.get("testSeriesID") + ""), testSeriesValues);
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("Exception in handling json Test Series Value Object " + e.getMessage());
        }

        return testSeriesValueHashMap;
    }

    /**
     * Groups every paper, with no isActive filter, under its testValueID kept as text, so keys "3"
     * and "03" form separate groups. The paper id comes from uniquePaperID and the question count
     * from questions, both as text.
     */
    public HashMap<String, ArrayList<PaperValues>> getPaperValues(JSONArray responce) {
        HashMap<String, ArrayList<PaperValues>> papersHashMap = new HashMap<>();
        ArrayList<PaperValues> paperArrayList;
        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                PaperValues paperValues = new PaperValues();
                // isComplete, orderBy and isOnline must be integer text; anything else prints the
                // message and returns the map built from earlier rows.
                paperValues.setIsComplete(Integer.parseInt(object.get("isComplete") + ""));
                paperValues.setName(object.get("name") + "");
                paperValues.setOrder(Integer.parseInt(object.get("orderBy") + ""));
                paperValues.setTotalTime(object.get("totalTime") + "");
                paperValues.setIsOnline(Integer.parseInt(object.get("isOnline") + ""));
                paperValues.setActivationDate(object.get("activationDate") + "");
                paperValues.setId(object.get("uniquePaperID") + "");
                paperValues.setNumberOfQuestions(object.get("questions") + "");
                if (papersHashMap.containsKey(object.get("testValueID") + "")) {
                    papersHashMap.get(object.get("testValueID") + "").add(paperValues);
                } else {
                    paperArrayList = new ArrayList<>();
                    paperArrayList.add(paperValues);
                    papersHashMap.put(object.get("testValueID") + "", paperArrayList);
                }
            }
        } catch (Exception e) {
            System.out.println("Exception in handling json Paper value object " + e.getMessage());
        }

        return papersHashMap;
    }


    /**
     * Flat list of active faculty rows in array order, with orderBy feeding setOrderShow. Every
     * active row needs all six keys, and id and orderBy must be integer text, or the loop stops
     * after printing a message.
     */
    public ArrayList<srpFaculty> getSrpFacultyList(JSONArray responce) {
        ArrayList<srpFaculty> srpFacultyArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                if (object.get("isActive").toString().equals("1")) {
                    srpFaculty faculty = new srpFaculty();
                    faculty.setId(Integer.parseInt(object.get("id") + ""));
                    faculty.setName(object.get("name") + "");
                    faculty.setOrderShow(Integer.parseInt(object.get("orderBy") + ""));
                    faculty.setImage(object.get("image") + "");
                    faculty.setSubject(object.get("subject") + "");
                    faculty.setClassInfo(object.get("classInfo") + "");
                    srpFacultyArrayList.add(faculty);
                }
            }


        } catch (Exception e) {
            System.out.println("Exception in handling json srp Faculites Object" + e.getMessage());
        }
        return srpFacultyArrayList;
    }

    /**
     * Groups active cities under their integer facID, so a caller gets the cities of one faculty
     * id with get(facId). The catch is silent, so a bad row simply ends the map at the cities
     * filed before it.
     */
    public HashMap<Integer, ArrayList<srpCity>> getSrpCitiesList(JSONArray responce) {
        HashMap<Integer, ArrayList<srpCity>> srpCityHashMap = new HashMap<>();
        ArrayList<srpCity> srpCityArrayList;
        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                if (object.get("isActive").toString().equals("1")) {
                    srpCity city = new srpCity();
                    city.setId(Integer.parseInt(object.get("id") + ""));
                    city.setName(object.get("name") + "");
                    city.setCityimage(object.get("cityImage") + "");
                    city.setOrderShow(Integer.parseInt(object.get("orderBy") + ""));

                    if (srpCityHashMap.containsKey(Integer.parseInt(object.get("facID") + ""))) {
                        srpCityHashMap.get(Integer.parseInt(object.get("facID") + "")).add(city);
                    } else {
                        srpCityArrayList = new ArrayList<>();
                        srpCityArrayList.add(city);
                        srpCityHashMap.put(Integer.parseInt(object.get("facID") + ""), srpCityArrayList);
                    }
                }
            }
        } catch (Exception e) {

        }
        return srpCityHashMap;
    }

    /**
     * Groups dates under their integer cityID and flags each one booked when its id appears among
     * the dateID values of the second array. Example: booked rows with dateID 4 and 9 give date 4
     * booked 1 and date 5 booked 0. No isActive filter is applied to dates.
     */
    public HashMap<Integer, ArrayList<srpDates>> getSrpDatesValue(JSONArray datesResponce, JSONArray bookedResponce) {
        HashMap<Integer, ArrayList<srpDates>> datesHashMap = new HashMap<>();
        ArrayList<srpDates> arrayList;
        ArrayList<Integer> bookedIds = new ArrayList<>();
        try {
            // Booked ids are gathered first because every date needs the complete set before its
            // flag is chosen. A bad booked row aborts before any date is read, so the whole map
            // comes back empty.
            for (int i = 0; i < bookedResponce.length(); i++) {
                JSONObject object = bookedResponce.getJSONObject(i);
                bookedIds.add(Integer.parseInt(object.get("dateID") + ""));
            }

            for (int i = 0; i < datesResponce.length(); i++) {
                JSONObject object = datesResponce.getJSONObject(i);
                srpDates date = new srpDates();
                date.setId(Integer.parseInt(object.get("id") + ""));
                date.setName(object.get("name") + "");
                date.setOrderShow(Integer.parseInt(object.get("orderBy") + ""));
                date.setAmount(object.get("amount") + "");

                // contains on a list of boxed Integers compares by value, so a date id matches
                // whether it was booked once or several times.
                if (bookedIds.contains(Integer.parseInt(object.get("id") + ""))) {
                    date.setBooked(1);
                } else {
                    date.setBooked(0);
                }

                if (datesHashMap.containsKey(Integer.parseInt(object.get("cityID") + ""))) {
                    datesHashMap.get(Integer.parseInt(object.get("cityID") + "")).add(date);
                } else {
                    arrayList = new ArrayList<>();
                    arrayList.add(date);
                    datesHashMap.put(Integer.parseInt(object.get("cityID") + ""), arrayList);
                }
            }
        } catch (Exception e) {

        }
        return datesHashMap;
    }


    /**
     * Builds Packages only for rows whose isActive text is "1", reading twelve keys with getString
     * straight into the constructor in its argument order. Every one of those keys must be present
     * or the loop stops silently with the packages built so far.
     */
    public ArrayList<Packages> getPackagesArrayList(JSONArray responce, int courseID) {
        ArrayList<Packages> packagesArrayList = new ArrayList<>();

        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                if (object.get("isActive").toString().equals("1")) {
                    packagesArrayList.add(new Packages(object.getString("id"), object.getString("name"), object.getString("description"), object.getString("amount"), object.getString("details"), object.getString("validity"), object.getString("orderBy"), object.getString("isPurchased"), object.getString("discount"), object.getString("discountCode"), object.getString("courseID"), object.getString("icon")));
                }
            }

        } catch (Exception e) {

        }

        return packagesArrayList;
    }


    /**
     * Keeps every row, active or not, passing nine fields read with getString to the AllSubjects
     * constructor in its argument order; sectionID and sectionName supply the subject's id and
     * name. A missing key ends the list silently.
     */
    public ArrayList<AllSubjects> getSubjectsArrayList(JSONArray responce, int courseId) {
        ArrayList<AllSubjects> subjectsArrayList = new ArrayList<>();

        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);

                subjectsArrayList.add(new AllSubjects(object.getString("sectionID"), object.getString("sectionName"), object.getString("image"), object.getString("orderBy"), object.getString("isActive"), object.getString("enotes"), object.getString("reviewQuestions"), object.getString("practiceQuestions"), object.getString("ibQuestions")));

            }

        } catch (Exception e) {

        }

        return subjectsArrayList;
    }


    /**
     * Keeps every row, active or not, passing ten fields read with getString to the AllRecentExam
     * constructor in its argument order. A missing key, such as syllabus or packActive, ends the
     * list silently at that row.
     */
    public ArrayList<AllRecentExam> getRecentExamArrayList(JSONArray responce, int courseId) {
        ArrayList<AllRecentExam> examArrayList = new ArrayList<>();

        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);

                examArrayList.add(new AllRecentExam(object.getString("id"), object.getString("name"), object.getString("image"), object.getString("orderBy"), object.getString("isActive"), object.getString("desc"), object.getString("topicName"), object.getString("paperDate"), object.getString("packActive"), object.getString("syllabus")));

            }

        } catch (Exception e) {

        }

        return examArrayList;
    }

    /**
     * Six of the ten fields (name, icon, saleText, function, url and bgColor) pass through
     * CommonForVolley.GetData together with userId before reaching the TargetVideo constructor;
     * titleID, imageRadius, orderBy and isActive are stored as read. No row is filtered out by
     * isActive.
     */
    public ArrayList<TargetVideo> getTargetVideoArrayList(JSONArray responce, int courseId, String userId) {
        ArrayList<TargetVideo> targetVideoArrayList = new ArrayList<>();
        TargetVideo targetVideo;

        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);

                targetVideoArrayList.add(targetVideo = new TargetVideo(CommonForVolley.GetData("" + (object.getString("name")), userId), object.getString("titleID"), CommonForVolley.GetData("" + (object.getString("icon")), userId), CommonForVolley.GetData("" + (object.getString("saleText")), userId), CommonForVolley.GetData("" + object.getString("function"), userId), CommonForVolley.GetData("" + object.getString("url"), userId), CommonForVolley.GetData("" + object.getString("bgColor"), userId), object.getString("imageRadius"), object.getString("orderBy"), object.getString("isActive")));

            }

        } catch (Exception e) {

        }

        return targetVideoArrayList;
    }

    /**
     * Same field handling as getTargetVideoArrayList, the same six fields through
     * CommonForVolley.GetData with userId, producing TargetBanner objects in array order.
     */
    public ArrayList<TargetBanner> getTargetBannerArrayList(JSONArray responce, int courseId, String userId) {
        ArrayList<TargetBanner> targetBannerArrayList = new ArrayList<>();
        TargetBanner targetBanner;

        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);

                targetBannerArrayList.add(targetBanner = new TargetBanner(CommonForVolley.GetData("" + (object.getString("name")), userId), object.getString("titleID"), CommonForVolley.GetData("" + object.getString("icon"), userId), CommonForVolley.GetData("" + (object.getString("saleText")), userId), CommonForVolley.GetData("" + (object.getString("function")), userId), CommonForVolley.GetData("" + object.getString("url"), userId), CommonForVolley.GetData("" + object.getString("bgColor"), userId), object.getString("imageRadius"), object.getString("orderBy"), object.getString("isActive")));

            }

        } catch (Exception e) {

        }

        return targetBannerArrayList;
    }


    /**
     * Each row also gets a derived value: its scheduleStartDate moved back one day and formatted
     * in the same pattern, passed as the last argument of the AllMockTest constructor beside the
     * raw start and end dates.
     */
    public ArrayList<AllMockTest> getMockTestArrayList(JSONArray responce, int courseId) {
        ArrayList<AllMockTest> mockTestArrayList = new ArrayList<>();

        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                String dateDiff = "";

                String dateInString = object.getString("scheduleStartDate");
                Date date;
                // The formatter is rebuilt for every row and uses the device's default locale.
                // Parsing and formatting share this one pattern, so the derived text has the same
                // layout as the input, seconds included.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                date = null;

                // A parse failure is only printed and leaves date null; setTime then throws, and
                // the outer catch treats that as the end of the list, so one unreadable start date
                // drops that row and every row after it.
                try {
                    date = formatter.parse(dateInString);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                // one day before the scheduled start
                cal.add(Calendar.DATE, -1);

                // Calendar carries the change across months and years, so a start on the first of
                // a month gives the last day of the previous month at the same time of day.
                dateDiff = formatter.format(cal.getTime());


                mockTestArrayList.add(new AllMockTest(object.getString("id"), object.getString("label1"), object.getString("image"), object.getString("orderBy"), object.getString("isActive"), object.getString("label2"), object.getString("label3"), object.getString("label4"), object.getString("paperID"), object.getString("isClickable"), object.getString("scheduleStartDate"), object.getString("scheduleEndDate"), dateDiff));

            }

        } catch (Exception e) {

        }

        return mockTestArrayList;
    }

    /**
     * Every element overwrites blog, so the last element of the array is the one returned, and an
     * empty array returns null. Only JSONException is caught, so a non-numeric id throws
     * NumberFormatException to the caller.
     */
    public Blog getSingleBlog(JSONArray jsonArray, String tabId) {
        Blog blog = null;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                blog = new Blog();
                blog.setId(Integer.parseInt(object.get("id") + ""));

                blog.setName(object.get("name") + "");
                blog.setImage(object.get("image") + "");
                blog.setIntro(object.get("intro") + "");
                blog.setFullText(object.get("fullText") + "");
                blog.setDate(object.get("date") + "");

            }
        } catch (JSONException e) {

        }
        return blog;
    }

    /**
     * Active blogs only, in array order, each with its own courseID parsed from the row and its
     * order, date, intro and full text. A missing key or non-numeric id, orderBy or courseID ends
     * the list silently.
     */
    public ArrayList<Blog> getBlogsArrayList(JSONArray responce, int courseId) {
        ArrayList<Blog> blogsArrayList = new ArrayList<>();

        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);
                if (object.get("isActive").toString().equals("1")) {
                    Blog blog = new Blog();
                    blog.setId(Integer.parseInt(object.get("id") + ""));
                    blog.setName(object.get("name") + "");
                    blog.setOrderShow(Integer.parseInt(object.get("orderBy") + ""));
                    blog.setImage(object.get("image") + "");

                    blog.setCourseId(Integer.parseInt(object.get("courseID") + ""));

                    blog.setDate(object.get("date") + "");
                    blog.setIntro(object.get("intro") + "");
                    blog.setFullText(object.get("fullText") + "");

                    blogsArrayList.add(blog);
                }
            }

        } catch (Exception e) {

        }


        return blogsArrayList;
    }

    /**
     * Pairs appCategory and data by index: category i names the BookCategory and is also the key
     * inside data[i] whose array holds that category's books. Example: appCategory ["Anatomy"]
     * with data [{"Anatomy": [...]}] yields one category holding those books, with order 0.
     */
    public ArrayList<BookCategory> getBookArray(JSONObject responce, int courseID) {
        ArrayList<BookCategory> categoryArrayList = new ArrayList<>();
        try {
            JSONArray category = responce.getJSONArray("appCategory");
            // The value is thrown away, but the key must exist: without cartItems this call throws
            // and the method returns an empty list.
            responce.getString("cartItems");
            JSONArray data = responce.getJSONArray("data");
            // The loop runs over data, so appCategory needs at least as many entries; a shorter
            // appCategory throws at category.get(i) and keeps only the categories finished before
            // it.
            for (int i = 0; i < data.length(); i++) {

                BookCategory bookCategory = new BookCategory();
                bookCategory.setBookCategory(category.get(i) + "");
                bookCategory.setOrderShow(i);
                bookCategory.setCourseId(courseID);
                bookCategory.setId(category.get(i) + "");
                JSONObject object = data.getJSONObject(i);

                ArrayList<BookSearch> bookArrayList = new ArrayList<>();
                // The category text doubles as the lookup key, so a name that does not exactly
                // match a key in data[i] aborts the whole parse, losing this and all later
                // categories.
                JSONArray books = object.getJSONArray(bookCategory.getBookCategory());
                for (int j = 0; j < books.length(); j++) {
                    JSONObject bookObj = books.getJSONObject(j);
                    BookSearch search = new BookSearch();
                    search.setBooks_id(bookObj.get("books_id") + "");
                    search.setBooks_title(bookObj.get("books_title") + "");
                    search.setBookUniqueId(bookObj.get("bookUniqueId") + "");

                    search.setPrice(bookObj.get("price") + "");
                    search.setDescription(bookObj.get("description") + "");
                    search.setDiscount(bookObj.get("discount") + "");
                    search.setBook_cashback(bookObj.get("book_cashback") + "");
                    search.setBookStock(bookObj.get("bookStock") + "");
                    search.setEdition(bookObj.get("edition") + "");
                    search.setIsbn10(bookObj.get("isbn10") + "");
                    search.setIsbn13(bookObj.get("isbn13") + "");
                    search.setPublishingDate(bookObj.get("publishingDate") + "");
                    search.setBookDimensions(bookObj.get("bookDimensions") + "");
                    search.setNumberOfPages(bookObj.get("numberOfPages") + "");
                    search.setBookInCart("" + bookObj.get("bookInCart"));

                    search.setPublisherName(bookObj.get("publisherName") + "");
                    search.setLanguage(bookObj.get("language") + "");
                    search.setAuthor_description(bookObj.get("author_description") + "");
                    search.setAuthor_designation(bookObj.get("author_designation") + "");
                    search.setAuthor_name(bookObj.get("author_name") + "");
                    ArrayList<String> images = new ArrayList<>();
                    // The cast requires images to be a JSON array; anything else throws
                    // ClassCastException, which the outer catch also swallows.
                    JSONArray image = (JSONArray) bookObj.get("images");
                    for (int k = 0; k < image.length(); k++) {
                        images.add(image.get(k) + "");
                    }
                    search.setImages(images);
                    ArrayList<ReviewBook> reviewBooks = new ArrayList<>();

                    // Rating fields are read only when star1 exists, and then star2 to star5,
                    // total_reviews, average and percentage must all be present too. Books without
                    // star1 keep BookSearch's defaults and get an empty review list.
                    if (bookObj.has("star1")) {

                        search.setStar1(Integer.parseInt(bookObj.get("star1") + ""));
                        search.setStar2(Integer.parseInt(bookObj.get("star2") + ""));
                        search.setStar3(Integer.parseInt(bookObj.get("star3") + ""));
                        search.setStar4(Integer.parseInt(bookObj.get("star4") + ""));
                        search.setStar5(Integer.parseInt(bookObj.get("star5") + ""));
                        search.setTotal_reviews(Integer.parseInt(bookObj.get("total_reviews") + ""));
                        search.setAverage(Float.parseFloat(bookObj.get("average") + ""));
                        search.setPercentage(Integer.parseInt(bookObj.get("percentage") + ""));

                        // Embedded reviews carry only message, rating and review_id; getRating
                        // reads the fuller review form with likes and reviewer details.
                        if (bookObj.has("rate_review")) {

                            JSONArray rate_review = (JSONArray) bookObj.get("rate_review");
                            for (int k = 0; k < rate_review.length(); k++) {
                                JSONObject jsonObject = rate_review.getJSONObject(k);
                                ReviewBook reviewBook = new ReviewBook();
                                reviewBook.setMessage(jsonObject.getString("message"));
                                reviewBook.setRating(Integer.parseInt(jsonObject.getString("rating")));
                                reviewBook.setId(Integer.parseInt(jsonObject.getString("review_id")));

                                reviewBooks.add(reviewBook);
                            }

                        }
                    }


                    // Display order is the book's position in its category array, just as
                    // categories take their index through setOrderShow(i).
                    search.setOrderShow(j);
                    search.setReviewBooks(reviewBooks);


                    bookArrayList.add(search);

                }

                bookCategory.setBookArrayList(bookArrayList);


                categoryArrayList.add(bookCategory);

            }


        } catch (Exception e) {

        }


        return categoryArrayList;
    }


    /**
     * Reads the cart only when status[0].message is exactly "success", building one AddToCart per
     * data row and then the totals from the first orderDetail entry. The cart list is attached
     * last, so after a JSONException in either part the returned object has no carts set.
     * NumberFormatException and ClassCastException are not caught here and reach the caller.
     */
    public OrderDetailEcommerce getALLAddToCartList(JSONObject object) {
        OrderDetailEcommerce detailEcommerce = new OrderDetailEcommerce();
        ArrayList<AddToCart> addToCarts = new ArrayList<>();
        try {

            // status is an array whose first object holds the message; a missing key or empty
            // array throws, and an empty OrderDetailEcommerce is returned.
            String status = object.getJSONArray("status").getJSONObject(0).get("message") + "";
            if (status.equals("success")) {
                JSONArray data = object.getJSONArray("data");


                for (int i = 0; i < data.length(); i++) {
                    AddToCart cart = new AddToCart();
                    JSONObject orderObj = data.getJSONObject(i);
                    cart.setId(orderObj.get("id") + "");
                    cart.setBook_id(orderObj.get("book_id") + "");
                    // Integer fields such as user_id, book_quantity, discount, useCashback,
                    // status, book_stock and order_max_book must be integer text, since a
                    // NumberFormatException here leaves this method.
                    cart.setUser_id(Integer.parseInt(orderObj.get("user_id") + ""));
                    cart.setPay_amount(orderObj.get("pay_amount") + "");
                    cart.setBook_quantity(Integer.parseInt(orderObj.get("book_quantity") + ""));
                    cart.setDiscount(Integer.parseInt(orderObj.get("discount") + ""));
                    cart.setUseCashBack(Integer.parseInt(orderObj.get("useCashback") + ""));
                    cart.setBookCashBack(Integer.parseInt(orderObj.get("bookCashback") + ""));
                    cart.setDate(orderObj.get("date") + "");
                    cart.setStatus(Integer.parseInt(orderObj.get("status") + ""));
                    cart.setBookOrderId(orderObj.get("bookOrderID") + "");
                    cart.setBookTitle(orderObj.get("book_title") + "");
                    // Written after the value read from bookCashback, so when both keys exist the
                    // cart keeps book_cashback; both keys must still be present or the parse
                    // stops.
                    cart.setBookCashBack(Integer.parseInt(orderObj.get("book_cashback") + ""));
                    cart.setBookPrice(orderObj.get("book_price") + "");
                    cart.setBookStock(Integer.parseInt(orderObj.get("book_stock") + ""));
                    cart.setOrderMaxBooks(Integer.parseInt(orderObj.get("order_max_book") + ""));
                    cart.setLanguage(orderObj.get("language") + "");

                    // The unique id and author fields are optional and are set only when
                    // bookUniqueId is present, so rows without it still parse.
                    if (orderObj.has("bookUniqueId")) {
                        cart.setBookUniqueId(orderObj.get("bookUniqueId") + "");
                        cart.setLanguage(orderObj.get("language") + "");
                        cart.setAuthor_description(orderObj.get("author_description") + "");
                        cart.setAuthor_designation(orderObj.get("author_designation") + "");
                        cart.setAuthor_name(orderObj.get("author_name") + "");
                    }
                    ArrayList<String> images = new ArrayList<>();
                    JSONArray array = (JSONArray) orderObj.get("images");
                    for (int k = 0; k < array.length(); k++) {
                        images.add(array.get(k) + "");
                    }

                    cart.setImages(images);

                    addToCarts.add(cart);
                }


                // Only the first orderDetail entry is read, and its amounts must be integer text.
                JSONArray payDetail = object.getJSONArray("orderDetail");
                JSONObject obj = payDetail.getJSONObject(0);
                detailEcommerce.setTotalOrderPayment(Integer.parseInt(obj.get("totalOrderPayment") + ""));
                detailEcommerce.setDeliveryCharges(Integer.parseInt(obj.get("deliveryCharges") + ""));
                detailEcommerce.setUsedPrepCash(Integer.parseInt(obj.get("usedPrepCash") + ""));
                detailEcommerce.setIssuedPrepCash(Integer.parseInt(obj.get("issuedPrepCash") + ""));
                detailEcommerce.setMaxAmountDeliveryCharges(Integer.parseInt(obj.get("maximumAmountDeliveryCharge") + ""));
                detailEcommerce.setDeliveryMessage(obj.get("deliveryDayMessage") + "");
                detailEcommerce.setNewPrepCashMessage(obj.get("newPrepCashMessage") + "");

                detailEcommerce.setAddToCarts(addToCarts);


            }
        } catch (JSONException e) {

        }

        return detailEcommerce;
    }


    /**
     * Returns one MyOrdersEcom per order with its cart items nested, only when the status message
     * equals "success"; otherwise the list stays empty. A JSONException keeps the orders completed
     * before it, while a non-numeric id, amount or quantity throws NumberFormatException to the
     * caller.
     */
    public ArrayList<MyOrdersEcom> getMyOrdersEcom(JSONObject responce) {
        ArrayList<MyOrdersEcom> ecomArrayList = new ArrayList<>();
        try {

            String status = responce.getJSONArray("status").getJSONObject(0).get("message") + "";
            if (status.equals("success")) {

                JSONArray myOrders = responce.getJSONArray("data");
                for (int i = 0; i < myOrders.length(); i++) {
                    JSONObject orderObj = myOrders.getJSONObject(i);
                    MyOrdersEcom ecom = new MyOrdersEcom();
                    ecom.setOrderNumber(orderObj.getString("orderNumber") + "");
                    ecom.setDate(orderObj.getString("date") + "");
                    ecom.setTrackingID(orderObj.getString("trackingID"));
                    ecom.setDeliveryString(orderObj.getString("delivery_status_id"));
                    ecom.setTotalPayment(orderObj.getString("totalPayment"));

                    // Each order must carry a cartItem array; its items become CartItemsEcomOrder
                    // objects with integer ids, amounts, quantities and discount, plus text
                    // delivery status and title.
                    JSONArray cartItem = orderObj.getJSONArray("cartItem");
                    ArrayList<CartItemsEcomOrder> cartItemsEcomOrders = new ArrayList<>();
                    for (int j = 0; j < cartItem.length(); j++) {
                        CartItemsEcomOrder itemsEcomOrder = new CartItemsEcomOrder();
                        JSONObject cartObj = cartItem.getJSONObject(j);
                        itemsEcomOrder.setId(Integer.parseInt(cartObj.get("id") + ""));
                        itemsEcomOrder.setBookId(Integer.parseInt(cartObj.get("book_id") + ""));
                        itemsEcomOrder.setUserId(Integer.parseInt(cartObj.get("user_id") + ""));
                        itemsEcomOrder.setPayAmount(Integer.parseInt(cartObj.get("pay_amount") + ""));
                        itemsEcomOrder.setBookQuantity(Integer.parseInt(cartObj.get("book_quantity") + ""));
                        itemsEcomOrder.setDiscount(Integer.parseInt(cartObj.get("discount") + ""));
                        itemsEcomOrder.setDeliveryStatus(cartObj.get("delivery_status") + "");
                        itemsEcomOrder.setBookTitle(cartObj.get("bookTitle") + "");

                        // images must be a JSON array; each entry is stored as text in array
                        // order.
                        JSONArray images = (JSONArray) cartObj.get("images");
                        ArrayList<String> imageArrayList = new ArrayList<>();
                        for (int k = 0; k < images.length(); k++) {
                            imageArrayList.add(images.get(k) + "");
                        }
                        itemsEcomOrder.setImages(imageArrayList);
                        cartItemsEcomOrders.add(itemsEcomOrder);


                    }

                    ecom.setCartItemsEcomOrders(cartItemsEcomOrders);

                    ecomArrayList.add(ecom);
                }


            }


        } catch (JSONException e) {

        }

        return ecomArrayList;
    }


    /**
     * Returns true when the first status message contains the text success anywhere, not only as
     * the whole value; a missing status array or message gives false.
     */
    public boolean getEcomCheckOut(JSONObject responce) {
        boolean flag = false;

        try {
            String status = responce.getJSONArray("status").getJSONObject(0).get("message") + "";
            if (status.contains("success")) {
                flag = true;
            }


        } catch (JSONException e) {
            flag = false;
        }


        return flag;
    }

    /**
     * Builds a User only when status reads as "1", either as number or text; any other status
     * returns null. A missing field after that leaves a partly filled User, since the
     * JSONException is swallowed after construction, and a non-numeric courseID, cashback or
     * userID throws NumberFormatException to the caller.
     */
    public User getUserDetails(JSONObject responce) {
        User user = null;

        try {
            String status = responce.get("status") + "";

            if (status.equals("1")) {
                user = new User();
                user.setCourseId(Integer.parseInt(responce.get("courseID") + ""));
                user.setFullName(responce.get("fullname") + "");
                user.setPhone(responce.get("phoneNo") + "");
                user.setEmail(responce.get("email") + "");
                // The server's cashback value is what the app stores as the user's prep cash.
                user.setPrepCash(Integer.parseInt(responce.get("cashback") + ""));
                user.setId(Integer.parseInt(responce.get("userID") + ""));
            }


        } catch (JSONException e) {

        }

        return user;
    }

    /**
     * Reads only the first element. An empty array throws before paperId is set, so the result
     * then holds only OverallAnalysis's defaults; a missing field stops the copy at that field and
     * keeps everything set before it.
     */
    public OverallAnalysis getOverAllAnalysis(JSONArray array, String paperId) {
        OverallAnalysis overallAnalysis = new OverallAnalysis();

        try {
            JSONObject obj = array.getJSONObject(0);
            overallAnalysis.setPaperId(paperId);
            overallAnalysis.setMarksObtained(obj.get("marksObtained") + "");
            overallAnalysis.setTotalMarks(obj.get("totalMarks") + "");
            overallAnalysis.setMyRank(obj.get("myRank") + "");
            overallAnalysis.setMyPercentageMarks(obj.get("myPercentageMarks") + "");
            overallAnalysis.setTotalTestTakers(obj.get("totalTestTakers") + "");
            overallAnalysis.setTotalAttempted(obj.get("totalAttempted") + "");
            overallAnalysis.setAccuracy(obj.get("accuracy") + "");
            // The status is kept in the percentile column: DataHandlerAnalysis.getOverallAnalysis reads
            // it back from there as the status.
            overallAnalysis.setMyPercentile(obj.get("status") + "");
            overallAnalysis.setTopperMarks(obj.get("topperMarks") + "");
            overallAnalysis.setGuessed(obj.get("guessed") + "");
            // The same status value is parsed as an int here; non-integer text throws, and the
            // fields after it, from message to shareBtnText, stay unset.
            overallAnalysis.setStatus(Integer.parseInt(obj.get("status") + ""));
            overallAnalysis.setMessage(obj.get("message") + "");
            overallAnalysis.setTotalCorrect(obj.get("totalCorrect") + "");
            overallAnalysis.setTotalSkipped(obj.get("totalSkipped") + "");
            overallAnalysis.setTotalIncorrect(obj.get("totalIncorrect") + "");
            overallAnalysis.setPapername(obj.get("paperName") + "");
            overallAnalysis.setPapersubtitle(obj.get("paperSubTitle") + "");
            overallAnalysis.setUsername(obj.get("userName") + "");
            overallAnalysis.setSharebtntxt(obj.get("shareBtnText") + "");

        } catch (Exception e) {

        }

        return overallAnalysis;
    }

    /**
     * One SubjectWiseAnalysis per section, each tagged with the given paperId. Every value stays
     * as text, so only a missing key or non-object element can end the loop early.
     */
    public ArrayList<SubjectWiseAnalysis> getSubjectWiseAnalysis(JSONArray array, String paperId) {
        ArrayList<SubjectWiseAnalysis> subjectWiseAnalyses = new ArrayList<>();

        try {
            for (int i = 0; i < array.length(); i++) {
                SubjectWiseAnalysis analysis = new SubjectWiseAnalysis();
                analysis.setPaperId(paperId);
                JSONObject obj = array.getJSONObject(i);

                analysis.setSectionName(obj.get("sectionName") + "");
                analysis.setTotalQuestions(obj.get("totalQuestions") + "");
                analysis.setAttempted(obj.get("attempted") + "");
                analysis.setCorrect(obj.get("correct") + "");
                analysis.setMarksObtained(obj.get("marksObtained") + "");
                analysis.setTotalMarks(obj.get("totalMarks") + "");
                analysis.setTimeTakenThisSection(obj.get("timeTakenThisSection") + "");


                subjectWiseAnalyses.add(analysis);
            }

        } catch (JSONException e) {

        }

        return subjectWiseAnalyses;
    }


    /**
     * Every row is marked bookmarked with 1, whatever the row says. Only JSONException is caught,
     * so a non-integer sectionID, quesID, orderBy or isActive throws NumberFormatException to the
     * caller.
     */
    public ArrayList<BookMarkQuestions> getBookMarkedQuestions(JSONArray jsonArray) {
        ArrayList<BookMarkQuestions> questionsArrayList = new ArrayList<>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                BookMarkQuestions questions = new BookMarkQuestions();

                questions.setSectionID(Integer.parseInt(object.get("sectionID") + ""));
                questions.setSectionName(object.get("sectionName") + "");
                questions.setPaperID(object.get("paperID") + "");
                questions.setPaperName(object.get("paperName") + "");
                questions.setQuesID(Integer.parseInt(object.get("quesID") + ""));
                questions.setQuesText(object.get("quesText") + "");
                questions.setHtml(object.get("html") + "");
                questions.setOrderShow(Integer.parseInt(object.get("orderBy") + ""));
                questions.setIsActive(Integer.parseInt(object.get("isActive") + ""));
                questions.setIsBookMarked(1);

                questionsArrayList.add(questions);
            }

        } catch (JSONException e) {

        }
        return questionsArrayList;
    }


    /**
     * Section id and name for each row, tagged with the given paperID; a non-numeric sectionID or
     * missing key ends the list silently.
     */
    public ArrayList<SolutionSubjects> getSolutionSubjects(JSONArray jsonArray, String paperID) {
        ArrayList<SolutionSubjects> solutionSubjectsArrayList = new ArrayList<>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                SolutionSubjects subjects = new SolutionSubjects();
                JSONObject object = jsonArray.getJSONObject(i);
                subjects.setPaperID(paperID);
                subjects.setSectionName(object.get("sectionName") + "");
                subjects.setSectionID(Integer.parseInt(object.get("sectionID") + ""));
                solutionSubjectsArrayList.add(subjects);
            }

        } catch (Exception g) {

        }


        return solutionSubjectsArrayList;
    }

    /**
     * Returns the solution rows as the text of one multi-row SQL INSERT into solutionsTest1 rather
     * than as objects, so the caller can store a whole paper in one statement. An empty array, or
     * one whose first row fails, returns an empty string.
     */
    public String getSolution(JSONArray jsonArray, String paperID) {
        String query;
        if (jsonArray.length() > 0) {
            // Column names are Constant.solutionTestTableKeys1[0] to [10] followed by quesText;
            // their order must match the twelve values appended per row below, or values land in
            // the wrong columns.
            query = "INSERT into solutionsTest1(" + Constant.solutionTestTableKeys1[0] + "," + Constant.solutionTestTableKeys1[1] + "," + Constant.solutionTestTableKeys1[2] + "," + Constant.solutionTestTableKeys1[3] + "," + Constant.solutionTestTableKeys1[4] + "," + Constant.solutionTestTableKeys1[5] + "," + Constant.solutionTestTableKeys1[6] + "," + Constant.solutionTestTableKeys1[7] + "," + Constant.solutionTestTableKeys1[8] + "," + Constant.solutionTestTableKeys1[9] + "," + Constant.solutionTestTableKeys1[10] + ",quesText) values";
        } else {
            return "";
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                Solution solution = new Solution();
                // getInt and getString throw on a missing or wrongly typed field; that stops
                // appending, but the rows already added stay in the query and are still returned.
                solution.setSectionId(object.getInt("sectionID"));
                solution.setPaperId(object.getString("paperID"));
                solution.setQuesId(object.getInt("quesID"));
                solution.setAnswer(object.getString("answer"));
                solution.setMarkedAns(object.getInt("markedAns"));
                solution.setIsBookMarked(object.getInt("isBookmarked"));
                solution.setIsMistake(object.getInt("isMistake"));
                solution.setOrderShow(object.getInt("orderBy"));
                solution.setIsActive(object.getInt("isActive"));
                solution.setIsGuessed(object.getInt("isGuessed"));
                solution.setHtml(object.getString("html"));
                solution.setQuesText(object.getString("quesText"));
                // Text values go through DatabaseUtils.sqlEscapeString, which wraps them in single
                // quotes and doubles any quote inside; integers are appended bare. The paperID
                // argument, not the row's paperID, fills the paper column. A row reads like
                // (2,'P1',15,'B',1,0,0,3,1,0,'<p>x</p>','Q'), with a trailing comma.
                query = query + "(" + solution.getSectionId() + "," + DatabaseUtils.sqlEscapeString(paperID) + "," + solution.getQuesId() + "," + DatabaseUtils.sqlEscapeString(solution.getAnswer()) + "," + solution.getMarkedAns() + "," + solution.getIsBookMarked() + "," + solution.getIsMistake() + "," + solution.getOrderShow() + "," + solution.getIsActive() + "," + solution.getIsGuessed() + "," + DatabaseUtils.sqlEscapeString(solution.getHtml()) + "," + DatabaseUtils.sqlEscapeString(solution.getQuesText()) + "),";
            }

        } catch (Exception p) {

        }


        // drop the trailing comma
        if (query.endsWith(",")) {
            query = query.substring(0, query.length() - 1);
        } else {
            // Reached only when no row was appended, because the text then ends in values instead
            // of a comma; the caller gets the same empty string as for an empty array.
            query = "";
        }

        return query;
    }

    /**
     * Full review rows: message, rating, like and dislike counts, the current user's like state
     * from userLike, reviewer name, picture and id, with updated_at stored as the date. Integer
     * fields come through getString and parseInt, and a NumberFormatException from them is not
     * caught.
     */
    public ArrayList<ReviewBook> getRating(JSONArray jsonArray) {
        ArrayList<ReviewBook> reviewBooks = new ArrayList<>();
        try {

            for (int i=0;i<jsonArray.length();i++){

                ReviewBook reviewBook=new ReviewBook();
                JSONObject object=jsonArray.getJSONObject(i);
                reviewBook.setMessage(object.getString("message"));
                reviewBook.setRating(Integer.parseInt(object.getString("rating")));
                reviewBook.setLike(Integer.parseInt(object.getString("like")));
                reviewBook.setDislike(Integer.parseInt(object.getString("dislike")));
                reviewBook.setUserlike(Integer.parseInt(object.getString("userLike")));
                reviewBook.setUser_pic(object.getString("user_pic"));
                reviewBook.setUser_name(object.getString("user_name"));
                reviewBook.setId(Integer.parseInt(object.getString("review_id")));
                reviewBook.setUserId(Integer.parseInt(object.getString("user_id")));
                reviewBook.setDate(object.getString("updated_at"));


                reviewBooks.add(reviewBook);


            }

        } catch (JSONException e) {

        }

        return reviewBooks;
    }
    /**
     * Each review becomes its message, five colons, then its rating, so message Great with rating
     * 4 gives "Great:::::4". A message that itself contains five colons would blur the split point
     * for whoever splits the text later.
     */
    public ArrayList<String> getRatingString(JSONArray jsonArray) {
        ArrayList<String> reviewBooks = new ArrayList<>();
        try {

            for (int i=0;i<jsonArray.length();i++){

                String str;
                JSONObject object=jsonArray.getJSONObject(i);
                str=object.getString("message")+":::::"+object.getString("rating");


                reviewBooks.add(str);


            }

        } catch (JSONException e) {

        }

        return reviewBooks;
    }

    /**
     * isActive is parsed to int and turned back into text, so "01" becomes "1" and non-integer
     * text ends the list; orderBy is passed as an int. No row is filtered by isActive.
     */
    public ArrayList<StudyyourselfHeads> getStudyyourselfHeads(JSONArray response) {
        ArrayList<StudyyourselfHeads> StudyyourselfArray = new ArrayList<>();
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject object = response.getJSONObject(i);

                    StudyyourselfArray.add(new StudyyourselfHeads(object.get("id") + "", object.get("name") + "", object.get("image") + "", Integer.parseInt("" + object.get("orderBy")), Integer.parseInt("" + object.get("isActive")) + ""));
            }
        } catch (Exception e) {

        }


        return StudyyourselfArray;
    }


    /**
     * Reads the same keys in the same way as getStudyyourselfHeads and returns them as
     * StudyyourselfHeads objects in array order.
     */
    public ArrayList<StudyyourselfHeads> getPrepareEnotesHeads(JSONArray response) {
        ArrayList<StudyyourselfHeads> PrepareEnotesHeads = new ArrayList<>();
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject object = response.getJSONObject(i);

                    PrepareEnotesHeads.add(new StudyyourselfHeads(object.get("id") + "", object.get("name") + "", object.get("image") + "", Integer.parseInt("" + object.get("orderBy")), Integer.parseInt("" + object.get("isActive")) + ""));
            }
        } catch (Exception e) {

        }
        return PrepareEnotesHeads;
    }


    /**
     * Groups rows by integer headID, building each with the six-argument
     * StudyyourselfDashboardBody constructor fed from sectionID and sectionName.
     * getStudyyourselfDashBoardValues instead reads id and name plus isSubject and info.
     */
    public HashMap<Integer, ArrayList<StudyyourselfDashboardBody>> getPrepareenotesDashBoardValues(JSONArray responce) {
        HashMap<Integer, ArrayList<StudyyourselfDashboardBody>> StudyyourselfDashBoarddValues = new HashMap<>();
        ArrayList<StudyyourselfDashboardBody> value;
        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);

                    StudyyourselfDashboardBody studyyourself = new StudyyourselfDashboardBody(object.get("sectionID") + "", object.get("sectionName") + "", object.get("image") + "", object.get("headID") + "", object.get("orderBy") + "", object.get("isActive") + "");

                    if (StudyyourselfDashBoarddValues.containsKey(Integer.parseInt(object.get("headID") + ""))) {
                        StudyyourselfDashBoarddValues.get(Integer.parseInt(object.get("headID") + "")).add(studyyourself);
                    } else {

                        value = new ArrayList<>();
                        value.add(studyyourself);
                        StudyyourselfDashBoarddValues.put(Integer.parseInt(object.get("headID") + ""), value);
                    }
            }
        } catch (Exception e) {

        }

        return StudyyourselfDashBoarddValues;
    }

    /**
     * Groups rows under integer headID, passing id, name, isSubject, info and an empty last
     * argument to the nine-argument constructor; inactive rows are kept, and a non-numeric headID
     * ends the map.
     */
    public HashMap<Integer, ArrayList<StudyyourselfDashboardBody>> getStudyyourselfDashBoardValues(JSONArray responce) {
        HashMap<Integer, ArrayList<StudyyourselfDashboardBody>> StudyyourselfDashBoarddValues = new HashMap<>();
        ArrayList<StudyyourselfDashboardBody> value;
        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);

                    StudyyourselfDashboardBody studyyourself = new StudyyourselfDashboardBody(object.get("id") + "", object.get("name") + "", object.get("image") + "", object.get("headID") + "", object.get("orderBy") + "", object.get("isActive") + "", object.get("isSubject") + "", object.get("info") + "", "");

                    if (StudyyourselfDashBoarddValues.containsKey(Integer.parseInt(object.get("headID") + ""))) {
                        StudyyourselfDashBoarddValues.get(Integer.parseInt(object.get("headID") + "")).add(studyyourself);
                    } else {

                        value = new ArrayList<>();
                        value.add(studyyourself);
                        StudyyourselfDashBoarddValues.put(Integer.parseInt(object.get("headID") + ""), value);
                    }
            }
        } catch (Exception e) {

        }

        return StudyyourselfDashBoarddValues;
    }


    /**
     * Same keys and constructor as getStudyyourselfDashBoardValues, but returned as one flat list
     * in array order, not grouped by headID.
     */
    public ArrayList<StudyyourselfDashboardBody> getStudyyourselfvalues(JSONArray response) {
        ArrayList<StudyyourselfDashboardBody> StudyyourselfValues = new ArrayList<>();
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject object = response.getJSONObject(i);
                    StudyyourselfValues.add(new StudyyourselfDashboardBody(object.get("id") + "", object.get("name") + "", object.get("image") + "", object.get("headID") + "", object.get("orderBy") + "", object.get("isActive") + "", object.get("isSubject") + "", object.get("info") + "", ""));
            }
        } catch (Exception e) {
        }
        return StudyyourselfValues;
    }

    /**
     * orderBy and isActive are parsed to int and back to text, normalising forms such as "02" to
     * "2"; cellName goes in as the third constructor argument. A non-integer value ends the list
     * silently.
     */
    public ArrayList<PrepareHeads> getPrepareHeads(JSONArray response) {
        ArrayList<PrepareHeads> PrepareHeadsArray = new ArrayList<>();
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject object = response.getJSONObject(i);

                    PrepareHeadsArray.add(new PrepareHeads(object.get("id") + "", object.get("name") + "", object.get("cellName")+"" , Integer.parseInt("" + object.get("orderBy")) + "", Integer.parseInt("" + object.get("isActive"))+""));
            }
        } catch (Exception e) {

        }

        return PrepareHeadsArray;
    }


    /**
     * Groups rows by integer headID, passing ten fields, including totalModules, modulesComplete,
     * doctorName and info, as text to PrepareDashboardBody; no isActive filter is applied.
     */
    public HashMap<Integer, ArrayList<PrepareDashboardBody>> getPrepareDashBoardValues(JSONArray responce) {
        HashMap<Integer, ArrayList<PrepareDashboardBody>> PreparedashBoardValues = new HashMap<>();
        ArrayList<PrepareDashboardBody> value;

        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);

                    PrepareDashboardBody studyyourself = new PrepareDashboardBody(object.get("id") + "", object.get("name") + "", object.get("image") + "", object.get("totalModules") + "", object.get("modulesComplete") + "", object.get("headID") + "", object.get("orderBy") + "", object.get("isActive") + "", object.get("doctorName") + "",object.getString("info")+"");

                    if (PreparedashBoardValues.containsKey(Integer.parseInt(object.get("headID") + ""))) {
                        PreparedashBoardValues.get(Integer.parseInt(object.get("headID") + "")).add(studyyourself);
                    } else {

                        value = new ArrayList<>();
                        value.add(studyyourself);
                        PreparedashBoardValues.put(Integer.parseInt(object.get("headID") + ""), value);
                    }

            }
        } catch (Exception e) {

        }


        return PreparedashBoardValues;
    }


    /**
     * Tab rows with integer id, isActive and orderBy and the function name kept as text. No row is
     * filtered by isActive, so callers see inactive tabs too.
     */
    public ArrayList<TabName> getTabNames(JSONArray responce) {
        ArrayList<TabName> tabNamesArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject tabItem = responce.getJSONObject(i);
                TabName tabName = new TabName();
                tabName.setId(Integer.parseInt(tabItem.get("id") + ""));
                tabName.setName(tabItem.get("name") + "");
                tabName.setIsActive(Integer.parseInt(tabItem.get("isActive") + ""));
                tabName.setOrderShow(Integer.parseInt(tabItem.get("orderBy") + ""));
                tabName.setFunctionName(tabItem.get("function") + "");
                tabNamesArrayList.add(tabName);
            }

        } catch (Exception e) {

        }
        return tabNamesArrayList;
    }

    /**
     * Copies each row into McqTabValues as read; subjectID, tabID, status, isActive, orderBy,
     * isOnline and prevQuesOnline must be integer text, and the remaining fields stay as text.
     */
    public ArrayList<McqTabValues> getMcqTabValues(JSONArray jsonArray) {
        ArrayList<McqTabValues> mcqTabValuesArrayList = new ArrayList<>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                McqTabValues mcqTabValues = new McqTabValues();
                mcqTabValues.setId(obj.get("id") + "");
                mcqTabValues.setName(obj.get("name") + "");
                mcqTabValues.setImage(obj.get("image") + "");
                mcqTabValues.setTopicName(obj.get("topicName") + "");
                mcqTabValues.setSubjectId(Integer.parseInt(obj.get("subjectID") + ""));
                mcqTabValues.setTabId(Integer.parseInt(obj.get("tabID") + ""));
                mcqTabValues.setStatus(Integer.parseInt(obj.get("status") + ""));
                mcqTabValues.setStatusText(obj.get("statusText") + "");
                mcqTabValues.setDuration(obj.get("duration") + "");
                mcqTabValues.setIsActive(Integer.parseInt(obj.get("isActive") + ""));
                mcqTabValues.setOrderShow(Integer.parseInt(obj.get("orderBy") + ""));
                mcqTabValues.setFunction(obj.get("function") + "");
                mcqTabValues.setIsOnline(Integer.parseInt(obj.get("isOnline") + ""));
                mcqTabValues.setPaperDate(obj.get("paperDate") + "");
                mcqTabValues.setPrevQuesOnline(Integer.parseInt(obj.get("prevQuesOnline") + ""));
                mcqTabValues.setInfo(obj.get("info") + "");

                mcqTabValues.setSyllabus(obj.get("paperDate") + "");
                mcqTabValuesArrayList.add(mcqTabValues);
            }

        } catch (Exception e) {

        }

        return mcqTabValuesArrayList;
    }


    /**
     * Same layout as getMcqTabValues, but name, image, duration and syllabus pass through
     * CommonForVolley.GetData with userId, and the syllabus value is read from the syllabus key.
     */
    public ArrayList<McqTabValues> getMcqTabValuesDecrypted(JSONArray jsonArray, String userId) {
        ArrayList<McqTabValues> mcqTabValuesArrayList = new ArrayList<>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                McqTabValues mcqTabValues = new McqTabValues();
                mcqTabValues.setId(obj.get("id") + "");
                mcqTabValues.setName(CommonForVolley.GetData(obj.get("name") + "", userId));
                mcqTabValues.setImage(CommonForVolley.GetData(obj.get("image") + "", userId));
                mcqTabValues.setTopicName(obj.get("topicName") + "");
                mcqTabValues.setSubjectId(Integer.parseInt(obj.get("subjectID") + ""));
                mcqTabValues.setTabId(Integer.parseInt(obj.get("tabID") + ""));
                mcqTabValues.setStatus(Integer.parseInt(obj.get("status") + ""));
                mcqTabValues.setStatusText(obj.get("statusText") + "");
                mcqTabValues.setDuration(CommonForVolley.GetData(obj.get("duration") + "", userId));
                mcqTabValues.setIsActive(Integer.parseInt(obj.get("isActive") + ""));
                mcqTabValues.setOrderShow(Integer.parseInt(obj.get("orderBy") + ""));
                mcqTabValues.setFunction(obj.get("function") + "");
                mcqTabValues.setIsOnline(Integer.parseInt(obj.get("isOnline") + ""));
                mcqTabValues.setPaperDate(obj.get("paperDate") + "");
                mcqTabValues.setPrevQuesOnline(Integer.parseInt(obj.get("prevQuesOnline") + ""));
                mcqTabValues.setInfo(obj.get("info") + "");

                mcqTabValues.setSyllabus(CommonForVolley.GetData(obj.get("syllabus") + "", userId));
                mcqTabValuesArrayList.add(mcqTabValues);
            }

        } catch (Exception e) {

        }

        return mcqTabValuesArrayList;
    }


    /**
     * Headers with integer id, headID, orderBy and isActive. Only JSONException is caught, so a
     * non-integer field throws NumberFormatException to the caller.
     */
    public ArrayList<PaperHeaders> getPaperHeaders(JSONArray jsonArray) {
        ArrayList<PaperHeaders> paperHeadersArrayList = new ArrayList<>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                PaperHeaders paperHeaders = new PaperHeaders();
                paperHeaders.setId(Integer.parseInt(object.get("id") + ""));
                paperHeaders.setName(object.get("name") + "");
                paperHeaders.setHeadID(Integer.parseInt(object.get("headID") + ""));
                paperHeaders.setOrderShow(Integer.parseInt(object.get("orderBy") + ""));
                paperHeaders.setIsActive(Integer.parseInt(object.get("isActive") + ""));
                paperHeadersArrayList.add(paperHeaders);
            }


        } catch (JSONException e) {

        }
        return paperHeadersArrayList;

    }

    /**
     * One PaperInfo per row with nine integer fields, among them tabID, isComplete, status and
     * isPDF; only JSONException is caught, so a non-integer one throws NumberFormatException to
     * the caller.
     */
    public ArrayList<PaperInfo> getPaperInfo(JSONArray jsonArray) {
        ArrayList<PaperInfo> infos = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                PaperInfo info = new PaperInfo();
                info.setId(Integer.parseInt(object.get("id") + ""));
                info.setPaperName(object.get("paperName") + "");
                info.setHeadID(Integer.parseInt(object.get("headID") + ""));
                info.setPaperQuestions(object.get("paperQuestions") + "");
                info.setPaperID(object.get("paperID") + "");
                info.setTabID(Integer.parseInt(object.get("tabID") + ""));
                info.setPaperDate(object.get("paperDate") + "");
                info.setPaperDuration(object.get("paperDuration") + "");
                info.setImage(object.get("image") + "");
                info.setIsOnline(Integer.parseInt(object.get("isOnline") + ""));
                info.setIsComplete(Integer.parseInt(object.get("isComplete") + ""));
                info.setOrderShow(Integer.parseInt(object.get("orderBy") + ""));
                info.setIsActive(Integer.parseInt(object.get("isActive") + ""));
                info.setStatus(Integer.parseInt(object.get("status") + ""));
                info.setIsPDF(Integer.parseInt(object.get("isPDF") + ""));

                infos.add(info);
            }


        } catch (JSONException e) {

        }
        return infos;

    }


    /**
     * Builds a single Video from the first array, plus its quality options and related videos.
     * Every element of responce overwrites the same Video and rebuilds both sub-lists, so with
     * several elements the last one wins; an empty responce returns a Video with nothing set.
     */
    public Video getVideo(JSONArray responce, JSONArray resolutionsArray, JSONArray relatedArray, String userId) {
        Video video = new Video();
        try {
            for (int i = 0; i < responce.length(); i++) {
                JSONObject object = responce.getJSONObject(i);

                // cdn, title, info, cdnCkc, the auth value and header, and warning pass through
                // CommonForVolley.GetData with userId; ids, flags, dates, rating and tab name are
                // stored as read.
                video.setCdn(CommonForVolley.GetData(object.get("cdn") + "", userId));
                video.setTitle(CommonForVolley.GetData(object.get("title") + "", userId));
                video.setInfo(CommonForVolley.GetData(object.get("info") + "", userId));
                video.setIsOnline(Integer.parseInt(object.get("isOnline") + ""));
                video.setStatus(Integer.parseInt(object.get("status") + ""));
                video.setVideoDate(object.get("videoDate") + "");
                video.setUniqueId(object.get("uniqueVideoID") + "");
                video.setCdnCkn(CommonForVolley.GetData(object.get("cdnCkc") + "", userId));
                video.setAuthValue(CommonForVolley.GetData(object.get("authValue") + "", userId));
                video.setAuthHeader(CommonForVolley.GetData(object.get("authHeader") + "", userId));

                video.setRating(object.get("videoRating") + "");
                video.setIsBookMarked(Integer.parseInt(object.get("isBookmarked") + ""));
                video.setWatchedFromServer(object.get("totalTimeWatched") + "");
                video.setWarning(CommonForVolley.GetData(object.get("warning") + "", userId));
                video.setTabName(object.get("tabName") + "");
                video.setSubTitleUrl(object.get("videosSrtUrl") + "");
                video.setVideoDuration(object.get("videoDuration") + "");
                video.setRatingGiven(object.get("ratingGiven") + "");

                // hasSubtitle records whether videosSrtUrl gave a non-empty url, so later code can
                // check a flag instead of the string.
                if (video.getSubTitleUrl() != null && !video.getSubTitleUrl().equals("")) {
                    video.setHasSubtitle(1);
                } else {
                    video.setHasSubtitle(0);
                }
                video.setDate(object.get("videoModifiedDate") + "");


                // Resolution name and value both pass through GetData with userId, and the list
                // keeps the array's order.
                ArrayList<videoResolutions> resolutions = new ArrayList<>();
                for (int j = 0; j < resolutionsArray.length(); j++) {
                    JSONObject resolutionObject = resolutionsArray.getJSONObject(j);
                    resolutions.add(new videoResolutions(CommonForVolley.GetData((resolutionObject.getString("name")), userId)
                            , CommonForVolley.GetData((resolutionObject.getString("value")), userId)));
                }

                video.setVideoresolutions(resolutions);
                // A TreeMap keyed by orderBy keeps related videos sorted ascending by that number;
                // two rows sharing an orderBy keep only the later one.
                TreeMap<Integer, RelatedVideos> relatedVideosArrayList = new TreeMap<>();

                for (int j = 0; j < relatedArray.length(); j++) {
                    JSONObject relatedObject = relatedArray.getJSONObject(j);
                    RelatedVideos videos = new RelatedVideos();
                    videos.setSubTopicId(relatedObject.get("uniqueVideoID") + "");
                    // A missing or non-numeric videoRating only skips the rating: this inner catch
                    // lets the rest of that related video parse.
                    try {
                        videos.setRating(Float.parseFloat(relatedObject.get("videoRating") + ""));
                    } catch (Exception f) {

                    }

                    videos.setId(relatedObject.get("id") + "");
                    videos.setDiscription(CommonForVolley.GetData((relatedObject.get("videoDescription") + ""), userId));
                    videos.setThumb(CommonForVolley.GetData((relatedObject.get("image") + ""), userId));
                    videos.setTitle(CommonForVolley.GetData((relatedObject.get("title") + ""), userId));
                    videos.setSubText(CommonForVolley.GetData((relatedObject.get("subText") + ""), userId));
                    videos.setVideoDuration(CommonForVolley.GetData((relatedObject.get("videoDuration") + ""), userId));
                    videos.setStatus(Integer.parseInt(relatedObject.get("status") + ""));
                    videos.setProgress(Integer.parseInt(relatedObject.get("isActive") + ""));
                    videos.setIsBookMarked(Integer.parseInt(relatedObject.get("isBookmarked") + ""));
                    relatedVideosArrayList.put(Integer.parseInt(relatedObject.get("orderBy") + ""), videos);

                }
                video.setRelatedVideosArrayList(relatedVideosArrayList);
            }
        } catch (Exception e) {

        }
        return video;
    }

    /**
     * Reads only the first element; on any failure McqStart keeps the fields set before the
     * failing one and its defaults for the rest.
     */
    public McqStart getMCQStart(JSONArray responce, String tabId) {
        McqStart start = new McqStart();


        try {
            JSONObject object = responce.getJSONObject(0);
            start.setSubTopicID(Integer.parseInt(object.get("subTopicID") + ""));
            start.setHtmlContent(object.get("htmlContent") + "");
            start.setBookMarkQuestionText(object.get("bookmarkedHtml") + "");
            start.setIncorrectText(object.get("incorrectHtml") + "");
            start.setBookMarkQuestions(Integer.parseInt(object.get("totalBookmarkedQuestions") + ""));
            start.setIncorrectQuestions(Integer.parseInt(object.get("totalIncorrectQuestions") + ""));
            start.setTotalMCQQuestions(object.get("totalMCQQuestions") + "");
            start.setAttemptedMCQQuestions(object.get("attemptedMCQQuestions") + "");
            start.setStatus(Integer.parseInt(object.get("status") + ""));
            start.setPaperDate(object.get("paperDate") + "");
            start.setIsOnline(Integer.parseInt(object.get("isOnline") + ""));
        } catch (Exception e) {

        }
        return start;

    }


    /**
     * The first array fills the profile, later elements overwriting earlier ones; the second
     * becomes the list of SpecialityPerformance entries. The list is attached only when both loops
     * finish, and premiumUser and orderBy must be integer text or NumberFormatException reaches
     * the caller.
     */
    public UserProfile getUserProfile(JSONArray response, JSONArray jsonArray) {

        UserProfile userProfile = new UserProfile();
        ArrayList<SpecialityPerformance> specialityPerformanceArrayList = new ArrayList<>();

        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject object = response.getJSONObject(i);
                userProfile.setId(object.get("id") + "");
                userProfile.setName(object.get("name") + "");
                userProfile.setEmail(object.get("email") + "");
                userProfile.setImage(object.get("image") + "");
                userProfile.setPrepCash(object.get("prepcash") + "");
                userProfile.setModulesComplete(object.get("modulesComplete") + "");
                userProfile.setOverallProgress(object.get("overallProgress") + "");
                userProfile.setPremiumUser(Integer.parseInt(object.get("premiumUser") + ""));

            }

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject object = jsonArray.getJSONObject(i);

                SpecialityPerformance performance = new SpecialityPerformance();
                performance.setIcon(object.get("icon") + "");
                performance.setLabel(object.get("label") + "");
                performance.setValue(object.get("value") + "");
                performance.setOrderShow(Integer.parseInt(object.get("orderBy") + ""));
                specialityPerformanceArrayList.add(performance);
            }

            userProfile.setStudyPerformace(specialityPerformanceArrayList);

        } catch (JSONException e) {

        }

        return userProfile;
    }

    /**
     * Name, image and prep cash come from the profile array, last element winning, while the tabs
     * and list arrays fill two separate MyUserProfileMoreData lists with the same field mapping.
     * Both lists are attached only after all three loops finish without JSONException.
     */
    public MyUserProfileMore getMyUserProfile(JSONArray profile, JSONArray tabs, JSONArray list) {

        MyUserProfileMore myUserProfileMore = new MyUserProfileMore();
        ArrayList<MyUserProfileMoreData> myUserProfileMoreDataArrayListTabs = new ArrayList<>();
        ArrayList<MyUserProfileMoreData> myUserProfileMoreDataArrayListList = new ArrayList<>();

        try {
            for (int i = 0; i < profile.length(); i++) {
                JSONObject profileJSON = profile.getJSONObject(i);

                myUserProfileMore.setMyName(profileJSON.get("myName") + "");
                myUserProfileMore.setMyImage(profileJSON.get("myImage") + "");
                myUserProfileMore.setPrecash(profileJSON.get("myPrepcash") + "");

            }


            for (int i = 0; i < tabs.length(); i++) {
                JSONObject tabJSON = tabs.getJSONObject(i);
                MyUserProfileMoreData myUserProfileMoreData = new MyUserProfileMoreData();
                myUserProfileMoreData.setId(Integer.parseInt(tabJSON.get("id") + ""));
                myUserProfileMoreData.setMainText(tabJSON.get("mainText") + "");
                myUserProfileMoreData.setSubText(tabJSON.get("subText") + "");
                myUserProfileMoreData.setImage(tabJSON.get("image") + "");
                myUserProfileMoreData.setFunction(tabJSON.get("function") + "");
                myUserProfileMoreData.setUrl(tabJSON.get("url") + "");
                myUserProfileMoreData.setColor(tabJSON.get("bgColor") + "");
                // The order key here is spelled orderby in lower case, unlike the orderBy key read
                // elsewhere in this class.
                myUserProfileMoreData.setOrderShow(Integer.parseInt(tabJSON.get("orderby") + ""));
                myUserProfileMoreDataArrayListTabs.add(myUserProfileMoreData);
            }

            for (int i = 0; i < list.length(); i++) {
                JSONObject listJSON = list.getJSONObject(i);
                MyUserProfileMoreData myUserProfileMoreData = new MyUserProfileMoreData();
                myUserProfileMoreData.setId(Integer.parseInt(listJSON.get("id") + ""));
                myUserProfileMoreData.setMainText(listJSON.get("mainText") + "");
                myUserProfileMoreData.setSubText(listJSON.get("subText") + "");
                myUserProfileMoreData.setImage(listJSON.get("image") + "");
                myUserProfileMoreData.setFunction(listJSON.get("function") + "");
                myUserProfileMoreData.setUrl(listJSON.get("url") + "");
                myUserProfileMoreData.setColor(listJSON.get("bgColor") + "");
                myUserProfileMoreData.setOrderShow(Integer.parseInt(listJSON.get("orderby") + ""));
                myUserProfileMoreDataArrayListList.add(myUserProfileMoreData);
            }

            myUserProfileMore.setMyUserProfileMoreDataArrayListTabs(myUserProfileMoreDataArrayListTabs);
            myUserProfileMore.setMyUserProfileMoreDataArrayListList(myUserProfileMoreDataArrayListList);

        } catch (JSONException e) {

        }
        return myUserProfileMore;
    }


    /**
     * Flattens an object whose values are arrays into one list, stamping each notification with
     * the key it came from; the list follows the order in which keys() returns the keys.
     */
    public ArrayList<Notification> getNotification(JSONObject responce) {
        ArrayList<Notification> notificationArrayList = new ArrayList<>();

        // each key is a date holding that day's notifications
        Iterator<String> i = responce.keys();
        while (i.hasNext()) {


            String jsonObjectName = i.next();
            responce.optString(jsonObjectName);
            // The try sits inside the key loop, so a key whose value is not an array, or a bad
            // entry, drops only the rest of that key's entries before moving on. A non-integer id
            // or orderBy throws NumberFormatException, which is not caught.
            try {
                JSONArray array = responce.getJSONArray(jsonObjectName);
                for (int j = 0; j < array.length(); j++) {
                    JSONObject object = array.getJSONObject(j);
                    Notification notification = new Notification();
                    notification.setDate(jsonObjectName);
                    notification.setId(Integer.parseInt(object.get("id") + ""));
                    notification.setValue(object.get("value") + "");
                    notification.setFunction(object.get("function") + "");
                    notification.setDiscription(object.get("description") + "");
                    notification.setTime(object.get("time") + "");
                    notification.setTitle(object.get("title") + "");
                    notification.setBoard(object.get("board") + "");
                    notification.setImage(object.get("image") + "");
                    notification.setOrderShow(Integer.parseInt(object.get("orderBy") + ""));


                    notificationArrayList.add(notification);
                }
            } catch (JSONException e) {
            }

        }
        return notificationArrayList;
    }


    /**
     * Reads the two counts and then the doubtsList array. The list is attached only after every
     * entry parses, so after a JSONException the counts may be set while the list is not.
     */
    public Doubts getDoubts(JSONObject object) {
        Doubts doubts = new Doubts();
        try {
            doubts.setDoubtsCount(Integer.parseInt(object.get("doubtsCount") + ""));
            doubts.setDoubtsLeft(Integer.parseInt(object.get("doubtsLeft") + ""));

            JSONArray jsonArray = object.getJSONArray("doubtsList");
            ArrayList<DoubtInformation> doubtInformationArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                DoubtInformation information = new DoubtInformation();
                information.setId(Integer.parseInt(obj.get("id") + ""));
                information.setDoubt(obj.get("doubt") + "");
                information.setDoubtDate(obj.get("doubtDate") + "");
                information.setSectionId(Integer.parseInt(obj.get("sectionID") + ""));
                information.setSectionName(obj.get("sectionName") + "");
                information.setDoubtText(obj.get("doubtText") + "");
                information.setPaperId(obj.get("paperID") + "");
                information.setQuesId(Integer.parseInt(obj.get("quesID") + ""));
                // prevDoubtsAvailable is stored through setNextShow and must be integer text like
                // the other numeric fields.
                information.setNextShow(Integer.parseInt(obj.get("prevDoubtsAvailable") + ""));
                information.setOrdersShow(Integer.parseInt(obj.get("orderBy") + ""));
                information.setIsActive(Integer.parseInt(obj.get("isActive") + ""));
                doubtInformationArrayList.add(information);
            }


            doubts.setDoubtInformations(doubtInformationArrayList);

        } catch (JSONException e) {

        }
        return doubts;
    }


    /**
     * Returns referral cards: every postActives entry first, then every preActives entry, each
     * carrying the shared download and subscribe button texts. user must not be null, since its
     * email and phone are read for each card; a JSONException keeps the cards built so far.
     */
    public ArrayList<ReferAndEarn> getReferAndEarns(JSONObject object,User user) {
        ArrayList<ReferAndEarn> arrayList = new ArrayList<>();

        try {



            String downloadBntText=object.getString("downloadBtnTxt");
            String subscribeBtnText=object.getString("subscribeBtnTxt");
            JSONObject response=object.getJSONObject("response");
            JSONArray postActive=response.getJSONArray("postActives");
            JSONArray preActive=response.getJSONArray("preActives");

            for (int i=0;i<postActive.length();i++) {
                ReferAndEarn referAndEarn = new ReferAndEarn();
                JSONObject data = postActive.getJSONObject(i);
                referAndEarn.setDownloadText(downloadBntText);
                referAndEarn.setSubscribeText(subscribeBtnText);
                referAndEarn.setName(data.getString("contactName"));
                referAndEarn.setAppImage(data.getString("appLogo"));
                // The subscribe url is the landing page with the user's email and phone appended
                // as query values, so page p, email e and phone 9 give p?email=e&phone=9.
                referAndEarn.setSubScribeTextUrl(data.getString("webLandingPage")+"?email="+user.getEmail()+"&phone="+user.getPhone());
                referAndEarn.setDownloadTextUrl(data.getString("androidLink"));
                referAndEarn.setPrepCashEarned(data.getString("freePrepCashEarned"));
                referAndEarn.setTitle(data.getString("facName"));
                referAndEarn.setIsSubscribed(data.getInt("isSubscribed"));
                referAndEarn.setProfilePic(data.getString("profilePic"));

                arrayList.add(referAndEarn);
            }
            for (int i=0;i<preActive.length();i++) {
                ReferAndEarn referAndEarn = new ReferAndEarn();
                JSONObject data = preActive.getJSONObject(i);
                referAndEarn.setDownloadText(downloadBntText);
                referAndEarn.setSubscribeText(subscribeBtnText);
                referAndEarn.setName(data.getString("contactName"));
                referAndEarn.setAppImage(data.getString("appLogo"));
                referAndEarn.setSubScribeTextUrl(data.getString("webLandingPage")+"?email="+user.getEmail()+"&phone="+user.getPhone());
                referAndEarn.setDownloadTextUrl(data.getString("androidLink"));
                referAndEarn.setPrepCashEarned(data.getString("freePrepCashEarned"));
                referAndEarn.setTitle(data.getString("facName"));
                referAndEarn.setIsSubscribed(data.getInt("isSubscribed"));
                referAndEarn.setProfilePic(data.getString("profilePic"));
                // Only the first preActives entry gets setFromFriend(1); every other entry keeps
                // the default.
                if (i==0){
                    referAndEarn.setFromFriend(1);
                }

                arrayList.add(referAndEarn);
            }

        }catch(JSONException e){

        }
        return arrayList;
    }

    /**
     * Index 0 always holds an empty ReferredList added before any parsing, so real referrals start
     * at index 1; with empty or failing input the list holds just that one entry.
     */
    public ArrayList<ReferredList> getReferredList(JSONArray responce) {
        ArrayList<ReferredList> referredLists = new ArrayList<>();
        try {
            referredLists.add(new ReferredList());

            for (int i = 0; i < responce.length(); i++) {
                // The element is cast directly, so a non-object entry throws ClassCastException,
                // which the catch also takes, ending the list at that point.
                JSONObject object = (JSONObject) responce.get(i);
                ReferredList referredList = new ReferredList();
                referredList.setName(object.getString("friendName"));
                referredList.setEmail(object.getString("friendEmail"));
                referredList.setPhoneNo(object.getString("friendPhone"));
                // isCouponApplied must be integer text; its value becomes the referral's success
                // flag.
                referredList.setIsSuccessful(Integer.parseInt(object.getString("isCouponApplied")));
                referredList.setPrepcashEarned(object.getString("referUsersCashback"));
                referredList.setInEnrolled(object.getString("enrolledIn"));
                referredList.setDate(object.getString("referredDate"));
                referredLists.add(referredList);
            }


        } catch (Exception r) {

        }

        return referredLists;

    }
}
