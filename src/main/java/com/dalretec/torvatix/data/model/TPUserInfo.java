package com.dalretec.torvatix.data.model;

import java.io.Serializable;

/**
 * The user profile a third-party sign-in (QQ, WeChat) returns; it travels to the completion
 * screen as an Intent extra.
 */
public interface TPUserInfo extends Serializable {
}
