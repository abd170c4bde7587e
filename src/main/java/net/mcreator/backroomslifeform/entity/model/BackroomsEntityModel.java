/*
 * Every GeckoLib model here resolves its three resources from one name string in the
 * backrooms_lifeform namespace, and subclasses only pass that name.
 */
package net.mcreator.backroomslifeform.entity.model;

import net.mcreator.backroomslifeform.BackroomsLifeformMod;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

/**
 * Points one entity at geo/NAME.geo.json, animations/NAME.animation.json and
 * textures/entities/NAME.png in the mod's assets.
 */
public abstract class BackroomsEntityModel<T extends GeoAnimatable> extends GeoModel<T> {
	/**
	 * For the name "smiler" this yields backrooms_lifeform:geo/smiler.geo.json,
	 * animations/smiler.animation.json and textures/entities/smiler.png. All instances share these
	 * paths, since the animatable argument is never read.
	 */
	private final String name;

	protected BackroomsEntityModel(String name) {
		this.name = name;
	}

	@Override
	public ResourceLocation getAnimationResource(T animatable) {
		return new ResourceLocation(BackroomsLifeformMod.MODID, "animations/" + this.name + ".animation.json");
	}

	@Override
	public ResourceLocation getModelResource(T animatable) {
		return new ResourceLocation(BackroomsLifeformMod.MODID, "geo/" + this.name + ".geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(T animatable) {
		return texture(this.name);
	}

	/**
	 * This method is static and protected so a subclass can choose a different file per entity, as
	 * BoneThiefModel does with the entity's texture name.
	 */
	protected static ResourceLocation texture(String file) {
		return new ResourceLocation(BackroomsLifeformMod.MODID, "textures/entities/" + file + ".png");
	}
}
