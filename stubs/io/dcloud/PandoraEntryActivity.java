// Stand-in for the page runtime's entry activity.
package io.dcloud;

import android.app.Activity;

public class PandoraEntryActivity extends Activity {
}
