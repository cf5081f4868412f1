// Stand-in for the app's backend: bookmarks, doubts, articles, documents, partners, testimonials, referral.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Seed.Row;
import backend.Store.Bookmark;
import backend.Store.Doubt;
import backend.Store.User;

/** Endpoints A33-A36, A48-A56, the FAQ and doubt pages (W2, W3) and the referral lists. */
final class CommunityApi {

    static final int PAGE = 10;

    private final Store s;

    private CommunityApi(Store s) {
        this.s = s;
        for (Row d : s.table("doubt")) {
            Doubt x = new Doubt();
            x.id = d.i("id");
            x.userId = d.i("userID");
            x.paperId = d.s("paperID");
            x.quesId = d.i("quesID");
            Row q = Questions.byId(s, x.quesId);
            x.sectionId = q == null ? 0 : q.i("sectionID");
            x.text = d.s("text");
            x.answer = d.s("answer");
            x.date = d.s("date");
            s.doubts.add(x);
            s.nextId = Math.max(s.nextId, x.id + 1);
        }
    }

    static void routes(Map<String, Reply.Handler> m, Store s) {
        CommunityApi a = new CommunityApi(s);
        m.put("/apis/v1/bookmarks/bookmarkedQuestions.php", a::bookmarkList);
        m.put("/apis/v1/bookmarks/removeBookmarkFromListing.php", a::bookmarkFromListing);
        m.put("/apis/v1/bookmarks/bookmarkSolutions.php", a::bookmarkSolution);
        m.put("/apis/v1/bookmarks/bookmarkVideos.php", a::bookmarkVideo);
        m.put("/apis/v1/bookmarks/bookmarkQuestion.php", a::bookmarkQuestion);
        m.put("/apis/v1/doubts/doubts-list2.php", a::doubts);
        m.put("/apis/v1/doubts/previous-doubts.php", a::previousDoubts);
        m.put("/apis/v1/doubts/doubt-from-apps.php", a::doubtPage);
        m.put("/apis/v1/doubts/saveDoubt.php", a::saveDoubt);
        m.put("/apis/v1/doubts/doubt-from-video.php", a::doubtFromVideo);
        m.put("/apis/v1/blogs/articles.php", a::articles);
        m.put("/apis/v1/blogs/singleArticle.php", a::article);
        m.put("/apis/v1/blogs/get-about-exams-pdf.php", r -> a.document(r, "aboutExam"));
        m.put("/apis/v1/get-mentors.php", r -> a.document(r, "mentor"));
        m.put("/apis/v1/prepare/get-channel-partners.php", a::partners);
        m.put("/apis/v1/prepare/userVoice.php", a::userVoice);
        m.put("/apis/v1/faqs/faqs.php", r -> a.page("faq"));
        m.put("/apis/v1/faqs/faqsTarget.php", r -> a.page("faqTarget"));
        m.put("/faqs.php", r -> a.page("faq"));
        m.put("/dental-faqs.php", r -> a.page("faq"));
        m.put("/fmge-faqs.php", r -> a.page("faq"));
        m.put("/super-speciality/921-neet-ss-vital-pack-complete-schedule.html", a::schedulePage);
        m.put("/apis/v1/pages/page.php", a::staticPage);
        m.put("/api/app/v2/apps/psychiatry/contacts/getMessage.php", a::referMessage);
        m.put("/api/app/v2/apps/psychiatry/contacts/get-free-prepcash-list.php", a::referredList);
        m.put("/api/app/v2/apps/psychiatry/contacts/contacts.php", a::saveContacts);
    }

    // ------------------------------------------------------------------ bookmarks

    /** The bookmark list a bookmark shows up in (the app's functionname values). */
    String category(Bookmark b) {
        switch (b.type) {
            case "mcq": {
                Row item = s.row("item", "id", String.valueOf(Store.toInt(b.paperId, 0)));
                String f = item == null ? "" : item.s("function");
                return f.equals("mcq") || f.equals("mcqController") || f.equals("freemcqController") ? "rq" : f;
            }
            case "solution": {
                Row paper = s.row("paper", "id", b.paperId);
                String f = paper == null ? "" : paper.s("function");
                switch (f) {
                    case "testRecent":
                    case "testRecent1":
                    case "pq2":
                        return "pq";
                    case "testYourself":
                        return "testyourself";
                    case "testCrashCourse":
                        return "crashCourse";
                    case "targetHigh":
                        return "targetHighPreviousPapers";
                    case "olympiad":
                        return "scholarshiptest";
                    case "liveTest":
                        return "liveTest";
                    default:
                        return "tests";
                }
            }
            default:
                return b.type;
        }
    }

