/*
 * Same fields as FastAudioInviteMsg but with cmd video_joinroom_invite; VideoInviteStatus repeats
 * the two video values of InviteStatus.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import java.io.Serializable;

public class FastVideoInviteMsg extends FastAudioInviteMsg implements Serializable {

    public interface VideoInviteStatus {
        String VIDEO_SUPEI_VALID = "video_supei_valid";
        String VIDEO_SUPEI_INVALID = "video_supei_invalid";
    }

    public FastVideoInviteMsg() {
        super("video_joinroom_invite");
    }
}
