/*
 * Reports a click on an item, passing its view and position.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