    Reply bookmarkList(Req r) {
        User u = s.user(r.email());
        String function = r.p("functionname");
        int page = Math.max(0, r.pInt("counter", 0));
        List<Bookmark> mine = new ArrayList<>();
        if (u != null) {
            for (Bookmark b : s.bookmarks) {
                if (b.userId == u.id && category(b).equals(function)) {
                    mine.add(b);
                }
            }
        }
        Json.Arr list = Json.arr();
        for (int i = page * PAGE; i < Math.min(mine.size(), (page + 1) * PAGE); i++) {
            Bookmark b = mine.get(i);
            String quesText;
            String html;
            String paperName = "";
            int section = b.sectionId;
            String sectionName;
            if (b.type.equals("mcq") || b.type.equals("solution") || b.type.equals("qod")) {
                Row q = Questions.byId(s, b.itemId);
                if (q == null) {
                    continue;
                }
                section = q.i("sectionID");
                sectionName = Questions.sectionName(s, section);
                quesText = q.s("text");
                html = Questions.solutionHtml(s, q, answerFor(u, b), true);
                Row owner = b.type.equals("solution") ? s.row("paper", "id", b.paperId) : s.row("item", "id", b.paperId);
                paperName = owner == null ? "" : owner.s(b.type.equals("solution") ? "title" : "name").split("\\.::\\.")[0];
            } else if (b.type.equals("enotes")) {
                Row n = s.row("note", "id", String.valueOf(b.itemId));
                if (n == null) {
                    continue;
                }
                section = n.i("subjectID");
                // BookMarkAdapter opens sectionName "enotes" in BookMarkEnotesDetail.
                sectionName = "enotes";
                quesText = n.s("name");
                html = "<h1>" + Pages.esc(n.s("name")) + "</h1>\n" + n.s("html");
                paperName = n.s("name");
            } else if (b.type.equals("blog")) {
                Row a = s.row("article", "id", String.valueOf(b.itemId));
                if (a == null) {
                    continue;
                }
                sectionName = "Articles";
                quesText = a.s("name");
                html = Pages.page(a.s("name"), "<h1>" + Pages.esc(a.s("name")) + "</h1>" + Pages.paragraphs(a.s("fullText")), "");
                paperName = a.s("name");
            } else {
                Row v = s.row("item", "id", String.valueOf(b.itemId));
                if (v == null) {
                    continue;
                }
                section = v.i("subjectID");
                // BookMarkAdapter opens the player for sectionName "video" with paperID "1".
                sectionName = b.type;
                quesText = v.s("name").split("\\.::\\.")[0];
                html = Pages.page(quesText, "<h1>" + Pages.esc(quesText) + "</h1>" + Pages.paragraphs(v.s("description")), "");
                paperName = quesText;
            }
            String paperId = b.paperId;
            if (b.type.equals("solution") && s.row("paper", "id", b.paperId) != null) {
                paperId = Store.paperKey(s.row("paper", "id", b.paperId));
            }
            list.add(Json.obj().put("sectionID", section).put("sectionName", sectionName).put("paperID", paperId)
                    .put("paperName", paperName).put("quesID", b.itemId).put("quesText", r.enc(quesText)).put("html", r.enc(html))
                    .put("orderBy", i + 1).put("isActive", 1));
        }
        return Reply.json(Json.obj().put("bookmarkedQuestions", list));
    }

    private Store.Answer answerFor(User u, Bookmark b) {
        if (b.type.equals("solution")) {
            Store.Attempt a = s.attempts.get(PrepareApi.key(u, b.paperId));
            return a == null ? null : a.answers.get(b.itemId);
        }
        Map<Integer, Store.Answer> p = s.practice.get(PrepareApi.key(u, Store.toInt(b.paperId, 0)));
        return p == null ? null : p.get(b.itemId);
    }

    private Reply bookmarked(int status) {
        return Reply.json(Json.obj().put("status", "1").put("bookmarkStatus", status)
                .put("message", status == 1 ? "Bookmarked" : "Bookmark removed"));
    }

    private Reply unknown() {
        return Reply.json(Json.obj().put("status", "0").put("message", "Unknown user or item."));
    }

