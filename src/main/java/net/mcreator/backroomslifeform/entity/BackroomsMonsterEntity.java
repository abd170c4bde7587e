/*
 * Subclasses supply only their entity type, attribute values and at times a sound. This class
 * gives them Forge spawn packets, the shared goal set and the walk/idle animation.
 */
package net.mcreator.backroomslifeform.entity;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Body shared by the Backrooms threats: a hostile GeckoLib monster with the Bone Thief's goal set
 * plus a melee attack, animated by one idle/walk controller.
 */
public abstract class BackroomsMonsterEntity extends Monster implements GeoEntity {
    /**
     * Holds GeckoLib's per-instance animation state. It is created once with the entity and
     * returned on every request.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    protected BackroomsMonsterEntity(EntityType<? extends BackroomsMonsterEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Spawns go out as Forge's spawn message. That message makes clients call the constructors
     * taking PlayMessages.SpawnEntity, which the entity types set as their client factory.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win. Floating at 0 outranks everything, and melee at speed 1.2 comes
        // before strolling at 0.78. Watching players within 32 and random looking fill idle time.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.78));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 32.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // For targeting, the monster first strikes back at whatever hurt it, and otherwise picks
        // the nearest player; the true flag requires line of sight.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Walk plays while the entity moves or while m_5912_() is true, so a monster standing still in
     * that state still shows walk; otherwise idle loops.
     */
    private PlayState movementPredicate(AnimationState<BackroomsMonsterEntity> state) {
        if (state.isMoving() || this.m_5912_()) {
            return state.setAndContinue(RawAnimation.begin().thenLoop("walk"));
        }
        return state.setAndContinue(RawAnimation.begin().thenLoop("idle"));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // There is a single controller named movement, which blends between walk and idle over 4
        // ticks.
        controllers.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
