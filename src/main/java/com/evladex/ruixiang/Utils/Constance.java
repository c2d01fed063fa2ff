/*
 * Gathers constants shared across the app: string keys for passing values between components,
 * integer request and message codes written as hex literals, HTML wrappers for web content, and
 * labels and image addresses for seven voucher types. Every final field is a compile-time
 * constant, so the compiler copies its value into each class that reads it, and changing one means
 * recompiling those readers. The class has no behaviour. Its only changeable state is the pair of
 * non-final screen-size fields.
 */
package com.evladex.ruixiang.Utils;

/**
 * All members are static and read through the class name. The nested Voucher class puts the
 * voucher strings under a second qualifier.
 */
public class Constance {

    /**
     * A plain string literal. Like every final String here, it is inlined into readers at compile
     * time.
     */
    public static final String VERSION = "1.0.0";

    /**
     * A stored value is matched by the key's text, not by the field. A value saved under one of
     * these keys is found only by a reader using the same text, so editing a value stays
     * consistent only when every writer and reader goes through the constant and all of them are
     * recompiled.
     */
    public static final String KEY_ACTIVITY_BEAN = "activity_bean";
    public static final String KEY_NEWS_ID = "news_id";
    public static final String KEY_NEWS_TYPE = "news_type";
    public static final String KEY_IMAGE_LIST = "image_list";
    public static final String KEY_POSITION = "position";

    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_SHOW_DATE = "show_date";
    public static final String KEY_CINEMA_ID = "cinema_id";
    public static final String KEY_CINEMA_NAME = "cinema_name";
    public static final String KEY_SHOW_INFO = "show_info";
    public static final String KEY_FILM_ID = "film_id";
    /**
     * The stored text is "file_name". A lookup written with the literal "film_name" would not find
     * an entry saved under this key.
     */
    public static final String KEY_FILM_NAME = "file_name";
    public static final String KEY_MOVIE_CAN_BUY = "movie_can_buy";
    public static final String KEY_FILM_ORDER_ID = "film_order_id";
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_PAY_PRICE = "pay_price";
    public static final String KEY_ORDER_PRICE = "order_price";
    public static final String KEY_PAY_CARD_ID = "pay_card_id";
    public static final String KEY_PAY_TYPE = "pay_type";
    public static final String KEY_PAY_MODE_ID = "pay_mode_id";
    public static final String KEY_CARD_NUM = "card_num";
    public static final String KEY_NAME = "name";
    public static final String KEY_WEBVIEW_URL = "webview_url";
    public static final String KEY_CHE_BEAN = "che_bean";
    public static final String KEY_CHE_ID = "che_id";
    public static final String KEY_CHE_AMOUNT = "che_amount";
    public static final String KEY_PRODUCT_BEAN = "product_bean";
    public static final String KEY_CAR_ID = "car_id";
    public static final String KEY_CAR_CATE_ID = "car_cate_id";
    public static final String KEY_CAR_CATE_NAME = "car_cate_name";
    public static final String KEY_RECORD_ID = "record_id";
    public static final String KEY_CHE_CODE = "che_code";
    public static final String KEY_SHOP_ID = "shop_id";
    public static final String KEY_ACTIVITY_ID = "activity_id";
    public static final String KEY_AGENT_BEAN = "agent_bean";
    public static final String KEY_GOODS_ID = "goods_id";
    public static final String KEY_BUY_NUM_LIMIT = "buy_num_limit";
    public static final String KEY_BUY_TIME_LIMIT = "buy_time_limit";
    public static final String KEY_SCORE_SHOP_POS = "score_shop_pos";
    public static final String KEY_ACCOUNT_NAME = "account_name";
    public static final String KEY_WALMART_BEAN = "walmart_bean";
    public static final String KEY_WALMART_ID = "walmart_id";
    public static final String KEY_VOUCHER_ID = "voucher_id";
    public static final String KEY_VIDEO_RECHARGE_TYPE = "video_recharge_type";

