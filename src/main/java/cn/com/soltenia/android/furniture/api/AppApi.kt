/*
 * Declares the app's backend calls as a Retrofit interface whose methods return RxJava
 * Observables, so each request is sent only when the caller subscribes. Every endpoint except
 * downFile is a POST to a path relative to the Retrofit base URL. Each of those responses is
 * decoded into a BaseEntity wrapping the payload type in its generic, such as a list of OrderBean
 * or a plain Int. Request data goes as a HashMap<String, String> or a prebuilt RequestBody through
 * the configured converter, as multipart parts for uploads, or not at all when a method has no
 * @Body.
 */
package cn.com.soltenia.android.furniture.api

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.model.BondBean
import cn.com.soltenia.android.furniture.model.IntegralBean
import cn.com.soltenia.android.furniture.model.MyOrderBean
import cn.com.soltenia.android.furniture.model.OrderBean
import cn.com.soltenia.android.furniture.model.OrderCountBean
import cn.com.soltenia.android.furniture.model.RegionBean
import cn.com.soltenia.android.furniture.model.RuleEntity
import cn.com.soltenia.android.furniture.model.SchedulingBean
import cn.com.soltenia.android.furniture.model.ServiceBean
import cn.com.soltenia.android.furniture.model.SettleBean
import cn.com.soltenia.android.furniture.model.StatusBean
import cn.com.soltenia.android.furniture.model.TypeBean
import cn.com.soltenia.android.furniture.model.UploadBean
import cn.com.soltenia.android.furniture.model.UsBean
import cn.com.soltenia.android.furniture.model.UserBean
import cn.com.soltenia.android.furniture.model.UserGradeBean
import cn.com.soltenia.android.furniture.model.VersionBean
import cn.com.soltenia.android.furniture.model.WXPayBean

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AppApi {

    //获取轮播图和广告
    @POST("appinfo/slide")
    fun getBanner(): Observable<BaseEntity<ArrayList<BannerBean>>>

    //获取公司名称和电话
    @POST("appinfo/homeinfo")
    fun getUsInfo(): Observable<BaseEntity<UsBean>>

    //获取验证码
    @POST("masterworker/{method}")
    fun getCode(@Path("method") method: String, @Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //登录
    @POST("masterworker/au_login")
    fun login(@Body params: HashMap<String, String>): Observable<BaseEntity<UserBean>>

    //注册
    @POST("masterworker/au_register")
    fun register(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //修改手机号
    @POST("appuser/edit_phone")
    fun editPhone(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //修改密码
    @POST("appuser/edit_password")
    fun editPwd(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //忘记密码修改密码
    @POST("appinfo/forget_password")
    fun forgetPwd(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //上传图片
    @Multipart
    @POST("AppUpload/index")
    fun upload(@PartMap params: HashMap<String, RequestBody>, @Part file: MultipartBody.Part): Observable<BaseEntity<Any>>

    //上传图片
    @Multipart
    @POST("AppUpload/index")
    fun upload(@Query("token") token: String, @Part file: MultipartBody.Part): Observable<BaseEntity<UploadBean>>

    //获取用户信息
    @POST("appuser/user_index")
    fun getUserInfo(): Observable<BaseEntity<UserBean>>

    //获取班组信息
    @POST("appuser/user_list")
    fun getMInfo(): Observable<BaseEntity<UserBean>>

    //修改名字
    @POST("appuser/edit_name")
    fun editName(@Body params: RequestBody): Observable<BaseEntity<Any>>

    //修改紧急联系人
    @POST("appuser/edit_phone_jinji")
    fun editEmergency(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //其他图片上传
    @Multipart
    @POST("AppOrc/{method}")
    fun uploadCard(@Path("method") method: String,
                   @PartMap params: HashMap<String, RequestBody>,
                   @Part file: MultipartBody.Part): Observable<BaseEntity<Any>>

    //上传经纬度
    @POST("AppOrder/longLatPost")
    fun uploadLocalInfo(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //增加价格
    @POST("AppOrder/priceIncrease")
    fun addPrice(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //完成订单
    @POST("AppOrder/ConfirmCompletion")
    fun completeOrder(@Body params: RequestBody): Observable<BaseEntity<Any>>

    //是否已入驻
    @POST("appuser/is_ruzu")
    fun getSettled(): Observable<BaseEntity<Int>>

    //转单
    @POST("AppOrder/chargebackOrder")
    fun transferOrder(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //入驻前获取范围
    @POST("SettleIn/getRegion")
    fun getRegion(@Body params: HashMap<String, String>): Observable<BaseEntity<ArrayList<RegionBean>>>

    //获取师傅数量
    @POST("SettleIn/getWorkerCount")
    fun getWorkerCount(@Body params: HashMap<String, String>): Observable<BaseEntity<Int>>

    //获取服务类型
    @POST("SettleIn/serviceType")
    fun getServiceTypes(@Body params: HashMap<String, String>): Observable<BaseEntity<ArrayList<ServiceBean>>>

    //提交入驻信息
    @POST("SettleIn/settleInPost")
    fun settleInPost(@Body params: RequestBody): Observable<BaseEntity<Any>>

    //修改入驻
    @POST("SettleIn/editSettleIn")
    fun editRange(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //回到入驻信息
    @POST("SettleIn/blackSettleIn")
    fun backSettleIn(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //服务约定时间
    @POST("AppOrder/confirmationTime")
    fun serviceTime(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //运单预计到达时间
    @POST("AppOrder/hyConfirmationTime")
    fun arriveTime(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //提交视频和图片
    @POST("AppOrder/videoPicturesPost")
    fun videoPicturesPost(@Body params: RequestBody): Observable<BaseEntity<Any>>

    //投诉
    @POST("appletuser/message")
    fun complain(@Body params: RequestBody): Observable<BaseEntity<Any>>

    //接受订单
    @POST("AppOrder/receivingOrder")
    fun receiveOrder(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //接受运单
    @POST("AppOrder/hyReceivingOrder")
    fun receiveTransportOrder(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //获取指定状态的订单
    @POST("AppOrder/{method}")
    fun getOrderList(@Path("method") method: String, @Body params: HashMap<String, String>): Observable<BaseEntity<ArrayList<OrderBean>>>

    //获取订单列表
    @POST("AppOrder/orderList")
    fun getOrderList(@Body params: HashMap<String, String>): Observable<BaseEntity<ArrayList<OrderBean>>>

    //积分列表
    @POST("Appuser/{method}")
    fun getIntegralList(@Path("method") method: String): Observable<BaseEntity<ArrayList<IntegralBean>>>

    //我要入驻是否提交资料
    @POST("settleIn/isSettleIn")
    fun isSettleIn(): Observable<BaseEntity<SettleBean>>

    //是否交纳保证金
    @POST("appuser/is_money")
    fun isBond(): Observable<BaseEntity<TypeBean>>

    //保证金列表
    @POST("appuser/myBond")
    fun myBond(@Body params: HashMap<String, String>): Observable<BaseEntity<BondBean>>

    //缴纳保证金规则
    @POST("Appuser/bondContent")
    fun getBondRule(@Body params: HashMap<String, String>): Observable<BaseEntity<BondBean>>

    //积分规则
    @POST("appinfo/protocol_list_jifen")
    fun getRuleInfo(): Observable<BaseEntity<RuleEntity>>

    //等级规则
    @POST("appinfo/levelset")
    fun getLevelRule(): Observable<BaseEntity<BannerBean>>

    //是否可以提现
    @POST("Appuser/isWithdrawal")
    fun isWithdrawal(): Observable<BaseEntity<Any>>

    //获取资金账号
    @POST("Appuser/withdrawalDetail")
    fun getAliNo(): Observable<BaseEntity<String>>

    //提交提现申请
    @POST("Appuser/withdrawalPost")
    fun withdrawalPost(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

    //获取排班订单
    @POST("appuser/SchedulingOrder")
    fun getSchedulingOrder(@Body params: HashMap<String, String>): Observable<BaseEntity<ArrayList<SchedulingBean>>>

    //查看帮助列表
    @POST("appinfo/usehelp_list")
    fun getHelpList(): Observable<BaseEntity<ArrayList<BannerBean>>>

    //获取订单状态列表
    @POST("appuser/getOrderStatus")
    fun getOrderStatus(): Observable<BaseEntity<ArrayList<StatusBean>>>

    //获取等级列表
    @POST("appuser/statList")
    fun getStarList(): Observable<BaseEntity<ArrayList<UserGradeBean>>>

    //获取订单类别
    @POST("appuser/order_title")
    fun getMServices(): Observable<BaseEntity<ArrayList<ServiceBean>>>

    //签到
    @POST("appuser/signin")
    fun signIn(): Observable<BaseEntity<Any>>

    //获取统计
    @POST("appuser/statistics")
    fun getStatistics(@Body params: HashMap<String, String>): Observable<BaseEntity<MyOrderBean>>

    //获取订单状态数量
    @POST("appuser/order_history_num")
    fun getHistoryOrderCount(@Body params: HashMap<String, String>): Observable<BaseEntity<OrderCountBean>>

    //获取历史订单
    @POST("appuser/order_history")
    fun getHistoryOrderList(@Body params: HashMap<String, String>): Observable<BaseEntity<ArrayList<OrderBean>>>

    //获取通知
    @POST("appinfo/inform")
    fun getNoticeList(): Observable<BaseEntity<ArrayList<BannerBean>>>

    //获取系统通知
    @POST("appinfo/xitonginfo")
    fun getSystemNoticeList(): Observable<BaseEntity<ArrayList<BannerBean>>>

    //获取通知详情
    @POST("appinfo/infoDetail")
    fun getNoticeInfo(@Body params: HashMap<String, String>): Observable<BaseEntity<BannerBean>>

    //清空通知
    @POST("appuser/allread")
    fun clearNotice(): Observable<BaseEntity<Any>>

    //注销
    @POST("appuser/cancellation")
    fun doCancellation(): Observable<BaseEntity<Any>>

    //获取支付宝订单
    @POST("pay/index")
    fun getAlipayOrder(@Body params: HashMap<String, String>): Observable<BaseEntity<String>>

    //获取微信支付订单
    @POST("pay/wxpay")
    fun getWChatPayOrder(@Body params: HashMap<String, String>): Observable<BaseEntity<WXPayBean>>

    //检查版本
    @POST("AppUpload/edition")
    fun checkVersion(): Observable<BaseEntity<VersionBean>>

    //下载文件
    @Streaming
    @GET
    @Headers("Accept-Encoding: identity")
    fun downFile(@Url url: String): Observable<ResponseBody>

    //设置推送Id
    @POST("SettleIn/jpush")
    fun setPushId(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>
}
