package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import java.util.HashMap;

/**
 * An adapter whose list has a letter index: each letter maps to the position it starts at.
 */
public interface FastScrollRecyclerViewInterface {
    /**
     * Keys are the letters shown in the bar; values are the adapter positions to scroll to.
     */
    HashMap<String, Integer> getMapIndex();
}
