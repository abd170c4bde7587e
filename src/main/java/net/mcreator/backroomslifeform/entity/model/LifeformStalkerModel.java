/*
 * Points LifeformStalkerEntity at the lifeform_stalker geometry, animation and texture files under
 * the shared path layout.
 */
package net.mcreator.backroomslifeform.entity.model;

import net.mcreator.backroomslifeform.entity.LifeformStalkerEntity;

public class LifeformStalkerModel extends BackroomsEntityModel<LifeformStalkerEntity> {
	public LifeformStalkerModel() {
		super("lifeform_stalker");
	}
}
