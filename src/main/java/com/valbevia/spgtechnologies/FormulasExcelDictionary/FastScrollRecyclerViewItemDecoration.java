/*
 * Paints the index bar on top of the list after its rows are drawn: a coloured strip at the right
 * edge with the adapter's letters inside it. The strip's width comes from
 * FastScrollRecyclerView.indexBarWidth. Its height is split into one cell per key of
 * getMapIndex(), in key order, which is the split that FastScrollRecyclerView uses to turn a touch
 * into a letter.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Draws the index bar over the list: the letters of the adapter's getMapIndex(), top to bottom,
 * one equal cell each.
 */
public class FastScrollRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final Context mContext;
    /**
     * One Paint is reused on every frame, so its align, colour and text size are set again on each
     * draw.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FastScrollRecyclerViewItemDecoration(Context context) {
        mContext = context;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof FastScrollRecyclerViewInterface))
            return;
        HashMap<String, Integer> mapIndex = ((FastScrollRecyclerViewInterface) parent.getAdapter()).getMapIndex();
        if (mapIndex.isEmpty())
            return;
        float barWidth = FastScrollRecyclerView.indexBarWidth(mContext);
        float left = parent.getWidth() - barWidth;
        // With 8 letters on a 400 px list, each cell is 50 px high.
        float sectionHeight = (float) parent.getHeight() / mapIndex.size();

        Paint paint = mPaint;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(ContextCompat.getColor(mContext, R.color.index_bar));
        canvas.drawRect(left, 0, parent.getWidth(), parent.getHeight(), paint);

        paint.setColor(Color.BLACK);
        // Text is 60% of the smaller of cell height and bar width, so it fits both ways.
        paint.setTextSize(Math.min(sectionHeight, barWidth) * 0.6f);
        int i = 0;
        for (String letter : mapIndex.keySet()) {
            canvas.drawText(letter, left + barWidth / 2, sectionHeight * (i++ + 0.5f) + paint.getTextSize() / 3, paint);
        }
    }
}
