/*
 * Main study screen that shows the question set either one card at a time (stored view mode 0) or
 * as a list of all questions (any other value), with answers shown or hidden. Card index -1 is the
 * title card, which shows the set's title instead of a question. The fixed controls carry
 * identification IDs from count + 0 to count + 9, while each list row's mark button carries its
 * question's data index, so onClick tells them apart by value alone. Most onClick branches change
 * state and end in updateView, which redraws the card or list, the navigation icons and the answer
 * button. Marks cycle through none, correct and incorrect, and recordAnswer keeps each question's
 * correct and trial counts in step.
 */
package com.syvenia.wordcard;

import a3.Bitmaps;
import a3.Colors;
import a3.HeaderText;
import a3.ListRow;
import a3.QuestionAdapter;
import a3.QuestionItem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvenia.mdlExtension.mdlButton;
import com.syvenia.mdlExtension.mdlLinearLayout;

import java.util.ArrayList;

@SuppressLint("Registered")
public class ActivityQuestion extends QuestionActivity implements View.OnClickListener {
	
	/**
	 * Rows behind adapter. showList clears and refills this list, so it holds only the list
	 * currently built.
	 */
	private ArrayList<QuestionItem> items;
	private QuestionAdapter adapter;
	/**
	 * Reset to false by the view toggle and by the previous and next buttons; start and end leave
	 * it as it is.
	 */
	private Boolean showAnswers = false;
	/**
	 * Index of the card on screen, or -1 for the title card. Each onClick move writes it to the
	 * stored card view index as well.
	 */
	private int cardIndex = 0;

	/* view と、データ、ステータスのの設定
	 * トグルボタンを復帰しておく
	 * 問題文表示にするときはボタン名を「答え」に、逆「問題」
	 */
	private void updateView(Boolean showAnswers) {
		// Read from storage on every redraw, because onClick flips the stored value rather than a
		// field.
		int viewMode = this.getPackageInt(this.getString(R.string.str_packagedata_view_question),0);
		boolean editEnabled = true;
		// On the title card the answer button stays hidden and edit is disabled.
		int answerVisibility = View.INVISIBLE;
	    int editIcon = R.drawable.img_btn_edit;
		int viewIcon = R.drawable.img_btn_list;
		if( viewMode == 0 ){
				this.findViewById(R.id.llyt_question_card).setVisibility(View.VISIBLE);
            	viewIcon = R.drawable.img_btn_list;
				this.showCard(showAnswers);
				// Uses the stored index, which matches cardIndex after each onClick move.
				if( this.getCardViewIndex() == -1){
				    editIcon = R.drawable.img_btn_edit_enabled;
				    editEnabled = false;
				}else{
					answerVisibility = View.VISIBLE;
				}
		}else{
				this.findViewById(R.id.llyt_question_card).setVisibility(View.INVISIBLE);
            	viewIcon = R.drawable.img_btn_card;
				this.showList(showAnswers);
				answerVisibility = View.VISIBLE;
			}
		    Bitmap bmViewBtn = Bitmaps.loadBitmap(this, viewIcon);
		    ((mdlButton)this.findViewById(R.id.btn_question_view_change)).setIconBitmap(bmViewBtn, 0);
            findViewById(R.id.btn_question_view_change).invalidate();

		    Bitmap bmEditBtn = Bitmaps.loadBitmap(this, editIcon);
		    ((mdlButton)this.findViewById(R.id.btn_question_edit)).setIconBitmap(bmEditBtn, 0);
            findViewById(R.id.btn_question_edit).setEnabled(editEnabled);
			findViewById(R.id.btn_question_edit).invalidate();
			// The caption names the side a tap switches to: with answers shown it reads question.
			if( showAnswers ) {
				((mdlButton) this.findViewById(R.id.btn_question_answer)).setCaption(this.getString(R.string.str_word_question), Colors.MAIN, Typeface.NORMAL);
			}else{
				((mdlButton)this.findViewById(R.id.btn_question_answer)).setCaption(this.getString(R.string.str_word_answer), Colors.MAIN, Typeface.NORMAL);
			}
            findViewById(R.id.btn_question_answer).setVisibility(answerVisibility);
	}

