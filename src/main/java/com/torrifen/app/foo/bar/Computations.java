/*
 * Value and percentage arithmetic for properties, offers, marketplace auctions, upgrades,
 * shareholders and assets; most Computations instance methods delegate to a static method of a
 * nested calculator class. Share counts are whole tenths of a percent, so 1000 shares is 100
 * percent and dividing by ten turns them into a percentage. The nested classes call one another:
 * AssetCalculator uses OwnageCalculator, and PropertyOfferCalculator uses PropertyCalculator.
 * Computations has no fields; every result comes from the arguments, except isCashAboveLimit,
 * which reads stored preferences.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.SpecialOffer;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetsValuationModel;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.backend.models.helpermodels.Ownage;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;

public class Computations {

    /**
     * Whether the cash balance has reached the cash limit.
     *
     * @see PreferenceKey#CASH_BALANCE
     */
    public boolean isCashAboveLimit() {
        // A balance exactly equal to the limit counts as reached: a balance of 500 against a limit
        // of 500 gives true.
        return isAtLeast(Preferences.getLong(PreferenceKey.CASH_BALANCE), Preferences.getLong(PreferenceKey.CASH_LIMIT));
    }

    boolean isAtLeast(long cash, long minLimit) {
        return cash >= minLimit;
    }

    public long getRentAndCosts(PropertyItem body) {
        return PropertyCalculator.getRentAndCosts(body);
    }

    public long getOwnedValue(PropertyItem propertyItem) {
        return PropertyCalculator.getOwnedValue(propertyItem);
    }

    public float getSharePercent(PropertyItem propertyItem) {
        return PropertyCalculator.getSharePercent(propertyItem);
    }

    public long getRent(PropertyItem landlord) {
        return PropertyCalculator.getRent(landlord);
    }

    public long getPerCheckin(PropertyItem landlord) {
        return PropertyCalculator.getPerCheckin(landlord);
    }

    public float getOfferSharePercent(PropertyOfferItem item) {
        return PropertyOfferCalculator.getOfferSharePercent(item);
    }

    public float getAuctionSharePercent(MarketplaceItem item) {
        return MarketplaceCalculator.getAuctionSharePercent(item);
    }

    public float getSharesForSalePercent(MarketplaceItem item) {
        return MarketplaceCalculator.getSharesForSalePercent(item);
    }

    public long getOfferValue(PropertyOfferItem item) {
        return PropertyOfferCalculator.getOfferValue(item);
    }

    public long getEstimatedValue(PropertyItem propertyItem) {
        return PropertyCalculator.getEstimatedValue(propertyItem);
    }

    public long getShares(PropertyItem item) {
        return PropertyCalculator.getShares(item);
    }

    public float getOwnedPercent(PropertyItem item) {
        return PropertyCalculator.getOwnedPercent(item);
    }

    public long getCurrentValue(PropertyItem propertyItem) {
        return PropertyCalculator.getCurrentValue(propertyItem);
    }

    public long getProfit(PropertyItem propertyItem) {
        return PropertyCalculator.getProfit(propertyItem);
    }

    public long getReceiptAmount(PropertyItem propertyItem) {
        return PropertyCalculator.getReceiptAmount(propertyItem);
    }

    public boolean isAvailable(PropertyItem propertyItem) {
        return PropertyCalculator.isAvailable(propertyItem);
    }

    public long getProRataValue(PropertyItem propertyItem, long amount) {
        return PropertyCalculator.getProRataValue(propertyItem, amount);
    }

    public long getOfferPayout(BankPrice item, SpecialOffer special) {
        return OfferCalculator.getOfferPayout(item, special);
    }

    public long getUpgradePrice(UpgradeItem item) {
        return UpgradeCalculator.getUpgradePrice(item);
    }

    public int getUpgradePercent(UpgradeItem item) {
        return UpgradeCalculator.getUpgradePercent(item);
    }

    public long getShareholderValue(ShareHoldersOwners.ShareHolderUser user, long landlordValuation) {
        return ShareholderCalculator.getShareholderValue(user, landlordValuation);
    }

    public float getShareholderPercent(ShareHoldersOwners.ShareHolderUser user) {
        return ShareholderCalculator.getSharePercentage(user);
    }

    public boolean isFullyOwned(AssetItem item){
        return AssetCalculator.isFullyOwned(item);
    }
    /**
     * Delegates to getOwnedShare, which goes through OwnageCalculator but gives the same value as
     * AssetCalculator.getAssetOwnedPercent.
     */
    public float getAssetOwnedPercent(AssetItem item) {
        return AssetCalculator.getOwnedShare(item);
    }

    public float getAssetSellPercent(AssetItem item, AssetsValuationModel valuation, long valuationCost){
        return AssetCalculator.getAssetSellPercent(item, valuation, valuationCost);
    }

    public float getTaxPercent(AssetsValuationModel item){
        return AssetCalculator.getTaxPercent(item);
    }

    public long getTaxedValuation(AssetsValuationModel item) {
        return AssetCalculator.getTaxedValuation(item);
    }

    public long getCoinsPrice(AssetsValuationModel item) {
        return AssetCalculator.getCoinsPrice(item);
    }

    public long getNetRent(AssetsValuationModel item){
        return AssetCalculator.getNetRent(item);
    }

    public long getValuationCosts(AssetsValuationModel item) {
        return AssetCalculator.getValuationCosts(item);
    }

    public long getValuationRent(AssetsValuationModel item) {
        return AssetCalculator.getValuationRent(item);
    }

    /**
     * Converts tenths of a percent to a percent: 255 becomes 25.5.
     */
    public float toPercent(long value){
        return value / 10f;
    }

    /**
     * The cast drops any fraction: rent 1234 at 12.5 percent is 154.25 and returns 154.
     */
    public long getPercentOf(long rent, float sharePercent) {
        return (long) (rent * sharePercent / 100f);
    }

    // amount times the factor rounded up to two decimals, scaled by ten; above the limit a result not exceeding
    // the amount's whole tenths is recomputed from the rounded unscaled product
    public static long scaleAmount(float amount, int limit, float factor) {
        // The factor is rounded up to two decimals first: 0.501 becomes 0.51, while 0.5 stays 0.5.
        long scaled = Math.round(Math.ceil(factor * 100f) / 100d * amount * 10d);
        // Example with limit 100, factor 0.5 and amount 150.37: scaled is 752, the whole tenths
        // are 1503 and their floor to a multiple of ten is 1500; 752 is not above 1500, so the
        // result becomes round(75.185) * 10 = 750.
        if (amount > limit) {
            long tenths = (long) (10f * amount);
            if (scaled <= tenths - tenths % 10) {
                scaled = Math.round(Math.ceil(factor * 100f) / 100d * amount) * 10;
            }
        }
        return scaled;
    }

    public long getAuctionValue(MarketplaceItem marketplaceItem) {
        return MarketplaceCalculator.getAuctionValue(marketplaceItem);
    }

    public static class ShareholderCalculator {
        static long getShareholderValue(ShareHoldersOwners.ShareHolderUser user, long landlordValuation) {
            // The float product is cast before the integer division, so both steps truncate:
            // valuation 10000 with 125 shares is 10000 * 12.5 = 125000, then 125000 / 100 = 1250.
            return (long) (landlordValuation * getSharePercentage(user)) / 100;
        }

        static float getSharePercentage(ShareHoldersOwners.ShareHolderUser user) {
            return user.getShares() / 10f;
        }
    }

    public static class OfferCalculator {
        static long getOfferPayout(BankPrice item, SpecialOffer special) {
            // Reward 200 with modifier 25 gives 200 + 50 = 250; the cast drops any fraction.
            return (long) (item.getReward() + item.getReward() * special.getAmountModifier() / 100f);
        }
    }

    public static class OwnageCalculator {
        static float getOwnagePercent(Ownage ownage) {
            // Own and others' shares together: 300 and 450 give 75.0.
            return (ownage.getSelf() + ownage.getOthers()) / 10f;
        }
    }

    public static class MarketplaceCalculator {
        static long getAuctionValue(MarketplaceItem item) {
            // Valuation 20000 with 250 auctioned shares is 20000 * 0.25 = 5000, rounded to the
            // nearest whole.
            return Math.round(item.getValuation() * (item.getAuction().getShares() / 1000d));
        }
        static float getAuctionSharePercent(MarketplaceItem item) {
            return item.getAuction().getShares() / 10f;
        }

        static float getSharesForSalePercent(MarketplaceItem item) {
            return item.getSharesForSale() / 10f;
        }
    }

    public static class AssetCalculator {

        public static float getAssetOwnedPercent(AssetItem item){
            return getTotalOwned(item) / 10f;
        }

        private static long getTotalOwned(AssetItem item){
            return item.getOwned().getOthers() + item.getOwned().getSelf();
        }

        static float getOwnedShare(AssetItem item) {
            return OwnageCalculator.getOwnagePercent(item.getOwned());
        }

        static boolean isFullyOwned(AssetItem item) {
            // Exact float comparison that holds only when own and others' shares add up to exactly
            // 1000, so a total above 1000 also gives false.
            return getAssetOwnedPercent(item) == 100f;
        }

        static float getAssetSellPercent(AssetItem item, AssetsValuationModel valuation, long valuationCost) {
            float sellPercent;
            // Worked example: tax rate 50 and valuation 100000 give a taxed value of 105000, so
            // 0.1 percent costs 105. With 600 shares owned, a cost of 50 gives 0, a cost of 2100
            // gives 2100 / 105 = 20 tenths, or 2.0 percent, and a cost of 50000 is above the 42000
            // left for the remaining 400 tenths, so it gives 40.0 percent.
            long taxedRent = getTaxedValuation(valuation);
            float percentCost = taxedRent / 1000f;
            if (taxedRent == 0){
                sellPercent = 0f;
            } else
            if (valuationCost < percentCost ){
                //min sum can't be lower than 0.1 percent of asset.
                sellPercent = 0f;
            } else{
                long maxPercent = 1000 - getTotalOwned(item);
                // if the offer amount is less than the taxed valuation of the shares not owned yet, then % = offer amount / price of 0.1 percent
                // otherwise % = 100% - % owned, so it is equal to the maximum value of shares available for a sell
                float predictionPercent = (valuationCost < (taxedRent * maxPercent) / 1000f) ? valuationCost / percentCost : maxPercent;
                sellPercent = predictionPercent/10f;

            }
            // Clamps the result to 0..100; when owned shares exceed 1000, maxPercent and the
            // prediction are negative and the clamp returns 0.
            return Math.min(Math.max(sellPercent,0f), 100f);
        }

        static float getTaxPercent(AssetsValuationModel item){
            return item.getTaxRate() / 10f;
        }

        static long getTaxedValuation(AssetsValuationModel item) {
            // The tax rate is in tenths of a percent: rate 50 multiplies by 1.05, so valuation
            // 100000 becomes 105000.
            return Math.round((item.getTaxRate()/1000d+1) * item.getValuation().getValuation());
        }

        static long getCoinsPrice(AssetsValuationModel item) {
            return item.getCoinsPriceForWhole();
        }

        public static long getNetRent(AssetsValuationModel item){
            // The result is negative when costs exceed rent.
            return getValuationRent(item) - getValuationCosts(item);
        }

        static long getValuationCosts(AssetsValuationModel item) {
            return item.getValuation().getCosts();
        }

        static long getValuationRent(AssetsValuationModel item) {
            return item.getValuation().getRent();
        }
    }

    public static class PropertyOfferCalculator {
        static float getOfferSharePercent(PropertyOfferItem item) {
            // The share is rounded to the nearest whole tenth before dividing, so any fraction is
            // dropped from the percentage.
            return Math.round(item.getShare()) / 10f;
        }

        static long getOfferValue(PropertyOfferItem item) {
            return PropertyCalculator.getPropertyValue(item.getPropertyItem());
        }
    }

    public static class UpgradeCalculator {
        static long getUpgradePrice(UpgradeItem item) {
            // Equals the factor times 100, rounded: 1.5 gives 150 and 0.125 gives 13, while
            // getUpgradePercent truncates 0.125 to 12.
            return Math.round(((item.getPriceFactor() * 1000d) / 10d));
        }

        static int getUpgradePercent(UpgradeItem item) {
            return (int) (item.getPriceFactor() * 100f);
        }
    }

    public static class PropertyCalculator {
        static float getSharePercent(PropertyItem propertyItem) {
            return Math.round(getShares(propertyItem)) / 10f;
        }

        static long getOwnedValue(PropertyItem propertyItem) {
            // Uses the asset's valuation, not the details valuation that getValuation reads: 125
            // shares of an asset valued 80000 give 12.5 * 80000 / 100 = 10000, truncated.
            return (long) (getSharePercent(propertyItem) * getAssetValue(propertyItem) / 100f);
        }

        public static long getAssetValue(PropertyItem propertyItem) {
            return propertyItem.getAsset().getValuation().getValuation();
        }

        public static long getRentAndCosts(PropertyItem body) {
            return body.getDetails().getTotalRent() + body.getDetails().getTotalCosts();
        }

        static long getRent(PropertyItem h) {
            return h.getDetails().getValuation().getRent();
        }

        static long getPerCheckin(PropertyItem h) {
            return h.getDetails().getPerCheckin();
        }

        static long getValuation(PropertyItem h) {
            return h.getDetails().getValuation().getValuation();
        }

        static long getEstimatedValue(PropertyItem propertyItem) {
            // Valuation 200000 with 125 shares is 200000 * 0.125 = 25000; unlike getCurrentValue
            // this rounds, so valuation 1001 with 500 shares gives 501 here and 500 there.
            return Math.round(getValuation(propertyItem) * getShareFraction(propertyItem));
        }

        public static double getShareFraction(PropertyItem propertyItem) {
            // The division happens in float and is then widened to double, so the fraction has
            // float precision.
            return getShares(propertyItem) / 1000f;
        }

        static long getShares(PropertyItem propertyItem) {
            return propertyItem.getAsset().getShares();
        }

        static float getOwnedPercent(PropertyItem item) {
            return item.getAsset().getShares() / 10f;
        }

        static long getProfit(PropertyItem propertyItem) {
            // Integer arithmetic: valuation 200000 with 125 shares is worth 25000, and a receipt
            // of 20000 leaves a profit of 5000; a partial unit is truncated, not rounded.
            return -getReceiptAmount(propertyItem) + getValuation(propertyItem) * getShares(propertyItem) / 1000;
        }

        static long getReceiptAmount(PropertyItem propertyItem) {
            return propertyItem.getAsset().getReceipt().getAmount();
        }

        static long getCurrentValue(PropertyItem propertyItem) {
            return (long) (getValuation(propertyItem) * getShareFraction(propertyItem));
        }

        static boolean isAvailable(PropertyItem form) {
            // Ignores its argument and returns true for every property.
            return true; // all properties are available
        }

        static long getProRataValue(PropertyItem propertyItem, long amount) {
            // The divisor is the share count as a double, so the result is the estimated value per
            // share times amount: 25000 over 125 shares with amount 10 gives 2000. With zero
            // shares the estimate is also 0, 0 / 0.0 is NaN, and Math.round(NaN) returns 0.
            return Math.round(getEstimatedValue(propertyItem) * amount / (getShareFraction(propertyItem) * 1000));
        }

        public static long getPropertyValue(PropertyItem propertyItem) {
            // Same as valuation * shares / 1000, computed in double and rounded: 200000 with 125
            // shares gives 25000.
            return Math.round((propertyItem.getDetails().getValuation().getValuation() * (propertyItem.getAsset().getShares() / 100d)) / 10d);
        }
    }
}
