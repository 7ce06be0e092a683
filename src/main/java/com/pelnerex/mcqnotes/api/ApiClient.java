package com.pelnerex.mcqnotes.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelnerex.mcqnotes.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one Retrofit instance shared by the whole app.
 */
public class ApiClient {
    private static Retrofit retrofit;

    /**
     * The base URL is the api_base_url string resource. The instance is built once and reused;
     * rebuild true builds a new one. Callbacks run on the main looper, as Retrofit does on a device.
     */
    public static Retrofit getRetrofit(Context context, boolean rebuild) {
        // The cached instance keeps the base URL it was built with, so a changed URL only takes
        // effect through a rebuild.
        if (retrofit == null || rebuild) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
