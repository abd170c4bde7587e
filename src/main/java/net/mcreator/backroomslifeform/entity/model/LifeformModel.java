/*
 * Points LifeformEntity at the lifeform assets under BackroomsEntityModel's path layout.
 */
package net.mcreator.backroomslifeform.entity.model;

import net.mcreator.backroomslifeform.entity.LifeformEntity;

public class LifeformModel extends BackroomsEntityModel<LifeformEntity> {
	public LifeformModel() {
		super("lifeform");
	}
}