    Reply bookmarkFromListing(Req r) {
        User u = s.user(r.email());
        int ques = r.pInt("quesID", 0);
        Row paperRow = s.paper(r.p("paperID"));
        String paper = paperRow != null && !r.p("paperID").equals("0") ? paperRow.s("id") : r.p("paperID");
        if (u == null) {
            return unknown();
        }
        int status = r.pInt("bookmarkStatus", 0);
        for (Bookmark b : new ArrayList<>(s.bookmarks)) {
            if (b.userId == u.id && b.itemId == ques && b.paperId.equals(paper)) {
                return bookmarked(s.setBookmark(u.id, b.type, b.paperId, b.itemId, b.sectionId, status));
            }
        }
        if (status == 1) {
            Row q = Questions.byId(s, ques);
            if (q == null) {
                return unknown();
            }
            String type = q.s("set").startsWith("p") ? "solution" : "mcq";
            return bookmarked(s.setBookmark(u.id, type, q.s("set").substring(1), ques, q.i("sectionID"), 1));
        }
        return bookmarked(0);
    }

    Reply bookmarkSolution(Req r) {
        User u = s.user(r.email());
        Row q = Questions.byId(s, r.pInt("quesID", 0));
        Row paper = s.paper(r.p("paperID"));
        if (u == null || q == null || paper == null || !q.s("set").equals("p" + paper.s("id"))) {
            return unknown();
        }
        return bookmarked(s.setBookmark(u.id, "solution", paper.s("id"), q.i("id"), q.i("sectionID"), r.pInt("bookmarkStatus", 0)));
    }

    Reply bookmarkVideo(Req r) {
        User u = s.user(r.email());
        String type = r.p("bookmarkType").isEmpty() ? "video" : r.p("bookmarkType");
        int id = r.pInt("videoID", 0);
        boolean known = s.row(type.equals("blog") ? "article" : type.equals("enotes") ? "note" : "item", "id", String.valueOf(id)) != null;
        if (u == null || !known) {
            return unknown();
        }
        return bookmarked(s.setBookmark(u.id, type, r.p("paperID").isEmpty() ? null : r.p("paperID"), id, 0, r.pInt("bookmarkStatus", 0)));
    }

    /** QOD bookmarks name the set in sectionID; the MCQ page's bookmarks name it in paperID. */
    Reply bookmarkQuestion(Req r) {
        User u = s.user(r.email());
        String type = r.p("bookmarkType").isEmpty() ? "mcq" : r.p("bookmarkType");
        String set = type.equals("qod") ? r.p("sectionID") : r.p("paperID");
        Row q = Questions.byId(s, r.pInt("quesID", 0));
        if (u == null || q == null || !q.s("set").equals("m" + set)) {
            return unknown();
        }
        return bookmarked(s.setBookmark(u.id, type, set, q.i("id"), q.i("sectionID"), r.pInt("bookmarkStatus", 0)));
    }

    // ------------------------------------------------------------------ doubts

    int doubtsLeft(User u) {
        int quota = Store.toInt(s.setting(u.paid() ? "paidDoubts" : "freeDoubts", u.paid() ? "50" : "5"), 5);
        int used = 0;
        for (Doubt d : s.doubts) {
            if (d.userId == u.id) {
                used++;
            }
        }
        return Math.max(0, quota - used);
    }

    /** The doubt as DoubtsSecondFragment shows it; its classes are styled by the app's bootstrap.css asset. */
    String thread(Doubt d) {
        Row q = Questions.byId(s, d.quesId);
        StringBuilder b = new StringBuilder();
        if (q != null) {
            b.append("<div class=\"card\"><p><b>Question:</b> ").append(Pages.esc(q.s("text"))).append("</p>")
                    .append(Questions.optionsHtml(q, null, 0, true)).append("</div>");
        }
        b.append("<p class=\"text-muted\">Your doubt, ").append(Pages.esc(d.date)).append("</p><p>").append(Pages.esc(d.text)).append("</p>");
        b.append(d.answer.isEmpty() ? "<div class=\"alert alert-info\">Our faculty will answer this doubt soon.</div>"
                : "<div class=\"alert alert-success\"><b>Answer:</b> " + Pages.esc(d.answer) + "</div>");
        return b.toString();
    }

