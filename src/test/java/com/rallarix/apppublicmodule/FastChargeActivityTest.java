package com.rallarix.apppublicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalretec.torvatix.data.model.Product;
import com.rallarix.apppublicmodule.module.mine.SelectChargeWayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The quick-charge card: paying for the preselected first product opens the pay-way screen with it. */
@RunWith(RobolectricTestRunner.class)
public class FastChargeActivityTest {
    @Test
    public void payOpensThePayWayScreenWithTheFirstProduct() {
        String products = "[{\"id\":\"c60\",\"title\":\"60金币\",\"price_text\":\"¥6\",\"pay_modes\":\"alipay\"},"
                + "{\"id\":\"c300\",\"title\":\"300金币\",\"price_text\":\"¥30\"}]";
        FastChargeActivity activity = Robolectric.buildActivity(FastChargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FastChargeActivity.class).putExtra("data", products)).setup().get();

        activity.findViewById(R.id.btn_pay).performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectChargeWayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c60", ((Product) next.getSerializableExtra("product")).id);
        assertTrue(activity.isFinishing());
    }
}
