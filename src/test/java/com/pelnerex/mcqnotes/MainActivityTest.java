/*
 * Checks that a first launch, once the download from the local content server has finished, fills
 * the home list with six rows titled, in order, Notes, MCQ, Speed Test, Difficulty Up, Daily Test
 * and Play.
 */
package com.pelnerex.mcqnotes;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.activities.MainActivity;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {

    @Test
    public void launchesThroughTheApplicationWithSixHomeRows() throws Exception {
        MainActivity activity = startAndDownload().get();
        RecyclerView list = activity.findViewById(R.id.home_list);
        // Measuring and laying out by hand over 1000 by 5000 pixels makes view holders exist for
        // all six rows, which findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        String[] titles = {"Notes", "MCQ", "Speed Test", "Difficulty Up", "Daily Test", "Play"};
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], ((android.widget.TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        }
    }
}
