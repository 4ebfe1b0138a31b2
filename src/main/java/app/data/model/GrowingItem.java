/*
 * Realm-storable Gson model for one item with text fields label, name and src and integer fields
 * value, level, height and width; UserInfo2 keeps these in its growing list. Both constructors
 * inject a Realm proxy's context first. The realmGet$ and realmSet$ pairs are what a managed proxy
 * overrides to reach its database row, while on an unmanaged instance they read and write only the
 * plain fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class GrowingItem extends RealmObject {
  @SerializedName("label") public String label;
  @SerializedName("name") public String name;
  @SerializedName("value") public int value;
  @SerializedName("src") public String src;
  @SerializedName("level") public int level;
  @SerializedName("height") public int height;
  @SerializedName("width") public int width;

  /**
   * The context is injected before realmSet$label runs, so a proxy's state is in place before the
   * setter is called.
   */
  public GrowingItem(String label) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$label(label);
  }

  public GrowingItem() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public int realmGet$height() {
    return height;
  }

  public String realmGet$label() {
    return label;
  }

  public int realmGet$level() {
    return level;
  }

  public String realmGet$name() {
    return name;
  }

  public String realmGet$src() {
    return src;
  }

  public int realmGet$value() {
    return value;
  }

  public int realmGet$width() {
    return width;
  }

  public void realmSet$height(int height) {
    this.height = height;
  }

  public void realmSet$label(String label) {
    this.label = label;
  }

  public void realmSet$level(int level) {
    this.level = level;
  }

  public void realmSet$name(String name) {
    this.name = name;
  }

  public void realmSet$src(String src) {
    this.src = src;
  }

  public void realmSet$value(int value) {
    this.value = value;
  }

  public void realmSet$width(int width) {
    this.width = width;
  }
}
