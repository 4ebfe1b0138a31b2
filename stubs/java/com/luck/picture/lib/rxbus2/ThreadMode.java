// Stand-in for the app's fork of PictureSelector 2.x (com.luck.picture.lib), which no registry
// serves: where RxBus calls a subscriber (POSTING: on the poster's thread).
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    POSTING, MAIN
}
