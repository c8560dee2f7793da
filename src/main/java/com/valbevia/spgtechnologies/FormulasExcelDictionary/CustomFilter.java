/*
 * Narrows MyAdapter's strings to those that contain the typed text, with both sides upper-cased.
 * Filter runs performFiltering, which builds the list from filterList, and then publishResults,
 * which puts that list in the adapter's mDataset and redraws.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Filters MyAdapter's strings, ignoring case; an empty text gives back the whole filterList.
 */
public class CustomFilter extends Filter {

    ArrayList<String> filterList;
    MyAdapter adapter;

    public CustomFilter(ArrayList<String> filterList, MyAdapter adapter) {
        this.filterList = filterList;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // For null or empty text the result is filterList itself, not a copy.
        ArrayList<String> filtered = filterList;
        if (constraint != null && constraint.length() > 0) {
            String query = constraint.toString().toUpperCase();
            filtered = new ArrayList<>();
            for (String item : filterList) {
                // "alp" becomes "ALP", so "Alpha" and "alphabet" match and "Beta" does not.
                if (item.toUpperCase().contains(query))
                    filtered.add(item);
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
        adapter.mDataset = (ArrayList<String>) results.values;
        adapter.notifyDataSetChanged();
    }
}
