/*
 * Drives MainActivity's options menu under Robolectric. A fresh MenuBuilder is created and
 * prepared for each check, an item is passed to onOptionsItemSelected, and the next started Intent
 * or the latest toast is inspected. The tests cover the language switch that restarts the screen,
 * the two checkable flags kept in the myCredentials preferences, and the items that open the about
 * screen or outside pages.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.extras.About;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.translation.LocaleHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends StandInTest {

    /**
     * Built anew on each call, so check states come from what onPrepareOptionsMenu reads at that
     * moment, not from an earlier menu.
     */
    private static Menu menu(MainActivity activity) {
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    private static Intent choose(MainActivity activity, int item) {
        activity.onOptionsItemSelected(menu(activity).findItem(item));
        // Null when the choice started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void spanishRestartsTheScreenInSpanishAndTheLanguageInUseToasts() {
        MainActivity activity = launch();
        activity.onOptionsItemSelected(menu(activity).findItem(R.id.action_language_en));
        // The screen starts in English, so choosing English only shows a toast.
        assertEquals("That language is already selected", ShadowToast.getTextOfLatestToast());

        Intent restart = choose(activity, R.id.action_language_es);
        // Choosing Spanish finishes this activity and hands back the restart Intent, which the new
        // activity is built from.
        assertTrue(activity.isFinishing());
        MainActivity spanish = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("Diccionario de fórmulas", spanish.getSupportActionBar().getTitle());
        // The choice is stored, so the restarted activity reads "es" back through LocaleHelper.
        assertEquals("es", LocaleHelper.getLanguage(spanish));
        spanish.onOptionsItemSelected(menu(spanish).findItem(R.id.action_language_es));
        assertEquals("Ese idioma ya está seleccionado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void togglesFlipTheirFlagAndCheckmark() {
        MainActivity activity = launch();
        SharedPreferences preferences = activity.getSharedPreferences("myCredentials", Context.MODE_PRIVATE);
        for (String key : new String[]{"action_random_effect", "action_random_color"}) {
            // Looks the id up by name, since each item's id equals its preference key.
            int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
            boolean stored = preferences.getBoolean(key, false);
            // Two flips per key show that the toggle works both ways and ends at its starting
            // value.
            for (int i = 0; i < 2; i++) {
                assertEquals(stored, menu(activity).findItem(id).isChecked());
                Menu menu = menu(activity);
                activity.onOptionsItemSelected(menu.findItem(id));
                // The check state is read from the menu just used, and the stored flag must agree
                // with it.
                assertEquals(!stored, menu.findItem(id).isChecked());
                assertEquals(!stored, preferences.getBoolean(key, stored));
                stored = !stored;
            }
        }
    }

    @Test
    public void aboutOpensAndOutsideLinksStartTheirIntents() {
        MainActivity activity = launch();
        Intent about = choose(activity, R.id.action_about_us);
        assertEquals(About.class.getName(), about.getComponent().getClassName());
        About screen = Robolectric.buildActivity(About.class, about).setup().get();
        // The about screen's whole visible text must equal the lbl_about string.
        assertEquals(activity.getString(R.string.lbl_about), text(screen.findViewById(android.R.id.content)));

        assertEquals("https://wa.me/?text=Suggestion", choose(activity, R.id.action_suggestions).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=SPG+Technologies", choose(activity, R.id.action_more_apps).getDataString());
        Intent rate = choose(activity, R.id.action_rate_it);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.valbevia.spgtechnologies.FormulasExcelDictionary", rate.getDataString());
        Intent share = choose(activity, R.id.action_share);
        // Sharing wraps the send Intent in a chooser, so its text is read from the inner
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(activity.getString(R.string.lbl_extra_text), ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
