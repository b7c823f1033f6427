package com.torrifen.app.backend.models;

/**
 * Outcome of the startup lottery. No member of it is read by the client.
 */
public class LotteryResult {
}
