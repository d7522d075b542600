/*
 * Opens both dialog kinds under Robolectric and clicks each button once, each on a fresh dialog. A
 * shared buffer records which callbacks fired, and isShowing checks that every click closed its
 * dialog.
 */
package com.renrevan.freecall.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.DialogMore;
import com.renrevan.freecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity and its
     * own buffer.
     */
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    private final StringBuilder calls = new StringBuilder();

    /**
     * Returns the shown dialog so the test can click its views and later check isShowing.
     */
    private DialogMore showMore() {
        DialogMore dialog = new DialogMore(activity, new DialogMore.OnRating() {
            @Override
            public void onDownloadNow() {
                calls.append("download ");
            }

            @Override
            public void onLater() {
                calls.append("later ");
            }
        }, R.style.MyDialog);
        dialog.show();
        return dialog;
    }

    private DialogReport showReport() {
        DialogReport dialog = new DialogReport(activity, new DialogReport.OnBlocked() {
            @Override
            public void onBlockUser() {
                calls.append("block ");
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void eachChoiceReachesItsCallbackAndClosesTheDialog() {
        DialogMore download = showMore();
        // Each button gets its own dialog because a click is expected to dismiss the dialog it
        // came from.
        download.findViewById(R.id.download).performClick();
        DialogMore later = showMore();
        later.findViewById(R.id.later).performClick();
        DialogReport block = showReport();
        block.findViewById(R.id.block).performClick();
        DialogReport cancel = showReport();
        // OnBlocked has no cancel callback, so this click adds nothing to calls and the expected
        // string holds three entries, not four.
        cancel.findViewById(R.id.cancel).performClick();

        assertEquals("download later block ", calls.toString());
        // All four must be closed, including the cancel dialog, which is checked only here.
        assertFalse(download.isShowing() || later.isShowing() || block.isShowing() || cancel.isShowing());
    }
}
