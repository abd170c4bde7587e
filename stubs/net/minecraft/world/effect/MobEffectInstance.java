// Stand-in for Minecraft 1.20.1: an effect with its remaining ticks and amplifier.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final MobEffect effect;
	private int duration;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
	}

	public MobEffect m_19544_() {
		return effect;
	}

	/**
	 * Counts one tick down; false once the effect has run out.
	 */
	public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
		return --duration > 0;
	}
}
