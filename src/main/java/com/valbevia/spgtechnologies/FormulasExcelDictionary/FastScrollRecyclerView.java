package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RecyclerView with a letter index bar along its right edge, drawn by
 * FastScrollRecyclerViewItemDecoration. A touch on a letter scrolls the list to the position that
 * the adapter's getMapIndex() gives for it.
 */
public class FastScrollRecyclerView extends RecyclerView {

    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    /**
     * Width of the index bar in pixels, shared with the decoration that draws it.
     */
    static float indexBarWidth(Context context) {
        // The bar is 24 dp wide; at density 2.0 that is 48 pixels.
        return 24 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touches inside the bar's strip are taken here; all other touches reach the rows as
        // usual.
        if (getAdapter() instanceof FastScrollRecyclerViewInterface && ev.getX() >= getWidth() - indexBarWidth(getContext())) {
            HashMap<String, Integer> mapIndex = ((FastScrollRecyclerViewInterface) getAdapter()).getMapIndex();
            // Letters follow the map's own iteration order, the same order the decoration draws
            // them in, so each cell and its letter line up.
            ArrayList<String> letters = new ArrayList<>(mapIndex.keySet());
            // With an empty index the touch passes on. For example, y 175 on a 400-pixel list with
            // 8 letters gives cell 3.
            if (!letters.isEmpty()) {
                // The bar is split into one equal cell per letter, as the decoration draws it.
                int section = Math.max(0, Math.min(letters.size() - 1, (int) (ev.getY() * letters.size() / getHeight())));
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(mapIndex.get(letters.get(section)), 0);
                // Consuming the event keeps the rows from acting on it as well.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
