/*
 * Realm-storable Gson model for one name/value pair of strings, used as the elements of
 * UserInfo2's profile list; its accessor pairs are what a managed proxy overrides to reach the
 * stored row.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LabelInfo extends RealmObject {
  @SerializedName("name") public String name;
  @SerializedName("value") public String value;

  public LabelInfo() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String realmGet$name() {
    return name;
  }

  public String realmGet$value() {
    return value;
  }

  public void realmSet$name(String name) {
    this.name = name;
  }

  public void realmSet$value(String value) {
    this.value = value;
  }
}
