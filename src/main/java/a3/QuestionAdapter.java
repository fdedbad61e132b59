/*
 * Adapts a list of QuestionItems to a ListView. getView inflates or reuses a row of rowLayout,
 * finds its three views by the ids given to the constructor, lets the item fill them, then sets
 * the background. The context must also be a View.OnClickListener, because every suffix button is
 * given it as its listener.
 */
package a3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syvenia.mdlExtension.mdlButton;

import java.util.List;

/**
 * Shows QuestionItems in rows of rowLayout. A row's suffix button sends its clicks to the
 * context, the activity, which tells the rows apart by the button's identification ID.
 */
public class QuestionAdapter extends ArrayAdapter<QuestionItem> {
    private static final int ROW_COLOR = Color.WHITE;
    private static final int STRIPE_COLOR = 0xFFF0F0F0;

    private final int rowLayout;
    private final int prefixId;
    private final int suffixId;
    private final int areaId;
    /**
     * 0 by default, so rows stay plain until setRowStyle(1) is called.
     */
    private int rowStyle;

    public QuestionAdapter(Context context, ListView listView, int rowLayout, int prefixId, int suffixId, int areaId,
                           List<QuestionItem> items) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
        this.prefixId = prefixId;
        this.suffixId = suffixId;
        this.areaId = areaId;
        // The rows hold buttons: the buttons, not the rows, take the taps.
        listView.setItemsCanFocus(true);
    }

    /** 1 shades every other row; 0 leaves all rows plain. */
    public void setRowStyle(int rowStyle) {
        this.rowStyle = rowStyle;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        mdlButton suffix = row.findViewById(suffixId);
        // Set on every bind, reused rows included. A context that is not a View.OnClickListener
        // throws ClassCastException here.
        suffix.setOnClickListener((View.OnClickListener) getContext());
        getItem(position).bindRow(row.findViewById(prefixId), row.findViewById(areaId), suffix);
        // Both colours are set each time because a reused row keeps its last background; with
        // style 1, positions 0, 1 and 2 get white, grey and white.
        row.setBackgroundColor(rowStyle == 1 && position % 2 == 1 ? STRIPE_COLOR : ROW_COLOR);
        return row;
    }
}
