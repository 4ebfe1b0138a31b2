/*
 * Writes a clip file to the cache directory when the record button is tapped, then routes its path
 * by the "jump_tag" extra. Tag 202 opens the image-video screen, and tag 201 opens
 * VideoAuthPlayActivity and waits for its result. Any other tag returns the path as "video_path"
 * with RESULT_OK. The result starts as RESULT_CANCELED, so closing without recording reports a
 * cancel.
 */
package com.rallarix.lm.module.mine.recordvideo;

import android.content.Intent;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.core.Navigator;
import app.util.ToastUtil2;

/**
 * The video recorder (avatar video, real-person check, posts), written from its callers: jump_tag
 * 202 hands the recording to ImageVideoActivity (avatar video); 201 shows it in
 * VideoAuthPlayActivity, whose confirm (result 100, the path under SpKey.SELECT_PIC) goes back to
 * the caller; any other tag hands the path back as the result (video_path). The camera is a
 * device: here a plain stand-in, whose recording is an MP4 file with a header and no picture.
 */
public class VideoRecordActivity extends BaseActivity {
    /**
     * Both the jump tag that asks for a preview and the request code of that preview, so
     * onActivityResult can match it.
     */
    private static final int PREVIEW = 201;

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
        // Set first so that back or close before any recording leaves the caller with a cancel.
        setResult(RESULT_CANCELED);
        findViewById(R.id.tv_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_record).setOnClickListener(v -> onRecorded(record()));
    }

    /** The camera stand-in: a recording with no picture, in the cache; null when it can't be written. */
    private String record() {
        // The timestamp gives each recording its own name, so earlier clips are not overwritten.
        File file = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
        try (OutputStream out = new FileOutputStream(file)) {
            // A fixed 16-byte array is the file's whole content. Try-with-resources closes the
            // stream even when the write fails.
            out.write(new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
            return file.getPath();
        } catch (IOException e) {
            ToastUtil2.showText(e.getMessage());
            return null;
        }
    }

    private void onRecorded(String path) {
        if (path == null) {
            return;
        }
        // An absent extra gives 0, which takes the plain-result branch.
        int jumpTag = getIntent().getIntExtra("jump_tag", 0);
        if (jumpTag == 202) {
            Navigator.startImageVideo(this, path, 0);
            finish();
        } else if (jumpTag == PREVIEW) {
            // The preview gets the path, FROM_TAG_RECORD and the caller's name_auth flag, which
            // defaults to false. This screen stays open underneath to receive the result.
            startActivityForResult(new Intent(this, VideoAuthPlayActivity.class).putExtra("video_path", path)
                    .putExtra("from_tag", VideoAuthPlayActivity.FROM_TAG_RECORD)
                    .putExtra("name_auth", getIntent().getBooleanExtra("name_auth", false)), PREVIEW);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("video_path", path));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // confirmed in the preview (Navigator.setNameAuthResult): the caller gets that result; cancelled: record again
        if (requestCode == PREVIEW && resultCode == 100) {
            // The preview's own code and data are forwarded unchanged, so the caller reads them
            // exactly as the preview set them.
            setResult(resultCode, data);
            finish();
        }
    }
}
