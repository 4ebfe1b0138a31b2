package com.rallarix.record.activity;

import android.app.Activity;

/**
 * The record module's single-video picker screen (its body is not in the tree); VideoSelectAdapter
 * keeps a reference to it.
 */
public class VideoSelectActivityRecord extends Activity {
}