	/* タイトル、カウント
	 * カードのデータ
	 * カード状態
	 * ボタン状態
	 */
	private void showCard(Boolean showAnswers) {
    	int normColor = Colors.CARD;
		// These defaults describe the title card: the set's title on the card color, no number,
		// the check button hidden and cover images.
		String cardStr = this.getQuestionTitle();
		String idxStr = "";
		int checkVisibility = View.VISIBLE;
		int suffSpaceID = R.drawable.img_space;
		int suffRingID = R.drawable.img_ring;
    	int charColor = Color.BLACK;

		if( this.cardIndex != -1){
        	normColor = Colors.QUESTION;
			idxStr = "(" + (cardIndex + 1) + ") ";
				suffSpaceID = R.drawable.img_space;
				suffRingID = R.drawable.img_ring;
        		charColor = Color.BLACK;
        		
			((TextView)this.findViewById(R.id.txtvew_question_card_no)).setText(idxStr);
        		    
			if( !showAnswers ){
				cardStr = this.getQuestion(cardIndex);
				charColor = Color.BLACK; 
				}else{
				cardStr = this.getAnswer(cardIndex);
	        	charColor = Colors.ANSWER;
			}
			// Showing a card resets its mark to none, so a mark lasts only until the card is
			// redrawn. The correct and trial counts are kept.
			this.setCheckStatus(this.cardIndex,0);

			Bitmap bmStatusBtn = createStatusBitmap(this.cardIndex,showAnswers);
			(	(mdlButton)this.findViewById(R.id.btn_question_card_check)).setIconBitmap(bmStatusBtn, 0);
  		}else{
		//範囲外の時は、データなし
			checkVisibility = View.INVISIBLE;
			suffSpaceID = R.drawable.img_space_cover;
			suffRingID = R.drawable.img_ring_cover;
		}
	
		this.findViewById(R.id.imgvew_question_card_space1).setBackgroundResource(suffSpaceID);
		this.findViewById(R.id.imgvew_question_card_space2).setBackgroundResource(suffSpaceID);
		this.findViewById(R.id.imgvew_question_card_ring).setBackgroundResource(suffRingID);
	 
		this.findViewById(R.id.txtvew_question_card_no).setBackgroundColor(normColor);
        ((TextView)this.findViewById(R.id.txtvew_question_card_no)).setText(idxStr);

	    this.findViewById(R.id.txtvew_question_card_main).setBackgroundColor(normColor);
        ((TextView)this.findViewById(R.id.txtvew_question_card_main)).setText(cardStr);
        ((TextView)this.findViewById(R.id.txtvew_question_card_main)).setTextColor(charColor);

        this.findViewById(R.id.txtvew_question_card_status).setBackgroundColor(normColor);

        this.findViewById(R.id.btn_question_card_check).setVisibility(checkVisibility);
        this.findViewById(R.id.btn_question_card_check).invalidate();

        // The navigation icons follow cardIndex, so every redraw after a move refreshes them.
        this.updateNavButtons(cardIndex);

	}
	
	private void updateNavButtons(int index){
		int startIcon = R.drawable.img_btn_start;
		int previousIcon = R.drawable.img_btn_previous;
		// On the title card, start and previous take their _enabled icons; at or past the last
		// question, end and next do. With no questions, count - 1 is -1, so both pairs switch at
		// once.
		if( index <= -1 )
		{
			startIcon = R.drawable.img_btn_start_enabled;
			previousIcon = R.drawable.img_btn_previous_enabled;
		}
		    int endIcon = R.drawable.img_btn_end;
			int nextIcon = R.drawable.img_btn_next;
			if( index >= this.getQuestionCount() - 1 ){
				endIcon = R.drawable.img_btn_end_enabled;
				nextIcon = R.drawable.img_btn_next_enabled;
			}
		    setButtonIcon(R.id.btn_question_card_start, startIcon);
		    setButtonIcon(R.id.btn_question_card_end, endIcon);
		    setButtonIcon(R.id.btn_question_card_previous, previousIcon);
		    setButtonIcon(R.id.btn_question_card_next, nextIcon);
	}

