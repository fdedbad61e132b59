/*
 * Makes the screens' bitmaps. loadBitmap decodes a drawable resource. createTextBitmap fills a new
 * bitmap with one colour and passes it to drawText, which places one string by turning the keypad
 * cell number into both the paint's alignment and the anchor point.
 */
package a3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Bitmaps of the screens: images from resources, and text drawn at a keypad cell, 1 2 3 the top
 * row, 4 5 6 the middle and 7 8 9 the bottom, so 5 is the centre and 8 the bottom centre.
 */
public final class Bitmaps {
    /**
     * Indexed by column 0, 1 or 2. Text anchored at x 0, the middle or the full width therefore
     * grows inward from that edge.
     */
    private static final Paint.Align[] ALIGNS = {Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT};

    private Bitmaps() {
    }

    public static Bitmap loadBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** A width by height bitmap filled with back, with the text drawn at the keypad cell pos. */
    public static Bitmap createTextBitmap(int width, int height, String text, float size, int color, int pos, int back) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(back);
        drawText(bitmap, text, size, color, pos);
        return bitmap;
    }

    /** Draws the text into a mutable bitmap at the keypad cell pos. */
    public static void drawText(Bitmap bitmap, String text, float size, int color, int pos) {
        // pos must run from 1 to 9: pos 0 gives column -1, and ALIGNS[-1] throws.
        int column = (pos - 1) % 3;
        int row = (pos - 1) / 3;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(ALIGNS[column]);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The top row hangs from the top edge, the bottom row stands on the bottom edge.
        float x = bitmap.getWidth() * column / 2f;
        // The middle row is centred on its ink: with height 200, ascent -60 and descent 15, row 1
        // gives y = 100 - (-45)/2 = 122.5.
        float y = bitmap.getHeight() * row / 2f - (metrics.ascent * (2 - row) + metrics.descent * row) / 2f;
        new Canvas(bitmap).drawText(text, x, y, paint);
    }
}
