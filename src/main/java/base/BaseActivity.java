/*
 * Gives every screen one store of named values in the package's private SharedPreferences file.
 * Integers are handed forward through the starting Intent's extras, and a screen change starts the
 * next activity and finishes this one. showScreen shares one timer across all screens, so an
 * interstitial loaded by loadInterstitialAd shows at most once per interval before the screen's
 * onScreenResult runs. showAlert reports its button press through RequestListener.
 */
package base;

import admob.AdStandIn;
import b3.Logger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Arrays;

/**
 * The screens' base: values kept in the package's storage, values handed to the next screen,
 * screen changes, alerts and ads.
 */
public class BaseActivity extends Activity {

    /** Told the request code of an alert of showAlert once its button is pressed. */
    public interface RequestListener {
        void onRequestResult(int requestCode);
    }

    /** When the last interstitial had its turn, in elapsed milliseconds; -1 before the first. */
    private static long lastInterstitial = -1;

    /** Handed to the next screen that openActivity starts. */
    private final Bundle activityData = new Bundle();
    /**
     * Null until loadInterstitialAd runs; while it is null, showScreen never shows an ad and
     * reports at once.
     */
    private AdStandIn.Interstitial interstitial;

    //      保存領域
    private SharedPreferences preferences() {
        // Every save and load opens this same file named after the package, so values written by
        // one screen are read by the next.
        return getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    /** The storage key named by a string resource. */
    protected String prefKey(int resId) {
        return getString(resId);
    }

    protected void saveString(String key, String value) {
        // apply writes to disk in the background, but the new value can be read from the
        // preferences at once.
        preferences().edit().putString(key, value).apply();
    }

    protected String loadString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    protected void saveInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    protected int loadInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    protected void saveBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    protected Boolean loadBoolean(String key, Boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    /** Kept as a JSON array, so order, commas and an empty array come back as they were. */
    protected void saveStringArray(String key, String[] values) {
        // For example {"a,b", "c"} is stored as ["a,b","c"], and an empty array as [].
        saveString(key, new JSONArray(Arrays.asList(values)).toString());
    }

    protected String[] loadStringArray(String key, String[] defaultValue) {
        final String stored = loadString(key, null);
        // A key that was never saved returns defaultValue itself, the caller's own array.
        if (stored == null) {
            return defaultValue;
        }
        try {
            final JSONArray array = new JSONArray(stored);
            final String[] values = new String[array.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = array.getString(i);
            }
            return values;
        } catch (JSONException e) {
            Logger.log("Unreadable " + key + ": " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * Uses the same storage and keys as loadInt; setPackageInt likewise writes through saveInt.
     */
    protected int getPackageInt(String key, int defaultValue) {
        return loadInt(key, defaultValue);
    }

    protected void setPackageInt(String key, int value) {
        saveInt(key, value);
    }

    /** A value that this screen was handed; 0 when none was. */
    protected int getActivityInt(String key) {
        return getIntent().getIntExtra(key, 0);
    }

    /** Hands a value to the next screen that openActivity starts. */
    protected void setActivityInt(String key, int value) {
        // Values pile up in activityData for as long as this screen lives, and openActivity hands
        // them all on together.
        activityData.putInt(key, value);
    }

    //      画面遷移: every screen rebuilds itself from storage, so this one is finished.
    protected void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity).putExtras(activityData));
        finish();
    }

    /**
     * The screen change: the interstitial has its turn, at most once in adInterval seconds, then 1
     * is reported to the screen's onScreenResult.
     */
    protected void showScreen(BaseActivity screen, int adInterval) {
        final long now = SystemClock.elapsedRealtime();
        // lastInterstitial is static, so the interval counts across all screens in the process,
        // and -1 lets the first call show an ad. With adInterval 60 and the last ad at 10000 ms, a
        // change at 50000 ms skips the ad (40000 < 60000) and one at 70000 ms shows it. The 1000L
        // keeps the multiplication in long.
        if (interstitial != null && (lastInterstitial < 0 || now - lastInterstitial >= adInterval * 1000L)) {
            lastInterstitial = now;
            // onScreenResult runs from the callback passed to show, not directly here.
            interstitial.show(() -> screen.onScreenResult(1));
        } else {
            screen.onScreenResult(1);
        }
    }

    /** Told 1 by showScreen when the screen change may go on. */
    public void onScreenResult(int result) {
    }

    /** A RequestListener screen is told requestCode when the button is pressed. */
    protected void showAlert(String title, String message, String button, int requestCode) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> {
                    // A screen that does not implement RequestListener gets a dialog whose button
                    // only closes it.
                    if (this instanceof RequestListener) {
                        ((RequestListener) this).onRequestResult(requestCode);
                    }
                })
                .show();
    }

    protected String getLabel(int resId) {
        return getString(resId);
    }

    protected void loadInterstitialAd(String unitId) {
        interstitial = new AdStandIn.Interstitial(unitId);
    }

    /** Puts a banner of the unit that idRes names into the container. */
    protected void showBannerAd(int container, int idRes) {
        ((ViewGroup) findViewById(container)).addView(AdStandIn.banner(this, getString(idRes)));
    }
}
