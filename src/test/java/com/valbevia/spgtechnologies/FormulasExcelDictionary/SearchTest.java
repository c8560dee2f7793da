/*
 * Types into the activity's SearchView and checks that the list narrows and then restores. The
 * view is found by walking the decor view tree, and each check waits for the item count because
 * filtering finishes on another thread.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;

public class SearchTest extends StandInTest {

    private static SearchView searchView(View view) {
        if (view instanceof SearchView)
            return (SearchView) view;
        // Depth-first search; the loop condition also stops at any view that is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = searchView(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void searchBoxNarrowsTheListAndClearingItBringsAllBack() {
        MainActivity activity = launch();
        String all = rows(activity);
        SearchView search = searchView(activity.getWindow().getDecorView());

        search.setQuery("sum", false);
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals("SUMA English: SUM\nSUMAR.SI English: SUMIF\n", rows(activity));

        // "LOOKUP" matches only through the English words, so BUSCARV and BUSCARH are kept.
        search.setQuery("LOOKUP", false);
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals("BUSCARV English: VLOOKUP\nBUSCARH English: HLOOKUP\n", rows(activity));

        search.setQuery("", false);
        // 21 rows: 13 entries plus 8 letter headers.
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 21);
        assertEquals(all, rows(activity));
    }
}
