/*
 * Form for adding one question-and-answer pair, or for changing or deleting an existing one.
 * onCreate reads the stored edit mode (0 adds, any other value changes). In change mode it also
 * reads the view mode: from the card view the number picker is pinned to the current card, and
 * from the list view it spans every question and refills the fields as it turns. onClick works
 * from the picker's 1-based value, checks both fields, writes through the shared question store
 * and stores the card index to show next. Every exit sets nextActivity before showScreen, and
 * onScreenResult opens it on result 1.
 */
package com.syvenia.wordcard;

import a3.Colors;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import b3.Logger;

public class ActivityEdit extends QuestionActivity implements View.OnClickListener {

	@Override
	public void onScreenResult(int i){
		switch(i){
		case 1:
			openActivity(nextActivity);
			break;
		case 2:
			break;
		default:
			break;
		}
	}

	private Class<?> nextActivity;
	@Override
	@SuppressLint({ "CutPasteId", "NonConstantResourceId" })
	public void onClick(View v) {
		Logger.log(v.getId());
	    NumberPicker nump = findViewById(R.id.numpic_edit_no);
    	// Picker values are 1-based and data indices 0-based. In add mode the picker holds count +
    	// 1, so with 5 questions currIndex is 5, one past the last existing index.
    	int currIndex = nump.getValue() - 1;
    	String quest = ((EditText)findViewById(R.id.edttxt_edit_question)).getText().toString();
		switch(v.getId()){
		case R.id.btn_edit_cancel:
			nextActivity = ActivityQuestion.class;
			showScreen(this,180);
			break;
		case R.id.btn_edit_ok:
		    boolean insertable = false;
		    String answ = "";
		    String msgTitle = this.getString(R.string.str_app_name);
		    String msgMessage = "";
		    
	    	// An empty question is reported before the answer is read. The pair is stored only
	    	// when both fields are non-empty.
	    	if ( quest.equals("") ) {
	    		msgMessage = this.getString(R.string.str_msg_err_input_question);
		    } else {
		    	answ = ((EditText)findViewById(R.id.edttxt_edit_answer)).getText().toString();
		    	if ( answ.equals("") ) {
		    		msgMessage = this.getString(R.string.str_msg_err_input_answer);
			    } else {
			    	insertable = true;
			    }
		    }

		    if (insertable){
		    	// Mode 0 adds; mode 1 changes the picked question in place.
		    	if( this.getActivityInt(this.getString(R.string.str_activitydata_edit_mode)) == 0 ){
		    		this.appendQuestion(quest, answ);
		    	}else{
		    		String[] data = this.getQuestionData();
		    		// The whole stored line is replaced, so any fields beyond the first two that
		    		// the line held are dropped.
		    		data[currIndex] = quest + "," + answ;
		    		this.setQuestionData(data);
		    	}
				// After an add or a change, the question screen opens on the affected card.
				this.setCardViewIndex(currIndex);
				nextActivity = ActivityQuestion.class;
				showScreen(this,180);
		    } else {
				// Nothing is stored and the screen stays open. msgMessage holds the error for
				// whichever field was empty.
				showAlert(msgTitle, msgMessage, this.getString(R.string.str_btn_name_ok), 0);
		    }
			break;
		case R.id.btn_edit_delete:
			// The title numbers the item 1-based. currIndex is captured now, so moving the picker
			// while the dialog is open does not change which item is deleted.
			new AlertDialog.Builder(this)
			.setTitle(String.format(this.getString(R.string.str_msg_inf_itemdel), currIndex + 1))
			.setPositiveButton(this.getString(R.string.str_btn_name_yes), (d, id) -> this.deleteItem(currIndex, d, id))
			.setNegativeButton(this.getString(R.string.str_btn_name_no), (d, id) -> ignoreDialog(d, id)).show();
			break;
		default:
			break;
		}
	}
	private void deleteItem(int currIndex, DialogInterface dialog, int id) {
		removeQuestion(currIndex);
		int cvi = currIndex;
		// Steps back one when the deleted item was the last. With 3 questions, deleting index 2
		// leaves a count of 2; since 1 < 2, index 1 is shown. Deleting the only question gives -1,
		// the title card.
		if ( this.getQuestionCount() - 1 < currIndex ){ cvi = cvi - 1; } 
		setCardViewIndex(cvi);
		nextActivity = ActivityQuestion.class;
		showScreen(this,180);
	}

