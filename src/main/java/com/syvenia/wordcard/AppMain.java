package com.syvenia.wordcard;

import android.annotation.SuppressLint;

/**
 * Lint's manifest-registration warning is suppressed; the class inherits everything from
 * mdlBaseActivity.
 */
@SuppressLint("Registered")
public class AppMain
        extends   com.syvenia.mdlExtension.mdlBaseActivity{}
