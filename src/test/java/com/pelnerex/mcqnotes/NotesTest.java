/*
 * Exercises the notes screens on the server's data: the notes list in SubActivity, the pages of
 * every note in DescriptionActivity's ViewPager with ad pages between them, the font, day/night,
 * favourite and rate controls, and the favourites list. The later tests call NotesDatabase
 * directly to pin down how loadContentList places ad markers, which pager position it returns, and
 * how favourites filter pages. Most UI steps are followed by settle(), which advances the main
 * looper's clock so posted layout and page work runs before the asserts. Pages and markers are
 * compared as int arrays, with each marker written as the negative of its id.
 */
package com.pelnerex.mcqnotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.pelnerex.mcqnotes.activities.DescriptionActivity;
import com.pelnerex.mcqnotes.activities.MainActivity;
import com.pelnerex.mcqnotes.activities.SubActivity;
import com.pelnerex.mcqnotes.beens.DesListData;
import com.pelnerex.mcqnotes.beens.HomeListData;
import com.pelnerex.mcqnotes.beens.NotesContent;
import com.pelnerex.mcqnotes.beens.NotesList;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.utils.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Notes, the reading controls and favourites on the stand-in's data. */
@Config(qualifiers = "w360dp-h720dp")
public class NotesTest extends AppTestCase {
    private MainActivity main;

    /**
     * Advances the main looper's fake clock by 200 ms and runs work due in that time, which idle()
     * alone would leave waiting.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Waits only for an adapter, not for rows, so lists that stay empty also pass.
     */
    private static RecyclerView rows(SubActivity sub) throws Exception {
        RecyclerView list = sub.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        settle();
        return list;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Clicks the row, starts the DescriptionActivity it requested and waits until the pager has an
     * adapter.
     */
    private DescriptionActivity open(SubActivity sub, int row) throws Exception {
        rows(sub).findViewHolderForAdapterPosition(row).itemView.performClick();
        DescriptionActivity desc = next(sub, DescriptionActivity.class);
        ViewPager pager = desc.findViewById(R.id.desc_pager);
        waitFor(() -> pager.getAdapter() != null);
        settle();
        return desc;
    }

    /**
     * Home row 0 is Notes. The MainActivity is kept in main for the tests that use its menu.
     */
    private SubActivity openNotes() throws Exception {
        main = startAndDownload().get();
        RecyclerView home = main.findViewById(R.id.home_list);
        home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        return next(main, SubActivity.class);
    }

    /** The page on screen (null for an ad page, its card hidden as the stand-in's ads never fill). */
    private static View shown(DescriptionActivity desc) {
        ViewPager pager = desc.findViewById(R.id.desc_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i), ad = page.findViewById(R.id.unified_native_ad_view);
            // ViewPager also keeps neighbouring pages as children. The page on screen is the one
            // whose left edge equals the pager's scroll offset.
            if (page.getLeft() == pager.getScrollX()) {
                // Only ad pages contain the native ad view. When that view is hidden the page
                // counts as an ad and null is returned.
                return ad != null && ad.getVisibility() != View.VISIBLE ? null : page;
            }
        }
        return null;
    }

    private static WebView text(DescriptionActivity desc) {
        // Throws a NullPointerException when the page on screen is an ad, because shown() returns
        // null.
        return shown(desc).findViewById(R.id.desc1_tv);
    }

    private static String html(DescriptionActivity desc) {
        return shadowOf(text(desc)).getLastLoadDataWithBaseURL().data;
    }

    private static Menu menu(DescriptionActivity desc) {
        return ((Toolbar) desc.findViewById(R.id.toolbar)).getMenu();
    }

    private static int favIcon(DescriptionActivity desc) {
        // The drawable the favourite icon was created from, which is compared against ic_favorite
        // or ic_not_favorite.
        return shadowOf(menu(desc).findItem(R.id.action_favorite).getIcon()).getCreatedFromResId();
    }

