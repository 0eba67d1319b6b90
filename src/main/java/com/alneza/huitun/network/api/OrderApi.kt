/*
 * Sends order-creation and payment requests to the server as suspend calls. Each function builds a
 * form or JSON POST through HttpRequest, adds its identifier parameter, and parses the response
 * with wrapResponseParser into the given bean type. It then awaits the result, so callers must run
 * inside a coroutine. The create functions return OrderCreateInfo or VipOrderInfo, and the pay
 * functions take a trade or order number and return PayResultBean, PayAliBean or a plain String.
 * The member order request always sends a productCount of 1.
 */
package com.alneza.huitun.network.api

import com.alneza.huitun.bean.OrderCreateInfo
import com.alneza.huitun.bean.PayAliBean
import com.alneza.huitun.bean.PayResultBean
import com.alneza.huitun.bean.VipOrderInfo
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.wrapResponseParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is needed because typeOf<T>().javaType is marked as experimental stdlib API, and
 * every function here uses it. That call turns the reified Kotlin type into a
 * java.lang.reflect.Type, which is what wrapResponseParser is given here to pick the parse target.
 * Without the opt-in, each of these calls would be flagged by the compiler.
 */
@OptIn(ExperimentalStdlibApi::class)
object OrderApi {

    /**
     * 创建视频数字人制作订单
     */
    suspend fun createAvatarVideoModelDrawWorkOrder(drawWorkId: Long) = RxHttp.postForm("/api/MallOrder_createAvatarVideoModelDrawWorkOrder")
        .add("drawWorkId", drawWorkId)
        .toAwait(wrapResponseParser<OrderCreateInfo>(typeOf<OrderCreateInfo>().javaType))
        .await()


    /**
     * 创建数字人语音模型制作订单
     */
    suspend fun createAvatarAudioModelDrawWorkOrder(drawWorkId: Long) =
        RxHttp.postForm("/api/MallOrder_createAvatarAudioModelDrawWorkOrder").add("drawWorkId", drawWorkId).toAwait(wrapResponseParser<OrderCreateInfo>(typeOf<OrderCreateInfo>().javaType)).await()

    /**
     * 支付全款订单
     */
    suspend fun payMallOrderInfo(tradeNo: String) = RxHttp.postForm("/api/MallOrder_payMallOrderInfo")
        .add("tradeNo", tradeNo)
        .toAwait(wrapResponseParser<PayResultBean>(typeOf<PayResultBean>().javaType))
        .await()

    /**
     * 创建开通会员订单
     */
    suspend fun createMemberOrder(memberOfOpenedProductId: Long) = RxHttp.postForm("/api/MemberOrder_submitOpenedMemberOrder")
        .add("memberOfOpenedProductId", memberOfOpenedProductId)
        .add("productCount", 1)
        .toAwait(wrapResponseParser<VipOrderInfo>(typeOf<VipOrderInfo>().javaType))
        .await()

    /**
     * 支付开通会员订单
     */
    suspend fun payMemberOrderForTran(orderNumber: String) = RxHttp.postForm("/api/MemberOrder_payOrderForTran")
        .add("orderNumber", orderNumber)
        .toAwait(wrapResponseParser<PayResultBean>(typeOf<PayResultBean>().javaType))
        .await()

    /**
     * 支付宝支付
     */
    suspend fun alipayFastPayTran(tranOrderId: String) = RxHttp.postJson("api/Pay_alipayFastPayTran")
        .add("tranOrderId", tranOrderId)
        .toAwait(wrapResponseParser<PayAliBean>(typeOf<PayAliBean>().javaType))
        .await()

    /**
     * 余额支付
     */
    suspend fun walletPayTran(tranOrderId: String) = RxHttp.postJson("api/Pay_walletPayTran")
        .add("tranOrderId", tranOrderId)
        .toAwait(wrapResponseParser<String>(typeOf<String>().javaType))
        .await()

}
