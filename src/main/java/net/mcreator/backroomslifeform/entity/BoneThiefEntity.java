/*
 * Defines a hostile GeckoLib mob that chases players and seizes one in a timed grab. On the
 * server, m_8119_ counts down its cooldowns and then runs tickGrab, which holds the seized player
 * in front of it and deals damage partway through, or tickChase, which picks a player, paths
 * toward it, plays a chase sound and starts a grab when close. Clients learn about a grab only
 * through the synced GRABBING flag. They use it, with lastGrabAnimation, to drive the two
 * animation controllers. grabCooldown, grabTicks and the seized player's UUID are saved, and
 * loading re-derives GRABBING from grabTicks.
 */
package net.mcreator.backroomslifeform.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.backroomslifeform.registry.BackroomsExtraEntities;
import net.mcreator.backroomslifeform.registry.BackroomsExtraSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BoneThiefEntity extends Monster implements GeoEntity {

    /**
     * Synced texture name, given the value bone_thief_textures in m_8097_ and not changed anywhere
     * in this class.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BoneThiefEntity.class,
            EntityDataSerializers.f_135030_);

    /**
     * Set by startGrab, by the release step of m_8119_ and by m_7378_; the animation predicates
     * and the client branch of m_8119_ only read it.
     */
    public static final EntityDataAccessor<Boolean> GRABBING = SynchedEntityData.m_135353_(BoneThiefEntity.class,
            EntityDataSerializers.f_135035_);

    /**
     * Counts down every tick, including during the grab, so after a full 34-tick grab the next one
     * can start no sooner than 166 ticks later.
     */
    private static final int GRAB_COOLDOWN_TICKS = 200;
    private static final int GRAB_DURATION_TICKS = 34;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private int grabCooldown;
    private int grabTicks;
    private int chaseSoundCooldown;
    /**
     * Level time of the latest grab; attackPredicate plays the attack only while the current
     * m_46467_ value is at most 42 past it.
     */
    private long lastGrabAnimation;

    @Nullable
    private UUID grabbedPlayerId;

    public BoneThiefEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BackroomsExtraEntities.BONE_THIEF.get(), world);
    }

    public BoneThiefEntity(EntityType<? extends BoneThiefEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 0;
        this.m_21557_(false);
        this.m_274367_(0.8F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE, "bone_thief_textures");
        this.f_19804_.m_135372_(GRABBING, false);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    public boolean isGrabbing() {
        return this.f_19804_.m_135370_(GRABBING);
    }

    private void setGrabbing(boolean grabbing) {
        this.f_19804_.m_135381_(GRABBING, grabbing);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        // The target goals set the target that tickChase reads, and tickChase replaces that target
        // itself when it is not a player passing canTarget.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 0.78));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 32.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.grabCooldown > 0)
            this.grabCooldown--;
        if (this.chaseSoundCooldown > 0)
            this.chaseSoundCooldown--;

        if (this.m_9236_().m_5776_()) {
            // The client only sees the synced flag, so it dates the grab from the last tick
            // before the flag was set.
            if (!this.isGrabbing())
                this.lastGrabAnimation = this.m_9236_().m_46467_();
            // Clients stop here, so tickGrab and tickChase run only on the server.
            return;
        }

        // A grab ending or released sets grabTicks to 0. The synced flag and the held player are
        // cleared on the following tick. The chase, which restarts navigation, waits for the end.
        if (this.grabTicks > 0) {
            tickGrab();
        } else if (this.isGrabbing()) {
            this.setGrabbing(false);
            this.grabbedPlayerId = null;
        }

        // Checked again after tickGrab, so when tickGrab has just dropped grabTicks to 0, the
        // chase runs in this same tick.
        if (this.grabTicks <= 0)
            tickChase();
    }

    private void tickChase() {
        LivingEntity target = this.m_5448_();
        // Keeps the current target only if it is a player passing canTarget; otherwise it tries
        // the player m_45930_ returns within 38.0. If that one fails too, the check below ends the
        // tick.
        if (!(target instanceof Player current) || !canTarget(current)) {
            Player nearest = this.m_9236_().m_45930_(this, 38.0);
            if (canTarget(nearest)) {
                this.m_6710_(nearest);
                target = nearest;
            }
        }

        if (!(target instanceof Player player) || !canTarget(player))
            return;

        double distance = this.m_20270_(player);
        // Speed factor is 1.34 beyond 10.0 and 1.16 at or within it: a distance of 12.0 gives
        // 1.34, and 10.0 gives 1.16.
        this.m_21573_().m_5624_(player, distance > 10.0 ? 1.34 : 1.16);
        this.m_21563_().m_24960_(player, 35.0F, 35.0F);

        if (this.chaseSoundCooldown <= 0 && distance < 34.0) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    BackroomsExtraSounds.BONE_THIEF_CHASE.get(), SoundSource.HOSTILE, 2.2F, 1.0F);
            // The next chase sound waits 150 plus m_188503_(70) ticks, drawn afresh each time the
            // sound plays.
            this.chaseSoundCooldown = 150 + this.f_19796_.m_188503_(70);
        }

        // All four must hold: within 2.85, cooldown finished, no grab running and m_142582_ true
        // for this player.
        if (distance <= 2.85 && this.grabCooldown <= 0 && this.grabTicks <= 0 && this.m_142582_(player)) {
            this.startGrab(player);
        }
    }

    private void startGrab(Player player) {
        this.grabCooldown = GRAB_COOLDOWN_TICKS;
        this.grabTicks = GRAB_DURATION_TICKS;
        this.grabbedPlayerId = player.m_20148_();
        this.lastGrabAnimation = this.m_9236_().m_46467_();

        this.setGrabbing(true);
        this.m_6674_(InteractionHand.MAIN_HAND);

        // Both effects outlast the 34-tick grab: f_19610_ runs 42 ticks at amplifier 0, and
        // f_19597_ runs 48 ticks at amplifier 3.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, GRAB_DURATION_TICKS + 8, 0, false, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, GRAB_DURATION_TICKS + 14, 3, false, false, true));
        player.m_6469_(player.m_269291_().m_269333_(this), 5.0F);
    }

    private void tickGrab() {
        // The decrement comes first, so a full grab takes 34 calls here and the value 18 is
        // reached on the 16th call.
        this.grabTicks--;

        Player player = this.getGrabbedPlayer();
        // A player that cannot be resolved or fails canTarget ends the grab at once instead of
        // being held for the remaining ticks.
        if (!canTarget(player)) {
            this.grabTicks = 0;
            return;
        }

        this.m_21573_().m_26573_();
        this.m_21563_().m_24960_(player, 45.0F, 45.0F);
        this.positionGrabbedPlayer(player);
        // Renewed every grab tick with only 8 ticks, so this stronger amplifier-4 effect holds
        // through the grab and fades soon after it.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 8, 4, false, false, true));

        // The second hit of 4.0 lands once, partway through, so a full grab passes 5.0 and then
        // 4.0 to m_6469_.
        if (this.grabTicks == 18) {
            player.m_6469_(player.m_269291_().m_269333_(this), 4.0F);
        }
    }

    @Nullable
    private Player getGrabbedPlayer() {
        // Returns null when no UUID is held, when the level is not a ServerLevel, or when the UUID
        // resolves to something other than a Player.
        if (this.grabbedPlayerId == null || !(this.m_9236_() instanceof ServerLevel serverLevel))
            return null;
        Entity entity = serverLevel.m_8791_(this.grabbedPlayerId);
        return entity instanceof Player player ? player : null;
    }

    private void positionGrabbedPlayer(Player player) {
        Vec3 look = this.m_20252_(1.0F).m_82541_();
        // The target is 1.12 along the look vector's x and z and 0.18 above. For example, a look
        // of (1, 0, 0) puts the player 1.12 further along x and 0.18 higher.
        double targetX = this.m_20185_() + look.f_82479_ * 1.12;
        double targetY = this.m_20186_() + 0.18;
        double targetZ = this.m_20189_() + look.f_82481_ * 1.12;

        if (player instanceof ServerPlayer serverPlayer) {
            // Server players are moved with m_8999_ in their own level, and their current
            // rotations are passed back, so only their position changes.
            serverPlayer.m_8999_(serverPlayer.m_284548_(), targetX, targetY, targetZ, serverPlayer.m_146908_(),
                    serverPlayer.m_146909_());
        } else {
            player.m_6021_(targetX, targetY, targetZ);
        }
        player.m_20256_(Vec3.f_82478_);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    @Override
    protected SoundEvent m_7515_() {
        // All three sound getters return null; the only sound this class plays is the chase sound
        // from tickChase.
        return null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        this.m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Every pose's inherited size is scaled by 1.22.
        return super.m_6972_(pose).m_20388_(1.22F);
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // chaseSoundCooldown and lastGrabAnimation are not written, so after a reload they start
        // at 0 and the chase sound can play on the first chase tick.
        compound.m_128405_("GrabCooldown", this.grabCooldown);
        compound.m_128405_("GrabTicks", this.grabTicks);
        if (this.grabbedPlayerId != null)
            compound.m_128362_("GrabbedPlayer", this.grabbedPlayerId);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.grabCooldown = compound.m_128451_("GrabCooldown");
        this.grabTicks = compound.m_128451_("GrabTicks");
        // With no stored UUID, a restored grab ends on its first tick, because getGrabbedPlayer
        // returns null and canTarget fails.
        this.grabbedPlayerId = compound.m_128403_("GrabbedPlayer") ? compound.m_128342_("GrabbedPlayer") : null;
        // GRABBING follows the restored timer, so an entity saved mid-grab comes back still
        // grabbing.
        this.setGrabbing(this.grabTicks > 0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 48.0)
                .m_22268_(Attributes.f_22279_, 0.31)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22277_, 42.0)
                .m_22268_(Attributes.f_22278_, 0.45);
    }

    private PlayState movementPredicate(AnimationState<BoneThiefEntity> state) {
        // The movement controller stops while grabbing, leaving grab_attack to animate alone.
        if (this.isGrabbing())
            return PlayState.STOP;
        // When m_5912_ is true, walk plays even if state.isMoving() is false.
        if (state.isMoving() || this.m_5912_()) {
            return state.setAndContinue(RawAnimation.begin().thenLoop("walk"));
        }
        return state.setAndContinue(RawAnimation.begin().thenLoop("idle"));
    }

    private PlayState attackPredicate(AnimationState<BoneThiefEntity> state) {
        // The window is 42 ticks from lastGrabAnimation, set against a 34-tick grab. The reset is
        // forced only when the controller is STOPPED, so each new grab replays attack from the
        // start.
        if (this.isGrabbing() && this.lastGrabAnimation + 42L >= this.m_9236_().m_46467_()) {
            if (state.getController().getAnimationState() == AnimationController.State.STOPPED) {
                state.getController().forceAnimationReset();
            }
            return state.setAndContinue(RawAnimation.begin().thenPlay("attack"));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        controllers.add(new AnimationController<>(this, "grab_attack", 2, this::attackPredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    private static boolean canTarget(@Nullable Player player) {
        // Used both to pick chase targets and to end a grab early, so a player who starts failing
        // it mid-grab is released.
        return player != null && player.m_6084_() && !player.m_5833_() && !player.m_7500_();
    }
}
