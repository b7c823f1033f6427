/*
 * Holds an optional Offer and exposes its fields through delegating getters. When no offer is
 * present, getSpecialOffer returns a fresh empty Offer, so the getters give zeros and
 * AppUtils.orDash of null instead of throwing; hasOffer tells the two cases apart. The Builder
 * fills one Offer, and any setter marks it as present. build keeps the offer only if that flag is
 * still set. Two expiry fields exist: expiry drives getTimeRemaining, while getExpiryDate returns
 * expiryDate.
 */
package com.torrifen.app.backend.models;

import com.torrifen.app.foo.bar.AppUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class SpecialOffer implements Serializable {

    private Offer specialOffer;

    /**
     * The result is expiry minus the current time. For example, an expiry 60,000 ms ahead gives
     * 60000, and an expiry that has passed gives a negative value.
     */
    public long getTimeRemaining() {
        return getSpecialOffer().getRemainingMillis();
    }

    public Offer getSpecialOffer() {
        // The empty Offer is never stored, so each call without an offer creates a new one.
        return specialOffer == null ? new Offer() : specialOffer;
    }

    public String getNotification() {
        return getSpecialOffer().getNotification();
    }

    public String getId() {
        return getSpecialOffer().getId();
    }

    public String getPlayerId() {
        return getSpecialOffer().getPlayerId();
    }

    public float getAmountModifier() {
        return getSpecialOffer().getAmountModifier();
    }

    /**
     * This returns the Offer's expiryDate field, not the expiry field that getTimeRemaining uses.
     */
    public long getExpiryDate() {
        return getSpecialOffer().getExpiry();
    }

    public long getStart() {
        return getSpecialOffer().getStart();
    }

    public boolean hasOffer() {
        return specialOffer != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SpecialOffer that = (SpecialOffer) o;

        // Two instances are equal when both offers are null or when the offers are equal.
        return !(specialOffer != null ? !specialOffer.equals(that.specialOffer) : that.specialOffer !=
                null);

    }

    @Override
    public int hashCode() {
        return specialOffer != null ? specialOffer.hashCode() : 0;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SpecialOffer{");
        sb.append("specialOffer=").append(specialOffer);
        sb.append('}');
        return sb.toString();
    }

    static class Offer implements Serializable {

        private String notification;
        private String id;
        private String playerId;
        private float amountModifier;

        /**
         * System.currentTimeMillis() - the time since Jan. 1, 1970, midnight GMT
         */
        private long expiry;
        private long start;

        /**
         * expiryDate is set only through setExpiryDate and is independent of expiry.
         */
        private long expiryDate;

        long getRemainingMillis() {
            return expiry - new Date().getTime();
        }

        public String getNotification() {
            return AppUtils.orDash(notification);
        }

        public String getId() {
            return AppUtils.orDash(id);
        }

        public String getPlayerId() {
            return AppUtils.orDash(playerId);
        }

        public float getAmountModifier() {
            return amountModifier;
        }

        public long getStart() {
            return start;
        }

        public long getExpiry() {
            return expiryDate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Offer offer = (Offer) o;

            // Float.compare counts NaN as equal to itself and tells 0.0f apart from -0.0f.
            if (Float.compare(offer.amountModifier, amountModifier) != 0) return false;
            if (expiry != offer.expiry) return false;
            if (start != offer.start) return false;
            if (expiryDate != offer.expiryDate) return false;
            if (notification != null ? !notification.equals(offer.notification) : offer.notification != null)
                return false;
            if (id != null ? !id.equals(offer.id) : offer.id != null) return false;
            return !(playerId != null ? !playerId.equals(offer.playerId) : offer.playerId != null);

        }

        @Override
        public int hashCode() {
            int result = notification != null ? notification.hashCode() : 0;
            result = 31 * result + (id != null ? id.hashCode() : 0);
            result = 31 * result + (playerId != null ? playerId.hashCode() : 0);
            // Both -0.0f and +0.0f compare equal to +0.0f here and hash to 0. Offers that are
            // equal still share a hash code.
            result = 31 * result + (amountModifier != +0.0f ? Float.floatToIntBits(amountModifier) : 0);
            // Each long is folded to an int by XOR-ing its upper and lower 32 bits.
            result = 31 * result + (int) (expiry ^ (expiry >>> 32));
            result = 31 * result + (int) (start ^ (start >>> 32));
            result = 31 * result + (int) (expiryDate ^ (expiryDate >>> 32));
            return result;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Offer{");
            sb.append("notification='").append(notification).append('\'');
            sb.append(", id='").append(id).append('\'');
            sb.append(", playerId='").append(playerId).append('\'');
            sb.append(", amountModifier=").append(amountModifier);
            sb.append(", expiry=").append(expiry);
            sb.append(", start=").append(start);
            sb.append(", expiryDate=").append(expiryDate);
            sb.append('}');
            return sb.toString();
        }
    }

    public static class Builder {

        /**
         * The builder owns a single SpecialOffer, and build returns that same instance every time.
         */
        private final SpecialOffer offer = new SpecialOffer();

        /**
         * This flag is set by every field setter and decides whether build keeps the offer.
         */
        private boolean has;

        public Builder() {
            offer.specialOffer = new Offer();
        }

        public Builder setId(String id) {
            has = true;
            offer.specialOffer.id = id;
            return this;
        }

        public Builder setPlayerId(String playerId) {
            has = true;
            offer.specialOffer.playerId = playerId;
            return this;
        }

        public Builder setNotification(String notification) {
            has = true;
            offer.specialOffer.notification = notification;
            return this;
        }

        public Builder setExpiry(long expiry) {
            has = true;
            offer.specialOffer.expiry = expiry;
            return this;
        }

        /**
         * The expiry is the current time plus the given minutes in millis. For example, 30 gives
         * now + 1,800,000 ms. Only expiry is set, not expiryDate.
         */
        public Builder setExpiryInMinutes(int minutes) {
            has = true;
            final Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, minutes);
            return setExpiry(calendar.getTimeInMillis());
        }

        public Builder setExpiryDate(long expiryDate) {
            has = true;
            offer.specialOffer.expiryDate = expiryDate;
            return this;
        }

        public Builder setStart(long start) {
            has = true;
            offer.specialOffer.start = start;
            return this;
        }

        public Builder setAmountModifier(float amountModifier) {
            has = true;
            offer.specialOffer.amountModifier = amountModifier;
            return this;
        }

        /**
         * This overrides the flag, but any setter called afterwards sets it to true again, so call
         * order matters.
         */
        public Builder hasSpecialOffer(boolean has) {
            this.has = has;
            return this;
        }

        public
        final SpecialOffer build() {
            // With no setter called, or with hasSpecialOffer(false) called last, the offer is
            // dropped and hasOffer reports false.
            if (!has) {
                offer.specialOffer = null;
            }
            return offer;
        }
    }
}
