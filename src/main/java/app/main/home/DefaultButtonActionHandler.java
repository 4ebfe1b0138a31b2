/*
 * Answers every library callback by delegating to Navigator, SchemeRouter, TagTextHelper or an app
 * dialog, and keeps no state of its own. Links go to the scheme router first and fall back to the
 * in-app browser only when they are unrouted and start with "http". Several callbacks start
 * activities from a plain Context. The two dialog methods need a FragmentActivity for its fragment
 * manager.
 */
package app.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.torvatix.data.model.ErrorDialogInfo;
import com.rallarix.baselibs.web.GoBackCustomAction;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.CompleteinfoDialog;
import com.rallarix.lm.dialog.ErrorCode207Dialog;
import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.module.StartActivity;
import com.rallarix.lm.module.mine.PhotoViewActivity;
import com.rallarix.lm.web.BrowserView;

import java.lang.ref.WeakReference;

import app.core.Navigator;
import app.core.router.handler.ButtonActionHandler;
import app.scheme.SchemeRouter;
import app.scheme.TagTextHelper;

/**
 * The app's answers to the library screens, set by RabbitApplication: links go through the
 * router, screens open through the Navigator.
 */
public class DefaultButtonActionHandler implements ButtonActionHandler {

    /** Club and live-room links: this app has no live rooms. */
    @Override
    public void handle() {
    }

    @Override
    public void handleAction(Activity activity, String tag) {
        if (!SchemeRouter.route(activity, tag) && !TextUtils.isEmpty(tag) && tag.startsWith("http")) {
            Navigator.startBrowser(activity, tag, null, true);
        }
    }

    @Override
    public void openWebPage(Context context, String url, String title, boolean useWebTitle, GoBackCustomAction goBackCustomAction) {
        Navigator.startBrowserWithAction(context, url, title, useWebTitle, goBackCustomAction);
    }

    @Override
    public View createWebView(Activity activity, String url) {
        // The view holds the activity only through a WeakReference, and it starts loading url
        // before being returned.
        BrowserView browserView = new BrowserView(new WeakReference<Context>(activity));
        browserView.loadSonicUrl(url);
        return browserView;
    }

    @Override
    public void startSplash(Activity activity) {
        // Starts StartActivity on top of the caller, with no flags and without finishing the
        // caller.
        activity.startActivity(new Intent(activity, StartActivity.class));
    }

    @Override
    public void startTeenMode(Activity activity) {
        Navigator.startTeenMode(activity);
    }

    @Override
    public Class getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    public void openChat(Context context) {
        // Goes to the coin charge page through Navigator.
        Navigator.startChargeCoin(context);
    }

    @Override
    public void handlePayResult(Activity activity, boolean success, String message) {
        // Only success opens the charge-success screen with message; a failure is ignored here.
        if (success) {
            Navigator.startChargeSuccess(activity, message);
        }
    }

    @Override
    public void openUserProfile(Context context, String userId, String videoUrl, String avatar) {
        Navigator.startFriendDetailsWithVideo(context, userId, videoUrl, avatar);
    }

    @Override
    public void openBlog(Context context, String userId, String videoUrl, String pictures) {
        // A non-empty videoUrl takes precedence and plays in the preview with a null source uri.
        // Otherwise the user's detail page opens.
        if (!TextUtils.isEmpty(videoUrl)) {
            Navigator.startBlogVideoPreview(context, videoUrl, null);
        } else {
            Navigator.startFriendDetails(context, userId);
        }
    }

    /** The recorder hands the capture back in SpKey.SELECT_PIC with result 99 or 100. */
    @Override
    public void openCamera(Activity activity, int type, boolean nameAuth) {
        // Only type is handed to the recorder screen.
        Navigator.startBlogVideoRecordForResult(activity, type);
    }

    @Override
    public void playVideo(Context context, String path, String sourceUri) {
        Navigator.startBlogVideoPreview(context, path, sourceUri);
    }

    @Override
    public void performAction(int type, int position, boolean isMe, String dataList, Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context. dataList is passed
        // on as the raw JSON string, unparsed.
        context.startActivity(new Intent(context, PhotoViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", type).putExtra("position", position).putExtra("isMe", isMe).putExtra("dataList", dataList));
    }

    @Override
    public void showCardTip(Context context) {
        Toast.makeText(context, R.string.card_under_review, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleCardClick(Context context) {
        Navigator.startUpdateCard(context);
    }

    @Override
    public void showCompleteInfoDialog(FragmentActivity activity) {
        // Shown with a null tag, so repeated calls can add several copies of the dialog.
        new CompleteinfoDialog().show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void showErrorDialog(Activity activity, ErrorDialogInfo info) {
        // The cast throws ClassCastException when activity is not a FragmentActivity.
        new ErrorCode207Dialog().setDialogInfo(info).show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }

    /** Nothing in this app holds the capture permission prompts back. */
    @Override
    public boolean hasPromptRecordComp() {
        return false;
    }

    @Override
    public SpannableString buildStyledText(Context context, String content, boolean clickable, int linkColor) {
        // Pure delegation; the styling and click handling come from TagTextHelper.
        return TagTextHelper.buildTextWithColor(context, content, clickable, linkColor);
    }

    @Override
    public SpannableString buildNoticeText(String text, int linkColor, String url) {
        // Pure delegation to TagTextHelper, which makes text a link to url in linkColor.
        return TagTextHelper.createLink(text, linkColor, url);
    }
}
