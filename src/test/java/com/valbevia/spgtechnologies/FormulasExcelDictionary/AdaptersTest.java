/*
 * Robolectric tests that drive two adapters directly, without an activity. Each test creates and
 * binds view holders against a bare RecyclerView with a linear layout manager, checks the bound
 * text, then runs a filter and checks its published result. Filter.filter works off the calling
 * thread, so the checks poll with StandInTest.waitUntil instead of asserting at once.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.adapter.WordAdapter;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.filter.CustomWordFilter;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.model.WordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final RecyclerView parent = new RecyclerView(context);

    {
        // Set in an instance initializer so each test's parent has a layout manager before any
        // holder is created.
        parent.setLayoutManager(new LinearLayoutManager(context));
    }

    @Test
    public void myAdapterBindsAndFiltersItsStrings() {
        MyAdapter adapter = new MyAdapter(context, new ArrayList<>(Arrays.asList("Alpha", "Beta", "alphabet")), new HashMap<>());
        MyAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Beta", holder.mTextView.getText().toString());

        // Upper-case "ALP" still matches both alpha strings because the filter upper-cases each
        // item too; the empty text after it restores all three.
        adapter.getFilter().filter("ALP");
        StandInTest.waitUntil(() -> adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("Alpha", "alphabet"), adapter.mDataset);
        adapter.getFilter().filter("");
        StandInTest.waitUntil(() -> adapter.getItemCount() == 3);
    }

    @Test
    public void wordAdapterBindsHeadersAndWordsAndItsFilterKeepsMatches() {
        WordModel header = new WordModel("B", "B", true);
        WordModel word = new WordModel("BUSCARV", "BUSCARV", false);
        ArrayList<WordModel> words = new ArrayList<>(Arrays.asList(header, word, new WordModel("BUSCARH", "BUSCARH", false)));
        WordAdapter adapter = new WordAdapter(words, new HashMap<>(), context);
        // Positions 0 and 1 cover both view types, the header and a word row, and each must show
        // its word.
        for (int position = 0; position < 2; position++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            assertEquals(words.get(position).word, StandInTest.text(holder.itemView).trim());
        }

        new CustomWordFilter(words, adapter).filter("carv");
        StandInTest.waitUntil(() -> adapter.mDataset != null);
        assertEquals(Arrays.asList(word), adapter.mDataset);
    }
}
