// Stand-in for the app's backend: packages, the "target high" module, live classes (SRP) and the book store.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Seed.Row;
import backend.Store.CartItem;
import backend.Store.Order;
import backend.Store.Review;
import backend.Store.User;

/**
 * Endpoints A57-A69, the store endpoints of the store helper, and the payment pages (W4-W6).
 * Payment pages never take a payment: they answer that the order, pack or seat stays unpaid, unless
 * test code has set the billing answer to paid (see paid). An unlock code is always refused.
 */
final class CommerceApi {

    /**
     * The payment service's answer on the checkout and buy-now pages: unpaid. Nothing in the
     * stand-in or a run sets it; only test code does (backend.Billing, among the tests), to show
     * what the app does after a payment.
     */
    static volatile boolean paid;

    private final Store s;
    /** Orders waiting for the web checkout, by checksum. */
    private final Map<String, Order> pending = new LinkedHashMap<>();

    private CommerceApi(Store s) {
        this.s = s;
        for (Row o : s.table("order")) {
            Order order = new Order();
            order.number = o.s("number");
            order.userId = o.i("userID");
            order.date = o.s("date");
            order.trackingId = o.s("trackingID");
            order.deliveryStatus = o.i("deliveryStatus");
            for (String part : o.s("items").split(";")) {
                String[] bq = part.split(":");
                Row book = s.row("book", "id", bq[0].trim());
                if (book == null) {
                    continue;
                }
                CartItem c = new CartItem();
                c.id = s.newId();
                c.bookId = book.i("id");
                c.quantity = bq.length > 1 ? Store.toInt(bq[1], 1) : 1;
                c.date = order.date;
                order.items.add(c);
                order.total += price(book) * c.quantity;
            }
            s.orders.add(order);
        }
    }

    static void routes(Map<String, Reply.Handler> m, Store s) {
        CommerceApi a = new CommerceApi(s);
        m.put("/apis/v1/packages/packages.php", a::packages);
        m.put("/apis/v1/targetHigh/dashboardVideoThumbnails.php", r -> a.targetValues(r, "video"));
        m.put("/apis/v1/targetHigh/targetWhatsNewBanner.php", r -> a.targetValues(r, "banner"));
        m.put("/apis/v1/targetHigh/errdatapdf.php", a::errata);
        m.put("/apis/v1/targetHigh/doubtful.php", a::doubtfulPage);
        m.put("/apis/v1/targetHigh/promocode.php", a::unlockCode);
        m.put("/api/app/v2/externalAPIHelper/srpTeacher.php", a::srp);
        m.put("/api/app/v2/buy-popup-coupons.php", a::coupon);
        m.put("/api/buy-now-page.php", a::buyNowPage);
        m.put("/ccCheckoutMedical.php", a::checkoutPage);
        m.put("/2018-neet-ss-packs/buy-best-neet-ss-online-test-series.php", a::plansPage);
        String e = "/api/website/books/ecommApi/";
        m.put(e + "book_listing_app.php", a::bookList);
        m.put(e + "book_description_2.php", a::bookDescription);
        m.put(e + "search_api.php", a::search);
        m.put(e + "add_to_cart.php", a::addToCart);
        m.put(e + "get_user_cart_items.php", a::cart);
        m.put(e + "remove_from_cart.php", a::removeFromCart);
        m.put(e + "place_order.php", a::placeOrder);
        m.put(e + "get_user_orders.php", a::orders);
        m.put(e + "cancelOrders.php", a::cancelOrder);
        m.put(e + "get_all_review_2.php", a::reviews);
        m.put(e + "reviewLikeDislike.php", a::likeReview);
        m.put(e + "add_rate_review_2.php", a::addReview);
        m.put(e + "add_notify.php", a::notifyMe);
        m.put("/api/website/books/trackOrderWebView.php", a::trackPage);
    }

    // ------------------------------------------------------------------ A57 packages

    static boolean purchased(User u, Row pack) {
        if (u == null) {
            return false;
        }
        int level = pack.i("level");
        return u.premium == level || ((u.premium == 2 || u.premium == 4) && (level == 1 || level == 3));
    }

