package a3;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvenia.mdlExtension.mdlButton;

/**
 * A row of QuestionAdapter's list: it fills the views of one row.
 */
public interface QuestionItem {
    /** prefix is the row's image, area takes its texts and suffix is its button. */
    void bindRow(ImageView prefix, LinearLayout area, mdlButton suffix);
}
