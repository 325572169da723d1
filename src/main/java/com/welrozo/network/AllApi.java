/*
 * Declares the Retrofit service for the app's backend, where every call returns an RxJava
 * Observable of BaseEntry. Endpoints come in two shapes: methods with an @Url parameter send to
 * whatever complete address the caller passes, and the rest fix their address in the annotation
 * from ApiAddress constants. Annotated paths that start with ApiAddress.api are absolute, so they
 * bypass the Retrofit base URL. The few without that prefix are resolved against whichever base
 * URL the Retrofit instance was built with. Map bodies are serialized by the converter configured
 * on that instance.
 */
package com.welrozo.network;

import com.welrozo.base.BaseEntry;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface AllApi {


    //------------------------------------商品模块部分--------------------------------------------------

    //通用GET请求
    @GET
    Observable<BaseEntry> getAny(@Url String url);



    //新添地址
    @POST(ApiAddress.URl_ADD_SHOPPING_ADDRESS)
    Observable<BaseEntry> addAddress(@Body Map<String, String> hashMap);

    //获取地址
    @GET
    Observable<BaseEntry> getShoppingAddress(@Url String url);


    //获取商品列表
    @GET
    Observable<BaseEntry> getGoodsOrHouse(@Url String url);

    //获取商品详情
    @GET
    Observable<BaseEntry> getGoodsInfo(@Url String url);

    //删除地址
    @DELETE
    Observable<BaseEntry> deleteShoppingAddress(@Url String url);

    //修改地址
    @PUT(ApiAddress.api + ApiAddress.URl_GET_SHOPPING_ADDRESS)
    Observable<BaseEntry> changgeShoppingAddress(@Body Map<String, Object> identifications);


    //添加合伙人
    @POST(ApiAddress.api + ApiAddress.URL_PARTNER)
    Observable<BaseEntry> addPartner(@Body Map<String, String> identifications);

    //获取信息
    @GET
    Observable<BaseEntry> showInfo(@Url String url);

    //post结算商品订单
    @POST(ApiAddress.api + ApiAddress.URL_GOODS_MALL)
    Observable<BaseEntry> commitGoods(@Body Map<String, Object> aboutInfor);

    //post结算酒店订单
    @POST(ApiAddress.api + ApiAddress.URL_HOTEL_MALL)
    Observable<BaseEntry> commitHotel(@Body Map<String, String> aboutInfo);


    //微信购买商品
    @POST(ApiAddress.api + ApiAddress.URL_POST_WE_CHAT_GOODS)
    Observable<BaseEntry> postWeChatPayMall(@Body Map<String, String> aboutInfo);

    //支付宝购买商品
    @POST(ApiAddress.api + ApiAddress.URL_POST_ALIPAY_GOODS)
    Observable<BaseEntry> aliPayMall(@Body Map<String, String> aboutInfo);

    //发表评论
    @POST(ApiAddress.api + ApiAddress.URL_ADD_OR_THUMP_COMMENT)
    Observable<BaseEntry> postComment(@Body Map<String, String> aboutInfor);

    //添加，修改分组名称
    @PUT
    Observable<BaseEntry> upDateGroupName(@Url String url);

    //删除分组
    @DELETE
    Observable<BaseEntry> delGroup(@Url String url);


    //get物流类别
    @GET
    Observable<BaseEntry> getGoodLogistics(@Url String url);
    //------------------------------------入住凭证及各个订单部分---------------------------------------
    //获取订单
    @GET
    Observable<BaseEntry> getGoodsOrder(@Url String url);

    //获取积分列表
    @GET
    Observable<BaseEntry> getIntegralList(@Url String url);


    //提交民宿订单模块
    @POST(ApiAddress.api + ApiAddress.URL_POST_VILLA_ORDER)
    Observable<BaseEntry> postVillaOrder(@Body Map<String, String> params);
    //微信支付
    @POST(ApiAddress.api + ApiAddress.URL_POST_WE_CHAT)
    Observable<BaseEntry> postWeChatPay(@Body Map<String, String> aboutInfor);

    //阿里支付
    @POST(ApiAddress.api + ApiAddress.URL_POST_ALIPAY)
    Observable<BaseEntry> aliPay(@Body Map<String, String> aboutInfor);

    //商品评论点赞
    @PUT(ApiAddress.api + ApiAddress.URL_GOODS_COMMENT+"praise")
    Observable<BaseEntry> putCommentThump(@Body Map<String, String> aboutInfor);

    //评论点赞
    @PUT(ApiAddress.api + ApiAddress.URl_COMMENT+"praise")
    Observable<BaseEntry> putMyCommentThump(@Body Map<String, String> aboutInfor);

    //民宿评论操作模块

    //post发表评论
    @POST(ApiAddress.api + ApiAddress.URl_COMMENT_ADD)
    Observable<BaseEntry> postMineComment(@Body Map<String, String> aboutInfor);

    //获取入住订单
    @GET
    Observable<BaseEntry> getVillaOrder(@Url String villaOrder);


    //申请活动加入
    @POST(ApiAddress.api + ApiAddress.URL_ACTIVITY_JOIN)
    Observable<BaseEntry> applyActivity(@Body Map<String, String> hashMap);


    //添加收支
    @POST(ApiAddress.api + ApiAddress.URL_ACCOUNTS)
    Observable<BaseEntry> addBill(@Body Map<String, String> hashMap);


    //获取用户地址
    @GET
    Observable<BaseEntry> getUserAddress(@Url String url);













    //----------------------------------------好友模块(群组cp部分)--------------------------------------
    //建群
    @POST(ApiAddress.api + ApiAddress.URL_GROUP)
    Observable<BaseEntry> buildGroup(@Body Map<String, String> hashMap);

    //申请预定民宿
    @POST(ApiAddress.api + ApiAddress.URL_APPLY_VILLA)
    Observable<BaseEntry> applyVilla(@Body Map<String, String> hashMap);

    //commitError提交错误反馈
    @POST(ApiAddress.api + ApiAddress.URL_COMMIT_ERROR)
    Observable<BaseEntry> commitError(@Body Map<String, String> hashMap);

    //测试注册
    @POST(ApiAddress.URL_GET_CODE_AND_LOGIN)
    Observable<BaseEntry>  registerInfo(@Body Map<String, Object> idenfication);

    /**
     * Unlike most fixed endpoints this path has no ApiAddress.api prefix, so v1/user resolves
     * against the Retrofit base URL. It shares that path with registerInfo and differs only by
     * using PUT instead of POST. The parameter is declared as HashMap, so callers cannot pass
     * another Map implementation.
     */
    @PUT(ApiAddress.URl_UPDATE_INFO)
    Observable<BaseEntry> upDateInfo(@Body HashMap<String, Object> hashmap);


    //登入界面
    //post注册、登录
    @POST(ApiAddress.url)
    Observable<BaseEntry<String>> userLogin(@Body Map<String, String> LoginParams);

    @POST
    Observable<BaseEntry>  getPhoneCode(@Url String url);

    /**
     * Same shape as getPhoneCode: a body-less POST whose whole address the caller builds.
     */
    @POST
    Observable<BaseEntry> UserSignIn(@Url String url);

    //文件上传
    @Multipart
    @POST("/v1/filesUpload")
    Observable<BaseEntry> postFormData(@Part List<MultipartBody.Part> partList);


    //关注
    @POST(ApiAddress.api + ApiAddress.URL_FOCUS)
    Observable<BaseEntry> postFocus(@Body Map<String, String> recommendation);
}
