/*
 * Each backend address is a string constant made by joining the api host prefix with a relative
 * path. The class has no methods and no mutable state. A caller hands a constant to NetKit with a
 * parameter map, as ActionClickListener does with H5_GAME_URL. Many constants hold equal strings,
 * so the server cannot tell which name a caller used. A path ending in "/user" sits beside a guest
 * path with the same stem.
 */
package network;

import app.http2.AppConfig;

/**
 * Every endpoint of the backend that the app names, on the api host of AppConfig. Constants that
 * share a path are the same endpoint reached from different screens; the params tell the cases
 * apart. Pages the app shows in a WebView come back as URLs in the answers (on the H5 host).
 */
public final class ApiUrls {

    /**
     * Read once when ApiUrls is initialised, so every constant below keeps the host
     * AppConfig.apiHost had at that moment. The paths below have no leading slash, so the host
     * value must end with one: host "h" joined with "ad/splash" would give "had/splash".
     */
    private static final String API = AppConfig.apiHost;

    // ---- start: ads, update, announcement, popups, attribution, analytics
    public static final String GET_INSERT_AD = API + "ad/insert";
    /**
     * Differs from GET_INSERT_AD only in its last segment, so the splash and insert ads are
     * separate endpoints.
     */
    public static final String SPLASH_AD_URL = API + "ad/splash";
    /**
     * CHECK_UPDATE and APP_UPDATE are equal strings. A path change made to only one of them sends
     * their callers to different endpoints.
     */
    public static final String CHECK_UPDATE = API + "app/update";
    public static final String APP_UPDATE = API + "app/update";
    public static final String VERSION_URL = API + "app/version";
    /**
     * UPDATE_URL is the info sub-path of app/update and does not equal CHECK_UPDATE.
     */
    public static final String UPDATE_URL = API + "app/update/info";
    public static final String GAME_NOTICE = API + "app/notice";
    public static final String NEW_POP = API + "pop/new";
    /**
     * The token variant of NEW_POP: same stem with "/user" appended.
     */
    public static final String NEW_POP_WITH_TOKEN = API + "pop/new/user";
    public static final String ACTIVITY_DATA = API + "activity/data";
    /**
     * Pairs with ACTIVITY_DATA the same way NEW_POP_WITH_TOKEN pairs with NEW_POP.
     */
    public static final String ACTIVITY_DATA_WITH_TOKEN = API + "activity/data/user";
    public static final String PAY_CONFIG = API + "pay/config";
    public static final String UC_ACTIVATION = API + "promote/uc/activate";
    /**
     * Each promotion channel has its own activation path, so UC and Baidu reports never share a
     * URL.
     */
    public static final String BAIDU_ACTIVATION = API + "promote/baidu/activate";
    public static final String DEVICE_REGISTER = API + "device/register";
    public static final String EVENT_REPORT_GUEST = API + "event/report";
    /**
     * Logged-in event reports go to the "/user" path, guest reports to event/report.
     */
    public static final String EVENT_REPORT_USER = API + "event/report/user";

