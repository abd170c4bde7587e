/*
 * Runs the mod's entities on Host's server and client and checks what a player would meet: the
 * bone thief's grab, hits, release and cooldown, the animation and renderer choices, and the
 * screen tint from a scream. Before each test, start builds a new server over that test's
 * temporary world and places one non-operator player, Victim. The client is one shared singleton,
 * so tests that read it call Host.playAs first to reset its level, player, screen and blackout.
 * Host.tick steps the server and then the client once per tick, so the tick counts in the
 * assertions are exact timelines.
 */
package net.mcreator.backroomslifeform;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.backroomslifeform.client.renderer.LifeformStalkerRenderer;
import net.mcreator.backroomslifeform.entity.BoneThiefEntity;
import net.mcreator.backroomslifeform.entity.LifeformEntity;
import net.mcreator.backroomslifeform.entity.LifeformStalkerEntity;
import net.mcreator.backroomslifeform.entity.PartygoerEntity;
import net.mcreator.backroomslifeform.entity.PartygoerStalkerEntity;
import net.mcreator.backroomslifeform.registry.BackroomsExtraEntities;
import net.mcreator.backroomslifeform.registry.BackroomsExtraSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;

class EntitiesTest {
	/**
	 * JUnit makes a new empty directory for each test, and start hands it to Host.server as the
	 * world folder.
	 */
	@TempDir
	Path world;
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer victim;

	@BeforeEach
	void start() throws Exception {
		server = Host.server(world);
		level = server.m_129783_();
		victim = Host.player(server, "Victim", false);
	}

	/**
	 * Every test starts the thief from the same spot, 0.5, 64, 3, with yaw and pitch 0, added to
	 * the server level.
	 */
	private BoneThiefEntity summonThief() {
		BoneThiefEntity thief = BackroomsExtraEntities.BONE_THIEF.get().m_20615_(level);
		thief.m_7678_(0.5D, 64.0D, 3.0D, 0.0F, 0.0F);
		level.m_7967_(thief);
		return thief;
	}

