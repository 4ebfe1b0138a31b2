// Stand-in for the app's fork of PictureSelector 2.x (com.luck.picture.lib), which no registry
// serves: the base of the picker's own screens; the app's video player screen extends it.
package com.luck.picture.lib;

import androidx.appcompat.app.AppCompatActivity;

public class PictureBaseActivity extends AppCompatActivity {
}
