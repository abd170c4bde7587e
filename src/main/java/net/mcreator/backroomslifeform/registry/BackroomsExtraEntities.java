/*
 * Registers six monster entity types and gives Forge the attribute set of each. Every field goes
 * through register, which keeps the builder and calls its final m_20712_ step with the same name
 * only when the deferred register runs the supplier. registerAttributes then reads those same
 * RegistryObjects on the mod event bus, so the types must already be registered by then. Each type
 * also uses its own class constructor as the client factory.
 */
package net.mcreator.backroomslifeform.registry;

import net.mcreator.backroomslifeform.BackroomsLifeformMod;
import net.mcreator.backroomslifeform.entity.BoneThiefEntity;
import net.mcreator.backroomslifeform.entity.HowlerEntity;
import net.mcreator.backroomslifeform.entity.LifeformStalkerEntity;
import net.mcreator.backroomslifeform.entity.PartygoerStalkerEntity;
import net.mcreator.backroomslifeform.entity.SkinstealerPlayerEntity;
import net.mcreator.backroomslifeform.entity.SmilerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Subscribes the static methods below to the mod event bus, where EntityAttributeCreationEvent is
 * posted.
 */
@Mod.EventBusSubscriber(modid = "backrooms_lifeform", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class BackroomsExtraEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BackroomsLifeformMod.MODID);
	/**
	 * The builder is created here at class load. The two floats passed to m_20699_ differ per type
	 * and, besides the constructor, are the only per-type setting.
	 */
	public static final RegistryObject<EntityType<PartygoerStalkerEntity>> PARTYGOER_STALKER = register("partygoer_stalker",
			EntityType.Builder.<PartygoerStalkerEntity>m_20704_(PartygoerStalkerEntity::new, MobCategory.MONSTER).setCustomClientFactory(PartygoerStalkerEntity::new).m_20699_(0.6F, 1.9F));
	public static final RegistryObject<EntityType<LifeformStalkerEntity>> LIFEFORM_STALKER = register("lifeform_stalker",
			EntityType.Builder.<LifeformStalkerEntity>m_20704_(LifeformStalkerEntity::new, MobCategory.MONSTER).setCustomClientFactory(LifeformStalkerEntity::new).m_20699_(0.8F, 2.6F));
	public static final RegistryObject<EntityType<HowlerEntity>> HOWLER = register("howler",
			EntityType.Builder.<HowlerEntity>m_20704_(HowlerEntity::new, MobCategory.MONSTER).setCustomClientFactory(HowlerEntity::new).m_20699_(0.9F, 1.2F));
	public static final RegistryObject<EntityType<SmilerEntity>> SMILER = register("smiler",
			EntityType.Builder.<SmilerEntity>m_20704_(SmilerEntity::new, MobCategory.MONSTER).setCustomClientFactory(SmilerEntity::new).m_20699_(0.6F, 1.8F));
	public static final RegistryObject<EntityType<SkinstealerPlayerEntity>> SKINSTEALER_PLAYER = register("skinstealer_player",
			EntityType.Builder.<SkinstealerPlayerEntity>m_20704_(SkinstealerPlayerEntity::new, MobCategory.MONSTER).setCustomClientFactory(SkinstealerPlayerEntity::new).m_20699_(0.6F, 1.8F));
	public static final RegistryObject<EntityType<BoneThiefEntity>> BONE_THIEF = register("bone_thief",
			EntityType.Builder.<BoneThiefEntity>m_20704_(BoneThiefEntity::new, MobCategory.MONSTER).setCustomClientFactory(BoneThiefEntity::new).m_20699_(0.7F, 2.2F));

	private BackroomsExtraEntities() {
	}

	/**
	 * The name serves both as the registry path and as the argument to the builder's final call,
	 * so the two always match.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
		return REGISTRY.register(name, () -> builder.m_20712_(name));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each put pairs a type with the createAttributes() result of its own class. A type added
		// above without a matching put here gets no attribute set from this method.
		event.put(PARTYGOER_STALKER.get(), PartygoerStalkerEntity.createAttributes().m_22265_());
		event.put(LIFEFORM_STALKER.get(), LifeformStalkerEntity.createAttributes().m_22265_());
		event.put(HOWLER.get(), HowlerEntity.createAttributes().m_22265_());
		event.put(SMILER.get(), SmilerEntity.createAttributes().m_22265_());
		event.put(SKINSTEALER_PLAYER.get(), SkinstealerPlayerEntity.createAttributes().m_22265_());
		event.put(BONE_THIEF.get(), BoneThiefEntity.createAttributes().m_22265_());
	}
}
