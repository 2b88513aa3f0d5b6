/*
 * Holds one order parsed from JSON by Gson, each field tied to its key through SerializedName.
 * Fields start as empty strings, zeros or empty lists, so any key missing from the response keeps
 * that default. Yes/no options arrive as Int flags, and money, times and distance stay as the
 * strings sent.
 */
package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Gson builds it through the implicit no-argument constructor, which is what sets the field
 * defaults.
 */
class OrderBean {

    //服务ID
    @SerializedName("order_id")
    var id = ""

    //服务状态
    @SerializedName("order_status")
    var status: Int = 0

    //子订单id
    @SerializedName("order_source_ider")
    var childTypeId = ""

    /**
     * Read from order_source_id, a different key from childTypeId's order_source_ider, so the two
     * hold separate values.
     */
    @SerializedName("order_source_id")
    var serviceId = ""

    //服务金额
    @SerializedName("order_price")
    var price = ""

    /**
     * Read from order_source_name, the same key that SchedulingBean holds directly as a property.
     */
    @SerializedName("order_source_name")
    var sourceName = ""
    /**
     * Comes from the plain price key, distinct from order_price held in price above; both are
     * strings.
     */
    @SerializedName("price")
    var mPrice = ""

    /**
     * Increase amount as a string, paired with the isIncrease flag below.
     */
    @SerializedName("increase_price")
    var addPrice = ""

    //是否加价
    @SerializedName("is_increase")
    var isIncrease: Int = 0

    //服务时间
    @SerializedName("server_time")
    var serviceTime = ""

    //上门时间
    @SerializedName("confirmation_server_time")
    var visitTime = ""

    //服务地址
    @SerializedName("service_address")
    var address = ""

    //下单时间
    @SerializedName("create_time")
    var createTime = ""

    //快递公司
    @SerializedName("express_company")
    var expressName = ""

    //快递单号
    @SerializedName("express_no")
    var expressNo = ""

    @SerializedName("name")
    var customer = ""

    /**
     * Read from the plain phone key; orderPhone, returnPhone and returnOrderPhone each come from
     * their own keys.
     */
    @SerializedName("phone")
    var phone = ""

    //路程
    @SerializedName("distance")
    var distance = ""

    //订单详情地址
    @SerializedName("order_address")
    var orderAddress = ""
    //商家电话
    var businessPhone = ""

    //买家备注
    @SerializedName("buyer_remark")
    var remark = ""

    //支付方式
    @SerializedName("pay_type")
    var payType: Int = 0

    //预约电话
    @SerializedName("wx_phone")
    var orderPhone = ""

    //省
    @SerializedName("seng")
    var province = ""

    //市
    @SerializedName("shi")
    var city = ""

    //区
    @SerializedName("qu")
    var region = ""

    //详细地址
    @SerializedName("detail")
    var street = ""

    //发货地省
    @SerializedName("d_seng")
    var senderProvince = ""

    //发货地市
    @SerializedName("d_shi")
    var senderCity = ""

    //发货地区
    @SerializedName("d_qu")
    var senderRegion = ""

    //发货地详细地址
    @SerializedName("d_detail")
    var senderStreet = ""

    //安装内容
    @SerializedName("installation_content")
    var installs = ArrayList<InstallBean>()

    //附加选项
    @SerializedName("additional_content")
    var additionList = ArrayList<AdditionEntity>()

    //电梯尺寸
    @SerializedName("dianti_size")
    var elevatorSize = ""

    @SerializedName("loucheng")
    var floor: Int = 0

    //是否有电梯
    @SerializedName("isdianti")
    var isElevator: Int = 0

    //共有多少包
    @SerializedName("package_count")
    var packageCount: Int = 0

    @SerializedName("isOffer")
    var isOffer: Int = 0

    //是否需要木架
    @SerializedName("ismujia")
    var isMuJia: Int = 0

    @SerializedName("isbaoz")
    var isBaoZ: Int = 0

    /**
     * The key is iscai while the property is isChai; renaming the key string breaks the mapping.
     */
    @SerializedName("iscai")
    var isChai: Int = 0

    //是否需要卸货
    @SerializedName("isxiehuo")
    var isCargo: Int = 0

    //是否需要装车
    @SerializedName("iszhuangche")
    var isEntrucking: Int = 0

    //是否需要搬运
    @SerializedName("isbanyun")
    var isCarry: Int = 0


    //客服名称
    @SerializedName("two_name")
    var toName = ""

    //退款人
    @SerializedName("fan_name")
    var returnCustomer = ""

    //退款人电话
    @SerializedName("fan_phone")
    var returnPhone = ""

    /**
     * Read from phonedd and grouped with the refund contact fields above.
     */
    @SerializedName("phonedd")
    var returnOrderPhone = ""

    //视频链接
    @SerializedName("video_pictures_url")
    var videoPicturesUrl = java.util.ArrayList<String>()

}
