/*
 * Robolectric tests of the native-ad flow. They plant a fake ad in the ad manager's cache through
 * reflection, start activities, lay out their lists and check which ad rows show the fake's
 * headline or stay hidden. Helpers cover caching, reading what a card shows, starting activities,
 * running the main looper and fetching a laid-out row. The @After method puts back the
 * application's SDK singleton and clears the ad manager, so cached ads do not carry over between
 * tests.
 */
package com.pelnerex.mcqnotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.*;
import com.midanix.*;
import com.midanix.adapter.NativeUniqueAdsAdapter;
import com.midanix.nativead.*;
import com.pelnerex.mcqnotes.activities.*;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

public class AdsTest extends AppTestCase {

    /** Every field but a video, or the headline and a video only. */
    static class Ad extends UnifiedNativeAd {
        final boolean full;
        boolean destroyed;
        Ad(boolean full) { this.full = full; }
        <T> T ifFull(T value) { return full ? value : null; }
        public String getHeadline() { return "Kit"; }
        public String getBody() { return ifFull("body"); }
        public String getCallToAction() { return ifFull("Open"); }
        public String getPrice() { return ifFull("$1"); }
        public String getStore() { return ifFull("Play"); }
        public Double getStarRating() { return ifFull(4.5); }
        public String getAdvertiser() { return ifFull("Acme"); }
        public void destroy() { destroyed = true; }
        public NativeAd.Image getIcon() {
            return ifFull(new NativeAd.Image() { public ColorDrawable getDrawable() { return new ColorDrawable(); } });
        }
        public MediaContent getMediaContent() {
            // Video is the opposite of full, so only the partial ad has video, and the visibility
            // test tells the two apart by the media view.
            return new MediaContent() { public boolean hasVideoContent() { return !full; } };
        }
    }

    @After
    public void restoreAds() {
        // cache() may replace the SDK singleton, so the application's own instance is put back for
        // the next test.
        ReflectionHelpers.setStaticField(AdsSDK.class, "adsSDK", NotesMcqApplication.getApplication().getAdsSdk());
        ReflectionHelpers.setStaticField(NativeAdManager.class, "nativeAdManager", null);
    }

    private static UnifiedNativeAdData cache(Ad ad) {
        // A new SDK built with the enabled flag is created only when the current instance reports
        // ads off.
        if (!AdsSDK.getInstance().isIS_ADS_ENABLED()) {
            new AdsSDK(NotesMcqApplication.getApplication(), true, "unit");
        }
        UnifiedNativeAdData data = new UnifiedNativeAdData();
        data.setCachedUNA(ad);
        // The current time marks the ad as fresh. bannerShowsAFreshAdWhenAdsAreOn sets it to 0 to
        // make the same ad stale.
        data.setCachedUNATime(System.currentTimeMillis());
        // Written straight into the manager's private field, so the next ad request reads this ad.
        ReflectionHelpers.setField(NativeAdManager.getInstance(), "nativeAdData", data);
        return data;
    }

