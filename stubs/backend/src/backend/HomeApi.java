// Stand-in for the app's backend: the home screen (dashboard, drawer, notifications, share texts).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Seed.Row;
import backend.Store.User;

/** Endpoints A18-A20, A32, the dashboard's callApi target and the contact form. */
final class HomeApi {

    private final Store s;

    private HomeApi(Store s) {
        this.s = s;
    }

    static void routes(Map<String, Reply.Handler> m, Store s) {
        HomeApi a = new HomeApi(s);
        m.put("/apis/v1/dashboard/dashboard.php", a::dashboard);
        m.put("/apis/v1/drawer/drawer.php", a::drawer);
        m.put("/apis/v1/notifications/notifications.php", a::notifications);
        m.put("/apis/v1/apps/psychiatry/share/share.php", a::share);
        m.put("/apis/v1/dashboard/callApi.php", a::callApi);
        m.put("/apis/v1/contact/contactPageApi.php", a::contact);
    }

    /** The course a request is about: its courseID, else the user's, else the first course. */
    static int course(Store s, Req r, User u) {
        int c = r.pInt("courseID", 0);
        if (s.row("course", "id", String.valueOf(c)) != null) {
            return c;
        }
        if (u != null && u.courseId > 0) {
            return u.courseId;
        }
        return s.defaultCourse();
    }

    /** Fills the per-user parts of a seeded dashboard text. */
    String fill(String text, User u) {
        String qod = u != null && PrepareApi.answeredQod(s, u) ? "1" : "0";
        return text.replace("{qod}", qod)
                .replace("{base}", s.setting("publicBase", "https://api.example"))
                .replace("{email}", u == null ? "" : u.email);
    }

    Reply dashboard(Req r) {
        User u = s.user(r.email());
        int course = course(s, r, u);
        Json.Arr current = Json.arr().add(Json.obj().put("id", course));
        Json.Arr all = Json.arr();
        for (Row c : s.rows("course", x -> true)) {
            all.add(Json.obj().put("id", c.i("id")).put("name", c.s("name") + ".::." + c.s("image")).put("isActive", c.s("isActive")));
        }
        Json.Arr titles = Json.arr();
        Json.Arr values = Json.arr();
        for (Row t : s.rows("dashtitle", x -> x.i("courseID") == course)) {
            titles.add(Json.obj()
                    .put("id", t.i("id"))
                    .put("courseID", course)
                    .put("name", r.enc(t.s("name")))
                    .put("tableCell", t.s("tableCell"))
                    .put("rowHeight", t.s("rowHeight"))
                    .put("rowRadius", t.s("rowRadius"))
                    .put("rowPadding", t.s("rowPadding"))
                    .put("orderBy", t.i("orderBy"))
                    .put("isActive", "1"));
            for (Row v : s.rows("dashvalue", x -> x.s("titleID").equals(t.s("id")))) {
                values.add(Json.obj()
                        .put("titleID", t.i("id"))
                        .put("orderBy", v.i("orderBy"))
                        .put("name", r.enc(fill(v.s("name"), u)))
                        .put("icon", r.enc(v.s("icon")))
                        .put("saleText", r.enc(fill(v.s("saleText"), u)))
                        .put("function", r.enc(v.s("function")))
                        .put("url", r.enc(fill(v.s("url"), u)))
                        .put("imageRadius", v.s("imageRadius").isEmpty() ? "0" : v.s("imageRadius"))
                        .put("bgColor", r.enc(v.s("bgColor")))
                        .put("isActive", "1"));
            }
        }
        Json.Arr recorders = Json.arr();
        for (Row p : s.table("recorder")) {
            recorders.add(Json.obj().put("id", p.i("id")).put("name", p.s("name")));
        }
        return Reply.json(Json.obj()
                .put("courses", current)
                .put("allCourses", all)
                .put("dashboardTitle", titles)
                .put("dashboardValues", values)
                .put("recordingPackages", recorders)
                .put("appVersion", Store.toInt(s.setting("appVersion", "39"), 39))
                .put("appVersionMessage", s.setting("appVersionMessage", "")));
    }

    private Json.Obj drawerItem(Row d, User u) {
        return Json.obj().put("id", d.i("id")).put("mainText", d.s("mainText")).put("subText", d.s("subText"))
                .put("image", d.s("image")).put("function", d.s("function")).put("url", fill(d.s("url"), u))
                .put("bgColor", d.s("bgColor")).put("orderby", d.i("orderBy"));
    }

