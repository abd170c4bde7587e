/*
 * Points SmilerEntity at the smiler assets under BackroomsEntityModel's path layout.
 */
package net.mcreator.backroomslifeform.entity.model;

import net.mcreator.backroomslifeform.entity.SmilerEntity;

public class SmilerModel extends BackroomsEntityModel<SmilerEntity> {
	public SmilerModel() {
		super("smiler");
	}
}
