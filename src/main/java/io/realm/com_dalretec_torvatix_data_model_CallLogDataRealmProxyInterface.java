/*
 * Declares get and set pairs for the eleven stored CallLogData properties. duration and date are
 * strings, while audioRate and videoRate are ints that sit beside the separate string properties
 * audio_rate_text and video_rate_text.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_CallLogDataRealmProxyInterface {
    String realmGet$type();
    void realmSet$type(String value);
    String realmGet$direction();
    void realmSet$direction(String value);
    String realmGet$avatar();
    void realmSet$avatar(String value);
    String realmGet$nickname();
    void realmSet$nickname(String value);
    String realmGet$userid();
    void realmSet$userid(String value);
    String realmGet$duration();
    void realmSet$duration(String value);
    String realmGet$date();
    void realmSet$date(String value);
    int realmGet$audioRate();
    void realmSet$audioRate(int value);
    int realmGet$videoRate();
    void realmSet$videoRate(int value);
    String realmGet$audio_rate_text();
    void realmSet$audio_rate_text(String value);
    String realmGet$video_rate_text();
    void realmSet$video_rate_text(String value);
}
