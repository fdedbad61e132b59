/*
 * Drives the settings screen as a user would. open goes through the question screen's setting
 * button, and read walks the read button's confirmation, the file pick request and its result. The
 * tests check that only the back button stores the typed title, that clear and read act only on
 * yes, how a read file's lines become questions and keys, and that hiding ads reaches every
 * screen.
 */
package com.syvenia.wordcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ConfigScreenTest extends ScreenTest {

    private static ActivityConfig open() {
        ActivityQuestion question = start(ActivityQuestion.class);
        question.findViewById(R.id.btn_question_setting).performClick();
        return next(question, ActivityConfig.class);
    }

    /** Reads the text as a file picked after the read button's yes. */
    private static void read(ActivityConfig config, String text) {
        config.findViewById(R.id.btn_config_read).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // The read must start exactly one activity for result, with request code 100. The started
        // intent wraps the real GET_CONTENT request for CSV in EXTRA_INTENT, as a chooser does.
        ShadowActivity.IntentForResult picker = shadowOf(config).getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("text/csv", pick.getType());
        // The result is fed back against the same intent, with file(text) as the picked data.
        shadowOf(config).receiveResult(picker.intent, Activity.RESULT_OK, file(text));
    }

    @Test
    public void backButtonStoresTheTitleAndTheBackKeyDoesNot() {
        start(ActivityQuestion.class).setQuestionTitle("Verbs");
        ActivityConfig config = open();
        EditText title = config.findViewById(R.id.edt_config_question_title);
        assertEquals("Verbs", title.getText().toString());
        title.setText("Nouns");
        config.findViewById(R.id.btn_config_back).performClick();
        assertEquals("Nouns", text(next(config, ActivityQuestion.class), R.id.txtvew_question_title));

        config = open();
        ((EditText) config.findViewById(R.id.edt_config_question_title)).setText("Adverbs");
        // The back key also leads to the question screen, but the typed Adverbs is dropped, so the
        // title stays Nouns.
        assertFalse(config.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("Nouns", text(next(config, ActivityQuestion.class), R.id.txtvew_question_title));
    }

    @Test
    public void clearResetsEverythingOnYesOnly() {
        store("one,ichi", "two,ni");
        ActivityConfig config = open();
        config.setQuestionTitle("Verbs");
        config.setHiddenAdmob(true);
        config.setCorrectCount(1, 2);
        config.setTrialCount(1, 3);
        config.setCardViewIndex(1);
        config.findViewById(R.id.btn_config_clear).performClick();
        // No keeps everything: the two stored questions are still there.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, config.getQuestionCount());

        config.findViewById(R.id.btn_config_clear).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, config.getQuestionCount());
        // Yes resets every kept value: counts go to 0, the card index to -1, ads come back on, and
        // the title returns to WordCard, both stored and in the field.
        assertArrayEquals(new int[]{0, 0, -1}, new int[]{config.getCorrectCount(1), config.getTrialCount(1), config.getCardViewIndex()});
        assertFalse(config.isHiddenAdmob());
        assertEquals("WordCard", config.getQuestionTitle());
        assertEquals("WordCard", text(config, R.id.edt_config_question_title));
    }

    @Test
    public void readReplacesTheQuestionsWithTheFilesAndSetsItsKeys() {
        store("one,ichi");
        ActivityConfig config = open();
        read(config, "\uFEFF# animals\ntitle,Animals,Part 2\n\n  dog , inu \n  # cat,neko\nbird\nshuffle\nhideads\nfox,kitsune\n");
        assertArrayEquals(new String[]{"dog , inu", "bird", "fox,kitsune"}, config.getQuestionData());
        // The answer is trimmed too, so dog , inu answers inu, and bird gets the empty answer.
        assertEquals("inu", config.getAnswer(0));
        assertEquals("", config.getAnswer(1));
        assertEquals("Animals", text(config, R.id.edt_config_question_title));
        assertTrue(config.isHiddenAdmob());
        assertTrue(config.getSharedPreferences(config.getPackageName(), 0).getBoolean("shuffle_question", false));

        // A second read replaces the first read's three questions wholesale.
        read(config, "title,\n,,\n");
        assertEquals("an empty title", "", text(config, R.id.edt_config_question_title));
        assertArrayEquals("a line of commas is a question", new String[]{",,"}, config.getQuestionData());
    }

    @Test
    public void aCancelledPickChangesNothing() {
        store("one,ichi");
        ActivityConfig config = open();
        config.findViewById(R.id.btn_config_read).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // A cancelled pick returns null data, and the stored question stays.
        shadowOf(config).receiveResult(shadowOf(config).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertArrayEquals(new String[]{"one,ichi"}, config.getQuestionData());
    }

    @Test
    public void everyScreenShowsAdsUntilAFileHidesThem() {
        ActivityConfig config = open();
        // Before any file is read, both the settings and edit screens carry one banner.
        assertEquals(1, banners(config, R.id.flyt_config_addmob));
        assertEquals(1, banners(start(ActivityEdit.class), R.id.flyt_edit_addmob));
        read(config, "hideads\none,ichi\n");
        config.findViewById(R.id.btn_config_back).performClick();
        // The hideads key is stored, so every screen started afterwards, this one included, adds
        // no banner.
        assertEquals(0, banners(next(config, ActivityQuestion.class), R.id.flyt_question_addmob));
        assertEquals(0, banners(start(ActivityEdit.class), R.id.flyt_edit_addmob));
        assertEquals(0, banners(start(ActivityConfig.class), R.id.flyt_config_addmob));
    }
}
