// Stand-in for the app's backend: tests (papers, exam page, attempts, scores, solutions).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Seed.Row;
import backend.Store.Answer;
import backend.Store.Attempt;
import backend.Store.User;

/** Endpoints A37-A47 and the exam page's own submit endpoint. */
final class TestsApi {

    static final int MAX_ATTEMPTS = 5;

    private final Store s;

    private TestsApi(Store s) {
        this.s = s;
    }

    static void routes(Map<String, Reply.Handler> m, Store s) {
        TestsApi a = new TestsApi(s);
        m.put("/apis/v1/prepare/tests/tests.php", a::tests);
        m.put("/apis/v1/prepare/getExamFilters.php", a::examFilters);
        m.put("/apis/v1/prepare/tests/subjectTestsSorting.php", a::schedule);
        m.put("/apis/v1/prepare/tests/startTest.php", a::startTest);
        m.put("/apis/v1/prepare/tests/submitTest.php", a::submitTest);
        m.put("/apis/v1/prepare/tests/reAttemptTest.php", a::reAttempt);
        m.put("/apis/v1/prepare/skipQuarterFinal.php", a::skipQuarterFinal);
        m.put("/apis/v1/prepare/get-paper-pdf.php", a::paperPdf);
        m.put("/apis/v1/analysis/analysis.php", a::analysis);
        m.put("/apis/v1/analysis/solutions_new.php", a::solutions);
        m.put("/apis/v1/analysis/savePaperRating.php", a::rate);
        m.put("/apis/v1/analysis/qodTenDaysReport.php", a::qodReport);
    }

    // ------------------------------------------------------------------ paper state

    Attempt attempt(User u, Row paper) {
        return u == null ? null : s.attempts.get(PrepareApi.key(u, paper.s("id")));
    }

    int finishedCount(User u, Row paper) {
        Integer n = u == null ? null : s.attemptCounts.get(PrepareApi.key(u, paper.s("id")));
        return n == null ? 0 : n;
    }

    /** 1 = finished, 0 = started or paused, 2 = not started. */
    int completion(User u, Row paper) {
        Attempt a = attempt(u, paper);
        return a == null ? 2 : a.status == 1 ? 1 : 0;
    }

    /** 0 start freely, 2 one attempt left, 3 no attempt left (the app's "msg" flag). */
    String attemptFlag(User u, Row paper) {
        int n = finishedCount(u, paper);
        return n >= MAX_ATTEMPTS ? "3" : n == MAX_ATTEMPTS - 1 ? "2" : "0";
    }

    /** A paper that waits for a quarter final opens once that was passed with 60 % or skipped. */
    boolean released(User u, Row paper) {
        if (paper.s("isOnline").equals("0")) {
            return false;
        }
        String after = paper.s("unlockAfter");
        if (after.isEmpty() || after.equals("0")) {
            return true;
        }
        if (u == null) {
            return false;
        }
        if (s.logs.stream().anyMatch(l -> "skipQF".equals(l.get("kind")) && String.valueOf(u.id).equals(l.get("userID"))
                && after.equals(l.get("paperID")))) {
            return true;
        }
        Row qf = s.row("paper", "id", after);
        Attempt a = qf == null ? null : attempt(u, qf);
        return a != null && a.status == 1 && score(qf, a).percent >= 60;
    }

    static String questionsText(int n) {
        return n + " Ques";
    }

    // ------------------------------------------------------------------ A37 tests.php

