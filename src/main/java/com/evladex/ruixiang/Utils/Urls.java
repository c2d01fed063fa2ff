/*
 * Holds the app's network addresses as string constants: a few absolute base URLs, a HOST built
 * from a private domain fragment, and a long run of relative endpoint, page and image paths
 * grouped by feature. Nothing is computed at run time; the paths only become full addresses once
 * they are joined onto a base, and the slash at each seam decides whether the join is clean. Every
 * field is a compile-time constant, so Java inlines the value into each class that reads it, and
 * those classes must be recompiled after a value here changes.
 */
package com.evladex.ruixiang.Utils;

/**
 * Only static constants are declared and there is no explicit constructor, so the compiler
 * supplies a public no-argument one; the class is used purely through its static fields.
 */
public class Urls {

        /**
         * PIC_HOST has no trailing slash while the image paths below start with "/", so joining it
         * to one of them, such as BgCard_List_Pic, gives exactly one slash before "images".
         */
        public static final String PIC_HOST = "http://cdn.example";
    /**
     * WS_HOST_URL, KEFU_URL and ADV_PATH all end in "/", unlike HOST, so anything appended to them
     * should not begin with a slash or the result carries a double slash.
     */
    public static final String WS_HOST_URL = "wss://api.example/";
    public static final String KEFU_URL = "https://support.example/chatv/";

    /**
     * urlStr is private and read only by DOMAIN_STR; its trailing "/" is what separates the domain
     * from "api" in HOST, so removing it would fuse "api" onto the domain name.
     */
    private static final String urlStr = "api.example/";
    public static final String ADV_PATH = "https://ads.example/";
    /**
     * DOMAIN_STR only adds the scheme to urlStr; because both are constant expressions the
     * compiler folds the concatenation, so it can never observe urlStr as null regardless of
     * declaration order.
     */
    public static final String DOMAIN_STR = "https://" + urlStr;

    /**
     * HOST ends in "api" with no trailing slash and most paths below begin with "/", so HOST +
     * Login yields the domain followed by "api/open/applogin", with one slash at each seam.
     */
    public static final String HOST = DOMAIN_STR + "api";
    /**
     * Login and ReLogin sit under "/open/", while the rest of the account calls, including Logout,
     * sit under controller-style prefixes such as "/Login/" and "/Vip/".
     */
    public static final String Login = "/open/applogin";
    public static final String ReLogin = "/open/apprelogin";
    public static final String Logout = "/Login/logout";
    public static final String SystemNotice = "/Notice/index";
    public static final String TableMsgStatus = "/Vip/newsstatus";
    public static final String GetToken = "/Base/gettoken";
    public static final String Changepwd = "/Vip/changepwd";
    public static final String Feedback = "/Vip/feedback";
    public static final String Vipmine = "/Vip/getInfo";
    public static final String Vipcenter = "/Vip/center";
    public static final String Vipshop = "/Vip/shop";
    public static final String Servcetable = "/Vip/table";
    public static final String About = "/Vip/about";
    public static final String Editinfo = "/Vip/editinfo";
    public static final String SAVE_USERINFO = "/Vip/set";
    public static final String Shopadd= "/Vip/shopadd";
    public static final String Shopdetail= "/Vip/shopdetail";
    public static final String ShopOrder = "/Vip/shopOrder";
    public static final String Shopstart = "/Vip/shopstart";
    public static final String Delarea = "/Vip/delarea";
    public static final String Deltable = "/Vip/deltable";
    public static final String Tablelist = "/Vip/tablelist";
    public static final String ScanTablechoose = "/Vip/scantablechoose";
    public static final String Tablechoose = "/Vip/tablechoose";
    public static final String Msgindex = "/Msg/index";
    public static final String MyAddressList = "/Vip/addressList";
    public static final String MyAddressDelete = "/Vip/addressDel";
    public static final String MyAddressUpdate = "/Vip/addressUpdate";

