package com.torrifen.app.foo.bar;

/**
 * Asks the bank screen to load its prices again.
 */
public class ReloadBankEvent {
}
