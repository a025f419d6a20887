package jp.co.norvitra.termsofservice;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * doInBackground runs off the main thread and writes preferences there. The result passed to
 * onPostExecute is not used.
 */
final class ServerVersionTask extends AsyncTask<String, Void, Long> {

    /**
     * This is a snapshot taken when the task is created and is not re-read.
     */
    final long cachedVersion;
    final Activity activity;

    ServerVersionTask(long cachedVersion, Activity activity) {
        this.cachedVersion = cachedVersion;
        this.activity = activity;
    }

    @Override
    protected Long doInBackground(String... tosUrl) {
        // download server version data
        String txt = NetworkUtils.downloadText(tosUrl[0]);
        // new downloaded version
        long serverVersion;

        try {
            // new server version from string to long
            // NOTE: this will throw when version is not a number
            if (txt != null) {
                // Text that is not a plain number, even one with a trailing newline, throws here
                // and is treated as no version. On the first fetch, consent, read and server
                // versions all get the same value, so no update is flagged.
                serverVersion = Long.parseLong(txt);

                // if there is no cached version
                if (cachedVersion == 0) {
                    // assign current version to cache version
                    TermsPreferences.setConsentVersion(activity.getApplicationContext(), serverVersion);
                    // assign also current version to read version.
                    TermsPreferences.setReadVersion(activity.getApplicationContext(), serverVersion);
                    // assign downloaded version to server version
                    TermsPreferences.setServerVersion(activity.getApplicationContext(), serverVersion);

                    // return the downloaded version
                    return Long.valueOf(serverVersion);
                }
                // if the downloaded version is newer
                else if (serverVersion > cachedVersion) {
                    // assign downloaded version to server version
                    TermsPreferences.setServerVersion(activity.getApplicationContext(), serverVersion);
                    // update detected, set update flag to true
                    TermsPreferences.setUpdateFlag(activity.getApplicationContext(), true);

                    // return the downloaded version
                    return Long.valueOf(serverVersion);
                }
            }
        }
        // if it is not a number
        catch (Exception e) {

        }

        // An equal or older server version, a failed download or bad text returns null and leaves
        // the preferences unchanged.
        return null;
    }

    @Override
    protected void onPostExecute(Long version) {
        // nothing to do after the task finishes
    }

}
