/*
 * Declares the merchant app's HTTP endpoints as a Retrofit interface, each one a POST to a path
 * resolved against the base URL that NetWorkUtils sets. Callers get an instance from
 * NetWorkUtils.getService() and subscribe to the returned RxJava Observable, which sends the
 * request and emits the decoded Response wrapper. List results come as plain lists, as
 * ResponsePage wrappers or inside SecondDataBean, depending on the endpoint. Most methods take a
 * RequestBody the caller has already built, so the JSON field names each endpoint expects live in
 * the calling code, not here.
 */
package cn.lorrilia.aijia.net;

import cn.lorrilia.aijia.model.CallNumberBean;
import cn.lorrilia.aijia.model.CallNumberConfigBean;
import cn.lorrilia.aijia.model.CallTableBean;
import cn.lorrilia.aijia.model.DateBean;
import cn.lorrilia.aijia.model.HomeDataBean;
import cn.lorrilia.aijia.model.HomeOtherDateDataBean;
import cn.lorrilia.aijia.model.MerchantBaseInfoList;
import cn.lorrilia.aijia.model.MerchantChargeBean;
import cn.lorrilia.aijia.model.MerchantMemberBean;
import cn.lorrilia.aijia.model.MerchantMemberCardBean;
import cn.lorrilia.aijia.model.MerchantOrderDiscount;
import cn.lorrilia.aijia.model.MerchantReserve;
import cn.lorrilia.aijia.model.ProfitAnalysisBean;
import cn.lorrilia.aijia.model.SecondDataBean;
import cn.lorrilia.aijia.model.StockDetailsBean;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.model.VersionBean;
import cn.lorrilia.aijia.net.response.Response;
import cn.lorrilia.aijia.net.response.ResponsePage;
import cn.lorrilia.aijia.newui.goods.bean.GoodsRankBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.bean.PurchaseQueryBean;
import cn.lorrilia.aijia.newui.mine.bean.StockInBean;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order.bean.AttachFileBean;
import cn.lorrilia.aijia.newui.order.bean.NormalOrderDetailBean;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.aijia.newui.order.bean.ResultDataBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Two methods differ in how the body is sent: addOrderDiscount takes a MerchantOrderDiscount that
 * the Gson converter serialises, and uploadFile is multipart and sends a single
 * MultipartBody.Part. customerDining and passCallNumber post to the same
 * merchantLineRecord/updateStatus path, so only the body the caller builds decides which status
 * change happens. queryOrderHistoryDayList and queryOrderHistoryDayListForIos share a return type
 * but hit different paths. The request runs when a subscriber attaches to the Observable, not when
 * the method is called.
 */
public interface ApiService {

    /**
     * 查询版本号
     */
    @POST("merchantBaseInfo/queryVersionCode")
    Observable<Response<String>> queryVersionCode(@Body RequestBody requestBody);


    /**
     * 登陆
     */
    @POST("merchantUser/login")
    Observable<Response<StoreInfoBean>> login(@Body RequestBody requestBody);

    /**
     * 查询商铺信息
     */
    @POST("merchantBaseInfo/queryList")
    Observable<Response<ArrayList<MerchantBaseInfoList>>> queryMerchantList(@Body RequestBody requestBody);

    /**
     * 货品列表
     */
    @POST("merchantProduct/queryList")
    Observable<Response<List<GoodsListBean>>> queryList(@Body RequestBody requestBody);

    /**
     * 保存预约单
     */
    @POST("merchantReserve/save")
    Observable<Response<Object>> addReserveOrder(@Body RequestBody requestBody);

    /**
     * 更改商品库存
     */
    @POST("merchantProduct/updateStock")
    Observable<Response<String>> updateStock(@Body RequestBody requestBody);


    /**
     * 查询指定商品
     */
    @POST("merchantProduct/queryScanProduct")
    Observable<Response<StockInBean>> queryScanProduct(@Body RequestBody requestBody);

    /**
     * 查询商品
     */
    @POST("centerProduct/queryProductByProductCode")
    Observable<Response<GoodsListBean>> queryProductByProductCode(@Body RequestBody requestBody);

    /**
     * 保存商品
     */
    @POST("merchantProduct/saveMerchantProduct")
    Observable<Response<Object>> saveMerchantProduct(@Body RequestBody requestBody);

    /**
     * 订单列表
     */
    @POST("merchantOrder/list/orderItem")
    Observable<Response<SecondDataBean<List<OrderListBean>>>> orderItem(@Body RequestBody requestBody);

    /**
     * 订单详情
     */
    @POST("merchantOrder/queryMerchantOrderDetails")
    Observable<Response<OrderListBean>> queryMerchantOrderDetails(@Body RequestBody requestBody);