    Reply doubts(Req r) {
        User u = s.user(r.email());
        if (u == null) {
            return Reply.json(Json.obj().put("doubtsCount", 0).put("doubtsLeft", 0).put("doubtsList", Json.arr()));
        }
        List<Doubt> mine = new ArrayList<>();
        for (Doubt d : s.doubts) {
            if (d.userId == u.id) {
                mine.add(0, d);
            }
        }
        int page = Math.max(0, r.pInt("counter", 0));
        Json.Arr list = Json.arr();
        for (int i = page * PAGE; i < Math.min(mine.size(), (page + 1) * PAGE); i++) {
            Doubt d = mine.get(i);
            int others = 0;
            for (Doubt o : s.doubts) {
                if (o != d && o.quesId == d.quesId && !o.answer.isEmpty()) {
                    others++;
                }
            }
            list.add(Json.obj().put("id", d.id).put("doubt", r.enc(d.text)).put("doubtDate", d.date)
                    .put("sectionID", d.sectionId).put("sectionName", Questions.sectionName(s, d.sectionId))
                    .put("doubtText", r.enc(thread(d))).put("paperID", d.paperId).put("quesID", d.quesId)
                    .put("prevDoubtsAvailable", others > 0 ? 1 : 0).put("orderBy", i + 1).put("isActive", 1));
        }
        return Reply.json(Json.obj().put("doubtsCount", mine.size()).put("doubtsLeft", doubtsLeft(u)).put("doubtsList", list));
    }

    Reply previousDoubts(Req r) {
        int ques = r.pInt("quesID", 0);
        StringBuilder b = new StringBuilder("<h1>Earlier doubts on this question</h1>\n");
        int n = 0;
        for (Doubt d : s.doubts) {
            if (d.quesId == ques && !d.answer.isEmpty()) {
                n++;
                b.append("<div class=\"q\"><p><b>Doubt:</b> ").append(Pages.esc(d.text)).append("</p><p><b>Answer:</b> ")
                        .append(Pages.esc(d.answer)).append("</p></div>\n");
            }
        }
        if (n == 0) {
            b.append("<p>No earlier doubts on this question.</p>");
        }
        return Reply.json(Json.obj().put("prevDoubts", r.enc(Pages.page("Earlier doubts", b.toString(), ""))));
    }

    /** The page where doubts are asked; its form is sent by XHR to saveDoubt.php. */
    Reply doubtPage(Req r) {
        User u = s.user(r.email());
        if (u == null) {
            return Reply.html(Pages.page("Ask a doubt", "<p>Please log in again.</p><a href=\"ios:closeView\">Close</a>", ""));
        }
        Row q = Questions.byId(s, r.pInt("quesID", 0));
        int left = doubtsLeft(u);
        StringBuilder b = new StringBuilder("<h1>Ask a doubt</h1>\n");
        if (q != null) {
            b.append("<p>").append(Pages.esc(q.s("text"))).append("</p>\n");
        }
        if (left == 0) {
            b.append("<p>You have used all your doubts. Get more with a Test Series/COMBO Pack.</p>\n")
                    .append("<p><a href=\"ios:showPackages\">View plans</a> | <a href=\"ios:closeView\">Close</a></p>");
            return Reply.html(Pages.page("Ask a doubt", b.toString(), ""));
        }
        b.append("<p>Doubts left: ").append(left).append("</p>\n")
                .append("<form id=\"doubt\" method=\"post\" action=\"").append(Pages.esc(s.url("/apis/v1/doubts/saveDoubt.php"))).append("\">\n")
                .append("<input type=\"hidden\" name=\"email\" value=\"").append(Pages.esc(u.email)).append("\">\n")
                .append("<input type=\"hidden\" name=\"quesID\" value=\"").append(Pages.esc(r.p("quesID"))).append("\">\n")
                .append("<input type=\"hidden\" name=\"paperID\" value=\"").append(Pages.esc(r.p("paperID"))).append("\">\n")
                .append("<textarea name=\"doubt\" rows=\"5\" cols=\"30\" placeholder=\"Type your doubt\"></textarea><br>\n")
                .append("<input type=\"submit\" value=\"Submit doubt\">\n</form>\n<p id=\"msg\"></p>\n")
                .append("<p><a href=\"ios:closeView\">Close</a></p>");
        String script = "document.getElementById('doubt').onsubmit=function(e){e.preventDefault();var f=this;\n"
                + " var p=[];for(var i=0;i<f.elements.length;i++){var x=f.elements[i];if(x.name)p.push(encodeURIComponent(x.name)+'='+encodeURIComponent(x.value));}\n"
                + " var x=new XMLHttpRequest();x.open('POST',f.getAttribute('action'));x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');\n"
                + " x.onload=function(){var j=JSON.parse(x.responseText);document.getElementById('msg').textContent=j.message;if(j.status=='1'){f.style.display='none';}};\n"
                + " x.send(p.join('&'));};";
        return Reply.html(Pages.page("Ask a doubt", b.toString(), script));
    }