    Reply drawer(Req r) {
        User u = s.user(r.email());
        if (u == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Unknown user"));
        }
        Json.Arr tabs = Json.arr();
        Json.Arr list = Json.arr();
        for (Row d : s.rows("drawer", x -> true)) {
            if (d.s("list").equals("tab")) {
                tabs.add(drawerItem(d, u));
            } else {
                list.add(drawerItem(d, u));
            }
        }
        Json.Arr profile = Json.arr().add(Json.obj().put("myName", u.fullName).put("myImage", u.image)
                .put("myPrepcash", String.valueOf(u.prepCash)));
        return Reply.json(Json.obj().put("MyUserProfileData", profile).put("myTabs", tabs).put("myList", list));
    }

    Reply notifications(Req r) {
        User u = s.user(r.email());
        int course = course(s, r, u);
        List<Row> rows = new ArrayList<>();
        for (Row n : s.table("notification")) {
            if (n.i("courseID") == course || n.i("courseID") == 0) {
                rows.add(n);
            }
        }
        rows.sort((a, b) -> {
            int c = b.s("date").compareTo(a.s("date"));
            return c != 0 ? c : Integer.compare(a.i("orderBy"), b.i("orderBy"));
        });
        Map<String, Json.Arr> byDate = new LinkedHashMap<>();
        for (Row n : rows) {
            byDate.computeIfAbsent(n.s("date"), k -> Json.arr()).add(Json.obj()
                    .put("id", n.i("id")).put("title", n.s("title")).put("description", n.s("description"))
                    .put("time", n.s("time")).put("function", n.s("function")).put("value", n.s("value"))
                    .put("board", n.s("board")).put("image", n.s("image")).put("orderBy", n.i("orderBy")));
        }
        Json.Obj grouped = Json.obj();
        for (Map.Entry<String, Json.Arr> e : byDate.entrySet()) {
            grouped.put(e.getKey(), e.getValue());
        }
        return Reply.json(Json.obj().put("totalNotifications", rows.size()).put("notifications", grouped));
    }

    Reply share(Req r) {
        String helper = r.p("helper");
        String value = r.p("value");
        String name = "";
        Row row = null;
        switch (helper) {
            case "video":
            case "mcq":
                row = s.row("item", "id", value);
                if (row != null) {
                    name = row.s("name").split("\\.::\\.")[0];
                }
                break;
            case "test":
                row = s.paper(value);
                if (row != null) {
                    name = row.s("title");
                }
                break;
            case "srp":
                row = s.row("srpfaculty", "id", value);
                name = row != null ? "live classes with " + row.s("name") : "live classes";
                break;
            case "book":
                row = s.row("book", "id", value);
                if (row != null) {
                    name = row.s("title");
                }
                break;
            default:
                break;
        }
        String link = s.setting("storeLink", "https://play.google.com/store/apps/details?id=com.obvelia.medical.obvelia");
        String text = name.isEmpty()
                ? s.setting("shareText", "Prepare with me on Obvelia:") + "\\n" + link
                : "Check out \"" + name + "\" on Obvelia.\\n" + link;
        return Reply.json(Json.obj().put("url", text));
    }

    Reply callApi(Req r) {
        Row v = s.row("callapi", "id", r.p("id"));
        if (v == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "This offer is no longer available."));
        }
        Map<String, String> log = new LinkedHashMap<>();
        log.put("kind", "callApi");
        log.put("id", r.p("id"));
        s.logs.add(log);
        return Reply.json(Json.obj().put("status", "1").put("message", v.s("message")));
    }

    Reply contact(Req r) {
        Json.Obj o = Json.obj()
                .put("email", s.setting("contactEmail", "support@obvelia.example"))
                .put("phone", s.setting("contactPhone", ""))
                .put("address", s.setting("contactAddress", ""));
        String message = r.p("message").trim();
        if (message.isEmpty()) {
            return Reply.json(o.put("status", "1").put("message", ""));
        }
        Map<String, String> req = new LinkedHashMap<>();
        req.put("kind", "contact");
        req.put("email", r.email());
        req.put("name", r.p("name"));
        req.put("phone", r.p("phone"));
        req.put("message", message);
        s.reports.add(req);
        return Reply.json(o.put("status", "1").put("message", "Thank you, we will get back to you soon."));
    }
}
