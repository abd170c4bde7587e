/*
 * Runs a timed, multi-area trip on the server. A countdown in the server tick starts a run while
 * non-spectator players are online. It records where each of them stood and teleports them into
 * the first area. On each later tick the manager keeps players inside the current area, tops up
 * its creatures and pedestal blocks, and starts a 70-tick blackout when someone reaches the exit
 * with enough keys. Halfway through the blackout the next area takes over, or after the last area
 * everyone is sent back. Persistent state lives in BackroomsRunData, while return points and
 * cooldowns are memory maps, and each player's client is updated by packet.
 */
package net.mcreator.backroomslifeform.dimension;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.backroomslifeform.BackroomsLifeformMod;
import net.mcreator.backroomslifeform.entity.HowlerEntity;
import net.mcreator.backroomslifeform.entity.LifeformEntity;
import net.mcreator.backroomslifeform.entity.PartygoerEntity;
import net.mcreator.backroomslifeform.entity.SmilerEntity;
import net.mcreator.backroomslifeform.init.BackroomsLifeformModEntities;
import net.mcreator.backroomslifeform.network.ClientBackroomsDimensionPacket;
import net.mcreator.backroomslifeform.registry.BackroomsExtraBlocks;
import net.mcreator.backroomslifeform.registry.BackroomsExtraEntities;
import net.mcreator.backroomslifeform.registry.BackroomsExtraItems;
import net.mcreator.backroomslifeform.registry.BackroomsExtraSounds;
import net.mcreator.backroomslifeform.terror.DwellerSpawnUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Drives the timed Backrooms run: holds run state in BackroomsRunData, builds six levels once,
 * moves non-spectator players between them and back, and keeps the protected area intact. The
 * two cooldown maps and the return points live only in memory.
 */
