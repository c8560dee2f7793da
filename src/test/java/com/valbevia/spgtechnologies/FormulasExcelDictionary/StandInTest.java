package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import dictionary.DictionaryServer;

/**
 * Runs the app as its launcher does, against the stand-in dictionary service from stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    /**
     * Set in startStandIn and stopped in stopStandIn, so each test gets its own server on a new
     * free port.
     */
    protected DictionaryServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new DictionaryServer(DictionaryServer.DATA).useAsProxy();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /**
     * Launches MainActivity and waits until both downloads are on the screen.
     */
    protected static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both views are filled from downloads, so they appear only after callbacks posted to the
        // main looper have run: the list once it is added to relative_layout, and the language
        // spinner once its adapter is set.
        waitUntil(() -> list(activity) != null && ((Spinner) activity.findViewById(R.id.spinner_language)).getAdapter() != null);
        return activity;
    }

    protected static void waitUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // The deadline is ten seconds of wall-clock time, so a download that never arrives
            // fails the test instead of hanging it.
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("timed out");
            // Runs the main-looper tasks that are already queued, which delivers results posted
            // from background threads. The sleep then gives those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static FastScrollRecyclerView list(MainActivity activity) {
        ViewGroup layout = activity.findViewById(R.id.relative_layout);
        // Null until the activity has added the list, which launch() relies on while waiting. The
        // list is taken to be the layout's first child.
        return layout.getChildCount() > 0 ? (FastScrollRecyclerView) layout.getChildAt(0) : null;
    }

    protected static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * The texts that a view shows, joined by spaces.
     */
    protected static String text(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        // The loop runs only for ViewGroups, so a view that is neither a TextView nor a ViewGroup
        // gives "". The walk is depth-first: TextViews "A" and "B" under one parent give "A B".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            text.append(text.length() > 0 ? " " : "").append(text(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    /**
     * Every row of the list, laid out tall enough to show them all.
     */
    protected static String rows(MainActivity activity) {
        FastScrollRecyclerView list = list(activity);
        // The 100000-pixel height lets the RecyclerView bind a child for every item, not just a
        // screenful, so each child here is one row.
        layOut(list, 1000, 100000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.append(text(list.getChildAt(i))).append('\n');
        return rows.toString();
    }
}