	/* 表示切替で、リストモードの時
	 * 一覧（リスト）で表示
	 * */
	private void showList(Boolean showAnswers) {
		ListView listView = findViewById(R.id.lstvew_question_list);
		// Both the rows and the header are cleared first, so repeated calls do not add to what is
		// already shown.
		items.clear();
		mdlLinearLayout header = this.findViewById(R.id.txtvew_question_listheader_main);
		header.removeAllViews();
		addHeaderColumn(header,   this.getString(R.string.str_word_question), Colors.QUESTION);
		// The answer column appears only while answers are shown.
		if ( showAnswers ) {
			addHeaderColumn(header,   this.getString(R.string.str_word_answer), Colors.ANSWER);
		}
		((TextView)this.findViewById(R.id.txtvew_question_listheader_check)).setText(this.getString(R.string.str_header_name_check));
		// Rebuilt from scratch on each call. Lines that split into fewer than two fields produce
		// no row, but numbering and the mark button's ID keep the data index.
		final String[] data = this.getQuestionData();
	    for(int index = 0; index < data.length; index++){
			String[] qList = splitCsvLine(data[index]);

	    	int listSize = qList.length;
	    	if( listSize >= 2 ){
				String quest = qList[0];
				String answ = qList[1];

				ListRow item = ListRow.create();
				String noStr = "(" + String.valueOf(index + 1) + ")";
                int textColor = Colors.MAIN;
                int textBack  = Colors.QUESTION;
                int textPos   = 5;
				Bitmap bmprefix = Bitmaps.createTextBitmap(50,50,noStr, 16, textColor, textPos, textBack);
                item.setPrefixImage(bmprefix);
		     	// The empty texts act as spacers. Without answers, an extra 8-point spacer comes
		     	// before the question and an empty answer text follows it.
		     	item.addText("", 4.0F);
		     	if( !showAnswers ){
		     		item.addText("", 8.0F);
		     	}
		     	item.addText(quest, 16.0F);
			    if( showAnswers ){
			    	item.addColoredText(answ, 16.0F, Colors.ANSWER);
					// In answer mode the suffix is a mark button whose ID is the data index. Its
					// mark starts at none each time the list is built.
					item.setSuffixId(index);
			    	setCheckStatus(index,0);
				    item.setSuffixImage(R.drawable.img_btn_answer_none);
            	}else{
			    	item.addColoredText("", 8.0F, Colors.ANSWER);
            		int correctcount = this.getCorrectCount(index);
            		int trialCount   = this.getTrialCount(index);
            		String status = "\u30fc";
            		String ratio = "";
            		if( trialCount != 0 ){
                		// Example: 2 correct out of 3 trials gives 2/3 * 100 = 66.7, rounded to
                		// 67%, and the ratio text (2/3) is drawn onto the same bitmap. With no
                		// trials, the placeholder status is shown and no ratio is drawn.
                		status = Math.round((float)correctcount / (float)trialCount * 100) + "%";
            			ratio = "(" + correctcount + "/" + trialCount + ")";
                		}
                    Bitmap statusBitmap = Bitmaps.createTextBitmap(200, 200, status, 64.0F, textColor, 5, textBack);
		    		Bitmaps.drawText(statusBitmap, ratio, 46.0F, textColor, 8);
                    item.setSuffixBitmap(statusBitmap);
            	}
		     	items.add(item); 
				adapter.notifyDataSetChanged();
				listView.invalidateViews();
	    	}
	    }
	}
	