    Reply tests(Req r) {
        User u = s.user(r.email());
        int course = HomeApi.course(s, r, u);
        String function = r.p("function");
        String id = r.p("id");
        if (id.equals("332")) {
            Json.Arr values = Json.arr();
            for (Row item : s.rows("item", x -> x.s("subjectID").equals(id))) {
                values.add(videoRow(r, u, item));
            }
            return Reply.json(Json.obj().put("mcqTabValues", values));
        }
        boolean filtered = r.has("tabID");
        String tab = r.p("tabID");
        List<Row> papers = s.rows("paper", x -> x.s("function").equals(function) && x.s("headID").equals(id)
                && (x.i("courseID") == course || x.i("courseID") == 0)
                && (!filtered || x.s("tabID").equals("*") || x.s("tabID").equals(tab)));
        Json.Arr list = Json.arr();
        for (Row p : papers) {
            int n = Questions.of(s, "p" + p.s("id")).size();
            boolean open = PrepareApi.open(p, u);
            if (function.equals("pq2")) {
                int done = completion(u, p);
                list.add(Json.obj()
                        .put("id", Store.paperKey(p)).put("name", r.enc(p.s("title"))).put("image", r.enc(p.s("image")))
                        .put("topicName", p.s("groupName")).put("subjectID", p.i("headID")).put("tabID", 0)
                        .put("status", open ? 1 : 0).put("statusText", Store.paperKey(p))
                        .put("duration", r.enc(questionsText(n))).put("isActive", done)
                        .put("orderBy", p.i("orderBy")).put("function", "pq2")
                        .put("isOnline", released(u, p) ? 1 : 0).put("paperDate", p.s("paperDate"))
                        .put("prevQuesOnline", 0).put("info", p.s("duration") + " Min").put("syllabus", r.enc(p.s("syllabus"))));
                continue;
            }
            String name = p.s("title") + ".::." + p.s("subtitle") + ".::." + p.s("groupName") + ".::."
                    + (p.s("syllabus").isEmpty() ? "syllabus" : p.s("syllabus")) + ".::.";
            name += filtered ? (p.s("isNew").equals("1") ? "1" : "0") + ".::." + (open ? "0" : "1") + ".::." + attemptFlag(u, p)
                    : attemptFlag(u, p);
            boolean online = released(u, p);
            list.add(Json.obj()
                    .put("id", p.i("id")).put("paperID", Store.paperKey(p)).put("paperName", name)
                    .put("headID", p.i("headID")).put("tabID", Store.toInt(p.s("tabID"), 0))
                    .put("paperQuestions", questionsText(n))
                    .put("paperDate", online ? p.s("paperDate") : (p.s("paperDate").isEmpty() ? "Coming Soon" : p.s("paperDate")))
                    .put("paperDuration", online ? p.s("duration") + " Min" : "will be live on " + p.s("paperDate"))
                    .put("image", p.s("image")).put("isOnline", online ? 1 : 0)
                    .put("isComplete", completion(u, p)).put("status", open ? 1 : 0)
                    .put("orderBy", p.i("orderBy")).put("isActive", 1).put("isPDF", p.i("isPDF")));
        }
        return Reply.json(Json.obj().put("papersInfo", list));
    }

    Json.Obj videoRow(Req r, User u, Row item) {
        boolean open = PrepareApi.open(item, u);
        return Json.obj().put("id", item.s("id")).put("name", r.enc(item.s("name"))).put("image", r.enc(item.s("image")))
                .put("topicName", item.s("topicName")).put("subjectID", item.i("subjectID")).put("tabID", 1)
                .put("status", open ? 1 : 0).put("statusText", item.s("id")).put("duration", r.enc(item.s("duration")))
                .put("isActive", PrepareApi.videoPercent(s, u, item)).put("orderBy", item.i("orderBy"))
                .put("function", item.s("function")).put("isOnline", item.s("isOnline").equals("0") ? 0 : 1)
                .put("paperDate", item.s("paperDate")).put("prevQuesOnline", 0)
                .put("info", (item.s("rating").isEmpty() ? "0" : item.s("rating")) + ".::.0")
                .put("syllabus", r.enc(item.s("description")));
    }

    // ------------------------------------------------------------------ A38 exam filters, A39 schedule