    Reply packages(Req r) {
        User u = s.user(r.email());
        int course = HomeApi.course(s, r, u);
        String function = r.p("function");
        String group = function.equals("goldenpackages") ? "golden" : "regular";
        Json.Arr list = Json.arr();
        for (Row p : s.rows("package", x -> x.i("courseID") == course && x.s("group").equals(group))) {
            list.add(Json.obj()
                    .put("id", p.s("id")).put("name", r.enc(p.s("name"))).put("description", r.enc(p.s("description")))
                    .put("amount", r.enc(p.s("amount"))).put("details", r.enc(p.s("details"))).put("validity", p.s("validity"))
                    .put("orderBy", p.s("orderBy")).put("isPurchased", purchased(u, p) ? "1" : "0")
                    .put("discount", r.enc(p.s("discount"))).put("discountCode", r.enc(p.s("discountCode")))
                    .put("courseID", String.valueOf(course)).put("icon", r.enc(p.s("icon"))).put("isActive", "1"));
        }
        return Reply.json(Json.obj().put("packages", list));
    }

    /** The plans as a web page (linked from locked tests); buying happens in the app's package screen. */
    Reply plansPage(Req r) {
        StringBuilder b = new StringBuilder("<h1>Plans</h1>\n");
        for (Row c : s.rows("course", x -> x.s("isActive").equals("1"))) {
            b.append("<h2>").append(Pages.esc(c.s("name"))).append("</h2>\n<ul>\n");
            for (Row p : s.rows("package", x -> x.s("courseID").equals(c.s("id")))) {
                String[] amount = p.s("amount").split("\\.::\\.");
                b.append("<li><b>").append(Pages.esc(p.s("name"))).append("</b>: ").append(Pages.esc(p.s("description")))
                        .append(" (").append(Pages.esc(p.s("validity"))).append(' ').append(Pages.esc(amount[amount.length - 1])).append(")</li>\n");
            }
            b.append("</ul>\n");
        }
        b.append("<p><a href=\"ios:showPackages\">View plans in the app</a></p>");
        return Reply.html(Pages.page("Plans", b.toString(), ""));
    }

    // ------------------------------------------------------------------ A58-A60 target high

    Reply targetValues(Req r, String kind) {
        User u = s.user(r.email());
        int course = HomeApi.course(s, r, u);
        Json.Arr values = Json.arr();
        for (Row v : s.rows("targetvalue", x -> x.s("kind").equals(kind) && x.i("courseID") == course)) {
            values.add(Json.obj()
                    .put("name", r.enc(v.s("name"))).put("titleID", v.s("titleID")).put("icon", r.enc(v.s("icon")))
                    .put("saleText", r.enc(v.s("saleText"))).put("function", r.enc(v.s("function")))
                    .put("url", r.enc(v.s("url"))).put("bgColor", r.enc(v.s("bgColor")))
                    .put("imageRadius", v.s("imageRadius")).put("orderBy", v.s("orderBy")).put("isActive", "1"));
        }
        // The pack is active when the user holds one of the course's golden (Target High) packages.
        boolean active = !s.rows("package", p -> p.i("courseID") == course && p.s("group").equals("golden") && purchased(u, p)).isEmpty();
        return Reply.json(Json.obj().put("packActiveOrNot", active ? "1" : "0").put("dashboardValues", values));
    }

    Reply errata(Req r) {
        if (r.p("function").equals("doubtful")) {
            return Reply.json(Json.obj().put("html", s.url("/apis/v1/targetHigh/doubtful.php")));
        }
        StringBuilder b = new StringBuilder("<h1>Errata</h1>\n");
        for (Row d : s.table("document")) {
            if (d.s("kind").equals("errata")) {
                b.append("<h2>").append(Pages.esc(d.s("title"))).append("</h2>\n").append(d.s("html")).append('\n');
            }
        }
        return Reply.json(Json.obj().put("html", Pages.page("Errata", b.toString(), "")));
    }

