// Stand-in for the app's backend: everything it knows, in memory, seeded from seed.txt.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import backend.Seed.Row;

/** The seeded tables plus the state that requests create (users, OTPs, attempts, bookmarks, carts...). */
final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, List<Row>> tables;
    final Map<String, String> settings = new HashMap<>();

    final List<User> users = new ArrayList<>();
    private int nextUserId = 1;
    final Map<String, Otp> otps = new HashMap<>();

    /** Test attempts by "userId:paperId". */
    final Map<String, Attempt> attempts = new HashMap<>();
    /** Finished attempts per "userId:paperId" (the five-attempt rule). */
    final Map<String, Integer> attemptCounts = new HashMap<>();
    /** MCQ practice answers by "userId:setId". */
    final Map<String, Map<Integer, Answer>> practice = new HashMap<>();
    /** Milliseconds watched by "userId:videoId" (as the app sends them). */
    final Map<String, Integer> videoProgress = new HashMap<>();
    final Map<String, String> videoRatings = new HashMap<>();
    final List<Bookmark> bookmarks = new ArrayList<>();
    final List<Doubt> doubts = new ArrayList<>();
    final Map<String, String> paperRatings = new HashMap<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    final List<Map<String, String>> logs = new ArrayList<>();
    final Map<String, String> images = new HashMap<>();

    final List<Review> reviews = new ArrayList<>();
    final Map<String, Integer> reviewVotes = new HashMap<>();
    final Map<Integer, List<CartItem>> carts = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Map<String, String>> stockRequests = new ArrayList<>();
    /** The coupon code last accepted by "userId:packId" (the live-class page books with it). */
    final Map<String, String> coupons = new HashMap<>();
    final Map<Integer, List<Map<String, String>>> contacts = new HashMap<>();
    int nextId = 1000;

    Store(Map<String, List<Row>> tables) {
        this.tables = tables;
        for (Row r : table("setting")) {
            settings.put(r.s("key"), r.s("value"));
        }
        for (Row r : table("user")) {
            User u = new User();
            u.id = r.i("id");
            u.email = r.s("email");
            u.password = r.s("password");
            u.fullName = r.s("fullname");
            u.phone = r.s("phone");
            u.courseId = r.i("courseID");
            u.state = r.s("state");
            u.city = r.s("city");
            u.college = r.s("college");
            u.prepCash = r.i("prepcash");
            u.premium = r.i("premium");
            u.image = r.s("image");
            u.packageStart = r.s("packageStart");
            u.packageEnd = r.s("packageEnd");
            users.add(u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        for (Row r : table("review")) {
            Review v = new Review();
            v.id = r.i("id");
            v.bookId = r.i("bookID");
            v.userId = r.i("userID");
            v.rating = r.i("rating");
            v.message = r.s("message");
            v.date = r.s("date");
            reviews.add(v);
            nextId = Math.max(nextId, v.id + 1);
        }
    }

    // ------------------------------------------------------------------ tables

    List<Row> table(String name) {
        List<Row> t = tables.get(name);
        return t == null ? Collections.<Row>emptyList() : t;
    }

    List<Row> rows(String name, Predicate<Row> filter) {
        List<Row> out = new ArrayList<>();
        for (Row r : table(name)) {
            if (filter.test(r)) {
                out.add(r);
            }
        }
        out.sort((a, b) -> Integer.compare(a.i("orderBy"), b.i("orderBy")));
        return out;
    }

    Row row(String name, String column, String value) {
        for (Row r : table(name)) {
            if (r.s(column).equals(value)) {
                return r;
            }
        }
        return null;
    }

    /** A test paper by its number or by its unique paper id. */
    Row paper(String ref) {
        for (Row p : table("paper")) {
            if (p.s("id").equals(ref) || (!p.s("key").isEmpty() && p.s("key").equals(ref))) {
                return p;
            }
        }
        return null;
    }

    /** The unique paper id that the app passes around (the number when none is seeded). */
    static String paperKey(Row p) {
        return p.s("key").isEmpty() ? p.s("id") : p.s("key");
    }

    String setting(String key, String def) {
        String sys = System.getProperty("backend." + key);
        if (sys != null) {
            return sys;
        }
        String v = settings.get(key);
        return v == null || v.isEmpty() ? def : v;
    }

    /** Absolute URL on this stand-in for links that the replies and pages carry. */
    String url(String path) {
        return setting("publicBase", "https://api.example") + path;
    }

    static int toInt(String s, int def) {
        if (s == null) {
            return def;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    int newId() {
        return nextId++;
    }

    // ------------------------------------------------------------------ users

    static final class User {
        int id;
        String email = "";
        String password = "";
        String fullName = "";
        String phone = "";
        int courseId;
        String state = "";
        String city = "";
        String college = "";
        int prepCash;
        int premium;
        String image = "";
        String packageStart = "";
        String packageEnd = "";
        boolean social;
        String fbId = "";
        final Set<String> tokens = new LinkedHashSet<>();

        /** Phone, course and place are what checkUserInfo asks for. */
        boolean complete() {
            return !phone.isEmpty() && courseId > 0 && !state.isEmpty() && !city.isEmpty() && !college.isEmpty();
        }

        /** A bought plan (premium level above 0) opens paid content. */
        boolean paid() {
            return premium > 0;
        }
    }

    User user(String email) {
        if (email == null) {
            return null;
        }
        String e = email.trim();
        for (User u : users) {
            if (u.email.equalsIgnoreCase(e)) {
                return u;
            }
        }
        return null;
    }

    User userById(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        String p = digits(phone);
        if (p.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (digits(u.phone).equals(p)) {
                return u;
            }
        }
        return null;
    }

    static String digits(String s) {
        String d = s == null ? "" : s.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    User addUser(String email, String password, String name) {
        User u = new User();
        u.id = nextUserId++;
        u.email = email.trim();
        u.password = password;
        u.fullName = name;
        users.add(u);
        return u;
    }

    int defaultCourse() {
        List<Row> c = rows("course", r -> r.s("isActive").equals("1"));
        return c.isEmpty() ? 1 : c.get(0).i("id");
    }

    // ------------------------------------------------------------------ OTPs

    static final class Otp {
        String emailOtp;
        String phoneOtp;
        long expires;
        long verifiedAt;
    }

    String newOtp() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    /** Messages "sent" by e-mail or SMS: the last one for each address, as the user would read it. */
    final Map<String, String> mailbox = new HashMap<>();

    void send(String to, String message) {
        mailbox.put(to.toLowerCase(), message);
        System.out.println("[backend] to " + to + ": " + message);
    }

    // ------------------------------------------------------------------ learning state

    static final class Answer {
        int marked;
        int guessed;
        int seconds;
        long at;
    }

    static final class Attempt {
        int paperId;
        int userId;
        /** 0 = started or paused, 1 = finished. */
        int status;
        long startedAt;
        long finishedAt;
        final Map<Integer, Answer> answers = new LinkedHashMap<>();
        String token;
    }

    static final class Bookmark {
        int userId;
        String type;
        String paperId;
        int itemId;
        int sectionId;
    }

    static final class Doubt {
        int id;
        int userId;
        String paperId;
        int quesId;
        int sectionId;
        String text;
        String date;
        String answer = "";
    }

    Bookmark findBookmark(int userId, String type, String paperId, int itemId) {
        for (Bookmark b : bookmarks) {
            if (b.userId == userId && b.type.equals(type) && b.itemId == itemId
                    && (paperId == null || b.paperId.equals(paperId))) {
                return b;
            }
        }
        return null;
    }

    /** Adds (status 1) or removes (status 0) a bookmark; returns the new state. */
    int setBookmark(int userId, String type, String paperId, int itemId, int sectionId, int status) {
        Bookmark b = findBookmark(userId, type, paperId, itemId);
        if (status == 1 && b == null) {
            b = new Bookmark();
            b.userId = userId;
            b.type = type;
            b.paperId = paperId == null ? "0" : paperId;
            b.itemId = itemId;
            b.sectionId = sectionId;
            bookmarks.add(b);
        } else if (status != 1 && b != null) {
            bookmarks.remove(b);
        }
        return status == 1 ? 1 : 0;
    }

    // ------------------------------------------------------------------ store (books)

    static final class Review {
        int id;
        int bookId;
        int userId;
        int rating;
        String message;
        String date;
    }

    static final class CartItem {
        int id;
        int bookId;
        int quantity;
        int useCashback;
        String date;
    }

    static final class Order {
        String number;
        int userId;
        String date;
        String trackingId = "0";
        int deliveryStatus = 1;
        int total;
        final List<CartItem> items = new ArrayList<>();
    }
}
