package com.valbevia.spgtechnologies.FormulasExcelDictionary.filter;

import android.widget.Filter;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.adapter.MyAdapterWord;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.model.WordModel;

import java.util.ArrayList;

/**
 * Filters MyAdapterWord's rows on what they show, ignoring case: a header's letter, an entry's id
 * and English word. filterList itself is never changed, so an empty text brings every row back.
 */
public class CustomFilter2 extends Filter {

    ArrayList<WordModel> filterList;
    MyAdapterWord adapter;

    public CustomFilter2(ArrayList<WordModel> filterList, MyAdapterWord adapter) {
        this.filterList = filterList;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // An empty or null text republishes filterList itself.
        ArrayList<WordModel> filtered = filterList;
        if (constraint != null && constraint.length() > 0) {
            String query = constraint.toString().toUpperCase();
            filtered = new ArrayList<>();
            for (WordModel model : filterList) {
                // && binds tighter than ||, so only entries are matched on word_en. A header stays
                // only when the text is within its letter: "s" keeps header S, "sum" drops it.
                if (model.id.toUpperCase().contains(query) || !model.isSection && model.word_en.toUpperCase().contains(query))
                    filtered.add(model);
            }
        }
        FilterResults results = new FilterResults();
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Only mDataset is replaced, never filterList, so every later filter starts again from all
        // rows.
        adapter.mDataset = (ArrayList<WordModel>) results.values;
        adapter.notifyDataSetChanged();
    }
}