public final class BackroomsDimensionManager {
	public static final BackroomsDimensionManager INSTANCE = new BackroomsDimensionManager();
	/**
	 * Compared by reference in isBackroomsDimension, so the level's key must be this same
	 * registered key instance.
	 */
	public static final ResourceKey<Level> BACKROOMS_DIMENSION = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(BackroomsLifeformMod.MODID, "backrooms"));

	/**
	 * These indices select entries in LEVEL_SPAWNS, LEVEL_EXITS, LEVEL_AREAS and LEVEL_NAMES and
	 * the cases of every switch below, so the arrays must keep this order.
	 */
	private static final int LEVEL0 = 0;
	private static final int LEVEL_FUN = 1;
	private static final int ABANDONED_OFFICE = 2;
	private static final int POOL_ROOMS = 3;
	private static final int FLOODED_HALLS = 4;
	private static final int FINAL_THRESHOLD = 5;
	/**
	 * Filled in startRun and read then cleared in finishRun; being in memory only, a player
	 * without an entry is sent to the overworld spawn instead.
	 */
	private final Map<UUID, ReturnPoint> returnPoints = new ConcurrentHashMap<>();
	/**
	 * Ticks left before a player can be scared by a smiler again; set to 50 after a scare and
	 * lowered by one each server tick.
	 */
	private final Map<UUID, Integer> smilerCooldowns = new ConcurrentHashMap<>();
	/**
	 * Ticks left before a player gets another action-bar hint, whatever its text, so repeated
	 * clicks or exit visits do not flood the bar.
	 */
	private final Map<UUID, Integer> hintCooldowns = new ConcurrentHashMap<>();

	/**
	 * Same index as FINAL_THRESHOLD; reaching this level's exit starts a transition with target
	 * -1, which ends the run.
	 */
	private static final int LAST_LEVEL = 5;
	/**
	 * Blackout length; the area swap happens when the count falls to 35, half of this value.
	 */
	private static final int TRANSITION_TICKS = 70;
	/**
	 * Counts only ticks with at least one eligible player online; at 20 ticks per second this is
	 * 800 seconds between runs.
	 */
	private static final int RUN_TRIGGER_TICKS = 16000;
	private static final int SMILER_SCARE_TICKS = 42;
	private static final int HINT_COOLDOWN_TICKS = 40;
	/**
	 * Origins sit 2048 blocks apart on X at the same height, far more than the widest area (112
	 * blocks plus margins), so no two builds overlap.
	 */
	private static final BlockPos LEVEL0_ORIGIN = new BlockPos(240000, 160, 240000);
	private static final BlockPos LEVEL_FUN_ORIGIN = new BlockPos(242048, 160, 240000);
	private static final BlockPos OFFICE_ORIGIN = new BlockPos(244096, 160, 240000);
	private static final BlockPos POOL_ORIGIN = new BlockPos(246144, 160, 240000);
	private static final BlockPos HALLS_ORIGIN = new BlockPos(248192, 160, 240000);
	private static final BlockPos THRESHOLD_ORIGIN = new BlockPos(250240, 160, 240000);

	/**
	 * Spawn per area, one block above the floor; the last three step 6 blocks in on Z instead of
	 * 4.
	 */
	private static final BlockPos[] LEVEL_SPAWNS = {LEVEL0_ORIGIN.m_7918_(4, 1, 4), LEVEL_FUN_ORIGIN.m_7918_(4, 1, 4), OFFICE_ORIGIN.m_7918_(4, 1, 4), POOL_ORIGIN.m_7918_(4, 1, 6), HALLS_ORIGIN.m_7918_(4, 1, 6), THRESHOLD_ORIGIN.m_7918_(4, 1, 6)};
	/**
	 * Exit point per area; placeExit builds the door there and isAnyPlayerAtExit measures distance
	 * to its block centre.
	 */
	private static final BlockPos[] LEVEL_EXITS = {LEVEL0_ORIGIN.m_7918_(74, 1, 74), LEVEL_FUN_ORIGIN.m_7918_(66, 1, 58), OFFICE_ORIGIN.m_7918_(82, 1, 44), POOL_ORIGIN.m_7918_(90, 1, 54), HALLS_ORIGIN.m_7918_(94, 1, 48), THRESHOLD_ORIGIN.m_7918_(104, 1, 28)};
	/**
	 * Each box runs from 4 blocks outside the origin to a few blocks past the built size, e.g.
	 * Level 0 is built 78 wide and its box spans -4 to 84; it bounds creature counts and the
	 * keep-in check.
	 */
	private static final AABB[] LEVEL_AREAS = {new AABB(LEVEL0_ORIGIN.m_7918_(-4, -4, -4), LEVEL0_ORIGIN.m_7918_(84, 12, 84)), new AABB(LEVEL_FUN_ORIGIN.m_7918_(-4, -4, -4), LEVEL_FUN_ORIGIN.m_7918_(72, 12, 68)), new AABB(OFFICE_ORIGIN.m_7918_(-4, -4, -4), OFFICE_ORIGIN.m_7918_(92, 12, 52)), new AABB(POOL_ORIGIN.m_7918_(-4, -4, -4), POOL_ORIGIN.m_7918_(96, 14, 62)), new AABB(HALLS_ORIGIN.m_7918_(-4, -4, -4), HALLS_ORIGIN.m_7918_(100, 14, 54)), new AABB(THRESHOLD_ORIGIN.m_7918_(-4, -4, -4), THRESHOLD_ORIGIN.m_7918_(112, 16, 34))};
	/**
	 * One box from past Level 0's corner to past the Threshold's far corner, so creature cleanup
	 * covers all six areas in one query.
	 */
	private static final AABB MANAGED_ENTITY_AREA = new AABB(LEVEL0_ORIGIN.m_7918_(-16, -8, -16), THRESHOLD_ORIGIN.m_7918_(128, 32, 96));
	private static final String[] LEVEL_NAMES = {"Level 0", "Level Fun", "Abandoned Office", "Pool Rooms", "Flooded Halls", "The Threshold"};

	private BackroomsDimensionManager() {
	}

	/**
	 * Null-safe; any level other than the registered dimension, including the overworld fallback,
	 * gives false.
	 */
	public static boolean isBackroomsDimension(Level level) {
		return level != null && level.m_46472_() == BACKROOMS_DIMENSION;
	}

	// Falls back to the overworld when the backrooms dimension is not registered.
	private ServerLevel getBackroomsLevel(MinecraftServer server) {
		if (server == null) {
			return null;
		}
		// With no registered dimension everything is built in the overworld, and the space checks
		// below then fall back to the area boxes.
		ServerLevel routed = server.m_129880_(BACKROOMS_DIMENSION);
		return routed != null ? routed : server.m_129783_();
	}

	/**
	 * Each box is grown by 4 more blocks on every side, so a point up to 8 blocks outside a built
	 * wall still counts.
	 */
	private boolean isInsideManagedArea(Vec3 position) {
		for (AABB area : LEVEL_AREAS) {
			if (area.m_82400_(4.0D).m_82390_(position)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Anywhere in the dimension counts; in the overworld a position counts only when the dimension
	 * is missing and the point lies in a grown area box.
	 */
	private boolean isBackroomsSpace(ServerLevel level, Vec3 position) {
		if (level == null) {
			return false;
		}
		if (isBackroomsDimension(level)) {
			return true;
		}
		MinecraftServer server = level.m_7654_();
		return server != null && server.m_129880_(BACKROOMS_DIMENSION) == null && level == server.m_129783_() && isInsideManagedArea(position);
	}

	/**
	 * Same rule as isBackroomsSpace, tested at the centre of the block so block events can use it.
	 */
	private boolean isProtectedBackroomsSpace(Level level, BlockPos pos) {
		if (level == null) {
			return false;
		}
		if (isBackroomsDimension(level)) {
			return true;
		}
		MinecraftServer server = level.m_7654_();
		return server != null && server.m_129880_(BACKROOMS_DIMENSION) == null && level == server.m_129783_() && isInsideManagedArea(Vec3.m_82512_(pos));
	}

	/**
	 * Returns false if a run is already active or there is no level; the areas are built first
	 * because startRun teleports players into them at once.
	 */
	public boolean forceRun(MinecraftServer server) {
		if (server == null) {
			return false;
		}
		BackroomsRunData data = BackroomsRunData.get(server);
		if (data.isActive()) {
			return false;
		}
		ServerLevel backrooms = getBackroomsLevel(server);
		if (backrooms == null) {
			return false;
		}
		ensureLevelsBuilt(backrooms, data);
		startRun(server, backrooms, data);
		return true;
	}

	/**
	 * Returns false when no run is active; otherwise players are sent back through finishRun.
	 */
	public boolean stopRun(MinecraftServer server) {
		if (server == null) {
			return false;
		}
		BackroomsRunData data = BackroomsRunData.get(server);
		if (!data.isActive()) {
			return false;
		}
		finishRun(server, data);
		return true;
	}

	/**
	 * -1 means a run is active or there is no server; otherwise the countdown, which only falls
	 * while eligible players are online.
	 */
	public int getTicksUntilNextRun(MinecraftServer server) {
		if (server == null) {
			return -1;
		}
		BackroomsRunData data = BackroomsRunData.get(server);
		return data.isActive() ? -1 : data.getNextRunTicks();
	}

	public boolean isRunActive(MinecraftServer server) {
		return server != null && BackroomsRunData.get(server).isActive();
	}

	/**
	 * Empty while idle, so callers can test the string instead of isRunActive.
	 */
	public String getCurrentLevelName(MinecraftServer server) {
		if (server == null) {
			return "";
		}
		BackroomsRunData data = BackroomsRunData.get(server);
		return data.isActive() ? getLevelName(data.getCurrentLevel()) : "";
	}

	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		MinecraftServer server = event.getServer();
		ServerLevel backrooms = getBackroomsLevel(server);
		if (backrooms == null) {
			return;
		}
		BackroomsRunData data = BackroomsRunData.get(server);
		// Cooldowns count down whether or not a run is active.
		tickCooldownMap(smilerCooldowns);
		tickCooldownMap(hintCooldowns);
		// After the first tick the build flags make this a few flag reads; the first call places
		// every area block by block.
		ensureLevelsBuilt(backrooms, data);

		if (!data.isActive()) {
			// The countdown pauses while only spectators, or nobody, are online.
			List<ServerPlayer> eligiblePlayers = getEligiblePlayers(server);
			if (!eligiblePlayers.isEmpty()) {
				int nextRunTicks = data.getNextRunTicks() - 1;
				data.setNextRunTicks(nextRunTicks);
				if (nextRunTicks <= 0) {
					// Returning here skips the idle sync, because startRun already sends the
					// active state with a 45-tick blackout.
					startRun(server, backrooms, data);
					return;
				}
			}
			// Every 40 ticks the idle state is resent so clients that joined or missed a packet
			// drop any run effects.
			if ((server.m_129921_() % 40) == 0) {
				syncPlayers(server, false, -1, 0);
			}
			return;
		}

		// During a blackout nothing else runs: no creature top-up, no key hints and no exit check.
		if (data.getTransitionTicks() > 0) {
			tickTransition(server, backrooms, data);
			return;
		}

		// Players are pulled in before the exit check so a player teleported this tick is measured
		// at the spawn, not at an old spot.
		forcePlayersIntoCurrentLevel(server, backrooms, data.getCurrentLevel());
		maintainThreats(backrooms, data.getCurrentLevel());
		tickLevelBehavior(server, backrooms, data);

		// From the last area the target is -1, which tickTransition reads as the end of the run.
		if (isAnyPlayerAtExit(server, data)) {
			if (data.getCurrentLevel() < LAST_LEVEL) {
				beginTransition(server, data, data.getCurrentLevel() + 1);
			} else {
				beginTransition(server, data, -1);
			}
		}

		// The regular active sync sends a zero blackout and fear timer, so it clears any client
		// effect whose ticks ran out.
		if ((server.m_129921_() % 20) == 0) {
			syncPlayers(server, true, data.getCurrentLevel(), 0);
		}
	}

	@SubscribeEvent
	public void onPlayerClone(PlayerEvent.Clone event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}
		MinecraftServer server = player.m_20194_();
		if (server == null) {
			return;
		}
		BackroomsRunData data = BackroomsRunData.get(server);
		if (!data.isActive()) {
			return;
		}
		ServerLevel backrooms = getBackroomsLevel(server);
		if (backrooms != null) {
			teleportPlayer(player, backrooms, LEVEL_SPAWNS[data.getCurrentLevel()]);
		}
	}

	@SubscribeEvent
	public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}
		MinecraftServer server = player.m_20194_();
		if (server == null) {
			return;
		}
		BackroomsRunData data = BackroomsRunData.get(server);
		if (!data.isActive()) {
			return;
		}
		ServerLevel backrooms = getBackroomsLevel(server);
		if (backrooms == null) {
			return;
		}
		teleportPlayer(player, backrooms, LEVEL_SPAWNS[data.getCurrentLevel()]);
		syncPlayer(player, true, data.getCurrentLevel(), 15, 0);
	}

	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		if (!(event.getLevel() instanceof Level level) || level.m_5776_()) {
			return;
		}
		if (!isProtectedBackroomsSpace(level, event.getPos())) {
			return;
		}
		event.setCanceled(true);
		sendHint(event.getPlayer(), "You cannot break blocks in the Backrooms.");
	}

	@SubscribeEvent
	public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		if (!(event.getLevel() instanceof Level level) || level.m_5776_()) {
			return;
		}
		if (!isProtectedBackroomsSpace(level, event.getPos())) {
			return;
		}
		if (event.getEntity() instanceof Player player) {
			event.setCanceled(true);
			sendHint(player, "You cannot build in the Backrooms.");
		}
	}

	@SubscribeEvent
	public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}
		ServerLevel level = player.m_284548_();
		if (!isProtectedBackroomsSpace(level, event.getPos())) {
			return;
		}
		MinecraftServer server = player.m_20194_();
		if (server == null) {
			return;
		}
		BackroomsRunData data = BackroomsRunData.get(server);
		int levelIndex = data.getCurrentLevel();
		// Pedestals are looked up for the stored current level even while idle, but a key is only
		// taken when a run is active.
		int keyIndex = findKeyIndex(levelIndex, event.getPos());
		if (data.isActive() && keyIndex >= 0) {
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
			collectKey(player, level, data, levelIndex, keyIndex);
			return;
		}
		// Only block items and buckets are refused; other item uses fall through to normal
		// handling.
		if (event.getItemStack().m_41720_() instanceof BlockItem || event.getItemStack().m_41720_() instanceof BucketItem) {
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.FAIL);
			sendHint(player, "The Backrooms reject anything you try to build.");
		}
	}

	/**
	 * Each flag, once set, skips its builds; the last four areas share the office flag, so they
	 * are built together in a single call.
	 */
	private void ensureLevelsBuilt(ServerLevel level, BackroomsRunData data) {
		if (!data.isLevel0Built()) {
			buildLevel0(level, LEVEL0_ORIGIN);
			data.setLevel0Built(true);
		}
		if (!data.isLevelFunBuilt()) {
			buildLevelFun(level, LEVEL_FUN_ORIGIN);
			data.setLevelFunBuilt(true);
		}
		if (!data.isOfficeBuilt()) {
			buildOffice(level, OFFICE_ORIGIN);
			buildPoolRooms(level, POOL_ORIGIN);
			buildFloodedHalls(level, HALLS_ORIGIN);
			buildThreshold(level, THRESHOLD_ORIGIN);
			data.setOfficeBuilt(true);
		}
	}

	private void startRun(MinecraftServer server, ServerLevel backrooms, BackroomsRunData data) {
		// Stale return points from an earlier run are dropped before new ones are recorded.
		returnPoints.clear();
		// Positions are saved before anyone is teleported, so each entry holds the player's place
		// outside the Backrooms; spectators are neither saved nor moved.
		for (ServerPlayer player : getEligiblePlayers(server)) {
			returnPoints.put(player.m_20148_(), new ReturnPoint(player.m_9236_().m_46472_(), player.m_20182_(), player.m_146908_(), player.m_146909_()));
		}
		// Old creatures, carried keys and lit pedestals are cleared so every run starts from the
		// same state.
		removeManagedEntities(backrooms);
		clearAllBackroomsKeys(server);
		resetAllKeyPedestals(backrooms);
		data.setActive(true);
		data.setCurrentLevel(LEVEL0);
		data.setTransitionTicks(0);
		data.setTransitionTarget(-1);
		data.setTransitionTeleported(false);
		data.setLevelKeyMask(0);
		data.setNextRunTicks(RUN_TRIGGER_TICKS);
		forcePlayersIntoCurrentLevel(server, backrooms, LEVEL0);
		syncPlayers(server, true, LEVEL0, 45);
	}

	/**
	 * The current level stays the same here; only the target and timer are set, and clients get a
	 * 70-tick blackout to start darkening.
	 */
	private void beginTransition(MinecraftServer server, BackroomsRunData data, int targetLevel) {
		data.setTransitionTarget(targetLevel);
		data.setTransitionTicks(TRANSITION_TICKS);
		data.setTransitionTeleported(false);
		syncPlayers(server, data.isActive(), data.getCurrentLevel(), TRANSITION_TICKS);
	}

	private void tickTransition(MinecraftServer server, ServerLevel backrooms, BackroomsRunData data) {
		int ticks = data.getTransitionTicks() - 1;
		data.setTransitionTicks(ticks);

		// Move players halfway through the blackout, while the screen is dark.
		if (!data.isTransitionTeleported() && ticks <= (TRANSITION_TICKS / 2)) {
			// A negative target ends the run at the blackout midpoint; finishRun resets the
			// transition fields and sends its own sync, so this returns early.
			if (data.getTransitionTarget() < 0) {
				finishRun(server, data);
				return;
			}
			// Creatures and keys of the old area are removed before the index changes, and the key
			// mask is zeroed before pedestals are redrawn so the new area's pedestals show idle.
			removeManagedEntities(backrooms);
			clearAllBackroomsKeys(server);
			data.setCurrentLevel(data.getTransitionTarget());
			data.setLevelKeyMask(0);
			refreshKeyPedestals(backrooms, data.getCurrentLevel(), data);
			forcePlayersIntoCurrentLevel(server, backrooms, data.getCurrentLevel());
			// The flag stops the swap repeating on ticks 34 down to 1.
			data.setTransitionTeleported(true);
		}

		// At zero the transition fields are reset so the next tick runs normal level behaviour.
		if (ticks <= 0) {
			data.setTransitionTicks(0);
			data.setTransitionTarget(-1);
			data.setTransitionTeleported(false);
		}
		// Sent every tick with the remaining count, e.g. the first tick of a 70-tick blackout
		// sends 69.
		syncPlayers(server, data.isActive(), data.getCurrentLevel(), Math.max(ticks, 0));
	}

	/**
	 * Players without a return point, such as those who joined mid-run, go to the centre of the
	 * overworld's shared spawn block with their current facing; if a saved dimension no longer
	 * exists the player is left where they are.
	 */
	private void finishRun(MinecraftServer server, BackroomsRunData data) {
		ServerLevel backrooms = getBackroomsLevel(server);
		if (backrooms != null) {
			removeManagedEntities(backrooms);
			resetAllKeyPedestals(backrooms);
		}
		for (ServerPlayer player : getEligiblePlayers(server)) {
			ReturnPoint returnPoint = returnPoints.get(player.m_20148_());
			ServerLevel destination = returnPoint != null ? server.m_129880_(returnPoint.dimension()) : server.m_129783_();
			Vec3 pos = returnPoint != null ? returnPoint.position() : Vec3.m_82512_(destination.m_220360_());
			float yaw = returnPoint != null ? returnPoint.yaw() : player.m_146908_();
			float pitch = returnPoint != null ? returnPoint.pitch() : player.m_146909_();
			if (destination != null) {
				player.m_8999_(destination, pos.f_82479_, pos.f_82480_, pos.f_82481_, yaw, pitch);
			}
		}
		// Keys are cleared from every online player, spectators included, after the teleports.
		clearAllBackroomsKeys(server);
		returnPoints.clear();
		data.setActive(false);
		data.setCurrentLevel(LEVEL0);
		data.setTransitionTicks(0);
		data.setTransitionTarget(-1);
		data.setTransitionTeleported(false);
		data.setLevelKeyMask(0);
		data.setNextRunTicks(RUN_TRIGGER_TICKS);
		syncPlayers(server, false, -1, 0);
	}

	/**
	 * Players already inside the current area's box, grown by 4, are left alone; anyone else,
	 * including those in another dimension or a different area, is teleported to the spawn.
	 */
	private void forcePlayersIntoCurrentLevel(MinecraftServer server, ServerLevel backrooms, int levelIndex) {
		BlockPos spawn = LEVEL_SPAWNS[levelIndex];
		for (ServerPlayer player : getEligiblePlayers(server)) {
			if (player.m_284548_() == backrooms && LEVEL_AREAS[levelIndex].m_82400_(4.0D).m_82390_(player.m_20182_())) {
				continue;
			}
			teleportPlayer(player, backrooms, spawn);
		}
	}

	/**
	 * Runs on every active tick: Level 0 keeps one lifeform and six smilers, Level Fun keeps six
	 * partygoers, the office keeps one howler, and the last three areas get no creatures.
	 */
	private void maintainThreats(ServerLevel level, int levelIndex) {
		AABB area = LEVEL_AREAS[levelIndex];
		if (levelIndex == LEVEL0) {
			if (level.m_45976_(LifeformEntity.class, area).isEmpty()) {
				spawnLifeform(level, LEVEL0_ORIGIN.m_7918_(38, 1, 36));
			}
			List<BlockPos> anchors = List.of(LEVEL0_ORIGIN.m_7918_(12, 1, 12), LEVEL0_ORIGIN.m_7918_(26, 1, 50), LEVEL0_ORIGIN.m_7918_(50, 1, 24), LEVEL0_ORIGIN.m_7918_(62, 1, 62), LEVEL0_ORIGIN.m_7918_(18, 1, 66), LEVEL0_ORIGIN.m_7918_(58, 1, 10));
			ensureSmilers(level, area, anchors);
		} else if (levelIndex == LEVEL_FUN) {
			// The count is read again each pass and sets the next grid cell, e.g. count 4 gives X
			// 10 + 1*14 = 24 and Z 12 + 1*18 = 30.
			while (level.m_45976_(PartygoerEntity.class, area).size() < 6) {
				int count = level.m_45976_(PartygoerEntity.class, area).size();
				spawnPartygoer(level, LEVEL_FUN_ORIGIN.m_7918_(10 + (count % 3) * 14, 1, 12 + (count / 3) * 18));
			}
		} else if (levelIndex == ABANDONED_OFFICE && level.m_45976_(HowlerEntity.class, area).isEmpty()) {
			spawnHound(level, OFFICE_ORIGIN.m_7918_(42, 1, 24));
		}
	}

	private void tickLevelBehavior(MinecraftServer server, ServerLevel level, BackroomsRunData data) {
		int levelIndex = data.getCurrentLevel();
		// Pedestals are redrawn every tick, so any change players make to them is overwritten.
		refreshKeyPedestals(level, levelIndex, data);
		// Every 200 ticks players in the level see progress on the action bar, e.g. "Find the
		// keys: 1/3" in the Pool Rooms.
		if (requiresKeys(levelIndex) && (server.m_129921_() % 200) == 0) {
			int found = Integer.bitCount(data.getLevelKeyMask());
			int required = getRequiredKeyCount(levelIndex);
			for (ServerPlayer player : getEligiblePlayers(server)) {
				if (player.m_284548_() == level) {
					player.m_5661_(Component.m_237113_("Find the keys: " + found + "/" + required), true);
				}
			}
		}
		// Only Level 0 has the smiler scare below.
		if (levelIndex != LEVEL0) {
			return;
		}

		// A smiler that a nearby player looks at scares them and relocates.
		for (ServerPlayer player : getEligiblePlayers(server)) {
			if (player.m_284548_() != level) {
				continue;
			}
			int cooldown = smilerCooldowns.getOrDefault(player.m_20148_(), 0);
			if (cooldown > 0) {
				continue;
			}
			for (SmilerEntity smiler : level.m_45976_(SmilerEntity.class, LEVEL_AREAS[LEVEL0])) {
				// A scare needs the smiler within 13 blocks, in line of sight, and the player's
				// view aimed at the smiler's mid-height point, with 0.86 passed to
				// DwellerSpawnUtil.
				if (player.m_20270_(smiler) > 13.0F || !player.m_142582_(smiler) || !DwellerSpawnUtil.isPlayerLookingAt(player, smiler.m_20182_().m_82520_(0.0D, smiler.m_20206_() * 0.5D, 0.0D), 0.86D)) {
					continue;
				}
				level.m_5594_(null, smiler.m_20183_(), BackroomsExtraSounds.SMILER_JUMPSCARE.get(), SoundSource.HOSTILE, 2.4F, 1.0F);
				player.m_5661_(Component.m_237113_("Smiler"), true);
				// The 50-tick cooldown outlasts the 42-tick fear effect, so one scare ends before
				// the next can start.
				smilerCooldowns.put(player.m_20148_(), 50);
				syncPlayer(player, true, levelIndex, 0, SMILER_SCARE_TICKS);
				// The smiler moves to a random spot at least 10 blocks from Level 0's origin on X
				// and Z, at the floor's standing height.
				BlockPos target = LEVEL0_ORIGIN.m_7918_(10 + player.m_217043_().m_188503_(58), 1, 10 + player.m_217043_().m_188503_(58));
				smiler.m_6021_(target.m_123341_() + 0.5D, target.m_123342_(), target.m_123343_() + 0.5D);
				// One scare per player per tick; other smilers wait for later ticks.
				break;
			}
		}
	}

	private boolean isAnyPlayerAtExit(MinecraftServer server, BackroomsRunData data) {
		int levelIndex = data.getCurrentLevel();
		BlockPos exit = LEVEL_EXITS[levelIndex];
		// Computed once for all players, since keys are shared by the whole group.
		boolean unlocked = !requiresKeys(levelIndex) || hasAllKeys(levelIndex, data);
		ServerLevel backrooms = getBackroomsLevel(server);
		for (ServerPlayer player : getEligiblePlayers(server)) {
			// Players outside the Backrooms level or further than the distance limit from the
			// exit's block centre are skipped.
			if (backrooms == null || player.m_284548_() != backrooms || !isBackroomsSpace(player.m_284548_(), player.m_20182_()) || player.m_20275_(exit.m_123341_() + 0.5D, exit.m_123342_(), exit.m_123343_() + 0.5D) > 10.0D) {
				continue;
			}
			// Each player at a locked exit gets a progress hint, and the scan goes on in case
			// another player qualifies.
			if (!unlocked) {
				sendHint(player, "Find every key first: " + Integer.bitCount(data.getLevelKeyMask()) + "/" + getRequiredKeyCount(levelIndex));
				continue;
			}
			// One qualifying player moves the whole group, because the transition teleports
			// everyone.
			return true;
		}
		return false;
	}

	private void collectKey(ServerPlayer player, ServerLevel level, BackroomsRunData data, int levelIndex, int keyIndex) {
		// Repeat clicks on a collected pedestal and clicks in key-free levels do nothing.
		if (!requiresKeys(levelIndex) || isKeyCollected(data, keyIndex)) {
			return;
		}
		// Each pedestal owns one bit, e.g. key 1 on mask 0b01 gives 0b11, a count of 2, which
		// opens the office exit.
		data.setLevelKeyMask(data.getLevelKeyMask() | (1 << keyIndex));
		refreshKeyPedestals(level, levelIndex, data);
		ItemStack rewardStack = new ItemStack(getRewardItem(levelIndex));
		rewardStack.m_41714_(Component.m_237113_(getKeyRewardName(levelIndex, keyIndex)));
		// A copy is offered so rewardStack stays whole for the dropped item if the inventory has
		// no room.
		if (!player.m_150109_().m_36054_(rewardStack.m_41777_())) {
			ItemEntity itemEntity = new ItemEntity(level, player.m_20185_(), player.m_20186_() + 0.35D, player.m_20189_(), rewardStack.m_41777_());
			level.m_7967_(itemEntity);
		}
		level.m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1.2F, 0.8F);
		// The announcement goes to every eligible player in the same level, not just the
		// collector.
		String message = player.m_36316_().getName() + " found a key for " + getLevelName(levelIndex) + " (" + Integer.bitCount(data.getLevelKeyMask()) + "/" + getRequiredKeyCount(levelIndex) + ").";
		for (ServerPlayer other : getEligiblePlayers(player.m_20194_())) {
			if (other.m_284548_() == level) {
				other.m_5661_(Component.m_237113_(message), false);
			}
		}
	}

	private void refreshKeyPedestals(ServerLevel level, int levelIndex, BackroomsRunData data) {
		// Flag 3 on each set: the pedestal base, then the top block lit or idle by its bit in the
		// key mask.
		for (int index = 0; index < getKeyPedestals(levelIndex).size(); index++) {
			BlockPos pedestal = getKeyPedestals(levelIndex).get(index);
			level.m_7731_(pedestal, getPedestalBase(levelIndex), 3);
			level.m_7731_(pedestal.m_7494_(), isKeyCollected(data, index) ? getPedestalLit(levelIndex) : getPedestalIdle(levelIndex), 3);
		}
	}

	/**
	 * Redraws all five pedestal sets as idle, whatever area is current; Level 0 has none, so its
	 * loop does nothing.
	 */
	private void resetAllKeyPedestals(ServerLevel level) {
		for (int levelIndex = LEVEL0; levelIndex <= FINAL_THRESHOLD; levelIndex++) {
			for (int index = 0; index < getKeyPedestals(levelIndex).size(); index++) {
				BlockPos pedestal = getKeyPedestals(levelIndex).get(index);
				level.m_7731_(pedestal, getPedestalBase(levelIndex), 3);
				level.m_7731_(pedestal.m_7494_(), getPedestalIdle(levelIndex), 3);
			}
		}
	}

	private boolean hasAllKeys(int levelIndex, BackroomsRunData data) {
		// Counts set bits, so with 3 keys needed a mask of 0b111 passes and 0b011 does not.
		return Integer.bitCount(data.getLevelKeyMask()) >= getRequiredKeyCount(levelIndex);
	}

	private boolean isKeyCollected(BackroomsRunData data, int keyIndex) {
		return (data.getLevelKeyMask() & (1 << keyIndex)) != 0;
	}

	private int getRequiredKeyCount(int levelIndex) {
		return switch (levelIndex) {
			case LEVEL_FUN, ABANDONED_OFFICE -> 2;
			case POOL_ROOMS, FLOODED_HALLS -> 3;
			case FINAL_THRESHOLD -> 1;
			// Level 0 and unknown indices need no keys, so their exit is always open.
			default -> 0;
		};
	}

	private boolean requiresKeys(int levelIndex) {
		return getRequiredKeyCount(levelIndex) > 0;
	}

	/**
	 * The position of a pedestal in its list is its key bit index, and each list length matches
	 * getRequiredKeyCount for that level.
	 */
	private List<BlockPos> getKeyPedestals(int levelIndex) {
		return switch (levelIndex) {
			case LEVEL_FUN -> List.of(LEVEL_FUN_ORIGIN.m_7918_(14, 1, 12), LEVEL_FUN_ORIGIN.m_7918_(52, 1, 44));
			case ABANDONED_OFFICE -> List.of(OFFICE_ORIGIN.m_7918_(14, 1, 10), OFFICE_ORIGIN.m_7918_(70, 1, 34));
			case POOL_ROOMS -> List.of(POOL_ORIGIN.m_7918_(18, 1, 16), POOL_ORIGIN.m_7918_(48, 1, 30), POOL_ORIGIN.m_7918_(76, 1, 46));
			case FLOODED_HALLS -> List.of(HALLS_ORIGIN.m_7918_(14, 1, 14), HALLS_ORIGIN.m_7918_(44, 1, 26), HALLS_ORIGIN.m_7918_(78, 1, 38));
			case FINAL_THRESHOLD -> List.of(THRESHOLD_ORIGIN.m_7918_(54, 1, 18));
			default -> List.of();
		};
	}

	// A click on the pedestal, its top block or any block within one block of it counts.
	private int findKeyIndex(int levelIndex, BlockPos clickedPos) {
		List<BlockPos> pedestals = getKeyPedestals(levelIndex);
		for (int index = 0; index < pedestals.size(); index++) {
			BlockPos pedestal = pedestals.get(index);
			// The three distance tests are joined by && and bind together, so any block in the
			// 3x3x3 cube around the pedestal matches.
			if (clickedPos.equals(pedestal) || clickedPos.equals(pedestal.m_7494_()) || Math.abs(clickedPos.m_123341_() - pedestal.m_123341_()) <= 1 && Math.abs(clickedPos.m_123342_() - pedestal.m_123342_()) <= 1 && Math.abs(clickedPos.m_123343_() - pedestal.m_123343_()) <= 1) {
				return index;
			}
		}
		return -1;
	}

	private BlockState getPedestalBase(int levelIndex) {
		return switch (levelIndex) {
			case LEVEL_FUN -> Blocks.f_50074_.m_49966_();
			case ABANDONED_OFFICE -> Blocks.f_50075_.m_49966_();
			case POOL_ROOMS, FLOODED_HALLS -> Blocks.f_50378_.m_49966_();
			case FINAL_THRESHOLD -> Blocks.f_50723_.m_49966_();
			// Level 0 takes the default branch, though it has no pedestals.
			default -> Blocks.f_50729_.m_49966_();
		};
	}

	private BlockState getPedestalIdle(int levelIndex) {
		return switch (levelIndex) {
			case LEVEL_FUN -> Blocks.f_50144_.m_49966_();
			case ABANDONED_OFFICE -> Blocks.f_50261_.m_49966_();
			case POOL_ROOMS, FLOODED_HALLS -> Blocks.f_50386_.m_49966_();
			case FINAL_THRESHOLD -> Blocks.f_50489_.m_49966_();
			default -> Blocks.f_50681_.m_49966_();
		};
	}

	private BlockState getPedestalLit(int levelIndex) {
		return switch (levelIndex) {
			case LEVEL_FUN -> Blocks.f_50141_.m_49966_();
			case ABANDONED_OFFICE -> Blocks.f_152587_.m_49966_();
			case POOL_ROOMS, FLOODED_HALLS -> Blocks.f_50273_.m_49966_();
			case FINAL_THRESHOLD -> Blocks.f_50141_.m_49966_();
			default -> Blocks.f_50682_.m_49966_();
		};
	}

	private Item getRewardItem(int levelIndex) {
		return switch (levelIndex) {
			case LEVEL_FUN -> BackroomsExtraItems.PARTY_KEY.get();
			case ABANDONED_OFFICE -> BackroomsExtraItems.OFFICE_KEY.get();
			case POOL_ROOMS -> BackroomsExtraItems.POOL_KEY.get();
			case FLOODED_HALLS -> BackroomsExtraItems.ATRIUM_KEY.get();
			case FINAL_THRESHOLD -> BackroomsExtraItems.THRESHOLD_KEY.get();
			// Level 0 falls back to the party key item, though it has no keys to collect.
			default -> BackroomsExtraItems.PARTY_KEY.get();
		};
	}

	private String getKeyRewardName(int levelIndex, int keyIndex) {
		return switch (levelIndex) {
			case LEVEL_FUN -> "Party Key " + (keyIndex + 1);
			case ABANDONED_OFFICE -> "Office Key " + (keyIndex + 1);
			case POOL_ROOMS -> "Pool Key " + (keyIndex + 1);
			case FLOODED_HALLS -> "Atrium Key " + (keyIndex + 1);
			case FINAL_THRESHOLD -> "Threshold Key";
			default -> "Backrooms Key";
		};
	}

	/**
	 * All online players are scanned, spectators included, so keys never leave a run.
	 */
	private void clearAllBackroomsKeys(MinecraftServer server) {
		for (ServerPlayer player : server.m_6846_().m_11314_()) {
			clearPlayerBackroomsKeys(player);
		}
	}

	private void clearPlayerBackroomsKeys(ServerPlayer player) {
		// Every slot of the player's inventory container is checked, and any key stack is replaced
		// by the empty stack.
		for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
			ItemStack stack = player.m_150109_().m_8020_(slot);
			if (!isBackroomsKey(stack)) {
				continue;
			}
			player.m_150109_().m_6836_(slot, ItemStack.f_41583_);
		}
		player.f_36096_.m_38946_();
	}

	private boolean isBackroomsKey(ItemStack stack) {
		// A stack counts as a key if it is any of the five reward items, named or not.
		return stack.m_150930_(BackroomsExtraItems.PARTY_KEY.get()) || stack.m_150930_(BackroomsExtraItems.OFFICE_KEY.get()) || stack.m_150930_(BackroomsExtraItems.POOL_KEY.get()) || stack.m_150930_(BackroomsExtraItems.ATRIUM_KEY.get()) || stack.m_150930_(BackroomsExtraItems.THRESHOLD_KEY.get());
	}

	private void tickCooldownMap(Map<UUID, Integer> map) {
		// Entries fall by one and are removed at zero, so a value of 40 is gone after 40 ticks;
		// getOrDefault then reads the missing entry as 0.
		map.replaceAll((uuid, ticks) -> Math.max(ticks - 1, 0));
		map.entrySet().removeIf(entry -> entry.getValue() <= 0);
	}

	private void sendHint(Player player, String text) {
		// Break events can carry no player, so a null player simply gets no hint.
		if (player == null) {
			return;
		}
		UUID uuid = player.m_20148_();
		if (hintCooldowns.getOrDefault(uuid, 0) > 0) {
			return;
		}
		player.m_5661_(Component.m_237113_(text), true);
		hintCooldowns.put(uuid, HINT_COOLDOWN_TICKS);
	}

	private void ensureSmilers(ServerLevel level, AABB area, List<BlockPos> anchors) {
		List<SmilerEntity> existing = level.m_45976_(SmilerEntity.class, area);
		// New smilers take anchors starting at the current count, so with 2 survivors the new ones
		// use anchors 2 to 5, wherever the survivors stand.
		while (existing.size() < anchors.size()) {
			BlockPos anchor = anchors.get(existing.size());
			SmilerEntity smiler = BackroomsExtraEntities.SMILER.get().m_20615_(level);
			// If creation fails the loop stops instead of retrying.
			if (smiler == null) {
				return;
			}
			smiler.m_7678_(anchor.m_123341_() + 0.5D, anchor.m_123342_(), anchor.m_123343_() + 0.5D, 0.0F, 0.0F);
			smiler.m_21530_();
			level.m_7967_(smiler);
			existing.add(smiler);
		}
	}

	private void spawnLifeform(ServerLevel level, BlockPos pos) {
		LifeformEntity lifeform = BackroomsLifeformModEntities.LIFEFORM.get().m_20615_(level);
		if (lifeform == null) {
			return;
		}
		lifeform.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
		lifeform.m_21530_();
		level.m_7967_(lifeform);
	}

	private void spawnPartygoer(ServerLevel level, BlockPos pos) {
		PartygoerEntity partygoer = BackroomsLifeformModEntities.PARTYGOER.get().m_20615_(level);
		if (partygoer == null) {
			return;
		}
		partygoer.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
		partygoer.m_21530_();
		level.m_7967_(partygoer);
	}

	private void spawnHound(ServerLevel level, BlockPos pos) {
		HowlerEntity hound = BackroomsExtraEntities.HOWLER.get().m_20615_(level);
		if (hound == null) {
			return;
		}
		hound.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
		hound.m_21530_();
		level.m_7967_(hound);
	}

	private void removeManagedEntities(ServerLevel level) {
		// Only these four creature types are removed; players, items and other entities in the box
		// stay.
		for (Entity entity : level.m_6443_(Entity.class, MANAGED_ENTITY_AREA,
			candidate -> candidate instanceof LifeformEntity || candidate instanceof PartygoerEntity
				|| candidate instanceof SmilerEntity || candidate instanceof HowlerEntity)) {
			entity.m_146870_();
		}
	}

	private void syncPlayers(MinecraftServer server, boolean active, int level, int blackoutTicks) {
		// Fear ticks default to 0 here, so group syncs never trigger the smiler effect.
		syncPlayers(server, active, level, blackoutTicks, 0);
	}

	private void syncPlayers(MinecraftServer server, boolean active, int level, int blackoutTicks, int smilerFearTicks) {
		for (ServerPlayer player : server.m_6846_().m_11314_()) {
			syncPlayer(player, active, level, blackoutTicks, smilerFearTicks);
		}
	}

	private void syncPlayer(ServerPlayer player, boolean active, int level, int blackoutTicks, int smilerFearTicks) {
		// Each packet goes to exactly one player; syncPlayers loops over everyone online,
		// spectators included.
		BackroomsLifeformMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new ClientBackroomsDimensionPacket(active, level, blackoutTicks, smilerFearTicks));
	}

	private List<ServerPlayer> getEligiblePlayers(MinecraftServer server) {
		List<ServerPlayer> players = new ArrayList<>();
		for (ServerPlayer player : server.m_6846_().m_11314_()) {
			if (isEligible(player)) {
				players.add(player);
			}
		}
		return players;
	}

	private boolean isEligible(ServerPlayer player) {
		return !player.m_5833_();
	}

	private void teleportPlayer(ServerPlayer player, ServerLevel level, BlockPos pos) {
		// The player lands on the block centre and keeps their current facing.
		player.m_8999_(level, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, player.m_146908_(), player.m_146909_());
	}

	private String getLevelName(int levelIndex) {
		return levelIndex >= 0 && levelIndex < LEVEL_NAMES.length ? LEVEL_NAMES[levelIndex] : "Backrooms";
	}

	private void buildLevel0(ServerLevel level, BlockPos origin) {
		int size = 78;
		int height = 5;
		// The cleared region reaches 4 blocks past each side and 3 above the ceiling, wiping any
		// older build before the floor, ceiling and shell go down.
		clearRegion(level, origin.m_7918_(-4, -1, -4), origin.m_7918_(size + 4, height + 3, size + 4));
		fillBox(level, origin, origin.m_7918_(size, 0, size), BackroomsExtraBlocks.LEVEL0_CARPET.get().m_49966_());
		fillBox(level, origin.m_6630_(height), origin.m_7918_(size, height, size), BackroomsExtraBlocks.LEVEL0_CEILING_TILE.get().m_49966_());
		buildOuterShell(level, origin, size, height, BackroomsExtraBlocks.LEVEL0_WALL.get().m_49966_());

		// Seeded openings keep the maze layout identical on every build.
		for (int x = 7; x < size; x += 7) {
			// Seeds 4000 + x and 9000 + z give each wall line its own fixed gap start, from 6 to
			// 65, with a 3-block opening.
			RandomSource random = RandomSource.m_216335_(4000L + x);
			int opening = 6 + random.m_188503_(Math.max(1, size - 18));
			for (int z = 1; z < size; z++) {
				if (z >= opening && z < opening + 3) {
					continue;
				}
				fillBox(level, origin.m_7918_(x, 1, z), origin.m_7918_(x, height - 1, z), BackroomsExtraBlocks.LEVEL0_WALL.get().m_49966_());
			}
		}
		for (int z = 7; z < size; z += 7) {
			RandomSource random = RandomSource.m_216335_(9000L + z);
			int opening = 6 + random.m_188503_(Math.max(1, size - 18));
			for (int x = 1; x < size; x++) {
				// A one-block door midway along each cell joins the cells of a column, so the
				// seeded gaps in the X walls decide the way through.
				if (x >= opening && x < opening + 3 || x % 7 == 3) {
					continue;
				}
				fillBox(level, origin.m_7918_(x, 1, z), origin.m_7918_(x, height - 1, z), BackroomsExtraBlocks.LEVEL0_WALL.get().m_49966_());
			}
		}
		// Ceiling lights every 8 blocks starting at 4, giving a 10 by 10 grid inside the 78-block
		// square.
		for (int x = 4; x < size; x += 8) {
			for (int z = 4; z < size; z += 8) {
				level.m_7731_(origin.m_7918_(x, height, z), BackroomsExtraBlocks.LEVEL0_FLUORESCENT_LIGHT.get().m_49966_(), 3);
			}
		}
		placeExit(level, LEVEL_EXITS[LEVEL0], Direction.SOUTH);
	}

	private void buildLevelFun(ServerLevel level, BlockPos origin) {
		int width = 70;
		int depth = 64;
		int height = 5;
		clearRegion(level, origin.m_7918_(-4, -1, -4), origin.m_7918_(width + 4, height + 3, depth + 4));
		fillBox(level, origin, origin.m_7918_(width, 0, depth), Blocks.f_50494_.m_49966_());
		fillBox(level, origin.m_6630_(height), origin.m_7918_(width, height, depth), Blocks.f_50543_.m_49966_());
		buildOuterShell(level, origin, width, depth, height, Blocks.f_50496_.m_49966_());

		// Four by three rooms at X 4, 20, 36, 52 and Z 4, 22, 40, each 11 by 13 inside a wall
		// ring.
		for (int roomX = 0; roomX < 4; roomX++) {
			for (int roomZ = 0; roomZ < 3; roomZ++) {
				BlockPos room = origin.m_7918_(4 + roomX * 16, 0, 4 + roomZ * 18);
				// Neighbouring rooms alternate between two floor blocks by the parity of roomX +
				// roomZ.
				fillBox(level, room, room.m_7918_(10, 0, 12), ((roomX + roomZ) % 2 == 0 ? Blocks.f_50096_ : Blocks.f_50042_).m_49966_());
				hollowBox(level, room.m_7918_(-1, 1, -1), room.m_7918_(11, 4, 13), Blocks.f_50504_.m_49966_());
				// A 3-wide, 3-high doorway is cut into each room's far Z wall.
				clearRegion(level, room.m_7918_(4, 1, 13), room.m_7918_(6, 3, 13));
				level.m_7731_(room.m_7918_(5, 1, 6), Blocks.f_50145_.m_49966_(), 3);
				level.m_7731_(room.m_7918_(3, 1, 3), Blocks.f_50386_.m_49966_(), 3);
				level.m_7731_(room.m_7918_(8, 1, 9), Blocks.f_50386_.m_49966_(), 3);
			}
		}
		for (BlockPos pedestal : getKeyPedestals(LEVEL_FUN)) {
			buildPedestal(level, pedestal, LEVEL_FUN);
		}
		placeExit(level, LEVEL_EXITS[LEVEL_FUN], Direction.SOUTH);
	}

	private void buildOffice(ServerLevel level, BlockPos origin) {
		int width = 86;
		int depth = 48;
		int height = 5;
		clearRegion(level, origin.m_7918_(-4, -1, -4), origin.m_7918_(width + 4, height + 3, depth + 4));
		fillBox(level, origin, origin.m_7918_(width, 0, depth), BackroomsExtraBlocks.OFFICE_FLOOR.get().m_49966_());
		fillBox(level, origin.m_6630_(height), origin.m_7918_(width, height, depth), BackroomsExtraBlocks.LEVEL0_CEILING_TILE.get().m_49966_());
		buildOuterShell(level, origin, width, depth, height, BackroomsExtraBlocks.OFFICE_WALL.get().m_49966_());

		// Cubicles start at X 8, 22, 36, 50, 64 and Z 6, 18, 30, fifteen in all, each with a
		// 3-wide, 2-high gap on its far Z side.
		for (int x = 8; x < width - 8; x += 14) {
			for (int z = 6; z < depth - 6; z += 12) {
				hollowBox(level, origin.m_7918_(x, 1, z), origin.m_7918_(x + 8, 3, z + 6), Blocks.f_50498_.m_49966_());
				clearRegion(level, origin.m_7918_(x + 4, 1, z + 6), origin.m_7918_(x + 6, 2, z + 6));
				fillBox(level, origin.m_7918_(x + 1, 1, z + 1), origin.m_7918_(x + 3, 1, z + 2), Blocks.f_50399_.m_49966_());
				fillBox(level, origin.m_7918_(x + 5, 1, z + 4), origin.m_7918_(x + 7, 1, z + 5), Blocks.f_50399_.m_49966_());
			}
		}
		for (int x = 6; x < width; x += 12) {
			for (int z = 6; z < depth; z += 12) {
				level.m_7731_(origin.m_7918_(x, height, z), BackroomsExtraBlocks.LEVEL0_FLUORESCENT_LIGHT.get().m_49966_(), 3);
			}
		}
		for (BlockPos pedestal : getKeyPedestals(ABANDONED_OFFICE)) {
			buildPedestal(level, pedestal, ABANDONED_OFFICE);
		}
		placeExit(level, LEVEL_EXITS[ABANDONED_OFFICE], Direction.SOUTH);
	}

	private void buildPoolRooms(ServerLevel level, BlockPos origin) {
		int width = 92;
		int depth = 58;
		int height = 6;
		clearRegion(level, origin.m_7918_(-4, -1, -4), origin.m_7918_(width + 4, height + 4, depth + 4));
		fillBox(level, origin, origin.m_7918_(width, 0, depth), BackroomsExtraBlocks.POOL_TILE.get().m_49966_());
		fillBox(level, origin.m_6630_(height), origin.m_7918_(width, height, depth), BackroomsExtraBlocks.POOL_TILE.get().m_49966_());
		buildOuterShell(level, origin, width, depth, height, BackroomsExtraBlocks.POOL_TILE.get().m_49966_());

		// Pool pairs start at X 4, 22, 40, 58, 76, each 10 blocks wide, in two Z bands.
		for (int x = 4; x < width - 6; x += 18) {
			fillBox(level, origin.m_7918_(x, 1, 8), origin.m_7918_(x + 9, 1, 18), Blocks.f_49990_.m_49966_());
			fillBox(level, origin.m_7918_(x, 1, 30), origin.m_7918_(x + 9, 1, 42), Blocks.f_49990_.m_49966_());
		}
		fillBox(level, origin.m_7918_(14, 1, 22), origin.m_7918_(74, 1, 26), Blocks.f_49990_.m_49966_());
		for (int x = 6; x < width; x += 12) {
			for (int z = 6; z < depth; z += 12) {
				level.m_7731_(origin.m_7918_(x, height, z), Blocks.f_50386_.m_49966_(), 3);
			}
		}
		// The cross walls on Z=24 and X=44 are built after the pools and lights, so they overwrite
		// any water on those lines. Each stops 3 blocks short of the outer walls, so the four
		// quarters join.
		fillBox(level, origin.m_7918_(4, 1, 24), origin.m_7918_(width - 4, 4, 24), BackroomsExtraBlocks.POOL_TILE.get().m_49966_());
		fillBox(level, origin.m_7918_(44, 1, 4), origin.m_7918_(44, 4, depth - 4), BackroomsExtraBlocks.POOL_TILE.get().m_49966_());
		for (BlockPos pedestal : getKeyPedestals(POOL_ROOMS)) {
			buildPedestal(level, pedestal, POOL_ROOMS);
		}
		placeExit(level, LEVEL_EXITS[POOL_ROOMS], Direction.SOUTH);
	}

	private void buildFloodedHalls(ServerLevel level, BlockPos origin) {
		int width = 94;
		int depth = 50;
		int height = 6;
		clearRegion(level, origin.m_7918_(-4, -1, -4), origin.m_7918_(width + 4, height + 4, depth + 4));
		fillBox(level, origin, origin.m_7918_(width, 0, depth), BackroomsExtraBlocks.POOL_TILE.get().m_49966_());
		fillBox(level, origin.m_6630_(height), origin.m_7918_(width, height, depth), Blocks.f_50542_.m_49966_());
		buildOuterShell(level, origin, width, depth, height, BackroomsExtraBlocks.POOL_TILE.get().m_49966_());

		// Channels three blocks deep along X start every 8 blocks on Z, from 6 to 46.
		for (int z = 6; z < depth; z += 8) {
			fillBox(level, origin.m_7918_(8, 1, z), origin.m_7918_(width - 8, 1, z + 2), Blocks.f_49990_.m_49966_());
		}
		// Columns 3 wide and 4 high start at X 10, 28, 46, 64, 82, crossing the channels.
		for (int x = 10; x < width; x += 18) {
			fillBox(level, origin.m_7918_(x, 1, 8), origin.m_7918_(x + 2, 4, depth - 8), Blocks.f_50203_.m_49966_());
		}
		for (int x = 6; x < width; x += 12) {
			for (int z = 6; z < depth; z += 10) {
				level.m_7731_(origin.m_7918_(x, height, z), Blocks.f_50386_.m_49966_(), 3);
			}
		}
		for (BlockPos pedestal : getKeyPedestals(FLOODED_HALLS)) {
			buildPedestal(level, pedestal, FLOODED_HALLS);
		}
		placeExit(level, LEVEL_EXITS[FLOODED_HALLS], Direction.SOUTH);
	}

	private void buildThreshold(ServerLevel level, BlockPos origin) {
		int width = 108;
		int depth = 30;
		int height = 7;
		clearRegion(level, origin.m_7918_(-4, -1, -4), origin.m_7918_(width + 4, height + 4, depth + 4));
		fillBox(level, origin, origin.m_7918_(width, 0, depth), Blocks.f_50735_.m_49966_());
		fillBox(level, origin.m_6630_(height), origin.m_7918_(width, height, depth), Blocks.f_152498_.m_49966_());
		buildOuterShell(level, origin, width, depth, height, Blocks.f_152559_.m_49966_());
		// Two inner walls at Z=10 and Z=20 split the level into three lanes, joined by a 3-block
		// gap at the far end of the first wall and at the near end of the second.
		fillBox(level, origin.m_7918_(0, 1, 10), origin.m_7918_(width - 4, 5, 10), Blocks.f_50730_.m_49966_());
		fillBox(level, origin.m_7918_(4, 1, 20), origin.m_7918_(width, 5, 20), Blocks.f_50730_.m_49966_());
		// Three rows of ceiling lights, one per lane, every 10 blocks from X 8 to 98.
		for (int x = 8; x < width; x += 10) {
			level.m_7731_(origin.m_7918_(x, height, 6), Blocks.f_50489_.m_49966_(), 3);
			level.m_7731_(origin.m_7918_(x, height, 15), Blocks.f_50489_.m_49966_(), 3);
			level.m_7731_(origin.m_7918_(x, height, 24), Blocks.f_50489_.m_49966_(), 3);
		}
		for (BlockPos pedestal : getKeyPedestals(FINAL_THRESHOLD)) {
			buildPedestal(level, pedestal, FINAL_THRESHOLD);
		}
		placeExit(level, LEVEL_EXITS[FINAL_THRESHOLD], Direction.SOUTH);
	}

	private void buildPedestal(ServerLevel level, BlockPos pos, int levelIndex) {
		level.m_7731_(pos, getPedestalBase(levelIndex), 3);
		level.m_7731_(pos.m_7494_(), getPedestalIdle(levelIndex), 3);
	}

	/**
	 * Square form that passes the size as both width and depth.
	 */
	private void buildOuterShell(ServerLevel level, BlockPos origin, int size, int height, BlockState wallState) {
		buildOuterShell(level, origin, size, size, height, wallState);
	}

	/**
	 * Only the four side walls from one above the floor to one below the ceiling; floor and
	 * ceiling are left to the caller.
	 */
	private void buildOuterShell(ServerLevel level, BlockPos origin, int width, int depth, int height, BlockState wallState) {
		fillBox(level, origin.m_7918_(0, 1, 0), origin.m_7918_(width, height - 1, 0), wallState);
		fillBox(level, origin.m_7918_(0, 1, depth), origin.m_7918_(width, height - 1, depth), wallState);
		fillBox(level, origin.m_7918_(0, 1, 0), origin.m_7918_(0, height - 1, depth), wallState);
		fillBox(level, origin.m_7918_(width, 1, 0), origin.m_7918_(width, height - 1, depth), wallState);
	}

	private void placeExit(ServerLevel level, BlockPos exitPos, Direction facing) {
		// A 3x3 pad at the exit height, then a 3-wide wall row three high through the exit
		// position.
		fillBox(level, exitPos.m_7918_(-1, 0, -1), exitPos.m_7918_(1, 0, 1), Blocks.f_50505_.m_49966_());
		fillBox(level, exitPos.m_7918_(-1, 1, 0), exitPos.m_7918_(1, 3, 0), Blocks.f_50735_.m_49966_());
		// The exit block replaces the wall at the exit point, and a two-part door stands on its
		// facing side, its upper half set explicitly.
		level.m_7731_(exitPos, Blocks.f_50341_.m_49966_(), 3);
		level.m_7731_(exitPos.m_121945_(facing), Blocks.f_50166_.m_49966_(), 3);
		level.m_7731_(exitPos.m_121945_(facing).m_7494_(), Blocks.f_50166_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
	}

	private void clearRegion(ServerLevel level, BlockPos from, BlockPos to) {
		// Same as fillBox with air, so a region stays a closed box even if its corners are given
		// in any order.
		fillBox(level, from, to, Blocks.f_50016_.m_49966_());
	}

	private void fillBox(ServerLevel level, BlockPos from, BlockPos to, BlockState state) {
		// Corners may come in any order; both are inclusive, so (0,0,0) to (2,0,1) sets six
		// blocks, each with flag 3.
		BlockPos min = new BlockPos(Math.min(from.m_123341_(), to.m_123341_()), Math.min(from.m_123342_(), to.m_123342_()), Math.min(from.m_123343_(), to.m_123343_()));
		BlockPos max = new BlockPos(Math.max(from.m_123341_(), to.m_123341_()), Math.max(from.m_123342_(), to.m_123342_()), Math.max(from.m_123343_(), to.m_123343_()));
		for (int x = min.m_123341_(); x <= max.m_123341_(); x++) {
			for (int y = min.m_123342_(); y <= max.m_123342_(); y++) {
				for (int z = min.m_123343_(); z <= max.m_123343_(); z++) {
					level.m_7731_(new BlockPos(x, y, z), state, 3);
				}
			}
		}
	}

	/**
	 * Only the four side walls get the given state, and everything inside, from the bottom layer
	 * to the top one, is set to air, so anything already in the interior is cleared.
	 */
	private void hollowBox(ServerLevel level, BlockPos from, BlockPos to, BlockState state) {
		BlockPos min = new BlockPos(Math.min(from.m_123341_(), to.m_123341_()), Math.min(from.m_123342_(), to.m_123342_()), Math.min(from.m_123343_(), to.m_123343_()));
		BlockPos max = new BlockPos(Math.max(from.m_123341_(), to.m_123341_()), Math.max(from.m_123342_(), to.m_123342_()), Math.max(from.m_123343_(), to.m_123343_()));
		for (int x = min.m_123341_(); x <= max.m_123341_(); x++) {
			for (int y = min.m_123342_(); y <= max.m_123342_(); y++) {
				for (int z = min.m_123343_(); z <= max.m_123343_(); z++) {
					boolean edge = x == min.m_123341_() || x == max.m_123341_() || z == min.m_123343_() || z == max.m_123343_();
					level.m_7731_(new BlockPos(x, y, z), edge ? state : Blocks.f_50016_.m_49966_(), 3);
				}
			}
		}
	}

	/**
	 * Captured at run start and used by finishRun to put a player back with their earlier
	 * dimension, position and facing.
	 */
	private record ReturnPoint(ResourceKey<Level> dimension, Vec3 position, float yaw, float pitch) {
	}

}
