/*
 * Shows incoming fast audio invites and lets callers close the current one and take its message
 * back. When overlay drawing is allowed the invite goes to a system float window; otherwise it
 * goes to a dialog fragment on the top activity. One lazily created instance holds the enabled
 * flag, the window, the dialog and the channel ids of invites whose type is not audio_supei_valid.
 */
package app.rentania.invite;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.AppContext;
import app.chat.dialog.NotifyPermissionHelper;
import app.ui.ActivityStack;

import com.rallarix.apppublicmodule.msg.custommsg.FastAudioInviteMsg;
import com.rallarix.lm.module.rentania.FastAudioFloatDialog;
import com.rallarix.lm.module.rentania.FastAudioFloatWindow;

import java.util.ArrayList;
import java.util.List;

public class FastAudioInviteManager {

	private static FastAudioInviteManager instance;
	/**
	 * Created on the first overlay-capable invite from the application context, then reused for
	 * every later one.
	 */
	private FastAudioFloatWindow floatWindow;
	/**
	 * Replaced when the previous dialog is dismissed or hidden, and cleared when there is no
	 * usable top activity.
	 */
	private FastAudioFloatDialog floatDialog;
	private boolean enabled = true;//是否启用语音邀请
	private final List<String> channelIds = new ArrayList<>(); //已收到的非速配邀请频道id

	private FastAudioInviteManager() {
	}

	public static FastAudioInviteManager getInstance() {
		if (instance == null) {
			instance = new FastAudioInviteManager();
		}
		return instance;
	}

	//关闭并取回当前的邀请消息
	public FastAudioInviteMsg dismissAndTakeMsg() {
		// The window is checked first, so once it exists the dialog is never consulted. A hidden
		// window still returns its last invite.
		if (floatWindow != null) {
			FastAudioInviteMsg invite = floatWindow.getInvite();
			if (floatWindow.isShowing()) {
				floatWindow.dismiss();
			}
			return invite;
		}
		if (floatDialog != null) {
			FastAudioInviteMsg invite = floatDialog.getInvite();
			if (floatDialog.isVisible()) {
				floatDialog.dismiss();
			}
			return invite;
		}
		return null;
	}

	//频道id为空时忽略
	public boolean isEmptyChannelId(String id) {
		return TextUtils.isEmpty(id);
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void showInvite(final FastAudioInviteMsg invite) {
		// Disabled, null or channel-less invites are dropped and the UI is left as it is.
		if (!enabled) {
			return;
		}
		if (invite == null) {
			return;
		}
		if (TextUtils.isEmpty(invite.channelid)) {
			return;
		}
		Log.d("wwwwdd", "show: " + invite.type);
		// For example, type audio_supei_valid gives isSingle true and nothing is recorded. Any
		// other type, including null, appends the channel id, even if that id is already listed.
		boolean isSingle = "audio_supei_valid".equals(invite.type);
		if (!isSingle) {
			channelIds.add(invite.channelid);
		}
		if (NotifyPermissionHelper.getInstance().canDrawOverlays()) {
			if (floatWindow == null) {
				floatWindow = new FastAudioFloatWindow(AppContext.getContext());
			}
			floatWindow.showInvite(invite);
		} else {
			// 没有悬浮窗权限时在当前页面弹出对话框
			Activity activity = ActivityStack.getInstance().getTopActivity();
			if (activity == null || activity.isFinishing()) {
				floatDialog = null;
				return;
			}
			// A visible, undismissed dialog is reused for any invite type. Otherwise a new dialog
			// is created only for single invites, and other types show nothing.
			if (floatDialog == null || floatDialog.isDismissed() || !floatDialog.isVisible()) {
				if(isSingle) {
					floatDialog = new FastAudioFloatDialog();
					// The cast throws ClassCastException if the top activity is not a
					// FragmentActivity.
					floatDialog.setInvite(invite)
							.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
				}
			} else {
				floatDialog.setInvite(invite);
				floatDialog.bindView();
			}
		}
	}


}
