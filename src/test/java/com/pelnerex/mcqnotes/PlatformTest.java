/*
 * Checks the app's platform hooks: a push notification opens BrowserActivity or MainActivity,
 * MainActivity handles its share and rate items and three error dialog types, remote-config
 * Resource messages are parsed, and Utils.runInBackground hands results back. Activities started
 * outside an activity are read from the application's shadow.
 */
package com.pelnerex.mcqnotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.proto.Resource;
import com.google.protobuf.InvalidProtocolBufferException;
import com.onesignal.OneSignal;
import com.pelnerex.mcqnotes.activities.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;

public class PlatformTest extends AppTestCase {

    /**
     * Activities started through the application context, such as by the notification handler, are
     * recorded on the application's shadow.
     */
    private static Intent started() {
        return shadowOf(NotesMcqApplication.getApplication()).getNextStartedActivity();
    }

    private static BrowserActivity browser(Intent intent) {
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void pushOpensTheBrowserOrMain() {
        // A notification with a URL starts BrowserActivity with that URL.
        OneSignal.deliverNotification("News", "Read this", "http://a.io/b");
        Intent intent = started();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        BrowserActivity activity = browser(intent);
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        View bar = activity.findViewById(R.id.web_progress_bar);
        assertEquals("http://a.io/b", web.getLastLoadedUrl());
        // The clients are called by hand. A partial progress value shows the bar, and
        // onPageFinished hides it.
        web.getWebChromeClient().onProgressChanged(null, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        web.getWebViewClient().onPageFinished(null, null);
        assertEquals(View.GONE, bar.getVisibility());
        // An empty webUrl extra makes the browser load a default page instead.
        WebView plain = browser(new Intent().putExtra("webUrl", "")).findViewById(R.id.web_view);
        assertEquals("http://google.com", shadowOf(plain).getLastLoadedUrl());
        // A blank URL opens MainActivity instead. The received title and body are logged, and the
        // entry checked is the second one under that tag.
        OneSignal.deliverNotification("Hello", "New notes", " ");
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("title: Hello, body: New notes", ShadowLog.getLogsForTag("NotificationReceived").get(1).msg);
    }

    @Test
    public void shareRateAndErrorDialogTypes() throws Exception {
        MainActivity main = startAndDownload().get();
        shadowOf(main).clickMenuItem(R.id.action_share);
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.pelnerex.mcqnotes"));
        shadowOf(main).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=com.pelnerex.mcqnotes", started().getDataString());
        String texts = "";
        for (int type = 1; type <= 3; type++) {
            // showErrorDialog is called by reflection for types 1 to 3: no connection, downloading
            // and server issue.
            ReflectionHelpers.callInstanceMethod(main, "showErrorDialog", ReflectionHelpers.ClassParameter.from(int.class, type));
            idle();
            android.app.Dialog shown = ShadowDialog.getLatestDialog();
            texts += ((TextView) shown.findViewById(R.id.tv_title)).getText() + "|" + ((TextView) shown.findViewById(R.id.tv_msg)).getText() + "|";
            shown.dismiss();
            idle();
        }
        // After the dialogs are dismissed, dialogShown is back to false.
        assertFalse(MainActivity.dialogShown);
        assertEquals("NO INTERNET CONNECTION|CHECK YOUR INTERNET CONNECTION \n AND TRY AGAIN|WE ARE DOWNLOADING|IT MAY TAKE FEW SECONDS|"
                + "SERVER ISSUE|PLEASE MAIL US FOR DATA NOT DOWNLODING....|", texts);
    }

    @Test
    public void protobufFieldsAndBrokenBytes() throws Exception {
        Resource all = Resource.parser().parseFrom(new byte[] {8, (byte) 0x96, 1, 17, 1, 0, 0, 0, 0, 0, 0, 0, 40, 7, 26, 2, 'h', 'i'});
        // The first message sets all three fields and the second sets only the update time. Only
        // presence is checked, not values.
        assertTrue(all.hasResourceId() && all.hasAppUpdateTime() && all.hasNamespace());
        Resource second = Resource.parser().parseFrom(new byte[] {17, 1, 0, 0, 0, 0, 0, 0, 0});
        assertTrue(second.hasAppUpdateTime() && !second.hasResourceId() && !second.hasNamespace());
        // Each of these byte arrays is malformed, so parsing throws.
        for (byte[] bytes : new byte[][] {{8}, {26, 5, 'a'}, {26, 1, (byte) 0xFF}}) {
            assertThrows(InvalidProtocolBufferException.class, () -> Resource.parser().parseFrom(bytes));
        }
    }

    @Test
    public void runInBackgroundTransactionAndResult() throws Exception {
        List<Object> seen = new ArrayList<>();
        NotesMcqApplication app = NotesMcqApplication.getApplication();
        // The task checks that it runs with no looper and inside a writable-database transaction.
        // The callback runs on the main looper, giving "truetrue".
        app.getUtils().runInBackground(() -> Looper.myLooper() == null && app.getDatabase().getWritableDatabase().inTransaction(),
                result -> seen.add(result + "" + (Looper.myLooper() == Looper.getMainLooper())));
        // A task that throws still gets its callback, with a null result.
        app.getUtils().runInBackground(() -> {
            throw new IllegalStateException();
        }, seen::add);
        // waitFor idles the main looper, where both callbacks run.
        waitFor(() -> seen.size() == 2);
        assertTrue(seen.contains("truetrue") && seen.contains(null));
    }
}
