package com.rallarix.record.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the recorder screens (ImageVideoActivity): a plain full-screen activity.
 */
public class RecordBaseActivity extends AppCompatActivity {
}
