package com.rallarix.lm.module.mine.recordvideo;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

/**
 * The video recorder (avatar video, real-person check, posts). The camera is a device: here it is
 * a plain stand-in that has no picture, so the screen says so and closes with RESULT_CANCELED and
 * no recording; the callers then find no recorded path.
 */
public class VideoRecordActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_video_record;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.record_video);
    }

    @Override
    public void init() {
        setResult(RESULT_CANCELED);
        findViewById(R.id.tv_close).setOnClickListener(v -> finish());
    }
}