    Reply examFilters(Req r) {
        User u = s.user(r.email());
        int course = HomeApi.course(s, r, u);
        String function = r.p("function");
        String tab = r.p("tabID");
        Json.Arr filters = Json.arr();
        for (Row f : s.rows("examfilter", x -> x.i("courseID") == course && x.s("function").equals(function)
                && (tab.isEmpty() || x.s("tabID").equals("*") || x.s("tabID").equals(tab)))) {
            boolean open = PrepareApi.open(f, u);
            filters.add(Json.obj()
                    .put("id", f.s("id"))
                    .put("name", tab.equals("3") ? f.s("name") + (f.s("isNew").equals("1") ? ".::.NEW" : "")
                            : f.s("name") + ".::." + (f.s("isNew").equals("1") ? "1" : "0") + ".::." + (open ? "0" : "1"))
                    .put("image", f.s("image")).put("orderBy", f.s("orderBy")).put("isActive", f.s("isActive"))
                    .put("desc", f.s("desc")).put("topicName", f.s("topicName")).put("paperDate", f.s("paperDate"))
                    .put("packActive", open ? "1" : "0").put("syllabus", f.s("syllabus")));
        }
        Json.Arr scroll = Json.arr();
        for (Row m : s.rows("mockhead", x -> x.i("courseID") == course && (tab.isEmpty() || x.s("tabID").equals(tab)))) {
            Row paper = s.paper(m.s("paperID"));
            String clickable = paper == null || !released(u, paper) ? "0" : completion(u, paper) == 1 ? "2" : "1";
            scroll.add(Json.obj()
                    .put("id", m.s("id")).put("label1", m.s("label1")).put("label2", m.s("label2"))
                    .put("label3", m.s("label3")).put("label4", m.s("label4")).put("image", m.s("image"))
                    .put("orderBy", m.s("orderBy")).put("isActive", "1").put("paperID", m.s("paperID"))
                    .put("isClickable", clickable)
                    .put("scheduleStartDate", m.s("start")).put("scheduleEndDate", m.s("end")));
        }
        return Reply.json(Json.obj().put("filterValues", filters).put("scrollValues", scroll));
    }

    Reply schedule(Req r) {
        User u = s.user(r.email());
        int course = HomeApi.course(s, r, u);
        StringBuilder b = new StringBuilder("<h1>Test schedule</h1>\n<table border=\"1\" cellpadding=\"4\"><tr><th>Date</th><th>Test</th><th>Questions</th></tr>\n");
        List<Row> papers = new ArrayList<>(s.rows("paper", x -> (x.i("courseID") == course) && !x.s("paperDate").isEmpty()));
        papers.sort((a, c) -> a.s("paperDate").compareTo(c.s("paperDate")));
        for (Row p : papers) {
            b.append("<tr><td>").append(Pages.esc(p.s("paperDate"))).append("</td><td>").append(Pages.esc(p.s("title")))
                    .append("</td><td>").append(Questions.of(s, "p" + p.s("id")).size()).append("</td></tr>\n");
        }
        b.append("</table>\n");
        Row doc = s.row("document", "kind", "schedule");
        if (doc != null) {
            b.append(doc.s("html"));
        }
        return Reply.json(Json.obj().put("html", Pages.page("Schedule", b.toString(), "")));
    }

    // ------------------------------------------------------------------ A40 exam page and its submit

    private Reply examMessage(String title, String message) {
        return Reply.json(Json.obj().put("status", "0").put("html", Pages.page(title,
                "<h1>" + Pages.esc(title) + "</h1><p>" + Pages.esc(message) + "</p><p><a href=\"exam:pause\">Back</a></p>",
                "function onPauseClick(){location.href='exam:pause';}")));
    }

    Reply startTest(Req r) {
        User u = s.user(r.email());
        Row paper = s.paper(r.p("id"));
        if (u == null || paper == null) {
            return examMessage("Test", "This test is not available.");
        }
        if (!PrepareApi.open(paper, u)) {
            return examMessage(paper.s("title"), "This test is available under the Test Series/COMBO Pack.");
        }
        if (!released(u, paper)) {
            return examMessage(paper.s("title"), paper.s("paperDate").isEmpty() ? "This test will be live soon."
                    : "This test will go live on " + paper.s("paperDate") + ".");
        }
        String key = PrepareApi.key(u, paper.s("id"));
        Attempt a = s.attempts.get(key);
        if (a == null || a.status == 1) {
            if (finishedCount(u, paper) >= MAX_ATTEMPTS) {
                return examMessage(paper.s("title"), "You have already attempted this test " + MAX_ATTEMPTS + " times.");
            }
            a = new Attempt();
            a.paperId = paper.i("id");
            a.userId = u.id;
            a.startedAt = System.currentTimeMillis();
            a.token = Crypto.random(24);
            s.attempts.put(key, a);
        }
        return Reply.json(Json.obj().put("status", "1").put("html", examPage(paper, a)));
    }

