/*
 * Draws PartygoerEntity with GeckoLib from PartygoerModel's partygoer assets and sets the
 * inherited f_114477_ to 0.5F. BackroomsLifeformModEntityRenderers registers it for the partygoer
 * type.
 */
package net.mcreator.backroomslifeform.client.renderer;

import net.mcreator.backroomslifeform.entity.PartygoerEntity;
import net.mcreator.backroomslifeform.entity.model.PartygoerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PartygoerRenderer extends GeoEntityRenderer<PartygoerEntity> {
    public PartygoerRenderer(EntityRendererProvider.Context context) {
        super(context, new PartygoerModel());
        this.f_114477_ = 0.5F;
    }
}
