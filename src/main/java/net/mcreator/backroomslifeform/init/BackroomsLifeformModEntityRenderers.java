/*
 * On the client only, binds the lifeform and partygoer entity types to their GeckoLib renderers
 * when Forge collects renderers on the mod bus.
 */
package net.mcreator.backroomslifeform.init;

import net.mcreator.backroomslifeform.client.renderer.LifeformRenderer;
import net.mcreator.backroomslifeform.client.renderer.PartygoerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "backrooms_lifeform", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BackroomsLifeformModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructor references act as factories; Forge calls them later with a renderer
		// context, giving one renderer per entity type.
		event.registerEntityRenderer(BackroomsLifeformModEntities.LIFEFORM.get(), LifeformRenderer::new);
		event.registerEntityRenderer(BackroomsLifeformModEntities.PARTYGOER.get(), PartygoerRenderer::new);
	}
}
