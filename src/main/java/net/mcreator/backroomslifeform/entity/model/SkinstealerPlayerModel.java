/*
 * Points SkinstealerPlayerEntity at the skinstealer_player geometry, animation and texture files
 * under the shared layout.
 */
package net.mcreator.backroomslifeform.entity.model;

import net.mcreator.backroomslifeform.entity.SkinstealerPlayerEntity;

public class SkinstealerPlayerModel extends BackroomsEntityModel<SkinstealerPlayerEntity> {
	public SkinstealerPlayerModel() {
		super("skinstealer_player");
	}
}
