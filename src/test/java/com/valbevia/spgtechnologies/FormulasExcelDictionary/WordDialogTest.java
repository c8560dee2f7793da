package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WordDialogTest extends StandInTest {

    /**
     * The dialog's title and message joined by ": ", and also the text that is copied and shared.
     */
    private static final String BUSCARV = "BUSCARV: Busca un valor en la primera columna de una tabla y devuelve un valor de la misma fila.";

    private static Dialog tapRow(MainActivity activity, int position) {
        // Lays the list out first so that a view holder exists for the position; otherwise
        // findViewHolderForAdapterPosition can return null.
        rows(activity);
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static Intent nextStarted() {
        // Each call takes the next intent that the app started, so calls must match the order in
        // which the clicks happened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tappingAWordOpensItsDialogWithCopyShareInfoAndSource() {
        MainActivity activity = launch();
        Dialog dialog = tapRow(activity, 4);
        assertTrue(dialog.isShowing());
        assertEquals(BUSCARV, ((TextView) dialog.findViewById(R.id.alertTitle)).getText() + ": " + ((TextView) dialog.findViewById(R.id.message)).getText());

        View source = dialog.findViewById(R.id.tv_url_source);
        View copyright = dialog.findViewById(R.id.tv_copyright);
        // One click hides views that start out visible, and a second click shows them again.
        dialog.findViewById(R.id.ib_more_info).performClick();
        assertEquals(View.GONE, source.getVisibility());
        assertEquals(View.GONE, copyright.getVisibility());
        dialog.findViewById(R.id.ib_more_info).performClick();
        assertEquals(View.VISIBLE, source.getVisibility());
        assertEquals(View.VISIBLE, copyright.getVisibility());

        source.performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://support.microsoft.com/search?query=BUSCARV", view.getDataString());

        dialog.findViewById(R.id.button1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(BUSCARV, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast repeats the copied text after "Text copied " and a newline.
        assertEquals("Text copied \n" + BUSCARV, ShadowToast.getTextOfLatestToast());

        // The row is tapped again, so the share button is clicked on a newly opened dialog.
        tapRow(activity, 4).findViewById(R.id.button2).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, and that intent holds the
        // shared text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(BUSCARV + "\n\nFound with Formula Dictionary"));
    }
}
