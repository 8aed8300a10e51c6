/*
 * Sets up the news API client's shared configuration and wraps the news article endpoints in
 * RxJava Observables. init fills ApiConfig.instance with encryption, host, a per-request BaseReq
 * builder, a response hook that shows error toasts, and a network check; the fetch methods set
 * none of this configuration themselves. Most Observable methods pass the response through
 * getBusParam, which turns a failed or empty response into an error and otherwise emits the
 * payload. getNewsRows instead emits the whole page response, and getNewsCategoriesSync blocks and
 * returns the raw response.
 */
package com.jalvazo.bbwy.data.manager

import android.annotation.SuppressLint
import android.os.Build
import com.umeng.commonsdk.UMConfigure
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.ServerUrls
import com.miroto.mumulibrary.appinfo.AppInfo
import com.miroto.mumulibrary.appinfo.NetworkUtils.isNetworkAvailable
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.enums.BaseRspCode
import com.melnerex.apiclient.apis.news.enums.NewsCategoryType
import com.melnerex.apiclient.apis.news.enums.UserSexType
import com.melnerex.apiclient.apis.news.models.BasePageRsp
import com.melnerex.apiclient.apis.news.models.BaseReq
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.apis.news.models.GetNewArticleDetailsReqDTO
import com.melnerex.apiclient.apis.news.models.GetNewArticleRowsReqDTO
import com.melnerex.apiclient.apis.news.models.GetNewsArticleRecommendReqDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryReq
import com.melnerex.apiclient.apis.news.models.NewsArticleDetailsDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleRowDTO
import com.melnerex.apiclient.apis.news.service.NewsArticleApi
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @Description api管理
 */
object NewsApiDataManager {
    //news init
    @SuppressLint("SimpleDateFormat")
    fun init() {
        // The application context is captured once here and reused by the createBaseReq lambda on
        // every later call.
        val ctx = ActivityStackManager.getApplicationContext()
        ApiConfig.instance.encrypt = true
        ApiConfig.instance.apiHost = ServerUrls.newsUrl
        // As a lambda this builds a fresh BaseReq each time it is invoked, so requestDate is the
        // time of that call and AppAuthToken is read then, not at init. A missing UMID becomes an
        // empty string, and lastLoginDate is always null.
        ApiConfig.instance.createBaseReq = {
            BaseReq(
                packageCode = ctx.getString(R.string.app_package_key),
                versionCode = AppInfo.getVersionCode(ctx),
                androidId = UMConfigure.getUMIDString(ctx) ?: "",
                osVertion = Build.VERSION.RELEASE.toString(),
                phoneModel = Build.MODEL.toString(),
                apiAppChannel = AppInfo.getUmengChannel(ctx),
                lastLoginDate = null,
                AppAuthToken = AdCampApiClientDataManager.appAuthToken,
                requestDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            )
        }
        // Unauthorization responses show nothing here. The network-unavailable code shows a
        // connectivity toast; any other unsuccessful response with a non-empty Msg shows that Msg;
        // successes and empty messages show nothing.
        ApiConfig.instance.responseBodyInterceptor = {
            //统一接口错误信息弹出
            if (it.Code != BaseRspCode.Unauthorization.value) {
                if (it.Code == BaseRspCode.NetWorkUnavailable.value)
                    showToast("请检查网络连接")
                else if (!it.IsSuccess && it.Msg.isNotEmpty())
                    showToast(it.Msg)
            }
        }
        // Stored as a lambda, so connectivity is checked each time it is called rather than once
        // at init.
        ApiConfig.instance.checkNetWork = { isNetworkAvailable() }
    }

    /**
     * Called inside flatMap, so the thrown Exception reaches subscribers as an onError. A response
     * with IsSuccess true but a null BusParam still fails, with errorMsg as its message.
     */
    private fun <T> getBusParam(
        rsp: BaseRsp<T>,
        errorMsg: String = "获取业务参数失败"
    ): Observable<T> {
        if (!rsp.IsSuccess || rsp.BusParam == null)
            throw Exception(errorMsg)
        return Observable.just(rsp.BusParam!!)
    }

    fun getNewsCategories(sexType: UserSexType): Observable<List<NewsArticleCategoryDTO>> {
        return NewsArticleApi.newsArticleService.getCategoriesObservable(
            NewsArticleCategoryReq(
                sexType
            )
        ).flatMap { getBusParam(it) }
    }

    /**
     * execute() runs the request synchronously on the calling thread. The whole BaseRsp is
     * returned, so the caller must check IsSuccess itself; a null body is not handled and throws
     * at the !!.
     */
    fun getNewsCategoriesSync(sexType: UserSexType): BaseRsp<List<NewsArticleCategoryDTO>> {
        return NewsArticleApi.newsArticleService.getCategories(
            NewsArticleCategoryReq(
                sexType
            )
        ).execute().body()!!
    }

    fun getNewsDetail(id: Long): Observable<NewsArticleDetailsDTO> {
        return NewsArticleApi.newsArticleService.getDetailsObservable(
            GetNewArticleDetailsReqDTO(
                id
            )
        ).flatMap { getBusParam(it) }
    }

    fun getNewsRecommend(
        limit: Int,
        pageIndex: Int,
        category: NewsCategoryType
    ): Observable<List<NewsArticleRowDTO>> {
        // The request object takes category, pageIndex, limit, an order different from this
        // method's parameters.
        return NewsArticleApi.newsArticleService.getRecommendObservable(
            GetNewsArticleRecommendReqDTO(
                category,
                pageIndex,
                limit
            )
        )
            .flatMap { getBusParam(it) }
    }

    @SuppressLint("SimpleDateFormat")
    fun getNewsRows(
        pageSize: Int,
        pageIndex: Int,
        category: NewsCategoryType,
        lastRefreshDate: Date,
        requestCount: Int,
        userSexType: UserSexType
    ): Observable<BasePageRsp<NewsArticleRowDTO>> {
        // No getBusParam step here, so an unsuccessful page response is emitted as a normal item.
        // lastRefreshDate is sent as text in yyyy-MM-dd HH:mm:ss form, in the device's default
        // time zone.
        return NewsArticleApi.newsArticleService.getRowsObservable(
            GetNewArticleRowsReqDTO(
                pageSize,
                pageIndex,
                category,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastRefreshDate),
                requestCount,
                userSexType
            )
        )
    }
}
