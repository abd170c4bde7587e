// Stand-in for Minecraft 1.20.1: the vanilla sound the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	public static final SoundEvent f_11871_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11871_"));

	private SoundEvents() {
	}
}
