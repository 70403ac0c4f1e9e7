/*
 * Shows the donate screen and, each time it is created, reports one analytics screen view plus one
 * event tagged with the stored device identifier.
 */
package quavolix.deletedcontacts.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import quavolix.deletedcontacts.MyApplication;
import quavolix.deletedcontacts.R;
import quavolix.deletedcontacts.utils.Pref;

public class DonateActivity extends AppCompatActivity {
    private String deviceId;
    Tracker mTracker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);

        // Read from preferences under the key android_id; it becomes the event category, so
        // donate-screen events group by device.
        deviceId = Pref.getValue(getApplicationContext(), "android_id", "");
        //Google Tracker place
        mTracker = MyApplication.getTracker();
        // The screen name is set before the send so that the screen view hit carries it.
        mTracker.setScreenName("View DonateScreen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The action and label repeat the text of
        // GoogleAnalyticEvent.DonateScreenEvent.VIEW_DONATE_SCREEN, written here as literals.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(deviceId)
                .setAction("View DonateScreen")
                .setLabel("View DonateScreen")
                .build());
    }

}
