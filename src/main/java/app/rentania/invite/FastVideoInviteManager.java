/*
 * Video counterpart of the fast audio invite flow, and it reuses the same float window and dialog
 * classes. An invite goes to the overlay window when overlay drawing is allowed, or else to a
 * dialog on the top activity. Channel ids of invites whose type is not video_supei_valid are
 * recorded, and isIgnoredChannel checks them so callers can skip repeats. dismissAndTakeMsg closes
 * whichever view exists and returns its invite, cast back to the video message type.
 */
package app.rentania.invite;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.AppContext;
import app.chat.dialog.NotifyPermissionHelper;
import app.ui.ActivityStack;

import com.rallarix.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.rallarix.lm.module.rentania.FastAudioFloatDialog;
import com.rallarix.lm.module.rentania.FastAudioFloatWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频快聊邀请
 */
public class FastVideoInviteManager {

	private static FastVideoInviteManager instance;
	/**
	 * Built from the application context on the first invite that arrives while overlays are
	 * allowed.
	 */
	private FastAudioFloatWindow floatWindow;
	private FastAudioFloatDialog floatDialog;
	private boolean enabled = true;//是否启用视频邀请
	/**
	 * Grows by one entry per non-single invite and is never cleared here, so an ignored channel
	 * stays ignored.
	 */
	private List<String> channelIds = new ArrayList<>(); //已收到的非速配邀请频道id

	private FastVideoInviteManager() {
	}

	public static FastVideoInviteManager getInstance() {
		if (instance == null) {
			instance = new FastVideoInviteManager();
		}
		return instance;
	}

	//关闭并取回当前的邀请消息
	public FastVideoInviteMsg dismissAndTakeMsg() {
		if (floatWindow != null) {
			// The window stores a generic invite, so it is cast back to the video type here.
			final FastVideoInviteMsg invite = (FastVideoInviteMsg) floatWindow.getInvite();
			if (floatWindow.isShowing()) {
				floatWindow.dismiss();
			}
			return invite;
		}
		if (floatDialog != null) {
			final FastVideoInviteMsg invite = (FastVideoInviteMsg) floatDialog.getInvite();
			if (floatDialog.isVisible()) {
				floatDialog.dismiss();
			}
			return invite;
		}
		return null;
	}

	//频道id为空或已收到过时忽略
	public boolean isIgnoredChannel(String id) {
		// For example, after a non-single invite on channel c1, isIgnoredChannel("c1") returns
		// true, and null or "" also returns true.
		return TextUtils.isEmpty(id) || channelIds.contains(id);
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void showInvite(final FastVideoInviteMsg invite) {
		if (!enabled) {
			return;
		}
		if (invite == null) {
			return;
		}
		if (TextUtils.isEmpty(invite.channelid)) {
			return;
		}
		// Any type other than video_supei_valid counts as non-single.
		boolean isSingle = "video_supei_valid".equals(invite.type);
		if (!isSingle) {
			//记录非速配邀请的频道id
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
			// A new dialog is only created for single invites, while an open dialog is updated in
			// place for any type.
			if (floatDialog == null || floatDialog.isDismissed() || !floatDialog.isVisible()) {
				if (isSingle) {
					floatDialog = new FastAudioFloatDialog();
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
