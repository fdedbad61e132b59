/*
 * Settings screen that lets the user rename the question set, clear all stored data, or replace
 * the data with a CSV file picked through the system chooser. Clear and import each ask for
 * confirmation in a dialog first. Import runs through request code 100, which onActivityResult
 * matches. Leaving works the same way on every path: nextActivity is set, then showScreen is
 * called, and onScreenResult opens that activity when the result is 1.
 */
package com.syvenia.wordcard;

import a3.Colors;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import b3.Logger;

public class ActivityConfig extends QuestionActivity implements View.OnClickListener {

	/**
	 * Result 1 opens nextActivity, which each caller of showScreen in this class sets first. Other
	 * results keep this screen open.
	 */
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
	@SuppressLint({ "SimpleDateFormat", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_config);

		setupButton(R.id.btn_config_back, R.drawable.img_btn_back, 0);
		setupColorButton(R.id.btn_config_read, getLabel(R.string.str_btn_name_read), Colors.BUTTON);
		setupColorButton(R.id.btn_config_clear, getLabel(R.string.str_btn_name_clear), Colors.BUTTON);

		EditText edt = findViewById(R.id.edt_config_question_title);
		edt.setText(this.getQuestionTitle());

		showAds(R.id.flyt_config_addmob);

	}

	@Override
	@SuppressLint("CutPasteId")
	public void onClick(View v) {
		Logger.log(v.getId());
		AlertDialog.Builder ab;
		switch(v.getId()){
		case R.id.btn_config_back:
			EditText edt = findViewById(R.id.edt_config_question_title);
			// The title is saved from the field only on this path. The back key leaves without
			// storing it.
			setQuestionTitle(edt.getText().toString());
			nextActivity = ActivityQuestion.class;
			showScreen(this,180);
			break;
		case R.id.btn_config_clear:

			ab = new AlertDialog.Builder(this);
			ab.setTitle(this.getResources().getString(R.string.str_msg_inf_question_clear))
			.setPositiveButton(this.getResources().getString(R.string.str_btn_name_yes), (d, id) -> this.onClearConfirmed(d, id))
			.setNegativeButton(this.getResources().getString(R.string.str_btn_name_no), (d, id) -> ignoreDialog(d, id)).show();
			break;
		case R.id.btn_config_read:
			ab = new AlertDialog.Builder(this);
			ab.setTitle(this.getResources().getString(R.string.str_msg_inf_question_read))
			.setPositiveButton(this.getResources().getString(R.string.str_btn_name_yes), (d, id) -> this.openCsvPicker(d, id))
			.setNegativeButton(this.getResources().getString(R.string.str_btn_name_no), (d, id) -> ignoreDialog(d, id)).show();
			break;
		default:
			break;
		}
	}

	/**
	 * Wipes the stored data, then puts the app name back as the title in both the field and
	 * storage, so the two agree.
	 */
	private void onClearConfirmed(DialogInterface dialog, int id) {
		this.resetData();
		EditText edt = findViewById(R.id.edt_config_question_title);
		edt.setText(this.getString(R.string.str_app_name));
		setQuestionTitle(getString(R.string.str_app_name));
	}

	private static void ignoreDialog(DialogInterface dialog, int id) {

	}

	private void openCsvPicker(DialogInterface dialog, int id) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("text/csv");
		intent.addCategory(Intent.CATEGORY_OPENABLE);

		try {
			// Request code 100 ties this picker to onActivityResult. When no app can handle the
			// chooser, the failure is only logged.
			startActivityForResult(Intent.createChooser(intent, "Select"), 100);
		} catch (ActivityNotFoundException ex) {
			Logger.log("Drive Not Found");
		}
	}

	@Override
	protected void onActivityResult(
			int requestCode, int resultCode, Intent resultData) {

		if (requestCode == 100
				&& resultCode == Activity.RESULT_OK) {

			// Existing data is cleared before reading, so the file replaces the set rather than
			// extending it. A cancelled pick fails the RESULT_OK check and leaves the data
			// untouched.
			resetData();
			readImportFile(resultData);
			EditText edt = this.findViewById(R.id.edt_config_question_title);
			// Refreshes the field from storage so it shows the title as it stands after the
			// import.
			edt.setText(this.getQuestionTitle());
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		// super.onKeyDown is skipped for the back key, so the framework's default back handling
		// does not start and the screen changes only through showScreen.
		case KeyEvent.KEYCODE_BACK:
			nextActivity = ActivityQuestion.class;
			showScreen(this,180);

			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
