package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for a plain string list that exposes a letter-to-position index for fast scrolling.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements FastScrollRecyclerViewInterface, Filterable {

    Context context;
    private HashMap<String, Integer> mMapIndex;

    ArrayList<String> mDataset;
    CustomFilter filter;

    ArrayList<String> filterList;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // each data item is just a string in this case

        public TextView mTextView;
        ItemClickListener itemClickListener;

        public ViewHolder(TextView v) {
            super(v);
            mTextView = v;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Throws if no listener has been set; onBindViewHolder always sets one before the row
            // can be clicked.
            itemClickListener.onItemClick(v, getLayoutPosition());
        }

        public void setItemClickListener(ItemClickListener ic) {
            this.itemClickListener = ic;
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public MyAdapter(Context context, ArrayList<String> mDataset, HashMap<String, Integer> mapIndex) {
        this.context = context;
        this.mDataset = mDataset;
        this.mMapIndex = mapIndex;
        // filterList points to the same list object as mDataset, not a copy, so changes to either
        // are visible through both.
        this.filterList = mDataset;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_text_view, parent, false);
        return new ViewHolder((TextView) v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // item is read from filterList, but the text shown comes from mDataset, so rows match the
        // filter only if the filter changes mDataset.
        String item = filterList.get(position);
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.mTextView.setText(mDataset.get(position));

        holder.setItemClickListener(new ItemClickListener() {
            public void onItemClick(View view, int position) {
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count follows mDataset, which must stay consistent with what onBindViewHolder reads.
        return mDataset.size();
    }

    @Override
    public HashMap<String, Integer> getMapIndex() {
        return mMapIndex;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // The filter is created once with the initial list and reused on every call.
            filter = new CustomFilter(filterList, this);
        }
        return filter;
    }

}
