/*
 * Declares realmGet$ and realmSet$ pairs for nine fields: three ints, two strings, three single
 * references to other models and one list of AgeSearchConfig. menu_list, pron and
 * LiveSecondaryMode are the reference fields, and age_config is the only list.
 */
package io.realm;

import app.data.model.AgeSearchConfig;
import app.data.model.LiveModeSecondary;
import app.data.model.PronConfig;
import app.data.model.MenuItem2;

public interface com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxyInterface {
    public int realmGet$limited();
    public void realmSet$limited(int value);
    public String realmGet$livemode();
    public void realmSet$livemode(String value);
    public String realmGet$qq();
    public void realmSet$qq(String value);
    public int realmGet$liveshow();
    public void realmSet$liveshow(int value);
    public int realmGet$sayhelloimg();
    public void realmSet$sayhelloimg(int value);
    public MenuItem2 realmGet$menu_list();
    public void realmSet$menu_list(MenuItem2 value);
    public RealmList<AgeSearchConfig> realmGet$age_config();
    public void realmSet$age_config(RealmList<AgeSearchConfig> value);
    public PronConfig realmGet$pron();
    public void realmSet$pron(PronConfig value);
    public LiveModeSecondary realmGet$LiveSecondaryMode();
    public void realmSet$LiveSecondaryMode(LiveModeSecondary value);
}
