package app.network;

import android.os.Handler;
import android.os.Looper;

import app.model.ApiResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** The media server's API: upload a video with its thumbnail, and remove both. */
public final class ApiService {

    /** The server's base URL (ending in '/'); runs and tests may point it at another server. */
    public static String baseUrl = "http://media.example/jain_stavan_video_status/";

    public interface Api {
        /** Parts named "videoFile" and "videoImage", each carrying its file name. */
        @Multipart
        @POST("upload")
        Call<ApiResponse> uploadMedia(@Part MultipartBody.Part videoFile, @Part MultipartBody.Part videoImage);

        /** Removes the uploaded video and thumbnail files, given by name. */
        @FormUrlEncoded
        @POST("remove")
        Call<ApiResponse> removeMedia(@Field("url") String url, @Field("thumb") String thumb);
    }

    private static Api api;
    private static String apiBaseUrl;

    private ApiService() {
    }

    /** The service for the current baseUrl; callbacks run on the main thread. */
    public static synchronized Api getInstance() {
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callbackExecutor(mainThread::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api.class);
            apiBaseUrl = baseUrl;
        }
        return api;
    }
}
