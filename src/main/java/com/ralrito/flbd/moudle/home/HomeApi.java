/*
 * Declares the home screens' Retrofit endpoints as POST calls on paths relative to the base URL of
 * whatever Retrofit instance builds this interface; each method returns a Call that sends nothing
 * until it is executed or enqueued. The form-encoded methods send each @Field as a form parameter,
 * ints as decimal text, and Retrofit leaves out a field whose value is null.
 */
package com.ralrito.flbd.moudle.home;

import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.entity.LawEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeApi {
    /**
     * 获取网址列表
     */
    @POST("hqkysys/interface/getWebAddress")
    Call<BaseResponse> getWebAddress();

    /**
     * 分页获取法规标题列表
     *
     * @param dictType 法规类型
     */
    @FormUrlEncoded
    @POST("hqkysys/interface/getLawInfoIdAndTitle")
    Call<BaseResponse<List<LawEntity>>> getLawList(@Field("dictType") String dictType, @Field("searchInfo") String searchInfo,
                                                   @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * 根据法规id查看详情
     */
    @FormUrlEncoded
    @POST("hqkysys/interface/getLawInfoById")
    Call<BaseResponse<List<LawEntity>>> getLawDetail(@Field("id") String id, @Field("userAccount") String userAccount,
                                                     @Field("macId") String macId);

    /**
     * @param dictType 法规类型
     */
    @FormUrlEncoded
    @POST("hqkysys/interface/getLawInfo")
    Call<BaseResponse> getSearchLawList(@Field("dictType") String dictType, @Field("searchInfo") String searchInfo, @Field("userAccount") String userAccount, @Field("macId") String macId);

    /**
     * 添加/取消收藏
     */
    @FormUrlEncoded
    @POST("hqkysys/interface/addOrDeleteMyColl")
    Call<BaseResponse> addOrDeleteMyColl(@Field("type") int type, @Field("forumId") String forumId, @Field("userAccount") String userAccount, @Field("macId") String macId);
}
