/*
 * Points PartygoerEntity at the partygoer assets under BackroomsEntityModel's path layout.
 */
package net.mcreator.backroomslifeform.entity.model;

import net.mcreator.backroomslifeform.entity.PartygoerEntity;

public class PartygoerModel extends BackroomsEntityModel<PartygoerEntity> {
	public PartygoerModel() {
		super("partygoer");
	}
}
