/*
 * Keeps a word-card question set in the key-value store that the base activity provides, and fills
 * that set from a text file handed over in an intent. Each question is one stored string such as
 * "cat,neko"; getQuestionParts splits it on commas when read, so the question is the first field
 * and the answer the second. Per-question check status, correct count and trial count live under
 * keys ending in the question's index, which is why removeQuestion moves them when it closes a
 * gap. Importing runs readImportFile, then importLines, which drops blank and '#' lines, routes
 * key lines to the title and flag setters, and replaces the stored set with the remaining lines.
 */
package com.syvenia.wordcard;

import base.BaseActivity;
import a3.Bitmaps;
import base.TextStyle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.syvenia.mdlExtension.mdlButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Every getter calls the base class's load methods on each call and keeps no copy in fields, so a
 * value set by one method is seen at once by the next; getQuestionCount, for example, loads the
 * whole array just to take its length.
 */
public class QuestionActivity
        extends   BaseActivity
        implements BaseActivity.RequestListener
{
    //######################################################################################################################
    //      Event handler
    //######################################################################################################################

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestResult(int checkRequestCode) {
        // Only request code 1 opens targetActivity; any other code is ignored.
        if (checkRequestCode == 1) {
            openActivity(targetActivity);
        }
    }

    /**
     * Screen class that onRequestResult opens when request code 1 reports back.
     */
    private Class<?> targetActivity;

    //######################################################################################################################
    //      Getter／Setter
    //######################################################################################################################

    //----------------------------------------------------------------------------------------------------------------------
    //      問題データ
    //----------------------------------------------------------------------------------------------------------------------

    //======================================================================================================================
    //      問題データのセット
    //======================================================================================================================
    protected void setQuestionData(String[] questionData) {
        // Replaces the whole stored array in one call; its key goes through prefKey, unlike the
        // raw per-index keys such as "CHECK_STATUS_0".
        saveStringArray(
                prefKey(
                        R.string.str_packagedata_question_data
                )
                ,questionData
        );
    }

    //======================================================================================================================
    //      問題データの取得
    //======================================================================================================================
    protected String[] getQuestionData() {
        // Falls back to an empty array when nothing is stored yet, so getQuestionCount gives 0 and
        // getQuestionParts returns no fields.
        return loadStringArray(
                prefKey(
                        R.string.str_packagedata_question_data
                )
                ,new String[]{}
        );
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      カード表示のインデックス
    //----------------------------------------------------------------------------------------------------------------------

    //======================================================================================================================
    //      カード表示のインデックスのセット
    //======================================================================================================================
    protected void setCardViewIndex(int cardViewIndex) {
        // The key here is the resource string itself, not passed through prefKey as the question
        // data and title keys are, so the setter and getter must both keep using getString to
        // reach the same stored value.
        saveInt(
                getString(
                        R.string.str_packagedata_idx_card_view
                )
                ,cardViewIndex
        );
    }

    //======================================================================================================================
    //      カード表示のインデックスの取得
    //======================================================================================================================
    protected int getCardViewIndex() {
        // Returns -1 when unset, the same value resetData writes; getQuestionParts treats any
        // negative index as no card and returns an empty array.
        return loadInt(
                getString(
                        R.string.str_packagedata_idx_card_view
                )
                ,-1
        );
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      問題の達成状態
    //----------------------------------------------------------------------------------------------------------------------

    //======================================================================================================================
    //      問題の達成状態のセット
    //======================================================================================================================
    protected void setCheckStatus(int index
            ,int  status
    ) {
        // The key is the literal prefix plus the index, so index 3 is stored as "CHECK_STATUS_3";
        // the value stays with a question only while it keeps that index, which is why
        // removeQuestion rewrites these keys when positions shift.
        saveInt(
                "CHECK_STATUS_" + index
                ,status
         );
         }

    //======================================================================================================================
    //      問題の達成状態の取得
    //======================================================================================================================
    protected int getCheckStatus(int index) {
        // Unset indexes read as 0, the same value removeQuestion and resetData write to clear a
        // slot.
        return loadInt(
                "CHECK_STATUS_" + index
                ,0
        );
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      問題数
    //----------------------------------------------------------------------------------------------------------------------

    //======================================================================================================================
    //      問題数の取得
    //======================================================================================================================
    protected int getQuestionCount() {
        // With nothing stored, the empty default array makes this 0.
        return getQuestionData(). length;
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      問題タイトル
    //----------------------------------------------------------------------------------------------------------------------

    //======================================================================================================================
    //      問題タイトルのセット
    //======================================================================================================================
    protected void setQuestionTitle(String questionTitle) {
        saveString(
                prefKey(
                        R.string.str_packagedata_question_title
                )
                ,questionTitle
        );
    }

    //======================================================================================================================
    //      問題タイトルの取得
    //======================================================================================================================
    public String getQuestionTitle() {
        // When no title is stored the app name resource stands in, which is also the value
        // resetData writes back.
        return loadString(
                prefKey(
                        R.string.str_packagedata_question_title
                )
                ,getString(
                        R.string.str_app_name)
        );
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      広告の非表示
    //----------------------------------------------------------------------------------------------------------------------

    //======================================================================================================================
    //      広告の非表示のセット
    //======================================================================================================================
    public void setHiddenAdmob(boolean hiddenAdmob) {
        saveBoolean(
             prefKey(
                       R.string.str_packagedata_hidden_admob
               ),hiddenAdmob
        );
    }

    //======================================================================================================================
    //      広告の非表示の取得
    //======================================================================================================================
    public Boolean isHiddenAdmob() {
        // Returns a boxed Boolean defaulting to FALSE; showAds negates it, which unboxes the
        // value.
        return loadBoolean(
                prefKey(
                        R.string.str_packagedata_hidden_admob)
                ,Boolean.FALSE
        );
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      問題の正解数
    //----------------------------------------------------------------------------------------------------------------------

    //======================================================================================================================
    //      問題の正解数のセット
    //======================================================================================================================
    protected void setCorrectCount(int index
            ,int  correctCount
    ) {
        saveInt(
                "CORRECT_COUNT_" + index
                ,correctCount
         );
    }

    //======================================================================================================================
    //      問題の正解数の取得
    //======================================================================================================================
    protected int getCorrectCount(int index) {
        return loadInt(
                "CORRECT_COUNT_" + index
                ,0
        );
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      問題の実施回数
    //----------------------------------------------------------------------------------------------------------------------

    //======================================================================================================================
    //      問題の実施回数のセット
    //======================================================================================================================
    protected void setTrialCount(int index
            ,int  trialCount
    ) {
        // The stored prefix is "IMPLEMENTATION_COUNT_", not one matching the method name; changing
        // it would leave counts saved under the old keys unread.
        saveInt(
                "IMPLEMENTATION_COUNT_" + index
                ,trialCount
        );
    }

    //======================================================================================================================
    //      問題の実施回数の取得
    //======================================================================================================================
    protected int getTrialCount(int index) {
        return loadInt(
                "IMPLEMENTATION_COUNT_" + index
                ,0
        );
    }

    //######################################################################################################################
    //      処理ロジック
    //######################################################################################################################

    //----------------------------------------------------------------------------------------------------------------------
    //      クリエイティブ
    //----------------------------------------------------------------------------------------------------------------------

    //======================================================================================================================
    //      ボタンクリエイティブのセットアップ（ラベルと色）
    //======================================================================================================================
    protected void setupColorButton(int buttonID
            ,String buttonLabel
            ,int  buttonColor
    ) {
        ((mdlButton) findViewById(
                buttonID
        )).setLabel(
                buttonLabel
                ,TextStyle.DEFAULT
                ,Typeface.NORMAL
        );

        ((mdlButton) findViewById(
                buttonID)
        ). setButtonColor(
                buttonColor
        );

        // Casting this to View.OnClickListener requires the running activity to implement that
        // interface; otherwise the cast throws ClassCastException when the button is set up.
        findViewById(
                buttonID
        ). setOnClickListener(
                (View.OnClickListener) this
        );
    }

    //======================================================================================================================
    //      ボタンクリエイティブのセットアップ（画像）
    //======================================================================================================================
    protected void setupButton(int buttonID
            ,int  buttonResID
            ,int  identificationID
    ) {
        // The bitmap is loaded from the resource ID first, then the button is switched to type 2,
        // given that bitmap as its icon and tagged with the identification ID.
        Bitmap        buttonImage=Bitmaps.loadBitmap(
                                              this
                                             ,buttonResID
                                          );
        ((mdlButton) findViewById(
                buttonID
        )). setButtonType(
                2
        );
        ((mdlButton) findViewById(
                buttonID)
        ). setIconBitmap(
                buttonImage
                ,0
        );
        ((mdlButton) findViewById(
                buttonID
        )). setIdentificationID(
                identificationID
        );
        // Same cast as in setupColorButton, so the same interface requirement holds here.
        findViewById(
                buttonID
        ). setOnClickListener(
                (View.OnClickListener) this
        );
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      データ全般
    //----------------------------------------------------------------------------------------------------------------------

    //======================================================================================================================
    //      インポートファイルの読み込み
    //======================================================================================================================
    protected  void readImportFile(final Intent intent) {
        // Holds each raw line in file order, before any trimming or filtering.
        List<String> readLine = new ArrayList<>();

        // On an IOException nothing is imported, so the stored question data stays as it was.
        try {
            // The intent's data URI names the file and is opened through the ContentResolver,
            // which throws FileNotFoundException, an IOException, when it cannot open it, so that
            // case also lands in the catch below.
            final Uri            uri=intent.getData();

            InputStream        input=this
                                            . getContentResolver()
                                            .openInputStream(
                                                      uri
                                              );
            // try-with-resources closes the reader, and closing it closes the wrapped
            // InputStreamReader and stream as well. With no charset given, InputStreamReader
            // decodes with the platform default, so a UTF-8 byte order mark arrives as the
            // character U+FEFF that stripBom later removes.
            try (BufferedReader reader = new BufferedReader(
                                  new InputStreamReader(
                                              input
                                      )
                              )) {

                String             line;

                // readLine strips the line terminator, whether \n, \r or \r\n, so the collected
                // lines carry no line endings.
                while ((
                        line=reader. readLine()
                ) != null) {
                    readLine.       add(
                            line
                    );
                }
            }
        } catch (IOException io) {
            io. printStackTrace();
            return;
        }

        // The list is copied into an array.
        String[]               lines=new String[
                                            readLine. size()
                                     ];

        for (int i=0; i < readLine. size(); i++) {
            lines[i] = readLine.get(
                    i
            );
        }

        //      読み込んだ行データを取り込む。
        importLines(
                lines
        );
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      １行ずつインポート
    //----------------------------------------------------------------------------------------------------------------------
    private void importLines(String[] linesData) {
        // Filtering first means every line tested below is non-blank, trimmed, free of a leading
        // byte order mark and not a '#' line.
        final String[]        lines=stripComments(
                                            linesData
                                    );
        // Question lines gather here in file order; because it starts empty, a file holding only
        // key lines or comments stores an empty question set.
        String[]               temp={};

        for (int i=0; i < lines. length; i++) {
            // Fields are split only to read the key; a question line is stored whole as trimmed,
            // so getQuestionParts splits it again each time it is read.
            final String[]     line=splitCsvLine(
                                              lines[i]
                                         );
            // A line of commas alone splits into no fields; its empty first field makes it question
            // data.
            final String       key=line. length > 0 ? line[0] : "";

            // Only the exact, case-sensitive first field picks the line kind; any other first
            // field, a misspelt key included, makes the line question data. The title takes
            // line[1] only, so with the title key K, "K,Verbs,Part 2" stores "Verbs", and "K" or
            // "K," stores an empty title. The shuffle and hidden-ad flags are only ever set to true
            // here, so a file without those keys leaves their earlier stored values as they were.
            if (
                    key. equals(
                            getString(
                                    R.string.str_csv_keyname_question_title
                             )
                     )
            ) {
                //      問題タイトル
                setQuestionTitle(
                       line. length > 1 ? line[1] : ""
                );
            } else if (
                       key. equals(
                               getString(
                                       R.string.str_csv_keyname_shuffle_question
                               )
                       )
            ) {
                //      問題をシャッフルする
                saveBoolean(
                                 prefKey(
                                         R.string.str_packagedata_shuffle_question)
                                 ,true
                );
            } else if (key. equals(
                            getString(
                                    R.string.str_csv_keyname_hidden_admob
                            )
                    )
            ) {
                //      広告を非表示にする
                setHiddenAdmob(
                        true
                );
            } else {
                //      問題データ
                temp = appendString(
                        temp
                        ,lines[i]
                );
            }
        }

        //      問題データのセット
        setQuestionData(
                temp
        );
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      コメント行の削除
    //----------------------------------------------------------------------------------------------------------------------
    private String[] stripComments(String[] linesData) {
        // Two passes over the input: the first counts kept lines to size the array, the second
        // fills it, so file order is kept without resizing. For example, a BOM-led "#words", " cat
        // , neko ", "", "#x" and "dog,inu" give a count of 2 and return "cat , neko" and
        // "dog,inu".
        String[]               temp;

        int                    counter=0;

        for (String lineData : linesData) {
            if (! isBlankOrComment(
                    lineData
            )) {
                counter++;
            }
        }

        temp = new String[counter];
        counter = 0;

        for (String lineData : linesData) {
            if (! isBlankOrComment(
                    lineData
            )) {
                // String.trim only removes characters up to U+0020, so a leading byte order mark
                // survives it and needs stripBom here.
                temp[counter] = stripBom(
                                    lineData.trim()
                );

                counter++;
            }
        }

        return temp;
    }

    //      先頭の BOM を取り除く
    private static String stripBom(String s) {
        // Removes a single byte order mark and only at the very start of the string.
        return s.startsWith("\uFEFF") ? s.substring(1) : s;
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      空白行及び、コメント行か調べる
    //----------------------------------------------------------------------------------------------------------------------
    private boolean isBlankOrComment(String s){
        // The byte order mark goes first, so a file's first line is judged by what follows it.
        s = stripBom(s.trim());

        // Only a '#' as the first non-blank character marks a comment; "cat,#1" is kept as data.
        return s.isEmpty() || (s.charAt(0) == '#');
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      CSV 行の読み込み
    //----------------------------------------------------------------------------------------------------------------------
    protected String[] splitCsvLine(String line){
        // String.split takes a regular expression, here a plain comma, and drops trailing empty
        // strings: "cat,,," gives ["cat"], ",neko" gives ["", "neko"], and "" gives [""]. No
        // quoting is recognised, so a comma inside a field always splits it.
        final String[]        temp=line. split(
                                           ","
                                   );
        String[]               result=new String[
                                           temp. length
                                       ];
        int                    counter=0;

        for (String s : temp) {
            // Each field is trimmed, so "cat , neko" yields "cat" and "neko"; counter always
            // equals the loop position.
            result[counter] = s. trim();

            //      カウンタアップ
            counter++;
        }

        return result;
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      文字列の追加
    //----------------------------------------------------------------------------------------------------------------------
    private String[] appendString(String[] string
            ,String     stringData
    ) {
        // Returns a new array one longer and leaves the argument untouched, so callers must use
        // the result, as importLines does by reassigning temp. Appending "dog,inu" to ["cat,neko"]
        // gives ["cat,neko", "dog,inu"].
        final String[]         temp=new String[
                                            string. length + 1
                                     ];

        if (string. length > 0) {
            System.arraycopy(
                    string
                    ,0
                    ,temp
                    ,0
                    ,string. length
            );
        }

        temp[temp. length - 1] = stringData;

        return temp;
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      問題の切り出し
    //----------------------------------------------------------------------------------------------------------------------
    protected String[] getQuestionParts(int index) {
        final String[]        questionData=getQuestionData();

        // Negative indexes, such as the -1 card index after resetData, and an empty set both give
        // no fields. An index at or past the question count still reaches the array access below
        // and throws ArrayIndexOutOfBoundsException, so callers keep it under getQuestionCount().
        if (index < 0) {
            return new String[0];
        } else if (questionData. length == 0) {
            return new String[0];
        }

        return splitCsvLine(
                    questionData[index]
               );

    }

    //----------------------------------------------------------------------------------------------------------------------
    //      問題文の取得
    //----------------------------------------------------------------------------------------------------------------------
    public String getQuestion(int index) {
        final String[]        questionComponent=getQuestionParts(
                                                            index
                                                );

        // An empty part list, from a negative index or no stored questions, gives "" rather than
        // throwing.
        if (questionComponent. length == 0) {
            return "";
        } else {
            return questionComponent[0];
        }
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      解答の取得
    //----------------------------------------------------------------------------------------------------------------------
    public String getAnswer(int index) {
        final String[]        questionComponent=getQuestionParts(
                                                            index
                                                );

        // Needs at least two fields: a stored "cat", or "cat," whose trailing empty field split
        // drops, gives an empty answer. Fields past the second are ignored, so "cat,neko,animal"
        // answers "neko".
        if (questionComponent. length < 2) {
            return "";
        } else {
            return questionComponent[1];
        }
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      広告表示
    //----------------------------------------------------------------------------------------------------------------------
    protected void showAds(int      adsPosition) {
        // When the hidden-ad flag is set neither ad is requested. The interstitial gets the
        // resolved ad unit string, while the banner gets the resource ID itself together with
        // adsPosition.
        if (! isHiddenAdmob()) {
            loadInterstitialAd(
                    getString(
                               R.string.str_admobid_interstitial
                     )
            );
             showBannerAd(
                     adsPosition
                    ,R.string.str_admobid_banner
            );
        }
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      問題追加
    //----------------------------------------------------------------------------------------------------------------------
    protected void appendQuestion(String question,
                                  String answer) {
        int                    idx;
        // The stored set is copied into an array one longer, so the new question becomes the last
        // entry, at an index equal to the old count.
        final String[]         questionData=getQuestionData();
        final String[]         temp=new String[
                                          questionData. length + 1
                                     ];

        System.arraycopy(questionData,
                         0
                        ,temp
                        ,0
                        ,questionData. length
        );

        idx = questionData. length;
        // The two parts are joined with a bare comma and nothing is escaped, so a comma inside
        // either part becomes a field break on read: question "a,b" with answer "c" reads back as
        // question "a" and answer "b". Spaces around each part are trimmed when read.
        temp[idx] = question + "," + answer;

        setQuestionData(
                temp
        );
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      問題削除
    //----------------------------------------------------------------------------------------------------------------------
    protected void removeQuestion(int deleteIndex) {
        // counter walks the old array and skips deleteIndex once, while i walks the shorter
        // result. With [q0, q1, q2, q3] and deleteIndex 1: i=0 copies q0, i=1 bumps counter to 2
        // and copies q2, i=2 copies q3, giving [q0, q2, q3].
        int                    counter=0;
        final String[]         questionData=getQuestionData();
        // An empty set makes this length -1, which throws NegativeArraySizeException, so at least
        // one question must be stored before calling.
        final String[]         result=new String[
                                           questionData. length - 1
                                      ];

        for (int i=0; i < result.length; i++) {
            if (counter == deleteIndex) {
                counter++;
            }

            result[i] = questionData[counter];
            // Each question's mark and counts move with it to its new position.
            setCheckStatus(i, getCheckStatus(counter));
            setCorrectCount(i, getCorrectCount(counter));
            setTrialCount(i, getTrialCount(counter));

            counter++;
        }

        // The freed last position starts clean for a question added later.
        setCheckStatus(result. length, 0);
        setCorrectCount(result. length, 0);
        setTrialCount(result. length, 0);

        // The shortened array is written only after the stats have moved, replacing the stored set
        // in one call.
        setQuestionData(
                result
        );
    }

    //----------------------------------------------------------------------------------------------------------------------
    //      データの初期化
    //----------------------------------------------------------------------------------------------------------------------
    protected void resetData() {
        // Title and hidden-ad flag go back to the same values their getters give when nothing is
        // stored.
        setQuestionTitle(
                getString(
                         R.string.str_app_name
                )
        );

        setHiddenAdmob(
                false
        );

        // The loop bound reads the stored count on each pass, so the per-index values must be
        // cleared before setQuestionData empties the set below; in the other order the loop would
        // run zero times and old counts would stay under their keys.
        for (int i=0; i < getQuestionCount(); i++) {
            setCheckStatus(
                    i
                    ,0
            );

            setCorrectCount(
                    i
                    ,0
            );

            setTrialCount(
                    i
                    ,0
            );
        }

        setQuestionData(
               new String[]{}
        );

        // -1 is the value getCardViewIndex also returns when unset, and getQuestionParts maps it
        // to no fields.
        setCardViewIndex(
                -1
        );
    }
}
