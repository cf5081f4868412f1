// Stand-in for the app's backend: study content (subjects, videos, MCQ sets, notes) and progress.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Seed.Row;
import backend.Store.Answer;
import backend.Store.User;

/** Endpoints A21-A31, the subject lists, the video player data and the MCQ page's answer endpoint. */
final class PrepareApi {

    private final Store s;

    private PrepareApi(Store s) {
        this.s = s;
    }

    static void routes(Map<String, Reply.Handler> m, Store s) {
        PrepareApi a = new PrepareApi(s);
        m.put("/apis/v1/prepare/prepare.php", a::prepare);
        m.put("/apis/v1/apps/psychiatry/prepare/prepare7.php", a::prepare);
        m.put("/apis/v1/prepare/prepareNew.php", a::notesList);
        m.put("/apis/v1/prepare/videos/videoScreen.php", a::videoScreen);
        m.put("/apis/v1/prepare/sprint-to-success.php", a::sprint);
        m.put("/apis/v1/prepare/get-notes.php", a::notes);
        m.put("/apis/v1/prepare/reportNotesError.php", a::reportNotesError);
        m.put("/apis/v1/apps/psychiatry/notes/getNotes.php", a::videoNotes);
        m.put("/apis/v1/prepare/subjectsWithVideoMcqCount.php", a::subjects);
        m.put("/apis/v1/prepare/mcqs/mcqStart2.php", a::mcqStart);
        m.put("/apis/v1/prepare/mcqs/saveAnswer.php", a::saveAnswer);
        m.put("/apis/v1/prepare/mcqs/reAttempt.php", a::reAttemptMcq);
        m.put("/apis/v1/prepare/mcqs/mcqReviewPracticeMode.php", a::reviewMode);
        m.put("/apis/v1/videoInfo.php", a::videoInfo);
        m.put("/apis/v1/prepare/videos/UpdateVideoProgress.php", a::videoProgress);
        m.put("/apis/v1/prepare/videos/playVideo.php", a::playVideo);
        m.put("/apis/v1/prepare/videos/videoRating.php", a::rateVideo);
        m.put("/apis/v1/apps/psychiatry/recordingCredits/credits2.php", a::credits);
        m.put("/credits", r -> {
            User u = s.user(r.p("to"));
            StringBuilder out = new StringBuilder();
            for (Map<String, String> log : s.logs) {
                if (u != null && "credits".equals(log.get("kind")) && String.valueOf(u.id).equals(log.get("userID"))) {
                    out.append(log.get("credits")).append('\n');
                }
            }
            return new Reply(200, "text/plain; charset=utf-8", out.toString());
        });
        for (Row item : s.table("item")) {
            for (String height : RESOLUTIONS) {
                if (item.s("kind").equals("video") && !item.s("video").isEmpty()) {
                    m.put(path(file(item, height)), r -> a.videoFile(item, height));
                }
            }
        }
    }

    /** The download qualities of every video: one file each beside its stream. */
    static final String[] RESOLUTIONS = {"360p", "720p"};

    static String file(Row item, String height) {
        String stream = item.s("video");
        return stream.substring(0, stream.lastIndexOf('/') + 1) + height + ".mp4";
    }

    static String path(String url) {
        return url.replaceFirst("^https?://[^/]+", "");
    }

    // ------------------------------------------------------------------ shared rules

    /** Free content, or any content for a user with a bought plan. */
    static boolean open(Row content, User u) {
        return content.i("premium") == 0 || (u != null && u.paid());
    }

    static String key(User u, Object id) {
        return u.id + ":" + id;
    }

    static Map<Integer, Answer> practice(Store s, User u, int itemId) {
        return s.practice.computeIfAbsent(key(u, itemId), k -> new LinkedHashMap<>());
    }

    /** A video is bookmarked under any of the video bookmark types. */
    static boolean videoBookmarked(Store s, User u, Row item) {
        if (u == null) {
            return false;
        }
        for (String type : new String[]{"video", "examDiscussion", "sprintvideo"}) {
            if (s.findBookmark(u.id, type, null, item.i("id")) != null) {
                return true;
            }
        }
        return false;
    }

    /** Seconds in "mm:ss" or "hh:mm:ss". */
    static int seconds(String duration) {
        int total = 0;
        for (String part : duration.trim().split(":")) {
            total = total * 60 + Store.toInt(part.replaceAll("[^0-9]", ""), 0);
        }
        return total;
    }

    static int videoPercent(Store s, User u, Row item) {
        if (u == null) {
            return 0;
        }
        Integer watched = s.videoProgress.get(key(u, item.i("id")));
        int length = seconds(item.s("duration"));
        if (watched == null || length <= 0) {
            return 0;
        }
        // The app keeps and sends positions in milliseconds.
        return (int) Math.min(100, watched * 100L / (length * 1000L));
    }

