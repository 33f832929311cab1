/*
 * Two-button screen: rate opens the store page through PlayLinkClickListener. Exit calls
 * finishAffinity, which finishes this activity and the activities below it in the same task, so
 * the app closes.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.PlayLinkClickListener;
import videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer.R;

/** Where back on the folder list leads: rate the app, or leave it. */
public class RateActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        findViewById(R.id.rate).setOnClickListener(new PlayLinkClickListener(this));
        findViewById(R.id.exit).setOnClickListener((View view) -> finishAffinity());
    }
}
