// Stand-in for Minecraft 1.20.1: plays a sound by posting Forge's PlaySoundEvent; no audio.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundManager {
	public void m_120367_(SoundInstance sound) {
		MinecraftForge.EVENT_BUS.post(new PlaySoundEvent(sound));
	}
}
