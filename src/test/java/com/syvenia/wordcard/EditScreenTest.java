/*
 * Drives the edit screen opened from the question screen, where the add button or the edit button
 * sets the mode. Adding fixes the number picker one past the last question, changing on a card
 * fixes it to that card, and list view lets any number be picked. Each test checks what is stored
 * as question,answer lines and what the question screen shows on return. It also checks that
 * cancel, the back key and a no in a dialog store nothing.
 */
package com.syvenia.wordcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.junit.Test;

public class EditScreenTest extends ScreenTest {

    /** Opens the edit screen from the question screen's add (or else edit) button on card index. */
    private static ActivityEdit open(boolean add, int index) {
        ActivityQuestion question = start(ActivityQuestion.class);
        // The first screen saves the index and a second one, started after it, reads it; -1 is the
        // title card.
        question.setCardViewIndex(index);
        question = start(ActivityQuestion.class);
        question.findViewById(add ? R.id.btn_question_add : R.id.btn_question_edit).performClick();
        return next(question, ActivityEdit.class);
    }

    private static void type(ActivityEdit edit, String question, String answer) {
        ((EditText) edit.findViewById(R.id.edttxt_edit_question)).setText(question);
        ((EditText) edit.findViewById(R.id.edttxt_edit_answer)).setText(answer);
    }

    private static NumberPicker picker(ActivityEdit edit) {
        return edit.findViewById(R.id.numpic_edit_no);
    }

