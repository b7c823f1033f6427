package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.backend.models.BaseResponse;

/**
 * Answer of accepting or rejecting an offer: the envelope around the deal.
 */
public class AcceptRejectResponse extends BaseResponse<AcceptRejectItem> {
}
