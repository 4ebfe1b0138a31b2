package com.rallarix.record.activity;

import android.app.Activity;

/**
 * The record module's multi-video picker screen (its body is not in the tree); MediaSelectAdapter
 * keeps a reference to it.
 */
public class MediaSelectVideoActivity extends Activity {
}