    //************************** 首页
    public static final int GET_HOMEPAGE_DATA = 0xa100;
    /**
     * Request codes are int hex literals; 0xa950 is 43344 in decimal. Being compile-time
     * constants, they can serve as switch case labels. Two labels with equal values in one switch
     * fail to compile, so check a new value against the whole file.
     */
    public static final int GET_SCORE_MALL_INDEX = 0xa950;
    //获取全部门店
    public static final int GET_AGENT_BY_MAP = 0xa951;
    public static final int GET_GOODS_LIST = 0xa952;
    public static final int GET_GOODS_LIST_SEARCH = 0xa953;
    public static final int GET_GOODS_DETAIL = 0xa954;
    public static final int GET_SCORE_ORDER_FORM = 0xa955;
    public static final int GET_SHOP_DETAIL = 0xa956;
    public static final int GET_SCORE_ORDER_MAKE = 0xa957;
    /**
     * The codes are not kept in numeric order. 0xa107 sits among the 0xa95x codes, and 0xa261 sits
     * beside it. Search the whole file before choosing a new value rather than looking only at
     * neighbours.
     */
    public static final int GET_LIFEPAY_PRE_ORDER = 0xa107;
    public static final int GET_GAS_PRE_ORDER = 0xa109;
    public static final int GET_CHANGE_REGION = 0xa261;
    //*********************** 生活缴费
    public static final int HOMEPAGE_LIVING_PAYMENT_LIST = 0xa101;
    public static final int SCORE_EXCHANGE_INFO = 0xa610;
    public static final int SCORE_EXCHANGE_BALANCE = 0xa611;
    public static final int HOMEPAGE_LIVING_PAYMENT_CHECK_CITY = 0xa102;
    public static final int HOMEPAGE_LIVING_PAYMENT_CHECK_PAYMENT = 0xa103;
    public static final int HOMEPAGE_LIVING_PAYMENT_MECHANISM_LIST = 0xa104;
    public static final int HOMEPAGE_LIVING_PAYMENT_ACCOUNT_INFO = 0xa105;
    public static final int HOMEPAGE_LIVING_PAYMENT_CONFIRM = 0xa106;
    public static final int GET_PAY_INFO = 0xa108;
    public static final int GET_DYNAMIC_LIST = 0xa301;
    public static final int GET_HD_INDEX = 0xa300;
    public static final int GET_HD_ZAN = 0xa308;
    public static final int GET_HD_COMMENT = 0xa307;
    public static final int GET_ADD_CLICK = 0xa309;
    public static final int GET_ACTIVITY_INFO = 0xa306;
    public static final int GET_ACTIVITY_LIST = 0xa302;
    public static final int GET_ACTIVITY_SIGN = 0xa310; //活动签到
    public static final int GET_NEWS_LIST = 0xa303;
    public static final int GET_NEWS_COMMENT = 0xa304;
    public static final int GET_NEWS_DETAIL = 0xa305;
    /**
     * Hex digits are case-insensitive, so 0xA699 equals 0xa699, which is 42649 in decimal.
     */
    public static final int SEND_REDPKG = 0xA699;
    //电影
    public static final int GET_TICKET_LIST = 0xa253;
    public static final int GET_CINEMA_LIST = 0xa252;
    public static final int GET_CINEMA_INFO = 0xa254;
    public static final int GET_SHOW_INFO = 0xa255;
    public static final int GET_TICKET_DETAIL = 0xa256;
    public static final int GET_SEAT_LIST = 0xa257;
    public static final int GET_SEAT_LOCK = 0xa258;
    public static final int GET_SEAT_UNLOCK = 0xa259;
    public static final int GET_MAOYAN_ADDRESS = 0xa250;
    public static final int GET_MOVIE_LIST = 0xa251;
    public static final int GET_ORDER_CONFIRM = 0xa260;
    public static final int GET_MOVIE_DETAIL = 0xa262;
    public static final int ADDRESS_DELETE = 0xa615;
    public static final int ADDRESS_UPDATE = 0xa614;
    public static final int SCORE_EXCHANGE_LIST = 0xa608;
    public static final int CHECK_PAY_PW = 0xa603;
    public static final int SET_NEW_PAY_PW = 0xa604;
    public static final int PAY_WITHOUT_PW = 0xa605;
    public static final int PAY_NEED_PW = 0xa606;
    public static final int SAVE_USERINFO = 0xa607;
    public static final int SCORE_EXCHANGE_DETAIL = 0xa609;
    public static final int HELP_CENTER_LIST = 0xa600;
    public static final int HELP_CENTER_DETAIL = 0xa601;
    public static final int LIVINGPAY_DETAIL = 0xa602;
    public static final int ADDRESS_LIST = 0xa613;
    public static final int GET_BIND_MOBILE_LIST = 0xa155;
    //用户充值
    public static final int  GET_RECHARGE_HISTORY= 0xa150;
    public static final int  GET_RECHARGE_DETAIL= 0xa151;
    public static final int  GET_RECHARGE_PRICE= 0xa152;
    public static final int  GET_RECHARGE_ORDER= 0xa153;
    public static final int  GET_TO_BIND_PHONE= 0xa154;
    public static final int  GET_RECHARGE_DATA= 0xa156;
    public static final int  GET_RECHARGE_LOG= 0xa157;
    //************************* 优惠券
    public static final int GET_COUPON_LIST = 0xa200;
    public static final int GEE_USE_COUPON = 0xa201;
    public static final int GET_COUPON_BY_ID = 0xa202;
    public static final int GET_CHE_LIST = 0xa450;
    public static final int GET_VIDEO_PRE_ORDER = 0xa353;
    public static final int GET_CHE_DETAIL = 0xa451;
    public static final int GET_CHE_ORDER = 0xa452;
    public static final int GET_MY_CHE_LIST = 0xa453;
    //WebView
    public static final String WEB_START = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "<meta charset=\"UTF-8\">\n" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "<title>Document</title>\n" +
            "<style>\n" +
            "img {width: 100%;height:auto;}\n" +
            "</style>\n" +
            "</head>\n" +
            "<body>";
    /**
     * WEB_START carries a single style rule: images take the full container width and scale their
     * height to keep proportions, with the viewport set to device width at scale 1.0. This header
     * repeats that and adds table rules: borders collapse into single 1px grey lines on table, td
     * and th, and span text is 14px. Both headers end right after the opening body tag, and their
     * adjacent literals are folded into one string at compile time.
     */
    public static final String WEB_CAR_START = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "<meta charset=\"UTF-8\">\n" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "<title>Document</title>\n" +
            "<style>\n" +
            "\t\t\ttable {\n" +
            "\t\t\t\tborder-collapse: collapse;\n" +
            "\t\t\t}\n" +
            "\t\t\ttable,td,th {\n" +
            "\t\t\t\tborder: 1px solid grey;\n" +
            "\t\t\t}\n" +
            "\t\t\tspan {\n" +
            "\t\t\t\tfont-size: 14px;\n" +
            "\t\t\t}\n" +
            "\t\t\timg {width: 100%;height:auto;}\n" +
            "\t\t\n" +
            "\t\t</style>" +
            "</head>\n" +
            "<body>";
    /**
     * Closes the body and html elements left open by WEB_START or WEB_CAR_START. A header, then
     * the page fragment, then this string forms a complete document. Any text appended after it
     * would fall outside the html element.
     */
    public static final String WEB_END = "</body>\n" +
            "</html>";

