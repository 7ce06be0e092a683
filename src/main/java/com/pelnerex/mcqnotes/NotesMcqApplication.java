/*
 * Process-wide holder for the app's shared services. onCreate publishes the instance through a
 * static field, then builds, in order, the database, the Retrofit content API, the private
 * preferences, the ad SDK and push notifications. Other code reaches them through getInstance() or
 * getApplication(), which return the same object, and both return null until onCreate has run.
 */
package com.pelnerex.mcqnotes;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.midanix.AdsSDK;
import com.pelnerex.mcqnotes.api.ApiClient;
import com.pelnerex.mcqnotes.api.ContentApi;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.onesignal.NotificationOpenedHandler;
import com.pelnerex.mcqnotes.onesignal.NotificationReceivedHandler;
import com.pelnerex.mcqnotes.utils.AppUtils;
import com.onesignal.OneSignal;

public class NotesMcqApplication extends Application {
    private NotesDatabase database;
    /**
     * Set at the start of onCreate and cleared in onTerminate; between those points the static
     * accessors return this object.
     */
    private static NotesMcqApplication instance;
    private ContentApi contentApi;
    private SharedPreferences preferences;
    private AppUtils utils;
    private AdsSDK adsSdk;

    public static NotesMcqApplication getInstance() {
        return instance;
    }
    public static NotesMcqApplication getApplication(){
        return instance;
    }

    public AdsSDK getAdsSdk() {
        return adsSdk;
    }

    public  NotesDatabase getDatabase() {
        return database;
    }

    public ContentApi getContentApi() {
        return  contentApi;
    }

    public  SharedPreferences getPreferences(){
        return preferences;
    }

    /**
     * Created on the first request rather than in onCreate; later calls reuse the same AppUtils.
     */
    public AppUtils getUtils() {
        if (utils==null)
            utils=new AppUtils();
        return utils;
    }

    private void initContentApi() {
        // Built once in onCreate; every caller of getContentApi shares this one API proxy.
        contentApi=ApiClient.getRetrofit(this, false)
                .create(ContentApi.class);
    }
    private void initAds(){
        adsSdk=new AdsSDK(this,false,this.getPackageName());
        // Both setters go through AdsSDK.getInstance() and run only after the constructor call
        // above.
        AdsSDK.getInstance().setPAGE_COUNT_SHOW_ADS(3);
        AdsSDK.getInstance().setPageCount(3);
    }
    private void initOneSignal(){
        // Handlers and options are set on the builder first; init() at the end applies them, so
        // any new option has to be added before it.
        OneSignal.Builder builder=OneSignal.startInit(this);
        builder.setNotificationReceivedHandler(new NotificationReceivedHandler());
        builder.setNotificationOpenedHandler(new NotificationOpenedHandler());
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.autoPromptLocation(true);
        builder.init();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that code run by the initializers below can already
        // call getInstance().
        instance = this;
        database=NotesDatabase.getInstance(this);
        initContentApi();
        // Preferences are stored in a private file named after the package.
        preferences=getSharedPreferences(getPackageName(),MODE_PRIVATE);
        initAds();
        initOneSignal();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex in attachBaseContext, which runs before onCreate and all of the
        // initialization there.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        instance=null;
        super.onTerminate();
    }
}
