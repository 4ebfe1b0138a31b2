/*
 * Realm-storable Gson model of a response envelope holding an integer code, a data string and an
 * info message. The realmGet$/realmSet$ pairs are overridden by a managed proxy to reach its row,
 * while on an unmanaged instance they only touch the fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RandomNameResult extends RealmObject {
  @SerializedName("code") public int code;
  @SerializedName("data") public String data;
  @SerializedName("info") public String info;

  public RandomNameResult() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public int realmGet$code() {
    return code;
  }

  public String realmGet$data() {
    return data;
  }

  public String realmGet$info() {
    return info;
  }

  public void realmSet$code(int code) {
    this.code = code;
  }

  public void realmSet$data(String data) {
    this.data = data;
  }

  public void realmSet$info(String info) {
    this.info = info;
  }
}
