/*
 * Draws PartygoerStalkerEntity with GeckoLib from PartygoerStalkerModel's partygoer_stalker
 * assets, so the stalker looks different while sharing Partygoer behaviour. It sets the inherited
 * f_114477_ to 0.5F.
 */
package net.mcreator.backroomslifeform.client.renderer;

import net.mcreator.backroomslifeform.entity.PartygoerStalkerEntity;
import net.mcreator.backroomslifeform.entity.model.PartygoerStalkerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PartygoerStalkerRenderer extends GeoEntityRenderer<PartygoerStalkerEntity> {
    public PartygoerStalkerRenderer(EntityRendererProvider.Context context) {
        super(context, new PartygoerStalkerModel());
        this.f_114477_ = 0.5F;
    }
}
