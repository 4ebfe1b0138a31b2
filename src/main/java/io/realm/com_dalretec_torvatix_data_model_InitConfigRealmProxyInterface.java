/*
 * Declares a realmGet$ and realmSet$ pair for each of seventeen fields of one model. The fields
 * are an int _id, six single references to other model types, nine lists of model objects and one
 * list of strings. A single-reference accessor passes one object of the given type, while a list
 * accessor passes a RealmList, which keeps its elements in order. The interface holds no state and
 * no logic; whatever implements it decides how each field is stored and read.
 */
package io.realm;

import com.dalretec.torvatix.data.model.Beauty;

import app.data.model.ReportEntry;
import app.data.model.SettingGuess;
import app.data.model.AppConfig;
import app.data.model.PayListItem;
import app.data.model.PersonProfile;
import app.data.model.KeyedIcon;
import app.data.model.TabItem;
import app.data.model.UpgradeInfo;
import app.data.model.LabelCategories;
import app.data.model.GoodsItem;

public interface com_dalretec_torvatix_data_model_InitConfigRealmProxyInterface {
    public int realmGet$_id();
    public void realmSet$_id(int value);
    public LabelCategories realmGet$label();
    public void realmSet$label(LabelCategories value);
    public UpgradeInfo realmGet$versionInfo();
    public void realmSet$versionInfo(UpgradeInfo value);
    public AppConfig realmGet$config();
    public void realmSet$config(AppConfig value);
    public SettingGuess realmGet$setting();
    public void realmSet$setting(SettingGuess value);
    public RealmList<PayListItem> realmGet$paymode();
    public void realmSet$paymode(RealmList<PayListItem> value);
    public PersonProfile realmGet$tabPeople();
    public void realmSet$tabPeople(PersonProfile value);
    /**
     * hometab, blogtab, videotab and guesstab all use TabItem as their element type.
     */
    public RealmList<TabItem> realmGet$hometab();
    public void realmSet$hometab(RealmList<TabItem> value);
    public RealmList<TabItem> realmGet$blogtab();
    public void realmSet$blogtab(RealmList<TabItem> value);
    public RealmList<TabItem> realmGet$videotab();
    public void realmSet$videotab(RealmList<TabItem> value);
    public RealmList<TabItem> realmGet$guesstab();
    public void realmSet$guesstab(RealmList<TabItem> value);
    public RealmList<KeyedIcon> realmGet$initConfigIcons();
    public void realmSet$initConfigIcons(RealmList<KeyedIcon> value);
    /**
     * hotcellbutton is the only list here that holds plain strings rather than model objects.
     */
    public RealmList<String> realmGet$hotcellbutton();
    public void realmSet$hotcellbutton(RealmList<String> value);
    public RealmList<GoodsItem> realmGet$products();
    public void realmSet$products(RealmList<GoodsItem> value);
    /**
     * Beauty is imported from a different package than the other model types used here.
     */
    public Beauty realmGet$beauty();
    public void realmSet$beauty(Beauty value);
    /**
     * reportlists and other_reportlist both hold ReportEntry elements.
     */
    public RealmList<ReportEntry> realmGet$reportlists();
    public void realmSet$reportlists(RealmList<ReportEntry> value);
    public RealmList<ReportEntry> realmGet$other_reportlist();
    public void realmSet$other_reportlist(RealmList<ReportEntry> value);
}
