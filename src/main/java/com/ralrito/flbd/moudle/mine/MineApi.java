/*
 * Declares the Retrofit form-POST endpoints used by the personal-centre screens: counts, the
 * user's forum posts and replies, deleting them, collections, and feedback. Every call sends the
 * user account and the device id (macId) as form fields. The paged calls add pageIndex and
 * pageSize, and responses come wrapped in BaseResponse, typed by the entity each call expects.
 * Methods return an unexecuted Call, so the caller runs it; the shown callers hand it to
 * HttpCallUtil.
 */
package com.ralrito.flbd.moudle.mine;

import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.entity.CommentEntity;
import com.ralrito.flbd.entity.CountEntity;
import com.ralrito.flbd.entity.FeedBackEntity;
import com.ralrito.flbd.entity.MsgEntity;
import com.ralrito.flbd.entity.MyCollectionEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form fields are sent by name, so the order of the parameters does not matter to the server;
 * getMyColl, for example, puts macId last and adds a lawId filter. A null String argument leaves
 * that field out of the body rather than sending it empty. The delete calls and addSuggest return
 * a raw BaseResponse, so callers get only its status and no typed body. The count endpoints return
 * a list, and callers read only its first entry.
 */
public interface MineApi {

    // 获取法律论坛个数
    @FormUrlEncoded
    @POST("hqkysys/interface/getMyForumCount")
    Call<BaseResponse<List<CountEntity>>> getMyForumCount(@Field("userAccount") String userAccount,
                                                          @Field("macId") String macId);
    // 获取收藏个数
    @FormUrlEncoded
    @POST("hqkysys/interface/getMyCollCount")
    Call<BaseResponse<List<CountEntity>>> getMyCollCount(@Field("userAccount") String userAccount,
                                                         @Field("macId") String macId);

    // 获取我的法律论坛
    @FormUrlEncoded
    @POST("hqkysys/interface/getMyForum")
    Call<BaseResponse<List<MsgEntity>>> getMyForum(@Field("userAccount") String userAccount,
                                                   @Field("macId") String macId,
                                                   @Field("pageIndex") int pageIndex,
                                                   @Field("pageSize") int pageSize);

    // 获取我的消息
    @FormUrlEncoded
    @POST("hqkysys/interface/getMyForum")
    Call<BaseResponse<List<MsgEntity>>> getMyMsg(@Field("userAccount") String userAccount,
                                                 @Field("macId") String macId,
                                                 @Field("pageIndex") int pageIndex,
                                                 @Field("pageSize") int pageSize);


    // 获取我的法律论坛详情
    @FormUrlEncoded
    @POST("hqkysys/interface/getMyForumDetail")
    Call<BaseResponse<List<MsgEntity>>> getMyForumDetail(@Field("userAccount") String userAccount,
                                                   @Field("macId") String macId);

    // 获取我的法律论坛回复
    @FormUrlEncoded
    @POST("hqkysys/interface/getMyForumDetail")
    Call<BaseResponse<List<CommentEntity>>> getMyCommend(@Field("userAccount") String userAccount,
                                                         @Field("macId") String macId,
                                                         @Field("pageIndex") int pageIndex,
                                                         @Field("pageSize") int pageSize);

    // 删除我的法律论坛
    @FormUrlEncoded
    @POST("hqkysys/interface/deleteForumData")
    Call<BaseResponse> deleteForumData(@Field("id") int id,
                                                     @Field("userAccount") String userAccount,
                                                     @Field("macId") String macId);

    // 删除我的法律论坛回复
    @FormUrlEncoded
    @POST("hqkysys/interface/deleteForumDetail")
    Call<BaseResponse> deleteForumDetail(@Field("id") int id,
                                                       @Field("userAccount") String userAccount,
                                                       @Field("macId") String macId);

    // 获取我的收藏
    @FormUrlEncoded
    @POST("hqkysys/interface/getMyColl")
    Call<BaseResponse<List<MyCollectionEntity>>> getMyColl(@Field("userAccount") String userAccount,
                                                           @Field("lawId") String lawId,
                                                           @Field("pageIndex") int pageIndex,
                                                           @Field("pageSize") int pageSize,
                                                           @Field("macId") String macId);


    // 提交反馈
    @FormUrlEncoded
    @POST("hqkysys/interface/addSuggest")
    Call<BaseResponse> addSuggest(@Field("detail") String detail,
                                  @Field("telNum") String telNum,
                                  @Field("userAccount") String userAccount,
                                  @Field("macId") String macId);

    // 获取反馈信息
    @FormUrlEncoded
    @POST("hqkysys/interface/getSuggest")
    Call<BaseResponse<List<FeedBackEntity>>> getSuggest(@Field("userAccount") String userAccount,
                                                        @Field("macId") String macId,
                                                        @Field("pageIndex") int pageIndex,
                                                        @Field("pageSize") int pageSize);
}
