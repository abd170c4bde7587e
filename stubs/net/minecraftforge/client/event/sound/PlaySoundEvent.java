// Stand-in for Forge 47: posted when the client plays a sound.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.eventbus.api.Event;

public class PlaySoundEvent extends Event {
	private final SoundInstance sound;

	public PlaySoundEvent(SoundInstance sound) {
		this.sound = sound;
	}

	/**
	 * The path of the sound's location, without its namespace, as Forge 1.20.1's event gives it.
	 */
	public String getName() {
		return sound.m_7904_().getPath();
	}

	public SoundInstance getSound() {
		return sound;
	}

	public SoundInstance getOriginalSound() {
		return sound;
	}
}
