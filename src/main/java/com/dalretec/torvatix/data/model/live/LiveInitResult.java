package com.dalretec.torvatix.data.model.live;

import java.io.Serializable;

/**
 * The reply of the live-room init check. Only its arrival is used: no caller reads a field.
 */
public class LiveInitResult implements Serializable {
}
