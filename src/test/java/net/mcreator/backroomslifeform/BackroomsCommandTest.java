/*
 * Drives the backrooms command through the server's command dispatcher, once as an operator and
 * once as a plain player. Each test checks the answer that player gets in chat.
 */
package net.mcreator.backroomslifeform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.backroomslifeform.client.screen.BackroomsConfigScreen;
import net.mcreator.backroomslifeform.config.BackroomsConfigSnapshot;
import net.mcreator.backroomslifeform.dimension.BackroomsDimensionManager;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

class BackroomsCommandTest {
	@TempDir
	Path world;

	/**
	 * Runs the text with the player's own command source and returns the newest line in that
	 * player's chat list.
	 */
	private static String type(MinecraftServer server, ServerPlayer player, String command) {
		server.m_129892_().m_230957_(player.m_20203_(), command);
		return Host.last(player.chat);
	}

	@Test
	void everyBranchAnswersTheOperator() throws Exception {
		MinecraftServer server = Host.server(world);
		ServerPlayer admin = Host.player(server, "CommandAdmin", true);
		Host.playAs(admin);
		// The calls run left to right. Status before any run shows the 16000-tick countdown, and
		// start behaves the same with or without a leading slash. A second start and a second stop
		// are refused, and status during the run names Level 0.
		assertEquals(List.of("Next Backrooms run in 16000 ticks.", "The Backrooms run has started.", "A Backrooms run is already running.", "Backrooms run active: Level 0", "The Backrooms run has ended.", "No Backrooms run is running."),
			List.of(type(server, admin, "backrooms status"), type(server, admin, "/backrooms start"), type(server, admin, "backrooms start"), type(server, admin, "backrooms status"), type(server, admin, "backrooms stop"), type(server, admin, "backrooms stop")));
		assertEquals(BackroomsConfigSnapshot.capture().describe(), type(server, admin, "backrooms config"));
		// Besides answering in chat, the config command opens the panel screen on the client.
		assertInstanceOf(BackroomsConfigScreen.class, Minecraft.m_91087_().f_91080_);
	}

	@Test
	void aPlayerWithoutPermissionIsRefused() throws Exception {
		MinecraftServer server = Host.server(world);
		ServerPlayer guest = Host.player(server, "CommandGuest", false);
		// Without permission the command is not even known to the player, and no run starts.
		assertEquals("Unknown or incomplete command: backrooms start", type(server, guest, "backrooms start"));
		assertFalse(BackroomsDimensionManager.INSTANCE.isRunActive(server));
	}
}
