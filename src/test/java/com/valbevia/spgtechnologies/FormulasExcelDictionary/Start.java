package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import android.widget.Spinner;

import org.junit.Test;

/**
 * The app's start: launches MainActivity against the stand-in dictionary service and prints what
 * its screen shows. The plain test run leaves it out; run it with mvn -B test -Dtest=Start.
 */
public class Start extends StandInTest {

    @Test
    public void start() {
        MainActivity activity = launch();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.print("List:\n" + rows(activity));
        // For each spinner, prints its resource entry name, then every item, with "* " in front of
        // the selected one.
        for (int id : new int[]{R.id.spinner_country, R.id.spinner_language}) {
            Spinner spinner = activity.findViewById(id);
            System.out.println(activity.getResources().getResourceEntryName(id) + ":");
            for (int i = 0; i < spinner.getAdapter().getCount(); i++)
                System.out.println((i == spinner.getSelectedItemPosition() ? "* " : "  ") + text(spinner.getAdapter().getView(i, null, spinner)));
        }
    }
}
