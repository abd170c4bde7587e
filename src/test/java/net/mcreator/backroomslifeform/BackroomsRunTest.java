/*
 * Plays whole Backrooms runs on a test server, with a new player in each test. The tests check the
 * timing, placement, keys, threats, block protection, respawn and saved state that
 * BackroomsDimensionManager and BackroomsRunData keep. Time moves only through Host.tick, so each
 * assertion pins the exact tick on which something happens. The last test floods the walkable
 * cells of every level from its spawn and checks that each exit and key pedestal can be reached on
 * foot.
 */
package net.mcreator.backroomslifeform;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.backroomslifeform.dimension.BackroomsDimensionManager;
import net.mcreator.backroomslifeform.dimension.BackroomsRunData;
import net.mcreator.backroomslifeform.entity.HowlerEntity;
import net.mcreator.backroomslifeform.entity.LifeformEntity;
import net.mcreator.backroomslifeform.entity.PartygoerEntity;
import net.mcreator.backroomslifeform.entity.SmilerEntity;
import net.mcreator.backroomslifeform.registry.BackroomsExtraItems;
import net.mcreator.backroomslifeform.registry.BackroomsExtraSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

class BackroomsRunTest {
	/**
	 * One shared instance serves every test, which is why each test needs a fresh player.
	 */
	private static final BackroomsDimensionManager MANAGER = BackroomsDimensionManager.INSTANCE;
	/**
	 * Opaque black in ARGB, the centre pixel while a blackout covers the screen.
	 */
	private static final int BLACK = 0xFF000000;
	/**
	 * Spans every level. Level spawns sit 2048 blocks apart along X, from 240004 for Level 0 up to
	 * the Level 5 exit near 250344, all between Y 100 and 200.
	 */
	private static final AABB BACKROOMS = new AABB(239000, 100, 239000, 252000, 200, 241000);
	private static int runners;
	@TempDir
	Path world;
	private MinecraftServer server;
	private ServerLevel overworld;
	private ServerPlayer runner;

	@BeforeEach
	void start() throws Exception {
		server = Host.server(world);
		overworld = server.m_129783_();
		// The manager keeps hint and smiler cooldowns by UUID, so each test has a player of its own.
		runner = Host.player(server, "Runner" + ++runners, false);
		Host.playAs(runner);
	}

	/**
	 * Puts the player at the centre of the block column, so moveTo(100, 70, -20) leaves the runner
	 * at (100.5, 70.0, -19.5).
	 */
	private void moveTo(ServerPlayer player, int x, int y, int z) {
		player.m_8999_(overworld, x + 0.5D, y, z + 0.5D, 0.0F, 0.0F);
	}

	private String position(Entity entity) {
		return entity.m_20182_().toString();
	}

	private <T extends Entity> int count(Class<T> type, AABB area) {
		return overworld.m_45976_(type, area).size();
	}

