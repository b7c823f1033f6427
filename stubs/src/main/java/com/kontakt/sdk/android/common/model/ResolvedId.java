// Stand-in for the Kontakt.io Android SDK's ResolvedId: the real unique id behind a shuffled device.
package com.kontakt.sdk.android.common.model;

public class ResolvedId {
    private final String uniqueId;

    public ResolvedId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean equals(Object other) {
        return other instanceof ResolvedId && (uniqueId == null
                ? ((ResolvedId) other).uniqueId == null : uniqueId.equals(((ResolvedId) other).uniqueId));
    }

    public int hashCode() {
        return uniqueId == null ? 0 : uniqueId.hashCode();
    }
}
