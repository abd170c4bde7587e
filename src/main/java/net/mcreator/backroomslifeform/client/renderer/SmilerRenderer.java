/*
 * Draws SmilerEntity with GeckoLib from SmilerModel's smiler geometry, animation and texture
 * files, then sets the inherited f_114477_ to 0.5F.
 */
package net.mcreator.backroomslifeform.client.renderer;

import net.mcreator.backroomslifeform.entity.SmilerEntity;
import net.mcreator.backroomslifeform.entity.model.SmilerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SmilerRenderer extends GeoEntityRenderer<SmilerEntity> {
    public SmilerRenderer(EntityRendererProvider.Context context) {
        super(context, new SmilerModel());
        this.f_114477_ = 0.5F;
    }
}
