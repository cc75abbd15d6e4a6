/*
 * Describes one product as filled by Gson, plus a selected flag kept with the item, and supplies a
 * DiffUtil callback so a list can match old and new items. The static accessors and the instance
 * getters read the same private fields.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProductItem {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("describe")
    private String describe;
    @SerializedName("amount")
    private String amount;
    @Expose
    public boolean selected;
    public static DiffUtil.ItemCallback<ProductItem> diffCallback = new ProductDiffCallback();

    /**
     * These static accessors read the field directly and are used by the diff callback; a null
     * item throws NullPointerException.
     */
    public static int idOf(ProductItem item) {
        return item.id;
    }
    public static String nameOf(ProductItem item) {
        return item.name;
    }
    public static String titleOf(ProductItem item) {
        return item.title;
    }
    public static String describeOf(ProductItem item) {
        return item.describe;
    }
    public static String amountOf(ProductItem item) {
        return item.amount;
    }
    private static final class ProductDiffCallback extends DiffUtil.ItemCallback<ProductItem> {
        @Override
        public boolean areItemsTheSame(@NonNull ProductItem oldItem, @NonNull ProductItem newItem) {
            // Identity is the id alone, so two items with the same id count as one entry even when
            // their other fields differ.
            return idOf(oldItem) == idOf(newItem);
        }
        @Override
        public boolean areContentsTheSame(@NonNull ProductItem oldItem, @NonNull ProductItem newItem) {
            // Contents match only when the id, all four strings and selected agree, so toggling
            // selected makes DiffUtil treat the item as changed. The strings are compared with
            // equals on the old item, so a null name, title, describe or amount there throws
            // NullPointerException.
            return idOf(oldItem) == idOf(newItem) &&
                    nameOf(oldItem).equals(nameOf(newItem)) && titleOf(oldItem).equals(titleOf(newItem)) &&
                    describeOf(oldItem).equals(describeOf(newItem)) && amountOf(oldItem).equals(amountOf(newItem)) &&
                    oldItem.selected == newItem.selected;
        }
    }
    public final String getAmount() {
        return this.amount;
    }

    public final String getDescribe() {
        return this.describe;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

}
