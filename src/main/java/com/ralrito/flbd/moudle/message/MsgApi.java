/*
 * Retrofit interface for the forum. It declares four form-encoded POST calls: a paged list of
 * posts for a subject, a paged list of replies to a post, adding a post and adding a reply. Every
 * call sends userAccount and macId. The two list calls return a BaseResponse wrapping a list. The
 * two add calls return a raw BaseResponse with no typed body.
 */
package com.ralrito.flbd.moudle.message;

import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.entity.CommentEntity;
import com.ralrito.flbd.entity.MsgEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MsgApi {
    //获取论坛
    @FormUrlEncoded
    @POST("hqkysys/interface/getForumData")
    Call<BaseResponse<List<MsgEntity>>> getForumData(
            @Field("modelSubject") String modelSubject,
            @Field("userAccount") String userAccount,
            @Field("macId") String macId,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize
    );

    //获取论坛 回复
    @FormUrlEncoded
    @POST("hqkysys/interface/getForumDetail")
    Call<BaseResponse<List<CommentEntity>>> getForumDetail(
            @Field("lawForumId") String lawForumId,
            @Field("userAccount") String userAccount,
            @Field("macId") String macId,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize
    );

    //发论坛
//    forumName	论坛名称
//    forumInfo	论坛内容
//    userAccount	用户账号
//    macId	设备唯一标识
    @FormUrlEncoded
    @POST("hqkysys/interface/addForumData")
    Call<BaseResponse> addForumData(
            @Field("modelSubject") String modelSubject,
            @Field("forumName") String forumName,
            @Field("forumInfo") String forumInfo,
            @Field("userAccount") String userAccount,
            @Field("macId") String macId
    );

    //发论坛回复
//    forumId	论坛ID
//    replyFloor	回复楼层
//    addInfo 回复内容
//    userAccount	用户账号
//    macId	设备唯一标识
    @FormUrlEncoded
    @POST("hqkysys/interface/addForumDetail")
    Call<BaseResponse> addForumDetail(
            @Field("forumId") String lawForumId,
            @Field("replyFloor") int replyFloor,
            @Field("addInfo") String addInfo,
            @Field("userAccount") String userAccount,
            @Field("macId") String macId
    );
}
