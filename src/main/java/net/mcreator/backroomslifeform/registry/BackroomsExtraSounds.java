/*
 * Registers three sound events through register, which builds each event's id from MODID and the
 * given name.
 */
package net.mcreator.backroomslifeform.registry;

import net.mcreator.backroomslifeform.BackroomsLifeformMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sound events, each named in assets/backrooms_lifeform/sounds.json.
 */
public final class BackroomsExtraSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, BackroomsLifeformMod.MODID);
	public static final RegistryObject<SoundEvent> BONE_THIEF_CHASE = register("bone_thief_chase");
	public static final RegistryObject<SoundEvent> SMILER_JUMPSCARE = register("smiler_jumpscare");
	public static final RegistryObject<SoundEvent> LIFEFORM_SCREAM = register("lifeform_scream");

	private BackroomsExtraSounds() {
	}

	private static RegistryObject<SoundEvent> register(String name) {
		// The name is used twice, as the registry path and as the path of the event's
		// ResourceLocation, so the sound id and the registry entry stay equal.
		return REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(BackroomsLifeformMod.MODID, name)));
	}
}
