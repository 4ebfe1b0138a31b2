/*
 * Holds the app's start-up configuration parsed by Gson and kept in Realm. It covers app config,
 * payment modes, tab lists, labels, products, report lists, beauty, settings, upgrade info and a
 * profile. The icons map comes from JSON but is not persisted. getIcons turns that map into a
 * stored list of KeyedIcon entries and hands the list to BadgeManager. cascadeDelete removes the
 * config, some of the lists and the icons before it removes the row itself.
 */
package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.torvatix.data.model.Beauty;

import app.badge.BadgeManager;
import app.call.model.delete.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Map;

public class InitConfig extends RealmObject implements Deletable {
    /**
     * The constructor sets this to 1, so every saved InitConfig has the same key and a Realm holds
     * at most one row of it.
     */
    @PrimaryKey
    public int _id;

    @SerializedName("config")
    public AppConfig config;

    @SerializedName("paymode")
    public RealmList<PayListItem> paymode;

    @SerializedName("hometab")
    public RealmList<TabItem> hometab;

    @SerializedName("blogtab")
    public RealmList<TabItem> blogtab;

    @SerializedName("guess_tab")
    public RealmList<TabItem> guesstab;

    @SerializedName("label")
    public LabelCategories label;

    @SerializedName("products")
    public RealmList<GoodsItem> products;

    @SerializedName("reportlist")
    public RealmList<ReportEntry> reportlists;

    @SerializedName("other_reportlist")
    public RealmList<ReportEntry> other_reportlist;

    @SerializedName("hotcellbutton")
    public RealmList<String> hotcellbutton;

    @SerializedName("icons")
    @Ignore
    private Map<String, IconInfo> icons;

    @Expose(serialize = false, deserialize = false)
    private RealmList<KeyedIcon> initConfigIcons;

    @SerializedName("beauty")
    public Beauty beauty;

    @SerializedName("setting")
    public SettingGuess setting;

    @SerializedName("full_version")
    public UpgradeInfo versionInfo;

    @SerializedName("videotab")
    public RealmList<TabItem> videotab;

    @SerializedName("tab_people")
    public PersonProfile tabPeople;

    public InitConfig() {
        _id = 1;
    }

    /**
     * Builds the list only once. For example, icons {"a": x, "b": y} gives the entries (a, x) and
     * (b, y) in the map's order. On later calls, or when icons is null or empty, the existing list
     * is returned, and that list may be null. BadgeManager receives the list on every call, even
     * when it is null.
     */
    public RealmList<KeyedIcon> getIcons() {
        // Build the stored icon list from the parsed map on first access
        if (initConfigIcons == null && icons != null && !icons.isEmpty()) {
            initConfigIcons = new RealmList<>();
            for (Map.Entry<String, IconInfo> entry : icons.entrySet()) {
                initConfigIcons.add(new KeyedIcon(entry.getKey(), entry.getValue()));
            }
        }

        BadgeManager.getInstance().applyIcons(initConfigIcons);
        return initConfigIcons;
    }

    /**
     * Needs a Realm write transaction. Children are deleted first because a deleted object's
     * fields can no longer be read. Each icon runs its own cascadeDelete before the list's rows
     * are removed. paymode, blogtab, products, the report lists and the other links stay in Realm.
     */
    @Override
    public void cascadeDelete() {
        if (this.config != null) {
            this.config.cascadeDelete();
        }
        if (hometab != null) hometab.deleteAllFromRealm();
        if (this.hotcellbutton != null) this.hotcellbutton.deleteAllFromRealm();
        if (initConfigIcons != null) {
            for (KeyedIcon item : initConfigIcons) {
                item.cascadeDelete();
            }
            initConfigIcons.deleteAllFromRealm();
        }
        this.deleteFromRealm();
    }

    public Beauty realmGet$beauty() {
        return beauty;
    }

    public RealmList<TabItem> realmGet$blogtab() {
        return blogtab;
    }

    public AppConfig realmGet$config() {
        return config;
    }

    public RealmList<TabItem> realmGet$guesstab() {
        return guesstab;
    }

    public RealmList<TabItem> realmGet$hometab() {
        return hometab;
    }

    public RealmList<ReportEntry> realmGet$other_reportlist() {
        return other_reportlist;
    }

    public RealmList<PayListItem> realmGet$paymode() {
        return paymode;
    }

    public RealmList<GoodsItem> realmGet$products() {
        return products;
    }

    public RealmList<ReportEntry> realmGet$reportlists() {
        return reportlists;
    }

    public SettingGuess realmGet$setting() {
        return setting;
    }

    public UpgradeInfo realmGet$versionInfo() {
        return versionInfo;
    }

    public RealmList<TabItem> realmGet$videotab() {
        return videotab;
    }

    public PersonProfile getTabPeople() {
        return tabPeople;
    }
}
