package com.ralrito.flbd.moudle.link;

import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.entity.AnliEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Case analysis endpoints; form-encoded POSTs relative to the Retrofit base URL.
 */
public interface AnLiApi {
    // 分页获取案例分析，pageIndex 从0开始
    @FormUrlEncoded
    @POST("hqkysys/interface/getCaseAnalysis")
    Call<BaseResponse<List<AnliEntity>>> getCaseAnalysis(@Field("userAccount") String userAccount,
                                                         @Field("macId") String macId,
                                                         @Field("pageIndex") int pageIndex,
                                                         @Field("pageSize") int pageSize);
}
