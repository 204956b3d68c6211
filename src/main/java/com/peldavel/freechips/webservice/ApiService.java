/*
 * Wraps a Retrofit client for the two form-encoded POST endpoints and turns every outcome into a
 * ResponseCallback call on the main thread. Each public method enqueues one asynchronous call, and
 * a Forward instance sorts the result into success or failure. The base address is read only once,
 * in the constructor, so a changed chips.api.url takes effect only in an ApiService built
 * afterwards.
 */
package com.peldavel.freechips.webservice;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.peldavel.freechips.model.GetChipsModel;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The chips web API. Its address is the system property chips.api.url, by default the API
 * stand-in on this machine.
 */
public class ApiService {

    interface ChipsApi {
        @FormUrlEncoded
        @POST("getChips")
        Call<GetChipsModel> getChips(@Field("device_id") String deviceId);

        @FormUrlEncoded
        @POST("claimChip")
        Call<JsonObject> claimChip(@Field("id") int id, @Field("device_id") String deviceId);
    }

    private final ChipsApi api;

    public ApiService() {
        // Retrofit runs its callbacks on this executor, and posting them to the main looper is
        // what lets callers touch views. In Robolectric, the main looper must be idled before they
        // run.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty("chips.api.url", "http://127.0.0.1:8080/"))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ChipsApi.class);
    }

    /**
     * Success hands a GetChipsModel whose is_claim flags are this device's.
     */
    public void getChips(String deviceId, ResponseCallback callback) {
        // Returns at once; the reply arrives later through Forward.
        api.getChips(deviceId).enqueue(new Forward<GetChipsModel>(callback));
    }

    public void claimChip(ResponseCallback callback, int id, String deviceId) {
        api.claimChip(id, deviceId).enqueue(new Forward<JsonObject>(callback));
    }

    /**
     * An HTTP error or no answer at all goes to ResponseFailCallBack.
     */
    private static class Forward<T> implements Callback<T> {
        private final ResponseCallback callback;

        Forward(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                // Any 2xx counts as success; the body is the Gson-converted object, a
                // GetChipsModel or a JsonObject depending on the call.
                callback.ResponseSuccessCallBack(response.body());
            } else {
                // A non-2xx reply passes a String such as "HTTP 400", while network or conversion
                // errors pass the Throwable, so failure handlers can receive either type.
                callback.ResponseFailCallBack("HTTP " + response.code());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            callback.ResponseFailCallBack(t);
        }
    }
}