    // ---- home and game lists
    public static final String GAME_BANNER = API + "game/banner";
    public static final String PUSH_DAY = API + "game/push_day";
    public static final String HOME_CONFIG = API + "home/config";
    public static final String HOME_SHOW_FLAG_BY_DEVICE = API + "home/newcomer_flag";
    /**
     * The flag is asked for by device before login and by token after it. Only the path differs;
     * the stem is shared.
     */
    public static final String HOME_SHOW_FLAG_BY_TOKEN = API + "home/newcomer_flag/user";
    public static final String NEWCOMER_STATUS = API + "newcomer/read_status";
    public static final String SPECIAL_INFO_URL = API + "special/info";
    public static final String ACTIVITY_CONTENT_URL = API + "special/activity";
    public static final String INFORMATION_CONTENT = API + "information/content";
    /**
     * Equal to INFORMATION_CONTENT.
     */
    public static final String informationContentUrl = API + "information/content";
    public static final String rankingList = API + "game/ranking";
    public static final String popularityRankingUrl = API + "game/ranking";
    /**
     * Three names share game/ranking, so the popularity and download lists are told apart only by
     * the params sent.
     */
    public static final String downLoadRankingUrl = API + "game/ranking";
    public static final String NEW_GAME_LIST = API + "game/new";
    public static final String newGameList = API + "game/new";
    /**
     * Logged-in form of NEW_GAME_LIST; newGameList is just an alias of the guest path.
     */
    public static final String NEW_GAME_LIST_LOGIN = API + "game/new/user";
    public static final String openServiceList = API + "server/list";
    public static final String todServiceUrl = API + "server/list";
    /**
     * openServiceList, todServiceUrl and UNOPENED_SERVICE_LIST all hit server/list, so today's and
     * not-yet-open servers differ only in params.
     */
    public static final String UNOPENED_SERVICE_LIST = API + "server/list";
    public static final String OPEN_SERVER_LIST = API + "server/list_all";
    public static final String openServerList = API + "server/list_all";
    /**
     * Three aliases for server/list_all.
     */
    public static final String LIST_ALL_URL = API + "server/list_all";
    public static final String GET_NOTICE_COUNT = API + "message/unread";
    public static final String NOTICE_COUNT = API + "message/unread";
    /**
     * Three aliases for message/unread.
     */
    public static final String noticeCountUrl = API + "message/unread";
    public static final String SEARCH_FIND = API + "search/hot";
    public static final String SEARCH_LIST = API + "game/search";
    public static final String searchGameList = API + "game/search";
    public static final String classificationLabelUrl = API + "game/label/list";
    /**
     * classificationItemUrl and labelGameList are the same games-of-a-label endpoint.
     * classificationLabelUrl fetches the labels themselves.
     */
    public static final String classificationItemUrl = API + "game/label/games";
    public static final String labelGameList = API + "game/label/games";
    public static final String GAME_CLASSIFY = API + "game/classify";
    public static final String classify = API + "game/classify";
    /**
     * classifyListUrl is a sub-path of game/classify, not an alias of it.
     */
    public static final String classifyListUrl = API + "game/classify/list";
    public static final String GAME_LIST = API + "game/list";
    public static final String BT_GAME_LIST = API + "game/list/bt";
    public static final String GET_NEW_GAME_LIST = API + "game/list/new";
    /**
     * The game/list family: plain, bt, new and routine are four separate endpoints.
     */
    public static final String GET_ROUTINE_LIST = API + "game/list/routine";
    public static final String GAME_ALL = API + "game/all";
    public static final String RULE_TAB = API + "game/rule_tab";
    public static final String CUSTOM_GAME = API + "game/custom";
    public static final String SPECIAL_AND_CUSTOM = API + "game/special_custom";