    String examPage(Row paper, Attempt a) {
        List<Row> qs = Questions.of(s, "p" + paper.s("id"));
        long left = Math.max(0, paper.i("duration") * 60L - (System.currentTimeMillis() - a.startedAt) / 1000L);
        StringBuilder b = new StringBuilder();
        b.append("<h1>").append(Pages.esc(paper.s("title"))).append("</h1>\n")
                .append("<p>").append(qs.size()).append(" questions, ").append(paper.s("duration")).append(" minutes. Time left: <span id=\"timer\">")
                .append(left / 60).append(" min</span></p>\n")
                .append("<form id=\"exam\" method=\"post\" data-then=\"exam:end\" action=\"").append(Pages.esc(s.url("/apis/v1/prepare/tests/submitTest.php"))).append("\">\n")
                .append("<input type=\"hidden\" name=\"token\" value=\"").append(a.token).append("\">\n")
                .append("<input type=\"hidden\" name=\"action\" value=\"submit\">\n");
        int n = 0;
        for (Row q : qs) {
            n++;
            Answer ans = a.answers.get(q.i("id"));
            b.append("<div class=\"q\" id=\"q").append(q.s("id")).append("\">\n<p class=\"text\"><b>").append(n).append(".</b> ")
                    .append(Pages.esc(q.s("text"))).append("</p>\n")
                    .append(Questions.optionsHtml(q, "q" + q.s("id"), ans == null ? 0 : ans.marked, false)).append('\n')
                    .append("<label><input type=\"checkbox\" name=\"g").append(q.s("id")).append("\" value=\"1\"")
                    .append(ans != null && ans.guessed == 1 ? " checked" : "").append("> I am guessing</label>\n</div>\n");
        }
        b.append("<input type=\"submit\" value=\"Submit test\">\n</form>\n");
        String script = "var left=" + left + ";\n"
                + "function send(action,then){var f=document.getElementById('exam');f.action.value=action;\n"
                + " var p=[];for(var i=0;i<f.elements.length;i++){var e=f.elements[i];if(!e.name||((e.type=='radio'||e.type=='checkbox')&&!e.checked))continue;\n"
                + "  p.push(encodeURIComponent(e.name)+'='+encodeURIComponent(e.value));}\n"
                + " var x=new XMLHttpRequest();x.open('POST',f.getAttribute('action'));x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');\n"
                + " x.onload=function(){location.href=then;};x.onerror=function(){alert('Please check your connection.');};x.send(p.join('&'));}\n"
                + "function onPauseClick(){send('pause','exam:pause');}\n"
                + "document.getElementById('exam').onsubmit=function(e){e.preventDefault();send('submit',this.getAttribute('data-then'));};\n"
                + "setInterval(function(){left--;if(left<=0){send('submit','exam:end');left=1e9;}\n"
                + " document.getElementById('timer').textContent=Math.max(0,Math.ceil(left/60))+' min';},1000);";
        return Pages.page(paper.s("title"), b.toString(), script);
    }

    Reply submitTest(Req r) {
        Attempt a = null;
        String token = r.p("token");
        for (Attempt x : s.attempts.values()) {
            if (x.token != null && x.token.equals(token)) {
                a = x;
            }
        }
        if (a == null || a.status == 1) {
            return Reply.json(Json.obj().put("status", "0").put("message", "This attempt is over or unknown."));
        }
        Row paper = s.row("paper", "id", String.valueOf(a.paperId));
        long now = System.currentTimeMillis();
        for (Row q : Questions.of(s, "p" + a.paperId)) {
            int marked = r.pInt("q" + q.s("id"), 0);
            if (marked >= 1 && marked <= 4) {
                Answer ans = a.answers.computeIfAbsent(q.i("id"), k -> new Answer());
                ans.marked = marked;
                ans.guessed = r.pInt("g" + q.s("id"), 0) == 1 ? 1 : 0;
                ans.at = now;
            }
        }
        if (r.p("action").equals("pause")) {
            return Reply.json(Json.obj().put("status", "1").put("message", "Your answers are saved. You can resume this test later."));
        }
        a.status = 1;
        a.finishedAt = now;
        String key = a.userId + ":" + a.paperId;
        s.attemptCounts.merge(key, 1, Integer::sum);
        Score sc = score(paper, a);
        return Reply.json(Json.obj().put("status", "1").put("message", "Test submitted")
                .put("marksObtained", fmt(sc.marks)).put("totalMarks", fmt(sc.total)));
    }