	/**
	 * Runs one process step of the named controller from manager 0, with a state whose last
	 * argument is the moving flag, and returns the controller so the test can read what it picked.
	 * Raw types let that state reach a controller of unknown type.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static AnimationController<?> animate(GeoAnimatable entity, String controller, boolean moving) {
		AnimationController animation = entity.getAnimatableInstanceCache().getManagerForId(0L).getAnimationControllers().get(controller);
		animation.process(new AnimationState(entity, 0.0F, 0.0F, 0.0F, moving));
		return animation;
	}

	@Test
	void theBoneThiefGrabsHurtsHoldsAndReleasesWithACooldown() {
		BoneThiefEntity thief = summonThief();
		// Timeline: tick 1 grabs with health at 15, tick 17 brings the next hit (11) and the pull
		// to y 64.18 and z 1.88, the hold is over by tick 36, and health stays 11 until tick 201
		// brings it to 6.
		Host.tick(server, 1);
		assertSame(victim, thief.m_5448_());
		assertTrue(thief.isGrabbing() && victim.m_21023_(MobEffects.f_19610_) && victim.m_21023_(MobEffects.f_19597_));
		assertTrue(level.playedSounds.contains(BackroomsExtraSounds.BONE_THIEF_CHASE.get()));
		assertEquals(15.0F, victim.m_21223_());
		Host.tick(server, 15);
		assertEquals(15.0F, victim.m_21223_());
		Host.tick(server, 1);
		assertEquals(11.0F, victim.m_21223_());
		assertEquals(1.88D, victim.m_20189_(), 1.0E-9D);
		assertEquals(64.18D, victim.m_20186_(), 1.0E-9D);
		Host.tick(server, 19);
		assertFalse(thief.isGrabbing());
		Host.tick(server, 164);
		assertEquals(11.0F, victim.m_21223_());
		Host.tick(server, 1);
		assertEquals(6.0F, victim.m_21223_());
	}

	@Test
	void creativeAndSpectatorPlayersAreNeitherTakenNorHeld() {
		// Creative from the start keeps the thief from targeting. The one survival tick then gives
		// it a chance to take Victim, and the two spectator ticks that follow must end any hold
		// with health still at 15.
		victim.m_143403_(GameType.CREATIVE);
		BoneThiefEntity thief = summonThief();
		Host.tick(server, 1);
		assertNull(thief.m_5448_());
		victim.m_143403_(GameType.SURVIVAL);
		Host.tick(server, 1);
		victim.m_143403_(GameType.SPECTATOR);
		Host.tick(server, 2);
		assertFalse(thief.isGrabbing());
		assertEquals(15.0F, victim.m_21223_());
	}

	@Test
	void aGrabSurvivesSaveAndLoad() {
		BoneThiefEntity thief = summonThief();
		// The grab is saved six ticks in, and the thief is discarded and reloaded from that tag.
		// The hit then lands after 10 more ticks plus one, which is tick 17 overall as in the grab
		// test, so the grab's timing carries across the load.
		Host.tick(server, 6);
		CompoundTag saved = thief.m_20240_(new CompoundTag());
		thief.m_146870_();
		BoneThiefEntity loaded = BackroomsExtraEntities.BONE_THIEF.get().m_20615_(level);
		loaded.m_20258_(saved);
		level.m_7967_(loaded);
		assertTrue(loaded.isGrabbing());
		Host.tick(server, 10);
		assertEquals(15.0F, victim.m_21223_());
		Host.tick(server, 1);
		assertEquals(11.0F, victim.m_21223_());
	}

	@Test
	void animationsFollowMovementAggressionAndTheGrab() {
		BoneThiefEntity thief = summonThief();
		// Before any tick, the movement controller picks idle or walk from the moving flag alone,
		// and grab_attack has nothing to play.
		assertEquals(RawAnimation.begin().thenLoop("idle"), animate(thief, "movement", false).getCurrentRawAnimation());
		assertEquals(RawAnimation.begin().thenLoop("walk"), animate(thief, "movement", true).getCurrentRawAnimation());
		assertNull(animate(thief, "grab_attack", false).getCurrentRawAnimation());
		Host.tick(server, 1);
		assertEquals(AnimationController.State.STOPPED, animate(thief, "movement", true).getAnimationState());
		assertEquals(RawAnimation.begin().thenPlay("attack"), animate(thief, "grab_attack", false).getCurrentRawAnimation());
		Host.playAs(victim);
		BoneThiefEntity seen = BackroomsExtraEntities.BONE_THIEF.get().m_20615_(Minecraft.m_91087_().f_91073_);
		Minecraft.m_91087_().f_91073_.m_7967_(seen);
		for (int tick = 0; tick < 50; tick++) {
			Minecraft.m_91087_().tick();
		}
		// The client's copy only gets the synced flag, set here as a load of the server's state does.
		seen.m_20258_(thief.m_20240_(new CompoundTag()));
		assertEquals(RawAnimation.begin().thenPlay("attack"), animate(seen, "grab_attack", false).getCurrentRawAnimation());
		// LIFEFORM_STALKER entities are LifeformEntity instances. After m_21561_(true), their
		// movement controller loops walk even though the state says not moving.
		LifeformEntity lifeform = BackroomsExtraEntities.LIFEFORM_STALKER.get().m_20615_(level);
		assertEquals(RawAnimation.begin().thenLoop("idle"), animate(lifeform, "movement", false).getCurrentRawAnimation());
		lifeform.m_21561_(true);
		assertEquals(RawAnimation.begin().thenLoop("walk"), animate(lifeform, "movement", false).getCurrentRawAnimation());
	}

	@Test
	void stalkersAreTheirKindUnderTheirOwnTypeWithABiggerReward() {
		LifeformStalkerEntity lifeform = BackroomsExtraEntities.LIFEFORM_STALKER.get().m_20615_(level);
		// The spawn message is built from the lifeform stalker, yet the result must carry the
		// PARTYGOER_STALKER type and still be a PartygoerEntity.
		PartygoerStalkerEntity partygoer = (PartygoerStalkerEntity) BackroomsExtraEntities.PARTYGOER_STALKER.get().customClientSpawn(new PlayMessages.SpawnEntity(lifeform), Minecraft.m_91087_().f_91073_);
		assertSame(BackroomsExtraEntities.LIFEFORM_STALKER.get(), lifeform.m_6095_());
		assertSame(BackroomsExtraEntities.PARTYGOER_STALKER.get(), partygoer.m_6095_());
		assertInstanceOf(PartygoerEntity.class, partygoer);
		assertEquals(320, lifeform.m_213860_());
		assertEquals(48.0F, BackroomsExtraEntities.BONE_THIEF.get().m_20615_(level).m_21223_());
	}

	@Test
	void everyEntityTypeHasARendererWithAShippedTexture() {
		Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context());
		// Exactly 8 entity types must be registered, so this count changes whenever a type is
		// added or removed. A type with no renderer gets null from the map and fails at the
		// texture call.
		assertEquals(8, ForgeRegistries.ENTITY_TYPES.getKeys().size());
		for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
			@SuppressWarnings("unchecked")
			EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(ForgeRegistries.ENTITY_TYPES.getValue(id));
			ResourceLocation texture = renderer.m_5478_(ForgeRegistries.ENTITY_TYPES.getValue(id).m_20615_(level));
			assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()), id + " " + texture);
		}
		LifeformStalkerEntity stalker = BackroomsExtraEntities.LIFEFORM_STALKER.get().m_20615_(level);
		// Passing null for the texture and buffer source is enough here, since only the render
		// type's name is read.
		assertEquals("entity_translucent", new LifeformStalkerRenderer(new EntityRendererProvider.Context()).getRenderType(stalker, null, null, 0.0F).name());
	}

	/**
	 * The faintest pixel of a frame's left column: the screen tint without the moving bands.
	 */
	private static int scream(SoundEvent sound, double distance) {
		// Plays the sound at full volume and pitch, distance blocks along x from the origin, then
		// draws one frame.
		Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound, SoundSource.HOSTILE, 1.0F, 1.0F, RandomSource.m_216327_(), distance, 0.0D, 0.0D));
		BufferedImage frame = Minecraft.m_91087_().renderFrame().image();
		// Starts at 255 and keeps the lowest alpha down column 0. A new ARGB image is fully
		// transparent, so a frame with no tint there reads 0.
		int tint = 255;
		for (int y = 0; y < frame.getHeight(); y++) {
			tint = Math.min(tint, frame.getRGB(0, y) >>> 24);
		}
		return tint;
	}

	private static void wearOffTheScream() {
		// Runs 96 client ticks so the next reading starts without the previous tint; the test
		// counts on that span being long enough.
		for (int tick = 0; tick < 96; tick++) {
			Minecraft.m_91087_().tick();
		}
	}

	@Test
	void aScreamTintsTheScreenLessWithDistanceAndOtherSoundsDoNot() {
		Host.playAs(victim);
		wearOffTheScream();
		SoundEvent screamSound = BackroomsExtraSounds.LIFEFORM_SCREAM.get();
		// A non-scream sound at distance 0 and a scream at 97 must leave no tint, while a scream
		// at 48 must give some tint, less than at 0.
		assertEquals(0, scream(BackroomsExtraSounds.SMILER_JUMPSCARE.get(), 0.0D));
		assertEquals(0, scream(screamSound, 97.0D));
		int far = scream(screamSound, 48.0D);
		// After the 48-block scream, a posted camera-angles event must come back with a roll other
		// than 0.
		ViewportEvent.ComputeCameraAngles camera = new ViewportEvent.ComputeCameraAngles(0.0D, 0.0F, 0.0F, 0.0F);
		MinecraftForge.EVENT_BUS.post(camera);
		assertNotEquals(0.0F, camera.getRoll());
		wearOffTheScream();
		assertTrue(scream(screamSound, 0.0D) > far && far > 0, "far " + far);
	}
}