    // ---- game details, comments, gifts, coupons
    public static final String GAME_DETAIL = API + "game/detail";
    /**
     * Equal to GAME_DETAIL.
     */
    public static final String DETAIL_LIST = API + "game/detail";
    public static final String GAME_DETAIL_TOKEN = API + "game/detail/user";
    /**
     * Equal to GAME_DETAIL_TOKEN, the logged-in detail path.
     */
    public static final String USER_DETAIL_LIST = API + "game/detail/user";
    public static final String GAME_MAY_LIKE = API + "game/may_like";
    public static final String GAME_BT = API + "game/activity";
    public static final String HISTORY_ACTIVITY_LIST = API + "game/activity/history";
    /**
     * DOWNLOAD_RANKING holds the same path as HISTORY_ACTIVITY_LIST, not game/ranking as
     * downLoadRankingUrl does, so the two ranking names are not interchangeable.
     */
    public static final String DOWNLOAD_RANKING = API + "game/activity/history";
    public static final String GAME_VIP = API + "game/vip";
    public static final String GAME_METER_URL = API + "game/server_table";
    /**
     * onSpecialAction posts game_id, promote_id and token here, and SpecialTicketCallback handles
     * the answer.
     */
    public static final String H5_GAME_URL = API + "game/h5_url";
    public static final String FORUM_LIST = API + "forum/list";
    public static final String FORUM_LIST_LOGGED_IN = API + "forum/list/user";
    /**
     * FORUM_LIST_LOGGED_IN and FORUM_LIST_WITH_TOKEN are equal.
     */
    public static final String FORUM_LIST_WITH_TOKEN = API + "forum/list/user";
    public static final String COMMENT_LIST_PUBLIC = API + "comment/list";
    public static final String COMMENT_LIST_WITH_TOKEN = API + "comment/list/user";
    public static final String FORUM_SUB_LIST_GUEST = API + "forum/sub_list";
    /**
     * Here the plain name FORUM_SUB_LIST is the "/user" path, and the guest path carries the
     * _GUEST suffix, the reverse of most pairs above.
     */
    public static final String FORUM_SUB_LIST = API + "forum/sub_list/user";
    public static final String FORUM_SUPPORT = API + "forum/support";
    public static final String FORUM_SUPPORT_URL = API + "forum/support";
    public static final String FORUM_ADD = API + "forum/add";
    /**
     * Replies are posted under forum/, not comment/.
     */
    public static final String COMMENT_REPLY = API + "forum/reply";
    public static final String giftList = API + "gift/list";
    public static final String GIFT_LIST = API + "gift/list";
    public static final String appGiftList = API + "gift/list/user";
    public static final String APP_GIFT_LIST = API + "gift/list/user";
    public static final String GET_GIFT = API + "gift/receive";
    /**
     * GET_GIFT and GIFT_POST are equal.
     */
    public static final String GIFT_POST = API + "gift/receive";
    public static final String MY_GIFT_LIST = API + "gift/mine";
    public static final String myGiftList = API + "gift/mine";
    public static final String COUPON_LIST = API + "coupon/list";
    public static final String MY_COUPON_LIST = API + "coupon/mine";
    public static final String MY_COUPON_URL = API + "coupon/mine";
    public static final String GET_COUPON = API + "coupon/receive";
    public static final String getCouponUrl = API + "coupon/receive";
    public static final String COUPON_NEWONE_GET = API + "coupon/newcomer/receive";
    public static final String couponCenterUrl = API + "page/coupon_center";
    /**
     * Each page/ address has a "/user" verify variant for logged-in users, except freeGmUrl and
     * AGREEMENT_URL.
     */
    public static final String couponCenterVerifyUrl = API + "page/coupon_center/user";
    public static final String zeroPlayUrl = API + "page/zero_play";
    public static final String zeroPlayVerifyUrl = API + "page/zero_play/user";
    public static final String freeGmUrl = API + "page/free_gm";
    public static final String TASK_HALL_GUEST = API + "page/task_hall";
    public static final String TASK_HALL_USER = API + "page/task_hall/user";
    public static final String AGREEMENT_URL = API + "page/agreement";
    public static final String newcomerAwardGuest = API + "newcomer/award";
    public static final String newcomerAwardLogin = API + "newcomer/award/user";
    public static final String BUY_GAME = API + "user/games/bought";

    // ---- login, register, password, SDK authorisation
    public static final String sendCode = API + "sms/send";
    public static final String SEND_CODE = API + "sms/send";
    public static final String sendCodeUrl = API + "sms/send";
    public static final String GET_PHONE_CODE = API + "sms/send";
    /**
     * Five names, advanceUrl among them, all resolve to sms/send; what the code is for travels in
     * the params.
     */
    public static final String advanceUrl = API + "sms/send";
    public static final String loginPhone = API + "user/login_phone";
    public static final String LOGIN = API + "user/login";
    public static final String SET_PASSWORD = API + "user/set_password";
    public static final String GENERATE_USERNAME = API + "user/generate_username";
    public static final String REGISTER = API + "user/register";
    public static final String FORGET_CODE = API + "user/forget/check_code";
    public static final String forgetPasswordNew = API + "user/forget/reset";
    /**
     * forgetPasswordNew and forgetPassword are equal. FORGET_CODE checks the code on a sibling
     * path first.
     */
    public static final String forgetPassword = API + "user/forget/reset";
    public static final String GET_SDK_TOKEN = API + "sdk/token";
    /**
     * Equal to GET_SDK_TOKEN.
     */
    public static final String SDK_TOKEN = API + "sdk/token";

    // ---- user info and settings
    public static final String USER_INFO = API + "user/info";
    public static final String userInfoUrl = API + "user/info";
    public static final String USER_DETAILS = API + "user/details";
    public static final String userInfoWallet = API + "user/details";
    /**
     * USER_DETAILS, userInfoWallet and userWalletInfo all hit user/details.
     */
    public static final String userWalletInfo = API + "user/details";
    public static final String UPDATE_USER_INFO = API + "user/update";
    public static final String UPLOAD_IMAGE = API + "upload/image";
    public static final String changeNickName = API + "user/nickname";
    public static final String bindMobile = API + "user/bind_mobile";
    public static final String changeMobileFirstUrl = API + "user/change_mobile/verify";
    public static final String changeMobileUrl = API + "user/change_mobile";
    public static final String bindEmail = API + "user/bind_email";
    public static final String REAL_NAME_AUTH = API + "user/real_name";
    public static final String changePassword = API + "user/change_password";
    public static final String ACCOUNT_CANCEL = API + "user/cancel";
    public static final String totalUrl = API + "user/total";
    public static final String BASIC_CONFIG = API + "config/basic";
    /**
     * Equal to BASIC_CONFIG.
     */
    public static final String BASIC_CONFIG_URL = API + "config/basic";

