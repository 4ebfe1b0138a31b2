/*
 * Covers buying coins against an in-process LocalServer. The first case checks the buy-coins
 * screen's balance and taps the first product row; the second stops the HTTP server to force a
 * load failure. The third builds a Product by hand, opens the pay-way screen, clicks its pay
 * button and checks that a failed Alipay payment leaves the gold balance unchanged. RxJava
 * schedulers are switched to trampoline around each test and restored in teardown.
 */
package com.rallarix.apppublicmodule.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.torvatix.data.model.Product;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.net.LocalServer;
import app.presenter.LoggedInServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Buying coins: the buy-coins screen with the balance and products; the pay-way screen orders on the stand-in server and pays through Alipay, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinsTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // With trampoline for both io and main thread, server requests and their callbacks
        // complete on the test thread before the next statement.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new LocalServer();
        UserRepository2.saveLogin(UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet());
    }

    @After
    public void stopServer() {
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /**
     * Depth-first search in child order that returns the first plain Button, or null if there is
     * none. CompoundButton subclasses such as checkboxes, radio buttons and switches are skipped
     * so a way selector is not taken for the pay button.
     */
    private static Button findButton(View view) {
        if (view instanceof Button && !(view instanceof CompoundButton)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theBuyCoinsScreenShowsTheBalanceAndAProductOpensItsPayWays() {
        ChargeCoinActivity screen = Robolectric.buildActivity(ChargeCoinActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // "40" is the balance this login has on the server, read after the main looper has
        // delivered the response.
        assertEquals("40", screen.tvRestMoney.getText().toString());

        RecyclerView products = screen.rcyclvProduct;
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        products.layout(0, 0, 1080, 1920);
        // BaseQuickAdapter puts header rows before the data, so the position equal to
        // getHeaderLayoutCount() is the first product. For example, with one header the first
        // product is at position 1.
        View row = products.getLayoutManager().findViewByPosition(((BaseQuickAdapter<?, ?>) products.getAdapter()).getHeaderLayoutCount());
        // The row is tapped with a real down and up, 50 ms apart, 10 px inside its top-left
        // corner, so the click passes through the RecyclerView's own touch handling.
        long now = SystemClock.uptimeMillis();
        products.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0));
        products.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 10, row.getTop() + 10, 0));

        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectChargeWayActivity.class.getName(), next.getComponent().getClassName());
        // The first product row carries id "c60", which is handed on as the EXTRA_PRODUCT
        // Serializable.
        assertEquals("c60", ((Product) next.getSerializableExtra(SelectChargeWayActivity.EXTRA_PRODUCT)).id);
    }

    @Test
    public void theBuyCoinsScreenTellsWhyItsDataCouldNotLoad() {
        // server.server is the inner HTTP server. Stopping it makes the screen's requests fail,
        // and teardown still calls stop on the outer LocalServer.
        server.server.stop();
        Robolectric.buildActivity(ChargeCoinActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Only checks that some toast appeared, not what it says.
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unpaidAlipayOrderLeavesTheBalance() throws Exception {
        // Reads the server's gold balance before paying so it can be compared afterwards.
        int before = UserRepository.fetchInfo().blockingGet().gold;
        Product product = new Product();
        product.id = "c60";
        product.title = "60金币";
        product.priceText = "¥6";
        product.payModes = "alipay";
        // The hand-built Product carries payModes "alipay", which is what the pay-way screen
        // receives through EXTRA_PRODUCT.
        SelectChargeWayActivity activity = Robolectric.buildActivity(SelectChargeWayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectChargeWayActivity.class)
                        .putExtra(SelectChargeWayActivity.EXTRA_PRODUCT, product)).setup().get();
        // measure(0, 0) leaves both axes unspecified; the layout call then gives the view a frame
        // so the way rows and their button are created.
        activity.rcyclvWay.measure(0, 0);
        activity.rcyclvWay.layout(0, 0, 1080, 1920);
        Button pay = findButton(activity.rcyclvWay);
        assertNotNull(pay);

        pay.performClick();
        // The outcome is visible only as a toast, so the test polls for one instead of idling the
        // looper a fixed number of times.
        LoggedInServer.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment starts no activity and leaves the gold equal to its value before
        // paying.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(before, UserRepository.fetchInfo().blockingGet().gold);
    }
}
