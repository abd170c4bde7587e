/*
 * Draws LifeformEntity with GeckoLib from LifeformModel's lifeform assets and sets the inherited
 * f_114477_ to 0.6F. BackroomsLifeformModEntityRenderers registers it for the lifeform type.
 */
package net.mcreator.backroomslifeform.client.renderer;

import net.mcreator.backroomslifeform.entity.LifeformEntity;
import net.mcreator.backroomslifeform.entity.model.LifeformModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LifeformRenderer extends GeoEntityRenderer<LifeformEntity> {
    public LifeformRenderer(EntityRendererProvider.Context context) {
        super(context, new LifeformModel());
        this.f_114477_ = 0.6F;
    }
}