    public static final String GET_OIL_TEL = "/Gasoline/getInfo";
    public static final String GET_OILINFO_BYCARD = "/Gasoline/getInfoByCardNo";
    public static final String GET_OILHIS = "/Gasoline/getHistory";
    public static final String GET_OILLOG = "/Gasoline/rechargeLog";
    public static final String GET_OILLOG_DETAIL = "/Gasoline/rechargeDetail";
    public static final String GET_GAS_DESCRIPTION = "/Gasoline/description";
    public static final String GET_GAS_DESCRIPTION1 = "/Gasoline/description1";
    /**
     * The same action name "confirmPay1" also appears under LifePay, BusinessCardRecharge,
     * VideoVip and EvCard, so searching for that string finds every route of this kind when one
     * changes.
     */
    public static final String GET_GAS_PRE_ORDER = "/Gasoline/confirmPay1";
    public static final String GET_PETRO_BINDEDCARD = "/Gasoline/getCardInfo";
    public static final String GET_SINOPEC_BINDEDCARD = "/Gasoline/getSinopecCard";
    public static final String OIL_BANDCARD_Y = "/Gasoline/bandCard";
    public static final String OIL_BANDCARD_H = "/Gasoline/bindGas";

    //生活缴费
    public static final String LifePayHistoryCheckCity = "/LifePay/checkSelectCity";//生活缴费检测是否开通该缴费项
    public static final String LifePayHistoryGetMechanismList = "/LifePay/getMechanismList";//生活缴费是否已开通
    public static final String LifePayHistoryCheckPayment = "/LifePay/checkLifePay";
    public static final String LifePayHistoryByCity = "/LifePay/getHistory";
    public static final String LifePayHistoryGetAccountInfo = "/LifePay/getAccountInfo";
    public static final String LifePayRechargeLog = "/LifePay/rechargeLog";
    public static final String GET_LIFEPAY_PRE_ORDER = "/LifePay/confirmPay1";
    public static final String LifePayConfirmInfoNew = "/LifePay/getConfirmInfo_new";
    public static final String LivingPay_Life = "/LifePay/rechargeDetail";
    //    缴费记录通用
    public static final String LivingPay_List = "/Vip/jfLog";
    /**
     * LivingPay_Gas holds the same path as GET_OILLOG_DETAIL, and LivingPay_phone the same as
     * GET_RECHARGE_DETAIL; they are separate constants, so editing one leaves its twin pointing at
     * the old route.
     */
    public static final String LivingPay_Gas = "/Gasoline/rechargeDetail";
    public static final String LivingPay_phone = "/BusinessCardRecharge/rechargeDetail";

    //    电影接口
    public static final String GET_HOT_SEARCH = "/Special/hotwords";
    public static final String GET_MOVIE_LIST = "/Maoyan/movies";
    public static final String GET_CINEMA_LIST = "/Maoyan/cinemas";
    public static final String GET_CINEMA_INFO = "/Maoyan/oneCinema";
    public static final String GET_MOVIE_DETAIL = "/Maoyan/movieInfo";
    public static final String GET_SHOW_INFO = "/Maoyan/showInfo";
    public static final String GET_ORDER_CONFIRM = "/Maoyan/orderInfo";
    public static final String GET_TICKET_LIST = "/Maoyan/ticket";
    public static final String GET_TICKET_DETAIL = "/Maoyan/ticketDetail";
    public static final String GET_CHANGE_REGION = "/Maoyan/changeRegion";
    public static final String GET_MAOYAN_ADDRESS = "/Maoyan/getLocation";
    public static final String GET_SEAT_LIST = "/Maoyan/seat";
    public static final String GET_SEAT_LOCK = "/Maoyan/lock";
    public static final String GET_SEAT_UNLOCK = "/Maoyan/unlock";
    //    ================优惠券===================
    public static final String GET_COUPON_LIST = "/Coupon/index";
    public static final String GET_COUPON_BY_ID = "/Vip/getCoupon";
    //    ================充值相关===================

    public static final String GET_RECHARGE_PRE_ORDER = "/Netpay/preOrder";
    public static final String GET_VIP_RECHARGE_INFO = "/VideoVip/getInfo";
    public static final String GET_TO_VIDEO_BIND_PHONE = "/VideoVip/bindAccount";
    /**
     * GET_VIDEO_PRE_ORDER has the same value as GET_RECHARGE_PRE_ORDER, so both callers reach one
     * route, and both constants need editing together if that route moves.
     */
    public static final String GET_VIDEO_PRE_ORDER = "/Netpay/preOrder";
    public static final String GET_VIDEO_VIP_HISTORY = "/VideoVip/getHistory";
    public static final String GET_VIDEO_VIP_RECORD = "/VideoVip/rechargeLog";
    public static final String GET_RECHARGE_LOG = "/BusinessCardRecharge/rechargeLog";
    public static final String GET_VIDEO_VIP_RECORD_DETAIL = "/VideoVip/rechargeDetail";
    public static final String GET_RECHARGE_DETAIL = "/BusinessCardRecharge/rechargeDetail";
    public static final String GET_RECHARGE_DATA = "/BusinessCardRecharge/getFlowPrice";
    public static final String GET_BIND_MOBILE_LIST = "/BusinessCardRecharge/getMob";
    public static final String GET_TO_BIND_PHONE = "/BusinessCardRecharge/bandMob";
    public static final String GET_RECHARGE_HISTORY = "/BusinessCardRecharge/getHistory";
    public static final String GET_RECHARGE_PRICE = "/BusinessCardRecharge/getCallPrice";
    public static final String GET_RECHARGE_ORDER = "/BusinessCardRecharge/confirmPay1";
    public static final String GET_VIDEO_ORDER = "/Vip/videoOrder";
    public static final String GET_SYS_ORDER = "/VideoVip/confirmPay1";
    public static final String GET_GAS_ONLINE_ORDER = "/Vip/gasolineOrder";
    public static final String GET_EVCARD_ONLINE_ORDER = "/Vip/evcardOrder" ;

