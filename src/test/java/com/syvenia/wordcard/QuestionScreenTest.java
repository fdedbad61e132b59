/*
 * Drives the launcher question screen, which shows either one card at a time or a list of all
 * questions. The tests check the title card, navigation that stops at both ends and keeps its
 * index across restarts, and the answer toggle. They also check marks that cycle none, correct,
 * incorrect while moving the counts, the drawn score badge, the list view's header and rows, the
 * buttons that open other screens, and reading a file straight into this screen.
 */
package com.syvenia.wordcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import a3.Bitmaps;
import a3.Colors;

import com.syvenia.mdlExtension.mdlButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

public class QuestionScreenTest extends ScreenTest {

    private static mdlButton button(ActivityQuestion screen, int id) {
        // Every button on the screen is an mdlButton, so its icon and identification ID can be
        // read.
        return (mdlButton) screen.findViewById(id);
    }

    @Test
    public void launcherOpensOnTheTitleCardWithTheStoredTitle() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ActivityQuestion.class.getName(), launch.getComponent().getClassName());

        ActivityQuestion screen = start(ActivityQuestion.class);
        // With no questions stored, both the heading and the card show the default title WordCard.
        assertEquals("WordCard", text(screen, R.id.txtvew_question_title));
        assertEquals("WordCard", card(screen));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_question_answer).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_question_card_check).getVisibility());
        assertEquals(1, banners(screen, R.id.flyt_question_addmob));

        screen.setQuestionTitle("Verbs");
        // A fresh screen reads the stored title for both the heading and the title card.
        screen = start(ActivityQuestion.class);
        assertEquals("Verbs", text(screen, R.id.txtvew_question_title));
        assertEquals("Verbs", card(screen));
    }

    @Test
    public void navigationStopsAtBothEndsAndIsKept() {
        store("one,ichi", "two,ni", "three,san");
        ActivityQuestion screen = start(ActivityQuestion.class);
        // On the title card, start and previous show their _enabled images; once a question card
        // is shown, start shows img_btn_start.
        assertEquals(image(R.drawable.img_btn_start_enabled), icon(button(screen, R.id.btn_question_card_start)));
        assertEquals(image(R.drawable.img_btn_previous_enabled), icon(button(screen, R.id.btn_question_card_previous)));
        // previous does nothing on the title card.
        button(screen, R.id.btn_question_card_previous).performClick();
        assertEquals("WordCard", card(screen));

        button(screen, R.id.btn_question_card_next).performClick();
        assertEquals("(1) one", card(screen));
        assertEquals(image(R.drawable.img_btn_start), icon(button(screen, R.id.btn_question_card_start)));
        button(screen, R.id.btn_question_card_previous).performClick();
        assertEquals("WordCard", card(screen));

        // end jumps to the last question; there, end and next show their _enabled images and next
        // does nothing.
        button(screen, R.id.btn_question_card_end).performClick();
        assertEquals("(3) three", card(screen));
        assertEquals(image(R.drawable.img_btn_end_enabled), icon(button(screen, R.id.btn_question_card_end)));
        assertEquals(image(R.drawable.img_btn_next_enabled), icon(button(screen, R.id.btn_question_card_next)));
        button(screen, R.id.btn_question_card_next).performClick();
        assertEquals("(3) three", card(screen));
        button(screen, R.id.btn_question_card_previous).performClick();
        assertEquals("(2) two", card(screen));
        // A fresh screen opens on the kept index 1, which is question 2.
        assertEquals("(2) two", card(start(ActivityQuestion.class)));

        button(screen, R.id.btn_question_card_start).performClick();
        assertEquals("WordCard", card(screen));
        assertFalse(screen.findViewById(R.id.btn_question_edit).isEnabled());
    }

    @Test
    public void answerToggleShowsTheAnswerAndBack() {
        store("one,ichi");
        ActivityQuestion screen = start(ActivityQuestion.class);
        button(screen, R.id.btn_question_card_next).performClick();
        mdlButton answer = button(screen, R.id.btn_question_answer);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Answer", answer.getText().toString());

        // Showing the answer swaps the card text to the answer in the ANSWER colour and the button
        // caption to Question; a second press swaps both back.
        answer.performClick();
        assertEquals("(1) ichi", card(screen));
        assertEquals(Colors.ANSWER, ((TextView) screen.findViewById(R.id.txtvew_question_card_main)).getCurrentTextColor());
        assertEquals("Question", answer.getText().toString());

        answer.performClick();
        assertEquals("(1) one", card(screen));
        assertEquals("Answer", answer.getText().toString());
    }

    @Test
    public void checkCyclesNoneCorrectIncorrectAndTheCountsFollow() {
        store("one,ichi");
        ActivityQuestion screen = start(ActivityQuestion.class);
        screen.setCorrectCount(0, 2);
        screen.setTrialCount(0, 5);
        button(screen, R.id.btn_question_card_next).performClick();
        mdlButton check = button(screen, R.id.btn_question_card_check);
        check.performClick();
        // While the answer is hidden, check changes nothing, and trials stay at 5.
        assertEquals("answers hidden: no mark", 5, screen.getTrialCount(0));

        button(screen, R.id.btn_question_answer).performClick();
        assertEquals(image(R.drawable.img_btn_answer_none), icon(check));
        // Each step holds the status, correct count, trial count and icon. Starting from 2 correct
        // of 5 trials, correct adds one to both (3, 6), incorrect takes the correct back (2, 6),
        // and none takes the trial back (2, 5). A full cycle therefore leaves the counts as they
        // were.
        int[][] steps = {{1, 3, 6, R.drawable.img_btn_answer_correct}, {2, 2, 6, R.drawable.img_btn_answer_incorrect},
                {0, 2, 5, R.drawable.img_btn_answer_none}};
        for (int[] step : steps) {
            check.performClick();
            assertArrayEquals(new int[]{step[0], step[1], step[2]},
                    new int[]{screen.getCheckStatus(0), screen.getCorrectCount(0), screen.getTrialCount(0)});
            assertEquals(image(step[3]), icon(check));
        }
    }

    /** The badge drawn as it should be: the percentage at the centre over the counts at the bottom. */
    private static Bitmap badge(String status, String ratio) {
        // A 200 by 200 bitmap in QUESTION colour, with status centred at size 64 and ratio
        // standing on the bottom edge at size 46, both drawn in MAIN.
        Bitmap badge = Bitmaps.createTextBitmap(200, 200, status, 64f, Colors.MAIN, 5, Colors.QUESTION);
        Bitmaps.drawText(badge, ratio, 46f, Colors.MAIN, 8);
        return badge;
    }

    /**
     * NATIVE graphics mode makes the canvases draw real pixels, so sameAs compares the drawn
     * texts.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void badgeShowsTheScoreOrADash() {
        store("one,ichi", "two,ni");
        ActivityQuestion screen = start(ActivityQuestion.class);
        screen.setCorrectCount(0, 3);
        screen.setTrialCount(0, 4);
        button(screen, R.id.btn_question_card_next).performClick();
        mdlButton check = button(screen, R.id.btn_question_card_check);
        // The check button's top drawable, index 1 of left, top, right and bottom, is the badge
        // while the answer is hidden. 3 correct of 4 trials gives 75% over (3/4).
        assertTrue(((BitmapDrawable) check.getCompoundDrawables()[1]).getBitmap().sameAs(badge("75%", "(3/4)")));
        // A one-point change in the percentage must change the pixels, so the match above is not
        // trivial.
        assertFalse(((BitmapDrawable) check.getCompoundDrawables()[1]).getBitmap().sameAs(badge("74%", "(3/4)")));
        button(screen, R.id.btn_question_card_next).performClick();
        assertTrue(((BitmapDrawable) check.getCompoundDrawables()[1]).getBitmap().sameAs(badge("\u30fc", "")));
    }

    /** A row of the list as laid out: its prefix image, texts and mark button. */
    private static View row(ActivityQuestion screen, int index) {
        // Idling the main looper runs the pending layout, so the ListView has child views.
        // getChildAt counts on-screen rows, which match positions while the list is at its top.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) screen.findViewById(R.id.lstvew_question_list)).getChildAt(index);
    }

    private static String texts(View row) {
        LinearLayout area = row.findViewById(R.id.row_list_area);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < area.getChildCount(); i++) {
            // Each line ends with a bar, so lines "", "two" and "ni" give |two|ni|.
            texts.append(((TextView) area.getChildAt(i)).getText()).append('|');
        }
        return texts.toString();
    }

    @Test
    public void listViewShowsRowsAndIsKept() {
        store("one,ichi", "two,ni");
        ActivityQuestion screen = start(ActivityQuestion.class);
        button(screen, R.id.btn_question_view_change).performClick();
        // The view change button hides the card layout and switches its own icon to the card
        // image.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.llyt_question_card).getVisibility());
        assertEquals(image(R.drawable.img_btn_card), icon(button(screen, R.id.btn_question_view_change)));
        assertEquals("Check", text(screen, R.id.txtvew_question_listheader_check));
        // With answers hidden, the main header holds one column title; showing answers adds Answer
        // as a second.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.txtvew_question_listheader_main)).getChildCount());
        assertEquals(2, ((ListView) screen.findViewById(R.id.lstvew_question_list)).getAdapter().getCount());
        View row = row(screen, 0);
        // With answers hidden, row 0's only non-empty text is the question.
        assertEquals("||one||", texts(row));
        assertTrue(((ImageView) row.findViewById(R.id.row_prefix_image)).getDrawable() instanceof BitmapDrawable);

        screen = start(ActivityQuestion.class);
        assertEquals("kept", View.INVISIBLE, screen.findViewById(R.id.llyt_question_card).getVisibility());
        button(screen, R.id.btn_question_answer).performClick();
        ViewGroup header = screen.findViewById(R.id.txtvew_question_listheader_main);
        assertEquals("Answer", ((TextView) header.getChildAt(1)).getText().toString());
        row = row(screen, 1);
        // After an empty first line, row 1 lists its question and then its answer.
        assertEquals("|two|ni|", texts(row));
        mdlButton mark = row.findViewById(R.id.row_suffix_button);
        // The mark button carries the row's position, 1, as its identification ID, which the click
        // handler reads back.
        assertEquals(1, mark.getIdentificationID());
        assertEquals(image(R.drawable.img_btn_answer_none), icon(mark));

        button(screen, R.id.btn_question_view_change).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llyt_question_card).getVisibility());
    }

    @Test
    public void markInTheListCyclesLikeTheCard() {
        store("one,ichi", "two,ni");
        ActivityQuestion screen = start(ActivityQuestion.class);
        button(screen, R.id.btn_question_view_change).performClick();
        button(screen, R.id.btn_question_answer).performClick();
        // The row is fetched again after each click because the list may have rebound its views.
        row(screen, 1).findViewById(R.id.row_suffix_button).performClick();
        assertEquals(1, screen.getCheckStatus(1));
        assertEquals(image(R.drawable.img_btn_answer_correct), icon(row(screen, 1).findViewById(R.id.row_suffix_button)));
        row(screen, 1).findViewById(R.id.row_suffix_button).performClick();
        assertEquals(image(R.drawable.img_btn_answer_incorrect), icon(row(screen, 1).findViewById(R.id.row_suffix_button)));
        // Correct then incorrect leaves row 1 at 0 correct of 1 trial, and row 0 is untouched.
        assertArrayEquals(new int[]{0, 1, 0}, new int[]{screen.getCorrectCount(1), screen.getTrialCount(1),
                screen.getTrialCount(0)});

        // The fresh screen opens in the kept list view with one,ichi, not bird, as row 0.
        screen.setQuestionData(new String[]{"bird", "one,ichi"});
        screen = start(ActivityQuestion.class);
        button(screen, R.id.btn_question_answer).performClick();
        row(screen, 0).findViewById(R.id.row_suffix_button).performClick();
        assertEquals("a line without an answer makes no row", image(R.drawable.img_btn_answer_correct),
                icon(row(screen, 0).findViewById(R.id.row_suffix_button)));
    }

    @Test
    public void settingEditAndAddOpenTheirScreens() {
        store("one,ichi");
        ActivityQuestion screen = start(ActivityQuestion.class);
        button(screen, R.id.btn_question_setting).performClick();
        next(screen, ActivityConfig.class);

        // Each button is tried on a fresh screen because the screen that opened the previous one
        // is finished.
        screen = start(ActivityQuestion.class);
        button(screen, R.id.btn_question_card_next).performClick();
        button(screen, R.id.btn_question_edit).performClick();
        assertEquals("mode 1 changes", View.VISIBLE, next(screen, ActivityEdit.class).findViewById(R.id.btn_edit_delete).getVisibility());

        screen = start(ActivityQuestion.class);
        button(screen, R.id.btn_question_add).performClick();
        assertEquals("mode 0 adds", View.INVISIBLE, next(screen, ActivityEdit.class).findViewById(R.id.btn_edit_delete).getVisibility());
    }

    @Test
    public void importHereReplacesTheQuestionsAndKeepsMarks() {
        store("one,ichi", "two,ni", "three,san");
        // Index 2, the third card, is stored before the screen under test is built.
        start(ActivityQuestion.class).setCardViewIndex(2);
        ActivityController<ActivityQuestion> controller = Robolectric.buildActivity(ActivityQuestion.class).setup();
        ActivityQuestion screen = controller.get();
        screen.setCorrectCount(0, 1);
        screen.setHiddenAdmob(true);
        // Request code 100, the code of the read's picker, is delivered straight to this screen.
        // It replaces the questions but keeps the counts by index and the hidden-ads flag, and
        // without a title line the title stays.
        screen.onActivityResult(100, android.app.Activity.RESULT_OK, file("dog,inu\ncat,neko\n"));
        assertArrayEquals(new String[]{"dog,inu", "cat,neko"}, screen.getQuestionData());
        assertEquals(1, screen.getCorrectCount(0));
        assertTrue(screen.isHiddenAdmob());
        assertEquals("WordCard", text(screen, R.id.txtvew_question_title));
        shadowOf(Looper.getMainLooper()).idle();
        screen = controller.get();
        // After idling, the card shows WordCard rather than the kept third card.
        assertEquals("WordCard", card(screen));
        button(screen, R.id.btn_question_view_change).performClick();
        assertEquals("the buttons follow the new count", View.INVISIBLE, screen.findViewById(R.id.llyt_question_card).getVisibility());

        // A URI that cannot be opened makes the read fail.
        screen.onActivityResult(100, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///missing.csv")));
        assertArrayEquals("a failed read keeps them", new String[]{"dog,inu", "cat,neko"}, screen.getQuestionData());

        // A file holding only a title line sets the title, which shows once the main looper has
        // run.
        screen.onActivityResult(100, android.app.Activity.RESULT_OK, file("title,Pets\n"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pets", text(controller.get(), R.id.txtvew_question_title));
    }
}
