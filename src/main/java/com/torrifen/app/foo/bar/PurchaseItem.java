/*
 * Holds one selectable entry for a MainScreen. The label, amount and the dismissable and enabled
 * flags are fixed at construction, while quantity and selection can change afterwards.
 */
package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;

import com.torrifen.app.activities.MainScreen;

public class PurchaseItem {

    @NonNull
    private final MainScreen screen;

    private final boolean dismissable;
    private final String label;
    private final int amount;
    private final boolean enabled;

    /**
     * Mutable state that starts at 0 and false until the setters are called.
     */
    private int quantity;
    private boolean selected;

    public PurchaseItem(@NonNull MainScreen screen, String label, int amount) {
        this(screen, label, amount, false);
    }

    public PurchaseItem(@NonNull MainScreen screen, String label, int amount, boolean enabled) {
        this(screen, label, amount, false, enabled);
    }

    /**
     * Same argument count as the (screen, label, amount) form, but a boolean third argument, so
     * the argument's type decides which overload runs.
     */
    public PurchaseItem(@NonNull MainScreen screen, String label, boolean dismissable) {
        this(screen, label, 0, dismissable, false);
    }

    /**
     * All other constructors lead here: (screen, label, amount) gives dismissable and enabled
     * false, adding enabled keeps dismissable false, and (screen, label, dismissable) sets amount
     * to 0 and enabled to false.
     */
    public PurchaseItem(@NonNull MainScreen screen, String label, int amount, boolean dismissable, boolean enabled) {
        this.screen = screen;
        this.label = label;
        this.amount = amount;
        this.dismissable = dismissable;
        this.enabled = enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    public String getLabel() {
        return label;
    }

    public int getAmount() {
        return amount;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public MainScreen getScreen() {
        return screen;
    }

}
