/*
 * Combines a portfolio asset, its venue and its details into one property row. Money figures are
 * derived from these through Computations.PropertyCalculator and formatted with
 * AppUtils.formatMoney. The four static comparators sort such rows by purchase date, owned value,
 * share fraction or total earnings. Each derived getter recomputes on every call, and nothing is
 * cached.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.Computations;

import java.util.Comparator;

public class PropertyItem extends BaseModel {

	/**
	 * All four comparators order ascending: for dates 100 and 200 compare returns a negative
	 * value, so the item dated 100 comes first; wrap one in Collections.reverseOrder for newest or
	 * largest first.
	 */
	public static final Comparator<PropertyItem> purchaseDateComparator      = new Comparator<PropertyItem>() {
		@Override
		public int compare(PropertyItem item, PropertyItem compare) {
			final Long date = Long.valueOf(item.getDate());
			final Long date2 = Long.valueOf(compare.getDate());
			return date.compareTo(date2);
		}
	};
	/**
	 * Calls getOwnedValue on both items at each comparison, so a sort runs the asset-value
	 * computation many times per item.
	 */
	public static final Comparator<PropertyItem> currentValuationComparator = new Comparator<PropertyItem>() {
		@Override
		public int compare(PropertyItem item, PropertyItem compare) {
			final Long owned = Long.valueOf(item.getOwnedValue());
			final Long ownedCompared = Long.valueOf(compare.getOwnedValue());
			return owned.compareTo(ownedCompared);
		}
	};
	public static final Comparator<PropertyItem> shareholdingComparator      = new Comparator<PropertyItem>() {
		@Override
		public int compare(PropertyItem item, PropertyItem compare) {
			// Double.compareTo places NaN above every other value and -0.0 below 0.0, unlike the
			// primitive less-than operator.
			final Double shareHolding = Double.valueOf(item.getShareholding());
			final Double shareHoldingCompare = Double.valueOf(compare.getShareholding());
			return shareHolding.compareTo(shareHoldingCompare);
		}
	};
	public static final Comparator<PropertyItem> totalEarinsComparator       = new Comparator<PropertyItem>() {
		@Override
		public int compare(PropertyItem item, PropertyItem compare) {
			final Long earnings = Long.valueOf(item.getTotalEarnings());
			final Long earningsCompare = Long.valueOf(compare.getTotalEarnings());
			return earnings.compareTo(earningsCompare);
		}
	};

	private PortfolioAsset    asset;
	private Venue             venue;
	private PortfolioDetails  details;

	public PortfolioAsset getAsset() {
		return asset != null ? asset : new PortfolioAsset();
	}

	public Venue getVenue() {
		return venue != null ? venue : new Venue();
	}

	public PortfolioDetails getDetails() {
		return details != null ? details : new PortfolioDetails();
	}

	public String getOwnedValueText() {
		return AppUtils.formatMoney(getOwnedValue());
	}

	public long getOwnedValue() {
		return Computations.PropertyCalculator.getAssetValue(this);
	}

	public String getRentValue() {
		return AppUtils.formatMoney(getDetails().getRecentRent());
	}

	public String getCosts() {
		return AppUtils.formatMoney(getDetails().getRecentCosts());
	}

	public String getTotalEarningsText() {
		return AppUtils.formatMoney(getTotalEarnings());
	}

	public long getTotalEarnings() {
		return Computations.PropertyCalculator.getRentAndCosts(this);
	}

	public double getShareholding() {
		return Computations.PropertyCalculator.getShareFraction(this);
	}

	/**
	 * Reads asset, then receipt; if either is missing, fresh empty objects stand in, so the date
	 * comes from a new Receipt instead of throwing.
	 */
	public long getDate() {
		return getAsset().getReceipt().getDate();
	}
}