    Reply reAttempt(Req r) {
        User u = s.user(r.email());
        Row paper = s.paper(r.p("paperID"));
        if (u == null || paper == null) {
            return Reply.json(Json.obj().put("status", "false").put("message", "Unknown user or test."));
        }
        if (finishedCount(u, paper) >= MAX_ATTEMPTS) {
            return Reply.json(Json.obj().put("status", "false").put("message", "You have already attempted this test " + MAX_ATTEMPTS + " times."));
        }
        s.attempts.remove(PrepareApi.key(u, paper.s("id")));
        return Reply.json(Json.obj().put("status", "true"));
    }

    Reply skipQuarterFinal(Req r) {
        User u = s.user(r.email());
        Row paper = s.paper(r.p("paperID"));
        if (u == null || paper == null || paper.i("quarterFinal") != 1) {
            return Reply.json(Json.obj().put("status", "false").put("message", "This is not a quarter final test."));
        }
        Map<String, String> log = new LinkedHashMap<>();
        log.put("kind", "skipQF");
        log.put("userID", String.valueOf(u.id));
        log.put("paperID", paper.s("id"));
        s.logs.add(log);
        return Reply.json(Json.obj().put("status", "true"));
    }

    Reply paperPdf(Req r) {
        User u = s.user(r.email());
        Row paper = s.paper(r.p("paperID"));
        String html;
        if (paper == null) {
            html = Pages.page("Paper", "<p>This paper is not available.</p>", "");
        } else if (!PrepareApi.open(paper, u)) {
            html = Pages.page(paper.s("title"), "<h1>" + Pages.esc(paper.s("title")) + "</h1><p>This paper is available under the Test Series/COMBO Pack.</p>", "");
        } else {
            StringBuilder b = new StringBuilder("<h1>").append(Pages.esc(paper.s("title"))).append("</h1>\n");
            int n = 0;
            for (Row q : Questions.of(s, "p" + paper.s("id"))) {
                n++;
                b.append("<div class=\"q\"><p><b>").append(n).append(".</b> ").append(Pages.esc(q.s("text"))).append("</p>")
                        .append(Questions.optionsHtml(q, null, 0, true)).append("<p><b>Explanation:</b> ")
                        .append(Pages.esc(q.s("explanation"))).append("</p></div>\n");
            }
            html = Pages.page(paper.s("title"), b.toString(), "");
        }
        return Reply.json(Json.obj().put("html", html).put("data", Json.arr().add(Json.obj().put("html", html))));
    }

    // ------------------------------------------------------------------ A44-A46 analysis

    static final class Score {
        double marks;
        double total;
        int attempted;
        int correct;
        int wrong;
        int guessed;
        int questions;
        double percent;
    }

    static double plus(Row paper) {
        return paper == null || paper.s("plus").isEmpty() ? 1 : Double.parseDouble(paper.s("plus"));
    }

    static double minus(Row paper) {
        return paper == null || paper.s("minus").isEmpty() ? 0 : Double.parseDouble(paper.s("minus"));
    }

    Score score(Row paper, Attempt a) {
        Score sc = new Score();
        for (Row q : Questions.of(s, "p" + paper.s("id"))) {
            sc.questions++;
            Answer ans = a.answers.get(q.i("id"));
            if (ans != null && ans.marked > 0) {
                sc.attempted++;
                if (ans.marked == q.i("answer")) {
                    sc.correct++;
                } else {
                    sc.wrong++;
                }
                sc.guessed += ans.guessed;
            }
        }
        sc.marks = sc.correct * plus(paper) - sc.wrong * minus(paper);
        sc.total = sc.questions * plus(paper);
        sc.percent = sc.total == 0 ? 0 : sc.marks * 100 / sc.total;
        return sc;
    }

