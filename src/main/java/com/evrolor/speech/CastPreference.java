/*
 * Settings screen built from the default_values preference XML. onCreate shows the app version in
 * the version entry's title and sets the record duration entry's summary from the stored duration.
 * The change listener is registered but does nothing, so the summary keeps the value shown when
 * the screen opened.
 */
package com.evrolor.speech;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

@SuppressWarnings("deprecation")
public class CastPreference extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private ListPreference recordDurationPreference;
    private SharedPreferences preferences;

    private int recordDuration = 20;

    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.default_values);
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        EditTextPreference version = (EditTextPreference) findPreference("app_version");
        version.setTitle(getString(R.string.version, getAppVersion(this)));

        recordDurationPreference = (ListPreference) getPreferenceScreen().findPreference("recordduration_policy");
        String duration = preferences.getString("recordduration_policy","10");
        String[] values = getResources().getStringArray(R.array.prefs_recordduration_policy_names);
        // Maps the stored duration to an index in the names array: "15" to 1, "20" to 2, "25" to
        // 3, "30" to 4, and anything else, including the default "10", to 0.
        int i = 0;
        if ( duration.equalsIgnoreCase("15") ) {
            i = 1;
        }else if ( duration.equalsIgnoreCase("20") ) {
            i = 2;
        }else if ( duration.equalsIgnoreCase("25") ) {
            i = 3;
        }else if ( duration.equalsIgnoreCase("30") ) {
            i = 4;
        }
        recordDuration = Integer.parseInt( duration );
        recordDurationPreference .setSummary(values[i]);

    }

    /**
     * Returns null when the package lookup throws, and the version title then shows that null.
     */
    private static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return null;
        }
    }
     public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

    }
}
