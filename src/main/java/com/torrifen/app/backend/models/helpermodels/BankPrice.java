/*
 * Describes one store offer: bundle name, prices in coins, as a float and as store-formatted text,
 * a reward and its title, a category marker and a row TYPE. Getters replace missing strings with "
 * - " or an empty resource string. getSku derives a purchase id from the bundle name, and TYPE
 * maps numeric codes to the view that renders each row. setBundleName and setType return this, so
 * an entry can be built in one chain.
 */
package com.torrifen.app.backend.models.helpermodels;

import android.content.Context;

import com.torrifen.app.customviews.BankCashFlowItem;
import com.torrifen.app.customviews.BankFillStorageItemView;
import com.torrifen.app.customviews.BankItemCategoryView;
import com.torrifen.app.customviews.BankItemView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BankItemView2;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

import java.text.NumberFormat;
import java.util.regex.Pattern;

public class BankPrice extends BaseModel {

    /**
     * Marker values stored in categoryMarker. BankPriceCategory picks its title by comparing
     * against BUY_COINS_MARKER.
     */
    public static final int BUY_CASH_MARKER = 1;
    public static final int BUY_COINS_MARKER = 2;
    public static final int TYPE_REFILL = 10;

    private String bundleName;
    private long refillType;
    private long amount;
    private long coinPrice;
    private float price;
    private String googlePrice;
    private long reward;
    private String rewardTitle;
    private String categoryTitle;
    /**
     * Row kind for the list. Unlike the string fields it has no fallback, and it stays null until
     * setType runs.
     */
    private TYPE type;
    /**
     * Written by both setCategoryMarkerNo and setCategoryMarker, which have the same effect.
     */
    private int categoryMarker;
    private boolean isSpeccialOfert;
    private int promotionReward;

    public String getBundleName() {
        // Returns the placeholder without storing it, unlike getGooglePrice and getRewardTitle,
        // which cache their fallback.
        if(AppUtils.isEmpty(bundleName)){
            return " - ";
        }
        return bundleName;
    }

    public boolean isSpeccialOfert() {
        return isSpeccialOfert;
    }

    public String getSku() {
        // Pattern.quote makes the dot literal; a bare "." regex would match every character.
        String[] bundles = getBundleName().split(Pattern.quote("."));
        // The last dot-separated segment is used, e.g. "bundle.cash.Small" gives "Small", which is
        // formatted into the inapp_purchase_bundle_name string before the whole result is
        // lower-cased. A missing name yields " - " as the segment. A name made only of dots splits
        // into an empty array and takes the else branch.
        if (bundles != null && bundles.length > 0) {
            return String.format(AppUtils.getString(R.string.inapp_purchase_bundle_name), bundles[bundles.length - 1]).toLowerCase();
        } else {
            return " - ";
        }
    }

    public String getRewardStrWithCommas() {
        // Groups digits by AppUtils.getLocale(), e.g. 1500000 becomes "1,500,000" in an English
        // locale; the separator follows the locale.
        return NumberFormat.getNumberInstance(AppUtils.getLocale()).format(reward);
    }

    public long getReward() {
        return reward;
    }

    public float getPrice() {
        return price;
    }

    public int getCategoryMarkerNo() {
        return categoryMarker;
    }

    /**
     * Same effect as setCategoryMarker; both write categoryMarker.
     */
    public void setCategoryMarkerNo(int categoryNo) {
        this.categoryMarker = categoryNo;
    }

    public BankPrice setBundleName(String bundleName) {
        this.bundleName = bundleName;
        return this;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setIsSpeccialOfert(boolean isSpeccialOfert) {
        this.isSpeccialOfert = isSpeccialOfert;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setCategoryMarker(int categoryMarker) {
        this.categoryMarker = categoryMarker;
    }

    public int getPromotionReward() {
        return promotionReward;
    }

    public void setPromotionReward(int promotionReward) {
        this.promotionReward = promotionReward;
    }

    public String getRewardTitle() {
        // Only null triggers the fallback, so an empty string is returned as is. The resource
        // string is then cached in the field.
        if (rewardTitle == null) {
            rewardTitle = AppUtils.getString(R.string.empty_string);
        }
        return rewardTitle;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public void setGooglePrice(String googlePrice) {
        this.googlePrice = googlePrice;
    }

    public String getGooglePrice() {
        // An empty store price is replaced by " - " and written back, so later reads return the
        // placeholder.
        if (AppUtils.isEmpty(googlePrice)) {
            googlePrice = " - ";
        }
        return googlePrice;
    }

    public long getRefillType() {
        return refillType;
    }

    public long getAmount() {
        return amount;
    }

    public long getCoinPrice() {
        return coinPrice;
    }

    public TYPE getType() {
        return type;
    }

    public BankPrice setType(TYPE type) {
        this.type = type;
        return this;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset strings appear as null. Price, type and the category
        // fields are left out.
        final StringBuilder sb = new StringBuilder("BankPrice{");
        sb.append("bundleName=").append(bundleName);
        sb.append(", refillType=").append(refillType);
        sb.append(", amount=").append(amount);
        sb.append(", coinPrice=").append(coinPrice);
        sb.append(", googlePrice=").append(googlePrice);
        sb.append(", reward=").append(reward);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each constant carries a numeric code and overrides createView to build its own row view, so
     * a new row kind needs a constant with both.
     */
    public enum TYPE {
        HEADER_CASH(1) {

            @Override
            public BaseTypedView createView(Context context) {
                return new BankItemCategoryView(context);
            }
        },
        BANK_ITEM(2) {

            @Override
            public BaseTypedView createView(final Context context) {
                return new BankItemView(context);
            }

        },
        BANK_ITEM_CASHFLOW(4) {

            @Override
            public BaseTypedView createView(final Context context) {
                return new BankCashFlowItem(context);
            }

        },
        BANK_ITEM_FILL_STORAGE(5) {

            @Override
            public BaseTypedView createView(final Context context) {
                return new BankFillStorageItemView(context);
            }

        },
        BANK_ITEM_VOID(6) {

            @Override
            public BaseTypedView createView(final Context context) {
                return new BankItemView2(context);
            }

        };

        private final int code;

        TYPE(final int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public abstract BaseTypedView createView(final Context context);

        /**
         * Linear search over values(). The codes are 1, 2, 4, 5 and 6, so an unknown code such as
         * 3 returns null, and callers must check for it.
         */
        public static TYPE fromCode(final int code) {
            for (final TYPE type : TYPE.values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            return null;
        }

    }
}