    /**
     * Seven voucher types, numbered 1 to 7. Each number has a display name and four image
     * addresses in separate groups. Only the digit in the field name ties a name to its images.
     * Adding a type means adding one field to each of the five groups, and renumbering one group
     * without the others would pair names with the wrong pictures.
     */
    public static class Voucher {
        /**
         * These non-ASCII literals rely on the source file being compiled with its actual
         * character encoding; a mismatched encoding setting would garble them at compile time.
         */
        public static final String VOUCHER_TYPE1_NAME = "工会节日慰问品提货凭证";
        public static final String VOUCHER_TYPE2_NAME = "工会图书提货凭证";
        public static final String VOUCHER_TYPE3_NAME = "工会送温暖服务凭证";
        public static final String VOUCHER_TYPE4_NAME = "工会关爱旅游服务";
        public static final String VOUCHER_TYPE5_NAME = "工会伙食补助";
        public static final String VOUCHER_TYPE6_NAME = "工会观影券";
        public static final String VOUCHER_TYPE7_NAME = "工会蛋糕提货券";

        public static final String VOUCHER_TYPE1_URL = "http://cdn.example/images/rxwxsp/image/voucherlistjr.png";
        public static final String VOUCHER_TYPE2_URL = "http://cdn.example/images/rxwxsp/image/voucherlistts.png";
        public static final String VOUCHER_TYPE3_URL = "http://cdn.example/images/rxwxsp/image/voucherlistfw.png";
        public static final String VOUCHER_TYPE4_URL = "http://cdn.example/images/rxwxsp/image/voucherlistly.png";
        public static final String VOUCHER_TYPE5_URL = "http://cdn.example/images/rxwxsp/image/voucherlisths.png";
        public static final String VOUCHER_TYPE6_URL = "http://cdn.example/images/rxwxsp/image/voucherlistdy.png";
        public static final String VOUCHER_TYPE7_URL = "http://cdn.example/images/rxwxsp/image/voucherlistdg.png";

