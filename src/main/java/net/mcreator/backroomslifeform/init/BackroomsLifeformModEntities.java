/*
 * Creates the lifeform and partygoer entity types through a deferred register and supplies their
 * attributes when Forge asks. The types exist only after BackroomsLifeformMod attaches REGISTRY to
 * the mod bus and registration runs, so get() on either RegistryObject fails before then.
 */
package net.mcreator.backroomslifeform.init;

import net.mcreator.backroomslifeform.BackroomsLifeformMod;
import net.mcreator.backroomslifeform.entity.LifeformEntity;
import net.mcreator.backroomslifeform.entity.PartygoerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "backrooms_lifeform", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BackroomsLifeformModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BackroomsLifeformMod.MODID);
	/**
	 * The type uses the MONSTER category, is built from the world constructor, and takes the
	 * packet constructor as its client factory so Forge spawn messages can create it; m_20699_
	 * receives 0.8 and 2.6.
	 */
	public static final RegistryObject<EntityType<LifeformEntity>> LIFEFORM = register("lifeform",
			EntityType.Builder.<LifeformEntity>m_20704_(LifeformEntity::new, MobCategory.MONSTER).setCustomClientFactory(LifeformEntity::new).m_20699_(0.8F, 2.6F));
	public static final RegistryObject<EntityType<PartygoerEntity>> PARTYGOER = register("partygoer",
			EntityType.Builder.<PartygoerEntity>m_20704_(PartygoerEntity::new, MobCategory.MONSTER).setCustomClientFactory(PartygoerEntity::new).m_20699_(0.6F, 1.9F));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
		// The supplier captures the builder and calls m_20712_ with the same name only when the
		// register fires, so each name is written once and reused for both registry key and type.
		return REGISTRY.register(name, () -> builder.m_20712_(name));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() works here because this event comes after entity registration. Each type receives
		// its own class's createAttributes builder, finished with m_22265_.
		event.put(LIFEFORM.get(), LifeformEntity.createAttributes().m_22265_());
		event.put(PARTYGOER.get(), PartygoerEntity.createAttributes().m_22265_());
	}
}