    static String fmt(double d) {
        if (d == Math.rint(d)) {
            return String.valueOf((long) d);
        }
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    Reply analysis(Req r) {
        User u = s.user(r.email());
        Row paper = s.paper(r.p("paperID"));
        String title = paper == null ? "" : paper.s("title");
        String subtitle = paper == null ? "" : paper.s("subtitle");
        String userName = u == null ? "" : u.fullName;
        String rated = u == null || paper == null ? null : s.paperRatings.get(PrepareApi.key(u, paper.s("id")));
        Json.Obj top = Json.obj().put("paperName", title).put("paperSubTitle", subtitle).put("userName", userName)
                .put("shareBtnText", "Share my score")
                .put("isPredictedRank", rated == null ? "1" : "1.::." + rated)
                .put("isPDF", paper == null ? "0" : String.valueOf(paper.i("isPDF")))
                .put("isQuarterFinal", paper == null ? "0" : String.valueOf(paper.i("quarterFinal")));
        Attempt a = paper == null ? null : attempt(u, paper);
        if (a == null || a.status != 1) {
            Json.Obj o = Json.obj().put("status", 0).put("message", "").put("marksObtained", "0").put("totalMarks", "0")
                    .put("myRank", "0").put("myPercentageMarks", "0").put("totalTestTakers", "0").put("totalAttempted", "0")
                    .put("accuracy", "0").put("topperMarks", "0").put("guessed", "0").put("totalCorrect", "0")
                    .put("totalSkipped", "0").put("totalIncorrect", "0").put("paperName", title).put("paperSubTitle", subtitle)
                    .put("userName", userName).put("shareBtnText", "");
            return Reply.json(top.put("overallAnalysis", Json.arr().add(o)).put("subjectAnalysis", Json.arr()));
        }
        Score mine = score(paper, a);
        int takers = 0;
        int rank = 1;
        double topper = mine.marks;
        for (Attempt other : s.attempts.values()) {
            if (other.paperId != a.paperId || other.status != 1) {
                continue;
            }
            takers++;
            double m = score(paper, other).marks;
            if (m > mine.marks) {
                rank++;
            }
            topper = Math.max(topper, m);
        }
        Json.Obj o = Json.obj()
                .put("status", 1)
                .put("message", "")
                .put("marksObtained", fmt(mine.marks))
                .put("totalMarks", fmt(mine.total))
                .put("myRank", String.valueOf(rank))
                .put("myPercentageMarks", fmt(Math.round(mine.percent * 100) / 100.0))
                .put("totalTestTakers", String.valueOf(takers))
                .put("totalAttempted", String.valueOf(mine.attempted))
                .put("accuracy", mine.attempted == 0 ? "0" : fmt(Math.round(mine.correct * 10000.0 / mine.attempted) / 100.0))
                .put("topperMarks", fmt(topper))
                .put("guessed", String.valueOf(mine.guessed))
                .put("totalCorrect", String.valueOf(mine.correct))
                .put("totalSkipped", String.valueOf(mine.questions - mine.attempted))
                .put("totalIncorrect", String.valueOf(mine.wrong))
                .put("paperName", title).put("paperSubTitle", subtitle).put("userName", userName)
                .put("shareBtnText", "Share my score");
        Map<Integer, double[]> bySection = new LinkedHashMap<>();
        for (Row q : Questions.of(s, "p" + paper.s("id"))) {
            double[] v = bySection.computeIfAbsent(q.i("sectionID"), k -> new double[5]);
            v[0]++;
            Answer ans = a.answers.get(q.i("id"));
            if (ans != null && ans.marked > 0) {
                v[1]++;
                if (ans.marked == q.i("answer")) {
                    v[2]++;
                    v[3] += plus(paper);
                } else {
                    v[3] -= minus(paper);
                }
            }
            v[4] += plus(paper);
        }
        long seconds = Math.max(1, (a.finishedAt - a.startedAt) / 1000L); // the app shows it with " sec"
        Json.Arr subjects = Json.arr();
        for (Map.Entry<Integer, double[]> e : bySection.entrySet()) {
            double[] v = e.getValue();
            subjects.add(Json.obj().put("sectionName", Questions.sectionName(s, e.getKey()))
                    .put("totalQuestions", fmt(v[0])).put("attempted", fmt(v[1])).put("correct", fmt(v[2]))
                    .put("marksObtained", fmt(v[3])).put("totalMarks", fmt(v[4]))
                    .put("timeTakenThisSection", String.valueOf(mine.questions == 0 ? 0 : Math.round(seconds * v[0] / mine.questions))));
        }
        return Reply.json(top.put("overallAnalysis", Json.arr().add(o)).put("subjectAnalysis", subjects));
    }

    Reply solutions(Req r) {
        User u = s.user(r.email());
        Row paper = s.paper(r.p("paperID"));
        Attempt a = paper == null ? null : attempt(u, paper);
        if (a == null || a.status != 1) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Attempt this test to see its solutions.")
                    .put("solutions", Json.arr()).put("subjects", Json.arr()));
        }
        Json.Arr list = Json.arr();
        Map<Integer, Boolean> sections = new LinkedHashMap<>();
        int order = 0;
        for (Row q : Questions.of(s, "p" + paper.s("id"))) {
            Answer ans = a.answers.get(q.i("id"));
            boolean marked = s.findBookmark(u.id, "solution", paper.s("id"), q.i("id")) != null;
            sections.put(q.i("sectionID"), true);
            list.add(Json.obj()
                    .put("sectionID", q.i("sectionID")).put("paperID", Store.paperKey(paper)).put("quesID", q.i("id"))
                    .put("answer", q.s("answer")).put("markedAns", ans == null ? 0 : ans.marked)
                    .put("isBookmarked", marked ? 1 : 0).put("isMistake", 0).put("orderBy", ++order).put("isActive", 1)
                    .put("isGuessed", ans == null ? 0 : ans.guessed)
                    .put("html", Questions.solutionHtml(s, q, ans, marked)).put("quesText", q.s("text")));
        }
        Json.Arr subjects = Json.arr();
        for (Integer sec : sections.keySet()) {
            subjects.add(Json.obj().put("sectionID", sec).put("sectionName", r.enc(Questions.sectionName(s, sec))));
        }
        return Reply.json(Json.obj().put("status", "1").put("message", "").put("solutions", list).put("subjects", subjects));
    }

    Reply rate(Req r) {
        User u = s.user(r.email());
        Row paper = s.paper(r.p("uniquePaperID"));
        double rating;
        try {
            rating = Double.parseDouble(r.p("rating"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (u == null || paper == null || rating < 1 || rating > 5) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Please choose a rating from 1 to 5."));
        }
        s.paperRatings.put(PrepareApi.key(u, paper.s("id")), String.format(java.util.Locale.ROOT, "%.1f", rating));
        Map<String, String> log = new LinkedHashMap<>();
        log.put("kind", "paperComment");
        log.put("paperID", paper.s("id"));
        log.put("comment", r.p("comment"));
        s.logs.add(log);
        return Reply.json(Json.obj().put("status", "1").put("message", "Thank you for rating this test."));
    }

    // ------------------------------------------------------------------ A47 question of the day

    Reply qodReport(Req r) {
        User u = s.user(r.email());
        List<Object[]> answered = new ArrayList<>();
        if (u != null) {
            for (Row item : s.table("item")) {
                if (!item.s("function").equals("qod")) {
                    continue;
                }
                Map<Integer, Answer> ans = s.practice.get(PrepareApi.key(u, item.i("id")));
                if (ans == null) {
                    continue;
                }
                for (Map.Entry<Integer, Answer> e : ans.entrySet()) {
                    answered.add(new Object[]{item, Questions.byId(s, e.getKey()), e.getValue()});
                }
            }
        }
        answered.sort((x, y) -> Long.compare(((Answer) y[2]).at, ((Answer) x[2]).at));
        Json.Arr report = Json.arr();
        Json.Arr solutions = Json.arr();
        int order = 0;
        SimpleDateFormat day = new SimpleDateFormat("dd MMM");
        for (Object[] x : answered.subList(0, Math.min(10, answered.size()))) {
            Row item = (Row) x[0];
            Row q = (Row) x[1];
            Answer a = (Answer) x[2];
            if (q == null) {
                continue;
            }
            boolean ok = a.marked == q.i("answer");
            report.add(Json.obj().put("markedAnswerID", String.valueOf(a.marked)).put("status", ok ? 1 : 0));
            boolean marked = s.findBookmark(u.id, "qod", item.s("id"), q.i("id")) != null;
            solutions.add(Json.obj()
                    .put("sectionID", item.s("id")).put("sectionName", day.format(new Date(a.at)))
                    .put("quesID", q.i("id")).put("answer", q.s("answer")).put("markedAns", a.marked)
                    .put("isBookmarked", marked ? 1 : 0).put("isGuessed", String.valueOf(a.guessed)).put("isMistake", "0")
                    .put("orderBy", String.valueOf(++order)).put("isActive", "1")
                    .put("html", Questions.solutionHtml(s, q, a, marked)).put("quesText", q.s("text")));
        }
        return Reply.json(Json.obj().put("qodAnalysis", report).put("qodSolutions", solutions));
    }
}