    public static final String RechargeOrder = "/Vip/rechargeOrder";
    public static final String MyScoreIndex = "/Score/index";
    public static final String MyScoreExchangeInfo = "/Score/exchangeInfo";
    public static final String MyScoreExchangeBalance = "/Score/exchange";
    public static final String WITHOUT_PW = "/Vip/payWithOutPassword";
    public static final String GET_TO_UPDATE_PASSWORD = "/Vip/submitFPwd";
    public static final String SET_NEW_PAY_PW = "/Vip/setPayPassword" ;
    public static final String CHECK_PAY_PW = "/Vip/checkPassword" ;
    public static final String MyScoreLogs = "/Score/logs";
    public static final String GET_SHOP_INDEX = "/Special/localcitys";
    public static final String GET_SPECIAL_DATA = "/Special/searchmerchant";
    public static final String GET_MORE_SHOP_LIST = "/Special/moreData";
    public static final String GET_SCORE_MALL_INDEX = "/ScoreMall/index";
    public static final String GET_PHONE_MESSAGE = "/Vip/getcode1";
    /**
     * This CanteenCard path sits apart from the other CanteenCard constants further down, so a
     * search by the "/CanteenCard/" prefix is needed to find them all.
     */
    public static final String GET_UNBIND_CANTEEN_CARD = "/CanteenCard/unBandCard";

    //    =================业务卡相关===========================================
    public static final String BusinessCard_Add = "/BusinessCard/addCard";
    public static final String BusinessCard_List = "/BusinessCard/cardList";
    public static final String BusinessCard_Delete = "/BusinessCard/delCard";
    public static final String BusinessCard_Detail = "/BusinessCard/getDetail";
    public static final String BusinessCard_Log_List = "/BusinessCard/getLogList";
    public static final String BusinessCard_Log_Detail = "/BusinessCard/getLogDetail";
    public static final String BusinessCard_Log_Give = "/BusinessCard/giveCard";

    public static final String RED_PKG_DETAIL = "/Redbag/log";
    public static final String OPEN_REDPKG = "/Redbag/grab";
    /**
     * SHARE_REDPKG and USE_COUPON are page paths, not API routes, and end in an empty query
     * parameter ("key=" and "cid="); each is only complete once a value is appended directly after
     * the "=", and reserved characters such as "&" or "#" in that value would change the query
     * unless percent-encoded.
     */
    public static final String SHARE_REDPKG = "/pages/bgc/open_redbag?key=";
    public static final String USE_COUPON = "/pages/bgc/appcoupon?cid=";

    public static final String OPEN_REDPGK_PAGEINFO = "/Redbag/grabForm";
    public static final String SEND_REDPKG = "/Redbag/award";
    public static final String SEND_RED_PKG_INFO = "/Redbag/awardForm";
    public static final String MY_REDPKG = "/Redbag/logs";
    public static final String QUERY_CARD = "/Card/queryCard";
    public static final String MyScoreExchangeList = "/ScoreMall/orderList";
    public static final String MyScoreExchangeDetail = "/ScoreMall/orderDetail";
    /**
     * These card images are relative paths under the same images directory; the list and detail
     * variants mix .png and .jpg, so each constant names one exact file and the extension cannot
     * be assumed from a sibling.
     */
    public static final String BusinessCard_List_Pic_jm = "/images/rxwxsp/image/businesslistjm.png";
    public static final String BusinessCard_List_Pic_bjm = "/images/rxwxsp/image/businesslistbjm.png";
    public static final String BusinessCard_Detail_Pic_jmd = "/images/rxwxsp/image/businesslistjmd.png";
    public static final String BusinessCard_List_Pic_jmN = "/images/rxwxsp/image/businesslistjmn.jpg";