    /** The questions a user meets in an MCQ set (one question a day for the question of the day). */
    static List<Row> setQuestions(Store s, Row item) {
        List<Row> qs = Questions.of(s, "m" + item.s("id"));
        if (item.s("function").equals("qod") && !qs.isEmpty()) {
            long day = System.currentTimeMillis() / 86400000L;
            return new ArrayList<>(Arrays.asList(qs.get((int) (day % qs.size()))));
        }
        return qs;
    }

    /** 0 = not started, 1 = every question answered, 2 = some answered. */
    static int mcqState(Store s, User u, Row item) {
        if (u == null) {
            return 0;
        }
        Map<Integer, Answer> ans = s.practice.get(key(u, item.i("id")));
        if (ans == null || ans.isEmpty()) {
            return 0;
        }
        int answered = 0;
        List<Row> qs = setQuestions(s, item);
        for (Row q : qs) {
            if (ans.containsKey(q.i("id"))) {
                answered++;
            }
        }
        return answered >= qs.size() && !qs.isEmpty() ? 1 : answered == 0 ? 0 : 2;
    }

    static boolean answeredQod(Store s, User u) {
        for (Row item : s.table("item")) {
            if (item.s("function").equals("qod")) {
                Map<Integer, Answer> a = s.practice.get(key(u, item.i("id")));
                if (a != null && !a.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** {modules completed, overall progress %} for the profile. */
    static int[] progress(Store s, User u) {
        int modules = 0;
        int total = 0;
        int answered = 0;
        for (Row item : s.table("item")) {
            if (!item.s("kind").equals("mcq") || item.i("courseID") != u.courseId || item.s("function").equals("qod")) {
                continue;
            }
            List<Row> qs = Questions.of(s, "m" + item.s("id"));
            Map<Integer, Answer> a = s.practice.get(key(u, item.i("id")));
            total += qs.size();
            int n = 0;
            for (Row q : qs) {
                if (a != null && a.containsKey(q.i("id"))) {
                    n++;
                }
            }
            answered += n;
            if (n > 0 && n == qs.size()) {
                modules++;
            }
        }
        for (Store.Attempt at : s.attempts.values()) {
            if (at.userId == u.id && at.status == 1) {
                modules++;
            }
        }
        return new int[]{modules, total == 0 ? 0 : answered * 100 / total};
    }

    // ------------------------------------------------------------------ A21 prepare.php

    /** Video-based question sets (videoQs, targetHighVideoQs) are MCQ lists of their own, not videos. */
    private static boolean videoQuestions(String function) {
        return function.toLowerCase().endsWith("videoqs");
    }

    /** The Golden Points tile asks for "goldenPoints": the golden points group (English, Hindi). */
    private static Set<String> functionsFor(String function) {
        if ((function.contains("video") && !videoQuestions(function)) || function.equals("examDiscussion")) {
            return new HashSet<>(Arrays.asList("freevideo", "video", "freemcqController", "mcqController"));
        }
        if (function.contains("english") || function.contains("hindi") || function.startsWith("golden")) {
            return new HashSet<>(Arrays.asList("english", "hindi", "freemcqController", "mcqController"));
        }
        return new HashSet<>(Arrays.asList(function));
    }

    private static String tabGroup(String function) {
        if ((function.contains("video") && !videoQuestions(function)) || function.equals("examDiscussion")) {
            return "video";
        }
        if (function.contains("english") || function.contains("hindi") || function.startsWith("golden")) {
            return "golden";
        }
        return function;
    }

    private static int tabFor(String rowFunction) {
        return rowFunction.startsWith("free") || rowFunction.equals("english") ? 1 : 2;
    }

    /** One row of mcqTabValues (name, image, duration, syllabus enveloped). */
    Json.Obj mtv(Req r, User u, Row item) {
        boolean isOpen = open(item, u);
        boolean video = item.s("kind").equals("video");
        int questions = setQuestions(s, item).size();
        int state = mcqState(s, u, item);
        String bookmarked = videoBookmarked(s, u, item) ? "1" : "0";
        return Json.obj()
                .put("id", item.s("id"))
                .put("name", r.enc(item.s("name")))
                .put("image", r.enc(item.s("image")))
                .put("topicName", item.s("topicName"))
                .put("subjectID", item.i("subjectID"))
                .put("tabID", tabFor(item.s("function")))
                .put("status", isOpen ? 1 : 0)
                .put("statusText", video ? item.s("id") : state == 0 ? "2" : state == 1 ? "1" : "0")
                .put("duration", r.enc(video ? item.s("duration") : questions + " Ques"))
                .put("isActive", video ? videoPercent(s, u, item) : state)
                .put("orderBy", item.i("orderBy"))
                .put("function", item.s("function"))
                .put("isOnline", item.s("isOnline").equals("0") ? 0 : 1)
                .put("paperDate", item.s("paperDate"))
                .put("prevQuesOnline", 0)
                .put("info", video ? (item.s("rating").isEmpty() ? "0" : item.s("rating")) + ".::." + bookmarked : item.s("description"))
                .put("syllabus", r.enc(item.s("description")));
    }

    Reply prepare(Req r) {
        User u = s.user(r.email());
        int course = HomeApi.course(s, r, u);
        String function = r.p("function").isEmpty() ? "video" : r.p("function");
        int subject = r.pInt("subjectID", r.pInt("id", 0));
        Set<String> functions = functionsFor(function);
        Json.Arr tabs = Json.arr();
        for (Row t : s.rows("tab", x -> x.s("group").equals(tabGroup(function)))) {
            tabs.add(Json.obj().put("id", t.i("id")).put("name", r.enc(t.s("name"))).put("isActive", 1)
                    .put("orderBy", t.i("orderBy")).put("function", t.s("function")));
        }
        // prepare7.php asks for one tab of the image/video-based sets: "1" Free (free sets only), "2" Paid (all).
        String tab = r.p("tabID");
        Json.Arr values = Json.arr();
        for (Row item : s.rows("item", x -> functions.contains(x.s("function")) && x.i("courseID") == course
                && (subject == 0 || x.i("subjectID") == subject) && (!tab.equals("1") || x.i("premium") == 0))) {
            values.add(tab.isEmpty() ? mtv(r, u, item) : mtv(r, u, item).put("tabID", Store.toInt(tab, 2)));
        }
        return Reply.json(Json.obj().put("mcqTabs", tabs).put("mcqTabValues", values));
    }

    // ------------------------------------------------------------------ subject and note lists

    /** "name.::.active.::.lock" as the subject lists read it. */
    static String packedName(String name, boolean active, boolean locked) {
        return name + ".::." + (active ? "1" : "0") + ".::." + (locked ? "1" : "0");
    }

    Reply subjects(Req r) {
        User u = s.user(r.email());
        int course = HomeApi.course(s, r, u);
        String function = r.p("function").isEmpty() ? r.p("functionname") : r.p("function");
        Json.Arr list = Json.arr();
        if (function.equals("enotes")) {
            for (Row n : s.rows("note", x -> x.i("courseID") == course)) {
                list.add(Json.obj().put("sectionID", n.s("id"))
                        .put("sectionName", packedName(n.s("name"), true, !open(n, u)))
                        .put("image", n.s("image")).put("orderBy", n.s("orderBy")).put("isActive", "1")
                        .put("enotes", "1").put("reviewQuestions", "0").put("practiceQuestions", "0").put("ibQuestions", "0"));
            }
            return Reply.json(Json.obj().put("subjects", list));
        }
        for (Row sub : s.rows("subject", x -> x.i("courseID") == course)) {
            int notes = 0;
            int review = 0;
            int practice = 0;
            int ib = 0;
            for (Row n : s.table("note")) {
                if (n.i("subjectID") == sub.i("id")) {
                    notes++;
                }
            }
            for (Row item : s.table("item")) {
                if (item.i("subjectID") != sub.i("id") || !item.s("kind").equals("mcq")) {
                    continue;
                }
                int q = Questions.of(s, "m" + item.s("id")).size();
                if (item.s("function").equals("ibq")) {
                    ib += q;
                } else if (item.s("function").equals("mcq") || item.s("function").equals("rq")) {
                    review += q;
                } else {
                    practice += q;
                }
            }
            boolean active = sub.s("isActive").equals("1");
            boolean locked = sub.i("notesPremium") == 1 && (u == null || !u.paid());
            list.add(Json.obj().put("sectionID", sub.s("id"))
                    .put("sectionName", packedName(sub.s("name"), active, locked))
                    .put("image", sub.s("image")).put("orderBy", sub.s("orderBy")).put("isActive", sub.s("isActive"))
                    .put("enotes", String.valueOf(notes)).put("reviewQuestions", String.valueOf(review))
                    .put("practiceQuestions", String.valueOf(practice)).put("ibQuestions", String.valueOf(ib)));
        }
        return Reply.json(Json.obj().put("subjects", list));
    }

    Reply notesList(Req r) {
        User u = s.user(r.email());
        int course = HomeApi.course(s, r, u);
        Json.Arr heads = Json.arr();
        for (Row h : s.rows("notehead", x -> x.i("courseID") == course)) {
            heads.add(Json.obj().put("id", h.s("id")).put("name", h.s("name")).put("image", h.s("image"))
                    .put("orderBy", h.i("orderBy")).put("isActive", 1));
        }
        Json.Arr body = Json.arr();
        for (Row n : s.rows("note", x -> x.i("courseID") == course)) {
            body.add(Json.obj().put("sectionID", n.s("id"))
                    .put("sectionName", packedName(n.s("name"), true, !open(n, u)))
                    .put("image", n.s("image")).put("headID", n.i("headID"))
                    .put("orderBy", n.s("orderBy")).put("isActive", "1"));
        }
        return Reply.json(Json.obj().put("head", heads).put("body", body));
    }

    Reply videoScreen(Req r) {
        User u = s.user(r.email());
        int course = HomeApi.course(s, r, u);
        String function = r.p("function").isEmpty() ? "videos" : r.p("function");
        Json.Arr heads = Json.arr();
        Json.Arr body = Json.arr();
        for (Row h : s.rows("studyhead", x -> x.i("courseID") == course && x.s("function").equals(function))) {
            heads.add(Json.obj().put("id", h.s("id")).put("name", h.s("name")).put("image", h.s("image"))
                    .put("orderBy", h.i("orderBy")).put("isActive", 1));
            for (Row b : s.rows("studybody", x -> x.s("headID").equals(h.s("id")))) {
                body.add(Json.obj().put("id", b.s("id")).put("name", b.s("name")).put("image", b.s("image"))
                        .put("headID", b.i("headID")).put("orderBy", b.s("orderBy")).put("isActive", "1")
                        .put("isSubject", b.s("isSubject")).put("info", b.s("info")));
            }
        }
        return Reply.json(Json.obj().put("head", heads).put("body", body));
    }

    Reply sprint(Req r) {
        User u = s.user(r.email());
        int course = HomeApi.course(s, r, u);
        String function = r.p("function").isEmpty() ? "sprint" : r.p("function");
        Json.Arr body = Json.arr();
        // Every video is listed; a paid one is refused by playVideo.php, where the player shows the plans.
        for (Row item : s.rows("item", x -> x.s("function").equals(function) && x.i("courseID") == course)) {
            boolean marked = videoBookmarked(s, u, item);
            body.add(Json.obj().put("id", item.s("id")).put("name", item.s("name")).put("image", item.s("image"))
                    .put("headID", item.s("subjectID")).put("orderBy", item.s("orderBy"))
                    .put("isActive", "1").put("isSubject", "0").put("info", marked ? "1" : "0"));
        }
        return Reply.json(Json.obj().put("body", body));
    }

    Reply notes(Req r) {
        User u = s.user(r.email());
        Row n = s.row("note", "id", r.p("id"));
        if (n == null) {
            return Reply.json(Json.obj().put("status", "0").put("html", Pages.page("Notes", "<p>These notes are not available.</p>", "")));
        }
        if (!open(n, u)) {
            return Reply.json(Json.obj().put("status", "0").put("html", Pages.page(n.s("name"),
                    "<h1>" + Pages.esc(n.s("name")) + "</h1><p>These notes are available under the Test Series/COMBO Pack.</p>"
                            + "<a href=\"ios:showPackages\">View plans</a>", "")));
        }
        return Reply.json(Json.obj().put("status", "1").put("html", Pages.page(n.s("name"),
                "<h1>" + Pages.esc(n.s("name")) + "</h1>\n" + n.s("html") + bookmarkForm(u, n), u == null ? "" : BOOKMARK_SCRIPT)));
    }

    /**
     * The note's Bookmark form, as the MCQ page's: it keeps an "enotes" bookmark of the user. Its paperID is
     * "enotes": the app keys a bookmark by paperID and quesID, and an article with the note's id has paperID 0.
     */
    String bookmarkForm(User u, Row n) {
        if (u == null) {
            return "";
        }
        boolean marked = s.findBookmark(u.id, "enotes", "enotes", n.i("id")) != null;
        return "\n<form class=\"bookmark\" method=\"post\" action=\"" + Pages.esc(s.url("/apis/v1/bookmarks/bookmarkVideos.php")) + "\">\n"
                + "<input type=\"hidden\" name=\"email\" value=\"" + Pages.esc(u.email) + "\">\n"
                + "<input type=\"hidden\" name=\"paperID\" value=\"enotes\">\n"
                + "<input type=\"hidden\" name=\"videoID\" value=\"" + n.s("id") + "\">\n"
                + "<input type=\"hidden\" name=\"bookmarkType\" value=\"enotes\">\n"
                + "<input type=\"hidden\" name=\"bookmarkStatus\" value=\"" + (marked ? "0" : "1") + "\">\n"
                + "<input type=\"submit\" value=\"" + (marked ? "Remove bookmark" : "Bookmark") + "\">\n</form>";
    }

    /** Posts the Bookmark form in the page and flips it to the state that the reply gives. */
    static final String BOOKMARK_SCRIPT = "var f=document.querySelector('form.bookmark');f.onsubmit=function(ev){ev.preventDefault();\n"
            + " var x=new XMLHttpRequest();x.open('POST',f.action);x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');\n"
            + " x.onload=function(){var on=JSON.parse(x.responseText).bookmarkStatus==1;f.bookmarkStatus.value=on?'0':'1';\n"
            + "  f.querySelector('[type=submit]').value=on?'Remove bookmark':'Bookmark';};\n"
            + " x.send(new URLSearchParams(new FormData(f)).toString());};";

    /** The notes of a video (paperID): the e-notes of its subject, locked ones named only. */
    Reply videoNotes(Req r) {
        User u = s.user(r.email());
        Row item = s.row("item", "id", r.p("paperID"));
        StringBuilder b = new StringBuilder();
        for (Row n : s.rows("note", x -> item != null && x.i("subjectID") == item.i("subjectID") && x.i("courseID") == item.i("courseID"))) {
            b.append("<h2>").append(Pages.esc(n.s("name"))).append("</h2>\n")
                    .append(open(n, u) ? n.s("html") : "<p>These notes are available under the Test Series/COMBO Pack.</p>").append('\n');
        }
        if (b.length() == 0) {
            b.append("<p>There are no notes for this video yet.</p>");
        }
        return Reply.json(Json.obj().put("html", Pages.page("Notes", b.toString(), "")));
    }

    Reply reportNotesError(Req r) {
        User u = s.user(r.email());
        if (u == null || s.row("note", "id", r.p("notesID")) == null) {
            return Reply.json(Json.obj().put("status", "false").put("message", "The report could not be saved."));
        }
        Map<String, String> report = new LinkedHashMap<>();
        report.put("kind", "notesError");
        report.put("userID", String.valueOf(u.id));
        report.put("notesID", r.p("notesID"));
        report.put("error", r.p("error"));
        report.put("reason", r.p("reason"));
        s.reports.add(report);
        return Reply.json(Json.obj().put("status", "true").put("message", "Report submitted"));
    }

    // ------------------------------------------------------------------ A27 MCQ sets and their page

    Reply mcqStart(Req r) {
        User u = s.user(r.email());
        Row item = s.row("item", "id", r.p("id"));
        if (u == null || item == null || !item.s("kind").equals("mcq")) {
            return Reply.json(Json.obj().put("status", "0").put("message", "This module is not available.").put("mcqVariables", Json.arr()));
        }
        List<Row> qs = setQuestions(s, item);
        Map<Integer, Answer> ans = practice(s, u, item.i("id"));
        List<Row> bookmarked = new ArrayList<>();
        List<Row> incorrect = new ArrayList<>();
        int attempted = 0;
        for (Row q : qs) {
            Answer a = ans.get(q.i("id"));
            if (a != null) {
                attempted++;
                if (a.marked != q.i("answer")) {
                    incorrect.add(q);
                }
            }
            if (s.findBookmark(u.id, "mcq", item.s("id"), q.i("id")) != null) {
                bookmarked.add(q);
            }
        }
        boolean isOpen = open(item, u);
        boolean online = !item.s("isOnline").equals("0");
        String all = isOpen && online ? mcqPage(u, item, qs, ans, "Practice") : "";
        String bm = isOpen && online ? mcqPage(u, item, bookmarked, ans, "Bookmarked questions") : "";
        String wrong = isOpen && online ? mcqPage(u, item, incorrect, ans, "Incorrect questions") : "";
        Json.Obj v = Json.obj()
                .put("subTopicID", item.i("id"))
                .put("htmlContent", r.enc(all))
                .put("bookmarkedHtml", r.enc(bm))
                .put("incorrectHtml", r.enc(wrong))
                .put("totalBookmarkedQuestions", bookmarked.size())
                .put("totalIncorrectQuestions", incorrect.size())
                .put("totalMCQQuestions", String.valueOf(qs.size()))
                .put("attemptedMCQQuestions", String.valueOf(attempted))
                .put("status", isOpen ? 1 : 0)
                .put("paperDate", item.s("paperDate"))
                .put("isOnline", online ? 1 : 0);
        return Reply.json(Json.obj().put("mcqVariables", Json.arr().add(v)));
    }

    /** The interactive practice page: one form per question, answers posted to saveAnswer.php. */
    String mcqPage(User u, Row item, List<Row> qs, Map<Integer, Answer> ans, String heading) {
        String title = item.s("name").split("\\.::\\.")[0];
        StringBuilder b = new StringBuilder();
        b.append("<h1>").append(Pages.esc(title)).append("</h1>\n<p>").append(Pages.esc(heading)).append("</p>\n");
        String first = "";
        int n = 0;
        for (Row q : qs) {
            n++;
            int qid = q.i("id");
            Answer a = ans.get(qid);
            if (first.isEmpty() && a == null) {
                first = q.s("id");
            }
            boolean marked = s.findBookmark(u.id, "mcq", item.s("id"), qid) != null;
            b.append("<div class=\"q\" id=\"q").append(qid).append("\" data-ques=\"").append(qid).append("\">\n")
                    .append("<p class=\"text\"><b>").append(n).append(".</b> ").append(Pages.esc(q.s("text"))).append("</p>\n")
                    .append(Questions.image(q, false))
                    .append("<form class=\"mcq\" method=\"post\" action=\"").append(Pages.esc(s.url("/apis/v1/prepare/mcqs/saveAnswer.php"))).append("\">\n")
                    .append("<input type=\"hidden\" name=\"email\" value=\"").append(Pages.esc(u.email)).append("\">\n")
                    .append("<input type=\"hidden\" name=\"mcqID\" value=\"").append(item.s("id")).append("\">\n")
                    .append("<input type=\"hidden\" name=\"quesID\" value=\"").append(qid).append("\">\n")
                    .append(Questions.optionsHtml(q, a == null ? "answer" : null, a == null ? 0 : a.marked, a != null)).append('\n');
            if (a == null) {
                b.append("<input type=\"submit\" value=\"Check answer\">\n");
            }
            b.append("</form>\n<div class=\"result\">");
            if (a != null) {
                b.append("<p class=\"").append(a.marked == q.i("answer") ? "ok\">Correct" : "bad\">Incorrect")
                        .append("</p><p><b>Explanation:</b> ").append(Pages.esc(q.s("explanation"))).append("</p>");
            }
            b.append("</div>\n")
                    .append("<form class=\"bookmark\" method=\"post\" action=\"").append(Pages.esc(s.url("/apis/v1/bookmarks/bookmarkQuestion.php"))).append("\">\n")
                    .append("<input type=\"hidden\" name=\"email\" value=\"").append(Pages.esc(u.email)).append("\">\n")
                    .append("<input type=\"hidden\" name=\"paperID\" value=\"").append(item.s("id")).append("\">\n")
                    .append("<input type=\"hidden\" name=\"quesID\" value=\"").append(qid).append("\">\n")
                    .append("<input type=\"hidden\" name=\"sectionID\" value=\"").append(q.s("sectionID")).append("\">\n")
                    .append("<input type=\"hidden\" name=\"bookmarkType\" value=\"mcq\">\n")
                    .append("<input type=\"hidden\" name=\"bookmarkStatus\" value=\"").append(marked ? "0" : "1").append("\">\n")
                    .append("<input type=\"submit\" value=\"").append(marked ? "Remove bookmark" : "Bookmark").append("\">\n</form>\n")
                    .append("<a href=\"ios:askDoubt\" onclick=\"cur='").append(qid).append("'\">Ask a doubt</a>\n</div>\n");
        }
        if (qs.isEmpty()) {
            b.append("<p>No questions here yet.</p>\n");
        }
        b.append("<p><a href=\"share:share\">Share</a> | <a href=\"ios:closeView\">Close</a></p>\n");
        if (first.isEmpty() && !qs.isEmpty()) {
            first = qs.get(0).s("id");
        }
        String script = "var cur='" + first + "';\n"
                + "function getQuesID(){return cur;}\n"
                + "function getHtml(){return document.documentElement.outerHTML;}\n"
                + "function getShareString(){var q=document.getElementById('q'+cur);return q?q.querySelector('.text').textContent:'';}\n"
                + "function getHtml1(){AndroidApp.receiveHtml(getHtml());}\n"
                + "function getQuesID1(){AndroidApp.receiveQuesID(getQuesID());}\n"
                + "function getShareString1(){AndroidApp.receiveShareString(getShareString());}\n"
                + "function post(f,done){cur=f.quesID.value;var x=new XMLHttpRequest();x.open('POST',f.action);\n"
                + " x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');\n"
                + " x.onload=function(){done(JSON.parse(x.responseText));};\n"
                + " var p=[];for(var i=0;i<f.elements.length;i++){var e=f.elements[i];if(!e.name||((e.type=='radio')&&!e.checked))continue;\n"
                + "  p.push(encodeURIComponent(e.name)+'='+encodeURIComponent(e.value));}x.send(p.join('&'));}\n"
                + "var forms=document.querySelectorAll('form.mcq');for(var i=0;i<forms.length;i++){forms[i].onsubmit=function(ev){ev.preventDefault();var f=this;\n"
                + " post(f,function(j){if(j.status!='1'){alert(j.message);return;}\n"
                + "  f.parentNode.querySelector('.result').innerHTML='<p class=\"'+(j.correct==1?'ok\">Correct':'bad\">Incorrect')+'</p><p><b>Explanation:</b> '+j.explanation+'</p>';\n"
                + "  location.href='ios:saveToDB';});};}\n"
                + "var marks=document.querySelectorAll('form.bookmark');for(var i=0;i<marks.length;i++){marks[i].onsubmit=function(ev){ev.preventDefault();var f=this;\n"
                + " post(f,function(j){f.bookmarkStatus.value=f.bookmarkStatus.value=='1'?'0':'1';location.href='ios:saveBookmarkToDB';});};}";
        return Pages.page(title, b.toString(), script);
    }

    /** The MCQ page's answer: the first answer to a question counts until the set is reset. */
    Reply saveAnswer(Req r) {
        User u = s.user(r.email());
        Row item = s.row("item", "id", r.p("mcqID"));
        int qid = r.pInt("quesID", 0);
        if (u == null || item == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Unknown user or module."));
        }
        if (!open(item, u)) {
            return Reply.json(Json.obj().put("status", "0").put("message", "This module is available under Test Series/COMBO Pack."));
        }
        Row q = null;
        for (Row x : setQuestions(s, item)) {
            if (x.i("id") == qid) {
                q = x;
            }
        }
        int marked = r.pInt("answer", 0);
        if (q == null || marked < 1 || marked > 4) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Please choose an answer."));
        }
        Map<Integer, Answer> ans = practice(s, u, item.i("id"));
        Answer a = ans.get(qid);
        if (a == null) {
            a = new Answer();
            a.marked = marked;
            a.guessed = r.pInt("guessed", 0);
            a.at = System.currentTimeMillis();
            ans.put(qid, a);
        }
        int attempted = 0;
        List<Row> qs = setQuestions(s, item);
        for (Row x : qs) {
            if (ans.containsKey(x.i("id"))) {
                attempted++;
            }
        }
        return Reply.json(Json.obj().put("status", "1").put("correct", a.marked == q.i("answer") ? 1 : 0)
                .put("marked", a.marked).put("answer", q.i("answer")).put("explanation", Pages.esc(q.s("explanation")))
                .put("attempted", attempted).put("total", qs.size()));
    }

    Reply reAttemptMcq(Req r) {
        User u = s.user(r.email());
        Row item = s.row("item", "id", r.p("mcqID"));
        if (u == null || item == null) {
            return Reply.json(Json.obj().put("status", "false").put("message", "Unknown user or module."));
        }
        s.practice.remove(key(u, item.i("id")));
        return Reply.json(Json.obj().put("status", "true"));
    }

    Reply reviewMode(Req r) {
        Row paper = s.paper(r.p("paperID"));
        if (paper == null || paper.i("practiceID") == 0) {
            return Reply.json(Json.obj().put("qBankID", "0").put("message", "Practice mode is not available for this paper."));
        }
        return Reply.json(Json.obj().put("qBankID", paper.s("practiceID")));
    }

    // ------------------------------------------------------------------ videos

    Row faculty(Row item) {
        return s.row("faculty", "id", item.s("faculty"));
    }

    Reply videoInfo(Req r) {
        Row item = s.row("item", "id", r.p("subTopicID"));
        Json.Arr info = Json.arr();
        Row f = item == null ? null : faculty(item);
        if (f != null) {
            info.add(Json.obj().put("image", f.s("image")).put("name", f.s("name")).put("subject", f.s("subject")).put("info", f.s("info")));
        }
        return Reply.json(Json.obj().put("facultyInfo", info));
    }

    /** A video file for download; it holds no picture, only what it is (the stand-in has no media). */
    Reply videoFile(Row item, String height) {
        StringBuilder b = new StringBuilder();
        for (int second = 0; second < seconds(item.s("duration")); second += 10) {
            b.append("video ").append(item.s("id")).append(' ').append(height).append(" at ").append(second).append(" s\n");
        }
        return new Reply("video/mp4", b.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    Reply videoProgress(Req r) {
        User u = s.user(r.email());
        Row item = s.row("item", "id", r.p("videoID"));
        if (u == null || item == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Unknown user or video."));
        }
        int watched = Math.max(0, r.pInt("progress", 0));
        s.videoProgress.put(key(u, item.i("id")), watched);
        return Reply.json(Json.obj().put("status", "1").put("progress", videoPercent(s, u, item)));
    }

    private String videoId(Req r) {
        for (String k : new String[]{"videoID", "subTopicID", "id", "subjectId", "uniqueVideoID"}) {
            if (!r.p(k).isEmpty()) {
                return r.p(k);
            }
        }
        return "";
    }

    Reply playVideo(Req r) {
        User u = s.user(r.email());
        Row item = s.row("item", "id", videoId(r));
        if (item == null || !item.s("kind").equals("video")) {
            return Reply.json(Json.obj().put("status", "0").put("message", "This video is not available.")
                    .put("info", Json.arr()).put("resolutions", Json.arr()).put("related", Json.arr()));
        }
        boolean isOpen = open(item, u);
        Integer watched = u == null ? null : s.videoProgress.get(key(u, item.i("id")));
        String rated = u == null ? null : s.videoRatings.get(key(u, item.i("id")));
        Json.Obj info = Json.obj()
                .put("cdn", r.enc(isOpen ? item.s("video") : ""))
                .put("title", r.enc(item.s("name").split("\\.::\\.")[0]))
                .put("info", r.enc(item.s("description")))
                .put("isOnline", item.s("isOnline").equals("0") ? 0 : 1)
                .put("status", isOpen ? 1 : 0)
                .put("videoDate", item.s("paperDate"))
                .put("uniqueVideoID", item.s("id"))
                .put("cdnCkc", r.enc(""))
                .put("authValue", r.enc(""))
                .put("authHeader", r.enc(""))
                .put("videoRating", item.s("rating").isEmpty() ? "0" : item.s("rating"))
                .put("isBookmarked", videoBookmarked(s, u, item) ? 1 : 0)
                .put("totalTimeWatched", String.valueOf(watched == null ? 0 : watched))
                .put("warning", r.enc(isOpen ? "" : "This video is available under the Test Series/COMBO Pack."))
                .put("tabName", "Info,Up next,Transcript")
                .put("videosSrtUrl", "")
                .put("videoDuration", item.s("duration"))
                .put("ratingGiven", rated == null ? "0" : rated)
                .put("videoModifiedDate", item.s("paperDate"));
        Json.Arr resolutions = Json.arr();
        if (isOpen && !item.s("video").isEmpty()) {
            resolutions.add(Json.obj().put("name", r.enc("Auto")).put("value", r.enc(item.s("video"))));
            for (String height : RESOLUTIONS) {
                resolutions.add(Json.obj().put("name", r.enc(height)).put("value", r.enc(file(item, height))));
            }
        }
        Json.Arr related = Json.arr();
        for (Row o : s.rows("item", x -> x.s("kind").equals("video") && x.i("subjectID") == item.i("subjectID")
                && tabGroup(x.s("function")).equals(tabGroup(item.s("function")))
                && !x.s("id").equals(item.s("id")) && x.i("courseID") == item.i("courseID"))) {
            related.add(Json.obj()
                    .put("uniqueVideoID", o.s("id")).put("id", o.s("id"))
                    .put("videoRating", o.s("rating").isEmpty() ? "0" : o.s("rating"))
                    .put("videoDescription", r.enc(o.s("description"))).put("image", r.enc(o.s("image")))
                    .put("title", r.enc(o.s("name").split("\\.::\\.")[0])).put("subText", r.enc(o.s("topicName")))
                    .put("videoDuration", r.enc(o.s("duration")))
                    .put("status", open(o, u) ? 1 : 0).put("isActive", videoPercent(s, u, o))
                    .put("isBookmarked", videoBookmarked(s, u, o) ? 1 : 0)
                    .put("orderBy", o.i("orderBy")));
        }
        Json.Arr infos = Json.arr().add(info);
        return Reply.json(Json.obj().put("status", isOpen ? "1" : "0").put("info", infos).put("videoInfo", infos)
                .put("resolutions", resolutions).put("related", related).put("relatedVideos", related));
    }

    Reply rateVideo(Req r) {
        User u = s.user(r.email());
        Row item = s.row("item", "id", videoId(r));
        String rating = r.p("rating");
        if (u == null || item == null || Store.toInt(rating, 0) < 1 || Store.toInt(rating, 0) > 5) {
            return Reply.json(Json.obj().put("status", "0").put("message", "The rating could not be saved."));
        }
        s.videoRatings.put(key(u, item.i("id")), rating);
        return Reply.json(Json.obj().put("status", "1").put("message", "Thank you for rating this video."));
    }

    Reply credits(Req r) {
        User u = s.user(r.email());
        Map<String, String> log = new LinkedHashMap<>(r.params);
        log.put("kind", "credits");
        log.put("userID", u == null ? "0" : String.valueOf(u.id));
        s.logs.add(log);
        return Reply.json(Json.obj().put("status", "1"));
    }
}
