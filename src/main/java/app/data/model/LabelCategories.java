package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_dalretec_torvatix_data_model_LabelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm object holding one list of label items for each interest category. A missing JSON key
 * leaves that list null, so callers check before reading.
 */
public class LabelCategories extends RealmObject
    implements com_dalretec_torvatix_data_model_LabelRealmProxyInterface {
  @SerializedName("personal") public RealmList<LabelItem> personal;
  @SerializedName("exercise") public RealmList<LabelItem> exercise;
  @SerializedName("movie") public RealmList<LabelItem> movie;
  @SerializedName("music") public RealmList<LabelItem> music;
  @SerializedName("books") public RealmList<LabelItem> books;
  @SerializedName("food") public RealmList<LabelItem> food;

  /**
   * Gives a managed proxy its object context before it is used; unmanaged instances skip this
   * step.
   */
  public LabelCategories() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Raw RealmList types match the generated proxy interface.
   */
  @Override
  public RealmList realmGet$books() {
    return books;
  }

  @Override
  public RealmList realmGet$exercise() {
    return exercise;
  }

  @Override
  public RealmList realmGet$food() {
    return food;
  }

  @Override
  public RealmList realmGet$movie() {
    return movie;
  }

  @Override
  public RealmList realmGet$music() {
    return music;
  }

  @Override
  public RealmList realmGet$personal() {
    return personal;
  }

  @Override
  public void realmSet$books(RealmList books) {
    this.books = books;
  }

  @Override
  public void realmSet$exercise(RealmList exercise) {
    this.exercise = exercise;
  }

  @Override
  public void realmSet$food(RealmList food) {
    this.food = food;
  }

  @Override
  public void realmSet$movie(RealmList movie) {
    this.movie = movie;
  }

  @Override
  public void realmSet$music(RealmList music) {
    this.music = music;
  }

  @Override
  public void realmSet$personal(RealmList personal) {
    this.personal = personal;
  }
}