    private static String shown(View container) {
        View ad = container.findViewById(R.id.unified_native_ad_view);
        // Any visibility other than VISIBLE gives "hidden"; otherwise the headline comes back, so
        // "Kit" means the fake ad was bound.
        return ad.getVisibility() != View.VISIBLE ? "hidden" : ((TextView) ad.findViewById(R.id.ad_headline)).getText() + "";
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void later() {
        // Runs 100 ms of queued main-looper work, so ad binding posted by AppUtils happens before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View row(Activity activity, int list, int position) throws Exception {
        RecyclerView view = activity.findViewById(list);
        waitFor(() -> view.getAdapter() != null);
        // Measuring and laying out at 1000 by 5000 pixels makes the RecyclerView create and bind
        // its rows, so getChildAt can find them by on-screen index.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 5000);
        later();
        return view.getChildAt(position);
    }

    @Test
    public void noteListAndPagesShowTheAdInAdRows() throws Exception {
        // Opens the first home row, then expects the note list's second row and the page pager
        // each to show the fake ad. The cache is filled again before each new screen, since the
        // banner test shows that a second activity does not get an ad another one already took.
        MainActivity main = startAndDownload().get();
        row(main, R.id.home_list, 0).findViewById(R.id.container).performClick();
        cache(new Ad(true));
        SubActivity notes = start(SubActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Kit", shown(row(notes, R.id.list, 1)));
        row(notes, R.id.list, 0).performClick();
        cache(new Ad(true));
        ViewPager pager = start(DescriptionActivity.class, shadowOf(notes).getNextStartedActivity()).findViewById(R.id.desc_pager);
        waitFor(() -> pager.getAdapter() != null);
        // Measuring makes the pager create its pages, so the ad card can be found inside them.
        pager.measure(0, 0);
        assertEquals("Kit", shown((View) pager.findViewById(R.id.unified_native_ad_view).getParent()));
    }

    @Test
    public void aListsHiddenAdRowTakesNoHeight() throws Exception {
        // Opens the second home row with no ad cached, so the categories list's ad row must be
        // hidden and have zero height while a content row keeps a height.
        MainActivity main = startAndDownload().get();
        row(main, R.id.home_list, 1).findViewById(R.id.container).performClick();
        MCQCatActivity categories = start(MCQCatActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("hidden", shown(row(categories, R.id.list, 1)));
        assertEquals(0, row(categories, R.id.list, 1).getHeight());
        assertTrue(row(categories, R.id.list, 0).getHeight() > 0);
    }

    private static String banner() {
        return shown(start(BrowserActivity.class, null).findViewById(R.id.browser_banner));
    }

    @Test
    public void bannerShowsAFreshAdWhenAdsAreOn() {
        // With nothing cached the banner is hidden. A fresh ad shows in one banner, the next
        // activity finds nothing, and an ad whose time is 0 counts as stale and stays hidden.
        assertEquals("hidden", banner());
        cache(new Ad(true));
        assertEquals("Kit", banner());
        assertEquals("hidden", banner());
        cache(new Ad(true)).setCachedUNATime(0);
        assertEquals("hidden", banner());
    }

    @Test
    public void anActivityKeepsEveryAdItShowsUntilDestroyed() {
        ActivityController<RoughActivity> one = Robolectric.buildActivity(RoughActivity.class).setup();
        Ad first = new Ad(true), second = new Ad(true);
        cache(first);
        NativeAdManager manager = NativeAdManager.getInstance();
        // Two requests from the same activity return the same ad, and a newly cached ad then
        // replaces it for that activity.
        assertSame(first, manager.getNativeAdData(one.get()).getCachedUNA());
        assertSame(first, manager.getNativeAdData(one.get()).getCachedUNA());
        cache(second);
        assertSame(second, manager.getNativeAdData(one.get()).getCachedUNA());
        // another row of the activity may still show the first ad
        assertTrue(!first.destroyed && !second.destroyed);
        // Destroying the activity destroys both ads it was given and removes its entry, so the
        // manager returns null for it.
        one.destroy();
        assertTrue(first.destroyed && second.destroyed);
        assertNull(manager.getNativeAdData(one.get()));
    }

    /** Price text : visibility of price, store, stars, advertiser, icon, media. */
    private static String filled(Ad ad) {
        View card = LayoutInflater.from(start(RoughActivity.class, null)).inflate(R.layout.ads_native_unified_card, null);
        NativeAdsUIUtil.populateUnifiedNativeAdView(ad, new NativeUnifiedAdsFullViewHolder(card).unifiedNativeAdView, true);
        String text = ((TextView) card.findViewById(R.id.ad_price)).getText() + ":";
        // Visibility values are joined as numbers: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        for (int id : new int[] {R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser, R.id.ad_icon, R.id.ad_media}) {
            text += card.findViewById(id).getVisibility();
        }
        return text;
    }

    @Test
    public void adViewFilledAndEmptyFieldsHidden() {
        // The full ad shows the price text and every field, with media GONE since it has no video.
        // The partial ad has no price, four INVISIBLE text fields, a GONE icon and VISIBLE media.
        assertEquals("$1:000008", filled(new Ad(true)));
        assertEquals(":444480", filled(new Ad(false)));
    }

    @Test
    public void uniqueAdsAdapterSubclassBindsAdRows() {
        BaseAdModelClass row = new BaseAdModelClass();
        // Model id 1 marks the row as an ad row. The test relies on the adapter handling it
        // itself, because the overridden hooks do nothing and return null.
        row.setModelId(1);
        NativeUniqueAdsAdapter adapter = new NativeUniqueAdsAdapter(Collections.singletonList(row), R.layout.ads_native_unified_card, null) {
            protected void onAbstractBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            protected RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType) { return null; }
        };
        cache(new Ad(true));
        RecyclerView.ViewHolder ad = adapter.onCreateViewHolder(new FrameLayout(start(RoughActivity.class, null)), adapter.getItemViewType(0));
        adapter.onBindViewHolder(ad, 0);
        // Binding is posted to the main looper, so the looper is run before the headline is
        // checked.
        later();
        assertEquals("Kit", shown(ad.itemView));
    }
}
