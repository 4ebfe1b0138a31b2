/*
 * Callback for input area clicks and recording status changes, with integer codes 1 to 5 for the
 * input modes.
 */
package app.chat.callback;

public interface InputAreaListener {
    int INPUT_TEXT = 0x00000001;
    int INPUT_VOICE = 0x00000002;
    int INPUT_EMOJI = 0x00000003;

    int INPUT_MORE = 0x00000004;
    int INPUT_GIFT = 0x00000005;

    public void onInputAreaClick();

    public void onRecordStatusChanged(int code);
}
