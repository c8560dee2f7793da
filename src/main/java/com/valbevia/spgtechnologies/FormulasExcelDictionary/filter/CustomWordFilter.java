/*
 * Narrows WordAdapter's WordModel list to the models whose word field contains the typed text,
 * with both sides upper-cased. performFiltering builds a new list from filterList, and
 * publishResults hands that list to the adapter's mDataset and notifies it; the Filter base class
 * calls them in that order.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.filter;

import android.widget.Filter;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.adapter.WordAdapter;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.model.WordModel;

import java.util.ArrayList;

/**
 * Filters WordAdapter's WordModels on the word that its rows show, ignoring case; an empty text
 * gives back the whole filterList.
 */
public class CustomWordFilter extends Filter {

    ArrayList<WordModel> filterList;
    WordAdapter adapter;

    public CustomWordFilter(ArrayList<WordModel> filterList, WordAdapter adapter) {
        this.filterList = filterList;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Null or empty text publishes filterList itself, the same list object.
        ArrayList<WordModel> filtered = filterList;
        if (constraint != null && constraint.length() > 0) {
            String query = constraint.toString().toUpperCase();
            filtered = new ArrayList<>();
            for (WordModel model : filterList) {
                // Only word is tested: "carv" becomes "CARV", which is found in "BUSCARV" but not
                // in "BUSCARH".
                if (model.word.toUpperCase().contains(query))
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
        adapter.mDataset = (ArrayList<WordModel>) results.values;
        adapter.notifyDataSetChanged();
    }
}
