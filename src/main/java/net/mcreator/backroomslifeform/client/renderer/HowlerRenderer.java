/*
 * Draws HowlerEntity with GeckoLib using the howler geometry, animation and texture from
 * HowlerModel. The constructor then sets the inherited f_114477_ to 0.7F.
 */
package net.mcreator.backroomslifeform.client.renderer;

import net.mcreator.backroomslifeform.entity.HowlerEntity;
import net.mcreator.backroomslifeform.entity.model.HowlerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HowlerRenderer extends GeoEntityRenderer<HowlerEntity> {
    public HowlerRenderer(EntityRendererProvider.Context context) {
        super(context, new HowlerModel());
        this.f_114477_ = 0.7F;
    }
}
