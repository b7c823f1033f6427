/*
 * Holds a reward's amount, currency, name, id and sent flag as a currency response. All five
 * values are fixed by the constructor and only read afterwards.
 */
package com.torrifen.app.foo.bar;

public class RewardData implements CurrencyRequest.Response {

    private double amount;
    private String currency;
    private String name;
    private String id;
    private boolean sent;

    public RewardData(double amount, String currency, String name, String id, boolean sent) {
        this.amount = amount;
        this.currency = currency;
        this.name = name;
        this.id = id;
        this.sent = sent;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSent() {
        return sent;
    }
}
