/*
 * Realm-storable Gson model grouping label items into six lists, keyed by the JSON names personal,
 * exercise, movie, music, books and food. Each list has a realmGet$/realmSet$ pair that a managed
 * proxy overrides to reach the stored list, while unmanaged instances just use the fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LabelCategories extends RealmObject {
  @SerializedName("personal") public RealmList<LabelItem> personal;
  @SerializedName("exercise") public RealmList<LabelItem> exercise;
  @SerializedName("movie") public RealmList<LabelItem> movie;
  @SerializedName("music") public RealmList<LabelItem> music;
  @SerializedName("books") public RealmList<LabelItem> books;
  @SerializedName("food") public RealmList<LabelItem> food;

  public LabelCategories() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * The accessors use the raw RealmList type, so elements come back untyped and callers cast them
   * to LabelItem, and the setters accept any RealmList without a compile-time element check.
   */
  public RealmList realmGet$books() {
    return books;
  }

  public RealmList realmGet$exercise() {
    return exercise;
  }

  public RealmList realmGet$food() {
    return food;
  }

  public RealmList realmGet$movie() {
    return movie;
  }

  public RealmList realmGet$music() {
    return music;
  }

  public RealmList realmGet$personal() {
    return personal;
  }

  public void realmSet$books(RealmList books) {
    this.books = books;
  }

  public void realmSet$exercise(RealmList exercise) {
    this.exercise = exercise;
  }

  public void realmSet$food(RealmList food) {
    this.food = food;
  }

  public void realmSet$movie(RealmList movie) {
    this.movie = movie;
  }

  public void realmSet$music(RealmList music) {
    this.music = music;
  }

  public void realmSet$personal(RealmList personal) {
    this.personal = personal;
  }
}