	@SuppressLint("RtlHardcoded")
	private void addHeaderColumn(mdlLinearLayout headerLayout, String header, int fontColor) {
		HeaderText txtHeader = new HeaderText(this);

        txtHeader.setText(header);
		txtHeader.setTextColor(fontColor);

		// Every column gets weight 1, so the columns are sized alike.
		LinearLayout.LayoutParams lp =
		    new LinearLayout.LayoutParams(
		        ViewGroup.LayoutParams.MATCH_PARENT,
		        ViewGroup.LayoutParams.WRAP_CONTENT,1f);

		txtHeader.setLayoutParams(lp);
		txtHeader.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		headerLayout.addView(txtHeader);
	}
	
	private Bitmap createStatusBitmap(int index, Boolean showAnswers) {
        	
		Bitmap statusBitmap;
        // On the answer side the button shows the none icon, matching the mark showCard has just
        // reset. On the question side it shows the same percentage and ratio as a list row.
        if( showAnswers ){
        	statusBitmap = Bitmaps.loadBitmap(this,R.drawable.img_btn_answer_none);
        }else{
    		int correctcount = this.getCorrectCount(index);
    		int trialCount   = this.getTrialCount(index);
    		String status = "\u30fc";
    		String ratio = "";
    		if( trialCount != 0 ){
        		status = Math.round((float)correctcount / (float)trialCount * 100) + "%";
    			ratio = "(" + correctcount + "/" + trialCount + ")";
        		}
        	int textColor = Colors.MAIN;
        	int textBack  = Colors.QUESTION;
            statusBitmap = Bitmaps.createTextBitmap(200, 200, status, 64.0F, textColor, 5, textBack);
    		Bitmaps.drawText(statusBitmap, ratio, 46.0F, textColor, 8);
        }
		return statusBitmap;

	}

	private void recordAnswer(int targetID) {
		// Each call moves the mark one step. None to correct adds one to both counts, correct to
		// incorrect takes the correct count back, and incorrect to none takes the trial back.
		// Starting from 3 of 5, a full cycle gives 4/6, then 3/6, then 3/5 again. Any other status
		// leaves both counts as they were.
		int checkStatus = this.getCheckStatus(targetID);
		int correctcount = this.getCorrectCount(targetID);
		int trialCount   = this.getTrialCount(targetID);
    	switch(checkStatus){
    	case 0:// none -> correct
    		this.setCheckStatus(targetID, 1);
    		correctcount = correctcount + 1;
    		trialCount = trialCount + 1;
    		break;
    	case 1:// correct -> incorrect
    		this.setCheckStatus(targetID, 2);
    		correctcount = correctcount - 1;
    		break;
    	case 2:// incorrect -> none
    		this.setCheckStatus(targetID, 0);
    		trialCount = trialCount - 1;
    		break;
    	default:
    		break;
    	}
    	// Both counts are written back on every path, including the unchanged ones.
    	this.setCorrectCount(targetID, correctcount);
    	this.setTrialCount(targetID, trialCount);

	}
	

	@Override
	protected void onActivityResult(
			int requestCode, int resultCode, Intent resultData) {

		// Imports without clearing marks and settings first, unlike the settings screen. The
		// screen is rebuilt on the title card, as after the settings screen's import, so the
		// button IDs follow the new question count and no card is past the end.
		if (requestCode == 100
				&& resultCode == Activity.RESULT_OK) {

			this.readImportFile(resultData);
			this.updateTitle();
			this.setCardViewIndex(-1);
			this.recreate();

		}
	}

