/*
 * Builds one "mine" screen per test after logging in against a local server with synchronous Rx
 * schedulers, then drives the screen's widgets. Each test reads the result back from the server
 * through refreshUser or observeSettings, or from local preferences, rather than trusting the
 * screen. The screens covered are the nickname, feedback, call price, notification, height, hobby
 * tag, mobile binding and ID card screens. The static helpers find and clickText search a view
 * tree depth-first, and clickText is also used by ProfileFieldsTest. The private tap helper sends
 * a real touch down and up to a list row.
 */
package com.rallarix.lm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallarix.lm.R;
import com.rallarix.lm.module.mine.FeedbackActivity;
import com.rallarix.lm.module.mine.NotifySettingActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.call.api.ResourceRepository;
import app.call.api.ShopRepository;
import app.call.api.UserRepository2;
import app.data.model.NotifySettings;
import app.net.LocalServer;
import app.util.GsonUtils;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Mine screens that write to the stand-in server: the nickname, the feedback form, the call prices, the hobby tags, the bound mobile and the ID card. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Created before each test and stopped after it. Its store exposes the SMS codes it issued.
     */
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Makes main-thread and io work run inline, so each click's request has finished by the
        // next line; reset in stopServer.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new LocalServer();
        UserRepository2.saveLogin(UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet());
        // Fetches the logged-in user's record before any screen is built.
        UserRepository2.refreshUser("10001").blockingGet();
    }

    @After
    public void stopServer() {
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void nicknameIsSavedOnTheServer() {
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        // The field starts with the server's current nickname.
        assertEquals("小林", activity.etNickname.getText().toString());
        activity.etNickname.setText("小林林");
        activity.findViewById(R.id.tv_title_right).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        // Reads the nickname back from the server rather than from the screen.
        assertEquals("小林林", UserRepository2.refreshUser("10001").blockingGet().nickname);
    }

    @Test
    public void blankFeedbackIsRefusedAndTextIsSent() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The first save is tried with an empty description.
        activity.findViewById(R.id.tv_title_right).performClick();
        ShadowLooper.idleMainLooper();
        // An empty description is refused with a toast, and the form is not sent.
        assertEquals(activity.getString(R.string.no_feedback_content), ShadowToast.getTextOfLatestToast());

        activity.editTextDescription.setText("视频卡顿");
        activity.findViewById(R.id.tv_title_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first, pre-order search that returns the first view, the root included, that is an
     * instance of type, or null if none is. Lets a test reach a view that has no id to look it up
     * by.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Dispatches a real down and up touch pair to the list instead of calling performClick, so the
     * tap goes through the list's own touch handling. The list is laid out first because
     * findViewByPosition returns null for a row that is not laid out, and that would throw on the
     * next line.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(position);
        // The row's left and top are in the list's coordinates, so the point lies 10 pixels inside
        // the row's top-left corner.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event and at the same point, which makes it a
        // tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void videoPriceIsSetOnlyToARateTheUserMayAsk() {
        // Type 0 opens the screen that edits videoRate, as the assertions below show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceItemActivity.class).putExtra(PriceItemActivity.EXTRA_TYPE, 0);
        PriceItemActivity activity = Robolectric.buildActivity(PriceItemActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);

        // Row 2 sets a rate of 30 and row 1 sets 50.
        tap(list, 2);
        assertEquals(30, UserRepository2.refreshUser("10001").blockingGet().videoRate);

        tap(list, 1);
        assertEquals(50, UserRepository2.refreshUser("10001").blockingGet().videoRate);
        // The locally cached current user is updated too, and it shows the rate as formatted text.
        assertEquals("50金币/分钟", UserRepository2.getCurrentUser().realmGet$videoRateText());
    }

    @Test
    public void acceptingMessagesIsSwitchedOnTheServerAndRingingOnlyHere() {
        NotifySettingActivity activity = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Accepting messages starts switched on.
        assertTrue(activity.checkboxAcceptMsg.isChecked());

        activity.checkboxAcceptMsg.performClick();
        ShadowLooper.idleMainLooper();
        // Unchecking sets the server's msgaccept to 2 and shows the off label.
        assertEquals("已关闭", activity.cb_tv_msg.getText().toString());
        assertEquals(2, ShopRepository.observeSettings(false).blockingFirst().realmGet$msgaccept());

        activity.ring_msg.performClick();
        ShadowLooper.idleMainLooper();
        // The ring setting is stored only locally, as JSON under USER_NOTIFY followed by the user
        // id. The server's callaccept stays at 1.
        NotifySettings saved = GsonUtils.fromJson(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.USER_NOTIFY + "10001", ""), NotifySettings.class);
        assertFalse(saved.msgRingEnabled);
        assertEquals(1, ShopRepository.observeSettings(false).blockingFirst().realmGet$callaccept());
    }

    /**
     * Clicks every TextView under root whose text equals text, not only the first one, because the
     * walk continues after a match. Nothing is clicked if no view matches.
     */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void pickedHeightIsSavedOnTheServer() {
        EditInformationActivity activity = Robolectric.buildActivity(EditInformationActivity.class).setup().get();
        activity.findViewById(R.id.height_layout).performClick();
        // Confirms the height dialog with its starting selection by clicking the view that shows
        // the platform OK string.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(android.R.string.ok));
        assertEquals("172cm", activity.height_text.getText().toString());

        activity.findViewById(R.id.tv_title_right).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        // The server stores the height as a number string without the unit.
        assertEquals("172", UserRepository2.refreshUser("10001").blockingGet().getExtension().getHeight());
    }

    @Test
    public void chosenSportTagsAreSavedOnTheServerAndShown() {
        ResourceRepository.fetchConfig().blockingGet();
        HobbySetActivity hobbies = Robolectric.buildActivity(HobbySetActivity.class).setup().get();
        hobbies.sport_layout.performClick();
        // The hobby screen starts the chooser for a result. The test builds the chooser from that
        // intent itself and later hands the result back by hand.
        Intent chooser = Shadows.shadowOf(hobbies).getNextStartedActivityForResult().intent;
        ChooseTagActivity choose = Robolectric.buildActivity(ChooseTagActivity.class, chooser).setup().get();
        clickText(choose.getWindow().getDecorView(), "跑步");
        choose.findViewById(R.id.tv_title_right).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(choose.isFinishing());
        assertEquals(Collections.singletonList("跑步"), new ArrayList<>(UserRepository2.refreshUser("10001").blockingGet().hobbies.movement));
        // Returns the chooser's result code and intent to the hobby screen, which then shows the
        // sport list.
        Shadows.shadowOf(hobbies).receiveResult(chooser, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        assertEquals(View.VISIBLE, hobbies.rv_sport.getVisibility());
    }

    @Test
    public void mobileIsBoundOnlyWithItsSmsCode() {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_phone)).setText("13800000099");
        activity.findViewById(R.id.tv_send_code).performClick();
        // Reads the code the server issued for this number after the send.
        String code = server.server.store.smsCodes.get("13800000099");
        ((TextView) activity.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.tv_bind).performClick();
        ShadowLooper.idleMainLooper();
        // A wrong code leaves the screen open.
        assertFalse(activity.isFinishing());

        ((TextView) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.tv_bind).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // Binding with the issued code sets mobile_verified to "1".
        assertEquals("1", UserRepository2.refreshUser("10001").blockingGet().mobile_verified);
    }

    @Test
    public void idCardIsUploadedAndWaitsForReview() throws Exception {
        // Writes two small temp images, front then back, and stores them as LocalMedia JSON under
        // SELECT_PIC before the screen is built.
        List<LocalMedia> photos = new ArrayList<>();
        for (String side : new String[]{"front", "back"}) {
            File file = File.createTempFile(side, ".png");
            Files.write(file.toPath(), side.getBytes());
            photos.add(new LocalMedia(file.getPath(), 0, PictureMimeType.ofImage(), "image/png"));
        }
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(photos));
        IDCardBindActivity activity = Robolectric.buildActivity(IDCardBindActivity.class).setup().get();
        activity.findViewById(R.id.id_card_front_layout).performClick();
        ShadowLooper.idleMainLooper();
        // Calls onActivityResult directly with request code 0, result code 99 and no data, instead
        // of going through a picker.
        activity.onActivityResult(0, 99, null);
        activity.real_name_edit.setText("林小");
        activity.real_number_edit.setText("330101199001011234");
        activity.alipay_edit.setText("lin@example.com");
        activity.et_phone.setText("13800000001");
        activity.tv_send_code.performClick();
        ShadowLooper.idleMainLooper();
        // Uses the code the server issued for the number entered above.
        activity.et_vert_code.setText(server.server.store.smsCodes.get("13800000001"));
        activity.findViewById(R.id.id_card_bind_text).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        // After the upload, the server's realname_verified is "2".
        assertEquals("2", UserRepository2.refreshUser("10001").blockingGet().realname_verified);
    }
}