	@Override
	@SuppressLint({ "SimpleDateFormat", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		int currIndex = this.getCardViewIndex();

		NumberPicker nump = findViewById(R.id.numpic_edit_no);

	    final String[] data = this.getQuestionData();

			((TextView)findViewById(R.id.txtvew_edit_question)).setText(this.getString(R.string.str_word_question));
			((TextView)findViewById(R.id.txtvew_edit_answer)).setText(this.getString(R.string.str_word_answer));
		    
		if( this.getActivityInt(this.getString(R.string.str_activitydata_edit_mode)) == 0 ){
			int aNo = this.getQuestionCount() + 1;
			// In add mode the picker is fixed at count + 1, the number the new question will get.
			this.setPickerRange(aNo,aNo,aNo);
			findViewById(R.id.edttxt_edit_question).requestFocus();
			
			((EditText)findViewById(R.id.edttxt_edit_question)).setText("");
		    ((EditText)findViewById(R.id.edttxt_edit_answer)).setText("");
			// Delete is hidden while adding because no stored item exists yet to remove.
			findViewById(R.id.btn_edit_delete).setVisibility(View.INVISIBLE);
		    setupColorButton(R.id.btn_edit_ok, this.getLabel(R.string.str_btn_name_add), Colors.BUTTON);
		}else{
			// View mode 0 is the card view, so only the current card can be changed.
			if( this.getPackageInt(this.getString(R.string.str_packagedata_view_question),0) == 0 ){
				int aNo = currIndex + 1;
				this.setPickerRange(aNo,aNo,aNo);
				findViewById(R.id.edttxt_edit_question).requestFocus();
			    ((EditText)findViewById(R.id.edttxt_edit_question)).setText(this.getQuestion(currIndex));
		        ((EditText)findViewById(R.id.edttxt_edit_answer)).setText(this.getAnswer(currIndex));

			}else{
				int aNo = 1;
				// List view: the picker spans 1 to count and starts on the first question.
				this.setPickerRange(aNo, aNo, this.getQuestionCount());

			    // Turning the picker reloads both fields from data, the array read when this
			    // screen opened.
			    nump.setOnValueChangedListener((p, o, n) -> showQuestionAt(data, p, o, n));

			    ((EditText)findViewById(R.id.edttxt_edit_question)).setText(this.getQuestion(0));
		        ((EditText)findViewById(R.id.edttxt_edit_answer)).setText(this.getAnswer(0));

			}
		    setupColorButton(R.id.btn_edit_ok, this.getLabel(R.string.str_btn_name_change), Colors.BUTTON);
			findViewById(R.id.btn_edit_delete).setVisibility(View.VISIBLE);
		}
	    setupColorButton(R.id.btn_edit_delete, this.getLabel(R.string.str_btn_name_delete), Colors.BUTTON);
	    setupColorButton(R.id.btn_edit_cancel, this.getLabel(R.string.str_btn_name_cancel), Colors.BUTTON);
	    
	    this.showAds(R.id.flyt_edit_addmob);
		
	}
	/**
	 * Every caller here passes a picValue equal to first.
	 */
	private void setPickerRange(int picValue, int first, int last) {
		((NumberPicker)findViewById(R.id.numpic_edit_no)).setValue(picValue);
			((NumberPicker)findViewById(R.id.numpic_edit_no)).setMinValue(first);
			((NumberPicker)findViewById(R.id.numpic_edit_no)).setMaxValue(last);
	}
	private static void ignoreDialog(DialogInterface dialog, int id) {

	}

	/**
	 * newValue is 1-based. A field that a data line lacks shows empty, as getQuestion and
	 * getAnswer give it.
	 */
	private void showQuestionAt(String[] data, NumberPicker picker, int oldValue, int newValue) {
		String[] qList = this.splitCsvLine( data[newValue-1] );
			((EditText)this.findViewById(R.id.edttxt_edit_question)).setText(qList.length > 0 ? qList[0] : "");
			((EditText)this.findViewById(R.id.edttxt_edit_answer)).setText(qList.length > 1 ? qList[1] : "");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// The back key acts like cancel: nothing is stored.
				nextActivity = ActivityQuestion.class;
				showScreen(this,180);

				return false;
			}
		return super.onKeyDown(keyCode, event);
	}

}
