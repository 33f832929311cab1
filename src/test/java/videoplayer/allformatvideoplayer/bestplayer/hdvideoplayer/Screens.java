/*
 * Helpers shared by the tests and StartApp. waitFor drains the main looper while polling, so
 * callbacks posted there by other threads or by the ad classes actually run. rows and texts turn a
 * laid-out screen into strings. adLoads reads the "Ads" log tag that each ad load writes.
 */
package videoplayer.allformatvideoplayer.bestplayer.hdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests and the start share: waiting for other threads, and reading what a screen shows. */
public class Screens {

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds. It returns silently on timeout, so callers
        // must assert the condition themselves.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Each row of the list as the texts it shows, joined by " | ". */
    public static List<String> rows(RecyclerView list) {
        // A RecyclerView makes no row views until it is measured and laid out. The 1080 by 1920
        // size sets how many rows exist, and rows past that height are never read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The texts a view shows, joined by " | "; hidden views show none. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.add(texts(((ViewGroup) view).getChildAt(i)));
        }
        // Drops the empty strings of hidden or blank children, so the join shows no doubled " | ".
        texts.removeIf(String::isEmpty);
        return String.join(" | ", texts);
    }

    /** The ad loads the ad SDK stand-ins were asked for, in order. */
    public static List<String> adLoads() {
        List<String> loads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            loads.add(item.msg);
        }
        return loads;
    }
}
