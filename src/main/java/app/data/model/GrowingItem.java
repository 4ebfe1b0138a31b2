package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.com_dalretec_torvatix_data_model_UserInfo_GrowingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm object for one entry in a user's growing list. It has no primary key, so identical entries
 * are stored as separate rows and are deleted through UserInfo2.cascadeDelete.
 */
public class GrowingItem extends RealmObject
    implements com_dalretec_torvatix_data_model_UserInfo_GrowingRealmProxyInterface {
  @SerializedName("label") public String label;
  @SerializedName("name") public String name;
  @SerializedName("value") public int value;
  @SerializedName("src") public String src;
  @SerializedName("level") public int level;
  @SerializedName("height") public int height;
  @SerializedName("width") public int width;

  /**
   * The object context must be injected before realmSet$label so a proxy writes the label to its
   * row; only the label is set, other fields keep Java defaults.
   */
  public GrowingItem(String label) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$label(label);
  }

  /**
   * Gson and Realm need this no-argument constructor; values arrive later.
   */
  public GrowingItem() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public int realmGet$height() {
    return height;
  }

  @Override
  public String realmGet$label() {
    return label;
  }

  @Override
  public int realmGet$level() {
    return level;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public String realmGet$src() {
    return src;
  }

  @Override
  public int realmGet$value() {
    return value;
  }

  @Override
  public int realmGet$width() {
    return width;
  }

  @Override
  public void realmSet$height(int height) {
    this.height = height;
  }

  @Override
  public void realmSet$label(String label) {
    this.label = label;
  }

  @Override
  public void realmSet$level(int level) {
    this.level = level;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$src(String src) {
    this.src = src;
  }

  @Override
  public void realmSet$value(int value) {
    this.value = value;
  }

  @Override
  public void realmSet$width(int width) {
    this.width = width;
  }
}