    /**
     * 查询历史销售排名
     */
    @POST("merchantOrderItemHistory/queryMerchantProductSalesRankings")
    Observable<Response<ArrayList<GoodsRankBean>>> queryMerchantProductSalesRankings(@Body RequestBody requestBody);

    /**
     * 查询账号信息
     */
    @POST("merchantUser/queryOne")
    Observable<Response<StoreInfoBean>> queryAccount(@Body RequestBody requestBody);

    /**
     * 查询账户菜单
     */
    @POST("merchantUser/queryMenu")
    Observable<Response<StoreInfoBean>> queryMenu(@Body RequestBody requestBody);

    /**
     * 查询首页
     */
    @POST("merchantOrder/queryTotalByTime")
    Observable<Response<HomeOtherDateDataBean>> queryDailyList(@Body RequestBody requestBody);

    /**
     * 退款
     */
    @POST("pay/refundOrderApp")
    Observable<Response<Object>> returnAmount(@Body RequestBody requestBody);

    /**
     * 会员信息
     */
    @POST("merchantMemberConsumeRecords/queryOne")
    Observable<Response<MerchantMemberBean>> queryMemberInfo(@Body RequestBody requestBody);

    /**
     * 充值信息
     */
    @POST("merchantChargeMember/queryOneByDetail")
    Observable<Response<MerchantChargeBean>> queryChargeInfo(@Body RequestBody requestBody);

    /**
     * 充值详情
     */
    @POST("merchantChargeDetails/queryOne")
    Observable<Response<MerchantChargeBean>> queryChargeDetailsInfo(@Body RequestBody requestBody);

    /**
     * 订单优惠详情
     */
    @POST("merchantOrderDiscount/queryOne")
    Observable<Response<MerchantOrderDiscount>> queryOrderDiscountInfo(@Body RequestBody requestBody);

    /**
     * 添加订单优惠
     */
    @POST("merchantOrderDiscount/add")
    Observable<Response<Object>> addOrderDiscount(@Body MerchantOrderDiscount merchantOrderDiscount);

    /**
     * 修改密码
     */
    @POST("merchantUser/updatePwd")
    Observable<Response<Object>> updatePwd(@Body RequestBody requestBody);

    /**
     * 查询预约单数量
     */
    @POST("merchantReserve/queryReserveCount")
    Observable<Response<ArrayList<DateBean>>> queryReserveCount(@Body RequestBody requestBody);

    /**
     * 查询预约单列表
     */
    @POST("merchantReserve/queryListByDay")
    Observable<Response<ArrayList<MerchantReserve>>> queryReserveOrderList(@Body RequestBody requestBody);

    /**
     * 预约到店
     */
    @POST("merchantReserve/updateArrivalStore")
    Observable<Response<Object>> updateArrivalStore(@Body RequestBody requestBody);

    /**
     * 取消预约
     */
    @POST("merchantReserve/cancelReserve")
    Observable<Response<Object>> cancelReserve(@Body RequestBody requestBody);

    /**
     * 查询预约单详情
     */
    @POST("merchantReserve/queryReserveDetail")
    Observable<Response<MerchantReserve>> queryReserveOrderDetails(@Body RequestBody requestBody);

    /**
     * 保存定金
     */
    @POST("merchantReserve/saveDeposit")
    Observable<Response<Object>> saveDeposit(@Body RequestBody requestBody);

    /**
     * 查询历史统计
     */
    @POST("merchantOrderHistory/queryOrderHistoryDayList")
    Observable<Response<List<HomeDataBean.StatisticsListBean>>> queryOrderHistoryDayList(@Body RequestBody requestBody);

    /**
     * 查询历史统计
     */
    @POST("merchantOrderHistory/queryOrderHistoryDayListForIos")
    Observable<Response<List<HomeDataBean.StatisticsListBean>>> queryOrderHistoryDayListForIos(@Body RequestBody requestBody);

    /**
     * 查询历史详情统计
     */
    @POST("merchantOrderHistory/list")
    Observable<Response<ResultDataBean>> historyList(@Body RequestBody requestBody);

    /**
     * 查询今日统计
     */
    @POST("merchantOrder/queryOrderTodayList")
    Observable<Response<List<HomeDataBean.StatisticsListBean>>> queryOrderTodayList(@Body RequestBody requestBody);

    /**
     * 入库查询
     */
    @POST("purchaseEnterBill/list")
    Observable<Response<PurchaseQueryBean>> list(@Body RequestBody requestBody);

    /**
     * 入库明细查询
     */
    @POST("purchaseEnterBillDetail/list")
    Observable<Response<PurchaseQueryBean>> billList(@Body RequestBody requestBody);

