/*
 * Declares the callbacks that library screens make back into the app: routing links, opening web
 * pages and screens, media and dialogs, and building styled text. The app supplies one
 * implementation, kept in a static holder, and callers fetch it from there, so every call reaches
 * whichever implementation was set last.
 */
package app.core.router.handler;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.torvatix.data.model.ErrorDialogInfo;
import com.rallarix.baselibs.web.GoBackCustomAction;

/**
 * What the library screens (chat, calls, charge, permissions) ask of the app: the app sets one
 * with {@link ChatActionFactory#setActionHandler}.
 */
public interface ButtonActionHandler {

    /** A club or live-room link; this app has no live rooms. */
    void handle();

    /** Runs a button's tag, a valtaren:// link or a web address. */
    void handleAction(Activity activity, String tag);

    void openWebPage(Context context, String url, String title, boolean useWebTitle, GoBackCustomAction goBackCustomAction);

    /**
     * Returns a view that has already started loading url, for the caller to place in its own
     * layout.
     */
    View createWebView(Activity activity, String url);

    void startSplash(Activity activity);

    void startTeenMode(Activity activity);

    Class getMainActivityClass();

    /** Opens the coin charge page. */
    void openChat(Context context);

    /**
     * In the app's implementation only success leads anywhere; a failed result is dropped.
     */
    void handlePayResult(Activity activity, boolean success, String message);

    void openUserProfile(Context context, String userId, String videoUrl, String avatar);

    void openBlog(Context context, String userId, String videoUrl, String pictures);

    void openCamera(Activity activity, int type, boolean nameAuth);

    void playVideo(Context context, String path, String sourceUri);

    /** Shows pictures (dataList: a JSON list of PlistItem) from the given position. */
    void performAction(int type, int position, boolean isMe, String dataList, Context context);

    void showCardTip(Context context);

    /**
     * In the app's implementation this opens the card update screen, while showCardTip only shows
     * a short toast.
     */
    void handleCardClick(Context context);

    void showCompleteInfoDialog(FragmentActivity activity);

    void showErrorDialog(Activity activity, ErrorDialogInfo info);

    boolean hasPromptRecordComp();

    SpannableString buildStyledText(Context context, String content, boolean clickable, int linkColor);

    SpannableString buildNoticeText(String text, int linkColor, String url);
}
