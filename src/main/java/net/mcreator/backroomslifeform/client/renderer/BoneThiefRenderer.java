/*
 * Draws BoneThiefEntity with GeckoLib through a BoneThiefModel, so the texture follows the
 * entity's own texture name. The constructor also sets the inherited f_114477_ to 0.7F.
 */
package net.mcreator.backroomslifeform.client.renderer;

import net.mcreator.backroomslifeform.entity.BoneThiefEntity;
import net.mcreator.backroomslifeform.entity.model.BoneThiefModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BoneThiefRenderer extends GeoEntityRenderer<BoneThiefEntity> {
    public BoneThiefRenderer(EntityRendererProvider.Context context) {
        super(context, new BoneThiefModel());
        this.f_114477_ = 0.7F;
    }
}