        /**
         * Addresses in the NO_ group end in .jpg, while the _URL, _D_URL and _NO_D_URL groups all
         * end in .png. Code that builds or checks these names by pattern must allow for both
         * extensions.
         */
        public static final String VOUCHER_TYPE1_NO_URL = "http://cdn.example/images/rxwxsp/image/voucherlistjrn.jpg";
        public static final String VOUCHER_TYPE2_NO_URL = "http://cdn.example/images/rxwxsp/image/voucherlisttsn.jpg";
        public static final String VOUCHER_TYPE3_NO_URL = "http://cdn.example/images/rxwxsp/image/voucherlistfwn.jpg";
        public static final String VOUCHER_TYPE4_NO_URL = "http://cdn.example/images/rxwxsp/image/voucherlistlyn.jpg";
        public static final String VOUCHER_TYPE5_NO_URL = "http://cdn.example/images/rxwxsp/image/voucherlisthsn.jpg";
        public static final String VOUCHER_TYPE6_NO_URL = "http://cdn.example/images/rxwxsp/image/voucherlistdyn.jpg";
        public static final String VOUCHER_TYPE7_NO_URL = "http://cdn.example/images/rxwxsp/image/voucherlistdgn.jpg";

        public static final String VOUCHER_TYPE1_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlistjrd.png";
        public static final String VOUCHER_TYPE2_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlisttsd.png";
        public static final String VOUCHER_TYPE3_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlistfwd.png";
        public static final String VOUCHER_TYPE4_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlistlyd.png";
        public static final String VOUCHER_TYPE5_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlisthsd.png";
        public static final String VOUCHER_TYPE6_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlistdyd.png";
        public static final String VOUCHER_TYPE7_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlistdgd.png";

        public static final String VOUCHER_TYPE1_NO_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlistjrdn.png";
        public static final String VOUCHER_TYPE2_NO_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlisttsdn.png";
        public static final String VOUCHER_TYPE3_NO_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlistfwdn.png";
        public static final String VOUCHER_TYPE4_NO_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlistlydn.png";
        public static final String VOUCHER_TYPE5_NO_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlisthsdn.png";
        public static final String VOUCHER_TYPE6_NO_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlistdydn.png";
        public static final String VOUCHER_TYPE7_NO_D_URL = "http://cdn.example/images/rxwxsp/image/voucherlistdgdn.png";

    }

    //-----------消息号Code
    public static final int GET_VIP_CHECK_LOCK = 0xa751;
    public static final int GET_VIP_RECHARGE_INFO = 0xa351;
    public static final int GET_TO_VIDEO_BIND_PHONE = 0xa350;
    public static final int GET_VIDEO_VIP_HISTORY = 0xa354;
    public static final int GET_VIDEO_VIP_RECORD = 0xa355;
    public static final int GET_VIDEO_VIP_RECORD_DETAIL = 0xa356;