    /**
     * The filename here ends in "n1" where its siblings end in "n", so this path cannot be derived
     * from another constant by a naming pattern.
     */
    public static final String BusinessCard_Detail_Pic_jmdN = "/images/rxwxsp/image/businesslistjmdn1.jpg";
    public static final String BusinessCard_Detail_Pic_bjmd = "/images/rxwxsp/image/businesslistbjmd.png";
    public static final String BusinessCard_Detail_Pic_bjmdN = "/images/rxwxsp/image/businesslistbjmdn.png";
    public static final String BusinessCard_List_Pic_bjmN = "/images/rxwxsp/image/businesslistbjmn.jpg";

    //商家接口

    public static final String GET_MESSAGE_LIST = "/Msg/getMsg";

    public static final String GET_ADD_CLICK = "/News/addClick";

    public static final String GET_DYNAMIC_LIST = "/News/dynamicList";

    public static final String GET_NOTICE_LIST = "/Notice/getNotice";
    public static final String GET_NOTICE_CLICK = "/Notice/clickNotice";
    public static final String GET_NEWS_LIST = "/News/newsList";
    public static final String GET_HD_INDEX = "/Hd/index";
    public static final String GET_HD_COMMENT = "/Hd/setComment";
    public static final String GET_HD_ZAN = "/Hd/zanstatus";
    public static final String GET_NEWS_COMMENT = "/Hd/getComment";
    public static final String GET_NEWS_DETAIL = "/Hd/newsDetail";
    public static final String GET_INDEX_INFO = "/Info/getIndexInfo";
    //    ==============实体卡==================配套接口=======================
    public static final String GET_CARD_INFO = "/Card/getInfo";
    public static final String GET_CARD_RECHARGE = "/Card/recharge";
    /**
     * GET_MAIN_CARD_RECHARGE has the same value as GET_CARD_RECHARGE; both point at one route, and
     * the two constants have to be edited together.
     */
    public static final String GET_MAIN_CARD_RECHARGE = "/Card/recharge";
    public static final String GET_VOUCHER_LIST = "/VoucherCard/cardList";
    public static final String GET_VOUCHER_RECORD = "/VoucherCard/getLogList";
    public static final String GET_VOUCHER_DETAIL = "/VoucherCard/getDetail";
    public static final String GET_RECORD_DETAIL = "/VoucherCard/getLogDetail";
    public static final String POST_ADD_VOUCHER_CARD = "/VoucherCard/addCard" ;
    public static final String DELETE_VOUCHER_CARD = "/VoucherCard/delCard";

    public static final String GET_CARD_QRCODE = "/Card/qrcode";


    public static final String POST_ADD_CANTEEN_CARD = "/CanteenCard/addCard" ;
    public static final String DELETE_CANTEEN_CARD = "/CanteenCard/delCard";
    public static final String GET_CANTEEN_CARD_DETAIL = "/CanteenCard/getDetail";
    public static final String GET_CANTEEN_CARD_RECHARGE = "/CanteenCard/recharge";
    public static final String GET_ONLINE_RECHARGE_INFO  = "/CanteenCard/payonline" ;
    public static final String GET_PAY_INFO = "/Pay/getCardInfo" ;
    public static final String GET_CANTEEN_RECORD = "/CanteenCard/getLogList";
    public static final String GET_CANTEEN_RECORD_DETAIL = "/CanteenCard/getLogDetail";
    public static final String Balance = "/Card/balance";
    //    积分商城
    public static final String GET_GOODS_LIST = "/ScoreMall/goodsList";

    public static final String GET_GOODS_DETAIL = "/ScoreMall/goodsDetail";
    public static final String GET_SCORE_ORDER_MAKE = "/ScoreMall/orderMake";

    public static final String GET_COMPANY_PREORDER = "/Compay/preOrder";
    public static final String GET_SCORE_ORDER_FORM = "/ScoreMall/orderForm";
    public static final String GET_AGENT_BY_MAP = "/ScoreMall/getAgentByMap";
    public static final String GET_GOODS_LIST_SEARCH = "/ScoreMall/goodsSearchForm";
    public static final String GET_CHE_DETAIL = "/Cdd/getDetail";
    public static final String GET_CHE_ORDER = "/Cdd/order";
    public static final String GET_CHE_LIST = "/Cdd/getList";
    public static final String GET_MY_CHE_LIST = "/Cdd/getMyCoupon";
    public static final String GET_CDD_ORDER = "/Cdd/cddOrder";
    public static final String GET_CDD_TOUSE = "/Cdd/touse";
    public static final String GET_ORDER_DETAIL = "/Cdd/getLogDetail";

