/*
 * Serializable so that it can travel as the "shareInfo" extra to the QQ and WeChat share
 * activities.
 */
package com.rallarix.lm.thirdparty.wx;

import java.io.Serializable;

/**
 * A page to share to WeChat or QQ.
 */
public class ShareInfo implements Serializable {
    public String title;
    public String body;
    public String imgurl;
    public String url;
}
