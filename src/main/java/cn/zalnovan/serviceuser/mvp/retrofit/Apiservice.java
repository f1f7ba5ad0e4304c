/*
 * Declares the HTTP endpoints of a backend as a Retrofit service interface, covering login, home
 * page, community forum, addresses, profile, wallet, services, repair orders, the shop and
 * refunds. Retrofit builds the implementation at runtime from the annotations, so each method only
 * describes a request: its relative path, its verb, and how each argument is encoded. GET methods
 * put arguments in the query string with @Query, form POSTs put them in a URL-encoded body with
 * @Field, and fileUpload sends multipart parts. Every method returns Observable<ResponseBody>,
 * which carries the raw body without conversion, so callers must read and parse it themselves.
 * Nothing is sent until the Observable is subscribed.
 */
package cn.zalnovan.serviceuser.mvp.retrofit;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Apiservice {


    /**
     * 登录注册
     */
    //发送短信
    @FormUrlEncoded
    @POST("api/Login/send_sms")
    Observable<ResponseBody> sendCode(@Field("phone") String phone);

    //注册
    @FormUrlEncoded
    @POST("api/Login/register")
    Observable<ResponseBody> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    //验证码登录
    @FormUrlEncoded
    @POST("api/Login/login")
    Observable<ResponseBody> loginCode(@Field("type") String type, @Field("phone") String phone, @Field("verify_code")String verify_code);

    //密码登录
    @FormUrlEncoded
    @POST("api/Login/login")
    Observable<ResponseBody> loginPwd(@Field("type") String type,@Field("phone") String phone, @Field("password") String password);


    //忘记密码
    @FormUrlEncoded
    @POST("api/Login/reset_password")
    Observable<ResponseBody> forgetPwd(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);


    //绑定微信
    @FormUrlEncoded
    @POST("api/Login/binding_weChat")
    Observable<ResponseBody> bindWechat(@Field("phone") String phone, @Field("code") String code,
                                                          @Field("openid") String openid, @Field("name") String name,
                                                          @Field("headimg") String headimg);


    //企业注册
    @FormUrlEncoded
    @POST("api/Login/enterprise_register")
    Observable<ResponseBody> enterpriseRegister(@Field("phone") String phone, @Field("code") String code,
                                           @Field("business_name") String business_name, @Field("business_address") String business_address);


    //升级版本
    @GET("api/Index/get_store_versions")
    Observable<ResponseBody> getStoreVersions();

    /**
     * 首页
     */

    //获取城市
    @GET("api/Area/get_city")
    Observable<ResponseBody> getCity();

    //首页轮播广告
    @GET("api/Index/index")
    Observable<ResponseBody> index();

    //查询物业公司
    @FormUrlEncoded
    @POST("api/Index/house_estate")
    Observable<ResponseBody> houseEstate(@Field("page") String page, @Field("page_size") String page_size);

    //查询物业公司详情
    @FormUrlEncoded
    @POST("api/Index/estate_detail")
    Observable<ResponseBody> estateDetail(@Field("id") String id);

    //小程序看房
    @FormUrlEncoded
    @POST("api/Index/look_house")
    Observable<ResponseBody> lookHouse(@Field("estate_id") String estate_id, @Field("user_tel") String user_tel,
                                      @Field("user_name") String user_name, @Field("reserve_time") String reserve_time,
                                      @Field("remark") String remark);


    //搜索
    @FormUrlEncoded
    @POST("api/Index/search")
    Observable<ResponseBody> search(@Field("title") String title);


    //设计方案
    @FormUrlEncoded
    @POST("api/Index/decor_scheme")
    Observable<ResponseBody> decorScheme(@Field("page") String page, @Field("page_size") String page_size);

    //装修资讯
    @FormUrlEncoded
    @POST("api/Index/decor_infomation")
    Observable<ResponseBody> decorInfomation(@Field("page") String page, @Field("page_size") String page_size);

    //推荐商城
    @FormUrlEncoded
    @POST("api/Index/recommend_shop")
    Observable<ResponseBody> recommendShop(@Field("page") String page, @Field("page_size") String page_size);


    //商品分类
    @GET("api/goods/cate")
    Observable<ResponseBody> cate();

    //设计方案分类
    @GET("api/Decor/decor_cate")
    Observable<ResponseBody> decorCate();

    /**
     * 社区首页资讯
     */

    //分类广告轮播图
    @GET("api/Decor/banner")
    Observable<ResponseBody> decorBanner();

    //设计方案
    @FormUrlEncoded
    @POST("api/Decor/decor_list")
    Observable<ResponseBody> decorList(@Field("cate_id") int cate_id, @Field("page") int page, @Field("page_size") int page_size);

    //设计方案详情
    @FormUrlEncoded
    @POST("api/Decor/decor_detail")
    Observable<ResponseBody> decorDetail(@Field("id") String id);


    //方案搜索
    @FormUrlEncoded
    @POST("api/Decor/search_decor_list")
    Observable<ResponseBody> searchDecorList(@Field("house_type") String house_type, @Field("house_area") String house_area);

    //户型区域
    @GET("api/Decor/house_type")
    Observable<ResponseBody> houseType();

    //户型面积
    @GET("api/Decor/house_area")
    Observable<ResponseBody> houseArea();





    /**
     * 社区
     */

    //论坛话题列表
    @GET("api/Community/forum_list")
    Observable<ResponseBody> forumList();

    //论坛信息
    @GET("api/Community/index")
    Observable<ResponseBody> communityIndex();

    //论坛详情
    @GET("api/Member/forum_detail")
    Observable<ResponseBody> forumDetail(@Query("forum_id") String forum_id);

    //论坛点赞、取消点赞
    @GET("api/Community/forum_like")
    Observable<ResponseBody> forumLike(@Query("forum_id") String forum_id,@Query("type") String type);

    //论坛评论
    @GET("api/Comment/forum_comment")
    Observable<ResponseBody> forumComment(@Query("forum_id") String forum_id, @Query("content") String content);

    //论坛关注、取消关注
    @FormUrlEncoded
    @POST("api/Community/forum_attention")
    Observable<ResponseBody> forumAttention(@Field("user_id") String user_id,@Field("type") String type);

    //论坛话题主页
    @GET("api/Community/forum_master")
    Observable<ResponseBody> forumMaster(@Query("forum_id") String forum_id);

    //论坛评论列表
    @GET("api/Comment/comment_list")
    Observable<ResponseBody> commentList(@Query("forum_id") String forum_id, @Query("page") int page, @Query("page_size") int page_size);

    //论坛评论回复列表
    @GET("api/Comment/reply_comment_list")
    Observable<ResponseBody> replyCommentList(@Query("comment_id") String comment_id, @Query("page") int page, @Query("page_size") int page_size);


    //上传图片或者视频
    @Multipart
    @POST("Obs/fileUpload")
    Observable<ResponseBody> fileUpload(@Part List<MultipartBody.Part> files);

    //发布动态
    @FormUrlEncoded
    @POST("api/Community/issue_forum")
    Observable<ResponseBody> issueForumImg(@Field("title") String title, @Field("describe") String describe, @Field("img") String img);

    //发布动态
    @FormUrlEncoded
    @POST("api/Community/issue_forum")
    Observable<ResponseBody> issueForumVideo(@Field("title") String title, @Field("describe") String describe, @Field("video") String video);

    //获取上传签名地址
    @GET("api/upload/getSignedUrl")
    Observable<ResponseBody> getSignedUrl(@Query("type") String type);

    //动态列表
    @FormUrlEncoded
    @POST("api/Member/my_forum_list")
    Observable<ResponseBody> dynamicList(@Field("page") String page, @Field("page_size") String page_size);


    //活动列表
    @GET("api/Community/activity_list")
    Observable<ResponseBody> activityList(@Query("cate_id") String cate_id,@Query("page") int page,@Query("page_size") int page_size);

    //活动报名
    @FormUrlEncoded
    @POST("api/Community/apply_join")
    Observable<ResponseBody> applyJoin(@Field("activity_id") String activity_id);

    //论坛关注列表
    @FormUrlEncoded
    @POST("api/Member/attention_list")
    Observable<ResponseBody> attentionList(@Field("page") String page, @Field("page_size") String page_size);


    //动态点赞列表
    @FormUrlEncoded
    @POST("api/Member/like_forum_list")
    Observable<ResponseBody> likeList(@Field("page") String page, @Field("page_size") String page_size);


    //添加、取消收藏
    @FormUrlEncoded
    @POST("api/Collect/add_collect")
    Observable<ResponseBody> addCollect(@Field("type") String type, @Field("id") String id);

    /**
     * Takes the same type and id pair as addCollect but posts it to cancel_collect, so removing a
     * saved item means sending the values that added it to this second path. The type value here
     * matches the type filter that collectList takes. Both fields are strings, so any numeric id
     * must be formatted by the caller before the call.
     */
    @FormUrlEncoded
    @POST("api/Collect/cancel_collect")
    Observable<ResponseBody> cancelCollect(@Field("type") String type, @Field("id") String id);

    //收藏列表
    @FormUrlEncoded
    @POST("api/Collect/collect_list")
    Observable<ResponseBody> collectList(@Field("type") String type, @Field("page") String page, @Field("page_size") String page_size);

    //活动详情
    @GET("api/Community/activity_detail")
    Observable<ResponseBody> activityDetail(@Query("id") String id);


    /*获取地址*/
    //获取具体区域
    @GET("api/Area/get_all_area")
    Observable<ResponseBody> getArea();

    //三级联动（获取市二级）(获取省一级)
    @FormUrlEncoded
    @POST("api/Cate/get_cate")
    Observable<ResponseBody> getCate(@Field("level") String level, @Field("pid") String pid);

    /*地址管理*/
    //填写地址
    @FormUrlEncoded
    @POST("api/Address/add_address")
    Observable<ResponseBody> addAddress(@Field("name") String name, @Field("phone") String phone,
                                        @Field("province") String province, @Field("city") String city,
                                        @Field("county") String county, @Field("address") String address,
                                        @Field("house_num") String house_num, @Field("is_default") String is_default);

    //编辑地址
    @FormUrlEncoded
    @POST("api/Address/edit_address")
    Observable<ResponseBody> editAddress(@Field("id") String id,  @Field("name") String name, @Field("phone") String phone,
                                        @Field("province") String province, @Field("city") String city,
                                        @Field("county") String county, @Field("address") String address,
                                        @Field("house_num") String house_num, @Field("is_default") String is_default);

    //设置默认地址
    @FormUrlEncoded
    @POST("api/Address/set_default")
    Observable<ResponseBody> setDefault(@Field("id") String id);

    //地址详情
    @FormUrlEncoded
    @POST("api/Address/address_detail")
    Observable<ResponseBody> detailAddress(@Field("id") String id);

    //默认地址
    @GET("api/Address/address_detail")
    Observable<ResponseBody> defaultAddress(@Query("is_default") String is_default);


    //地址删除
    @FormUrlEncoded
    @POST("api/Address/address_delete")
    Observable<ResponseBody> deleteAddress(@Field("id") String id);

    //地址列表
    @GET("api/Address/address_list")
    Observable<ResponseBody> getAddressList();

    /*个人中心*/
    //完善资料
    @FormUrlEncoded
    @POST("api/Member/complete_business_info")
    Observable<ResponseBody> completeInfo(@Field("business_scope") String business_scope, @Field("license") String license,
                                         @Field("production_certificate") String production_certificate, @Field("quality_certificate") String quality_certificate,
                                         @Field("positive_card") String positive_card, @Field("back_card") String back_card, @Field("quality_report") String quality_report);

    //企业简介
    @GET("api/Member/narrative")
    Observable<ResponseBody> narrative();

    //获取业务范围
    @GET("api/Member/business_scope")
    Observable<ResponseBody> businessScope();

    //个人信息
    @GET("api/Member/member_info")
    Observable<ResponseBody> memberInfo();

    //编辑个人信息
    @FormUrlEncoded
    @POST("api/Member/edit_member_info")
    Observable<ResponseBody> editInfo(@Field("headimg") String headimg, @Field("name") String name, @Field("elucidation") String elucidation);

    //修改登录密码
    @FormUrlEncoded
    @POST("api/Member/update_login_password")
    Observable<ResponseBody> updateLoginPwd(@Field("password") String password, @Field("password_two") String password_two,
                                         @Field("phone") String phone, @Field("code") String code);

    //修改手机号
    @FormUrlEncoded
    @POST("api/Member/update_phone")
    Observable<ResponseBody> updatePhone(@Field("phone") String phone, @Field("code") String code);

    //修改提现密码
    @FormUrlEncoded
    @POST("api/Member/update_withdraw_password")
    Observable<ResponseBody> updateWithdrawPassword(@Field("type") String type, @Field("password") String password,
                                                 @Field("password_again") String password_again);

    //修改提现密码
    @FormUrlEncoded
    @POST("api/Member/update_withdraw_password")
    Observable<ResponseBody> update_withdraw_password(@Field("type") String type, @Field("password") String password, @Field("password_again") String password_again,
                                                      @Field("phone") String phone, @Field("code") String code);

    //设置支付密码
    @FormUrlEncoded
    @POST("api/Member/update_pay_password")
    Observable<ResponseBody> setPayPwd(@Field("password") String password, @Field("password_two") String password_two);


    //修改支付密码
    @FormUrlEncoded
    @POST("api/Member/update_pay_password")
    Observable<ResponseBody> updatePayPwd(@Field("password") String password, @Field("password_two") String password_two,
                                             @Field("phone") String phone, @Field("code") String code);

    //邀请商家列表
    @POST("api/Member/invite_list")
    Observable<ResponseBody> inviteList();

    //小程序剩余提现额度
    @GET("api/Member/spread_notice")
    Observable<ResponseBody> spreadNotice();

    //查看小程序待拉新订单
    @GET("api/Member/spread_order")
    Observable<ResponseBody> spreadOrder();

    //补单上门通知
    @GET("api/Member/update_time_notice")
    Observable<ResponseBody> updateTimeNotice();

    //补单等待上门
    @GET("api/Member/update_time_order")
    Observable<ResponseBody> updateTimeOrder();

    //挂靠协议通知
    @GET("api/Member/hang_up_notice")
    Observable<ResponseBody> hangUpNotice();

    //等待同意挂靠
    @GET("api/Member/hang_up_order")
    Observable<ResponseBody> hangUpOrder();

    //注销登录
    @GET("api/Member/write_off")
    Observable<ResponseBody> writeOff();

    //提交投诉建议
    @FormUrlEncoded
    @POST("api/Member/submit_complain")
    Observable<ResponseBody> submitComplain(@Field("question") String question, @Field("images") String images, @Field("suggest") String suggest);

    //余额明细
    @GET("api/Balance/balance_list")
    Observable<ResponseBody> balanceList(@Query("page") String page, @Query("page_size") String page_size);

    //余额充值
    @FormUrlEncoded
    @POST("api/Balance/pay_order")
    Observable<ResponseBody> recharge(@Field("amount") String amount, @Field("pay_type") String pay_type);

    //余额、服务币提现
    @FormUrlEncoded
    @POST("api/Member/submit_withdrawal")
    Observable<ResponseBody> submitWithdrawal(@Field("type") String type, @Field("amount") String amount, @Field("user_name") String user_name,
                                              @Field("alipay") String alipay, @Field("withdraw_password") String withdraw_password);

    //余额、服务币提现
    @FormUrlEncoded
    @POST("api/Member/submit_withdrawal")
    Observable<ResponseBody> submitWithdrawal(@Field("type") String type, @Field("amount") String amount, @Field("user_name") String user_name,
                                              @Field("bank_card") String bank_card, @Field("open_bank") String open_bank, @Field("withdraw_password") String withdraw_password);


    //余额、服务币提现
    @FormUrlEncoded
    @POST("api/Member/submit_withdrawal")
    Observable<ResponseBody> submitWithdrawal(@Field("type") String type, @Field("amount") String amount, @Field("withdraw_password") String withdraw_password);



    /*服务*/
    //服务搜索列表
    @GET("api/Serve/serve_list")
    Observable<ResponseBody> searchList(@Query("title") String title, @Query("page") String page, @Query("page_size") String page_size);

    //服务列表
    @GET("api/Serve/serve_list")
    Observable<ResponseBody> serveList(@Query("cate_id") String cate_id, @Query("stair_cate_id") String stair_cate_id, @Query("page") String page, @Query("page_size") String page_size);

    //服务详情
    @GET("api/Serve/serve_detail")
    Observable<ResponseBody> serveDetail(@Query("id") String id);


    /*下单*/
    //添加商品评价
    @FormUrlEncoded
    @POST("api/Evaluate/submit_goods_evaluate")
    Observable<ResponseBody> submitGoodsEvaluate(@Field("order_no") String order_no, @Field("content") String content,
                                                 @Field("rank") String rank, @Field("images") String images);

    //服务评价列表
    @GET("api/Evaluate/serve_evaluate_list")
    Observable<ResponseBody> serveEvaluateList(@Query("serve_id") String serve_id, @Query("page") String page, @Query("page_size") String page_size);

    //配件列表
    @GET("api/Serve/parts_list")
    Observable<ResponseBody> partsList(@Query("serve_id") String serve_id,@Query("page") String page,@Query("page_size") String page_size);

    //创建服务订单
    @FormUrlEncoded
    @POST("api/Serve/create")
    Observable<ResponseBody> createServiceOrder(@Field("time") String time, @Field("serve_id") String serve_id,
                                                @Field("spec_id") String spec_id, @Field("address_id") String address_id,
                                                @Field("describe") String describe, @Field("pay_type") String pay_type,
                                                @Field("parts_info") String parts_info,@Field("coupon_id") String coupon_id, @Field("num") String num);




    //计算服务金额可用优惠券
    @GET("api/Serve/get_price_coupon")
    Observable<ResponseBody> getServiceCoupon(@Query("serve_id") String serve_id, @Query("spec_id") String spec_id,
                                              @Query("address_id") String address_id, @Query("parts_info") String parts_info,
                                              @Query("num") String num);


    //确认到达
    @GET("api/Serve/confirm_arrival")
    Observable<ResponseBody> confirmArrival(@Query("order_no") String order_no, @Query("content") String content,
                                            @Query("rank") String rank, @Query("images") String images);

    //支付服务溢价
    @FormUrlEncoded
    @POST("api/Serve/pay_price_spread")
    Observable<ResponseBody> payPriceSpread(@Field("order_no") String order_no, @Field("pay_type") int pay_type, @Field("pay_password") String pay_password);


    //获取维修价格
    @FormUrlEncoded
    @POST("api/Maintain/get_price")
    Observable<ResponseBody> getPrice(@Field("cate_id") String cate_id, @Field("address_id") String address_id);


    //计算金额可用优惠券
    @GET("api/Maintain/get_price_coupon")
    Observable<ResponseBody> getPriceCoupon(@Query("order_no") String order_no);


    //创建订单
    @FormUrlEncoded
    @POST("api/Maintain/create")
    Observable<ResponseBody> createWxOrder(@Field("time") String time, @Field("address_id") String address_id,
                                           @Field("cate_id") String cate_id, @Field("describe") String describe,
                                           @Field("images") String images);


    //计算溢价费用
    @FormUrlEncoded
    @POST("api/Maintain/get_night_service_cost")
    Observable<ResponseBody> getCost(@Field("appoint_time") String appoint_time);


    //支付订单
    @FormUrlEncoded
    @POST("api/Maintain/pay_deposit")
    Observable<ResponseBody> payDeposit(@Field("order_no") String order_no, @Field("pay_type") String pay_type);

    //支付订单
    @FormUrlEncoded
    @POST("api/Maintain/pay_deposit")
    Observable<ResponseBody> payDeposit(@Field("order_no") String order_no, @Field("pay_type") String pay_type, @Field("pay_password") String pay_password);


    //重新支付(服务)
    @FormUrlEncoded
    @POST("api/Serve/pay_serve_cost")
    Observable<ResponseBody> payServeCost(@Field("order_no") String order_no, @Field("pay_type") String pay_type);

    //重新支付
    @FormUrlEncoded
    @POST("api/Serve/pay_serve_cost")
    Observable<ResponseBody> payServeCost(@Field("order_no") String order_no, @Field("pay_type") String pay_type, @Field("pay_password") String pay_password);



    //重新下单
    @FormUrlEncoded
    @POST("api/Maintain/reissue_order")
    Observable<ResponseBody> reissueOrders(@Field("order_no") String order_no );

    //重新下单
    @FormUrlEncoded
    @POST("api/Serve/reissue_order")
    Observable<ResponseBody> reissueOrder(@Field("order_no") String order_no );


    //提交退款申请
    @FormUrlEncoded
    @POST("api/Refund/maintain_refund_apply")
    Observable<ResponseBody> maintainRefundApply(@Field("order_no") String order_no, @Field("reason") String reason);


    //同意改时间
    @FormUrlEncoded
    @POST("api/Maintain/agree_update_time ")
    Observable<ResponseBody> agreeUpdateTimes(@Field("order_no") String order_no);


    //拒绝改时间
    @FormUrlEncoded
    @POST("api/Serve/refuse_update_time")
    Observable<ResponseBody> refuseUpdateTimes(@Field("order_no") String order_no, @Field("reason") String reason);

    //同意改时间
    @FormUrlEncoded
    @POST("api/Serve/agree_update_time")
    Observable<ResponseBody> agreeUpdateTime(@Field("order_no") String order_no);


    //拒绝改时间
    @FormUrlEncoded
    @POST("api/Maintain/refuse_update_time")
    Observable<ResponseBody> refuseUpdateTime(@Field("order_no") String order_no, @Field("reason") String reason);



    /*商城*/
    //商品列表
    @GET("api/Shop/goods_list")
    Observable<ResponseBody> goodsList(@Query("page") String page, @Query("page_size") String page_size);

    //商品详情
    @GET("api/Shop/goods_detail")
    Observable<ResponseBody> goodsDetail(@Query("id") String id);

    //商品评价列表
    @FormUrlEncoded
    @POST("api/Evaluate/goods_evaluate_list")
    Observable<ResponseBody> shopCommentList(@Field("page") String page, @Field("page_size") String page_size,
                                             @Field("goods_id") String goods_id);

    //创建商城订单
    @GET("api/Shop/create")
    Observable<ResponseBody> createShopOrder(@Query("goods_id") String goods_id, @Query("address_id") String address_id,
                                       @Query("pay_type") String pay_type);


    //创建商城订单（带支付密码）
    @FormUrlEncoded
    @POST("api/Shop/create")
    Observable<ResponseBody> createShopOrder(@Field("goods_id") String goods_id, @Field("address_id") String address_id,
                                             @Field("pay_type") String pay_type,  @Field("pay_password") String pay_password);

    //积分兑换列表
    @GET("api/Shop/integral_list")
    Observable<ResponseBody> integralList(@Query("page") String page, @Query("page_size") String page_size);


    //确认收货
    @GET("api/Shop/confirm_receiving")
    Observable<ResponseBody> confirmReceiving(@Query("order_no") String order_no);


    /*服务*/
    //订单详情
    @GET("api/Order/order_detail")
    Observable<ResponseBody> orderDetail(@Query("order_no") String order_no);


    //快递列表
    @GET("api/Refund/express_list")
    Observable<ResponseBody> expressList();


    //进度查询
    @GET("api/Decor/hx_info")
    Observable<ResponseBody> hxInfo(@Query("order_id") String order_id);

    //设计方案下单
    @FormUrlEncoded
    @POST("api/Decor/create_order")
    Observable<ResponseBody> createOrder(@Field("decor_id") String decor_id, @Field("pay_type") String pay_type);

    //订单列表
    @FormUrlEncoded
    @POST("api/Decor/order_list")
    Observable<ResponseBody> decorOrderList(@Field("page") int page, @Field("page_size") int page_size);

    //详情
    @FormUrlEncoded
    @POST("api/Decor/order_detail")
    Observable<ResponseBody> decorOrderDetail(@Field("id") String id);

    /*
 * 评论
 * */
    //设计方案评论
    @FormUrlEncoded
    @POST("api/Evaluate/submit_decor_evaluate")
    Observable<ResponseBody> submitDecorEvaluate(@Field("order_id") String order_id, @Field("content") String content,
                                                 @Field("rank") String rank, @Field("images") String images);

    //提交企业或个人认证资料
    @FormUrlEncoded
    @POST("api/Apply/submit_apply")
    Observable<ResponseBody> submitApply(@Field("type") String type, @Field("name") String name,
                                            @Field("phone") String phone, @Field("positive_card") String positive_card,
                                            @Field("back_card") String back_card, @Field("address") String address,
                                         @Field("license") String license, @Field("taxation") String taxation,
                                         @Field("organiza") String organiza, @Field("authoriza") String authoriza,
                                         @Field("production_certificate") String production_certificate);

    //提交需求
    @FormUrlEncoded
    @POST("api/Apply/submit_shop_demand")
    Observable<ResponseBody> submitDemand(@Field("budget") String budget, @Field("explain") String explain,
                                         @Field("number") String number, @Field("spec") String spec,
                                         @Field("address") String address, @Field("images") String images);

    //认证申请信息
    @GET("api/Apply/apply_info")
    Observable<ResponseBody> applyInfo();

    //协议签署
    @GET("api/Login/agreement")
    Observable<ResponseBody> agreement();

    //隐私政策
    @GET("api/Login/privacy_policy")
    Observable<ResponseBody> privacyPolicy();

    //购物车信息
    @GET("api/cart/index")
    Observable<ResponseBody> cartInfo();

    //个人认证
    @FormUrlEncoded
    @POST("api/Apply/submit_apply")
    Observable<ResponseBody> submitApply1(@Field("type") String type, @Field("name") String name,
                                         @Field("phone") String phone, @Field("positive_card") String positive_card,
                                         @Field("back_card") String back_card, @Field("license") String license,
                                         @Field("taxation") String taxation, @Field("organiza") String organiza,
                                         @Field("authoriza") String authoriza, @Field("production_certificate") String production_certificate);

    //秒杀商品
    @FormUrlEncoded
    @POST("api/Index/seckill_goods")
    Observable<ResponseBody> seckillGoods(@Field("page") String page, @Field("page_size") String page_size);


    /**
     * Returns one page of the records tied to order_id, using the page and page_size query pair
     * that the other list calls use. All three arguments are strings, so numbers must be formatted
     * by the caller, for example page "1" with page_size "10". A null argument is left out of the
     * query string entirely, not sent empty.
     */
    @GET("api/Serve/bargain_list")
    Observable<ResponseBody> bargainList(@Query("order_id") String order_id, @Query("page") String page, @Query("page_size") String page_size);


    //申请分类
    @FormUrlEncoded
    @POST("api/Cate/submit_cate")
    Observable<ResponseBody> submitCate(@Field("title") String title);


    //广告详情
    @GET("api/Index/advert_detail")
    Observable<ResponseBody> advertDetail(@Query("id") String id);

    //获取指定类型分类
    @GET("api/Cate/get_cate_all")
    Observable<ResponseBody> getCateAll(@Query("type") String type);

    //隐藏优惠券通知
    @GET("api/Index/close_coupon")
    Observable<ResponseBody> closeCoupon();

    //商品列表分类
    @FormUrlEncoded
    @POST("api/goods/gets")
    Observable<ResponseBody> goodList(@Field("price") String price, @Field("title") String title,
                                      @Field("number_sales") String number_sales, @Field("cate_id") String cate_id,
                                      @Field("comment") String comment, @Field("sort") String sort,
                                      @Field("city") String city);


    //优惠券列表
    @POST("api/Coupon/coupon_list")
    Observable<ResponseBody> couponList();

    //获取可用优惠券
    @FormUrlEncoded
    @POST("api/Coupon/get_coupon")
    Observable<ResponseBody> getCoupon(@Field("goods") String goods, @Field("address_id") String address_id,
                                     @Field("type") String type);


    //计算服务溢价费用
    @FormUrlEncoded
    @POST("api/Serve/get_night_service_cost")
    Observable<ResponseBody> getNightServiceCost(@Field("appoint_time") String appoint_time);

    //维修订单详情
    @GET("api/Maintain/order_detail")
    Observable<ResponseBody> repairOrderDetail(@Query("order_no") String order_no);

    //订单支付（使用新支付接口）
    @GET("api/Order/pay_cancel_order")
    Observable<ResponseBody> repairOrderEmptyPay(@Query("order_no") String order_no,@Query("pay_type") String pay_type);

    //订单支付（使用新支付接口）
    @FormUrlEncoded
    @POST("api/Order/pay_cancel_order")
    Observable<ResponseBody> repairOrderEmptyPay(@Field("order_no") String order_no,@Field("pay_type") String pay_type,
                                                 @Field("pay_password") String pay_password);

    //维修订单列表
    @GET("api/Maintain/order_list")
    Observable<ResponseBody> repairOrderList(@Query("status") String status,@Query("page") String page,@Query("page_size") String page_size);

    //支付（使用新支付接口）
    @FormUrlEncoded
    @POST("api/Maintain/pay_order")
    Observable<ResponseBody> repairOrderPay(@Field("order_no") String order_no,@Field("pay_type") String pay_type, @Field("content") String content,
                                              @Field("images") String images,@Field("rank") String rank,@Field("coupon_id") String coupon_id);
    //支付（使用新支付接口）
    @FormUrlEncoded
    @POST("api/Maintain/pay_order")
    Observable<ResponseBody> repairOrderPay(@Field("order_no") String order_no,@Field("pay_type") String pay_type, @Field("content") String content,
                                            @Field("images") String images,@Field("rank") String rank,
                                            @Field("coupon_id") String coupon_id, @Field("pay_password") String pay_password);

    //取消订单
    @GET("api/Maintain/cancel_order")
    Observable<ResponseBody> repairOrderCancel(@Query("order_no") String order_no);

    //删除订单
    @GET("api/Maintain/delete_order")
    Observable<ResponseBody> repairOrderDelete(@Query("order_no") String order_no);


    //服务订单详情
    @GET("api/Serve/order_detail")
    Observable<ResponseBody> serviceOrderDetail(@Query("order_no") String order_no);

    //服务订单列表
    @GET("api/Serve/order_list")
    Observable<ResponseBody> serviceOrderList(@Query("status") String status, @Query("page") String page, @Query("page_size") String page_size);

    //服务订单支付
    @GET("api/Serve/pay_order")
    Observable<ResponseBody> servicePayOrder(@Query("order_no") String order_no);

    //服务订单支付
    @FormUrlEncoded
    @POST("api/Serve/pay_order")
    Observable<ResponseBody> servicePayOrder(@Field("order_no") String order_no, @Field("pay_password") String pay_password);

    //服务取消订单
    @GET("api/Serve/cancel_order")
    Observable<ResponseBody> serviceOrderCancel(@Query("order_no") String order_no);

    //服务删除订单
    @GET("api/Serve/delete_order")
    Observable<ResponseBody> serviceOrderDelete(@Query("order_no") String order_no);


    //商城订单列表
    @GET("api/Shop/order_list")
    Observable<ResponseBody> orderList(@Query("page") String page,@Query("page_size") String page_size);


    //取消订单
    @GET("api/Order/cancel_order")
    Observable<ResponseBody> cancelOrder(@Query("order_no") String order_no);


    //获取列表页订单
    @GET("api/Order/order_list")
    Observable<ResponseBody> orderList(@Query("status") int status, @Query("title") String title, @Query("page") int page,
                                       @Query("page_size") int page_size);

    //退款
    @GET("api/Refund/refund_apply")
    Observable<ResponseBody> refundApply(@Query("order_no") String order, @Query("reason") String reason);

    //售后详情
    @GET("api/Refund/refund_info")
    Observable<ResponseBody> refundInfo(@Query("order_no") String order_no);

    //撤销退款
    @GET("api/Refund/revocation_refund")
    Observable<ResponseBody> revocationRefund(@Query("order_no") String order);

    //填写退款物流信息
    @FormUrlEncoded
    @POST("api/Refund/submit_logistics")
    Observable<ResponseBody> submitLogistics(@Field("order_no") String order_no, @Field("express_id") String express_id,
                                             @Field("send_no") String send_no);

    //退款原因
    @GET("api/Refund/refund_reason")
    Observable<ResponseBody> refundReason();

    //申请退款
    @FormUrlEncoded
    @POST("api/Refund/refund_apply")
    Observable<ResponseBody> refundApply(@Field("order_no") String order_no,@Field("type") String type, @Field("reason_id") String reason_id,
                                         @Field("amount") String amount, @Field("images") String images,@Field("describe") String describe);

    //资讯公告列表
    @GET("api/Notice/notice_list")
    Observable<ResponseBody> noticeList(@Query("page") String page, @Query("page_size") String page_size);

    //资讯公告详情
    @GET("api/Notice/notice_detail")
    Observable<ResponseBody> noticeDetail(@Query("id") String id);

    //店铺消息
    @GET("api/News/store_news")
    Observable<ResponseBody> storeNews();

    //加商品到购物车
    @FormUrlEncoded
    @POST("api/cart/add")
    Observable<ResponseBody> addCart(@Field("sku_id") String sku_id, @Field("goods_num") String goods_num, @Field("type") String type);

    //删除购物车商品
    @FormUrlEncoded
    @POST("api/cart/destory")
    Observable<ResponseBody> deleteCart(@Field("cart_ids") String cart_ids);

    //微信授权
    @GET("api/Login/we_chat_oauth")
    Observable<ResponseBody> wechatOauth(@Query("code") String code);

    //一键登录
    @FormUrlEncoded
    @POST("api/Login/one_key_login")
    Observable<ResponseBody> oneKeyLogin(@Field("access_token") String access_token);
}
