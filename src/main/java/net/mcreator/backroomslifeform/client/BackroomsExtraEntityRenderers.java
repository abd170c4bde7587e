/*
 * Binds six entity types to their renderer constructors on the client mod event bus. The class has
 * no state and no usable constructor. Forge finds it through the subscriber annotation and calls
 * register while renderers are being registered. The subscriber is limited to the physical client,
 * so the renderer classes are only wired up there.
 */
package net.mcreator.backroomslifeform.client;

import net.mcreator.backroomslifeform.client.renderer.BoneThiefRenderer;
import net.mcreator.backroomslifeform.client.renderer.HowlerRenderer;
import net.mcreator.backroomslifeform.client.renderer.LifeformStalkerRenderer;
import net.mcreator.backroomslifeform.client.renderer.PartygoerStalkerRenderer;
import net.mcreator.backroomslifeform.client.renderer.SkinstealerPlayerRenderer;
import net.mcreator.backroomslifeform.client.renderer.SmilerRenderer;
import net.mcreator.backroomslifeform.registry.BackroomsExtraEntities;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "backrooms_lifeform", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class BackroomsExtraEntityRenderers {
    private BackroomsExtraEntityRenderers() {
    }

    /**
     * Each entity type is read with get() inside the event rather than held in a static field.
     */
    @SubscribeEvent
    public static void register(EntityRenderersEvent.RegisterRenderers event) {
        // Each renderer is given as a constructor reference. That reference acts as the provider
        // the event calls, with its context, whenever it builds that renderer.
        event.registerEntityRenderer(BackroomsExtraEntities.PARTYGOER_STALKER.get(), PartygoerStalkerRenderer::new);
        event.registerEntityRenderer(BackroomsExtraEntities.LIFEFORM_STALKER.get(), LifeformStalkerRenderer::new);
        event.registerEntityRenderer(BackroomsExtraEntities.HOWLER.get(), HowlerRenderer::new);
        event.registerEntityRenderer(BackroomsExtraEntities.SMILER.get(), SmilerRenderer::new);
        event.registerEntityRenderer(BackroomsExtraEntities.SKINSTEALER_PLAYER.get(), SkinstealerPlayerRenderer::new);
        event.registerEntityRenderer(BackroomsExtraEntities.BONE_THIEF.get(), BoneThiefRenderer::new);
    }
}