    // ---- wallet, recharge, money card
    public static final String USER_INFO_WALLET = API + "wallet/info";
    public static final String WALLET_DETAIL_LIST = API + "wallet/platform/records";
    public static final String PLATFORM_DETAIL = API + "wallet/platform/detail";
    public static final String WELFARE_DETAIL_LIST = API + "wallet/welfare/records";
    /**
     * Equal to WELFARE_DETAIL_LIST.
     */
    public static final String welfareDetail = API + "wallet/welfare/records";
    public static final String RECHARGE_CONFIG = API + "wallet/recharge/config";
    /**
     * WALLET_INFO is wallet/recharge/info. It differs from USER_INFO_WALLET (wallet/info) and from
     * userInfoWallet (user/details), so these three similar names reach three paths.
     */
    public static final String WALLET_INFO = API + "wallet/recharge/info";
    public static final String WALLET_RECHARGE = API + "wallet/recharge";
    public static final String CASH_ORDER = API + "wallet/cash";
    public static final String BIND_ALIPAY = API + "wallet/bind_alipay";
    public static final String MOD_PAY_CODE = API + "wallet/pay_password/verify";
    public static final String SET_PAY_PASSWORD = API + "wallet/pay_password";
    public static final String cardList = API + "card/list";
    public static final String cardPayment = API + "card/pay";
    public static final String cardInfo = API + "card/info";
    /**
     * Equal to cardInfo.
     */
    public static final String cardInfoUrl = API + "card/info";
    public static final String signRecords = API + "card/sign_records";
    public static final String signStatusUrl = API + "card/sign_status";
    public static final String MONEY_CARD_RECEIVE = API + "card/receive";

    // ---- rebates
    public static final String GET_BT_PROBLEM_APPLY = API + "rebate/help";
    public static final String PROBLEM_LIST = API + "rebate/problems";
    public static final String BT_JPG = API + "rebate/tutorial";
    /**
     * This rebate-section constant reaches user/sub_accounts, a different path from
     * TRANSACTION_LITTLE_NUM's transaction/sub_accounts.
     */
    public static final String SUB_LIST = API + "user/sub_accounts";
    public static final String GAME_BT_APP_APPLY = API + "rebate/recharge_amount";
    public static final String gameBtAppApply = API + "rebate/recharge_amount";
    public static final String SET_BT_CREATE = API + "rebate/apply";
    /**
     * SET_BT_CREATE and BT_CREATE are equal.
     */
    public static final String BT_CREATE = API + "rebate/apply";
    public static final String GET_BT_CREATE_LIST = API + "rebate/list";
    public static final String BT_CREATE_LIST = API + "rebate/list";
    /**
     * Three names for rebate/list.
     */
    public static final String ORDER_LIST_URL = API + "rebate/list";

