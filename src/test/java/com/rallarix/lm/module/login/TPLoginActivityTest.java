/*
 * Covers the login chooser, whose terms dialog appears on the first start as an
 * AgreementTipsDialog that terms() finds. The first test follows both clickable links in the
 * clause text into BrowserActivity and fetches each page through ApiEndpoints.redirect to check
 * its content. It then checks that agreeing stores FIRST_START, so a new chooser shows no dialog.
 * The other tests decline the terms and see them asked again at each third-party login, or agree
 * and find neither app installed, then pass a QQ result to LoginPresenter so the server opens a
 * session and the user is sent to profile completion.
 */
package com.rallarix.lm.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.dalretec.torvatix.data.model.QQUserInfo;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.AgreementTipsDialog;
import com.rallarix.lm.web.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiEndpoints;
import app.presenter.LoginPresenter;

/** The login chooser: the terms on the first start, the WeChat and QQ logins, and the server's exchange of a QQ openid. */
@RunWith(RobolectricTestRunner.class)
public class TPLoginActivityTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only a dialog that is still added counts, and null means this chooser shows no terms dialog.
     */
    private static AgreementTipsDialog terms(TPLoginActivity chooser) {
        for (Fragment f : chooser.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgreementTipsDialog && f.isAdded()) {
                return (AgreementTipsDialog) f;
            }
        }
        return null;
    }

    @Test
    public void theTermsAreAskedOnceAndTheirLinksOpenTheirPagesInTheInAppBrowser() throws Exception {
        // the chooser's background scrolls without end: no animation frames in the test
        ShadowChoreographer.setPaused(true);
        TPLoginActivity chooser = Robolectric.buildActivity(TPLoginActivity.class).setup().get();
        // The dialog and its view exist right after setup, with no looper run needed.
        AgreementTipsDialog dialog = terms(chooser);
        TextView clause = dialog.getView().findViewById(R.id.tv_clause_content);
        Spanned text = (Spanned) clause.getText();
        // Calling onClick on the first span replaces a tap on the first link in the clause.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(clause);
        Intent page = shadowOf(chooser).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The page address travels to the browser as the url extra.
        assertEquals("https://app.example/help/policy", page.getStringExtra("url"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, page).setup().get();
        // The looper run lets the browser load its first address into the WebView.
        ShadowLooper.idleMainLooper();
        WebView web = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        // The browser loads the page through ApiEndpoints.redirect and not the raw extra.
        assertEquals(ApiEndpoints.redirect("https://app.example/help/policy"), shadowOf(web).getLastLoadedUrl());
        assertTrue(read(shadowOf(web).getLastLoadedUrl()).contains("用户协议"));
        text.getSpans(0, text.length(), ClickableSpan.class)[1].onClick(clause);
        // The second span opens the privacy page, and its extra is passed through the same
        // redirect before it is fetched.
        assertTrue(read(ApiEndpoints.redirect(shadowOf(chooser).getNextStartedActivity().getStringExtra("url"))).contains("隐私权政策"));

        // FIRST_START stays false until the user agrees.
        assertFalse(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.FIRST_START, false));
        dialog.getView().findViewById(R.id.tv_agree).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.FIRST_START, false));
        // A new chooser built after agreeing shows no terms dialog.
        assertNull(terms(Robolectric.buildActivity(TPLoginActivity.class).setup().get()));
    }

    /** the page at url as a browser gets it (the line break that Base64 ends the privacy link with, escaped) */
    private static String read(String url) throws Exception {
        // Reads the whole response body and decodes it as UTF-8; a failed connection ends the test
        // with its exception.
        return new String(new URL(url.replace("\n", "%0A")).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void declinedTermsAreAskedAgainAtAWeChatOrQqLogin() {
        // Stopping at resume keeps the window off the screen, so this test does not need to pause
        // the Choreographer.
        TPLoginActivity chooser = Robolectric.buildActivity(TPLoginActivity.class).create().start().resume().get();
        // Declining closes the dialog, and each later tap on a third-party login shows it again.
        terms(chooser).getView().findViewById(R.id.tv_disagree).performClick();
        ShadowLooper.idleMainLooper();
        chooser.findViewById(R.id.tv_wx_login).performClick();
        ShadowLooper.idleMainLooper();
        terms(chooser).getView().findViewById(R.id.tv_disagree).performClick();
        ShadowLooper.idleMainLooper();
        chooser.findViewById(R.id.tv_qq_login).performClick();
        ShadowLooper.idleMainLooper();
        // After the second decline, the QQ tap shows the dialog again instead of starting a login.
        assertNotNull(terms(chooser));
        // No activity was started, so neither login got past the terms.
        assertNull(shadowOf(chooser).getNextStartedActivity());
    }

    @Test
    public void weChatAndQqAreNotInstalledAndTheServerExchangesAQqOpenid() {
        // its window stays off the screen, so its endless background never scrolls
        TPLoginActivity chooser = Robolectric.buildActivity(TPLoginActivity.class).create().start().resume().get();
        // Agreeing first lets both logins reach their installed-app checks.
        terms(chooser).getView().findViewById(R.id.tv_agree).performClick();
        ShadowLooper.idleMainLooper();
        chooser.findViewById(R.id.tv_wx_login).performClick();
        assertEquals(chooser.getString(R.string.wx_not_installed), ShadowToast.getTextOfLatestToast());
        chooser.findViewById(R.id.tv_qq_login).performClick();
        // The QQ check shows a literal message, while the WeChat check uses a string resource.
        assertEquals("QQ is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chooser).getNextStartedActivity());

        // what a QQ sign-in hands back goes to the server through the chooser's presenter
        QQUserInfo info = new QQUserInfo();
        info.openid = "qq-openid-1";
        // Calls the presenter the way a QQ result would reach it, with the openid both inside the
        // info and as the third-party id.
        new LoginPresenter(chooser).loginWithPhone(info, "qq", info.openid, "", "", 0, "", "");
        AccountServer.waitFor(chooser::isFinishing);
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        // The QQUserInfo reaches CompleteInfoActivity as a serializable extra that still holds the
        // openid.
        assertEquals(info.openid, ((QQUserInfo) next.getSerializableExtra(CompleteInfoActivity.USER_INFO)).openid);
        // Exactly one session on the server shows that the openid was exchanged for a login.
        assertEquals(1, server.server.store.sessions.size());
    }
}
