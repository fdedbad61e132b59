/*
 * Stand-in for the AdMob ad network, which cannot be had here: it shows no ads and asks no
 * server. Its banner is a plain visible placeholder; its interstitial remembers its unit, shows
 * nothing and reports closed at once.
 */
package admob;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdStandIn {
    private AdStandIn() {
    }

    /** The placeholder banner of the unit. */
    public static View banner(Context context, String unitId) {
        TextView view = new TextView(context);
        view.setText("Ad: " + unitId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFBDBDBD);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** A loaded interstitial of one unit. */
    public static final class Interstitial {
        public final String unitId;

        public Interstitial(String unitId) {
            this.unitId = unitId;
        }

        /** Shows nothing: the ad is closed at once. */
        public void show(Runnable onClosed) {
            // AdMob reports an interstitial closed only after the user dismisses it; here the
            // callback runs synchronously inside show.
            onClosed.run();
        }
    }
}