    // ---- account trading
    public static final String PAY_ORDER_APP_ROLL = API + "transaction/roll";
    public static final String TRANSACTION_HOT_NEW_LOW = API + "transaction/list";
    public static final String TRANSACTION_LIST = API + "transaction/list";
    /**
     * TRANSACTION_LIST_URL is transaction/mine, not the transaction/list of TRANSACTION_LIST.
     */
    public static final String TRANSACTION_LIST_URL = API + "transaction/mine";
    public static final String GAME_TRANSACTION_LIST = API + "transaction/game";
    public static final String TRANSACTION_DETAIL = API + "transaction/detail";
    public static final String TRANSACTION_DETAILS = API + "transaction/detail";
    /**
     * Three names for transaction/detail.
     */
    public static final String getTransactiondList = API + "transaction/detail";
    public static final String TRANSACTION_BANNER_HOT = API + "transaction/hot";
    public static final String TRANSACTION_BUY = API + "transaction/buy";
    public static final String payUrl = API + "transaction/pay";
    public static final String PAY_ORDER = API + "transaction/pay";
    /**
     * Paying with platform coin has its own sub-path, separate from payUrl and PAY_ORDER.
     */
    public static final String PAY_PARKING = API + "transaction/pay/platform_coin";
    public static final String TRANSACTION_PGAME = API + "transaction/my_games";
    public static final String TRANSACTION_GAME_SEARCH = API + "transaction/my_games/search";
    public static final String TRANSACTION_LITTLE_NUM = API + "transaction/sub_accounts";
    /**
     * Equal to TRANSACTION_LITTLE_NUM.
     */
    public static final String GAME_LITTLE_NUMS = API + "transaction/sub_accounts";
    public static final String TRANSACTION_SUB_ACCOUNT_RECHARGE = API + "transaction/sub_account/recharge";
    public static final String TRANSACTION_SELL = API + "transaction/sell";
    public static final String TRANSACTION_SUBMIT = API + "transaction/resubmit";
    public static final String UPDATE_TRANSACTION = API + "transaction/update";
    public static final String SET_LOWER = API + "transaction/off_shelf";
    /**
     * Taking a listing off the shelf and cancelling a purchase order are separate endpoints.
     */
    public static final String SET_LOWER_BUY = API + "transaction/order/cancel";
    public static final String ORDER_URL = API + "transaction/order/list";
    /**
     * Equal to ORDER_URL.
     */
    public static final String PAY_ORDER_BUY_LIST = API + "transaction/order/list";
    /**
     * TEACHING reaches transaction/notice.
     */
    public static final String TEACHING = API + "transaction/notice";

    // ---- orders
    public static final String GET_SPEND_ORDER = API + "order/spend/list";
    public static final String SPEND_ORDER = API + "order/spend/list";
    /**
     * The detail path is a sibling of the list path, not an alias.
     */
    public static final String SPEND_ORDER_DETAIL = API + "order/spend/detail";

    // ---- messages
    public static final String NOTICE_LIST = API + "message/notice/list";
    public static final String noticeListUrl = API + "message/notice/list";
    public static final String NOTICE_UPDATE = API + "message/notice/read";
    public static final String MESSAGE_LIST = API + "message/transaction/list";
    /**
     * Transaction messages have their own list and read paths, apart from the notice ones above.
     */
    public static final String MESSAGE_UPDATE = API + "message/transaction/read";
    public static final String FORUM_READLIST = API + "message/forum/list";
    public static final String FORUM_READ_LIST = API + "message/forum/list";
    public static final String REBATE_NOTICE = API + "message/rebate/latest";
    public static final String rebateNoticeListUrl = API + "message/rebate/list";
    /**
     * The latest, list and read rebate-message paths are three distinct endpoints.
     */
    public static final String rebateNoticeItemUrl = API + "message/rebate/read";
    public static final String MY_REPLIES = API + "message/my_comments";
    public static final String iReply = API + "message/my_comments";
    public static final String REPLY_TO_ME = API + "message/replies";
    /**
     * MY_REPLIES and iReply are equal, and so are REPLY_TO_ME and replyI.
     */
    public static final String replyI = API + "message/replies";
    public static final String REPLY_READ = API + "message/reply/read";

    // ---- tasks, weekly gifts, share, invite, earnings
    public static final String ACTIVITY_GIFT_LIST = API + "activity/gift/list";
    /**
     * Logged-in form of ACTIVITY_GIFT_LIST.
     */
    public static final String ACTIVITY_GIFT_LIST_LOGIN = API + "activity/gift/list/user";
    public static final String APP_GAME_GIFT = API + "activity/gift/receive";
    public static final String APP_SHARE = API + "share/info";
    public static final String EVERYDAY_SHARE = API + "share/daily";
    public static final String inviteDetailUrl = API + "share/invitees";
    public static final String earnDetailUrl = API + "share/earnings";
    public static final String bindStatusUrl = API + "share/bind_status";
    /**
     * All the share paths sit under share/ on the api host.
     */
    public static final String withdrawalUrl = API + "share/withdraw";

    // ---- customer service
    public static final String QUESTION_TYPE_URL = API + "question/types";
    public static final String QUESTION_LIST = API + "question/list";
    /**
     * The question list and a question's content are separate requests.
     */
    public static final String QUESTION_CONTENT = API + "question/content";
    /**
     * Built on AppConfig.h5Host, not the api host, and ends with a slash, so callers append the
     * rest of the page path.
     */
    public static final String QUESTIONNAIRE = AppConfig.h5Host + "questionnaire/";
}