    // *********************** 蛋糕提货券
	public static final int GET_WALMART_CARDS = 0xa1101;//蛋糕购买页面接口
	public static final int GET_WALMART_DETAIL = 0xa1102;//蛋糕购买详情接口
	public static final int GET_WALMART_ORDER = 0xa1103;//购买蛋糕生成订单
	public static final int GET_MY_WALMART_LIST = 0xa1104;//蛋糕页面 (我的蛋糕列表)
	public static final int GET_WALMART_TOUSE = 0xa1105;//蛋糕提货
	/**
	 * The five-hex-digit codes form a much higher range than the four-digit ones: 0xa1201 is
	 * 659969, while 0xa120 would be only 41248.
	 */
	public static final int GET_EVCARD_DES = 0xa1201;
	public static final int GET_EVCARD_ORDER = 0xa1202;
	public static final int GET_RECORD_DETAIL = 0xa805;
	public static final int POST_ADD_VOUCHER_CARD = 0xa801;
	public static final int GET_VOUCHER_LIST = 0xa800;
	//积分兑换
	public static final int SCORE_LOGS = 0xa612;
	public static final int GET_ORDER_DETAIL = 0xa455;
	public static final int GET_COMPANY_PREORDER = 0xa750;
	//工会卡
	public static final int GET_CARD_INFO = 0xa850;
	public static final int GET_CARD_QRCODE = 0xa851;
	public static final int GET_CARD_RECHARGE = 0xa852; //工会卡充值
	public static final int GET_RECHARGE_PRE_ORDER = 0xa853;
	public static final int GET_SYS_ORDER = 0xa352;
	public static final int GET_VOUCHER_DETAIL = 0xa802;
	public static final int GET_VOUCHER_RECORD = 0xa804;
	/**
	 * The 0X prefix and uppercase digits are just another spelling of a hex literal: 0XA803 is
	 * 0xa803, or 43011.
	 */
	public static final int DELETE_VOUCHER_CARD = 0XA803;
	/**
	 * These oil codes count in hex. After 0xa659 the next value is 0xa65a, so 0xa660 is 16 above
	 * 0xa650, not 10. The values 0xa65a to 0xa65f stay unused.
	 */
	public static final int GET_OILHIS= 0xa650;
	public static final int GET_OILLOG= 0xa651;
	public static final int GET_OILLOG_DETAIL= 0xa652;
	public static final int GET_OILINFO_BYCARD= 0xa653;
	public static final int OIL_BANDCARD_Y= 0xa654;
	public static final int OIL_BANDCARD_H= 0xa655;
	public static final int GET_PETRO_BINDEDCARD= 0xa657;
	public static final int GET_SINOPEC_BINDEDCARD= 0xa658;
	public static final int GET_OIL_TEL= 0xa656;
	public static final int GET_GAS_DESCRIPTION= 0xa659;
	public static final int GET_GAS_DESCRIPTION1= 0xa660;

    /**
     * Five hex digits: 0xA1000 is 659456, which is far above 0xa100 (41216) even though the two
     * literals look alike.
     */
    public static final int PROMPT_TYPE_RECHARGE = 0xA1000;
    public static final int PROMPT_ACTIVITY_SIGN = 0xa1001;
    public static final int PROMPT_NEWS_COMMENT = 0xa1002;

    //************************* 询问提示
    public static final int GET_NOTICE_LIST = 0xa500; //获取提示列表
    public static final int GET_NOTICE_CLICK = 0xa501;


    //**********************车生活
    public static final int GET_CAR_CATE = 0xa700; //车生活 一级类目
    public static final int GET_CAR_LIST = 0xa701;
    public static final int GET_CAR_DETAIL = 0xa702;
    public static final int GET_CAR_SEARCH_LIST = 0xa703;

    //**********************车代代驾
    public static final int GET_CDD_TOUSE = 0xa454;
    public static final int GET_CDD_ORDER = 0xa455;//订单详情

