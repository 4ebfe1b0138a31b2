/*
 * Gson-only price option model; every field, including price and is_checked, is a String that
 * callers must parse.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ProductPrice {

  @SerializedName("price") public String price;
  @SerializedName("price_text") public String priceText;
  @SerializedName("is_checked") public String isChecked;
  @SerializedName("tip") public String tip;
  @SerializedName("success_tips") public String successTips;
  @SerializedName("supei_id") public String supeiId;
}
