/*
 * Resets daily state. When the date changes, it clears the check-in and ad-view flags in the
 * "polyspintowin" preferences and sets the PreferenceClass spin count back to 36, so CheckDate()
 * has to run before IsCheckin() reflects the current day.
 */
package com.aldaren.spintoearn.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CheckDate {

    Context context;
    SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    int intDefault = 0;


    public CheckDate(Context context) {
        this.context = context;

        sharedPreferences = context.getSharedPreferences("polyspintowin", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void CheckDate() {
        String DateSF = GetDate();

        // Interning both strings makes the reference comparison match exactly when the text
        // matches. The default "0" never equals a yyMMdd date, so the first run always resets.
        if (sharedPreferences.getString("date", "0").intern() != DateSF.intern()) {
            editor.putString("date", DateSF);
            editor.putBoolean("IsCheckin", false);
            editor.putBoolean("IsViewAds", false);
            editor.commit();
            PreferenceClass.setSpinCount(36);
        }
    }

    public boolean IsCheckin() {
        return sharedPreferences.getBoolean("IsCheckin", false);
    }

    private String GetDate() {

        // Uses the device's local date as six digits, so the reset fires at most once per calendar
        // day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        Calendar c = Calendar.getInstance();
        return sdf.format(c.getTime());
    }


}
