/*
 * Lists the owners holding shares in one venue, each with player id, name, photo and share count.
 * The getters write their defaults back into the fields: empty strings become " - ", and a null
 * owner list is replaced by a stored empty list, so later additions to it persist.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareHoldersOwners {
	private String               fsVenueId;
	private List<ShareHolderUser> owners;


	public String getFsVenueId() {
		if (AppUtils.isEmpty(fsVenueId)) {
			fsVenueId = " - ";
		}
		return fsVenueId;
	}

	public List<ShareHolderUser> getOwners() {
		if (owners == null) {
			owners = new ArrayList<>();
		}
		return owners;
	}

	/**
	 * Non-static inner class, so every instance is tied to an enclosing ShareHoldersOwners.
	 */
	public class ShareHolderUser {

		String playerId;
		String name;
		String photo;
		long   shares;

		public String getPlayerId() {
			if (AppUtils.isEmpty(playerId)) {
				playerId = " - ";
			}
			return playerId;
		}

		public String getName() {
			if (AppUtils.isEmpty(name)) {
				name = " - ";
			}
			return name;
		}

		public String getPhoto() {
			if (AppUtils.isEmpty(photo)) {
				photo = " - ";
			}
			return photo;
		}

		public long getShares() {
			return shares;
		}
	}
}
