/*
 * Declares the accessor pairs a Realm proxy implements to read and write each persisted field of a
 * live ad info record, in the same way the ComMsgExtData proxy implements its own interface. Each
 * realmGet$ reads one field and the matching realmSet$ writes it. Most fields are strings, one is
 * an int, and two link to PkUserInfo records.
 */
package io.realm;

import com.dalretec.torvatix.data.model.live.PkUserInfo;

public interface com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface {

    String realmGet$details();
    void realmSet$details(String details);
    String realmGet$details_color();
    void realmSet$details_color(String details_color);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$name_color();
    void realmSet$name_color(String name_color);
    String realmGet$url();
    void realmSet$url(String url);
    String realmGet$type();
    void realmSet$type(String type);
    /**
     * data is the only primitive field here, so unlike the String fields it has no null state.
     */
    int realmGet$data();
    void realmSet$data(int data);
    String realmGet$data_color();
    void realmSet$data_color(String data_color);
    String realmGet$data_name();
    void realmSet$data_name(String data_name);
    String realmGet$img();
    void realmSet$img(String img);
    String realmGet$starttime_total();
    void realmSet$starttime_total(String starttime_total);
    String realmGet$endtime_total();
    void realmSet$endtime_total(String endtime_total);
    String realmGet$results();
    void realmSet$results(String results);
    String realmGet$results_color();
    void realmSet$results_color(String results_color);
    String realmGet$showtime();
    void realmSet$showtime(String showtime);
    String realmGet$rank_top();
    void realmSet$rank_top(String rank_top);
    String realmGet$rank_top_color();
    void realmSet$rank_top_color(String rank_top_color);
    String realmGet$data_name_color();
    void realmSet$data_name_color(String data_name_color);
    String realmGet$rank_name();
    void realmSet$rank_name(String rank_name);
    String realmGet$rank_color();
    void realmSet$rank_color(String rank_color);
    /**
     * our and enemy hold PkUserInfo objects, whose own accessors are declared by the PkUserInfo
     * proxy interface, rather than plain values.
     */
    PkUserInfo realmGet$our();
    void realmSet$our(PkUserInfo our);
    PkUserInfo realmGet$enemy();
    void realmSet$enemy(PkUserInfo enemy);
}
