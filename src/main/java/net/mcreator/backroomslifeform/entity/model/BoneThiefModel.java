package net.mcreator.backroomslifeform.entity.model;

import net.mcreator.backroomslifeform.entity.BoneThiefEntity;
import net.minecraft.resources.ResourceLocation;

/**
 * The texture follows the Bone Thief's synced texture name.
 */
public class BoneThiefModel extends BackroomsEntityModel<BoneThiefEntity> {
	public BoneThiefModel() {
		super("bone_thief");
	}

	@Override
	public ResourceLocation getTextureResource(BoneThiefEntity animatable) {
		return texture(animatable.getTexture());
	}
}
