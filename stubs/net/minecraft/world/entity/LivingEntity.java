// Stand-in for Minecraft 1.20.1: health from registered attributes, hurt, effects and line of sight.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	public boolean f_20911_;
	private final AttributeSupplier attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.m_22297_(type);
		this.health = m_21233_();
	}

	@Override
	protected void m_8097_() {
	}

	/**
	 * Saves nothing, and the loading method below reads nothing, where Minecraft keeps health and
	 * effects.
	 */
	@Override
	public void m_7380_(CompoundTag tag) {
	}

	@Override
	public void m_7378_(CompoundTag tag) {
	}

	public float m_21233_() {
		return (float) attributes.m_22245_(Attributes.f_22276_);
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0.0F, Math.min(health, m_21233_()));
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0.0F;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (!m_6084_()) {
			return false;
		}
		// Takes the whole amount off health, with no armor, invulnerability time or death handling
		// as in Minecraft.
		m_21153_(health - amount);
		return true;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		// Replaces; Minecraft merges same-kind effects.
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public void m_6674_(InteractionHand hand) {
		this.f_20911_ = true;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	protected SoundEvent m_5592_() {
		return null;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		effects.values().removeIf(effect -> !effect.m_19552_(this, () -> {
		}));
	}

	/**
	 * Steps from eye to eye in tenths of a block; any non-air block on the way blocks the view.
	 */
	public boolean m_142582_(Entity other) {
		if (other.m_9236_() != m_9236_()) {
			return false;
		}
		// Minecraft instead casts a ray that passes through blocks without a collision shape.
		Vec3 from = m_146892_();
		Vec3 path = other.m_146892_().m_82546_(from);
		int steps = (int) Math.ceil(path.m_82553_() * 10.0D);
		for (int step = 1; step < steps; step++) {
			Vec3 point = from.m_82520_(path.f_82479_ * step / steps, path.f_82480_ * step / steps, path.f_82481_ * step / steps);
			if (!m_9236_().m_8055_(BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_)).m_60795_()) {
				return false;
			}
		}
		return true;
	}
}
