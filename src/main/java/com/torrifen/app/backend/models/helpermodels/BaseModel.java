package com.torrifen.app.backend.models.helpermodels;

import java.io.Serializable;

/**
 * Base of the server models; Serializable so that screens can pass them in intents.
 */
public class BaseModel implements Serializable {
}