	/**
	 * Posts the break on the Forge bus as the runner and returns the event, so the test can read
	 * whether a listener cancelled it.
	 */
	private BlockEvent.BreakEvent breakAt(BlockPos pos) {
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(overworld, pos, overworld.m_8055_(pos), runner);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	private PlayerInteractEvent.RightClickBlock rightClick(BlockPos pos) {
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(runner, InteractionHand.MAIN_HAND, pos);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	@Test
	void theCountdownStartsTheRunInLevelZeroBehindABlackout() {
		moveTo(runner, 100, 70, -20);
		// With three ticks to go, the run has not begun after two ticks and the third tick starts
		// it.
		BackroomsRunData.get(server).setNextRunTicks(3);
		Host.tick(server, 2);
		assertFalse(MANAGER.isRunActive(server));
		Host.tick(server, 1);
		assertEquals("Level 0", MANAGER.getCurrentLevelName(server));
		// The runner lands at the Level 0 spawn, and the screen is black on that same tick.
		assertEquals("(240004.5, 161.0, 240004.5)", position(runner));
		assertEquals(BLACK, Host.centrePixel());
		// Forty-four more ticks lift the blackout, so it ends within 44 ticks of the run starting.
		Host.tick(server, 44);
		assertNotEquals(BLACK, Host.centrePixel());
		MANAGER.stopRun(server);
		assertEquals("(100.5, 70.0, -19.5)", position(runner));
	}

	@Test
	void theCountdownPausesWhileOnlySpectatorsAreOnline() {
		// With only a spectator online, five ticks leave the 16000 countdown untouched. Once a
		// non-spectator player joins, five ticks take it to 15995.
		runner.m_143403_(GameType.SPECTATOR);
		Host.tick(server, 5);
		assertEquals(16000, MANAGER.getTicksUntilNextRun(server));
		Host.player(server, "Walker", false);
		Host.tick(server, 5);
		assertEquals(15995, MANAGER.getTicksUntilNextRun(server));
	}

	@Test
	void anExitMovesEveryoneOnAfterHalfTheBlackoutAndTheLastOneEndsTheRun() {
		MANAGER.forceRun(server);
		Host.tick(server, 1);
		// One tick after the forced start, Level 0 holds a single lifeform.
		assertEquals(1, count(LifeformEntity.class, BACKROOMS));
		moveTo(runner, 240074, 161, 240075);
		// The level changes on the 36th tick at the exit, not on the 35th.
		Host.tick(server, 35);
		assertEquals("Level 0", MANAGER.getCurrentLevelName(server));
		Host.tick(server, 1);
		assertEquals("Level Fun", MANAGER.getCurrentLevelName(server));
		// The Level Fun spawn is the Level 0 spawn moved 2048 blocks along X, and the Level 0
		// threats are gone from the box.
		assertEquals("(242052.5, 161.0, 240004.5)", position(runner));
		assertEquals(0, count(LifeformEntity.class, BACKROOMS));
		Host.tick(server, 35);
		// Jumps straight to level 5, the last in the list, with key mask 1. Standing 36 ticks at
		// its exit ends the run and sends the runner to (0.5, 64.0, 0.5).
		BackroomsRunData.get(server).setCurrentLevel(5);
		BackroomsRunData.get(server).setLevelKeyMask(1);
		moveTo(runner, 250344, 161, 240029);
		Host.tick(server, 36);
		assertFalse(MANAGER.isRunActive(server));
		assertEquals("(0.5, 64.0, 0.5)", position(runner));
	}

	@Test
	void pedestalsGiveNamedKeysAndTheLockedExitCountsThem() {
		MANAGER.forceRun(server);
		BackroomsRunData.get(server).setCurrentLevel(1);
		Host.tick(server, 1);
		BlockPos first = new BlockPos(242062, 161, 240012);
		// The click lands on the block above the pedestal. It succeeds, puts Party Key 1 in slot
		// 0, swaps the clicked block and announces 1 of 2 keys in chat.
		PlayerInteractEvent.RightClickBlock click = rightClick(first.m_7494_());
		assertEquals(InteractionResult.SUCCESS, click.getCancellationResult());
		assertEquals("Party Key 1", runner.m_150109_().m_8020_(0).m_41786_().getString());
		assertSame(Blocks.f_50141_, overworld.m_8055_(first.m_7494_()).m_60734_());
		assertEquals(runner.m_36316_().getName() + " found a key for Level Fun (1/2).", Host.last(runner.chat));
		// A click one block off diagonally gives nothing, so slot 1 stays empty.
		rightClick(first.m_7918_(1, 0, 1));
		assertTrue(runner.m_150109_().m_8020_(1).m_41619_());
		moveTo(runner, 242114, 161, 240059);
		// After 40 ticks at the locked exit, the hint has shown once. A second hint comes only on
		// tick 41, so the hint does not repeat every tick.
		Host.tick(server, 40);
		assertEquals(List.of("Find every key first: 1/2"), runner.actionBar.stream().map(line -> line.getString()).toList());
		Host.tick(server, 1);
		assertEquals(2, runner.actionBar.size());
		// Filling slots 1 to 35 with other keys leaves no room, so the second pedestal drops Party
		// Key 2 as an item entity in the level.
		for (int slot = 1; slot < 36; slot++) {
			runner.m_150109_().m_6836_(slot, new ItemStack(BackroomsExtraItems.POOL_KEY.get()));
		}
		rightClick(new BlockPos(242100, 161, 240044));
		assertEquals("Party Key 2", overworld.m_45976_(ItemEntity.class, BACKROOMS).get(0).m_32055_().m_41786_().getString());
		// With both keys taken, the exit opens after 36 ticks, and moving on to the Abandoned
		// Office removes the key from slot 0.
		Host.tick(server, 36);
		assertEquals("Abandoned Office", MANAGER.getCurrentLevelName(server));
		assertTrue(runner.m_150109_().m_8020_(0).m_41619_());
	}

	@Test
	void eachLevelKeepsItsThreatsAndASmilerSeenUpCloseScares() {
		MANAGER.forceRun(server);
		Host.tick(server, 46);
		assertEquals(List.of(1, 6), List.of(count(LifeformEntity.class, BACKROOMS), count(SmilerEntity.class, BACKROOMS)));
		SmilerEntity smiler = overworld.m_45976_(SmilerEntity.class, BACKROOMS).get(0);
		// The smiler stands two blocks along Z from the runner. With the angle 180.0F set at
		// placement nothing happens; after the call with 0.0F, the scare fires on the next tick.
		smiler.m_6021_(240005.5D, 161.0D, 240005.5D);
		runner.m_7678_(240005.5D, 161.0D, 240003.5D, 180.0F, 0.0F);
		Host.tick(server, 1);
		assertNull(Host.last(runner.actionBar));
		runner.m_146922_(0.0F);
		Host.tick(server, 1);
		assertEquals("Smiler", Host.last(runner.actionBar));
		// The scare plays the jumpscare sound, moves the smiler away and flashes the screen with
		// an alpha strictly between 150 and 255.
		assertTrue(overworld.playedSounds.contains(BackroomsExtraSounds.SMILER_JUMPSCARE.get()));
		assertNotEquals("(240005.5, 161.0, 240005.5)", position(smiler));
		int flash = Host.centrePixel() >>> 24;
		assertTrue(flash > 150 && flash < 255, "alpha " + flash);
		smiler.m_6021_(240005.5D, 161.0D, 240005.5D);
		// With the smiler back in place, 49 ticks bring no second scare and the 50th tick does, so
		// the next scare comes 50 ticks after the first.
		Host.tick(server, 49);
		assertEquals(1, runner.actionBar.size());
		Host.tick(server, 1);
		assertEquals(2, runner.actionBar.size());
		// Level 1 and then level 2 each take one tick, after which the Abandoned Office holds six
		// partygoers and one howler in the box.
		BackroomsRunData.get(server).setCurrentLevel(1);
		Host.tick(server, 1);
		BackroomsRunData.get(server).setCurrentLevel(2);
		Host.tick(server, 1);
		assertEquals(List.of(6, 1), List.of(count(PartygoerEntity.class, BACKROOMS), count(HowlerEntity.class, BACKROOMS)));
	}

	@Test
	void stoppingReturnsPlayersClearsKeysAndThreatsAndLiftsTheBlackout() {
		MANAGER.forceRun(server);
		Host.tick(server, 1);
		ServerPlayer latecomer = Host.player(server, "Latecomer", false);
		moveTo(latecomer, 240010, 161, 240010);
		// A key in slot 3 shows that stopping clears keys beyond slot 0.
		runner.m_150109_().m_6836_(3, new ItemStack(BackroomsExtraItems.THRESHOLD_KEY.get()));
		assertEquals(BLACK, Host.centrePixel());
		assertTrue(MANAGER.stopRun(server));
		assertNotEquals(BLACK, Host.centrePixel());
		assertEquals(List.of("(0.5, 64.0, 0.5)", "(0.5, 64.5, 0.5)"), List.of(position(runner), position(latecomer)));
		assertTrue(runner.m_150109_().m_8020_(3).m_41619_());
		assertEquals(0, count(SmilerEntity.class, BACKROOMS));
		// Stopping also resets the countdown to 16000. A second stop reports false because no run
		// is left.
		assertEquals(16000, MANAGER.getTicksUntilNextRun(server));
		assertFalse(MANAGER.stopRun(server));
	}

	@Test
	void theBackroomsCannotBeBrokenOrBuiltInAndHintsAreRateLimited() {
		MANAGER.forceRun(server);
		BlockPos wall = new BlockPos(240000, 161, 240003);
		// While a run is active, break and place events inside the box are cancelled.
		assertTrue(breakAt(wall).isCanceled());
		BlockEvent.EntityPlaceEvent place = new BlockEvent.EntityPlaceEvent(overworld, wall.m_7918_(1, 0, 0), Blocks.f_50016_.m_49966_(), runner);
		MinecraftForge.EVENT_BUS.post(place);
		assertTrue(place.isCanceled());
		runner.m_150109_().m_6836_(0, new ItemStack(new BucketItem(new Item.Properties())));
		// A right click with a bucket fails and one with a block item is cancelled. Even so, the
		// action bar shows the refusal only once across all four attempts.
		assertEquals(InteractionResult.FAIL, rightClick(wall).getCancellationResult());
		runner.m_150109_().m_6836_(0, new ItemStack(new BlockItem(Blocks.f_50016_, new Item.Properties())));
		assertTrue(rightClick(wall).isCanceled());
		assertEquals(List.of("You cannot break blocks in the Backrooms."), runner.actionBar.stream().map(line -> line.getString()).toList());
		assertFalse(breakAt(new BlockPos(0, 64, 0)).isCanceled());
	}

	@Test
	void aPlayerWhoRespawnsDuringARunIsPutBackWithAShortBlackout() {
		MANAGER.forceRun(server);
		Host.tick(server, 45);
		assertNotEquals(BLACK, Host.centrePixel());
		// The respawned player comes back at the Level 0 spawn under a fresh blackout that lifts
		// within 15 ticks.
		ServerPlayer reborn = server.m_6846_().m_11236_(runner, false);
		assertEquals("(240004.5, 161.0, 240004.5)", position(reborn));
		assertEquals(BLACK, Host.centrePixel());
		Host.tick(server, 15);
		assertNotEquals(BLACK, Host.centrePixel());
	}

	@Test
	void theRunSurvivesARestart() throws Exception {
		MANAGER.forceRun(server);
		// Level 3 and key mask 5, binary 101, are saved with the run and read back by a new server
		// on the same world folder.
		BackroomsRunData.get(server).setCurrentLevel(3);
		BackroomsRunData.get(server).setLevelKeyMask(5);
		server.stopServer();
		MinecraftServer restarted = new MinecraftServer(world);
		BackroomsRunData data = BackroomsRunData.get(restarted);
		assertEquals("Pool Rooms", MANAGER.getCurrentLevelName(restarted));
		assertEquals(List.of(5, true), List.of(data.getLevelKeyMask(), data.isOfficeBuilt()));
		// An empty tag loads the 16000-tick default, and a stored NextRunTicks of 12 wins over it.
		CompoundTag saved = new CompoundTag();
		assertEquals(16000, BackroomsRunData.load(saved).getNextRunTicks());
		saved.m_128405_("NextRunTicks", 12);
		assertEquals(12, BackroomsRunData.load(saved).getNextRunTicks());
	}

	/**
	 * A cell is open when m_60795_ holds for its state or when it is the one block compared here.
	 * standable needs the cell and the one above to be open, with the cell below not open.
	 */
	private boolean open(BlockPos pos) {
		BlockState state = overworld.m_8055_(pos);
		return state.m_60795_() || state.m_60734_() == Blocks.f_49990_;
	}

	private boolean standable(BlockPos pos) {
		return open(pos) && open(pos.m_7494_()) && !open(pos.m_6630_(-1));
	}

	/**
	 * The cells a player can stand in, walked to from the start: along the floor, through water,
	 * one block up with room to jump, or one block down.
	 */
	private Set<BlockPos> walkable(BlockPos start) {
		// Breadth-first search from the start. The start is used only if a player could stand
		// there; otherwise the result is an empty set.
		Deque<BlockPos> pending = new ArrayDeque<>(standable(start) ? List.of(start) : List.of());
		// reached doubles as the visited set. add returns false for a cell seen before, so each
		// cell is queued at most once.
		Set<BlockPos> reached = new HashSet<>(pending);
		while (!pending.isEmpty()) {
			BlockPos at = pending.poll();
			for (Direction side : List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST)) {
				BlockPos next = at.m_121945_(side);
				for (BlockPos step : List.of(next.m_7494_(), next, next.m_6630_(-1))) {
					// Up needs room to jump, down room to step over the edge.
					boolean passes = step.m_123342_() > at.m_123342_() ? open(at.m_6630_(2)) : step.m_123342_() == at.m_123342_() || open(next.m_7494_());
					if (passes && standable(step) && reached.add(step)) {
						pending.add(step);
					}
				}
			}
		}
		return reached;
	}

	@Test
	void everyLevelLeadsOnFootFromItsSpawnToEachKeyAndTheExit() {
		// Per level from Level 0, the exit and then each key pedestal, as X and Z at Y 161.
		int[][][] goals = {{{240074, 240074}}, {{242114, 240058}, {242062, 240012}, {242100, 240044}}, {{244178, 240044}, {244110, 240010}, {244166, 240034}}, {{246234, 240054}, {246162, 240016}, {246192, 240030}, {246220, 240046}}, {{248286, 240048}, {248206, 240014}, {248236, 240026}, {248270, 240038}}, {{250344, 240028}, {250294, 240018}}};
		MANAGER.forceRun(server);
		for (int level = 0; level < goals.length; level++) {
			BackroomsRunData.get(server).setCurrentLevel(level);
			Host.tick(server, 1);
			Set<BlockPos> reached = walkable(runner.m_20183_());
			for (int goal = 0; goal < goals[level].length; goal++) {
				int x = goals[level][goal][0];
				int z = goals[level][goal][1];
				// The exit counts within a squared distance of 10, a key from a block beside it.
				boolean near = goal == 0 ? reached.stream().anyMatch(cell -> Math.pow(cell.m_123341_() - x, 2) + Math.pow(cell.m_123342_() - 161, 2) + Math.pow(cell.m_123343_() - z, 2) <= 10) : reached.stream().anyMatch(cell -> Math.max(Math.abs(cell.m_123341_() - x), Math.abs(cell.m_123343_() - z)) <= 2 && Math.abs(cell.m_123342_() - 161) <= 1);
				assertTrue(near, MANAGER.getCurrentLevelName(server) + " goal " + goal);
			}
		}
	}
}
