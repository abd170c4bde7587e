/*
 * Points PartygoerStalkerEntity at the partygoer_stalker geometry, animation and texture files
 * under the shared path layout.
 */
package net.mcreator.backroomslifeform.entity.model;

import net.mcreator.backroomslifeform.entity.PartygoerStalkerEntity;

public class PartygoerStalkerModel extends BackroomsEntityModel<PartygoerStalkerEntity> {
	public PartygoerStalkerModel() {
		super("partygoer_stalker");
	}
}
