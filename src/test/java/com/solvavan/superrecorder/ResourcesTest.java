/*
 * Checks under Robolectric that literal resource numbers still match the linked resources: the
 * guide layout inflates by its number, a RecyclerView is found in it by number, and a string
 * number reads "Super Recorder".
 */
package com.solvavan.superrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resources keep the ids the code holds: GuideActivity's layout and views by their numbers. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void guideLayoutInflatesByItsPinnedIds() {
        assertEquals(2131558435, R.layout.activity_guide);
        // The library's R class must give app_name the same number as the app's own R.
        assertEquals(R.string.app_name, com.ironsource.adqualitysdk.sdk.R.string.app_name);
        // Inflating by the literal rather than the R field shows that the number itself names a
        // layout.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131558435, null);
        assertTrue(root.findViewById(2131362830) instanceof RecyclerView);
        assertEquals("Super Recorder", RuntimeEnvironment.getApplication().getString(0x7f130035));
    }
}
