// Stand-in for Minecraft 1.20.1: a sound event played once at a position.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public record SimpleSoundInstance(SoundEvent sound, double m_7772_, double m_7780_, double m_7778_) implements SoundInstance {
	/**
	 * The source, volume, pitch and random are dropped in this stub; the real class keeps them.
	 */
	public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, RandomSource random, double x, double y, double z) {
		this(sound, x, y, z);
	}

	@Override
	public ResourceLocation m_7904_() {
		return sound.m_11660_();
	}
}
