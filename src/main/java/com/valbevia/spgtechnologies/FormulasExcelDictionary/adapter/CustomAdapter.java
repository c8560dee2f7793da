/*
 * Supplies spinner rows from two parallel string arrays, using a custom row layout for both the
 * selected view and the drop-down list. Each row's child views are looked up once and cached in a
 * holder stored as the row's tag.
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

public class CustomAdapter extends ArrayAdapter<String> {

    String[] spinnerNativeList;
    String[] spinnerLanguageList;

    Context mContext;

    public CustomAdapter(Context mainActivity, String[] spinnerNativeList, String[] spinnerLanguageList) {

        // No item list is handed to the superclass; the row count comes from getCount instead.
        super(mainActivity, R.layout.custom_spinner_row);

        this.spinnerNativeList = spinnerNativeList;
        this.spinnerLanguageList = spinnerLanguageList;

        this.mContext = mainActivity;

    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        // Reusing getView makes drop-down entries look the same as the closed spinner.
        return getView(position, cnvtView, prnt);
    }

    @Override
    public int getCount() {
        // The row count follows the first array, and getView reads the second at the same
        // position, so the second must be at least as long.
        return spinnerNativeList.length;
    }

    @Override
    public View getView(int position, View cnvtView, ViewGroup prnt) {
        ViewHolder mViewHolder =new ViewHolder();
        if(cnvtView == null){
            LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cnvtView = mInflater.inflate(R.layout.custom_spinner_row, prnt, false);

            mViewHolder.mFlag = cnvtView.findViewById(R.id.ivFlag);
            mViewHolder.mLanguage = cnvtView.findViewById(R.id.tvName);
            mViewHolder.mPopulation = cnvtView.findViewById(R.id.tvPopulation);

            cnvtView.setTag(mViewHolder);
        }
        else{
            mViewHolder= (ViewHolder) cnvtView.getTag();
        }

        // The first array fills the name field of the row and the second fills the population
        // field.
        mViewHolder.mLanguage.setText(spinnerNativeList[position]);
        mViewHolder.mPopulation.setText(spinnerLanguageList[position]);

        return cnvtView;
    }

    private static class ViewHolder{
        ImageView mFlag;
        TextView mLanguage;
        TextView mPopulation;
    }
}
