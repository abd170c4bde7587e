// Stand-in for Minecraft 1.20.1: selectors, target, navigation and look control; no AI runs, nothing despawns.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected int f_21364_;
	protected final GoalSelector f_21345_ = new GoalSelector();
	protected final GoalSelector f_21346_ = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation();
	private final LookControl lookControl = new LookControl(this);
	private LivingEntity target;
	private boolean aggressive;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (level != null && !level.m_5776_()) {
			m_8099_();
		}
	}

	protected void m_8099_() {
	}

	public int m_213860_() {
		return f_21364_;
	}

	public LivingEntity m_5448_() {
		return target;
	}

	public void m_6710_(LivingEntity target) {
		this.target = target;
	}

	public PathNavigation m_21573_() {
		return navigation;
	}

	public LookControl m_21563_() {
		return lookControl;
	}

	/**
	 * Does nothing; Minecraft marks the mob persistent so it never despawns.
	 */
	public void m_21530_() {
	}

	/**
	 * Ignored; Minecraft sets a flag that stops the mob's AI.
	 */
	public void m_21557_(boolean noAi) {
	}

	public boolean m_5912_() {
		return aggressive;
	}

	public void m_21561_(boolean aggressive) {
		this.aggressive = aggressive;
	}

	protected SoundEvent m_7515_() {
		return null;
	}

	public boolean m_6785_(double distance) {
		return true;
	}
}