    /** "Incorrect answer? Inform us": GET shows the form, POST stores the report. */
    Reply doubtfulPage(Req r) {
        if ("POST".equalsIgnoreCase(r.method)) {
            if (r.p("question").trim().isEmpty() || r.p("details").trim().isEmpty()) {
                return Reply.json(Json.obj().put("status", "0").put("message", "Please describe the question and the answer you doubt."));
            }
            Map<String, String> report = new LinkedHashMap<>();
            report.put("kind", "incorrectAnswer");
            report.put("email", r.email());
            report.put("question", r.p("question"));
            report.put("details", r.p("details"));
            s.reports.add(report);
            return Reply.json(Json.obj().put("status", "1").put("message", "Thank you. Our faculty will check it."));
        }
        String body = "<h1>Incorrect answer? Inform us</h1>\n"
                + "<form id=\"report\" method=\"post\" action=\"" + Pages.esc(s.url("/apis/v1/targetHigh/doubtful.php")) + "\">\n"
                + "<input type=\"hidden\" name=\"email\" value=\"" + Pages.esc(r.email()) + "\">\n"
                + "<label>Question <input name=\"question\"></label>\n"
                + "<label>What is wrong <textarea name=\"details\" rows=\"4\"></textarea></label>\n"
                + "<input type=\"submit\" value=\"Send\">\n</form><p id=\"msg\"></p>";
        String script = "document.getElementById('report').onsubmit=function(e){e.preventDefault();var f=this;var p=[];\n"
                + " for(var i=0;i<f.elements.length;i++){var x=f.elements[i];if(x.name)p.push(encodeURIComponent(x.name)+'='+encodeURIComponent(x.value));}\n"
                + " var x=new XMLHttpRequest();x.open('POST',f.getAttribute('action'));x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');\n"
                + " x.onload=function(){document.getElementById('msg').textContent=JSON.parse(x.responseText).message;};x.send(p.join('&'));};";
        return Reply.html(Pages.page("Inform us", body, script));
    }

    /** Book codes that would unlock the paid module are never accepted. */
    Reply unlockCode(Req r) {
        return Reply.json(Json.obj().put("status", "0").put("message", "This code is not valid."));
    }

    // ------------------------------------------------------------------ A61, A62 live classes, coupons

    Reply srp(Req r) {
        User u = s.user(r.email());
        Json.Arr faculty = Json.arr();
        for (Row f : s.rows("srpfaculty", x -> true)) {
            faculty.add(Json.obj().put("id", f.i("id")).put("name", r.enc(f.s("name"))).put("subject", r.enc(f.s("subject")))
                    .put("image", r.enc(f.s("image"))).put("classInfo", r.enc(f.s("classInfo"))).put("orderBy", f.i("orderBy")).put("isActive", "1"));
        }
        Json.Arr cities = Json.arr();
        for (Row c : s.rows("srpcity", x -> true)) {
            cities.add(Json.obj().put("id", c.i("id")).put("facID", c.i("facID")).put("name", r.enc(c.s("name")))
                    .put("cityImage", r.enc(c.s("cityImage"))).put("orderBy", c.i("orderBy")).put("isActive", "1"));
        }
        Json.Arr dates = Json.arr();
        for (Row d : s.rows("srpdate", x -> true)) {
            dates.add(Json.obj().put("id", d.i("id")).put("cityID", d.i("cityID")).put("name", r.enc(d.s("name")))
                    .put("amount", r.enc(d.s("amount"))).put("orderBy", d.i("orderBy")));
        }
        Json.Arr booked = Json.arr();
        for (Row b : s.table("srpbooking")) {
            if (u != null && b.i("userID") == u.id) {
                booked.add(Json.obj().put("dateID", b.i("dateID")));
            }
        }
        return Reply.json(Json.obj().put("srpFaculty", faculty).put("srpCity", cities).put("srpDates", dates).put("bookedSlots", booked));
    }

    /** The coupon with that code for the pack, if it takes something off the amount without making it free. */
    Row validCoupon(String code, String pack, int amount) {
        Row c = null;
        for (Row x : s.table("coupon")) {
            if (x.s("code").equalsIgnoreCase(code.trim()) && (x.s("pack").equals("*") || x.s("pack").equals(pack))) {
                c = x;
            }
        }
        return c == null || c.i("discount") <= 0 || c.i("discount") >= amount ? null : c;
    }

    Reply coupon(Req r) {
        Row c = validCoupon(r.p("code"), r.p("pack"), Store.toInt(r.p("amount"), 0));
        int discount = c == null ? 0 : c.i("discount");
        if (c == null) {
            return Reply.json(Json.obj().put("status", "0").put("value",
                    Json.arr().add(Json.arr().add(r.enc("0")).add(r.enc("This coupon code is not valid.")))));
        }
        User u = s.user(r.email());
        if (u != null) {
            s.coupons.put(PrepareApi.key(u, r.p("pack")), c.s("code"));
        }
        return Reply.json(Json.obj().put("status", "1").put("value",
                Json.arr().add(Json.arr().add(r.enc(String.valueOf(discount))).add(r.enc(c.s("message"))))));
    }

