/*
 * Drives the quick-charge card and its dialog under Robolectric and checks where a pay click sends
 * the user. The activity case passes a JSON product list as the "data" extra and reads the next
 * started intent from the activity's own shadow. The dialog case hosts the dialog in a bare
 * FragmentActivity, feeds it parsed ProductInfo objects and reads the started intent from the
 * application's shadow.
 */
package com.rallarix.apppublicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.torvatix.data.model.Product;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarix.lm.module.mine.VipCenterActivity;
import com.rallarix.apppublicmodule.module.mine.SelectChargeWayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.data.model.ProductInfo;

/** The quick-charge card and its dialog form: paying for the preselected first product opens the pay-way screen with it, or runs its link. */
@RunWith(RobolectricTestRunner.class)
public class FastChargeActivityTest {
    @Test
    public void payOpensThePayWayScreenWithTheFirstProduct() {
        // Two products, and only the first has pay_modes. The later assertion on "c60" expects the
        // first entry to be preselected, so reordering this array changes which id reaches the
        // pay-way screen.
        String products = "[{\"id\":\"c60\",\"title\":\"60金币\",\"price_text\":\"¥6\",\"pay_modes\":\"alipay\"},"
                + "{\"id\":\"c300\",\"title\":\"300金币\",\"price_text\":\"¥30\"}]";
        // setup() runs create, start and resume, so btn_pay is inflated and clickable before the
        // click.
        FastChargeActivity activity = Robolectric.buildActivity(FastChargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FastChargeActivity.class).putExtra("data", products)).setup().get();

        activity.findViewById(R.id.btn_pay).performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectChargeWayActivity.class.getName(), next.getComponent().getClassName());
        // The product travels as a Serializable extra under the literal key "product" and is cast
        // back to Product.
        assertEquals("c60", ((Product) next.getSerializableExtra("product")).id);
        // After handing off, the card is expected to finish itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDialogRunsTheLinkOfAProductThatHasOne() {
        // Gson with a TypeToken builds the List<ProductInfo> directly. The "target" field holds
        // the link that the pay click is expected to follow.
        List<ProductInfo> products = new Gson().fromJson("[{\"id\":\"vip1\",\"title\":\"VIP 1个月\",\"price_text\":\"¥30\","
                + "\"target\":\"valtaren://vipshop\"}]", new TypeToken<List<ProductInfo>>() { }.getType());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FastChargeDialog dialog = new FastChargeDialog().withProducts(products);
        dialog.show(host.getSupportFragmentManager(), "fast");
        // Drains the posted fragment transaction so the dialog's view and recyclerView exist.
        ShadowLooper.idleMainLooper();
        // A RecyclerView creates no rows until it is measured and laid out. Here the width is
        // exactly 1080 and the height spec is 0 (unspecified), then the view gets a 1080x1920
        // frame, so btn_pay inside the first row becomes findable.
        dialog.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        dialog.recyclerView.layout(0, 0, 1080, 1920);

        dialog.recyclerView.findViewById(R.id.btn_pay).performClick();
        ShadowLooper.idleMainLooper();
        // The link is started through the application, so the intent is taken from the
        // application's shadow rather than the host activity's.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), next.getComponent().getClassName());
        // After running the link, the dialog is expected to have dismissed itself.
        assertFalse(dialog.isAdded());
    }
}
