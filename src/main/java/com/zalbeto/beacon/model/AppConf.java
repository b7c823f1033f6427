package com.zalbeto.beacon.model;

import java.io.Serializable;

/**
 * The SDK's configuration as loaded; it rides in an Intent extra inside ConfigLoaded.
 */
public class AppConf implements Serializable {
}
