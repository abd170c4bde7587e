/*
 * Draws SkinstealerPlayerEntity with GeckoLib from SkinstealerPlayerModel, which points at the
 * skinstealer_player geometry, animation and texture files. The constructor sets the inherited
 * f_114477_ to 0.5F.
 */
package net.mcreator.backroomslifeform.client.renderer;

import net.mcreator.backroomslifeform.entity.SkinstealerPlayerEntity;
import net.mcreator.backroomslifeform.entity.model.SkinstealerPlayerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SkinstealerPlayerRenderer extends GeoEntityRenderer<SkinstealerPlayerEntity> {
    public SkinstealerPlayerRenderer(EntityRendererProvider.Context context) {
        super(context, new SkinstealerPlayerModel());
        this.f_114477_ = 0.5F;
    }
}
