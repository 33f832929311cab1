/*
 * Builds its content in code as a single TextView holding the version name read from the package
 * manager, and treats the action bar's up arrow as a plain finish.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the app's version; nothing in the app reads a user setting, so it offers none. */
public class SettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a theme with a support action bar; the test expects the title "Settings".
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView version = new TextView(this);
        try {
            version.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setContentView(version);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
