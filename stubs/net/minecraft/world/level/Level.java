// Stand-in for Minecraft 1.20.1: block states (air where unset), entities, game time and sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
	/**
	 * Every sound played in this level, in order.
	 */
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	private final ResourceKey<Level> dimension;
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
	private long gameTime;

	protected Level(ResourceKey<Level> dimension, boolean clientSide) {
		this.dimension = dimension;
		this.clientSide = clientSide;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	public long m_46467_() {
		return gameTime;
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	public BlockPos m_220360_() {
		// Fixed here; Minecraft reads the spawn point from the level's saved data.
		return new BlockPos(0, 64, 0);
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	/**
	 * Ignores flags and build height and always returns true; Minecraft can return false, as for
	 * an unchanged state.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (state.m_60795_()) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
		}
		return true;
	}

	public boolean m_7967_(Entity entity) {
		// A UUID already present is overwritten; Minecraft's server level refuses it and returns
		// false.
		entities.put(entity.m_20148_(), entity);
		return true;
	}

	/**
	 * Host part: takes an entity out of this level, as discarding or a change of level does.
	 */
	public void removeEntity(Entity entity) {
		entities.remove(entity.m_20148_(), entity);
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
		return m_6443_(type, area, entity -> true);
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities.values()) {
			if (type.isInstance(entity) && entity.m_20191_().m_82381_(area) && filter.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	/**
	 * The nearest non-spectator within the distance, as vanilla's lookup does.
	 */
	public Player m_45930_(Entity from, double maxDistance) {
		Player nearest = null;
		// A negative distance is squared like any other, not taken as unlimited as in Minecraft.
		double best = maxDistance * maxDistance;
		for (Player player : m_45976_(Player.class, from.m_20191_().m_82400_(maxDistance))) {
			double distance = player.m_20275_(from.m_20185_(), from.m_20186_(), from.m_20189_());
			if (!player.m_5833_() && distance < best) {
				best = distance;
				nearest = player;
			}
		}
		return nearest;
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
	}

	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(sound);
	}

	/**
	 * Host part: one game tick, ticking every entity that is still here.
	 */
	public void tick() {
		gameTime++;
		for (Entity entity : new ArrayList<>(entities.values())) {
			if (!entity.m_213877_()) {
				entity.m_8119_();
			}
		}
	}
}
