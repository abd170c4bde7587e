/*
 * Starts a server over a temporary world with one player and runs a single tick. It then checks
 * that the dimension manager's countdown to its next run reads 15999 and that the server's level
 * holds a LEVEL0_CARPET block at 240004, 160, 240004.
 */
package net.mcreator.backroomslifeform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.backroomslifeform.dimension.BackroomsDimensionManager;
import net.mcreator.backroomslifeform.registry.BackroomsExtraBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;

class ModStartTest {
	@TempDir
	Path world;

	@Test
	void aServerTickReachesTheDimensionManager() throws Exception {
		MinecraftServer server = Host.server(world);
		Host.player(server, "Starter", false);
		server.tickServer();
		assertEquals(15999, BackroomsDimensionManager.INSTANCE.getTicksUntilNextRun(server));
		assertSame(BackroomsExtraBlocks.LEVEL0_CARPET.get(), server.m_129783_().m_8055_(new BlockPos(240004, 160, 240004)).m_60734_());
	}
}
