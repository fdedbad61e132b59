/*
 * Collects a row's content through its setters first; bindRow then writes all of it into a row
 * view's prefix image, text area and suffix button. Those views are recycled between items, so
 * bindRow resets each of them on every call rather than changing only what differs.
 */
package a3;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvenia.mdlExtension.mdlButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row: a prefix image, lines of text one under the other, and a suffix button that shows
 * an image resource or a bitmap and carries the suffix id as its identification ID.
 */
public class ListRow implements QuestionItem {
    private static final int TEXT_COLOR = Color.BLACK;

    private record Line(String text, float size, int color) {
    }

    private final List<Line> lines = new ArrayList<>();
    private Bitmap prefixImage;
    /**
     * Stays -1 until setSuffixId is called. bindRow always copies it to the button, where the
     * activity's click handler reads it back.
     */
    private int suffixId = -1;
    private int suffixImage;
    private Bitmap suffixBitmap;

    public static ListRow create() {
        return new ListRow();
    }

    public void setPrefixImage(Bitmap image) {
        prefixImage = image;
    }

    /** size is in sp. */
    public void addText(String text, float size) {
        addColoredText(text, size, TEXT_COLOR);
    }

    public void addColoredText(String text, float size, int color) {
        lines.add(new Line(text, size, color));
    }

    public void setSuffixId(int id) {
        suffixId = id;
    }

    /** The suffix shows this image resource in place of any bitmap set before. */
    public void setSuffixImage(int resId) {
        suffixImage = resId;
        // Cleared because bindRow uses a bitmap whenever one is set. setSuffixBitmap does not
        // clear suffixImage, so a bitmap set later still wins over the resource.
        suffixBitmap = null;
    }

    public void setSuffixBitmap(Bitmap bitmap) {
        suffixBitmap = bitmap;
    }

    @Override
    public void bindRow(ImageView prefix, LinearLayout area, mdlButton suffix) {
        prefix.setImageBitmap(prefixImage);
        // A recycled row still holds the previous item's text views; without this, the lines would
        // pile up.
        area.removeAllViews();
        for (Line line : lines) {
            TextView view = new TextView(area.getContext());
            view.setText(line.text());
            view.setTextSize(line.size());
            view.setTextColor(line.color());
            area.addView(view);
        }
        suffix.setIdentificationID(suffixId);
        if (suffixBitmap != null) {
            suffix.setIconBitmap(suffixBitmap, 0);
        } else {
            suffix.setIconResource(suffixImage, 0);
        }
    }
}
