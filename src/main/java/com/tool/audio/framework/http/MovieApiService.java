package com.tool.audio.framework.http;

import com.tool.audio.framework.http.bean.BodyOut;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Retrofit service behind MovieApi. Every URL is passed in full.
 */
public interface MovieApiService {

    /**
     * Multipart POST: text parts plus file parts.
     */
    @Multipart
    @POST
    Observable<BodyOut> sendPostImages(@Url String url, @PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    /**
     * Form POST with the given fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BodyOut> doPost(@Url String url, @FieldMap Map<String, String> params);

    /**
     * GET of a full URL (WeChat API), body returned as it came.
     */
    @GET
    Observable<ResponseBody> doWXApiGet(@Url String url);
}
