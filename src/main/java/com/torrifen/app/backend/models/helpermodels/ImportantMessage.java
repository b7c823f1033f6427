package com.torrifen.app.backend.models.helpermodels;

/**
 * Message of the startup info. No member of it is read by the client.
 */
public class ImportantMessage {
}
