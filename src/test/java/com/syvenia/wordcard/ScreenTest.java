/*
 * Test helpers that drive the app's screens under Robolectric and read back what they show.
 * Screens are started or followed through the intents they launch. Questions are seeded through
 * the edit screen before a test starts the screen under test. Dialog buttons are pressed, with the
 * main looper drained afterwards, and icons are compared by a single pixel. A picked file is faked
 * by registering its text with the shadow content resolver and returning an intent that carries
 * its Uri.
 */
package com.syvenia.wordcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import a3.Bitmaps;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Starts the screens as the app does and reads what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    static <T extends Activity> T start(Class<T> screen) {
        // setup() runs create, start and resume, so the layout exists before any findViewById.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that from opened, started from the intent that it was handed. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so successive calls follow
        // successive launches; with nothing started it gives null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        // Building with the received intent hands its extras and data to the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Stores questions, each "question,answer", as the edit screen's add does. */
    static void store(String... questions) {
        ActivityQuestion screen = start(ActivityQuestion.class);
        for (String question : questions) {
            // Splits on every comma, so "a,b,c" stores answer "b" and drops "c", and a line with
            // no comma throws ArrayIndexOutOfBoundsException.
            String[] parts = question.split(",");
            screen.appendQuestion(parts[0], parts[1]);
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The card's number and text, as "(1) one". */
    static String card(ActivityQuestion screen) {
        return text(screen, R.id.txtvew_question_card_no) + text(screen, R.id.txtvew_question_card_main);
    }

    static int banners(Activity screen, int container) {
        return ((ViewGroup) screen.findViewById(container)).getChildCount();
    }

    /** The colour of the icon above a button's caption, to tell its image. */
    static int icon(TextView button) {
        // Index 1 is the top drawable; its pixel at (0,0) is matched against image() for the
        // expected resource.
        return ((BitmapDrawable) button.getCompoundDrawables()[1]).getBitmap().getPixel(0, 0);
    }

    static int image(int drawable) {
        return Bitmaps.loadBitmap(RuntimeEnvironment.getApplication(), drawable).getPixel(0, 0);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest dialog, AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    static void press(int button) {
        dialog().getButton(button).performClick();
        // Idling runs the work the click posted to the main looper before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picked file: the content Uri that serves the text. */
    static Intent file(String text) {
        // The text's hash keeps Uris for different texts apart, so each registration serves its
        // own content.
        Uri uri = Uri.parse("content://files/" + text.hashCode() + ".csv");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        return new Intent().setData(uri);
    }
}