    @Test
    public void notesRowListsTheNotesAndPagesStartAtTheTappedNote() throws Exception {
        RecyclerView list = rows(openNotes());
        // a note without pages: the favourite button has nothing to mark
        DescriptionActivity empty = Robolectric.buildActivity(DescriptionActivity.class, new Intent().putExtra("parentid", 99)).setup().get();
        settle();
        menu(empty).performIdentifierAction(R.id.action_favorite, 0);

        // There are three items: two notes, with an ad item of view type 1 at position 1.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Cell Biology", title(list, 0));
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals("Newton's Laws", title(list, 2));

        DescriptionActivity desc = open((SubActivity) list.getContext(), 2);
        ViewPager pager = desc.findViewById(R.id.desc_pager);
        // The pager holds six items, content pages 1 to 4 with ad pages after 1 and 4. It opens at
        // item 4, content 4, the last page of Newton's Laws.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
        assertTrue(html(desc).contains("Second Law"));

        pager.setCurrentItem(0, false);
        settle();
        // Item 0 is content 1, the first Cell Biology page, which also shows an image.
        assertTrue(html(desc).contains("The Cell"));
        ImageView image = shown(desc).findViewById(R.id.img1);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(R.drawable.note_diagram, shadowOf(image.getDrawable()).getCreatedFromResId());

        // page 1 is an ad; rebuilding the pager there moves on to the next note page
        pager.setCurrentItem(1, false);
        settle();
        // Item 1 is the ad after content 1.
        assertEquals(null, shown(desc));
        // Favouriting while an ad page is shown marks nothing.
        menu(desc).performIdentifierAction(R.id.action_favorite, 0);
        settle();
        assertArrayEquals(new int[0], favourites(db()));
        desc.findViewById(R.id.font_increase).performClick();
        settle();
        // The font change rebuilds the pager, which moves from the ad at item 1 to item 2, content
        // 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(html(desc).contains("Cell Organelles"));
    }

    @Test
    public void readingControlsChangeFontModeFavouriteAndRate() throws Exception {
        DescriptionActivity desc = open(openNotes(), 0);
        NotesDatabase db = db();
        // The text zoom starts at 100.
        assertEquals(100, text(desc).getSettings().getTextZoom());

        desc.findViewById(R.id.font_increase).performClick();
        settle();
        // Each press changes the zoom by 10 and stores it in AppPrefs: 100 becomes 110, and two
        // decreases bring it to 90.
        assertEquals(110, AppPrefs.getWebFont(desc));
        assertEquals(110, text(desc).getSettings().getTextZoom());
        desc.findViewById(R.id.font_decrease).performClick();
        desc.findViewById(R.id.font_decrease).performClick();
        settle();
        assertEquals(90, text(desc).getSettings().getTextZoom());

        // The page HTML carries the CSS for the current mode. The mode icon flips the stored mode,
        // and the page then uses white on black.
        assertTrue(html(desc).contains("body{color: #000; background-color: #FFF}"));
        desc.findViewById(R.id.mode_icon).performClick();
        settle();
        assertFalse(AppPrefs.isDayMode(desc));
        assertTrue(html(desc).contains("body{color: #FFF; background-color: #000}"));

        // the shown page is content 2 (the last page of Cell Biology)
        assertEquals(R.drawable.ic_not_favorite, favIcon(desc));
        menu(desc).performIdentifierAction(R.id.action_favorite, 0);
        settle();
        assertEquals(R.drawable.ic_favorite, favIcon(desc));
        // Content 2 is listed with its ad marker -2, because a marker follows the first listed
        // page.
        assertArrayEquals(new int[] {2, -2}, favourites(db));
        menu(desc).performIdentifierAction(R.id.action_favorite, 0);
        settle();
        assertEquals(R.drawable.ic_not_favorite, favIcon(desc));
        assertArrayEquals(new int[0], favourites(db));

        // The rate item starts a VIEW intent for the app's own package.
        menu(desc).performIdentifierAction(R.id.action_rate, 0);
        Intent rate = shadowOf(desc).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.pelnerex.mcqnotes", rate.getDataString());
    }