    private Reply addDoubt(User u, String paperId, int quesId, String text) {
        if (u == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Please log in again."));
        }
        if (text.trim().isEmpty()) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Please type your doubt."));
        }
        if (doubtsLeft(u) == 0) {
            return Reply.json(Json.obj().put("status", "0").put("message", "You have used all your doubts."));
        }
        Doubt d = new Doubt();
        d.id = s.newId();
        d.userId = u.id;
        d.paperId = paperId;
        d.quesId = quesId;
        Row q = Questions.byId(s, quesId);
        d.sectionId = q == null ? 0 : q.i("sectionID");
        d.text = text.trim();
        d.date = new SimpleDateFormat("dd MMM yyyy").format(new Date());
        s.doubts.add(d);
        return Reply.json(Json.obj().put("status", "1").put("doubtID", d.id)
                .put("message", "Your doubt has been submitted. Our faculty will answer it soon."));
    }

    Reply saveDoubt(Req r) {
        User u = s.user(r.email());
        Row q = Questions.byId(s, r.pInt("quesID", 0));
        if (q == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Unknown question."));
        }
        return addDoubt(u, r.p("paperID"), q.i("id"), r.p("doubt"));
    }

    Reply doubtFromVideo(Req r) {
        User u = s.user(r.email());
        String video = r.p("videoID").isEmpty() ? r.p("id") : r.p("videoID");
        if (s.row("item", "id", video) == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Unknown video."));
        }
        String text = r.p("doubt").isEmpty() ? r.p("message") : r.p("doubt");
        return addDoubt(u, "video" + video, 0, text);
    }

    // ------------------------------------------------------------------ articles and documents

    Json.Obj articleJson(Req r, Row a, boolean enc) {
        return Json.obj().put("id", a.i("id"))
                .put("name", enc ? r.enc(a.s("name")) : a.s("name"))
                .put("image", enc ? r.enc(a.s("image")) : a.s("image"))
                .put("intro", enc ? r.enc(a.s("intro")) : a.s("intro"))
                .put("fullText", enc ? r.enc(a.s("fullText")) : a.s("fullText"))
                .put("date", enc ? r.enc(a.s("date")) : a.s("date"));
    }

    /** The list's fullText is the user's bookmark status of the article ("1" or "0"): BlogAdapter reads it so. */
    Reply articles(Req r) {
        User u = s.user(r.email());
        int course = HomeApi.course(s, r, u);
        Json.Arr list = Json.arr();
        for (Row a : s.rows("article", x -> x.i("courseID") == course || x.i("courseID") == 0)) {
            String marked = u != null && s.findBookmark(u.id, "blog", "0", a.i("id")) != null ? "1" : "0";
            list.add(articleJson(r, a, true).put("fullText", r.enc(marked))
                    .put("orderBy", a.i("orderBy")).put("courseID", course).put("isActive", "1"));
        }
        return Reply.json(Json.obj().put("articlesList", list));
    }

    /** One article; its fullText is the page the detail screen shows, with its link and share link. */
    Reply article(Req r) {
        Row a = s.row("article", "id", r.p("articleID"));
        Json.Arr one = Json.arr();
        if (a != null) {
            Row linked = s.rows("document", x -> x.s("kind").equals("page") && x.s("ref").equals(a.s("page"))).stream().findFirst().orElse(null);
            String body = "<h1>" + Pages.esc(a.s("name")) + "</h1>\n<p><i>" + Pages.esc(a.s("date")) + "</i></p>\n"
                    + Pages.paragraphs(a.s("fullText"))
                    + (linked == null ? "" : "<p><a href=\"" + Pages.esc(s.url("/apis/v1/pages/page.php?id=" + a.s("page")))
                    + "\">" + Pages.esc(linked.s("title")) + "</a></p>\n")
                    + "<p><a href=\"share:share\">Share this article</a></p>";
            String share = Json.quote(a.s("name") + ": " + a.s("intro") + "\n" + s.setting("storeLink", ""));
            one.add(articleJson(r, a, false).put("fullText",
                    Pages.page(a.s("name"), body, "function getShareString(){return " + share + ";}")));
        }
        return Reply.json(Json.obj().put("singleArticle", one).put("articlesList", one));
    }

    Reply document(Req r, String kind) {
        String ref = r.p("paperID");
        for (Row d : s.table("document")) {
            if (d.s("kind").equals(kind) && d.s("ref").equals(ref)) {
                return Reply.json(Json.obj().put("status", "1").put("html",
                        Pages.page(d.s("title"), "<h1>" + Pages.esc(d.s("title")) + "</h1>\n" + d.s("html"), "")));
            }
        }
        return Reply.json(Json.obj().put("status", "0").put("html", Pages.page("Coming soon", "<p>This page will be available soon.</p>", "")));
    }

    Reply page(String kind) {
        StringBuilder b = new StringBuilder();
        String title = "";
        for (Row d : s.table("document")) {
            if (d.s("kind").equals(kind)) {
                title = title.isEmpty() ? d.s("title") : title;
                b.append("<h2>").append(Pages.esc(d.s("ref"))).append("</h2>\n").append(d.s("html")).append('\n');
            }
        }
        return Reply.html(Pages.page(title.isEmpty() ? "FAQ" : title, "<h1>" + Pages.esc(title.isEmpty() ? "FAQ" : title) + "</h1>\n" + b, ""));
    }

    /** The test schedule as a web page (linked from the test lists). */
    Reply schedulePage(Req r) {
        StringBuilder b = new StringBuilder("<h1>Test schedule</h1>\n<ul>\n");
        List<Row> papers = new ArrayList<>(s.rows("paper", x -> !x.s("paperDate").isEmpty()));
        papers.sort((x, y) -> x.s("paperDate").compareTo(y.s("paperDate")));
        for (Row p : papers) {
            b.append("<li>").append(Pages.esc(p.s("paperDate"))).append(": ").append(Pages.esc(p.s("title"))).append("</li>\n");
        }
        return Reply.html(Pages.page("Test schedule", b.append("</ul>").toString(), ""));
    }

    /**
     * A page by id. The app's web screen adds its own "?abc=1&email=..." to the URL it is given, so
     * the id ends at a '?'. A link with data-location="x.::.function.::.value" and the href
     * app:openWindow names an app screen: getLocation() (getLocation1() on old WebViews) answers it.
     */
    Reply staticPage(Req r) {
        String id = r.p("id").split("\\?")[0];
        String script = "var loc='';\n"
                + "document.addEventListener('click',function(e){var a=e.target.closest('a[data-location]');if(a){loc=a.getAttribute('data-location');}},true);\n"
                + "function getLocation(){return loc;}\n"
                + "function getLocation1(){AndroidApp.receiveHtml(loc);}";
        for (Row d : s.table("document")) {
            if (d.s("kind").equals("page") && d.s("ref").equals(id)) {
                return Reply.html(Pages.page(d.s("title"), "<h1>" + Pages.esc(d.s("title")) + "</h1>\n" + d.s("html"), script));
            }
        }
        return Reply.error(404, "no such page");
    }

    // ------------------------------------------------------------------ partners, testimonials

    Json.Obj partnerBlock(String kind) {
        Json.Arr data = Json.arr();
        for (Row p : s.rows("partner", x -> x.s("kind").equals(kind))) {
            data.add(Json.obj().put("imageURL", p.s("imageURL")).put("orderBy", p.s("orderBy")));
        }
        return Json.obj().put("heading", s.setting(kind + "Heading", ""))
                .put("heading_two", s.setting(kind + "HeadingTwo", ""))
                .put("contact_us", s.setting("partnerContact", ""))
                .put("message", s.setting(kind + "Message", ""))
                .put("data", data);
    }

    Reply partners(Req r) {
        Json.Obj digital = partnerBlock("digital");
        return Reply.json(Json.obj().put("digital_partners", digital).put("channel_partners", partnerBlock("channel"))
                .put("heading", s.setting("digitalHeading", "")).put("heading_two", s.setting("digitalHeadingTwo", ""))
                .put("contact_us", s.setting("partnerContact", "")).put("message", s.setting("digitalMessage", "")));
    }

    Reply userVoice(Req r) {
        Json.Arr saying = Json.arr();
        Json.Arr stories = Json.arr();
        for (Row v : s.rows("uservoice", x -> true)) {
            Json.Obj o = Json.obj().put("id", v.s("id")).put("name", v.s("name")).put("image", v.s("image"))
                    .put("examCleared", v.s("examCleared")).put("examRank", v.s("examRank")).put("examYear", v.s("examYear"))
                    .put("isSuccessStory", v.s("kind").equals("story") ? "1" : "0").put("orderBy", v.s("orderBy")).put("isActive", "1");
            (v.s("kind").equals("story") ? stories : saying).add(o);
        }
        return Reply.json(Json.obj().put("studentsSaying", saying).put("successStories", stories));
    }

    // ------------------------------------------------------------------ referral

    Reply referMessage(Req r) {
        User u = s.user(r.email());
        Json.Arr post = Json.arr();
        Json.Arr pre = Json.arr();
        for (Row a : s.table("referapp")) {
            Json.Obj o = Json.obj().put("contactName", a.s("contactName")).put("appLogo", a.s("appLogo"))
                    .put("webLandingPage", a.s("webLandingPage")).put("androidLink", a.s("androidLink"))
                    .put("freePrepCashEarned", a.s("freePrepCashEarned")).put("facName", a.s("facName"))
                    .put("isSubscribed", 0).put("profilePic", a.s("profilePic"));
            (a.s("active").equals("1") ? post : pre).add(o);
        }
        return Reply.json(Json.obj().put("downloadBtnTxt", "Download").put("subscribeBtnTxt", "Subscribe")
                .put("referralCode", u == null ? "" : "OBV" + u.id)
                .put("response", Json.obj().put("postActives", post).put("preActives", pre)));
    }

    Reply referredList(Req r) {
        User u = s.user(r.email());
        Json.Arr list = Json.arr();
        if (u != null) {
            for (Map<String, String> c : s.contacts.getOrDefault(u.id, new ArrayList<>())) {
                User friend = s.userByPhone(c.get("phone"));
                list.add(Json.obj().put("friendName", c.get("name")).put("friendEmail", friend == null ? "" : friend.email)
                        .put("friendPhone", c.get("phone")).put("isCouponApplied", "0").put("referUsersCashback", "0")
                        .put("enrolledIn", friend == null ? "" : "Joined").put("referredDate", c.get("date")));
            }
        }
        return Reply.json(Json.obj().put("status", "1").put("data", list));
    }

    /** contacts: a JSON array of {"name","phone"} objects (or "name:phone" pairs separated by commas). */
    Reply saveContacts(Req r) {
        User u = s.user(r.email());
        if (u == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Unknown user"));
        }
        List<Map<String, String>> mine = s.contacts.computeIfAbsent(u.id, k -> new ArrayList<>());
        String date = AccountApi.today();
        int added = 0;
        List<String[]> pairs = new ArrayList<>();
        String raw = r.p("contacts");
        java.util.regex.Matcher obj = java.util.regex.Pattern.compile("\\{[^}]*\\}").matcher(raw);
        while (obj.find()) {
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("\"name\"\\s*:\\s*\"([^\"]*)\"").matcher(obj.group());
            java.util.regex.Matcher p = java.util.regex.Pattern.compile("\"phone\"\\s*:\\s*\"([^\"]*)\"").matcher(obj.group());
            if (p.find()) {
                pairs.add(new String[]{n.find() ? n.group(1) : "", p.group(1)});
            }
        }
        if (pairs.isEmpty()) {
            for (String entry : raw.split(",")) {
                int colon = entry.lastIndexOf(':');
                if (colon > 0) {
                    pairs.add(new String[]{entry.substring(0, colon).trim(), entry.substring(colon + 1).trim()});
                }
            }
        }
        for (String[] p : pairs) {
            String phone = Store.digits(p[1]);
            if (phone.length() != 10 || phone.equals(Store.digits(u.phone)) || mine.stream().anyMatch(c -> c.get("phone").equals(phone))) {
                continue;
            }
            Map<String, String> c = new LinkedHashMap<>();
            c.put("name", p[0]);
            c.put("phone", phone);
            c.put("date", date);
            mine.add(c);
            added++;
        }
        return Reply.json(Json.obj().put("status", "1").put("message", added + " contacts invited."));
    }
}
