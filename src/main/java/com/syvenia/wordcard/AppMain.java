package com.syvenia.wordcard;

import android.annotation.SuppressLint;

/**
 * Lint's manifest-registration warning is suppressed; the class inherits everything from
 * base.BaseActivity, the screens' base.
 */
@SuppressLint("Registered")
public class AppMain
        extends   base.BaseActivity{}