    /**
     * 保存入库
     */
    @POST("purchaseEnterBill/purchaseEnterBillSave")
    Observable<Response<StockInBean>> purchaseEnterBillSave(@Body RequestBody requestBody);

    /**
     * 审核入库
     */
    @POST("purchaseEnterBill/purchaseEnterBillAudit")
    Observable<Response<StockInBean>> purchaseEnterBillAudit(@Body RequestBody requestBody);

    /**
     * 按入库单号查询明细
     */
    @POST("purchaseEnterBillDetail/queryListByenterBillCode")
    Observable<Response<List<PurchaseQueryBean.DataBean>>> queryListByenterBillCode(@Body RequestBody requestBody);

    /**
     * 上传图片
     */
    @Multipart
    @POST("upload/uploadFile")
    Observable<Response<AttachFileBean>> uploadFile(@Part MultipartBody.Part part);

    /**
     * 厅内状态变更
     */
    @POST("merchantLineRecord/updateStatus")
    Observable<Response<Object>> customerDining(@Body RequestBody requestBody);

    /**
     * 注销账号
     */
    @POST("merchantUser/cancelUser")
    Observable<Response<Object>> cancelUser(@Body RequestBody requestBody);

    /**
     * 过号
     */
    @POST("merchantLineRecord/updateStatus")
    Observable<Response<Object>> passCallNumber(@Body RequestBody requestBody);

    /**
     * 叫号配置
     */
    @POST("merchantLineConfig/queryOne")
    Observable<Response<CallNumberConfigBean>> queryCallNumberConfig(@Body RequestBody requestBody);

    /**
     * 查询叫号列表
     */
    @POST("merchantLineRecord/queryCallNumberList")
    Observable<Response<ResponsePage<ArrayList<CallNumberBean>>>> queryLineUpList(@Body RequestBody requestBody);

    /**
     * 查询叫号历史
     */
    @POST("merchantLineRecord/queryMerchantLineHistoryRecord")
    Observable<Response<ResponsePage<ArrayList<CallNumberBean>>>> queryLineUpHistoryList(@Body RequestBody requestBody);

    /**
     * 查询排队桌型
     */
    @POST("merchantLineCondition/queryList")
    Observable<Response<List<CallTableBean>>> queryCallTable(@Body RequestBody requestBody);

    /**
     * app 最新版本
     */
    @POST("systemConfig/queryAppVersion")
    Observable<Response<VersionBean>> queryAppVersionInfo(@Body RequestBody requestBody);

    /**
     * 查询会员卡列表
     */
    @POST("merchantMemberCard/list")
    Observable<Response<ResponsePage<ArrayList<MerchantMemberCardBean>>>> queryMerchantMemberList(@Body RequestBody requestBody);

    /**
     * 查询会员卡
     */
    @POST("merchantMemberCard/queryOne")
    Observable<Response<MerchantMemberCardBean>> queryMerchantMemberInfo(@Body RequestBody requestBody);

    /**
     * 查询上一张入库单
     */
    @POST("purchaseEnterBill/loadLastBill")
    Observable<Response<StockInBean>> loadLastBill(@Body RequestBody requestBody);

    /**
     * 查询订单详情
     */
    @POST("merchantOrderItemHistory/queryOrderDetail")
    Observable<Response<NormalOrderDetailBean>> queryOrderDetail(@Body RequestBody requestBody);

    /**
     * 查询历史库存明细列表
     */
    @POST("merchantOrderItemHistory/list")
    Observable<Response<ResponsePage<List<StockDetailsBean>>>> queryHistoryStockDetailsList(@Body RequestBody requestBody);

    /**
     * 查询当前库存明细列表
     */
    @POST("merchantProductStock/list")
    Observable<Response<ResponsePage<List<StockDetailsBean>>>> queryTodayStockDetailsList(@Body RequestBody requestBody);

    /**
     * 查询当前销售排名
     */
    @POST("merchantOrderItem/queryMerchantProductSalesRankings")
    Observable<Response<ArrayList<GoodsRankBean>>> queryTodayRankings(@Body RequestBody requestBody);

    /**
     * 查询指定日期充值、赠送
     */
    @POST("merchantChargeMember/queryMerchantTotalByTime")
    Observable<Response<Object>> queryMerchantTotalByTime(@Body RequestBody requestBody);

    /**
     * 查询当前利润分析
     */
    @POST("merchantOrder/merchantProfitList")
    Observable<Response<SecondDataBean<List<ProfitAnalysisBean>>>> getToadyProfitList(@Body RequestBody requestBody);

    /**
     * 查询历史利润分析
     */
    @POST("merchantOrderHistory/historyMerchantProfitList")
    Observable<Response<SecondDataBean<List<ProfitAnalysisBean>>>> getProfitList(@Body RequestBody requestBody);
}
