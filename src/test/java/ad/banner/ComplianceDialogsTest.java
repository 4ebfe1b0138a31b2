/*
 * Checks two dialogs under Robolectric: the download confirmation that DownloadConfirm.LISTENER
 * shows when the network SDK calls it, and the permission list from NativeAdLoader. Each test
 * takes the newest dialog from ShadowDialog and walks its content view by child index. It then
 * clicks or cancels and checks both that the dialog closed and what was reported. These child
 * indices tie the tests to the order in which the dialogs lay out their views.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ad.natives.NativeAdLoader;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The dialogs an ad shows before it downloads an app or to list the app's permissions. */
@RunWith(RobolectricTestRunner.class)
public class ComplianceDialogsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own set-up activity
     * for its dialog to attach to.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theDownloadConfirmationTellsTheSdkTheUsersAnswer() {
        List<String> answers = new ArrayList<>();
        DownloadConfirmCallBack callBack = new DownloadConfirmCallBack() {
            @Override public void onConfirm() { answers.add("confirm"); }
            @Override public void onCancel() { answers.add("cancel"); }
        };
        // What the network SDK calls on the listener the layer hands it, before a download starts.
        DownloadConfirm.LISTENER.onDownloadConfirm(activity, 1, "https://cdn.adnet.example/info?pkg=com.example.game", callBack);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first content child is a box. Its child 0 shows the info URL and its child 1 is the
        // confirm control.
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://cdn.adnet.example/info?pkg=com.example.game", ((TextView) box.getChildAt(0)).getText().toString());
        // A click on confirm must both call onConfirm and dismiss the dialog.
        box.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());

        DownloadConfirm.LISTENER.onDownloadConfirm(activity, 1, "https://cdn.adnet.example/info", callBack);
        // Cancelling, rather than clicking, tests backing out. The looper is idled so a posted
        // cancel callback runs before the answers are read.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        // This order shows that confirm came from the first dialog and cancel from the second.
        assertEquals(List.of("confirm", "cancel"), answers);
    }

    @Test
    public void thePermissionListShowsEachPermissionNumberedAndCloses() {
        // LinkedHashMap keeps insertion order, so location is row two and is numbered 2.
        Map<String, String> permissions = new LinkedHashMap<>();
        permissions.put("camera", "takes photos");
        permissions.put("location", "finds nearby offers");
        NativeAdLoader.showPermissionDialog(activity, permissions);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup list = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView recycler = (RecyclerView) list.getChildAt(1);
        // RecyclerView binds rows only after measure and layout, and 1000 by 1000 leaves room for
        // both rows.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 1000);
        assertEquals(2, recycler.getChildCount());
        RecyclerView.ViewHolder second = recycler.findViewHolderForAdapterPosition(1);
        // Each row reads as position plus one, a dot, the key, a colon, then the value. For the
        // second row that gives 2, then location, then its text.
        assertEquals("2.location: finds nearby offers",
                ((TextView) second.itemView.findViewById(com.open.ad.R.id.feed_item_title)).getText().toString());
        // Child 0 of the list is the close control, and clicking it must dismiss the dialog.
        list.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
    }
}