    /** Checkout of a live-class seat or a package: shown, never paid. */
    Reply buyNowPage(Req r) {
        User u = s.user(r.email());
        StringBuilder b = new StringBuilder("<h1>Checkout</h1>\n");
        Row date = s.row("srpdate", "id", r.p("datesID"));
        Row pack = s.row("package", "id", r.p("packID"));
        if (date != null) {
            Row city = s.row("srpcity", "id", date.s("cityID"));
            // The app sends the coupon only to buy-popup-coupons.php: the seat's pack books with the one kept there.
            String kept = u == null ? "" : s.coupons.getOrDefault(PrepareApi.key(u, r.p("packID")), "");
            int amount = Store.toInt(date.s("amount"), 0);
            b.append("<p>Live class").append(city == null ? "" : " in " + Pages.esc(city.s("name"))).append(" on ")
                    .append(Pages.esc(date.s("name"))).append("</p>\n");
            amount(b, amount, validCoupon(kept, r.p("packID"), amount));
        } else if (pack != null) {
            String[] prices = pack.s("amount").split("\\.::\\.");
            int amount = Store.toInt(prices[prices.length - 1], 0);
            b.append("<p>").append(Pages.esc(pack.s("name"))).append("</p>\n");
            amount(b, amount, validCoupon(r.p("promocode"), pack.s("id"), amount));
        } else {
            b.append("<p>Nothing to pay for.</p>\n");
        }
        if (u == null) {
            b.append("<p>Please log in again.</p>\n");
        } else if (paid && (date != null || pack != null)) {
            if (date != null) {
                Row booking = new Row();
                booking.put("userID", String.valueOf(u.id));
                booking.put("dateID", date.s("id"));
                s.table("srpbooking").add(booking);
            } else {
                u.premium = pack.i("level");
            }
            return Reply.html(Pages.page("Checkout", b.append("<p id=\"status\" class=\"ok\">Payment status: paid.</p>\n")
                    .append("<p><a href=\"ios:closeView\">Close</a></p>").toString(), ""));
        }
        b.append("<p id=\"status\" class=\"bad\">Payment status: unpaid. Online payment is not available, so nothing has been charged or booked.</p>\n")
                .append("<p><a href=\"ios:closeView\">Close</a></p>");
        return Reply.html(Pages.page("Checkout", b.toString(), ""));
    }

    /** The promo code's line, if one is taken, and the amount left to pay. */
    private static void amount(StringBuilder b, int amount, Row c) {
        if (c != null) {
            b.append("<p>Promo code ").append(Pages.esc(c.s("code"))).append(": Rs. ").append(c.i("discount")).append(" off</p>\n");
            amount -= c.i("discount");
        }
        b.append("<p>Amount: Rs. ").append(amount).append("</p>\n");
    }

    Reply checkoutPage(Req r) {
        Order o = pending.get(r.p("checksum"));
        StringBuilder b = new StringBuilder("<h1>Checkout</h1>\n");
        if (o == null) {
            b.append("<p>This checkout has expired. Please place the order again.</p>\n");
        } else {
            b.append("<p>Order ").append(Pages.esc(o.number)).append("</p>\n<ul>");
            for (CartItem c : o.items) {
                Row book = s.row("book", "id", String.valueOf(c.bookId));
                b.append("<li>").append(Pages.esc(book == null ? "" : book.s("title"))).append(" x ").append(c.quantity).append("</li>");
            }
            b.append("</ul>\n<p>Total: Rs. ").append(o.total).append("</p>\n");
            if (paid) {
                pending.remove(r.p("checksum"));
                s.orders.add(o);
                cartOf(s.userById(o.userId)).clear();
                return Reply.html(Pages.page("Checkout", b.append("<p id=\"status\" class=\"ok\">Payment status: paid.</p>\n")
                        .append("<p><a href=\"ios:paymentSuccess\">Continue</a></p>").toString(), ""));
            }
        }
        b.append("<p id=\"status\" class=\"bad\">Payment status: unpaid. Online payment is not available, so the order has not been placed.</p>\n")
                .append("<p><a href=\"ios:closeView\">Close</a></p>");
        return Reply.html(Pages.page("Checkout", b.toString(), ""));
    }

    // ------------------------------------------------------------------ store

    private static Json.Obj ok(Object data) {
        return Json.obj().put("status", Json.arr().add(Json.obj().put("message", "success"))).put("data", data);
    }

