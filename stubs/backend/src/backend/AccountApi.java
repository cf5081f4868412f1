// Stand-in for the app's backend: accounts (login, sign-up, OTPs, profile, password, tokens).
package backend;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

import backend.Seed.Row;
import backend.Store.Otp;
import backend.Store.User;

/** Endpoints A1-A17 of the contract, editProfile, and the profile web page (W1). */
final class AccountApi {

    private static final Pattern EMAIL = Pattern.compile("^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    private static final Pattern PHONE = Pattern.compile("^0?[6789]\\d{9}$");
    private static final long OTP_LIFE = 10 * 60 * 1000L;
    private static final long OTP_USE = 30 * 60 * 1000L;

    private final Store s;

    private AccountApi(Store s) {
        this.s = s;
    }

    static void routes(Map<String, Reply.Handler> m, Store s) {
        AccountApi a = new AccountApi(s);
        m.put("/apis/v1/user/login.php", a::login);
        m.put("/apis/v1/user/register.php", a::register);
        m.put("/apis/v1/user/checkUserInfo.php", a::checkUserInfo);
        m.put("/apis/v1/user/getStateList.php", a::stateList);
        m.put("/apis/v1/user/preRegisterInfo.php", a::cities);
        m.put("/apis/v1/user/getCollegesByCity.php", a::colleges);
        m.put("/apis/v1/user/uniquePhone.php", a::uniquePhone);
        m.put("/apis/v1/user/register-otp.php", a::registerOtp);
        m.put("/apis/v1/user/savePhone.php", a::savePhone);
        m.put("/apis/v1/user/registerToken.php", a::registerToken);
        m.put("/apis/v1/user/logout.php", a::logout);
        m.put("/apis/v1/user/removeToken.php", a::removeToken);
        m.put("/apis/v1/user/profile3.php", a::profile);
        m.put("/apis/v1/user/forgot-pwd.php", a::forgotPassword);
        m.put("/apis/v1/user/change-pwd.php", a::changePassword);
        m.put("/apis/v1/user/updateUserCourse.php", a::updateCourse);
        m.put("/apis/v1/user/editProfile.php", a::editProfile);
        m.put("/apis/v1/uploadImageAndroid.php", a::uploadImage);
        m.put("/apis/v1/userImage.php", a::image);
        m.put("/api/app/v2/userDetails.php", a::userDetailsPage);
        m.put("/mailbox", r -> new Reply(200, "text/plain; charset=utf-8", s.mailbox.getOrDefault(r.p("to").toLowerCase(), "")));
        m.put("/tokens", r -> {
            User u = s.user(r.p("to"));
            return new Reply(200, "text/plain; charset=utf-8", u == null ? "" : String.join("\n", u.tokens));
        });
    }

    // ------------------------------------------------------------------ A1 login, A3 register

    /** The reply of login/register/savePhone for a known user (email and name enveloped). */
    private Reply userReply(Req r, User u) {
        return Reply.json(Json.obj()
                .put("status", "1")
                .put("userID", u.id)
                .put("courseID", u.courseId > 0 ? u.courseId : s.defaultCourse())
                .put("fullname", r.enc(u.fullName))
                .put("email", r.enc(u.email))
                .put("phoneNo", u.phone)
                .put("cashback", u.prepCash));
    }

    private Reply refuse(Req r, String message) {
        return Reply.json(Json.obj().put("status", "0").put("message", r.enc(message)));
    }

    private void rememberToken(Req r, User u) {
        String token = r.p("token");
        if (!token.isEmpty() && !token.equals("null")) {
            u.tokens.add(token);
        }
    }

    Reply login(Req r) {
        String email = r.email();
        if (email.isEmpty() || !EMAIL.matcher(email).matches()) {
            return refuse(r, "Please enter a valid e-mail address.");
        }
        User u = s.user(email);
        if (r.pInt("socialLogin", 0) == 1) {
            if (u == null) {
                String name = r.p("name").isEmpty() ? email : r.p("name");
                u = s.addUser(email, "", name);
                u.social = true;
            }
            rememberToken(r, u);
            return userReply(r, u);
        }
        if (u == null) {
            return refuse(r, "No account is registered with this e-mail. Please sign up first.");
        }
        if (u.password.isEmpty() || !u.password.equals(r.p("password"))) {
            return refuse(r, "The password you entered is incorrect.");
        }
        rememberToken(r, u);
        return userReply(r, u);
    }

    Reply register(Req r) {
        String email = r.email();
        if (email.isEmpty() || !EMAIL.matcher(email).matches()) {
            return refuse(r, "Please enter a valid e-mail address.");
        }
        String name = r.p("name").trim();
        User u = s.user(email);
        if (r.pInt("socialLogin", 0) == 1) {
            if (u == null) {
                u = s.addUser(email, "", name.isEmpty() ? email : name);
                u.social = true;
                u.fbId = r.p("fbID");
            }
            return userReply(r, u);
        }
        if (u != null) {
            return refuse(r, "An account with this e-mail already exists. Please log in.");
        }
        String password = r.p("password");
        if (password.trim().isEmpty()) {
            return refuse(r, "Please choose a password.");
        }
        if (name.isEmpty()) {
            return refuse(r, "Please enter your name.");
        }
        u = s.addUser(email, password, name);
        return userReply(r, u);
    }

    // ------------------------------------------------------------------ A2, A4-A9 sign-up

    Reply checkUserInfo(Req r) {
        User u = s.user(r.email());
        return Reply.json(Json.obj().put("userDateAvailable", u != null && u.complete() ? "1" : "0"));
    }

    Reply stateList(Req r) {
        Json.Arr courses = Json.arr();
        for (Row c : s.rows("course", x -> true)) {
            courses.add(Json.obj().put("id", c.s("id")).put("name", c.s("name")).put("image", c.s("image"))
                    .put("orderBy", c.i("orderBy")).put("isActive", c.s("isActive")));
        }
        Json.Arr states = Json.arr();
        for (Row st : s.table("state")) {
            states.add(Json.obj().put("id", st.s("id")).put("name", st.s("name")).put("isActive", st.s("isActive")));
        }
        return Reply.json(Json.obj().put("courses", courses).put("state", states));
    }

    Reply cities(Req r) {
        String state = r.p("stateID");
        Json.Arr list = Json.arr();
        for (Row c : s.table("city")) {
            if (c.s("stateID").equals(state) || c.s("stateID").equals("0")) {
                list.add(Json.obj().put("id", c.s("id")).put("name", c.s("name"))
                        .put("courseID", c.s("courseID")).put("isActive", c.s("isActive")));
            }
        }
        return Reply.json(Json.obj().put("city", list));
    }

    Reply colleges(Req r) {
        String city = r.p("cityID");
        Json.Arr list = Json.arr();
        for (Row c : s.table("college")) {
            if (c.s("cityID").equals(city) || c.s("cityID").equals("0")) {
                list.add(Json.obj().put("id", c.s("id")).put("name", c.s("name"))
                        .put("cityID", c.s("cityID")).put("isActive", c.s("isActive")));
            }
        }
        return Reply.json(Json.obj().put("colleges", list));
    }

    Reply uniquePhone(Req r) {
        if (s.userByPhone(r.p("phone")) != null) {
            return Reply.json(Json.obj().put("status", "1").put("message", "This mobile number is already registered."));
        }
        return Reply.json(Json.obj().put("status", "0").put("message", "This mobile number is available."));
    }

    private static String otpKey(String purpose, String email, String phone) {
        return purpose + ":" + email.toLowerCase() + ":" + Store.digits(phone);
    }

    Reply registerOtp(Req r) {
        String email = r.email();
        String phone = r.p("phone").trim();
        String key = otpKey("register", email, phone);
        long now = System.currentTimeMillis();
        if (r.has("phoneOtp") || r.has("emailOtp")) {
            Otp o = s.otps.get(key);
            if (o == null) {
                return Reply.json(Json.obj().put("status", "failed").put("message", "Please request a verification code first."));
            }
            if (now > o.expires) {
                return Reply.json(Json.obj().put("status", "expired").put("message", "The verification code has expired. Please resend it."));
            }
            if (!o.phoneOtp.equals(r.p("phoneOtp").trim()) || !o.emailOtp.equals(r.p("emailOtp").trim())) {
                return Reply.json(Json.obj().put("status", "failed").put("message", "Verification code incorrect"));
            }
            o.verifiedAt = now;
            return Reply.json(Json.obj().put("status", "success").put("message", "Your mobile number is verified."));
        }
        if (email.isEmpty() || s.user(email) == null) {
            return Reply.json(Json.obj().put("status", "failed").put("message", "Please sign up first."));
        }
        if (!PHONE.matcher(phone).matches()) {
            return Reply.json(Json.obj().put("status", "failed").put("message", "Please enter a valid mobile number."));
        }
        User other = s.userByPhone(phone);
        if (other != null && !other.email.equalsIgnoreCase(email)) {
            return Reply.json(Json.obj().put("status", "failed").put("message", "This mobile number is already registered."));
        }
        Otp o = s.otps.get(key);
        if (o == null || now > o.expires || o.verifiedAt != 0) {
            o = new Otp();
            o.emailOtp = s.newOtp();
            o.phoneOtp = s.newOtp();
            s.otps.put(key, o);
        }
        o.expires = now + OTP_LIFE;
        s.send(email, "Your verification code is " + o.emailOtp);
        s.send(phone, "Your verification code is " + o.phoneOtp);
        return Reply.json(Json.obj().put("status", "success").put("emailOtp", o.emailOtp).put("phoneOtp", o.phoneOtp));
    }

    Reply savePhone(Req r) {
        String email = r.email();
        User u = s.user(email);
        if (u == null) {
            return refuse(r, "Please sign up first.");
        }
        String phone = r.p("phone").trim();
        Otp o = s.otps.get(otpKey("register", email, phone));
        if (o == null || o.verifiedAt == 0 || System.currentTimeMillis() - o.verifiedAt > OTP_USE) {
            return refuse(r, "Please verify your mobile number first.");
        }
        User other = s.userByPhone(phone);
        if (other != null && other != u) {
            return refuse(r, "This mobile number is already registered.");
        }
        Row course = s.row("course", "id", r.p("course").trim());
        if (course == null || !course.s("isActive").equals("1")) {
            return refuse(r, "Please choose your course.");
        }
        String state = r.p("state").trim();
        String city = r.p("city").trim();
        String college = r.p("college").trim();
        if (state.isEmpty() || city.isEmpty() || college.isEmpty()) {
            return refuse(r, "Please choose your state, city and college.");
        }
        u.phone = Store.digits(phone);
        u.courseId = course.i("id");
        u.state = state;
        u.city = city;
        u.college = college;
        s.otps.remove(otpKey("register", email, phone));
        return userReply(r, u);
    }

    // ------------------------------------------------------------------ A10-A12 tokens, logout

    Reply registerToken(Req r) {
        User u = s.user(r.email());
        if (u == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Unknown user"));
        }
        rememberToken(r, u);
        return Reply.json(Json.obj().put("status", "1"));
    }

    Reply logout(Req r) {
        User u = s.user(r.email());
        if (u == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Unknown user"));
        }
        u.tokens.remove(r.p("token"));
        return Reply.json(Json.obj().put("status", "1").put("message", "You have been logged out."));
    }

    Reply removeToken(Req r) {
        User u = s.user(r.email());
        if (u == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", r.enc("Unknown user")));
        }
        u.tokens.clear();
        return Reply.json(Json.obj().put("status", "1").put("message", r.enc("You have been logged out from all other devices.")));
    }

    // ------------------------------------------------------------------ A13 profile, editProfile, A16

    String stateName(User u) {
        Row st = s.row("state", "id", u.state);
        return st == null ? u.state : st.s("name");
    }

    String cityName(User u) {
        Row c = s.row("city", "id", u.city);
        return c == null ? u.city : c.s("name");
    }

    String collegeName(User u) {
        Row c = s.row("college", "id", u.college);
        return c == null ? u.college : c.s("name");
    }

    String courseName(int id) {
        Row c = s.row("course", "id", String.valueOf(id));
        return c == null ? "" : c.s("name");
    }

    private static Json.Obj detail(String icon, String label, String value, int order) {
        return Json.obj().put("icon", icon).put("label", label).put("value", value).put("orderBy", order);
    }

    Reply profile(Req r) {
        User u = s.user(r.email());
        if (u == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Unknown user"));
        }
        int[] progress = PrepareApi.progress(s, u);
        Json.Arr info = Json.arr().add(Json.obj()
                .put("id", String.valueOf(u.id))
                .put("name", u.fullName)
                .put("email", u.email)
                .put("image", u.image)
                .put("prepcash", String.valueOf(u.prepCash))
                .put("modulesComplete", String.valueOf(progress[0]))
                .put("overallProgress", String.valueOf(progress[1]))
                .put("premiumUser", u.premium));
        String cityIcon = u.city.matches("[0-9a-fA-F]{1,5}") ? u.city : "f041";
        Json.Arr details = Json.arr()
                .add(detail("f0e0", "Email", u.email, 1))
                .add(detail("f10b", "Mobile", u.phone, 2))
                .add(detail("f19d", "Course", courseName(u.courseId), 3))
                .add(detail("f278", "State", stateName(u), 4))
                .add(detail(cityIcon, "City", cityName(u), 5))
                .add(detail("f19c", "College", collegeName(u), 6))
                .add(detail("f073", "start_date", u.packageStart, 7))
                .add(detail("f073", "end_date", u.packageEnd, 8));
        return Reply.json(Json.obj().put("userInfo", info).put("userStudyDetails", details));
    }

    Reply editProfile(Req r) {
        User u = s.user(r.email());
        if (u == null) {
            return refuse(r, "Unknown user");
        }
        if (r.has("name") && !r.p("name").trim().isEmpty()) {
            u.fullName = r.p("name").trim();
        }
        if (!r.p("state").trim().isEmpty()) {
            u.state = r.p("state").trim();
        }
        if (!r.p("city").trim().isEmpty()) {
            u.city = r.p("city").trim();
        }
        if (!r.p("college").trim().isEmpty()) {
            u.college = r.p("college").trim();
        }
        return userReply(r, u);
    }

    Reply updateCourse(Req r) {
        User u = s.user(r.email());
        Row course = s.row("course", "id", r.p("courseID").trim());
        if (u == null) {
            return Reply.json(Json.obj().put("status", "false").put("message", "Unknown user"));
        }
        if (course == null || !course.s("isActive").equals("1")) {
            return Reply.json(Json.obj().put("status", "false").put("message", "This course is not available."));
        }
        u.courseId = course.i("id");
        return Reply.json(Json.obj().put("status", "true").put("message", "Course changed to " + course.s("name")));
    }

    // ------------------------------------------------------------------ A14, A15 password

    Reply forgotPassword(Req r) {
        String email = r.email();
        User u = s.user(email);
        if (u == null) {
            return Reply.json(Json.obj().put("status", "failed").put("message", "No account is registered with this e-mail."));
        }
        String key = otpKey("password", email, "");
        long now = System.currentTimeMillis();
        if (r.has("otp")) {
            Otp o = s.otps.get(key);
            if (o == null || now > o.expires) {
                return Reply.json(Json.obj().put("status", "expired").put("message", "The code has expired. Please ask for a new one."));
            }
            if (!o.emailOtp.equals(r.p("otp").trim())) {
                return Reply.json(Json.obj().put("status", "failed").put("message", "The code you entered is incorrect."));
            }
            o.verifiedAt = now;
            return Reply.json(Json.obj().put("status", "success").put("message", "Code verified. Please choose a new password."));
        }
        Otp o = new Otp();
        o.emailOtp = s.newOtp();
        o.phoneOtp = o.emailOtp;
        o.expires = now + OTP_LIFE;
        s.otps.put(key, o);
        s.send(email, "Your verification code is " + o.emailOtp);
        return Reply.json(Json.obj().put("status", "success")
                .put("message", "A verification code has been sent to your registered e-mail and mobile number."));
    }

    Reply changePassword(Req r) {
        String email = r.email();
        User u = s.user(email);
        if (u == null) {
            return Reply.json(Json.obj().put("status", "failed").put("message", "No account is registered with this e-mail."));
        }
        String newPassword = r.p("newPassword");
        if (newPassword.trim().isEmpty()) {
            return Reply.json(Json.obj().put("status", "failed").put("message", "Please enter a new password."));
        }
        String old = r.p("oldPassword");
        Otp o = s.otps.get(otpKey("password", email, ""));
        boolean codeChecked = o != null && o.verifiedAt != 0 && System.currentTimeMillis() - o.verifiedAt < OTP_USE;
        if (old.isEmpty() ? !codeChecked : !old.equals(u.password)) {
            return Reply.json(Json.obj().put("status", "failed").put("message",
                    old.isEmpty() ? "Please verify the code sent to you first." : "Your old password is incorrect."));
        }
        u.password = newPassword;
        s.otps.remove(otpKey("password", email, ""));
        return Reply.json(Json.obj().put("status", "success").put("message", "Your password has been changed."));
    }

    // ------------------------------------------------------------------ A17 image, W1 page

    Reply uploadImage(Req r) {
        User u = s.user(r.email());
        if (u == null) {
            return Reply.json(Json.obj().put("status", "0").put("message", "Unknown user"));
        }
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(r.p("image").replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return Reply.json(Json.obj().put("status", "0").put("message", "The image could not be read."));
        }
        if (data.length == 0) {
            return Reply.json(Json.obj().put("status", "0").put("message", "The image could not be read."));
        }
        String id = u.id + "-" + s.newId();
        s.images.put(id, Base64.getEncoder().encodeToString(data));
        u.image = s.url("/apis/v1/userImage.php?id=" + id);
        return Reply.json(Json.obj().put("status", "1").put("url", u.image));
    }

    Reply image(Req r) {
        String data = s.images.get(r.p("id"));
        if (data == null) {
            return Reply.error(404, "no such image");
        }
        return new Reply("image/jpeg", Base64.getDecoder().decode(data));
    }

    /** GET shows the course/phone form; POST (from the page's form) saves it. */
    Reply userDetailsPage(Req r) {
        User u = s.user(r.email());
        if ("POST".equalsIgnoreCase(r.method)) {
            if (u == null) {
                return Reply.json(Json.obj().put("status", "0").put("message", "Unknown user"));
            }
            Row course = s.row("course", "id", r.p("course").trim());
            String phone = Store.digits(r.p("phone"));
            User other = s.userByPhone(phone);
            if (course == null || !course.s("isActive").equals("1")) {
                return Reply.json(Json.obj().put("status", "0").put("message", "Please choose a course."));
            }
            if (!PHONE.matcher(phone).matches() || (other != null && other != u)) {
                return Reply.json(Json.obj().put("status", "0").put("message", "Please enter a valid mobile number that is not in use."));
            }
            u.courseId = course.i("id");
            u.phone = phone;
            if (!r.p("name").trim().isEmpty()) {
                u.fullName = r.p("name").trim();
            }
            return Reply.json(Json.obj().put("status", "1").put("message", "Saved").put("courseID", u.courseId).put("phone", u.phone));
        }
        if (u == null) {
            return Reply.html(Pages.page("Profile", "<h1>Profile</h1><p>No account is registered with this e-mail.</p>"
                    + "<a href=\"ios:closeView\">Close</a>", ""));
        }
        StringBuilder options = new StringBuilder();
        for (Row c : s.rows("course", x -> x.s("isActive").equals("1"))) {
            options.append("<option value=\"").append(Pages.esc(c.s("id"))).append('"')
                    .append(c.i("id") == u.courseId ? " selected" : "").append('>')
                    .append(Pages.esc(c.s("name"))).append("</option>");
        }
        String body = "<h1>My details</h1>\n"
                + "<form id=\"details\" method=\"post\" action=\"" + Pages.esc(s.url("/api/app/v2/userDetails.php")) + "\">\n"
                + "<input type=\"hidden\" name=\"email\" value=\"" + Pages.esc(u.email) + "\">\n"
                + "<label>Name <input name=\"name\" value=\"" + Pages.esc(u.fullName) + "\"></label>\n"
                + "<label>Course <select name=\"course\" id=\"course\">" + options + "</select></label>\n"
                + "<label>Mobile <input name=\"phone\" id=\"phone\" value=\"" + Pages.esc(u.phone) + "\"></label>\n"
                + "<input type=\"submit\" value=\"Save\"> <a href=\"ios:closeProfileView\">Cancel</a>\n"
                + "</form><p id=\"msg\"></p>";
        String script = "function saveCourse(){return document.getElementById('course').value;}\n"
                + "function savePhone(){return document.getElementById('phone').value;}\n"
                + "function saveCourse1(){if(window.AndroidApp){AndroidApp.receiveCourse(saveCourse());}}\n"
                + "function savePhone1(){if(window.AndroidApp){AndroidApp.receivePhone(savePhone());}}\n"
                + "document.getElementById('details').addEventListener('submit',function(e){e.preventDefault();\n"
                + " var f=e.target;fetch(f.action,{method:'POST',body:new URLSearchParams(new FormData(f))})\n"
                + " .then(function(r){return r.json();}).then(function(j){\n"
                + "  if(j.status=='1'){location.href='app:saveCourse';setTimeout(function(){location.href='app:savePhone';},300);}\n"
                + "  else{document.getElementById('msg').textContent=j.message;}});});";
        return Reply.html(Pages.page("My details", body, script));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