    public static final String GET_EVCARD_ORDER = "/EvCard/confirmPay1";
    public static final String GET_EVCARD_DES = "/EvCard/description";
    public static final String GET_WALMART_CARD_LIST = "/Wem/getList";
    public static final String GET_MY_WALMART_LIST = "/Wem/getMyCoupon";
    public static final String GET_WALMART_DETAIL = "/Wem/getDetail";
    public static final String GET_WALMART_TOUSE = "/Wem/touse";
    public static final String GET_WALMART_ORDER = "/Wem/order";
    public static final String MY_SIGN_INFO = "/Score/getSignInDayByMonth";
    public static final String SIGNIN_INFO = "/Score/signInForm";
    public static final String SIGNIN = "/Score/signIn2";
    public static final String GET_CAR_LIST = "/Car/getList";
    public static final String GET_CAR_SEARCH_LIST = "/Car/getSearchList";

    public static final String GET_CAR_CATE = "/Car/cateList";
    public static final String GET_CAR_DETAIL = "/Car/carDetail";

    public static final String TRANS_CARD = "/Card/transformCard";

    /**
     * The two black-card images follow the same relative form as the business-card images above
     * and are joined to a base the same way.
     */
    public static final String BgCard_Detail_Pic = "/images/rxwxsp/image/blackdetail.png";
    public static final String BgCard_List_Pic = "/images/rxwxsp/image/blacklist.jpg";

    public static final String BGCARD_ADD = "/BlackCard/addCard";
    public static final String BGCARD_LIST = "/BlackCard/cardList";
    public static final String BGCARD_DELETE = "/BlackCard/delCard";
    public static final String BGCARD_DETAIL = "/BlackCard/getDetail";
    public static final String BGCARD_LOGS = "/BlackCard/getLogList";
    public static final String BGCARD_LOG_DETAIL = "/BlackCard/getLogDetail";
    public static final String BGCARD_GIVE = "/BlackCard/giveCard";
    /**
     * The pay-log routes for this group live under "/Card/" rather than "/BlackCard/", so a change
     * to the BlackCard prefix does not reach them.
     */
    public static final String BGCARD_PAYLOG = "/Card/payLogs";
    public static final String BGCARD_PAYLOG_DETAIL = "/Card/payLog";

    public static final String Help_bgcard = "/HelpCenter/getList";
    public static final String Help_Detail = "/HelpCenter/getDetail";

    /**
     * Unlike every other path here, this constant is a complete absolute URL with its query string
     * already filled in, so it is used as is; joining it to HOST would produce an invalid address.
     * Its query carries fixed identifying and signing parameters together, so changing one of them
     * on its own would leave the request out of step with the others.
     */
    public static final String CHEDIANDIAN_PATH = "https://open.chediandian.com/service/shops?id=YOUR_SHOP_ID&ApiKey=YOUR_API_KEY&ApiSt=1524109875&ApiSign=YOUR_API_SIGN";

    /**
     * SCORE_ROLLS is a page path like SHARE_REDPKG but takes no query parameter, so it is complete
     * on its own.
     */
    public static final String SCORE_ROLLS = "/pages/bgc/score_lottery";

    public static final String GEE_USE_COUPON = "/Coupon/useCoupon";
    public static final String CarOrder = "/Vip/carOrder";
    public static final String RECOMMEND = "pages/bgc/recommend";
    /**
     * GET_COUPON_TO_WX ends in "json=", so the appended value lands inside a query string, and
     * braces, quotes, colons or "&" in it have to be percent-encoded to survive as one parameter.
     */
    public static final String GET_COUPON_TO_WX = "/pages/index/getcoupon?json=";
    public static final String GET_VIP_CHECK_LOCK = "/Vip/checkLock";
    /**
     * The three Activity routes share one controller prefix, so a rename of that prefix has to be
     * applied to all three constants.
     */
    public static final String GET_ACTIVITY_LIST = "/Activity/getActivity";
    public static final String GET_ACTIVITY_INFO = "/Activity/getActivityInfo";
    public static final String GET_ACTIVITY_SIGN = "/Activity/signUp";
}