    public static final int GET_MESSAGE_LIST = 0xa400; //消息列表
    /**
     * Not final, so it is not inlined and starts at Java's default of 0 until some code assigns
     * it. Any reader running before that assignment sees 0, so guard divisions and size
     * calculations against it. The field is neither volatile nor synchronized, so a write on one
     * thread is not guaranteed to be visible on another without some other happens-before link.
     */
    public static int EXACT_SCREEN_WIDTH;
    public static int EXACT_SCREEN_HEIGHT;
	/**
	 * The canteen-card codes run from 0xa1001 to 0xa1007, which is 659457 to 659463 in decimal.
	 */
	public static final int POST_ADD_CANTEEN_CARD = 0xa1001;
	public static final int DELETE_CANTEEN_CARD = 0xa1005;
	public static final int GET_CANTEEN_CARD_DETAIL = 0xA1002;
	public static final int GET_CANTEEN_CARD_RECORD = 0xA1003;
	public static final int GET_CANTEEN_RECORD_DETAIL = 0xA1004;
	public static final int GET_ONLINE_RECHARGE_INFO = 0xa1006;//线上充值信息
	public static final int GET_CANTEEN_CARD_RECHARGE = 0xa1007;
	/**
	 * Six hex digits: 0xa10079 is 10485881. That is sixteen times larger than 0xa1007 (659463) and
	 * lies in the same magnitude as the MSG_ codes below.
	 */
	public static final int GET_UNBIND_CANTEEN_CARD = 0xa10079;
	/**
	 * 0xa10078 is 10485880, exactly one below GET_UNBIND_CANTEEN_CARD.
	 */
	public static final int GET_MAIN_CARD_RECHARGE = 0xa10078;

    //**********************直接点菜
    public static final int GET_SPECIAL_DATA = 0xa1303;//直接点菜_商家列表下的特价菜品
    public static final int GET_SHOP_INDEX = 0xa1301;//直接点菜_商家列表
    public static final int GET_MORE_SHOP_LIST = 0xa1302;//直接点菜_高级搜索商家列表
    public static final int GET_HOT_SEARCH = 0xa1304;//直接点菜_热门点餐搜索列表

    public static final int GET_PHONE_MESSAGE = 0xa1401;
    public static final int GET_TO_UPDATE_PASSWORD = 0xa1402;

    //**********************名片
    public static final int BUSINESS_CARD_LIST = 0xa900;
    public static final int BUSINESS_CARD_ADD = 0xa901;
    public static final int BUSINESS_CARD_DETAIL = 0xa902;
    public static final int BUSINESS_CARD_LOG_LIST = 0xa903;
    public static final int BUSINESS_CARD_DELETE = 0xa904; //删除名片
    public static final int BUSINESS_CARD_LOG_DETAIL = 0xa905;
    public static final int BUSINESS_CARD_GIVE = 0xa906;

    //**********************消息事件
    public static final int MSG_REFRESH_VOUCHER_LIST = 0xa10000;
    public static final int MSG_GOODS_CATE_SELECTED = 0xa10001;
    public static final int MSG_GOODS_LIST_SEARCH = 0xa10002;
    public static final int MSG_CHOOSE_STORE_BY_SCORE = 0xa10003;
    public static final int MSG_CHOOSE_ADDRESS = 0xa10004;
    public static final int MSG_RECHARGE_SUCCESS = 0xa10005;
    public static final int MSG_LOCAL_ADDRESS = 0xa10006;
    public static final int MSG_WX_RECHARGE_SUCCESS = 0xa10007;
    public static final int MSG_MOVIE_BUY_TICKET = 0xa10008;
    public static final int MSG_BACK_TO_HOME = 0xa10009;
    /**
     * Counting continues in hex, so the value after 0xa10009 is 0xa1000a. 0xa10010 is 10485776,
     * leaving 0xa1000a to 0xa1000f (six values) unused between this code and MSG_BACK_TO_HOME.
     */
    public static final int MSG_LOGIN_SUCCESS = 0xa10010;
    public static final int MSG_LOGIN_OUT = 0xa10011;
    public static final int MSG_LOGIN_FAILED = 0xa10012;
    /**
     * The uppercase digit makes no difference: 0xA10013 is 0xa10013, or 10485779, three above
     * MSG_LOGIN_SUCCESS.
     */
    public static final int MSG_SCORE_SUCCESS = 0xA10013;

}
