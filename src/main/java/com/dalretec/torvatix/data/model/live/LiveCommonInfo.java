/*
 * Collects the room fields that both the start-live and enter-room replies carry, so later code
 * can read one shape whichever reply filled it.
 */
package com.dalretec.torvatix.data.model.live;

import java.io.Serializable;

/**
 * The room details that the start-live and enter-room replies share, copied from either.
 */
public class LiveCommonInfo implements Serializable {
    public String avatar;
    public String nickname;
    public String userid;
    public String username;
    /**
     * A number flag rather than a boolean, kept as the reply sends it.
     */
    public int isfollow;
    public String ID;
    public String msgroomId;
    public String roomId;
    public String notice;
    public String redpack_goldnum_placeholder;
    public String redpack_num_placeholder;
    public String redpack_remark_placeholder;
    public String playurl;
    public String pushurl;
}
