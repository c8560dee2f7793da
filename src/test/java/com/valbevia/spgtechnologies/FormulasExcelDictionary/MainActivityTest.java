/*
 * Launches MainActivity under Robolectric and checks what a user sees from the downloaded
 * dictionary: the action bar, the lettered list and its index bar, the spinners, and the toasts
 * when a download fails. The data comes from the inherited server, which the last test replaces
 * with one serving an empty file and then points at a closed port.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.adapter.MyAdapterWord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import dictionary.DictionaryServer;

public class MainActivityTest extends StandInTest {

    /**
     * Reads the colour from the action bar container's mBackground field by reflection, as a
     * ColorDrawable.
     */
    private static int barColour(MainActivity activity) {
        Object bar = activity.findViewById(R.id.action_bar_container);
        return ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor();
    }

    @Test
    public void startsWithTitleBarColourAndStoredDefaults() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        // Random colour is off by default, so the bar shows the fixed default colour.
        assertEquals(Color.parseColor("#008577"), barColour(activity));
        SharedPreferences preferences = activity.getSharedPreferences("myCredentials", Context.MODE_PRIVATE);
        assertTrue(preferences.getBoolean("action_random_effect", false));
        assertFalse(preferences.getBoolean("action_random_color", true));

        // With the random colour flag turned on, a second activity must get one of the six palette
        // colours.
        preferences.edit().putBoolean("action_random_color", true).apply();
        int random = barColour(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(Arrays.asList("#E70000", "#FF8C00", "#e6d919", "#00811F", "#0044FF", "#760089").stream().anyMatch(c -> Color.parseColor(c) == random));
    }

    @Test
    public void randomPicksReachEveryColourAndEffect() {
        HashSet<String> barColours = new HashSet<>();
        HashSet<String> dialogColours = new HashSet<>();
        HashSet<Effectstype> effects = new HashSet<>();
        // 2000 draws make it very unlikely that a reachable choice is missed, so the set sizes
        // show the full range.
        for (int i = 0; i < 2000; i++) {
            barColours.add(MainActivity.randomColor(true));
            dialogColours.add(MyAdapterWord.randomColor(true));
            effects.add(MyAdapterWord.getEffectstype(true));
        }
        assertEquals(6, barColours.size());
        assertEquals(6, dialogColours.size());
        assertEquals(Effectstype.values().length, effects.size());
        // With the random flag off, the pickers return fixed values.
        assertEquals(Effectstype.Slit, MyAdapterWord.getEffectstype(false));
        assertEquals("#008577", MyAdapterWord.randomColor(false));
    }

    @Test
    public void listShowsAHeaderBeforeEachLetterAndEveryEntry() {
        MainActivity activity = launch();

        // Entries keep their order within a letter rather than alphabetical order: BUSCARV comes
        // before BUSCARH and SUMA before SI.
        assertEquals("A\nABS English: ABS\nAHORA English: NOW\nB\nBUSCARV English: VLOOKUP\nBUSCARH English: HLOOKUP\n"
                + "C\nCONTAR English: COUNT\nCONCATENAR English: CONCATENATE\nH\nHOY English: TODAY\nM\nMAX English: MAX\n"
                + "P\nPROMEDIO English: AVERAGE\nR\nREDONDEAR English: ROUND\nS\nSUMA English: SUM\nSI English: IF\nSUMAR.SI English: SUMIF\n",
                rows(activity));

        ArrayList<String> drawn = new ArrayList<>();
        FastScrollRecyclerView list = list(activity);
        // A Canvas whose drawText only records the text, so the decoration's letters and their
        // order can be checked without pixels.
        list.getItemDecorationAt(0).onDrawOver(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        }, list, new RecyclerView.State());
        assertEquals(Arrays.asList("A", "B", "C", "H", "M", "P", "R", "S"), drawn);
    }

    @Test
    public void touchOnAnIndexLetterScrollsToItsPosition() {
        FastScrollRecyclerView list = list(launch());
        // Lays the list out 1000 px wide and 400 px high, so the bar sits at the right edge and
        // each of the eight cells is 50 px high.
        layOut(list, 1000, 400);
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();

        // Beside the bar the touch goes to the rows; on the bar's fourth of eight cells, "H".
        for (float x : new float[]{10, 999}) {
            long now = SystemClock.uptimeMillis();
            // y is 175, the middle of the fourth cell: 175 * 8 / 400 = 3.5, which truncates to
            // section 3, "H".
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 400 * 3.5f / 8, 0));
            layOut(list, 1000, 400);
            // At x 10 the touch goes to the rows and the list stays at 0. At x 999 it scrolls to
            // H's header, which is row 9 counting the headers in the expected rows above.
            assertEquals(x < 500 ? 0 : 9, layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Test
    public void choosingACountrySelectsItsFirstLanguage() {
        MainActivity activity = launch();
        Spinner country = activity.findViewById(R.id.spinner_country);
        Spinner language = activity.findViewById(R.id.spinner_language);
        // Thirteen rows, one per dictionary entry, each showing the entry's description and then
        // its word.
        assertEquals(13, country.getAdapter().getCount());
        assertEquals("Busca un valor en la primera columna de una tabla y devuelve un valor de la misma fila. BUSCARV",
                text(country.getAdapter().getView(1, null, country)));
        assertEquals("English en", text(language.getAdapter().getView(0, null, language)));
        assertEquals("Español es", text(language.getAdapter().getView(1, null, language)));

        // BUSCARV lists en first, SUMA es.
        country.getOnItemSelectedListener().onItemSelected(country, null, 1, 1);
        assertEquals(0, language.getSelectedItemPosition());
        country.getOnItemSelectedListener().onItemSelected(country, null, 0, 0);
        // Country row 0 gives language position 1, the Spanish row, so the selection follows the
        // entry rather than staying on the previous choice.
        assertEquals(1, language.getSelectedItemPosition());
    }

    @Test
    public void failedDownloadsToastAndCloseTheProgressDialog() throws Exception {
        // An empty dictionary file is served, and the activity must answer with the "No data
        // found" toast.
        File empty = File.createTempFile("dictionary", ".tsv");
        empty.deleteOnExit();
        server.stop();
        server = new DictionaryServer(empty.toPath()).useAsProxy();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Toast counts add up over the launches in this test, so the waits expect 2 and then 4.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog must be closed even after a failed download.
        assertFalse(progress.isShowing());

        // Port 0 gets a free port from the system; closing it at once leaves nothing listening on
        // the proxy port, so the request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("No data", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what Utils.isNetworkAvailable reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Internet is required!", ShadowToast.getTextOfLatestToast());
    }
}