    @Test
    public void addAppendsAndReopensOnTheNewCard() {
        store("one,ichi", "two,ni");
        ActivityEdit edit = open(true, -1);
        // With two questions stored, the picker is fixed at 3: its value, minimum and maximum all
        // equal the new card's number.
        assertArrayEquals(new int[]{3, 3, 3}, new int[]{picker(edit).getValue(), picker(edit).getMinValue(), picker(edit).getMaxValue()});
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.btn_edit_delete).getVisibility());
        assertEquals("Add", text(edit, R.id.btn_edit_ok));
        type(edit, "three", "san");
        edit.findViewById(R.id.btn_edit_ok).performClick();
        // The question screen reopens on the new card, shown as its number in brackets followed by
        // its question.
        assertEquals("(3) three", card(next(edit, ActivityQuestion.class)));
        assertArrayEquals(new String[]{"one,ichi", "two,ni", "three,san"}, edit.getQuestionData());
    }

    @Test
    public void anEmptyQuestionIsReportedBeforeAnEmptyAnswer() {
        ActivityEdit edit = open(true, -1);
        // The pairs run empty/empty, empty/answer and question/empty. The question is checked
        // first, so only the last pair gets the answer alert.
        String[][] cases = {{"", ""}, {"", "ichi"}, {"one", ""}};
        String[] alerts = {"Enter a question.", "Enter a question.", "Enter an answer."};
        for (int i = 0; i < cases.length; i++) {
            type(edit, cases[i][0], cases[i][1]);
            edit.findViewById(R.id.btn_edit_ok).performClick();
            assertEquals(alerts[i], shadowOf(dialog()).getMessage().toString());
        }
        // No pair is stored and no screen is started.
        assertEquals(0, edit.getQuestionCount());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void changeInCardViewEditsTheCurrentCardInPlace() {
        store("one,ichi", "two,ni", "three,san");
        ActivityEdit edit = open(false, 1);
        // Card index 1 is question 2, and the picker is fixed there.
        assertArrayEquals(new int[]{2, 2, 2}, new int[]{picker(edit).getValue(), picker(edit).getMinValue(), picker(edit).getMaxValue()});
        assertEquals("two", text(edit, R.id.edttxt_edit_question));
        assertEquals("ni", text(edit, R.id.edttxt_edit_answer));
        assertEquals("Change", text(edit, R.id.btn_edit_ok));
        type(edit, "deux", "ni");
        edit.findViewById(R.id.btn_edit_ok).performClick();
        // Only the second line changes, and it keeps its place in the list.
        assertArrayEquals(new String[]{"one,ichi", "deux,ni", "three,san"}, edit.getQuestionData());
        assertEquals("(2) deux", card(next(edit, ActivityQuestion.class)));
    }

    @Test
    public void changeInListViewLoadsAndChangesThePickedQuestion() {
        store("one,ichi", "two,ni", "three,san");
        start(ActivityQuestion.class).findViewById(R.id.btn_question_view_change).performClick();
        ActivityEdit edit = open(false, -1);
        // In list view the picker spans 1 to the question count and starts at question 1, whose
        // text is loaded.
        assertArrayEquals(new int[]{1, 1, 3}, new int[]{picker(edit).getValue(), picker(edit).getMinValue(), picker(edit).getMaxValue()});
        assertEquals("one", text(edit, R.id.edttxt_edit_question));
        picker(edit).setValue(3);
        // setValue does not call the change listener, so the test calls it itself, as a user's
        // scroll would.
        shadowOf(picker(edit)).getOnValueChangeListener().onValueChange(picker(edit), 1, 3);
        assertEquals("three", text(edit, R.id.edttxt_edit_question));
        assertEquals("san", text(edit, R.id.edttxt_edit_answer));
        type(edit, "three", "trois");
        edit.findViewById(R.id.btn_edit_ok).performClick();
        assertArrayEquals(new String[]{"one,ichi", "two,ni", "three,trois"}, edit.getQuestionData());

        // List view is still stored, so the next open again lets the picker range over both lines.
        edit.setQuestionData(new String[]{"one,ichi", "bird"});
        edit = open(false, -1);
        picker(edit).setValue(2);
        shadowOf(picker(edit)).getOnValueChangeListener().onValueChange(picker(edit), 1, 2);
        assertEquals("bird", text(edit, R.id.edttxt_edit_question));
        assertEquals("a line without an answer", "", text(edit, R.id.edttxt_edit_answer));
    }

    @Test
    public void deleteAsksByNumberAndRemovesOnYesOnly() {
        store("one,ichi", "two,ni", "three,san");
        ActivityEdit edit = open(false, 1);
        // Counts use 0-based question indexes: index 2 is three.
        edit.setCorrectCount(2, 2);
        edit.setTrialCount(2, 3);
        edit.findViewById(R.id.btn_edit_delete).performClick();
        // The title numbers the question from 1.
        assertEquals("Delete question 2?", shadowOf(dialog()).getTitle().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, edit.getQuestionCount());

        edit.findViewById(R.id.btn_edit_delete).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{"one,ichi", "three,san"}, edit.getQuestionData());
        // three moves from index 2 to index 1 and takes its counts, 2 correct of 3 trials, while
        // index 2 is left at 0.
        assertArrayEquals("the counts move with their question", new int[]{2, 3, 0, 0}, new int[]{edit.getCorrectCount(1),
                edit.getTrialCount(1), edit.getCorrectCount(2), edit.getTrialCount(2)});
        // The card index stays at 1, which now holds three.
        assertEquals("(2) three", card(next(edit, ActivityQuestion.class)));
    }

    @Test
    public void deletingTheLastQuestionStepsBack() {
        store("one,ichi", "two,ni");
        ActivityEdit edit = open(false, 1);
        edit.findViewById(R.id.btn_edit_delete).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // Deleting question 2 of 2 would leave index 1 past the end, so the card steps back to
        // question 1.
        assertEquals("(1) one", card(next(edit, ActivityQuestion.class)));

        edit = open(false, 0);
        edit.findViewById(R.id.btn_edit_delete).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // Deleting the only question steps back to the title card.
        assertEquals("WordCard", card(next(edit, ActivityQuestion.class)));
    }

    @Test
    public void cancelAndTheBackKeyReturnWithoutStoring() {
        store("one,ichi");
        ActivityEdit edit = open(false, 0);
        type(edit, "uno", "ichi");
        edit.findViewById(R.id.btn_edit_cancel).performClick();
        assertEquals("(1) one", card(next(edit, ActivityQuestion.class)));

        edit = open(true, 0);
        type(edit, "two", "ni");
        // The back key still returns to the question screen, as next shows, without adding two.
        assertFalse(edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        next(edit, ActivityQuestion.class);
        assertArrayEquals(new String[]{"one,ichi"}, edit.getQuestionData());
    }
}
