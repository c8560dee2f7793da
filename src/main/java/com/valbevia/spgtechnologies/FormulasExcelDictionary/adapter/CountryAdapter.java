/*
 * Feeds a spinner with rows built from two parallel string arrays, one row per entry of the first
 * array. The closed view and the drop-down list share one row layout, and each inflated row caches
 * its child view lookups in a holder kept as the view's tag.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.R;

public class CountryAdapter extends ArrayAdapter<String> {

    String[] spinnerLanguages;
    String[] spinnerPopulation;

    Context mContext;

    public CountryAdapter(Context context, String[] spinnerLanguages, String[] spinnerPopulation) {

        // The superclass gets no item list, so its own data stays empty and getCount below
        // supplies the row count instead.
        super(context, R.layout.spinner_country_row);

        this.spinnerLanguages = spinnerLanguages;
        this.spinnerPopulation = spinnerPopulation;

        this.mContext = context;

    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getView(position, cnvtView, prnt);
    }

    @Override
    public int getCount() {
        // Both arrays are read at the same position in getView, so the second array must be at
        // least this long.
        return spinnerLanguages.length;
    }

    @Override
    public View getView(int position, View cnvtView, ViewGroup prnt) {
        ViewHolder mViewHolder =new ViewHolder();
        // Only a fresh row is inflated and searched for its children; a recycled row already
        // carries its holder in the tag.
        if(cnvtView == null){
            LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cnvtView = mInflater.inflate(R.layout.spinner_country_row, prnt, false);

            mViewHolder.mFlag = cnvtView.findViewById(R.id.ivFlag);
            mViewHolder.mLanguage = cnvtView.findViewById(R.id.tvName);
            mViewHolder.mPopulation = cnvtView.findViewById(R.id.tvPopulation);

            cnvtView.setTag(mViewHolder);
        }
        else{
            mViewHolder= (ViewHolder) cnvtView.getTag();
        }

        mViewHolder.mLanguage.setText(spinnerLanguages[position]);
        mViewHolder.mPopulation.setText(spinnerPopulation[position]);

        return cnvtView;
    }

    private static class ViewHolder{
        ImageView mFlag;
        TextView mLanguage;
        TextView mPopulation;
    }
}
