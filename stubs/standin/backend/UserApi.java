/*
 * Stand-in for the app's backend server (part of standin.backend): accounts. Registration,
 * password and SMS-code login (codes issued and checked by the stand-in), tokens, the game-SDK
 * token, profile edits, phone/e-mail binding, real-name record, password reset and account
 * deletion.
 */
package standin.backend;

import com.google.gson.JsonObject;

final class UserApi {
    private final BackendServer server;
    private final Store store;

    UserApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/sms/send", this::sendCode);
        server.route("/api/user/login_phone", this::loginPhone);
        server.route("/api/user/login", this::login);
        server.route("/api/user/generate_username", this::generateUsername);
        server.route("/api/user/register", this::registerUser);
        server.route("/api/user/set_password", this::setPassword);
        server.route("/api/sdk/token", this::sdkToken);
        server.route("/api/user/forget/check_code", this::forgetCode);
        server.route("/api/user/forget/reset", this::forgetPasswordNew);
        server.route("/api/user/info", this::userInfo);
        server.route("/api/user/details", this::userInfo);
        server.route("/api/user/update", this::updateUserInfo);
        server.route("/api/user/nickname", this::changeNickName);
        server.route("/api/user/bind_email", this::bindEmail);
        server.route("/api/user/real_name", this::realName);
        server.route("/api/user/bind_mobile", this::bindMobile);
        server.route("/api/user/change_mobile/verify", this::changeMobileFirst);
        server.route("/api/user/change_mobile", this::changeMobile);
        server.route("/api/user/change_password", this::changePassword);
        server.route("/api/user/cancel", this::accountCancel);
        server.route("/api/device/register", this::deviceRegister);
    }

    /** The user as UserInfo.getInfo and the SDK beans read it. */
    JsonObject userJson(JsonObject u, String token) {
        JsonObject card = u.getAsJsonObject("card");
        boolean cardValid = card != null && Json.l(card, "endtime") > Store.now();
        return Json.obj("username", Json.s(u, "username"), "email", Json.s(u, "email"), "mobile", Json.s(u, "mobile"),
                "score", Json.i(u, "score"), "token", token, "nickname", Json.s(u, "nickname"),
                "idcard", Json.s(u, "idcard"), "realname", Json.s(u, "realname"), "portrait", Json.s(u, "portrait"),
                "expires_in", Store.TOKEN_SECONDS, "has_password", Json.s(u, "password").isEmpty() ? 0 : 1,
                "reward_url", store.url("/h5/task"), "is_receive", Json.i(u, "is_receive"),
                "is_bind_mobile", Json.s(u, "mobile").isEmpty() ? 0 : 1, "is_app_card", cardValid ? 1 : 0);
    }

    private JsonObject loggedIn(JsonObject u, String msg) {
        return Json.ok(Json.obj("userInfo", userJson(u, store.issueToken(u))), msg);
    }

    private static String phone(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(ApiError.FAIL, "手机号码格式不正确");
        }
        return mobile;
    }

    /** SEND_CODE / sendCode / sendCodeUrl: type says what the code is for. */
    Object sendCode(Req r) {
        String mobile = phone(r);
        String type = r.str("type");
        JsonObject owner = store.userByMobile(mobile);
        boolean ownPhone = type.startsWith("forget") || type.startsWith("modPay") || "advance".equals(type)
                || "changeMobileFirst".equals(type) || "cancel".equals(type);
        if (ownPhone) {
            JsonObject u = !r.str("token").isEmpty() ? r.user() : !r.str("username").isEmpty() ? store.userByName(r.str("username")) : owner;
            if (owner == null || owner != u) {
                throw new ApiError(ApiError.FAIL, u == null || owner == null ? "该手机号未注册" : "手机号与绑定的手机号不一致");
            }
        }
        if (("bindMobile".equals(type) || "changeMobile".equals(type) || "register".equals(type)) && owner != null) {
            throw new ApiError(ApiError.FAIL, "该手机号已被绑定");
        }
        store.issueSmsCode(mobile);
        return Json.ok(Json.obj("status", 1), "验证码已发送");
    }

    Object loginPhone(Req r) {
        String mobile = phone(r);
        store.checkSmsCode(mobile, r.need("sms_code"));
        JsonObject u = store.userByMobile(mobile);
        if (u == null) {
            u = newUser(store.userByName(mobile) == null ? mobile : "m" + mobile, "", mobile, r);
        }
        String token = store.issueToken(u);
        JsonObject data = Json.obj("userInfo", userJson(u, token), "token", token,
                "is_password", Json.s(u, "password").isEmpty() ? 1 : 0);
        return Json.ok(data, "登录成功");
    }

    Object login(Req r) {
        String name = r.need("username");
        JsonObject u = store.userByName(name);
        if (u == null) {
            u = store.userByMobile(name);
        }
        if (u == null || Json.s(u, "password").isEmpty() || !Json.s(u, "password").equals(r.str("password"))) {
            throw new ApiError(ApiError.FAIL, "账号或密码错误");
        }
        return loggedIn(u, "登录成功");
    }

    Object generateUsername(Req r) {
        String name;
        do {
            name = "yx" + (10000000 + store.randomInt(90000000));
        } while (store.userByName(name) != null);
        return Json.ok(name);
    }

    Object registerUser(Req r) {
        String name = r.need("username");
        String password = r.need("password");
        if (!name.matches("[A-Za-z0-9_]{6,20}")) {
            throw new ApiError(ApiError.FAIL, "账号须为6-20位字母或数字");
        }
        checkPassword(password);
        if (store.userByName(name) != null) {
            throw new ApiError(ApiError.FAIL, "该账号已被注册");
        }
        String mobile = r.str("mobile");
        if (!mobile.isEmpty()) {
            store.checkSmsCode(mobile, r.need("sms_code"));
            if (store.userByMobile(mobile) != null) {
                throw new ApiError(ApiError.FAIL, "该手机号已被绑定");
            }
        }
        return loggedIn(newUser(name, password, mobile, r), "注册成功");
    }

    private JsonObject newUser(String name, String password, String mobile, Req r) {
        JsonObject u = Json.obj("username", name, "password", password, "mobile", mobile, "nickname", name,
                "email", r.str("email"), "realname", "", "idcard", "", "portrait", store.url("/img/avatar.png"),
                "score", 0, "coin", 0, "welfare", 0, "income", 0, "pay_password", "", "userali", "", "useraliname", "",
                "promote_id", r.str("promote_id", "0"), "createtime", Store.now());
        return store.insert("users", u);
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiError(ApiError.FAIL, "密码须为6-20位");
        }
    }

    Object setPassword(Req r) {
        JsonObject u = r.user();
        String password = r.need("password");
        checkPassword(password);
        u.addProperty("password", password);
        return Json.ok(Json.obj("userInfo", userJson(u, r.str("token"))), "设置成功");
    }

    /** SDK_TOKEN / GET_SDK_TOKEN: a token for the game that asked, with the game's icon. */
    Object sdkToken(Req r) {
        JsonObject u = r.user();
        JsonObject game = store.game(r.needNum("game_id"));
        r.need("accesskey");
        JsonObject info = userJson(u, store.issueToken(u));
        info.addProperty("game_id", Json.i(game, "id"));
        info.addProperty("game_icon", Json.s(game, "icon"));
        return Json.ok(Json.obj("userInfo", info));
    }

    Object forgetCode(Req r) {
        String mobile = phone(r);
        store.checkSmsCode(mobile, r.need("sms_code"));
        JsonObject u = store.userByMobile(mobile);
        if (u == null) {
            throw new ApiError(ApiError.FAIL, "该手机号未注册");
        }
        return Json.ok(Json.obj("token", store.issueToken(u)), "验证成功");
    }

    Object forgetPasswordNew(Req r) {
        String mobile = phone(r);
        store.checkSmsCode(mobile, r.need("sms_code"));
        JsonObject u = r.user();
        if (!mobile.equals(Json.s(u, "mobile"))) {
            throw new ApiError(ApiError.FAIL, "手机号与账号不符");
        }
        String password = r.need("password");
        checkPassword(password);
        u.addProperty("password", password);
        store.dropTokens(Json.s(u, "username"));
        return Json.ok(new JsonObject(), "修改密码成功");
    }

    /** USER_INFO / USER_DETAILS / userInfoUrl: userInfo plus the flat wallet/profile fields. */
    Object userInfo(Req r) {
        JsonObject u = r.user();
        JsonObject data = profile(u);
        data.add("userInfo", userJson(u, r.str("token")));
        return Json.ok(data);
    }

    static JsonObject profile(JsonObject u) {
        return Json.obj("username", Json.s(u, "username"), "userali", Json.s(u, "userali"),
                "useraliname", Json.s(u, "useraliname"), "money", Json.money(Json.d(u, "coin")),
                "usablemoney", Json.money(Json.d(u, "income")), "realname", Json.s(u, "realname"),
                "idcard", Json.s(u, "idcard"), "paypassword", Json.s(u, "pay_password").isEmpty() ? "" : "******",
                "mobile", Json.s(u, "mobile"), "email", Json.s(u, "email"), "nickname", Json.s(u, "nickname"),
                "portrait", Json.s(u, "portrait"));
    }

    /** UPDATE_USER_INFO: the avatar path returned by the upload; answers data {userInfo}. */
    Object updateUserInfo(Req r) {
        JsonObject u = r.user();
        String portrait = r.need("portrait");
        u.addProperty("portrait", store.url(portrait));
        return Json.ok(Json.obj("userInfo", userJson(u, r.str("token"))), "修改成功");
    }

    Object changeNickName(Req r) {
        JsonObject u = r.user();
        String nickname = r.need("nickname");
        if (nickname.length() > 12) {
            throw new ApiError(ApiError.FAIL, "昵称最多12个字");
        }
        u.addProperty("nickname", nickname);
        return Json.ok(Json.obj("userInfo", userJson(u, r.str("token"))), "修改成功");
    }

    Object bindEmail(Req r) {
        JsonObject u = r.user();
        String email = r.need("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(ApiError.FAIL, "邮箱格式不正确");
        }
        u.addProperty("email", email);
        return Json.ok(Json.obj("userInfo", userJson(u, r.str("token"))), "绑定成功");
    }

    Object realName(Req r) {
        JsonObject u = r.user();
        if (!Json.s(u, "idcard").isEmpty()) {
            throw new ApiError(ApiError.FAIL, "已实名认证");
        }
        String name = r.need("realname");
        String idcard = r.need("idcard").toUpperCase();
        if (!idcard.matches("\\d{15}|\\d{17}[0-9X]")) {
            throw new ApiError(ApiError.FAIL, "证件号码不正确");
        }
        u.addProperty("realname", name);
        u.addProperty("idcard", idcard);
        return Json.ok(Json.obj("userInfo", userJson(u, r.str("token"))), "认证成功");
    }

    Object bindMobile(Req r) {
        JsonObject u = r.user();
        String mobile = phone(r);
        store.checkSmsCode(mobile, r.need("sms_code"));
        if (store.userByMobile(mobile) != null) {
            throw new ApiError(ApiError.FAIL, "该手机号已被绑定");
        }
        u.addProperty("mobile", mobile);
        return Json.ok(Json.obj("userInfo", userJson(u, r.str("token"))), "绑定成功");
    }

    /** First step of a phone change: the code sent to the bound phone. */
    Object changeMobileFirst(Req r) {
        JsonObject u = r.user();
        String mobile = phone(r);
        if (!mobile.equals(Json.s(u, "mobile"))) {
            throw new ApiError(ApiError.FAIL, "手机号与绑定的手机号不一致");
        }
        store.checkSmsCode(mobile, r.need("sms_code"));
        u.addProperty("mobile_checked", Store.now());
        return Json.ok(new JsonObject(), "验证成功");
    }

    Object changeMobile(Req r) {
        JsonObject u = r.user();
        if (Json.l(u, "mobile_checked") + Store.SMS_SECONDS < Store.now()) {
            throw new ApiError(ApiError.FAIL, "请先验证原手机号");
        }
        String mobile = phone(r);
        store.checkSmsCode(mobile, r.need("sms_code"));
        if (store.userByMobile(mobile) != null) {
            throw new ApiError(ApiError.FAIL, "该手机号已被绑定");
        }
        u.addProperty("mobile", mobile);
        u.remove("mobile_checked");
        return Json.ok(Json.obj("userInfo", userJson(u, r.str("token"))), "修改成功");
    }

    Object changePassword(Req r) {
        JsonObject u = r.user();
        if (!Json.s(u, "password").equals(r.str("old_password"))) {
            throw new ApiError(ApiError.FAIL, "原密码错误");
        }
        String password = r.need("new_password");
        if (!password.equals(r.str("new_again_password"))) {
            throw new ApiError(ApiError.FAIL, "两次输入的密码不一致");
        }
        checkPassword(password);
        u.addProperty("password", password);
        store.dropTokens(Json.s(u, "username"));
        return Json.ok(new JsonObject(), "修改成功，请重新登录");
    }

    /** type 1: SMS code sent to the bound phone; type 2: the password. */
    Object accountCancel(Req r) {
        JsonObject u = r.user();
        if ("1".equals(r.str("type"))) {
            store.checkSmsCode(Json.s(u, "mobile"), r.need("sms_code"));
        } else if (Json.s(u, "password").isEmpty() || !Json.s(u, "password").equals(r.str("password"))) {
            throw new ApiError(ApiError.FAIL, "密码错误");
        }
        store.dropTokens(Json.s(u, "username"));
        store.table("users").remove(u);
        return Json.ok(new JsonObject(), "注销成功");
    }

    /** N1: device registration after sign-up (channel and device ids). */
    Object deviceRegister(Req r) {
        store.insert("devices", Json.obj("spread", r.str("spread"), "imei", r.str("imei"), "oaid", r.str("oaid"),
                "mac", r.str("mac"), "createtime", Store.now()));
        return Json.ok(new JsonObject());
    }
}