    @Test
    public void favouritesMenuListsNotesWithFavouritePagesAndOpensThem() throws Exception {
        SubActivity sub = openNotes();
        // Calling onOptionsItemSelected with a RoboMenuItem triggers the favourites action without
        // needing a laid-out menu.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_favorites));
        SubActivity none = next(main, SubActivity.class);
        // With no favourites yet, the favourites SubActivity shows its empty text.
        waitFor(() -> none.findViewById(R.id.emptyStateTextview).getVisibility() == View.VISIBLE);

        DescriptionActivity desc = open(sub, 2);
        // This favourites the page Newton's Laws opens on, content 4.
        menu(desc).performIdentifierAction(R.id.action_favorite, 0);
        settle();

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_favorites));
        SubActivity fav = next(main, SubActivity.class);
        RecyclerView list = rows(fav);
        // One note has a favourite page, so the list has two items with Newton's Laws at row 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Newton's Laws", title(list, 0));

        DescriptionActivity favDesc = open(fav, 0);
        ViewPager pager = favDesc.findViewById(R.id.desc_pager);
        // Only the favourite page and its ad marker are loaded, so the pager opens at 0.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(html(favDesc).contains("Second Law"));
        assertEquals(R.drawable.ic_favorite, favIcon(favDesc));
    }

    /** The favourite pages, through loadContentList's favourite branch. */
    private static int[] favourites(NotesDatabase db) {
        ArrayList<DesListData> list = new ArrayList<>();
        run(db, () -> db.loadContentList(true, list, 0, 0, true));
        return models(list);
    }

    /**
     * The lambda passed to runInTransaction returns null, so a one-element array carries the
     * call's value out. The cast is unchecked, so a wrong T fails where the value is used.
     */
    private static <T> T run(NotesDatabase db, Callable<T> call) {
        Object[] result = new Object[1];
        db.runInTransaction(() -> {
            result[0] = call.call();
            return null;
        });
        return (T) result[0];
    }

    /** Ad markers as minus their id. */
    private static int[] models(List<DesListData> list) {
        int[] ids = new int[list.size()];
        for (int i = 0; i < ids.length; i++) {
            // Model id 1 marks an ad, which is stored as the negative of its id. For example, the
            // marker after page 4 becomes -4.
            ids[i] = list.get(i).getModelId() == 1 ? -list.get(i).getId() : list.get(i).getId();
        }
        return ids;
    }

    @Test
    public void contentListMarksAdsAndReturnsTheTappedNotesPosition() throws Exception {
        startAndDownload();
        NotesDatabase db = db();
        ArrayList<DesListData> list = new ArrayList<>();
        // a marker after the first row, then after every third
        assertEquals(2, (int) run(db, () -> db.loadContentList(true, list, 0, 1, false)));
        // With four pages, markers follow pages 1 and 4.
        assertArrayEquals(new int[] {1, -1, 2, 3, 4, -4}, models(list));
        // For note 2 the result is 4, the index of content 4.
        assertEquals(4, (int) run(db, () -> db.loadContentList(true, list, 0, 2, false)));
        // No page belongs to note 9, so the position is 0.
        assertEquals(0, (int) run(db, () -> db.loadContentList(true, list, 0, 9, false)));

        // ten pages of one note: no more than three markers
        Gson gson = new Gson();
        run(db, () -> {
            db.insertNotes(gson.fromJson("{id:10,title:'Long',parent_id:7}", NotesList.class));
            for (int i = 10; i < 20; i++) {
                db.insertNotesContent(gson.fromJson("{id:" + i + ",category_id:10,content1:'p'}", NotesContent.class));
            }
            return null;
        });
        // Note 10 has parent 7. Markers follow pages 10, 13 and 16, and none follows 19. The
        // result, 12, is the index of page 19, the note's last page.
        assertEquals(12, (int) run(db, () -> db.loadContentList(true, list, 7, 10, false)));
        assertArrayEquals(new int[] {10, -10, 11, 12, 13, -13, 14, 15, 16, -16, 17, 18, 19}, models(list));
    }

    @Test
    public void favouritePagesOfTwoNotesListAndOpenAtTheTappedOne() throws Exception {
        startAndDownload();
        NotesDatabase db = db();
        ArrayList<HomeListData> notes = new ArrayList<>();
        ArrayList<DesListData> pages = new ArrayList<>();
        run(db, () -> {
            // Contents 3 and 2 are favoured, in that order.
            db.setFavorite(3, 1);
            db.setFavorite(2, 1);
            db.loadFavoriteHome(true, notes);
            return null;
        });
        // The home list has Cell Biology, which holds content 2, then an ad item, then note 2.
        assertEquals(3, notes.size());
        assertEquals("Cell Biology", notes.get(0).getTitle());
        assertEquals(1, notes.get(1).getModelId());
        assertEquals(2, notes.get(2).getId());
        // The favourite pages of both notes are loaded. The result for note 2 is 2, the index of
        // content 3.
        assertEquals(2, (int) run(db, () -> db.loadContentList(true, pages, 0, 2, true)));
        assertArrayEquals(new int[] {2, -2, 3}, models(pages));

        // unfavoured again: nothing is found, and the lists are left as they were
        assertEquals(0, (int) run(db, () -> {
            db.setFavorite(3, 0);
            db.setFavorite(2, 0);
            db.loadFavoriteHome(true, notes);
            return db.loadContentList(true, pages, 0, 2, true);
        }));
        assertEquals(3, notes.size());
        assertEquals(3, pages.size());
    }
}
