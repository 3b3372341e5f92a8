/*
 * Retrofit interface declaring six form-encoded POST calls to the hqkysys/interface endpoints for
 * login, adding a user, dictionary lookups, sending a message by phone, updating a password and
 * fetching web addresses. Each method returns an unexecuted Call whose parameters are sent as the
 * named form fields. Callers must run it, and the BaseResponse type parameter decides how the
 * reply body is parsed.
 */
package com.ralrito.flbd.moudle.login;

import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.comm.http.res.DictInfo;
import com.ralrito.flbd.entity.MyUrlEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

  @FormUrlEncoded
  @POST("hqkysys/interface/doLogin")
  Call<BaseResponse> login(
          @Field("loginname") String loginname,
          @Field("password") String password,
          @Field("userAccount") String userAccount,
          @Field("macId") String macId
  );

  @FormUrlEncoded
  @POST("hqkysys/interface/addUser")
  Call<BaseResponse> addUser(
          @Field("userAccount") String userAccount,
          @Field("password") String password,
          @Field("userName") String userName,
          @Field("email") String email,
          @Field("address") String address,
          @Field("phone") String phone
  );

  /**
   * Takes the same dictType field as getWebAddress, but the reply is parsed as a list of DictInfo
   * instead of MyUrlEntity.
   */
  @FormUrlEncoded
  @POST("hqkysys/interface/getDictData")
  Call<BaseResponse<List<DictInfo>>> getMoudle(
          @Field("dictType") String dictType
  );

  @FormUrlEncoded
  @POST("hqkysys/interface/sendMsgByTel")
  Call<BaseResponse<String>> sendMsgByTel(
          @Field("userAccount") String userAccount
  );

  @FormUrlEncoded
  @POST("hqkysys/interface/updateUserPassword")
  Call<BaseResponse> updateUserPassword(
          @Field("userAccount") String userAccount,
          @Field("userName") String userName,
          @Field("password") String password
  );

  @FormUrlEncoded
  @POST("hqkysys/interface/getWebAddress")
  Call<BaseResponse<List<MyUrlEntity>>> getWebAddress(
          @Field("dictType") String dictType
  );

}