    @Override
    public void onClick(View v) {
    	// The identification ID, not the Android view ID, selects the action, so every view using
    	// this listener must be an mdlButton.
    	int targetID = ((mdlButton) v).getIdentificationID();
		// View toggle: flips the stored view mode between 0 and 1 and hides the answers. The
		// redraw happens at the end of the method.
		if( getQuestionCount() + 0 == targetID ){
    		this.showAnswers = false;
    		int viewMode = this.getPackageInt(this.getString(R.string.str_packagedata_view_question),0);
			if( viewMode == 0 ){
				this.setPackageInt(this.getString(R.string.str_packagedata_view_question),1);
			}else{
			    this.setPackageInt(this.getString(R.string.str_packagedata_view_question),0);
			}

		} else if( getQuestionCount() + 1 == targetID ){
            // Branches that open another screen return without redrawing.
            this.openActivity(ActivityConfig.class);
            return;
        } else if( getQuestionCount() + 2 == targetID ){ //Edit
		    // Edit mode 1 opens ActivityEdit to change the current item; the Add branch below sets
		    // 0 so it adds one instead.
		    this.setActivityInt(this.getString(R.string.str_activitydata_edit_mode),1);
            this.openActivity(ActivityEdit.class);
            return;
        } else if( getQuestionCount() + 3 == targetID ){ //Add
		    this.setActivityInt(this.getString(R.string.str_activitydata_edit_mode),0);
            this.openActivity(ActivityEdit.class);
            return;
        } else if( getQuestionCount() + 4 == targetID ){ // Answer
    		this.showAnswers = !this.showAnswers;
    	} else if( getQuestionCount() + 5 == targetID ){
			if( cardIndex <= -1)
			{
				return;
			}
			// Each move stores the new index, which onCreate and updateView read back.
			this.cardIndex = -1;
			this.setCardViewIndex(cardIndex);
		} else if( getQuestionCount() + 6 == targetID ){
			if( cardIndex >= this.getQuestionCount() - 1 )
			{
				return;
			}
			this.cardIndex =  this.getQuestionCount() - 1;
			this.setCardViewIndex(cardIndex);
		} else if( getQuestionCount() + 7== targetID ){
			if( cardIndex <= -1 )
			{
				return;
			}
    		this.showAnswers = false;
			// Steps back from the stored index, so from 0 it reaches -1, the title card. Any value
			// below -1 wraps to the last data index.
			this.cardIndex = this.getCardViewIndex();
			this.cardIndex = this.cardIndex - 1;
			if( this.cardIndex < -1 ){
	    		this.cardIndex = this.getQuestionData().length - 1;
			}
			this.setCardViewIndex(this.cardIndex);
		} else if( getQuestionCount() + 8== targetID ){
			if( cardIndex >= this.getQuestionCount() - 1 )
			{
				return;
			}
    		this.showAnswers = false;
			this.cardIndex = this.getCardViewIndex();
			// With 3 data lines, stored index 1 becomes 2. Stepping past index 2 returns to -1,
			// the title card.
			this.cardIndex = this.cardIndex + 1;
			if( this.cardIndex > this.getQuestionData().length - 1 ){
		    	this.cardIndex = -1;
			}
			this.setCardViewIndex(this.cardIndex);
		} else if( getQuestionCount() + 9== targetID ){
			// Marking works only while the answer is shown. The icon is updated in place, and the
			// early return skips updateView, whose showCard call would reset the mark to none.
			if( !this.showAnswers ){
				return;
			}
			this.recordAnswer(cardIndex);
			int checkStatus = this.getCheckStatus(cardIndex);
			switch(checkStatus){
			case 0://none
				((mdlButton)this.findViewById(R.id.btn_question_card_check)).setIconResource(R.drawable.img_btn_answer_none,0);
				break;
			case 1://correct
				((mdlButton)this.findViewById(R.id.btn_question_card_check)).setIconResource(R.drawable.img_btn_answer_correct,0);
				break;
			case 2://incorrect
				((mdlButton)this.findViewById(R.id.btn_question_card_check)).setIconResource(R.drawable.img_btn_answer_incorrect,0);
				break;
			default:
				break;
			}
            findViewById(R.id.btn_question_card_check).invalidate();
            return;
		} else {
			if( !this.showAnswers ){
				return;
			}
			// Here targetID is the question index set by setSuffixId. Lines without an answer make
			// no row, so the row is the one that holds the tapped button.
			this.recordAnswer(targetID);
			int checkStatus = this.getCheckStatus(targetID);
			// getPositionForView maps the tapped button to its list row, whose image is then
			// swapped. The method returns without updateView, because showList would rebuild the
			// list and reset every mark.
			ListRow row = (ListRow) adapter.getItem(((ListView) findViewById(R.id.lstvew_question_list)).getPositionForView(v));
			switch(checkStatus){
			case 0://none
				row.setSuffixImage(R.drawable.img_btn_answer_none);
				break;
			case 1://correct
				row.setSuffixImage(R.drawable.img_btn_answer_correct);
				break;
			case 2://incorrect
				row.setSuffixImage(R.drawable.img_btn_answer_incorrect);
				break;
			default:
				break;
			}
			adapter.notifyDataSetChanged();
			v.invalidate();
			return;
		}
		this.updateView(this.showAnswers);
}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		
		// Each control's ID is the question count plus a fixed offset. onClick compares against
		// the same sums, so they match only while getQuestionCount stays as it was when the screen
		// was created. The initial icon here is replaced by updateView.
		setupButton(R.id.btn_question_view_change,R.drawable.img_btn_card,getQuestionCount() + 0);
		setupButton(R.id.btn_question_setting,R.drawable.img_btn_setting,getQuestionCount() + 1);
		setupButton(R.id.btn_question_edit,R.drawable.img_btn_edit,getQuestionCount() + 2);
		setupButton(R.id.btn_question_add,R.drawable.img_btn_add,getQuestionCount() + 3);

