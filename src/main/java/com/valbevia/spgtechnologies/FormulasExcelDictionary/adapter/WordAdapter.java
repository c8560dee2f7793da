/*
 * Lists word entries and section headers in a RecyclerView, using each entry's section flag to
 * pick a header or a plain name row, and shows only the entry's word text. It exposes the index
 * map passed in for fast scrolling and builds a filter on first request. Rows carry no click
 * handling.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.FastScrollRecyclerViewInterface;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.R;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.filter.CustomWordFilter;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.model.WordModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerViewInterface, Filterable
{
    public static final int SECTION_VIEW = 0;
    public static final int CONTENT_VIEW = 1;
    public ArrayList<WordModel> mDataset;
    ArrayList<WordModel> mDataset2;
    CustomWordFilter filter;
    ArrayList<WordModel> filterList;
    WeakReference<Context> mContextWeakReference;

    /**
     * The list the adapter actually displays: the count, the view types and the binding all index
     * into it.
     */
    ArrayList<WordModel> mWordModelList;

    private HashMap<String, Integer> mMapIndex;

    /**
     * Takes the displayed list, the index map and a context; the list and map are kept as given,
     * and the context is kept only through a weak reference.
     */
    public WordAdapter(ArrayList<WordModel> wordModelList, HashMap<String, Integer> hMapIndex, Context context)
    {
        super();

        this.mWordModelList = wordModelList;


        this.mMapIndex = hMapIndex;

        // The context is held weakly; binding is skipped once it has been cleared.
        mContextWeakReference = new WeakReference<Context>(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final Context context = mContextWeakReference.get();
        // The view type from getItemViewType chooses the header layout or the name layout.
        if (viewType == SECTION_VIEW)
            return new SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_title, parent, false));
        else
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name, parent, false), context);
    }

    @Override
    public int getItemViewType(int position)
    {
        // An entry flagged as a section becomes a header row; all others become name rows.
        if (mWordModelList.get(position).isSection) return SECTION_VIEW;
        else return CONTENT_VIEW;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        Context context = mContextWeakReference.get();

        if (context == null) {
            return;
        }

        WordModel wordModel = null;
        if (getItemViewType(position) == SECTION_VIEW)
        {
            SectionHeaderViewHolder sectionViewHolder = (SectionHeaderViewHolder) viewHolder;
            wordModel = mWordModelList.get(position);

            // Both row kinds show the word field, unlike MyAdapterWord, which shows the id.
            sectionViewHolder.headerTitleTextview.setText(wordModel.word);


        }
        else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            wordModel = mWordModelList.get(position);

            itemViewHolder.nameTextview.setText(wordModel.word);

        }
    }

    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder
    {
        TextView headerTitleTextview;

        public SectionHeaderViewHolder(View itemView)
        {
            super(itemView);
            headerTitleTextview = itemView.findViewById(R.id.headerTitleTextview);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameTextview;

        /**
         * The context argument is accepted but not stored; the row only needs its name view.
         */
        public ItemViewHolder(View itemView, Context context)
        {
            super(itemView);

            nameTextview = itemView.findViewById(R.id.nameTextview);

        }
    }

    @Override
    public int getItemCount()
    {
        return mWordModelList.size();
    }

    @Override
    public HashMap<String, Integer> getMapIndex()
    {
        // Returns the map given at construction unchanged.
        return this.mMapIndex;
    }

    @Override
    public Filter getFilter() {
        // Created once on first request and reused afterwards; it is given filterList and this
        // adapter.
        if (filter == null) {

            filter = new CustomWordFilter(filterList, this);
        }

        return filter;
    }
}