    private static Reply fail(String message) {
        return Reply.json(Json.obj().put("status", Json.arr().add(Json.obj().put("message", message))).put("data", Json.arr()));
    }

    private User storeUser(Req r) {
        User u = s.userById(r.pInt("user_id", 0));
        return u != null ? u : s.user(r.email());
    }

    /** The price after the discount; discount and cashback are per cent, as the app shows them. */
    static int price(Row book) {
        return book.i("price") - book.i("price") * book.i("discount") / 100;
    }

    static int cashback(Row book) {
        return price(book) * book.i("cashback") / 100;
    }

    private static Json.Arr images(Row book) {
        Json.Arr a = Json.arr();
        for (String img : book.s("images").split(",")) {
            if (!img.trim().isEmpty()) {
                a.add(img.trim());
            }
        }
        return a;
    }

    private List<Review> reviewsOf(int bookId) {
        List<Review> out = new ArrayList<>();
        for (Review v : s.reviews) {
            if (v.bookId == bookId) {
                out.add(v);
            }
        }
        return out;
    }

    private List<CartItem> cartOf(User u) {
        return s.carts.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    Json.Obj bookJson(Row b, User u) {
        List<Review> rv = reviewsOf(b.i("id"));
        int[] stars = new int[6];
        int sum = 0;
        Json.Arr rates = Json.arr();
        for (Review v : rv) {
            stars[Math.max(1, Math.min(5, v.rating))]++;
            sum += v.rating;
            rates.add(Json.obj().put("message", v.message).put("rating", String.valueOf(v.rating)).put("review_id", String.valueOf(v.id)));
        }
        boolean inCart = false;
        if (u != null) {
            for (CartItem c : cartOf(u)) {
                inCart |= c.bookId == b.i("id");
            }
        }
        double avg = rv.isEmpty() ? 0 : Math.round(sum * 10.0 / rv.size()) / 10.0;
        return Json.obj()
                .put("books_id", b.s("id")).put("books_title", b.s("title")).put("bookUniqueId", b.s("uniqueId"))
                .put("price", b.s("price")).put("description", b.s("description")).put("discount", b.s("discount"))
                .put("book_cashback", b.s("cashback")).put("bookStock", b.s("stock")).put("edition", b.s("edition"))
                .put("isbn10", b.s("isbn10")).put("isbn13", b.s("isbn13")).put("publishingDate", b.s("publishingDate"))
                .put("bookDimensions", b.s("dimensions")).put("numberOfPages", b.s("pages"))
                .put("bookInCart", inCart ? "yes" : "no").put("publisherName", b.s("publisher")).put("language", b.s("language"))
                .put("author_description", b.s("authorDescription")).put("author_designation", b.s("authorDesignation"))
                .put("author_name", b.s("authorName")).put("images", images(b))
                .put("star1", stars[1]).put("star2", stars[2]).put("star3", stars[3]).put("star4", stars[4]).put("star5", stars[5])
                .put("total_reviews", rv.size()).put("average", String.valueOf(avg))
                .put("percentage", rv.isEmpty() ? 0 : (int) Math.round(avg * 20))
                .put("rate_review", rates);
    }

    Reply bookList(Req r) {
        User u = storeUser(r);
        Set<String> categories = new LinkedHashSet<>();
        for (Row b : s.table("book")) {
            categories.add(b.s("category"));
        }
        Json.Arr names = Json.arr();
        Json.Arr data = Json.arr();
        for (String c : categories) {
            Json.Arr books = Json.arr();
            for (Row b : s.table("book")) {
                if (b.s("category").equals(c)) {
                    books.add(bookJson(b, u));
                }
            }
            names.add(c);
            data.add(Json.obj().put(c, books));
        }
        int inCart = u == null ? 0 : cartOf(u).size();
        return Reply.json(Json.obj().put("status", Json.arr().add(Json.obj().put("message", "success")))
                .put("appCategory", names).put("cartItems", String.valueOf(inCart)).put("data", data));
    }

    Reply bookDescription(Req r) {
        User u = storeUser(r);
        Row b = s.row("book", "id", r.p("book_id"));
        if (b == null) {
            return fail("This book is not available.");
        }
        Json.Obj o = bookJson(b, u);
        boolean bought = false;
        Review mine = null;
        if (u != null) {
            for (Order order : s.orders) {
                if (order.userId == u.id && order.deliveryStatus != 0) {
                    for (CartItem c : order.items) {
                        bought |= c.bookId == b.i("id");
                    }
                }
            }
            for (Review v : reviewsOf(b.i("id"))) {
                if (v.userId == u.id) {
                    mine = v;
                }
            }
        }
        o.put("bookPurchased", bought ? 1 : 0).put("bookReview", mine == null ? 0 : 1);
        if (mine != null) {
            o.put("myReview", Json.obj().put("review_id", mine.id).put("message", mine.message).put("rating", mine.rating));
        }
        return Reply.json(ok(Json.arr().add(o)));
    }

    Reply search(Req r) {
        String text = r.p("search").trim().toLowerCase();
        int page = Math.max(0, r.pInt("counter", 0));
        List<Row> found = new ArrayList<>();
        for (Row b : s.table("book")) {
            if (!text.isEmpty() && (b.s("title").toLowerCase().contains(text) || b.s("authorName").toLowerCase().contains(text)
                    || b.s("category").toLowerCase().contains(text))) {
                found.add(b);
            }
        }
        Json.Arr data = Json.arr();
        for (int i = page * CommunityApi.PAGE; i < Math.min(found.size(), (page + 1) * CommunityApi.PAGE); i++) {
            Row b = found.get(i);
            data.add(Json.obj().put("id", b.s("id")).put("authorName", b.s("authorName")).put("images", images(b))
                    .put("unique_id", b.s("uniqueId")).put("label", b.s("title")).put("price", b.s("price"))
                    .put("cashback", b.s("cashback")));
        }
        return Reply.json(ok(data));
    }

    /** The whole cart with its totals (delivery is free from the seeded threshold on). */
    Reply cartReply(User u) {
        Json.Arr data = Json.arr();
        int total = 0;
        int cashback = 0;
        for (CartItem c : cartOf(u)) {
            Row b = s.row("book", "id", String.valueOf(c.bookId));
            if (b == null) {
                continue;
            }
            total += price(b) * c.quantity;
            cashback += cashback(b) * c.quantity;
            data.add(Json.obj()
                    .put("id", String.valueOf(c.id)).put("book_id", b.s("id")).put("user_id", u.id)
                    .put("pay_amount", String.valueOf(price(b) * c.quantity)).put("book_quantity", c.quantity)
                    .put("discount", b.i("discount")).put("useCashback", c.useCashback).put("bookCashback", b.i("cashback"))
                    .put("book_cashback", b.i("cashback")).put("date", c.date).put("status", 0).put("bookOrderID", "0")
                    .put("book_title", b.s("title")).put("book_price", b.s("price")).put("book_stock", b.i("stock"))
                    .put("order_max_book", b.i("maxOrder") == 0 ? 5 : b.i("maxOrder")).put("language", b.s("language"))
                    .put("images", images(b)).put("bookUniqueId", b.s("uniqueId")).put("author_description", b.s("authorDescription"))
                    .put("author_designation", b.s("authorDesignation")).put("author_name", b.s("authorName")));
        }
        int freeFrom = Store.toInt(s.setting("freeDeliveryFrom", "499"), 499);
        int delivery = total == 0 || total >= freeFrom ? 0 : Store.toInt(s.setting("deliveryCharge", "50"), 50);
        int usable = cartOf(u).stream().anyMatch(c -> c.useCashback == 1) ? Math.min(u.prepCash, total / 10) : 0;
        Json.Obj detail = Json.obj().put("totalOrderPayment", total + delivery - usable).put("deliveryCharges", delivery)
                .put("usedPrepCash", usable).put("issuedPrepCash", cashback).put("maximumAmountDeliveryCharge", freeFrom)
                .put("deliveryDayMessage", s.setting("deliveryMessage", "Delivered in 5-7 working days"))
                .put("newPrepCashMessage", cashback > 0 ? "You will earn " + cashback + " prep-cash with this order" : "");
        return Reply.json(ok(data).put("orderDetail", Json.arr().add(detail)));
    }

    Reply addToCart(Req r) {
        User u = storeUser(r);
        Row b = s.row("book", "id", r.p("book_id"));
        if (u == null || b == null) {
            return fail("Unknown user or book.");
        }
        if (b.i("stock") <= 0) {
            return fail("This book is out of stock.");
        }
        int qty = Math.max(1, r.pInt("book_quantity", 1));
        CartItem line = null;
        for (CartItem c : cartOf(u)) {
            if (c.bookId == b.i("id")) {
                line = c;
            }
        }
        int max = Math.min(b.i("stock"), b.i("maxOrder") == 0 ? 5 : b.i("maxOrder"));
        if (line == null) {
            line = new CartItem();
            line.id = s.newId();
            line.bookId = b.i("id");
            line.date = AccountApi.today();
            cartOf(u).add(line);
            line.quantity = Math.min(qty, max);
        } else {
            line.quantity = Math.min(line.quantity + qty, max);
        }
        line.useCashback = r.pInt("use_cashback", 0) > 0 ? 1 : 0;
        return cartReply(u);
    }

    Reply cart(Req r) {
        User u = storeUser(r);
        return u == null ? fail("Unknown user.") : cartReply(u);
    }

    Reply removeFromCart(Req r) {
        User u = storeUser(r);
        if (u == null) {
            return fail("Unknown user.");
        }
        int cartId = r.pInt("cart_id", 0);
        int bookId = r.pInt("book_id", 0);
        cartOf(u).removeIf(c -> c.id == cartId || (cartId == 0 && c.bookId == bookId));
        return cartReply(u);
    }

    /** Turns the cart into an order waiting for the web checkout (W6), which never takes the payment. */
    Reply placeOrder(Req r) {
        User u = storeUser(r);
        if (u == null || cartOf(u).isEmpty()) {
            return fail("Your cart is empty.");
        }
        Order o = new Order();
        o.number = "OB" + s.newId();
        o.userId = u.id;
        o.date = AccountApi.today();
        for (CartItem c : cartOf(u)) {
            Row b = s.row("book", "id", String.valueOf(c.bookId));
            o.total += b == null ? 0 : price(b) * c.quantity;
            o.items.add(c);
        }
        String checksum = Crypto.random(32);
        pending.put(checksum, o);
        return Reply.json(Json.obj().put("status", Json.arr().add(Json.obj().put("message", "success")))
                .put("checksum", checksum).put("orderNumber", o.number).put("totalPayment", o.total));
    }

    static String deliveryText(int status) {
        switch (status) {
            case 0: return "Cancelled";
            case 1: return "Order placed";
            case 2: return "Shipped";
            case 3: return "Delivered";
            default: return "Processing";
        }
    }

    Reply orders(Req r) {
        User u = storeUser(r);
        if (u == null) {
            return fail("Unknown user.");
        }
        Json.Arr data = Json.arr();
        for (Order o : s.orders) {
            if (o.userId != u.id) {
                continue;
            }
            Json.Arr items = Json.arr();
            for (CartItem c : o.items) {
                Row b = s.row("book", "id", String.valueOf(c.bookId));
                items.add(Json.obj().put("id", c.id).put("book_id", c.bookId).put("user_id", u.id)
                        .put("pay_amount", b == null ? 0 : price(b) * c.quantity).put("book_quantity", c.quantity)
                        .put("discount", b == null ? 0 : b.i("discount")).put("delivery_status", deliveryText(o.deliveryStatus))
                        .put("bookTitle", b == null ? "" : b.s("title")).put("images", b == null ? Json.arr() : images(b)));
            }
            data.add(Json.obj().put("orderNumber", o.number).put("date", o.date).put("trackingID", o.trackingId)
                    .put("delivery_status_id", String.valueOf(o.deliveryStatus)).put("totalPayment", String.valueOf(o.total))
                    .put("cartItem", items));
        }
        return Reply.json(ok(data));
    }

    Order order(String number) {
        for (Order o : s.orders) {
            if (o.number.equals(number)) {
                return o;
            }
        }
        return null;
    }

    Reply cancelOrder(Req r) {
        Order o = order(r.p("orderID"));
        if (o == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Unknown order."));
        }
        if (o.deliveryStatus == 0) {
            return Reply.json(Json.obj().put("status", "0").put("message", "This order is already cancelled."));
        }
        if (!o.trackingId.equals("0")) {
            return Reply.json(Json.obj().put("status", "0").put("message", "This order has been shipped and cannot be cancelled."));
        }
        o.deliveryStatus = 0;
        return Reply.json(Json.obj().put("status", "1").put("message", "Your order has been cancelled."));
    }

    Reply trackPage(Req r) {
        Order o = order(r.p("orderID"));
        if (o == null) {
            return Reply.html(Pages.page("Track order", "<h1>Track order</h1><p>Unknown order.</p>", ""));
        }
        String body = "<h1>Order " + Pages.esc(o.number) + "</h1>\n<p>Ordered on " + Pages.esc(o.date) + "</p>\n"
                + "<p id=\"status\">Status: " + deliveryText(o.deliveryStatus) + "</p>\n"
                + "<p>Tracking number: " + (o.trackingId.equals("0") ? "not shipped yet" : Pages.esc(o.trackingId)) + "</p>";
        return Reply.html(Pages.page("Track order", body, ""));
    }

    // ------------------------------------------------------------------ reviews, stock alerts

    /** {likes, dislikes} of a review. */
    int[] votes(int reviewId) {
        int[] n = new int[2];
        for (Map.Entry<String, Integer> e : s.reviewVotes.entrySet()) {
            if (e.getKey().endsWith(":" + reviewId)) {
                n[e.getValue() == 1 ? 0 : 1]++;
            }
        }
        return n;
    }

    Json.Obj reviewJson(Review v, User viewer) {
        User author = s.userById(v.userId);
        int[] n = votes(v.id);
        int likes = n[0];
        int dislikes = n[1];
        Integer mine = viewer == null ? null : s.reviewVotes.get(viewer.id + ":" + v.id);
        return Json.obj().put("review_id", String.valueOf(v.id)).put("user_id", String.valueOf(v.userId))
                .put("user_name", author == null ? "Student" : author.fullName).put("user_pic", author == null ? "" : author.image)
                .put("message", v.message).put("rating", String.valueOf(v.rating)).put("like", String.valueOf(likes))
                .put("dislike", String.valueOf(dislikes)).put("userLike", String.valueOf(mine == null ? -1 : mine))
                .put("updated_at", v.date);
    }

    Reply reviews(Req r) {
        User u = storeUser(r);
        int page = Math.max(0, r.pInt("counter", 0));
        List<Review> rv = reviewsOf(r.pInt("book_id", 0));
        Json.Arr data = Json.arr();
        for (int i = page * CommunityApi.PAGE; i < Math.min(rv.size(), (page + 1) * CommunityApi.PAGE); i++) {
            data.add(reviewJson(rv.get(i), u));
        }
        return Reply.json(ok(data));
    }

    Reply likeReview(Req r) {
        User u = storeUser(r);
        Review v = null;
        for (Review x : s.reviews) {
            if (x.id == r.pInt("review_id", 0)) {
                v = x;
            }
        }
        if (u == null || v == null) {
            return fail("Unknown user or review.");
        }
        int vote = r.pInt("likeReview", 1) == 1 ? 1 : 0;
        s.reviewVotes.put(u.id + ":" + v.id, vote);
        int[] n = votes(v.id);
        return Reply.json(ok(Json.arr().add(Json.obj().put("userLikeStatus", String.valueOf(vote))
                .put("like", String.valueOf(n[0])).put("dislike", String.valueOf(n[1])))));
    }

    Reply addReview(Req r) {
        User u = storeUser(r);
        Row b = s.row("book", "id", r.p("book_id"));
        int rating = r.pInt("rating", 0);
        if (u == null || b == null) {
            return fail("Unknown user or book.");
        }
        if (rating < 1 || rating > 5) {
            return fail("Please give a rating from 1 to 5.");
        }
        Review mine = null;
        for (Review v : reviewsOf(b.i("id"))) {
            if (v.userId == u.id) {
                mine = v;
            }
        }
        if (mine == null) {
            mine = new Review();
            mine.id = s.newId();
            mine.bookId = b.i("id");
            mine.userId = u.id;
            s.reviews.add(mine);
        }
        mine.rating = rating;
        mine.message = r.p("message");
        mine.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return Reply.json(ok(Json.arr().add(reviewJson(mine, u))));
    }

    Reply notifyMe(Req r) {
        User u = storeUser(r);
        Row b = s.row("book", "id", r.p("book_id"));
        if (u == null || b == null) {
            return fail("Unknown user or book.");
        }
        Map<String, String> req = new LinkedHashMap<>();
        req.put("userID", String.valueOf(u.id));
        req.put("bookID", b.s("id"));
        req.put("email", r.p("email").isEmpty() ? u.email : r.p("email"));
        req.put("phone", r.p("phone"));
        s.stockRequests.add(req);
        return Reply.json(ok(Json.arr()).put("message", "We will let you know when this book is back in stock."));
    }
}