		setupButton(R.id.btn_question_card_start,R.drawable.img_btn_start,getQuestionCount() + 5);
		setupButton(R.id.btn_question_card_end,R.drawable.img_btn_end,getQuestionCount() + 6);
		setupButton(R.id.btn_question_card_previous,R.drawable.img_btn_previous,getQuestionCount() + 7);
		setupButton(R.id.btn_question_card_next,R.drawable.img_btn_next,getQuestionCount() + 8);
		setupButton(R.id.btn_question_card_check,R.drawable.img_btn_answer_none,getQuestionCount() + 9);

		((mdlButton)this.findViewById(R.id.btn_question_answer)).setButtonType(3);
		((mdlButton)this.findViewById(R.id.btn_question_answer)).setButtonColor(Colors.ACCENT);
		((mdlButton)this.findViewById(R.id.btn_question_answer)).setIdentificationID(getQuestionCount() + 4);
		this.findViewById(R.id.btn_question_answer).setOnClickListener(this);
		((mdlButton)this.findViewById(R.id.btn_question_answer)).setCaptionStyle(Colors.MAIN,Typeface.ITALIC);

	    ListView listView = findViewById(R.id.lstvew_question_list);

		items = new ArrayList<>();
		adapter = new QuestionAdapter( 
		  this, listView, R.layout.com_multilline_row,
		  	R.id.row_prefix_image, R.id.row_suffix_button, R.id.row_list_area,
		    items);
		
		adapter.setRowStyle( 1 );
	    listView.setAdapter( adapter );
		// Starts on the stored card index, which ActivityEdit and the navigation buttons set.
		cardIndex = this.getCardViewIndex();
	    this.updateTitle();
	    // showAnswers starts false, so the question side shows first.
	    this.updateView(showAnswers);

	    this.showAds(R.id.flyt_question_addmob);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
	    // For the back key, super.onKeyDown is skipped and nothing else runs, so the default back
	    // handling does not start from this screen.
	    case KeyEvent.KEYCODE_BACK:

	        return false;
	    }
	    return super.onKeyDown(keyCode, event);
	}

    public void updateTitle(){
        ((TextView)this.findViewById(R.id.txtvew_question_title)).setText(this.getQuestionTitle());
    }

	protected void setButtonIcon(int buttonId, int iconResource ){

		Bitmap icon = Bitmaps.loadBitmap(this,iconResource);
		((mdlButton)this.findViewById(buttonId)).setIconBitmap(icon, 0);
        findViewById(buttonId).invalidate();
	}


}
