/*
 * Points HowlerEntity at the howler assets under BackroomsEntityModel's path layout.
 */
package net.mcreator.backroomslifeform.entity.model;

import net.mcreator.backroomslifeform.entity.HowlerEntity;

public class HowlerModel extends BackroomsEntityModel<HowlerEntity> {
	public HowlerModel() {
		super("howler");
	}
}
