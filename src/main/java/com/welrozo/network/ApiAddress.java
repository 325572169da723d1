/*
 * Holds the address pieces AllApi is built from: one absolute host prefix, api, and many relative
 * segments. The segments are joined to api either inside AllApi annotations or by callers building
 * @Url strings. Every field is a static final String literal or a concatenation of literals, which
 * keeps them compile-time constants as annotation values require. Segments ending in a slash can
 * have an id or further segment appended directly, e.g. URL_GOODS_COMMENT + "praise" gives
 * goodsComment/praise.
 */
package com.welrozo.network;

public class ApiAddress {






    /**
     * Ends in a slash, so appending an id gives a path such as comment/my/<id>; no host is
     * attached here.
     */
    public static  final  String COMMENT_MY = "comment/my/";
    //------------------------------------商品模块部分--------------------------------------------------

    public final static String api="https://api.homestay.example/";




    /**
     * addAddress uses this without the api prefix, so it resolves against the Retrofit base URL.
     * The slash-terminated URl_GET_SHOPPING_ADDRESS below is the form that AllApi joins to api.
     */
    public static final String URl_ADD_SHOPPING_ADDRESS = "shopping-address";

    public static final String URl_GET_SHOPPING_ADDRESS = "shopping-address/";

    //获取商品列表
    public static final String URL_GOODS_INFO= "goods/";

    public static final String URl_COPY = "copy/";

    public static final String URL_PARTNER= "partner";


    //post结算商品订单
    public static final String URL_GOODS_MALL= "goodsOrder/0";

    //post结算酒店订单
    public static final String URL_HOTEL_MALL= "goodsOrder/1";


    //微信购买商品
    public static final String URL_POST_WE_CHAT_GOODS= "pay/goods";

    //支付宝购买商品
    public static final String URL_POST_ALIPAY_GOODS= "alipay/appPay/goods";


    //------------------------------------入住凭证各个订单部分---------------------------------------



    //获取入住订单
    public static final String URL_VILLAORDER= "villaOrder/";

    //获取订单(商品、活动、门票)
    public static final String URL_GOODSORDER= "goodsOrder/";

    //获取积分列表
    public static final String URL_INTEGRAL= "integral/";



    //微信支付
    public static final String URL_POST_WE_CHAT= "pay";


    //添加收支
    public static final String URL_ACCOUNTS= "accounts/";

    //----------------------------------------好友模块(群组cp部分)--------------------------------------
    //获取建群信息
    public static final String URL_GROUP_INFO= "group/";


    //申请预定民宿
    public static final String URL_APPLY_VILLA= "villaReserve";

    //commitError提交错误反馈
    public static final String URL_COMMIT_ERROR= "feedback";

    //评论
    public static final String URl_COMMENT = "comment/";


    //建群
    public static final String URL_GROUP= "group";

    //get物流类别
    public static final String URL_GOODLOGISTICS= "goodLogistics/";

    //获取订单模块

    //商品评论
    public static final String URL_GOODS_COMMENT= "goodsComment/";
    //新闻主页
    public static final String URL_NEWS= "information/";
    //活动、业务商店部分

    //房型信息
    public static final String URL_HOUSE_FORMAT_INFO= "villa";
     //房推荐
    public static final String URL_POST_PRODECT_RECOMMENT= "/villaopus/recommend";

    //发表房评论
    public static final String URl_COMMENT_ADD= "comment";

    //活动
    public static final String URL_ACTIVITY= "activity/";

    //活动加入
    public static final String URL_ACTIVITY_JOINED= "activityJoin/";

    //商品评论及点赞
    public static final String URL_ADD_OR_THUMP_COMMENT= "goodsComment";

    //提交民宿订单模块
    public static final String URL_POST_VILLA_ORDER= "villaOrder";

    //支付宝支付
    public static final String URL_POST_ALIPAY= "alipay/appPay";

    //获取城市信息
    public static final String URL_WEATHER= "weather"+"/";


    //好友主页的系列接口
    public static final String URl_FANS= "focus/fans/";
    /**
     * Differs from URL_FOCUS only by the letter case in its name and by the trailing slash.
     * postFocus uses URL_FOCUS, so swapping the two changes the request path.
     */
    public static final String URl_FOCUS= "focus/";

    public static  final String URL_FRIENDS_GROUP = "friend/group/";
    public static  final String URL_MY_FRIENDS = "friend/";

    //精彩分享
    public static  final String URL_FOCUS = "focus";


    /**
     * Same value as URL_GET_CODE_AND_LOGIN. upDateInfo sends PUT and registerInfo sends POST to
     * this relative path, so only the HTTP method tells the two requests apart.
     */
    public static final String URl_UPDATE_INFO  = "v1/user";

    //搜索新闻模块
    public static final String URL_SEARCH_NEWS = "search/";

   /**
    * Both accounts paths extend the accounts/ prefix held in URL_ACCOUNTS, while addBill posts to
    * the bare accounts/ form.
    */
   public  static final String URL_ACCOUNTS_POLYMERIZATION="accounts/index";

    public  static final String URL_ACCOUNTS_LIST="accounts/main/list";


   //个人顾问电话号码接口
    public static final String URL_CUSTOMER= "v1/user/customer";

    //申请活动加入
    public static final String URL_ACTIVITY_JOIN= "activityJoin";

   public static final String url = api+"v1/user/";

    //注册、登入入口
    public static final String URL_GET_CODE_AND_LOGIN = "v1/user";

}
